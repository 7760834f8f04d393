/*
 * Holds typed references to the views of the camera_layout resource so callers reach them without
 * repeated lookups. inflate builds the view tree from R.layout.camera_layout and hands its root to
 * bind. bind looks up each required child by resource ID in a fixed order, casts it to the
 * declared type, and passes them all to the private constructor, which stores them in final
 * fields. Callers then reach the tree through getRoot and the public fields. If any ID is not
 * found, bind throws a NullPointerException naming that ID instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.otaliastudios.cameraview.CameraView;
import com.calnonia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;

/**
 * Instances come only from bind, since the constructor is private, so every field is set once and
 * none is null once an instance is returned.
 */
public final class CameraLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final AppCompatImageButton captureButton;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final AppCompatImageButton flashButton;

  @NonNull
  public final AppCompatImageButton switchButton;

  @NonNull
  public final AppCompatImageButton galleryButton;

  @NonNull
  public final AppCompatTextView timerText;

  @NonNull
  public final AppCompatImageButton settingsButton;

  /**
   * Not found by ID: bind stores the root itself here, so this is the same RelativeLayout that
   * getRoot returns, not a child view.
   */
  @NonNull
  public final RelativeLayout controlsLayout;

  @NonNull
  public final AppCompatImageButton recordButton;

  @NonNull
  public final View overlay;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final VideoView videoView;

  /**
   * A second CameraView, looked up under R.id.camera and separate from cameraView under
   * R.id.camera_view; both must be present for bind to succeed.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final View deleteVideo;

  @NonNull
  public final View play;

  @NonNull
  public final View recordDot;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final View reverseCamera;

  /**
   * Found by its own ID like the other children, unlike controlsLayout, which is taken directly
   * from the root passed to bind.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final View sendVideo;

  @NonNull
  public final View startRecord;

  @NonNull
  public final View stop;

  /**
   * Like camera and cameraView, video and videoView are two separate VideoView lookups under
   * distinct IDs.
   */
  @NonNull
  public final VideoView video;

  /**
   * Takes the views in the same order bind collects them; because it is private, only bind calls
   * it, after every lookup has succeeded.
   */
  private CameraLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CameraView cameraView,
      @NonNull RelativeLayout previewLayout, @NonNull AppCompatImageButton captureButton,
      @NonNull AppCompatImageView previewImage, @NonNull AppCompatImageButton flashButton,
      @NonNull AppCompatImageButton switchButton, @NonNull AppCompatImageButton galleryButton,
      @NonNull AppCompatTextView timerText, @NonNull AppCompatImageButton settingsButton,
      @NonNull RelativeLayout controlsLayout, @NonNull AppCompatImageButton recordButton,
      @NonNull View overlay, @NonNull AppCompatImageButton backButton,
      @NonNull VideoView videoView, @NonNull CameraView camera, @NonNull View deleteVideo, @NonNull View play, @NonNull View recordDot, @NonNull TextView recordTime, @NonNull View reverseCamera, @NonNull View rootLayout, @NonNull View sendVideo, @NonNull View startRecord, @NonNull View stop, @NonNull VideoView video) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.previewLayout = previewLayout;
    this.captureButton = captureButton;
    this.previewImage = previewImage;
    this.flashButton = flashButton;
    this.switchButton = switchButton;
    this.galleryButton = galleryButton;
    this.timerText = timerText;
    this.settingsButton = settingsButton;
    this.controlsLayout = controlsLayout;
    this.recordButton = recordButton;
    this.overlay = overlay;
    this.backButton = backButton;
    this.videoView = videoView;
    this.camera = camera;
    this.deleteVideo = deleteVideo;
    this.play = play;
    this.recordDot = recordDot;
    this.recordTime = recordTime;
    this.reverseCamera = reverseCamera;
    this.rootLayout = rootLayout;
    this.sendVideo = sendVideo;
    this.startRecord = startRecord;
    this.stop = stop;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root itself;
    // parent, when given, only supplies layout params for it, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.camera_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static CameraLayoutBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so when a lookup fails and control breaks out of the block, it
    // names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null, and control reaches the return inside
    // it only when all of them succeed. Lookups stop at the first missing ID, so only that one is
    // reported.
    missingId: {
      id = R.id.camera_view;
      // The cast throws ClassCastException if the view under this ID has another type; a null
      // result passes the cast and is caught by the check below.
      CameraView cameraView = (CameraView) ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.capture_button;
      AppCompatImageButton captureButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.preview_image;
      AppCompatImageView previewImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.flash_button;
      AppCompatImageButton flashButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.switch_button;
      AppCompatImageButton switchButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      AppCompatImageButton galleryButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.timer_text;
      AppCompatTextView timerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.settings_button;
      AppCompatImageButton settingsButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast here, so a root of any other type than
      // RelativeLayout throws ClassCastException at this point, but only after the first nine
      // views were found.
      RelativeLayout controlsLayout = (RelativeLayout) rootView;

      id = R.id.record_button;
      AppCompatImageButton recordButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = (CameraView) ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.deleteVideo;
      View deleteVideo = (View) ViewBindings.findChildViewById(rootView, id);
      if (deleteVideo == null) {
        break missingId;
      }

      id = R.id.play;
      View play = (View) ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.recordDot;
      View recordDot = (View) ViewBindings.findChildViewById(rootView, id);
      if (recordDot == null) {
        break missingId;
      }

      id = R.id.recordTime;
      TextView recordTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.reverseCamera;
      View reverseCamera = (View) ViewBindings.findChildViewById(rootView, id);
      if (reverseCamera == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      View rootLayout = (View) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sendVideo;
      View sendVideo = (View) ViewBindings.findChildViewById(rootView, id);
      if (sendVideo == null) {
        break missingId;
      }

      id = R.id.startRecord;
      View startRecord = (View) ViewBindings.findChildViewById(rootView, id);
      if (startRecord == null) {
        break missingId;
      }

      id = R.id.stop;
      View stop = (View) ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new CameraLayoutBinding((RelativeLayout) rootView, cameraView, previewLayout,
          captureButton, previewImage, flashButton, switchButton, galleryButton, timerText,
          settingsButton, controlsLayout, recordButton, overlay, backButton, videoView, camera, deleteVideo, play, recordDot, recordTime, reverseCamera, rootLayout, sendVideo, startRecord, stop, video);
    }
    // Turns the failed ID into its full resource name, of the form package:id/entry, so a missing
    // R.id.stop gives a message ending in id/stop.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, which keeps every field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
