/*
 * Use case that asks the remote user source to delete the account; it returns nothing and ignores
 * params.
 */
package app.sync

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.user.UserRemoteDataSource

class DeleteAccountUseCase(
  private val dataSource: UserRemoteDataSource
) : BaseUseCase<Unit, UseCaseParams>() {
  override suspend fun run(params: UseCaseParams) {
    dataSource.deleteAccount()
  }
}
