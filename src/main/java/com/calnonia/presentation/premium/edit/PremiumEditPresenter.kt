/*
 * Runs a screen for editing one premium plan, holding the chosen pricing tier, discount and
 * resulting price between view events and sending them to use cases to create and activate the
 * plan. bindPlan must come first: it stores the bundle, loads the tiers and sets the first
 * selection, price and submit state. Tier and discount changes then go through requestDiscount,
 * which asynchronously replaces selectedPrice, and updateActionState enables submit only with a
 * tier and a non-zero price. createPlan and submitPlan build the plan from this shared state and
 * chain into activatePlan, which reports the activated copy to the view.
 */
package com.calnonia.presentation.premium.edit

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.premium.usecase.ActivatePremiumPlanUseCase
import app.premium.usecase.CreatePremiumPlanUseCase
import app.premium.usecase.DiscountedPriceUseCase
import app.premium.usecase.GetPremiumPricingTiersUseCase
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.premium.PremiumPlanBundle
import com.calnonia.model.premium.PremiumPricingTier

class PremiumEditPresenter(
        private val getPremiumPricingTiersUseCase: GetPremiumPricingTiersUseCase,
        private val createPremiumPlanUseCase: CreatePremiumPlanUseCase,
        private val activatePremiumPlanUseCase: ActivatePremiumPlanUseCase,
        private val calculateDiscountUseCase: DiscountedPriceUseCase
) : BasePresenter<PremiumEditPresenter.PremiumEditView>() {

    /**
     * Filled only by a successful tier load, which clears it first; a failed load leaves the
     * previous tiers in place.
     */
    private val pricingTiers = mutableListOf<PremiumPricingTier>()
    private var selectedTierIndex: Int = 0
    private var selectedTier: PremiumPricingTier? = null
    private var discountPercentage: Float = 0F
    /**
     * Set only in bindPlan, so calling createPlan or submitPlan first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var premiumPlanBundle: PremiumPlanBundle
    /**
     * Written by bindPlan and by each discount result, and read by updateActionState and the
     * create input, so it can briefly lag a new tier or percentage until the result arrives.
     */
    private var selectedPrice: CurrencyModel? = null
    /**
     * Set only by a real tier change and never reset here.
     */
    private var tierChanged: Boolean = false

    interface PremiumEditView {

        fun setTitle(titleResId: Int)
        fun showTiers(items: List<String>, selectedIndex: Int)
        fun disableSubmit()
        fun enableSubmit()
        fun showDiscountAndPrice(discountPercentage: Float, discountedPrice: CurrencyModel)
        fun showPlanActive()
        fun showPlanInactive()
        fun showPlanActivated(plan: PremiumPlanBundle)
        fun showError(exception: Exception)
    }

    /**
     * The callback is passed as onFinish rather than onValue, so its running is not tied to the
     * success branch.
     */
    private fun loadPricingTiers(onSuccess: () -> Unit) {
        getPremiumPricingTiersUseCase.execute(viewModelScope) { r ->
            r.fold(onValue = { successResult ->
                pricingTiers.clear()
                pricingTiers.addAll(successResult)
            }, onError = { errorResult ->
                view?.showError(errorResult)
            }, onFinish = {
                onSuccess()
            })
        }
    }

    fun bindPlan(plan: PremiumPlanBundle) {
        premiumPlanBundle = plan
        view?.setTitle(plan.plan.code.editTitleResId)
        loadPricingTiers {
            val existingPlan = plan.ralrivioPlan
            if (existingPlan != null) {
                if (existingPlan.active) {
                    view?.showPlanActive()
                } else {
                    view?.showPlanInactive()
                }
                val tierNames = pricingTiers.map { it.getFiatPriceForEditFormatted() }
                // indexOfFirst gives -1 when no tier code matches or the bundle has no tier, and
                // takeIf turns that into 0; for tier codes [A, B, C] and a plan tier C this yields
                // 2.
                selectedTierIndex = pricingTiers.indexOfFirst { it.code == plan.tier?.code }.takeIf {
                    it != -1
                } ?: 0
                // getOrNull yields null when no tiers loaded, which keeps submit disabled.
                selectedTier = pricingTiers.getOrNull(selectedTierIndex)
                view?.showTiers(tierNames, selectedTierIndex)
                // With no stored tier code the discount restarts at zero and the price comes from
                // the discount use case; otherwise the stored web price and discount are shown as
                // saved.
                if (existingPlan.pricingTierCode.isNullOrEmpty()) {
                    discountPercentage = 0F
                    requestDiscount()
                } else {
                    selectedPrice = existingPlan.webPrice
                    discountPercentage = existingPlan.discountPercentage.toFloat()
                    existingPlan.webPrice?.let {
                        view?.showDiscountAndPrice(existingPlan.discountPercentage.toFloat(), it)
                    }
                }
            } else {
                view?.showPlanInactive()
                val tierNames = pricingTiers.map { it.getFiatPriceForEditFormatted() }
                selectedTierIndex = pricingTiers.indexOfFirst { it.code == plan.tier?.code }.takeIf {
                    it != -1
                } ?: 0
                selectedTier = pricingTiers.getOrNull(selectedTierIndex)
                view?.showTiers(tierNames, selectedTierIndex)
                // The fallback price has amount 0, so updateActionState disables submit when there
                // is no tier.
                val price = selectedTier?.getFiatPriceForEdit() ?: CurrencyModel(0, "")
                selectedPrice = price
                discountPercentage = 0F
                view?.showDiscountAndPrice(discountPercentage, price)
            }
            updateActionState()
        }
    }

    fun onTierSelected(index: Int) {
        if (selectedTierIndex != index) {
            tierChanged = true
            selectedTierIndex = index
            // The index must lie within pricingTiers, or this lookup throws.
            selectedTier = pricingTiers[index]
            requestDiscount()
        }
        updateActionState()
    }

    fun setDiscountPercentage(percent: Float) {
        discountPercentage = percent
        requestDiscount()
    }

    private fun updateActionState() {
        // A null selectedPrice does not equal 0, so a selected tier with no price yet still
        // enables submit.
        if (selectedPrice?.amount == 0 || selectedTier == null) {
            view?.disableSubmit()
        } else {
            view?.enableSubmit()
        }
    }

    private fun requestDiscount() {
        // Without a selected tier no request is made and the shown price stays as it was.
        selectedTier?.let { tier ->
            val input = DiscountedPriceUseCase.DiscountInput(discountPercentage, tier)
            // discountPercentage is read again when the result arrives, so the price shown with it
            // may come from an earlier percentage.
            calculateDiscountUseCase.execute(viewModelScope, input) { r ->
                r.fold(onValue = { price ->
                    selectedPrice = price
                    view?.showDiscountAndPrice(discountPercentage, price)
                }, onError = { exception ->
                    view?.showError(exception)
                })
            }
        }
    }

    fun createPlan() {
        // An existing plan with an untouched tier is not recreated
        if ((tierChanged || selectedTier != null) || premiumPlanBundle.ralrivioPlan == null) {
            val price = selectedTier?.getFiatPriceForEdit()
            val input = CreatePremiumPlanUseCase.CreatePlanInput(
                    premiumPlanBundle.plan.id,
                    selectedPrice,
                    price,
                    selectedTier?.sku ?: "",
                    discountPercentage.toInt(),
                    selectedTier?.code ?: ""
            )
            createPremiumPlanUseCase.execute(viewModelScope, input) { r ->
                r.fold(onValue = { plan ->
                    activatePlan(premiumPlanBundle.copy(ralrivioPlan = plan))
                }, onError = { exception ->
                    view?.showError(exception)
                })
            }
        }
    }

    fun submitPlan() {
        // Same creation path as createPlan; only this method has a fallback for the remaining
        // case.
        if ((tierChanged || selectedTier != null) || premiumPlanBundle.ralrivioPlan == null) {
            val price = selectedTier?.getFiatPriceForEdit()
            val input = CreatePremiumPlanUseCase.CreatePlanInput(
                    premiumPlanBundle.plan.id,
                    selectedPrice,
                    price,
                    selectedTier?.sku ?: "",
                    discountPercentage.toInt(),
                    selectedTier?.code ?: ""
            )
            createPremiumPlanUseCase.execute(viewModelScope, input) { r ->
                r.fold(onValue = { plan ->
                    activatePlan(premiumPlanBundle.copy(ralrivioPlan = plan))
                }, onError = { exception ->
                    view?.showError(exception)
                })
            }
        } else if (premiumPlanBundle.ralrivioPlan?.id != null) {
            // Nothing changed: only activate the existing plan
            activatePlan(premiumPlanBundle)
        }
    }

    private fun activatePlan(bundle: PremiumPlanBundle) {
        // An empty id is passed when the bundle has no plan; on success the view receives a copy
        // marked active, while premiumPlanBundle is left unchanged.
        activatePremiumPlanUseCase.execute(viewModelScope, bundle.ralrivioPlan?.id ?: "") { r ->
            r.fold(onValue = {
                view?.showPlanActivated(
                        bundle.copy(
                                ralrivioPlan = bundle.ralrivioPlan?.copy(active = true)
                        )
                )
            }, onError = { exception ->
                view?.showError(exception)
            })
        }
    }
}
