/*
 * Converts the premium manage-users API model to the domain model, copying plant id and total
 * users unchanged.
 */
package premium.mapper

import com.calnonia.data.premium.api.model.PremiumManageUsersApiModel
import com.calnonia.model.premium.PremiumManageUsers

fun PremiumManageUsersApiModel.toManageUsers(): PremiumManageUsers {
    return PremiumManageUsers(
        plantId = this.plantId,
        totalUsers = this.totalUsers
    )
}
