/*
 * Binds R.layout.order_details, whose root is a LinearLayout, to eleven typed fields: text views
 * for an order's title, subtitle, date, time, status, price, amount, footer and action, plus a
 * footer container and a divider. inflate produces the tree and passes it to bind. bind resolves
 * each field by id in a fixed order and throws as soon as one id is not found, so a created
 * instance never has an unset field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class OrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Kept as a plain View, so its lookup applies no cast and accepts any view type.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * bind is the only caller. The argument order there must match this parameter order, since
   * several neighbouring parameters share the type AppCompatTextView and a swap would still
   * compile.
   */
  private OrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView footerText,
      @NonNull LinearLayout footerLayout, @NonNull View dividerView,
      @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.amountText = amountText;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind needs. parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.order_details, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported below.
    int id;
    // id tracks the id currently being looked up, so at a break it names the missing view.
    missingId: {
      // Three ids carry an order prefix (orderTitleText, orderSubtitleText, orderTimeText) while
      // their fields drop it. Search the layout by these ids, not by field names, when editing it.
      id = R.id.orderTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.orderSubtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.orderTimeText;
      AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.amountText;
      AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      // Every lookup searches the whole tree below the root, so footerText is found whether or not
      // it sits inside footerLayout.
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.actionText;
      AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all eleven lookups. A root of another type fails only
      // here, with ClassCastException.
      return new OrderDetailsBinding((LinearLayout) rootView, titleText, subtitleText, dateText,
          timeText, statusText, priceText, amountText, footerText, footerLayout, dividerView,
          actionText);
    }
    // Resolves the failed id to its resource name; for example, a missing divider gives a name
    // ending in id/dividerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
