/*
 * Binds fragment_unblock_tip, exposing its overlay and loading indicator, the coin and premium
 * options with their prices, a wallet area, an info text and a confirm button. The
 * amount_container entry is not a plain view but a nested ViewCoinsBallBinding built from the
 * included layout's root. The inflate overloads inflate the layout and call bind, which resolves
 * the thirteen ids in declaration order and constructs the binding only after all succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for fragment_unblock_tip. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class FragmentUnblockTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout tipCoins;

  @NonNull
  public final LinearLayout tipCoinsContent;

  @NonNull
  public final TextView tipPrice;

  @NonNull
  public final FrameLayout tipPremium;

  @NonNull
  public final LinearLayout tipPremiumContent;

  @NonNull
  public final TextView premiumPrice;

  @NonNull
  public final LinearLayout walletContainer;

  /**
   * Holds a nested binding rather than a View, so callers reach the included layout's views
   * through it.
   */
  @NonNull
  public final ViewCoinsBallBinding amountContainer;

  @NonNull
  public final TextView info;

  @NonNull
  public final Button confirmButton;

  /**
   * Several parameters share a type, such as the three FrameLayouts and four LinearLayouts, so
   * swapping two in a call still compiles; keep the call in bind in this exact order.
   */
  private FragmentUnblockTipBinding(@NonNull FrameLayout rootView, @NonNull View overlay, @NonNull ProgressBar loading, @NonNull LinearLayout container, @NonNull FrameLayout tipCoins, @NonNull LinearLayout tipCoinsContent, @NonNull TextView tipPrice, @NonNull FrameLayout tipPremium, @NonNull LinearLayout tipPremiumContent, @NonNull TextView premiumPrice, @NonNull LinearLayout walletContainer, @NonNull ViewCoinsBallBinding amountContainer, @NonNull TextView info, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.loading = loading;
    this.container = container;
    this.tipCoins = tipCoins;
    this.tipCoinsContent = tipCoinsContent;
    this.tipPrice = tipPrice;
    this.tipPremium = tipPremium;
    this.tipPremiumContent = tipPremiumContent;
    this.premiumPrice = premiumPrice;
    this.walletContainer = walletContainer;
    this.amountContainer = amountContainer;
    this.info = info;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnblockTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnblockTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params while leaving attachment to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unblock_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnblockTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // overlay is typed as plain View, so any view with this id passes.
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tip_coins;
      FrameLayout tipCoins = ViewBindings.findChildViewById(rootView, id);
      if (tipCoins == null) {
        break missingId;
      }

      id = R.id.tip_coins_content;
      LinearLayout tipCoinsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipCoinsContent == null) {
        break missingId;
      }

      id = R.id.tip_price;
      TextView tipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tipPrice == null) {
        break missingId;
      }

      id = R.id.tip_premium;
      FrameLayout tipPremium = ViewBindings.findChildViewById(rootView, id);
      if (tipPremium == null) {
        break missingId;
      }

      id = R.id.tip_premium_content;
      LinearLayout tipPremiumContent = ViewBindings.findChildViewById(rootView, id);
      if (tipPremiumContent == null) {
        break missingId;
      }

      id = R.id.premium_price;
      TextView premiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (premiumPrice == null) {
        break missingId;
      }

      id = R.id.wallet_container;
      LinearLayout walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      id = R.id.amount_container;
      // The included layout is first found as a plain View under amount_container, the id its root
      // carries here, and only then handed to ViewCoinsBallBinding.bind.
      View amountContainerView = ViewBindings.findChildViewById(rootView, id);
      if (amountContainerView == null) {
        break missingId;
      }
      // This nested bind runs before info and confirm_button are looked up, so any exception it
      // throws propagates first and the missing-view message below is never reached for them.
      ViewCoinsBallBinding amountContainer = ViewCoinsBallBinding.bind(amountContainerView);

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException only after
      // every lookup succeeds.
      return new FragmentUnblockTipBinding((FrameLayout) rootView, overlay, loading, container, tipCoins, tipCoinsContent, tipPrice, tipPremium, tipPremiumContent, premiumPrice, walletContainer, amountContainer, info, confirmButton);
    }
    // Reached only via break; if tip_price is found but tip_premium is not, id still holds
    // R.id.tip_premium and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
