package com.belritia.wildcraft;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
