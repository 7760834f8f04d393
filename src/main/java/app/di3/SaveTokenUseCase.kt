/*
 * Assigns the given string to the auth session's token property.
 */
package app.di3

import app.auth.AuthSession
import app.common.resultkit.BaseUseCase

class SaveTokenUseCase(
    private val dataSource: AuthSession,
) : BaseUseCase<Unit, String>() {

    override suspend fun run(params: String) {
        dataSource.token = params
    }
}
