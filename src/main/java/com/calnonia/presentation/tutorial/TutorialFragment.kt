/*
 * Shows a tutorial as swipeable pages and reports when the user leaves it. bindObservers reads the
 * tutorial type from the host activity's intent and asks TutorialViewModel to load it. The view
 * model calls back either showTutorial, which wires up the pager, dots and page callback, or
 * showError. Skip, finish and back all pass the current page to trackStepAbandoned, which logs it
 * and calls closeScreen to finish the activity. The page-change callback registered in
 * showTutorial is removed again in clearViewRefs.
 */
package com.calnonia.presentation.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import app.snackbar.SnackbarView
import app.ui.binding.OnboardingPagerBinding
import com.calnonia.model.tutorial.TutorialModel
import com.calnonia.model.tutorial.TutorialModelType
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TutorialFragment : Hilt_TutorialFragment<OnboardingPagerBinding>(),
    TutorialViewModel.ViewCallback {

    @Inject
    lateinit var analytics: SnackbarView

    @Inject
    override lateinit var navigator: AppNavigator

    private var pagerAdapter: TutorialPagerAdapter? = null
    private val viewModel: TutorialViewModel by viewModels()
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = OnboardingPagerBinding.inflate(
        inflater,
        container,
        false
    )

    override fun setupAdapters() {
        binding.pagerLayout.setDebouncedClickListener {
            onSkipClicked()
        }

        binding.iconImage.setDebouncedClickListener {
            goToNextPage()
        }

        binding.titleText.setDebouncedClickListener {
            onFinishClicked()
        }

        registerBackCallback {
            onBackClicked()
        }
    }

    override fun initViews() {
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun loadData() {
    }

    override fun bindObservers() {
        // A missing extra becomes an empty name, which is still passed to getFromName.
        val tutorialType = activity?.intent?.extras?.getString("arg.tutorial.type") ?: ""
        viewModel.loadTutorial(TutorialModelType.getFromName(tutorialType))
    }

    override fun clearViewRefs() {
        // Unregistered here because the callback reads binding, which must not be touched once the
        // view is gone.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun showTutorial(tutorial: TutorialModel) {
        // Each loaded tutorial gets a new adapter built from its pages, replacing any earlier one.
        pagerAdapter = TutorialPagerAdapter(this, tutorial.pages)
        binding.pager.adapter = pagerAdapter
        binding.pager.isUserInputEnabled = true
        binding.dotsIndicator.attachTo(binding.pager)
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        binding.titleText.text = tutorial.endButtonText
    }

    override fun showError(exception: Exception) {
        manageGenericError(exception)
    }

    override fun closeScreen() {
        requireActivity().finish()
    }

    private val isOnLastPage: Boolean
        get() = binding.pager.adapter?.let {
            binding.pager.currentItem == it.itemCount - 1
        } ?: false

    // Shows "next" on every page but the last one, where "finish" replaces it
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val lastPage = isOnLastPage
            binding.iconImage.setVisibleIf(!lastPage)
            binding.titleText.setVisibleIf(lastPage)
        }
    }

    /**
     * Every exit path (skip, finish and back) reports the zero-based current page; the view model
     * turns it into a 1-based step and closes the screen.
     */
    private fun onSkipClicked() {
        viewModel.trackStepAbandoned(binding.pager.currentItem)
    }

    private fun goToNextPage() {
        // Triggered from the icon, which the page callback hides on the last page; ViewPager2 also
        // clamps the index to the last item.
        binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
    }

    private fun onFinishClicked() {
        viewModel.trackStepAbandoned(binding.pager.currentItem)
    }

    private fun onBackClicked() {
        viewModel.trackStepAbandoned(binding.pager.currentItem)
    }
}
