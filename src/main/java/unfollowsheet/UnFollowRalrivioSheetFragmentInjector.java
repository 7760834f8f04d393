package unfollowsheet;

import com.calnonia.presentation.tipsters.unfollow.UnFollowRalrivioSheetFragment;

/**
 * Hilt_UnFollowRalrivioSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface UnFollowRalrivioSheetFragmentInjector {
  void inject(UnFollowRalrivioSheetFragment fragment);
}
