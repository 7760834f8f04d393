package app.purchase

import app.common.resultkit.Result
import com.calnonia.data.realtime.model.ProductPurchaseIdRealTime
import com.calnonia.model.signals.realtime.user.EmitTipPurchaseFlow

/**
 * Hands a purchase made on the web (tip or premium plan) to the screens listening on
 * EmitTipPurchaseFlow. The outcome goes to onResult; a failure is delivered there instead of
 * propagating.
 */
class ProductPurchaseCommand {

    suspend fun execute(purchase: ProductPurchaseIdRealTime, onResult: (Result<Unit>) -> Unit) {
        val result: Result<Unit> = try {
            EmitTipPurchaseFlow.publish(purchase)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
        onResult(result)
    }
}
