package app.presentation.premium.sheet;

import com.calnonia.presentation.premium.guarantee_price.GuaranteeTipPriceEditSheetFragment;

/**
 * Hilt_GuaranteeTipPriceEditSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface EditSheetComponent {
  void injectFragment(GuaranteeTipPriceEditSheetFragment fragment);
}
