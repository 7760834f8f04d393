/*
 * Reports a banner switch that returns true unconditionally on every call.
 */
package com.calnonia.view.banner;

public final class BannerFlags {
    public static boolean isEnabled() {
        return true;
    }
}
