package components;

import com.calnonia.presentation.tips.close.live.CloseLiveTipRateFragment;

/**
 * Hilt_CloseLiveTipRateFragment casts its generated component to this type to inject the fragment.
 */
public interface CloseLiveTipRateComponent {
  void inject(CloseLiveTipRateFragment fragment);
}
