/*
 * Holds one fully qualified class name in a mutable public static field.
 */
package com.calnonia.view.banner;

public final class BannerClassLookup {
    public static String className = "com.calnonia.view.banner.f";
}
