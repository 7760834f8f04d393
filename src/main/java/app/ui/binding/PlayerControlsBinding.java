/*
 * Binds the player_controls layout: a RelativeLayout root with thirty-nine required descendants.
 * Thirty-eight are direct views, and the controls_binding view is wrapped in a nested
 * FrameContainerBinding. inflate builds the layout and passes its root to bind. bind looks the
 * views up one by one in declaration order and stops at the first that is absent, throwing a
 * NullPointerException with that id's resource name. Only when every lookup succeeds is the root
 * cast and the final fields filled through the positional constructor. After that, the binding is
 * a fixed set of references to one view tree.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after it is cast to RelativeLayout, and returned by
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CardView card;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Typed as plain View, so a view of any class with id divider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final AppCompatTextView artistText;

    @NonNull
    public final LinearLayout controlsRow;

    @NonNull
    public final LinearLayout progressRow;

    /**
     * Holds a nested binding over the view with id controls_binding, not that view itself.
     */
    @NonNull
    public final FrameContainerBinding controlsBinding;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final AppCompatImageView nextButton;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final LinearLayout extraPanel;

    @NonNull
    public final AppCompatTextView counterText;

    @NonNull
    public final AppCompatImageView prevButton;

    @NonNull
    public final AppCompatImageView shuffleButton;

    @NonNull
    public final AppCompatImageView repeatButton;

    @NonNull
    public final AppCompatImageView favoriteButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowFour;

    /**
     * Uses the id toolbar, as CollapsingListBinding does. Lookups search only below the root
     * passed to bind, so the two layouts do not interfere.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CardView infoCard;

    @NonNull
    public final AppCompatTextView headingText;

    @NonNull
    public final AppCompatTextView captionText;

    /**
     * Typed as plain View, so any class of view under notificationsAlert is accepted.
     */
    @NonNull
    public final View notificationsAlert;

    /**
     * promote, stats, couponCard and ralrivioContainer are written with fully qualified names, but
     * these are the same LinearLayout and CardView classes that are imported above.
     */
    @NonNull
    public final android.widget.LinearLayout promote;

    @NonNull
    public final android.widget.LinearLayout stats;

    @NonNull
    public final androidx.cardview.widget.CardView couponCard;

    @NonNull
    public final android.widget.LinearLayout ralrivioContainer;

    /**
     * Arguments are positional, and many share a type; for example, ten are AppCompatImageView.
     * Swapping two of them still compiles but binds the wrong views, so this parameter list, the
     * assignments below and the call in bind must keep the same order.
     */
    private PlayerControlsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView iconImage,
            @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
            @NonNull AppCompatTextView titleText, @NonNull CardView card,
            @NonNull RelativeLayout headerLayout, @NonNull AppCompatImageView thumbnail,
            @NonNull AppCompatTextView subtitleText, @NonNull View divider,
            @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView artistText,
            @NonNull LinearLayout controlsRow, @NonNull LinearLayout progressRow,
            @NonNull FrameContainerBinding controlsBinding, @NonNull RelativeLayout footerLayout,
            @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView nextButton,
            @NonNull AppCompatTextView timeText, @NonNull LinearLayout bottomPanel,
            @NonNull LinearLayout extraPanel, @NonNull AppCompatTextView counterText,
            @NonNull AppCompatImageView prevButton, @NonNull AppCompatImageView shuffleButton,
            @NonNull AppCompatImageView repeatButton, @NonNull AppCompatImageView favoriteButton,
            @NonNull AppCompatImageView closeButton, @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
            @NonNull LinearLayout rowFour, @NonNull Toolbar toolbar, @NonNull CardView infoCard,
            @NonNull AppCompatTextView headingText, @NonNull AppCompatTextView captionText, @NonNull View notificationsAlert, @NonNull android.widget.LinearLayout promote, @NonNull android.widget.LinearLayout stats, @NonNull androidx.cardview.widget.CardView couponCard, @NonNull android.widget.LinearLayout ralrivioContainer) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.card = card;
        this.headerLayout = headerLayout;
        this.thumbnail = thumbnail;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.durationText = durationText;
        this.artistText = artistText;
        this.controlsRow = controlsRow;
        this.progressRow = progressRow;
        this.controlsBinding = controlsBinding;
        this.footerLayout = footerLayout;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.timeText = timeText;
        this.bottomPanel = bottomPanel;
        this.extraPanel = extraPanel;
        this.counterText = counterText;
        this.prevButton = prevButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.favoriteButton = favoriteButton;
        this.closeButton = closeButton;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.toolbar = toolbar;
        this.infoCard = infoCard;
        this.headingText = headingText;
        this.captionText = captionText;
        this.notificationsAlert = notificationsAlert;
        this.promote = promote;
        this.stats = stats;
        this.couponCard = couponCard;
        this.ralrivioContainer = ralrivioContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // attaching it; attaching is done by addView.
        View root = inflater.inflate(R.layout.player_controls, parent, false);
        // When attachToParent is true, parent must be non-null. No single-argument overload exists
        // here, so callers always choose parent and attachment explicitly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is reassigned before every lookup, so when a break leaves the block, it names the
        // view that was not found. Lookups run in the order written, and a later one never runs
        // once an earlier one fails.
        missingId: {
            id = R.id.icon_image;
            // findChildViewById is generic, so assigning its result to AppCompatImageView inserts
            // a cast. A view of another class under icon_image throws ClassCastException rather
            // than the missing-view message.
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.left_panel;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.right_panel;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.divider;
            // Accepts a view of any class with id divider, since the local is typed View.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.duration_text;
            AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.artist_text;
            AppCompatTextView artistText = ViewBindings.findChildViewById(rootView, id);
            if (artistText == null) {
                break missingId;
            }

            id = R.id.controls_row;
            LinearLayout controlsRow = ViewBindings.findChildViewById(rootView, id);
            if (controlsRow == null) {
                break missingId;
            }

            id = R.id.progress_row;
            LinearLayout progressRow = ViewBindings.findChildViewById(rootView, id);
            if (progressRow == null) {
                break missingId;
            }

            id = R.id.controls_binding;
            View controlsBinding = ViewBindings.findChildViewById(rootView, id);
            if (controlsBinding == null) {
                break missingId;
            }
            // Created only after the null check, so FrameContainerBinding.bind is never given
            // null, and it runs before footer_layout is looked up.
            FrameContainerBinding binding_controlsBinding = FrameContainerBinding.bind(controlsBinding);

            id = R.id.footer_layout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // play_button, next_button, prev_button, shuffle_button, repeat_button,
            // favorite_button and close_button all bind to AppCompatImageView. Each id must
            // therefore name a view of that class or a subclass.
            id = R.id.play_button;
            AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.next_button;
            AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.time_text;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.bottom_panel;
            LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.extra_panel;
            LinearLayout extraPanel = ViewBindings.findChildViewById(rootView, id);
            if (extraPanel == null) {
                break missingId;
            }

            id = R.id.counter_text;
            AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.prev_button;
            AppCompatImageView prevButton = ViewBindings.findChildViewById(rootView, id);
            if (prevButton == null) {
                break missingId;
            }

            id = R.id.shuffle_button;
            AppCompatImageView shuffleButton = ViewBindings.findChildViewById(rootView, id);
            if (shuffleButton == null) {
                break missingId;
            }

            id = R.id.repeat_button;
            AppCompatImageView repeatButton = ViewBindings.findChildViewById(rootView, id);
            if (repeatButton == null) {
                break missingId;
            }

            id = R.id.favorite_button;
            AppCompatImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.row_one;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.row_two;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.row_three;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.row_four;
            LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            // Looked up under the shared id toolbar; only descendants of this root are searched.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.info_card;
            CardView infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }

            id = R.id.heading_text;
            AppCompatTextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }

            id = R.id.caption_text;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The id is written in camel case, as the resource declares it; the lookup must use
            // that exact name.
            id = R.id.notificationsAlert;
            View notificationsAlert = ViewBindings.findChildViewById(rootView, id);
            if (notificationsAlert == null) {
                break missingId;
            }

            // The fully qualified LinearLayout here is the same class as the imported one, so the
            // lookup behaves like the others.
            id = R.id.promote;
            android.widget.LinearLayout promote = ViewBindings.findChildViewById(rootView, id);
            if (promote == null) {
              break missingId;
            }

            id = R.id.stats;
            android.widget.LinearLayout stats = ViewBindings.findChildViewById(rootView, id);
            if (stats == null) {
              break missingId;
            }

            id = R.id.coupon_card;
            androidx.cardview.widget.CardView couponCard = ViewBindings.findChildViewById(rootView, id);
            if (couponCard == null) {
              break missingId;
            }

            // Last lookup in the chain. If only ralrivio_container is missing, the thirty-eight
            // earlier lookups and the nested bind have all run before the throw.
            id = R.id.ralrivio_container;
            android.widget.LinearLayout ralrivioContainer = ViewBindings.findChildViewById(rootView, id);
            if (ralrivioContainer == null) {
              break missingId;
            }

            // Cast to RelativeLayout only after all thirty-nine lookups pass; a root of another
            // class throws ClassCastException. The argument order must match the constructor's
            // parameter order exactly.
            return new PlayerControlsBinding((RelativeLayout) rootView, iconImage, leftPanel,
                    rightPanel, titleText, card, headerLayout, thumbnail, subtitleText, divider,
                    durationText, artistText, controlsRow, progressRow, binding_controlsBinding,
                    footerLayout, playButton, nextButton, timeText, bottomPanel, extraPanel,
                    counterText, prevButton, shuffleButton, repeatButton, favoriteButton,
                    closeButton, rowOne, rowTwo, rowThree, rowFour, toolbar, infoCard, headingText,
                    captionText, notificationsAlert, promote, stats, couponCard, ralrivioContainer);
        }
        // For example, if coupon_card is absent but everything before it is present, id holds
        // R.id.coupon_card and the message ends with that entry's name. ralrivio_container is
        // never looked up in that case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
