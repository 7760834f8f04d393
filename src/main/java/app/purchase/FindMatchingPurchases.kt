/*
 * Looks up the stored tip purchase that matches a billing result. Every stored row, and then every
 * match, is written as a breadcrumb before the first match is returned. This leaves a trail of
 * what was compared even when the lookup fails.
 */
package app.purchase

import analytics3.AnalyticsTracker
import analytics3.BreadcrumbTracker
import app.common.resultkit.BaseUseCase
import app.purchase.data.PurchaseRepository
import app.purchase.data.TipPurchaseEntity
import com.calnonia.model.analytics.BreadcrumbCategoryType
import com.calnonia.model.analytics.BreadcrumbModel
import com.calnonia.model.analytics.BreadcrumbModelLevel

class FindMatchingPurchases(private val dataSource: PurchaseRepository, private val tracker: AnalyticsTracker) :
    BaseUseCase<TipPurchaseEntity, FindMatchingPurchases.PurchaseQuery>() {


    override suspend fun run(params: PurchaseQuery): TipPurchaseEntity {
        val pendingPurchases = dataSource.getAll()
        logBreadcrumb("GetPendingTipPurchaseByOrderIdOrPurchaseToken :ORDER: ${params.orderId} :TK: ${params.purchaseToken} ")
        pendingPurchases.forEach {
            logBreadcrumb("STORED_PURCHASE :TIP: ${it.tipId} :SKU: ${it.sku} :ORDER: ${it.orderId} :TK: ${it.purchaseToken}")
        }
        // A row matches if any one of three checks holds: the same orderId, the same
        // purchaseToken, or a tipId equal to the query's sku. Matching rows keep the repository's
        // order.
        val filteredPurchases = pendingPurchases.filter { tipPurchaseEntity ->
            tipPurchaseEntity.orderId == params.orderId || tipPurchaseEntity.purchaseToken == params.purchaseToken || (tipPurchaseEntity.tipId == params.sku)
        }
        logBreadcrumb("GetPendingTipPurchaseByOrderIdOrPurchaseToken :MATCH SIZE: ${filteredPurchases.size}")
        filteredPurchases.forEach {
            logBreadcrumb("STORED_PURCHASE_FILTER :TIP: ${it.tipId} :SKU: ${it.sku} :ORDER: ${it.orderId} :TK: ${it.purchaseToken}")
        }
        // first() throws NoSuchElementException when nothing matched, so callers get a failure
        // instead of null. When several rows match, the earliest in getAll order wins.
        return filteredPurchases.first()

    }

    fun logBreadcrumb(
        message: String, level: BreadcrumbModelLevel = BreadcrumbModelLevel.INFO,
        category: BreadcrumbCategoryType = BreadcrumbCategoryType.CHECK_CONSUMED
    ) {

        // Breadcrumbs are recorded only when the injected tracker also implements
        // BreadcrumbTracker. With any other tracker this method does nothing.
        if (tracker is BreadcrumbTracker) {
            tracker.addBreadcrumb(
                BreadcrumbModel(
                    category = category, message = message, level = level
                )
            )
        }
    }


    class PurchaseQuery(val orderId: String = "", val purchaseToken: String = "", val sku: String? = "")

}
