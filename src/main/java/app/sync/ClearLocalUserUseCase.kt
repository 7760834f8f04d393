/*
 * Use case that wipes the locally stored user preferences through reset; the params value is never
 * read.
 */
package app.sync

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.user.UserPreferences

class ClearLocalUserUseCase(
  private val dataSource: UserPreferences
) : BaseUseCase<Unit, UseCaseParams>() {
  override suspend fun run(params: UseCaseParams) {
    dataSource.reset()
  }
}
