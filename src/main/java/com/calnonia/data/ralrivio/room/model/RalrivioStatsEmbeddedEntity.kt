package com.calnonia.data.ralrivio.room.model

import com.calnonia.model.tip.TipFormattedOdd

/**
 * Estadísticas embebidas de un ralrivio.
 */
data class RalrivioStatsEmbeddedEntity(
    /** Número de seguidores */
    val followersCount: Int,

    /** Total de tips publicados */
    val tipsCount: Int,

    /** Tips ganadores */
    val wonTipsCount: Int,

    /** Tips perdedores */
    val lostTipsCount: Int,

    /** Tips cancelados */
    val canceledTipsCount: Int,

    /** Beneficio acumulado */
    val profit: Int?,

    /** Beneficio total */
    val totalProfit: Float?,

    /** Cuota media */
    val averageRate: Float,

    /** Stake medio */
    val averageStake: Float?,

    /** Yield */
    val yieldValue: Float?,

    // =========================
    // 📊 STATS AVANZADOS
    // =========================

    val averageTipRating: Float? = 0f,
    val tipsVerifiedPercentage: Float? = 0f,
    val freeTipsPercentage: Float? = 0f,
    val favouriteBookieId: String? = "",
    val streak: Int? = 0,
    val averageRateStreak: Float? = 0f,

    // =========================
    // 🎰 BOOKIES FAVORITOS
    // =========================

    /** Bookies favoritos */
    val favoriteBookies: List<RalrivioStatsFavoriteBookieEmbeddedEntity>? = null,

    // =========================
    // 📈 EVOLUCIÓN DE BENEFICIO
    // =========================

    /** Puntos de evolución del beneficio */
    val profitPoints: List<Float>? = null,

    // =========================
    // 🔢 FORMATO DE CUOTAS
    // =========================

    /** Configuración de formato de cuota */
    val formattedOdd: TipFormattedOdd? = null,

    // =========================
    // 🧹 RESET STATS
    // =========================

    /** Fecha del último reset de stats. */
    val lastStatsResetAt: String? = null
)
