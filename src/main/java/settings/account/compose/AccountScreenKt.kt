/*
 * Builds the account settings screen in Jetpack Compose as two layers: a stateful entry bound to
 * UserProfileViewModel, and a stateless content composable that only takes values and reports
 * AccountUiAction events. The entry reads the view model's fields. It shows the two confirmation
 * dialogs while the view model reports them visible, and turns the view model's effect stream into
 * the navigation callbacks it was given. Tapping the avatar opens the system photo picker; the
 * chosen image is decoded, copied to a temp file when possible, and its path is passed to
 * updateAvatarPath. Field edits and button taps in the content go up through onAction to
 * handleEvents.
 */
package settings.account.compose

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.audio2.logVerbose
import ua.CustomAlertDialog
import app.extensions.saveBitmapToTemp
import app.modal.CoreScreen
import app.textfield.CustomTextField
import app.theme.BadgeBackground
import app.theme.BadgeIconTint
import app.theme.ButtonContainerColor
import app.theme.Dimens
import app.theme.HighlightColor
import app.theme.RippleColor
import app.theme.ShadowColor
import app.theme.TopBarColor
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.calnonia.R
import com.calnonia.model.user.LoggedUser
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import presentation.user_profile.ProfileNav
import presentation.user_profile.AccountUiAction
import presentation.user_profile.UserProfileViewModel
import snackbar.SnackbarAction

/**
 * Wires the view model to the content. Each recomposition re-reads the view model's fields and
 * dialog flags, and the three callbacks fire only in response to effects from getEffects.
 */
@Composable
internal fun AccountScreen(
    viewModel: UserProfileViewModel,
    onEditBio: (String) -> Unit = ::ignoreString,
    onBack: () -> Unit = ::noOpAvatarClick,
    onAvatarLongClick: () -> Unit = ::noOpAvatarLongClick,
) {
    val context = LocalContext.current
    // The launcher is registered during composition and kept across recompositions. Its result
    // callback gets a null uri when the picker is closed without a choice, and handlePhotoResult
    // treats that as nothing selected.
    val photoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri -> handlePhotoResult(context, viewModel, uri) }
    )

    // Because the key is a constant, onScreenViewed runs once when the screen enters composition,
    // not on each recomposition. The inner launch is a child of the effect scope and is cancelled
    // with it.
    LaunchedEffect("load") {
        launch {
            viewModel.onScreenViewed()
        }
    }

    // launchIn(this) ties the collection to the effect's scope, so it stops when the screen leaves
    // composition and is not restarted on recomposition. Each route maps to exactly one callback.
    LaunchedEffect("side-effects_key") {
        viewModel.getEffects()
            .onEach { effect ->
                when (effect) {
                    ProfileNav.ProfileRoute.BackRoute -> onBack()
                    is ProfileNav.ProfileRoute.EditBioRoute -> onEditBio(effect.ralrivioId)
                    ProfileNav.ProfileRoute.StartRoute -> onAvatarLongClick()
                }
            }.launchIn(this)
    }

    // Confirming this dialog only reports it dismissed to the view model; it triggers no other
    // action.
    if (viewModel.isDeleteRalrivioDialogVisible()) {
        CustomAlertDialog(
            title = R.string.alert_title_default,
            bodyText = R.string.alert_bio_link,
            onConfirm = { viewModel.onDeleteDialogForRalrivioDismissed() }
        )
    }

    // Confirm calls deleteAccount and dismiss calls onDeleteDialogForUserDismissed. Whether the
    // dialog hides afterwards depends on what isDeleteUserDialogVisible returns on the next
    // composition.
    if (viewModel.isDeleteUserDialogVisible()) {
        CustomAlertDialog(
            title = R.string.alert_title_default,
            bodyText = R.string.alert_delete_account,
            confirmButtonText = R.string.dialog_ok,
            onConfirm = { viewModel.deleteAccount() },
            onDismiss = { viewModel.onDeleteDialogForUserDismissed() }
        )
    }

    // hasPassword is fed from isProfileComplete. In the content, that one flag both disables the
    // name and email fields and shows the change-password card.
    AccountScreenContent(
        userName = viewModel.username,
        userEmail = viewModel.email,
        userAvatar = viewModel.avatarUrl,
        hasPassword = viewModel.isProfileComplete,
        isVerified = viewModel.isVerified,
        isFacebookLinked = viewModel.isFacebookLinked,
        isDirty = viewModel.isDirty,
        notification = viewModel.notification,
        onAvatarClick = {
            launchPhotoPicker(photoPickerLauncher)
        },
        onAction = { viewModel.handleEvents(it) }
    )
}

/**
 * Default for onEditBio: discards the id it receives.
 */
private fun ignoreString(it: String) {}

/**
 * Used as the default for onBack and for onAvatarClick in the content; does nothing.
 */
private fun noOpAvatarClick() {

}

/**
 * Default for onAvatarLongClick; does nothing.
 */
private fun noOpAvatarLongClick() {

}

/**
 * ImageOnly limits the picker to images, but handlePhotoResult still checks the MIME type before
 * using the result.
 */
