/*
 * Coordinates buying a premium plan for one ralrivio between a view, the billing store (reached
 * through view calls and callbacks) and backend use cases. Once the store connects, onClientReady
 * loads the user's last premium plan and then the plans. managePlans keeps the plans with a
 * ralrivio plan and asks the view for their store details, and onSkuDetailsLoaded attaches those
 * details and showButtons draws the three plan cards. Picking a plan stores a pending record and
 * launches billing, and the store's result comes back through onPurchase, which updates that
 * record, reports the purchase to the backend and asks the view to consume it. After consumption
 * the pending record is deleted and the profile and tips are refreshed. The two entry sets (sheet
 * and screen) share planBundles, selectedPlanBundle, lastCoinPackPurchase and userPlan, and every
 * use case runs on viewModelScope.
 */
package com.calnonia.presentation.premium.purchase

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.calnonia.data.premium.api.model.request.PremiumPurchaseRequest
import com.calnonia.model.analytics.BreadcrumbCategoryType
import com.calnonia.model.analytics.BreadcrumbModel
import com.calnonia.model.analytics.BreadcrumbModelLevel
import com.calnonia.model.coin.ProductPurchase
import com.calnonia.model.coin.ProductPurchaseKind
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.user.LoggedUser
import com.calnonia.presentation.premium.purchase.exception.ItemAlreadyOwnedException
import com.calnonia.presentation.premium.purchase.exception.PremiumPurchaseCheckDetailsException
import com.calnonia.presentation.premium.purchase.exception.PremiumPurchaseStoreErrorException
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.premium.PremiumPlanBundle
import com.calnonia.model.premium.PremiumPlanType
import com.calnonia.model.premium.PremiumSkuDetails
import com.calnonia.model.premium.PremiumUserPlan
import com.calnonia.model.premium.mapToPremiumSkuDetails
import com.calnonia.model.tip.TipsBundle
import com.calnonia.presentation.base.NewBasePresenter
import com.calnonia.presentation.premium.purchase.exception.PremiumPurchaseBackendErrorException
import com.calnonia.presentation.premium.purchase.exception.PremiumPurchaseConsumedErrorException
import com.calnonia.presentation.premium.purchase.exception.PremiumPurchaseUserCanceledException
import app.stats.StatsTimeRange as FilterStatsType
import bc.priceFormatter
import app.stats.FilterStatsTime as FilterParams
import app.premium.usecase.GetRalrivioPlansUseCase
import app.premium.usecase.GetUserLastPremiumUseCase
import app.premium.usecase.PurchasePremiumRalrivioPlanUseCase
import hg.DeletePendingPurchaseUseCase
import hg.StorePendingPurchaseUseCase
import hg.UpdatePendingPurchaseUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackBreadcrumbUseCase
import analytics.usecase.TrackErrorUseCase
import analytics.usecase.TrackEventUseCase
import domain.analytics.TrackPurchaseUseCase
import app.common.resultkit.handle
import app.common.resultkit.handleWithCompletion
import app.util.Logger
import domain.tips.GetRalrivioTipsUseCase
import app.tip.request.ProcessTipsUseCase
import app.ralrivio.usecase.RefreshRalrivioProfileUseCase

/**
 * Drives the premium plan purchase screen for one ralrivio. It loads the user's last premium and
 * the plans, attaches store details, and starts billing. It then reports the purchase to the
 * backend and keeps a pending-purchase record through the flow. After consumption it refreshes the
 * profile and tips.
 */
