/*
 * Carries in-app purchases on the main screen from the stored pending-purchase records to the
 * backend and then to consumption. onPendingPurchases sends each purchase down a premium path or a
 * tip path. Each path loads its stored entity and sends a request built from that entity and the
 * purchase. On the third fold branch it stores the entity in a presenter field (connectionListener
 * for premium, pushTokenProvider for tip) and passes the shared purchases list to the view.
 * onPurchaseConsumed later checks which field is set, deletes the matching pending record, then
 * clears that field and the list.
 */
package app.main.ext

import androidx.lifecycle.viewModelScope
import app.billing.usecase.AcknowledgePurchaseUseCase
import app.billing.usecase.FindActivePurchaseUseCase
import com.calnonia.data.premium.api.model.request.PremiumPurchaseRequest
import com.calnonia.data.tip.api.model.request.PurchaseNewTipRequest
import com.calnonia.model.coin.ProductPurchase
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.tip.TipsBundle
import com.calnonia.presentation.main.MainPresenter
import com.calnonia.presentation.main.exception.PurchaseConsumedErrorException
import com.calnonia.presentation.premium.purchase.exception.PremiumPurchaseBackendErrorException
import com.calnonia.presentation.tip_purchase.exception.NewTipPurchaseBackendErrorException
import com.calnonia.presentation.tip_purchase.exception.TipPurchaseConsumedOKException
import com.calnonia.presentation.tip_purchase.exception.TipPurchaseNoMatchException
import app.common.resultkit.log
import app.premium.room.PremiumPurchaseEntity
import app.purchase.FindMatchingPurchases
import app.purchase.MarkPurchaseConsumed
import app.purchase.SyncPurchaseState
import app.common.resultkit.fold
import app.common.resultkit.handle
import app.stats.FilterStatsTime
import app.stats.StatsTimeRange
import app.purchase.data.TipPurchaseEntity
import domain.tips.GetRalrivioTipsUseCase
import app.analytics.BasePresenter
import app.audio2.logVerbose

/**
 * The plain log lines of the purchase callbacks below, with a tag and a message.
 */
private fun log(tag: String, message: String) = logVerbose(tag, message)

/**
 * Once the profile refresh reaches its third fold branch, the ralrivio's tips are reloaded as well.
 * A failure is only tracked and shows nothing to the user.
 */
private fun MainPresenter.refreshRalrivioProfile(ralrivioId: String) {
    trackBreadcrumb("MainPresenter::refreshRalrivioProfile")
    refreshRalrivioProfileUseCase.execute(viewModelScope, ralrivioId) { result ->
        result.fold(
            { trackError(trackErrorUseCase, "MainPresenter::refreshRalrivioProfileUseCase", it) },
            { },
            { refreshTips(ralrivioId) }
        )
    }
}

// Updates the pending purchase's backend state and calls onUpdated once that is done.
fun MainPresenter.submitPurchaseUpdate(
    purchase: ProductPurchase,
    retry: Boolean,
    onUpdated: () -> Unit
) {
    // The retry flag is sent as acknowledged, so the caller sets it: manageTipPurchases passes
    // false after the first fold branch and true after the third.
    val params = SyncPurchaseState.SyncPurchaseStateParams(
        id = purchase.identifier,
        acknowledged = retry,
        purchase = purchase
    )
    // onUpdated runs only on the third fold branch. In the other two nothing happens, so the
    // caller's follow-up work is skipped as well.
    updatePendingTipPurchaseBackendOkUseCase.execute(viewModelScope, params) { result ->
        result.fold(
            { },
            { },
            { onUpdated() }
        )
    }
}

