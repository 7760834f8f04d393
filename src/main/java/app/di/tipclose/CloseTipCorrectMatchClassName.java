/*
 * Holds a public, non-final static class-name string that any caller may reassign.
 */
package app.di.tipclose;

public final class CloseTipCorrectMatchClassName {
   public static String className = "com.calnonia.presentation.tips.close.correct.b";
}
