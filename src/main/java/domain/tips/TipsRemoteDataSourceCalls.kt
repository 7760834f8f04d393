package domain.tips

import app.tip.TipsRemoteDataSource
import com.calnonia.data.tip.api.model.response.TipResponse
import com.calnonia.data.tip.api.model.response.TipsResponse

/**
 * A tipster's tips page (GET /v1/tipsters/{id}/tips) in the use case's terms: query is the cursor, and
 * the stats period (type, month, year) is left out of the request when null.
 */
suspend fun TipsRemoteDataSource.getTips(
    ralrivioId: String,
    query: String?,
    statsFilter: String?,
    statsFilterMonth: Int?,
    statsFilterYear: Int?,
): TipsResponse = getTips(ralrivioId, query.orEmpty(), statsFilter.orEmpty(), statsFilterMonth, statsFilterYear)

/** The tip's new analysis and media ids (PUT /v1/tips/{id}/edit) in the use case's terms. */
suspend fun TipsRemoteDataSource.getTipForSelection(
    tipId: String,
    argument: String,
    argumentValues: List<String>?,
): TipResponse = getTipForSelection(tipId, argument, argumentValues.orEmpty())
