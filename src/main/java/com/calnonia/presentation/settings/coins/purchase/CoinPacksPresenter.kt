/*
 * Runs the coin-pack purchase screen. It keeps the loaded packs and the current selection, tells
 * the view which panels to show, and carries each store purchase through a stored pending record,
 * backend validation and consumption. The expected order is: init shows loading and tracks the
 * page, onClientReady fetches packs, updatePacks stores them and preselects the large pack, the
 * select methods change selectedPack, and onPurchaseSelected stores a pending record and starts
 * the purchase. Then handlePurchases or restorePurchases sends completed purchases for validation,
 * after which the view consumes them and onPurchaseConsumed deletes the record. Use cases run on
 * viewModelScope with callbacks, so their results arrive asynchronously.
 */
package com.calnonia.presentation.settings.coins.purchase

import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.Purchase
import com.calnonia.model.analytics.BreadcrumbCategoryType
import com.calnonia.model.analytics.BreadcrumbModel
import com.calnonia.model.analytics.BreadcrumbModelLevel
import com.calnonia.model.coin.CoinPack
import com.calnonia.model.coin.CoinPackPurchase
import com.calnonia.model.coin.CoinPackPurchaseRequest
import com.calnonia.model.coin.CoinsWallet
import com.calnonia.presentation.base.NewBasePresenter
import com.calnonia.presentation.settings.coins.purchase.exception.CoinPurchaseBackendErrorException
import com.calnonia.presentation.settings.coins.purchase.exception.CoinPurchaseConsumedErrorException
import com.calnonia.presentation.settings.coins.purchase.exception.CoinPurchaseUserCanceledException

import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackBreadcrumbUseCase
import analytics.usecase.TrackErrorUseCase
import domain.analytics.TrackPurchaseUseCase
import analytics.TrackScreenViewUseCase

import java.math.BigDecimal

import app.common.resultkit.handleResult

import logging.CrashLogger
import app.util.Logger

import coinpacks.GetCoinPacksUseCase
import coinpacks.PurchaseCoinPacksUseCase

import pendingpurchase.DeletePendingCoinPurchaseUseCase
import pendingpurchase.StorePendingCoinPurchaseUseCase
import pendingpurchase.UpdatePendingCoinPurchaseUseCase

/**
 * Shared state lives in the three fields below. The view is nullable, so every UI call is guarded
 * and is simply skipped when no view is attached.
 */
