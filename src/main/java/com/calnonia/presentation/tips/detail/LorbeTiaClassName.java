package com.calnonia.presentation.tips.detail;

/**
 * Plain string: renaming or moving that class will not update it.
 */
public final class LorbeTiaClassName {
   // Fully qualified class name kept as a string.
   public static String className = "com.calnonia.presentation.tips.detail.B0";
}
