/*
 * Wraps an inflated wallet_transaction_view row and exposes its eleven views as fields. They are
 * the avatar, name, title, amount, balance and date, the seeTx and seeMoreDetails texts, a
 * divider, and the transaction-id container with its text. inflate builds the layout and hands it
 * to bind, which looks the ids up one by one and builds the binding only when all of them are
 * present. It shares ids such as title, amount and tx_id_detail with the tip-purchase row. Its
 * avatar id is ralrivio_avatar, and it has no bookie, profit or forecast views.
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
 * Binding for wallet_transaction_view: a tip refund of the wallet, with a link to the refunded purchase.
 * Each view is looked up by id in field order; the first missing one is named in the
 * NullPointerException.
 */
public final class WalletTransactionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ralrivioAvatar;

  @NonNull
  public final TextView ralrivioName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView seeTx;

  @NonNull
  public final TextView seeMoreDetails;

  /**
   * Plain View type, so any view class with this id passes.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout txIdDetailContainer;

  @NonNull
  public final TextView txIdDetail;

  private WalletTransactionViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ralrivioAvatar, @NonNull TextView ralrivioName, @NonNull TextView title, @NonNull TextView amount, @NonNull TextView balance, @NonNull TextView date, @NonNull TextView seeTx, @NonNull TextView seeMoreDetails, @NonNull View divider, @NonNull LinearLayout txIdDetailContainer, @NonNull TextView txIdDetail) {
    this.rootView = rootView;
    this.ralrivioAvatar = ralrivioAvatar;
    this.ralrivioName = ralrivioName;
    this.title = title;
    this.amount = amount;
    this.balance = balance;
    this.date = date;
    this.seeTx = seeTx;
    this.seeMoreDetails = seeMoreDetails;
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
  public static WalletTransactionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not applied until
    // some parent adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attachToRoot false makes inflate return the row
    // itself. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.wallet_transaction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTransactionViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that view. Only getting past all eleven
    // checks reaches the return.
    missingId: {
      id = R.id.ralrivio_avatar;
      ImageView ralrivioAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ralrivioAvatar == null) {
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

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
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

      id = R.id.see_tx;
      TextView seeTx = ViewBindings.findChildViewById(rootView, id);
      if (seeTx == null) {
        break missingId;
      }

      id = R.id.see_more_details;
      TextView seeMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreDetails == null) {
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

      // The root is cast, so a top view that is not a LinearLayout throws ClassCastException here.
      return new WalletTransactionViewBinding((LinearLayout) rootView, ralrivioAvatar, ralrivioName, title, amount, balance, date, seeTx, seeMoreDetails, divider, txIdDetailContainer, txIdDetail);
    }
    // Example: if see_tx is absent, the six lookups before it succeed and id is R.id.see_tx, so
    // the message ends with the resource name id/see_tx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
