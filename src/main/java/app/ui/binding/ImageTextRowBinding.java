/*
 * Binds a row layout whose RelativeLayout root holds a LinearLayout header and two image-and-text
 * pairs, one left and one right. inflate creates the tree and passes it to bind. bind finds each
 * child in a fixed order and builds the binding only when all five are present. The first child
 * that is absent ends the search with a NullPointerException carrying its resource name.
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

public final class ImageTextRowBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull private final RelativeLayout root;

  @NonNull public final LinearLayout header;

  @NonNull public final AppCompatImageView leftIcon;

  @NonNull public final AppCompatTextView leftLabel;

  @NonNull public final AppCompatImageView rightIcon;

  @NonNull public final AppCompatTextView rightLabel;

  private ImageTextRowBinding(@NonNull RelativeLayout root, @NonNull LinearLayout header,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatTextView leftLabel,
      @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView rightLabel) {
    this.root = root;
    this.header = header;
    this.leftIcon = leftIcon;
    this.leftLabel = leftLabel;
    this.rightIcon = rightIcon;
    this.rightLabel = rightLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root, which bind expects; parent
    // only shapes its layout params.
    View root = inflater.inflate(2131558429, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break from anywhere in this block leaves id
    // naming the view that was not found.
    missingId: {
      id = 2131363275;
      LinearLayout header = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363275);
      if (header == null) {
        break missingId;
      }

      id = 2131363422;
      AppCompatImageView leftIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363422);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131363427;
      AppCompatTextView leftLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363427);
      if (leftLabel == null) {
        break missingId;
      }

      id = 2131363428;
      AppCompatImageView rightIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363428);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131363429;
      AppCompatTextView rightLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363429);
      if (rightLabel == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a RelativeLayout, or a
      // ClassCastException is thrown.
      return new ImageTextRowBinding((RelativeLayout) rootView, header, leftIcon, leftLabel,
          rightIcon, rightLabel);
    }
    // getResourceName turns the saved id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