class PremiumPurchasePresenter(
    private val getRalrivioPlansUseCase: GetRalrivioPlansUseCase,
    private val getUserLastPremiumUseCase: GetUserLastPremiumUseCase,
    private val purchasePremiumRalrivioPlanUseCase: PurchasePremiumRalrivioPlanUseCase,
    private val refreshRalrivioProfileUseCase: RefreshRalrivioProfileUseCase,
    private val getRalrivioTipsUseCase: GetRalrivioTipsUseCase,
    private val processTipsUseCase: ProcessTipsUseCase,
    private val storePendingPurchaseUseCase: StorePendingPurchaseUseCase,
    private val deletePendingPurchaseUseCase: DeletePendingPurchaseUseCase,
    private val updatePendingPurchaseUseCase: UpdatePendingPurchaseUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackPurchaseUseCase: TrackPurchaseUseCase,
    private val trackErrorUseCase: TrackErrorUseCase,
    private val trackBreadcrumbUseCase: TrackBreadcrumbUseCase
) : NewBasePresenter<PremiumPurchasePresenter.PremiumPurchaseView>() {

    /**
     * Set only by initialize. Every use case call and every tracking map reads it, so any entry
     * point reached before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var ralrivioId: String
    /**
     * May stay null; the pending record and the tracking maps then send an empty string in its
     * place.
     */
    private var ralrivioName: String? = null
    /**
     * With fromChatRoom, this only picks the page-view tracking label. fromDeepLink wins when both
     * are true.
     */
    private var fromDeepLink = false
    private var fromChatRoom = false

    /**
     * The first purchase last handed to the backend. onPurchase compares the incoming first
     * purchase with it through equals and skips a match, so the same result delivered twice is
     * reported once.
     */
    private var lastCoinPackPurchase: ProductPurchase? = null
    /**
     * Stays null when the last-premium lookup fails. showButtons passes it unchanged to each card.
     */
    private var userPlan: PremiumUserPlan? = null
    /**
     * Set only in checkPlanForPurchase and cleared by onPurchaseUserCancelled and
     * deletePendingPurchase. Its ralrivio plan id links the store purchase to the pending record
     * in onPurchase, deletePendingPurchase and purchaseProfileId.
     */
    private var selectedPlanBundle: PremiumPlanBundle? = null
    /**
     * Holds only bundles with a ralrivio plan; managePlans and onSkuDetailsLoaded replace its
     * contents wholesale.
     */
    private val planBundles = mutableListOf<PremiumPlanBundle>()

    /**
     * Must be the first call on the presenter, since the lateinit ralrivioId is set here.
     */
    fun initialize(
        ralrivioId: String,
        userName: String?,
        fromDeepLink: Boolean,
        fromChatRoom: Boolean
    ) {
        this.ralrivioId = ralrivioId
        this.ralrivioName = userName
        this.fromDeepLink = fromDeepLink
        this.fromChatRoom = fromChatRoom
        // With no view attached, the name is dropped. Nothing else in the class calls
        // setRalrivioName again.
        this.view?.setRalrivioName(userName)
        // Runs after the fields are assigned because the page-view events read ralrivioId,
        // ralrivioName and the entry flags.
        this.trackPremiumPageViewed()
        logBreadcrumb("PremiumPurchasePresenter::init")
    }

    /**
     * Entry once the store connection works; the screen reaches it through the three-argument
     * overload.
     */
    fun onClientReady() {
        logBreadcrumb("PremiumPurchasePresenter::onClientReady")
        // ralrivioId must already be set by initialize, since reading the lateinit field earlier
        // throws. Plans are fetched from the completion callback, after userPlan has been assigned
        // on success.
        getUserLastPremiumUseCase.execute(viewModelScope, ralrivioId) {
            it.handleWithCompletion(
                { exception ->
                    view?.showError(exception)
                    // A failed lookup is shown to the user and userPlan stays as it was.
                    logBreadcrumb("PremiumPurchasePresenter::getUserLastPremiumUseCase::ERROR::$exception")
                },
                { premiumUserPlan ->
                    userPlan = premiumUserPlan
                },
                {
                    fetchPlans()
                }
            )
        }
    }

    /**
     * Chains profile refresh, then tips, then tip processing, each started from the previous
     * step's completion. Failures in this chain are only tracked, never shown.
     */
    private fun refreshRalrivioProfile() {
        logBreadcrumb("PremiumPurchasePresenter::refreshRalrivioProfile")
        refreshRalrivioProfileUseCase.execute(viewModelScope, ralrivioId) {
            it.handleWithCompletion(
                { error ->
                    trackError(trackErrorUseCase, "refreshRalrivioProfileUseCase", error)
                },
                {
                },
                {
                    refreshTips()
                }
            )
        }
    }

    private fun refreshTips() {
        logBreadcrumb("PremiumPurchasePresenter::refreshTips")
        // Asks for the whole history (HISTORIC period) with details.
        val params = GetRalrivioTipsUseCase.GetRalrivioTipsParams(
            ralrivioId = ralrivioId,
            period = FilterParams(FilterStatsType.HISTORIC),
            includeDetails = true
        )
        // On failure, a block calling showTipsLoaded goes to trackError with the error. On success
        // the tips go to processTips, whose completion also calls showTipsLoaded.
        getRalrivioTipsUseCase.execute(viewModelScope, params) {
            it.handle(
                { error ->
                    trackError(trackErrorUseCase, "refreshTips", error) {
                        view?.showTipsLoaded()
                    }
                },
                { tipsBundle ->
                    processTips(tipsBundle)
                }
            )
        }
    }

    private fun processTips(bundle: TipsBundle) {
        logBreadcrumb("PremiumPurchasePresenter::processTips")
        // Only the tip list is processed; the rest of the bundle is not used here.
        processTipsUseCase.execute(viewModelScope, bundle.tips) {
            it.handleWithCompletion(
                { error ->
                    trackError(trackErrorUseCase, "processTips", error)
                },
                {

                },
                {
                    view?.showTipsLoaded()
                }
            )
        }
    }

    /**
     * Matches each kept bundle to the store product whose sku equals the ralrivio plan's sku.
     * Example: bundles for seven and thirty days, with a list holding only the thirty-day product.
     * The thirty-day bundle gets new skusDetails and purchase, while the seven-day one keeps its
     * skusDetails but gets a null purchase. checkPlanForPurchase then returns early for it and
     * does not launch billing.
     */
    fun onSkuDetailsLoaded(
        skuDetailsList: List<ProductDetails>
    ) {
        logBreadcrumb("PremiumPurchasePresenter::onManageSkuDetailsForPremium::${skuDetailsList.size}")
        // map keeps the order and count of planBundles. The first product with a matching sku is
        // used, and any extra products are ignored.
        val updatedPlanBundles = planBundles.map { bundle ->
            val skuDetails = skuDetailsList.firstOrNull { details ->
                details.sku == bundle.ralrivioPlan?.sku
            }
            val premiumSkuDetails = skuDetails?.run {
                mapToPremiumSkuDetails()
            }
            // Bundles without matching store details keep their current ones
            val updatedBundle = if (premiumSkuDetails != null) {
                bundle.copy(skusDetails = listOf(premiumSkuDetails))
            } else {
                bundle
            }
            // purchase is overwritten in every case, with null when no product matched.
            updatedBundle.copy(
                purchase = skuDetails
            )
        }
        // planBundles is a val, so it is refilled in place rather than reassigned.
        planBundles.clear()
        planBundles.addAll(updatedPlanBundles)
        view?.hideLoading()
        // Redraws all three cards from the refreshed bundles after the loader is hidden.
        showButtons()
    }

    /**
     * Only the first ProductPurchase is used for the pending update and the backend report.
     * purchasesList holds the platform objects that are later handed to the view for consumption.
     */
    fun onPurchase(
        purchases: List<ProductPurchase>,
        purchasesList: List<Purchase>
    ) {
        logBreadcrumb("PremiumPurchasePresenter::onPurchase")
        val last = purchases.getOrNull(0)
        // Attach the order to the pending purchase of the selected plan
        selectedPlanBundle?.ralrivioPlan?.id?.let { ralrivioId ->
            val params = UpdatePendingPurchaseUseCase.Params(
                idRalrivioPlan = ralrivioId,
                orderId = last?.orderId,
                purchaseToken = last?.purchaseToken
            )
            // This also runs when purchases is empty, then with a null orderId and purchaseToken.
            // The lambda's ralrivioId shadows the field and holds the plan id. The update is
            // launched and not awaited before the backend report below.
            updatePendingPurchaseUseCase.execute(viewModelScope, params) {
                it.handle(
                    { error ->
                        trackError(
                            trackErrorUseCase, "updatePendingPurchaseUseCase", error
                        )
                        Logger.log(
                            "PURCHASE", "updatePendingPurchaseUseCase: fail: $error"
                        )
                    },
                    {
                        Logger.log(
                            "PURCHASE", "updatePendingPurchaseUseCase: OK"
                        )
                    }
                )
            }
            // These breadcrumbs are written as soon as the update is launched, not when it
            // finishes.
            logBreadcrumb("PremiumPurchasePresenter::UpdatePendingPurchaseUseCase::ORDER_ID::${last?.orderId}")
            logBreadcrumb("PremiumPurchasePresenter::UpdatePendingPurchaseUseCase::TOKEN::${last?.purchaseToken}")
        }


        // Example: a first call with purchase P reports P. A second call whose first purchase
        // equals P does nothing here, though the pending update above still runs.
        if (last != null && last != lastCoinPackPurchase) {
            // With no selected plan this returns before lastCoinPackPurchase is set, so a later
            // delivery of the same purchase is still considered.
            val selectedPlanBundle = selectedPlanBundle ?: return

            // This is marked before the backend call, so if that call fails, a redelivery of an
            // equal purchase is not reported again.
            lastCoinPackPurchase = last
            val id = selectedPlanBundle.ralrivioPlan?.id
            // The price comes from the selected bundle's store details, not from the purchase.
            // Without details it falls back to 0 and an empty currency.
            val skuDetails = selectedPlanBundle.purchase?.mapToPremiumSkuDetails()
            val price = skuDetails?.validPriceMicroUnitsNormalized() ?: 0L
            val currency = skuDetails?.priceCurrency ?: ""

            // orderName is the purchased sku, and idRalrivioPlan becomes empty when the plan has
            // no id. price.toInt() keeps only the low 32 bits of the Long, so amounts beyond the
            // Int range wrap.
            val params = PremiumPurchaseRequest(
                orderName = last.sku,
                purchases = purchases,
                idRalrivioPlan = id ?: "",
                price = CurrencyModel(
                    amount = price.toInt(), currency = currency
                )
            )
            logBreadcrumb("PremiumPurchasePresenter::purchasePremiumRalrivioPlanUseCase")
            // The error branch tracks a PremiumPurchaseBackendErrorException built from the
            // message but shows the original error. Success records the analytics purchase, and
            // consumption is requested from the completion block.
            purchasePremiumRalrivioPlanUseCase.execute(viewModelScope, params) {
                it.handleWithCompletion(
                    { error ->
                        trackError(
                            trackErrorUseCase,
                            "PremiumPurchasePresenter::purchasePremiumRalrivioPlanUseCase",
                            PremiumPurchaseBackendErrorException(error.message ?: "")
                        )
                        view?.showError(error)
                    },
                    {
                        trackPlanPurchase(purchases)
                    },
                    {
                        logBreadcrumb("PremiumPurchasePresenter::ui?.consumePurchases")
                        view?.consumePurchases(purchasesList)
                    }
                )
            }
        }
    }

    /**
     * deletePendingPurchase reads selectedPlanBundle and then clears it, so it runs before
     * anything else could change the selection.
     */
    fun onPurchaseConsumed() {
        logBreadcrumb("PremiumPurchasePresenter::onPurchaseConsumed")
        deletePendingPurchase()
        refreshRalrivioProfile()
    }

    /**
     * The profile is refreshed but the pending record and the selection are kept. A null code or
     * token is tracked as an empty string.
     */
    fun onPurchaseConsumedError(code: Int?, purchaseToken: String?) {
        logBreadcrumb("PremiumPurchasePresenter::onPurchaseConsumedError::CODE:: $code")
        logBreadcrumb("PremiumPurchasePresenter::onPurchaseConsumedError::TOKEN:: $purchaseToken")
        refreshRalrivioProfile()
        val params = mapOf(
            "responseCode" to (code?.toString() ?: ""),
            "purchaseToken" to (purchaseToken ?: "")
        )
        trackError(
            trackErrorUseCase,
            "PremiumPurchasePresenter::onPurchaseConsumedError",
            PremiumPurchaseConsumedErrorException(),
            params
        )
    }

    /**
     * Unlike a cancel, a store error deletes the pending record, and it also redraws the buttons
     * and hides the loader.
     */
    fun onPurchaseError() {
        logBreadcrumb("PremiumPurchasePresenter::onPurchaseError")
        trackError(
            trackErrorUseCase,
            "PremiumPurchasePresenter::onPurchaseError",
            PurchaseErrorException()
        )
        deletePendingPurchase()
        showButtons()
        view?.hideLoading()
    }

    fun onPurchaseUserCancelled() {
        logBreadcrumb("PremiumPurchasePresenter::onPurchaseUserCancelled")
        // The selection is cleared directly, so deletePendingPurchase is not called and the
        // pending record stored for this plan is left in place.
        selectedPlanBundle = null
        showButtons()
        trackError(
            trackErrorUseCase,
            "PremiumPurchasePresenter::onPurchaseUserCancelled",
            PremiumPurchaseUserCanceledException()
        )
    }

    fun onSevenDaysPurchase() {
        logBreadcrumb("PremiumPurchasePresenter::onSevenDaysPurchase")
        // The first bundle with this plan code is taken. With none, checkPlanForPurchase shows the
        // unable-to-purchase message. The thirty- and ninety-day handlers below do the same for
        // their codes.
        val planBundle = planBundles.find { bundle ->
            bundle.plan.code == PremiumPlanType.SEVEN_DAYS
        }
        checkPlanForPurchase(planBundle)
    }

    fun onThirtyDaysPurchase() {
        logBreadcrumb("PremiumPurchasePresenter::onThirtyDaysPurchase")
        val planBundle = planBundles.find { bundle ->
            bundle.plan.code == PremiumPlanType.THIRTY_DAYS
        }
        checkPlanForPurchase(planBundle)
    }

    fun onNinetyDaysPurchase() {
        logBreadcrumb("PremiumPurchasePresenter::onNinetyDaysPurchase")
        val planBundle = planBundles.find { bundle ->
            bundle.plan.code == PremiumPlanType.NINETY_DAYS
        }
        checkPlanForPurchase(planBundle)
    }

    private fun checkPlanForPurchase(
        planBundle: PremiumPlanBundle?
    ) {
        logBreadcrumb("PremiumPurchasePresenter::checkPlanForPurchase")
        // Covers a missing plan, a null ralrivio plan and canPurchase false alike.
        if (planBundle == null || planBundle.ralrivioPlan?.canPurchase != true) {
            logBreadcrumb("PremiumPurchasePresenter::showUnableToPurchase")
            view?.showUnableToPurchase()
            return
        }

        // A plan with no matching store product stops here silently: no message, no selection, no
        // pending record.
        val purchase = planBundle.purchase ?: return

        // The selection must be set first, because storePendingPurchase reads the price from
        // selectedPlanBundle rather than from its parameter.
        selectedPlanBundle = planBundle
        storePendingPurchase(planBundle)
        logBreadcrumb("PremiumPurchasePresenter::purchase:$purchase")
        // Billing is launched before the progress and loader are shown. The result comes back
        // through onPurchase, onPurchaseError or onPurchaseUserCancelled.
        view?.launchBillingFlow(purchase)
        view?.showPurchaseProgress()
        view?.showLoading()
    }

    private fun storePendingPurchase(
        planBundle: PremiumPlanBundle,
    ) {
        logBreadcrumb("PremiumPurchasePresenter::storePendingPurchase")
        // skuDetails here is the store ProductDetails. A missing sku, plan id or name is stored as
        // an empty string, and the price falls back to 0.
        val skuDetails = planBundle.purchase
        val premiumSkuDetails = selectedPlanBundle?.purchase?.run { mapToPremiumSkuDetails() }
        val price = premiumSkuDetails?.validPriceMicroUnitsNormalized() ?: 0L
        val currency = premiumSkuDetails?.priceCurrency ?: ""
        val idRalrivioPlan = planBundle.ralrivioPlan?.id
        val params = StorePendingPurchaseUseCase.Params(
            idRalrivioPlan = idRalrivioPlan ?: "",
            idRalrivio = ralrivioId,
            ralrivioName = ralrivioName ?: "",
            sku = skuDetails?.sku ?: "",
            price = price,
            currency = currency
        )
        // Failures are only logged and breadcrumbed. The billing flow has already been launched by
        // then, whatever the outcome.
        storePendingPurchaseUseCase.execute(viewModelScope, params) {
            it.handle(
                { error ->
                    Logger.log("PURCHASE", "storePendingPurchaseUseCase: fail: $error")
                    logBreadcrumb("PremiumPurchasePresenter::storePendingPurchaseUseCase: fail: $error")
                },
                {
                    Logger.log("PURCHASE", "storePendingPurchaseUseCase: OK")
                    logBreadcrumb("PremiumPurchasePresenter::storePendingPurchaseUseCase: OK")
                }
            )
        }
    }

    private fun deletePendingPurchase() {
        logBreadcrumb("PremiumPurchasePresenter::deletePendingPurchase")
        // With no selected plan or plan id nothing is deleted, but the selection is cleared in
        // every case. The lambda parameter is the plan id, not the ralrivio id.
        selectedPlanBundle?.ralrivioPlan?.id?.let { ralrivioId ->
            val params = DeletePendingPurchaseUseCase.Params(
                idRalrivioPlan = ralrivioId
            )
            // The delete is launched and not awaited; its result is only tracked and logged.
            deletePendingPurchaseUseCase.execute(viewModelScope, params) {
                it.handle(
                    { error ->
                        trackError(
                            trackErrorUseCase, "deletePendingPurchaseUseCase", error
                        )
                        Logger.log(
                            "PURCHASE", "deletePendingPurchaseUseCase: fail: $error"
                        )
                    },
                    {
                        Logger.log(
                            "PURCHASE", "deletePendingPurchaseUseCase: OK"
                        )
                    }
                )
            }
        }
        // Cleared as soon as the delete is launched. The params already hold the plan id.
        selectedPlanBundle = null
    }

    private fun fetchPlans() {
        logBreadcrumb("PremiumPurchasePresenter::getPlans")
        // The lambda's planBundles shadows the field. Errors are shown, and the result goes to
        // managePlans, which replaces the field's contents.
        getRalrivioPlansUseCase.execute(viewModelScope, ralrivioId) { planBundlesResult ->
            planBundlesResult.handle(
                { error ->
                    view?.showError(error)
                },
                { planBundles ->
                    managePlans(planBundles)
                }
            )
        }
    }

    /**
     * Also called after errors and cancels to restore the buttons. inPromotion is true when any
     * kept plan is promoted; each card then uses the first bundle with its code that has an active
     * ralrivio plan.
     */
    fun showButtons() {
        logBreadcrumb("PremiumPurchasePresenter::showButtons")
        val inPromotion = planBundles.any { bundle ->
            bundle.ralrivioPlan?.inPromotion() == true
        }

        var bundle = planBundles.firstOrNull { bundle ->
            bundle.plan.code == PremiumPlanType.SEVEN_DAYS
        }

        // A missing or inactive seven-day plan calls showPurchaseOptionsEmpty. A missing thirty-
        // or ninety-day plan only hides its own card.
        if (bundle != null && bundle.ralrivioPlan?.active == true) {
            view?.showSevenDaysPlan()
            // The branches are checked in order, so a plan that cannot be purchased shows only its
            // store price, even if it is web-only or promoted.
            when {
                // The active == true test above already proved ralrivioPlan non-null, so the
                // branches read it without a safe call.
                !bundle.ralrivioPlan.canPurchase -> {
                    // The price text is null when the bundle has no store details.
                    view?.setSevenDaysPrice(bundle.skuDetail?.formattedPrice)
                    view?.hideSevenDaysPurchase()
                }
                !bundle.ralrivioPlan.availableInApp() -> {
                    // A plan not available in the app shows its web price through priceFormatter
                    // instead of the store price.
                    view?.setSevenDaysPrice(priceFormatter(bundle.ralrivioPlan.webPrice))
                    view?.showSevenDaysWebPurchase()
                }
                // Example: the seven-day plan is promoted and this plan is not. This plan then
                // shows its store price, the normal buy button and the promotion buy button.
                inPromotion && !bundle.ralrivioPlan.inPromotion() -> {
                    view?.setSevenDaysPrice(bundle.skuDetail?.formattedPrice)
                    view?.showSevenDaysBuyButton()
                    view?.showSevenDaysPromotionBuyButton()
                }
                else -> {
                    view?.setSevenDaysPrice(bundle.skuDetail?.formattedPrice)
                    view?.showSevenDaysBuyButton()
                }
            }
            // The badge depends only on this plan's own promotion, whichever branch ran above.
            if (bundle.ralrivioPlan.inPromotion()) {
                view?.showSevenDaysPromotionBadge()
            }
            view?.showSevenDaysUserPlan(userPlan)
        } else {
            view?.showPurchaseOptionsEmpty()
        }

        // The same var is reused for the next plan code; the thirty- and ninety-day blocks mirror
        // the seven-day one.
        bundle = planBundles.firstOrNull { bundle ->
            bundle.plan.code == PremiumPlanType.THIRTY_DAYS
        }

        if (bundle != null && bundle.ralrivioPlan?.active == true) {
            view?.showThirtyDaysPlan()
            when {
                !bundle.ralrivioPlan.canPurchase -> {
                    view?.setThirtyDaysPrice(bundle.skuDetail?.formattedPrice)
                    view?.hideThirtyDaysPurchase()
                }
                !bundle.ralrivioPlan.availableInApp() -> {
                    view?.setThirtyDaysPrice(priceFormatter(bundle.ralrivioPlan.webPrice))
                    view?.showThirtyDaysWebPurchase()
                }
                inPromotion && !bundle.ralrivioPlan.inPromotion() -> {
                    view?.setThirtyDaysPrice(bundle.skuDetail?.formattedPrice)
                    view?.showThirtyDaysBuyButton()
                    view?.showThirtyDaysPromotionBuyButton()
                }
                else -> {
                    view?.setThirtyDaysPrice(bundle.skuDetail?.formattedPrice)
                    view?.showThirtyDaysBuyButton()
                }
            }
            if (bundle.ralrivioPlan.inPromotion()) {
                view?.showThirtyDaysPromotionBadge()
            }
            view?.showThirtyDaysUserPlan(userPlan)
        } else {
            view?.hideThirtyDaysPlan()
        }

        bundle = planBundles.firstOrNull { bundle ->
            bundle.plan.code == PremiumPlanType.NINETY_DAYS
        }

        if (bundle != null && bundle.ralrivioPlan?.active == true) {
            view?.showNinetyDaysPlan()
            when {
                !bundle.ralrivioPlan.canPurchase -> {
                    view?.setNinetyDaysPrice(bundle.skuDetail?.formattedPrice)
                    view?.hideNinetyDaysPurchase()
                }
                !bundle.ralrivioPlan.availableInApp() -> {
                    view?.setNinetyDaysPrice(priceFormatter(bundle.ralrivioPlan.webPrice))
                    view?.showNinetyDaysWebPurchase()
                }
                inPromotion && !bundle.ralrivioPlan.inPromotion() -> {
                    view?.setNinetyDaysPrice(bundle.skuDetail?.formattedPrice)
                    view?.showNinetyDaysBuyButton()
                    view?.showNinetyDaysPromotionBuyButton()
                }
                else -> {
                    view?.setNinetyDaysPrice(bundle.skuDetail?.formattedPrice)
                    view?.showNinetyDaysBuyButton()
                }
            }
            if (bundle.ralrivioPlan.inPromotion()) {
                view?.showNinetyDaysPromotionBadge()
            }
            view?.showNinetyDaysUserPlan(userPlan)
        } else {
            view?.hideNinetyDaysPlan()
        }

        // Every plan has a ralrivio plan and none of them is active
        if (planBundles.all { bundle -> bundle.ralrivioPlan?.active == false }) {
            // When planBundles is empty, all() is true, so a screen with no plans also shows this.
            view?.showPromotionsAvailable()
        }
    }

    /**
     * Example: incoming bundles for seven days (sku x), thirty days (sku x) and ninety days (no
     * ralrivio plan). Two bundles are kept, the set holds the single sku x, and one product query
     * is made.
     */
    private fun managePlans(
        incomingPlanBundles: List<PremiumPlanBundle>
    ) {
        logBreadcrumb("PremiumPurchasePresenter::managePlans")
        planBundles.clear()
        // Bundles without a ralrivio plan are dropped here, so every entry in planBundles has one.
        planBundles.addAll(incomingPlanBundles.filter {
            it.ralrivioPlan != null
        })

        val skus = mutableSetOf<String>()
        planBundles.forEach { bundle ->
            val sku = bundle.ralrivioPlan?.sku
            // Null and empty skus are not queried; bundles that have them end with a null purchase
            // after onSkuDetailsLoaded.
            if (sku != null && sku.isNotEmpty()) {
                skus.add(sku)
            }
        }
        if (skus.isNotEmpty()) {
            logBreadcrumb("PremiumPurchasePresenter::skus.isNotEmpty")
            // The store details return through onSkuDetailsLoaded or queryProductDetails, and both
            // end in the same redraw.
            view?.queryProductDetails(skus.toList())
        } else {
            view?.hideLoading()
            // With nothing to query, the empty list still runs the redraw, leaving every bundle
            // without a purchase. hideLoading is called again there.
            onSkuDetailsLoaded(emptyList())
        }
    }

    private fun trackPremiumPageViewed() {
        // Example: fromDeepLink and fromChatRoom both true gives deeplink/premium; both false
        // gives ralrivio_profile.
        val params = mapOf(
            "ralrivio_id" to ralrivioId, "additional_info" to
                    if (fromDeepLink) {
                        "deeplink/premium"
                    } else if (fromChatRoom) {
                        "chat_room"
                    } else {
                        "ralrivio_profile"
                    }
        )
        trackBIEvent(trackBIEventUseCase, "PREMIUM_PURCHASE_VIEWED", params)
        val bundle = mapOf(
            "ralrivio_id" to ralrivioId,
            "ralrivio_name" to (ralrivioName ?: "")
        )
        trackCustomEvent(trackEventUseCase, "Viewed Premium Page", bundle)
    }

    /**
     * The bundle is found by the first purchase's sku. With no purchase or no match, nothing is
     * tracked.
     */
    private fun trackPlanPurchase(
        purchases: List<ProductPurchase>
    ) {
        val purchase = purchases.getOrNull(0)
        val planBundle = planBundles.find { bundle ->
            bundle.ralrivioPlan?.sku == purchase?.sku
        }

        if (planBundle != null) {
            val eventParams = mapOf(
                "ralrivio_id" to ralrivioId,
                "ralrivio_name" to (ralrivioName ?: ""),
                "days" to planBundle.plan.code.days.toString()
            )
            // The tracking id and day count come from the plan code, and the affiliation from the
            // store product name, which is null without details.
            val params = TrackPurchaseUseCase.Request2(
                id = planBundle.plan.code.tracking,
                affiliation = planBundle.purchase?.name,
                value = planBundle.validPriceNormalized(),
                eventParams = eventParams
            )
            trackPurchaseUseCase.execute(viewModelScope, params) {}
        }
    }

    fun logBreadcrumb(
        message: String,
        level: BreadcrumbModelLevel = BreadcrumbModelLevel.INFO
    ) {
        // Every message is filed under the premium-purchase category; the level defaults to INFO.
        val breadcrumbModel = BreadcrumbModel(
            category = BreadcrumbCategoryType.PREMIUM_PURCHASE, message = message, level = level
        )
        trackBreadcrumb(trackBreadcrumbUseCase, breadcrumbModel)
    }

    // --- The purchase sheet's names for the plan buttons ---

    fun purchaseSevenDays() = onSevenDaysPurchase()

    /**
     * These aliases go through the same plan check as the direct handlers.
     */
    fun purchaseThirtyDays() = onThirtyDaysPurchase()

    fun purchaseNinetyDays() = onNinetyDaysPurchase()

    // --- The purchase screen (PremiumPurchaseFragment): it picks a plan card first and buys it
    // with one button. Loading, store details and the purchase run through the same steps as the
    // sheet above. ---

    /** The plan card picked on the purchase screen; the purchase button buys it. */
    private var selectedPlanType: PremiumPlanType? = null

    /**
     * The source is where the screen was opened from: a deeplink or a chat room count as such for
     * the page-view tracking, anything else as the ralrivio profile.
     */
    fun init(ralrivioId: String, ralrivioName: String?, source: String) {
        // The loader is shown before initialize, so it covers the store connection and plan
        // loading. Example: a source of deeplink/x sets fromDeepLink; chat_room must match
        // exactly; any other source sets neither.
        view?.showLoading()
        initialize(
            ralrivioId,
            ralrivioName,
            fromDeepLink = source.startsWith("deeplink"),
            fromChatRoom = source == "chat_room"
        )
    }

    /** The store is connected: the codes only go to the breadcrumbs, then the plans load. */
    fun onClientReady(responseCode: Int, debugMessage: String, googlePlayServices: Int) {
        // The codes are only logged; the flow is the same as the no-argument entry.
        logBreadcrumb("PremiumPurchasePresenter::onClientReady::$responseCode::$debugMessage::$googlePlayServices")
        onClientReady()
    }

    /**
     * Without a store connection nothing can be bought: the failure is tracked and the screen
     * shows that no plan is available.
     */
    fun onClientNotReady(responseCode: Int, debugMessage: String, googlePlayServices: Int) {
        logBreadcrumb(
            "PremiumPurchasePresenter::onClientNotReady::$responseCode::$debugMessage::$googlePlayServices",
            BreadcrumbModelLevel.ERROR
        )
        trackError(
            trackErrorUseCase,
            "PremiumPurchasePresenter::onClientNotReady",
            PremiumPurchaseStoreErrorException("Code: $responseCode - msg: $debugMessage"),
            mapOf("googlePlayServices" to googlePlayServices.toString())
        )
        // onClientReady is not reached, so no plans are loaded and the plan list stays as it was.
        view?.hideProgress()
        view?.showNoPlansAvailable()
    }

    /** The store details of the plans' skus arrived; the plans are drawn with them. */
    fun queryProductDetails(productDetailsList: List<ProductDetails>) {
        // Discounts are drawn after the buttons. The sheet path, which calls onSkuDetailsLoaded
        // directly, draws none.
        onSkuDetailsLoaded(productDetailsList)
        showDiscounts()
    }

    /**
     * The store could not give the details of the plans' skus. The failure is tracked and the
     * plans are drawn without store details, so none of them can start the store flow.
     */
    fun onErrorCheckingPackDetails(
        skus: List<String>,
        productDetailsList: List<ProductDetails>?,
        responseCode: Int?,
        debugMessage: String?
    ) {
        logBreadcrumb("PremiumPurchasePresenter::onErrorCheckingPackDetails::$responseCode", BreadcrumbModelLevel.ERROR)
        trackError(
            trackErrorUseCase,
            "PremiumPurchasePresenter::onErrorCheckingPackDetails",
            PremiumPurchaseCheckDetailsException("Code: $responseCode - msg: $debugMessage"),
            mapOf("SKUS" to skus.joinToString(","))
        )
        // A null list becomes empty, so every bundle's purchase becomes null.
        queryProductDetails(productDetailsList.orEmpty())
    }

    fun selectSevenDaysPlan() = selectPlan(PremiumPlanType.SEVEN_DAYS)

    fun selectThirtyDaysPlan() = selectPlan(PremiumPlanType.THIRTY_DAYS)

    fun selectNinetyDaysPlan() = selectPlan(PremiumPlanType.NINETY_DAYS)

    /**
     * Only the picked card's reset method runs. UNDEFINED still stores the type and enables the
     * button, and a later click then shows the unable-to-purchase message.
     */
    private fun selectPlan(type: PremiumPlanType) {
        logBreadcrumb("PremiumPurchasePresenter::selectPlan::$type")
        selectedPlanType = type
        when (type) {
            PremiumPlanType.SEVEN_DAYS -> view?.resetSevenDaysSelection()
            PremiumPlanType.THIRTY_DAYS -> view?.resetThirtyDaysSelection()
            PremiumPlanType.NINETY_DAYS -> view?.resetNinetyDaysSelection()
            PremiumPlanType.UNDEFINED -> Unit
        }
        view?.setPurchaseButtonEnabled(true)
    }

    /** Buys the picked plan; with no plan picked it is reported as unavailable. */
    fun onPremiumPurchaseClicked() {
        // selectedPlanType is not cleared after a click. Each further click repeats the plan check
        // and, when it passes, stores another pending record and launches billing again.
        logBreadcrumb("PremiumPurchasePresenter::onPremiumPurchaseClicked::$selectedPlanType")
        when (selectedPlanType) {
            PremiumPlanType.SEVEN_DAYS -> onSevenDaysPurchase()
            PremiumPlanType.THIRTY_DAYS -> onThirtyDaysPurchase()
            PremiumPlanType.NINETY_DAYS -> onNinetyDaysPurchase()
            else -> view?.showUnableToPurchase()
        }
    }

    /** The plans are also sold on the web app, which opens on the ralrivio's premium page. */
    fun onWebPurchaseClicked() {
        // The web click is tracked with a fixed page label.
        trackBIEvent(
            trackBIEventUseCase,
            "PURCHASE_WEB_CLICKED",
            mapOf("ralrivio_id" to ralrivioId, "additional_info" to "premium_purchase_page")
        )
        // The page address is built from ralrivioId and handed to the view's showMessage.
        view?.showMessage("https://webapp.example/premium/$ralrivioId")
    }

    /**
     * Purchases the store still holds when it connects. A pending one is waiting for payment, so
     * the screen says so; purchased ones are handed to the backend as a new purchase would be.
     */
    fun onPendingPurchasesLoaded(purchases: List<ProductPurchase>) {
        // These go through the same pending and purchased checks as a fresh store result.
        logBreadcrumb("PremiumPurchasePresenter::onPendingPurchasesLoaded::${purchases.size}")
        onPurchase(purchases)
    }

    /** The store's purchase result: pending payments only show the pending notice. */
    fun onPurchase(purchases: List<ProductPurchase>) {
        // One pending item holds the whole list. Example: a pending and a purchased item together
        // only show the pending notice, and neither is reported.
        if (purchases.any { it.isPending }) {
            logBreadcrumb("PremiumPurchasePresenter::onPurchase::PENDING")
            view?.showPurchasePending()
            view?.hideProgress()
            return
        }
        val purchased = purchases.filter { it.isPurchased }
        if (purchased.isNotEmpty()) {
            // The filtered list is passed as purchases. mapNotNull drops items without a platform
            // Purchase, so the consume list may be shorter.
            onPurchase(purchased, purchased.mapNotNull { it.purchase })
        }
    }

    /** The store reports the item as already owned: it is tracked and consumed again. */
    fun onItemAlreadyOwned(responseCode: Int, debugMessage: String, purchases: List<ProductPurchase>) {
        // The same message serves as breadcrumb text, tracking name and exception message. The
        // SKUS field joins the product ids.
        val message = "PremiumPurchasePresenter::onItemAlreadyOwned::$responseCode::$debugMessage::SKUS::${purchases.size}"
        logBreadcrumb(message, BreadcrumbModelLevel.ERROR)
        trackError(
            trackErrorUseCase,
            message,
            ItemAlreadyOwnedException(message),
            mapOf("SKUS" to purchases.joinToString(",") { it.productId })
        )
        // Owned items are sent straight to consumption without a backend report. On the sheet this
        // view call has an empty default.
        view?.consumePurchaseList(purchases.mapNotNull { it.purchase })
    }

    /**
     * The code only reaches the breadcrumb; handling is the same as onPurchaseError.
     */
    fun onPurchaseError(responseCode: Int) {
        logBreadcrumb("PremiumPurchasePresenter::onPurchaseError::$responseCode", BreadcrumbModelLevel.ERROR)
        onPurchaseError()
    }

    /**
     * The token only reaches the breadcrumb; the pending record is still found through
     * selectedPlanBundle.
     */
    fun onPurchaseConsumed(purchaseToken: String) {
        logBreadcrumb("PremiumPurchasePresenter::onPurchaseConsumed::$purchaseToken")
        onPurchaseConsumed()
    }

    /**
     * The profile id the store keeps with the purchase: the premium prefix and the ralrivio plan
     * being bought, which lets a later start find its pending row.
     */
    fun purchaseProfileId(): String =
        "${ProductPurchaseKind.PREMIUM.prefix}${selectedPlanBundle?.ralrivioPlan?.id.orEmpty()}"

    /** The account id the store keeps with the purchase: the logged user. */
    fun purchaseAccountId(): String = LoggedUser.loggedUser?.id ?: ""

    /** Each shown plan gets its web discount badge, or none when it is not promoted. */
    private fun showDiscounts() {
        // A plan without a ralrivio plan gets discount 0. Note the argument order: the Discount
        // calls take (percentage, coupon) and the NoDiscount calls take (coupon, percentage), with
        // coupon always false.
        planBundles.forEach { bundle ->
            val discount = bundle.ralrivioPlan?.discountPercentage ?: 0
            val promoted = bundle.ralrivioPlan?.inPromotion() == true
            when (bundle.plan.code) {
                PremiumPlanType.SEVEN_DAYS ->
                    if (promoted) view?.showSevenDaysDiscount(discount, false)
                    else view?.showSevenDaysNoDiscount(false, discount)
                PremiumPlanType.THIRTY_DAYS ->
                    if (promoted) view?.showThirtyDaysDiscount(discount, false)
                    else view?.showThirtyDaysNoDiscount(false, discount)
                PremiumPlanType.NINETY_DAYS ->
                    if (promoted) view?.showNinetyDaysDiscount(discount, false)
                    else view?.showNinetyDaysNoDiscount(false, discount)
                PremiumPlanType.UNDEFINED -> Unit
            }
        }
    }

    /**
     * Members without a body must be implemented by every view. Those with an empty body can be
     * left out, and calls to them then do nothing.
     */
    interface PremiumPurchaseView {
        fun setRalrivioName(ralrivioName: String?)
        fun setSevenDaysPrice(price: String?)
        fun setThirtyDaysPrice(price: String?)
        fun setNinetyDaysPrice(price: String?)
        fun queryProductDetails(skuList: List<String>)
        fun showLoading()
        fun showPurchaseProgress()
        fun showUnableToPurchase()
        /**
         * Receives the store ProductDetails held in the selected bundle's purchase field.
         */
        fun launchBillingFlow(skuDetails: ProductDetails)
        /**
         * Receives the platform Purchase objects. The presenter handles the outcome in
         * onPurchaseConsumed or onPurchaseConsumedError.
         */
        fun consumePurchases(originalPurchases: List<Purchase>)
        fun hideLoading()
        fun showSevenDaysPlan()
        fun showThirtyDaysPlan()
        fun hideThirtyDaysPlan()
        fun showNinetyDaysPlan()
        fun hideNinetyDaysPlan()
        fun showSevenDaysUserPlan(userPlan: PremiumUserPlan?)
        fun showThirtyDaysUserPlan(userPlan: PremiumUserPlan?)
        fun showNinetyDaysUserPlan(userPlan: PremiumUserPlan?)
        fun showSevenDaysWebPurchase()
        fun showSevenDaysBuyButton()
        fun hideSevenDaysPurchase()
        fun showThirtyDaysWebPurchase()
        fun showThirtyDaysBuyButton()
        fun hideThirtyDaysPurchase()
        fun showNinetyDaysWebPurchase()
        fun showNinetyDaysBuyButton()
        fun hideNinetyDaysPurchase()
        fun showPurchaseOptionsEmpty()
        fun showPromotionsAvailable()
        fun showSevenDaysPromotionBadge()
        fun showThirtyDaysPromotionBadge()
        fun showNinetyDaysPromotionBadge()
        fun showSevenDaysPromotionBuyButton()
        fun showThirtyDaysPromotionBuyButton()
        fun showNinetyDaysPromotionBuyButton()
        fun showTipsLoaded()
        /**
         * The presenter calls only this one-argument overload; the two-argument one has an empty
         * default.
         */
        fun showError(error: Exception)
        fun hideSevenDaysPlan()

        // The purchase screen's own steps; the sheet has no such views.
        fun showSkus(toList: List<String>) {}
        fun startPurchaseFlow(details: ProductDetails, profileId: String, accountId: String) {}
        fun consumePurchaseList(purchasesList: List<Purchase>) {}
        fun showError(exception: Exception, fullScreen: Boolean) {}
        fun hideLoadingState() {}
        fun showLoadError() {}
        fun showSevenDaysCard() {}
        fun showThirtyDaysCard() {}
        fun showNinetyDaysCard() {}
        fun showNoPlansAvailable() {}
        fun openSpace(model: SpaceModel?) {}
        fun showSevenDaysDiscount(percentageValue: Int, hasCoupon: Boolean) {}
        fun showThirtyDaysDiscount(percentageValue: Int, hasCoupon: Boolean) {}
        fun showNinetyDaysDiscount(percentageValue: Int, hasCoupon: Boolean) {}
        fun showSevenDaysNoDiscount(hasCoupon: Boolean, percentageValue: Int) {}
        fun showThirtyDaysNoDiscount(hasCoupon: Boolean, percentageValue: Int) {}
        fun showNinetyDaysNoDiscount(hasCoupon: Boolean, percentageValue: Int) {}
        fun showSevenDaysDetails() {}
        fun showThirtyDaysDetails() {}
        fun showNinetyDaysDetails() {}
        fun setSevenDaysStrikePrice(priceText: String?) {}
        fun setThirtyDaysStrikePrice(priceText: String?) {}
        fun setNinetyDaysStrikePrice(priceText: String?) {}
        fun setSevenDaysActive(isActive: Boolean) {}
        fun setThirtyDaysActive(isActive: Boolean) {}
        fun setNinetyDaysActive(isActive: Boolean) {}
        fun setSevenDaysUserPlan(plan: PremiumUserPlan?) {}
        fun setThirtyDaysUserPlan(plan: PremiumUserPlan?) {}
        fun setNinetyDaysUserPlan(plan: PremiumUserPlan?) {}
        fun showSevenDaysPurchaseButton(isPurchased: Boolean) {}
        fun showThirtyDaysPurchaseButton(isPurchased: Boolean) {}
        fun showNinetyDaysPurchaseButton(isPurchased: Boolean) {}
        fun resetSevenDaysSelection() {}
        fun resetThirtyDaysSelection() {}
        fun resetNinetyDaysSelection() {}
        fun showMessage(url: String) {}
        fun hideProgress() {}
        fun showPurchasePending() {}
        fun setPurchaseButtonEnabled(isEnabled: Boolean) {}
    }
}
