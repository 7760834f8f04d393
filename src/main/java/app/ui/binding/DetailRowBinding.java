/*
 * Wraps a layout with a RelativeLayout root and gives typed access to its title, six text views,
 * three icons and a divider. inflate produces the tree and passes it to bind; bind also accepts an
 * existing root. bind checks its children in a fixed order and throws at the first missing id,
 * except containerLayout, which is the root itself and needs no lookup. A built instance never
 * changes its references.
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

public final class DetailRowBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final AppCompatTextView titleText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView text1;

  public final AppCompatTextView text2;

  public final AppCompatTextView text3;

  public final AppCompatTextView text4;

  /**
   * Same object as rootView, set in bind without a lookup; code that changes containerLayout
   * changes the root returned by getRoot.
   */
  public final RelativeLayout containerLayout;

  public final View divider;

  public final AppCompatTextView text5;

  public final AppCompatTextView text6;

  public final AppCompatImageView icon1;

  public final AppCompatImageView icon2;

  /**
   * Only bind calls this, once every looked-up child is non-null.
   */
  private DetailRowBinding(RelativeLayout rootView, AppCompatTextView titleText,
      AppCompatImageView iconImage, AppCompatTextView text1, AppCompatTextView text2,
      AppCompatTextView text3, AppCompatTextView text4, RelativeLayout containerLayout, View divider,
      AppCompatTextView text5, AppCompatTextView text6, AppCompatImageView icon1,
      AppCompatImageView icon2) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.text5 = text5;
    this.text6 = text6;
    this.icon1 = icon1;
    this.icon2 = icon2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from parent while keeping
    // the inflated view as the value that is bound.
    View root = inflater.inflate(2131558838, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it, and
    // the view is attached before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by id.
    int id;
    // Each break leaves the block with id holding the id that failed, which the lines after the
    // block turn into the exception message.
    missingId: {
      id = 2131362323;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362332;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362465;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131362467;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131362468;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131362469;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // No id check here: the root is reused as containerLayout, so this step cannot break, but
      // the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = 2131362471;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362474;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131362475;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131363078;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131363214;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; both fields therefore hold the same
      // RelativeLayout.
      return new DetailRowBinding((RelativeLayout) rootView, titleText, iconImage, text1, text2,
          text3, text4, containerLayout, divider, text5, text6, icon1, icon2);
    }
    // Reached only on a break; getResourceName yields the full name of the failing id and throws
    // if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as NullPointerException, naming only the first child not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
