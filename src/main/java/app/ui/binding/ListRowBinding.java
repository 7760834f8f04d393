/*
 * Holds typed references to the required children of the list row layout, whose root is a
 * RelativeLayout, so callers read fields instead of repeating id lookups. inflate builds the view
 * tree and hands it to bind. bind looks up each child by id, stops at the first absent one and
 * throws, and otherwise passes all found views to the private constructor in one call. After
 * construction the instance only holds final references and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;

public final class ListRowBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * Kept private and exposed only through getRoot, typed as the RelativeLayout that bind casts
     * the root to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView follow;

    @NonNull
    public final AppCompatTextView followBordered;

    @NonNull
    public final AppCompatTextView profile;

    @NonNull
    public final AppCompatImageView country;

    /**
     * Arguments are positional and many share a type, so swapping two text views in the call still
     * compiles but binds fields to the wrong views; the order here must match the single call in
     * bind.
     */
    private ListRowBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView badgeImage, @NonNull LinearLayout containerLayout,
            @NonNull AppCompatTextView detailText, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatImageView logoImage,
            @NonNull View separatorView, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView follow,
            @NonNull AppCompatTextView followBordered, @NonNull AppCompatTextView profile,
            @NonNull AppCompatImageView country) {
        this.rootView = rootView;
        this.badgeImage = badgeImage;
        this.containerLayout = containerLayout;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.logoImage = logoImage;
        this.separatorView = separatorView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.follow = follow;
        this.followBordered = followBordered;
        this.profile = profile;
        this.country = country;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the row root itself; a
        // given parent still supplies layout params. attachToParent true calls parent.addView, so
        // it needs a non-null parent.
        View root = inflater.inflate(R.layout.list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
     * and returns null for every id when rootView is not a ViewGroup, so such a root fails at the
     * first lookup, badge_image.
     */
    @NonNull
    public static ListRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order decides which id is reported when several are absent: with both
            // badge_image and country missing, the exception names badge_image because the block
            // is left at the first failure.
            id = R.id.badge_image;
            // The generic lookup casts its result to the local variable's type, so a view of
            // another class under this id throws ClassCastException instead of the missing-view
            // exception.
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // Here icon_image is looked up before container_layout, the reverse of the
            // constructor's order; reordering lookups is harmless because only the final call maps
            // views to fields.
            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.container_layout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.logo_image;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.detail_text;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.label_text;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Typed as plain View, so any view class under separator_view is accepted.
            id = R.id.separator_view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.follow;
            AppCompatTextView follow = ViewBindings.findChildViewById(rootView, id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.follow_bordered;
            AppCompatTextView followBordered = ViewBindings.findChildViewById(rootView, id);
            if (followBordered == null) {
                break missingId;
            }

            id = R.id.profile;
            AppCompatTextView profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.country;
            AppCompatImageView country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after every child is found; a root of another
            // class throws ClassCastException here.
            return new ListRowBinding((RelativeLayout) rootView, badgeImage, containerLayout,
                    detailText, iconImage, labelText, logoImage, separatorView, subtitleText,
                    titleText, valueText, footerText, follow, followBordered, profile, country);
        }
        // id still holds the value set just before the break, which is the missing one;
        // getResourceName turns it into the package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException naming the absent view; nothing was constructed, so
        // no partly bound row escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
