package com.selvoro.talking.besttalkingstarsallinone;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
