/*
 * Drives the tip-unlock screen: it reads the tip id from the host activity's intent, starts the
 * presenter with it and sets up billing, then renders the wallet, the price and the premium option
 * as the presenter calls back through UnblockTipView. Taps on confirm, the coin option and the
 * premium option go to the presenter. Billing callbacks mostly fall through to the listener's
 * default implementations, except loaded SKU details, which go back to the presenter. A purchased
 * tip returns to the activity as an OK result carrying its id before the activity finishes, while
 * tapping the overlay finishes it without a result.
 */
package com.calnonia.presentation.tips.unblock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import billing.BillingHelper
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.calnonia.R
import com.calnonia.model.coin.CoinPack
import com.calnonia.model.coin.CoinPackPurchase
import com.calnonia.model.coin.CoinsWallet
import com.calnonia.presentation.base.PresenterFragment
import app.ui.binding.FragmentUnblockTipBinding
import app.ui.binding.ViewCoinsBallBinding
import extensions.ViewUtils
import pk.MessageHelper
import dh.ChatNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnblockTipDialogFragment :
    PresenterFragment<FragmentUnblockTipBinding>(),
    UnblockTipPresenter.UnblockTipView,
    BillingHelper.Listener {

	private val presenter by viewModel<UnblockTipPresenter>()

	private val walletService by inject<MessageHelper>()
	private val unlockService by inject<ChatNavigator>()
	private val billingClient by inject<BillingHelper>()

	private lateinit var amountBinding: ViewCoinsBallBinding

	override fun inflateBinding(
		inflater: LayoutInflater,
		parent: ViewGroup?,
		savedInstanceState: Bundle?,
	): FragmentUnblockTipBinding =
		FragmentUnblockTipBinding.inflate(inflater, parent, false)

	override fun bindArguments() {
		// amountBinding must be bound here before showWallet can write the coin count.
		amountBinding = ViewCoinsBallBinding.bind(binding.amountContainer.root)
		// If the activity has no intent extras, neither the presenter nor billing is started and
		// the activity stays open.
		activity?.intent?.extras?.let { extras ->
			val tipId = extras.getString("arg.tip.id")
			// A missing or empty id closes the host activity instead of starting the presenter.
			if (tipId.isNullOrEmpty())
				requireActivity().finish()
			else {
				presenter.start(tipId)
				billingClient.setup(this, requireContext())
			}
		}
	}

	override fun attachPresenterLifecycle() = presenter.attachView(this, viewLifecycleOwner.lifecycle)

	override fun bindClickListeners() {
		ViewUtils.onClick(binding.confirmButton) { presenter.onBuyClicked() }
		ViewUtils.onClick(binding.overlay) { requireActivity().finish() }
		ViewUtils.onClick(binding.tipCoins) { presenter.showTipView() }
		ViewUtils.onClick(binding.tipPremium) { presenter.showRalrivioView() }
	}

	override fun showRalrivio(ralrivioId: String, ralrivioName: String) {
		unlockService.openRalrivio(this, ralrivioId, ralrivioName)
	}

	override fun showError(error: Throwable) = showErrorDialog(error)

	override fun onRefreshRequested() = presenter.refreshPrice()

	/**
	 * Cancel is mapped to presenter.retryTip, not to closing the screen.
	 */
	override fun onCancelRequested() = presenter.retryTip()

	override fun showWallet(wallet: CoinsWallet?) {
		ViewUtils.show(binding.walletContainer)
		// The %,d format groups thousands with the locale's separator, e.g. 12500 becomes 12,500;
		// a null wallet prints null.
		amountBinding.amount.text = String.format("%,d", wallet?.coins)
	}

	override fun showWalletError() = ViewUtils.hide(binding.walletContainer)

	override fun showPlanSkus(skuIds: List<String>) = billingClient.querySkuDetails(skuIds)

	/**
	 * Loading only disables the confirm button, and hideLoading re-enables it.
	 */
	override fun showLoading() {
		binding.confirmButton.isEnabled = false
	}

	override fun hideLoading() {
		binding.confirmButton.isEnabled = true
	}

	/**
	 * Showing the price also resets the selection to the coins option through hideRalrivioDetails.
	 */
	override fun showPrice(price: Int) {
		ViewUtils.show(binding.container)
		ViewUtils.hide(binding.loading)
		binding.tipPrice.text = price.toString()
		hideRalrivioDetails()
	}

	override fun showPriceText(price: String) {
		ViewUtils.show(binding.tipPremium)
		binding.premiumPrice.text = price
	}

	override fun showPurchasedTip(tipId: String) {
		// The id goes back under the same arg.tip.id key that the activity was started with.
		val intent = Intent().apply { putExtra("arg.tip.id", tipId) }
		requireActivity().setResult(Activity.RESULT_OK, intent)
		requireActivity().finish()
	}

	override fun onSkuDetailsLoaded(skuDetailsList: List<SkuDetails>) =
		presenter.onSkuDetailsLoaded(skuDetailsList)

	/**
	 * These overrides forward to the inherited defaults, so the supertypes decide their behavior.
	 */
	override fun onPurchasesChanged(plans: List<CoinPackPurchase>, purchases: List<Purchase>) =
		super.onPurchasesChanged(plans, purchases)

	override fun onPurchasesRestored(plans: List<CoinPackPurchase>, purchases: List<Purchase>) =
		super.onPurchasesRestored(plans, purchases)

	override fun onCoinPacks(coinPacks: List<CoinPack>) = super.onCoinPacks(coinPacks)

	override fun onCoinPacksRefreshed(coinPacks: List<CoinPack>) = super.onCoinPacksRefreshed(coinPacks)

	override fun onBillingError(resultCode: Int, billingError: String) =
		super.onBillingError(resultCode, billingError)

	override fun onPurchaseFailed(resultCode: Int?, billingError: String?) =
		super.onPurchaseFailed(resultCode, billingError)

	override fun onDismissRequested() = super.onDismissRequested()

	override fun hideBillingDefaults() = super<BillingHelper.Listener>.hideBillingDefaults()

	/**
	 * Purchase start and finish trigger no UI change here.
	 */
	override fun onPurchaseStarted() = Unit

	override fun onPurchaseFinished() = Unit

	/**
	 * This method and hideRalrivioDetails are mirror images: they move the gold border between the
	 * two options and switch the confirm text, the info text, its icon and its alignment.
	 */
	override fun showRalrivioDetails() {
		// Resource id 0 removes the background.
		binding.tipCoinsContent.setBackgroundResource(0)
		binding.tipPremiumContent.setBackgroundResource(R.drawable.bg_gold_5_border_rounded)
		binding.confirmButton.text = getString(R.string.tip_unblock_see_premium)
		binding.info.text = getString(R.string.tip_unblock_premium_description)
		binding.info.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
		binding.info.gravity = Gravity.CENTER_HORIZONTAL
	}

	override fun showNotEnoughCoins() = showCoinPurchase()

	override fun hideRalrivioDetails() {
		binding.tipCoinsContent.setBackgroundResource(R.drawable.bg_gold_5_border_rounded)
		binding.tipPremiumContent.setBackgroundResource(0)
		binding.confirmButton.text = getString(R.string.action_confirm)
		binding.info.text = getString(R.string.tip_unblock_info)
		binding.info.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_token_refund, 0, 0, 0)
		binding.info.gravity = Gravity.START
	}

	override fun onStart() {
		super.onStart()
		// The dim overlay is applied on every start, after super.onStart().
		binding.overlay
				.setBackgroundResource(R.color.black_transparent_80)
	}

}
