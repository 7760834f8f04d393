package premiumedit;

import com.calnonia.presentation.premium.edit.PremiumEditSheetFragment;

/**
 * Hilt_PremiumEditSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface PremiumEditSheetFragmentGeneratedInjector {
  void inject(PremiumEditSheetFragment fragment);
}
