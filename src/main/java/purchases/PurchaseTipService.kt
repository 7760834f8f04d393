package purchases

import com.calnonia.data.tip.api.model.PurchaseTipRequest
import com.calnonia.data.tip.api.model.PurchaseTipResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The coin purchase of a tip: the tip is paid from the user's coins wallet, and the answer carries
 * the unlocked tip, its ralrivio and matches, and the wallet after the purchase.
 */
interface PurchaseTipService {
    @POST("/v1/tips/{tipId}/purchases/coins")
    fun purchaseTip(
        @Path("tipId") tipId: String,
        @Body request: PurchaseTipRequest,
    ): Call<PurchaseTipResponse>
}
