package app.sync

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.user.UserRemoteDataSource

class ResendVerificationEmailUseCase(
  private val dataSource: UserRemoteDataSource
) : BaseUseCase<Unit, UseCaseParams>() {
  override suspend fun run(params: UseCaseParams) {
    // Asks the remote source to send the verification email again; params is ignored.
    dataSource.resendVerificationEmail()
  }
}
