/*
 * Turns a target URL into an autologin link. It asks the SSO source for a token, then builds the
 * SSO URL with that token and the URL-encoded target as redirect. Any exception, from token
 * creation or from encoding, makes it return the input unchanged.
 */
package app.sso

import app.common.resultkit.BaseUseCase
import app.tip.status.urlEncode
import sso.datasource.SsoDataSource

class GetAutologinUseCase(private val ssoDataSource: SsoDataSource) :
    BaseUseCase<String, String>() {

    override suspend fun run(params: String): String {
        try {
            return ssoDataSource.createSso().let {
                try {
                    "https://webapp.example/auth/sso?token=$it&redirect=${
                        urlEncode(params)
                    }"
                } catch (e: Exception) {
                    params
                }
            }
        } catch (e: Exception) {
            return params
        }
    }
}
