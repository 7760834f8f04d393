/*
 * Shows the notification list and passes user actions to NotificationCenterViewModel, which calls
 * back through the NotificationCenterView methods here. initViews attaches the view model to the
 * view lifecycle, bindObservers builds the toolbar, list, dividers and refresh control, and
 * loadData asks for notifications using the origin the activity received. Results reach
 * showNotifications or showError, the loading state toggles the swipe spinner, and navigateToLink
 * opens a route through the deeplink router.
 */
package com.calnonia.presentation.notifications

import app.notifications.NotificationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnonia.R
import com.calnonia.model.notification.NotificationCenterModel
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.NotificationCenterBinding
import app.recyclerview.decoration.ConditionalDividerDecoration
import app.extensions.setupRefresh
import javax.inject.Inject
import app.tip.status.getResourceColor

@AndroidEntryPoint
class NotificationCenterFragment : Hilt_NotificationCenterFragment<NotificationCenterBinding>(),
    NotificationCenterViewModel.NotificationCenterView,
    SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var router: DeeplinkRouter

    private val viewModel: NotificationCenterViewModel by viewModels()

    /**
     * Created in bindObservers, so showNotifications relies on bindObservers having run first.
     */
    private lateinit var adapter: NotificationAdapter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): NotificationCenterBinding = NotificationCenterBinding.inflate(inflater, container, false)

    override fun initViews() {
        // Passes the view's lifecycle, which ends when the view is destroyed even if the fragment
        // survives.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindObservers() {
        binding.toolbar.initToolbar(
            getString(R.string.notification_center_title),
            showCloseButton = true,
        )
        binding.recyclerView.layoutManager =
            LinearLayoutManager(
                context,
            )
        adapter =
            NotificationAdapter(
                mutableListOf(),
            ) { link, notification ->
                openNotification(link, notification)
            }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            ConditionalDividerDecoration(
                context = requireContext(),
                color = getResourceColor(R.color.grey_100, requireContext()),
                strokeWidthDp = 1f,
            ) { index -> index >= 0 },
        )
        // The refresh listener is wired, but the next line disables the gesture, so the spinner
        // shows only through showLoading, and onRefresh runs only if the gesture is enabled again.
        binding.swipeRefresh.setupRefresh(this)
        binding.swipeRefresh.isEnabled = false
    }

    override fun clearViewRefs() {
    }

    override fun loadData() {
        // A missing activity, intent, extras bundle or key all give an empty origin.
        val from: String = activity?.intent?.extras?.getString("arg.from", "") ?: ""
        viewModel.loadNotifications(from)
        setHasOptionsMenu(false)
    }

    override fun showError(e: Throwable) {
        manageGenericError(e)
    }

    override fun showNotifications(notifications: List<NotificationCenterModel>) {
        adapter.updateList(
            notifications,
        )
    }

    override fun setupAdapters() {
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    override fun navigateToLink(link: String) {
        router.openRoute(link)
    }

    override fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    private fun openNotification(
        link: String,
        notification: NotificationCenterModel,
    ) {
        // The view model decides what a click does; nothing is opened here directly.
        viewModel.onNotificationClick(link, notification)
    }
}
