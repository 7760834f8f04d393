/*
 * Binds a card layout that the caller has already inflated. bind takes the root and looks up each
 * required child by resource ID with ViewBindings.findChildViewById, in a fixed order. It keeps
 * the results in public final fields next to the root, which must be a ConstraintLayout. A shared
 * local id holds the ID being tried, so a null lookup ends in a NullPointerException that names
 * that ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonia.R;
import com.calnonia.view.OmegaCenterIconButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, and bind is the only way to build
 * one, so a binding never changes which views it points at.
 */
public final class CardLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout, narrowing the View type that ViewBinding
     * declares; it is the object passed to bind after the cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OmegaCenterIconButton backButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final RelativeLayout leftCard;

    @NonNull
    public final RelativeLayout rightCard;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cta;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView notificationInfo;

    @NonNull
    public final android.view.View unreadNotification;

    @NonNull
    public final android.widget.LinearLayout tagsLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tag;

    /**
     * Arguments are positional and follow bind's lookup order, not the field order. Several share
     * a type, so swapping titleText and subtitleText, or iconImage and badgeImage, still compiles
     * but points the fields at the wrong views.
     */
    private CardLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull OmegaCenterIconButton backButton, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView priceText, @NonNull RelativeLayout leftCard,
            @NonNull RelativeLayout rightCard, @NonNull AppCompatImageView badgeImage, @NonNull androidx.appcompat.widget.AppCompatTextView cta, @NonNull androidx.appcompat.widget.AppCompatTextView notificationInfo, @NonNull android.view.View unreadNotification, @NonNull android.widget.LinearLayout tagsLayout, @NonNull androidx.appcompat.widget.AppCompatTextView tag) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.badgeImage = badgeImage;
        this.cta = cta;
        this.notificationInfo = notificationInfo;
        this.unreadNotification = unreadNotification;
        this.tagsLayout = tagsLayout;
        this.tag = tag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardLayoutBinding bind(@NonNull View rootView) {
        // Set right before every lookup, so after a break it still holds the ID that came back
        // null.
        int id;
        // Any break leaves this labelled block and falls through to the throw below; the only
        // normal exit is the return, once every lookup has succeeded.
        missingId: {
            // Lookups run backButton, titleText, iconImage, subtitleText, priceText, leftCard,
            // rightCard, badgeImage, then cta through tag. If both priceText and tag are absent,
            // the message names priceText, because tag is never reached.
            id = R.id.backButton;
            OmegaCenterIconButton backButton = (OmegaCenterIconButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.titleText;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.iconImage;
                    AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        id = R.id.subtitleText;
                        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.priceText;
                            AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (priceText != null) {
                                id = R.id.leftCard;
                                RelativeLayout leftCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (leftCard != null) {
                                    id = R.id.rightCard;
                                    RelativeLayout rightCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (rightCard != null) {
                                        id = R.id.badgeImage;
                                        AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (badgeImage != null) {
                                            id = R.id.cta;
                                            // There is no explicit cast here, but the generic
                                            // return type is inferred as AppCompatTextView, so a
                                            // view of another class still fails at this assignment
                                            // with ClassCastException.
                                            androidx.appcompat.widget.AppCompatTextView cta = ViewBindings.findChildViewById(rootView, id);
                                            if (cta == null) {
                                              break missingId;
                                            }

                                            id = R.id.notificationInfo;
                                            androidx.appcompat.widget.AppCompatTextView notificationInfo = ViewBindings.findChildViewById(rootView, id);
                                            if (notificationInfo == null) {
                                              break missingId;
                                            }

                                            id = R.id.unreadNotification;
                                            android.view.View unreadNotification = ViewBindings.findChildViewById(rootView, id);
                                            if (unreadNotification == null) {
                                              break missingId;
                                            }

                                            id = R.id.tagsLayout;
                                            android.widget.LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (tagsLayout == null) {
                                              break missingId;
                                            }

                                            id = R.id.tag;
                                            androidx.appcompat.widget.AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
                                            if (tag == null) {
                                              break missingId;
                                            }

                                            // The root is cast only after every child has been
                                            // found, so a root that is not a ConstraintLayout
                                            // throws ClassCastException rather than the
                                            // missing-view error.
                                            return new CardLayoutBinding((ConstraintLayout) rootView, backButton, titleText, iconImage, subtitleText, priceText, leftCard, rightCard, badgeImage, cta, notificationInfo, unreadNotification, tagsLayout, tag);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any of the nested checks from backButton to badgeImage finds null.
            break missingId;
        }
        // getResourceName gives the package:type/entry form, so a missing tag yields a message
        // ending in :id/tag.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
