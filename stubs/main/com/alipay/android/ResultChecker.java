package com.alipay.android;

/**
 * Stand-in for the Alipay SDK's result checker: 2 paid (9000), 3 cancelled (6001), 1 otherwise.
 */
public class ResultChecker {
	private final String result;

	public ResultChecker(String result) {
		this.result = result;
	}

	public int checkSign() {
		String start = "resultStatus={";
		int from = result.indexOf(start) + start.length();
		String status = result.substring(from, result.indexOf('}', from));
		return status.equals("9000") ? 2 : status.equals("6001") ? 3 : 1;
	}
}
