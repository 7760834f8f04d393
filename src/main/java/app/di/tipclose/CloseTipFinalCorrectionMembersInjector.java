/*
 * Writes the given SnackbarView into the fragment's snackbarCenter field. A null view is stored as
 * it is, because nothing checks it.
 */
package app.di.tipclose;

import app.snackbar.SnackbarView;

import com.calnonia.presentation.tips.close.correct.CloseTipFinalCorrectionFragment;

import dagger.MembersInjector;

public final class CloseTipFinalCorrectionMembersInjector {
   public static void injectDependency(CloseTipFinalCorrectionFragment fragment, SnackbarView snackbarView) {
      fragment.snackbarCenter = snackbarView;
   }
}
