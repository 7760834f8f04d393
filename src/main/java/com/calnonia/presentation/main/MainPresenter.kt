/*
 * Coordinates the main screen's session by running use cases on viewModelScope and folding each
 * result into a view call, a log line or a breadcrumb. init starts the one-time work: initial
 * data, the deeplink check, attribution and device info requests, the session stream, the
 * real-time connection, rooms, the followings count and the version check. onStartListening loads
 * remote spaces into the shared spaces list and, once that list arrives, publishes it and starts
 * real-time updates; it also starts tip sales, user events, notifications, token, BI sync and
 * coupon work. onStopListening undoes this by cancelling the stored jobs, clearing spaces and
 * resetting the realtime emit flows. Both billing-client callbacks refresh remote pricing, whose
 * SKUs go back to the view.
 */
package com.calnonia.presentation.main

import analytics.usecase.SyncBiEventsUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackBreadcrumbUseCase
import analytics.usecase.TrackErrorUseCase
import analytics.usecase.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import banner.usecase.RefreshBannersUseCase
import app.analytics.BasePresenter
import app.billing.usecase.AcknowledgePurchaseUseCase
import app.billing.usecase.FindActivePurchaseUseCase
import app.realtime.usecase2.ConnectRealTimeUseCase as StopListenChannelsRealTimeUseCase
import app.realtime.usecase2.SubscribeUserChannelsUseCase
import app.chat.messages.DeleteLocalChatRoomMessageUseCase
import app.usecase.UpdateModeratorChangeChatRoomUseCase
import app.usecase.UpdateRalrivioStatusUseCase
import app.di.factories.RefreshUserCouponsUseCase
import app.main.ext.checkAppVersion
import app.main.ext.checkPendingDeeplink
import app.main.ext.getMe as identifyUser
import app.main.ext.listenTipSales
import app.main.ext.listenUserEvents
import app.main.ext.getFollowingsCount as observeFollowingsCount
import app.main.ext.refreshInitialData
import app.main.ext.refreshRooms
import app.main.ext.startRealTimeUpdates
import app.main.ext.startSessionStream
import analytics2.IdentifyIntercomUserUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.audio2.logInfo
import app.audio2.logTrace
import app.audio2.logVerbose
import app.audio2.logWarning
import app.messages.DeleteLocalMessageByIdUseCase
import app.messages.DeleteLocalMessageUseCase
import app.messages.EditedMessageProcessor
import app.messages.ProcessNewMessageUseCase
import app.messages.SaveChannelMessageUseCase
import app.messages.SaveChannelMessageUseCase2 as SaveEditedChannelMessageUseCase
import analytics.events.PushOptInTracker
import app.notification.usecase.CacheNotificationsUseCase
import app.notification.usecase.RefreshNotificationsUseCase
import app.premium.usecase.PurchasePremiumRalrivioPlanUseCase
import app.premium.room.PremiumPurchaseEntity
import app.realtime.sync.RealTimeDataSync
import pricing.RefreshRemotePricingsUseCase as RefreshRemotePricingTiers
import pricing.UpdatePricingTiersWithSkuDetailsUseCase as UpdatePricingTiersWithSkuDetails
import app.ralrivio.usecase.RefreshRalrivioProfileUseCase
import app.purchase.FindMatchingPurchases
import app.purchase.MarkPurchaseConsumed
import app.purchase.SyncPurchaseState
import app.realtime.usecase.ConnectRealTimeUseCase
import app.talbevan.DisableTalbeVanUseCase
import app.talbevan.EnableTalbeVanUseCase
import ralrivio.login.StartTalbeVanForUser
import ralrivio.login.StopTalbeVan
import domain.spaces.GetRemoteSpacesUseCase
import sync.SyncRalrivioStatusUseCase
import app.signals.ProcessSpacesPublisher
import app.signals.StartSessionFlowSource
import app.spaces.usecase.GetSpacesCountUseCase
import app.domain.spaces.RefreshRemoteSpacesByIdUseCase
import app.domain.spaces.SubscribeRalrivioSpaceUseCase
import app.sync.ClearLocalUserUseCase
import app.sync.GetAccessTokenUseCase
import app.sync.GetMeUseCase
import app.sync.RegisterDeviceUseCase
import app.sync.SetAttributionUseCase
import app.sync.SyncDataLaunchAppUseCase
import app.sync.UpdateAttributionUseCase
import app.sync.UpdateUserStoreCurrencyUseCase
import app.purchase.data.TipPurchaseEntity
import app.tip.request.ProcessTipsUseCase
import app.tip.request.RefreshTipByIdUseCase
import app.tip.request.UpdateTipSalesUseCase
import domain.tips.GetRalrivioTipsUseCase
import domain.tips.PurchaseTipWithStoreUseCase
import app.ralrivio.status.SaveRealTimeRalrivioStatusUseCase
import app.di3.ValidateTokenUseCase
import app.common.resultkit.fold
import app.common.resultkit.log
import version.GetAppVersionUseCase
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.calnonia.data.base.api.exception.InvalidStoreException
import com.calnonia.model.analytics.BreadcrumbCategoryType
import com.calnonia.model.analytics.BreadcrumbModel
import com.calnonia.model.analytics.BreadcrumbModelLevel
import com.calnonia.model.signals.realtime.chat_room_list.EmitChatRoomListAccessModeFlow
import com.calnonia.model.signals.realtime.chat_room_list.EmitChatRoomListActivationFlow
import com.calnonia.model.signals.realtime.chat_room_list.EmitChatRoomListMembersCountFlow
import com.calnonia.model.signals.realtime.chat_room_list.EmitChatRoomListRalrivioConnectedFlow
import com.calnonia.model.signals.realtime.messages.EmitMessageDeletedForChannelsFlow
import com.calnonia.model.signals.realtime.messages.EmitMessageEditedForChannelsFlow
import com.calnonia.model.signals.realtime.messages.EmitNewMessageForChannelsFlow
import com.calnonia.model.signals.realtime.tip.EmitTipSalesFlow
import com.calnonia.model.signals.realtime.ralrivio_status.EmitNewStatusForChannelsFlow
import com.calnonia.model.signals.realtime.user.EmitNotificationFlow
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.user.LoggedUser

