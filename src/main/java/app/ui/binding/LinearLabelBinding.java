/*
 * Gives typed access to the single label TextView of linear_label under a LinearLayout root. Both
 * inflate overloads return through bind, which finds label before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for linear_label. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class LinearLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  private LinearLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root stays detached and gets no container
   * LayoutParams.
   */
  @NonNull
  public static LinearLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches through the inflater. The parent only shapes LayoutParams, and addView attaches
   * when asked; a null parent with attach true throws NullPointerException there.
   */
  @NonNull
  public static LinearLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linear_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLabelBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way to break out is a missing label, leaving id at R.id.label for
    // the message.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new LinearLabelBinding((LinearLayout) rootView, label);
    }
    // The thrown message ends with the resource name, for example something ending in id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
