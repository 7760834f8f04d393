/*
 * Runs the premium plan purchase screen as the view of PremiumPurchasePresenter and as the
 * listener of BillingManager. It reads a ralrivio id, name and source from the hosting activity's
 * intent and hands them to the presenter, then draws the plan cards, prices, discount badges and
 * loading states the presenter asks for. Store requests from the presenter (product details,
 * purchase flow, consumption) go out through coinsStoreClient, and the store's answers come back
 * through the CoinsStoreListener callbacks, which pass them on to the presenter. The billing
 * client connects in onStart and disconnects in clearViewRefs. All discount steps end in
 * updatePaymentOptions, which decides between web and store payment.
 */
package com.calnonia.presentation.premium.purchase

import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.GoogleApiAvailability
import com.calnonia.R
import com.calnonia.model.coin.ProductPurchase
import com.calnonia.model.premium.PremiumUserPlan
import com.calnonia.model.premium.getFinalExpirationDaysForPurchase
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.tip_purchase.pending.showPendingDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DetailBinding
import app.extensions.disable
import app.extensions.enable
import app.extensions.makeGone
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import app.extensions.PurchaseMapper.toProductPurchases
import feature.flag.FeatureFlagSystem
import io.sentry.ITransaction
import io.sentry.Sentry
import javax.inject.Inject
import app.tip.status.getResourceColor
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import app.audio3.SpannableUtils
import app.audio3.formatDayMonth

/**
 * Plays two roles: the presenter calls its view methods, and the billing client calls its listener
 * methods. The Hilt injected fields below are used from setupAdapters onward and from onStart.
 */