fun MainPresenter.checkTipPurchases(purchase: ProductPurchase) {
    trackBreadcrumb("MainPresenter::checkTipPurchases::ProductPurchase::ORDER_ID::${purchase.orderId}")
    trackBreadcrumb("MainPresenter::checkTipPurchases::ProductPurchase::TOK::${purchase.purchaseToken}")
    trackBreadcrumb("MainPresenter::checkTipPurchases::ProductPurchase::SKU::${purchase.productId}")
    // A null orderId or purchaseToken is sent as an empty string, and the sku field takes the
    // purchase's identifier rather than its productId.
    val params = FindMatchingPurchases.PurchaseQuery(
        orderId = purchase.orderId ?: "",
        purchaseToken = purchase.purchaseToken ?: "",
        sku = purchase.identifier
    )
    // The found entity, or null, goes to manageTipPurchases. The first handle branch only leaves a
    // breadcrumb, so a failed lookup shows nothing to the user.
    getPendingTipPurchaseByOrderIdOrPurchaseTokenUseCase.execute(
        viewModelScope,
        params
    ) { result ->
        result.handle(
            { trackBreadcrumb("MainPresenter::getPendingTipPurchaseForSkuUseCase::ERROR:: ${it.localizedMessage}") },
            { entity -> manageTipPurchases(entity, purchase) }
        )
    }
}

fun MainPresenter.managePremiumPurchases(
    entity: PremiumPurchaseEntity?,
    productPurchase: ProductPurchase
) {
    trackBreadcrumb("MainPresenter::managePremiumPurchases::entity:: $entity")
    trackBreadcrumb("MainPresenter::managePremiumPurchases::purchases:: $productPurchase")
    // Only purchased items are acted on. When isPurchased is false neither branch runs, whatever
    // the entity is.
    if (entity != null && productPurchase.isPurchased) {
        trackBreadcrumb("MainPresenter::managePremiumPurchases:entity:sku:: ${entity.sku}")
        trackBreadcrumb("MainPresenter::managePremiumPurchases:entity:orderId:: ${entity.orderId}")
        trackBreadcrumb("MainPresenter::managePremiumPurchases:entity:purchaseTok:: ${entity.purchaseToken}")
        trackBreadcrumb("MainPresenter::managePremiumPurchases:purchases:sku:: ${productPurchase.productId}")
        trackBreadcrumb("MainPresenter::managePremiumPurchases:purchases:orderId:: ${productPurchase.orderId}")
        trackBreadcrumb("MainPresenter::managePremiumPurchases:purchases:purchaseTok:: ${productPurchase.purchaseToken}")
        trackBreadcrumb("MainPresenter::managePremiumPurchases:purchases:isPurchased:: ${productPurchase.isPurchased}")
        trackBreadcrumb("MainPresenter::managePremiumPurchases:purchases:isPending:: ${productPurchase.isPending}")

        // The price and plan come from the stored entity, and the purchase itself travels in
        // purchaseData as a one-item list.
        val request = PremiumPurchaseRequest(
            sku = entity.sku,
            purchaseData = listOf(productPurchase),
            ralrivioPlanId = entity.ralrivioPlanId,
            price = CurrencyModel(
                entity.amount.toInt(),
                entity.priceCurrency
            )
        )
        purchasePremiumRalrivioPlanUseCase.execute(viewModelScope, request) { result ->
            result.fold(
                {
                    // On the first branch connectionListener is not set and nothing is shown. The
                    // backend error is tracked under its own exception type and passed raw to the
                    // view.
                    trackError(
                        trackErrorUseCase,
                        "MainPresenter::purchasePremiumRalrivioPlanUseCase",
                        PremiumPurchaseBackendErrorException("MainPresenter::purchasePremiumRalrivioPlanUseCase::${it.message ?: ""}")
                    )
                    view?.manageError(it)
                },
                { },
                {
                    // The entity is stored before the purchase is shown. onPurchaseConsumed reads
                    // it when the consume result arrives, to pick the premium path and find the
                    // plan and ralrivio ids.
                    connectionListener = entity
                    // The shared list is cleared first so it holds only this purchase. If
                    // productPurchase.purchase is null, the view gets an empty list.
                    purchases.clear()
                    trackBreadcrumb("MainPresenter::managePremiumPurchases:consumingEntity:orderId:: ${connectionListener?.orderId}")
                    trackBreadcrumb("MainPresenter::managePremiumPurchases:consumingEntity:purchaseToken:: ${connectionListener?.purchaseToken}")
                    productPurchase.purchase?.let { purchases.add(it) }
                    for (purchase in purchases) trackBreadcrumb("MainPresenter::managePremiumPurchases::CONSUME::${purchase.products.getOrNull(0) ?: ""}::${purchase.orderId}::${purchase.purchaseState}::${purchase.purchaseToken}")
                    view?.showPurchases(purchases)
                }
            )
        }
    } else if (entity == null && productPurchase.isPurchased) {
        // No stored entity means the purchase is reported as a no-match and shown on its own,
        // without setting connectionListener. onPurchaseConsumed compares no tokens, so it routes
        // by whichever field happens to be set.
        trackBreadcrumb("MainPresenter::managePremiumPurchases::NO ENTITIES -> CONSUME")
        val msg =
            "MainPresenter::managePremiumPurchases::NO_MATCH::${productPurchase.productId}:ORDER_ID:${productPurchase.orderId}:TK:${productPurchase.purchaseToken}"
        trackError(trackErrorUseCase, msg, TipPurchaseNoMatchException(msg))
        val purchase = productPurchase.purchase
        // Nothing is shown when the purchase carries no underlying purchase object.
        if (purchase != null)
            view?.showPurchases(listOf(purchase))
    }
}

