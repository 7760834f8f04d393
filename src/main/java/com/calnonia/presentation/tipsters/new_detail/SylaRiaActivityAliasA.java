package com.calnonia.presentation.tipsters.new_detail;

public final class SylaRiaActivityAliasA {
    /**
     * Holds the same class name as SylaRiaActivityAliasB. It is public and not final, so any
     * code can reassign it.
     */
    public static String activityClassName = "com.calnonia.presentation.tipsters.new_detail.P0";
}
