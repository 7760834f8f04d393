package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import com.calnonia.R;

/**
 * View binding for the video panel layout.
 *
 * This class provides access to:
 * - Video view for playback
 * - Message text view
 * - Playback controls binding
 */
public final class VideoPanelBinding implements ViewBinding {

    /**
     * Root layout view
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Playback controls binding
     */
    @NonNull
    public final PlaybackControlsBinding includeHeader;

    /**
     * Text view for displaying messages
     */
    @NonNull
    public final AppCompatTextView textMessage;

    /**
     * Video view for playback
     */
    @NonNull
    public final VideoView videoView;

    @NonNull
    public final TextView messageText;

    /**
     * @param rootView The root layout view
     * @param includeHeader Playback controls binding
     * @param textMessage Text view for messages
     * @param videoView Video view for playback
     */
    private VideoPanelBinding(
            @NonNull RelativeLayout rootView,
            @NonNull PlaybackControlsBinding includeHeader,
            @NonNull AppCompatTextView textMessage,
            @NonNull VideoView videoView
    , @NonNull TextView messageText) {
        this.rootView = rootView;
        this.includeHeader = includeHeader;
        this.textMessage = textMessage;
        this.videoView = videoView;
        this.messageText = messageText;
    }

    /**
     * Gets the root view of the layout.
     *
     * @return The root layout view
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Binds views from the inflated layout to the binding class.
     *
     * @param rootView The root view of the inflated layout
     * @return A new VideoPanelBinding instance with all views bound
     * @throws NullPointerException If any required view is missing
     */
    @NonNull
    public static VideoPanelBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the message after the block can name the view that
        // returned null. This class has no inflate method, so binding always starts from a view
        // inflated elsewhere.
        int id;

        // Any missing view leaves this block and reports its id below
        missingId: {
            // Bind playback controls
            id = 2131361861;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            // The included controls are found as a plain View, then bound through their own
            // binding class with that view as their root.
            PlaybackControlsBinding header = PlaybackControlsBinding.bind(headerView);

            // Bind text view
            id = 2131362238;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Bind video view
            id = 2131363488;
            // The cast relies on the layout declaring a VideoView for this id. Another class with
            // this id fails with ClassCastException instead of the missing-view message.
            VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Create and return binding instance
            return new VideoPanelBinding(
                    (RelativeLayout) rootView,
                    header,
                    textView,
                    videoView
            , messageText);
        }

        // Handle missing view ID error
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
