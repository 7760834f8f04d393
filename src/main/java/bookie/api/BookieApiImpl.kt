/*
 * Implements the bookie fetch by handing the Retrofit call to callApi from BaseApi and returning
 * its result unchanged.
 */
package bookie.api

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.bookie.api.model.BookieApiResponse

class BookieApiImpl(private val service: BookieApiService) : BaseApi(), BookieApi {
    @Throws(BaseException::class)
    override suspend fun getBookies(): BookieApiResponse {
        return callApi { service.getBookies() }
    }
}
