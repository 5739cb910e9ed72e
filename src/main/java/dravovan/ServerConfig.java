/*
 * Plain static fields read at each call, so a change affects every later request.
 */
package dravovan;

/**
 * Server addresses (settings): empty until the game points them at its servers.
 */
public class ServerConfig {
	public static String payUrl = "";
	public static String userInfoUrl = "";
	public static String tokenUrl = "";
	public static String alipayUpdateUrl = "";
}
