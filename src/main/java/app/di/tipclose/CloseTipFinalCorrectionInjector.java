package app.di.tipclose;

import com.calnonia.presentation.tips.close.correct.CloseTipFinalCorrectionFragment;

/**
 * Declares one callback that fills a CloseTipFinalCorrectionFragment's injectable fields.
 */
public interface CloseTipFinalCorrectionInjector {
   void injectMembers(CloseTipFinalCorrectionFragment fragment);
}