private fun launchPhotoPicker(launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>) {

    launcher.launch(
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    )
}

/**
 * Turns a picker result into an avatar path for the view model. It keeps read access where it can,
 * accepts only image MIME types, and prefers a decoded temp copy over the raw uri path.
 */
private fun handlePhotoResult(context: Context, viewModel: UserProfileViewModel, uri: Uri?) {
    LoggedUser.setNavigating(false)

    // A cancelled picker gives a null uri, which ends here with only a log line. A uri without a
    // path is skipped the same way.
    if (uri != null && uri.path != null) {
        try {
            // A persistable grant keeps read access beyond the picker result. Any exception is
            // swallowed so the image is still read with whatever access the result already gives.
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (_: Exception) {
            // Failing to persist the read permission is ignored
        }

        logVerbose("PhotoPicker", "Selected URI: $uri")
        logVerbose("PhotoPicker", "Selected URI path: ${uri.path}")

        // getType can return null. The startsWith check below then compares null to true, so
        // unknown types fall through without updating the avatar or logging again.
        val type = context.contentResolver.getType(uri)
        logVerbose("PhotoPicker","Selected type: $type")

        // For example, "image/jpeg" passes this check, while "video/mp4" or a null type leaves the
        // avatar unchanged.
        if (type?.startsWith("image") == true) {
            val inputStream = context.contentResolver.openInputStream(uri)
            // decodeStream returns null when the data cannot be decoded or the stream is null.
            // That case is handled below by falling back to the uri path.
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()

            // Chooses the path in three ways. If decoding and saving succeed, the temp file path
            // is used. If saving returns null, uri.path is used. If decoding failed, uri.path is
            // used directly. The non-null assertions rely on the uri.path check above.
            val pathReal = if (bitmap != null) {
                bitmap.saveBitmapToTemp(context, "temp_account_photo") ?: uri.path!!
            } else {
                uri.path!!
            }

            logVerbose("PhotoPicker","Selected File pathReal: $pathReal")

            viewModel.updateAvatarPath(pathReal)
        }
    } else {
        logVerbose("PhotoPicker", "No media selected")
    }
}

/**
 * Stateless body of the screen. It only renders the values it is given and reports taps and edits
 * through onAction, except the avatar tap, which goes to onAvatarClick.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalGlideComposeApi::class)
@Composable
internal fun AccountScreenContent(
    userName: String,
    userEmail: String,
    userAvatar: String,
    hasPassword: Boolean,
    isVerified: Boolean,
    isFacebookLinked: Boolean,
    isDirty: Boolean,
    needsPassword: Boolean = isSystemInDarkTheme(),
    notification: SnackbarAction? = null,
    onAvatarClick: () -> Unit = ::noOpAvatarClick,
    onAction: (AccountUiAction) -> Unit,
) {
    // These sources are remembered so each text field keeps the same interaction source across
    // recompositions.
    val nameInteractionSource = remember { MutableInteractionSource() }
    val emailInteractionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current

    // The notification action sends EditAction. System back sends CancelAction, the same action
    // the toolbar back icon sends.
    CoreScreen(
        isDarkTheme = needsPassword,
        notification = notification,
        onNotificationAction = { sendEditAction(onAction) },
        onBackPressed = { sendCancelAction(onAction) },
        topBar =  {
            TopAppBar(
                title = {
                    Text("Account")
                },
                modifier = Modifier.shadow(
                    elevation = 8.dp,
                    ambientColor = ShadowColor,
                    spotColor = ShadowColor
                ),
                navigationIcon = {
                    IconButton(onClick = { onAction(AccountUiAction.CancelAction) }) {
                        // The icon has no content description; the surrounding IconButton handles
                        // the click.
                        Icon(
                            painter = painterResource(R.drawable.back_button),
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    TextButton(
                        onClick = {
                            focusManager.clearFocus()
                            onAction(AccountUiAction.SaveClicked)
                        },
                        enabled = isDirty
                    ) {
                        // The button is enabled only while isDirty is true. Its click clears focus
                        // before sending SaveClicked, so the keyboard closes and any in-progress
                        // field edit ends before the save.
                        Text("Save")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = TopBarColor)
            )
        },
    ) {  padding ->
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(
                            start = padding.calculateStartPadding(LayoutDirection.Ltr) + 16.dp,
                            top = padding.calculateTopPadding() + 16.dp,
                            end = padding.calculateEndPadding(LayoutDirection.Ltr) + 16.dp,
                            bottom = padding.calculateBottomPadding() + 16.dp
                        )
                ) {

                    // The column adds 16dp to each scaffold inset and resolves start and end with
                    // LayoutDirection.Ltr whatever the locale. With a 64dp top inset, content
                    // begins 80dp down, and this spacer adds 24dp more.
                    Spacer(modifier = Modifier.size(24.dp))

                    // The avatar and its badge share this fixed-size box. The badge is drawn
                    // second, so it sits over the avatar's bottom-end corner.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(Dimens.avatarSize),
                        contentAlignment = Alignment.Center
                    ) {
                        // clickable comes first in the chain, so the whole avatar-sized area
                        // responds to taps, including the bottom padding. clip comes after the
                        // padding, so only the inner image is rounded. The same placeholder is
                        // shown while loading and when loading fails.
                        GlideImage(
                            model = userAvatar,
                            contentDescription = "User avatar",
                            modifier = Modifier
                                .clickable { onAvatarClick() }
                                .wrapContentWidth(Alignment.CenterHorizontally)
                                .size(Dimens.avatarSize)
                                .padding(bottom = Dimens.spacingSmall)
                                .clip(CircleShape),
                            contentScale = ContentScale.FillBounds,
                            loading = placeholder(R.drawable.avatar_placeholder),
                            failure = placeholder(R.drawable.avatar_placeholder),
                            transition = CrossFade
                        )

                        // This is a decorative camera badge: a circle in BadgeBackground with a
                        // centered tinted icon.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .size(Dimens.badgeSize)
                                .background(BadgeBackground, CircleShape)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_camera),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .size(Dimens.iconSize),
                                tint = BadgeIconTint
                            )
                        }
                    }

                    Spacer(modifier = Modifier.size(40.dp))

                    // Each keystroke is sent as NameChanged, and the displayed text is whatever
                    // userName comes back as. The field is read-only while hasPassword is true.
                    CustomTextField(
                        value = userName,
                        onValueChange = { onAction(AccountUiAction.NameChanged(it)) },
                        modifier = Modifier.fillMaxWidth(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        interactionSource = nameInteractionSource,
                        enabled = !hasPassword,
                        label = { Text("Name") }
                    )

                    Spacer(modifier = Modifier.size(Dimens.spacingMedium))

                    // Works like the name field, but sends EmailChanged and uses an email
                    // keyboard. It is also disabled when hasPassword is true.
                    CustomTextField(
                        value = userEmail,
                        onValueChange = { onAction(AccountUiAction.EmailChanged(it)) },
                        modifier = Modifier.fillMaxWidth(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        interactionSource = emailInteractionSource,
                        enabled = !hasPassword,
                        label = { Text("Email") }
                    )

                    // The verify link and its 20dp spacer appear only for unverified accounts. A
                    // tap sends VerifyClicked.
                    if (!isVerified) {

                        Spacer(modifier = Modifier.size(20.dp))

                        Row(
                            modifier = Modifier
                                .clickable { onAction(AccountUiAction.VerifyClicked) }
                                .wrapContentWidth()
                                .padding(vertical = 10.dp)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_verified),
                                contentDescription = null,
                                modifier = Modifier.size(Dimens.iconSize),
                                tint = HighlightColor
                            )
                            Spacer(modifier = Modifier.size(Dimens.spacingSmall))
                            Text(
                                text = stringResource(R.string.account_verify),
                                modifier = Modifier.align(Alignment.CenterVertically),
                                color = HighlightColor,
                                style = MaterialTheme.typography.titleLarge
                            )
                        }
                    }

                    Spacer(modifier = Modifier.size(Dimens.spacingLarge))

                    // The change-password card appears only when hasPassword is true. Its
                    // interaction source is remembered inside this branch, so it is dropped
                    // whenever the branch leaves composition.
                    if (hasPassword) {
                        Spacer(modifier = Modifier.size(20.dp))

                        val changePasswordInteractionSource = remember { MutableInteractionSource() }
                        Card(
                            modifier = Modifier
                                .height(84.dp)
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = changePasswordInteractionSource,
                                    indication = ripple(bounded = true, color = RippleColor),
                                    onClick = { onAction(AccountUiAction.ChangePasswordClicked) }
                                ),
                            shape = RoundedCornerShape(Dimens.cornerRadius),
                            colors = CardDefaults.cardColors(containerColor = ButtonContainerColor)
                        ) {
                            Text("Change password")
                        }
                    }

                    Spacer(modifier = Modifier.size(Dimens.spacingSmall))

                    val deleteAccountInteractionSource = remember { MutableInteractionSource() }
                    // weight(1f, fill = true) gives this card's slot all remaining column height.
                    // wrapContentHeight(Alignment.Bottom) then lets the 84dp height apply inside
                    // that slot, which pins the card to the bottom of the screen.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(Alignment.Bottom)
                            .weight(1f, fill = true)
                            .height(84.dp)
                            .clickable(
                                interactionSource = deleteAccountInteractionSource,
                                indication = ripple(bounded = true, color = RippleColor),
                                onClick = { onAction(AccountUiAction.DeleteAccountClicked) }
                            ),
                        shape = RoundedCornerShape(Dimens.cornerRadius),
                        colors = CardDefaults.cardColors(containerColor = ButtonContainerColor)
                    ) {
                        Text("Delete account")
                    }
                }
    }
}

/**
 * Used as CoreScreen's notification action; sends EditAction.
 */
private fun sendEditAction(onAction: (AccountUiAction) -> Unit) {
    onAction(AccountUiAction.EditAction)
}

/**
 * Used for system back; sends CancelAction, matching the toolbar back icon.
 */
private fun sendCancelAction(onAction: (AccountUiAction) -> Unit) {
    onAction(AccountUiAction.CancelAction)
}
