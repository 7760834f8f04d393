/*
 * A dialog sheet for editing a premium plan's discount and tier, acting as the passive view of
 * PremiumEditPresenter. newInstance stores the plan and a request code in the arguments, and
 * onRestoreState reads the plan back and hands it to the presenter, or dismisses the sheet if no
 * plan is there. Slider drags, spinner picks and button taps go to the presenter, which calls the
 * view methods back to show tiers, price, button states and the result. On activation the plan is
 * returned through setFragmentResult under the request code, then the sheet closes.
 */
package com.calnonia.presentation.premium.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.calnonia.R
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.premium.PremiumPlanBundle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SliderSettingsBinding
import app.extensions.formatCurrency
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener

@AndroidEntryPoint
class PremiumEditSheetFragment : Hilt_PremiumEditSheetFragment<SliderSettingsBinding>(),
    PremiumEditPresenter.PremiumEditView,
    AdapterView.OnItemSelectedListener {

    private val viewModel: PremiumEditPresenter by viewModels()

    /**
     * The slider settings binding of this sheet; the same object as [binding].
     */
    private val mainBinding: SliderSettingsBinding
        get() = binding

    override fun setTitle(stringRes: Int) {
        mainBinding.hintText.setText(stringRes)
    }

    override fun initViews() {
        // Gives the presenter the view lifecycle, not the fragment's, so the attachment follows
        // this sheet's view.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindData() {
        mainBinding.activate.setDebouncedClickListener {
            viewModel.submitPlan()
        }
        mainBinding.save.setDebouncedClickListener {
            viewModel.createPlan()
        }
        mainBinding.iconImage.setDebouncedClickListener {
            mainBinding.spinner.performClick()
        }
        mainBinding.spinner.onItemSelectedListener = this

        mainBinding.valueText.setDebouncedClickListener {
            dismiss()
        }

        // Only user drags are forwarded. Setting slider.value in showDiscountAndPrice also fires
        // this listener with fromUser false, so the check keeps that update from echoing back to
        // the presenter.
        mainBinding.slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                viewModel.setDiscountPercentage(value)
            }
        }
    }

    override fun showError(exception: Exception) {
        handleError(exception)
    }

    override fun showPlanActivated(premiumRalrivioPlan: PremiumPlanBundle) {
        // Uses an empty key when the argument is missing; newInstance always sets it.
        val requestCode = requireArguments().getString("arg.request.code", "")!!
        setFragmentResult(requestCode, bundleOf("arg.plan.bundle" to premiumRalrivioPlan))
        dismiss()
    }

    /**
     * Both buttons are switched together because showPlanActive and showPlanInactive keep only one
     * of them visible.
     */
    override fun enableSubmit() {
        mainBinding.activate.isEnabled = true
        mainBinding.save.isEnabled = true
    }

    override fun disableSubmit() {
        mainBinding.activate.isEnabled = false
        mainBinding.save.isEnabled = false
    }

    /**
     * An active plan shows save, which calls createPlan; an inactive plan shows activate, which
     * calls submitPlan.
     */
    override fun showPlanActive() {
        mainBinding.activate.makeGone()
        mainBinding.save.makeVisible()
    }

    override fun showPlanInactive() {
        mainBinding.save.makeGone()
        mainBinding.activate.makeVisible()
    }

    /**
     * Builds a new adapter on each call. The selection change can fire onItemSelected, which
     * reports the index back through onTierSelected.
     */
    override fun showTiers(tiers: List<String>, selectedIndex: Int) {
        val adapter = ArrayAdapter(requireContext(), R.layout.item_view_spinner, tiers)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mainBinding.spinner.adapter = adapter
        mainBinding.spinner.setSelection(selectedIndex)
    }

    override fun showDiscountAndPrice(discountPercentage: Float, currentWebPrice: CurrencyModel) {
        val formattedPrice = currentWebPrice.formatCurrency()
        // The discount is truncated, not rounded: 15.7 gives "15% (" plus the formatted price and
        // ")".
        mainBinding.minText.text = "${discountPercentage.toInt()}%${" "}(${formattedPrice})"
        mainBinding.slider.value = discountPercentage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CurrencySheetDialog)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        val planBundle = arguments?.getParcelable<PremiumPlanBundle>("arg.plan.bundle")
        planBundle?.let { bundle ->
            viewModel.bindPlan(bundle)
            mainBinding.labelText.text =
                requireContext().getString(R.string.premium_discount_tip, "")
            // The slider's bubble label also truncates, so 42.9 shows as "42%".
            mainBinding.slider.setLabelFormatter { value ->
                "${value.toInt()}%"
            }
        } ?: run { dismiss() }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        viewModel.onTierSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    companion object {
        /**
         * Packs the plan and the request code into the arguments, which are read back later by
         * onRestoreState and showPlanActivated.
         */
        fun newInstance(planBundle: PremiumPlanBundle, requestCode: String): PremiumEditSheetFragment {
            val fragment = PremiumEditSheetFragment()
            fragment.arguments =
                bundleOf("arg.request.code" to requestCode, "arg.plan.bundle" to planBundle)
            return fragment
        }
    }

    override fun releaseBinding() {

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SliderSettingsBinding {
        // Inflates the binding without attaching it to the container.
        return SliderSettingsBinding.inflate(inflater, container, false)
    }
}
