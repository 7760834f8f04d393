/*
 * Binds the video_item layout. inflate expands it unattached, optionally adds it to the parent,
 * then bind resolves each required child by id, throwing with the first missing id's resource
 * name, and wraps the children with the ConstraintLayout root. Two separate VideoView fields,
 * videoView and video, come from different ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;
import android.widget.TextView;
import android.widget.ImageView;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their ids here: titleView is found by title, thumbnailView by
   * videoThumbnail, iconView by videoIcon, subtitleView by subtitle, videoView by videoPlayer and
   * container by videoContainer.
   */
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatImageView thumbnailView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * Resolved from videoPlayer, a different id from the one that fills the video field below.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final FrameLayout container;

    @NonNull
    public final TextView answer;

    @NonNull
    public final VideoView video;

    @NonNull
    public final View videoControls;

    @NonNull
    public final ImageView image;

  /**
   * Private, so bind is the only way to build an instance, and only after every lookup has
   * succeeded.
   */
  private VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatImageView thumbnailView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView subtitleView, @NonNull VideoView videoView,
      @NonNull FrameLayout container, @NonNull TextView answer, @NonNull VideoView video, @NonNull View videoControls, @NonNull ImageView image) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.thumbnailView = thumbnailView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.videoView = videoView;
    this.container = container;
        this.answer = answer;
        this.video = video;
        this.videoControls = videoControls;
        this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true. The layout is inflated with
   * attachToRoot false so that the layout root, not the parent, reaches bind.
   */
  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Child types come from the assignment targets of the generic lookup, so a view under an
   * expected id but of another class throws ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // Each break leaves id set to the lookup that failed. Lookups run top to bottom, so with both
    // title and image absent only title is reported.
    missingId: {
      id = R.id.title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      AppCompatImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

            id = R.id.answer;
            TextView answer = ViewBindings.findChildViewById(rootView, id);
            if (answer == null) {
                break missingId;
            }

            id = R.id.video;
            VideoView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.videoControls;
            View videoControls = ViewBindings.findChildViewById(rootView, id);
            if (videoControls == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

      // The root cast comes last, so a root other than ConstraintLayout fails with
      // ClassCastException only after all children have been found.
      return new VideoItemBinding((ConstraintLayout) rootView, titleView, thumbnailView, iconView,
          subtitleView, videoView, container, answer, video, videoControls, image);
    }
    // Reached only by a break; a missing videoControls, for example, is reported as
    // package:id/videoControls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
