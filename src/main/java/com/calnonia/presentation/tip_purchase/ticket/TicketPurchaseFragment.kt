/*
 * Shows a tip's price, coupon and discount state and runs an in-app purchase for that tip. The
 * presenter is attached with this fragment as its view in initViews and then initialized with the
 * tip id and origin read from the host activity's intent. From then on it drives the screen by
 * calling the show and hide methods, which switch the coupon cards, the price lines and the CTA
 * label. The billing manager is initialized with this fragment as its listener, so connection,
 * product detail, purchase and consume results come back here and are passed to the presenter,
 * with snackbars for cancellations and store errors. A finished purchase ends in showTipDetails,
 * which returns the tip id to the calling activity and finishes it.
 */
package com.calnonia.presentation.tip_purchase.ticket

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.GoogleApiAvailability
import com.calnonia.R
import com.calnonia.model.coin.ProductPurchase
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.tip_purchase.pending.showPendingDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CardDetailBinding
import app.extensions.disable
import app.extensions.enable
import app.extensions.formatCurrency
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setDoubleBorderBackground
import app.extensions.PurchaseMapper.toProductPurchases
import app.extensions.toProductPurchases
import feature.flag.FeatureFlagSystem
import javax.inject.Inject
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import app.audio3.SpannableUtils
import app.tip.status.getResourceColor

@AndroidEntryPoint(BaseFragment::class)
class TicketPurchaseFragment : Hilt_TicketPurchaseFragment<CardDetailBinding>(), TicketPurchasePresenter.TicketPurchaseView, BillingManager.CoinsStoreListener {

    private val viewModel by viewModels<TicketPurchasePresenter>()

    @Inject
    lateinit var analyticsTracker: FeatureFlagSystem

    @Inject
    lateinit var snackbarCenter: SnackbarView

    @Inject
    lateinit var coinsStoreClient: BillingManager

    @Inject
    override lateinit var navigator: AppNavigator

    override fun initViews() {
        // The presenter is tied to viewLifecycleOwner's lifecycle, not the fragment's, so its
        // callbacks follow the view being created and destroyed.
        viewModel.attachView(
            view = this,
            viewLifecycle = viewLifecycleOwner.lifecycle
        )
    }

