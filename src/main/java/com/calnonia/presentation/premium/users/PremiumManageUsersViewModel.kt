/*
 * Loads the user's premium plans and forwards them to whatever ViewCallback is attached. loadUsers
 * starts the use case in viewModelScope and logs an analytics view event in the same call, without
 * waiting for the result. A failure goes to showError. On success, the bundles are sorted by plan
 * code and sent one by one, then the summed user count is sent. Every callback goes through the
 * nullable view, so results that arrive while no view is attached are dropped.
 */
package com.calnonia.presentation.premium.users

import analytics.usecase.TrackBIEventUseCase
import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.viewModelScope
import com.calnonia.model.premium.PremiumUserPlanBundle
import app.analytics.BasePresenter
import app.common.resultkit.Result as AtResult
import app.common.resultkit.BaseUseCase
import app.common.resultkit.fold
import app.premium.usecase.GetUserForPlansUseCase

class PremiumManageUsersViewModel @ViewModelInject constructor(
    private val getUserForPlansUseCase: GetUserForPlansUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase
) : BasePresenter<PremiumManageUsersViewModel.ViewCallback>() {

    interface ViewCallback {
        fun showTotalCount(total: Int)
        fun showPlanBundle(bundle: PremiumUserPlanBundle)
        fun showError(exception: Exception)
    }

    fun loadUsers() {
        getUserForPlansUseCase.execute(viewModelScope) { handleResult(it) }
        trackEvent(trackBIEventUseCase, "SUBSCRIBERS_MANAGER_VIEWED", mapOf("additional_info" to "profile"), mapOf("screen_name" to "profile"))
    }

    private fun handleResult(it: AtResult<List<PremiumUserPlanBundle>>) {
        it.fold({ handleError(it) }, { handlePlans(it) })
    }

    private fun handleError(it: Exception) {
        view?.showError(it)
    }

    private fun handlePlans(it: List<PremiumUserPlanBundle>) {
        publishPlans(it)
    }

    private fun publishPlans(plans: List<PremiumUserPlanBundle>) {
        // For example, two bundles with 3 and 5 users produce two showPlanBundle calls, then
        // showTotalCount(8). An empty list produces only showTotalCount(0).
        plans.sortedWith(PlanCodeComparator()).forEach { view?.showPlanBundle(it) }
        view?.showTotalCount(plans.sumBy { it.users.totalUsers })
    }

    // Orders bundles by the declaration order of their plan code.
    class PlanCodeComparator : Comparator<PremiumUserPlanBundle> {
        override fun compare(first: PremiumUserPlanBundle, second: PremiumUserPlanBundle): Int {
            // Bundles with the same code compare as 0, and because sortedWith is stable they keep
            // the order the use case returned.
            return compareValues(first.plan.code.ordinal, second.plan.code.ordinal)
        }
    }

}
