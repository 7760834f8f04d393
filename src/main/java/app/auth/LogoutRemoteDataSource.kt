/*
 * Declares one suspending logout network call that returns an empty response.
 */
package app.auth

import com.calnonia.data.base.api.model.EmptyResponse

interface LogoutRemoteDataSource {
    suspend fun logout(): EmptyResponse
}