    override fun bindObservers() {
        // A missing activity, missing extras or missing key all give an empty string through
        // orEmpty, so init always receives non-null values.
        val tipId = activity?.intent?.extras?.getString("arg.tip_id").orEmpty()
        val from = activity?.intent?.extras?.getString("arg.from").orEmpty()

        viewModel.init(tipId, from)

        // Registers this fragment as the store listener, so connection results later arrive
        // through onConnected or onConnectionError.
        coinsStoreClient.initialize(this, requireContext())

        val termsLabel = getString(R.string.purchase_terms_footer)
        val termsClickableText = getString(R.string.purchase_terms_link)

        // Bolds and underlines the link phrase inside the footer sentence, and tapping that phrase
        // opens the terms page in a warmed-up custom tab.
        binding.footerText.text = SpannableUtils.boldSubstring(
            fullString = termsLabel,
            textToBold = termsClickableText,
            onClick = {
                navigator.openCustomTabWithWarmup(requireContext(), "https://www.sports-picks.example/terms/tip_purchase")
            },
            underline = true
        )
        // Without LinkMovementMethod the clickable span inside the TextView would not receive
        // taps.
        binding.footerText.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun clearViewRefs() {
        // Paired with initialize in bindObservers, so each view creation connects the client and
        // each teardown disconnects it.
        coinsStoreClient.disconnect()
    }

    override fun loadData() {
    }

    override fun setupAdapters() {
        binding.footerText.setDebouncedClickListener {
            navigator.openCustomTabWithWarmup(requireContext(), "https://www.sports-picks.example/terms/tip_purchase")
        }

        binding.frameContainer.setDebouncedClickListener {
            // Finishes the host activity without setting a result, unlike showTipDetails.
            requireActivity().finish()
        }

        binding.cta.setDebouncedClickListener {
            // One CTA is used for every state; its label is set by showDiscountLoading,
            // showCouponsLoaded or showPurchaseButton, and the presenter decides what the tap
            // means.
            viewModel.onCta()
        }

        binding.submitButton.setDebouncedClickListener {
            viewModel.onWebPurchaseClicked()
        }
    }


    override fun showTipDetails(tipId: String) {
        // The result intent carries the tip id under the same key that bindObservers reads and
        // uses RESULT_OK, so the caller can open that tip once the activity finishes.
        Intent().apply {
            putExtra("arg.tip_id", tipId)
            requireActivity().setResult(Activity.RESULT_OK, this)
        }
        requireActivity().finish()
    }

    override fun showPriceWithDiscount(price: String, currencyModel: CurrencyModel, coupons: Int) {

        //discounted price
        binding.rankText.text = currencyModel.formatCurrency()
        // The main line shows the discounted amount formatted from currencyModel, not the price
        // argument; price goes to the struck-through line below it.
        binding.rankText.setTextColor(getResourceColor(R.color.titleTextColor, requireContext()))

        //base price
        binding.dateText.makeVisible()
        binding.dateText.text = price
        // OR-ing the flag adds strike-through and keeps any paint flags already set.
        binding.dateText.paintFlags = binding.dateText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.discountBadge.makeVisible()
        binding.discountBadgeText.makeVisible()

        binding.submitButton.makeVisible()
        // The coupon count is inserted as text, so coupons = 3 fills the string's placeholder with
        // "3".
        binding.submitButton.text = getString(R.string.use_ralrivio_coupon, coupons.toString())
    }
    /**
     * Only the main price line changes here; the struck-through line, badges and submit button set
     * by showPriceWithDiscount keep their state.
     */
    override fun showPriceText(formatted: String) {
        binding.rankText.text = formatted
        binding.rankText.setTextColor(getResourceColor(R.color.secondaryTextColor, requireContext()))
    }

    override fun showRalrivioName(name: String) {
        binding.couponFree.makeGone()
        binding.couponPurchase.makeVisible()

        val text = getString(R.string.purchase_ralrivio_coupons_heading, name)
        val highlight = getString(R.string.purchase_ralrivio_coupons_detail)

        val color = getResourceColor(R.color.secondaryTextColor, requireContext())

        // The spans are layered: the detail phrase is colored first, then every occurrence of the
        // name inside the result, both in the secondary color.
        val spannableText = SpannableUtils.colorSpanSubstring(text, highlight, color)
        binding.detailText.text = SpannableUtils.colorSpanIn(spannableText, name, color)
    }

    /**
     * Builds the same heading as showRalrivioName but keeps couponFree visible, fills the name
     * line and writes purchaseMode as digits, so 2 shows "2".
     */
    override fun showRalrivioCoupons(purchaseMode: Int, name: String) {
        binding.couponFree.makeVisible()

        val text = getString(R.string.purchase_ralrivio_coupons_heading, name)
        val highlight = getString(R.string.purchase_ralrivio_coupons_detail)
        val color = getResourceColor(R.color.secondaryTextColor, requireContext())

        val spannableText = SpannableUtils.colorSpanSubstring(text, highlight, color)
        binding.detailText.text = SpannableUtils.colorSpanIn(spannableText, name, color)
        binding.nameText.text = getString(R.string.purchase_ralrivio_coupons_name, name)
        binding.headingText.text = purchaseMode.toString()
    }

    /**
     * Same layering as the named-coupon variant, but the second colored span is the fixed
     * remaining phrase rather than a name.
     */
    override fun showUniversalCouponCount(purchaseMode: Int) {
        val text = getString(R.string.purchase_universal_coupons_heading)
        val highlight = getString(R.string.purchase_universal_coupons_detail)
        val remaining = getString(R.string.purchase_universal_coupons_remaining)

        val color = getResourceColor(R.color.secondaryTextColor, requireContext())

        val spannableText = SpannableUtils.colorSpanSubstring(text, highlight, color)
        binding.detailText.text = SpannableUtils.colorSpanIn(spannableText, remaining, color)
        binding.nameText.text = getString(R.string.purchase_universal_coupons_name)
        binding.headingText.text = purchaseMode.toString()
    }

    /**
     * Mirrors showPurchaseOptions: this one shows couponPurchase and hides couponFree, that one
     * does the reverse, and both apply the same 4f gradient border.
     */
    override fun showReady() {
        binding.couponFree.makeGone()
        binding.couponPurchase.makeVisible()
        binding.couponPurchase.setDoubleBorderBackground(
            borderWidth = 4f,
            colorGradientStartHex = "#21e3e3",
            colorGradientEndHex = "#0097ff",
            colorInnerStartHex = "#FFFFFF"
        )
    }

    /**
     * Hides only couponFree and leaves couponPurchase as it was.
     */
    override fun showPurchaseMode() {
        binding.couponFree.makeGone()
    }

    override fun showPurchaseOptions() {
        binding.couponPurchase.makeGone()
        binding.couponFree.makeVisible()
        binding.couponFree.setDoubleBorderBackground(
            borderWidth = 4f,
            colorGradientStartHex = "#21e3e3",
            colorGradientEndHex = "#0097ff",
            colorInnerStartHex = "#FFFFFF"
        )
    }

    override fun showDiscountLoading() {
        binding.cta.makeVisible()
        binding.cta.text = getString(R.string.purchase_discount_loading)
    }

    override fun showSkuDetails(sku: String) {
        // Results come back through onSingleSkuDetailsSuccess or onSingleSkuDetailsError, not as a
        // return value.
        coinsStoreClient.queryProductDetail(sku)
    }

    override fun saveStoredPurchase(details: ProductDetails, profileId: String, accountId: String) {
        // Starts the store's purchase UI for these details; the outcome arrives through
        // onPurchasesUpdated.
        coinsStoreClient.launchSubscriptionFlow(requireActivity(), details, profileId, accountId)
    }

    override fun showCouponsLoaded() {
        binding.cta.makeVisible()
        binding.cta.text = getString(R.string.general_purchase_cta)
    }

    override fun showPurchaseButton() {
        binding.cta.makeVisible()
        binding.cta.text = getString(R.string.purchase_cta_coins)
    }

    override fun showLoading() {
        // Loading disables only the CTA; the submit button and the other click targets stay
        // active.
        binding.cta.disable()
    }

    override fun hideLoading() {
        binding.cta.enable()
    }

    override fun showSalesStopped() {
        snackbarCenter.showText(
            view = view,
            text = getString(R.string.purchase_sales_disabled),
            type = SnackbarType.ERROR
        )
    }

    override fun showError(exception: Exception) {
        manageGenericError(throwable = exception)
    }

    override fun showPendingPurchaseStarted() {
        navigator.showPendingDialog(this)
    }

    override fun onConnectionError(error: Int, debugMessage: String) {
        // If the fragment is detached the callback is dropped; otherwise the Play services
        // availability status goes to the presenter together with the billing code.
        val context = activity ?: return
        val availability = GoogleApiAvailability.getInstance()
        val status = availability.isGooglePlayServicesAvailable(context)
        viewModel.onClientNotReady(error, debugMessage, status)
    }

    override fun onConnected(error: Int, debugMessage: String) {
        // Same availability check as onConnectionError, reported to the presenter as ready.
        val context = activity ?: return
        val availability = GoogleApiAvailability.getInstance()
        val status = availability.isGooglePlayServicesAvailable(context)
        viewModel.onClientReady(error, debugMessage, status)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Both conditions are needed: OK with a null list does not match here and falls through to
        // the last branch, which shows the store error and reports OK to onPurchaseError.
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            viewModel.onPurchase(purchases.toProductPurchases())
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            viewModel.onPurchaseUserCancelled()

            snackbarCenter.show(
                view = view,
                textResId = R.string.general_purchase_cancelled,
                type = SnackbarType.ERROR
            )
        } else if (billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            // For an already-owned item the purchases are reported first and then consumed; the
            // consume result arrives through onConsumeSuccess or onConsumeError.
            reportBillingResult(billingResult, purchases)
            purchases?.let {
                coinsStoreClient.consumePurchases(it)
            }
        } else {
            snackbarCenter.showText(
                view = view,
                text = getString(R.string.general_purchase_error_from_store),
                type = SnackbarType.ERROR,
            )
            val errorCode = billingResult.responseCode
            val errorMessage = billingResult.debugMessage
            viewModel.onPurchaseError(responseCode = errorCode, debugMessage = errorMessage)
        }
    }

