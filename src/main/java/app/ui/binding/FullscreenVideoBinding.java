/*
 * Binds activity_fullscreen_video, a ConstraintLayout root holding two CustomVideoView instances,
 * a FrameLayout, a RelativeLayout and several AppCompatImageViews. inflate creates the layout and
 * passes the root to bind. bind resolves twelve child views one after another and builds the
 * binding only when all are present. The first absent ID ends the lookups and is reported by name
 * in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;
import com.calnonia.view.CustomVideoView;

/** Binding for a layout holding a {@link CustomVideoView} and several image views. */
public final class FullscreenVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * videoView and video are separate fields bound to the distinct IDs videoView and video, and
   * both are CustomVideoView.
   */
  @NonNull
  public final CustomVideoView videoView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  /**
   * thirdImage is filled from the view with ID iconImage, not from an ID named after the field.
   */
  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final RelativeLayout controlsLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CustomVideoView video;

  @NonNull
  public final FrameLayout mediaElement;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView drag;

  /**
   * Arguments arrive in the order bind passes them, which differs from field order: controlsLayout
   * comes before fourthImage. Eight parameters are AppCompatImageView, so a swap among them
   * compiles without error.
   */
  private FullscreenVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull RelativeLayout controlsLayout,
      @NonNull AppCompatImageView fourthImage, @NonNull CustomVideoView videoView,
      @NonNull AppCompatImageView image, @NonNull CustomVideoView video, @NonNull FrameLayout mediaElement,
      @NonNull AppCompatImageView play, @NonNull AppCompatImageView delete, @NonNull AppCompatImageView drag) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.controlsLayout = controlsLayout;
    this.fourthImage = fourthImage;
    this.videoView = videoView;
    this.image = image;
    this.video = video;
    this.mediaElement = mediaElement;
    this.play = play;
    this.delete = delete;
    this.drag = drag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fullscreen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id set to the missing view. For
    // example, if play is absent, firstImage through mediaElement have been found and the
    // exception names the play ID.
    missingId: {
      id = R.id.firstImage;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      RelativeLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The lookup is generic, so a view of another type at this ID fails with ClassCastException
      // at the assignment instead of returning null.
      CustomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video;
      CustomVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.mediaElement;
      FrameLayout mediaElement = ViewBindings.findChildViewById(rootView, id);
      if (mediaElement == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.drag;
      AppCompatImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FullscreenVideoBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, controlsLayout, fourthImage, videoView,
          image, video, mediaElement, play, delete, drag);
    }
    // getResourceName expands the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
