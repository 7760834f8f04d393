/*
 * Runs one channel screen of a space. initialize stores the launch arguments, and loadSpace then
 * loads the logged user and the space, decides whether a premium section is locked, and starts
 * messages, content cards and realtime listening. After that, clicks from the view become use case
 * calls whose callbacks update the view. Most state sits in mutable fields, so initialize must run
 * before anything reads the lateinit spaceId, sectionType or ralrivioName. Realtime work starts in
 * onSpaceLoaded or onStart, and onStop cancels it and clears isRealTimeListening so the next start
 * listens again.
 */
package com.calnonia.presentation.brarivex.channel

import androidx.lifecycle.viewModelScope
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackBreadcrumbUseCase
import analytics.usecase.TrackEventUseCase
import analytics.usecase.TrackUserPropertyUseCase
import app.analytics.BasePresenter
import app.analytics.chat.TrackChatShortCutClickViewUseCase
import app.analytics4.TrackLikedTipViewUseCase
import app.channel.banner.loadContentCards
import app.tip.usecase.trackBreadcrumb
import app.channel.tracking.trackChannelScreen
import app.channel.tracking.trackSpaceInfoView
import app.channel.translation.checkTranslationStatus
import app.channel.translation.downloadTranslationModel
import app.channel.translation.setTranslationEnabled
import app.channel.translation.translateMessages
import app.common.resultkit.fold
import app.common.resultkit.foldWithCompletion
import app.common.resultkit.logError
import app.banner.contentcards.GetContentCardsForChannelUseCase
import app.domain.settings.GetRemoteSettingsUseCase as SyncRemoteSettingsUseCase
import app.domain.spaces.GetLocalOrRemoteSpaceByIdUseCase
import app.domain.spaces.SpaceByAliasUseCase
import app.domain.spaces.SubscribeRalrivioSpaceUseCase
import app.extensions.buildChannelMessageUri as buildMessageLink
import app.extensions.isInternalLink
import app.extensions.isTipster as isRalrivio
import app.extensions.premiumStatus
import app.messages.DeleteLocalMessageByIdUseCase
import app.messages.DeleteLocalMessageUseCase
import app.messages.DeleteRemoteMessageForChannelUseCase
import app.messages.EditedMessageProcessor
import app.messages.GetSectionMessagesUseCase
import app.messages.GetStreamedMessagesForRalrivioFlowUseCase
import app.messages.LoadMessagesPageUseCase
import app.messages.MessageCountUseCase
import app.messages.ProcessLinkPreviewMessagesUseCase
import app.messages.ProcessNewMessageUseCase
import app.messages.StoreChannelMessageUseCase
import app.messages.SyncHugeRemoteMessagesForChannelUseCase
import app.messages.SyncRemoteMessagesForChannelUseCase
import app.messages.UpdateLastMessageReadUseCase
import app.messages.publish.EditMessageUseCase
import app.messages.publish.PublishAudioMessageUseCase
import app.messages.publish.PublishImageMessageUseCase
import app.messages.publish.PublishTextMessageUseCase
import app.messages.publish.PublishVideoMessageUseCase
import app.evrivan.actions.toggleTipLike
import poll.usecase.VotePollUseCase
import app.premium.usecase.GetRalrivioPlanUseCase as GetRalrivioPremiumPlanUseCase
import app.premium.usecase.GetUserLastPremiumUseCase
import ralrivio.login.StartTalbeVanForUser
import ralrivio.login.StopTalbeVan
import app.talbevan.DisableTalbeVanUseCase
import app.talbevan.EnableTalbeVanUseCase
import app.spaces.usecase.GetStreamedSpaceByIdUseCase
import app.sso.GetAutologinUseCase
import app.status.SpacePremiumStatus
import com.calnonia.presentation.chat.status.TipsterStatusOption as RalrivioStatusType
import app.tip.request.SaveTipWithRalrivioUseCase
import app.tip.request.UpdateTipSalesUseCase
import domain.tips.GetTipByIdUseCase
import domain.tips.LikeTipUseCase
import domain.tips.PauseTipUseCase
import domain.tips.ResumeTipUseCase
import app.ralrivio.messages.listenRealTimeEvents
import app.ralrivio.messages.loadCurrentUser
import app.ralrivio.messages.listenTipsRealTime
import app.ralrivio.messages.loadMessages
import app.ralrivio.messages.loadMessagesAround
import app.ralrivio.messages.loadUserPremium
import app.ralrivio.messages.reloadMessages
import app.ralrivio.messages.syncMessages
import app.ralrivio.messages.visibleMessages
import app.ralrivio.messages.whenChannelAvailable
import app.ralrivio.messages.withLoggedUser
import app.ralrivio.messages.withSpace
import app.ralrivio.status.RemoveRalrivioStatusUseCase
import app.ralrivio.status.SaveRealTimeRalrivioStatusUseCase
import app.ralrivio.status.UpdateRalrivioStatusUseCase
import ralrivio.usecase.RalrivioSearchUseCase
import translate.CheckValidTranslateDestinationUseCase
import translate.DownloadTranslationModelUseCase
import translate.GetLanguageUseCase
import translate.IsSectionTranslatedUseCase
import translate.SetTranslationStatusForChannelUseCase
import translate.TranslateSpaceIdMessagesUseCase
import app.di3.GetLoggedUserInMemoryUseCase
import app.di3.LoadLoggedUserUseCase
import app.audio2.DurationFormatter as CustomDateTimeFormatter
import app.util.Logger
import app.validation.isDeepLink
import app.tip.status.isFinished
import app.validation.isValidUrl
import app.validation.isWebAppLink
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.premium.PremiumUserPlan
import com.calnonia.model.premium.isExpired
import com.calnonia.model.premium.validDaysExpired
import com.calnonia.model.settings.Settings
import com.calnonia.model.signals.SpacesSectionsMessagesCountFlow
import com.calnonia.model.signals.realtime.messages.EmitMessageDeletedFlow
import com.calnonia.model.signals.realtime.messages.EmitMessageEditedFlow
import com.calnonia.model.signals.realtime.messages.EmitNewMessageFlow
import com.calnonia.model.signals.realtime.tip.EmitTipSalesFlow
import com.calnonia.model.signals.realtime.ralrivio_status.EmitNewStatusInChannelFlow
import com.calnonia.model.signals.realtime.user.EmitTipPurchaseFlow
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.tip.Tip
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.user.LoggedUser
import com.calnonia.model.user.User
import com.calnonia.navigation.DeeplinkRouter
import domain.analytics.TrackAudioReproducedUseCase
import domain.analytics.TrackBookieClickUseCase
import domain.analytics.TrackVideoReproducedUseCase
import java.net.URL
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Every use case arrives through the constructor; the public ones can be reached from outside, the
 * private ones only from here. The view is nullable and each call on it goes through a safe call,
 * so while no view is attached those updates are skipped and the use case work still runs.
 */
