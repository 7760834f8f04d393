/*
 * Binds an already inflated RelativeLayout that holds image buttons, progress bars and plain
 * views, and offers only bind, not inflate. bind finds nine required children one after another
 * and stores them in final fields, so callers can use each without null checks. If any lookup
 * returns null, the labeled block is left early and a NullPointerException is thrown with the
 * resource name of the id being looked up at that moment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

public final class PlaybackControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final ProgressBar sub;

  @NonNull
  public final AppCompatImageButton tap;

  /**
   * Kept as a plain View, so callers must cast it to use anything beyond View methods.
   * closeButton, playButton and retry are typed the same way.
   */
  @NonNull
  public final View cancel;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View playButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View retry;

  private PlaybackControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton close, @NonNull ProgressBar sub,
      @NonNull AppCompatImageButton tap, @NonNull View cancel, @NonNull View closeButton, @NonNull View playButton, @NonNull ProgressBar progress, @NonNull ProgressBar progressBar, @NonNull View retry) {
    this.rootView = rootView;
    this.close = close;
    this.sub = sub;
    this.tap = tap;
    this.cancel = cancel;
    this.closeButton = closeButton;
    this.playButton = playButton;
    this.progress = progress;
    this.progressBar = progressBar;
    this.retry = retry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes its id into id before looking it up, and the code after the block reads
      // that variable to build the error.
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

      // From here on the ids come from R.id constants rather than literals. The lookup and the
      // failure path are unchanged.
      id = R.id.cancel;
      View cancel = (View) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.closeButton;
      View closeButton = (View) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      View playButton = (View) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry;
      View retry = (View) ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type would raise
      // ClassCastException.
      return new PlaybackControlsBinding((RelativeLayout) rootView, close, sub, tap, cancel, closeButton, playButton, progress, progressBar, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
