/*
 * Binds the chat screen layout. inflate inflates R.layout.chat_layout and passes its root to bind,
 * which resolves each required child by ID with ViewBindings.findChildViewById and hands them all
 * to the private constructor. The header child is not stored as a view; it is wrapped in its own
 * ChatHeaderBinding. One local id holds the ID being tried, and every null lookup leaves a
 * labelled block and reaches a single throw that names it. The root must be a RelativeLayout, and
 * many fields share a type, so the long positional argument lists must stay in matching order.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnonia.R;
import com.calnonia.view.ChatPublisherView;
import com.calnonia.view.OmegaCenterIconButton;
import com.calnonia.view.banner.BannerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import android.widget.ImageView;

/**
 * Holds final references to the chat views; the constructor is private, so instances come only
 * from bind, either directly or through inflate, and nothing reassigns a field afterwards.
 */
public final class ChatLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; getRoot returns it with that type instead
     * of the plain View that ViewBinding declares.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.bottomPanel right after priceText. It is one of six LinearLayout fields,
     * which the constructor can tell apart only by argument position.
     */
    @NonNull
    public final LinearLayout bottomPanel;

    /**
     * A different view from contentCardBanner, even though both are BannerView: they come from
     * separate IDs, and a view carries a single ID.
     */
    @NonNull
    public final BannerView bannerView;

    /**
     * Cast to AppCompatButton in bind and looked up between captionText and constraintContent.
     */
    @NonNull
    public final AppCompatButton confirmButton;

    /**
     * Shares the OmegaCenterIconButton type with closeButton but comes from its own ID, which bind
     * reaches much later, after emptyStateLayout.
     */
    @NonNull
    public final OmegaCenterIconButton actionButton;

    /**
     * Looked up straight after headingText, and the two sit next to each other in the constructor,
     * so exchanging them there compiles and crosses the views.
     */
    @NonNull
    public final AppCompatTextView bodyText;

    /**
     * A LinearLayout checked after floatingButton and before dividerView.
     */
    @NonNull
    public final LinearLayout footerPanel;

    /**
     * One of four AppCompatImageView fields, with iconImage, avatarImage and refreshImage. Only
     * their IDs in bind and their argument positions in the constructor keep them apart.
     */
    @NonNull
    public final AppCompatImageView backIcon;

    /**
     * One of four RelativeLayout fields besides the root. It is the third ID bind tries, after
     * headerLayout and animationView.
     */
    @NonNull
    public final RelativeLayout loadingContainer;

    /**
     * Checked right after loadingContainer; it is the fifth constructor argument, far from
     * actionButton's slot, although both take OmegaCenterIconButton.
     */
    @NonNull
    public final OmegaCenterIconButton closeButton;

    /**
     * Looked up just before titleText and passed in the same relative position to the constructor.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * One of eleven AppCompatTextView fields; bind resolves titleText and then subtitleText back
     * to back.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Looked up after subLabelText and before counterPanel, and passed to the constructor in that
     * same order.
     */
    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView subLabelText;

    /**
     * The LinearLayout found after countText; it is the last lookup before hintText and
     * footnoteText close the nested chain.
     */
    @NonNull
    public final LinearLayout counterPanel;

    /**
     * leftPanel and rightPanel are consecutive LinearLayout lookups and consecutive constructor
     * parameters, so a swapped pair compiles without complaint.
     */
    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    /**
     * Looked up after bannerView; its absence stops bind before bottomPanel is searched.
     */
    @NonNull
    public final AppCompatTextView priceText;

    /**
     * A RelativeLayout checked after overlayLayout and before actionButton.
     */
    @NonNull
    public final RelativeLayout emptyStateLayout;

    /**
     * Resolved after composeView; confirmButton follows it.
     */
    @NonNull
    public final AppCompatTextView captionText;

    /**
     * Both this field and swipeRefresh are SwipeRefreshLayout, but they are found under separate
     * IDs, so they are two distinct views.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * A RecyclerView; secondaryList is checked right after it and is a separate view because it
     * has its own ID.
     */
    @NonNull
    public final RecyclerView primaryList;

    /**
     * The only AppCompatImageButton field; it is checked after dividerView.
     */
    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final RecyclerView secondaryList;

    /**
     * Typed as plain View because bind applies no cast to this lookup, so any view class under the
     * ID is accepted.
     */
    @NonNull
    public final View dividerView;

    /**
     * A LinearLayout found after bodyText and before avatarImage.
     */
    @NonNull
    public final LinearLayout listLayout;

    /**
     * A RelativeLayout found after subtitleText and before publisherChatView.
     */
    @NonNull
    public final RelativeLayout contentContainer;

    /**
     * A RelativeLayout resolved right after bottomPanel.
     */
    @NonNull
    public final RelativeLayout overlayLayout;

    /**
     * Looked up after listLayout and before the two RecyclerView lookups.
     */
    @NonNull
    public final AppCompatImageView avatarImage;

    /**
     * A ComposeView distinct from shimmer, since each is found under its own ID.
     */
    @NonNull
    public final ComposeView composeView;

    /**
     * Resolved after publisherChatView and before the left and right panels.
     */
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * The second ID bind tries. It is a separate LottieAnimationView from audioRecordingAnimation,
     * which bind finds near the end under another ID.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * A ConstraintLayout child located by ID inside the RelativeLayout root; it is never the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout constraintContent;

    /**
     * Not a view but a nested binding, built from the view under R.id.headerLayout. The header
     * view itself gets no field of its own here.
     */
    @NonNull
    public final ChatHeaderBinding headerBinding;

    /**
     * Found after counterPanel and before footnoteText.
     */
    @NonNull
    public final AppCompatTextView hintText;

    /**
     * Resolved after constraintContent and before refreshLayout.
     */
    @NonNull
    public final AppCompatImageView refreshImage;

    /**
     * A ChatPublisherView found early in the chain; chatPublisher has the same type but its own
     * ID, so the two are different views.
     */
    @NonNull
    public final ChatPublisherView publisherChatView;

    /**
     * Cast to FloatingActionButton and looked up after actionButton.
     */
    @NonNull
    public final FloatingActionButton floatingButton;

    /**
     * Resolved after backIcon; bodyText follows immediately.
     */
    @NonNull
    public final AppCompatTextView headingText;

    /**
     * The last of the nested lookups; every ID after it is checked with an early break instead.
     */
    @NonNull
    public final AppCompatTextView footnoteText;

    /**
     * Declared as plain View and cast only to View in bind, so any view class under its ID is
     * accepted. The same holds for containerFollow, containerNotifications, discountBadge, follow,
     * recyclerMentions, statusContainer and the three translation views other than
     * translationText.
     */
    @NonNull
    public final View becomePremium;

    /**
     * Shares the ChatPublisherView type with publisherChatView; it is the first lookup after the
     * switch to early breaks.
     */
    @NonNull
    public final ChatPublisherView chatPublisher;

    /**
     * Checked after chatPublisher. follow comes from a different ID later, after discountBadge.
     */
    @NonNull
    public final View containerFollow;

    /**
     * Resolved right after containerFollow and before contentCardBanner.
     */
    @NonNull
    public final View containerNotifications;

    /**
     * A BannerView looked up under its own ID after containerNotifications.
     */
    @NonNull
    public final BannerView contentCardBanner;

    /**
     * A plain View found after contentCardBanner and before follow.
     */
    @NonNull
    public final View discountBadge;

    /**
     * A plain View resolved between discountBadge and recyclerMentions.
     */
    @NonNull
    public final View follow;

    /**
     * Typed View rather than RecyclerView, and bind casts only to View, so using RecyclerView
     * methods needs a cast at the use site if the view is one.
     */
    @NonNull
    public final View recyclerMentions;

    /**
     * A ComposeView found after recyclerMentions; it is a separate view from composeView.
     */
    @NonNull
    public final ComposeView shimmer;

    /**
     * Typed android.widget.TextView rather than AppCompatTextView, so any TextView subclass under
     * the ID passes the cast. The same holds for statusAction, translationText and unreadCount.
     */
    @NonNull
    public final TextView status;

    /**
     * Found straight after status and before statusContainer.
     */
    @NonNull
    public final TextView statusAction;

    /**
     * A plain View resolved between statusAction and statusIcon.
     */
    @NonNull
    public final View statusContainer;

    /**
     * Cast to ImageView, so an AppCompatImageView placed under this ID is also accepted;
     * recordAudioImg is typed the same way.
     */
    @NonNull
    public final ImageView statusIcon;

    /**
     * Found after statusIcon; it is distinct from refreshLayout, which is looked up much earlier
     * under another ID.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The first of three translation lookups that are typed as plain View, checked in the order
     * activate, container, show-original.
     */
    @NonNull
    public final View translationActivateTranslationCta;

    @NonNull
    public final View translationContainer;

    @NonNull
    public final View translationShowOriginalCta;

    /**
     * A TextView checked after translationShowOriginalCta and before unreadCount.
     */
    @NonNull
    public final TextView translationText;

    /**
     * The second-to-last TextView-typed lookup, just before the audio views.
     */
    @NonNull
    public final TextView unreadCount;

    /**
     * Found after unreadCount; it is a different LottieAnimationView from animationView.
     */
    @NonNull
    public final LottieAnimationView audioRecordingAnimation;

    /**
     * The last ID bind checks, so its absence is reported only once every other child has been
     * found.
     */
    @NonNull
    public final ImageView recordAudioImg;

    /**
     * Parameters follow bind's lookup order, not the field declaration order. They are positional
     * and many neighbours share a type, so a swapped pair compiles but binds the wrong view; bind
     * is the only caller.
     */
    private ChatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ChatHeaderBinding headerBinding,
            @NonNull LottieAnimationView animationView, @NonNull RelativeLayout loadingContainer, @NonNull OmegaCenterIconButton closeButton,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull RelativeLayout contentContainer, @NonNull ChatPublisherView publisherChatView, @NonNull AppCompatTextView labelText,
            @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel, @NonNull BannerView bannerView, @NonNull AppCompatTextView priceText,
            @NonNull LinearLayout bottomPanel, @NonNull RelativeLayout overlayLayout, @NonNull RelativeLayout emptyStateLayout,
            @NonNull OmegaCenterIconButton actionButton, @NonNull FloatingActionButton floatingButton, @NonNull LinearLayout footerPanel,
            @NonNull View dividerView, @NonNull AppCompatImageButton menuButton, @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatTextView headingText, @NonNull AppCompatTextView bodyText, @NonNull LinearLayout listLayout,
            @NonNull AppCompatImageView avatarImage, @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
            @NonNull ComposeView composeView, @NonNull AppCompatTextView captionText, @NonNull AppCompatButton confirmButton,
            @NonNull ConstraintLayout constraintContent, @NonNull AppCompatImageView refreshImage, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull AppCompatTextView subLabelText, @NonNull AppCompatTextView countText, @NonNull LinearLayout counterPanel,
            @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView footnoteText, @NonNull View becomePremium, @NonNull ChatPublisherView chatPublisher, @NonNull View containerFollow, @NonNull View containerNotifications, @NonNull BannerView contentCardBanner, @NonNull View discountBadge, @NonNull View follow, @NonNull View recyclerMentions, @NonNull ComposeView shimmer, @NonNull TextView status, @NonNull TextView statusAction, @NonNull View statusContainer, @NonNull ImageView statusIcon, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull View translationActivateTranslationCta, @NonNull View translationContainer, @NonNull View translationShowOriginalCta, @NonNull TextView translationText, @NonNull TextView unreadCount,
            @NonNull LottieAnimationView audioRecordingAnimation, @NonNull ImageView recordAudioImg) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.animationView = animationView;
        this.loadingContainer = loadingContainer;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentContainer = contentContainer;
        this.publisherChatView = publisherChatView;
        this.labelText = labelText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bannerView = bannerView;
        this.priceText = priceText;
        this.bottomPanel = bottomPanel;
        this.overlayLayout = overlayLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.actionButton = actionButton;
        this.floatingButton = floatingButton;
        this.footerPanel = footerPanel;
        this.dividerView = dividerView;
        this.menuButton = menuButton;
        this.backIcon = backIcon;
        this.headingText = headingText;
        this.bodyText = bodyText;
        this.listLayout = listLayout;
        this.avatarImage = avatarImage;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.composeView = composeView;
        this.captionText = captionText;
        this.confirmButton = confirmButton;
        this.constraintContent = constraintContent;
        this.refreshImage = refreshImage;
        this.refreshLayout = refreshLayout;
        this.subLabelText = subLabelText;
        this.countText = countText;
        this.counterPanel = counterPanel;
        this.hintText = hintText;
        this.footnoteText = footnoteText;
        this.becomePremium = becomePremium;
        this.chatPublisher = chatPublisher;
        this.containerFollow = containerFollow;
        this.containerNotifications = containerNotifications;
        this.contentCardBanner = contentCardBanner;
        this.discountBadge = discountBadge;
        this.follow = follow;
        this.recyclerMentions = recyclerMentions;
        this.shimmer = shimmer;
        this.status = status;
        this.statusAction = statusAction;
        this.statusContainer = statusContainer;
        this.statusIcon = statusIcon;
        this.swipeRefresh = swipeRefresh;
        this.translationActivateTranslationCta = translationActivateTranslationCta;
        this.translationContainer = translationContainer;
        this.translationShowOriginalCta = translationShowOriginalCta;
        this.translationText = translationText;
        this.unreadCount = unreadCount;
        this.audioRecordingAnimation = audioRecordingAnimation;
        this.recordAudioImg = recordAudioImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates R.layout.chat_layout and binds it. parent is used only for layout parameters during
     * inflation; when attachToParent is true, parent must be non-null because addView is then
     * called on it.
     */
    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout's own root; with
        // true, LayoutInflater would return parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.chat_layout, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, the view is already in
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required child of rootView in the fixed order below and builds the binding.
     * It throws NullPointerException naming the first ID, in this order, for which ViewBindings.findChildViewById returned
     * null. Later IDs are not checked once one is missing, so restoring one view can reveal the
     * next missing one. A view found under an ID but of a different class throws
     * ClassCastException instead.
     */
    @NonNull
    public static ChatLayoutBinding bind(@NonNull View rootView) {
        // Declared without a value. The first statement of the labelled block assigns it, so the
        // throw after the block can read it on every path that gets there.
        int id;
        // Every null lookup leaves this block with break, the only route to the throw; a full set
        // of views returns from inside the block instead.
        missingId: {
            // headerLayout is looked up as a plain View, because only the nested binding built
            // from it is stored.
            id = R.id.headerLayout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                // Runs before the next ID is tried, so anything ChatHeaderBinding.bind throws
                // propagates out of this method unchanged and no later child is looked up.
                ChatHeaderBinding headerBinding = ChatHeaderBinding.bind(headerLayout);
                id = R.id.animationView;
                // Casting a null result is allowed in Java, so a missing view passes the cast and
                // reaches the null check below instead of throwing ClassCastException.
                LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (animationView != null) {
                    id = R.id.loadingContainer;
                    RelativeLayout loadingContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (loadingContainer != null) {
                        id = R.id.closeButton;
                        OmegaCenterIconButton closeButton = (OmegaCenterIconButton) ViewBindings.findChildViewById(rootView, id);
                        if (closeButton != null) {
                            id = R.id.iconImage;
                            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconImage != null) {
                                id = R.id.titleText;
                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = R.id.subtitleText;
                                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleText != null) {
                                        id = R.id.contentContainer;
                                        RelativeLayout contentContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (contentContainer != null) {
                                            id = R.id.publisherChatView;
                                            ChatPublisherView publisherChatView = (ChatPublisherView) ViewBindings.findChildViewById(rootView, id);
                                            if (publisherChatView != null) {
                                                id = R.id.labelText;
                                                AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (labelText != null) {
                                                    id = R.id.leftPanel;
                                                    LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (leftPanel != null) {
                                                        id = R.id.rightPanel;
                                                        LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (rightPanel != null) {
                                                            id = R.id.bannerView;
                                                            BannerView bannerView = (BannerView) ViewBindings.findChildViewById(rootView, id);
                                                            if (bannerView != null) {
                                                                id = R.id.priceText;
                                                                AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (priceText != null) {
                                                                    id = R.id.bottomPanel;
                                                                    LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (bottomPanel != null) {
                                                                        id = R.id.overlayLayout;
                                                                        RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (overlayLayout != null) {
                                                                            id = R.id.emptyStateLayout;
                                                                            RelativeLayout emptyStateLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (emptyStateLayout != null) {
                                                                                id = R.id.actionButton;
                                                                                OmegaCenterIconButton actionButton = (OmegaCenterIconButton) ViewBindings.findChildViewById(rootView, id);
                                                                                if (actionButton != null) {
                                                                                    id = R.id.floatingButton;
                                                                                    FloatingActionButton floatingButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (floatingButton != null) {
                                                                                        id = R.id.footerPanel;
                                                                                        LinearLayout footerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (footerPanel != null) {
                                                                                            id = R.id.dividerView;
                                                                                            // No cast is applied, so the dividerView check
                                                                                            // reduces to null versus non-null.
                                                                                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (dividerView != null) {
                                                                                                id = R.id.menuButton;
                                                                                                AppCompatImageButton menuButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (menuButton != null) {
                                                                                                    id = R.id.backIcon;
                                                                                                    AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (backIcon != null) {
                                                                                                        id = R.id.headingText;
                                                                                                        AppCompatTextView headingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (headingText != null) {
                                                                                                            id = R.id.bodyText;
                                                                                                            AppCompatTextView bodyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (bodyText != null) {
                                                                                                                id = R.id.listLayout;
                                                                                                                LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (listLayout != null) {
                                                                                                                    id = R.id.avatarImage;
                                                                                                                    AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (avatarImage != null) {
                                                                                                                        id = R.id.primaryList;
                                                                                                                        RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (primaryList != null) {
                                                                                                                            id = R.id.secondaryList;
                                                                                                                            RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (secondaryList != null) {
                                                                                                                                id = R.id.composeView;
                                                                                                                                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (composeView != null) {
                                                                                                                                    id = R.id.captionText;
                                                                                                                                    AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (captionText != null) {
                                                                                                                                        id = R.id.confirmButton;
                                                                                                                                        AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (confirmButton != null) {
                                                                                                                                            id = R.id.constraintContent;
                                                                                                                                            // Searched among the root's descendants like every
                                                                                                                                            // other ID; its ConstraintLayout type says nothing
                                                                                                                                            // about the root, which is cast to RelativeLayout
                                                                                                                                            // only at the return.
                                                                                                                                            ConstraintLayout constraintContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (constraintContent != null) {
                                                                                                                                                id = R.id.refreshImage;
                                                                                                                                                AppCompatImageView refreshImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (refreshImage != null) {
                                                                                                                                                    id = R.id.refreshLayout;
                                                                                                                                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (refreshLayout != null) {
                                                                                                                                                        id = R.id.subLabelText;
                                                                                                                                                        AppCompatTextView subLabelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (subLabelText != null) {
                                                                                                                                                            id = R.id.countText;
                                                                                                                                                            AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (countText != null) {
                                                                                                                                                                id = R.id.counterPanel;
                                                                                                                                                                LinearLayout counterPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (counterPanel != null) {
                                                                                                                                                                    id = R.id.hintText;
                                                                                                                                                                    AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (hintText != null) {
                                                                                                                                                                        id = R.id.footnoteText;
                                                                                                                                                                        AppCompatTextView footnoteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (footnoteText != null) {
                                                                                                                                                                            // From here on, each ID uses an early-break guard
                                                                                                                                                                            // instead of nesting. id is still set before each
                                                                                                                                                                            // lookup, so the throw names these IDs the same way
                                                                                                                                                                            // as the nested ones.
                                                                                                                                                                            id = R.id.becomePremium;
                                                                                                                                                                            // A cast to View cannot fail for a found view, so
                                                                                                                                                                            // for this ID only presence matters.
                                                                                                                                                                            View becomePremium = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (becomePremium == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.chatPublisher;
                                                                                                                                                                            ChatPublisherView chatPublisher = (ChatPublisherView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (chatPublisher == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.containerFollow;
                                                                                                                                                                            View containerFollow = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (containerFollow == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.containerNotifications;
                                                                                                                                                                            View containerNotifications = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (containerNotifications == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.contentCardBanner;
                                                                                                                                                                            BannerView contentCardBanner = (BannerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (contentCardBanner == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.discountBadge;
                                                                                                                                                                            View discountBadge = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (discountBadge == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.follow;
                                                                                                                                                                            View follow = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (follow == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.recyclerMentions;
                                                                                                                                                                            View recyclerMentions = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (recyclerMentions == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.shimmer;
                                                                                                                                                                            // A ComposeView lookup under R.id.shimmer, separate
                                                                                                                                                                            // from the earlier composeView.
                                                                                                                                                                            ComposeView shimmer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (shimmer == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.status;
                                                                                                                                                                            TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (status == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.statusAction;
                                                                                                                                                                            TextView statusAction = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (statusAction == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.statusContainer;
                                                                                                                                                                            View statusContainer = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (statusContainer == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.statusIcon;
                                                                                                                                                                            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (statusIcon == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.swipeRefresh;
                                                                                                                                                                            // A second SwipeRefreshLayout lookup, under
                                                                                                                                                                            // R.id.swipeRefresh, independent of refreshLayout.
                                                                                                                                                                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (swipeRefresh == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.translationActivateTranslationCta;
                                                                                                                                                                            View translationActivateTranslationCta = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (translationActivateTranslationCta == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.translationContainer;
                                                                                                                                                                            View translationContainer = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (translationContainer == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.translationShowOriginalCta;
                                                                                                                                                                            View translationShowOriginalCta = (View) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (translationShowOriginalCta == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.translationText;
                                                                                                                                                                            TextView translationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (translationText == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.unreadCount;
                                                                                                                                                                            TextView unreadCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (unreadCount == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.audioRecordingAnimation;
                                                                                                                                                                            LottieAnimationView audioRecordingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (audioRecordingAnimation == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            id = R.id.recordAudioImg;
                                                                                                                                                                            ImageView recordAudioImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (recordAudioImg == null) {
                                                                                                                                                                                break missingId;
                                                                                                                                                                            }

                                                                                                                                                                            // Reached only when every lookup has returned
                                                                                                                                                                            // non-null. The root cast happens here, last, and
                                                                                                                                                                            // the arguments must line up with the constructor's
                                                                                                                                                                            // positional order.
                                                                                                                                                                            return new ChatLayoutBinding((RelativeLayout) rootView, headerBinding, animationView, loadingContainer, closeButton, iconImage, titleText, subtitleText, contentContainer, publisherChatView, labelText, leftPanel, rightPanel, bannerView, priceText, bottomPanel, overlayLayout, emptyStateLayout, actionButton, floatingButton, footerPanel, dividerView, menuButton, backIcon, headingText, bodyText, listLayout, avatarImage, primaryList, secondaryList, composeView, captionText, confirmButton, constraintContent, refreshImage, refreshLayout, subLabelText, countText, counterPanel, hintText, footnoteText, becomePremium, chatPublisher, containerFollow, containerNotifications, contentCardBanner, discountBadge, follow, recyclerMentions, shimmer, status, statusAction, statusContainer, statusIcon, swipeRefresh, translationActivateTranslationCta, translationContainer, translationShowOriginalCta, translationText, unreadCount, audioRecordingAnimation, recordAudioImg);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any nested check from headerLayout to footnoteText finds null; the flat
            // guards after footnoteText break out directly.
            break missingId;
        }
        // getResourceName yields the package:type/entry form, so a missing recordAudioImg produces
        // a message ending in :id/recordAudioImg.
        String missingId2 = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor inflate needs a throws clause for
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
