/*
 * The fragment runs a bio editing screen driven by BioEditViewModel, which calls back through the
 * BioEditView methods. loadData reads the id from the activity intent and initializes the view
 * model. The view model then adds one section view per showBioSectionItem call, rebinds views in
 * showEditSection, opens the media picker or closes the screen. All section views sit in
 * bioResponsesContainer, and getBioSections gathers their edits both for the save item's enabled
 * state and for saveBio. Picked media goes to uploadVideo or uploadPhoto, and results from the
 * media options screen come back under the "EDIT_BIO_CHANGE_MEDIA" key.
 */
package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.children
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.calnonia.R
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.ralrivio.RalrivioBioSectionType
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.tipsters.model.RalrivioBioSectionBundle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ScrollToolbarBinding
import app.audio3.SpannableUtils
import app.audio3.let2
import app.extensions.saveBitmapToTemp
import javax.inject.Inject
import app.audio2.logVerbose
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import app.tip.status.getFilePath
import app.tip.status.getResourceDrawable
import ralrivio.bio.view.RalrivioBioSectionEditView

@AndroidEntryPoint
class RalrivioEditBioFragment : Hilt_RalrivioEditBioFragment<ScrollToolbarBinding>(), BioEditViewModel.BioEditView, FragmentResultListener {

    @Inject
    lateinit var snackbarCenter: SnackbarView

    @Inject
    override lateinit var navigator: AppNavigator

