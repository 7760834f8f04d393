/*
 * Use case that returns the tip odd format stored in local preferences, passing it through
 * unchanged; params is not read.
 */
package app.sync

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.user.UserPreferences
import com.calnonia.model.tip.TipOddFormatType

class GetTipOddFormatUseCase(
  private val dataSource: UserPreferences
) : BaseUseCase<TipOddFormatType, UseCaseParams>() {
  override suspend fun run(params: UseCaseParams): TipOddFormatType {
    return dataSource.getOddFormat()
  }
}
