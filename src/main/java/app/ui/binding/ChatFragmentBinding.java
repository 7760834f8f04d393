/*
 * Wraps the inflated chat screen layout and gives out typed references to its views, so callers
 * reach each view through a final field instead of searching by id. The static inflate method
 * inflates the layout resource, optionally adds the result to a parent, and passes the root to
 * bind. bind looks up each required view under that root in statement order. On the first absent
 * view it stops and throws a NullPointerException naming that id; otherwise it passes every view
 * to the private constructor. Every field is final and assigned once, so a binding never changes
 * after bind returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnonia.view.ChatPublisherView;
import com.calnonia.view.OmegaCenterIconButton;
import com.calnonia.view.banner.BannerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;
import com.calnonia.R;

/**
 * View binding for the chat screen layout.
 */
public final class ChatFragmentBinding implements ViewBinding {

    /**
     * Root layout view
     */
    private final RelativeLayout rootView;

    /**
     * Included header binding
     */
    public final ChatHeaderBinding includeHeader;

    /**
     * Lottie animation view
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavLoading;

    /**
     * Filled from the AppCompatImageView that bind stores in its local background, after a null
     * check, so a binding from bind always holds it.
     */
    @NonNull
    public final AppCompatImageView imageBackground;

    /**
     * bind null-checks the view it passes here before the constructor runs, so a binding built by
     * bind always holds a RelativeLayout in this field.
     */
    public final RelativeLayout containerBefore;

    /**
     * Comes from bind's local statusImage. It is found by a different lookup than
     * changeStatusIndicator, which bind finds through R.id.changeStatusIndicator.
     */
    @NonNull
    public final AppCompatImageView imageStatus;

    /**
     * Comes from bind's local statusText. It is a separate lookup from the status field further
     * down, which uses R.id.status.
     */
    @NonNull
    public final AppCompatTextView textStatus;

    /**
     * bind casts the found view to OmegaCenterIconButton, so a view of another class under this id
     * throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final OmegaCenterIconButton helpButton;

    /**
     * Receives bind's local publisher, found by a numeric id. It is a separate lookup from
     * chatPublisher, which bind finds through R.id.chatPublisher.
     */
    @NonNull
    public final ChatPublisherView publisherView;

    /**
     * Comes from bind's local named emptyText, a numeric-id lookup. The field named emptyText is
     * filled from bind's local emptyTextView instead, so the names cross over between bind and
     * this class.
     */
    @NonNull
    public final AppCompatTextView textEmpty;

    /**
     * firstRow and secondRow are looked up separately, and either being absent makes bind reject
     * the whole layout.
     */
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    /**
     * Banner view
     */
    @NonNull
    public final BannerView bannerView;

    /**
     * Fed by bind's local content, a RelativeLayout. It is a different view from contentLayout,
     * which is a ConstraintLayout found by another id.
     */
    @NonNull
    public final RelativeLayout containerPublisher;

    /**
     * Floating action button
     */
    @NonNull
    public final FloatingActionButton fabMain;

    /**
     * Comes from bind's local bottom, a LinearLayout lookup.
     */
    @NonNull
    public final LinearLayout layoutBottom;

    /**
     * Held as a plain View, so bind needs no cast here and any view class under this id is
     * accepted.
     */
    @NonNull
    public final View divider;

    /**
     * buttonAction through imageArrow come from back-to-back lookups in bind. Each is cast to the
     * declared AppCompat type, so changing a view's class in the layout also needs the matching
     * field type changed.
     */
    @NonNull
    public final AppCompatImageButton buttonAction;

    @NonNull
    public final AppCompatImageView imageAction;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final AppCompatTextView textSubtitle;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final AppCompatTextView textInfo;

    @NonNull
    public final AppCompatImageView imageArrow;

    /**
     * One of four RecyclerView fields. This one and recyclerReply come from numeric-id lookups,
     * while messageList and recyclerMentions come from R.id constants, each in its own lookup.
     */
    @NonNull
    public final RecyclerView recyclerMessages;

    @NonNull
    public final RecyclerView recyclerReply;

    /**
     * firstMonth, secondMonth and their two price fields are four separate text views. Each is
     * null-checked before any binding is created, so a layout that lacks any one of them fails as
     * a whole.
     */
    @NonNull
    public final AppCompatTextView firstMonth;

    @NonNull
    public final AppCompatTextView secondMonth;

