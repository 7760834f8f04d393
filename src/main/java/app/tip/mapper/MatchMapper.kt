/*
 * Converts a match from its API model to the domain Match by copying each field unchanged.
 */
package app.tip.mapper

import com.calnonia.data.tip.api.model.MatchApiModel
import com.calnonia.model.tip.Match

fun MatchApiModel.toMatch() = Match(
        id = id,
        sport = sport,
        competitionName = competitionName,
        startDate = startDate,
        homePlayer = homePlayer,
        awayPlayer = awayPlayer,
        country = country
    )
