/*
 * Gives typed access to three text views, title, detail and caption, and an ImageView of the
 * tip_confidence layout under a ConstraintLayout root. Calls flow from either inflate overload
 * into bind, which calls the private constructor only after all four lookups return views; the
 * one-argument inflate passes no parent and never attaches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for tip_confidence. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class TipConfidenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView image;

  private TipConfidenceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView detail, @NonNull TextView caption, @NonNull ImageView image) {
    this.rootView = rootView;
    this.title = title;
    this.detail = detail;
    this.caption = caption;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipConfidenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipConfidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.tip_confidence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipConfidenceBinding bind(@NonNull View rootView) {
    int id;
    // Example: if image is missing, title, detail and caption are found first, id is R.id.image at
    // the break, and the message ends in id/image.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TipConfidenceBinding((ConstraintLayout) rootView, title, detail, caption, image);
    }
    // getResourceName maps the int id back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
