/*
 * Binds one item detail layout: `inflate` creates the view tree and `bind` resolves twelve child
 * views by ID into public final fields. Lookups run in a fixed order and stop at the first child
 * not found, reporting its resource name in a `NullPointerException`. When all lookups succeed,
 * the root is cast to `RelativeLayout` and returned through `getRoot`. Callers can bind either a
 * freshly inflated tree or an existing view that already contains these IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * This field is typed as plain `View`, so any view class carrying this ID satisfies the lookup;
   * only its presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Private so that instances come only from `bind`, which guarantees every argument was found
   * before construction.
   */
  private ItemDetailBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView avatarImage,
      @NonNull AppCompatImageView badgeImage, @NonNull LinearLayout infoLayout,
      @NonNull AppCompatImageView arrowImage, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView detailText, @NonNull View divider,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatImageView thumbnailImage,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView actionText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.arrowImage = arrowImage;
    this.nameText = nameText;
    this.detailText = detailText;
    this.divider = divider;
    this.statusText = statusText;
    this.thumbnailImage = thumbnailImage;
    this.labelText = labelText;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, while `parent` still provides layout parameters;
    // when `attachToParent` is true it is attached just below instead.
    View root = inflater.inflate(2131558773, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens on the root whether or not it was attached, so the same lookups and failures
    // apply to both paths.
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // `id` is set before each lookup, so a break leaves it on the ID that failed. For example, if
    // the avatar and badge are found but the info layout is not, `id` still holds the third ID
    // when control reaches the throw.
    missingId: {
      id = 2131361949;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131361988;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362053;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362198;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131362457;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362458;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131362509;
      // The divider is looked up without a specific widget type, unlike the other children.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362777;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131362966;
      AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131362997;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363211;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363412;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Every child has been found at this point; the cast still fails with `ClassCastException`
      // if the layout's root is not a `RelativeLayout`.
      return new ItemDetailBinding((RelativeLayout) rootView, avatarImage, badgeImage, infoLayout,
          arrowImage, nameText, detailText, divider, statusText, thumbnailImage, labelText,
          valueText, actionText);
    }
    // Only the break path reaches this line. The numeric ID is turned into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
