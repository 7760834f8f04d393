/*
 * Gives typed access to the list_item_post layout: nine child views under a RelativeLayout root.
 * inflate builds the tree and passes it to bind. bind finds each child by id in a fixed order and
 * stops at the first one that is missing. It then passes the views to the private constructor,
 * whose parameter order differs from the field order, and getRoot exposes the root for placement.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;
import android.widget.ImageView;

public final class ListItemPostBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under the id box9, which other layouts also use. Each binding searches only its own
     * tree, so these lookups do not interfere.
     */
    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Found under the id header1; the view must be a ConstraintLayout, unlike the RelativeLayout
     * used for footerLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Found under the id image.
     */
    @NonNull
    public final AppCompatImageView badgeImage;

    /**
     * footerLayout comes from footerPanel. footerText comes from footerText, and its type must be
     * AppCompatTextView.
     */
    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * avatar and ownerIcon are typed as ImageView, so any ImageView subclass under those ids is
     * accepted.
     */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView ownerIcon;

    /**
     * Five parameters share the types AppCompatImageView or AppCompatTextView. Swapping any two in
     * the call from bind would still compile but would put the wrong view in a field.
     */
    private ListItemPostBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView badgeImage, @NonNull RelativeLayout footerLayout,
            @NonNull AppCompatTextView footerText, @NonNull ImageView avatar, @NonNull ImageView ownerIcon) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.avatar = avatar;
        this.ownerIcon = ownerIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the call return the item root rather than the parent, which bind
        // needs. A null parent combined with a true flag throws at addView.
        View root = inflater.inflate(R.layout.list_item_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPostBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The lookups run in the order below. If both postSubtitleText and avatar are missing, the
        // message names postSubtitleText.
        missingId: {
            id = R.id.box9;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.postTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.postSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.header1;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.footerPanel;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ownerIcon;
            ImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
            if (ownerIcon == null) {
                break missingId;
            }

            // The arguments follow the constructor order. The root cast runs only after all nine
            // lookups succeed.
            return new ListItemPostBinding((RelativeLayout) rootView, imageView, titleText, subtitleText, contentLayout, badgeImage, footerLayout, footerText, avatar, ownerIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
