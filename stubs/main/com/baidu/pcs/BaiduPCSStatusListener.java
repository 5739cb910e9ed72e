package com.baidu.pcs;

/** Stand-in for Baidu's cloud storage progress listener. */
public abstract class BaiduPCSStatusListener {
	public abstract long progressInterval();

	public abstract void onProgress(long bytes, long total);
}
