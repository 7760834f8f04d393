/*
 * Runs the chat screen of one space by holding its state and handing each user action to an
 * injected use case that runs in viewModelScope, then sending the result to the ChatView through
 * the nullable view. Loading the logged user is the usual starting point: onUserLoaded stores the
 * user, picks the banner and, when the space is followed or owned, subscribes once to the space
 * stream, which keeps `space` current. onViewStarted subscribes again only after mainJob was
 * cancelled, which onViewStopped and loadMessages do, and onViewStopped also resets the shared
 * realtime emitters and stops the listeners. Mention search and selection share ralrivioQuery,
 * mentionQuery, mentionMatch and selectedTipsters, so searchRalrivioMention must run before
 * selectRalrivioMention can insert anything. spaceId and ralrivioName are lateinit and must be
 * assigned before most methods run.
 */
package com.calnonia.presentation.chat

import tracking.usecase.TrackScreenUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackBreadcrumbUseCase
import analytics.usecase.TrackEventUseCase
import analytics.usecase.TrackUserPropertyUseCase
import androidx.lifecycle.viewModelScope
import app.sso.GetAutologinUseCase
import app.analytics.BasePresenter
import chat.currentMessages
import chat.markLastMessageRead
import app.chat.actions.plugDatabaseAndListen
import app.chatroom.usecase.ActivateChatRoomUseCase
import app.chatroom.usecase.DeactivateChatRoomUseCase
import com.calnonia.data.realtime.model.TipSalesChanged
import com.calnonia.model.analytics.BreadcrumbCategoryType
import com.calnonia.model.analytics.BreadcrumbModel
import com.calnonia.model.analytics.BreadcrumbModelLevel
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.chat_room.ChatRoomAccessMode
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.poll.Poll
import com.calnonia.model.poll.PollAnswer
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.settings.Settings
import com.calnonia.model.signals.realtime.messages.EmitMessageDeletedFlow
import com.calnonia.model.signals.realtime.messages.EmitMessageEditedFlow
import com.calnonia.model.signals.realtime.messages.EmitNewMessageFlow
import com.calnonia.model.signals.realtime.tip.EmitTipSalesFlow
import com.calnonia.model.signals.realtime.ralrivio_status.EmitNewStatusInChannelFlow
import com.calnonia.model.signals.realtime.user.EmitTipPurchaseFlow
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.tip.Tip
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.user.User
import app.banner.contentcards.GetContentCardsForChannelUseCase
import app.di.factories.RefreshUserCouponsUseCase
import extensions.buildBookieUrl
import app.extensions.channelStatus
import extensions.flowOnBackground
import extensions.isPremiumDisabled
import extensions.isPremiumSpace
import extensions.isValidTipster
import extensions.toErrorMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.analytics4.LikeAction
import app.messages.DeleteLocalMessageByIdUseCase
import app.messages.DeleteLocalMessageUseCase
import app.messages.DeleteRemoteMessageForChannelUseCase
import app.messages.EditedMessageProcessor
import app.messages.GetSectionMessagesUseCase
import app.messages.GetStreamedMessagesForRalrivioFlowUseCase
import app.messages.LoadMessagesPageUseCase
import app.messages.ProcessNewMessageUseCase
import app.messages.StoreChannelMessageUseCase
import app.messages.SyncHugeRemoteMessagesForChannelUseCase
import app.messages.SyncRemoteMessagesForChannelUseCase
import app.messages.UpdateLastMessageReadUseCase
import poll.usecase.VotePollUseCase
import app.premium.usecase.GetRalrivioPlanForRalrivioUseCase
import app.messages.publish.EditMessageUseCase
import app.messages.publish.PublishAudioMessageUseCase
import app.messages.publish.PublishImageMessageUseCase
import app.messages.publish.PublishTextMessageUseCase
import app.messages.publish.PublishVideoMessageUseCase
import app.realtime.usecase2.DisconnectRealTimeUseCase
import app.realtime.usecase2.ListenMessageEventsForSpaceUseCase
import ralrivio.usecase.RalrivioSearchUseCase
import app.domain.settings.GetRemoteSettingsUseCase as SyncRemoteSettingsUseCase
import app.analytics.chat.TrackChatShortCutClickViewUseCase
import app.domain.spaces.GetLocalOrRemoteSpaceByIdUseCase
import app.domain.spaces.SpaceByAliasUseCase
import app.domain.spaces.SubscribeRalrivioSpaceUseCase
import app.spaces.usecase.GetStreamedSpaceByIdUseCase
import com.calnonia.presentation.chat.status.ChannelStatus
import com.calnonia.presentation.chat.status.TipsterStatusOption as TipsterStatusType
import domain.tips.GetTipByIdUseCase
import domain.tips.LikeTipUseCase
import domain.tips.PauseTipUseCase
import domain.tips.ResumeTipUseCase
import app.talbevan.DisableTalbeVanUseCase
import app.talbevan.EnableTalbeVanUseCase
import app.ralrivio.status.RemoveRalrivioStatusUseCase
import app.ralrivio.status.SaveRealTimeRalrivioStatusUseCase
import app.ralrivio.status.UpdateRalrivioStatusUseCase
import app.tip.request.SaveTipWithRalrivioUseCase
import app.tip.request.UpdateTipSalesUseCase
import app.audio2.DurationFormatter
import app.audio2.logDebug
import app.audio2.Logger.logError
import app.audio2.logInfo
import domain.analytics.TrackAudioReproducedUseCase
import domain.analytics.TrackBookieClickUseCase
import domain.analytics.TrackVideoReproducedUseCase
import app.di3.GetLoggedUserInMemoryUseCase
import app.di3.LoadLoggedUserUseCase
import app.common.resultkit.handle
import app.common.resultkit.logResult
import ralrivio.login.StartTalbeVanForUser
import ralrivio.login.StopTalbeVan
import utils.isResolved
import utils.shouldOpenInApp
import kotlin.random.Random
import androidx.lifecycle.Lifecycle
import com.calnonia.model.chat.Channel
import com.calnonia.navigation.DeeplinkRouter

/**
 * Every collaborator is injected. The ones declared without private stay reachable from outside
 * the class, including through the alias getters near the end.
 */
