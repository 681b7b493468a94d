package com.belritia.wildcraft;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.belritia.wildcraft.permission.C2D_MESSAGE";
    }
}
