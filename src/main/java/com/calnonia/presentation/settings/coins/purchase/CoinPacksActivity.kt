/*
 * Shows the coin packs on sale and runs their purchase, sitting between a presenter and a billing
 * component. The presenter decides which packs to show, highlight and buy. Billing fetches store
 * details and reports results back through listener callbacks, and this screen forwards each of
 * them to the presenter. The presenter is attached in initViews before the billing listener is
 * set, and the presenter's init runs on every onStart.
 */
package com.calnonia.presentation.settings.coins.purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import extensions.hide
import bc.load
import extensions.setOnClick
import extensions.show
import com.android.billingclient.api.Purchase
import com.calnonia.R
import com.calnonia.model.coin.CoinPack
import com.calnonia.model.coin.CoinPackPurchase
import com.calnonia.model.coin.CoinsWallet
import app.analytics.BaseActivity
import gf.CoinPacksBinding
import lj.Billing
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.MessageHelper
import pk.MessageType
import pk.showMessageRes

class CoinPacksActivity : BaseActivity<CoinPacksBinding>(), CoinPacksPresenter.CoinPacksView, Billing.Listener {

    private val billing: Billing by inject()
    private val messages: MessageHelper by inject()
    private val presenter: CoinPacksPresenter by viewModel()

    /**
     * NONE skips locking; the binding is inflated from layoutInflater on first access.
     */
    override val binding: CoinPacksBinding by lazy(LazyThreadSafetyMode.NONE) {
        CoinPacksBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The screen slides up while the previous one stays put; finish plays the reverse with
        // slide_out_down.
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
        // Attaching before billing.setListener means any billing callback that forwards to the
        // presenter comes after the view is attached.
        presenter.attachView(this, lifecycle)
        billing.setListener(this, this)
        binding.navigationBack.setNavigationOnClickListener { finish() }
        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only the first, so coming back to the screen runs init
        // again.
        presenter.init()
    }

