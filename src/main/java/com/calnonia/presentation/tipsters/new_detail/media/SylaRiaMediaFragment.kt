/*
 * Shows a ralrivio's media in a three-column grid and lets the user add an image or video through
 * the system photo picker, passing the file path and dimensions to the presenter for upload. The
 * presenter drives the screen through View2 callbacks: loading state, list contents, edit mode
 * with drag reordering, and menu refresh. initViews binds the presenter to the view lifecycle, and
 * loadData starts loading by an id from the activity intent. bindObservers must run before any
 * list callback, since it creates the adapter they use. The toolbar menu provider shows Add or
 * Save from the presenter's state and sends taps back to it.
 */
package com.calnonia.presentation.tipsters.new_detail.media

import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.LinearRefreshListBinding
import com.calnonia.R
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.saveBitmapToTemp
import app.extensions.setupRefresh
import app.audio2.logVerbose
import app.media.ui.MediaAdapter
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import app.audio3.SpannableUtils
import app.tip.status.getFilePath
import util.randomAlphanumericDefault
import java.util.Collections
import javax.inject.Inject

/**
 * onRefresh is empty and the swipe gesture is disabled, so the refresh layout only serves as a
 * loading spinner via showLoading and hideLoading.
 */
@AndroidEntryPoint
class SylaRiaMediaFragment : Hilt_SylaRiaMediaFragment<LinearRefreshListBinding>(), SylaRiaMediaPresenter.View2, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var snackbarCenter: SnackbarView

    /**
     * viewModels() scopes the presenter to this fragment, so it outlives configuration changes
     * while the view and adapter are recreated.
     */
    private val viewModel: SylaRiaMediaPresenter by viewModels()

    /**
     * Assigned in bindObservers; showMedias, showEditableMedias and the drag callback throw if
     * they run before it.
     */
    private lateinit var adapter: MediaAdapter

    /**
     * uri is null when the user closes the picker. This resets the navigating flag set in
     * openMediaPicker whether or not something was chosen.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        LoggedUser.navigating = false
        if (uri?.path != null) {
            // Providers that offer no persistable grant throw here; the error is ignored and the
            // file is still read with the picker's temporary grant.
            try {
                requireContext().contentResolver.takePersistableUriPermission(
                    uri ,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch(e: Exception) { }

            logVerbose("PhotoPicker" , "Selected URI: $uri")
            logVerbose("PhotoPicker" , "Selected URI path: ${uri.path}")
            val type = requireContext().contentResolver.getType(uri)
            logVerbose("PhotoPicker" , "Selected type: $type")

            // Substring match on the MIME type: "video/mp4" takes the video branch, "image/jpeg"
            // the image one, and a null or other type does nothing.
            if(type?.contains("video") == true){
                requireContext().contentResolver.query(uri , null, null, null, null)?.also { cursor ->
                    cursor.moveToFirst()
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    val sizeInBytes = cursor.getLong(sizeIndex)
                    cursor.close()
                    logVerbose("PhotoPicker" , "VIDEO FILE IMAGE SIZE: $sizeInBytes")
                    // Convierte bytes a megabytes (1 Mb = 1024 * 1024 bytes)
                    val sizeInMb = sizeInBytes.toDouble() / (1024 * 1024)
                    logVerbose("PhotoPicker" , "VIDEO FILE IMAGE SIZE sizeInMb: $sizeInMb")
                    if (sizeInMb > 100){
                        snackbarCenter.show(view, R.string.video_size_error, SnackbarType.ERROR, 0)
                        // Leaves only the also block, skipping the metadata read and upload.
                        return@also
                    }
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(requireContext() , uri)
                    // Metadata comes back as strings or null; a missing value reaches the
                    // presenter as a null dimension.
                    val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    val width  = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    val pathReal = getFilePath(requireContext() , uri , true)
                    logVerbose("PhotoPicker" , "Selected File pathReal: $pathReal")
                    viewModel.uploadVideo(pathReal , height?.toInt() , width?.toInt())
                }
            }else if(type?.contains("image") == true){
                // The image is decoded fully to learn its size and to write a temporary copy that
                // is uploaded instead of the content URI.
                var inputStream = requireContext().contentResolver.openInputStream(uri)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()
                // The temp file path is preferred; if decoding fails the raw URI path is sent with
                // dimensions 0 and 0.
                val path = if(bitmap != null) {
                    bitmap.saveBitmapToTemp(requireContext(), randomAlphanumericDefault()) ?: uri.path!!
                }else{
                    uri.path!!
                }
                logVerbose("PhotoPicker" , "Selected File pathReal: $path")
                // Order is path, height, width.
                val imageParam = Triple<String, Int, Int>(path , bitmap?.height ?: 0 , bitmap?.width ?: 0)
                viewModel.uploadImages(listOf(imageParam)) { }
                // The bitmap is freed only after the upload call has been made.
                bitmap?.recycle()
            }
        } else {
            logVerbose("PhotoPicker" , "No media selected")
        }

    }

    override fun setupAdapters() { }

    override fun bindObservers() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // Taps, long presses and the add tile are all routed to the presenter, which decides what
        // to open or mark.
        adapter = MediaAdapter(
            mutableListOf(),
            onMediaClick = { media ->
                viewModel.onMediaClicked(media)
            },
            onMediaLongClick = { media -> viewModel.markMediaForUpload(media) },
            onAddClick =  {
                viewModel.onAddMediaClicked()
            }
        )
        binding.recyclerView.adapter = adapter

        initToolbar(binding.toolbar, getString(R.string.management_section_media), showBackBtn = true)

        binding.swipeRefresh.apply {
            // Disabling the layout blocks the pull gesture, while setting isRefreshing still shows
            // the spinner.
            setupRefresh(this@SylaRiaMediaFragment)
            isEnabled = false
        }
    }

    override fun loadData() {
        // The id is read from the host activity's intent extras, not fragment arguments; without
        // it nothing is loaded.
        val ralrivioId = activity?.intent?.extras?.getString("arg.ralrivio.id")
        if(ralrivioId != null) viewModel.loadRalrivio(ralrivioId)
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    override fun showLoading()  { binding.swipeRefresh.isRefreshing = true }
    override fun hideLoading() { binding.swipeRefresh.isRefreshing = false }
    /**
     * Makes the activity call onPrepareMenu again so Add and Save reflect the presenter's new
     * state.
     */
    override fun notifyMediasChanged() { requireActivity().invalidateMenu() }
    override fun showMedias(medias: List<MediaModel>) { adapter.updateList(medias) }
    /**
     * Closes the whole host activity, not only this fragment.
     */
    override fun onMediasLoaded() { requireActivity().finish() }
    override fun openMediaPicker() {
        // Set before launching; the picker result callback clears it.
        LoggedUser.navigating = true
        resultLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
        )
    }
    override fun onRefresh() { }

    private val dragCallback = object : ItemTouchHelper.Callback() {
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val drag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
            // Swipe flags are zero, so onSwiped is never called and items can only be dragged in
            // four directions.
            return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, drag) // no swipe
        }
        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // A long drag arrives as a series of moves. Each step moves the item in place, shifting
            // the ones between, and hands the presenter a copy of the new order.
            val from = source.adapterPosition
            val to = target.adapterPosition
            // With [A,B,C,D] and from 0 to 2, sublist [A,B,C] rotated by -1 gives [B,C,A,D]; from
            // 2 to 0 rotates it by 1, giving [C,A,B,D].
            Collections.rotate(adapter.mediaList.subList(minOf(from, to), maxOf(from, to) + 1), if (from < to) -1 else 1)
            adapter.notifyItemMoved(from, to)
            // A copy is passed so later drags do not change the list the presenter holds.
            viewModel.replaceMediaList(adapter.mediaList.toList())
            return true
        }
    }
    private val itemTouchHelper = ItemTouchHelper(dragCallback)

    override fun showEditableMedias(medias: List<MediaModel>) {
        adapter.updateList(medias)
        // Dragging only works once the editable list has been shown.
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    override fun showAddButton() {
        // Removing first means repeated calls leave one registration. The RESUMED state limits the
        // menu to while the view is resumed and removes it when the view is destroyed.
        hideAddButton()
        requireActivity().addMenuProvider(menuCallback, viewLifecycleOwner , Lifecycle.State.RESUMED)
    }

    override fun hideAddButton() {
        requireActivity().removeMenuProvider(menuCallback)
    }

    override fun playVideo(url: String) { navigator.openVideoDetail(requireContext(), url) }
    override fun openImage(url: String) { navigator.openImageDetail(requireContext(), url) }

    private val menuCallback = object : MenuProvider {

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // The resource holds both Add and Save; onPrepareMenu decides which is visible.
            menuInflater.inflate(R.menu.menu_ralrivio_media_readonly, menu)

        }

        override fun onPrepareMenu(menu: Menu) {
            super.onPrepareMenu(menu)

            val addAction = menu.children.find { it.itemId == R.id.action_add }
            val saveAction = menu.children.find { it.itemId == R.id.action_save }
            // In edit mode Save replaces Add, greyed out and disabled until the presenter reports
            // pending changes.
            if (viewModel.isInEditMode()) {
                addAction?.isVisible = false
                saveAction?.isVisible = true
                if(!viewModel.hasPendingChanges()) {
                    saveAction?.isEnabled = false
                    val save = getString(R.string.save)
                    saveAction?.title = SpannableUtils.styleText(
                        save,
                        save,
                        ContextCompat.getColor(requireContext(), R.color.menu_secondary)
                    )
                }else{
                    saveAction?.isEnabled = true
                    val save = getString(R.string.save)
                    saveAction?.title = SpannableUtils.styleText(
                        save,
                        save,
                        ContextCompat.getColor(requireContext(), R.color.white)
                    )
                }
            } else {
                // Outside edit mode only Add is offered, titled in white.
                saveAction?.isVisible = false

                val add = getString(R.string.add)
                addAction?.title = SpannableUtils.styleText(
                    add,
                    add,
                    ContextCompat.getColor(requireContext(), R.color.white)
                )
                addAction?.isVisible = true
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.action_add -> {
                    viewModel.enterEditMode()
                }
                R.id.action_save -> viewModel.saveChanges()
            }

            // Returning false marks every item as unhandled, so the activity still receives the
            // selection after the presenter is called.
            return false
        }

    }

    companion object {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearRefreshListBinding { return LinearRefreshListBinding.inflate(inflater, container, false) }

    override fun initViews() {
        // Binding to the view lifecycle rather than the fragment ties presenter callbacks to the
        // existence of the binding.
        viewModel.attachView(this, this.viewLifecycleOwner.lifecycle)
    }

    override fun clearViewRefs() { }
}
