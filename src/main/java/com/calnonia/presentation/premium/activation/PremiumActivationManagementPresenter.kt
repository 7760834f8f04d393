/*
 * Loads the logged user's premium plan bundles, sends their SKU ids to the view, and shows the
 * bundles once billing SkuDetails are merged in through mergeSkuDetails. planBundles is the shared
 * cache: publishSkus replaces it and mergeSkuDetails rebuilds it, so a merge only has an effect
 * after a load. Saving a bundle may first create its ralrivio plan and then activates it. Every
 * use case runs in viewModelScope and reports failures through showError.
 */
package com.calnonia.presentation.premium.activation

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.SkuDetails
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.premium.PremiumPlanBundle
import com.calnonia.model.premium.PremiumSkuDetails
import com.calnonia.model.premium.PremiumRalrivioPlanPlatform
import com.calnonia.model.user.LoggedUser
import com.calnonia.presentation.base.NewBasePresenter
import app.premium.usecase.ActivatePremiumPlanUseCase
import app.premium.usecase.CreatePremiumPlanUseCase
import app.premium.usecase.DeactivatePremiumPlanUseCase
import app.premium.usecase.GetRalrivioPlansUseCase
import app.common.resultkit.handleResult

class PremiumActivationManagementPresenter(
    private val getRalrivioPlansUseCase: GetRalrivioPlansUseCase,
    private val createPremiumPlanUseCase: CreatePremiumPlanUseCase,
    private val activatePremiumPlanUseCase: ActivatePremiumPlanUseCase,
    private val deactivatePremiumPlanUseCase: DeactivatePremiumPlanUseCase
) : NewBasePresenter<PremiumActivationManagementPresenter.ManagementView>() {

    /**
     * Replaced as a whole on each load or merge, so repeated loads do not add duplicate bundles.
     */
    private val planBundles = mutableListOf<PremiumPlanBundle>()

    interface ManagementView {
        fun showLoading()
        fun showSkus(skus: List<String>)
        fun showPlanBundles(planBundles: List<PremiumPlanBundle>)
        fun showError(exception: Exception)
        fun onPlanActivated(planBundle: PremiumPlanBundle)
        fun showSelectedBundle(planBundle: PremiumPlanBundle)
        fun hideLoading()
        fun onPlanDeactivated(planBundle: PremiumPlanBundle)
    }

    fun loadPlans() {
        view?.showLoading()
        // With no logged user id, no request is made and the loading indicator stays up.
        // hideLoading is only called from mergeSkuDetails, so an error here also leaves the
        // indicator shown.
        LoggedUser.loggedUser?.id?.let { userToken ->
            getRalrivioPlansUseCase.execute(viewModelScope, userToken) { response ->
                response.handleResult(
                    onError = { view?.showError(it) },
                    onValue = { publishSkus(it) }
                )
            }
        }
    }

    private fun publishSkus(list: List<PremiumPlanBundle>) {
        planBundles.clear()
        planBundles.addAll(list)
        // Removes duplicate SKUs across bundles: bundles with skus [a, b] and [b, c] give {a, b,
        // c}, so showSkus receives three ids. An empty set triggers no view call.
        val result = planBundles.flatMap { bundle -> bundle.plan.skus }.toSet()
        if (result.isNotEmpty()) {
            view?.showSkus(result.toList())
        }
    }

    // A bundle without a ralrivio plan gets one created from its default SKU before activation.
    fun savePlan(planBundle: PremiumPlanBundle) {

        val ralrivioPlan = planBundle.ralrivioPlan

        if (ralrivioPlan == null) {
            // Only the details for the plan's default SKU are used. If none have been merged yet,
            // savePlan does nothing and the view gets no callback.
            val skuDetails =
                planBundle.skusDetails.find { it.sku == planBundle.plan.defaultSku }

            if (skuDetails != null) {
                val params = CreatePremiumPlanUseCase.CreatePlanInput(
                    planBundle.plan.id,
                    planBundle.plan.defaultWebPrice,
                    CurrencyModel(
                        skuDetails.validPriceMicroUnitsNormalized().toInt(),
                        skuDetails.priceCurrency ?: ""
                    ),
                    skuDetails.sku,
                    listOf(
                        PremiumRalrivioPlanPlatform.MOBILE,
                        PremiumRalrivioPlanPlatform.WEB
                    ),
                    false
                )

                // On success, the created plan is attached to a copy of the bundle so that
                // activatePlan can read its id.
                createPremiumPlanUseCase.execute(viewModelScope, params) {
                    it.handleResult(
                        onError = {
                            view?.showError(it)
                        },
                        onValue = {
                            activatePlan(planBundle.copy(ralrivioPlan = it))
                        }
                    )
                }
            }
        } else {
            activatePlan(planBundle)
        }
    }

    /**
     * Activates the plan by its ralrivio plan id and sends the view a copy with active = true. The
     * cached planBundles entry keeps its old state.
     */
    private fun activatePlan(planBundle: PremiumPlanBundle) {
        activatePremiumPlanUseCase.execute(viewModelScope, planBundle.ralrivioPlan?.id ?: "") {
            it.handleResult(
                onError = {
                    view?.showError(it)
                },
                onValue = {
                    val updatedPlan = planBundle.copy(
                        ralrivioPlan = planBundle.ralrivioPlan?.copy(active = true)
                    )
                    view?.onPlanActivated(updatedPlan)
                }
            )
        }
    }

    /**
     * Works like activatePlan with active = false. If the bundle has no ralrivio plan, the copy
     * sent to the view also has none.
     */
    fun deactivatePlan(planBundle: PremiumPlanBundle) {
        deactivatePremiumPlanUseCase.execute(viewModelScope, planBundle.ralrivioPlan?.id ?: "") {
            it.handleResult(
                onError = {
                    view?.showError(it)
                },
                onValue = {
                    val updatedPlan = planBundle.copy(
                        ralrivioPlan = planBundle.ralrivioPlan?.copy(active = false)
                    )
                    view?.onPlanDeactivated(updatedPlan)
                }
            )
        }
    }

    fun editPlanBundle(planBundle: PremiumPlanBundle) {
        view?.showSelectedBundle(planBundle)
    }

    fun mergeSkuDetails(skuDetailsList: List<SkuDetails>) {
        // Rebuilds each cached bundle's details in plan.skus order and drops SKUs with no match:
        // skus [a, b] with details only for b yield a single entry for b.
        val planBundles = planBundles.map { bundle ->
            bundle.copy(
                skusDetails = bundle.plan.skus.map { sku ->
                    skuDetailsList.firstOrNull { it.sku == sku }?.let {
                        // These merged entries are what savePlan later searches for the default
                        // SKU.
                        PremiumSkuDetails(
                            sku = it.sku,
                            price = it.price,
                            priceMicroUnits = it.priceAmountMicros,
                            priceCurrency = it.priceCurrencyCode
                        )
                    }
                }.filterNotNull()
            )
        }

        // The local list shadows the field, so this. is needed to replace the cache.
        this.planBundles.clear()
        this.planBundles.addAll(planBundles)

        // Ends the loading that loadPlans started.
        view?.hideLoading()
        view?.showPlanBundles(planBundles)
    }
}