    private val viewModel: BioEditViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): ScrollToolbarBinding {
        return ScrollToolbarBinding.inflate(inflater, parent, false)
    }

    override fun initViews() {
        // The view's lifecycle is passed here, not the fragment's, so callbacks are scoped to the
        // current view.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    /**
     * Sets up the toolbar and the save menu
     */
    override fun bindObservers() {
        val title = getString(R.string.edit_bio_title)
        val context = requireContext()
        initToolbar(
            binding.toolbar,
            title,
            showBack = true,
            centerTitle = false,
            backIcon = getResourceDrawable(R.drawable.back_arrow_icon, context)
        )

        //Adding Options Menu
        val menuHost: MenuHost = requireActivity()

        // Registered with viewLifecycleOwner and RESUMED, the save menu appears only while the
        // view is resumed and is removed when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.save_menu, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)

                // This runs again on every invalidateOptionsMenu call, which the section views
                // trigger on edits, so the save item always reflects the current section contents.
                menu.children.firstOrNull { it.itemId == R.id.menu_save }.let2(context) { menuItem, safeContext ->
                    val menuText = getString(R.string.menu_save)

                    // A disabled menu item delivers no selection, so saveBio in onMenuItemSelected
                    // only runs after this check has passed.
                    if (viewModel.isBioChangeValid(getBioSections())) {
                        menuItem.setTitle(
                            SpannableUtils.styleText(
                                menuText,
                                menuText,
                                ContextCompat.getColor(safeContext, R.color.colorAccent)
                            )
                        )
                        menuItem.isEnabled = true
                    } else {
                        menuItem.setTitle(
                            SpannableUtils.styleText(
                                menuText,
                                menuText,
                                ContextCompat.getColor(safeContext, R.color.inactive_icon)
                            )
                        )
                        menuItem.isEnabled = false
                    }

                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.menu_save) {
                    hideKeyboard()
                    viewModel.saveBio(getBioSections())
                }
                // False is returned even for save, so the selection is not reported as consumed.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun clearViewRefs() {
    }

    override fun setupAdapters() {
    }

    override fun loadData() {
        // The id comes from the host activity's intent, not from fragment arguments; without it
        // initialize is never called.
        activity?.intent?.extras?.getString("arg.ralrivio.id")?.let { ralrivioId ->
            viewModel.initialize(ralrivioId)
        }

        // The media options screen must set its result on this same manager under this key; tying
        // it to viewLifecycleOwner removes the listener with the view.
        parentFragmentManager.setFragmentResultListener("EDIT_BIO_CHANGE_MEDIA", viewLifecycleOwner, this)
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    /**
     * Activity result launchers must be registered before the fragment is started, which is why
     * this is a property initializer and not set up in a lifecycle method.
     */
    private val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> = this@RalrivioEditBioFragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        // reset any navigation flags
        LoggedUser.navigating = false

        // A null uri means the picker was closed without a selection.
        if (uri == null || uri.path == null) {
            logVerbose("PhotoPicker", "No media selected")
            return@registerForActivityResult
        }

        // This keeps read access to the picked item beyond the current session.
        this@RalrivioEditBioFragment.requireContext().contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        logVerbose("PhotoPicker", "Selected URI: $uri")
        logVerbose("PhotoPicker", "Selected URI path: ${uri.path}")

        val type = this@RalrivioEditBioFragment.requireContext().contentResolver.getType(uri)
        logVerbose("PhotoPicker", "Selected type: $type")
        // Videos are checked against the provider's SIZE column before upload, while images are
        // decoded into a bitmap.
        if (type?.contains("video") == true) {
            val cursor = this@RalrivioEditBioFragment.requireContext().contentResolver.query(uri, null, null, null, null)
            cursor?.let {
                it.moveToFirst()
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                val fileSize = it.getLong(sizeIndex)
                it.close()

                logVerbose("PhotoPicker", "VIDEO FILE IMAGE SIZE: $fileSize")
                // Example: 157286400 bytes / 1048576 gives 150.0, which is over 100, so an error
                // snackbar shows and nothing is uploaded; 52428800 bytes gives 50.0 and the upload
                // goes ahead.
                val sizeInMb = fileSize / (1024 * 1024).toDouble()
                logVerbose("PhotoPicker", "VIDEO FILE IMAGE SIZE sizeInMb: $sizeInMb")
                if (sizeInMb > 100) {
                    snackbarCenter.show(this@RalrivioEditBioFragment.view, R.string.error_max_file_size, SnackbarType.ERROR, 0)
                    return@registerForActivityResult
                }

                val pathReal = this.requireContext().getFilePath(uri, true)

                logVerbose("PhotoPicker", "Selected File pathReal: $pathReal")
                // this route is used for video files
                viewModel.uploadVideo(pathReal)
            }
        } else if (type != null && type.contains("image", false)) {
            // The bitmap is decoded so its height and width can go with the upload.
            val inputStream = this@RalrivioEditBioFragment.requireContext().contentResolver.openInputStream(uri)
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()

            // If decoding fails, the raw uri path is uploaded and the height and width are passed
            // as null.
            val path = bitmap?.let {
                // sections without a selected type get a random file name
                it.saveBitmapToTemp(this@RalrivioEditBioFragment.requireContext(), viewModel.selectedSectionType?.bioSectionTypeId ?: "randomize")
            } ?: uri.path!!
            viewModel.uploadPhoto(path, bitmap?.height, bitmap?.width)
            // Only the path and dimensions are handed on, so the pixel memory can be freed right
            // after the upload call.
            bitmap?.recycle()
        }
    }

    override fun showMediaPicker() {
        // The flag is cleared again in the launcher callback.
        LoggedUser.navigating = true
        pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
    }

    override fun showSectionDetail(bundle: RalrivioBioSectionBundle) {
        // This skips navigation if the view model calls back after the fragment has been detached.
        if (isAdded) {
            navigator.showEditBioMediaOptions(this, bundle)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "EDIT_BIO_CHANGE_MEDIA") {
            // A missing value defaults to 0, which is UNDEFINED. Example: 1 gives CHANGE and 2
            // gives DELETE. A value outside the enum's range makes entries[action] throw, and
            // reordering BioEditAction changes what each integer means.
            val action = result.getInt("ARG_EDIT_BIO_OPTION", 0)
            val ralrivioBundle: RalrivioBioSectionBundle? = result.getParcelable("ARG_EDIT_BIO_BUNDLE")

            // CHANGE goes to onSectionTypeSelected and DELETE to requestSectionEdit, while
            // UNDEFINED does nothing.
            when (BioEditAction.entries[action]) {
                BioEditAction.CHANGE -> {
                    viewModel.onSectionTypeSelected(ralrivioBundle)
                }
                BioEditAction.DELETE -> {
                    viewModel.requestSectionEdit(ralrivioBundle)
                }
                else -> {}
            }
        }
    }

    override fun showMediaUploaded(updatingSection: RalrivioBioSectionType, model: MediaModel) {
        // The media lands only on the view whose sectionTypeId matches the updated type; if none
        // matches, nothing is shown.
        binding.bioResponsesContainer.children
            .filter { it is RalrivioBioSectionEditView }
            .map { it as RalrivioBioSectionEditView }
            .firstOrNull { it.sectionTypeId == updatingSection.bioSectionTypeId }?.let { view ->
            view.updateMedia(model, { url -> navigator.openVideoDetail(requireContext(), url ?: "") }, {
                // After the media changes, the menu is invalidated so save validity is checked
                // again.
                activity?.invalidateOptionsMenu()
            })
        }
    }

    /**
     * The matching view is bound again in place instead of a new view being added.
     */
    override fun showEditSection(bundle: RalrivioBioSectionBundle) {
        binding.bioResponsesContainer.children
            .filter { it is RalrivioBioSectionEditView }
            .map { it as RalrivioBioSectionEditView }
            .firstOrNull { it.sectionTypeId == bundle.type.bioSectionTypeId }?.let { view ->
                view.bind(bundle, {
                    activity?.invalidateOptionsMenu()
            }, {
                    // view.id holds the index set in showBioSectionItem, so selectSectionType gets
                    // the same value as there.
                    viewModel.selectSectionType(view.id)
            }, { url ->
                    navigator.openVideoDetail(requireContext(), url)
            }, { tBundle ->
                viewModel.showBioSectionEditor(tBundle)
            }, { tBundle ->
                viewModel.requestBundleEdit(tBundle)
            })
        }
    }

    // closes the screen with a success result
    override fun refreshView() {
        // RESULT_OK tells the launching activity that the bio was saved before the screen closes.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Views whose getResponseEdited returns null are dropped, so the list can be shorter than the
     * number of section views.
     */
    private fun getBioSections() = binding.bioResponsesContainer.children
        .filter { it is RalrivioBioSectionEditView }
        .map { it as RalrivioBioSectionEditView }
        .mapNotNull { it.getResponseEdited() }
        .toList()

    override fun showBioSectionItem(index: Int, bundle: RalrivioBioSectionBundle) {
        RalrivioBioSectionEditView(requireContext()).apply {
            id = index // the id identifies the section when it gets selected
            bind(bundle, {
                activity?.invalidateOptionsMenu()
            }, {
                viewModel.selectSectionType(index)
            }, { url ->
                navigator.openVideoDetail(requireContext(), url)
            }, { sectionBundle ->
                viewModel.showBioSectionEditor(sectionBundle)
            }, { sectionBundle ->
                viewModel.requestBundleEdit(sectionBundle)
            })
            // Backgrounds alternate by index: 0 and 2 get the first drawable, 1 and 3 the second.
            setBackgroundResource(if (index % 2 == 0) R.drawable.ralrivio_bio_background else R.drawable.ralrivio_bio_background_2)
            // Views are appended in call order, so the container's order follows the order of
            // showBioSectionItem calls.
            binding.bioResponsesContainer.addView(this)
        }
    }
}
