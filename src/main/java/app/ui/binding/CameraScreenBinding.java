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

/**
 * Typed handles for the views of R.layout.scr_camera. bottomBar is the root RelativeLayout itself,
 * so bottomBar and getRoot() return the same object.
 */
public final class CameraScreenBinding implements ViewBinding {
    @NonNull private final RelativeLayout root;

    @NonNull public final CameraView camera;
    @NonNull public final RelativeLayout controlsLayout;
    @NonNull public final AppCompatImageButton captureButton;
    @NonNull public final AppCompatImageView previewImage;
    @NonNull public final AppCompatImageButton switchButton;
    @NonNull public final AppCompatImageButton flashButton;
    @NonNull public final AppCompatImageButton galleryButton;
    @NonNull public final AppCompatTextView timerText;
    @NonNull public final AppCompatImageButton closeButton;
    @NonNull public final RelativeLayout bottomBar;
    @NonNull public final AppCompatImageButton settingsButton;
    @NonNull public final View overlayView;
    @NonNull public final AppCompatImageButton recordButton;
    @NonNull public final VideoView videoView;

    /**
     * Only bind calls this. Seven parameters are AppCompatImageButton, so reordering the arguments
     * would compile and silently wire the wrong buttons.
     */
    private CameraScreenBinding(
            @NonNull RelativeLayout root, @NonNull CameraView camera,
            @NonNull RelativeLayout controlsLayout, @NonNull AppCompatImageButton captureButton,
            @NonNull AppCompatImageView previewImage, @NonNull AppCompatImageButton switchButton,
            @NonNull AppCompatImageButton flashButton, @NonNull AppCompatImageButton galleryButton,
            @NonNull AppCompatTextView timerText, @NonNull AppCompatImageButton closeButton,
            @NonNull RelativeLayout bottomBar, @NonNull AppCompatImageButton settingsButton,
            @NonNull View overlayView, @NonNull AppCompatImageButton recordButton,
            @NonNull VideoView videoView) {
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
    }

    @Override
    @NonNull public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Shortcut with no parent: the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, because true would return the parent instead of the new
     * root. parent must be non-null when attachToParent is true.
     */
    @NonNull public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scr_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in order. The first null leaves the block with id set to that view's id, which
     * is used for the error message.
     */
    @NonNull public static CameraScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.camera;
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
            // bottomBar is the root cast, not a lookup. The cast throws ClassCastException if the
            // layout root is not a RelativeLayout, before the remaining ids are checked.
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

            // bottomBar fills both the root slot and the bottomBar slot.
            return new CameraScreenBinding(bottomBar, camera, controlsLayout,
                    captureButton, previewImage, switchButton, flashButton, galleryButton, timerText,
                    closeButton, bottomBar, settingsButton, overlayView, recordButton, videoView);
        }
        // Reached only through a break; id names the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
