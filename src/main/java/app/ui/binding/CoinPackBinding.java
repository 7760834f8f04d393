/*
 * Binds the coin_pack layout: inflate builds the tree under a FrameLayout root and always ends in
 * bind, which looks up five child views by id in field order. The first null lookup jumps to one
 * error path naming that id; otherwise the root is cast and all views go into final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for coin_pack. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class CoinPackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class with the background id passes; the other four lookups
   * also check the class through their declared types.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discount;

  private CoinPackBinding(@NonNull FrameLayout rootView, @NonNull View background, @NonNull ImageView image, @NonNull TextView coinsText, @NonNull TextView priceText, @NonNull TextView discount) {
    this.rootView = rootView;
    this.background = background;
    this.image = image;
    this.coinsText = coinsText;
    this.priceText = priceText;
    this.discount = discount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root that bind casts; when
    // attachToParent is true, parent must be non-null, and the root is added afterwards with
    // addView.
    View root = inflater.inflate(R.layout.coin_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinPackBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks to the error path below, leaving id set to the view
    // that was not found; success returns from inside it.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.coins_text;
      TextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // discount is checked last, so it is reported missing only if the four earlier views were
      // found.
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another type throws ClassCastException
      // only once every child is found.
      return new CoinPackBinding((FrameLayout) rootView, background, image, coinsText, priceText, discount);
    }
    // For example, if coins_text is found but price_text is not, id still holds R.id.price_text
    // and the message ends with its name of the form package:id/price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
