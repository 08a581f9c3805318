package com.synobex.kontakkita;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
