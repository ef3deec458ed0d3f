// Stand-in for AppLovin's class lookup helper (not served): whether a class can be loaded.
package com.applovin.impl;

public final class ClassUtils {
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