    private fun bindClickListeners() {
        binding.lytPurchaseBar.setOnClick { presenter.onPurchaseSelected() }
        binding.coin1.setOnClick { presenter.selectSmallPack() }
        binding.coin2.setOnClick { presenter.selectMediumPack() }
        binding.coin3.setOnClick { presenter.selectExtraLargePack() }
        binding.coin4.setOnClick { presenter.selectProPack() }
        binding.coinPackPromoted.setOnClick { presenter.selectPromotedPack() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun showLoading() {
        binding.lytPurchaseBar.showLoading()
    }

    override fun hideLoading() {
        binding.lytPurchaseBar.hideLoading()
    }

    override fun showError(error: Throwable) = showApplicationError(error)

    override fun showCoinPacks(packs: List<CoinPack>) {
        // Nothing is drawn here: billing looks up store details for the packs, and the result
        // comes back through onCoinPacksLoaded or onCoinPacksUpdated.
        billing.querySkuDetails(packs)
    }

    override fun consumePurchases(purchases: List<Purchase>) {
        billing.consume(purchases)
    }

    /**
     * Updated and loaded packs take the same path into presenter.updatePacks.
     */
    override fun onCoinPacksUpdated(coinPacks: List<CoinPack>) {
        presenter.updatePacks(coinPacks)
    }

    override fun onCoinPacksLoaded(coinPacks: List<CoinPack>) {
        presenter.updatePacks(coinPacks)
    }

    override fun validatePurchases(
        purchases: List<CoinPackPurchase>,
        purchasesList: List<Purchase>
    ) {
        presenter.restorePurchases(purchases, purchasesList)
    }

    /**
     * A null count goes into the format string as a null argument.
     */
    override fun showCoinsCount(coins: Int?) {
        binding.lytPurchaseBar.setText(
            getString(R.string.action_buy_x_coins, coins?.toString())
        )
    }

    /**
     * Unlike onPurchaseFailed, this shows no message; it reports to the presenter, clears loading
     * and resets the selection.
     */
    override fun onPurchaseError(code: Int, message: String?) {
        presenter.onPurchaseConsumed(message)
        hideLoading()
        presenter.resetSelection()
    }

    /**
     * Loading stays on the purchase bar until a billing error, failure, cancel or abandon callback
     * hides it.
     */
    override fun showPurchaseStarted(pack: CoinPack) {
        showLoading()
        billing.startPurchaseFlow(this, pack)
    }

    override fun checkPurchases(purchases: List<CoinPackPurchase>, purchasesList: List<Purchase>) {
        presenter.handlePurchases(purchases, purchasesList)
    }

    override fun showLargePack(coinPromoted: CoinPack) {
        binding.rowPromoted.show()
        binding.tvCoinsAmount.text =
            getString(R.string.fragment_coin_packs_coins, coinPromoted.coins)
        binding.tvPrice.text = coinPromoted.getFormattedPrice()
        binding.ivCoinsStack.load(url = coinPromoted.imageUrl, centerCrop = false, fitCenter = true)
        // The badge shows only for a discount strictly above zero; its text is a minus sign, then
        // discountToUI(), then a percent sign.
        if (coinPromoted.validDiscountPercentage() > 0.0f) {
            binding.coinPromotedDiscount.show()
            binding.coinPromotedDiscount.text = "-".plus(coinPromoted.discountToUI()).plus("%")
        } else {
            binding.coinPromotedDiscount.hide()
        }
    }

    override fun showWallet(wallet: CoinsWallet) {
        messages.showMessage(
            coordinatorLayout,
            getString(R.string.fragment_coin_packs_purchase_validated, wallet.coins),
            MessageType.INFO
        )
    }

    override fun onErrorCheckingPacks() {
        presenter.logBreadcrumb("CoinPacksActivity::onErrorCheckingPacksDetails")
        messages.showMessageRes(
            coordinatorLayout,
            R.string.coins_store_purchase_error_retrieving_purchases,
            MessageType.ERROR
        )
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down)
    }

    /**
     * Selected background on coin1; each hide or reset method below puts the plain bg_coin_pack
     * back on one tile.
     */
    override fun highlightSmallPack() {
        binding.coin1.setBackgroundCoinRes(R.drawable.bg_coin_pack_selected)
    }

    /**
     * Whatever its name, this only resets the coin1 tile to the unselected background.
     */
    override fun hidePurchaseButton() {
        binding.coin1.setBackgroundCoinRes(R.drawable.bg_coin_pack)
    }

    override fun highlightMediumPack() {
        binding.coin2.setBackgroundCoinRes(R.drawable.bg_coin_pack_selected)
    }

    override fun highlightLargePack() {
        // The promoted row uses setBackgroundResource directly, while coin1 to coin4 go through
        // setBackgroundCoinRes.
        binding.coinPackPromoted.setBackgroundResource(R.drawable.bg_coin_pack_selected)
    }

    override fun highlightExtraLargePack() {
        binding.coin3.setBackgroundCoinRes(R.drawable.bg_coin_pack_selected)
    }

    override fun highlightProPack() {
        binding.coin4.setBackgroundCoinRes(R.drawable.bg_coin_pack_selected)
    }

    /**
     * Only enables the purchase bar; clearSelectedPack is its counterpart and disables it.
     */
    override fun resetPackHighlights() {
        binding.lytPurchaseBar.isEnabled = true
    }

    override fun hidePurchaseFooter() {
        // Resets the coin4 (pro) tile to the unselected background.
        binding.coin4.setBackgroundCoinRes(R.drawable.bg_coin_pack)
    }

    override fun hidePromotionBanner() {
        // Resets the promoted row to the unselected background.
        binding.coinPackPromoted.setBackgroundResource(R.drawable.bg_coin_pack)
    }

    /**
     * Same steps as onPurchaseError, plus a generic failure message; the code goes to the
     * presenter but is not shown to the user.
     */
    override fun onPurchaseFailed(code: Int?, message: String?) {
        presenter.onPurchaseConsumedError(code, message)
        hideLoading()
        presenter.resetSelection()
        messages.showMessage(
            coordinatorLayout,
            getString(R.string.fragment_coin_packs_purchase_failed),
            MessageType.ERROR
        )
    }

    override fun clearSelectedPack() {
        binding.lytPurchaseBar.isEnabled = false
    }

    override fun enablePurchaseButton() {
        // Resets the coin2 (medium) tile background; it does not touch the purchase bar.
        binding.coin2.setBackgroundCoinRes(R.drawable.bg_coin_pack)
    }

    override fun showSmallPack(coinPackSmall: CoinPack?) {
        // A null pack leaves its tile in whatever visibility the layout gives it.
        coinPackSmall?.let {
            binding.coin1.show()
            binding.coin1.bindCoinPack(it)
        }
    }

    override fun showMediumPack(coinPackMedium: CoinPack?) {
        coinPackMedium?.let {
            binding.coin2.show()
            binding.coin2.bindCoinPack(it)
        }
    }

    override fun showExtraLargePack(coinPackLarge: CoinPack?) {
        coinPackLarge?.let {
            binding.coin3.show()
            binding.coin3.bindCoinPack(it)
        }
    }

    override fun showProPack(coinPackPro: CoinPack?) {
        coinPackPro?.let {
            binding.coin4.show()
            binding.coin4.bindCoinPack(it)
        }
    }

    override fun hidePurchaseDetails() {
        // Resets the coin3 (extra large) tile to the unselected background.
        binding.coin3.setBackgroundCoinRes(R.drawable.bg_coin_pack)
    }

    /**
     * Cancels the pending pack in the presenter and then shows the same failure message as
     * onPurchaseFailed.
     */
    override fun onPurchaseAbandoned() {
        presenter.cancelSelectedPurchase()
        hideLoading()
        presenter.resetSelection()
        messages.showMessage(
            coordinatorLayout,
            getString(R.string.fragment_coin_packs_purchase_failed),
            MessageType.ERROR
        )
    }


    /**
     * Unlike the failure paths, the selection is not reset here, so the chosen pack stays selected
     * for a retry; the message still uses the ERROR type.
     */
    override fun onPurchaseCancelled() {
        presenter.onPurchaseUserCancelled()
        hideLoading()
        messages.showMessageRes(
            coordinatorLayout,
            R.string.coins_store_purchase_cancelled_by_user,
            MessageType.ERROR
        )
    }

    /**
     * Billing calls this when its client is ready, and the presenter takes it from there.
     */
    override fun refreshPacks() {
        presenter.onClientReady()
    }

    companion object IntentFactory {

        /**
         * The only context needed is the caller's; no extras are added to the intent.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, CoinPacksActivity::class.java)
    }
}
