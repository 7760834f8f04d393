/*
 * Links a referral code to the logged-in user by passing both to the data source, as a use case
 * that returns Unit.
 */
package app.referral

import app.common.resultkit.BaseUseCase
import app.ralrivio.api.RalrivioApi
import com.calnonia.model.user.LoggedUser

class AttributeReferralCodeUseCase(
    private val dataSource: RalrivioApi
) : BaseUseCase<Unit, String>() {

    override suspend fun run(referralCode: String) {
        // With no logged user, or with an empty id, the method returns early and nothing is sent.
        val userId = LoggedUser.loggedUser?.id ?: return
        if (userId.isEmpty()) return
        dataSource.attributeReferralCode(referralCode, userId)
    }
}
