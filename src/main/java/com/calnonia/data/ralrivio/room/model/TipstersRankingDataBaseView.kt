/*
 * Declares a Room view over TIPSTERS_QUERY whose aliased columns fill the embedded tipster, the
 * country_param_-prefixed country and the premium-prefixed plan; the country and the plan may be
 * null.
 */
package com.calnonia.data.ralrivio.room.model

import androidx.room.DatabaseView
import androidx.room.Embedded

@DatabaseView(
    viewName = "tipsters_ranking_base_data_view_v4",
    value = TIPSTERS_QUERY
)
data class TipstersRankingDataBaseView(
    @Embedded
    val ralrivio: RalrivioEntity,

    @Embedded(prefix = "country_param_")
    val country: CountryRalrivio?,

    @Embedded(prefix = RALRIVIO_USER_PREMIUM_PREFIX)
    val premium: RalrivioUserPremiumPlan?
)
