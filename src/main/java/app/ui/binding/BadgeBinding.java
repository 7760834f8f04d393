/*
 * Keeps typed references to the children of one inflated layout whose root is a RelativeLayout, so
 * callers reach those views through public final fields instead of looking them up again. Callers
 * either call inflate, which inflates the layout and passes its root to bind, or call bind on a
 * view they already hold. bind resolves each of the seven children by ID and builds the holder
 * only when all of them exist; otherwise it throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BadgeBinding implements ViewBinding {
  private final RelativeLayout rootLayout;

  public final AppCompatTextView titleText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView valueText;

  public final AppCompatImageView valueIcon;

  public final AppCompatTextView labelText;

  public final AppCompatTextView hintText;

  public final AppCompatImageView sport;

  /**
   * Private, so bind is the only place that creates instances, and bind passes each argument only
   * after checking that it is not null.
   */
  private BadgeBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatImageView valueIcon, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatImageView sport) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.valueIcon = valueIcon;
    this.labelText = labelText;
    this.hintText = hintText;
    this.sport = sport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, and bind needs that root; a non-null parent still supplies the layout params.
    View root = inflater.inflate(2131558774, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so when a lookup returns null and the block is
      // left, id still holds the ID of the child that failed.
      id = 2131362457;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363211;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363215;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363402;
      AppCompatImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      id = 2131363408;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363483;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = com.calnonia.R.id.sport;
      AppCompatImageView sport = ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a RelativeLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new BadgeBinding((RelativeLayout) rootView, titleText, iconImage, valueText, valueIcon,
          labelText, hintText, sport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
