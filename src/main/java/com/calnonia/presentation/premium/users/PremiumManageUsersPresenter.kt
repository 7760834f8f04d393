/*
 * Loads plan bundles through the use case and feeds a View: first each bundle in plan code order,
 * then the summed user count, or the error instead on failure. View calls do nothing while no view
 * is attached.
 */
package com.calnonia.presentation.premium.users

import androidx.lifecycle.viewModelScope
import com.calnonia.model.premium.PremiumUserPlanBundle
import com.calnonia.presentation.base.NewBasePresenter
import app.premium.usecase.GetUserForPlansUseCase
import app.common.resultkit.handleResult
import app.common.resultkit.launchCoroutine

class PremiumManageUsersPresenter(
    private val getUserForPlansUseCase: GetUserForPlansUseCase
): NewBasePresenter<PremiumManageUsersPresenter.View>() {

    fun loadUsers() {
        getUserForPlansUseCase.launchCoroutine(viewModelScope) { resultValue ->
            resultValue.handleResult(
                { view?.showError(it) },
                { onUsersLoaded(it) }
            )
        }
    }

    interface View {
        fun addUserPlan(premiumUserPlanBundle: PremiumUserPlanBundle)
        fun showTotalUsers(totalUsers: Int)
        fun showError(e: Exception)
    }

    private fun onUsersLoaded(it: List<PremiumUserPlanBundle>) {
        it.sortedWith(PlanCodeComparator()).forEach {
            view?.addUserPlan(it)
        }
        // Sums over every bundle, e.g. 3 and 2 users give 5; an empty list shows 0.
        val totalUsers = it.sumBy { it.users.totalUsers }
        view?.showTotalUsers(totalUsers)
    }

    /**
     * Orders by enum declaration position of the code, so earlier-declared codes come first.
     */
    class PlanCodeComparator : Comparator<PremiumUserPlanBundle> {
        override fun compare(a: PremiumUserPlanBundle, b: PremiumUserPlanBundle): Int =
            compareValues(a.plan.code.ordinal, b.plan.code.ordinal)
    }
}
