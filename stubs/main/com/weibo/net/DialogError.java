package com.weibo.net;

/** Stand-in for the Weibo SDK's dialog error. */
public class DialogError extends Exception {
}
