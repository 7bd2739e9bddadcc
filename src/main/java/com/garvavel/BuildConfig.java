package com.garvavel;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
