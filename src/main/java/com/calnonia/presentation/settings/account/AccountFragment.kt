/*
 * Renders an account form and acts as the view that AccountViewModel drives. The fragment attaches
 * itself with its view lifecycle and forwards trimmed username and email text on every edit and on
 * the done menu action. The view model calls back into the show, set and navigate methods to fill
 * fields, toggle the loading header and verification row, and open dialogs. Form dirtiness comes
 * back through refreshFormState, which invalidates the menu so onPrepareMenu restyles the save
 * item. Tapping the avatar runs a permission-then-photo-picker path that ends in updateAvatar with
 * a file path.
 */
package com.calnonia.presentation.settings.account

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.core.view.iterator
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import dialogs.AccountStore
import app.audio2.logVerbose
import app.audio3.SpannableUtils
import app.audio3.let2
import app.extensions.hasCameraPermission
import app.extensions.loadImageTransformed
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.saveBitmapToTemp
import app.extensions.setDebouncedClickListener
import app.extensions.setEnabledIf
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import app.tip.status.getResourceColor
import app.ui.binding.FormScreenBinding
import com.calnonia.R
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountFragment :
    Hilt_AccountFragment<FormScreenBinding>(),
    AccountViewModel.AccountView {
    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var snackbarCenter: SnackbarView

    private val viewModel: AccountViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FormScreenBinding {
        return FormScreenBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Hands over the view's lifecycle rather than the fragment's, since the view is destroyed
        // and recreated while the fragment and its view model survive.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun navigateToUserProfile(ralrivioId: String) {
        navigator.openEditBio(context, ralrivioId)
    }

    override fun bindObservers() {
        initToolbar(
            binding.toolbar,
            getString(R.string.session_settings_account_title),
            showBack = true
        )
        // One watcher serves both fields, so an edit to either sends both current values to
        // onFieldsChanged.
        binding.userName.addTextChangedListener(textWatcher)
        binding.inputField.addTextChangedListener(textWatcher)
        // Tied to the view lifecycle at RESUMED: the provider is added while the view is resumed,
        // removed when it drops below that state, and discarded when the view is destroyed, so
        // recreated views do not stack duplicate providers.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_screen_account, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_done) {
                    // Both values are trimmed before saving, so " ann " is sent as "ann";
                    // afterTextChanged trims the same way, so the change check and the save see
                    // identical strings.
                    val trimText =
                        binding.userName.text.toString().trim()
                    val trimText1 =
                        binding.inputField.text.toString().trim()
                    viewModel.saveProfile(trimText, trimText1)
                }

                // Returning false reports the item as not consumed, so other menu handlers still
                // receive it.
                return false
            }

            override fun onPrepareMenu(menu: Menu) {
                // Items are walked as a sequence and the first with the action_done id is taken,
                // or null if the menu has none.
                val saveItem = menu.iterator()
                    .asSequence()
                    .firstOrNull { it.itemId == R.id.action_done }

                let2(saveItem, context) { menuItem, theContext ->
                    val titleText = getString(R.string.common_save)
                    // hasUnsavedChanges picks the styling: true gives an enabled Save in the
                    // primary colour, false a disabled Save in the disabled colour, so the colour
                    // always matches the enabled state.
                    if (viewModel.hasUnsavedChanges()) {
                        menuItem.title = SpannableUtils.styleText(
                            titleText,
                            titleText,
                            getResourceColor(R.color.color_primary, theContext)
                        )
                        menuItem.isEnabled = true
                    } else {
                        menuItem.title = SpannableUtils.styleText(
                            titleText,
                            titleText,
                            getResourceColor(R.color.color_content_disabled, theContext)
                        )
                        menuItem.isEnabled = false
                    }
                }

                super.onPrepareMenu(menu)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun clearViewRefs() {

    }

    override fun loadData() {
        viewModel.loadProfile()
    }

    // region observables

    override fun showError(e: Throwable) {
        manageGenericError(e)
    }

    override fun showDataDeleted() {
        snackbarCenter.show(
            view,
            R.string.settings_account_deleted,
            SnackbarType.INFO,
            0
        )
    }

    override fun showVerificationEmailSent() {
        snackbarCenter.show(
            view,
            R.string.account_verify,
            SnackbarType.INFO,
            0
        )
    }

    override fun hideLoading() {
        binding.headerBinding.root.makeGone()
    }

    override fun showLoading() {
        binding.headerBinding.root.makeVisible()
    }

    override fun showVerifiedEmail() {
        binding.verifyEmail.makeGone()
    }

    override fun refreshFormState() {
        // Invalidating the options menu makes the framework run onPrepareMenu again, which is how
        // the save item picks up a new hasUnsavedChanges result.
        activity?.invalidateOptionsMenu()
    }

    override fun showUnverifiedEmail() {
        binding.verifyEmail.makeVisible()
    }

    override fun showAvatar(avatarUrl: String?) {
        binding.imageView.loadImageTransformed(
            imagePath = avatarUrl,
            defaultTypeValue = R.drawable.ic_avatar,
            errorTypeValue = R.drawable.ic_avatar,
            isCircle = true
        )
    }

    override fun navigateToStart() {
        navigator.openOnboarding(context)
        // Finishing after opening onboarding removes this screen from the back stack.
        activity?.finish()
    }

    override fun showFacebookConnected() {
        // Locks the email field; the matching disconnected callback below unlocks it.
        binding.inputField.isEnabled = false
    }

    override fun showRalrivioBadge() {
        binding.bioContainer.makeVisible()
    }

    override fun setUsernameAndVerified(username: String, isVerified: Boolean) {
        binding.userName.setText(username)
        // A verified username is shown but cannot be edited; an unverified one stays editable.
        binding.userName.setEnabledIf(!isVerified)
    }

    override fun showFacebookDisconnected() {
        binding.inputField.isEnabled = true
    }

    override fun setEmail(emailString: String) {
        binding.inputField.setText(emailString)
    }

    override fun hideErrors() {
        binding.userName.clearFocus()
        binding.inputField.clearFocus()
        hideKeyboard()
    }

    override fun showRalrivioProfile() {
        // An info dialog with no action, unlike showUserProfile, which asks for confirmation
        // first.
        AccountStore.showInfoDialog(
            context,
            title = getString(R.string.common_delete),
            description = getString(R.string.session_settings_account_ralrivio_delete_alert_placeholder),
        )
    }

    override fun showUserProfile() {
        AccountStore.showConfirmDialog(
            context,
            title = getString(R.string.common_delete),
            description = getString(R.string.session_settings_account_delete_alert_placeholder),
            onPositiveTapped = {
                viewModel.deleteAccount()
            },
        )
    }

    override fun setupAdapters() {
        binding.verifyEmail.setDebouncedClickListener { viewModel.resendVerificationEmail() }
        binding.subtitleText.setDebouncedClickListener { viewModel.openUserProfile() }
        binding.titleText.setDebouncedClickListener { viewModel.refreshUser() }
        binding.imageView.setDebouncedClickListener { requestCameraPermission() }
    }

    /**
     * Declared as a property so it is registered before the fragment is created, as
     * activity-result launchers require. The picker opens whether or not the permission was
     * granted; a denial only adds a long toast.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            launchPhotoPicker()
            if (!isGranted) {
                Toast.makeText(
                    requireContext(),
                    R.string.permission_gallery_info,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    /**
     * Three cases: if the permission is already held, the picker opens directly; if a rationale is
     * due, a toast explains and the picker opens without asking; otherwise the system dialog is
     * shown and its callback opens the picker.
     */
    private fun requestCameraPermission() {
        if (hasCameraPermission(requireActivity())) {
            launchPhotoPicker()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            Toast.makeText(
                requireContext(),
                R.string.permission_gallery_info,
                Toast.LENGTH_LONG
            ).show()
            launchPhotoPicker()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The system photo picker returns a null uri when the user backs out, and that case only logs.
     */
    private val photoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        LoggedUser.setNavigating(false)
        if (uri != null && uri.path != null) {
            // Tries to keep read access to the URI across restarts; any exception is swallowed, so
            // processing continues under the current grant.
            try {
                requireContext().contentResolver.takePersistableUriPermission(
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (e: Exception) {}

            logVerbose("PhotoPicker", "Selected URI: $uri")
            logVerbose("PhotoPicker", "Selected URI path: ${uri.path}")

            val type = requireContext().contentResolver.getType(uri)
            logVerbose("PhotoPicker", "Selected type: $type")

            // Only MIME types starting with image, such as image/jpeg, go on; any other type, or
            // an unknown one, is dropped without notice.
            if (type != null && type.startsWith("image")) {

                val inputStream = requireContext().contentResolver.openInputStream(uri)
                // Yields null for undecodable data or when openInputStream returned null.
                val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()

                // A decoded bitmap is written to a temp file and that file's path is used; if
                // decoding failed, the URI's own path is the fallback, already checked non-null
                // above.
                val pathReal = bitmap?.let { original ->
                    original.saveBitmapToTemp(requireContext(), "temp_account_photo")
                } ?: uri.path!!

                logVerbose("PhotoPicker", "Selected File pathReal: $pathReal")

                viewModel.updateAvatar(pathReal)
            }
        } else {
            logVerbose("PhotoPicker", "No media selected")
        }
    }

    private fun launchPhotoPicker() {
        // Set before launching so it covers the time spent in the picker; the result handler
        // clears it.
        LoggedUser.setNavigating(true)
        photoPickerLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    // endregion

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        // Reads both fields on each edit instead of using the changed editable, so the view model
        // always gets the full trimmed pair; the two hooks above are intentionally empty.
        override fun afterTextChanged(editable: Editable) {
            val usernameText = binding.userName.text.toString().trim()
            val emailText = binding.inputField.text.toString().trim()
            viewModel.onFieldsChanged(usernameText, emailText)
        }
    }
}
