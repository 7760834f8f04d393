/*
 * Refreshes locally cached reference data at app launch by fetching each dataset from its remote
 * source and writing it to its local store, one block after another. Each block has its own
 * try/catch on Exception, so a failed block is only logged and the next one still runs. The
 * countries, statuses and sports blocks produce lists that are later passed into the ranking save,
 * so those blocks must run before it. Once every block has finished or failed, the last sync time
 * is stored.
 */
package app.sync

import app.audio2.logVerbose
import app.audio2.logWarning
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.country.mapping.fromApi
import app.country.mapping.toEntity
import app.premium2.PlanLocalSource
import app.premium2.PremiumRemoteDataSource
import app.ralrivio.repo.RalrivioApi
import app.ralrivio.repo.RalrivioBioSectionTypeLocalSource
import app.ralrivio.repo.RalrivioBioSectionTypeRemoteSource
import app.ralrivio.repo.RalrivioLocalSource
import app.ralrivio.repo.RalrivioStatusLocalSource
import app.ralrivio.repo.RalrivioStatusRemoteSource
import app.user.UserPreferences
import coupon.datasource.CouponUserLocalDataSource
import coupon.datasource.CouponUserRemoteDataSource
import com.calnonia.data.sport.api.model.mapToModel
import com.calnonia.data.sport.room.model.mapToEntities
import com.calnonia.data.ralrivio.api.model.mapToModel
import com.calnonia.data.ralrivio.room.model.mapToEntity
import com.calnonia.model.country.CountryModel
import data.bookie.datasource.BookieLocalDataSource
import data.bookie.datasource.BookieRemoteDataSource
import data.bookie.mapper.toEntity
import data.country.datasource.CountryLocalDataSource
import data.country.datasource.CountryRemoteDataSource
import app.settings.SettingsRemoteDataSource
import app.data.settings.SettingsMapper
import data.sport.datasource.SportLocalDataSource
import data.sport.datasource.SportRemoteDataSource
import feature.flag.FeatureFlagSystem
import premium.mapper.toUserPlanEntity

