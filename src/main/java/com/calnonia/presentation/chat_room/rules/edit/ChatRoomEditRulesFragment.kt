/*
 * A screen for editing a room's rules text. On setup it reads the room id from the host activity's
 * intent and asks the view model to load the room. The view model replies through the
 * RulesEditView callbacks: showRules fills the input, onRulesUpdated closes the activity, and
 * showError reports failures. Every text edit invalidates the options menu, so onPrepareMenu
 * re-checks canSaveRules to enable or gray out Save. Tapping Save sends the trimmed text to
 * saveRules.
 */
package com.calnonia.presentation.chat_room.rules.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.calnonia.R
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchBarBinding2
import app.extensions.getTrimmedText
import javax.inject.Inject
import app.audio2.logVerbose
import app.snackbar.SnackbarView
import app.audio3.SpannableUtils
import app.audio3.let2

@AndroidEntryPoint
class ChatRoomEditRulesFragment :
    Hilt_ChatRoomEditRulesFragment<SearchBarBinding2>(),
    RulesEditViewModel.RulesEditView {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): SearchBarBinding2 {
        return SearchBarBinding2.inflate(inflater, container, false)
    }

    val viewModel by viewModels<RulesEditViewModel>()

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var analyticsTracker: SnackbarView

    override fun initViews() {
        // Hands the view model this fragment as its RulesEditView, tied to the view lifecycle
        // rather than the fragment's lifecycle.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun setupAdapters() {

    }

    override fun bindObservers() {
        initToolbar(binding.toolbar, getString(R.string.edit_rules), showBackButton = true)
        // If the activity was started without the room id extra, nothing is loaded and the input
        // stays empty.
        activity
            ?.intent
            ?.extras
            ?.getString("arg.chat_room.id")
            ?.let { roomId ->
                viewModel.loadRoom(roomId)
            }

        // Registered here, so text set later by showRules also fires the watcher and refreshes the
        // Save state.
        binding.searchInput.addTextChangedListener(textWatcher)
        // Because the provider is bound to viewLifecycleOwner at RESUMED, the Save item is present
        // only while this view is resumed.
        requireActivity()
            .addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_save, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (menuItem.itemId == R.id.menu_save) {
                        // Save sends the trimmed text, while the enabled check in onPrepareMenu
                        // gets the raw text. The two can differ only by leading or trailing
                        // whitespace.
                        val rules = binding.searchInput.getTrimmedText()
                        viewModel.saveRules(rules)
                    }
                    // Returns false even for Save, so the item is reported as not consumed here.
                    return false
                }

                override fun onPrepareMenu(menu: Menu) {
                    menu.children
                        .find { it.itemId == R.id.menu_save }
                        .let2(context) { menuButton, ctx ->
                            val title = getString(R.string.save)
                            // A true answer shows Save in black and enabled. Any other answer
                            // shows it in hint gray and disabled, so a tap cannot reach saveRules.
                            when (viewModel.canSaveRules(binding.searchInput.text.toString())) {
                                true -> {
                                    menuButton.title = SpannableUtils.styleText(
                                        title,
                                        title,
                                        ContextCompat.getColor(ctx, R.color.black)
                                    )
                                    menuButton.isEnabled = true
                                }

                                else -> {
                                    menuButton.title = SpannableUtils.styleText(
                                        title,
                                        title,
                                        ContextCompat.getColor(ctx, R.color.hint_gray)
                                    )
                                    menuButton.isEnabled = false
                                }
                            }
                        }
                    super.onPrepareMenu(menu)
                }

            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Do nothing
        }

        // Invalidating the menu makes onPrepareMenu run again, so the Save item follows each edit.
        override fun afterTextChanged(editable: Editable) {
            activity?.invalidateOptionsMenu()
        }

    }

    override fun loadData() {

    }

    /**
     * A successful save closes the hosting activity, which plays the exit animation set in its
     * finish.
     */
    override fun onRulesUpdated() {
        requireActivity().finish()
    }

    /**
     * This triggers the text watcher, so the Save state is recomputed for the loaded rules.
     */
    override fun showRules(rules: String) {
        binding.searchInput.setText(rules)
    }

    override fun clearViewRefs() {

    }

    /**
     * Errors from load or save go to the base class's generic error handling.
     */
    override fun showError(throwable: Throwable) {
        manageGenericError(throwable)
    }

    override fun onResume() {
        super.onResume()
        logVerbose("Pusher", "*********************")
        logVerbose("Pusher", "ChatRoomProfileUserFragment onResume")
        logVerbose("Pusher", "*********************")
    }

    override fun onStop() {
        super.onStop()
        logVerbose("Pusher", "*********************")
        logVerbose("Pusher", "ChatRoomProfileUserFragment onStop")
        logVerbose("Pusher", "*********************")
    }

    /**
     * The toolbar with a back arrow when showBackButton is set. The flag is typed Boolean? only to
     * keep this apart from BaseFragment's initToolbar(toolbar, title, showTitle).
     */
    private fun initToolbar(toolbar: Toolbar, title: String?, showBackButton: Boolean?) =
        initToolbar(toolbar = toolbar, title = title, showNavIcon = showBackButton == true)
}
