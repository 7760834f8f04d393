/*
 * Defines the Room row for the premium_purchases table, which records a premium plan purchase with
 * its price, store identifiers, status flags and timestamps. Several flags and identifiers are
 * nullable, so a row can be stored before those values are known.
 */
package app.premium.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * ralrivio_plan_id is the primary key, so there is at most one purchase per plan. Room can store
 * the Date fields only through a type converter.
 */
@Entity(tableName = "premium_purchases")
data class PremiumPurchaseEntity(
    @PrimaryKey
    @ColumnInfo(name = "ralrivio_plan_id")
    val ralrivioPlanId: String,
    @ColumnInfo(name = "ralrivio_id")
    val ralrivioId: String,
    @ColumnInfo(name = "ralrivio_name")
    val ralrivioName: String?,
    @ColumnInfo(name = "sku")
    val sku: String,
    @ColumnInfo(name = "amount")
    val amount: Long,
    @ColumnInfo(name = "price_currency")
    val priceCurrency: String,
    @ColumnInfo(name = "order_id")
    val orderId: String?,
    @ColumnInfo(name = "purchase_token")
    val purchaseToken: String?,
    @ColumnInfo(name = "backend_ok")
    val backendOk: Boolean?,
    @ColumnInfo(name = "completed")
    val completed: Boolean?,
    @ColumnInfo(name = "created_at")
    val createdAt: Date,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Date,
    @ColumnInfo(name = "purchaseTime")
    val purchaseTime: Long?,
    @ColumnInfo(name = "obfuscatedAccountId")
    val obfuscatedAccountId: String?,
    @ColumnInfo(name = "obfuscatedProfileId")
    val obfuscatedProfileId: String?,
) {
    /**
     * Reduces the nullable completed flag to a plain Boolean, where both null and false read as
     * not completed.
     */
    val isCompleted: Boolean get() = this.completed == true
}
