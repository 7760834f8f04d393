package domain.analytics

import analytics3.AnalyticsTracker
import app.common.resultkit.BaseUseCase
import java.math.BigDecimal

class TrackPurchaseUseCase(
    private val tracker: AnalyticsTracker,
): BaseUseCase<Unit, TrackPurchaseUseCase.Request2>() {

    /**
     * Only this one tracker records purchases. Nothing is posted to the backend or stored locally.
     */
    override suspend fun run(request: Request2) {
        tracker.logPremiumPurchase(
            request.productId,
            request.productName,
            request.price,
            request.quantity,
            request.prop
        )
    }

    /**
     * quantity defaults to 1. BigDecimal keeps the price's exact decimal digits.
     */
    class Request2(
        val productId: String,
        val productName: String?,
        val price: BigDecimal,
        val quantity: Int = 1,
        val prop: Map<String, String> = mapOf()
    ) {
        companion object {
            /**
             * The request under the e-commerce names the premium purchase passes: the plan's
             * tracking id, the product name as affiliation, the value and the event properties.
             */
            operator fun invoke(
                id: String,
                affiliation: String?,
                value: BigDecimal,
                eventParams: Map<String, String>,
            ) = Request2(productId = id, productName = affiliation, price = value, prop = eventParams)
        }
    }
}
