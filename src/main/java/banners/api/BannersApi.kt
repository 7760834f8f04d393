/*
 * Contract for fetching banner content cards for a user id and device language.
 */
package banners.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.banners.api.model.ContentCardApiResponse

interface BannersApi {
    @Throws(BaseException::class)
    suspend fun banners(userId: String, deviceLang: String): ContentCardApiResponse
}
