/*
 * Holds a second public static class-name string, with the same value as
 * CloseTipCorrectMatchClassName.className.
 */
package app.di.tipclose;

public final class CloseTipCorrectMatchClassNameCopy {
   public static String className = "com.calnonia.presentation.tips.close.correct.b";
}
