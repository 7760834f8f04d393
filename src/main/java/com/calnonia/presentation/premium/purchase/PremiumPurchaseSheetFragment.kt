/*
 * Shows a bottom sheet that sells premium time in 7-, 30- and 90-day periods. The fragment serves
 * both as the presenter's view and as the billing listener. readArguments initializes the
 * presenter and then connects BillingManager. Billing callbacks such as onSkuDetailsLoaded,
 * submitPurchases and onBillingError go to the presenter, which drives the view methods that set
 * prices, expiry labels and button states. Requests like queryProductDetails, launchBillingFlow
 * and consumePurchases are passed back to BillingManager. Each period has its own button, expiry
 * label, tag frame and tag in the shared binding, and each has the same set of handlers.
 */
package com.calnonia.presentation.premium.purchase

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.os.bundleOf

import app.billing.BillingManager

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnonia.R
import com.calnonia.model.coin.ProductPurchase
import com.calnonia.model.premium.PremiumUserPlan
import com.calnonia.model.premium.getFinalExpirationDaysForPurchase
import com.calnonia.presentation.base.PresenterBottomSheetDialogFragment

import app.ui.binding.FragmentPremiumPurchaseSheetBinding

import app.audio3.formatDate

import extensions.hide
import extensions.onClick
import extensions.show

import pk.MessageHelper
import pk.MessageType

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import styling.applyStyle

/**
 * Bottom sheet for buying a premium plan for one ralrivio in 7, 30 or 90 day periods. The presenter
 * decides which button states to show, and this fragment forwards Play Billing callbacks from
 * BillingManager to it.
 */