class BrariVexPublicChannelPresenter(
    val getLocalOrRemoteSpaceByIdUseCase: GetLocalOrRemoteSpaceByIdUseCase,
    val getLocalOrRemoteSpaceByAliasUseCase: SpaceByAliasUseCase,
    val getStreamedSpaceByIdUseCase: GetStreamedSpaceByIdUseCase,
    private val subscribeRalrivioSpaceUseCase: SubscribeRalrivioSpaceUseCase,
    val getLoggedUserInMemoryUseCase: GetLoggedUserInMemoryUseCase,
    val getLoggedUserUseCase: LoadLoggedUserUseCase,
    val getUserLastPremiumUseCase: GetUserLastPremiumUseCase,
    val getContentCardsForChanelUseCase: GetContentCardsForChannelUseCase,
    val syncRemoteMessagesForChannelUseCase: SyncRemoteMessagesForChannelUseCase,
    val syncHugeRemoteMessagesForChannelUseCase: SyncHugeRemoteMessagesForChannelUseCase,
    val getUnreadAndReadRalrivioMessagesUseCase: GetSectionMessagesUseCase,
    val getStreamedMessagesForRalrivioFlowUseCase: GetStreamedMessagesForRalrivioFlowUseCase,
    val loadMessagesPageUseCase: LoadMessagesPageUseCase,
    val deleteAllMessagesForRalrivioUseCase: DeleteLocalMessageUseCase,
    val updateLastMessageReadUseCase: UpdateLastMessageReadUseCase,
    private val readCountStreamedMessagesForRalrivioFlowUseCase: MessageCountUseCase,
    val processLinkPreviewMessagesUseCase: ProcessLinkPreviewMessagesUseCase,
    val processNewMessageOnChannelsUseCase: ProcessNewMessageUseCase,
    val processNewMessageForCurrentRalrivioUseCase: StoreChannelMessageUseCase,
    val processDeleteMessageUseCase: DeleteLocalMessageByIdUseCase,
    val processEditedMessageUseCase: EditedMessageProcessor,
    private val listenUserEventsRealTimeUseCase: StartTalbeVanForUser,
    private val stopUserEventsRealTimeUseCase: StopTalbeVan,
    val updateRalrivioStatusFromRealTimeUseCase: SaveRealTimeRalrivioStatusUseCase,
    private val updateRalrivioStatusUseCase: UpdateRalrivioStatusUseCase,
    private val removeRalrivioStatusUseCase: RemoveRalrivioStatusUseCase,
    private val getRalrivioPremiumPlanWithBiggerDiscountUseCase: GetRalrivioPremiumPlanUseCase,
    val publishTextUseCase: PublishTextMessageUseCase,
    val publishAudioMessageUseCase: PublishAudioMessageUseCase,
    val publishImageMessageUseCase: PublishImageMessageUseCase,
    val publishVideoMessageUseCase: PublishVideoMessageUseCase,
    val editMessageUseCase: EditMessageUseCase,
    val deleteRemoteMessageForChannelUseCase: DeleteRemoteMessageForChannelUseCase,
    val getTipByIdUseCase: GetTipByIdUseCase,
    val pauseTipUseCase: PauseTipUseCase,
    val resumeTipUseCase: ResumeTipUseCase,
    val updateTipUseCase: SaveTipWithRalrivioUseCase,
    val likeTipUseCase: LikeTipUseCase,
    val listenTipsRealTimeUseCase: EnableTalbeVanUseCase,
    private val stopTipsRealTimeUseCase: DisableTalbeVanUseCase,
    val updateTipSalesUseCase: UpdateTipSalesUseCase,
    val votePollUseCase: VotePollUseCase,
    private val getRemoteSettingsUseCase: SyncRemoteSettingsUseCase,
    private val getAutologinUseCase: GetAutologinUseCase,
    val searchRalrivioByAliasUseCase: RalrivioSearchUseCase,
    val trackBIEventUseCase: TrackBIEventUseCase,
    val trackVideoReproducedUseCase: TrackVideoReproducedUseCase,
    val trackEventUseCase: TrackEventUseCase,
    val trackAudioReproducedUseCase: TrackAudioReproducedUseCase,
    private val trackScreenViewUseCase: TrackUserPropertyUseCase,
    val trackBreadcrumbUseCase: TrackBreadcrumbUseCase,
    val trackBookieClickUseCase: TrackBookieClickUseCase,
    val trackLikedTipViewUseCase: TrackLikedTipViewUseCase,
    val trackChatShortCutClickViewUseCase: TrackChatShortCutClickViewUseCase,
    val customDateTimeFormatter: CustomDateTimeFormatter,
    val getDestinationLanguageForTranslateUseCase: GetLanguageUseCase,
    val downloadTranslationModelUseCase: DownloadTranslationModelUseCase,
    val checkValidTranslateDestinationUseCase: CheckValidTranslateDestinationUseCase,
    val getTranslationStatusForChannelUseCase: IsSectionTranslatedUseCase,
    val setTranslationStatusForChannelUseCase: SetTranslationStatusForChannelUseCase,
    val translateSpaceIdMessagesUseCase: TranslateSpaceIdMessagesUseCase,
    val mainDispatcher: CoroutineDispatcher,
    val dispatcher: CoroutineDispatcher
) : BasePresenter<BrariVexChannelView>() {

    // Written only by initialize; reading it earlier throws UninitializedPropertyAccessException,
    // as for the other two lateinit fields.
    lateinit var spaceId: String
    // Picks the section this screen shows; PREMIUM_CHANNEL turns on the lock logic in
    // isPremiumLocked and the separate share path in onShareClicked.
    lateinit var sectionType: SpaceSectionType
    lateinit var ralrivioName: String
    // These three flags are one-shot: checkFollowStatus clears the two deeplink flags once it acts
    // on one, and checkFollowedAction clears notifyFollowedOnLoad once it has notified the view.
    private var followFromDeeplink: Boolean = false
    private var followFromSharedDeeplink: Boolean = false
    private var notifyFollowedOnLoad: Boolean = false
    // Only initialize writes it, through the private setter.
    var initOption: Boolean = false
        private set
    var initialPayload: String? = null
    var space: SpaceModel? = null
    var sectionId: String? = null
    var loggedUser: User? = null
    // Set only from the plan result in checkPremiumAccess; a null plan makes the lock view show a
    // discount of 0.
    var premiumRalrivioPlan: PremiumRalrivioPlan? = null
        private set
    var premiumUserPlan: PremiumUserPlan? = null
    var selectedMessage: RalrivioMessage? = null
    var selectionActive: Boolean = false
    var contentCard: ContentCardModel? = null
    // Guards listenRealTimeEvents: onSpaceLoaded and onStart set it before listening, and onStop
    // clears it, so a second call while listening does not subscribe twice.
    var isRealTimeListening: Boolean = false
    // onMarkAllReads does nothing while either flag is true; it raises isMarkingAllRead itself and
    // lowers it here only in its already-read branch.
    var isLoadingMessages: Boolean = false
    var isMarkingAllRead: Boolean = false
    // onStop cancels these jobs; onStart checks whether streamedMessagesJob was cancelled to
    // decide if listening must restart, and tipsRealTimeJob is cancelled and nulled inside the
    // stop callback.
    var streamedMessagesJob: Job? = null
    var newMessagesJob: Job? = null
    var deletedMessagesJob: Job? = null
    var editedMessagesJob: Job? = null
    var ralrivioStatusJob: Job? = null
    var tipsRealTimeJob: Job? = null
    // Set by onReferencedMessageClicked and consumed, then cleared, by scrollToPendingMessage.
    private var pendingMessageId: String? = null
    // Mention state read by onRalrivioMentionSelected: the text as typed, the partial query after
    // the at sign, and the character range to replace.
    var mentionInputText: String? = null
    var mentionQuery: String? = null
    var mentionRange: IntRange? = null
    var isTranslationEnabled: Boolean = false
    var isTranslating: Boolean = false
    // Forwarded unchanged into the follow subscription parameters; they stay empty unless
    // initialize supplies values.
    private var followSource: String = ""
    private var followDetail: String = ""
    private var deeplinkUrl: String = ""
    // Reads in this class take toList() snapshots before searching or mapping the list.
    val messages: MutableList<RalrivioMessage> = ArrayList()
    val contentCards: MutableList<ContentCardModel> = ArrayList()
    // Ralrivios already inserted as mentions; onRalrivioMentionSelected uses it to refuse
    // inserting the same one twice.
    val mentionedTipsters: MutableList<RankedRalrivio> = ArrayList()
    var isFirstPage: Boolean = true
    // Created on first access and seeded with the current time in milliseconds.
    val random: Random by lazy { Random(System.currentTimeMillis()) }

    fun initialize(
        spaceId: String,
        sectionType: SpaceSectionType,
        ralrivioName: String,
        followFromDeeplink: Boolean,
        followSource: String,
        followDetail: String,
        deeplinkUrl: String,
        followFromSharedDeeplink: Boolean,
        notifyFollowedOnLoad: Boolean,
        initOption: Boolean,
        initialPayload: String?
    ) {
        // Every field is stored before tracking and loading start, so the code they run sees the
        // new spaceId, sectionType and follow flags.
        this.spaceId = spaceId
        this.sectionType = sectionType
        this.ralrivioName = ralrivioName
        this.followFromDeeplink = followFromDeeplink
        this.followSource = followSource
        this.followDetail = followDetail
        this.deeplinkUrl = deeplinkUrl
        this.followFromSharedDeeplink = followFromSharedDeeplink
        this.notifyFollowedOnLoad = notifyFollowedOnLoad
        this.initOption = initOption
        this.initialPayload = initialPayload
        trackChannelScreen()
        loadSpace()
    }

    // Inside the user and space callbacks, the translation status is checked, then premium data is
    // loaded and the lock decided in its callback. onSpaceLoaded and the message load are called
    // right after loadUserPremium, not from inside its callback, so they do not wait for it. The
    // unread count observer is started after the withSpace block, still inside withLoggedUser.
    private fun loadSpace() {
        withLoggedUser {
            withSpace {
                checkTranslationStatus { }
                loadUserPremium {
                    checkPremiumAccess {
                        if (isPremiumLocked()) {
                            // The plan's discount reaches the lock view; with no plan loaded, 0 is
                            // shown.
                            view?.showPremiumLocked(premiumRalrivioPlan?.discountPercentage ?: 0)
                        } else {
                            whenChannelAvailable { loadContentCards() }
                        }
                    }
                }
                onSpaceLoaded()
                // isPremiumLocked looks only at the section type, the space and ownership, so
                // messages of a locked premium section are not loaded here.
                if (!isPremiumLocked()) {
                    loadMessages()
                }
            }
            observeSectionUnreadCount()
        }
    }

    // A space with no id for this section, or a null space, starts no observer; otherwise the use
    // case hands back a count flow on success and errors are dropped.
    fun observeSectionUnreadCount() {
        val idForSection = space?.getIdForSection(sectionType)
        if (!idForSection.isNullOrEmpty()) {
            readCountStreamedMessagesForRalrivioFlowUseCase.execute(viewModelScope, idForSection) { result ->
                result.fold({ }, { flow -> manageSpaceSectionMessageCounter(flow) })
            }
        }
    }

    private fun manageSpaceSectionMessageCounter(flow: Flow<Int>) {
        // Collects the count flow in viewModelScope until that scope ends; each emitted count is
        // ignored by the empty onEach.
        flow.onEach { }.launchIn(viewModelScope)
    }

    // For a locked section the view learns why: expired when the user's plan is expired and
    // validDaysExpired also holds, otherwise required. onLoad then runs either at once or after
    // the plan request; an unlocked section hides the lock before onLoad. Example: a locked
    // section with promotion plans and an expired plan shows the expired view and calls onLoad
    // only once the plan request completes.
    fun checkPremiumAccess(onLoad: () -> Unit) {
        if (isPremiumLocked()) {
            if (premiumUserPlan.isExpired() && premiumUserPlan.validDaysExpired()) {
                view?.showPremiumExpired()
            } else {
                view?.showPremiumRequired()
            }
            // A missing section or a null flag counts as having no promotion plans.
            val hasInPromotionPlans = space?.getSectionByType(sectionType)?.hasInPromotionPlans ?: false
            if (hasInPromotionPlans) {
                // When the section has promotion plans, onLoad waits for the plan request to
                // finish, on success or error. This way premiumRalrivioPlan is set before the lock
                // view reads its discount. On failure the plan stays null and the discount shown
                // is 0.
                getRalrivioPremiumPlanWithBiggerDiscountUseCase.execute(params = spaceId) { result ->
                    result.foldWithCompletion(
                        { },
                        { plan -> premiumRalrivioPlan = plan },
                        { onLoad() }
                    )
                }
                return
            }
            // Without promotion plans onLoad runs at once, and premiumRalrivioPlan keeps whatever
            // it held before.
            onLoad()
            return
        }
        view?.hidePremiumLock()
        onLoad()
    }

    // Locked only for a PREMIUM_CHANNEL section whose space is loaded, is not premium and is not
    // the logged user's own. A null space is never locked, so before the space loads this returns
    // false. Example: PREMIUM_CHANNEL, non-premium space, a visitor, gives true; the same space
    // opened by its owner gives false.
    fun isPremiumLocked(): Boolean {
        if (sectionType == SpaceSectionType.PREMIUM_CHANNEL) {
            val model = space
            if (model != null && !model.isPremium() && !isOwner()) {
                return true
            }
        }
        return false
    }

    fun isOwner(): Boolean {
        // Ownership means a ralrivio whose user id equals spaceId. A null loggedUser is never the
        // owner.
        return loggedUser.isRalrivio() && loggedUser?.id == spaceId
    }

    // Cards and the current user load before realtime listening starts, and the follow check runs
    // last, once the space is known.
    fun onSpaceLoaded() {
        loadContentCards()
        loadCurrentUser()
        if (!isRealTimeListening) {
            isRealTimeListening = true
            listenRealTimeEvents()
        }
        checkFollowStatus()
    }

    // Compares the space with the static LoggedUser.loggedUser rather than the loggedUser field.
    // Order matters: followed state first, then the direct deeplink, then the shared deeplink, and
    // only then the plain follow button, which a locked section never shows.
    fun checkFollowStatus() {
        // Follow handling is skipped on the ralrivio's own space. An already followed space takes
        // precedence over any deeplink follow.
        if (space?.id != LoggedUser.loggedUser?.id) {
            if (space?.followed == true) {
                view?.showFollowed()
                // The flag is cleared so a later call to this method does not follow again from
                // the same deeplink.
                followFromDeeplink = false
                return
            }
            if (followFromDeeplink) {
                followSpace(false, "deeplink_follow", true)
                followFromDeeplink = false
                return
            }
            if (followFromSharedDeeplink) {
                followSpace(false, "deeplink_follow_shared", true)
                followFromSharedDeeplink = false
                return
            }
            if (!isPremiumLocked()) {
                view?.showFollowButton()
            }
        }
    }

    // The breadcrumb and onFollowClicked are sent even when the space is null or already followed;
    // in those cases nothing else happens. A deeplink follow is sent with auto set and no loading
    // indicator.
    fun followSpace(showLoading: Boolean = true, from: String = "space", fromDeeplink: Boolean = false) {
        trackBreadcrumb("Follow::from::$from")
        view?.onFollowClicked()
        val model = space
        if (model != null && !model.followed) {
            if (showLoading) {
                view?.showLoading()
            }
            val params = SubscribeRalrivioSpaceUseCase.SubscribeRalrivioSpaceParams(
                model.id,
                from,
                "space",
                auto = fromDeeplink,
                source = followSource,
                sourceDetail = followDetail,
                deeplinkUrl = deeplinkUrl
            )
            // On success the local space is copied with followed set, the view gets the new model
            // and messages are synced. The completion block hides loading even when showLoading
            // was false, then checks the pending followed notification.
            subscribeRalrivioSpaceUseCase.execute(viewModelScope, params) { result ->
                result.foldWithCompletion(
                    { error ->
                        view?.showError(error)
                        view?.onFollowError()
                    },
                    { _ ->
                        space = space?.copy(followed = true)
                        view?.updateSpace(space)
                        syncMessages()
                        view?.showFollowed()
                    },
                    {
                        view?.hideLoading()
                        checkFollowedAction()
                    }
                )
            }
        }
    }

    // Notifies the view once per screen, only for a visitor, and only after the space is marked
    // followed; if the follow failed the flag stays set.
    private fun checkFollowedAction() {
        if (notifyFollowedOnLoad && !isOwner()) {
            if (space?.followed == true) {
                view?.onSpaceFollowed(spaceId)
                notifyFollowedOnLoad = false
            }
        }
    }

    // Only the owner, a ralrivio whose id equals spaceId, can change the status. DELETE removes it
    // and any other type is saved with its value; for everyone else nothing is sent. Errors reach
    // the view and success is silent.
    fun updateRalrivioStatus(statusType: RalrivioStatusType) {
        withSpace {
            if (statusType == RalrivioStatusType.DELETE && loggedUser.isRalrivio() && loggedUser?.id == spaceId) {
                removeRalrivioStatusUseCase.execute(viewModelScope, loggedUser?.id ?: "") { result ->
                    result.fold({ view?.showError(it) }, { })
                }
                return@withSpace
            }
            if (loggedUser.isRalrivio() && loggedUser?.id == spaceId) {
                val params = UpdateRalrivioStatusUseCase.RalrivioStatusParams(loggedUser?.id ?: "", statusType.value)
                updateRalrivioStatusUseCase.execute(viewModelScope, params) { result ->
                    result.fold({ view?.showError(it) }, { })
                }
            }
        }
    }

    // The owner gets the owner menu with the sales and edit flags; every other user gets the
    // general menu with the space id.
    fun onMessageLongClick(ralrivioMessage: RalrivioMessage) {
        withSpace {
            if (loggedUser.isRalrivio() && loggedUser?.id == spaceId) {
                val salesAreStopped = ralrivioMessage.tip?.salesAreStopped == true
                val tip = ralrivioMessage.tip
                // Editing needs a tip that is not finished, not premium and not live. A message
                // with no tip gives false, and so does a live premium tip.
                val canEdit = tip != null && !tip.isFinished() && !tip.isPremium() && !tip.isLive()
                view?.showOwnerMessageOptions(
                    ralrivioMessage,
                    salesAreStopped,
                    canEdit,
                    ralrivioMessage.isLiveRecommendation
                )
                return@withSpace
            }
            view?.showMessageOptions(ralrivioMessage, spaceId)
        }
    }

    // showSpaceInfo is called after the withLoggedUser block, not inside it, so opening the info
    // screen does not depend on that block running.
    fun onSpaceInfoClicked() {
        withLoggedUser {
            withSpace {
                trackSpaceInfoView(space?.name ?: "")
            }
        }
        showSpaceInfo()
    }

    private fun showSpaceInfo() {
        view?.openSpaceInfo(spaceId)
    }

    // Nothing opens while the space is null.
    private fun openPremium(origin: String) {
        val model = space
        if (model != null) {
            view?.openPremium(model.id, model.name, origin)
        }
    }

    // The shortcut click is tracked first. A premium section uses its own share action; otherwise
    // the view shares the space only from the callback passed to trackBIEvent, and not at all
    // while the space is null.
    fun onShareClicked() {
        val params = TrackChatShortCutClickViewUseCase.ShortcutClickParams("space", "share")
        trackChatShortCutClickViewUseCase.execute(viewModelScope, params) {
            it.logError("trackChatShortCutClickViewUseCase")
        }
        if (sectionType == SpaceSectionType.PREMIUM_CHANNEL) {
            view?.sharePremiumChannel()
        } else {
            val model = space
            if (model != null) {
                trackBIEvent(
                    trackBIEventUseCase,
                    "CHANNEL_SHARED",
                    mapOf("ralrivio_id" to model.id, "additional_info" to "space"),
                    mapOf("ralrivio_id" to model.id, "ralrivio_name" to model.name)
                ) {
                    view?.shareSpace(model.name, model.shareLinks?.ralrivioShareChannelUrl, model.id, "space")
                }
            }
        }
    }

    // The flags are reset and the disabled state is saved before the list is rebuilt, so every
    // copy carries translationEnabled false. The stored messages themselves are not replaced; only
    // copies go to the view.
    fun disableTranslation() {
        view?.onTranslationDisabled()
        isTranslationEnabled = false
        isTranslating = false
        setTranslationEnabled(false)
        val list = messages.toList().map { it.copy(translationEnabled = isTranslationEnabled) }
        view?.updateMessages(list)
    }

    // Listening restarts only when streamedMessagesJob exists and was cancelled, as onStop leaves
    // it; on the first start the job is null and this part is skipped. The reload asks for as many
    // messages as are now held, and user events are started on every call.
    fun onStart() {
        val job = streamedMessagesJob
        if (job != null && job.isCancelled) {
            Logger.debug("Pusher", "onStart: disposables?.isDisposed == true")
            if (!isRealTimeListening) {
                isRealTimeListening = true
                listenRealTimeEvents()
            }
            reloadMessages(messages.toList().size)
            listenTipsRealTime()
        }
        listenUserEventsRealTimeUseCase.execute(viewModelScope) {
            Logger.log("Pusher", "listenUserEventsRealTimeUseCase")
        }
    }

    fun onPremiumBannerClicked() {
        // Expired, expiring soon and in promotion each map to their own origin; any other status,
        // or a null space, gives an empty origin.
        val origin = when (space?.premiumStatus()) {
            SpacePremiumStatus.PREMIUM_EXPIRED -> "premium_expired_channel"
            SpacePremiumStatus.PREMIUM_WILL_EXPIRE_SOON -> "premium_expiring_channel"
            SpacePremiumStatus.PREMIUM_IN_PROMOTION -> "premium_promotion_channel"
            else -> ""
        }
        openPremium(origin)
    }

    // Only the owner reaches the status screen; for others the click is neither tracked nor acted
    // on.
    fun onStatusClicked() {
        if (isOwner()) {
            val params = TrackChatShortCutClickViewUseCase.ShortcutClickParams("space", "status")
            trackChatShortCutClickViewUseCase.execute(viewModelScope, params) {
                it.logError("trackChatShortCutClickViewUseCase")
            }
            view?.openStatus(sectionType)
        }
    }

    // The shared emitter flows are reset, the tip listener is stopped with its job cancelled in
    // the stop callback, the remaining jobs are cancelled, and the listening flag is cleared so
    // onStart and onSpaceLoaded can subscribe again.
    fun onStop() {
        EmitMessageDeletedFlow.reset()
        EmitMessageEditedFlow.reset()
        EmitNewMessageFlow.reset()
        EmitNewStatusInChannelFlow.reset()
        EmitTipSalesFlow.reset()
        EmitTipPurchaseFlow.reset()
        stopTipsRealTimeUseCase.execute(viewModelScope) {
            Logger.log("Pusher", "stopTipsRealTimeUseCase")
            tipsRealTimeJob?.cancel()
            tipsRealTimeJob = null
        }
        newMessagesJob?.cancel()
        deletedMessagesJob?.cancel()
        editedMessagesJob?.cancel()
        ralrivioStatusJob?.cancel()
        streamedMessagesJob?.cancel()
        isRealTimeListening = false
        stopUserEventsRealTimeUseCase.execute(viewModelScope) {
            Logger.log("Pusher", "stopUserEventsRealTimeUseCase")
        }
    }

    // A paid tip takes priority: it is tracked with the tip's web discount and its web page opens
    // through autologin, keyed by tip.id. A premium tip with a plan is tracked with the plan
    // discount and opens the space's premium link. Any other tip does nothing.
    fun onTipDiscountClicked(tip: Tip, plan: PremiumRalrivioPlan?) {
        val isPaid = tip.isPaid()
        val isPremiumWithPlan = tip.isPremium() && plan != null
        if (isPaid) {
            trackBIEvent(
                trackBIEventUseCase,
                "TIP_DISCOUNT_CLICKED",
                mapOf("tip_id" to tip.id, "additional_info" to "tip_preview/${tip.webDiscountPercentage}"),
                mapOf(
                    "ralrivio_id" to spaceId,
                    "ralrivio_name" to (space?.name ?: ""),
                    "tip_id" to tip.id,
                    "screen_name" to "space",
                    "discount_amount" to tip.webDiscountPercentage
                )
            )
            openAutologinLink("https://webapp.example/tips/" + tip.id)
            return
        }
        if (isPremiumWithPlan) {
            trackBIEvent(
                trackBIEventUseCase,
                "PREMIUM_DISCOUNT_CLICKED",
                mapOf(
                    "tip_id" to tip.id,
                    "additional_info" to "tip_preview/" + plan?.discountPercentage.toString()
                ),
                mapOf(
                    "ralrivio_id" to spaceId,
                    "ralrivio_name" to (space?.name ?: ""),
                    "tip_id" to tip.id,
                    "screen_name" to "space",
                    "discount_amount" to plan?.discountPercentage.toString()
                )
            )
            // Falls back to an empty link when the space has no premium share URL.
            openAutologinLink(space?.shareLinks?.ralrivioSharePremiumUrl ?: "")
        }
    }

    // When autologin fails the plain link opens; on success the link returned by the use case
    // opens in its place.
    fun openAutologinLink(link: String) {
        getAutologinUseCase.execute(viewModelScope, link) { result ->
            result.fold({ view?.openUrl(link) }, { view?.openUrl(it) })
        }
    }

    // The view switches first, then the model download starts, and the activation event is sent
    // from the translate callback with its language, empty when null.
    fun enableTranslation() {
        view?.onTranslationEnabled()
        downloadTranslationModel()
        translateMessages { language ->
            val params = mapOf(
                "ralrivio_id" to spaceId,
                "screen" to "channel",
                "language" to (language ?: "")
            )
            trackBIEvent(trackBIEventUseCase, "TRANSLATION_ACTIVATED", params, params)
        }
    }

    fun onPremiumChannelClicked() {
        openPremium("premium_channel")
    }

    // The additional info joins "space" and the discount with no separator, so a discount of 30
    // gives "space30". Without a premium share URL the event is still tracked but nothing opens.
    fun onPremiumDiscountClicked(discount: Int) {
        trackBIEvent(
            trackBIEventUseCase,
            "PREMIUM_DISCOUNT_CLICKED",
            mapOf("additional_info" to "space$discount"),
            mapOf(
                "ralrivio_id" to spaceId,
                "ralrivio_name" to ralrivioName,
                "screen_name" to "space",
                "discount_amount" to discount.toString()
            )
        )
        val url = space?.shareLinks?.ralrivioSharePremiumUrl ?: ""
        if (url.isNotEmpty()) {
            getAutologinUseCase.execute(viewModelScope, url) { result ->
                result.fold({ view?.openUrl(url) }, { view?.openUrl(it) })
            }
        }
    }

    // Only a card stored in contentCard can open; while it is null the click does nothing.
    fun onContentCardLinkClicked(url: String) {
        val card = contentCard
        if (card != null) {
            view?.openContentCard(card, url)
        }
    }

    fun updateUnreadCounter() {
        // Counts unread messages among visibleMessages(); for example 3 unread shows a badge of 3,
        // and 0 hides it.
        val unreadCount = visibleMessages().count { !it.read }
        if (unreadCount > 0) {
            view?.showUnreadCount(unreadCount)
        } else {
            view?.hideUnreadCount()
        }
    }

    // Deep links become message links and open after tracking. Any other link waits for remote
    // settings; if that request fails, the link opens externally.
    fun onLinkClicked(message: RalrivioMessage, link: String) {
        if (link.isDeepLink()) {
            val deepLink = link.buildMessageLink(message)
            trackLinkClicked(deepLink) { view?.openDeepLink(deepLink) }
            return
        }
        getRemoteSettingsUseCase.execute(viewModelScope) { result ->
            result.fold({ view?.openExternalLink(link) }, { settings -> handleLink(settings, link) })
        }
    }

    // Checked in order: an SSO domain opens through autologin, a web app link opens in app, and
    // anything else opens externally. Only the first two are tracked.
    private fun handleLink(settings: Settings?, link: String) {
        val ssoDomains = settings?.ssoDomains ?: emptyList()
        // A link gets autologin only when it starts with an SSO domain (scheme included) and the
        // domain part of the link ends there. With null settings the list is empty and no link
        // matches.
        if (ssoDomains.any { DeeplinkRouter.matchesSsoDomain(link, it) }) {
            trackLinkClicked(link) { openAutologinLink(link) }
            return
        }
        if (link.isWebAppLink()) {
            trackLinkClicked(link) { view?.openUrl(link) }
            return
        }
        view?.openExternalLink(link)
    }

    // Only external links that pass isValidUrl are tracked. For internal or invalid links no event
    // is sent and onFinished is called at once, so the caller's open action still runs.
    fun trackLinkClicked(link: String, onFinished: () -> Unit) {
        if (!link.isInternalLink() && link.isValidUrl()) {
            val fullLink = if (!link.startsWith("http://") && !link.startsWith("https://")) "https://$link" else link
            val url = URL(fullLink)
            trackBIEvent(
                trackBIEventUseCase,
                "LINK_CLICKED",
                mapOf(
                    "ralrivio_id" to spaceId,
                    "ralrivio_name" to (space?.name ?: ""),
                    "section_id" to (sectionId ?: ""),
                    "url_domain" to url.host,
                    "url_page" to url.path
                ),
                onFinished = onFinished
            )
        } else {
            onFinished()
        }
    }

    fun onTipClicked(tip: Tip) {
        view?.openTip(tip.id)
    }

    // Scrolls one message past the referenced one when a next message exists, otherwise to the
    // message itself. With 10 messages, index 3 scrolls to 4 and index 9 stays at 9; an id that is
    // not found gives index -1 and position 0. With no pending id it goes to the bottom.
    fun scrollToPendingMessage() {
        if (pendingMessageId != null) {
            val index = messages.toList().indexOfFirst { it.id == pendingMessageId }
            val position = if (messages.size <= index + 1) index else index + 1
            view?.scrollToPosition(position, false, highlight = false)
            pendingMessageId = null
            return
        }
        view?.scrollToBottom()
    }

    fun getSpaceIdOrRalrivioName(): String {
        val id = spaceId
        // An empty spaceId falls back to the ralrivio name.
        return if (id.isEmpty()) ralrivioName else id
    }

    // Skipped while another mark or a page load is running. Syncing is skipped only when every
    // visible message is read, the space has a last message, that message is the last one loaded,
    // and the section's unread count is 0. In every other case messages sync. Example: all read
    // but the last loaded id differs from the space's last message, so a sync runs.
    fun onMarkAllReads() {
        if (!isMarkingAllRead && !isLoadingMessages) {
            isMarkingAllRead = true
            val allRead = visibleMessages().all { it.read }
            val lastMessageId = space?.lastMessage?.id
            val isLastMessageLoaded = lastMessageId == messages.toList().lastOrNull()?.id
            val hasNoLastMessage = space?.lastMessage?.id == null
            val noUnreadInSection = space?.getUnreadCountForSection(sectionType) == 0
            if (allRead && !hasNoLastMessage && isLastMessageLoaded && noUnreadInSection) {
                isMarkingAllRead = false
            } else {
                syncMessages()
            }
            // Publishes the section id, or an empty one, when the section reports unread and some
            // visible message is unread. A null space also counts as having unread, because null
            // is not equal to 0.
            if (!noUnreadInSection && !allRead) {
                viewModelScope.launch {
                    SpacesSectionsMessagesCountFlow.publish(sectionId ?: "")
                }
            }
        }
    }

    // The text in mentionRange is replaced with the at sign and alias, and a space is appended.
    // mentionQuery is cleared but mentionRange is kept. Without input text, a query or a range,
    // nothing is inserted and the ralrivio is not recorded.
    fun onRalrivioMentionSelected(ralrivio: RankedRalrivio) {
        Logger.log("REGXP", "SELECTED :::> " + ralrivio.name + " :: " + ralrivio.alias)
        // An already mentioned ralrivio is not inserted again, but the suggestions still close.
        if (!mentionedTipsters.contains(ralrivio)) {
            val inputText = mentionInputText
            if (inputText != null && mentionQuery != null) {
                val range = mentionRange
                if (range != null) {
                    val text = inputText.replaceRange(range, "@" + ralrivio.alias)
                    mentionedTipsters.add(ralrivio)
                    view?.setInputText("$text ")
                    mentionQuery = null
                }
            }
        }
        view?.hideMentionSuggestions()
    }

    fun onReferencedMessageClicked(messageId: String, referencedId: String) {
        // The pending id is stored before loading so that scrollToPendingMessage, run after the
        // messages arrive, can find it; the onLoaded callback here is empty.
        pendingMessageId = messageId
        loadMessagesAround(messageId, referencedId, onLoaded = { })
    }

    // First message that is not a header or the unread separator
    fun getFirstMessage(): RalrivioMessage? {
        // An empty list returns null before any copy; a list holding only headers and unread
        // separators also gives null.
        if (messages.isEmpty()) {
            return null
        }
        return messages.toList().firstOrNull {
            it.viewType != ChatViewType.HEADER && it.viewType != ChatViewType.UNREAD_SEPARATOR
        }
    }

    /** The space under the name the channel's extension files use. */
    var currentSpace: SpaceModel? by this::space

    // Uses the defaults: show loading, origin "space", not a deeplink follow.
    fun follow() = followSpace()

    /** The action of the status banner opens premium for the status shown. */
    fun onStatusActionTapped() = onPremiumBannerClicked()

    // Opens premium with the origin "premium_channel".
    fun onPremiumCTATapped() = onPremiumChannelClicked()

    fun activateTranslation() = enableTranslation()

    // Turns translation off and sends the view untranslated copies of the messages.
    fun showOriginalText() = disableTranslation()

    // Runs the full mark-all-read check, including its busy guards.
    fun markAllMessagesRead() = onMarkAllReads()

    // Runs the whole onStop teardown, including resetting the shared emitter flows.
    fun stopRealTimeListeners() = onStop()

    // Does nothing unless a content card is stored.
    fun submitContentCard(url: String) = onContentCardLinkClicked(url)

    /** An external link is tracked first; onFinished runs once the link is tracked. */
    fun openExternalLink(link: String, onFinished: () -> Unit) = trackLinkClicked(link, onFinished)

    /** The newest message is brought into view and the badge counts what is still unread. */
    fun scrollToLatestMessage() {
        // The scroll comes first, then the badge is recounted from the visible messages.
        view?.scrollToBottom()
        updateUnreadCounter()
    }

    /** Once the list has scrolled to a message, the unread badge is counted again. */
    fun onMessagesScrolled() = updateUnreadCounter()

    /**
     * Each time the screen comes back, the messages of a loaded, unlocked channel are synced. The
     * first time, the space is still loading and initialize does the loading.
     */
    fun startChannelLoad() {
        // Syncs only once the space is loaded and the section is not locked, so a null space or a
        // locked premium section sends nothing.
        if (space != null && !isPremiumLocked()) {
            syncMessages()
        }
    }

    /** The folder of this channel's audio recordings. */
    fun audioFolderName(): String = getSpaceIdOrRalrivioName()

    /** The key the publish options sheet answers under, as the screen listens for it. */
    val requestId: String get() = getSpaceIdOrRalrivioName()

    // Reports the isLoadingMessages flag as it stands, without starting a load.
    fun isLoadingPage(): Boolean = isLoadingMessages

    /** Reaching the newest message marks the channel read, syncing it when something is new. */
    fun loadMoreMessages() = onMarkAllReads()

    /** A link inside a message opens as onLinkClicked opens it. */
    fun shareMessageLink(message: RalrivioMessage, link: String) = onLinkClicked(message, link)

    // The plan passed is never null, so a premium tip that is not paid takes the plan branch of
    // onTipDiscountClicked.
    fun unlockPremiumTip(tip: Tip, plan: PremiumRalrivioPlan) = onTipDiscountClicked(tip, plan)

    // Delegates the like toggle to the imported toggleTipLike.
    fun likeTip(tip: Tip) = toggleTipLike(tip)

    /** A suggested ralrivio is inserted as a mention. */
    fun openRalrivio(ralrivio: RankedRalrivio) = onRalrivioMentionSelected(ralrivio)

    /** Replying starts from the message options. */
    fun replyTo(message: RalrivioMessage) = onMessageLongClick(message)

    // Stores the pending message and loads around it, as a tap on a referenced message does.
    fun addReference(messageId: String, referencedId: String) = onReferencedMessageClicked(messageId, referencedId)

    /** The status shortcut of the composer. */
    fun stopPlayback() = onStatusClicked()

    /** The links shortcut of the composer: the owner's links open. */
    fun discardDraft() {
        // The shortcut is tracked as "my_links" and errors are only logged; the menu hides right
        // after, without waiting for the tracking result.
        val params = TrackChatShortCutClickViewUseCase.ShortcutClickParams("space", "my_links")
        trackChatShortCutClickViewUseCase.execute(viewModelScope, params) {
            it.logError("trackChatShortCutClickViewUseCase")
        }
        view?.hideMenu()
    }

    // mentionPattern is a getter that returns the same Regex instance as mentionRegex, compiled
    // once.
    companion object {
        val mentionRegex = Regex("\\@[-a-zA-Z][-a-zA-Z0-9+_]+")

        /** The pattern a mention in the input text follows. */
        val mentionPattern get() = mentionRegex
    }
}
