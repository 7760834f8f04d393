/*
 * Orders weekly stats by year and then by week; a null list returns an empty list.
 */
package app.ralrivio.usecase

import app.common.resultkit.BaseUseCase
import com.calnonia.model.ralrivio.RalrivioWeeklyStats

class SortWeeklyStatsUseCase:
    BaseUseCase<List<RalrivioWeeklyStats>, List<RalrivioWeeklyStats>?>(){
    override suspend fun run(params: List<RalrivioWeeklyStats>?): List<RalrivioWeeklyStats> {
       // Year is compared first, so year 1 week 52 comes before year 2 week 1.
       return params?.sortedWith(compareBy(RalrivioWeeklyStats::year, RalrivioWeeklyStats::week)) ?: emptyList()
    }
}