fun MainPresenter.manageTipPurchases(
    entity: TipPurchaseEntity?,
    purchase: ProductPurchase
) {
    // Same gating as the premium path: a purchase that is not yet purchased is ignored here.
    if (entity != null && purchase.isPurchased) {
        trackBreadcrumb("MainPresenter::manageTipPurchases:entity:sku:: ${entity.sku}")
        trackBreadcrumb("MainPresenter::manageTipPurchases:entity:tipId:: ${entity.tipId}")
        trackBreadcrumb("MainPresenter::manageTipPurchases:entity:orderId:: ${entity.orderId}")
        trackBreadcrumb("MainPresenter::manageTipPurchases:entity:purchaseToken:: ${entity.purchaseToken}")
        trackBreadcrumb("MainPresenter::manageTipPurchases:entity:backendOk:: ${entity.backendOk}")
        trackBreadcrumb("MainPresenter::manageTipPurchases:entity:completed:: ${entity.completed}")
        trackBreadcrumb("MainPresenter::manageTipPurchases:purchase:productId:: ${purchase.productId}")
        trackBreadcrumb("MainPresenter::manageTipPurchases:purchase:tipId:: ${purchase.identifier}")
        trackBreadcrumb("MainPresenter::manageTipPurchases:purchase:orderId:: ${purchase.orderId}")
        trackBreadcrumb("MainPresenter::manageTipPurchases:purchase:purchaseToken:: ${purchase.purchaseToken}")
        val request = PurchaseNewTipRequest(
            sku = entity.sku,
            tipId = entity.tipId,
            purchaseData = listOf(purchase),
            price = CurrencyModel(
                entity.amount.toInt(),
                entity.priceCurrency
            )
        )
        // Both acting fold branches first update the pending record through submitPurchaseUpdate.
        // Their follow-up runs only once that update reaches its own third branch.
        purchaseTipWithStoreUseCase.execute(viewModelScope, request) { result ->
            result.fold(
                { e ->
                    submitPurchaseUpdate(
                        purchase,
                        retry = false
                    ) {
                        // The error is tracked and shown only after the backend-state update
                        // finishes. If that update ends in another branch, this error is neither
                        // tracked nor shown.
                        trackError(trackErrorUseCase, "MainPresenter::purchaseTipWithStoreUseCase", NewTipPurchaseBackendErrorException(e.message ?: ""))
                        view?.manageError(e)
                    }
                },
                { },
                {
                    submitPurchaseUpdate(
                        purchase,
                        retry = true
                    ) {
                        // pushTokenProvider must be set before showPurchases so that
                        // onPurchaseConsumed takes the tip path and reads tipId. If
                        // connectionListener is still set at that point, the premium path is taken
                        // instead.
                        pushTokenProvider = entity
                        this.purchases.clear()
                        purchase.purchase?.let { this.purchases.add(it) }
                        trackBreadcrumb("MainPresenter::manageTipPurchases:consumingEntity:orderId:: ${pushTokenProvider?.orderId}")
                        trackBreadcrumb("MainPresenter::manageTipPurchases:consumingEntity:purchaseToken:: ${pushTokenProvider?.purchaseToken}")
                        for (p in this.purchases) trackBreadcrumb("MainPresenter::manageTipPurchases::CONSUME::${p.products.getOrNull(0) ?: ""}::${p.orderId}::${p.purchaseState}::${p.purchaseToken}")
                        view?.showPurchases(this.purchases)
                    }
                }
            )
        }
    } else if (entity == null && purchase.isPurchased) {
        // Mirrors the premium no-match case: the purchase is tracked as an error and shown alone,
        // with pushTokenProvider left unchanged.
        trackBreadcrumb("MainPresenter::manageTipPurchases::NO ENTITIES -> CONSUME -> isPurchased")
        val msg =
            "MainPresenter::manageTipPurchases::NO_MATCH::${purchase.productId}:ORDER_ID:${purchase.orderId}:TK:${purchase.purchaseToken}"
        trackError(trackErrorUseCase, msg, TipPurchaseNoMatchException(msg))
        val aux = purchase.purchase
        if (aux != null)
            view?.showPurchases(listOf(aux))
    }
}

