/*
 * Exposes the name of one app-specific permission as a string constant.
 */
package com.solrovik.candymatch;

public final class Manifest { 
    public static final class permission {
        public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION = "com.solrovik.candymatch.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}
