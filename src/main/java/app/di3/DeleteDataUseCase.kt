/*
 * Wipes local state in a fixed order. It resets the in-memory promotions flag, clears the auth
 * session and app config, logs out of Intercom, and empties each injected local source. It then
 * refreshes the translation source and clears the app-info cache and feature flags. Last, it
 * deletes the rows of many Room tables through their DAOs. Every step runs sequentially inside
 * run, so an exception at any step skips all the steps after it.
 */
package app.di3

import app.auth.AppConfig
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.info.AppInfo
import app.message.MessageRepository
import app.poll.PollRepository
import app.poll.cache.ClearableCache
import app.polls.PollRepository as TranslationDataSource
import app.tip.TipLocalDataSource
import app.ralrivio.repo.RalrivioBioSectionTypeLocalSource
import app.ralrivio.repo.RalrivioLocalSource
import app.ralrivio.repo.RalrivioStatusLocalSource
import app.user.UserPreferences
import com.calnonia.data.base.room.AppDatabase
import com.calnonia.model.user.LoggedUser
import data.country.datasource.CountryLocalDataSource
import data.sport.datasource.SportLocalDataSource
import feature.flag.FeatureFlagSystem
import io.intercom.android.sdk.Intercom
import spaces.SpacesRepository

/**
 * Takes seventeen collaborators: fourteen local sources or caches, plus the Room database, app
 * info and the feature flag system.
 */
class DeleteDataUseCase(
    private val loginLocalDataSource: AuthSession,
    private val logoutLocalDataSource: AppConfig,
    private val sportLocalDataSource: SportLocalDataSource,
    private val messagesLocalDataSource: MessageRepository,
    private val ralrivioLocalDataSource: RalrivioLocalSource,
    private val tipsLocalDataSource: TipLocalDataSource,
    private val spacesLocalDataSource: SpacesRepository,
    private val userLocalDataSource: UserPreferences,
    private val pollLocalDataSource: PollRepository,
    private val statusLocalDataSource: RalrivioStatusLocalSource,
    private val walletTransactionLocalDataSource: ClearableCache,
    private val countryLocalDataSource: CountryLocalDataSource,
    private val ralrivioBioSectionTypeLocalDataSource: RalrivioBioSectionTypeLocalSource,
    private val translationDataSource: TranslationDataSource,
    private val db: AppDatabase,
    private val systemData: AppInfo,
    private val featureFlagSystem: FeatureFlagSystem,
) : BaseUseCase<Unit, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams) {
        // LoggedUser is process-wide state, so this flag stays false for any code that reads it
        // after the wipe.
        LoggedUser.promotionsEnabled = false
        loginLocalDataSource.clear()
        // The user is also assigned null here, separately from the clear() call above it.
        loginLocalDataSource.user = null
        logoutLocalDataSource.clear()
        Intercom.client().logout()
        sportLocalDataSource.deleteAll()
        messagesLocalDataSource.deleteAll()
        spacesLocalDataSource.deleteAll()
        ralrivioLocalDataSource.deleteAll()
        statusLocalDataSource.deleteAll()
        tipsLocalDataSource.deleteAll()
        userLocalDataSource.clear()
        pollLocalDataSource.deleteAll()
        walletTransactionLocalDataSource.deleteAll()
        countryLocalDataSource.deleteAll()
        ralrivioBioSectionTypeLocalDataSource.deleteAll()
        // The translation source is refreshed here rather than deleted, unlike the sources before
        // it.
        translationDataSource.refresh()
        systemData.clearCache()
        featureFlagSystem.clearFlags()

        // at the end delete roomDB
        db.ralrivioStatusDao().deleteAll()
        // These DAO deletes follow the data-source calls. Each removes all rows of its table,
        // except cacheDao, which uses clear().
        db.spacesDao().deleteAll()
        db.pollDao().deleteAll()
        db.ralrivioDao().deleteAll()
        db.bioSectionDao().deleteAll()
        db.messageDao().deleteAll()
        db.walletDao().deleteAll()
        db.ralrivioRankingDao().deleteAll()
        db.ralrivioChannelDao().deleteAll()
        db.featureFlagDao().deleteAll()
        db.bannerDao().deleteAll()
        db.userDao().deleteAll()
        db.tipDao().deleteAll()
        db.ralrivioTagDao().deleteAll()
        db.sportDao().deleteAll()
        db.ralrivioProfileDao().deleteAll()
        db.countryDao().deleteAll()
        db.cacheDao().clear()
        db.notificationDao().deleteAll()
        db.pollVoteDao().deleteAll()
        db.searchDao().deleteAll()
        db.signalDao().deleteAll()
        db.subscriptionDao().deleteAll()
    }
}
