package coinpacks

import com.calnonia.model.coin.CoinPackPurchaseRequest
import com.calnonia.model.coin.CoinPacksResponse
import com.calnonia.model.coin.CoinsWallet
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The backend's coin store: the packs on sale and the validation of the packs bought. */
interface CoinPacksService {

    @GET("/v1/coins/packs")
    fun getCoinPacks(): Call<CoinPacksResponse>

    @POST("/v1/coins/purchases")
    fun purchaseCoinPacks(@Body request: CoinPackPurchaseRequest): Call<CoinsWallet>
}
