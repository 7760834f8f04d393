package pagerdi;

import com.calnonia.presentation.spaces.adapter.pager.SpacesPremiumBannerFragment;

/**
 * Hilt_SpacesPremiumBannerFragment casts its generated component to this type to inject the fragment.
 */
public interface SpacesPremiumBannerFragment_GeneratedInjector {
  void injectSpacesPremiumBannerFragment(SpacesPremiumBannerFragment fragment);
}