    @NonNull
    public final AppCompatTextView firstMonthPrice;

    @NonNull
    public final AppCompatTextView secondMonthPrice;

    /**
     * Fed by bind's local contentLayout, a ConstraintLayout cast. A view of another class under
     * this id throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * SwipeRefreshLayout from the androidx swiperefreshlayout library, found by its own id under
     * the root.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The androidx.appcompat Toolbar class, not the platform one, so the layout must use that
     * class for the cast in bind to pass.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Found by its own id under the root, not read out of toolbar.
     */
    @NonNull
    public final AppCompatTextView toolbarTitle;

    /**
     * This field and the ones after it up to recyclerMentions come from R.id lookups in bind. Each
     * is null-checked before the constructor runs, so none is null in a binding built by bind.
     */
    public final ChatPublisherView chatPublisher;

    /**
     * Receives bind's local emptyTextView, not bind's local emptyText, which goes to textEmpty.
     */
    public final TextView emptyText;

    /**
     * Typed as the platform ImageView, so any ImageView subclass under R.id.changeStatusIndicator
     * is accepted.
     */
    public final ImageView changeStatusIndicator;

    public final TextView changeStatusText;

    /**
     * statusActionRenew and statusActionBuy are held as plain View, so bind casts neither to a
     * narrower class.
     */
    public final View statusActionRenew;

    public final View statusActionBuy;

    public final View notificationsButton;

    public final ImageView notificationsIcon;

    public final View headerAction;

    /**
     * Declared as a FloatingActionButton, so the view under R.id.bottomContainer must be one, or
     * the assignment in bind throws ClassCastException.
     */
    public final FloatingActionButton bottomContainer;

    public final LinearLayout statusContainer;

    /**
     * Platform TextView found through R.id.unreadCount, independent of the other text fields.
     */
    public final TextView unreadCount;

    /**
     * Found through R.id.messageList in a separate lookup from recyclerMessages.
     */
    public final RecyclerView messageList;

    public final View statusAdd;

    public final ImageView backgroundIcon;

    public final TextView status;

    /**
     * pausedStatusInfo and containerNotifications are held as plain View with no narrowing cast.
     */
    public final View pausedStatusInfo;

    public final View containerNotifications;

    /**
     * The last lookup bind makes. When it succeeds, every required view has been found.
     */
    public final RecyclerView recyclerMentions;

    /** The audio player bar: the included header, which holds the play, pause and close buttons. */
    public final ChatHeaderBinding audioPlayerBar;

