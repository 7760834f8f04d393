/*
 * Lets the user write text for a report on a chat message and submits it through
 * ReportMessagePresenter. loadData reads the ids and option from the hosting activity's intent to
 * configure the presenter, then adds a toolbar menu whose save action submits the input's text.
 * The presenter answers through the ReportMessageView callbacks: progress hides the keyboard,
 * errors go to the generic handler, and success finishes the activity.
 */
package com.calnonia.presentation.chat.report

import android.os.Bundle
import com.calnonia.R
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ToolbarEditBinding
import com.calnonia.presentation.base.BaseFragment

@AndroidEntryPoint
class SendReportForMessageFragment : Hilt_SendReportForMessageFragment<ToolbarEditBinding>(),
    ReportMessagePresenter.ReportMessageView {

    private val viewModel by viewModels<ReportMessagePresenter>()
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ToolbarEditBinding.inflate(inflater, container, false)

    override fun initViews() {
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindObservers() {
        initToolbar(binding.toolbar, "", showBackButton = true, hasMenu = true)
    }

    override fun clearViewRefs() = Unit
    override fun setupAdapters() = Unit

    /**
     * Missing ids arrive as the given default rather than null, so only missing extras or a
     * missing option (-1) skip configure; an ordinal outside ReportOption.entries throws. The menu
     * is added either way.
     */
    override fun loadData() {
        // The report details come from the hosting activity's intent
        activity?.intent?.extras?.let { extras ->
            extras.getString("arg.ralrivio_id", "")?.let { ralrivioId ->
                extras.getString("arg.message_id", "")?.let { messageId ->
                    extras.getInt("arg.report_option", -1).takeIf { it != -1 }?.let { reportOptionId ->
                        val option = ReportOption.entries[reportOptionId]

                        viewModel.configure(
                            ralrivioId = ralrivioId,
                            messageId = messageId,
                            reportOptions = option,
                        )
                    }
                }
            }
        }

        // Registered against viewLifecycleOwner at RESUMED, so the submit item shows only while
        // this view is resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(
                    R.menu.toolbar_submit_action_primary,
                    menu
                )
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Both branches return false, so the selection is not marked as consumed here.
                return if (menuItem.itemId == R.id.action_save) {
                    // The text is submitted as typed, empty included; the screen stays open until
                    // onReportSubmitted.
                    viewModel.submitReport(
                        binding.searchInput.text.toString()
                    )
                    false
                } else {
                    false
                }
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun showProgress() {
        hideKeyboard()
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    /**
     * Finishing the hosting activity is what closes this screen after a successful submit.
     */
    override fun onReportSubmitted() {
        requireActivity().finish()
    }
}