    override fun onConsumeError(error: Int?, message: String, productId: String?) {
        snackbarCenter.showText(
            view = view,
            text = getString(R.string.general_purchase_error_from_store),
            type = SnackbarType.ERROR,
        )
        // The error code and product id may be null and are passed on unchanged.
        viewModel.onPurchaseConsumedError(error, productId, message)
    }

    fun reportBillingResult(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val errorCode = billingResult.responseCode
        val errorMessage = billingResult.debugMessage
        // A null purchase list becomes an empty list, so the presenter always receives a list.
        val productPurchases = purchases?.toProductPurchases()
        viewModel.onItemAlreadyOwned(
            responseCode = errorCode,
            debugMessage = errorMessage,
            purchases = productPurchases.orEmpty()
        )
    }

    override fun onSingleSkuDetailsSuccess(productDetailsList: List<ProductDetails>) {
        viewModel.onManageSkuDetails(productDetailsList)
    }

    /**
     * This overload receives purchases already mapped to ProductPurchase, unlike the store-result
     * overload above.
     */
    override fun onPurchasesUpdated(purchases: List<ProductPurchase>) {
        viewModel.onManagePurchases(purchases)
    }

    // Reconnects the store client before consuming the given purchases
    override fun consumePurchaseList(purchasesList: List<Purchase>) {
        // The success lambda ignores both of its arguments, and the failure lambda forwards only
        // the error code.
        coinsStoreClient.connect(
            { _, _ ->
                coinsStoreClient.consumePurchases(purchasesList)
            },
            { errorCode, _ ->
                viewModel.onPurchaseConsumedErrorReconnecting(responseCode = errorCode)
            },
        )
    }

    override fun onConsumeSuccess(error: Int, message: String) {
        // The message argument is passed to the presenter as the purchase token.
        viewModel.onPurchaseConsumed(responseCode = error, purchaseToken = message)
    }

    override fun onSingleSkuDetailsError(error: Int?, message: String?) {
        viewModel.onErrorCheckingPacksDetailsTipPurchase(responseCode = error, debugMessage = message)
    }

    override fun showErrorMessage(url: String) {
        navigator.openCustomTab(requireActivity(), url)
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, so presenter resources are released whenever the fragment
        // leaves the foreground, while the billing client is disconnected only in clearViewRefs.
        viewModel.releaseResources()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): CardDetailBinding {
        // Passing false leaves it to the fragment manager to attach the inflated view to its
        // parent.
        return CardDetailBinding.inflate(inflater, parent, false)
    }
}
