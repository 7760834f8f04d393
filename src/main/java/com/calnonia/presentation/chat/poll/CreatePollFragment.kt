/*
 * Collects a poll question and up to five answers, sends them to CreatePollViewModel, and updates
 * the screen through the view model's CreatePollView callbacks. The section id comes from the
 * activity intent in bindObservers. Answer slots three to five appear only after the view model
 * validates the current answers and calls onTwoAnswersValid, onThreeAnswersValid or
 * onFourAnswersValid. Every text change invalidates the options menu, so onPrepareMenu checks
 * isPollValid and isSubmitting again to recolor and enable the submit item, which loadData
 * registers for the resumed view lifecycle.
 */
package com.calnonia.presentation.chat.poll

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.ui.binding.FormScreenBinding2
import com.calnonia.R
import com.calnonia.presentation.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.tip.status.getResourceColor
import app.tip.status.getResourceDrawable
import app.audio3.SpannableUtils
import app.audio3.let2

@AndroidEntryPoint
class CreatePollFragment : PollFormBaseFragment<FormScreenBinding2>(), CreatePollViewModel.CreatePollView {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation.
     */
    private val viewModel: CreatePollViewModel by viewModels()

    /**
     * Only afterTextChanged acts. Invalidating the menu makes onPrepareMenu run again, so the
     * submit button follows each edit.
     */
    private val textWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            activity?.invalidateOptionsMenu()
        }

    }



    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FormScreenBinding2 {
        return FormScreenBinding2.inflate(inflater, container, false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindObservers() {

        with(binding) {
            initToolbar(toolbar,
                centerText = "",
                is_startIcon_visible = true,
                startIcon = getResourceDrawable(R.drawable.back_arrow,
                    requireContext()),
                onStartIconClick = {
                    hideKeyboard()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                },
                is_rightButton_visible = true)

            // With no extras at all, onSectionSelected is never called. With extras but no key, it
            // gets an empty string.
            activity?.intent?.extras?.let { extras ->
                val sectionId: String = extras.getString("ARG_SECTION_ID", "")
                viewModel.onSectionSelected(sectionId)
            }

            // One watcher instance is shared by the question field and all five answer fields.
            pollQuestion.addTextChangedListener(textWatcher)
            emailEdit.addTextChangedListener(textWatcher)
            passwordEdit.addTextChangedListener(textWatcher)
            phoneEdit.addTextChangedListener(textWatcher)
            nameEdit.addTextChangedListener(textWatcher)
            bioEdit.addTextChangedListener(textWatcher)
        }
    }

    override fun setupAdapters() {
        with(binding){
            // Each button sends all five current answers. For example, addAnswer3 calls
            // validateTwoAnswers, and a valid result comes back as onTwoAnswersValid.
            addAnswer3.setDebouncedClickListener { viewModel.validateTwoAnswers(collectAnswers()) }
            addAnswer4.setDebouncedClickListener { viewModel.validateThreeAnswers(collectAnswers()) }
            addAnswer5.setDebouncedClickListener { viewModel.validateFourAnswers(collectAnswers()) }
        }
    }

    override fun loadData() {
        val menuHost: MenuHost = requireActivity()

        // Tied to viewLifecycleOwner at RESUMED, the provider is added only while the view is
        // resumed and is removed when the view is destroyed.
        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.create_poll_menu, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.menuForm_SubmitBtn -> {
                            viewModel.createPoll(
                                binding.pollQuestion.text.toString(),
                                pollAnswers = collectAnswers()
                            )
                            false
                        }

                        else -> false
                    }
                }



                override fun onPrepareMenu(menu: Menu) {
                    // firstOrNull yields null when the inflated menu has no submit item.
                    val submitButton = menu.children.firstOrNull { it.itemId == R.id.menuForm_SubmitBtn }
                    submitButton.let2(context){ menuButton, ctx ->
                        val fullText = getString(R.string.forms_submit_btn)

                        // Submit is enabled only for a valid poll with no submission in flight.
                        // Both branches pass the whole title as specialText, so the entire label
                        // takes the purple or gray color.
                        if (viewModel.isPollValid(binding.pollQuestion.text.toString(), pollAnswers = collectAnswers())
                            && !viewModel.isSubmitting()
                        ) {
                            // Apply color to the button text
                            val coloredText = SpannableUtils.styleText(
                                fullText = fullText,
                                specialText = fullText,
                                color = getResourceColor(R.color.warm_purple_70, ctx),
                            )

                            menuButton.title = coloredText
                            menuButton.isEnabled = true
                        } else {
                            menuButton.title = SpannableUtils.styleText(
                                fullText = fullText,
                                specialText = fullText,
                                color = getResourceColor(R.color.light_gray_60, ctx),
                            )

                            menuButton.isEnabled = false
                        }
                    }

                    super.onPrepareMenu(menu)
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * Shows the third answer input and the next add button, and hides the button just used. The
     * menu is refreshed because the visible answer count changed.
     */
    override fun onTwoAnswersValid() {
        binding.pollAnswer3Input.makeVisible()
        binding.addAnswer4.makeVisible()
        binding.addAnswer3.makeGone()
        activity?.invalidateOptionsMenu()

        // Posting defers the scroll until the newly shown views are laid out, so phoneEdit.bottom
        // reflects the expanded form.
        binding.scrollView.post {
            binding.scrollView.scrollTo(0, binding.phoneEdit.bottom)
            binding.phoneEdit.requestFocus()
        }
    }

    /**
     * Same pattern as onTwoAnswersValid, one slot further: shows the fourth input and addAnswer5,
     * then scrolls to nameEdit.
     */
    override fun onThreeAnswersValid() {
        binding.pollAnswer4Input.makeVisible()
        binding.addAnswer5.makeVisible()
        binding.addAnswer4.makeGone()
        activity?.invalidateOptionsMenu()

        binding.scrollView.post {
            binding.scrollView.scrollTo(0, binding.nameEdit.bottom)
            binding.nameEdit.requestFocus()
        }
    }

    /**
     * Shows the last input. No further add button exists, so only addAnswer5 is hidden.
     */
    override fun onFourAnswersValid() {
        binding.pollAnswer5Input.makeVisible()
        binding.addAnswer5.makeGone()
        activity?.invalidateOptionsMenu()

        binding.scrollView.post {
            binding.scrollView.scrollTo(0, binding.bioEdit.bottom)
            binding.bioEdit.requestFocus()
        }
    }

    /**
     * Function to read all answers from UI into a list
     */
    private fun collectAnswers(): List<String> {
        // The list order fixes the answer index: emailEdit is answer one and bioEdit is answer
        // five. Hidden fields still give their text, so the list always holds five entries.
        return listOf(
            binding.emailEdit.text.toString(),
            binding.passwordEdit.text.toString(),
            binding.phoneEdit.text.toString(),
            binding.nameEdit.text.toString(),
            binding.bioEdit.text.toString()
        )
    }

    override fun clearViewRefs() {

    }

    /**
     * All errors go to the base class's generic handler.
     */
    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    /**
     * Ends the whole activity rather than hiding a view.
     */
    override fun hideSyncLoading() {
        activity?.finish()
    }

    override fun hideLoading() {
        // includedForm serves as the loading overlay; showLoading makes it visible again.
        binding.includedForm.root.makeGone()
    }

    override fun updateSubmitState() {
        activity?.invalidateOptionsMenu()
    }

    override fun clearErrors() {
        hideKeyboard()
    }

    /**
     * Focuses the question field and raises the keyboard so typing can start at once.
     */
    override fun showSectionLoading() {
        binding.pollQuestion.requestFocus()
        showKeyboard(binding.pollQuestion)
        toggleKeyboard()
    }

    override fun showLoading() {
        binding.includedForm.root.makeVisible()
    }

}
