/*
 * Shows the waiting screen backed by AppDownPresenter, which it obtains as a ViewModel and
 * attaches to the view lifecycle. The fragment resumes the presenter's polling in onStart and
 * pauses it in onStop. Through View2, the presenter then either opens the main screen with the
 * injected navigator or finishes the hosting activity.
 */
package com.calnonia.presentation.app_down

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import app.ui.binding.LottieTipBinding
import com.calnonia.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Keep
@AndroidEntryPoint
class AppDownFragment : Hilt_AppDownFragment<LottieTipBinding>(), AppDownPresenter.View2 {
    /**
     * Fragment-scoped ViewModel, so the same presenter and its poll job survive configuration
     * changes.
     */
    private val presenter by viewModels<AppDownPresenter>()
    override fun initViews() {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun setupAdapters() {

    }

    override fun bindObservers() {

    }

    override fun clearViewRefs() {

    }

    override fun loadData() {

    }

    override fun finishScreen() {
        // Finishes the whole hosting activity, not only this fragment.
        requireActivity().finish()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): LottieTipBinding {
        // attachToParent is false because the fragment manager adds the returned view itself.
        return LottieTipBinding.inflate(inflater, parent, false)
    }

    @Inject override lateinit var navigator: AppNavigator

    override fun onStart() {
        super.onStart()
        // Each start cancels any running poll and begins a new one.
        presenter.resume()
    }

    override fun onStop() {
        super.onStop()
        // Only sets the flag. The poll's next tick, up to a second later, finishes the activity.
        presenter.pause()
    }

    override fun navigateToMain() {
        navigator.openMain(requireContext())
    }
}
