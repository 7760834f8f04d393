/*
 * Wraps an inflated tip_purchase_wallet_transaction row and exposes its twenty views as typed
 * fields. They run from the avatar, name, amount and date lines through the transaction id,
 * bookie, stake, rate and profit, down to a progress bar and a forecasts container. inflate builds
 * the layout and passes it to bind, which must find every one of those views before it builds the
 * binding. A layout change that drops or renames any of those ids therefore makes every bind of
 * this row throw. The binding only holds references; showing, hiding and filling the views is left
 * to the code that uses the fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for tip_purchase_wallet_transaction: a tip purchase of the wallet, with the tip's bookie, stake, rate, profit and forecasts.
 * Each view is looked up by id in field order; the first missing one is named in the
 * NullPointerException.
 */
public final class TipPurchaseWalletTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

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
  public final TextView seeMoreDetails;

  @NonNull
  public final TextView seeLessDetails;

  /**
   * Typed as a plain View, so the layout may use any view class for it; only the id is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout txIdDetailContainer;

  @NonNull
  public final TextView txIdDetail;

  /**
   * Like divider, any view class with this id passes.
   */
  @NonNull
  public final View dividerBelowTipInfo;

  @NonNull
  public final TextView bookie;

  @NonNull
  public final ImageView bookieLogo;

  @NonNull
  public final TextView stake;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView profitTitle;

  @NonNull
  public final TextView profit;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A container the caller fills; bind checks only that it exists, not what it holds.
   */
  @NonNull
  public final LinearLayout forecastsContainer;

  /**
   * Takes the views in the same order bind finds them, and each argument has already passed bind's
   * null check.
   */
  private TipPurchaseWalletTransactionBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView ralrivioName, @NonNull TextView title, @NonNull TextView amount, @NonNull TextView balance, @NonNull TextView date, @NonNull TextView seeMoreDetails, @NonNull TextView seeLessDetails, @NonNull View divider, @NonNull LinearLayout txIdDetailContainer, @NonNull TextView txIdDetail, @NonNull View dividerBelowTipInfo, @NonNull TextView bookie, @NonNull ImageView bookieLogo, @NonNull TextView stake, @NonNull TextView rate, @NonNull TextView profitTitle, @NonNull TextView profit, @NonNull ProgressBar progressBar, @NonNull LinearLayout forecastsContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ralrivioName = ralrivioName;
    this.title = title;
    this.amount = amount;
    this.balance = balance;
    this.date = date;
    this.seeMoreDetails = seeMoreDetails;
    this.seeLessDetails = seeLessDetails;
    this.divider = divider;
    this.txIdDetailContainer = txIdDetailContainer;
    this.txIdDetail = txIdDetail;
    this.dividerBelowTipInfo = dividerBelowTipInfo;
    this.bookie = bookie;
    this.bookieLogo = bookieLogo;
    this.stake = stake;
    this.rate = rate;
    this.profitTitle = profitTitle;
    this.profit = profit;
    this.progressBar = progressBar;
    this.forecastsContainer = forecastsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipPurchaseWalletTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not turned into
    // layout params until some parent adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipPurchaseWalletTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attachToRoot false keeps the row itself as the
    // returned view. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tip_purchase_wallet_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipPurchaseWalletTransactionBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, any failed lookup breaks out with id still set to the view it was
    // looking for. Only a full run of all twenty lookups reaches the return.
    missingId: {
      id = R.id.avatar;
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

      id = R.id.divider_below_tip_info;
      View dividerBelowTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowTipInfo == null) {
        break missingId;
      }

      id = R.id.bookie;
      TextView bookie = ViewBindings.findChildViewById(rootView, id);
      if (bookie == null) {
        break missingId;
      }

      id = R.id.bookie_logo;
      ImageView bookieLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookieLogo == null) {
        break missingId;
      }

      id = R.id.stake;
      TextView stake = ViewBindings.findChildViewById(rootView, id);
      if (stake == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.profit_title;
      TextView profitTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitTitle == null) {
        break missingId;
      }

      id = R.id.profit;
      TextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.forecasts_container;
      LinearLayout forecastsContainer = ViewBindings.findChildViewById(rootView, id);
      if (forecastsContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class fails with ClassCastException
      // instead of the missing-id message.
      return new TipPurchaseWalletTransactionBinding((LinearLayout) rootView, avatar, ralrivioName, title, amount, balance, date, seeMoreDetails, seeLessDetails, divider, txIdDetailContainer, txIdDetail, dividerBelowTipInfo, bookie, bookieLogo, stake, rate, profitTitle, profit, progressBar, forecastsContainer);
    }
    // Example: if bookie_logo is absent, the thirteen lookups before it succeed and id is
    // R.id.bookie_logo. getResourceName gives its full name in package:type/entry form, so the
    // exception message ends in id/bookie_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
