/*
 * Declares loading of the bookie list, with failures surfacing as BaseException.
 */
package bookie.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.bookie.api.model.BookieApiResponse

interface BookieApi {
    @Throws(BaseException::class)
    suspend fun getBookies() : BookieApiResponse
}
