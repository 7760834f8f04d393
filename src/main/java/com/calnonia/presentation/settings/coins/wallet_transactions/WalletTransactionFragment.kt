/*
 * Shows the wallet transaction history as a paged list and leaves all loading to
 * WalletTransactionsPresenter, which calls back through the view interface. The presenter pushes
 * results into the adapter through showTransactions. showLoading and hideLoading switch isLoading,
 * which the scroll listener reads so that no second page is requested while a load is running. The
 * initial load goes through onRetry to presenter.load, pull-to-refresh goes to
 * clearLocalTransactions, and reaching the list end goes to presenter.refresh.
 */
package com.calnonia.presentation.settings.coins.wallet_transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import extensions.highlight
import bc.setup
import com.calnonia.R
import com.calnonia.model.wallet_transaction.WalletTransaction
import com.calnonia.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.binding.FragmentWalletTransactionBinding
import nj.WalletTransactionAdapter
import ok.FirstItemSpacingDecoration
import ok.ItemDecorationFilter
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

class WalletTransactionFragment : BaseFragment<FragmentWalletTransactionBinding>(),
    WalletTransactionsPresenter.WalletTransactionsView,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Resolved through Koin on first access; the nested scroll listener also reaches it through
     * the fragment.
     */
    private val presenter: WalletTransactionsPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<WalletTransactionsPresenter>(null)
    }
    /**
     * True from showLoading until hideLoading; while it is set, scrolling never asks for another
     * page.
     */
    private var isLoading = false
    /**
     * Assigned in initViews, so showTransactions and moveTransactionItem must not run before the
     * views exist.
     */
    private lateinit var adapter: WalletTransactionAdapter

    override fun initViews() {
        setupToolbar(binding.toolbar, getString(R.string.wallet_transactions_screen_title), hasBack = true)

        val layoutManager = LinearLayoutManager(context)
        binding.list.layoutManager = layoutManager

        // Starts empty. Row selection goes to onTransactionSelected and per-item updates go to
        // updateTransaction.
        adapter = WalletTransactionAdapter(
            mutableListOf(),
            { presenter.onTransactionSelected(it) },
            { presenter.updateTransaction(it) }
        )
        binding.list.adapter = adapter

        binding.list.addItemDecoration(
            FirstItemSpacingDecoration(
                resources.getDimension(R.dimen.spacing_8).toInt(),
                SkipFirstItemPredicate()
            )
        )
        // Holds this fragment so it can read isLoading and call the presenter when the end of the
        // list is reached.
        binding.list.addOnScrollListener(PaginationScrollListener(layoutManager, this))

        // This fragment is passed as the refresh listener, so a pull gesture ends in onRefresh.
        binding.swipeRefresh.setup(this)
    }

    override fun bindViewModel() {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun setupAdapters() = Unit

    override fun bindObservers() = Unit

    override fun clearViewRefs() = Unit

    /** The history loads once the view is set up, as a retry would load it. */
    override fun loadData() = onRetry()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentWalletTransactionBinding.inflate(inflater, container, false)

    override fun showError(throwable: Throwable) = showErrorMessage(throwable)

    override fun showLoading() {
        isLoading = true
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        isLoading = false
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showEmpty() {
    }

    override fun hideEmpty() {
    }

    override fun onRefresh() {
        presenter.clearLocalTransactions()
    }

    override fun onRetry() {
        presenter.load()
    }

    override fun showTransactions(txs: List<WalletTransaction>) {
        adapter.update(txs)
    }

    override fun moveTransactionItem(fromPosition: Int, toPosition: Int) {
        binding.list.scrollToPosition(fromPosition)

        // the first item is not highlighted; the delay grows with the scroll distance
        if (fromPosition > 0 && fromPosition < adapter.items.size) {
            // Integer division raises the delay by 300 ms per full ten rows of distance: from 45
            // to 3 gives 42 / 10 = 4, then 4 * 300 + 300 = 1500 ms; from 5 to 0 gives 0 * 300 +
            // 300 = 300 ms.
            binding.list.postDelayed(
                { highlightItemAt(fromPosition) },
                (abs(fromPosition - toPosition) / 10 * 300 + 300).toLong()
            )
        }
    }

    /**
     * Does nothing if the row has no laid-out view holder when the delayed call runs.
     */
    private fun highlightItemAt(position: Int) {
        binding.list.findViewHolderForAdapterPosition(position)
            ?.itemView
            ?.highlight()
    }

    private class PaginationScrollListener(
        private val layoutManager: LinearLayoutManager,
        private val fragment: WalletTransactionFragment
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Example: childCount 8, first visible 25, itemCount 32 gives 33 >= 32, so refresh is
            // called. A list under 30 items never pages, and an empty list reports -1 as the first
            // position.
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPositions = layoutManager.findFirstVisibleItemPosition()

            if (!fragment.isLoading) {
                if (firstVisibleItemPositions + visibleItemCount >= totalItemCount) {
                    if (firstVisibleItemPositions >= 0 && totalItemCount >= 30) {
                        fragment.presenter.refresh()
                    }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Tells FirstItemSpacingDecoration that only position 0 counts as the first item for its 8dp
     * spacing.
     */
    private class SkipFirstItemPredicate : ItemDecorationFilter.PositionPredicate {
        override fun isFirstItem(position: Int) = position == 0
    }
}
