package components;

import com.calnonia.presentation.tips.close.live.CloseLiveTipFinalFragment;

/**
 * Hilt_CloseLiveTipFinalFragment casts its generated component to this type to inject the fragment.
 */
public interface CloseLiveTipFinalComponent {
  void inject(CloseLiveTipFinalFragment fragment);
}