@AndroidEntryPoint
class PremiumPurchaseFragment : Hilt_PremiumPurchaseFragment<DetailBinding>(),
    PremiumPurchasePresenter.PremiumPurchaseView,
    BillingManager.CoinsStoreListener {

    /**
     * Obtained through viewModels(), so the presenter is scoped to this fragment and outlives
     * configuration changes; attachView in initViews links it to the current view.
     */
    private val viewModel: PremiumPurchasePresenter by viewModels()

    @Inject
    lateinit var coinsStoreClient: BillingManager

    @Inject
    lateinit var snackbarCenter: SnackbarView

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var featureFlagSystem: FeatureFlagSystem

    /**
     * Set in bindObservers and finished in showLoadError; it stays null until bindObservers runs.
     */
    private var premiumTrace: ITransaction? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DetailBinding {
        return DetailBinding.inflate(inflater, container, false)
    }

    /**
     * Sets the shared payment area (choosePaymentTitle, discountCta, priceText, badgeText, the two
     * purchase buttons) from the coupon state and the web purchase feature flag. Every discount
     * and no-discount step calls it, so the last plan drawn decides what this area shows. Without
     * a coupon no branch matches and the views stay as they were. A coupon with a negative
     * percentage also matches no branch.
     */
    private fun updatePaymentOptions(hasCoupon: Boolean, percentageValue: Int) {
        val isWebPurchaseAvailable = featureFlagSystem.isWebPurchaseAvailable()
        when {
            // For example, hasCoupon = true, percentageValue = 20 and web purchase on give this
            // branch, and priceText is formatted with "20".
            hasCoupon && percentageValue > 0 && isWebPurchaseAvailable -> {
                binding.choosePaymentTitle.makeVisible()
                binding.discountCta.makeVisible()
                binding.discountCta.isEnabled = true
                binding.priceText.text = getString(R.string.premium_purchase_payment_save_text, percentageValue.toString())
                binding.purchaseWithStore.makeVisible()
                binding.badgeText.text = getString(R.string.premium_purchase_price)
            }
            // A coupon at 0% still offers the web option, but shows the adjusted price text in
            // place of a saving figure.
            hasCoupon && percentageValue == 0 && isWebPurchaseAvailable -> {
                binding.choosePaymentTitle.makeVisible()
                binding.discountCta.makeVisible()
                binding.discountCta.isEnabled = true
                binding.priceText.text = getString(R.string.premium_purchase_adjusted_price)
                binding.purchaseWithStore.makeVisible()
                binding.badgeText.text = getString(R.string.premium_purchase_price_text)
            }
            // With a coupon but no web purchase, the web choice and its title are hidden and only
            // the regular purchase button is left.
            hasCoupon && !isWebPurchaseAvailable -> {
                binding.choosePaymentTitle.makeGone()
                binding.discountCta.makeGone()
                binding.purchaseWithStore.makeGone()
                binding.purchasePremium.makeVisible()
            }
        }
    }

    /**
     * Wires every tap to a presenter action. The debounced listener from the app extensions
     * handles quick repeated taps.
     */
    override fun setupAdapters() {
        // Opens the same terms page as the link span set up in bindObservers.
        binding.nameText.setDebouncedClickListener {
            navigator.openCustomTabWithWarmup(
                requireContext(),
                "https://www.sportsapp.example/terms/premium_purchase"
            )
        }

        binding.sevenLayout.setDebouncedClickListener { viewModel.selectSevenDaysPlan() }
        binding.thirtyLayout.setDebouncedClickListener { viewModel.selectThirtyDaysPlan() }
        binding.ninetyLayout.setDebouncedClickListener { viewModel.selectNinetyDaysPlan() }
        // Both store buttons start the same presenter action. Only discountCta leads to the web
        // purchase path.
        binding.purchasePremium.setDebouncedClickListener { viewModel.onPremiumPurchaseClicked() }
        binding.purchaseWithStore.setDebouncedClickListener { viewModel.onPremiumPurchaseClicked() }
        binding.discountCta.setDebouncedClickListener { viewModel.onWebPurchaseClicked() }

        // Finishes the whole hosting activity, not just this fragment.
        binding.divider.setDebouncedClickListener { requireActivity().finish() }
    }

    override fun bindObservers() {
        // The transaction measures the screen from this point; showLoadError finishes it.
        premiumTrace = Sentry.startTransaction("premium_purchase", "premium_purchase_until_close")

        val activity = activity
        // The values come from the activity's intent, not from fragment arguments. With no
        // activity or no extras, the id and name are null and source falls back to an empty string
        // through orEmpty.
        val extras = activity?.intent?.extras
        val ralrivioId = extras?.getString("arg.ralrivio.id")
        val ralrivioName = extras?.getString("arg.ralrivio.name")
        val source = extras?.getString("arg.from").orEmpty()

        // A missing or empty ralrivio id closes the activity instead of starting the presenter. The
        // terms link below is still set up in that case.
        if (ralrivioId.isNullOrEmpty()) {
            requireActivity().finish()
        } else {
            viewModel.init(ralrivioId, ralrivioName, source)
        }

        val startPhrase = getString(R.string.purchase_free_trial_terms_initial_phrase)
        val spannableKey = getString(R.string.purchase_free_trial_terms_spannable_key)
        // Makes the key phrase inside startPhrase clickable, opening the terms page. The final
        // true is passed through to linkSubstring unchanged.
        binding.nameText.text = SpannableUtils.linkSubstring(startPhrase, spannableKey, {
            navigator.openCustomTabWithWarmup(
                requireContext(),
                "https://www.sportsapp.example/terms/premium_purchase"
            )
        }, true)
        // Without LinkMovementMethod, taps on the TextView would never reach the clickable span.
        binding.nameText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initViews() {
        // Passing the view lifecycle, not the fragment's own, ties the presenter's view callbacks
        // to the life of this view.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    /**
     * Nothing loads here: loading begins in the presenter's init, called from bindObservers.
     */
    override fun loadData() = Unit

    /**
     * Store callback for a successful product details query started by showSkus. The details go
     * straight to the presenter.
     */
    override fun onSubscriptionDetailsSuccess(productDetailsList: List<ProductDetails>) {
        viewModel.queryProductDetails(productDetailsList)
    }

    /**
     * Sends the presenter's product ids to the store. The answer arrives on
     * onSubscriptionDetailsSuccess or onSubscriptionDetailsError.
     */
    override fun showSkus(toList: List<String>) {
        coinsStoreClient.queryAllProductDetails(toList)
    }

    /**
     * Needs an activity to launch the store UI. Its result arrives on the BillingResult overload
     * of onPurchasesUpdated.
     */
    override fun startPurchaseFlow(details: ProductDetails, profileId: String, accountId: String) {
        coinsStoreClient.launchPurchaseFlow(requireActivity(), details, profileId, accountId)
    }

    /**
     * This overload receives purchases already mapped to ProductPurchase and hands them to the
     * presenter as pending purchases.
     */
    override fun onPurchasesUpdated(purchases: List<ProductPurchase>) {
        viewModel.onPendingPurchasesLoaded(purchases)
    }

    override fun consumePurchaseList(purchasesList: List<Purchase>) {
        coinsStoreClient.consumePurchases(purchasesList)
    }

    /**
     * Shows the error snackbar first, then passes the raw ids, details, response code and message
     * to the presenter.
     */
    override fun onSubscriptionDetailsError(skus: List<String>, list: List<ProductDetails>?, billingResponseCode: Int?, debugMessage: String?) {
        snackbarCenter.show(view, R.string.error_checking_pack_details, SnackbarType.ERROR)
        viewModel.onErrorCheckingPackDetails(skus, list, billingResponseCode, debugMessage)
    }

    override fun showError(exception: Exception, fullScreen: Boolean) {
        showGenericError(exception, fullScreen = fullScreen)
    }

    /**
     * Maps the store purchases to ProductPurchase, turning a null list into an empty one, and
     * reports them as already owned together with the code and message.
     */
    fun forwardBillingResult(billingResult: BillingResult, purchaseList: List<Purchase>?) {
        viewModel.onItemAlreadyOwned(
            responseCode = billingResult.responseCode,
            debugMessage = billingResult.debugMessage,
            purchases = purchaseList?.toProductPurchases().orEmpty()
        )
    }

    /**
     * Hides the real content and shows a placeholder container and a spinner; hideProgress undoes
     * these three views.
     */
    override fun showLoading() {
        binding.container.makeGone()
        binding.fakeContainerSize.makeVisible()
        binding.loadingProgress.makeVisible()
    }

    /**
     * Hides only the web discount button and all six badge views; the spinner and container are
     * left as they are.
     */
    override fun hideLoadingState() {
        binding.discountCta.makeGone()
        binding.discountBadgeSeven.makeGone()
        binding.discountBadgeSevenText.makeGone()
        binding.discountBadgeThirty.makeGone()
        binding.discountBadgeThirtyText.makeGone()
        binding.discountBadgeNinety.makeGone()
        binding.discountBadgeNinetyText.makeGone()
    }

    /**
     * Ends the Sentry transaction before closing the activity, so the measured span stops at the
     * failure.
     */
    override fun showLoadError() {
        premiumTrace?.finish()
        requireActivity().finish()
    }

    /**
     * The day count is passed as the string "7" into the shared price_days_text format.
     */
    override fun showSevenDaysCard() {
        binding.sevenLayout.makeVisible()
        binding.dateText.text = getString(R.string.price_days_text, "7")
    }

    override fun showThirtyDaysCard() {
        binding.thirtyLayout.makeVisible()
        binding.thirtyDaysText.text = getString(R.string.price_days_text, "30")
    }

    override fun showNinetyDaysCard() {
        binding.ninetyLayout.makeVisible()
        binding.statusText.text = getString(R.string.price_days_text, "90")
    }

    /**
     * The purchase button is shown but disabled, so the screen can be seen but nothing can be
     * bought.
     */
    override fun showNoPlansAvailable() {
        binding.purchasePremium.makeVisible()
        binding.purchasePremium.disable()
    }

    /**
     * The snackbar text is formatted with the space's name, and model may be null here.
     */
    override fun openSpace(model: SpaceModel?) {
        snackbarCenter.showText(
            view,
            getString(R.string.notification_label_user_follow_title, model?.name),
            SnackbarType.FOLLOW_CONFIRMATION,
            showIcon = true
        )
    }

    /**
     * A coupon picks the positive coins icon, otherwise the negative one. The badge text is the
     * number with a percent sign: 15 becomes "15%".
     */
    override fun showSevenDaysDiscount(percentageValue: Int, hasCoupon: Boolean) {
        val icon = if (hasCoupon) {
            R.drawable.ic_tip_coins_positive
        } else {
            R.drawable.ic_tip_coins_negative
        }
        binding.discountBadgeSeven.makeVisible()
        binding.discountBadgeSeven.setImageResource(icon)

        binding.discountBadgeSevenText.makeVisible()
        binding.discountBadgeSevenText.text = "$percentageValue%"

        updatePaymentOptions(hasCoupon, percentageValue)
    }

    override fun showThirtyDaysDiscount(percentageValue: Int, hasCoupon: Boolean) {
        val icon = if (hasCoupon) {
            R.drawable.ic_tip_coins_positive
        } else {
            R.drawable.ic_tip_coins_negative
        }
        binding.discountBadgeThirty.makeVisible()
        binding.discountBadgeThirty.setImageResource(icon)

        binding.discountBadgeThirtyText.makeVisible()
        binding.discountBadgeThirtyText.text = "$percentageValue%"

        updatePaymentOptions(hasCoupon, percentageValue)
    }

    override fun showNinetyDaysDiscount(percentageValue: Int, hasCoupon: Boolean) {
        val icon = if (hasCoupon) {
            R.drawable.ic_tip_coins_positive
        } else {
            R.drawable.ic_tip_coins_negative
        }
        binding.discountBadgeNinety.makeVisible()
        binding.discountBadgeNinety.setImageResource(icon)

        binding.discountBadgeNinetyText.makeVisible()
        binding.discountBadgeNinetyText.text = "$percentageValue%"

        updatePaymentOptions(hasCoupon, percentageValue)
    }

    /**
     * Hides this plan's badges but still refreshes the shared payment area with the values passed
     * in.
     */
    override fun showSevenDaysNoDiscount(hasCoupon: Boolean, percentageValue: Int) {
        binding.discountBadgeSeven.makeGone()
        binding.discountBadgeSevenText.makeGone()
        updatePaymentOptions(hasCoupon, percentageValue)
    }

    override fun hideSevenDaysPlan() {
        binding.sevenLayout.makeGone()
    }

    /**
     * Sets isEnabled directly, while the 30 and 90 day cards use the enable() extension.
     */
    override fun showSevenDaysDetails() {
        binding.sevenLayout.isEnabled = true
    }

    /**
     * Called from showPurchaseProgress so the 7 day card can't be chosen while a purchase runs.
     */
    fun disableSevenLayout() {
        binding.sevenLayout.isEnabled = false
    }

    /**
     * A null price shows as empty text, not "null".
     */
    override fun setSevenDaysPrice(priceText: String?) {
        binding.discountText.text = priceText.orEmpty()
    }

    /**
     * Showing the former price also makes it visible, undoing an earlier makeInvisible from
     * setSevenDaysActive.
     */
    override fun setSevenDaysStrikePrice(priceText: String?) {
        binding.premiumSevenFormerPrice.makeVisible()
        binding.premiumSevenFormerPrice.text = priceText.orEmpty()
    }

    /**
     * Resets the price to the light colour and makes the former price invisible. Invisible, unlike
     * gone, keeps its space in the layout.
     */
    override fun setSevenDaysActive(isActive: Boolean) {
        binding.discountText.setTextColor(
            getResourceColor(R.color.premium_purchase_text_light, requireContext())
        )
        binding.premiumSevenFormerPrice.makeInvisible()
    }

    override fun setSevenDaysUserPlan(plan: PremiumUserPlan?) {
        // The extension takes the possibly null plan and a 7 day length; the nested time value of
        // its result is formatted as day and month for the valid-until text.
        val daysPlusOne = plan.getFinalExpirationDaysForPurchase(days = 7)
        binding.timeText.text = getString(R.string.premium_purchase_valid_until, daysPlusOne.time.time.formatDayMonth())
    }

    /**
     * A purchased plan gets the purchased colour and any other plan the light colour, used for
     * both the price and the former price.
     */
    override fun showSevenDaysPurchaseButton(isPurchased: Boolean) {
        val textColorId = if (isPurchased) {
            R.color.premium_purchase_button_purchased
        } else {
            R.color.premium_purchase_text_light
        }

        val resolvedColor = getResourceColor(textColorId, requireContext())

        binding.discountText.setTextColor(resolvedColor)
        binding.premiumSevenFormerPrice.apply {
            setTextColor(resolvedColor)
            // ORs the strike-through flag into the existing paint flags, so other flags stay set
            // and repeated calls change nothing more.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * The three panels are the plan highlights: summaryPanel gets the selector for 7 days,
     * infoPanel for 30 and leftPanel for 90. Each reset sets all three, so at most one panel keeps
     * the selector.
     */
    override fun resetSevenDaysSelection() {
        binding.summaryPanel.setBackgroundResource(R.drawable.panel_premium_purchase_selector)
        binding.infoPanel.setBackgroundResource(R.drawable.panel_premium_purchase_default)
        binding.leftPanel.setBackgroundResource(R.drawable.panel_premium_purchase_default)
    }

    override fun showThirtyDaysDetails() {
        binding.thirtyLayout.enable()
    }

    override fun hideThirtyDaysPlan() {
        binding.thirtyLayout.makeGone()
    }

    /**
     * The 30 day price lives in rateText; a null price shows as empty text.
     */
    override fun setThirtyDaysPrice(priceText: String?) {
        binding.rateText.text = priceText.orEmpty()
    }

    override fun setThirtyDaysStrikePrice(priceText: String?) {
        binding.premiumThirtyFormerPrice.makeVisible()
        binding.premiumThirtyFormerPrice.text = priceText.orEmpty()
    }

    /**
     * Same reset as the 7 day card: light price colour and an invisible former price.
     */
    override fun setThirtyDaysActive(isActive: Boolean) {
        binding.rateText.setTextColor(
            getResourceColor(R.color.premium_purchase_text_light, requireContext())
        )
        binding.premiumThirtyFormerPrice.makeInvisible()
    }

    override fun showThirtyDaysNoDiscount(hasCoupon: Boolean, percentageValue: Int) {
        binding.discountBadgeThirty.makeGone()
        binding.discountBadgeThirtyText.makeGone()
        updatePaymentOptions(hasCoupon, percentageValue)
    }

    /**
     * Same valid-until text as the 7 day card, computed for 30 days and shown in phoneText.
     */
    override fun setThirtyDaysUserPlan(plan: PremiumUserPlan?) {
        val daysPlusOne = plan.getFinalExpirationDaysForPurchase(days = 30)
        binding.phoneText.text = getString(R.string.premium_purchase_valid_until, daysPlusOne.time.time.formatDayMonth())
    }

    override fun showThirtyDaysPurchaseButton(isPurchased: Boolean) {
        val resolvedColor = getResourceColor(
            if (isPurchased) R.color.premium_purchase_button_purchased else R.color.premium_purchase_text_light,
            requireContext()
        )
        binding.rateText.setTextColor(resolvedColor)
        binding.premiumThirtyFormerPrice.apply {
            setTextColor(resolvedColor)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Moves the selector to infoPanel, the 30 day highlight, and resets the other two panels.
     */
    override fun resetThirtyDaysSelection() {
        binding.summaryPanel.setBackgroundResource(R.drawable.panel_premium_purchase_default)
        binding.infoPanel.setBackgroundResource(R.drawable.panel_premium_purchase_selector)
        binding.leftPanel.setBackgroundResource(R.drawable.panel_premium_purchase_default)
    }

    /**
     * Disables the card and leaves its visibility unchanged.
     */
    fun hideThirtyLayoutInstantly() {
        binding.thirtyLayout.disable()
    }

    override fun showNinetyDaysDetails() {
        binding.ninetyLayout.enable()
    }

    override fun hideNinetyDaysPlan() {
        binding.ninetyLayout.makeGone()
    }

    /**
     * The 90 day price lives in balanceText; a null price shows as empty text.
     */
    override fun setNinetyDaysPrice(priceText: String?) {
        binding.balanceText.text = priceText.orEmpty()
    }

    override fun setNinetyDaysStrikePrice(priceText: String?) {
        binding.premiumNinetyFormerPrice.makeVisible()
        binding.premiumNinetyFormerPrice.text = priceText.orEmpty()
    }

    override fun setNinetyDaysActive(isActive: Boolean) {
        binding.balanceText.setTextColor(
            getResourceColor(R.color.premium_purchase_text_light, requireContext())
        )
        binding.premiumNinetyFormerPrice.makeInvisible()
    }

    /**
     * Same valid-until text computed for 90 days, shown in noteText.
     */
    override fun setNinetyDaysUserPlan(plan: PremiumUserPlan?) {
        val daysPlusOne = plan.getFinalExpirationDaysForPurchase(days = 90)
        binding.noteText.text = getString(R.string.premium_purchase_valid_until, daysPlusOne.time.time.formatDayMonth())
    }

    override fun showNinetyDaysNoDiscount(hasCoupon: Boolean, percentageValue: Int) {
        binding.discountBadgeNinety.makeGone()
        binding.discountBadgeNinetyText.makeGone()
        updatePaymentOptions(hasCoupon, percentageValue)
    }

    /**
     * Moves the selector to leftPanel, the 90 day highlight.
     */
    override fun resetNinetyDaysSelection() {
        binding.summaryPanel.setBackgroundResource(R.drawable.panel_premium_purchase_default)
        binding.infoPanel.setBackgroundResource(R.drawable.panel_premium_purchase_default)
        binding.leftPanel.setBackgroundResource(R.drawable.panel_premium_purchase_selector)
    }

    override fun showNinetyDaysPurchaseButton(isPurchased: Boolean) {
        val resolvedColor = getResourceColor(
            if (isPurchased) R.color.premium_purchase_button_purchased else R.color.premium_purchase_text_light,
            requireContext()
        )
        binding.balanceText.setTextColor(resolvedColor)
        binding.premiumNinetyFormerPrice.apply {
            setTextColor(resolvedColor)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Disables the 90 day card without hiding it, as part of showPurchaseProgress.
     */
    fun hideNinetyLayoutInstantly() {
        binding.ninetyLayout.disable()
    }

    /**
     * Opens the given url in a custom tab without the warmup used for the terms link.
     */
    override fun showMessage(url: String) {
        navigator.openCustomTab(requireActivity(), url)
    }

    override fun setRalrivioName(ralrivioName: String?) {
        // The ralrivio name is formatted into the closing text; the span phrases are looked up so
        // they can be bolded inside it.
        val closingText = getString(R.string.premium_purchase_closing, ralrivioName)
        val spannerOne = getString(R.string.premium_purchase_span_one)
        val spannerTwo = getString(R.string.premium_purchase_span_two)
        // Bold spans are applied in layers: first the ralrivio name, then each span phrase inside
        // closingText. A null name bolds an empty substring.
        val spannableString = SpannableUtils.boldSpanIn(
            SpannableUtils.boldSpanIn(
                SpannableUtils.boldSubstring(closingText, ralrivioName.orEmpty()),
                closingText,
                spannerOne
            ),
            closingText,
            spannerTwo
        )
        binding.closingText.text = spannableString
    }

    /**
     * Connects each time the fragment starts. The result comes back on onConnected or
     * onConnectionError, and clearViewRefs disconnects.
     */
    override fun onStart() {
        super.onStart()
        coinsStoreClient.connect(this, requireContext())
    }

    override fun clearViewRefs() {
        coinsStoreClient.disconnect()
    }

    /**
     * Store callback after a purchase flow. An OK code with a null list matches neither of the
     * first two cases and ends in the error branch, so the presenter gets onPurchaseError with the
     * OK code.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<Purchase>?) {
        when {
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null -> {
                val purchases = purchaseList.toProductPurchases()
                viewModel.onPurchase(purchases)
            }

            // The progress is hidden here directly, not through a presenter step.
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                viewModel.onPurchaseUserCancelled()
                hideProgress()
            }

            // Reports the owned items to the presenter, then consumes them through the client. The
            // outcome arrives on onConsumeSuccess or onConsumeError.
            billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                forwardBillingResult(billingResult, purchaseList)
                purchaseList?.let {
                    coinsStoreClient.consumePurchases(it)
                }
            }

            else -> {
                // Any other response code shows a generic error and passes the code on to the
                // presenter.
                snackbarCenter.showText(view, getString(R.string.purchase_error_text), SnackbarType.ERROR)
                viewModel.onPurchaseError(billingResult.responseCode)
            }
        }
    }

    /**
     * Both connection callbacks also pass the Google Play services availability code, so the
     * presenter can treat a missing or outdated service apart from other errors.
     */
    override fun onConnectionError(responseCode: Int, debugMessage: String) {
        viewModel.onClientNotReady(
            responseCode,
            debugMessage,
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireActivity())
        )
    }

    override fun onConnected(responseCode: Int, debugMessage: String) {
        viewModel.onClientReady(
            responseCode,
            debugMessage,
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireActivity())
        )
    }

    /**
     * Shows the generic purchase error, then reports the code and message. errorMessage is not
     * passed on.
     */
    override fun onConsumeError(responseCode: Int?, debugMessage: String, errorMessage: String?) {
        snackbarCenter.showText(view, getString(R.string.purchase_error_text), SnackbarType.ERROR)
        viewModel.onPurchaseConsumedError(responseCode, debugMessage)
    }

    /**
     * Undoes showLoading and also reveals the premium label.
     */
    override fun hideProgress() {
        // The view may already be gone when the billing callback arrives
        if (bindingOrNull != null) {
            binding.loadingProgress.makeGone()
            binding.fakeContainerSize.makeGone()
            binding.container.makeVisible()
            binding.labelPremium.makeVisible()
        }
    }

    /**
     * The pending dialog gets the navigator and this fragment.
     */
    override fun showPurchasePending() {
        showPendingDialog(navigator, this)
    }

    /**
     * Only disables the three plan cards; no spinner is shown here.
     */
    override fun showPurchaseProgress() {
        disableSevenLayout()
        hideThirtyLayoutInstantly()
        hideNinetyLayoutInstantly()
    }

    /**
     * Controls visibility, not the enabled state: false hides the button entirely.
     */
    override fun setPurchaseButtonEnabled(isEnabled: Boolean) {
        binding.purchasePremium.setVisibleIf(isEnabled)
    }

    /**
     * Only the purchase token goes to the presenter.
     */
    override fun onConsumeSuccess(productId: Int, purchaseToken: String) {
        viewModel.onPurchaseConsumed(purchaseToken)
    }

    // The presenter's plan steps, drawn with this screen's plan cards.

    override fun queryProductDetails(skuList: List<String>) = showSkus(skuList)

    /**
     * Told to the user through an error snackbar; the screen stays open.
     */
    override fun showUnableToPurchase() {
        snackbarCenter.show(view, R.string.ralrivio_premium_purchase_disabled, SnackbarType.ERROR)
    }

    /** The store flow carries the plan being bought and the user, so a later start can finish it. */
    override fun launchBillingFlow(skuDetails: ProductDetails) =
        startPurchaseFlow(skuDetails, viewModel.purchaseProfileId(), viewModel.purchaseAccountId())

    /**
     * Goes to the same client consumption as the ITEM_ALREADY_OWNED branch.
     */
    override fun consumePurchases(originalPurchases: List<Purchase>) = consumePurchaseList(originalPurchases)

    override fun hideLoading() = hideProgress()

    /**
     * Each plan step first shows the card with its day label, then enables it.
     */
    override fun showSevenDaysPlan() {
        showSevenDaysCard()
        showSevenDaysDetails()
    }

    override fun showThirtyDaysPlan() {
        showThirtyDaysCard()
        showThirtyDaysDetails()
    }

    override fun showNinetyDaysPlan() {
        showNinetyDaysCard()
        showNinetyDaysDetails()
    }

    /**
     * Each user plan step computes that card's valid-until date for its own day count.
     */
    override fun showSevenDaysUserPlan(userPlan: PremiumUserPlan?) = setSevenDaysUserPlan(userPlan)

    override fun showThirtyDaysUserPlan(userPlan: PremiumUserPlan?) = setThirtyDaysUserPlan(userPlan)

    override fun showNinetyDaysUserPlan(userPlan: PremiumUserPlan?) = setNinetyDaysUserPlan(userPlan)

    /** A plan sold only on the web shows its web price as the inactive price. */
    override fun showSevenDaysWebPurchase() = setSevenDaysActive(false)

    /**
     * Same reset as the 7 day web step: light price colour and an invisible former price.
     */
    override fun showThirtyDaysWebPurchase() = setThirtyDaysActive(false)

    override fun showNinetyDaysWebPurchase() = setNinetyDaysActive(false)

    /**
     * The buy button steps draw the price in the not purchased colour.
     */
    override fun showSevenDaysBuyButton() = showSevenDaysPurchaseButton(false)

    override fun showThirtyDaysBuyButton() = showThirtyDaysPurchaseButton(false)

    override fun showNinetyDaysBuyButton() = showNinetyDaysPurchaseButton(false)

    /** A plan that cannot be bought again shows its price in the purchased colour. */
    override fun hideSevenDaysPurchase() = showSevenDaysPurchaseButton(true)

    /**
     * Uses the purchased colour, as for the 7 day card.
     */
    override fun hideThirtyDaysPurchase() = showThirtyDaysPurchaseButton(true)

    override fun hideNinetyDaysPurchase() = showNinetyDaysPurchaseButton(true)

    /**
     * Both this step and the next show the disabled purchase button.
     */
    override fun showPurchaseOptionsEmpty() = showNoPlansAvailable()

    override fun showPromotionsAvailable() = showNoPlansAvailable()

    // The promotion is drawn by the discount badges (showXDaysDiscount), so the sheet's badge and
    // gold button steps leave the cards as they are.
    override fun showSevenDaysPromotionBadge() = Unit

    override fun showThirtyDaysPromotionBadge() = Unit

    override fun showNinetyDaysPromotionBadge() = Unit

    override fun showSevenDaysPromotionBuyButton() = Unit

    override fun showThirtyDaysPromotionBuyButton() = Unit

    override fun showNinetyDaysPromotionBuyButton() = Unit

    /** The purchase went through and the ralrivio's tips are refreshed: the screen closes. */
    override fun showTipsLoaded() {
        requireActivity().finish()
    }

    /**
     * The single argument form shows the error in place, not full screen.
     */
    override fun showError(error: Exception) = showError(error, fullScreen = false)
}
