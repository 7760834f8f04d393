/*
 * Hosts a Compose-built modal bottom sheet that shows gallaFenScreen for a URL taken from the
 * fragment arguments. newInstance packs the URL and request code into the bundle. BuildUi reads
 * the URL back and expands the sheet on first composition. On dismissal it animates the sheet
 * closed and then removes the fragment.
 */
package com.calnonia.presentation.tipsters.new_detail.earn_followers

import android.os.Bundle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import app.gallafen.gallaFenScreen
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.snackbar.SnackbarView

@AndroidEntryPoint
class GallaFenSheetFragment : Hilt_GallaFenSheetFragment() {

    private var url: String = ""

    @Inject
    lateinit var viewModelFactory: SnackbarView

    override fun setupView(savedInstanceState: Bundle?) {
        // Content managed by Compose
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun BuildUi() {
        // Runs on every recomposition. Null arguments or a missing key both give an empty URL.
        url = arguments?.getString("arg.url", "") ?: ""

        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()

        // The constant key means the show runs once per entry into composition, not on each
        // recomposition.
        LaunchedEffect("sheetGallaFen") {
            scope.launch {
                sheetState.show()
            }
        }

        gallaFenScreen(url, sheetState, onDismissed = {
            scope.launch {
                // hide() suspends until the collapse animation ends, so dismiss() runs only after
                // the sheet is closed.
                sheetState.hide()
                dismiss()
            }
        })
    }

    companion object {
        fun newInstance(url: String, requestCode: String): GallaFenSheetFragment {
            return GallaFenSheetFragment().apply {
                // These keys must match the "arg.url" key read in BuildUi.
                arguments = bundleOf(
                    "arg.url" to url,
                    "arg.request.code" to requestCode
                )
            }
        }
    }
}
