/*
 * Drives a screen that unlocks one tip, either by paying coins or by steering the user toward a
 * ralrivio's premium plans. start stores the id, loads the in-memory wallet, begins observing the
 * tip stream and asks for a refresh. Each tip emission stores the tip, then loads its ralrivio and
 * plans. Plans either yield a web price directly or a SKU list the view resolves and returns
 * through onSkuDetailsLoaded. All of this state lives in mutable fields written by asynchronous
 * callbacks, so what the view shows reflects whichever callback finished last.
 */
package com.calnonia.presentation.tips.unblock

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.SkuDetails
import com.calnonia.data.tip.api.model.PurchaseTipResponse
import com.calnonia.model.coin.CoinsWallet
import com.calnonia.model.premium.PremiumPlanBundle
import com.calnonia.model.premium.PremiumPlanType
import com.calnonia.model.premium.PremiumSkuDetails
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.tip.Tip
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.presentation.base.NewBasePresenter
import coins.CheckEnoughCoinsWalletUseCase
import coins.GetInMemoryCoinsWalletUseCase
import coins.UpdateCoinWalletUseCase
import app.common.resultkit.handle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.premium.usecase.GetRalrivioPlansUseCase as GetTipsterPlansUseCase
import purchases.PurchaseTipUseCase
import app.tip.request.GetStreamedTipByIdUseCase
import app.tip.request.RefreshTipByIdUseCase as RefreshTipUseCase
import tips.UpdateTipUseCase
import app.ralrivio.usecase.GetLocalRalrivioUseCase as GetLocalRalrivioByIdUseCase
import analytics.usecase.TrackEventUseCase
import com.calnonia.util.PriceFormatter

