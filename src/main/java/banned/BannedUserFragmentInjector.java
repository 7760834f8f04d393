package banned;

import com.calnonia.presentation.banned_user.BannedUserFragment;

/**
 * Hilt_BannedUserFragment casts its generated component to this type to inject the fragment.
 */
public interface BannedUserFragmentInjector {
  void inject(BannedUserFragment fragment);
}
