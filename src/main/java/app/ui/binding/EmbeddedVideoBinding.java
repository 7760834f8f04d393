package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonia.view.VideoEmbeddedView;

/**
 * Binds a video view: title and description texts, a RelativeLayout holder, a VideoEmbeddedView
 * and a ConstraintLayout of controls. Only bind is offered, so the caller inflates the layout.
 */
public final class EmbeddedVideoBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout container;

    @NonNull
    public final AppCompatTextView videoTitleText;

    @NonNull
    public final RelativeLayout videoThumbnailView;

    @NonNull
    public final AppCompatTextView videoDescriptionText;

    @NonNull
    public final VideoEmbeddedView youtubeVideoView;

    @NonNull
    public final ConstraintLayout nativeControls;

    private EmbeddedVideoBinding(
            @NonNull LinearLayout container,
            @NonNull AppCompatTextView videoTitleText,
            @NonNull RelativeLayout videoThumbnailView,
            @NonNull AppCompatTextView videoDescriptionText,
            @NonNull VideoEmbeddedView youtubeVideoView,
            @NonNull ConstraintLayout nativeControls) {
        this.container = container;
        this.videoTitleText = videoTitleText;
        this.videoThumbnailView = videoThumbnailView;
        this.videoDescriptionText = videoDescriptionText;
        this.youtubeVideoView = youtubeVideoView;
        this.nativeControls = nativeControls;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return container;
    }

    /**
     * Each child is checked and thrown on at once instead of being nested. The outcome is the
     * same: the first missing view in ascending ID order is reported.
     */
    @NonNull
    public static EmbeddedVideoBinding bind(@NonNull View view) {
        View rootView = view;

        // This ID and 2131363062 are the same ones VideoItemBinding2 reads, with the same view
        // types.
        int viewId = 2131362238;
        AppCompatTextView videoTitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (videoTitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(viewId));
        }

        viewId = 2131363062;
        RelativeLayout videoThumbnailView = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (videoThumbnailView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(viewId));
        }

        viewId = 2131363363;
        AppCompatTextView videoDescriptionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (videoDescriptionText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(viewId));
        }

        viewId = 2131363489;
        VideoEmbeddedView youtubeVideoView = (VideoEmbeddedView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (youtubeVideoView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(viewId));
        }

        viewId = 2131363492;
        ConstraintLayout nativeControls = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (nativeControls == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(viewId));
        }

        // Cast only after all five lookups succeed. A root that is not a LinearLayout throws
        // ClassCastException here.
        LinearLayout container = (LinearLayout) rootView;

        return new EmbeddedVideoBinding(
                container,
                videoTitleText,
                videoThumbnailView,
                videoDescriptionText,
                youtubeVideoView,
                nativeControls);
    }
}
