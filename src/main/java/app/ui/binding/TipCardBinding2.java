/*
 * Binds the tip card layout: its RelativeLayout root plus a long set of required descendants, each
 * exposed as a final public field typed to what callers need from it, such as text views, image
 * views, layouts, ComposeView hosts, animation views and several plain View handles. inflate
 * creates the tree and hands it to bind, which resolves the ids one after another, stops at the
 * first absent one with an exception naming it, and otherwise passes everything to the private
 * constructor in a single positional call. After construction the object only holds references and
 * keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnonia.R;
import com.calnonia.view.OmegaCenterIconButton;
import com.calnonia.view.tip.bookiebutton.TipBookieButtonView;
import com.calnonia.view.tip.confidence.TipConfidenceView;
import android.widget.TextView;
import android.widget.ImageView;

/**
 * Implementing ViewBinding lets shared code reach the root through getRoot without knowing this
 * layout's type; instances come only from bind, because the constructor is private.
 */
public final class TipCardBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final RelativeLayout analysisLayout;

    @NonNull
    public final AppCompatTextView analysisText;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final RelativeLayout bookieLayout;

    @NonNull
    public final TipBookieButtonView bookieButton;

    @NonNull
    public final AppCompatTextView bookieText;

    @NonNull
    public final LinearLayout badgesLayout;

    /**
     * bottomDivider, dividerView and sideDivider are plain Views, so only View methods are
     * available on them without a cast.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * animationView and likeAnimation are two separate LottieAnimationView children, bound from
     * animation_view and like_animation; driving one does not touch the other.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Three fields share the TipConfidenceView type: confidenceView from confidence_view,
     * secondConfidenceView from second_confidence_view and confidence from confidence. Because the
     * constructor takes them positionally, their argument order is all that keeps them apart.
     */
    @NonNull
    public final TipConfidenceView confidenceView;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * composeView and audioComposeView are separate ComposeView hosts bound to compose_view and
     * audio_compose_view; each shows only the content set on it.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final AppCompatTextView commentText;

    @NonNull
    public final RelativeLayout commentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView extraText;

    @NonNull
    public final RelativeLayout extraLayout;

    @NonNull
    public final AppCompatButton followButton;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatTextView likeText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView oddsText;

    @NonNull
    public final LinearLayout oddsLayout;

    @NonNull
    public final AppCompatTextView oddsValueText;

    @NonNull
    public final AppCompatImageView flagImage;

    @NonNull
    public final RelativeLayout stakeLayout;

    @NonNull
    public final AppCompatTextView stakeText;

    @NonNull
    public final RelativeLayout statsLayout;

    @NonNull
    public final AppCompatTextView statsText;

    /**
     * statsRow is a LinearLayout with its own id, separate from the RelativeLayout statsLayout;
     * the lookups do not check that either contains the other.
     */
    @NonNull
    public final LinearLayout statsRow;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * shareButton, menuButton and closeButton all have type OmegaCenterIconButton and are told
     * apart only by their ids share_button, menu_button and close_button.
     */
    @NonNull
    public final OmegaCenterIconButton shareButton;

    /**
     * Bound from tip_subtitle_text, not subtitle_text; renaming the id in the layout means
     * changing the lookup in bind as well.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View sideDivider;

    @NonNull
    public final RelativeLayout sideLayout;

    @NonNull
    public final AppCompatTextView sideText;

    /**
     * tipFooterLayout and footerLayout are distinct RelativeLayouts, from tip_footer_layout and
     * footer_layout.
     */
    @NonNull
    public final RelativeLayout tipFooterLayout;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final LinearLayout tagsLayout;

    @NonNull
    public final AppCompatTextView tagsText;

    @NonNull
    public final TipConfidenceView secondConfidenceView;

    @NonNull
    public final RelativeLayout resultLayout;

    @NonNull
    public final AppCompatTextView resultText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final OmegaCenterIconButton menuButton;

    @NonNull
    public final AppCompatTextView viewsText;

    @NonNull
    public final OmegaCenterIconButton closeButton;

    /**
     * From here down many fields are typed as plain View or TextView; the lookup accepts any
     * subclass under these ids, and callers needing a narrower type must cast.
     */
    @NonNull
    public final View actionContainer;

    @NonNull
    public final View addAnalysisContainer;

    /**
     * analysis, from id analysis, is a TextView distinct from analysisText, the AppCompatTextView
     * under analysis_text; both are required.
     */
    @NonNull
    public final TextView analysis;

    @NonNull
    public final View analysisForeground;

    @NonNull
    public final ComposeView audioComposeView;

    @NonNull
    public final TextView blockedButton;

    @NonNull
    public final View blockedContainer;

    @NonNull
    public final View blockedLayout;

    @NonNull
    public final TextView blockedWaitTime;

    @NonNull
    public final View bottomBgLayer;

    /**
     * btnAction is a TextView and btnLike a plain View, so text can be set on btnAction without a
     * cast but not on btnLike.
     */
    @NonNull
    public final TextView btnAction;

    @NonNull
    public final View btnLike;

    @NonNull
    public final View buttonContainer;

    @NonNull
    public final TipConfidenceView confidence;

    @NonNull
    public final View core;

    @NonNull
    public final View discountBadge;

    @NonNull
    public final View editAnalysis;

    @NonNull
    public final TextView finishTip;

    @NonNull
    public final ImageView forecastBlocked1;

    /**
     * forecastsContainer and forecastsContainerInner are both LinearLayouts with separate ids;
     * binding does not check that one sits inside the other.
     */
    @NonNull
    public final LinearLayout forecastsContainer;

    @NonNull
    public final LinearLayout forecastsContainerInner;

    @NonNull
    public final LottieAnimationView likeAnimation;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final View liveTipInfoContainer;

    @NonNull
    public final TextView liveTipText;

    @NonNull
    public final View mainContainer;

    @NonNull
    public final View moreTips;

    @NonNull
    public final View publishAudio;

    @NonNull
    public final View seeAnalysisTitle;

    @NonNull
    public final View seeMoreTips;

    @NonNull
    public final TextView user;

    @NonNull
    public final View writeAnalysis;

    /**
     * Kept private and exposed only through getRoot, typed as the RelativeLayout that bind casts
     * the root to.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every argument is positional and many share a type, so the call in bind must list them in
     * exactly this order; swapping two AppCompatTextView or two RelativeLayout arguments compiles
     * and quietly binds the wrong views. Adding a view means a new field, a parameter here, an
     * assignment below, and a matching lookup and argument in bind.
     */
    private TipCardBinding2(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout actionLayout,
            @NonNull RelativeLayout analysisLayout, @NonNull AppCompatTextView analysisText,
            @NonNull AppCompatImageView avatarImage, @NonNull RelativeLayout bookieLayout,
            @NonNull TipBookieButtonView bookieButton, @NonNull AppCompatTextView bookieText,
            @NonNull LinearLayout badgesLayout, @NonNull View bottomDivider,
            @NonNull LottieAnimationView animationView, @NonNull TipConfidenceView confidenceView,
            @NonNull RelativeLayout contentLayout, @NonNull ComposeView composeView,
            @NonNull AppCompatTextView commentText, @NonNull RelativeLayout commentLayout,
            @NonNull View dividerView, @NonNull AppCompatTextView extraText,
            @NonNull RelativeLayout extraLayout, @NonNull AppCompatButton followButton,
            @NonNull RelativeLayout footerLayout, @NonNull LinearLayout headerLayout,
            @NonNull AppCompatImageView leftIcon, @NonNull AppCompatTextView likeText,
            @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView oddsText,
            @NonNull LinearLayout oddsLayout, @NonNull AppCompatTextView oddsValueText,
            @NonNull AppCompatImageView flagImage, @NonNull RelativeLayout stakeLayout,
            @NonNull AppCompatTextView stakeText, @NonNull RelativeLayout statsLayout,
            @NonNull AppCompatTextView statsText, @NonNull LinearLayout statsRow,
            @NonNull OmegaCenterIconButton shareButton, @NonNull AppCompatTextView subtitleText,
            @NonNull View sideDivider, @NonNull RelativeLayout sideLayout,
            @NonNull AppCompatTextView sideText, @NonNull RelativeLayout tipFooterLayout,
            @NonNull AppCompatImageView rightIcon, @NonNull LinearLayout tagsLayout,
            @NonNull AppCompatTextView tagsText,
            @NonNull TipConfidenceView secondConfidenceView,
            @NonNull RelativeLayout resultLayout, @NonNull AppCompatTextView resultText,
            @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView titleText,
            @NonNull OmegaCenterIconButton menuButton, @NonNull AppCompatTextView viewsText,
            @NonNull OmegaCenterIconButton closeButton, @NonNull RelativeLayout infoLayout,
            @NonNull AppCompatTextView statusText, @NonNull View actionContainer, @NonNull View addAnalysisContainer, @NonNull TextView analysis, @NonNull View analysisForeground, @NonNull ComposeView audioComposeView, @NonNull TextView blockedButton, @NonNull View blockedContainer, @NonNull View blockedLayout, @NonNull TextView blockedWaitTime, @NonNull View bottomBgLayer, @NonNull TextView btnAction, @NonNull View btnLike, @NonNull View buttonContainer, @NonNull TipConfidenceView confidence, @NonNull View core, @NonNull View discountBadge, @NonNull View editAnalysis, @NonNull TextView finishTip, @NonNull ImageView forecastBlocked1, @NonNull LinearLayout forecastsContainer, @NonNull LinearLayout forecastsContainerInner, @NonNull LottieAnimationView likeAnimation, @NonNull ImageView likeIcon, @NonNull View liveTipInfoContainer, @NonNull TextView liveTipText, @NonNull View mainContainer, @NonNull View moreTips, @NonNull View publishAudio, @NonNull View seeAnalysisTitle, @NonNull View seeMoreTips, @NonNull TextView user, @NonNull View writeAnalysis) {
        // The assignments only store references; nothing is checked again here, so the non-null
        // guarantee on each field rests on the checks in bind.
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.analysisLayout = analysisLayout;
        this.analysisText = analysisText;
        this.avatarImage = avatarImage;
        this.bookieLayout = bookieLayout;
        this.bookieButton = bookieButton;
        this.bookieText = bookieText;
        this.badgesLayout = badgesLayout;
        this.bottomDivider = bottomDivider;
        this.animationView = animationView;
        this.confidenceView = confidenceView;
        this.contentLayout = contentLayout;
        this.composeView = composeView;
        this.commentText = commentText;
        this.commentLayout = commentLayout;
        this.dividerView = dividerView;
        this.extraText = extraText;
        this.extraLayout = extraLayout;
        this.followButton = followButton;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.leftIcon = leftIcon;
        this.likeText = likeText;
        this.priceText = priceText;
        this.oddsText = oddsText;
        this.oddsLayout = oddsLayout;
        this.oddsValueText = oddsValueText;
        this.flagImage = flagImage;
        this.stakeLayout = stakeLayout;
        this.stakeText = stakeText;
        this.statsLayout = statsLayout;
        this.statsText = statsText;
        this.statsRow = statsRow;
        this.shareButton = shareButton;
        this.subtitleText = subtitleText;
        this.sideDivider = sideDivider;
        this.sideLayout = sideLayout;
        this.sideText = sideText;
        this.tipFooterLayout = tipFooterLayout;
        this.rightIcon = rightIcon;
        this.tagsLayout = tagsLayout;
        this.tagsText = tagsText;
        this.secondConfidenceView = secondConfidenceView;
        this.resultLayout = resultLayout;
        this.resultText = resultText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.menuButton = menuButton;
        this.viewsText = viewsText;
        this.closeButton = closeButton;
        this.infoLayout = infoLayout;
        this.statusText = statusText;
        this.actionContainer = actionContainer;
        this.addAnalysisContainer = addAnalysisContainer;
        this.analysis = analysis;
        this.analysisForeground = analysisForeground;
        this.audioComposeView = audioComposeView;
        this.blockedButton = blockedButton;
        this.blockedContainer = blockedContainer;
        this.blockedLayout = blockedLayout;
        this.blockedWaitTime = blockedWaitTime;
        this.bottomBgLayer = bottomBgLayer;
        this.btnAction = btnAction;
        this.btnLike = btnLike;
        this.buttonContainer = buttonContainer;
        this.confidence = confidence;
        this.core = core;
        this.discountBadge = discountBadge;
        this.editAnalysis = editAnalysis;
        this.finishTip = finishTip;
        this.forecastBlocked1 = forecastBlocked1;
        this.forecastsContainer = forecastsContainer;
        this.forecastsContainerInner = forecastsContainerInner;
        this.likeAnimation = likeAnimation;
        this.likeIcon = likeIcon;
        this.liveTipInfoContainer = liveTipInfoContainer;
        this.liveTipText = liveTipText;
        this.mainContainer = mainContainer;
        this.moreTips = moreTips;
        this.publishAudio = publishAudio;
        this.seeAnalysisTitle = seeAnalysisTitle;
        this.seeMoreTips = seeMoreTips;
        this.user = user;
        this.writeAnalysis = writeAnalysis;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root on every call, with its type narrowed from View to RelativeLayout.
        return rootView;
    }

    @NonNull
    public static TipCardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the tip_card root instead of the parent, which
        // is what bind needs; a given parent still supplies layout params to the root.
        View root = inflater.inflate(R.layout.tip_card, parent, false);
        // attachToParent true calls parent.addView, so it needs a non-null parent; with false,
        // parent may be null and the root then gets no layout params from it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view already inflated from tip_card, such as one reused in a list, and inflates
     * nothing. Each lookup uses ViewBindings.findChildViewById, which searches the descendants of
     * rootView, not rootView itself, and returns null for every id if rootView is not a ViewGroup,
     * so such a root fails at the first id, action_layout.
     */
    @NonNull
    public static TipCardBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before its lookup, so a break always leaves id equal to the one that
        // failed; code after the block runs only on failure, because success returns from inside.
        // Every id is required: a view whose visibility is GONE still counts as present, but one
        // removed from the layout makes bind throw.
        missingId: {
            id = R.id.action_layout;
            // The generic result is cast to the local's declared type; if action_layout is some
            // other class in the layout, ClassCastException is thrown here instead of the
            // missing-view message.
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            // Lookups run in a fixed order that differs from the constructor's parameter order.
            // The order matters only for which id is reported: if both analysis_text and
            // write_analysis are absent, analysis_text is named because it is checked first.
            id = R.id.analysis_text;
            AppCompatTextView analysisText = ViewBindings.findChildViewById(rootView, id);
            if (analysisText == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Nesting among these ids does not constrain the order, since each search walks the
            // full subtree of every child of the root.
            id = R.id.analysis_layout;
            RelativeLayout analysisLayout = ViewBindings.findChildViewById(rootView, id);
            if (analysisLayout == null) {
                break missingId;
            }

            // A ComposeView is an ordinary view for this lookup; finding it says nothing about
            // whether any content has been set.
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.flag_image;
            AppCompatImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            id = R.id.bookie_text;
            AppCompatTextView bookieText = ViewBindings.findChildViewById(rootView, id);
            if (bookieText == null) {
                break missingId;
            }

            id = R.id.badges_layout;
            LinearLayout badgesLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgesLayout == null) {
                break missingId;
            }

            id = R.id.comment_text;
            AppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            // confidence_view is the first of the three TipConfidenceView lookups;
            // second_confidence_view and confidence are checked later and must also exist.
            id = R.id.confidence_view;
            TipConfidenceView confidenceView = ViewBindings.findChildViewById(rootView, id);
            if (confidenceView == null) {
                break missingId;
            }

            id = R.id.bookie_layout;
            RelativeLayout bookieLayout = ViewBindings.findChildViewById(rootView, id);
            if (bookieLayout == null) {
                break missingId;
            }

            // content_layout is found among the descendants; the root itself is never treated as
            // one of the named children in this binding.
            id = R.id.content_layout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.extra_text;
            AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            id = R.id.like_text;
            AppCompatTextView likeText = ViewBindings.findChildViewById(rootView, id);
            if (likeText == null) {
                break missingId;
            }

            id = R.id.comment_layout;
            RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            // bookieButton must be a TipBookieButtonView or subclass; another view class under
            // bookie_button fails the cast rather than reporting a missing view.
            id = R.id.bookie_button;
            TipBookieButtonView bookieButton = ViewBindings.findChildViewById(rootView, id);
            if (bookieButton == null) {
                break missingId;
            }

            id = R.id.price_text;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.extra_layout;
            RelativeLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.odds_text;
            AppCompatTextView oddsText = ViewBindings.findChildViewById(rootView, id);
            if (oddsText == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.stake_layout;
            RelativeLayout stakeLayout = ViewBindings.findChildViewById(rootView, id);
            if (stakeLayout == null) {
                break missingId;
            }

            // second_confidence_view is checked well before confidence near the end of the block,
            // so if both are absent the message names second_confidence_view.
            id = R.id.second_confidence_view;
            TipConfidenceView secondConfidenceView = ViewBindings.findChildViewById(rootView, id);
            if (secondConfidenceView == null) {
                break missingId;
            }

            id = R.id.stats_layout;
            RelativeLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
            if (statsLayout == null) {
                break missingId;
            }

            id = R.id.odds_value_text;
            AppCompatTextView oddsValueText = ViewBindings.findChildViewById(rootView, id);
            if (oddsValueText == null) {
                break missingId;
            }

            id = R.id.odds_layout;
            LinearLayout oddsLayout = ViewBindings.findChildViewById(rootView, id);
            if (oddsLayout == null) {
                break missingId;
            }

            id = R.id.side_layout;
            RelativeLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
            if (sideLayout == null) {
                break missingId;
            }

            // share_button, menu_button and close_button are all OmegaCenterIconButton lookups
            // that differ only by id, so a copied step must update both the id and the variable.
            id = R.id.share_button;
            OmegaCenterIconButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // followButton must be an AppCompatButton or subclass under follow_button.
            id = R.id.follow_button;
            AppCompatButton followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.left_icon;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.tip_footer_layout;
            RelativeLayout tipFooterLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipFooterLayout == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.stake_text;
            AppCompatTextView stakeText = ViewBindings.findChildViewById(rootView, id);
            if (stakeText == null) {
                break missingId;
            }

            id = R.id.result_layout;
            RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.stats_text;
            AppCompatTextView statsText = ViewBindings.findChildViewById(rootView, id);
            if (statsText == null) {
                break missingId;
            }

            // The variable name differs from the id: subtitleText is bound from tip_subtitle_text.
            id = R.id.tip_subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.side_text;
            AppCompatTextView sideText = ViewBindings.findChildViewById(rootView, id);
            if (sideText == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.right_icon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.tags_text;
            AppCompatTextView tagsText = ViewBindings.findChildViewById(rootView, id);
            if (tagsText == null) {
                break missingId;
            }

            // Typed as plain View, so any view class with id side_divider passes.
            id = R.id.side_divider;
            View sideDivider = ViewBindings.findChildViewById(rootView, id);
            if (sideDivider == null) {
                break missingId;
            }

            id = R.id.tags_layout;
            LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = R.id.result_text;
            AppCompatTextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            id = R.id.stats_row;
            LinearLayout statsRow = ViewBindings.findChildViewById(rootView, id);
            if (statsRow == null) {
                break missingId;
            }

            // info_layout is checked late even though the infoLayout field is declared earlier;
            // field declaration order plays no part in binding.
            id = R.id.info_layout;
            RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.time_text;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.menu_button;
            OmegaCenterIconButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            // titleText comes from tip_title_text, not title_text, matching how subtitleText is
            // bound.
            id = R.id.tip_title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.views_text;
            AppCompatTextView viewsText = ViewBindings.findChildViewById(rootView, id);
            if (viewsText == null) {
                break missingId;
            }

            id = R.id.status_text;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.close_button;
            OmegaCenterIconButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // From action_container onward the lookups follow alphabetical id order and match the
            // trailing constructor parameters one to one, which makes additions in this section
            // easier to keep in step.
            id = R.id.action_container;
            View actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            // add_analysis_container, edit_analysis and write_analysis are three separate required
            // Views; a layout that shows only one of them at a time must still contain all three.
            id = R.id.add_analysis_container;
            View addAnalysisContainer = ViewBindings.findChildViewById(rootView, id);
            if (addAnalysisContainer == null) {
                break missingId;
            }

            // analysis is a TextView from id analysis, separate from analysisText read from
            // analysis_text at the start.
            id = R.id.analysis;
            TextView analysis = ViewBindings.findChildViewById(rootView, id);
            if (analysis == null) {
                break missingId;
            }

            id = R.id.analysis_foreground;
            View analysisForeground = ViewBindings.findChildViewById(rootView, id);
            if (analysisForeground == null) {
                break missingId;
            }

            id = R.id.audio_compose_view;
            ComposeView audioComposeView = ViewBindings.findChildViewById(rootView, id);
            if (audioComposeView == null) {
                break missingId;
            }

            // blocked_button, blocked_container, blocked_layout and blocked_wait_time are four
            // separate required views; blockedContainer and blockedLayout are plain Views,
            // blockedButton and blockedWaitTime TextViews.
            id = R.id.blocked_button;
            TextView blockedButton = ViewBindings.findChildViewById(rootView, id);
            if (blockedButton == null) {
                break missingId;
            }

            id = R.id.blocked_container;
            View blockedContainer = ViewBindings.findChildViewById(rootView, id);
            if (blockedContainer == null) {
                break missingId;
            }

            id = R.id.blocked_layout;
            View blockedLayout = ViewBindings.findChildViewById(rootView, id);
            if (blockedLayout == null) {
                break missingId;
            }

            id = R.id.blocked_wait_time;
            TextView blockedWaitTime = ViewBindings.findChildViewById(rootView, id);
            if (blockedWaitTime == null) {
                break missingId;
            }

            id = R.id.bottom_bg_layer;
            View bottomBgLayer = ViewBindings.findChildViewById(rootView, id);
            if (bottomBgLayer == null) {
                break missingId;
            }

            id = R.id.btn_action;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            // Stored as plain View, so whatever class the layout uses for btn_like is accepted.
            id = R.id.btn_like;
            View btnLike = ViewBindings.findChildViewById(rootView, id);
            if (btnLike == null) {
                break missingId;
            }

            id = R.id.button_container;
            View buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            // confidence is the last TipConfidenceView lookup; a layout lacking only this id fails
            // here after every earlier lookup has succeeded.
            id = R.id.confidence;
            TipConfidenceView confidence = ViewBindings.findChildViewById(rootView, id);
            if (confidence == null) {
                break missingId;
            }

            id = R.id.core;
            View core = ViewBindings.findChildViewById(rootView, id);
            if (core == null) {
                break missingId;
            }

            id = R.id.discount_badge;
            View discountBadge = ViewBindings.findChildViewById(rootView, id);
            if (discountBadge == null) {
                break missingId;
            }

            id = R.id.edit_analysis;
            View editAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (editAnalysis == null) {
                break missingId;
            }

            id = R.id.finish_tip;
            TextView finishTip = ViewBindings.findChildViewById(rootView, id);
            if (finishTip == null) {
                break missingId;
            }

            id = R.id.forecast_blocked1;
            ImageView forecastBlocked1 = ViewBindings.findChildViewById(rootView, id);
            if (forecastBlocked1 == null) {
                break missingId;
            }

            id = R.id.forecasts_container;
            LinearLayout forecastsContainer = ViewBindings.findChildViewById(rootView, id);
            if (forecastsContainer == null) {
                break missingId;
            }

            id = R.id.forecasts_container_inner;
            LinearLayout forecastsContainerInner = ViewBindings.findChildViewById(rootView, id);
            if (forecastsContainerInner == null) {
                break missingId;
            }

            // likeAnimation is a second LottieAnimationView, separate from animationView found
            // earlier under animation_view.
            id = R.id.like_animation;
            LottieAnimationView likeAnimation = ViewBindings.findChildViewById(rootView, id);
            if (likeAnimation == null) {
                break missingId;
            }

            id = R.id.like_icon;
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.live_tip_info_container;
            View liveTipInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveTipInfoContainer == null) {
                break missingId;
            }

            id = R.id.live_tip_text;
            TextView liveTipText = ViewBindings.findChildViewById(rootView, id);
            if (liveTipText == null) {
                break missingId;
            }

            id = R.id.main_container;
            View mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            // more_tips and see_more_tips are separate required views, bound to moreTips and
            // seeMoreTips.
            id = R.id.more_tips;
            View moreTips = ViewBindings.findChildViewById(rootView, id);
            if (moreTips == null) {
                break missingId;
            }

            id = R.id.publish_audio;
            View publishAudio = ViewBindings.findChildViewById(rootView, id);
            if (publishAudio == null) {
                break missingId;
            }

            id = R.id.see_analysis_title;
            View seeAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
            if (seeAnalysisTitle == null) {
                break missingId;
            }

            id = R.id.see_more_tips;
            View seeMoreTips = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreTips == null) {
                break missingId;
            }

            id = R.id.user;
            TextView user = ViewBindings.findChildViewById(rootView, id);
            if (user == null) {
                break missingId;
            }

            // write_analysis is the last lookup, so it is reported only when every other id
            // resolved.
            id = R.id.write_analysis;
            View writeAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (writeAnalysis == null) {
                break missingId;
            }

            // Reached only when every lookup found a view. The root is cast to RelativeLayout
            // here, so a tip_card root of another class throws ClassCastException even though all
            // children were found. The arguments follow the constructor's parameter order, not the
            // lookup order above.
            return new TipCardBinding2((RelativeLayout) rootView, actionLayout,
                    analysisLayout, analysisText, avatarImage, bookieLayout, bookieButton,
                    bookieText, badgesLayout, bottomDivider, animationView, confidenceView,
                    contentLayout, composeView, commentText, commentLayout, dividerView, extraText,
                    extraLayout, followButton, footerLayout, headerLayout, leftIcon, likeText,
                    priceText, oddsText, oddsLayout, oddsValueText, flagImage, stakeLayout,
                    stakeText, statsLayout, statsText, statsRow, shareButton, subtitleText,
                    sideDivider, sideLayout, sideText, tipFooterLayout, rightIcon,
                    tagsLayout, tagsText, secondConfidenceView, resultLayout,
                    resultText, timeText, titleText, menuButton, viewsText, closeButton,
                    infoLayout, statusText, actionContainer, addAnalysisContainer, analysis, analysisForeground, audioComposeView, blockedButton, blockedContainer, blockedLayout, blockedWaitTime, bottomBgLayer, btnAction, btnLike, buttonContainer, confidence, core, discountBadge, editAnalysis, finishTip, forecastBlocked1, forecastsContainer, forecastsContainerInner, likeAnimation, likeIcon, liveTipInfoContainer, liveTipText, mainContainer, moreTips, publishAudio, seeAnalysisTitle, seeMoreTips, user, writeAnalysis);
        }
        // id holds the failed id here; getResourceName turns it into the package:type/name string,
        // so a missing close_button yields a name ending in id/close_button.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException with that name appended; nothing was constructed, so
        // no partly bound instance escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
