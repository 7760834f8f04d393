/*
 * Holds a second public static class-name string, with the same value as
 * CloseTipFinalCorrectionClassName.className.
 */
package app.di.tipclose;

public final class CloseTipFinalCorrectionClassNameCopy {
   public static String className = "com.calnonia.presentation.tips.close.correct.a";
}
