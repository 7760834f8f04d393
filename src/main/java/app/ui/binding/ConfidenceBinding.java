/*
 * Binds a layout with a LinearLayout root that holds a TipConfidenceView and a nested
 * LinearLayout. inflate creates the tree and hands it to bind. bind finds the two children in
 * order and constructs the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnonia.view.tip.confidence.TipConfidenceView;

public final class ConfidenceBinding implements androidx.viewbinding.ViewBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final TipConfidenceView confidenceView;

  @NonNull public final LinearLayout contentLayout;

  private ConfidenceBinding(@NonNull LinearLayout root, @NonNull TipConfidenceView confidenceView,
      @NonNull LinearLayout contentLayout) {
    this.root = root;
    this.confidenceView = confidenceView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching, when requested, happens afterward through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(2131558865, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfidenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing confidenceView breaks out before contentLayout is searched, so only one id is
    // reported even when both views are absent.
    missingId: {
      id = 2131362157;
      TipConfidenceView confidenceView = (TipConfidenceView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362157);
      if (confidenceView == null) {
        break missingId;
      }

      id = 2131362478;
      LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362478);
      if (contentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ConfidenceBinding((LinearLayout) rootView, confidenceView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
