package app.di.tipclose;

import com.calnonia.presentation.tips.close.correct.CloseTipCorrectMatchFragment;

/**
 * Declares one callback that fills a CloseTipCorrectMatchFragment's injectable fields.
 */
public interface CloseTipCorrectMatchInjector {
   void injectMembers(CloseTipCorrectMatchFragment fragment);
}
