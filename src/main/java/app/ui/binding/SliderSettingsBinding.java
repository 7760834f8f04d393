/*
 * Binds a settings layout whose root is a `CoordinatorLayout`, holding a spinner, a slider,
 * several text views, an icon and two buttons. `inflate` creates the tree and calls `bind`, which
 * resolves each child by ID in a fixed order. `bind` throws `NullPointerException` with the
 * resource name of the first child not found. One field, `contentLayout`, is not a child at all:
 * it is the root view itself.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

public final class SliderSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final Slider slider;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * This field is set from the root rather than from a lookup, so `contentLayout` and `getRoot()`
   * return the same view.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final AppCompatTextView minText;

  @NonNull
  public final AppCompatTextView maxText;

  /**
   * Both buttons are declared with the fully qualified AppCompat type; they are required like
   * every other child.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton activate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton save;

  /**
   * Built only by `bind`, once every child lookup has returned a non-null view.
   */
  private SliderSettingsBinding(@NonNull CoordinatorLayout root,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatSpinner spinner,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView unitText,
      @NonNull Slider slider, @NonNull AppCompatTextView hintText,
      @NonNull CoordinatorLayout contentLayout, @NonNull AppCompatTextView minText,
      @NonNull AppCompatTextView maxText, @NonNull androidx.appcompat.widget.AppCompatButton activate, @NonNull androidx.appcompat.widget.AppCompatButton save) {
    this.root = root;
    this.titleText = titleText;
    this.spinner = spinner;
    this.labelText = labelText;
    this.valueText = valueText;
    this.iconImage = iconImage;
    this.unitText = unitText;
    this.slider = slider;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
    this.minText = minText;
    this.maxText = maxText;
    this.activate = activate;
    this.save = save;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SliderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so `addView` below is the only place it joins `parent`.
    View root = inflater.inflate(2131558585, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` runs on both paths; when `attachToParent` is true, a binding failure occurs after the
    // root is already in `parent`.
    return bind(root);
  }

  @NonNull
  public static SliderSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Before each search, `id` is set to the ID being checked. A break therefore lands at the
    // throw with `id` naming the first absent view, and later lookups are skipped.
    missingId: {
      id = 2131361873;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361911;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = 2131361912;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362061;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131362314;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363104;
      AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = 2131363190;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = 2131363412;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // No lookup is made here; the root itself is cast. A root that is not a `CoordinatorLayout`
      // throws `ClassCastException` at this point, before the minimum, maximum and button lookups
      // run.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = 2131363507;
      AppCompatTextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = 2131363508;
      AppCompatTextView maxText = ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      // These two IDs come from the generated `R` class instead of numeric literals; the lookup
      // and failure handling are the same as for the other children.
      id = R.id.activate;
      androidx.appcompat.widget.AppCompatButton activate = ViewBindings.findChildViewById(rootView, id);
      if (activate == null) {
        break missingId;
      }

      id = R.id.save;
      androidx.appcompat.widget.AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // `rootView` is cast again for the root field; it is the same object already stored in
      // `contentLayout`.
      return new SliderSettingsBinding((CoordinatorLayout) rootView, titleText, spinner, labelText,
          valueText, iconImage, unitText, slider, hintText, contentLayout, minText, maxText, activate, save);
    }
    // Reached only through a break. `getResourceName` gives the readable name of the missing ID
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
