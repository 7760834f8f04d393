/*
 * Gives typed access to five views of the tip_bookie_button layout under a LinearLayout root: two
 * LinearLayouts, contentLayout and bookieButton, two ImageViews and a TextView. Either inflate
 * overload ends in bind, and bind calls the private constructor only after all five lookups
 * succeed, so every field is set on any instance.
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
 * Binding for tip_bookie_button. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class TipBookieButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout bookieButton;

  @NonNull
  public final ImageView bookieButtonTextArrow;

  private TipBookieButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView badge, @NonNull TextView title, @NonNull LinearLayout bookieButton, @NonNull ImageView bookieButtonTextArrow) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.badge = badge;
    this.title = title;
    this.bookieButton = bookieButton;
    this.bookieButtonTextArrow = bookieButtonTextArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipBookieButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipBookieButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done by addView below so that bind gets
    // the layout root.
    View root = inflater.inflate(R.layout.tip_bookie_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipBookieButtonBinding bind(@NonNull View rootView) {
    int id;
    // Example: if title is absent, content_layout and badge are found, the break leaves id at
    // R.id.title, bookie_button and bookie_button_text_arrow are not searched, and the message
    // ends in id/title.
    missingId: {
      id = R.id.content_layout;
      // Each lookup starts from rootView, not from a view found earlier, so contentLayout and
      // bookieButton are not used as search roots.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bookie_button;
      LinearLayout bookieButton = ViewBindings.findChildViewById(rootView, id);
      if (bookieButton == null) {
        break missingId;
      }

      id = R.id.bookie_button_text_arrow;
      ImageView bookieButtonTextArrow = ViewBindings.findChildViewById(rootView, id);
      if (bookieButtonTextArrow == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else ClassCastException.
      return new TipBookieButtonBinding((LinearLayout) rootView, contentLayout, badge, title, bookieButton, bookieButtonTextArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
