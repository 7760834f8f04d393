/*
 * Wraps a large layout rooted in a RelativeLayout and exposes thirty-six child views as final
 * fields, among them a ComposeView, a LottieAnimationView, a SeekBar with play and skip buttons, a
 * BannerView and a WelsaVioView. inflate creates the tree and hands it to bind. bind looks up
 * every child in one fixed sequence inside a labelled block and calls the constructor only after
 * all thirty-six are found. The first missing child breaks out and the method throws a
 * NullPointerException naming that ID, so it never returns a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnonia.view.banner.BannerView;
import com.calnonia.view.tip.welsavio.WelsaVioView;

// Binds the tip-of-day layout and exposes its child views.
public final class WelsaVioFragmentBinding implements ViewBinding {

    public final AppCompatTextView headerText;

    public final RelativeLayout contentLayout;

    /**
     * Held only as a view reference; nothing in this class sets its content.
     */
    public final ComposeView composeView;

    /**
     * A nested ConstraintLayout found by ID, separate from the root, which must be a
     * RelativeLayout.
     */
    public final ConstraintLayout constraintLayout;

    public final RelativeLayout footerLayout;

    public final RelativeLayout progressLayout;

    public final AppCompatImageView closeIcon;

    public final LinearLayout buttonRow;

    public final AppCompatTextView titleText;

    public final AppCompatImageView shareIcon;

    public final AppCompatTextView dateText;

    public final AppCompatImageView nextIcon;

    public final RelativeLayout bottomLayout;

    public final RelativeLayout topLayout;

    public final FrameLayout frameContainer;

    public final RelativeLayout emptyLayout;

    /**
     * Found under the same ID that BannerBinding3 uses, but here it must be a descendant of this
     * layout's root.
     */
    public final BannerView bannerView;

    public final AppCompatTextView tipText;

    public final AppCompatTextView tipTitleText;

    public final LinearLayout tipContainer;

    public final AppCompatTextView counterText;

    /**
     * Typed as the Lottie library view, so bind requires that class or a subclass under its ID.
     */
    public final LottieAnimationView animationView;

    public final AppCompatImageView previousIcon;

    public final AppCompatTextView labelText;

    public final LinearLayout controlsLayout;

    public final AppCompatImageButton playButton;

    public final AppCompatImageButton skipButton;

    public final NestedScrollView scrollView;

    public final SeekBar seekBar;

    public final AppCompatTextView durationText;

    public final AppCompatTextView positionText;

    /**
     * A custom view type; bind only locates it and does no other setup.
     */
    public final WelsaVioView welsaVioView;

    public final AppCompatImageView favoriteIcon;

    public final RelativeLayout overlayLayout;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView errorText;

    /**
     * Exposed only through getRoot; it is the view given to bind, after the cast.
     */
    private final RelativeLayout rootLayout;

    /**
     * All thirty-seven parameters are positional and many share a type: eleven AppCompatTextView,
     * seven RelativeLayout besides the root, five AppCompatImageView and two AppCompatImageButton.
     * Swapping two of the same type compiles but silently binds the wrong views, so the call in
     * bind must follow this order exactly.
     */
    private WelsaVioFragmentBinding(
        @NonNull RelativeLayout rootParam,
        @NonNull AppCompatTextView headerTextParam,
        @NonNull RelativeLayout contentLayoutParam,
        @NonNull ComposeView composeViewParam,
        @NonNull ConstraintLayout constraintLayoutParam,
        @NonNull RelativeLayout footerLayoutParam, @NonNull RelativeLayout progressLayoutParam,
        @NonNull AppCompatImageView closeIconParam, @NonNull LinearLayout buttonRowParam,
        @NonNull AppCompatTextView titleTextParam, @NonNull AppCompatImageView shareIconParam,
        @NonNull AppCompatTextView dateTextParam, @NonNull AppCompatImageView nextIconParam,
        @NonNull RelativeLayout bottomLayoutParam, @NonNull RelativeLayout topLayoutParam,
        @NonNull FrameLayout frameContainerParam, @NonNull RelativeLayout emptyLayoutParam,
        @NonNull BannerView bannerViewParam, @NonNull AppCompatTextView tipTextParam,
        @NonNull AppCompatTextView tipTitleTextParam, @NonNull LinearLayout tipContainerParam,
        @NonNull AppCompatTextView counterTextParam, @NonNull LottieAnimationView animationViewParam,
        @NonNull AppCompatImageView previousIconParam, @NonNull AppCompatTextView labelTextParam,
        @NonNull LinearLayout controlsLayoutParam, @NonNull AppCompatImageButton playButtonParam,
        @NonNull AppCompatImageButton skipButtonParam, @NonNull NestedScrollView scrollViewParam,
        @NonNull SeekBar seekBarParam, @NonNull AppCompatTextView durationTextParam,
        @NonNull AppCompatTextView positionTextParam, @NonNull WelsaVioView welsaVioViewParam,
        @NonNull AppCompatImageView favoriteIconParam, @NonNull RelativeLayout overlayLayoutParam,
        @NonNull AppCompatTextView subtitleTextParam, @NonNull AppCompatTextView errorTextParam) {
        this.rootLayout = rootParam;
        this.headerText = headerTextParam;
        this.contentLayout = contentLayoutParam;
        this.composeView = composeViewParam;
        this.constraintLayout = constraintLayoutParam;
        this.footerLayout = footerLayoutParam;
        this.progressLayout = progressLayoutParam;
        this.closeIcon = closeIconParam;
        this.buttonRow = buttonRowParam;
        this.titleText = titleTextParam;
        this.shareIcon = shareIconParam;
        this.dateText = dateTextParam;
        this.nextIcon = nextIconParam;
        this.bottomLayout = bottomLayoutParam;
        this.topLayout = topLayoutParam;
        this.frameContainer = frameContainerParam;
        this.emptyLayout = emptyLayoutParam;
        this.bannerView = bannerViewParam;
        this.tipText = tipTextParam;
        this.tipTitleText = tipTitleTextParam;
        this.tipContainer = tipContainerParam;
        this.counterText = counterTextParam;
        this.animationView = animationViewParam;
        this.previousIcon = previousIconParam;
        this.labelText = labelTextParam;
        this.controlsLayout = controlsLayoutParam;
        this.playButton = playButtonParam;
        this.skipButton = skipButtonParam;
        this.scrollView = scrollViewParam;
        this.seekBar = seekBarParam;
        this.durationText = durationTextParam;
        this.positionText = positionTextParam;
        this.welsaVioView = welsaVioViewParam;
        this.favoriteIcon = favoriteIconParam;
        this.overlayLayout = overlayLayoutParam;
        this.subtitleText = subtitleTextParam;
        this.errorText = errorTextParam;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WelsaVioFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so bind always receives its own root; attachment
        // happens on the next lines.
        View root = inflater.inflate(2131558609, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelsaVioFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the error path after it can read the ID of the
        // lookup that failed.
        int id;
        missingId: {
            // The lookups run in this fixed sequence and each is reached only if every earlier one
            // succeeded, so the first absent view in this order is the one reported.
            id = 2131361917;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = 2131361935;
            // The generic result is cast on assignment, so a view of another class under this ID
            // throws ClassCastException instead of reaching the error path; the same holds for
            // each lookup below.
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131361936;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = 2131361962;
            // Must be a ConstraintLayout, unlike the several RelativeLayout children looked up
            // around it.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = 2131361979;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131361980;
            RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = 2131361988;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = 2131362012;
            // Header, footer and control containers are each required; a layout variant that omits
            // any of them cannot be bound by this class.
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = 2131362014;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362015;
            AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = 2131362016;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131362017;
            AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextIcon == null) {
                break missingId;
            }

            id = 2131362046;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131362050;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = 2131362053;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131362165;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = 2131362170;
            // Requires the BannerView class or a subclass under this ID, as in BannerBinding3.
            BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = 2131362338;
            AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = 2131362457;
            AppCompatTextView tipTitleText = ViewBindings.findChildViewById(rootView, id);
            if (tipTitleText == null) {
                break missingId;
            }

            id = 2131362579;
            LinearLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
            if (tipContainer == null) {
                break missingId;
            }

            id = 2131362581;
            AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = 2131362686;
            // A LottieAnimationView lookup; the check only proves a view exists under this ID, not
            // that it has an animation set.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = 2131362687;
            AppCompatImageView previousIcon = ViewBindings.findChildViewById(rootView, id);
            if (previousIcon == null) {
                break missingId;
            }

            id = 2131362688;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131362729;
            LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = 2131362934;
            // The play and skip buttons share a type, so their order here and in the constructor
            // call must stay aligned.
            AppCompatImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = 2131362946;
            AppCompatImageButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = 2131363118;
            // The NestedScrollView must sit somewhere under the root; bind does not check where
            // the other children sit relative to it.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131363146;
            // The platform SeekBar class is expected; a subclass is accepted by the cast.
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = 2131363364;
            AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            // This lookup runs before the one for welsaVioView even though its ID is higher, so
            // the sequence, not the numbers, decides which view is reported. If both are missing,
            // the message names positionText's ID.
            id = 2131363373;
            AppCompatTextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = 2131363367;
            // The custom WelsaVioView must be of this class or a subclass, or the assignment
            // throws ClassCastException.
            WelsaVioView welsaVioView = ViewBindings.findChildViewById(rootView, id);
            if (welsaVioView == null) {
                break missingId;
            }

            id = 2131363386;
            AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = 2131363391;
            RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = 2131363393;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363456;
            // The last check; reaching the constructor below means all thirty-six children were
            // found.
            AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, and each argument lands in the
            // field at the same position in the constructor.
            return new WelsaVioFragmentBinding((RelativeLayout) rootView, headerText, contentLayout,
                composeView, constraintLayout, footerLayout, progressLayout, closeIcon, buttonRow,
                titleText, shareIcon, dateText, nextIcon, bottomLayout, topLayout, frameContainer,
                emptyLayout, bannerView, tipText, tipTitleText, tipContainer, counterText,
                animationView, previousIcon, labelText, controlsLayout, playButton, skipButton,
                scrollView, seekBar, durationText, positionText, welsaVioView, favoriteIcon,
                overlayLayout, subtitleText, errorText);
        }
        // Reached only through a break. For example, if the seek bar lookup returns null, id still
        // holds 2131363146 here and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
