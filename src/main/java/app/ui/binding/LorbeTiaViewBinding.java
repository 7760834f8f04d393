/*
 * Holds typed references to the seven children of lorbe_tia_view under a LinearLayout root: a
 * TipConfidenceView, an ImageView, a LinearLayout, three TextViews and one plain View. The
 * three-argument inflate creates the root, and bind resolves every child before the private
 * constructor runs, so no field is ever null.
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
import com.calnonia.view.tip.confidence.TipConfidenceView;

/**
 * Binding for lorbe_tia_view, the tip view (LorbeTiaView) inside the tip detail; the detail's own layout holds that
 * view, so the view can't inflate it again. Each view is looked up by id in field order; the first missing one is
 * named in the NullPointerException.
 */
public final class LorbeTiaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TipConfidenceView confidenceView;

  @NonNull
  public final ImageView betslipImage;

  /**
   * Typed LinearLayout, so the forecastsContainer view must be a LinearLayout or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout forecastsContainer;

  @NonNull
  public final TextView label;

  /**
   * Typed only as View, so any view class carrying this id satisfies bind; callers who need more
   * than View methods must cast it themselves.
   */
  @NonNull
  public final View liveTipInfoContainer;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  private LorbeTiaViewBinding(@NonNull LinearLayout rootView, @NonNull TipConfidenceView confidenceView, @NonNull ImageView betslipImage, @NonNull LinearLayout forecastsContainer, @NonNull TextView label, @NonNull View liveTipInfoContainer, @NonNull TextView value1, @NonNull TextView value2) {
    this.rootView = rootView;
    this.confidenceView = confidenceView;
    this.betslipImage = betslipImage;
    this.forecastsContainer = forecastsContainer;
    this.label = label;
    this.liveTipInfoContainer = liveTipInfoContainer;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload; callers without a container pass null and false. attachToParent
   * true requires a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static LorbeTiaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lorbe_tia_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LorbeTiaViewBinding bind(@NonNull View rootView) {
    int id;
    // The ids here are camelCase resource names, so a missing confidenceView breaks out at once
    // and the message ends in id/confidenceView. In that case none of the other six lookups runs.
    missingId: {
      id = R.id.confidenceView;
      TipConfidenceView confidenceView = ViewBindings.findChildViewById(rootView, id);
      if (confidenceView == null) {
        break missingId;
      }

      id = R.id.betslipImage;
      ImageView betslipImage = ViewBindings.findChildViewById(rootView, id);
      if (betslipImage == null) {
        break missingId;
      }

      id = R.id.forecastsContainer;
      LinearLayout forecastsContainer = ViewBindings.findChildViewById(rootView, id);
      if (forecastsContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.liveTipInfoContainer;
      View liveTipInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTipInfoContainer == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new LorbeTiaViewBinding((LinearLayout) rootView, confidenceView, betslipImage, forecastsContainer, label, liveTipInfoContainer, value1, value2);
    }
    // Builds the message from the id of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
