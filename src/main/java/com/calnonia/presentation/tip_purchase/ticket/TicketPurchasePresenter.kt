/*
 * Drives the screen where a user unlocks a paid tip, either by spending a coupon or by buying it
 * through Google Play Billing, and passes billing callbacks on to the backend and to the local
 * pending-purchase store. The screen calls init first, then one of the billing client readiness
 * callbacks; these start streaming the tip and listening for live sales changes. Each paid tip the
 * stream emits runs a chain of loads (ralrivio, pricing tier, coupons) that ends by choosing the
 * ticket type and updating the view. onCta then acts on that type: it unlocks the tip with a
 * coupon, or it stores a pending purchase and hands the product details back to the view for
 * billing. Billing results arrive through onPurchase and the other public on* methods, which
 * update the stored record, report to the backend, publish on PurchaseFlow and ask the view to
 * consume purchases, while onPurchaseConsumed clears the record and opens the tip.
 */
package com.calnonia.presentation.tip_purchase.ticket

import app.analytics.BasePresenter
import app.audio2.logInfo
import app.audio2.logVerbose
import app.audio3.isOlderThan
import app.common.resultkit.fold
import app.common.resultkit.log
import app.extensions.withName
import app.purchase.GetPurchaseById
import app.purchase.MarkPurchaseConsumed
import app.purchase.SavePendingTipPurchase
import app.purchase.SyncPurchaseState
import app.purchase.UpdatePurchaseFromProduct
import app.talbevan.DisableTalbeVanUseCase
import app.talbevan.EnableTalbeVanUseCase
import app.sso.GetAutologinUseCase
import app.tip.request.GetStreamedTipByIdUseCase
import app.tip.request.UpdateTipSalesUseCase
import app.ralrivio.usecase.GetLocalRalrivioUseCase
import app.usecase.ticket.DiscountedPriceUseCase
import app.di.factories.GetRalrivioOrUniversalCouponsUseCase
import app.di.factories.RefreshUserCouponsUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackBreadcrumbUseCase
import analytics.usecase.TrackErrorUseCase
import domain.tips.PurchaseTipWithStoreUseCase
import domain.tips.UnlockTipWithCouponUseCase
import feature.flag.FeatureFlagSystem
import pricing.GetPricingTier
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.calnonia.data.realtime.model.TipSalesChanged
import com.calnonia.data.tip.api.model.request.PurchaseNewTipRequest
import com.calnonia.model.analytics.BreadcrumbCategoryType
import com.calnonia.model.analytics.BreadcrumbModel
import com.calnonia.model.analytics.BreadcrumbModelLevel
import com.calnonia.model.coin.ProductPurchase
import com.calnonia.model.coin.ProductPurchaseKind
import com.calnonia.model.coupon.CouponUser
import com.calnonia.model.coupon.CouponUserType
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.pricing.PricingTier
import com.calnonia.model.signals.PurchaseFlow
import com.calnonia.model.signals.realtime.tip.EmitTipSalesFlow
import com.calnonia.model.tip.Tip
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.tipstore.mapToCouponSkuDetails
import com.calnonia.model.user.LoggedUser
import com.calnonia.presentation.premium.purchase.exception.ItemAlreadyOwnedException
import com.calnonia.presentation.tip_purchase.exception.CheckTipPurchaseSkuException
import com.calnonia.presentation.tip_purchase.exception.NewTipPurchaseBackendErrorException
import com.calnonia.presentation.tip_purchase.exception.NewTipPurchaseSalesStoppedException
import com.calnonia.presentation.tip_purchase.exception.TicketPurchaseNotFoundException
import com.calnonia.presentation.tip_purchase.exception.TicketPurchaseNotValidStateException
import com.calnonia.presentation.tip_purchase.exception.TipPurchaseConsumedErrorException
import com.calnonia.presentation.tip_purchase.exception.TipPurchaseConsumedOKException
import com.calnonia.presentation.tip_purchase.exception.TipPurchaseErrorException
import com.calnonia.presentation.tip_purchase.exception.TipPurchaseUserCanceledException

/**
 * Keeps all per-screen state in mutable fields instead of passing it between steps. Every use case
 * is started on viewModelScope and answers through a callback, so fields such as tip, ralrivio,
 * pricingTier and skuDetails can still be unset when a later step reads them. Each reader falls
 * back to an empty string, zero or a skipped call in that case.
 */
