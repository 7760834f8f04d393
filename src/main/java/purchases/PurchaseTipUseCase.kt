package purchases

import app.common.resultkit.BaseUseCase
import app.data.base.BaseApi
import com.calnonia.data.tip.api.model.PurchaseTipRequest
import com.calnonia.data.tip.api.model.PurchaseTipResponse

/**
 * Buys the tip (by id) with coins; a plain purchase, not a safe one. The unlocked tip and the new
 * wallet come back in the response.
 */
class PurchaseTipUseCase(
    private val service: PurchaseTipService,
) : BaseUseCase<PurchaseTipResponse, String>() {

    private val api = object : BaseApi() {}

    override suspend fun run(params: String): PurchaseTipResponse =
        api.executeCall { service.purchaseTip(params, PurchaseTipRequest()) }
}