class ChatPresenter(
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    val getLoggedUserInMemoryUseCase: GetLoggedUserInMemoryUseCase,
    private val getLocalOrRemoteSpaceByIdUseCase: GetLocalOrRemoteSpaceByIdUseCase,
    private val getLocalOrRemoteSpaceByAliasUseCase: SpaceByAliasUseCase,
    private val getStreamedSpaceByIdUseCase: GetStreamedSpaceByIdUseCase,
    private val subscribeRalrivioUseCase: SubscribeRalrivioSpaceUseCase,
    val getTipByIdUseCase: GetTipByIdUseCase,
    val pauseTipUseCase: PauseTipUseCase,
    val resumeTipUseCase: ResumeTipUseCase,
    val updateTipUseCase: SaveTipWithRalrivioUseCase,
    private val likeTipUseCase: LikeTipUseCase,
    val customDateTimeFormatter: DurationFormatter,
    val updateLastMessageReadUseCase: UpdateLastMessageReadUseCase,
    private val refreshUserCouponsUseCase: RefreshUserCouponsUseCase,
    private val votePollUseCase: VotePollUseCase,
    private val searchRalrivioByAliasUseCase: RalrivioSearchUseCase,
    private val updateRalrivioStatusUseCase: UpdateRalrivioStatusUseCase,
    private val removeRalrivioStatusUseCase: RemoveRalrivioStatusUseCase,
    val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackVideoReproducedUseCase: TrackVideoReproducedUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    val trackAudioReproducedUseCase: TrackAudioReproducedUseCase,
    private val trackScreenViewUseCase: TrackUserPropertyUseCase,
    private val trackBreadcrumbUseCase: TrackBreadcrumbUseCase,
    private val trackAdjustEventUseCase: TrackScreenUseCase,
    private val trackBookieClickUseCase: TrackBookieClickUseCase,
    private val trackChatShortCutClickViewUseCase: TrackChatShortCutClickViewUseCase,
    val publishTextUseCase: PublishTextMessageUseCase,
    val publishAudioMessageUseCase: PublishAudioMessageUseCase,
    val publishImageMessageUseCase: PublishImageMessageUseCase,
    val publishVideoMessageUseCase: PublishVideoMessageUseCase,
    val editMessageUseCase: EditMessageUseCase,
    val deleteRemoteMessageForChannelUseCase: DeleteRemoteMessageForChannelUseCase,
    private val syncRemoteMessagesForChannelUseCase: SyncRemoteMessagesForChannelUseCase,
    private val syncHugeRemoteMessagesForChannelUseCase: SyncHugeRemoteMessagesForChannelUseCase,
    private val getUnreadAndReadRalrivioMessagesUseCase: GetSectionMessagesUseCase,
    val getStreamedMessagesForRalrivioFlowUseCase: GetStreamedMessagesForRalrivioFlowUseCase,
    private val loadMessagesPageUseCase: LoadMessagesPageUseCase,
    private val deleteAllMessagesForRalrivioUseCase: DeleteLocalMessageUseCase,
    private val activateChatRoomUseCase: ActivateChatRoomUseCase,
    private val deactivateChatRoomUseCase: DeactivateChatRoomUseCase,
    val listenMessageEventsForSpaceRealTimeUseCase: ListenMessageEventsForSpaceUseCase,
    private val stopListenActiveSpaceRealTimeUseCase: DisconnectRealTimeUseCase,
    val processNewMessageOnChannelsUseCase: ProcessNewMessageUseCase,
    val processNewMessageForCurrentRalrivioUseCase: StoreChannelMessageUseCase,
    val processDeleteMessageUseCase: DeleteLocalMessageByIdUseCase,
    val processEditedMessageUseCase: EditedMessageProcessor,
    private val listenUserEventsRealTimeUseCase: StartTalbeVanForUser,
    private val stopUserEventsRealTimeUseCase: StopTalbeVan,
    val updateRalrivioStatusFromRealTimeUseCase: SaveRealTimeRalrivioStatusUseCase,
    private val listenTipsRealTimeUseCase: EnableTalbeVanUseCase,
    private val stopTipsRealTimeUseCase: DisableTalbeVanUseCase,
    private val updateTipSalesUseCase: UpdateTipSalesUseCase,
    private val getContentCardsForChanelUseCase: GetContentCardsForChannelUseCase,
    private val getRemoteSettingsUseCase: SyncRemoteSettingsUseCase,
    private val getAutologinUseCase: GetAutologinUseCase,
    private val getRalrivioPlanForRalrivioUseCase: GetRalrivioPlanForRalrivioUseCase,
    val dispatcher: CoroutineDispatcher
) : BasePresenter<ChatView>() {

    // Compared with the logged user's id to decide ownership and with a navigation channel to
    // decide whether a message is local. Reading it before assignment throws, and chatId writes it
    // too.
    lateinit var spaceId: String
    lateinit var ralrivioName: String
    var searchAlias: String? = null
    // Replaced on every emission of the space stream, null included. Until the first emission, the
    // null-safe checks below count the space as not followed, not premium and not in trial.
    var space: SpaceModel? = null
    // Readable from outside but assignable only inside this class. When it is null, currentRoom
    // falls back to spaceId and loadMessages sends an empty section.
    var sectionId: String? = null
        private set
    // Set only by onUserLoaded. While it is null, isOwnChannel is false, because null never equals
    // the non-null spaceId.
    private var loggedUser: User? = null
    // Makes the message-search loading show only once across the repeated load-and-retry calls of
    // onMessageNavigationLoad. It is cleared when the target message is found.
    private var isSearchingReferencedMessage = false
    var selectedMessage: RalrivioMessage? = null
    // While true, markMessagesAsRead does nothing.
    var isLoadingMore: Boolean = false
    // Set to true before markLastMessageRead runs. It is reset here only by the early return in
    // markMessagesAsRead; otherwise a caller has to reset it through setMarkingAsRead.
    private var isMarkingAsRead: Boolean = false
    // The full composer text last passed to searchRalrivioMention or setRalrivioQuery.
    // selectRalrivioMention rewrites a range of it.
    internal var ralrivioQuery: String? = null
    // The pending mention text, with its "@", waiting for a suggestion to be picked.
    private var mentionQuery: String? = null
    // Where the pending mention sits inside ralrivioQuery. selectRalrivioMention replaces exactly
    // this range.
    private var mentionMatch: IntRange? = null
    // Keeps the space stream to one subscription per start. It is cleared by loadMessages and
    // onCleared, so the next onUserLoaded or onViewStarted can subscribe again.
    private var isMainLoaded = false
    // Cancelled by loadMessages and onViewStopped. onViewStarted treats a non-null, cancelled job
    // as the sign to resubscribe.
    var mainJob: Job? = null
    // This and the next four jobs are cancelled inside the callbacks of resetRealTimeFlows. They
    // are filled through the setters further down or by listenTipRealTimeUpdates.
    internal var statusJob: Job? = null
    internal var pollJob: Job? = null
    private var contentCardJob: Job? = null
    private var spaceEventsJob: Job? = null
    private var realTimeTipJob: Job? = null
    // A one-shot target: scrollToSelectedMessage consumes it and sets it back to null.
    internal var selectedMessageId: String? = null
    // The banner already chosen. Once it is non-null, the card-picking branches of
    // updateContentBanner stop choosing, and onContentCardUrl opens this card.
    private var contentCard: ContentCardModel? = null
    // The cards that updateContentBanner draws from. Those with overrideBackend take precedence.
    private var contentCardsForBanner: List<ContentCardModel> = ArrayList()
    // Search methods copy the list with toList() before reading it.
    val messages: MutableList<RalrivioMessage> = ArrayList()
    // Ralrivios already inserted as mentions. An entry is dropped once its alias no longer appears
    // in the text.
    private val selectedTipsters: MutableList<RankedRalrivio> = ArrayList()
    // Created on first use and seeded with the current time, so the weighted banner draws differ
    // between runs. Both draws share it.
    private val random by lazy { Random(System.currentTimeMillis()) }

    // --------------------- COMPANION OBJECT ----------------------

    companion object {
        private val mentionPattern = Regex("\\@[-a-zA-Z][-a-zA-Z0-9+_]+")
    }

    // The click is tracked and the view is opened right away, without waiting for the tracking
    // result, which is only logged.
    fun openMyLinks() {
        trackChatShortCutClickViewUseCase.execute(
            viewModelScope,
            TrackChatShortCutClickViewUseCase.ShortcutClickParams("space", "my_links")
        ) { result ->
            result.logResult("trackChatShortCutClickViewUseCase")
        }
        view?.openMyLinks()
    }

    // Both fields are lateinit, so reading them before assignment throws. An empty spaceId falls
    // back to ralrivioName.
    fun getSpaceIdOrRalrivioName(): String {
        val id = spaceId
        return if (id.isEmpty()) ralrivioName else id
    }

    // Reads the user kept in memory. Success continues in onUserLoaded, which drives the banner
    // and the first stream subscription.
    fun loadLoggedUser() {
        getLoggedUserInMemoryUseCase.execute(viewModelScope) { result ->
            result.handle({ view?.manageError(it) }, ::onUserLoaded)
        }
    }

    // Sends the same event name as openDeviceSettings, told apart only by additional_info "cancel"
    // versus "device_settings".
    fun onActivateNotificationViewed() {
        val param = mapOf("additional_info" to "cancel")
        trackBIEvent(trackBIEventUseCase, "ACTIVATE_NOTIFICATION_MODAL_VIEWED", param)
    }

    // Only the ralrivio who owns this channel can change its status. DELETE removes it and any
    // other type is sent as its API value.
    fun onStatusChanged(statusType: TipsterStatusType) {
        // Reads the in-memory user on each call instead of the loggedUser field. A user who is not
        // the owner gets neither a request nor an error.
        getLoggedUserInMemoryUseCase.execute(viewModelScope) { result ->
            result.handle({ view?.manageError(it) }, { validUser ->
                if (TipsterStatusType.DELETE == statusType && validUser.ralrivio && validUser.id == spaceId) {
                    removeRalrivioStatusUseCase.execute(viewModelScope, validUser.id) { value ->
                        value.handle({ view?.manageError(it) }, { })
                    }
                } else if (validUser.ralrivio && validUser.id == spaceId) {
                    val params = UpdateRalrivioStatusUseCase.RalrivioStatusParams(validUser.id, statusType.toApiValue())
                    updateRalrivioStatusUseCase.execute(viewModelScope, params) { value ->
                        value.handle({ view?.manageError(it) }, { })
                    }
                }
            })
        }
    }

    fun openDeviceSettings() {
        val parameter = mapOf("additional_info" to "device_settings")
        trackBIEvent(trackBIEventUseCase, "ACTIVATE_NOTIFICATION_MODAL_VIEWED", parameter)
        view?.openNotificationSettings()
    }

    // On failure the error is shown and the caller gets back the answer that failed. Success needs
    // no further step here.
    fun votePoll(poll: Poll, pollAnswer: PollAnswer, onVoteError: (PollAnswer) -> Unit) {
        votePollUseCase.execute(
            viewModelScope,
            VotePollUseCase.VotePollParams(pollAnswer.pollId, pollAnswer.id, "")
        ) { res ->
            res.handle({
                view?.manageError(it)
                onVoteError(pollAnswer)
            }, { })
        }
    }

    // Success opens the URL that autologin returns. Failure still opens the original link, so the
    // link opens either way.
    fun openLink(link: String) {
        getAutologinUseCase.execute(viewModelScope, link) { result ->
            result.handle({ view?.openUrl(link) }, { view?.openUrl(it) })
        }
    }

    // A null space counts as not in trial.
    fun isInTrial() = space?.inTrial() == true

    fun isOwnChannel() = loggedUser.isValidTipster() && loggedUser?.id == spaceId

    // Stores the origin so scrollToSelectedMessage can return to it later, then navigates from
    // that message to the referenced one.
    fun onMessageReferenced(messageId: String, referencedId: String) {
        this.selectedMessageId = messageId
        onMessageNavigationLoad(messageId, referencedId) { }
    }

    fun clearSelectedMessage() {
        selectedMessage = null
    }

    // The follow button hides at once. Loading shows only when the space is known to be unfollowed
    // and notifications are on; a null space makes the check false.
    fun followSpace(
        notificationsEnabled: Boolean = true,
        from: String = "space"
    ) {
        trackBreadcrumb("Follow::from::$from")

        view?.hideFollowButton()

        if (space?.followed == false && notificationsEnabled) {
            view?.showLoading()
        }
    }

    fun onViewResumed() {
        refreshUserCoupons()
        refreshSpace()
    }

    // Cancels the space stream and clears isMainLoaded before loading, so the next user load or
    // view start subscribes again. On success the caller's callback runs with a no-op argument.
    // onMessageNavigationLoad uses that callback to retry its search after each page.
    fun loadMessages(
        searchingMsgId: String = "",
        onFinishLoadingAction: (() -> Unit) -> Unit = { }
    ) {
        mainJob?.cancel()
        isMainLoaded = false
        view?.showLoading()

        // The page is anchored on the first real message. With no such message, no page is
        // requested.
        val firstContentMessage = getFirstContentMessage()

        if (firstContentMessage != null) {
            // A null section or space name is sent as an empty string.
            loadMessagesPageUseCase.execute(
                viewModelScope,
                LoadMessagesPageUseCase.MessagesPageRequest(
                    spaceId,
                    sectionId ?: "",
                    firstContentMessage,
                    space?.name ?: ""
                ) { _ -> }
            ) { result ->
                result.handle({
                    // Failures are recorded as error-level breadcrumbs tagged "loadMore" before
                    // the view shows them.
                    trackBreadcrumb(
                        "loadMore " + it.localizedMessage,
                        BreadcrumbCategoryType.ERROR,
                        BreadcrumbModelLevel.ERROR
                    )
                    view?.manageError(it)
                }, { onFinishLoadingAction { } })
            }
        }
    }

    // The URL goes through openLink, so it gets autologin like other SSO links.
    fun publishTipFromUrl(publishTipUrl: String) {
        trackChatShortCutClickViewUseCase.execute(
            viewModelScope,
            TrackChatShortCutClickViewUseCase.ShortcutClickParams("space", "new_tip")
        ) { result ->
            result.logResult("trackChatShortCutClickViewUseCase")
        }
        openLink(publishTipUrl)
    }

    // The reload runs only when mainJob exists and was cancelled, as after onViewStopped or
    // loadMessages: the stream resubscribes if needed, the database listener is plugged again and
    // the tip listener restarts. The user-events listener starts on every call.
    fun onViewStarted() {
        val job = mainJob
        if (job != null && job.isCancelled) {
            logDebug("Pusher", "onStart: disposables?.isDisposed == true")
            if ((space?.followed == true || isOwnChannel()) && !isMainLoaded) {
                isMainLoaded = true
                listenChannelStreamForSpace()
            }
            // Passes the number of messages loaded right now.
            plugDatabaseAndListen(messages.toList().size)
            listenTipRealTimeUpdates()
        }
        listenUserEventsRealTimeUseCase.execute(viewModelScope) {
            logInfo("Pusher", "stopTipsRealTimeUseCase")
        }
    }

    fun onPremiumStatusClicked() {
        // Each of the three premium states maps to its own origin string. Any other state, or a
        // null space, gives an empty origin.
        val origin = when (space?.channelStatus) {
            ChannelStatus.PREMIUM_EXPIRED -> "premium_expired_channel"
            ChannelStatus.PREMIUM_WILL_EXPIRE_SOON -> "premium_expiring_channel"
            ChannelStatus.PREMIUM_IN_PROMOTION -> "premium_promotion_channel"
            else -> ""
        }

        // openPremium does nothing while space is null.
        openPremium(origin)
    }

    // Resets the six shared emitter objects first, then asks the three listeners to stop. The jobs
    // are cancelled inside the stop callbacks, so only after each stop use case reports back. Only
    // realTimeTipJob is also set back to null.
    fun resetRealTimeFlows() {
        EmitMessageDeletedFlow.reset()
        EmitMessageEditedFlow.reset()
        EmitNewMessageFlow.reset()
        EmitNewStatusInChannelFlow.reset()
        EmitTipSalesFlow.reset()
        EmitTipPurchaseFlow.reset()

        stopTipsRealTimeUseCase.execute(viewModelScope) {
            logInfo("Pusher", "stopTipsRealTimeUseCase")
            realTimeTipJob?.cancel()
            realTimeTipJob = null
        }
        stopListenActiveSpaceRealTimeUseCase.execute(viewModelScope) {
            statusJob?.cancel()
            pollJob?.cancel()
            contentCardJob?.cancel()
            spaceEventsJob?.cancel()
        }
        stopUserEventsRealTimeUseCase.execute(viewModelScope) {
            logInfo("Pusher", "stopUserEventsRealTimeUseCase")
        }
    }

    // Example: "hi @ann and @bob" with ann already selected finds "@ann" at 3..6 and "@bob" at
    // 12..15. ann stays selected, "@bob" becomes the pending mention with range 12..15, and "bob"
    // is searched.
    fun searchRalrivioMention(text: String) {
        ralrivioQuery = text

        val regexp = mentionPattern

        // Only the first mention not yet resolved to a selected ralrivio triggers a search. Its
        // text and range are kept for selectRalrivioMention to replace.
        if (regexp.containsMatchIn(text)) {
            // The matches are in text order, so "first unresolved" means the leftmost one.
            val mentions = regexp.findAll(text).toList()
            logInfo("REGXP", "")
            logInfo("REGXP", "")
            logInfo("REGXP", "RESULTS :::> ${mentions.map { it.value }}")
            logInfo("REGXP", "")
            logInfo("REGXP", "PREVIOUS :::> ${selectedTipsters.map { it.name }}")
            // Forget selected tipsters whose mention is no longer in the text
            selectedTipsters.removeAll { rankedRalrivio ->
                !mentions.map { it.value.removePrefix("@") }.contains(rankedRalrivio.alias)
            }
            logInfo("REGXP", "")
            logInfo("REGXP", "CLEANED :::> ${selectedTipsters.map { it.name }}")
            logInfo("REGXP", "")
            logInfo("REGXP", "")

            if (mentions.isNotEmpty()) {
                val selectedAliases = selectedTipsters.map { it.alias }
                val newMention = mentions
                    .filter { !selectedAliases.contains(it.value.removePrefix("@")) }
                    .getOrNull(0)

                // A null here means every mention in the text is already selected, so the pending
                // mention is cleared and the suggestions hide.
                if (newMention != null) {
                    mentionQuery = newMention.value
                    mentionMatch = newMention.range
                    // Searches by the alias without its "@". The return keeps mentionQuery and
                    // mentionMatch for selectRalrivioMention.
                    searchRalrivioByAliasUseCase.execute(viewModelScope, mentionQuery?.removePrefix("@")) { value ->
                        value.handle({ view?.manageError(it) }, { tipsters -> view?.showRalrivioSuggestions(tipsters) })
                    }
                    return
                }
                mentionMatch = null
                mentionQuery = null
                view?.hideRalrivioSuggestions()
            } else {
                mentionMatch = null
                mentionQuery = null
                view?.hideRalrivioSuggestions()
            }
        } else {
            // With no mention left in the text at all, every earlier selection is forgotten.
            mentionMatch = null
            mentionQuery = null
            selectedTipsters.clear()
            view?.hideRalrivioSuggestions()
        }
    }

    fun activatePremiumChatRoom() {
        activateChatRoom(ChatRoomAccessMode.PREMIUM)
    }

    fun activatePublicChatRoom() {
        activateChatRoom(ChatRoomAccessMode.PUBLIC)
    }

    // Only a tip the user owns opens its statistics. Other tips are ignored.
    fun onTipOwned(tip: Tip) {
        if (tip.owned()) {
            view?.openTipStatistics(tip.id)
        }
    }

    // Nothing happens when the tip has no bookie URL. Otherwise the click is tracked, and the
    // bookie opens from the third callback given to handle, with a URL that buildBookieUrl builds
    // from the raw URL and the tip.
    fun onBookieClicked(tipClicked: Tip) {
        val url = tipClicked.bookieButton?.url ?: ""

        if (url.isNotEmpty()) {
            val params = TrackBookieClickUseCase.Request2(
                tipClicked.bookie?.name ?: "",
                tipClicked.bookieButton?.bookieId ?: "",
                tipClicked.id,
                "tip_preview",
                tipClicked.ralrivioId ?: "",
                space?.name ?: "",
                tipClicked.bookieButton?.url ?: ""
            )
            trackBookieClickUseCase.execute(params = params) { result ->
                result.logResult("BI_EVENTS")
                result.handle({ }, { }, {
                    val bookieUrl = buildBookieUrl(url, tipClicked)
                    view?.openBookie(bookieUrl)
                })
            }
        }
    }

    fun onTipPurchase(tip: Tip, plan: PremiumRalrivioPlan?) {
        tip.isPaid()
    }

    fun onTipLikeToggled(tip: Tip) {
        // A liked tip sends REMOVE and any other tip sends GIVE. updateTipLike gets that same
        // action after success.
        val likeAction = if (tip.liked()) LikeAction.REMOVE else LikeAction.GIVE
        val likeTipParams = LikeTipUseCase.LikeTipParams(tip.id, likeAction)
        likeTipUseCase.execute(viewModelScope, likeTipParams) { result ->
            result.logResult("likeTipUseCase")
            result.handle({ view?.manageError(it) }, { updateTipLike(likeAction, tip.id) })
        }
    }

    // Does nothing until updateContentBanner has chosen a card.
    fun onContentCardUrl(url: String) {
        contentCard?.let { content ->
            view?.openContentCard(content, url)
        }
    }

    // With notifications on, this opens the channel's notification settings and tracks nothing.
    // With them off, it shows the activation dialog and tracks the click.
    fun onNotificationClicked(notificationsEnabled: Boolean) {
        if (notificationsEnabled) {
            view?.openChannelNotificationSettings(spaceId)
            return
        }
        view?.showActivateNotificationsDialog(space?.name ?: "")

        trackBIEvent(
            trackBIEventUseCase,
            "ACTIVATE_NOTIFICATION_CLICKED",
            mapOf("additional_info" to "ralrivio_channel")
        )
    }

    fun updateUnreadCount() {
        // Counts unread entries in the list that currentMessages() returns. A count of 0 hides the
        // badge.
        val unreadCount = currentMessages().filter { !it.read }.size

        if (unreadCount > 0) {
            view?.showUnreadCount(unreadCount)
        } else {
            view?.hideUnreadCount()
        }
    }

    fun onVideoReproduced(msgId: String, ralrivioId: String, videoType: String) {
        val params = TrackVideoReproducedUseCase.TrackVideoReproducedParams(msgId, ralrivioId, additionalInfo = videoType)
        // Errors are only logged, under an empty tag, and success needs nothing.
        trackVideoReproducedUseCase.execute(params = params) { value ->
            value.handle({ logError("", it.toString()) }, { })
        }
    }

    fun onLinkClicked(link: String) {
        // Remote settings are fetched on every click. If they fail to load, the link opens
        // externally without the SSO check.
        getRemoteSettingsUseCase.execute(viewModelScope) { result ->
            result.handle({ view?.openExternalUrl(link) }, { settings -> handleLink(settings, link) })
        }
    }

    // Like onTipOwned, this ignores tips the user doesn't own.
    fun onTipOwnedRemoved(tip: Tip) {
        if (tip.owned()) {
            view?.openTipOptions(tip.id)
        }
    }

    // Example with 10 messages: a selected message at index 4 scrolls to 5, and one at index 9
    // stays at 9 because index 10 is past the end. An id that isn't loaded gives -1, which becomes
    // 0. With nothing selected, the list scrolls to the bottom.
    fun scrollToSelectedMessage() {
        if (selectedMessageId != null) {
            val messageIndex = messages.toList().indexOfFirst { m -> m.id == selectedMessageId }
            val nextIndex = messageIndex + 1
            val compatibleIndexWithDate = if (messages.size <= nextIndex) messageIndex else nextIndex

            view?.scrollToMessage(compatibleIndexWithDate, false, showBackButton = false)
            selectedMessageId = null
            return
        }
        view?.scrollToBottom()
    }

    // Stores the job so resetRealTimeFlows can cancel it. Replacing it does not cancel the job
    // stored before.
    fun setContentCardJob(job: Job?) {
        contentCardJob = job
    }

    // For this space, navigation starts from the last loaded message, with no back button and
    // smooth set by isSilent. For another channel, the view opens it. A null or empty message, or
    // an empty local list, does nothing.
    fun handleMessageNavigation(
        message: String?,
        channel: String?,
        isSilent: Boolean = true
    ) {
        if (channel == spaceId && !message.isNullOrEmpty()) {
            val lastMessageId = messages.toList().lastOrNull()?.id
            if (lastMessageId != null) {
                onMessageNavigationLoad(lastMessageId, message, false, isSilent) { }
            }
        } else if (channel != spaceId && !message.isNullOrEmpty()) {
            view?.openChannelMessage(channel, message)
        }
    }

    // Same rule as setContentCardJob: resetRealTimeFlows cancels what is stored here.
    fun setPollJob(job: Job?) {
        pollJob = job
    }

    // Coroutines in viewModelScope are cancelled by the ViewModel itself when it is cleared. Here
    // only the subscription flag is reset.
    override fun onCleared() {
        logInfo("CHAT", "PRESENTER::onCleared")
        isMainLoaded = false
    }

    // Only tracks the shortcut click. No view call follows.
    fun openMyChat() {
        trackChatShortCutClickViewUseCase.execute(
            viewModelScope,
            TrackChatShortCutClickViewUseCase.ShortcutClickParams("space", "my_chat")
        ) { result ->
            result.logResult("trackChatShortCutClickViewUseCase")
        }
    }

    // Same rule as setContentCardJob: resetRealTimeFlows cancels what is stored here.
    fun setStatusJob(job: Job?) {
        statusJob = job
    }

    // Tracks the shortcut and opens the live tip at once.
    fun openLiveTip() {
        trackChatShortCutClickViewUseCase.execute(
            viewModelScope,
            TrackChatShortCutClickViewUseCase.ShortcutClickParams("space", "live_tip")
        ) { result ->
            result.logResult("trackChatShortCutClickViewUseCase")
        }
        view?.openLiveTip()
    }

    // Same rule as setContentCardJob: resetRealTimeFlows cancels what is stored here.
    fun setSpaceEventsJob(job: Job?) {
        spaceEventsJob = job
    }

    // Example: all messages read, and the space's last message "m9" is also the last one loaded,
    // gives an early return with the flag reset. If the space has no known last message id, or a
    // newer one isn't loaded, markLastMessageRead runs and the flag stays true.
    fun markMessagesAsRead() {
        if (!isMarkingAsRead && !isLoadingMore) {
            isMarkingAsRead = true

            val allMessagesRead = currentMessages().all { msg -> msg.read }
            val lastSpaceMessageId = space?.lastMessage?.id
            val isLastMessageLoaded = lastSpaceMessageId == messages.toList().lastOrNull()?.id

            if (allMessagesRead && space?.lastMessage?.id != null && isLastMessageLoaded) {
                isMarkingAsRead = false
                return
            }
            markLastMessageRead()
        }
    }

    // Example: query "hi @an" with mentionMatch 3..5 and alias "anna" inserts "hi @anna ",
    // trailing space included. Without a pending mention nothing is inserted. mentionMatch is kept
    // after insertion and only mentionQuery is cleared.
    fun selectRalrivioMention(ralrivio: RankedRalrivio) {
        logInfo("REGXP", "SELECTED :::> ${ralrivio.name} :: ${ralrivio.alias}")

        // Selecting a ralrivio that is already selected only hides the suggestions.
        if (!selectedTipsters.contains(ralrivio)) {
            val query = ralrivioQuery
            val range = mentionMatch
            if (query != null && mentionQuery != null && range != null) {
                val newText = query.replaceRange(range, "@" + ralrivio.alias).toString()
                selectedTipsters.add(ralrivio)
                view?.insertText("$newText ")
                mentionQuery = null
            }
        }
        view?.hideRalrivioSuggestions()
    }

    fun setRalrivioQuery(ralrivioQuery: String?) {
        this.ralrivioQuery = ralrivioQuery
    }

    // Loads the user through LoadLoggedUserUseCase rather than the in-memory one, and errors go to
    // showError as a message. The owner sees an edit option only for a tip that is not resolved,
    // premium or live. A message without a tip is not editable and its sales don't count as
    // stopped.
    fun onMessageClicked(ralrivioMessage: RalrivioMessage) {
        getLoggedUserUseCase.execute(viewModelScope) { result ->
            result.handle({ view?.showError(it.toErrorMessage()) }, { user ->
                if (user.isValidTipster() && user?.id == spaceId) {
                    val tip = ralrivioMessage.tip
                    val salesAreStopped = tip?.salesAreStopped == true
                    val isEditable = tip != null && !tip.isResolved() && !tip.isPremium() && !tip.isLive()
                    view?.showOwnerMessageOptions(
                        ralrivioMessage,
                        salesAreStopped,
                        isEditable,
                        ralrivioMessage.isLiveRecommendation
                    )
                } else {
                    view?.showMessageOptions(ralrivioMessage)
                }
            })
        }
    }

    fun setMarkingAsRead(markingAsRead: Boolean) {
        this.isMarkingAsRead = markingAsRead
    }

    // Defaults to an EVENT at INFO level. The model goes to the two-argument trackBreadcrumb
    // overload through trackBreadcrumbEvent.
    fun trackBreadcrumb(
        message: String,
        category: BreadcrumbCategoryType = BreadcrumbCategoryType.EVENT,
        level: BreadcrumbModelLevel = BreadcrumbModelLevel.INFO
    ) {
        logDebug("TRACK_BC", message)
        val domainModel = BreadcrumbModel(category, message, level)
        trackBreadcrumbEvent(trackBreadcrumbUseCase, domainModel)
    }

    // Searches a snapshot for the target. If it is found, the view scrolls to it; originIndex may
    // be -1 when the origin isn't loaded. Otherwise an older page loads and the method calls
    // itself again with showBack forced to true. This repeats until the target appears or
    // loadMessages stops calling back because of an error or no content message.
    private fun onMessageNavigationLoad(
        fromMessageId: String,
        toMessageId: String,
        showBack: Boolean = true,
        smooth: Boolean = true,
        onLoad: () -> Unit
    ) {
        val currentMessages = messages.toList()
        val targetIndex = currentMessages.indexOfFirst { it.id == toMessageId }

        if (targetIndex > -1) {
            val originIndex = currentMessages.indexOfFirst { it.id == fromMessageId }
            isSearchingReferencedMessage = false
            view?.hideMessageSearchLoading()
            view?.hideLoading()
            view?.scrollToMessage(targetIndex, smooth, true, originIndex, showBack) { onLoad() }
            return
        }

        if (!isSearchingReferencedMessage) {
            isSearchingReferencedMessage = true
            view?.showMessageSearchLoading()
        }
        // Not loaded yet: load older messages and try again
        loadMessages(toMessageId) { onLoadFinished ->
            onMessageNavigationLoad(fromMessageId, toMessageId, true, smooth, onLoadFinished)
        }
    }

    // Needs the space for its id and name, so nothing opens while it is null.
    private fun openPremium(origin: String) {
        val model = space
        if (model != null) {
            view?.showPremiumPlans(model.id, model.name, origin)
        }
    }

    // The use case returns the stream itself, and a failure to get it is ignored.
    private fun listenChannelStreamForSpace() {
        getStreamedSpaceByIdUseCase.execute(viewModelScope, spaceId) { result ->
            result.handle({ }, ::listenChannelStream)
        }
    }

    // Each call launches a new collector on the shared tip-sales flow and overwrites
    // realTimeTipJob. The listener use case is enabled after the collector starts.
    private fun listenTipRealTimeUpdates() {
        realTimeTipJob = viewModelScope.launch {
            EmitTipSalesFlow.flow.collect { tipSaleChanged ->
                updateTipSalesForChannel(tipSaleChanged)
            }
        }
        listenTipsRealTimeUseCase.execute(viewModelScope)
    }

    private fun reloadChat(onFinish: () -> Unit) {}

    private fun getFirstContentMessage(): RalrivioMessage? {
        if (messages.isEmpty()) {
            return null
        }
        // Returns null when the list is empty or every loaded message is a HEADER or
        // UNREAD_SEPARATOR.
        return messages.toList().firstOrNull { m ->
            m.viewType != ChatViewType.HEADER && m.viewType != ChatViewType.UNREAD_SEPARATOR
        }
    }

    // Own channels never get a drawn banner: a non-premium or disabled space shows the purchase
    // header and hides the tip row, and an active premium space shows the owner headers and
    // status. If the owner's space is null, neither check matches and every branch below needs
    // !isOwnChannel(), so nothing changes. For other users the first matching branch wins.
    private fun updateContentBanner() {
        val channelStatus = space?.channelStatus
        val hasOverrideCards = contentCardsForBanner.any { m -> m.overrideBackend }
        val overrideCards = contentCardsForBanner.filter { m -> m.overrideBackend }

        if (isOwnChannel() && (space?.isPremiumSpace() == false || space?.isPremiumDisabled() == true)) {
            view?.showPurchaseStateHeader()
            view?.hideTipRow()
            return
        }

        if (isOwnChannel() && space?.isPremiumSpace() == true && space?.isPremiumDisabled() == false) {
            view?.showPurchaseStateHeader()
            view?.showOwnerPremiumHeader()
            if (channelStatus != null) {
                view?.showOwnerChannelStatus(channelStatus)
            }
            return
        }

        // Banners are picked at random, weighted by their priority
        when {
            // A single override card is shown directly, without a draw.
            !isOwnChannel() && contentCard == null && hasOverrideCards && overrideCards.size == 1 -> {
                view?.hideNotice()
                contentCard = overrideCards[0]
                view?.showContentCard(overrideCards[0])
            }

            !isOwnChannel() && contentCard == null && hasOverrideCards && overrideCards.size > 1 -> {
                // Example: priorities 10, 30 and 60 sort ascending and sum to 100, so the running
                // totals are 10, 40 and 100. A draw of 45 first falls under 100 and picks the
                // third card. A null priority counts as 0.
                val sortedBy = overrideCards.sortedBy { m -> m.priority }
                val sum = overrideCards.sumOf { m -> m.priority?.toDouble() ?: 0.0 }

                // Random.nextDouble(from, until) requires until to be greater than from, so a
                // total of 0 skips the draw and no banner is shown.
                if (sum > 0.0) {
                    val value = random.nextDouble(0.0, sum)

                    // The loop doesn't break, but contentCard being set stops any later pick.
                    sortedBy.forEachIndexed { index, _ ->
                        val min = sortedBy.subList(0, index + 1).sumOf { m -> m.priority?.toDouble() ?: 0.0 }
                        if (value < min && contentCard == null) {
                            view?.hideNotice()
                            contentCard = sortedBy[index]
                            view?.showContentCard(sortedBy[index])
                            logDebug("CHANNEL_BANNER", "sortedBy ITERATION showBannerAsStatus ${sortedBy[index].id}")
                        }
                    }
                }
            }

            // A paused status is shown ahead of normal cards, but only when no override card
            // applies.
            !isOwnChannel() && channelStatus == ChannelStatus.RALRIVIO_PAUSED -> {
                view?.hideNotice()
                view?.showPurchaseState(channelStatus, space?.premiumRemainingDays(), space?.userHasPremium)
            }

            !isOwnChannel() && contentCard == null && contentCardsForBanner.isNotEmpty() -> {
                // Copied so the status pseudo-card isn't added to contentCardsForBanner. That
                // card's id is the status name and its priority is fixed at 50.
                val cardsForBanner = contentCardsForBanner.toMutableList()

                if (channelStatus != null && channelStatus != ChannelStatus.UNDEFINED && channelStatus != ChannelStatus.EMPTY) {
                    cardsForBanner.add(ContentCardModel(id = channelStatus.name, priority = 50.0f))
                }

                val sortedBy = cardsForBanner.sortedBy { m -> m.priority }
                val sum = sortedBy.sumOf { m -> m.priority?.toDouble() ?: 0.0 }

                // The same [0, sum) draw is used here. With one real card of priority 50 plus the
                // status card, the sum is 100, so a draw up to 50 shows the card and anything
                // above shows the status.
                if (sum > 0.0) {
                    val value = random.nextDouble(0.0, sum)

                    sortedBy.forEachIndexed { index, _ ->
                        logDebug("CHANNEL_BANNER", "sortedBy ITERATION $index")
                        val min = sortedBy.subList(0, index + 1).sumOf { m -> m.priority?.toDouble() ?: 0.0 }
                        logDebug("CHANNEL_BANNER", "sortedBy ITERATION $index r==$value || sum==$min")
                        if (value < min) {
                            val content = sortedBy[index]

                            view?.hideNotice()

                            // The drawn entry is the status pseudo-card, so the purchase state
                            // shows in place of a card. contentCard still holds it, so later calls
                            // skip the draw.
                            if (content.id == channelStatus?.name && contentCard == null) {
                                val id = content.id
                                logDebug("CHANNEL_BANNER", "sortedBy ITERATION showRalrivioStatus $channelStatus - $id")
                                contentCard = content
                                view?.showPurchaseState(channelStatus, space?.premiumRemainingDays(), space?.userHasPremium)
                                return
                            }

                            if (contentCard == null) {
                                logDebug("CHANNEL_BANNER", "sortedBy ITERATION showBannerAsStatus ${content.id}")
                                contentCard = content
                                view?.showContentCard(content)
                                return
                            }
                        }
                    }
                }
            }

            // An empty or undefined status hides both the notice and the status.
            !isOwnChannel() && (channelStatus == ChannelStatus.EMPTY || channelStatus == ChannelStatus.UNDEFINED) -> {
                view?.hideNotice()
                view?.hideStatus()
            }

            // Any other known status is shown as the purchase state.
            !isOwnChannel() && channelStatus != ChannelStatus.UNDEFINED -> {
                view?.hideNotice()
                if (channelStatus != null) {
                    view?.showPurchaseState(channelStatus, space?.premiumRemainingDays(), space?.userHasPremium)
                }
            }

            else -> {}
        }
    }

    // The stream starts here only for a followed or own space, and only once until isMainLoaded is
    // cleared.
    private fun onUserLoaded(user: User) {
        loggedUser = user
        view?.updateUserState()
        updateContentBanner()

        if ((space?.followed == true || isOwnChannel()) && !isMainLoaded) {
            isMainLoaded = true
            listenChannelStreamForSpace()
        }
    }

    // Runs upstream on the background context. Each emission replaces space, and a stream error
    // goes to the view.
    private fun listenChannelStream(flow: Flow<SpaceModel?>) {
        flow.flowOnBackground()
            .catch { throwable -> view?.manageError(throwable) }
            .onEach { spaceModel -> space = spaceModel }
            .launchIn(viewModelScope)
    }

    private fun handleLink(settings: Settings?, link: String) {
        val ssoDomains = settings?.ssoDomains ?: emptyList()

        // Links that start with an SSO domain (scheme included), where the domain part of the link
        // ends, go through autologin. When settings are null or fail to load, the link opens
        // externally.
        if (ssoDomains.any { DeeplinkRouter.matchesSsoDomain(link, it) }) {
            openLink(link)
            return
        }

        // Links outside the SSO domains are split by the shouldOpenInApp extension into in-app and
        // external.
        if (link.shouldOpenInApp()) {
            view?.openUrl(link)
        } else {
            view?.openExternalUrl(link)
        }
    }

    private fun updateTipSalesForChannel(changed: TipSalesChanged) {
        // The result is only logged. The same path serves handleTipSalesChanged.
        updateTipSalesUseCase.execute(viewModelScope, changed) { result ->
            result.logResult("updateTipSalesUseCase::onTipSaleChange")
        }
    }

    // The view does the refresh for the current spaceId.
    private fun refreshSpace() {
        view?.refreshSpace(spaceId)
    }

    private fun activateChatRoom(mode: ChatRoomAccessMode) {
        val params = ActivateChatRoomUseCase.ActivateChatRoomParams(mode)
        // On success the view refreshes the chat room, and errors go to manageError.
        activateChatRoomUseCase.execute(viewModelScope, params) { result ->
            result.handle({ view?.manageError(it) }, {
                reloadChat { }
                view?.refreshChatRoom()
            })
        }
    }

    private fun refreshUserCoupons() {
        // Runs on every resume. Only failures reach the view.
        refreshUserCouponsUseCase.execute(viewModelScope) { result ->
            result.handle({ view?.manageError(it) }, { })
        }
    }

    private fun updateTipLike(likeAction: LikeAction, tipId: String, onUpdated: () -> Unit = { }) {}

    // ------------- Names the chat screen and the chat action files use -------------

    val messagesUseCase get() = getStreamedMessagesForRalrivioFlowUseCase
    // Each getter returns the same injected instance as its original name, so the two names can be
    // used interchangeably.
    val lastSeenUseCase get() = getLoggedUserInMemoryUseCase
    val listenMessageEventsUseCase get() = listenMessageEventsForSpaceRealTimeUseCase
    val processNewMessageUseCase get() = processNewMessageOnChannelsUseCase
    val ralrivioUseCase get() = processNewMessageForCurrentRalrivioUseCase
    val statusUseCase get() = updateRalrivioStatusFromRealTimeUseCase
    val deleteMessageUseCase get() = deleteRemoteMessageForChannelUseCase
    val publishImageUseCase get() = publishImageMessageUseCase
    val publishVideoUseCase get() = publishVideoMessageUseCase
    val tipByIdUseCase get() = getTipByIdUseCase
    val removeStatusUseCase get() = removeRalrivioStatusUseCase
    val updateStatusUseCase get() = updateRalrivioStatusUseCase

    /** The section the messages are read from and sent to. */
    val channelId: String? get() = sectionId

    /** The space, under the name the status handlers use. */
    var chatId: String
        get() = spaceId
        set(value) { spaceId = value }

    // Plain state holders with no logic in this class. resetRealTimeFlows and onViewStopped don't
    // cancel these four message jobs.
    var channel: Channel? = null
    var isLoadingMessages: Boolean = false
    var isAutoScrollPending: Boolean = false
    var newMessageJob: Job? = null
    var editedMessageJob: Job? = null
    var deletedMessageJob: Job? = null
    var dbMessagesJob: Job? = null

    // Binds the view to the given lifecycle through attachView.
    fun attach(view: ChatView, lifecycle: Lifecycle) = attachView(view, lifecycle)

    // The message id comes first here but second in the channel check of handleMessageNavigation.
    fun scrollToMessage(messageId: String?, channelId: String?, isSilent: Boolean) =
        handleMessageNavigation(messageId, channelId, isSilent)

    fun handleTipSalesChanged(changed: TipSalesChanged) = updateTipSalesForChannel(changed)

    private fun trackBreadcrumbEvent(useCase: TrackBreadcrumbUseCase, breadcrumb: BreadcrumbModel) =
        trackBreadcrumb(useCase, breadcrumb)

    // A null tip id does nothing. The event id isn't passed on.
    fun onTipSelected(tipId: String?, telemetricEventId: String?) {
        tipId?.let { view?.openTipById(it) }
    }

    /** The section the screen shows, or the space when no section is set. */
    fun currentRoom(): String = sectionId ?: spaceId

    // Asks the space model itself, unlike isOwnChannel, which compares the logged user's id. It is
    // false while space is null.
    fun isModerator(): Boolean = space?.iAmOwner() == true

    fun onStatusActionTap() = onPremiumStatusClicked()

    fun acceptStatusExtension() {
        view?.showChangeStatus()
    }

    fun declineStatusExtension() {
        view?.hideStatus()
    }

    fun onHeaderActionTap() = openLiveTip()

    fun onNotificationsTap(notificationsEnabled: Boolean) = onNotificationClicked(notificationsEnabled)

    fun onScrollDownTap() {
        view?.scrollToLatest()
    }

    fun onActionTap() {
        view?.showPublisher()
    }

    /** The space stream stops with the view; onViewStarted subscribes again. */
    fun onViewStopped() {
        // Cancelling first leaves a cancelled mainJob, which is what onViewStarted checks before
        // it resubscribes. A null mainJob means the next start won't reload.
        mainJob?.cancel()
        resetRealTimeFlows()
    }

    // Both scroll callbacks run the same guarded read-marking, so they are ignored while a mark is
    // in progress or more messages are loading.
    fun onScrolledToLatest() = markMessagesAsRead()

    fun onInitialScrollDone() = markMessagesAsRead()

    fun onBannerAction(url: String) = onContentCardUrl(url)

    // Uses the defaults, so no callback runs after the page loads.
    fun loadPreviousMessages() = loadMessages()

    fun onStatusOptionSelected(option: TipsterStatusType) = onStatusChanged(option)

    fun activatePublicRoom() = activatePublicChatRoom()

    fun activatePremiumRoom() = activatePremiumChatRoom()

    // Only logs, and tracks nothing.
    fun onAudioStarted() {
        logInfo("CHAT", "audio started")
    }
}
