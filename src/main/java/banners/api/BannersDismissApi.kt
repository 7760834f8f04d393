/*
 * Contract for telling the server that a user dismissed a banner.
 */
package banners.api

import com.calnonia.data.base.api.exception.BaseException
import okhttp3.ResponseBody

interface BannersDismissApi {
    @Throws(BaseException::class)
    suspend fun setBannerAsDismissed(userId: String, bannerId: String): ResponseBody
}
