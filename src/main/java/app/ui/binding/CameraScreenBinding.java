/*
 * Holds typed references to the views of the scr_camera layout, so callers can reach each control
 * without their own lookups. A caller either uses one of the inflate overloads, which both end in
 * bind, or passes an already inflated root straight to bind. bind looks up each required child by
 * id in a fixed order and builds the binding only when every one is found. The first absent id
 * stops the search and is reported by resource name in a NullPointerException. All fields are
 * final and are set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.calnonia.R;
import android.widget.TextView;

public final class CameraScreenBinding implements ViewBinding {
    /**
     * Root of the bound layout and the value getRoot returns. bind passes the same cast root
     * object here and to bottomBar, so both fields refer to one view.
     */
    @NonNull private final RelativeLayout root;

    /**
     * Fields are public and final, so callers read views directly. Each one is non-null once bind
     * has returned.
     */
    @NonNull public final CameraView camera;
    @NonNull public final RelativeLayout controlsLayout;
    @NonNull public final AppCompatImageButton captureButton;
    @NonNull public final AppCompatImageView previewImage;
    @NonNull public final AppCompatImageButton switchButton;
    @NonNull public final AppCompatImageButton flashButton;
    @NonNull public final AppCompatImageButton galleryButton;
    @NonNull public final AppCompatTextView timerText;
    @NonNull public final AppCompatImageButton closeButton;
    /**
     * Not found by id: bind fills this field with the root view itself. Layout or visibility
     * changes made through bottomBar therefore apply to the whole root.
     */
    @NonNull public final RelativeLayout bottomBar;
    @NonNull public final AppCompatImageButton settingsButton;
    @NonNull public final View overlayView;
    @NonNull public final AppCompatImageButton recordButton;
    @NonNull public final VideoView videoView;
    @NonNull public final View deleteVideo;
    @NonNull public final View play;
    @NonNull public final View recordDot;
    @NonNull public final TextView recordTime;
    @NonNull public final View reverseCamera;
    @NonNull public final View rootLayout;
    @NonNull public final View sendVideo;
    @NonNull public final View startRecord;
    @NonNull public final View stop;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * the tree. The argument order must match the call in bind exactly. Many parameters share a
     * type, such as AppCompatImageButton or View, so swapping two of them would still compile.
     */
    private CameraScreenBinding(
            @NonNull RelativeLayout root, @NonNull CameraView camera,
            @NonNull RelativeLayout controlsLayout, @NonNull AppCompatImageButton captureButton,
            @NonNull AppCompatImageView previewImage, @NonNull AppCompatImageButton switchButton,
            @NonNull AppCompatImageButton flashButton, @NonNull AppCompatImageButton galleryButton,
            @NonNull AppCompatTextView timerText, @NonNull AppCompatImageButton closeButton,
            @NonNull RelativeLayout bottomBar, @NonNull AppCompatImageButton settingsButton,
            @NonNull View overlayView, @NonNull AppCompatImageButton recordButton,
            @NonNull VideoView videoView, @NonNull View deleteVideo, @NonNull View play, @NonNull View recordDot, @NonNull TextView recordTime, @NonNull View reverseCamera, @NonNull View rootLayout, @NonNull View sendVideo, @NonNull View startRecord, @NonNull View stop) {
        this.root = root;
        this.camera = camera;
        this.controlsLayout = controlsLayout;
        this.captureButton = captureButton;
        this.previewImage = previewImage;
        this.switchButton = switchButton;
        this.flashButton = flashButton;
        this.galleryButton = galleryButton;
        this.timerText = timerText;
        this.closeButton = closeButton;
        this.bottomBar = bottomBar;
        this.settingsButton = settingsButton;
        this.overlayView = overlayView;
        this.recordButton = recordButton;
        this.videoView = videoView;
        this.deleteVideo = deleteVideo;
        this.play = play;
        this.recordDot = recordDot;
        this.recordTime = recordTime;
        this.reverseCamera = reverseCamera;
        this.rootLayout = rootLayout;
        this.sendVideo = sendVideo;
        this.startRecord = startRecord;
        this.stop = stop;
    }

    /**
     * Satisfies the ViewBinding contract by returning the view passed to bind, cast to
     * RelativeLayout.
     */
    @Override
    @NonNull public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and does not attach. The root's layout attributes get no
     * parent-specific layout params, and the caller must add getRoot() to a container itself.
     */
    @NonNull public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params of the parent's type for
        // the root. The attach flag is always false, so the inflater returns the new root rather
        // than the parent, which is what bind needs. Attaching is done by addView below instead.
        View root = inflater.inflate(R.layout.scr_camera, parent, false);
        // When attachToParent is true, parent must be non-null. Otherwise addView is called on
        // null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull public static CameraScreenBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. After a break it still holds the failing id,
        // which the code after the block turns into a name.
        int id;
        // Labeled block: each failed lookup breaks out of it to the single error path below. Only
        // reaching the return inside the block produces a binding.
        missingId: {
            id = R.id.camera;
            // findChildViewById is generic, so its result is cast to the declared local type on
            // assignment. A view found under this id but of another class throws
            // ClassCastException here instead of taking the missing-id path.
            CameraView camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }
        id = R.id.controlsLayout;
            RelativeLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }
        id = R.id.captureButton;
            AppCompatImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
            if (captureButton == null) {
                break missingId;
            }
        id = R.id.previewImage;
            AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }
        id = R.id.switchButton;
            AppCompatImageButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }
        id = R.id.flashButton;
            AppCompatImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
            if (flashButton == null) {
                break missingId;
            }
        id = R.id.galleryButton;
            AppCompatImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }
        id = R.id.timerText;
            AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }
        id = R.id.closeButton;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // The root itself is cast here rather than looked up. A root that is not a
            // RelativeLayout throws ClassCastException before the remaining ids are checked.
            RelativeLayout bottomBar = (RelativeLayout) rootView;
        id = R.id.settingsButton;
            AppCompatImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }
        id = R.id.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
        id = R.id.recordButton;
            AppCompatImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }
        id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The lookups from here on follow the same pattern. Because they run in this order, a
            // layout missing several ids reports only the earliest one.
            id = R.id.deleteVideo;
            View deleteVideo = ViewBindings.findChildViewById(rootView, id);
            if (deleteVideo == null) {
                break missingId;
            }

            id = R.id.play;
            View play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.recordDot;
            View recordDot = ViewBindings.findChildViewById(rootView, id);
            if (recordDot == null) {
                break missingId;
            }

            id = R.id.recordTime;
            TextView recordTime = ViewBindings.findChildViewById(rootView, id);
            if (recordTime == null) {
                break missingId;
            }

            id = R.id.reverseCamera;
            View reverseCamera = ViewBindings.findChildViewById(rootView, id);
            if (reverseCamera == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            View rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.sendVideo;
            View sendVideo = ViewBindings.findChildViewById(rootView, id);
            if (sendVideo == null) {
                break missingId;
            }

            id = R.id.startRecord;
            View startRecord = ViewBindings.findChildViewById(rootView, id);
            if (startRecord == null) {
                break missingId;
            }

            id = R.id.stop;
            View stop = ViewBindings.findChildViewById(rootView, id);
            if (stop == null) {
                break missingId;
            }

            // bottomBar fills both the root parameter and the bottomBar parameter. All other
            // arguments follow the constructor's parameter order.
            return new CameraScreenBinding(bottomBar, camera, controlsLayout,
                    captureButton, previewImage, switchButton, flashButton, galleryButton, timerText,
                    closeButton, bottomBar, settingsButton, overlayView, recordButton, videoView, deleteVideo, play, recordDot, recordTime, reverseCamera, rootLayout, sendVideo, startRecord, stop);
        }
        // Reached only through a break. getResourceName returns the full package:type/entry name
        // of the id, for example a name ending in id/stop when the stop view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as an unchecked NullPointerException, so a mismatch between the
        // layout and this class surfaces as a crash at inflate or bind time unless a caller
        // catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
