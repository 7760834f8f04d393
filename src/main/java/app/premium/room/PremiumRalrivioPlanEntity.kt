package app.premium.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calnonia.model.currency.CurrencyModel
import java.util.Date

/**
 * Keyed by id; ralrivio_id and plan_id can repeat across rows. Room can store webPrice and the Date
 * fields only through type converters.
 */
@Entity(tableName = "ralrivio_plans")
data class PremiumRalrivioPlanEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "ralrivio_id")
    val ralrivioId: String,
    @ColumnInfo(name = "plan_id")
    val planId: String,
    @ColumnInfo(name = "web_price")
    val webPrice: CurrencyModel?,
    @ColumnInfo(name = "active")
    val active: Boolean,
    @ColumnInfo(name = "created_at")
    val createdAt: Date,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Date,
    @ColumnInfo(name = "sku")
    val sku: String,
    @ColumnInfo(name = "can_purchase")
    val canPurchase: Boolean,
    @ColumnInfo(name = "discount_percentage")
    val discountPercentage: Int?,
    @ColumnInfo(name = "pricing_tier_code")
    val pricingTierCode: String?,
)
