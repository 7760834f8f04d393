package banner;

import com.calnonia.presentation.banner.premium.PremiumBannerFragment;

/**
 * Hilt_PremiumBannerFragment casts its generated component to this type to inject the fragment.
 */
public interface PremiumBannerFragmentInjector {
  void inject(PremiumBannerFragment fragment);
}
