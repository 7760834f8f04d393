/*
 * Typed access to the views of the video_embedded layout. inflate produces the view tree and hands
 * its root to bind. bind finds the video, the two thumbnail images, the play, pause and silence
 * images and the seek bar beneath that root, then keeps them with the FrameLayout root. Every
 * field is non-null once construction succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for video_embedded. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class VideoEmbeddedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView video;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView thumbnailBlur;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final ImageView pauseVideo;

  @NonNull
  public final ImageView silence;

  @NonNull
  public final SeekBar slider;

  private VideoEmbeddedBinding(@NonNull FrameLayout rootView, @NonNull VideoView video, @NonNull ImageView thumbnail, @NonNull ImageView thumbnailBlur, @NonNull ImageView playVideo, @NonNull ImageView pauseVideo, @NonNull ImageView silence, @NonNull SeekBar slider) {
    this.rootView = rootView;
    this.video = video;
    this.thumbnail = thumbnail;
    this.thumbnailBlur = thumbnailBlur;
    this.playVideo = playVideo;
    this.pauseVideo = pauseVideo;
    this.silence = silence;
    this.slider = slider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEmbeddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEmbeddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the root rather than the
    // parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.video_embedded, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEmbeddedBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in a fixed order. A null result breaks out with its id left in id.
    missingId: {
      id = R.id.video;
      // Only descendants of rootView are searched. A root that is not a ViewGroup yields null, so
      // video is reported as missing.
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_blur;
      ImageView thumbnailBlur = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailBlur == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.pause_video;
      ImageView pauseVideo = ViewBindings.findChildViewById(rootView, id);
      if (pauseVideo == null) {
        break missingId;
      }

      id = R.id.silence;
      ImageView silence = ViewBindings.findChildViewById(rootView, id);
      if (silence == null) {
        break missingId;
      }

      id = R.id.slider;
      SeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The casts need a FrameLayout root, or a ClassCastException is thrown.
      return new VideoEmbeddedBinding((FrameLayout) rootView, video, thumbnail, thumbnailBlur, playVideo, pauseVideo, silence, slider);
    }
    // For example, if the first six views exist and slider does not, those six are discarded and
    // the exception names slider's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