class CoinPacksPresenter(private val getCoinPacks: GetCoinPacksUseCase,
                         private val purchaseCoinPacks: PurchaseCoinPacksUseCase,
                         private val storePendingCoinPurchaseUseCase: StorePendingCoinPurchaseUseCase,
                         private val updatePendingCoinPurchaseUseCase: UpdatePendingCoinPurchaseUseCase,
                         private val deletePendingCoinPurchaseUseCase: DeletePendingCoinPurchaseUseCase,
                         private val trackScreenViewUseCase: TrackScreenViewUseCase,
                         private val trackPurchaseUseCase: TrackPurchaseUseCase,
                         private val trackErrorUseCase: TrackErrorUseCase,
                         private val trackBIEventUseCase: TrackBIEventUseCase,
                         private val trackBreadcrumbUseCase: TrackBreadcrumbUseCase) : NewBasePresenter<CoinPacksPresenter.CoinPacksView>() {

    /**
     * Stays null until updatePacks runs. Every select method searches this list, so an earlier
     * call matches nothing and only logs a breadcrumb with an empty sku.
     */
    private var coinPacks: List<CoinPack>? = null
    /**
     * Purchases already sent to the backend by this presenter. processPurchases uses it to skip a
     * batch it has seen, and nothing here ever removes entries.
     */
    private val processedPurchases: MutableList<CoinPackPurchase> = mutableListOf()
    /**
     * The pack's id is used as idPendingPurchase by the update and delete calls. Its sku, price
     * and currency feed validation and purchase tracking.
     */
    private var selectedPack: CoinPack? = null

    /**
     * Nulls the selection, hides the button, banner, footer and details, and re-enables the
     * purchase button so the next selection starts from a clean state.
     */
    fun resetSelection() {
        selectedPack = null
        view?.apply {
            hidePurchaseButton()
            hidePromotionBanner()
            hidePurchaseFooter()
            hidePurchaseDetails()
            enablePurchaseButton()
            clearSelectedPack()
        }
    }

    /**
     * Matches the large bundle sku ignoring case. If no pack matches, selectedPack becomes null
     * and the view is left untouched. Unlike the other selectors, this one does not call
     * enablePurchaseButton.
     */
    fun selectPromotedPack() {
        selectedPack = coinPacks?.firstOrNull { it.sku.equals("com.calnonia.coins.bundle.large", true) }
        selectedPack?.let {
            view?.apply {
                resetPackHighlights()
                highlightLargePack()
                hidePurchaseButton()
                hidePromotionBanner()
                hidePurchaseFooter()
                hidePurchaseDetails()
                showCoinsCount(selectedPack?.coins)
            }
        }
        // Logged even when nothing matched, in which case the sku part is empty.
        logBreadcrumb("CoinPacksPresenter::onPromotedPackClick::${selectedPack?.sku.orEmpty()}")
    }

    /**
     * Same pattern for the pro sku: clear the highlights, highlight this pack and show its coin
     * count. Each selector hides its own set of panels, so editing one selector leaves the others
     * unchanged.
     */
    fun selectProPack() {
        selectedPack = coinPacks?.firstOrNull { it.sku.equals("com.calnonia.coins.bundle.pro", true) }
        selectedPack?.let {
            view?.apply {
                resetPackHighlights()
                highlightProPack()
                hidePurchaseButton()
                hidePromotionBanner()
                hidePurchaseFooter()
                enablePurchaseButton()
                showCoinsCount(selectedPack?.coins)
            }
        }
        logBreadcrumb("CoinPacksPresenter::onCoinPackFourClick::${selectedPack?.sku.orEmpty()}")
    }

    fun selectExtraLargePack() {
        selectedPack = coinPacks?.firstOrNull { it.sku.equals("com.calnonia.coins.bundle.extra_large", true) }
        selectedPack?.let {
            view?.apply {
                resetPackHighlights()
                highlightExtraLargePack()
                hidePurchaseButton()
                hidePromotionBanner()
                hidePurchaseDetails()
                enablePurchaseButton()
                showCoinsCount(selectedPack?.coins)
            }
        }
        logBreadcrumb("CoinPacksPresenter::onCoinPackThreeClick::${selectedPack?.sku.orEmpty()}")
    }

    fun selectMediumPack() {
        selectedPack = coinPacks?.firstOrNull { it.sku.equals("com.calnonia.coins.bundle.medium", true) }
        selectedPack?.let {
            view?.apply {
                resetPackHighlights()
                highlightMediumPack()
                hidePurchaseButton()
                hidePurchaseFooter()
                hidePurchaseDetails()
                enablePurchaseButton()
                showCoinsCount(selectedPack?.coins)
            }
        }
        logBreadcrumb("CoinPacksPresenter::onCoinPackTwoClick::${selectedPack?.sku.orEmpty()}")
    }

    fun selectSmallPack() {
        selectedPack = coinPacks?.firstOrNull { it.sku.equals("com.calnonia.coins.bundle.small", true) }
        selectedPack?.let {
            view?.apply {
                resetPackHighlights()
                highlightSmallPack()
                hidePromotionBanner()
                hidePurchaseFooter()
                hidePurchaseDetails()
                enablePurchaseButton()
                showCoinsCount(selectedPack?.coins)
            }
        }
        logBreadcrumb("CoinPacksPresenter::onCoinPackOneClick::${selectedPack?.sku.orEmpty()}")
    }

    /**
     * Used for a purchase the user just made. Passing selectedPack lets processPurchases attach
     * the order id and token to the pending record and track the sale with the pack's price.
     */
    fun handlePurchases(purchases: List<CoinPackPurchase>, purchasesList: List<Purchase>) {
        processPurchases(purchases, purchasesList, selectedPack)
    }

    /**
     * Used with no fresh selection. The backend request then carries a null price, no pending
     * record is updated and nothing is tracked, but the store purchases are still consumed after
     * validation.
     */
    fun restorePurchases(purchases: List<CoinPackPurchase>, purchasesList: List<Purchase>) {
        processPurchases(purchases, purchasesList)
    }

    fun onPurchaseUserCancelled() {
        logBreadcrumb("CoinPacksPresenter::onPurchaseUserCancelled")
        // Must run before resetSelection, which nulls selectedPack and would leave the pending
        // record's id unknown.
        cancelSelectedPurchase()
        resetSelection()
        trackError(trackErrorUseCase,"CoinPacksPresenter::onPurchaseUserCancelled", CoinPurchaseUserCanceledException())
    }

    /**
     * Does nothing when no pack is selected. Otherwise the pending-record store is issued before
     * the view starts the purchase.
     */
    fun onPurchaseSelected() {
        logBreadcrumb("CoinPacksPresenter::onPurchaseSelected::${selectedPack?.sku.orEmpty()}")
        selectedPack?.let {
            storePendingCoinPurchase(it)
            view?.showPurchaseStarted(it)
        }
    }

    /**
     * Deletes the pending record keyed by the selected pack's id. It is a no-op when nothing is
     * selected.
     */
    fun cancelSelectedPurchase() {
        selectedPack?.let {
            deletePendingPurchase(DeletePendingCoinPurchaseUseCase.Params(
                    idPendingPurchase = it.id))
        }
    }

    /**
     * A non-null token makes let return Unit, so the elvis branch is skipped. Only a null token
     * falls back to deleting by the selected pack's id.
     */
    fun onPurchaseConsumed(purchaseToken: String?) {
        logBreadcrumb("CoinPacksPresenter::onPurchaseConsumed::$purchaseToken")
        purchaseToken?.let {
            deletePendingPurchase(DeletePendingCoinPurchaseUseCase.Params(purchaseToken = it))
        } ?: cancelSelectedPurchase()
    }

    /**
     * A null code or token becomes an empty string, so the error map holds only non-null values.
     */
    fun onPurchaseConsumedError(responseCode: Int?, purchaseToken: String?) {
        val additionalData = mapOf(
                "responseCode"  to  (responseCode?.toString() ?: ""),
                "purchaseToken" to  (purchaseToken ?: ""))
        trackError(trackErrorUseCase,"CoinPacksPresenter::onPurchaseConsumedError", CoinPurchaseConsumedErrorException(), additionalData)
    }


    private fun processPurchases(purchases: List<CoinPackPurchase>, purchasesList: List<Purchase>? = null, pack: CoinPack? = null) {
        view?.showLoading()
        // Example: processedPurchases holds A and purchases is [A, B]. containsAll fails, so both
        // are appended (A twice) and both are sent. If purchases is [A] or empty, containsAll is
        // true and only the loading indicator is hidden.
        if (! processedPurchases.containsAll(purchases)) {
            processedPurchases.apply {
                addAll(purchases)
            }
            // Matches by exact sku. Without a pack the lookup compares against null, and the
            // branch below needs both values anyway.
            val purchase = purchases.firstOrNull { it.sku == pack?.sku }
            if (pack != null && purchase != null) {
                // Runs alongside the backend call below, and its result is only logged, so a
                // failed update does not stop validation.
                updatePendingCoinPurchaseUseCase.execute(viewModelScope, UpdatePendingCoinPurchaseUseCase.Params(
                        idPendingPurchase = pack.id,
                        orderId = purchase.orderId,
                        purchaseToken = purchase.purchaseToken)) { result ->
                    // failure handler first, success handler second
                    result.handleResult(
                            { error -> Logger.log("PURCHASE", "updatePendingCoinPurchaseUseCase: fail: $error") },
                            { Logger.log("PURCHASE", "updatePendingCoinPurchaseUseCase: OK") })
                }
            }
            // Validates the whole batch. The price is the pack's priceForBackend, or null when
            // there is no pack.
            purchaseCoinPacks.execute(viewModelScope, CoinPackPurchaseRequest(coinPackPurchases = purchases, price = pack?.priceForBackend)) { result ->
                result.handleResult(
                        { error ->
                            view?.apply {
                                // The batch is already in processedPurchases, so delivering the
                                // same purchases again after this failure only hides the loading
                                // indicator.
                                hideLoading()
                                showError(error)
                            }
                            CrashLogger.log(message = "EXECUTED WITH EXCEPTION: $error")
                            trackError(trackErrorUseCase,"CoinPacksPresenter::purchaseCoinPacks", CoinPurchaseBackendErrorException(error.message.orEmpty()))
                        },
                        { wallet ->
                            view?.showWallet(wallet)
                            logBreadcrumb("CoinPacksPresenter::onCoinPacksPurchaseValidated::${wallet.coins}")
                            // When there are store purchases to consume, loading stays visible for
                            // the view's consume step; otherwise it is hidden here.
                            if (purchasesList != null) {
                                logBreadcrumb("CoinPacksPresenter::consumePurchases")
                                view?.consumePurchases(purchasesList)
                            } else {
                                view?.hideLoading()
                            }
                            // Tracked only for a known pack, using skuForBraze, its currency and
                            // validPriceNormalized, with quantity 1.
                            pack?.apply { trackPurchase(skuForBraze, priceCurrency, validPriceNormalized()) }
                        })
            }
        } else {
            view?.hideLoading()
        }
    }


    /**
     * The result is only logged; a failure does not stop the purchase that onPurchaseSelected
     * starts next.
     */
    private fun storePendingCoinPurchase(pack: CoinPack){
        logBreadcrumb("CoinPacksPresenter::storePendingCoinPurchaseUseCase")
        storePendingCoinPurchaseUseCase.execute(viewModelScope, pack) { result ->
            result.handleResult(
                    { error -> Logger.log("PURCHASE", "storePendingCoinPurchaseUseCase: fail: $error") },
                    { Logger.log("PURCHASE", "storePendingCoinPurchaseUseCase: OK") })
        }
    }

    /**
     * Shared by onPurchaseConsumed and cancelSelectedPurchase. The Params carry either a pack id
     * or a purchase token, and the result is only logged.
     */
    private fun deletePendingPurchase(params: DeletePendingCoinPurchaseUseCase.Params) {
        deletePendingCoinPurchaseUseCase.execute(viewModelScope, params) { result ->
            result.handleResult(
                    { error -> Logger.log("PURCHASE", "storePendingCoinPurchaseUseCase: fail: $error") },
                    { Logger.log("PURCHASE", "storePendingCoinPurchaseUseCase: OK") })
        }
    }

    /**
     * show*Pack receives the matching pack, or null when the list lacks that sku. showLargePack is
     * the exception: it is called only with a found pack.
     */
    interface CoinPacksView {

        fun showCoinPacks(coinPacks: List<CoinPack>)
        fun showSmallPack(selectedCoinPack: CoinPack?)
        fun showMediumPack(selectedCoinPack: CoinPack?)
        fun showProPack(selectedCoinPack: CoinPack?)
        fun showLargePack(selectedCoinPack: CoinPack)
        fun showExtraLargePack(selectedCoinPack: CoinPack?)
        fun highlightSmallPack()
        fun highlightLargePack()
        fun highlightExtraLargePack()
        fun highlightProPack()
        fun highlightMediumPack()
        fun resetPackHighlights()
        fun clearSelectedPack()
        fun hidePurchaseButton()
        fun hidePurchaseFooter()
        fun hidePromotionBanner()
        fun showCoinsCount(purchaseIsEnabled: Int?)
        fun showError(throwable: Throwable)
        fun showPurchaseStarted(coinPack: CoinPack)
        fun consumePurchases(purchases: List<Purchase>)
        fun showWallet(wallet: CoinsWallet)
        fun enablePurchaseButton()
        fun hidePurchaseDetails()
        fun showLoading()
        fun hideLoading()
    }

    /**
     * The fetched list goes to showCoinPacks and is not stored here, so the select methods work
     * only after updatePacks. The third handler given to handleResult hides the loading shown by
     * init.
     */
    private fun loadCoinPacks() {
        logBreadcrumb("CoinPacksPresenter::getCoinPacks")
        getCoinPacks.execute(viewModelScope) { result ->
            result.handleResult(
                    { error ->
                        view?.showError(error)
                        CrashLogger.log(message = "EXECUTED WITH EXCEPTION: $error")
                        logBreadcrumb("CoinPacksPresenter::getCoinPacks::ERROR:: $error")
                    },
                    { coinPacks ->
                        view?.showCoinPacks(coinPacks)
                        logBreadcrumb("CoinPacksPresenter::showCoinPacks")
                    },
                    { view?.hideLoading() })
        }
    }

    // BI Analytics ============================================================================================================
    fun logBreadcrumb(message: String, breadcrumbModelLevel: BreadcrumbModelLevel = BreadcrumbModelLevel.INFO) {
        // Every breadcrumb here is filed under COIN_PACK, at INFO unless a level is given.
        with(BreadcrumbModel(BreadcrumbCategoryType.COIN_PACK, message, breadcrumbModelLevel)) {
            trackBreadcrumb(trackBreadcrumbUseCase, this)
        }
    }

    /**
     * Failures are written to the crash log; success needs no action.
     */
    private fun trackPurchase(sku: String, currency: String, value: BigDecimal, quantity: Int = 1) {
        with(TrackPurchaseUseCase.Request2(sku, currency, value, quantity)) {
             trackPurchaseUseCase.execute(viewModelScope, this) { result ->
                result.handleResult(
                        { CrashLogger.log(message = "EXECUTED WITH EXCEPTION: $it") },
                        {  })
            }
        }
    }

    /** trackPurchase for a pack the store gave no currency for; the currency is sent empty. */
    private fun trackPurchase(sku: String, currency: String?, value: BigDecimal) =
        trackPurchase(sku, currency.orEmpty(), value)

    /**
     * Records the page view with channel "app", a BI event and a breadcrumb.
     */
    private fun trackInit() {
        trackScreenView(trackScreenViewUseCase,"Viewed Purchase Page", mapOf("channel" to "app"))
        trackEvent(trackBIEventUseCase,"PURCHASE_PAGE_VIEWED")
        logBreadcrumb("CoinPacksPresenter::init")
    }
    // BI Analytics ============================================================================================================

    fun init() {
        // Loading stays visible until the pack fetch completes.
        view?.showLoading()
        trackInit()
    }

    fun onClientReady() {
        logBreadcrumb("CoinPacksPresenter::onClientReady")
        // Packs are fetched only from here, not from init.
        loadCoinPacks()
    }

    /**
     * Stores the list for the select methods and passes each recognised sku to the view. It then
     * preselects the large pack, which applies highlights only if that pack exists.
     */
    fun updatePacks(coinPacks: List<CoinPack>) {
        this.coinPacks = coinPacks
        val smallPack = coinPacks.firstOrNull { it.sku.equals("com.calnonia.coins.bundle.small", true) }
        val mediumPack = coinPacks.firstOrNull { it.sku.equals("com.calnonia.coins.bundle.medium", true) }
        val largePack = coinPacks.firstOrNull { it.sku.equals("com.calnonia.coins.bundle.large", true) }
        val extraLargePack = coinPacks.firstOrNull { it.sku.equals("com.calnonia.coins.bundle.extra_large", true) }
        val extraProPack = coinPacks.firstOrNull { it.sku.equals("com.calnonia.coins.bundle.pro", true) }
        view?.showSmallPack(smallPack)
        view?.showMediumPack(mediumPack)
        largePack?.let { view?.showLargePack(it) }
        view?.showExtraLargePack(extraLargePack)
        view?.showProPack(extraProPack)
        selectPromotedPack()
        logBreadcrumb("CoinPacksPresenter::updatePacks")
    }

}