fun MainPresenter.onPendingPurchases(
    purchases: List<ProductPurchase>
) {
    // Logs the count and the first product id. For an empty list this logs 0 and null, and the
    // loop below does nothing.
    trackBreadcrumb("MainPresenter::onPendingPurchase::purchases::${purchases.size}::${purchases.getOrNull(0)?.productId}")
    // Premium is checked before tip, so a purchase flagged as both goes only to the premium path,
    // and one flagged as neither is skipped. Each purchase starts its own use case. Results arrive
    // independently, and each later success overwrites the shared fields and the purchases list.
    runOn(dispatcher) {
        purchases.forEach { purchase ->
            when {
                purchase.isPremium -> {
                    // A failed premium lookup is ignored without even a breadcrumb, unlike the tip
                    // lookup.
                    getPremiumPendingPurchasesUseCase.execute(
                        viewModelScope,
                        FindActivePurchaseUseCase.FindActivePurchaseParams(purchase)
                    ) { result ->
                        result.handle(
                            { },
                            { entity -> managePremiumPurchases(entity, purchase) }
                        )
                    }
                }
                purchase.isTip -> {
                    checkTipPurchases(purchase)
                }
            }
        }
    }
}

/**
 * Routes the consume result by the stored fields alone. connectionListener is checked first, and
 * responseCode is used only for the tip-path report.
 */