class UnblockTipPresenter(
    private val getStreamedTipByIdUseCase: GetStreamedTipByIdUseCase,
    private val getRalrivioPlansUseCase: GetTipsterPlansUseCase,
    private val getLocalRalrivioByIdUseCase: GetLocalRalrivioByIdUseCase,
    private val purchaseTipUseCase: PurchaseTipUseCase,
    private val updateCoinWalletUseCase: UpdateCoinWalletUseCase,
    private val checkEnoughCoinsWalletUseCase: CheckEnoughCoinsWalletUseCase,
    private val updateTipUseCase: UpdateTipUseCase,
    private val refreshTipByIdUseCase: RefreshTipUseCase,
    private val getInMemoryCoinsWalletUseCase: GetInMemoryCoinsWalletUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : NewBasePresenter<UnblockTipPresenter.UnblockTipView>() {

    /**
     * Assigned only in start and read by observeTip.
     */
    private lateinit var tipId: String
    /**
     * Latest tip from the stream. It is null until the first emission or after a null emission,
     * and while null, showPriceAmount and onBuyClicked return without doing anything.
     */
    private var currentTip: Tip? = null
    /**
     * Written only on a successful lookup. A failed lookup leaves the previous ralrivio in place,
     * so onBuyClicked may open an older one.
     */
    private var currentRalrivio: RankedRalrivio? = null
    /**
     * Replaced as a whole in onPlansLoaded and onSkuDetailsLoaded. Those are the only places that
     * change it.
     */
    private val premiumPlanBundles = mutableListOf<PremiumPlanBundle>()
    private var plansUnavailable = false
    /**
     * Toggled by showRalrivioView and showTipView. It decides which action onBuyClicked takes.
     */
    private var inRalrivioView = false

    /**
     * Called from start and retryTip. tipId is lateinit, so calling
     * this before start throws.
     */
    private fun observeTip() {
        // The loading state ends through showPriceAmount once a tip is known, or through an error
        // callback.
        view?.showLoading()
        getStreamedTipByIdUseCase.execute(viewModelScope, tipId) { resultValue ->
            resultValue.handle(
                {
                    view?.hideLoading()
                    view?.showError(it)
                },
                { manageTipStream(it) }
            )
        }
    }

    /**
     * Every emission reloads the ralrivio and the plans, so a changed tip also refreshes its price
     * display. A null tip clears currentTip and loads with a null ralrivio id.
     */
    private fun manageTipStream(tipStream: Flow<Tip?>) {
        tipStream
            .catch {
                view?.hideLoading()
                view?.showError(it)
            }
            .onEach { tip ->
                currentTip = tip
                loadRalrivio(tip?.ralrivioId)
                loadPlans(tip?.ralrivioId)
            }
            .launchIn(viewModelScope)
    }

    private fun loadRalrivio(ralrivioId: String?) {
        // A null id is passed on as an empty string. On failure only an error is shown.
        getLocalRalrivioByIdUseCase.execute(viewModelScope, ralrivioId.orEmpty()) { resultValue ->
            resultValue.handle(
                { view?.showError(it) },
                { currentRalrivio = it }
            )
        }
    }

    private fun loadPlans(ralrivioId: String?) {
        // Without a ralrivio id no plans are requested, and only the tip's own price is shown.
        if (ralrivioId.isNullOrEmpty()) {
            showPriceAmount()
            return
        }

        getRalrivioPlansUseCase.execute(viewModelScope, ralrivioId) { resultValue ->
            resultValue.handle(
                {
                    view?.showError(it)
                    // A failed plan load still falls back to showing the tip's own price.
                    plansUnavailable = true
                    showPriceAmount()
                },
                { onPlansLoaded(it) }
            )
        }
    }

    /**
     * Bundles without a ralrivio plan are dropped here, so later code in this class reads only
     * bundles that have one. SKUs go into a set, so plans sharing a SKU ask the store once.
     */
    private fun onPlansLoaded(premiumBundles: List<PremiumPlanBundle>) {
        // Clearing first keeps repeated tip emissions from piling up duplicate bundles.
        premiumPlanBundles.clear()
        premiumPlanBundles.addAll(
            premiumBundles.filter {
                it.ralrivioPlan != null
            }
        )

        val ids = mutableSetOf<String>()
        premiumPlanBundles.forEach {
            it.ralrivioPlan?.let { plan ->
                if (!plan.sku.isNullOrEmpty()) {
                    ids.add(plan.sku)
                }
            }
        }

        // Without store SKUs, the web price of the shortest active plan is shown
        if (ids.isEmpty()) {
            // The filter keeps active plans sold on the web, and the when below prefers 7, then
            // 30, then 90 days. For example, if only the 30-day and 90-day bundles pass, the
            // 30-day web price is shown. showPriceAmount runs first, so the coin price and the
            // hidden loader come before the price text.
            val ralrivioPlans = premiumPlanBundles.filter { it.ralrivioPlan?.active == true && it.ralrivioPlan.availableInWeb() }
            val bundle7days = ralrivioPlans.find { it.plan.code == PremiumPlanType.SEVEN_DAYS }
            val bundle30days = ralrivioPlans.find { it.plan.code == PremiumPlanType.THIRTY_DAYS }
            val bundle90days = ralrivioPlans.find { it.plan.code == PremiumPlanType.NINETY_DAYS }
            showPriceAmount()
            when {
                bundle7days?.ralrivioPlan != null -> {
                    view?.showPriceText(PriceFormatter.format(bundle7days.ralrivioPlan.webPrice))
                    return
                }
                bundle30days?.ralrivioPlan != null -> {
                    view?.showPriceText(PriceFormatter.format(bundle30days.ralrivioPlan.webPrice))
                    return
                }
                bundle90days?.ralrivioPlan != null -> {
                    view?.showPriceText(PriceFormatter.format(bundle90days.ralrivioPlan.webPrice))
                }
            }
        } else {
            // The view is expected to fetch store details for these ids and pass them back to
            // onSkuDetailsLoaded.
            view?.showPlanSkus(ids.toList())
        }
    }

    private fun loadWallet() {
        getInMemoryCoinsWalletUseCase.execute(viewModelScope) { resultValue ->
            resultValue.handle(
                { },
                {
                    // A null wallet shows a wallet error, and a failed load shows nothing at all.
                    if (it != null) view?.showWallet(it) else view?.showWalletError()
                }
            )
        }
    }

    private fun purchaseTip(tip: Tip) {
        // On success, loading is hidden in onTipPurchased, and only when currentTip is set.
        beginLoading()
        purchaseTipUseCase.execute(viewModelScope, tip.id) { resultValue ->
            resultValue.handle(
                {
                    hideLoading()
                    view?.showError(it)
                },
                { onTipPurchased(it) }
            )
        }
    }

    private fun onTipPurchased(purchaseTipResponse: PurchaseTipResponse) {
        // The wallet update and the tip update are launched without waiting on each other. Their
        // errors only reach showError and do not stop the purchase from being reported.
        updateCoinWalletUseCase.execute(viewModelScope, purchaseTipResponse.wallet) { resultValue ->
            resultValue.handle(
                { view?.showError(it) },
                { }
            )
        }

        updateTipUseCase.execute(
            viewModelScope,
            UpdateTipUseCase.UpdateTipParams(
                tip = purchaseTipResponse.tipRowBundle.tip,
                ralrivio = purchaseTipResponse.tipRowBundle.ralrivio
            )
        ) { resultValue ->
            resultValue.handle(
                { view?.showError(it) },
                { }
            )
        }

        // Tracking, hiding the loader and showing the purchased tip all depend on currentTip. The
        // tracked price and id come from that tip, not from the response.
        currentTip?.let {
            val customEvent = mapOf(
                "tip_id" to it.id,
                "ralrivio_name" to (purchaseTipResponse.tipRowBundle.ralrivio.name ?: ""),
                "price" to it.priceAmount.toString(),
                "tip_category" to "PREMIUM"
            )
            trackCustomEvent(trackEventUseCase, "Bought Tip", customEvent)
            hideLoading()
            view?.showPurchasedTip(it.id)
        }
    }

    private fun beginLoading() {
        view?.showLoading()
    }

    private fun showPriceAmount() {
        // With no tip yet, this returns before hideLoading, so the loader stays visible.
        val tip = currentTip ?: return
        view?.hideLoading()
        // A tip without a price amount is displayed as 0.
        view?.showPrice(tip.priceAmount ?: 0)
    }

    private fun checkCoins(tip: Tip) {
        checkEnoughCoinsWalletUseCase.execute(viewModelScope, tip) { resultValue ->
            resultValue.handle(
                { view?.showError(it) },
                {
                    // Only a true result starts the purchase. False asks the view to report
                    // insufficient coins.
                    if (it) purchaseTip(tip) else view?.showNotEnoughCoins()
                }
            )
        }
    }

    private fun showPlanPrice(skuDetails: PremiumSkuDetails?, plan: PremiumRalrivioPlan) {
        val webPrice = plan.webPrice
        val playPrice = skuDetails?.formattedPrice
        // The store's price is used only when the plan is available in the app and the store
        // returned non-empty text. For example, an app plan whose formatted price is empty falls
        // back to the formatted web price.
        if (plan.availableInApp() && !playPrice.isNullOrEmpty()) {
            view?.showPriceText(playPrice)
        } else {
            view?.showPriceText(PriceFormatter.format(webPrice))
        }
    }

    private fun hideLoading() {
        view?.hideLoading()
    }

    fun start(tipId: String) {
        this.tipId = tipId
        loadWallet()
        observeTip()
        // A successful refresh is ignored here. Only failures reach the view.
        refreshTipByIdUseCase.execute(viewModelScope, tipId) { resultValue ->
            resultValue.handle(
                { view?.showError(it) },
                { }
            )
        }
    }

    fun onBuyClicked() {
        if (inRalrivioView) {
            // Returns silently while the ralrivio has not loaded yet.
            val ralrivio = currentRalrivio ?: return
            val ralrivioName = ralrivio.name ?: ""
            view?.showRalrivio(ralrivio.id, ralrivioName)
        } else {
            val tip = currentTip ?: return
            checkCoins(tip)
        }
    }

    fun retryTip() {
        observeTip()
    }

    fun refreshPrice() {
        // Shows only the tip's own price and leaves any plan price text alone.
        showPriceAmount()
    }

    fun onSkuDetailsLoaded(skuDetailsList: List<SkuDetails>) {
        // Attach the store details to every plan whose SKU matches
        val updatedBundles = premiumPlanBundles.map { bundle ->
            val skuDetail = skuDetailsList.find { it.sku == bundle.ralrivioPlan?.sku }
            // Matching is by SKU. Bundles with no matching store entry keep their existing
            // skusDetails.
            val premiumSkuDetails = if (skuDetail != null) PremiumSkuDetails(
                skuDetail.sku,
                skuDetail.price,
                skuDetail.priceAmountMicros,
                skuDetail.priceCurrencyCode
            ) else null
            val updatedBundle = if (premiumSkuDetails != null) {
                bundle.copy(skusDetails = listOf(premiumSkuDetails))
            } else {
                bundle
            }
            // skuPurchase is set on every bundle and becomes null when there is no match.
            updatedBundle.apply {
                skuPurchase = skuDetail
            }
        }
        premiumPlanBundles.clear()
        premiumPlanBundles.addAll(updatedBundles)

        // Unlike onPlansLoaded, this filter uses canPurchase instead of web availability, with the
        // same 7, 30, 90 day priority. For example, if an active, purchasable 7-day plan exists,
        // its price wins even when 30-day and 90-day plans also pass.
        val ralrivioPlans = premiumPlanBundles.filter { it.ralrivioPlan?.active == true && it.ralrivioPlan.canPurchase }
        val bundle7days = ralrivioPlans.find { it.plan.code == PremiumPlanType.SEVEN_DAYS }
        val bundle30days = ralrivioPlans.find { it.plan.code == PremiumPlanType.THIRTY_DAYS }
        val bundle90days = ralrivioPlans.find { it.plan.code == PremiumPlanType.NINETY_DAYS }
        showPriceAmount()
        when {
            bundle7days?.ralrivioPlan != null -> {
                showPlanPrice(bundle7days.skuDetail, bundle7days.ralrivioPlan)
            }
            bundle30days?.ralrivioPlan != null -> {
                showPlanPrice(bundle30days.skuDetail, bundle30days.ralrivioPlan)
            }
            bundle90days?.ralrivioPlan != null -> {
                showPlanPrice(bundle90days.skuDetail, bundle90days.ralrivioPlan)
            }
        }
    }

    fun showRalrivioView() {
        inRalrivioView = true
        view?.showRalrivioDetails()
    }

    fun showTipView() {
        inRalrivioView = false
        view?.hideRalrivioDetails()
    }

    /**
     * Every call is made through the nullable view, so calls are skipped while no view is
     * attached.
     */
    interface UnblockTipView {
        fun showLoading()
        fun hideLoading()
        fun showWallet(coinsWallet: CoinsWallet?)
        fun showWalletError()
        fun showPrice(usdPrice: Int)
        fun showPriceText(price: String)
        fun showError(throwable: Throwable)
        fun showNotEnoughCoins()
        fun showPurchasedTip(tipId: String)
        fun showRalrivioDetails()
        fun hideRalrivioDetails()
        fun showRalrivio(ralrivioId: String, ralrivioName: String)
        fun showPlanSkus(skuIds: List<String>)
    }

}
