/*
 * Binds an already inflated view tree with a LinearLayout root, collecting eight required
 * descendants by ID into public final fields. bind checks the first four in a nest that falls
 * through to one throw at the end and the last four with immediate throws, then casts the root
 * while building the instance. No inflate method exists here, so callers pass a root they inflated
 * themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonia.view.CustomVideoView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import com.calnonia.R;

public final class VideoItemBinding2 implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout container;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final RelativeLayout videoContainer;

    /**
     * playerView is a CustomVideoView and videoView a VideoView, found under different IDs, so the
     * layout must hold both.
     */
    @NonNull
    public final CustomVideoView playerView;

    @NonNull
    public final ImageView playIcon;

    /**
     * Kept as plain View, so any view type under this ID is accepted.
     */
    @NonNull
    public final View referenceMessage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final VideoView videoView;

    /**
     * Private and called only from bind, with the root first and the rest in the same order as its
     * lookups.
     */
    private VideoItemBinding2(
            @NonNull LinearLayout container,
            @NonNull AppCompatTextView captionText,
            @NonNull AppCompatImageView coverImage,
            @NonNull RelativeLayout videoContainer,
            @NonNull CustomVideoView playerView, @NonNull ImageView playIcon, @NonNull View referenceMessage, @NonNull TextView titleText, @NonNull VideoView videoView) {
        this.container = container;
        this.captionText = captionText;
        this.coverImage = coverImage;
        this.videoContainer = videoContainer;
        this.playerView = playerView;
        this.playIcon = playIcon;
        this.referenceMessage = referenceMessage;
        this.titleText = titleText;
        this.videoView = videoView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static VideoItemBinding2 bind(@NonNull View view) {
        // viewId holds the last looked-up ID so a missing view can be reported by name
        int viewId;

        // Lookups start here; viewId is reset before each so the final throw names the one that
        // failed.
        viewId = 2131362238;
        AppCompatTextView captionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        // A null at any of the four nested levels skips the rest and reaches the throw at the end
        // of bind.
        if (captionText != null) {
            viewId = 2131362946;
            AppCompatImageView coverImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (coverImage != null) {
                viewId = 2131363062;
                RelativeLayout videoContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (videoContainer != null) {
                    viewId = 2131363488;
                    CustomVideoView playerView = (CustomVideoView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (playerView != null) {
                        // After the nest, each missing view throws at once; the concat message
                        // reads the same as the one at the end.
                        viewId = R.id.playIcon;
                        ImageView playIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (playIcon == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                        }

                        viewId = R.id.referenceMessage;
                        View referenceMessage = (View) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (referenceMessage == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                        }

                        viewId = R.id.titleText;
                        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (titleText == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                        }

                        viewId = R.id.videoView;
                        VideoView videoView = (VideoView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (videoView == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                        }

                        // The root is cast only here, after all eight lookups succeeded; a root
                        // that is not a LinearLayout throws ClassCastException instead of a
                        // missing-view error.
                        return new VideoItemBinding2(
                                (LinearLayout) view,
                                captionText,
                                coverImage,
                                videoContainer,
                                playerView, playIcon, referenceMessage, titleText, videoView);
                    }
                }
            }
        }

        // Reached only from the nest. Example: with captionText and coverImage present but the ID
        // 2131363062 absent, viewId holds 2131363062 and the message names that resource.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(viewId));
    }
}