fun MainPresenter.onPurchaseConsumed(
    responseCode: Int,
    purchaseToken: String?
) {
    trackBreadcrumb("MainPresenter::onPurchaseConsumed::$purchaseToken")
    if (connectionListener != null) {
        trackBreadcrumb("MainPresenter::onPurchaseConsumed::deletePendingPurchaseUseCase")
        // A null ralrivioPlanId is sent as an empty string, while purchaseToken is passed on as
        // received, even when it is null.
        val params = AcknowledgePurchaseUseCase.AcknowledgeParams(
            connectionListener?.ralrivioPlanId ?: "", purchaseToken
        )
        // The first two branches only log, so connectionListener stays set and the next consume
        // result again takes the premium path.
        deletePremiumPendingPurchaseUseCase.execute(viewModelScope, params) { result ->
            result.fold(
                { log("PURCHASE", "deletePendingPurchaseUseCase: fail: $it") },
                { log("PURCHASE", "deletePendingPurchaseUseCase: OK") },
                {
                    // The ralrivio profile is refreshed only for a non-empty id. The entity and the
                    // list are cleared afterwards, so the next consume result is routed by
                    // whatever is stored next.
                    connectionListener?.ralrivioId?.let { if (it.isNotEmpty()) refreshRalrivioProfile(it) }
                    connectionListener = null
                    purchases.clear()
                }
            )
        }
    } else if (pushTokenProvider != null) {
        trackBreadcrumb("MainPresenter::onPurchaseConsumed::deletePendingTipPurchaseUseCase")
        // Every consume result on the tip path is tracked as an error carrying responseCode and
        // token, whatever the response code is.
        trackError(
            trackErrorUseCase,
            "MainPresenter::onPurchaseConsumed",
            TipPurchaseConsumedOKException("onPurchaseConsumed::$responseCode::$purchaseToken"),
            mapOf(
                "responseCode" to responseCode.toString(),
                "purchaseToken" to (purchaseToken ?: "")
            )
        )
        // The pending tip record is looked up by the stored entity's tipId, or an empty string if
        // it has none, together with the received token.
        deletePendingTipPurchaseUseCase.execute(
            viewModelScope,
            MarkPurchaseConsumed.PurchaseTokenQuery(pushTokenProvider?.tipId ?: "", purchaseToken)
        ) { result ->
            result.fold(
                { log("PURCHASE", "deletePendingTipPurchaseUseCase: fail: $it") },
                { log("PURCHASE", "deletePendingTipPurchaseUseCase: OK") },
                {
                    // Cleared only on the third fold branch. After a failure pushTokenProvider
                    // stays set for the next consume result.
                    pushTokenProvider = null
                    purchases.clear()
                }
            )
        }
    }
}

/**
 * Only reports the failure and changes no state, so the stored entity and list remain and the next
 * onPurchaseConsumed still uses them. Null arguments become empty strings in the map but appear as
 * "null" in the message text.
 */
fun MainPresenter.onPurchaseConsumedError(responseCode: Int?, purchaseToken: String?, debugMessage: String?) {
    trackError(
        trackErrorUseCase,
        "MainPresenter::onPurchaseConsumedError::$responseCode::$debugMessage::$purchaseToken",
        PurchaseConsumedErrorException("MainPresenter::onPurchaseConsumedError::$responseCode::$debugMessage::$purchaseToken"),
        mapOf(
            "responseCode" to (responseCode?.toString() ?: ""),
            "purchaseToken" to (purchaseToken ?: ""),
            "debugMessage" to (debugMessage ?: "")
        )
    )
}

/**
 * Last step of the refresh chain: hands the fetched tips to processTipsUseCase, tracks a failure
 * and does nothing on success.
 */
private fun MainPresenter.processTipsBundle(bundle: TipsBundle) {
    trackBreadcrumb("MainPresenter::processTips")
    processTipsUseCase.execute(viewModelScope, bundle.tips) { result ->
        result.handle(
            {
                trackError(
                    trackErrorUseCase,
                    "MainPresenter::processTips",
                    it
                )
            },
            { }
        )
    }
}

/**
 * Requests the ralrivio's full historic tips with details, then passes the bundle to
 * processTipsBundle. A failed fetch is only tracked.
 */
private fun MainPresenter.refreshTips(ralrivioId: String) {
    trackBreadcrumb("MainPresenter::refreshTips")
    val params = GetRalrivioTipsUseCase.GetRalrivioTipsParams(
        ralrivioId,
        period = FilterStatsTime(StatsTimeRange.HISTORIC),
        includeDetails = true
    )
    getRalrivioTipsUseCase.execute(viewModelScope, params) { result ->
        result.handle(
            {
                trackError(
                    trackErrorUseCase,
                    "MainPresenter::refreshTips",
                    it
                )
            },
            { bundle ->
                processTipsBundle(bundle)
            }
        )
    }
}
