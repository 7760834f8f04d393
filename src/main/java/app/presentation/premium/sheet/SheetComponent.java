package app.presentation.premium.sheet;

import com.calnonia.presentation.premium.guarantee_price.GuaranteeTipPriceSheetFragment;

/**
 * Hilt_GuaranteeTipPriceSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface SheetComponent {
  void injectFragment(GuaranteeTipPriceSheetFragment fragment);
}
