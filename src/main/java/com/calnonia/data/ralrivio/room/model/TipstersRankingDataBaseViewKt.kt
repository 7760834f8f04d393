package com.calnonia.data.ralrivio.room.model

import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * Base fields come from the ralrivio mapper; country and premium dates are overlaid and are null
 * when absent.
 */
fun TipstersRankingDataBaseView.mapToModel(): RankedRalrivio {
    return this.ralrivio.mapToModel().copy(
        country = this.country?.mapEntityToModel(),
        premiumExpiration = this.premium?.expiresAt,
        premiumPaused = this.premium?.pausedAt
    )
}

fun List<TipstersRankingDataBaseView>.mapToModel() = map { it.mapToModel() }

/** mapToModel in the call form, for a possibly missing row: null maps to null. */
@JvmName("mapToModelOrNull")
fun mapToModel(view: TipstersRankingDataBaseView?): RankedRalrivio? = view?.mapToModel()

/**
 * Each alias carries the country_param_ prefix that the embedded country field reads.
 */
const val COUNTRY_PARAMS = """
        countries.id AS  "country_param_id",
        countries.code AS country_param_code,
        countries.name AS country_param_name,
        countries.short_code AS country_param_short_code
    """

/**
 * Grouping by ralrivio id folds several plans into one row, keeping the latest expiry and pause
 * date. The left joins keep tipsters with no country or plan, and soft-deleted tipsters are
 * excluded.
 */
const val TIPSTERS_QUERY =
    """
        SELECT tipsters.*, $COUNTRY_PARAMS, MAX(premium_user_plans.expires_at) AS $RALRIVIO_USER_PREMIUM_EXPIRES_AT, 
        MAX(premium_user_plans.paused_at) AS $RALRIVIO_USER_PREMIUM_PAUSED_AT
        FROM tipsters
        LEFT JOIN countries ON tipsters.country_id = countries.id
        LEFT JOIN premium_user_plans ON tipsters.id = premium_user_plans.ralrivio_id
        WHERE tipsters.deleted_at IS NULL
        GROUP BY tipsters.id
    """
