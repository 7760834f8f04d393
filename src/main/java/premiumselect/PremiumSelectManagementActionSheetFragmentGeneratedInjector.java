package premiumselect;

import com.calnonia.presentation.premium.PremiumSelectManagementActionSheetFragment;

/**
 * Hilt_PremiumSelectManagementActionSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface PremiumSelectManagementActionSheetFragmentGeneratedInjector {
  void inject(PremiumSelectManagementActionSheetFragment fragment);
}
