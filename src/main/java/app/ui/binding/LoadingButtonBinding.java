/*
 * Gives typed access to loading_button: a RelativeLayout root holding two TextViews and a Lottie
 * animation view. Both inflate overloads create the root and delegate to bind. bind requires all
 * three children before calling the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.calnonia.R;

/**
 * Binding for loading_button. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class LoadingButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView buttonSubtitle;

  /**
   * A LottieAnimationView from the Lottie library; bind casts the view with id loading to this
   * type, so another view class there throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loading;

  private LoadingButtonBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonText, @NonNull TextView buttonSubtitle, @NonNull LottieAnimationView loading) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.buttonSubtitle = buttonSubtitle;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, leaving the root detached without container
   * LayoutParams.
   */
  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. addView attaches afterwards when asked, which needs
   * a non-null parent.
   */
  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go text, subtitle, then animation. A missing button_subtitle breaks out with id on
    // R.id.button_subtitle, and loading is never searched.
    missingId: {
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.button_subtitle;
      TextView buttonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubtitle == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LoadingButtonBinding((RelativeLayout) rootView, buttonText, buttonSubtitle, loading);
    }
    // Names the missing view by its package:type/entry resource name in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
