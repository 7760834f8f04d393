/*
 * Registers this device with the remote source, but only while the auth session holds a non-blank
 * token.
 */
package app.sync

import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.user.UserRemoteDataSource
import com.calnonia.data.user.model.RegisterDeviceRequest

class RegisterDeviceUseCase(
  private val dataSource: UserRemoteDataSource,
  private val loginLocalDataSource: AuthSession
) : BaseUseCase<Unit, RegisterDeviceUseCase.RegisterDeviceParams>() {
  override suspend fun run(params: RegisterDeviceParams) {
    // Only registers when a session token is present
    if (loginLocalDataSource.token.trim().isEmpty()) return

    // deviceName is sent as the request's deviceType, and pushToken as its token field.
    dataSource.registerDevice(
      RegisterDeviceRequest(
        deviceId = params.deviceId,
        deviceType = params.deviceName,
        token = params.pushToken
      )
    )
  }

  /**
   * Device identity and push token the caller supplies for one registration call.
   */
  class RegisterDeviceParams(
    val deviceId: String,
    val deviceName: String,
    val pushToken: String
  )
}
