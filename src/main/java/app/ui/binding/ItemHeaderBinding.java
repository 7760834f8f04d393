/*
 * Binds a layout whose root is a RelativeLayout, exposing a content LinearLayout, a title, two
 * image views and the root itself as rootLayout. bind looks up four children and takes rootLayout
 * by casting the root. If any of the four children is missing, it throws naming the first id it
 * cannot find.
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

public final class ItemHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView trailingIcon;

  /**
   * rootView and rootLayout receive the same object from bind, so either field reaches the root.
   */
  private ItemHeaderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout rootLayout, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView trailingIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.title = title;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind and its
    // RelativeLayout cast.
    View root = inflater.inflate(2131558859, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362012;
      LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // rootLayout is the root itself, obtained by casting rather than a lookup, so it cannot be
      // missing; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = 2131362014;
      AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362015;
      AppCompatImageView icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362017;
      AppCompatImageView trailingIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the binding's root and once as the rootLayout field.
      return new ItemHeaderBinding(rootLayout, contentLayout, rootLayout, title, icon,
          trailingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
