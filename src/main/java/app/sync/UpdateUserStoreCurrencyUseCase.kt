/*
 * Sends the store currency to the remote user only when it differs from the locally saved one,
 * then saves it locally.
 */
package app.sync

import app.common.resultkit.BaseUseCase
import app.user.UserPreferences
import app.user.UserRemoteDataSource
import com.calnonia.data.user.model.UpdateUserRequest

class UpdateUserStoreCurrencyUseCase(
  private val dataSource: UserRemoteDataSource,
  private val local: UserPreferences
) : BaseUseCase<Unit, String>() {
  override suspend fun run(params: String) {
    val prevStoreCurrency = local.getCurrency()

    // Example: stored "" with params "EUR" sends an update; stored "EUR" with params "EUR" skips
    // it.
    if (prevStoreCurrency.isEmpty() || prevStoreCurrency != params) {
      dataSource.updateUser(UpdateUserRequest(storeCurrency = params))
    }

    // Runs even when no request was sent, but a throwing request skips it.
    local.setCurrency(params)
  }
}
