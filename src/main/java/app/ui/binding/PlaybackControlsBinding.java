package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a control row of two image buttons and a progress bar; it offers bind only, so the caller
 * supplies an already inflated root.
 */
public final class PlaybackControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final ProgressBar sub;

  @NonNull
  public final AppCompatImageButton tap;

  private PlaybackControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton close, @NonNull ProgressBar sub,
      @NonNull AppCompatImageButton tap) {
    this.rootView = rootView;
    this.close = close;
    this.sub = sub;
    this.tap = tap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackControlsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error names the first of close, sub and tap that is absent.
    int id;
    missingId: {
      id = 2131362061;
      AppCompatImageButton close = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = 2131363007;
      ProgressBar sub = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = 2131363082;
      AppCompatImageButton tap = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (tap == null) {
        break missingId;
      }

      return new PlaybackControlsBinding((RelativeLayout) rootView, close, sub, tap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
