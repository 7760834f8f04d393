/*
 * Manages a screen of premium plans: it loads the logged user's plan bundles, lets the view
 * activate, deactivate or open one, and reports each outcome back through the view callbacks.
 * Selecting a bundle with no ralrivioPlan loads pricing tiers into shared state, creates a plan
 * priced from a tier or a SKU, and then activates it. All use case calls run in viewModelScope,
 * and errors go to showError. Opening the screen tracks a view event and then loads plans.
 */
package com.calnonia.presentation.premium.activation

import androidx.lifecycle.viewModelScope
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.premium.PremiumPlanBundle
import com.calnonia.model.premium.PremiumPricingTier
import com.calnonia.model.user.LoggedUser
import kotlinx.coroutines.CoroutineDispatcher
import app.premium.usecase.ActivatePremiumPlanUseCase
import app.premium.usecase.CreatePremiumPlanUseCase
import app.premium.usecase.DeactivatePremiumPlanUseCase
import app.premium.usecase.GetPremiumPricingTiersUseCase
import app.premium.usecase.GetRalrivioPlansUseCase
import app.analytics.BasePresenter
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackBreadcrumbUseCase
import analytics.usecase.TrackErrorUseCase
import analytics.usecase.TrackEventUseCase
import app.common.resultkit.fold

/**
 * Keeps plans and pricingTiers as lists that callbacks refill wholesale; view is nullable, so
 * every view call is guarded with a safe call.
 */
