package app.di3

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.info.AppInfo
import app.user.UserPreferences
import com.calnonia.data.base.room.AppDatabase
import com.calnonia.data.system.model.AppVersionApiModel

/**
 * Compares the installed version with a fixed minimum version; if the check fails and the
 * installed version has not been marked as skipped yet, messages and tips are deleted and
 * the version is marked as skipped.
 */
class CheckAppVersionUseCase(
    private val userLocalDataSource: UserPreferences,
    private val db: AppDatabase,
    private val systemData: AppInfo,
) : BaseUseCase<Unit, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams) {
        // This is the one that we have locally on the app
        val localVersion = systemData.versionName

        // Minimum and latest version are both set to this one fixed value.
        val mockMinimum = "7.1.0"

        val APIPayload = AppVersionApiModel(
            minimum = mockMinimum,
            recommended = mockMinimum,
            )

        val compareResult = APIPayload.compareMinimum(localVersion)

        // Data is dropped at most once per installed version. The skipped flag is written only
        // after both deletes succeed, so if a delete throws, the next run tries again.
        if (!compareResult) {
            val mSkipped = userLocalDataSource.isVersionSkipped(localVersion)

            if (!mSkipped) {
                // If not skipped and not compatible... drop data...
                db.messageDao().deleteAll()
                db.tipDao().deleteAll()

                // Flag the version so next time it will be skipped
                userLocalDataSource.setVersionSkipped(localVersion, true)
            }
        }
    }
}
