/*
 * Holds a fully qualified class name in a public, mutable static field.
 */
package com.calnonia.presentation.explore.detail;

public final class ExploreDetailClassNameHolder {

    public static String className = "com.calnonia.presentation.explore.detail.j";
}
