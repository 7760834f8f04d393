/*
 * Holds a public, non-final static class-name string that any caller may reassign.
 */
package app.di.promotions;

public final class PromotionsFragmentClassName {
   public static String className = "com.calnonia.presentation.promotions.c";
}
