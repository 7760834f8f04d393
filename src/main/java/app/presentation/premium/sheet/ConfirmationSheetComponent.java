package app.presentation.premium.sheet;

import com.calnonia.presentation.premium.guarantee_price.GuaranteeTipPriceConfirmationSheetFragment;

/**
 * Hilt_GuaranteeTipPriceConfirmationSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface ConfirmationSheetComponent {
  void injectFragment(GuaranteeTipPriceConfirmationSheetFragment fragment);
}
