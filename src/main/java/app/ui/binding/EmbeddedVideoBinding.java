/*
 * Binds an already inflated view tree with a LinearLayout root, exposing ten required descendants
 * through public final fields. bind looks each one up by ID in a fixed order and throws a
 * NullPointerException naming the resource as soon as one is absent, so a binding exists only when
 * every view was found. No inflate method is offered, so callers inflate the layout themselves and
 * pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonia.view.VideoEmbeddedView;
import android.widget.TextView;
import com.calnonia.R;

public final class EmbeddedVideoBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Root of the bound tree and the value of getRoot; bind obtains it by casting its argument,
     * not by an ID lookup.
     */
    @NonNull
    private final LinearLayout container;

    @NonNull
    public final AppCompatTextView videoTitleText;

    @NonNull
    public final RelativeLayout videoThumbnailView;

    @NonNull
    public final AppCompatTextView videoDescriptionText;

    /**
     * The two VideoEmbeddedView fields come from different IDs, so the layout must hold two such
     * views for bind to succeed.
     */
    @NonNull
    public final VideoEmbeddedView youtubeVideoView;

    @NonNull
    public final ConstraintLayout nativeControls;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final VideoEmbeddedView embeddedVideo;

    @NonNull
    public final View infoPanel;

    @NonNull
    public final View playerContainer;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so bind is the only way to build an instance; parameters are stored as given, in
     * the same order bind supplies them.
     */
    private EmbeddedVideoBinding(
            @NonNull LinearLayout container,
            @NonNull AppCompatTextView videoTitleText,
            @NonNull RelativeLayout videoThumbnailView,
            @NonNull AppCompatTextView videoDescriptionText,
            @NonNull VideoEmbeddedView youtubeVideoView,
            @NonNull ConstraintLayout nativeControls, @NonNull TextView descriptionText, @NonNull VideoEmbeddedView embeddedVideo, @NonNull View infoPanel, @NonNull View playerContainer, @NonNull TextView titleText) {
        this.container = container;
        this.videoTitleText = videoTitleText;
        this.videoThumbnailView = videoThumbnailView;
        this.videoDescriptionText = videoDescriptionText;
        this.youtubeVideoView = youtubeVideoView;
        this.nativeControls = nativeControls;
        this.descriptionText = descriptionText;
        this.embeddedVideo = embeddedVideo;
        this.infoPanel = infoPanel;
        this.playerContainer = playerContainer;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static EmbeddedVideoBinding bind(@NonNull View view) {
        // rootView is just another reference to view, used only for the root cast further down.
        View rootView = view;

        // viewId is overwritten before every lookup so that each error message can name the ID
        // just searched.
        int viewId = 2131362238;
        // findChildViewById searches the descendants of view; a found view of the wrong type fails
        // on this cast with ClassCastException rather than with the missing-view error below.
        AppCompatTextView videoTitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (videoTitleText == null) {
            // getResourceName turns the numeric ID into its package:type/name form, so the message
            // identifies which view the layout lacks instead of printing a bare number.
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

        // Cast, not looked up: a root that is not a LinearLayout throws ClassCastException here,
        // but only after the five lookups above have succeeded.
        LinearLayout container = (LinearLayout) rootView;

        // From here the IDs come from named fields instead of literals, and messages are built
        // with concat, which gives the same text as the + form above.
        viewId = R.id.descriptionText;
        TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        viewId = R.id.embeddedVideo;
        VideoEmbeddedView embeddedVideo = (VideoEmbeddedView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (embeddedVideo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        viewId = R.id.infoPanel;
        // infoPanel and playerContainer are kept as plain View, so any view type is accepted under
        // these IDs; callers must cast before using type-specific methods.
        View infoPanel = (View) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (infoPanel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        viewId = R.id.playerContainer;
        View playerContainer = (View) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (playerContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        viewId = R.id.titleText;
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // Arguments must follow the constructor's parameter order; several share a type, so
        // swapping two would still compile yet bind the wrong views.
        return new EmbeddedVideoBinding(
                container,
                videoTitleText,
                videoThumbnailView,
                videoDescriptionText,
                youtubeVideoView,
                nativeControls, descriptionText, embeddedVideo, infoPanel, playerContainer, titleText);
    }
}
