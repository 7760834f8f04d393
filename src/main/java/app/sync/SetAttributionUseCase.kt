/*
 * Stores the given attribution only when it differs from the saved one, and sets a flag that
 * records whether this call changed it.
 */
package app.sync

import app.common.resultkit.BaseUseCase
import app.user.UserPreferences
import com.calnonia.data.user.model.AttributionModel

class SetAttributionUseCase(
    private val localDataSource: UserPreferences,
) : BaseUseCase<Unit, AttributionModel>() {

    override suspend fun run(params: AttributionModel) {
        if (params != localDataSource.getAttribution()) {
            localDataSource.setAttribution(params)
            localDataSource.setAttributionChanged(true)
        } else localDataSource.setAttributionChanged(false)
    }
}
