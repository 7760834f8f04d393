/*
 * Defines the Room row for the user_plans table, which links a user id to a ralrivio, one of its
 * plans and that plan's lifecycle dates.
 */
package app.premium.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Keyed by id, and every date column is nullable; Room can store the Date fields only through a
 * type converter.
 */
@Entity(tableName = "user_plans")
data class PremiumUserPlanEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "ralrivio_id")
    val ralrivioId: String,
    @ColumnInfo(name = "ralrivio_plan_id")
    val ralrivioPlanId: String,
    @ColumnInfo(name = "plan_id")
    val planId: String,
    @ColumnInfo(name = "created_at")
    val createdAt: Date?,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Date?,
    @ColumnInfo(name = "started_at")
    val startedAt: Date?,
    @ColumnInfo(name = "expires_at")
    val expiresAt: Date?,
    @ColumnInfo(name = "paused_at")
    val pausedAt: Date?
)
