/*
 * View binding for the coin store screen: inflate creates the tree from the layout and bind looks
 * up twelve views by id, then builds the binding only when all of them are found. Screens then set
 * up the promoted pack, the four pack tiles and the purchase bar through the public fields, and
 * reach the whole tree through getRoot.
 */
package gf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;
import com.calnonia.view.CoinPackView;
import com.calnonia.view.LoadingButton;

/**
 * Binding for activity_coin_packs: the coin store's toolbar, the promoted pack row, the four pack tiles and the purchase bar.
 * Each view is looked up by id in field order; the first missing one is named in the
 * NullPointerException.
 */
public final class CoinPacksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar navigationBack;

  /**
   * Typed as plain View, so only View methods such as visibility and click listeners are available
   * without a cast.
   */
  @NonNull
  public final View rowPromoted;

  @NonNull
  public final View coinPackPromoted;

  /**
   * This and the next three views are searched for under the root as a whole, not inside
   * rowPromoted.
   */
  @NonNull
  public final TextView tvCoinsAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView ivCoinsStack;

  @NonNull
  public final TextView coinPromotedDiscount;

  @NonNull
  public final CoinPackView coin1;

  @NonNull
  public final CoinPackView coin2;

  @NonNull
  public final CoinPackView coin3;

  @NonNull
  public final CoinPackView coin4;

  @NonNull
  public final LoadingButton lytPurchaseBar;

  /**
   * Private, so bind is the only way to create an instance; the arguments follow the field order.
   */
  private CoinPacksBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar navigationBack, @NonNull View rowPromoted, @NonNull View coinPackPromoted, @NonNull TextView tvCoinsAmount, @NonNull TextView tvPrice, @NonNull ImageView ivCoinsStack, @NonNull TextView coinPromotedDiscount, @NonNull CoinPackView coin1, @NonNull CoinPackView coin2, @NonNull CoinPackView coin3, @NonNull CoinPackView coin4, @NonNull LoadingButton lytPurchaseBar) {
    this.rootView = rootView;
    this.navigationBack = navigationBack;
    this.rowPromoted = rowPromoted;
    this.coinPackPromoted = coinPackPromoted;
    this.tvCoinsAmount = tvCoinsAmount;
    this.tvPrice = tvPrice;
    this.ivCoinsStack = ivCoinsStack;
    this.coinPromotedDiscount = coinPromotedDiscount;
    this.coin1 = coin1;
    this.coin2 = coin2;
    this.coin3 = coin3;
    this.coin4 = coin4;
    this.lytPurchaseBar = lytPurchaseBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinPacksBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root takes no LayoutParams from a parent until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root's layout attributes resolve against the
    // parent's LayoutParams; the view is added by hand below when asked.
    View root = inflater.inflate(R.layout.activity_coin_packs, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent then throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinPacksBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw below still sees which lookup failed last.
    int id;
    // Every lookup that returns null breaks out of this labelled block with id left at that view,
    // so the return below is skipped and the throw runs instead.
    missingId: {
      id = R.id.navigation_back;
      Toolbar navigationBack = ViewBindings.findChildViewById(rootView, id);
      if (navigationBack == null) {
        break missingId;
      }

      id = R.id.row_promoted;
      View rowPromoted = ViewBindings.findChildViewById(rootView, id);
      if (rowPromoted == null) {
        break missingId;
      }

      id = R.id.coin_pack_promoted;
      View coinPackPromoted = ViewBindings.findChildViewById(rootView, id);
      if (coinPackPromoted == null) {
        break missingId;
      }

      id = R.id.tv_coins_amount;
      TextView tvCoinsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsAmount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.iv_coins_stack;
      ImageView ivCoinsStack = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinsStack == null) {
        break missingId;
      }

      id = R.id.coin_promoted_discount;
      TextView coinPromotedDiscount = ViewBindings.findChildViewById(rootView, id);
      if (coinPromotedDiscount == null) {
        break missingId;
      }

      id = R.id.coin1;
      // The generic lookup returns whatever view has the id; if the layout put a view of another
      // type there, assigning it to CoinPackView throws ClassCastException.
      CoinPackView coin1 = ViewBindings.findChildViewById(rootView, id);
      if (coin1 == null) {
        break missingId;
      }

      id = R.id.coin2;
      CoinPackView coin2 = ViewBindings.findChildViewById(rootView, id);
      if (coin2 == null) {
        break missingId;
      }

      id = R.id.coin3;
      CoinPackView coin3 = ViewBindings.findChildViewById(rootView, id);
      if (coin3 == null) {
        break missingId;
      }

      id = R.id.coin4;
      CoinPackView coin4 = ViewBindings.findChildViewById(rootView, id);
      if (coin4 == null) {
        break missingId;
      }

      id = R.id.lyt_purchase_bar;
      LoadingButton lytPurchaseBar = ViewBindings.findChildViewById(rootView, id);
      if (lytPurchaseBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root throws
      // ClassCastException.
      return new CoinPacksBinding((CoordinatorLayout) rootView, navigationBack, rowPromoted, coinPackPromoted, tvCoinsAmount, tvPrice, ivCoinsStack, coinPromotedDiscount, coin1, coin2, coin3, coin4, lytPurchaseBar);
    }
    // Lookups stop at the first gap: with coin3 and coin4 both missing, id is R.id.coin3 and the
    // message gives the full resource name ending in id/coin3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
