/*
 * Status listener that requests a progress interval of 1000 and ignores the progress reports it
 * receives.
 */
package dravovan;

import com.baidu.pcs.BaiduPCSStatusListener;

public class BaiduPcsListener extends BaiduPCSStatusListener {
	
	public long progressInterval() {
		return 1000;
	}
	
	public void onProgress(long msgScheduleId, long seq) {
		
	}
}
