/*
 * Holds a second public static class-name string, set to the same value as
 * PromotionsFragmentClassName.className.
 */
package app.di.promotions;

public final class PromotionsFragmentClassNameCopy {
   public static String className = "com.calnonia.presentation.promotions.c";
}
