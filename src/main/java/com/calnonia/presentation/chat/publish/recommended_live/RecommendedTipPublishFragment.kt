/*
 * A bottom-sheet dialog for publishing a recommended tip built from an image, acting as the view
 * for RecommendedLiveViewModel. The section id, image path and image size travel in the arguments;
 * onRestoreState reads them back and passes them to the view model. The view model then drives the
 * preview, the send button state, loading, errors and the final dismissal through the view
 * interface. When the dialog is shown, the sheet is forced into its expanded state.
 */
package com.calnonia.presentation.chat.publish.recommended_live

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import extensions.loadImage
import app.extensions.setDebouncedClickListener
import app.snackbar.SnackbarView
import app.ui.binding.LoadingButtonRowBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

class RecommendedTipPublishFragment : Hilt_RecommendedTipPublishFragment<LoadingButtonRowBinding>(),
    RecommendedLiveViewModel.RecommendedLiveView {


    companion object {

        private const val ARG_REQUEST_CODE = "arg.request.code"
        private const val ARG_RALRIVIO_ID = "arg.ralrivio_id"
        private const val ARG_IMAGE_PATH = "arg.image_path"
        private const val ARG_IMAGE_HEIGHT = "arg.image_height"
        private const val ARG_IMAGE_WIDTH = "arg.image_width"

        fun newInstance(
            sectionId: String,
            path: String,
            imageHeight: Int?,
            imageWidth: Int?,
            requestCode: String
        ) =
            RecommendedTipPublishFragment().apply {
                // Height and width are nullable and are stored in the bundle as given.
                arguments = bundleOf(
                    ARG_RALRIVIO_ID to sectionId,
                    ARG_IMAGE_PATH to path,
                    ARG_IMAGE_HEIGHT to imageHeight,
                    ARG_IMAGE_WIDTH to imageWidth,
                    ARG_REQUEST_CODE to requestCode
                )
            }

    }

    @Inject
    lateinit var analytics: SnackbarView

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * for as long as the fragment exists.
     */
    private val viewModel: RecommendedLiveViewModel by viewModels()

    /**
     * These fields are filled from the arguments in onRestoreState.
     */
    private var ralrivioId: String? = null
    private var imagePath: String? = null
    private var imageHeight: Int? = null
    private var imageWidth: Int? = null

    override fun releaseBinding() {
        // do nothing
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LoadingButtonRowBinding {
        return LoadingButtonRowBinding.inflate(inflater, container, false)
    }

    override fun showMessageText(path: String) {
        binding.iconImage.loadImage(path)
    }

    override fun enableSend() {
        binding.submitButton.isEnabled = true
    }

    override fun showError4(error: Throwable) {
        showError(error)
    }

    override fun showLoading() {
        binding.submitButton.startLoading()
    }

    override fun onPublished() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The expand step is attached to the show event because the sheet container can only be
        // looked up once the dialog is showing.
        dialog.setOnShowListener(::expandBottomSheet)
        return dialog
    }

    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        // R here is the Material library's resource class, so this finds the library's own sheet
        // container. The safe cast means a missing container leaves the sheet state unchanged.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun initViews() {
        // Passes the view's lifecycle rather than the fragment's own lifecycle.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindData() {
        binding.labelText.setDebouncedClickListener {
            // Tapping the label closes the sheet without sending, by reusing onPublished.
            onPublished()
        }
        binding.submitButton.setDebouncedClickListener {
            viewModel.sendMessage()
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        ralrivioId = arguments?.getString(ARG_RALRIVIO_ID)
        imagePath = arguments?.getString(ARG_IMAGE_PATH)
        imageHeight = arguments?.getInt(ARG_IMAGE_HEIGHT)
        imageWidth = arguments?.getInt(ARG_IMAGE_WIDTH)
        // Width is passed before height here, which is the reverse of the order newInstance takes
        // them in.
        viewModel.setImageMessage(ralrivioId, imagePath, imageWidth, imageHeight)
    }

}
