/*
 * Calls the API to create an sso and returns only the otp field of its response.
 */
package sso.datasource

import com.calnonia.data.base.api.exception.BaseException
import sso.api.SsoApi

class SsoDataSourceImpl(
    private val api: SsoApi,
) : SsoDataSource {

    @Throws(BaseException::class)
    override suspend fun createSso(): String = api.createSso().otp
}
