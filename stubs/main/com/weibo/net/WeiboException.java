package com.weibo.net;

/** Stand-in for the Weibo SDK's error. */
public class WeiboException extends Exception {
}