class PremiumActivationPresenter(
  private val getPremiumPricingTiersUseCase: GetPremiumPricingTiersUseCase,
  private val getRalrivioPlansUseCase : GetRalrivioPlansUseCase,
  private val createPremiumPlanUseCase: CreatePremiumPlanUseCase,
  private val activatePremiumPlanUseCase: ActivatePremiumPlanUseCase,
  private val deactivatePremiumPlanUseCase: DeactivatePremiumPlanUseCase,
  private val trackEventUseCase: TrackEventUseCase,
  private val trackBIEventUseCase: TrackBIEventUseCase,
  private val trackErrorUseCase: TrackErrorUseCase,
  private val trackBreadcrumbUseCase: TrackBreadcrumbUseCase,
  private val dispatcher: CoroutineDispatcher,
) : BasePresenter<PremiumActivationPresenter.PremiumActivationView>() {

  /**
   * The activation and deactivation callbacks receive a copy of the bundle with its active flag
   * changed, not the entry held in plans.
   */
  interface PremiumActivationView {
    fun showLoading()
    fun hideLoading()
    fun showError(exception: Exception)
    fun showPlans(plans: List<PremiumPlanBundle>)
    fun onPlanActivated(planBundle: PremiumPlanBundle)
    fun onPlanDeactivated(planBundle: PremiumPlanBundle)
    fun openPlanDetails(planBundle: PremiumPlanBundle)
  }

  /**
   * Refilled by each successful plan load and then handed to showPlans.
   */
  private val plans = ArrayList<PremiumPlanBundle>()
  /**
   * Cleared and refilled only when a tier load succeeds, so the lookup in onPlanSelected sees
   * whatever the last successful load left.
   */
  private val pricingTiers = ArrayList<PremiumPricingTier>()

  fun onViewCreated() {
    trackCustomEvent(
      trackBIEventUseCase,
      event = "PREMIUM_MANAGER_VIEWED",
      prop = mapOf("additional_info" to "profile"),
      mixpanelProps = mapOf("source_screen_name" to "profile")
    )
    // Tracking comes first, so the event is sent even when no user is logged in and loadPlans
    // returns early.
    loadPlans()
  }

  fun onPlanSelected(planBundle: PremiumPlanBundle) {
    val ralrivioPlan = planBundle.ralrivioPlan
    if (ralrivioPlan == null) {
      loadPricingTiers {
        var pricingTier = pricingTiers.find { it.code == planBundle.plan.defaultPricingTierCode }
        // With neither a matching tier nor a matching SKU, the plan is created with majorAmount 0,
        // an empty currency code and an empty productId.
        val skuDetails = planBundle.skusDetails.find { it.productId == planBundle.plan.defaultSku }
        // Without a matching pricing tier, the price of the plan's default SKU is used
        val fiatPriceForEdit = pricingTier?.getFiatPriceForEdit() ?: CurrencyModel(
          majorAmount = skuDetails?.validPriceMicroUnitsNormalized()?.toInt() ?: 0,
          currencyCode = skuDetails?.priceCurrency ?: ""
        )
        // A bundle without a ralrivioPlan is first created with one price as both main and default
        // and a free limit of 0. It is then activated with the ralrivioPlan the server returns.
        createPremiumPlanUseCase.execute(viewModelScope, CreatePremiumPlanUseCase.CreatePlanInput(
          planId = planBundle.plan.id,
          mainPrice = fiatPriceForEdit,
          defaultPrice = fiatPriceForEdit,
          productId = pricingTier?.sku ?: skuDetails?.productId ?: "",
          maxLimitFree = 0,
          pricingTierCode = pricingTier?.code
        )) { result ->
          result.fold(
            onError = { view?.showError(it) },
            onValue = { ralrivioPlan -> activatePlan(planBundle.copy(ralrivioPlan = ralrivioPlan)) }
          )
        }
      }
    }
    else {
      // Bundles that already have a ralrivioPlan skip creation and are activated directly.
      activatePlan(planBundle)
    }
  }

  /**
   * Sends the ralrivioPlan id, or an empty id when the bundle has none; on success the view gets a
   * copy marked inactive, and plans stays unchanged.
   */
  fun deactivatePlan(planBundle: PremiumPlanBundle) {
    deactivatePremiumPlanUseCase.execute(viewModelScope, planBundle.ralrivioPlan?.id ?: "") { result ->
      result.fold(
        onError = { view?.showError(it) },
        onValue = { view?.onPlanDeactivated(planBundle.copy(ralrivioPlan = planBundle.ralrivioPlan?.copy(active = false))) }
      )
    }
  }

  fun showPlanDetails(planBundle: PremiumPlanBundle) {
    view?.openPlanDetails(planBundle)
  }

  /**
   * Passes onLoaded to onFinish rather than onValue, so the continuation isn't tied to the onValue
   * branch.
   */
  private fun loadPricingTiers(onLoaded: () -> Unit) {
    getPremiumPricingTiersUseCase.execute(viewModelScope) { result ->
      result.fold(
        onError = { view?.showError(it) },
        onValue = {
          pricingTiers.clear()
          pricingTiers.addAll(it)
        },
        onFinish = { onLoaded() }
      )
    }
  }

  /**
   * Shows loading before checking the user, then returns without any request when there is no
   * logged user.
   */
  fun loadPlans() {
    view?.showLoading()
    val ralrivioId = LoggedUser.loggedUser?.id ?: return
    getRalrivioPlansUseCase.execute(viewModelScope, ralrivioId) { result ->
      result.fold(
        onValue = { onPlansLoaded(it) },
        onError = { view?.showError(it) }
      )
    }
  }

  /**
   * Replaces the cached list instead of appending, so repeated loads don't duplicate bundles;
   * loading is hidden on this success path.
   */
  private fun onPlansLoaded(list: List<PremiumPlanBundle>) {
    plans.clear()
    plans.addAll(list)
    view?.hideLoading()
    view?.showPlans(plans)
  }

  /**
   * Receives either a bundle that already had a ralrivioPlan or one carrying the ralrivioPlan
   * returned by creation; on success the view gets a copy marked active.
   */
  private fun activatePlan(planBundle: PremiumPlanBundle) {
    activatePremiumPlanUseCase.execute(viewModelScope, planBundle.ralrivioPlan?.id ?: "") { result ->
      result.fold(
        onError = { view?.showError(it) },
        onValue = { view?.onPlanActivated(planBundle.copy(ralrivioPlan = planBundle.ralrivioPlan?.copy(active = true))) }
      )
    }
  }
}
