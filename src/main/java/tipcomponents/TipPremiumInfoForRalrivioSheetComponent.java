package tipcomponents;

import com.calnonia.presentation.tips.activity.TipPremiumInfoForRalrivioSheetFragment;

/**
 * Hilt_TipPremiumInfoForRalrivioSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface TipPremiumInfoForRalrivioSheetComponent {
  void inject(TipPremiumInfoForRalrivioSheetFragment fragment);
}