    /**
     * Only bind calls this, passing views in the exact positional order of the parameters. Many
     * parameters share a type, so swapping two arguments would still compile and quietly bind the
     * wrong views to fields.
     */
    private ChatFragmentBinding(@NonNull RelativeLayout rootView,
                                ChatHeaderBinding includeHeader,
                                @NonNull com.airbnb.lottie.LottieAnimationView lavLoading,
                                @NonNull AppCompatImageView imageBackground,
                                @NonNull RelativeLayout containerBefore,
                                @NonNull AppCompatImageView imageStatus,
                                @NonNull AppCompatTextView textStatus,
                                @NonNull OmegaCenterIconButton helpButton,
                                @NonNull ChatPublisherView publisherView,
                                @NonNull AppCompatTextView textEmpty,
                                @NonNull LinearLayout firstRow,
                                @NonNull LinearLayout secondRow,
                                @NonNull BannerView bannerView,
                                @NonNull RelativeLayout containerPublisher,
                                @NonNull FloatingActionButton fabMain,
                                @NonNull LinearLayout layoutBottom,
                                @NonNull View divider,
                                @NonNull AppCompatImageButton buttonAction,
                                @NonNull AppCompatImageView imageAction,
                                @NonNull AppCompatTextView textTitle,
                                @NonNull AppCompatTextView textSubtitle,
                                @NonNull LinearLayout layoutInfo,
                                @NonNull AppCompatTextView textInfo,
                                @NonNull AppCompatImageView imageArrow,
                                @NonNull RecyclerView recyclerMessages,
                                @NonNull RecyclerView recyclerReply,
                                @NonNull AppCompatTextView firstMonth,
                                @NonNull AppCompatTextView secondMonth,
                                @NonNull AppCompatTextView firstMonthPrice,
                                @NonNull AppCompatTextView secondMonthPrice,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull SwipeRefreshLayout swipeRefresh,
                                @NonNull Toolbar toolbar,
                                @NonNull AppCompatTextView toolbarTitle,
                                @NonNull ChatPublisherView chatPublisher,
                                @NonNull TextView emptyText,
                                @NonNull ImageView changeStatusIndicator,
                                @NonNull TextView changeStatusText,
                                @NonNull View statusActionRenew,
                                @NonNull View statusActionBuy,
                                @NonNull View notificationsButton,
                                @NonNull ImageView notificationsIcon,
                                @NonNull View headerAction,
                                @NonNull FloatingActionButton bottomContainer,
                                @NonNull LinearLayout statusContainer,
                                @NonNull TextView unreadCount,
                                @NonNull RecyclerView messageList,
                                @NonNull View statusAdd,
                                @NonNull ImageView backgroundIcon,
                                @NonNull TextView status,
                                @NonNull View pausedStatusInfo,
                                @NonNull View containerNotifications,
                                @NonNull RecyclerView recyclerMentions) {
        // Kept private and returned unchanged by getRoot.
        this.rootView = rootView;
        // May be read alongside audioPlayerBar, which is set from this same argument at the end.
        this.includeHeader = includeHeader;
        this.lavLoading = lavLoading;
        this.imageBackground = imageBackground;
        this.containerBefore = containerBefore;
        this.imageStatus = imageStatus;
        this.textStatus = textStatus;
        this.helpButton = helpButton;
        // publisherView and chatPublisher come from two different parameters, so they hold
        // whatever views bind found under two different ids.
        this.publisherView = publisherView;
        // Takes the textEmpty argument, which bind fills from its local named emptyText.
        this.textEmpty = textEmpty;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.bannerView = bannerView;
        // Takes the argument bind named content.
        this.containerPublisher = containerPublisher;
        this.fabMain = fabMain;
        this.layoutBottom = layoutBottom;
        this.divider = divider;
        this.buttonAction = buttonAction;
        this.imageAction = imageAction;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.layoutInfo = layoutInfo;
        this.textInfo = textInfo;
        this.imageArrow = imageArrow;
        this.recyclerMessages = recyclerMessages;
        this.recyclerReply = recyclerReply;
        this.firstMonth = firstMonth;
        this.secondMonth = secondMonth;
        this.firstMonthPrice = firstMonthPrice;
        this.secondMonthPrice = secondMonthPrice;
        this.contentLayout = contentLayout;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        // chatPublisher takes the view bind found through R.id.chatPublisher, not the one in
        // publisherView.
        this.chatPublisher = chatPublisher;
        // The emptyText parameter here carries bind's emptyTextView, the R.id.emptyText lookup.
        this.emptyText = emptyText;
        this.changeStatusIndicator = changeStatusIndicator;
        this.changeStatusText = changeStatusText;
        this.statusActionRenew = statusActionRenew;
        this.statusActionBuy = statusActionBuy;
        this.notificationsButton = notificationsButton;
        this.notificationsIcon = notificationsIcon;
        this.headerAction = headerAction;
        // Stored with the FloatingActionButton type bind already checked by assignment.
        this.bottomContainer = bottomContainer;
        this.statusContainer = statusContainer;
        this.unreadCount = unreadCount;
        this.messageList = messageList;
        this.statusAdd = statusAdd;
        this.backgroundIcon = backgroundIcon;
        this.status = status;
        this.pausedStatusInfo = pausedStatusInfo;
        this.containerNotifications = containerNotifications;
        this.recyclerMentions = recyclerMentions;
        // Both audioPlayerBar and includeHeader name one header binding object, so reading through
        // either gives the same views.
        this.audioPlayerBar = includeHeader;
    }

