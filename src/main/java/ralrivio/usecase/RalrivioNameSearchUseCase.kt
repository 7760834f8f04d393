/*
 * Searches visible ralrivios by name, ignoring case. All of them are loaded from the local source
 * once and cached in this instance. Later calls filter the cached list and sort the matches by
 * name.
 */
package ralrivio.usecase

import app.common.resultkit.BaseUseCase
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.ralrivio.room.model.RalrivioEntity
import com.calnonia.data.ralrivio.room.model.mapToModel
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.ralrivio.RalrivioVisibilityStatus

class RalrivioNameSearchUseCase(
    private val ralrivioLocalDataSource: RalrivioLocalSource
) : BaseUseCase<List<RankedRalrivio>, String>() {
    /**
     * compareValues puts a null name before any non-null one.
     */
    private class RalrivioNameComparator : Comparator<RankedRalrivio>{
        override fun compare(p0: RankedRalrivio, p1: RankedRalrivio): Int {
            return compareValues(p0.name, p1.name)
        }
    }

    /**
     * Only filled while empty, so once it holds entries it is not refreshed for this instance's
     * lifetime.
     */
    private val cachedTipsters : MutableList<RankedRalrivio> = mutableListOf()

    override suspend fun run(params: String): List<RankedRalrivio> {
        val queryString = params
        // An empty query returns nothing rather than every ralrivio.
        if(queryString.isEmpty()) return emptyList()
        // If no ralrivio is visible the cache stays empty and the source is read on every call.
        val filtered = cachedTipsters.ifEmpty {
            ralrivioLocalDataSource.getAll()
                .filter {
                    RalrivioVisibilityStatus.getFromName(it.visibilityStatus) != RalrivioVisibilityStatus.NONE
                }
                .mapToModel()
                .also {
                    cachedTipsters.run {
                        clear()
                        addAll(it)
                    }
                }
        }.filter { ralrivio ->
            val b = ralrivio.name.orEmpty().contains(queryString, true)
            b
        }
            .sortedWith(RalrivioNameComparator())
        return filtered

    }
}
