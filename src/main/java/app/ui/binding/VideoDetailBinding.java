/*
 * Typed access to the views of the video_detail layout. inflate builds the tree and hands its root
 * to bind, which looks up the video view, the progress bar and the close button beneath it. bind
 * stores them together with the FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for video_detail. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class VideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView closeButton;

  private VideoDetailBinding(@NonNull FrameLayout rootView, @NonNull VideoView videoView, @NonNull ProgressBar progress, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.progress = progress;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but not attached, so the inflater returns
    // the root itself rather than the parent.
    View root = inflater.inflate(R.layout.video_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, leaving its id in id for the error
    // below.
    missingId: {
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new VideoDetailBinding((FrameLayout) rootView, videoView, progress, closeButton);
    }
    // For example, if close_button is absent, video_view and progress have already been found.
    // They are dropped, and the message ends with the full resource name of close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
