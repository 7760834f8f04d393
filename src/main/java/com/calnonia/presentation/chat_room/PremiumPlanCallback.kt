package com.calnonia.presentation.chat_room

import com.calnonia.model.premium.PremiumUserPlan
import com.calnonia.model.premium.premiumOngoing

// Tells the presenter whether the loaded premium plan is ongoing
internal class PremiumPlanCallback(
    private val presenter: ChatRoomPresenter,
) : (PremiumUserPlan?) -> Unit {
    /**
     * premiumOngoing is called on the nullable plan, so a null plan still gives setPremium a
     * value.
     */
    override fun invoke(plan: PremiumUserPlan?) =
        presenter.setPremium(plan.premiumOngoing())

    fun handlePremiumPlan(plan: PremiumUserPlan?) = invoke(plan)
}
