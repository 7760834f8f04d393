/*
 * Streams one ralrivio from local storage by id, mapped to RankedRalrivio. run wraps the source's
 * observeRalrivio flow in RalrivioFlow, a hand-written Flow. Each collect subscribes upstream
 * through NotNullRalrivioCollector, which maps each entity and forwards only non-null results. A
 * row that maps to null therefore produces no emission at all, even though the declared element
 * type is nullable.
 */
package app.velteto

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.ralrivio.room.model.RalrivioEntity
import com.calnonia.data.ralrivio.room.model.mapToModel
import com.calnonia.model.ralrivio.RankedRalrivio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetStreamedRalrivioByIdUseCase(
    private val ralrivioLocalDataSource: RalrivioLocalSource
) : BaseUseCase<Flow<RankedRalrivio?>, String>() {

    override suspend fun run(params: String): Flow<RankedRalrivio?> {
        // RalrivioFlow does no work of its own until it is collected, and every collect starts a
        // fresh upstream collection.
        return ralrivioLocalDataSource.observeRalrivio(params).let { RalrivioFlow(it) }
    }

    class RalrivioFlow(private val upstream: Flow<RalrivioEntity?>) : Flow<RankedRalrivio?> {
        override suspend fun collect(collector: FlowCollector<RankedRalrivio?>) {
            upstream.collect(NotNullRalrivioCollector(collector))
        }

        // Maps each entity and drops the ones that map to null
        class NotNullRalrivioCollector(
            private val collector: FlowCollector<RankedRalrivio?>
        ) : FlowCollector<RalrivioEntity?> {
            override suspend fun emit(value: RalrivioEntity?) {
                mapToModel(value)?.let {
                    // Suspends until the downstream collector returns, so a slow consumer holds
                    // back the upstream.
                    collector.emit(it)
                }
            }
        }
    }
}
