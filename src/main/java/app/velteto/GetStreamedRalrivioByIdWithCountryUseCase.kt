/*
 * Streams one ranked ralrivio with its ranking data by id, using the source's observeRanking flow
 * instead of the entity flow. run wraps that flow in RalrivioWithCountryFlow. Each collect of it
 * subscribes upstream through NotNullRalrivioWithCountryCollector, which maps every
 * TipstersRankingDataBaseView row with mapToModel and forwards only non-null results. Callers
 * therefore never receive null, despite the nullable element type.
 */
package app.velteto

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.ralrivio.room.model.TipstersRankingDataBaseView
import com.calnonia.data.ralrivio.room.model.mapToModel
import com.calnonia.model.ralrivio.RankedRalrivio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetStreamedRalrivioByIdWithCountryUseCase(
    private val ralrivioLocalDataSource: RalrivioLocalSource
) : BaseUseCase<Flow<RankedRalrivio?>, String>() {

    override suspend fun run(params: String): Flow<RankedRalrivio?> {
        // The wrapper is cold, so each collector triggers its own collection of the ranking flow.
        return ralrivioLocalDataSource.observeRanking(params).let { RalrivioWithCountryFlow(it) }
    }

    class RalrivioWithCountryFlow(private val upstream: Flow<TipstersRankingDataBaseView?>) :
        Flow<RankedRalrivio?> {
        override suspend fun collect(collector: FlowCollector<RankedRalrivio?>) {
            upstream.collect(NotNullRalrivioWithCountryCollector(collector))
        }

        // Maps each ranking row and drops the ones that map to null
        class NotNullRalrivioWithCountryCollector(
            private val collector: FlowCollector<RankedRalrivio?>
        ) : FlowCollector<TipstersRankingDataBaseView?> {
            override suspend fun emit(value: TipstersRankingDataBaseView?) {
                mapToModel(value)?.let {
                    // Emission is a direct suspend call, so a slow consumer holds back the
                    // upstream.
                    collector.emit(it)
                }
            }
        }
    }
}
