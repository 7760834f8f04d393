/*
 * Wraps three conversions from explore API models in objects. Each method forwards its model to
 * the extension function of the same name and returns that result.
 */
package explore.mapper

import com.calnonia.data.explore.api.model.ExploreRalrivioRankingConfigApiModel
import com.calnonia.data.explore.api.model.ExploreRalrivioRankingRalrivioApiModel
import com.calnonia.data.explore.api.model.ExploreSectionApiModel
import com.calnonia.model.country.CountryModel
import com.calnonia.model.sport.Sport

/*
 * The explore mappers in the call form the use cases use: Mapper.toX(model, ...).
 */

object ExploreSectionMapper {
    /**
     * sports and countries are handed to the model's toExploreSection as they are.
     */
    fun toExploreSection(model: ExploreSectionApiModel, sports: List<Sport>, countries: List<CountryModel>) =
        model.toExploreSection(sports, countries)
}

object ExploreRalrivioRankingConfigMapper {
    /**
     * Takes no sports or countries lists.
     */
    fun toExploreRalrivioRankingConfig(model: ExploreRalrivioRankingConfigApiModel) =
        model.toExploreRalrivioRankingConfig()
}

object ExploreRalrivioRankingRalrivioMapper {
    /**
     * Passes sports and countries through in the same way as the section mapper.
     */
    fun toExploreRalrivioRankingRalrivio(
        model: ExploreRalrivioRankingRalrivioApiModel,
        sports: List<Sport>,
        countries: List<CountryModel>,
    ) = model.toExploreRalrivioRankingRalrivio(sports, countries)
}