class PremiumPurchaseSheetFragment  :
    PresenterBottomSheetDialogFragment<FragmentPremiumPurchaseSheetBinding>(),
    PremiumPurchasePresenter.PremiumPurchaseView,
    PremiumPurchaseSheetBillingListener {

    /**
     * The presenter is a Koin ViewModel tied to this fragment, so it outlives configuration
     * changes while the view and binding are recreated.
     */
    private val presenter: PremiumPurchasePresenter by viewModel()
    /**
     * BillingManager is injected lazily and only used once readArguments has found a ralrivio id
     * and called connect.
     */
    private val billingManager: BillingManager by inject()
    private val messengerInstance: MessageHelper by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds only if the base class creates a BottomSheetDialog; otherwise it throws a
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the Material container that holds the sheet content. The safe
            // cast leaves it null when that view is missing, and the expand step is then skipped.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }


    /**
     * The title is fixed; only the description takes the ralrivio name, which is null when
     * newInstance received no name.
     */
    override fun setRalrivioName(ralrivioName: String?) {
        binding.title.text = getString(R.string.ralrivio_premium_purchase_title)
        binding.description.text = getString(R.string.ralrivio_premium_purchase_description, ralrivioName)
    }

    /**
     * attachToParent is false because the inflated root is returned to the fragment framework,
     * which adds it to the container itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )= FragmentPremiumPurchaseSheetBinding.inflate(inflater, container,false)

    /**
     * A null price becomes an empty string, so the label still formats, with no amount. The period
     * goes into the same button string as the literal "7"; the 30- and 90-day setters differ only
     * in that value.
     */
    override fun setSevenDaysPrice(price: String?) {
        binding.premiumSeven.setTextStyle(Typeface.BOLD)
        binding.premiumSeven.text =
            getString(R.string.ralrivio_premium_purchase_purchase_button, "7", price.orEmpty())
    }

    override fun setThirtyDaysPrice(price: String?) {
        binding.premiumThirty.setTextStyle(Typeface.BOLD)
        binding.premiumThirty.text = getString(R.string.ralrivio_premium_purchase_purchase_button, "30", price.orEmpty())
    }

    override fun setNinetyDaysPrice(price: String?) {
        binding.premiumNinety.setTextStyle(Typeface.BOLD)
        binding.premiumNinety.text = getString(R.string.ralrivio_premium_purchase_purchase_button, "90", price.orEmpty())
    }

    /**
     * Hides both the seven-day button and its expiry label; hideSevenDaysPlan does the reverse and
     * shows them.
     */
    override fun showSevenDaysPlan() {
        binding.premiumSeven.hide()
        binding.premiumSevenUntil.hide()
    }

    /**
     * The expiry date shown is the plan's final expiration after adding 7 days, from the extension
     * on the possibly null plan, formatted by formatDate and placed in the "time" string.
     */
    override fun showSevenDaysUserPlan(plan: PremiumUserPlan?) {
        binding.premiumSevenUntil.text =
            getString(R.string.ralrivio_premium_purchase_time,
                formatDate(plan.getFinalExpirationDaysForPurchase(7).time.time)
            )
    }

    override fun showThirtyDaysPlan() {
        binding.premiumThirty.hide()
        binding.premiumThirtyUntil.hide()
    }

    override fun showThirtyDaysUserPlan(plan: PremiumUserPlan?) {
        binding.premiumThirtyUntil.text =
            getString(R.string.ralrivio_premium_purchase_time,
                formatDate(plan.getFinalExpirationDaysForPurchase(30).time.time)
            )
    }

    override fun showNinetyDaysPlan() {
        binding.premiumNinety.hide()
        binding.premiumNinetyUntil.hide()
    }

    override fun showNinetyDaysUserPlan(plan: PremiumUserPlan?) {
        binding.premiumNinetyUntil.text =
            getString(R.string.ralrivio_premium_purchase_time,
                formatDate(plan.getFinalExpirationDaysForPurchase(90).time.time)
            )
    }

    /**
     * Errors go to handleError from the base class, so their display is the same as in other
     * presenter sheets.
     */
    override fun showError(exception: Exception) {
        handleError(exception)
    }

    /**
     * The presenter ends the flow through this call, which just closes the sheet.
     */
    override fun showTipsLoaded() {
        dismiss()
    }

    /**
     * No seven-day plan to offer: its button and expiry label are hidden, which is what
     * showSevenDaysPlan does here.
     */
    override fun showPurchaseOptionsEmpty() = showSevenDaysPlan()

    /**
     * The message attaches to the fragment's current view, which is null once the view has been
     * destroyed.
     */
    override fun showUnableToPurchase() {
        messengerInstance.showMessage(
            view, R.string.ralrivio_premium_purchase_disabled,
            MessageType.ERROR
        )
    }

    /**
     * The button stays visible but cannot be clicked, and its subtitle explains that the period is
     * not available.
     */
    override fun showSevenDaysWebPurchase() {
        binding.premiumSeven.isEnabled = false
        binding.premiumSeven.setSubtitleText(getString(R.string.ralrivio_premium_purchase_not_available))
    }

    override fun showThirtyDaysWebPurchase() {
        binding.premiumThirty.isEnabled = false
        binding.premiumThirty.setSubtitleText(getString(R.string.ralrivio_premium_purchase_not_available))
    }

    override fun showNinetyDaysWebPurchase() {
        binding.premiumNinety.isEnabled = false
        binding.premiumNinety.setSubtitleText(getString(R.string.ralrivio_premium_purchase_not_available))
    }

    override fun showSevenDaysBuyButton() {
        binding.premiumSeven.isEnabled = true
    }

    override fun showThirtyDaysBuyButton() {
        binding.premiumThirty.isEnabled = true
    }

    override fun showNinetyDaysBuyButton() {
        binding.premiumNinety.isEnabled = true
    }

    /**
     * The content container is hidden while fakeContainerSize and the progress indicator are shown
     * in its place; hideLoading swaps them back.
     */
    override fun showLoading() {
        binding.container.hide()
        binding.fakeContainerSize.show()
        binding.loadingProgress.show()
    }

    override fun hideLoading() {
        if (bindingOrNull != null) { //to be sure, views are available
            binding.loadingProgress.hide()
            binding.fakeContainerSize.hide()
            binding.container.show()
        }
    }

    override fun hideSevenDaysPlan() {
        binding.premiumSeven.show()
        binding.premiumSevenUntil.show()
    }


    /**
     * Turns the seven-day button back into an enabled grey button. The new
     * RelativeLayout.LayoutParams replace the old ones entirely, so any layout rules set in XML
     * are dropped, and the parent must be a RelativeLayout.
     */
    override fun hideSevenDaysPurchase() {
        binding.premiumSeven.isEnabled = true
        binding.premiumSeven.applyStyle(R.style.AppTheme_Button_Big_Grey)
        binding.premiumSeven.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.spacing_56).toInt()
        ).apply {
            setMargins(0, resources.getDimension(2131165817).toInt(), 0, 0)
        }
        // Text size and bold are set after applyStyle, so these values are the ones that remain on
        // the button.
        binding.premiumSeven.textSize = 16f
        binding.premiumSeven.setTextStyle(Typeface.BOLD)
    }

    override fun hideThirtyDaysPlan() {
        binding.premiumThirty.show()
        binding.premiumThirtyUntil.show()
    }

    override fun hideThirtyDaysPurchase() {
        binding.premiumThirty.isEnabled = true
        binding.premiumThirty.applyStyle(R.style.AppTheme_Button_Big_Grey)
        binding.premiumThirty.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.spacing_56).toInt()
        ).apply {
            setMargins(0, resources.getDimension(2131165817).toInt(), 0, 0)
        }
        binding.premiumThirty.textSize = 16f
        binding.premiumThirty.setTextStyle(Typeface.BOLD)
    }

    override fun hideNinetyDaysPlan() {
        binding.premiumNinety.show()
        binding.premiumNinetyUntil.show()
    }

    override fun hideNinetyDaysPurchase() {
        binding.premiumNinety.isEnabled = true
        binding.premiumNinety.applyStyle(R.style.AppTheme_Button_Big_Grey)
        binding.premiumNinety.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.spacing_56).toInt()
        ).apply {
            setMargins(0, resources.getDimension(2131165817).toInt(), 0, 0)
        }
        binding.premiumNinety.textSize = 16f
        binding.premiumNinety.setTextStyle(Typeface.BOLD)
    }

    /**
     * Like hideSevenDaysPurchase, but with the gold-border style, a spacing_12 top margin read
     * through the button's own resources, and a gold title colour.
     */
    override fun showSevenDaysPromotionBuyButton() {
        binding.premiumSeven.isEnabled = true
        binding.premiumSeven.applyStyle(R.style.AppTheme_Button_Big_GoldBorder)
        binding.premiumSeven.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            binding.premiumSeven.resources.getDimension(R.dimen.spacing_56).toInt()
        ).apply {
            setMargins(0, binding.premiumSeven.resources.getDimension(R.dimen.spacing_12).toInt(), 0, 0)
        }
        binding.premiumSeven.textSize = 16f
        binding.premiumSeven.titleTextColor = R.color.gold
        binding.premiumSeven.setTextStyle(Typeface.BOLD)
    }

    override fun showThirtyDaysPromotionBuyButton() {
        binding.premiumThirty.isEnabled = true
        binding.premiumThirty.applyStyle(R.style.AppTheme_Button_Big_GoldBorder)
        binding.premiumThirty.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            binding.premiumThirty.resources.getDimension(R.dimen.spacing_56).toInt()
        ).apply {
            setMargins(0, binding.premiumThirty.resources.getDimension(R.dimen.spacing_12).toInt(), 0, 0)
        }
        binding.premiumThirty.textSize = 16f
        binding.premiumThirty.titleTextColor = R.color.gold
        binding.premiumThirty.setTextStyle(Typeface.BOLD)
    }

    override fun showNinetyDaysPromotionBuyButton() {
        binding.premiumNinety.isEnabled = true
        binding.premiumNinety.applyStyle(R.style.AppTheme_Button_Big_GoldBorder)
        binding.premiumNinety.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            binding.premiumNinety.resources.getDimension(R.dimen.spacing_56).toInt()
        ).apply {
            setMargins(0, binding.premiumNinety.resources.getDimension(R.dimen.spacing_12).toInt(), 0, 0)
        }
        binding.premiumNinety.textSize = 16f
        binding.premiumNinety.titleTextColor = R.color.gold
        binding.premiumNinety.setTextStyle(Typeface.BOLD)
    }

    override fun showPurchasesRetrieveError() {
        messengerInstance.showMessage(
            view, R.string.coins_store_purchase_error_retrieving_purchases,
            MessageType.ERROR
        )
    }


    /**
     * disableNinetyDayButton, disableSevenDayButton and disableThirtyDayButton are not part of
     * either interface; showPurchaseProgress calls all three to lock every button while a purchase
     * runs.
     */
    fun disableNinetyDayButton() {
        binding.premiumNinety.isEnabled = false
    }

    fun disableSevenDayButton() {
        binding.premiumSeven.isEnabled = false
    }

    fun disableThirtyDayButton() {
        binding.premiumThirty.isEnabled = false
    }

    /**
     * The presenter hears of the cancel before the message is shown. hideLoading follows last and
     * checks the binding itself, since this callback can arrive after the view is gone.
     */
    override fun onPurchaseCancelled() {
        presenter.onPurchaseUserCancelled()
        messengerInstance.showMessage(
            view, R.string.coins_store_purchase_cancelled_by_user,
            MessageType.ERROR
        )
        hideLoading()
    }

    override fun showPurchaseProgress() {
        disableSevenDayButton()
        disableThirtyDayButton()
        disableNinetyDayButton()
    }

    override fun onPurchaseFailed(
        responseCode: Int,
        message: String?
    ) {
        presenter.onPurchaseConsumed()
    }

    /**
     * Both lists go to the presenter together: the app's own purchase models and the raw Play
     * Billing purchases behind them.
     */
    override fun submitPurchases(
        purchases: List<ProductPurchase>,
        purchasesList: List<Purchase>
    ) {
        presenter.onPurchase(purchases, purchasesList)
    }

    /**
     * Product details from Play Billing are passed on unchanged; the presenter fills in prices and
     * button states from them.
     */
    override fun onSkuDetailsLoaded(skuDetailsList: List<ProductDetails>) {
        presenter.onSkuDetailsLoaded(skuDetailsList)
    }

    /**
     * Consumption is started by the presenter through the view interface and carried out by
     * BillingManager.
     */
    override fun consumePurchases(purchasesList: List<Purchase>) {
        billingManager.consume(purchasesList)
    }

    override fun onInitComplete() {}

    /**
     * A general billing error shows the same failure text as showPurchaseFailure and then moves
     * the presenter to its error handling.
     */
    override fun onBillingError() {
        messengerInstance.showMessage(
            view, getString(R.string.fragment_coin_packs_purchase_failed),
            MessageType.ERROR
        )
        presenter.onPurchaseError()
    }

    /**
     * A retry runs the presenter's client-ready step again, as if billing had just connected.
     */
    override fun onPurchaseRetry() {
        presenter.onClientReady()
    }

    /**
     * Each promotion badge swaps its tag frame to the red rounded background and reveals the tag
     * inside it.
     */
    override fun showNinetyDaysPromotionBadge() {
        binding.ninetyTagFrame.setBackgroundResource(R.drawable.bg_red_5_border_red_rounded)
        binding.tagNinety.show()
    }

    override fun showSevenDaysPromotionBadge() {
        binding.sevenTagFrame.setBackgroundResource(R.drawable.bg_red_5_border_red_rounded)
        binding.tagSeven.show()
    }

    override fun showThirtyDaysPromotionBadge() {
        binding.thirtyTagFrame.setBackgroundResource(R.drawable.bg_red_5_border_red_rounded)
        binding.tagThirty.show()
    }

    /**
     * All three buy buttons are hidden and the noPurchases view is shown instead; the expiry
     * labels are left as they are.
     */
    override fun showPromotionsAvailable() {
        binding.premiumSeven.hide()
        binding.premiumThirty.hide()
        binding.premiumNinety.hide()
        binding.noPurchases.show()
    }

    /**
     * The user sees a generic failure message, while the raw error code and debug message go only
     * to the presenter.
     */
    override fun showPurchaseFailure(
        error: Int?,
        debugMessage: String?
    ) {
        messengerInstance.showMessage(
            view, getString(R.string.fragment_coin_packs_purchase_failed),
            MessageType.ERROR
        )
        presenter.onPurchaseConsumedError(error, debugMessage)
    }

    /**
     * viewLifecycleOwner ties the presenter to the view's lifecycle. Fragment throws if it is read
     * before the view exists, so this must run after the view is created.
     */
    override fun attachPresenter() {
        // attaching presenter
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    /**
     * SKU ids come from the presenter; the results return through onSkuDetailsLoaded.
     */
    override fun queryProductDetails(skuList: List<String>) {
        billingManager.queryProductDetails(skuList)
    }

    /**
     * requireActivity throws if the fragment is detached, because Play Billing needs an Activity
     * to show its purchase screen.
     */
    override fun launchBillingFlow(skuDetails: ProductDetails) {
        billingManager.launchBillingFlow(requireActivity(), skuDetails)
    }

    /**
     * Each button only tells the presenter which period was chosen; the presenter decides whether
     * a billing flow is launched.
     */
    override fun setClickListeners() {
        binding.premiumSeven.onClick() {
            presenter.purchaseSevenDays()
        }
        binding.premiumThirty.onClick {
            presenter.purchaseThirtyDays()
        }
        binding.premiumNinety.onClick {
            presenter.purchaseNinetyDays()
        }
    }

    /**
     * Values are read from the fragment's own arguments, not from the parameter. When arguments is
     * null, both flags fall back to false and the id is null, so the sheet dismisses itself.
     */
    override fun readArguments(arguments: Bundle?) {
        val argRalrivioId = this.arguments?.getString(ARG_RALRIVIO_ID)
        val argRalrivioName = this.arguments?.getString(ARG_RALRIVIO_NAME)
        val argFromDeeplink = this.arguments?.getBoolean(ARG_FROM_DEEPLINK, false) ?: false
        val argFromChatRoom = this.arguments?.getBoolean(ARG_FROM_CHAT_ROOM, false) ?: false
        // Without a ralrivio id the sheet closes at once. Neither the presenter nor billing is
        // started, so no billing callbacks will arrive.
        if (argRalrivioId.isNullOrEmpty()) {
            dismiss()
        } else {
            // The presenter is initialized before billing connects, so it already holds the
            // ralrivio data when callbacks such as onSkuDetailsLoaded reach it.
            presenter.initialize(argRalrivioId, argRalrivioName, argFromDeeplink, argFromChatRoom)
            billingManager.connect(this, requireContext())
        }
    }

    /**
     * The key strings are shared by newInstance and readArguments, so both must change together.
     */
    companion object Factory {
        const val ARG_RALRIVIO_ID = "arg.ralrivio.id"
        const val ARG_RALRIVIO_NAME = "arg.ralrivio.name"
        const val ARG_FROM_DEEPLINK = "arg.from_deeplink"
        const val ARG_FROM_CHAT_ROOM = "arg.from.chat_room"

        /**
         * ralrivioId is not nullable here, but an empty id still makes readArguments dismiss the
         * sheet.
         */
        fun newInstance(
            ralrivioId: String,
            name: String?,
            fromDeeplink: Boolean,
            fromChatRoom: Boolean,
        ): PremiumPurchaseSheetFragment =
            PremiumPurchaseSheetFragment()
                .apply {
                    // `name` may be null and is then stored as null. setRalrivioName receives null
                    // in that case.
                    arguments =
                        bundleOf(
                            ARG_RALRIVIO_ID to ralrivioId,
                            ARG_RALRIVIO_NAME to name,
                            ARG_FROM_DEEPLINK to fromDeeplink,
                            ARG_FROM_CHAT_ROOM to fromChatRoom,
                        )
                }
    }
}
