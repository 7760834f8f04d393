package components;

import com.calnonia.presentation.tips.close.live.CloseTipCorrectLiveFragment;

/**
 * Hilt_CloseTipCorrectLiveFragment casts its generated component to this type to inject the fragment.
 */
public interface CloseTipCorrectLiveComponent {
  void inject(CloseTipCorrectLiveFragment fragment);
}