class TicketPurchasePresenter(
    private val getStreamedTipByIdUseCase: GetStreamedTipByIdUseCase,
    private val getLocalRalrivioByIdUseCase: GetLocalRalrivioUseCase,
    private val getUserCouponsForRalrivioOrUniversalUseCase: GetRalrivioOrUniversalCouponsUseCase,
    private val getLocalPricingByCodeUseCase: GetPricingTier,
    private val refreshUserCouponsUseCase: RefreshUserCouponsUseCase,
    private val calculateDiscountForTicketUseCase: DiscountedPriceUseCase,
    private val getPendingTipPurchaseByTipIdUseCase: GetPurchaseById,
    private val storePendingTipPurchaseUseCase: SavePendingTipPurchase,
    private val updatePendingTipPurchaseUseCase: UpdatePurchaseFromProduct,
    private val deletePendingTipPurchaseUseCase: MarkPurchaseConsumed,
    private val updatePendingTipPurchaseBackendOkUseCase: SyncPurchaseState,
    private val purchaseTipWithStoreUseCase: PurchaseTipWithStoreUseCase,
    private val unlockTipWithCouponUseCase: UnlockTipWithCouponUseCase,
    private val listenTipsRealTimeUseCase: EnableTalbeVanUseCase,
    private val stopTipsRealTimeUseCase: DisableTalbeVanUseCase,
    private val updateTipSalesUseCase: UpdateTipSalesUseCase,
    private val getAutologinUseCase: GetAutologinUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackBreadcrumbUseCase: TrackBreadcrumbUseCase,
    private val trackErrorUseCase: TrackErrorUseCase,
    private val featureFlagSystem: FeatureFlagSystem,
    private val ioDispatcher: CoroutineDispatcher,
) : BasePresenter<TicketPurchasePresenter.TicketPurchaseView>() {

    /** Called by the screen when it stops. */
    public override fun releaseResources() = super.releaseResources()

    // Empty until init runs; loadStreamedTip does nothing while it is empty. It is also the
    // fallback tip id for the backend purchase request and for showTipDetails after consumption.
    private var tipId: String = ""
    private var tip: Tip? = null
    // Read only by the purchase-viewed analytics event.
    private var sourceScreenName: String = ""

    // Replaced only by a non-null load result, so a missing ralrivio keeps the previous one. Its
    // id decides which coupons count as ralrivio coupons in applyCouponState and onCta.
    private var ralrivio: RankedRalrivio? = null
    // Replaced as a whole by each successful coupon load. Read by applyCouponState, onCta and both
    // analytics events.
    private val coupons: MutableList<CouponUser> = mutableListOf()
    // Starts as COUPON and changes only in applyCouponState. onCta branches on it, so a tap before
    // the coupon state is applied takes the ralrivio coupon path.
    private var type: TicketType = TicketType.COUPON

    // First product passed to onManageSkuDetails. While it is null, onCta ignores the PURCHASE
    // case and onManagePurchases leaves pending purchases unhandled.
    private var skuDetails: ProductDetails? = null
    // Loaded from the tip's pricing tier code. Its price and currency are preferred over the
    // billing product's when a purchase is stored or reported, and its sku is what the view is
    // asked about.
    private var pricingTier: PricingTier? = null

    // Latest list from onManagePurchases, replaced on each call. managePendingPurchases walks it
    // once both this list and skuDetails are present.
    private val pendingPurchases = mutableListOf<ProductPurchase>()
    // pendingPurchase and completedPurchase hold the last order accepted in each state, so
    // onPurchase can skip repeated callbacks for the same order id. They are only ever assigned,
    // never cleared, and while completedPurchase is set no pending order passes the first check in
    // onPurchase.
    private var pendingPurchase: ProductPurchase? = null
    private var completedPurchase: ProductPurchase? = null

    // Makes showPendingPurchaseStarted fire at most once for this presenter, however many pending
    // orders arrive.
    private var pendingPurchaseNotified = false

    // Collector of live tip sales events started by listenTipRealTimeUpdates; startTipsRealTime
    // cancels and clears it.
    private var tipSalesJob: Job? = null

    // -------------------------
    // Init
    // -------------------------
    fun init(tipId: String, from: String) {
        // Must run before either readiness callback, because loading the tip needs tipId.
        this.tipId = tipId
        this.sourceScreenName = from

        trackBreadcrumb("TicketPurchase::init::$tipId")
    }

    // -------------------------
    // Events
    // -------------------------
    fun startTipsRealTime() {
        // Calls the stop use case for real-time tip updates. In its callback it cancels the sales
        // collector and nulls it, so the next listenTipRealTimeUpdates call starts a fresh one.
        stopTipsRealTimeUseCase.execute(viewModelScope) {
            logInfo("Pusher", "stopTipsRealTimeUseCase")

            tipSalesJob?.cancel()
            tipSalesJob = null
        }
    }

    fun onClientNotReady(responseCode: Int, debugMessage: String, responseSummary: Int) {
        trackBreadcrumb("TicketPurchase:onClientNotReady:ps=$responseSummary:$responseCode:$debugMessage", type = BreadcrumbCategoryType.EVENT, level = BreadcrumbModelLevel.WARNING)

        // Both readiness outcomes load the tip and start live updates, so tip details and coupons
        // still show when billing is not ready. The two methods differ only in the breadcrumb
        // level.
        loadStreamedTip()
        listenTipRealTimeUpdates()
    }

    fun onClientReady(responseCode: Int, debugMessage: String, responseSummary: Int) {
        trackBreadcrumb("TicketPurchase:onClientReady:ps=$responseSummary:$responseCode:$debugMessage", type = BreadcrumbCategoryType.EVENT, level = BreadcrumbModelLevel.INFO)

        loadStreamedTip()
        listenTipRealTimeUpdates()
    }

    fun onCta() {
        trackBreadcrumb("TicketPurchase::onCta::${type.name}:coupons?:${coupons.size}")

        // Paused sales end the tap here, before any branch, and the stop is recorded as a tracked
        // error. Otherwise the action follows type as last set by applyCouponState.
        if (tip?.pausedSales() == true) {
            view?.showSalesStopped()

            trackErrorUseCase.track(
                throwable = NewTipPurchaseSalesStoppedException("TicketPurchase::onCta::SalesAreStopped"),
                origin = "TicketPurchase::onCta::SalesAreStopped"
            )

            return
        }

        when (type) {
            TicketType.COUPON -> {
                view?.showLoading()

                // The coupon must belong to the loaded ralrivio. With no match the id falls back to
                // an empty string.
                val couponId = coupons.firstOrNull {
                    it.ralrivioId == ralrivio?.id
                }?.id ?: ""

                // On success the coupons are refreshed, and refreshCoupons then opens the tip
                // details. On error loading is hidden and the error shown, with the type unchanged
                // so the user can tap again.
                unlockTipWithCouponUseCase.execute(
                    viewModelScope,
                    UnlockTipWithCouponUseCase.Params(tipId, couponId),
                ) { result ->
                    result.fold(
                        onValue = {
                            refreshCoupons()
                        },
                        onError =  {
                            trackBreadcrumb("TicketPurchase::unlockTipWithCouponUseCase::ERROR::${it.localizedMessage}")

                            view?.hideLoading()
                            view?.showError(it)
                        }
                    )
                }
            }
            TicketType.UNIVERSAL -> {
                view?.showLoading()

                // Takes the first universal coupon in the list; with none the id is an empty
                // string.
                val couponId = coupons.firstOrNull {
                    it.type == CouponUserType.UNIVERSAL
                }?.id ?: ""

                unlockTipWithCouponUseCase.execute(
                    viewModelScope,
                    UnlockTipWithCouponUseCase.Params(tipId, couponId),
                ) { result ->
                    result.fold(
                        onValue = {
                            refreshCoupons()
                        },
                        onError =  {
                            trackBreadcrumb("TicketPurchase::unlockTipWithCouponUseCase::ERROR::${it.localizedMessage}")

                            view?.hideLoading()
                            view?.showError(it)
                        }
                    )
                }
            }
            TicketType.PURCHASE -> {

                // Without loaded product details the tap is ignored, and no loading is shown.
                skuDetails?.let { sku ->
                    view?.showLoading()

                    // The pending record is saved before the view starts billing. The view call is
                    // passed as storePendingPurchase's completion, which that method wires to
                    // onFinish rather than to the success handler, so it does not depend on the
                    // save succeeding.
                    storePendingPurchase {
                        trackBreadcrumb("TicketPurchase:STORED:purchase:${sku.productId}")

                        // The ticket code is the tip id behind the TIP purchase kind prefix. The
                        // user id falls back to an empty string when no user is logged in.
                        view?.saveStoredPurchase(
                            sku,
                            "${ProductPurchaseKind.TIP.prefix}$tipId",
                            LoggedUser.loggedUser?.id ?: ""
                        )
                    }

                }

            }
        }
    }

    // -------------------------
    // Loaders
    // -------------------------
    private fun loadStreamedTip() {
        // An empty tipId, as before init, skips the load without any error.
        if (tipId.isNotEmpty()) {
            // The use case returns a Flow of the tip instead of a single value, and manageStream
            // collects it for the life of viewModelScope.
            getStreamedTipByIdUseCase.execute(viewModelScope, tipId) { result ->
                result.fold(
                    onError = { view?.showError(it) },
                    onValue = { manageStream(it) }
                )
            }
        }
    }

    // onContinue is passed as onFinish, so the chain in onTipLoaded goes on after an error as
    // well, with ralrivio left as it was.
    private fun loadRalrivio(id: String, onContinue: () -> Unit) {
        getLocalRalrivioByIdUseCase.execute(viewModelScope, id) { result ->
            result.fold(
                onValue = {
                    if (it != null) {
                        ralrivio = it
                    }
                },
                onError = { view?.showError(it) },
                onFinish = { onContinue() }
            )
        }
    }

    private fun loadPricingTier(pricingTierCode: String?, onComplete: () -> Unit) {
        // A null or empty code skips the lookup, keeps any earlier pricingTier and continues the
        // chain at once.
        if (pricingTierCode.isNullOrEmpty()) {
            onComplete()
            return
        }

        // As in loadRalrivio, completion sits in onFinish, so an error is shown but the chain does
        // not stop.
        getLocalPricingByCodeUseCase.execute(viewModelScope, pricingTierCode) { result ->
            result.fold(
                onValue = {
                    pricingTier = it
                },
                onError = { view?.showError(it) },
                onFinish = { onComplete() }
            )
        }
    }

    private fun loadCoupons(onComplete: () -> Unit) {
        // Without a ralrivio id the lookup is skipped, the previous coupon list is kept, and the
        // chain still continues.
        if (ralrivio?.id.isNullOrEmpty()) {
            onComplete()
            return
        }

        // A successful result replaces the whole list. On error the old list stays and onComplete
        // still runs from onFinish.
        getUserCouponsForRalrivioOrUniversalUseCase.execute(
            viewModelScope,
            GetRalrivioOrUniversalCouponsUseCase.RalrivioHolder(ralrivio?.id ?: ""),
        ) { result ->
            result.fold(
                onValue = {
                    coupons.clear()
                    coupons.addAll(it)
                },
                onError = { view?.showError(it) },
                onFinish = { onComplete.invoke() }
            )
        }
    }

    // Runs after a successful coupon unlock. showTipDetails sits in onFinish, so the tip opens
    // even when refreshing coupons fails, with the error shown as well.
    private fun refreshCoupons() {
        trackBreadcrumb("TicketPurchase::refreshCoupons")

        refreshUserCouponsUseCase.execute(viewModelScope) { result ->
            result.fold(
                onValue = { },
                onError = { view?.showError(it) },
                onFinish = {
                    view?.showTipDetails(tipId)
                }
            )
        }
    }

    // -------------------------
    // Stream / updates
    // -------------------------
    private fun manageStream(stream: Flow<Tip?>) {
        // The upstream runs on ioDispatcher, and collection stays in viewModelScope. catch shows
        // the first error and ends the stream. Null emissions are skipped, and every non-null tip
        // reruns onTipLoaded in full.
        stream
            .withName("STREAM_TIP")
            .flowOn(ioDispatcher)
            .catch {
                view?.showError(it as Exception)
            }
            .onEach {
                if (it != null) {
                    onTipLoaded(it)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun onTipLoaded(tip: Tip) {
        trackBreadcrumb("TicketPurchase::LOADED TIP::${tip.id}::${tip.pricingTierCode}")

        this.tip = tip

        // For paid tips the steps run in order: ralrivio, pricing tier, coupons, then coupon state.
        // Coupons need the ralrivio id, and the state needs the tier price. Every stream emission
        // reruns the whole chain.
        if (tip.isPaid()) {
            loadRalrivio(tip.ralrivioId) {
                loadPricingTier(tip.pricingTierCode) {
                    trackBreadcrumb("TicketPurchase::PRICING::${pricingTier}::${pricingTier?.sku}")
                    // A missing sku only leaves a breadcrumb. Coupons are still loaded and the
                    // state applied, but no product lookup is asked for, so the purchase path has
                    // nothing to buy.
                    if (pricingTier?.sku.isNullOrEmpty()) {
                        trackBreadcrumb("TicketPurchase::PRICING::INVALID SKU")
                    } else {
                        trackBreadcrumb("TicketPurchase::PRICING::getSkuDetails::${pricingTier?.sku}")

                        // Asks the view for billing details of this sku; onManageSkuDetails is the
                        // entry point that receives product details.
                        view?.showSkuDetails(pricingTier?.sku ?: "")
                    }

                    loadCoupons {
                        trackBreadcrumb("TicketPurchase::loaded coupons::${coupons.size}")

                        applyCouponState()
                        // Sent after every completed chain, so each new emission of a paid tip
                        // sends the viewed event again.
                        trackPurchaseViewed()
                    }

                }
            }
        } else {
            // for free ones
            view?.showTipDetails(tipId)
        }

    }

    // -------------------------
    // State logic
    // -------------------------
    private fun applyCouponState() {
        // Ralrivio coupons win over universal ones, and universal ones win over purchase. Example:
        // 2 ralrivio coupons and 3 universal ones give COUPON, showing 2.
        val tipsCoupons = coupons.count { it.ralrivioId == ralrivio?.id }
        val universalCoupons = coupons.count { it.type == CouponUserType.UNIVERSAL }

        if (tipsCoupons > 0) {
            type = TicketType.COUPON
            view?.showRalrivioCoupons(tipsCoupons, ralrivio?.name ?: "")
            view?.showCouponsLoaded()
            view?.showReady()
        } else if (universalCoupons > 0) {
            type = TicketType.UNIVERSAL
            view?.showUniversalCouponCount(universalCoupons)
            view?.showCouponsLoaded()
            view?.showReady()
        } else {
            type = TicketType.PURCHASE
            view?.showPurchaseMode()
            view?.showRalrivioName(ralrivio?.name ?: "")
            view?.showPurchaseOptions()

            // The discounted price is requested only when the web purchase flag is on and the tip
            // has a non-zero web discount, with a null discount counted as zero. Example: flag on
            // and discount 20 start the discount lookup; flag off or discount 0 show the plain
            // tier price and the purchase button.
            val isWebAvailable = featureFlagSystem.isWebPurchaseAvailable()
            val tipDiscountPercentage = tip?.webDiscountPercentage ?: 0

            // Holds the tier's formatted price as it is, with no discount applied; empty when no
            // tier is loaded.
            val basePriceWithDiscount = pricingTier?.formattedPrice ?: ""

            if (isWebAvailable && tipDiscountPercentage != 0) {
                // On success the view gets the undiscounted formatted price, the CurrencyModel
                // result and the same discount value; the price text and purchase button calls of
                // the other branch are not made here.
                view?.showDiscountLoading()
                // Call the discount use case
                calculateDiscountForTicketUseCase.execute(
                    viewModelScope,
                    DiscountedPriceUseCase.DiscountedPriceParams(
                        discountPercent = tipDiscountPercentage,
                        tier = pricingTier
                    )
                ) { result ->
                    result.fold(
                        onValue = {
                            view?.showPriceWithDiscount(
                                pricingTier?.formattedPrice ?: "",
                                it,
                                tipDiscountPercentage
                            )
                        },
                        onError = {}
                    )
                }
            } else {
                view?.showPriceText(basePriceWithDiscount)
                view?.showPurchaseButton()
            }
        }
    }

    // -------------------------
    // Pending purchases logic
    // -------------------------

    private fun managePendingPurchases() {
        trackBreadcrumb("TicketPurchase::managePendingPurchases::SKUS::${pendingPurchases.size}", type = BreadcrumbCategoryType.EVENT, level = BreadcrumbModelLevel.ERROR)

        // Each billing purchase is looked up in the local store by its identifier. One lookup is
        // started per purchase, and none waits for another.
        for (p in pendingPurchases) {
            getPendingTipPurchaseByTipIdUseCase.execute(viewModelScope, p.identifier) { result ->
                result.fold(
                    onValue = { pendingTipPurchase ->
                        trackBreadcrumb("TicketPurchase::getPendingTipPurchaseByTipIdUseCase:tipId:${pendingTipPurchase?.tipId}")
                        trackBreadcrumb("TicketPurchase::getPendingTipPurchaseByTipIdUseCase::orderId:${pendingTipPurchase?.orderId}")
                        trackBreadcrumb("TicketPurchase::getPendingTipPurchaseByTipIdUseCase::purchaseToken:${pendingTipPurchase?.purchaseToken}")
                        trackBreadcrumb("TicketPurchase::getPendingTipPurchaseByTipIdUseCase::backendOk:${pendingTipPurchase?.backendOk}:createdAt:${pendingTipPurchase?.createdAt}:updatedAt:${pendingTipPurchase?.updatedAt}")

                        val isPurchasePending = p.isPending
                        val isPurchaseStored = pendingTipPurchase != null
                        val isBackendSent = pendingTipPurchase?.backendOk == true
                        val isOldPurchase = pendingTipPurchase?.updatedAt?.time?.isOlderThan() == true

                        if (!isPurchasePending && (!isPurchaseStored || isBackendSent || isOldPurchase)) {
                            // Consumes at once only a purchase that is no longer pending and has
                            // no stored record, or was already accepted by the backend, or was
                            // updated long enough ago for isOlderThan. A still-pending purchase
                            // always takes the else branch. Example: a purchased item with a
                            // stored record, backendOk false and a recent update is sent back to
                            // onPurchase.
                            trackBreadcrumb("TicketPurchase::CONSUME::${p.products.getOrElse(0) { "" }}::${p.orderId}::${p.state}::${p.purchaseToken}")

                            // Only the wrapped billing Purchase can be consumed; without one this
                            // purchase is left as it is.
                            val purchase = p.purchase
                            purchase?.let {
                                view?.consumePurchaseList(listOf(it))
                            }

                        } else {
                            trackBreadcrumb("TicketPurchase::TO_BACKEND::${p.products.getOrElse(0) { "" }}::${p.orderId}::${p.state}::${p.purchaseToken}")

                            // Resends the first pending purchase whose product id equals this
                            // purchase's first product, which need not be p itself. With no match
                            // xx is empty, and onPurchase tracks that as not found and returns.
                            val purchases = pendingPurchases.filter { it.productId == p.products.getOrElse(0) { "" } }
                            val xx = listOfNotNull(purchases.getOrNull(0))
                            onPurchase(xx)
                        }

                    },
                    onError = {
                        trackBreadcrumb("TicketPurchase::getPendingTipPurchaseByTipIdUseCase::ERROR::$it")

                        val purchase = p.purchase

                        purchase?.let {
                            // A failed store lookup consumes the purchase without any report to
                            // the backend.
                            view?.consumePurchaseList(listOf(it))
                        }
                    }
                )
            }
        }
    }

    // onResult gets the fixed success text plus the use case value on success, or the error
    // message plus an empty string on failure. onPurchaseConsumed uses that second value as a tip
    // id and falls back to tipId when it is empty.
    private fun deletePendingPurchaseById(purchaseToken: String, onResult: ((String, String) -> Unit)) {
        trackBreadcrumb("TicketPurchase::deletePendingPurchase:$tipId")

        deletePendingTipPurchaseUseCase.execute(
            viewModelScope,
            MarkPurchaseConsumed.PurchaseTokenQuery(purchaseToken = purchaseToken),
        ) { result ->
            result.fold(
                onValue = {
                    logVerbose("PURCHASE", "deletePendingTipPurchaseUseCase: OK")

                    onResult.invoke("DELETED OK", it)
                },
                onError = {
                    onResult.invoke(it.message ?: "", "")
                    logVerbose("PURCHASE", "deletePendingTipPurchaseUseCase: fail: $it")
                }
            )
        }
    }

    // Updates the stored pending record from the billing purchase, keyed by the purchase
    // identifier, rather than removing it. A failure is only tracked and logged, and onComplete is
    // wired to onFinish so the caller goes on either way.
    private fun deletePendingPurchase(purchase: ProductPurchase, onComplete: (() -> Unit)) {
        updatePendingTipPurchaseUseCase.execute(
            viewModelScope,
            UpdatePurchaseFromProduct.PurchaseUpdateParams(
                purchase.identifier,
                purchase
            ),
        ) { result ->
            result.fold(
                onValue = {
                    logVerbose("PURCHASE", "deletePendingPurchaseUseCase: OK")
                },
                onError = {
                    trackErrorUseCase.track(
                        origin = "updatePendingTipPurchaseUseCase",
                        throwable = it
                    )
                    logVerbose("PURCHASE", "deletePendingPurchaseUseCase: fail: $it")

                },
                onFinish = {
                    onComplete.invoke()
                }
            )
        }
    }

    // Stores whether the backend accepted the purchase; managePendingPurchases later reads this as
    // backendOk to choose between consuming and resending. onComplete is wired to onFinish, so it
    // runs whatever the result.
    private fun updatePendingPurchase(purchase: ProductPurchase, backendOK: Boolean, onComplete: (() -> Unit)) {
        updatePendingTipPurchaseBackendOkUseCase.execute(
            viewModelScope,
            SyncPurchaseState.SyncPurchaseStateParams(
                purchase.identifier,
                backendOK,
                purchase
            ),
        ) { result ->
            result.fold(
                onValue = {

                },
                onError = {

                },
                onFinish = { onComplete.invoke() }
            )
        }
    }

    private fun storePendingPurchase(onComplete: (() -> Unit)) {
        // Saves a record for tipId with the product id, price and currency before billing starts,
        // so a later billing snapshot can be matched against it.
        trackBreadcrumb("TicketPurchase::storePendingPurchase")

        // The price comes from the pricing tier's normalized micro units, not from the billing
        // product. A missing tier gives 0 and an empty currency, and missing product details give
        // an empty product id.
        val skuPrice = pricingTier?.validPriceMicroUnitsNormalized() ?: 0L
        val skuCurrency = pricingTier?.priceCurrency ?: ""
        val skuCode = skuDetails?.productId ?: ""

        storePendingTipPurchaseUseCase.execute(
            viewModelScope,
            SavePendingTipPurchase.SavePurchaseParams(
                tipId,
                skuCode,
                skuPrice,
                skuCurrency
            ),
        ) { result ->
            result.fold(
                onValue = {
                    logVerbose("PURCHASE", "storePendingPurchaseUseCase: OK")
                    trackBreadcrumb("TicketPurchase::storePendingPurchaseUseCase: OK")
                },
                onError = {
                    logVerbose("PURCHASE", "storePendingPurchaseUseCase: fail: $it")
                    trackBreadcrumb("TicketPurchase::storePendingPurchaseUseCase: fail: $it")
                },
                onFinish = {
                    onComplete.invoke()
                }
            )
        }
    }

    // -------------------------
    // Google Play Billing callbacks
    // -------------------------
    fun onManagePurchases(purchases: List<ProductPurchase>) {
        // The list is replaced, not merged, so only the latest billing snapshot is processed.
        pendingPurchases.clear()
        pendingPurchases.addAll(purchases)

        // Pending purchases wait for product details, since onPurchase matches against skuDetails
        // productId. onManageSkuDetails runs the same handling from the other side, so whichever
        // of the two arrives second starts it.
        if (skuDetails != null && purchases.isNotEmpty()) {
            managePendingPurchases()
        }
    }

    fun onManageSkuDetails(skuDetails: List<ProductDetails>) {
        // Only the first product is kept; an empty list sets skuDetails back to null.
        this.skuDetails = skuDetails.getOrElse(0) { null }

        val p1 = this.skuDetails?.productId
        val p2 = this.skuDetails?.oneTimePurchaseOfferDetails?.formattedPrice

        trackBreadcrumb("TicketPurchase::onManageSkuDetailsForTipPurchase::$p1-$p2")

        if (this.skuDetails != null && pendingPurchases.isNotEmpty()) {
            trackBreadcrumb("TicketPurchase::managePendingPurchases")
            managePendingPurchases()
        }
    }

    fun onErrorCheckingPacksDetailsTipPurchase(responseCode: Int?, debugMessage: String?) {
        val errorMessage = "Code: $responseCode - msg: $debugMessage"
        // The failure is only tracked. Nothing is shown to the user, and skuDetails is left as it
        // was.
        trackBreadcrumb("onErrorCheckingPacksDetailsTipPurchase", type = BreadcrumbCategoryType.EVENT, level = BreadcrumbModelLevel.ERROR)

        trackErrorUseCase.track(
            origin = "onErrorCheckingPacksDetailsTipPurchase",
            throwable = CheckTipPurchaseSkuException(errorMessage),
        )
    }

    fun onPurchase(purchases: List<ProductPurchase>) {
        trackBreadcrumb("TicketPurchase::onPurchase")
        trackBreadcrumb("TicketPurchase::onPurchase::size::${purchases.size}")
        trackBreadcrumb("TicketPurchase::onPurchase::skuDetail::$skuDetails")
        // Prefers the purchase whose product id matches the loaded product, and falls back to the
        // first purchase of any product.
        val firstOrNullSkuDetail = purchases.firstOrNull { it.productId == skuDetails?.productId }

        trackBreadcrumb("TicketPurchase::onPurchase::firstOrNullSkuDetail::sku::${firstOrNullSkuDetail?.productId}")
        trackBreadcrumb("TicketPurchase::onPurchase::firstOrNullSkuDetail::orderId::${firstOrNullSkuDetail?.orderId}")
        trackBreadcrumb("TicketPurchase::onPurchase::firstOrNullSkuDetail::tk::${firstOrNullSkuDetail?.purchaseToken}")
        trackBreadcrumb("TicketPurchase::onPurchase::firstOrNullSkuDetail::STATE::${firstOrNullSkuDetail?.state?.name}")

        val firstOrNull = purchases.getOrNull(0)
        trackBreadcrumb("TicketPurchase::onPurchase::firstOrNullSkuDetail::sku::${firstOrNull?.productId}")
        trackBreadcrumb("TicketPurchase::onPurchase::firstOrNullSkuDetail::orderId::${firstOrNull?.orderId}")
        trackBreadcrumb("TicketPurchase::onPurchase::firstOrNullSkuDetail::tk::${firstOrNull?.purchaseToken}")
        trackBreadcrumb("TicketPurchase::onPurchase::firstOrNullSkuDetail::STATE::${firstOrNull?.state?.name}")

        val orNull = firstOrNullSkuDetail ?: firstOrNull

        trackBreadcrumb("TicketPurchase::onPurchase::orNull::sku::${orNull?.productId}")
        trackBreadcrumb("TicketPurchase::onPurchase::orNull::orderId::${orNull?.orderId}")
        trackBreadcrumb("TicketPurchase::onPurchase::orNull::tk::${orNull?.purchaseToken}")
        trackBreadcrumb("TicketPurchase::onPurchase::orNull::STATE::${orNull?.state?.name}")

        if (orNull == null) {
            trackErrorUseCase.track(
                origin = "TicketPurchase::onPurchase",
                throwable = TicketPurchaseNotFoundException("TicketPurchase::onPurchase::size::${purchases.size}")
            )

            return
        }

        // A pending purchase is taken only for a new order id and only while no purchase has
        // completed. Example: a second callback for the same pending order, or any pending
        // callback after completion, falls through to the later branches.
        if (orNull.isPending && (pendingPurchase == null || pendingPurchase?.orderId != orNull.orderId) && completedPurchase == null) {
            pendingPurchase = orNull

            trackBreadcrumb("TicketPurchase::onPurchase::PENDING_PURCHASE")
            // The stored record is updated first, and only then is the purchase published as
            // pending.
            deletePendingPurchase(orNull) {
                onPendingPurchaseReady(orNull)
            }
        } else if (orNull.isPurchased && (completedPurchase == null || completedPurchase?.orderId != orNull.orderId)) {
            // A purchased order is processed once per order id. It updates the stored record, then
            // publishes the purchase and reports it to the backend.
            completedPurchase = orNull

            trackBreadcrumb("TicketPurchase::onPurchase::COMPLETED_PURCHASE")
            deletePendingPurchase(orNull) {
                onCompletedPurchaseStored(orNull, purchases)
            }
        } else if ((completedPurchase != null || pendingPurchase != null)) {
            // Repeated callbacks for orders already handled only leave breadcrumbs.
            trackBreadcrumb("TicketPurchase::onPurchase::REPEATED?")
            trackBreadcrumb("TicketPurchase::onPurchase::completed::$completedPurchase")
            trackBreadcrumb("TicketPurchase::onPurchase::pending::$pendingPurchase")

        } else {
            // Reached only when nothing has been handled yet and the chosen purchase is neither
            // pending nor purchased. In that case every purchase in the list that wraps a billing
            // Purchase is consumed.
            trackBreadcrumb("TicketPurchase::onPurchase::INVALID_STATE")

            // INVALID PURCHASE STATE
            trackErrorUseCase.track(
                throwable = TicketPurchaseNotValidStateException("TicketPurchase::onPurchase::STATE::${orNull.state.name}"),
                origin = "STATE::${orNull.state.name}::PRODUCT::${orNull.productId}"
            )

            view?.consumePurchaseList(purchases.mapNotNull { it.purchase })
        }
    }

    private fun onPendingPurchaseReady(purchase: ProductPurchase) {
        // The view notice appears once, but every accepted pending order is published on
        // PurchaseFlow on ioDispatcher.
        if (!pendingPurchaseNotified) {
            pendingPurchaseNotified = true
            view?.showPendingPurchaseStarted()
        }

        viewModelScope.launch(ioDispatcher) {
            PurchaseFlow.publish(
                purchase
            )
        }
    }

    private fun onCompletedPurchaseStored(orNull: ProductPurchase, purchases: List<ProductPurchase>) {
        // Publishing runs in its own coroutine, so completePurchase starts without waiting for it.
        viewModelScope.launch(ioDispatcher) {
            PurchaseFlow.publish(
                purchase = orNull
            )
        }

        completePurchase(orNull, purchases)
    }

    private fun completePurchase(purchase: ProductPurchase, purchases: List<ProductPurchase>) {
        trackBreadcrumb("TicketPurchase::completePurchase::TK::${purchase.purchaseToken}")
        trackBreadcrumb("TicketPurchase::completePurchase::productID::${purchase.productId}")
        trackBreadcrumb("TicketPurchase::completePurchase::iden::${purchase.identifier}")

        trackBreadcrumb("TicketPurchase::pricingTier::${pricingTier}")

        val skuModel = skuDetails?.mapToCouponSkuDetails()

        trackBreadcrumb("TicketPurchase::mapToCouponSkuDetails::$skuModel")
        trackBreadcrumb("TicketPurchase::mapToCouponSkuDetails::validPriceMicroUnitsNormalized::${skuModel?.validPriceMicroUnitsNormalized()}")
        trackBreadcrumb("TicketPurchase::mapToCouponSkuDetails::validPriceMicroUnitsNormalized::${skuModel?.priceCurrency}")

        // The request uses the purchase identifier as the tip id, or tipId when the identifier is
        // empty. The price prefers the pricing tier, then the billing product mapped by
        // mapToCouponSkuDetails, then zero, and the Long amount is converted with toInt. Example:
        // no tier and a product normalized price of 1990 give amount 1990 in the product's
        // currency.
        purchaseTipWithStoreUseCase.execute(
            viewModelScope,
            PurchaseNewTipRequest(
                sku = purchase.productId,
                tipId = purchase.identifier.ifEmpty { tipId },
                price = CurrencyModel(
                    amount = (pricingTier?.validPriceMicroUnitsNormalized()
                        ?: skuModel?.validPriceMicroUnitsNormalized() ?: 0L).toInt(),
                    currency = pricingTier?.priceCurrency ?: skuModel?.priceCurrency ?: ""
                ),
                purchaseData = purchases,
            )
        ) { result ->
            result.fold(
                onValue = {
                    updatePendingPurchase(purchase, backendOK = true) {
                        // Purchases are consumed only after the backend accepted them and the
                        // record was marked backendOk, so an unconsumed purchase always has a
                        // record to check later.
                        consumePurchases(purchases)
                    }
                },
                onError = {
                    updatePendingPurchase(purchase, backendOK = false) {
                        // On backend failure the record is marked not sent and the purchases stay
                        // unconsumed. A later managePendingPurchases pass then finds a stored,
                        // unsent record and routes it back to onPurchase for as long as the record
                        // is not old.
                        val exception = NewTipPurchaseBackendErrorException(it.message ?: "")

                        trackErrorUseCase.track(
                            origin = "TicketPurchase::purchaseTipWithStoreUseCase",
                            throwable = exception
                        )

                        view?.showError(it)
                        view?.hideLoading()
                    }
                }
            )
        }
    }

    private fun consumePurchases(list: List<ProductPurchase>) {
        trackBreadcrumb("TicketPurchase::consumePurchases")

        // Purchases without a wrapped billing Purchase are dropped from the list handed to the
        // view.
        val ppList = list.mapNotNull {
            it.purchase
        }

        view?.consumePurchaseList(ppList)
    }

    fun onItemAlreadyOwned(
        responseCode: Int,
        debugMessage: String,
        purchases: List<ProductPurchase>
    ) {
        // An already-owned item is tracked with its product ids, response code and debug message.
        // Then every wrapped purchase in the list is consumed, with no backend report.
        val errorMessage = "TicketPurchase::onItemAlreadyOwned::$responseCode::$debugMessage::SKUS::${purchases.size}"
        val skus = purchases.map { it.productId }.joinToString(",")

        trackBreadcrumb(errorMessage, type = BreadcrumbCategoryType.EVENT, level = BreadcrumbModelLevel.ERROR)

        trackErrorUseCase.track(
            throwable = ItemAlreadyOwnedException(
                errorMessage
            ),
            origin = errorMessage,
            customParams = mapOf(
                "SKUS" to skus,
                "responseCode" to responseCode.toString(),
                "debugMessage" to debugMessage
            )
        )

        val ppList = purchases.mapNotNull { it.purchase }
        view?.consumePurchaseList(ppList)
    }

    fun onPurchaseConsumed(responseCode: Int, purchaseToken: String?) {
        trackBreadcrumb("TicketPurchase::onPurchaseConsumed")
        trackBreadcrumb("TicketPurchase::onPurchaseConsumed::responseCode::$responseCode")
        trackBreadcrumb("TicketPurchase::onPurchaseConsumed::purchaseToken::$purchaseToken")

        // A null token is sent as an empty string. Success and failure of the delete both reach
        // this one callback: each is sent to the error tracker with the result message, then opens
        // the tip details with the returned id, or tipId when that is empty.
        deletePendingPurchaseById(purchaseToken ?: "") { msg, id ->
            trackErrorUseCase.track(
                throwable = TipPurchaseConsumedOKException(
                    "onPurchaseConsumed::$msg::$responseCode::$purchaseToken"
                ),
                origin = "TicketPurchase::onPurchaseConsumed",
                customParams = mapOf(
                    "responseCode" to responseCode.toString(),
                    "purchaseToken" to (purchaseToken ?: ""),
                )
            )

            view?.showTipDetails(id.ifEmpty { tipId })
        }
    }

    fun onPurchaseConsumedError(responseCode: Int?, purchaseToken: String?, debugMessage: String?) {
        trackBreadcrumb("TicketPurchase::onPurchaseConsumedError::CODE:: $responseCode")
        trackBreadcrumb("TicketPurchase::onPurchaseConsumedError::MSG:: $debugMessage")
        trackBreadcrumb("TicketPurchase::onPurchaseConsumedError::TOKEN:: $purchaseToken")

        // Consumption failures are only tracked, with null values sent as empty strings. The
        // stored record and the loading state are left as they are.
        trackErrorUseCase.track(
            throwable = TipPurchaseConsumedErrorException("onPurchaseConsumedError::$responseCode::$debugMessage"),
            origin = "TicketPurchase::onPurchaseConsumedError",
            customParams = mapOf(
                "responseCode" to responseCode?.toString().orEmpty(),
                "purchaseToken" to purchaseToken.orEmpty(),
                "debugMessage" to debugMessage.orEmpty()
            )
        )
    }

    fun onPurchaseConsumedErrorReconnecting(responseCode: Int?) {
        trackBreadcrumb("TicketPurchase::onPurchaseConsumedErrorReconnecting::CODE:: $responseCode")

        // Only the response code is tracked; no reconnect or retry is started from here.
        trackErrorUseCase.track(
            throwable = TipPurchaseConsumedErrorException("onPurchaseConsumedErrorReconnecting:$responseCode"),
            origin = "TicketPurchase::onPurchaseConsumedErrorReconnecting::$responseCode",
            customParams = mapOf(
                "responseCode" to responseCode?.toString().orEmpty(),
            )
        )
    }

    fun onPurchaseError(responseCode: Int, debugMessage: String) {
        // Loading is hidden first so the screen is usable again, then the billing error is
        // tracked. The stored pending record is left in place.
        view?.hideLoading()

        trackBreadcrumb("TicketPurchase::onPurchaseError:$responseCode")

        trackErrorUseCase.track(
            throwable = TipPurchaseErrorException("onPurchaseError::$responseCode::$debugMessage"),
            origin = "TicketPurchase::onPurchaseError::$responseCode"
        )
    }

    fun onPurchaseUserCancelled() {
        // A cancel goes through the error tracker like the other billing outcomes, and the stored
        // pending record is left in place.
        view?.hideLoading()

        trackBreadcrumb("TicketPurchase::onPurchaseUserCancelled")

        trackErrorUseCase.track(
            throwable = TipPurchaseUserCanceledException(),
            origin = "TicketPurchase::onPurchaseUserCancelled"
        )
    }

    // -------------------------
    // Real time
    // -------------------------
    private fun listenTipRealTimeUpdates() {
        // The sales collector starts before the real-time use case is enabled, and each event goes
        // to updateTipSales. The job is stored so startTipsRealTime can cancel it.
        tipSalesJob = viewModelScope.launch {
            EmitTipSalesFlow.flow.collect { event ->
                logVerbose("Pusher", "EmitTipSalesFlow: $event")
                updateTipSales(event)
            }
        }

        listenTipsRealTimeUseCase.execute(viewModelScope)
    }

    private fun updateTipSales(event: TipSalesChanged) {
        // Results are only logged, so a failure never reaches the view.
        updateTipSalesUseCase.execute(viewModelScope, event) { result ->
            result.log("updateTipSalesUseCase::onTipSaleChange")
        }
    }

    // -------------------------
    // Autologin
    // -------------------------
    private fun loadAutologin(endpoint: String) {
        // Both outcomes go to showErrorMessage: the use case value on success, the bare endpoint
        // on failure.
        getAutologinUseCase.execute(viewModelScope, endpoint) { result ->
            result.fold(
                onValue = {
                    view?.showErrorMessage(it)
                },
                onError = {
                    view?.showErrorMessage(endpoint)
                }
            )
        }
    }

    // -------------------------
    // Tracking
    // -------------------------
    private fun trackPurchaseViewed() {
        // additional_info and ticket_available both say whether any coupon is loaded, the first as
        // a string and the second as a Boolean.
        trackCustomEvent(
            useCase = trackBIEventUseCase,
            event = "TIP_PURCHASE_VIEWED",
            prop = mapOf(
                "tip_id" to tipId,
                "additional_info" to (coupons.size > 0).toString()
            ),
            mixpanelProps = mapOf(
                "ralrivio_id" to (ralrivio?.id ?: ""),
                "ralrivio_name" to (ralrivio?.name ?: ""),
                "tip_id" to tipId,
                "source_screen_name" to sourceScreenName,
                "ticket_available" to (coupons.size > 0)
            )
        )
    }



    private fun trackBreadcrumb(log: String, type: BreadcrumbCategoryType = BreadcrumbCategoryType.CHECK_CONSUMED, level: BreadcrumbModelLevel = BreadcrumbModelLevel.INFO) {
        // Every breadcrumb is logged verbosely and then passed to the inherited trackBreadcrumb
        // overload. The default category is CHECK_CONSUMED at INFO level, which callers override
        // for billing events and errors.
        logVerbose("TRACK_BC", log)

        trackBreadcrumb(
            useCase = trackBreadcrumbUseCase,
            breadcrumb = BreadcrumbModel(
                category = type,
                message = log,
                level = level
            )
        )
    }

    // -------------------------
    // Web purchase
    // -------------------------
    fun onWebPurchaseClicked() {
        // Records the tip's web discount, using 0 when no tip or discount is loaded, before the
        // autologin lookup starts.
        trackCustomEvent(
            useCase = trackBIEventUseCase,
            event = "PURCHASE_WEB_CLICKED",
            prop = mapOf(
                "tip_id" to (tip?.id ?: ""),
                "additional_info" to "tip_purchase_page/${tip?.webDiscountPercentage ?: 0}"
            ),
            mixpanelProps = mapOf(
                "ralrivio_id" to (ralrivio?.id ?: ""),
                "ralrivio_name" to (ralrivio?.name ?: ""),
                "tip_id" to (tip?.id ?: ""),
                "screen_name" to "tip_purchase",
                "discount_amount" to (tip?.webDiscountPercentage ?: 0)
            )
        )

        // The endpoint is built from tipId, so before init it ends with an empty segment.
        loadAutologin("https://webapp.sample.example/tips/$tipId")
    }

    // Screen-side calls the presenter makes, each through the nullable view, so every call is
    // skipped while view is null.
    interface TicketPurchaseView {
        fun showPendingPurchaseStarted()
        fun showSalesStopped()
        fun showError(it: Exception)
        /**
         * Receives the product details, the prefixed ticket code and the user id once the pending
         * record has been stored.
         */
        fun saveStoredPurchase(skuDetails: ProductDetails, lastTicketCode: String, loggedUserId: String)
        /**
         * Takes raw billing Purchase objects, which the presenter unwraps from ProductPurchase
         * beforehand.
         */
        fun consumePurchaseList(purchaseList: List<Purchase>)
        fun showRalrivioCoupons(ralrivioCoupons: Int, ralrivioName: String)
        fun showUniversalCouponCount(universalCoupons: Int)
        fun showPurchaseMode()
        fun showRalrivioName(ralrivioName: String)
        fun showPriceText(formattedPrice: String)
        fun showPurchaseOptions()
        fun showCouponsLoaded()
        fun showReady()
        fun showTipDetails(tipId: String)
        fun showErrorMessage(endpoint: String)
        fun showSkuDetails(sku: String)
        fun showLoading()
        fun hideLoading()
        fun showDiscountLoading()
        /**
         * Receives the undiscounted formatted price, the CurrencyModel returned by
         * DiscountedPriceUseCase and the tip's web discount value.
         */
        fun showPriceWithDiscount(formattedPrice: String, showCurrencyModel: CurrencyModel, formatDiscount: Int)
        fun showPurchaseButton()

    }

}
