/*
 * Holds the same class name string as ExploreDetailClassNameHolder, in a separate field.
 */
package com.calnonia.presentation.explore.detail;

public final class ExploreDetailClassNameHolderCopy {

    public static String className = "com.calnonia.presentation.explore.detail.j";
}
