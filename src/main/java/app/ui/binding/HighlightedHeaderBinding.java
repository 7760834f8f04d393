/*
 * Gives typed access to the highlighted_header layout: a title TextView, an ImageView and a label
 * TextView under a LinearLayout root. Both inflate overloads produce the root and delegate to
 * bind. bind finds the three children in order and is the only path to the private constructor.
 */
package app.ui.binding;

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
 * Binding for highlighted_header. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class HighlightedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  private HighlightedHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is detached and its root layout_ attributes are
   * not applied.
   */
  @NonNull
  public static HighlightedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always called with attach false, and the parent only supplies LayoutParams.
   * addView attaches when requested, which requires a non-null parent.
   */
  @NonNull
  public static HighlightedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.highlighted_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightedHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id naming that view. For example, a missing icon_image stops the
    // search before label_text is tried.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new HighlightedHeaderBinding((LinearLayout) rootView, titleText, iconImage, labelText);
    }
    // Resolves the failing id to its package:type/entry name, such as one ending in id/icon_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
