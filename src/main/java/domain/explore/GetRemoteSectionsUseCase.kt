/*
 * Builds the explore sections ordered by position. Countries and sports are read from the local
 * cache, falling back to the remote service when the cache is empty, because the section mapper
 * resolves each section against both lists. The sections are then fetched, mapped and sorted.
 */
package domain.explore

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.country.mapping.CountryMappers
import app.explore.datasource.ExploreRemoteDataSource
import com.calnonia.data.sport.api.model.mapToModel
import com.calnonia.data.sport.room.model.mapToModel
import com.calnonia.model.explore.ExploreSection
import data.country.datasource.CountryLocalDataSource
import data.country.datasource.CountryRemoteDataSource
import data.sport.datasource.SportLocalDataSource
import data.sport.datasource.SportRemoteDataSource
import explore.mapper.ExploreSectionMapper

class GetRemoteSectionsUseCase(
    private val exploreRemoteDataSource: ExploreRemoteDataSource,
    private val sportLocalDataSource: SportLocalDataSource,
    private val sportRemoteDataSource: SportRemoteDataSource,
    private val countryRemoteDataSource: CountryRemoteDataSource,
    private val countryLocalDataSource: CountryLocalDataSource
) : BaseUseCase<List<ExploreSection>, UseCaseParams>() {

    /**
     * useCaseParams is not read, so the result depends only on the data sources.
     */
    override suspend fun run(useCaseParams: UseCaseParams): List<ExploreSection> {

        // COUNTRIES: check local cache if local cache is empty fetch the data from service and return
        // data from service
        val countries = countryLocalDataSource.getAll().map { CountryMappers.mapToModel(it) }.ifEmpty {
            // Runs only when the cache has no rows: 0 cached countries means one network call, and
            // 5 mean none. Fetched rows are not written to the cache here.
            countryRemoteDataSource.getCountries().map { CountryMappers.mapToModel(it) }
        }

        // SPORTS: check local cache if local cache is empty fetch the data from service and return
        // data from service
        val sports = sportLocalDataSource.getAll().mapToModel().ifEmpty {
            sportRemoteDataSource.getSports().mapToModel()
        }

        val remote = exploreRemoteDataSource.getSections()

        // sortedWith is stable, so positions 3, 1, 1 give 1, 1, 3, with the two 1s kept in the
        // order the service returned them.
        return remote.map {
            ExploreSectionMapper.toExploreSection(it, sports, countries)
        }.sortedWith(SectionPositionComparator())
    }

    class SectionPositionComparator : Comparator<ExploreSection> {
        override fun compare(obj1: ExploreSection, obj2: ExploreSection): Int =
            compareValues(obj1.position, obj2.position)
    }
}
