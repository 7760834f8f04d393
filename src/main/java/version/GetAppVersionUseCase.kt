package version

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.system.datasource.AppVersionsRemoteDataSource
import com.calnonia.data.system.model.AppVersionApiModel

/**
 * Fetches the app versions from the backend and returns the Android entry (minimum and
 * recommended version), which MainPresenter compares with the installed one.
 */
class GetAppVersionUseCase(
    private val appVersionsRemoteDataSource: AppVersionsRemoteDataSource,
) : BaseUseCase<AppVersionApiModel, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): AppVersionApiModel {
        return appVersionsRemoteDataSource.getAppVersions().android
    }
}