    /**
     * Gets the root view of the layout.
     *
     * @return The root layout view
     */
    @Override
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind cast from its argument, so callers get the root
        // without a cast of their own.
        return rootView;
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @param inflater LayoutInflater used to inflate the layout
     * @param parent Parent view group
     * @param attachToParent Whether to attach the inflated layout to the parent
     * @return A new ChatFragmentBinding instance
     */
    public static ChatFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the inflater returns the layout's own root rather
        // than parent. parent is still passed so the root's layout parameters are resolved against
        // it.
        View root = inflater.inflate(2131558536, parent, false);
        // Attaching by hand afterwards keeps the returned root as the view handed to bind. parent
        // must be non-null when attachToParent is true, or addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            // The root is added as the last child of parent, using the layout parameters the
            // inflater built from parent.
            parent.addView(root);
        }
        // Binding runs whether or not the root was attached, and bind searches only under root, so
        // attaching does not change what it finds.
        return bind(root);
    }

    /**
     * Binds views from the inflated layout to the binding class.
     *
     * @param rootView The root view of the inflated layout
     * @return A new ChatFragmentBinding instance with all views bound
     * @throws NullPointerException If any required view is missing
     */
    public static ChatFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it is the id of the first missing
        // view, and the exception message names it through getResources().getResourceName.
        int id;

        // Any missing view leaves this block and reports its id below
        missingId: {
            // Bind header component
            id = 2131361935;
            // findChildViewById returns null when no view under rootView has this id. The header
            // is checked before ChatHeaderBinding.bind runs, so a missing include is reported by
            // this id.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            // A null here breaks out at once, so ChatHeaderBinding.bind never receives null.
            if (headerView == null) {
                break missingId;
            }

            // Any failure inside ChatHeaderBinding.bind surfaces from this call, before any of the
            // lookups below run.
            ChatHeaderBinding header = ChatHeaderBinding.bind(headerView);

            // Bind animation view
            id = 2131361940;
            com.airbnb.lottie.LottieAnimationView loading =
                    (com.airbnb.lottie.LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first null. If both this view and the help button were absent,
            // only this id would be reported, because it is checked first.
            if (loading == null) {
                break missingId;
            }

            id = 2131361953;
            // Explicit cast of the found view, so a view of the wrong class fails here with
            // ClassCastException rather than through the missing-id path.
            AppCompatImageView background = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = 2131362033;
            // Null-checked here, which is why the containerBefore field holds a view in every
            // binding from bind.
            RelativeLayout before = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (before == null) {
                break missingId;
            }

            id = 2131362083;
            AppCompatImageView statusImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = 2131362084;
            AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131362099;
            // OmegaCenterIconButton is a custom view class, so the layout must use that exact
            // class or a subclass for this cast.
            OmegaCenterIconButton help = (OmegaCenterIconButton) ViewBindings.findChildViewById(rootView, id);
            if (help == null) {
                break missingId;
            }

            // Bind publisher view
            id = 2131362103;
            // Stored as publisherView, separate from the R.id.chatPublisher lookup further down.
            ChatPublisherView publisher = (ChatPublisherView) ViewBindings.findChildViewById(rootView, id);
            if (publisher == null) {
                break missingId;
            }

            id = 2131362094;
            // This local is named emptyText but is passed to the textEmpty parameter. The field
            // named emptyText is filled from emptyTextView below.
            AppCompatTextView emptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = 2131362168;
            LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = 2131362167;
            // secondRow's id is the smaller of the two row ids, but lookups follow statement
            // order, not id order, so when both rows are missing firstRow is the one reported.
            LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView,
                    id);
            if (secondRow == null) {
                break missingId;
            }

            // Bind banner view
            id = 2131362170;
            BannerView banner = (BannerView) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = 2131362453;
            // Passed to containerPublisher, not contentLayout.
            RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Bind floating action button
            id = 2131362507;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = 2131362869;
            LinearLayout bottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = 2131362874;
            // No cast is needed, since the local is a plain View.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131362875;
            AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362876;
            AppCompatImageView actionImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (actionImage == null) {
                break missingId;
            }

            id = 2131362877;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131362878;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = 2131362880;
            LinearLayout info = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = 2131362937;
            AppCompatTextView infoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = 2131363049;
            AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = 2131363060;
            // Becomes recyclerMessages, distinct from the messageList lookup below.
            RecyclerView messages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (messages == null) {
                break missingId;
            }

            id = 2131363061;
            RecyclerView reply = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (reply == null) {
                break missingId;
            }

            id = 2131363239;
            AppCompatTextView firstMonth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstMonth == null) {
                break missingId;
            }

            id = 2131363242;
            AppCompatTextView secondMonth = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    id);
            if (secondMonth == null) {
                break missingId;
            }

            id = 2131363243;
            AppCompatTextView firstMonthPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            // The brace-less if behaves the same as the braced checks around it.
            if (firstMonthPrice == null) break missingId;

            id = 2131363244;
            AppCompatTextView secondMonthPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondMonthPrice == null) {
                break missingId;
            }

            id = 2131363247;
            // Passed as contentLayout. It is a ConstraintLayout, unlike the RelativeLayout local
            // named content above.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363284;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = 2131363418;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363467;
            AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // From here on, ids come from R.id constants, and the generic return of
            // findChildViewById infers the target type. The cast is implicit but still checked at
            // runtime on assignment.
            id = R.id.chatPublisher;
            // A view under this id that is not a ChatPublisherView throws ClassCastException on
            // this assignment.
            ChatPublisherView chatPublisher = ViewBindings.findChildViewById(rootView, id);
            if (chatPublisher == null) {
                break missingId;
            }

            id = R.id.emptyText;
            // Named emptyTextView to avoid clashing with the local emptyText above. It becomes the
            // emptyText field.
            TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }

            id = R.id.changeStatusIndicator;
            ImageView changeStatusIndicator = ViewBindings.findChildViewById(rootView, id);
            if (changeStatusIndicator == null) {
                break missingId;
            }

            id = R.id.changeStatusText;
            TextView changeStatusText = ViewBindings.findChildViewById(rootView, id);
            if (changeStatusText == null) {
                break missingId;
            }

            id = R.id.statusActionRenew;
            View statusActionRenew = ViewBindings.findChildViewById(rootView, id);
            if (statusActionRenew == null) {
                break missingId;
            }

            id = R.id.statusActionBuy;
            View statusActionBuy = ViewBindings.findChildViewById(rootView, id);
            if (statusActionBuy == null) {
                break missingId;
            }

            id = R.id.notificationsButton;
            View notificationsButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationsButton == null) {
                break missingId;
            }

            id = R.id.notificationsIcon;
            ImageView notificationsIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationsIcon == null) {
                break missingId;
            }

            id = R.id.headerAction;
            View headerAction = ViewBindings.findChildViewById(rootView, id);
            if (headerAction == null) {
                break missingId;
            }

            id = R.id.bottomContainer;
            // Assigned to a FloatingActionButton local, so the view under R.id.bottomContainer
            // must be one.
            FloatingActionButton bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.statusContainer;
            LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
            if (statusContainer == null) {
                break missingId;
            }

            id = R.id.unreadCount;
            TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
            if (unreadCount == null) {
                break missingId;
            }

            id = R.id.messageList;
            // Found separately from messages, the numeric-id RecyclerView lookup.
            RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }

            id = R.id.statusAdd;
            View statusAdd = ViewBindings.findChildViewById(rootView, id);
            if (statusAdd == null) {
                break missingId;
            }

            id = R.id.backgroundIcon;
            ImageView backgroundIcon = ViewBindings.findChildViewById(rootView, id);
            if (backgroundIcon == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.pausedStatusInfo;
            View pausedStatusInfo = ViewBindings.findChildViewById(rootView, id);
            if (pausedStatusInfo == null) {
                break missingId;
            }

            id = R.id.containerNotifications;
            View containerNotifications = ViewBindings.findChildViewById(rootView, id);
            if (containerNotifications == null) {
                break missingId;
            }

            id = R.id.recyclerMentions;
            // Last required view. Passing this check leads straight to constructing the binding.
            RecyclerView recyclerMentions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMentions == null) {
                break missingId;
            }

            // Create and return binding instance
            return new ChatFragmentBinding(
                    (RelativeLayout) rootView,
                    header,
                    loading,
                    background,
                    before,
                    statusImage,
                    statusText,
                    help,
                    publisher,
                    emptyText,
                    firstRow,
                    secondRow,
                    banner,
                    content,
                    fab,
                    bottom,
                    divider,
                    actionButton,
                    actionImage,
                    title,
                    subtitle,
                    info,
                    infoText,
                    arrow,
                    messages,
                    reply,
                    firstMonth,
                    secondMonth,
                    firstMonthPrice,
                    secondMonthPrice,
                    contentLayout,
                    swipeRefresh,
                    toolbar,
                    toolbarTitle,
                    chatPublisher,
                    emptyTextView,
                    changeStatusIndicator,
                    changeStatusText,
                    statusActionRenew,
                    statusActionBuy,
                    notificationsButton,
                    notificationsIcon,
                    headerAction,
                    bottomContainer,
                    statusContainer,
                    unreadCount,
                    messageList,
                    statusAdd,
                    backgroundIcon,
                    status,
                    pausedStatusInfo,
                    containerNotifications,
                    recyclerMentions
            );
        }

        // Handle missing view ID error
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
