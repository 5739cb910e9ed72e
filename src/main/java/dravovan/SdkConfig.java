/*
 * Keeps one shared configuration whose fields start as empty strings until setters change them.
 */
package dravovan;

/**
 * The game's identity on the SDK's server; the game configures it.
 */
public class SdkConfig {
	private static SdkConfig instance;
	private String appId = "";
	private String channel = "";
	private String appKey = "";

	/**
	 * Created lazily on first use; every caller shares the same values.
	 */
	public static SdkConfig getInstance() {
		if (instance == null) {
			instance = new SdkConfig();
		}
		return instance;
	}

	public String getAppId() { return appId; }
	public void setAppId(String appId) { this.appId = appId; }
	public String getChannel() { return channel; }
	public void setChannel(String channel) { this.channel = channel; }
	public String getAppKey() { return appKey; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
}
