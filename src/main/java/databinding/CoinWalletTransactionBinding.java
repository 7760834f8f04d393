/*
 * Wraps an inflated coin_wallet_transaction row so callers reach its eleven child views through
 * typed final fields instead of repeated id lookups. Both inflate overloads build the layout
 * detached, add it to a parent only on request, and pass the root to bind. bind searches under
 * that root in a fixed order and stops at the first lookup that returns null. Only when every
 * lookup succeeds does it call the private constructor, with the root cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for coin_wallet_transaction: one coin movement of the wallet, with its collapsible id row.
 * Each view is looked up by id in field order; the first missing one is named in the
 * NullPointerException.
 */
public final class CoinWalletTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView ralrivioName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txAmount;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView seeMoreDetails;

  @NonNull
  public final TextView seeLessDetails;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout txIdDetailContainer;

  @NonNull
  public final TextView txIdDetail;

  /**
   * Private, so bind is the only way to obtain an instance, and it only ever receives views that
   * were all found.
   */
  private CoinWalletTransactionBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView ralrivioName, @NonNull TextView title, @NonNull TextView txAmount, @NonNull TextView balance, @NonNull TextView date, @NonNull TextView seeMoreDetails, @NonNull TextView seeLessDetails, @NonNull View divider, @NonNull LinearLayout txIdDetailContainer, @NonNull TextView txIdDetail) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ralrivioName = ralrivioName;
    this.title = title;
    this.txAmount = txAmount;
    this.balance = balance;
    this.date = date;
    this.seeMoreDetails = seeMoreDetails;
    this.seeLessDetails = seeLessDetails;
    this.divider = divider;
    this.txIdDetailContainer = txIdDetailContainer;
    this.txIdDetail = txIdDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinWalletTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no LayoutParams for the layout root, so its layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinWalletTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, while parent,
    // when given, still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.coin_wallet_transaction, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws with the row already inside parent.
    return bind(root);
  }

  @NonNull
  public static CoinWalletTransactionBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still holding the id whose lookup returned null.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup, so such a root fails here naming avatar.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ralrivio_name;
      TextView ralrivioName = ViewBindings.findChildViewById(rootView, id);
      if (ralrivioName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tx_amount;
      TextView txAmount = ViewBindings.findChildViewById(rootView, id);
      if (txAmount == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.see_more_details;
      TextView seeMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreDetails == null) {
        break missingId;
      }

      id = R.id.see_less_details;
      TextView seeLessDetails = ViewBindings.findChildViewById(rootView, id);
      if (seeLessDetails == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tx_id_detail_container;
      LinearLayout txIdDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (txIdDetailContainer == null) {
        break missingId;
      }

      id = R.id.tx_id_detail;
      TextView txIdDetail = ViewBindings.findChildViewById(rootView, id);
      if (txIdDetail == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new CoinWalletTransactionBinding((LinearLayout) rootView, avatar, ralrivioName, title, txAmount, balance, date, seeMoreDetails, seeLessDetails, divider, txIdDetailContainer, txIdDetail);
    }
    // getResourceName yields the full package:id/entry name, so a missing txAmount is reported as
    // its package followed by :id/tx_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
