package premiumactivation;

import com.calnonia.presentation.premium.activation.PremiumActivationManagementSheetFragment;

/**
 * Hilt_PremiumActivationManagementSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface PremiumActivationManagementSheetFragmentGeneratedInjector {
  void inject(PremiumActivationManagementSheetFragment fragment);
}
