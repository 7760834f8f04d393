/*
 * Gives typed access to the progress bar and two text views, actionOk and support, of the
 * pending_purchase layout under a LinearLayout root. inflate creates the view tree, optionally
 * adds it to a parent, and hands it to bind, which builds the instance through the private
 * constructor once every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for pending_purchase. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class PendingPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView actionOk;

  @NonNull
  public final TextView support;

  private PendingPurchaseBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress, @NonNull TextView actionOk, @NonNull TextView support) {
    this.rootView = rootView;
    this.progress = progress;
    this.actionOk = actionOk;
    this.support = support;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given; addView below attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pending_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Example: if action_ok is absent, progress is found, id is R.id.action_ok when the break
    // runs, support is never searched and the exception names action_ok.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.action_ok;
      TextView actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PendingPurchaseBinding((LinearLayout) rootView, progress, actionOk, support);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
