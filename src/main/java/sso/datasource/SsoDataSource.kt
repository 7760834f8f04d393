/*
 * Defines how an sso is created and how one String is returned from it, declaring BaseException as
 * its failure.
 */
package sso.datasource

import com.calnonia.data.base.api.exception.BaseException

interface SsoDataSource {

    @Throws(BaseException::class)
    suspend fun createSso(): String
}
