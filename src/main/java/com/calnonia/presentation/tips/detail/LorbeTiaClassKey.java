package com.calnonia.presentation.tips.detail;

/**
 * Plain string: keep it in step with the class by hand.
 */
public final class LorbeTiaClassKey {
   // Fully qualified class name kept as a string.
   public static String className = "com.calnonia.presentation.tips.detail.B0";
}
