/*
 * Base for fragments whose content is drawn with Compose. BuildUi supplies the content, which
 * onCreateView hosts in a ComposeView, and setupView runs once the view exists. onViewCreated then
 * collects errorManagerCompose.errorFlow and passes each Exception to errorManager.handleError.
 * The injected errorManagerCompose and ioDispatcher are read in onViewCreated and errorManager on
 * each error, so injection must be complete before the view is created.
 */
package com.calnonia.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import errors.ErrorManager
import errors.ErrorManagerCompose
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseComposeFragment : Fragment() {

    @Inject
    lateinit var errorManagerCompose: ErrorManagerCompose

    @Inject
    lateinit var errorManager: ErrorManager

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Composable
    abstract fun BuildUi()

    abstract fun setupView(savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Dispose the Composition when viewLifecycleOwner is destroyed
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BuildUi()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView finishes before the error flow is collected.
        setupView(savedInstanceState)
        // Only upstream emission moves to ioDispatcher. showError runs on lifecycleScope's main
        // dispatcher, scoped to the fragment's view.
        errorManagerCompose.errorFlow
            .flowOn(ioDispatcher)
            .onEach { throwable ->
                showError(throwable)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Passes only the exception, without a view, unlike the ViewBinding bases in this package.
     */
    private fun showError(throwable: Exception) {
        errorManager.handleError(throwable)
    }
}
