package unfollow.confirmation.ui;

import com.calnonia.presentation.tipsters.unfollow.confirmation.UnFollowRalrivioConfirmationSheetFragment;

/**
 * Hilt_UnFollowRalrivioConfirmationSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface UnFollowRalrivioConfirmationSheetFragmentInjector {
  void inject(UnFollowRalrivioConfirmationSheetFragment fragment);
}