class SyncDataLaunchAppUseCase(
    private val bookieRemoteDataSource: BookieRemoteDataSource,
    private val bookieLocalDataSource: BookieLocalDataSource,
    private val sportLocalDataSource: SportLocalDataSource,
    private val sportRemoteDataSource: SportRemoteDataSource,
    private val userLocalDataSource: UserPreferences,
    private val statusRemoteDataSource: RalrivioStatusRemoteSource,
    private val statusLocalDataSource: RalrivioStatusLocalSource,
    private val countryLocalDataSource: CountryLocalDataSource,
    private val countryRemoteDataSource: CountryRemoteDataSource,
    private val ralrivioBioSectionTypeLocalDataSource: RalrivioBioSectionTypeLocalSource,
    private val ralrivioBioSectionTypeRemoteDataSource: RalrivioBioSectionTypeRemoteSource,
    private val ralrivioRemoteDataSource: RalrivioApi,
    private val ralrivioLocalDataSource: RalrivioLocalSource,
    private val settingsRemoteDataSource: SettingsRemoteDataSource,
    private val premiumRemoteDataSource: PremiumRemoteDataSource,
    private val premiumLocalDataSource: PlanLocalSource,
    private val featureFlagSystem: FeatureFlagSystem,
    private val couponUserRemoteDataSource: CouponUserRemoteDataSource,
    private val couponUserLocalDataSource: CouponUserLocalDataSource,
) : BaseUseCase<Unit, UseCaseParams>() {

    /**
     * The steps run one after another as suspending calls. None of the try blocks rethrow, so a
     * caller sees no failure from them.
     */
    override suspend fun run(params: UseCaseParams) {
        try {
            val bookies = bookieRemoteDataSource.getBookies()
            // An empty remote list leaves the old cache in place. A non-empty list replaces the
            // whole table, with deleteAll followed by insertAll.
            if (bookies.isNotEmpty()) {
                bookieLocalDataSource.deleteAll()
                bookieLocalDataSource.insertAll(bookies.map { it.toEntity() })
            }
            logVerbose("SyncDataLaunchAppUseCase", "BOOKIES END ${System.currentTimeMillis()}")
        } catch (e: Exception) {
            logWarning(
                "SyncDataLaunchAppUseCase",
                "BOOKIES END ${System.currentTimeMillis()}",
                e
            )
        }

        try {
            // If the response has no settings, settings is null. Then nothing is stored and no
            // flags are set, but reloadFlags still runs. If getSettings throws, reloadFlags is
            // skipped.
            val settings =
                settingsRemoteDataSource.getSettings().settings?.let { SettingsMapper.map(it) }
            settings?.let { userLocalDataSource.setSettings(it) }
            // Each name in featureFlags is stored one at a time before the flag system reloads, so
            // the reload can read the values written here.
            settings?.featureFlags?.forEach { featureName ->
                userLocalDataSource.setFeatureFlag(featureName)
            }
            featureFlagSystem.reloadFlags()
        } catch (e: Exception) {
            logWarning(
                "SyncDataLaunchAppUseCase",
                "SettingsResponse END ${System.currentTimeMillis()}",
                e
            )
        }

        // This holds the mapped country models even when the list is empty and nothing was
        // written. On failure it falls back to an empty list, so the ranking save below always
        // gets a list.
        val resultCountries = try {
            val data = countryRemoteDataSource.getCountries().map { it.fromApi() }
            if (data.isNotEmpty()) {
                countryLocalDataSource.deleteAll()
                countryLocalDataSource.insertAll(data.toList().map { it.toEntity() })
            }
            data
        } catch (e: Exception) {
            logWarning("SyncDataLaunchAppUseCase", "getCountries END ${System.currentTimeMillis()}", e)
            // The explicit type argument gives the try expression a concrete list type, since the
            // catch branch has no data to infer one from.
            emptyList<CountryModel>()
        }

        try {
            val data = ralrivioBioSectionTypeRemoteDataSource.getBioSections().mapToModel()
            if (data.isNotEmpty()) {
                ralrivioBioSectionTypeLocalDataSource.deleteAll()
                ralrivioBioSectionTypeLocalDataSource.insertAll(data.mapToEntity())
            }
            logVerbose("PARALLEL", "BIO SECTIONS END ${System.currentTimeMillis()}")
        } catch (e: Exception) {
            logWarning(
                "SyncDataLaunchAppUseCase",
                "BIO SECTIONS END ${System.currentTimeMillis()}",
                e
            )
        }

        // This follows the same pattern as countries. The statuses are kept for the ranking save,
        // and an empty list is used if the fetch or the local write throws.
        val resultRalrivioStatus = try {
            val data = statusRemoteDataSource.getStatuses().mapToModel()
            if (data.isNotEmpty()) {
                statusLocalDataSource.deleteAll()
                statusLocalDataSource.insertAll(data.mapToEntity())
            }
            data
        } catch (e: Exception) {
            logWarning("SyncDataLaunchAppUseCase", "RalrivioStatus END ${System.currentTimeMillis()}", e)
            emptyList()
        }

        // If the local write throws, the sports already fetched are lost and the ranking save gets
        // an empty list. The same is true of the countries and statuses blocks.
        val resultSports = try {
            val data = sportRemoteDataSource.getSports().mapToModel()
            if (data.isNotEmpty()) {
                sportLocalDataSource.deleteAll()
                sportLocalDataSource.insertAll(data.toList().mapToEntities())
            }
            data
        } catch (e: Exception) {
            logWarning("SyncDataLaunchAppUseCase", "Sport END ${System.currentTimeMillis()}", e)
            emptyList()
        }

        try {
            val premiumResult = premiumRemoteDataSource.getUserPlans().map { it.toUserPlanEntity() }
            // Unlike the other blocks, stored plans are cleared before the emptiness check. For
            // example, a response with zero plans leaves the plan table empty. If getUserPlans or
            // the mapping throws, deleteAll is never reached and the old plans stay.
            premiumLocalDataSource.deleteAll()
            if(premiumResult.isNotEmpty()) {
                premiumLocalDataSource.insertPlans(premiumResult)
            }
        } catch (e: Exception) {
            logWarning("SyncDataLaunchAppUseCase", "PremiumUserPlanEntity END ${System.currentTimeMillis()}", e)
        }

        try {
            // The tickets are passed to saveCoupons as returned, with no mapping and no emptiness
            // check.
            couponUserRemoteDataSource.getTickets().also {
                couponUserLocalDataSource.saveCoupons(it)
            }
        } catch (e: Exception) {
            logWarning("SyncDataLaunchAppUseCase", "CouponUser END ${System.currentTimeMillis()}", e)
        }


        // Both ranking requests must succeed before anything is saved. If the second throws, the
        // first result is discarded.
        try {
            val tipstersRankings =
                ralrivioRemoteDataSource.getTipstersRanking()
            val statusRanking =
                ralrivioRemoteDataSource.getFollowedTipstersRanking()
            // The sports, statuses and countries from the earlier blocks go in with the rankings.
            // Any of them may be an empty list if its block failed.
            ralrivioLocalDataSource.saveRanking(
                tipstersRankings,
                statusRanking,
                resultSports,
                resultRalrivioStatus,
                resultCountries
            )
        } catch (e: Exception) {
            logWarning(
                "SyncDataLaunchAppUseCase",
                "TipstersRankingApiModelResponse END ${System.currentTimeMillis()}",
                e
            )
        }
        // This runs after every block whether it succeeded or not, so it marks when a sync attempt
        // ended, not a successful sync.
        userLocalDataSource.setLastSyncTime(System.currentTimeMillis())
        logVerbose("PARALLEL", "LAST TIME  END ${System.currentTimeMillis()}")

    }
}
