package app.sync

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.user.UserRemoteDataSource

class ResendVerificationEmailUseCase(
  private val dataSource: UserRemoteDataSource
) : BaseUseCase<Unit, UseCaseParams>() {
  override suspend fun run(params: UseCaseParams) {
    // Calls unregisterDevice on the remote source; params is ignored.
    dataSource.unregisterDevice()
  }
}
