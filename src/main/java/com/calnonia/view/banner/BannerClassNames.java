/*
 * Holds the same class name string in its own mutable static field.
 */
package com.calnonia.view.banner;

public final class BannerClassNames {
    public static String className = "com.calnonia.view.banner.f";
}
