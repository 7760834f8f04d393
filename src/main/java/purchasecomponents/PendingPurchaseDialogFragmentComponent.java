package purchasecomponents;

import com.calnonia.presentation.tip_purchase.pending.PendingPurchaseDialogFragment;

/**
 * Hilt_PendingPurchaseDialogFragment casts its generated component to this type to inject the fragment.
 */
public interface PendingPurchaseDialogFragmentComponent {
  void inject(PendingPurchaseDialogFragment fragment);
}
