package domain.explore

import app.common.resultkit.BaseUseCase
import app.country.mapping.CountryMappers
import app.explore.datasource.ExploreRemoteDataSource
import com.calnonia.data.sport.api.model.mapToModel
import com.calnonia.data.sport.room.model.mapToModel
import com.calnonia.model.explore.ExploreRalrivioRanking
import com.calnonia.model.explore.ExploreRalrivioRankingRalrivio
import data.country.datasource.CountryLocalDataSource
import data.country.datasource.CountryRemoteDataSource
import data.sport.datasource.SportLocalDataSource
import data.sport.datasource.SportRemoteDataSource
import explore.mapper.ExploreRalrivioRankingConfigMapper
import explore.mapper.ExploreRalrivioRankingRalrivioMapper

/**
 * Loads countries and sports before the ranking, because each ralrivio is resolved against both
 * lists while it is mapped.
 */
class GetRemoteRankingByTypeUseCase(
    private val exploreRemoteDataSource: ExploreRemoteDataSource,
    private val sportLocalDataSource: SportLocalDataSource,
    private val sportRemoteDataSource: SportRemoteDataSource,
    private val countryRemoteDataSource: CountryRemoteDataSource,
    private val countryLocalDataSource: CountryLocalDataSource
) : BaseUseCase<ExploreRalrivioRanking, String> () {

    override suspend fun run(params: String): ExploreRalrivioRanking {

        // COUNTRIES: check local cache if local cache is empty fetch the data from service and return
        // data from service
        val countries = countryLocalDataSource.getAll().map { CountryMappers.mapToModel(it) }.ifEmpty {
            // Runs only when the local list is empty. When rows exist, no country request is made.
            countryRemoteDataSource.getCountries().map { CountryMappers.mapToModel(it) }
        }

        // SPORTS: check local cache if local cache is empty fetch the data from service and return
        // data from service
        val sports = sportLocalDataSource.getAll().mapToModel().ifEmpty {
            // As with countries, the sport service is called only when no local sports exist.
            sportRemoteDataSource.getSports().mapToModel()
        }

        // The ranking type goes straight to the request. A failed lookup above throws before this
        // call is made.
        val remote = exploreRemoteDataSource.getRalrivioRanking(params)

        // Mapping
        val config = ExploreRalrivioRankingConfigMapper.toExploreRalrivioRankingConfig(remote.ranking.config)
        // sortedWith is stable, so tipsters with equal positions keep the order the service sent.
        val tipsters = remote.ranking.tipsters.map {
            ExploreRalrivioRankingRalrivioMapper.toExploreRalrivioRankingRalrivio(it, sports, countries)
        }.sortedWith(RankingRalrivioPositionComparator())

        return ExploreRalrivioRanking(config, tipsters)
    }

    class RankingRalrivioPositionComparator : Comparator<ExploreRalrivioRankingRalrivio> {
        /**
         * compareValues treats null as smaller than any value.
         */
        override fun compare(obj1: ExploreRalrivioRankingRalrivio, obj2: ExploreRalrivioRankingRalrivio): Int =
            compareValues(obj1.position, obj2.position)
    }

}
