package com.og.baohuang.ydmmR;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