/**
 * Every dependency arrives through the constructor. Public vals stay reachable from extension
 * functions in other packages, such as the app.main.ext helpers called by init and
 * onStartListening; private ones are usable only inside this class. Several parameter names differ
 * from their types (getPendingDeeplinkUseCase is a GetAccessTokenUseCase, for example), so go by
 * the type when tracing a call.
 */
class MainPresenter(
    val getMeUseCase: GetMeUseCase,
    val identifyIntercomUserUseCase: IdentifyIntercomUserUseCase,
    val identifySentryUserUseCase: SyncRalrivioStatusUseCase,
    val updateUserPropertiesMixpanelUseCase: PushOptInTracker,
    val syncDataLaunchAppUseCase: SyncDataLaunchAppUseCase,
    val getPendingDeeplinkUseCase: GetAccessTokenUseCase,
    val removePendingDeeplinkUseCase: ClearLocalUserUseCase,
    val updateLocalAttributionUseCase: SetAttributionUseCase,
    val updateAttributionUseCase: UpdateAttributionUseCase,
    val getAppVersionUseCase: GetAppVersionUseCase,
    private val registerDeviceUseCase: RegisterDeviceUseCase,
    private val updateUserStoreCurrencyUseCase: UpdateUserStoreCurrencyUseCase,
    private val getRemoteSpacesUseCase: GetRemoteSpacesUseCase,
    val listenSpacesRealTimeUseCase: SubscribeUserChannelsUseCase,
    private val stopListenChannelsRealTimeUseCase: StopListenChannelsRealTimeUseCase,
    val processNewMessageForChannelsUseCase: SaveChannelMessageUseCase,
    val processEditedMessageForChannelsUseCase: SaveEditedChannelMessageUseCase,
    val processNewMessageUseCase: ProcessNewMessageUseCase,
    val processEditedMessageUseCase: EditedMessageProcessor,
    val processDeleteMessageUseCase: DeleteLocalMessageByIdUseCase,
    val refreshRemoteSpacesByIdUseCase: RefreshRemoteSpacesByIdUseCase,
    private val deleteAllMessagesForRalrivioUseCase: DeleteLocalMessageUseCase,
    private val stopListenChatRoomsPresenceRealTimeUseCase: RealTimeDataSync,
    val updateRalrivioConnectedForChatRoomUseCase: UpdateRalrivioStatusUseCase,
    val updateModeratorChangeChatRoomUseCase: UpdateModeratorChangeChatRoomUseCase,
    val deleteChatRoomMessageUseCase: DeleteLocalChatRoomMessageUseCase,
    val startSessionSignalUseCase: StartSessionFlowSource,
    private val processSpacesPublishUseCase: ProcessSpacesPublisher,
    private val connectRealTimeUseCase: ConnectRealTimeUseCase,
    val updateRalrivioStatusFromRealTimeUseCase: SaveRealTimeRalrivioStatusUseCase,
    val trackEventUseCase: TrackEventUseCase,
    val trackBIEventUseCase: TrackBIEventUseCase,
    val trackErrorUseCase: TrackErrorUseCase,
    private val trackBreadcrumbUseCase: TrackBreadcrumbUseCase,
    private val syncBIEventsUseCase: SyncBiEventsUseCase,
    val listenTipsRealTimeUseCase: EnableTalbeVanUseCase,
    private val stopTipsRealTimeUseCase: DisableTalbeVanUseCase,
    val updateTipSalesUseCase: UpdateTipSalesUseCase,
    private val refreshTipByIdUseCase: RefreshTipByIdUseCase,
    val insertNotificationsUseCase: CacheNotificationsUseCase,
    private val refreshNotificationsUseCase: RefreshNotificationsUseCase,
    val listenUserEventsRealTimeUseCase: StartTalbeVanForUser,
    private val stopUserEventsRealTimeUseCase: StopTalbeVan,
    val refreshRalrivioProfileUseCase: RefreshRalrivioProfileUseCase,
    val getRalrivioTipsUseCase: GetRalrivioTipsUseCase,
    val processTipsUseCase: ProcessTipsUseCase,
    val getPremiumPendingPurchasesUseCase: FindActivePurchaseUseCase,
    val purchasePremiumRalrivioPlanUseCase: PurchasePremiumRalrivioPlanUseCase,
    val deletePremiumPendingPurchaseUseCase: AcknowledgePurchaseUseCase,
    val getPendingTipPurchaseByOrderIdOrPurchaseTokenUseCase: FindMatchingPurchases,
    val purchaseTipWithStoreUseCase: PurchaseTipWithStoreUseCase,
    val updatePendingTipPurchaseBackendOkUseCase: SyncPurchaseState,
    val deletePendingTipPurchaseUseCase: MarkPurchaseConsumed,
    val refreshBannersUseCase: RefreshBannersUseCase,
    private val subscribeRalrivioSpaceUseCase: SubscribeRalrivioSpaceUseCase,
    val streamedSpacesCountUseCase: GetSpacesCountUseCase,
    private val getTokenUseCase: ValidateTokenUseCase,
    val dispatcher: CoroutineDispatcher,
    private val refreshRemotePricingsUseCase: RefreshRemotePricingTiers,
    private val updatePricingTiersWithSkuDetailsUseCase: UpdatePricingTiersWithSkuDetails,
    private val refreshUserCouponsUseCase: RefreshUserCouponsUseCase,
) : BasePresenter<MainPresenter.MainView>() {
    var sessionId: String? = null
    // Set true at the start of onStartListening and false at the start of onStopListening.
    var isListening: Boolean = false
    // Reassigned after each successful remote spaces load. It holds the space whose id equals the
    // logged user's id, or null when no user is logged in or no space matches.
    var selectedSpace: SpaceModel? = null

    // onStopListening cancels this job and the twelve job fields after it, but never sets them
    // back to null.
    var attributionJob: Job? = null
    var notificationsJob: Job? = null
    var channelsJob: Job? = null
    var messagesJob: Job? = null
    var tipsJob: Job? = null
    var purchaseJob: Job? = null
    var pricingJob: Job? = null
    var presenceJob: Job? = null
    var tipSalesJob: Job? = null
    var chatRoomJob: Job? = null
    var userEventsJob: Job? = null
    var couponsJob: Job? = null
    var biEventsJob: Job? = null
    // Cancelled and nulled only inside the stop-tips callback, so it stays active until that use
    // case reports back.
    var tipsRealtimeJob: Job? = null
    // onStopListening cancels this job directly, without waiting for any stop use case.
    var spacesRealtimeJob: Job? = null
    var connectionListener: PremiumPurchaseEntity? = null
    var pushTokenProvider: TipPurchaseEntity? = null
    // This is the only job that onCleared cancels by hand.
    var cleanupJob: Job? = null
    var purchases: MutableList<Purchase> = mutableListOf()
    var lastFollowingsCount = 0
    var followingsAccumulator = 0

    // Runs when the ViewModel is cleared. Coroutines launched in viewModelScope are cancelled by
    // the scope itself, so only cleanupJob needs an explicit cancel here.
    override fun onCleared() {
        cleanupJob?.cancel()
    }

    // Clears the public channel messages of every space that has no last message
    private fun fetchMissingLastMessages() {
        // Starts one delete per space whose lastMessage is null, keyed by that space's public
        // channel id. With three spaces of which one lacks a last message, exactly one delete
        // runs. The deletes run concurrently, and their results are only logged under MSGS.
        spaces.filter { it.lastMessage == null }.forEach {
            deleteAllMessagesForRalrivioUseCase.execute(
                viewModelScope,
                it.getIdForSection(SpaceSectionType.PUBLIC_CHANNEL)
            ) {
                it.fold(
                    onValue = { logVerbose("MSGS", "deleteAllMessagesForRalrivioUseCase") },
                    onError = { logWarning("MSGS", "deleteAllMessagesForRalrivioUseCase: $it", it) }
                )
            }
        }
    }

    // Replaced as a whole by each successful load in onStartListening and emptied by
    // onStopListening. fetchMissingLastMessages iterates this list, so it does nothing while the
    // list is empty.
    val spaces: MutableList<SpaceModel> = mutableListOf()

    // On failure the error goes to manageError as non-critical and the callback is never called,
    // so spaces keep whatever they held before. Only a successful list is logged and handed on.
    private fun remoteSpacesUseCase(callback: (list: List<SpaceModel>) -> Unit) {
        getRemoteSpacesUseCase.execute(viewModelScope) { result ->
            result.fold(
                onError = {
                    view?.manageError(it)
                },
                onValue = {
                    logInfo("SPACES", it.toString())
                    callback(it)
                }
            )
        }
    }

    private fun connectRealTime() {
        // The result is only logged. A failed connection never reaches the view, and init does not
        // wait for it before moving on.
        connectRealTimeUseCase.execute(viewModelScope) { it.log("MainPresenter::ConnectRealTimeUseCase") }
    }

    private fun refreshUserCoupons() {
        // Only failures have an effect: they go to the view as non-critical errors, while a
        // success changes nothing in this class.
        refreshUserCouponsUseCase.execute(viewModelScope) { resultValue ->
            resultValue.fold(
                onError = {
                    view?.manageError(it)
                },
                onValue = {
                }
            )
        }
    }

    private fun refreshNotifications() {
        // Both outcomes are only logged under NOTIFICATIONS, so a failed refresh is invisible to
        // the user.
        refreshNotificationsUseCase.execute(viewModelScope) { resultValue ->
            resultValue.fold(
                onError = {
                    logTrace("NOTIFICATIONS", "refreshNotificationsUseCase::Error::  $it")
                },
                onValue = {
                    logVerbose("NOTIFICATIONS", "refreshNotificationsUseCase:: $it")
                }
            )
        }
    }

    fun onUpdateCurrencyForUser(currencyCode: String?) {
        trackBreadcrumb(
            "onUpdateCurrencyForUser $currencyCode",
            BreadcrumbModelLevel.INFO,
            BreadcrumbCategoryType.EVENT
        )
        // A null code still leaves the breadcrumb, with the text null in it, but no currency
        // update runs.
        currencyCode?.let {
            updateUserStoreCurrencyUseCase.execute(viewModelScope, it) {
                it.log("STORE_CURRENCY")
            }
        }
    }

    fun registerDevice(deviceId: String?, name: String, token: String) {
        // A null deviceId is sent as an empty string via orEmpty. Failures reach the view as
        // critical errors (second argument true), and a success only leaves a breadcrumb.
        registerDeviceUseCase.execute(
            viewModelScope,
            RegisterDeviceUseCase.RegisterDeviceParams(deviceId.orEmpty(), name, token)
        ) {
            it.fold(
                onError = {
                    view?.manageError(it, true)
                },
                onValue = {
                    trackBreadcrumb("MainPresenter::Token Push Updated", category = BreadcrumbCategoryType.EVENT)
                }
            )
        }
    }

    // Starts one independent subscribe per id. Each is flagged auto and comes from
    // deeplink_multiple_follow on the tabs screen.
    fun followTipsters(ralrivioIds: List<String>, deeplinkUrl: String) {
        ralrivioIds.forEach { ralrivioId ->
            subscribeRalrivioSpaceUseCase.execute(
                viewModelScope,
                SubscribeRalrivioSpaceUseCase.SubscribeRalrivioSpaceParams(
                    ralrivioId = ralrivioId,
                    from = "deeplink_multiple_follow",
                    currentScreen = "tabs",
                    auto = true
                )
            ) {
                // Each success shows its returned space, so following three ids can call showSpace
                // three times in whatever order the calls finish. Errors are ignored.
                it.fold(
                    onError = {
                    },
                    onValue = {
                        view?.showSpace(it)
                    }
                )
            }
        }
    }

    // The result is logged under PRICINGS before it is folded. A failure goes to manageError as
    // non-critical, and a success changes nothing here.
    fun checkPricingsSkuDetails(productDetailsList: List<ProductDetails>) {
        updatePricingTiersWithSkuDetailsUseCase.execute(viewModelScope, productDetailsList) { result ->
            result.log("PRICINGS", "onManageSkuDetailsForTiers::")
            result.fold(
                onError = {
                    view?.manageError(it)
                },
                onValue = {
                }
            )
        }
    }

    // Runs a fixed sequence. The view is asked for attribution and device info after the initial
    // data and deeplink checks, and before the session stream and real-time connection.
    // connectRealTime only launches its use case, so refreshRooms and the later steps do not wait
    // for the connection.
    fun init() {
        trackBreadcrumb("MainPresenter::init")
        refreshInitialData()
        checkPendingDeeplink()
        view?.getAttribution()
        view?.getDeviceInfo()
        startSessionStream()
        connectRealTime()
        refreshRooms()
        observeFollowingsCount()
        checkAppVersion()
    }

    // This method and the private field share a name. The .execute call reaches the field, while
    // onClientReady and onClientNotReady call this method. On success each tier is mapped to its
    // sku and the list goes to showPricingSkus; a failure is reported as critical.
    private fun refreshRemotePricingsUseCase() {
        refreshRemotePricingsUseCase.execute(viewModelScope) { response ->
            response.log("PRICINGS")
            response.fold(
                onValue = {
                    view?.showPricingSkus(it.map { it.sku })
                },
                onError = {
                    view?.manageError(it, true)
                }
            )
        }
    }

    // Leaves a WARNING breadcrumb carrying the state, reason and message, then refreshes pricing
    // anyway. Unlike onClientReady, it never calls onRealtimeReady.
    fun onClientNotReady(
        reason: Int,
        debugMessage: String,
        currentState: Int
    ) {
        trackBreadcrumb(
            "MainPresenter:onClientNotReady:ps=$currentState:$reason:$debugMessage",
            BreadcrumbModelLevel.WARNING,
            BreadcrumbCategoryType.EVENT
        )
        refreshRemotePricingsUseCase()
    }

    fun onClientReady(
        responseCode: Int,
        debugMessage: String,
        currentState: Int
    ) {
        trackBreadcrumb(
            "MainPresenter:onClientReady:ps=$currentState:$responseCode:$debugMessage",
            BreadcrumbModelLevel.INFO,
            BreadcrumbCategoryType.EVENT
        )

        // The view is told it is ready before the pricing refresh starts, so that signal does not
        // depend on the pricing result.
        view?.onRealtimeReady()
        refreshRemotePricingsUseCase()
    }

    fun stopChatRoomPresence() {
        // The callback ignores its result and only writes a log line.
        stopListenChatRoomsPresenceRealTimeUseCase.execute(viewModelScope) {
            logVerbose("Pusher_PresenceChannel", "MainPresenter:: stopListenChatRoomsPresenceRealTimeUseCase")
        }
    }

    fun logReconnectingCurrencyError(
        responseCode: Int?,
        debugMessage: String?,
        currentState: Int
    ) {
        // Produces the same breadcrumb as logPacksCurrencyError with a different prefix. Code 3,
        // message x and state 2 give "onErrorCheckingPacksDetailsForCurrencyReconnecting
        // 3::x::ps=2".
        logPacksCurrencyError(responseCode, debugMessage, currentState, "onErrorCheckingPacksDetailsForCurrencyReconnecting")
    }

    fun logPacksCurrencyError(
        responseCode: Int?,
        debugMessage: String?,
        currentState: Int,
        msg: String = "onErrorCheckingPacksDetailsForCurrency"
    ) {
        // A null code or message is written as the text null.
        trackBreadcrumb(
            "$msg $responseCode::$debugMessage::ps=$currentState",
            BreadcrumbModelLevel.ERROR,
            BreadcrumbCategoryType.EVENT
        )
    }

    fun logTiersReconnectingError(
        responseCode: Int?,
        debugMessage: String?,
    ) {
        // Passes the reconnecting label as msg, which is added at the end of the breadcrumb rather
        // than the start.
        logPacksTiersError(
            responseCode,
            debugMessage,
            "onErrorCheckingPacksDetailsForTiersReconnecting"
        )
    }

    fun logPacksTiersError(
        responseCode: Int?,
        debugMessage: String?,
        msg: String = "onErrorCheckingPacksDetailsForTiers"
    ) {
        // The fixed prefix is always written, and msg follows after "::". Code 6 and message m
        // from logTiersReconnectingError give "onErrorCheckingPacksDetailsForTiers -> Code: 6 -
        // msg: m::onErrorCheckingPacksDetailsForTiersReconnecting".
        trackBreadcrumb(
            "onErrorCheckingPacksDetailsForTiers -> Code: $responseCode - msg: $debugMessage::$msg",
            BreadcrumbModelLevel.ERROR,
            BreadcrumbCategoryType.EVENT
        )
    }

    // Tears down what onStartListening and its helpers set up. The order is: clear the flag, stop
    // channel listening, cancel jobs, clear spaces, stop user events, cancel the spaces real-time
    // job, stop tips, then reset the emit flows.
    fun onStopListening() {
        isListening = false
        stopListenChannelsRealTimeUseCase.execute(viewModelScope) {
            logVerbose("Pusher", "MainPresenter:: stopListenChannelsRealTimeUseCase")
        }
        attributionJob?.cancel()
        notificationsJob?.cancel()
        channelsJob?.cancel()
        messagesJob?.cancel()
        tipsJob?.cancel()
        purchaseJob?.cancel()
        pricingJob?.cancel()
        presenceJob?.cancel()
        tipSalesJob?.cancel()
        chatRoomJob?.cancel()
        userEventsJob?.cancel()
        couponsJob?.cancel()
        biEventsJob?.cancel()
        // After this clear, fetchMissingLastMessages and selectedSpace lookups see no spaces until
        // the next successful load.
        spaces.clear()
        stopUserEventsRealTimeUseCase.execute(viewModelScope) {
            logInfo("Pusher", "MainPresenter::  stopTipsRealTimeUseCase")
        }
        spacesRealtimeJob?.cancel()
        stopTipsRealTimeUseCase.execute(viewModelScope) {
            logInfo("Pusher", "MainPresenter::  stopTipsRealTimeUseCase")
            // This cancel happens only when the stop use case reports back, so the tips collector
            // can outlive this method's return.
            tipsRealtimeJob?.cancel()
            tipsRealtimeJob = null
        }
        // The ten emit flows are reset once the stop use cases have been started, not after they
        // finish.
        EmitNewMessageForChannelsFlow.reset()
        EmitMessageEditedForChannelsFlow.reset()
        EmitMessageDeletedForChannelsFlow.reset()
        EmitNewStatusForChannelsFlow.reset()
        EmitTipSalesFlow.reset()
        EmitNotificationFlow.reset()
        EmitChatRoomListActivationFlow.reset()
        EmitChatRoomListAccessModeFlow.reset()
        EmitChatRoomListMembersCountFlow.reset()
        EmitChatRoomListRalrivioConnectedFlow.reset()
    }

    fun onStartListening(mustLoginFirst: Boolean) {
        trackBreadcrumb("MainPresenter::onStartListening")
        isListening = true
        // Everything inside this callback waits for a successful spaces load, while the calls
        // after it start right away without that list.
        remoteSpacesUseCase { response ->
            spaces.clear()
            spaces.addAll(response.toMutableList())
            // With spaces of ids a and b and a logged user of id b, selectedSpace becomes the
            // second space; with no logged user it becomes null.
            selectedSpace = spaces.firstOrNull { it.id == LoggedUser.loggedUser?.id }
            // Publishing runs in its own coroutine, so startRealTimeUpdates and
            // fetchMissingLastMessages run without waiting for it.
            viewModelScope.launch {
                processSpacesPublishUseCase.publish()
            }
            startRealTimeUpdates()
            fetchMissingLastMessages()
        }
        listenTipSales()
        listenUserEvents()
        refreshNotifications()
        // Both branches are empty, so the validation result has no effect in this class beyond
        // what the use case itself does.
        getTokenUseCase.execute(viewModelScope, "MainPresenter") {
            it.fold(
                onError = {
                },
                onValue = {
                }
            )
        }
        // A failed BI sync is logged and also reported as a tracked error, but it never reaches
        // the view.
        syncBIEventsUseCase.execute(viewModelScope) {
            it.fold(
                onValue = {
                    logVerbose("BI_EVENTS", "SyncBIEventsUseCase::MainPresenter::OK")
                },
                onError = {
                    logTrace("BI_EVENTS", "SyncBIEventsUseCase::MainPresenter::Error::  $it")
                    trackError(trackErrorUseCase, "MainPresenter::syncBIEventsUseCase", it)
                }
            )
        }
        // Runs after the other listeners have started, with mustLoginFirst passed through
        // unchanged.
        identifyUser(mustLoginFirst)
        refreshUserCoupons()
    }

    // When a caller passes only a message, as init and onStartListening do, the level defaults to
    // INFO and the category to CHECK_CONSUMED. The message is logged under TRACK_BC and then sent
    // through the two-argument trackBreadcrumb overload with a built BreadcrumbModel.
    fun trackBreadcrumb(
        message: String,
        level: BreadcrumbModelLevel = BreadcrumbModelLevel.INFO,
        category: BreadcrumbCategoryType = BreadcrumbCategoryType.CHECK_CONSUMED
    ) {
        logVerbose("TRACK_BC", message)
        val breadcrumbModel = BreadcrumbModel(category, message, level)
        trackBreadcrumb(trackBreadcrumbUseCase, breadcrumbModel)
    }

    // type.toString() turns a null type into the text null, so the exception always receives a
    // message. The call leaves both a breadcrumb and a tracked error.
    fun trackInvalidStore(type: String?) {
        trackBreadcrumb("Main - Invalid Store = $type", BreadcrumbModelLevel.INFO, BreadcrumbCategoryType.EVENT)
        trackError(
            trackErrorUseCase,
            "MainPresenter::trackInvalidStore: $type",
            InvalidStoreException(type.toString())
        )
    }

    // Sends a BI event whose only parameter is the answer, stored under additional_info.
    fun trackNotificationPermission(answer: String) {
        val params: Map<String, String> =
            mapOf(
                "additional_info" to answer
            )

        trackCustomEvent(trackBIEventUseCase, "NOTIFICATION_PERMISSION_VIEWED", params)
    }

    // The presenter calls this view through its nullable view reference, so each call is skipped
    // while no view is attached.
    interface MainView {
        fun showMessage(message: String)

        fun showPricingSkus(skus: List<String>)

        fun showForceUpdate()

        fun getAttribution()

        fun getDeviceInfo()

        fun showRecommendedUpdate()

        fun hideUnreadCount()

        fun onRealtimeReady()

        fun showUnreadCount(count: Int)

        /**
         * critical defaults to false. registerDevice failures and remote pricing failures pass
         * true.
         */
        fun manageError(error: Throwable, critical: Boolean = false)

        /**
         * Nullable, since the subscribe result is passed here as-is.
         */
        fun showSpace(space: SpaceModel?)

        fun showPurchases(purchases: List<Purchase>)
    }
}
