/*
 * Base for dialogs whose content is drawn with Compose, using the same BuildUi and setupView split
 * as the other Compose bases plus a fixed dialog style. onCreate sets the style and onCreateView
 * hosts BuildUi in a ComposeView. onViewCreated runs setupView and then starts collecting
 * errorManagerCompose.errorFlow, forwarding each Exception to errorManager.
 */
package com.calnonia.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.calnonia.R
import errors.ErrorManager
import errors.ErrorManagerCompose
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseDialogComposeFragment : DialogFragment() {

    @Inject
    lateinit var errorManagerCompose: ErrorManagerCompose

    @Inject
    lateinit var errorManager: ErrorManager

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Composable
    abstract fun BuildUi()

    abstract fun setupView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate because DialogFragment builds its dialog later, in onCreateDialog,
        // using the style set here. STYLE_NO_TITLE drops the title bar, and R.style.DialogStyle
        // sets the theme.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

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

        setupView(savedInstanceState)

        // Launched in the fragment's lifecycleScope, with the upstream flow running on
        // ioDispatcher.
        errorManagerCompose.errorFlow
            .flowOn(ioDispatcher)
            .onEach { throwable -> showError(throwable) }
            .launchIn(lifecycleScope)
    }

    private fun showError(throwable: Exception) {
        errorManager.handleError(throwable)
    }
}
