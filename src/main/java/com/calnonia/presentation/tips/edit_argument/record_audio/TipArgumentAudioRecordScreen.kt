/*
 * Runs the screen for recording an audio argument for a tip. It also plays the recording back and
 * returns it to the caller. The composable screen owns the platform objects: the AudioRecorder,
 * the SoundPlayer and the path of the current recording file. Button presses go to the view model
 * as UiAction events through handleEvents. The view model's effects flow is collected once, and
 * each effect drives the recorder, the player, the file or navigation.
 * TipArgumentAudioRecordScreenContent takes its state and callbacks only as parameters. Its
 * defaults and isPreview let it render without a view model.
 */
package com.calnonia.presentation.tips.edit_argument.record_audio

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import audioplayer.AudioWaveformPlayer
import buttons.MainActionButton
import buttons.SideActionButton
import com.calnonia.model.media_files.MediaModel
import com.calnonia.presentation.tips.edit_argument.record_audio.RecordAudioEvent as UiAction
import app.tip.status.formatMinutesSeconds
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.audio3.SoundPlayer
import app.audio3.WaveformExtractor
import app.audio2.AudioRecorder
import scaffold.AppScaffold
import snackbar.SnackbarAction as SnackbarMessage
import app.theme.AccentColor
import app.theme.ContentPrimaryColor
import app.theme.LabelTextColor
import app.theme.OnAccentColor
import app.theme.RecordingIndicatorColor
import app.theme.SecondaryTextColor
import toolbar.TopBar
import visualizer.Waves
import java.io.File

@Composable
fun TipArgumentAudioRecordScreen(
    tipId: String,
    viewModel: TipArgumentAudioRecordViewModel,
    onBackWithAudio: (MediaModel?) -> Unit,
) {

    val context = LocalContext.current

    // The recorder is kept with remember, so it survives recompositions. Stopping it on a back
    // effect acts on the same instance that started recording.
    val audioRecorder = remember { AudioRecorder.create(context) }

    val soundPlayer = SoundPlayer.create(context)

    // Playback completion is reported as an event, so the view model can leave its playing state
    // when the sound ends.
    soundPlayer.setOnComplete { viewModel.handleEvents(UiAction.OnPlaybackCompleted) }

    // Holds the path of the recording in progress or just finished. The effects below read it to
    // play or delete the file, and Reset sets it back to null.
    var audioFile by remember { mutableStateOf<String?>(null) }

    // Creates a new temp file in the tip's audio folder and starts recording into it
    fun startRecording() {
        // The folder may not exist yet, so mkdirs creates it before the recorder opens a file
        // inside it.
        val dir = getAudioFolderPath(context, tipId)
        File(dir).mkdirs()
        // The timestamp gives each take its own name. For example, tipId "abc" at millis 12345
        // gives "<externalCacheDir>/audio/abc/temp12345.mp4".
        val newFile = dir + "/temp${System.currentTimeMillis()}" + ".mp4"
        audioFile = newFile
        audioFile?.let {
            audioRecorder.startRecording(newFile)
            // The view model is told the path so it can expose it as fileName for the waveform
            // player.
            viewModel.updateFileName(it)
        }
    }

    // The callback starts recording only when the user grants RECORD_AUDIO. A denial leaves the
    // screen as it is.
    val permissionResultLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { permitted ->
            if (permitted) {
                startRecording()
            }
        }

    // The constant key starts this collection once per entry into composition. launchIn(this) ties
    // it to the effect's scope, so collection stops when the screen leaves composition.
    LaunchedEffect(key1 = "side-effects_key") {
        viewModel
            .effects
            .onEach { effect ->
                when (effect) {
                    // Plain back stops any recording and frees the player, then returns null, so
                    // no media goes to the caller.
                    RecordAudioEffect.BackEffect.ToBack -> {
                        audioRecorder.stopRecording()
                        soundPlayer.release()
                        onBackWithAudio(null)
                    }
                    RecordAudioEffect.RecordAudio -> {

                        // With the permission already granted, recording starts at once. Otherwise
                        // the request is launched, and recording starts later from the launcher
                        // callback.
                        if (ContextCompat.checkSelfPermission(
                                context,
                                android.Manifest.permission.RECORD_AUDIO
                            )
                            == PackageManager.PERMISSION_GRANTED
                        ) {
                            startRecording()
                        } else {
                            permissionResultLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
                        }
                    }
                    RecordAudioEffect.StopRecordAudio -> {
                        // Only the recorder stops here. audioFile keeps its path so the take can
                        // be played, deleted or saved.
                        audioRecorder.stopRecording()
                    }
                    RecordAudioEffect.Reset -> {
                        // The file on disk is deleted before the path is cleared. After that,
                        // PlayAudio finds no path and does nothing until a new recording starts.
                        val file = audioFile?.let { File(it) }
                        if (file?.exists() == true) {
                            file.delete()
                        }
                        audioFile = null
                    }
                    RecordAudioEffect.PauseAudio -> {
                        // Pausing is handled by releasing the player, not by calling a pause
                        // method on it.
                        soundPlayer.release()
                    }
                    RecordAudioEffect.PlayAudio -> {
                        // With no recorded path this branch does nothing.
                        audioFile?.let { filePath ->
                            soundPlayer.play(filePath)
                        }
                    }

                    is RecordAudioEffect.BackEffect.ToBackWitMedia -> {
                        // Stops and releases like plain back, but hands the effect's media to the
                        // caller.
                        audioRecorder.stopRecording()
                        soundPlayer.release()
                        onBackWithAudio(effect.media)
                    }
                }

                // The explicit Unit makes each onEach lambda return Unit, whatever type the when
                // branches produce.
                Unit
            }
            .launchIn(this)
    }

    // The state is read once per composition and passed down, so the content draws from a single
    // value.
    val state = viewModel.state.value

    // Every UI action is routed to handleEvents. The screen only reacts to what the view model
    // sends back through effects.
    TipArgumentAudioRecordScreenContent(
        state = state,
        elapsedTime = viewModel.elapsedTime,
        waveform = viewModel.audioManager,
        fileName = viewModel.fileName,
        isRecording = viewModel.isRecording,
        error = viewModel.error,
        onAction = viewModel::handleEvents,
    )
}

/**
 * Builds the per-tip folder under the app's external cache. For example, tipId "abc" gives
 * "<externalCacheDir>/audio/abc".
 */
fun getAudioFolderPath(context: Context, tipId: String): String =
    context.externalCacheDir?.absolutePath + "/audio/${tipId}"

/**
 * Stateless layout driven by state. It has three layers: an optional wave background, a centered
 * status row, and a bottom row of buttons. Every interaction leaves through onAction.
 */
@Composable
fun TipArgumentAudioRecordScreenContent(
    state: RecordAudioState,
    elapsedTime: Long = 0L,
    waveform: WaveformExtractor? = null,
    fileName: String? = null,
    isRecording: Boolean = true,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    error: SnackbarMessage? = null,
    onAction: (UiAction) -> Unit = {},
    isPreview: Boolean = false,
) {
    // Both the system back press and the toolbar close icon send OnBack, so the two exits go
    // through the same path.
    AppScaffold(
        isDarkTheme = isDarkTheme,
        snackbarMessage = error,
        onDismissSnackbar = { onAction(UiAction.OnDismissSnackbar) },
        onBackPressed = { onAction(UiAction.OnBack) },
        topBar = {
            TopBar(
                titleRes = 2131954025,
                navigationIcon = Icons.Default.Close,
                navigationIconTint = ContentPrimaryColor,
                onNavigationClick = { onAction(UiAction.OnBack) },
                titleColor = OnAccentColor
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = padding.calculateStartPadding(LayoutDirection.Ltr),
                    top = padding.calculateTopPadding(),
                    end = padding.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = padding.calculateBottomPadding()
                )
        ) {
            // The animated waves and the gradient over them appear only after the Initial state
            // and never in previews. isRecording is passed on to the waves.
            if (state != RecordAudioState.Initial && !isPreview) {
                Waves(
                    Modifier
                        .fillMaxSize()
                        .align(Alignment.BottomCenter),
                    isRecording
                )
                // Gradient overlay on top of the waves
                Box(
                    modifier = Modifier
                        .background(
                            Brush.verticalGradient(
                                listOf(Color(0x141414), Color(0x141414), Color(0xFF141414))
                            )
                        )
                        .fillMaxSize()
                )
            }
            // The central row shows a hint text in Initial, an indicator icon and timer while
            // recording, and a hint with the waveform player once a take exists.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(bottom = 40.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                when (state) {
                    RecordAudioState.Initial -> {
                        Text(
                            text = stringResource(2131954024),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 72.dp),
                            style = TextStyle(
                                color = SecondaryTextColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                letterSpacing = 0.04.em,
                                textAlign = TextAlign.Center,
                                lineHeight = 18.sp
                            )
                        )
                    }
                    RecordAudioState.RecordingAudio -> {
                        Icon(
                            painter = painterResource(2131231611),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            tint = RecordingIndicatorColor
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        // The elapsed time from the view model is shown through
                        // formatMinutesSeconds.
                        Text(
                            text = formatMinutesSeconds(elapsedTime),
                            style = TextStyle(
                                color = ContentPrimaryColor,
                                fontSize = 20.sp,
                                fontWeight = FontWeight(700),
                                letterSpacing = 0.05.em,
                                textAlign = TextAlign.Center,
                                lineHeight = 24.sp
                            )
                        )
                    }
                    is RecordAudioState.AudioRecorded, is RecordAudioState.PlayingRecordedAudio -> {
                        // AudioRecorded and PlayingRecordedAudio share this block, so the waveform
                        // player stays in place while playback starts and stops.
                        Column(
                            modifier = Modifier
                                .padding(bottom = 72.dp)
                                .fillMaxWidth()
                        ) {
                            Text(
                                text = stringResource(2131954026),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 72.dp),
                                style = TextStyle(
                                    color = SecondaryTextColor,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(400),
                                    letterSpacing = 0.04.em,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 18.sp
                                )
                            )
                            Spacer(modifier = Modifier.height(50.dp))
                            // The player gets its own new SoundPlayer, the recorded fileName and
                            // the extracted waveform. Its play and pause callbacks send the same
                            // OnPlay and OnPause actions as the main button.
                            AudioWaveformPlayer(
                                fileName,
                                SoundPlayer.create(LocalContext.current),
                                waveform,
                                onPlay = { onAction(UiAction.OnPlay) },
                                onPause = { onAction(UiAction.OnPause) }
                            )
                        }
                    }
                }
            }
            // The row has three columns of equal weight. The side columns stay in the layout even
            // when empty, which keeps the main button centered in every state.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 40.dp)
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // Delete appears only once a take exists and sends OnReset. That leads to the
                    // Reset effect, which removes the file.
                    if (state is RecordAudioState.AudioRecorded || state is RecordAudioState.PlayingRecordedAudio) {
                        SideActionButton(
                            2131954018,
                            Icons.Default.Delete,
                            ContentPrimaryColor,
                            LabelTextColor
                        ) { onAction(UiAction.OnReset) }
                    }
                }
                Column(modifier = Modifier.weight(1f)) {
                    // The main button matches the state. Stop shows while recording, Play when a
                    // take is ready, and Pause while playing. The else branch shows the record
                    // button for Initial and any other state.
                    when (state) {
                        RecordAudioState.RecordingAudio -> {
                            MainActionButton(
                                2131954023,
                                Icons.Default.Stop,
                                ContentPrimaryColor,
                                borderWidth = 2.dp,
                                borderColor = RecordingIndicatorColor,
                                borderShape = CircleShape
                            ) { onAction(UiAction.OnStopRecording) }
                        }
                        is RecordAudioState.AudioRecorded -> {
                            MainActionButton(
                                2131954020,
                                Icons.Default.PlayArrow,
                                OnAccentColor,
                                AccentColor,
                                CircleShape
                            ) { onAction(UiAction.OnPlay) }
                        }
                        is RecordAudioState.PlayingRecordedAudio -> {
                            MainActionButton(
                                2131954019,
                                Icons.Default.Pause,
                                OnAccentColor,
                                AccentColor,
                                CircleShape
                            ) { onAction(UiAction.OnPause) }
                        }
                        else -> {
                            MainActionButton(
                                2131954025,
                                Icons.Default.Mic,
                                OnAccentColor,
                                AccentColor,
                                CircleShape
                            ) { onAction(UiAction.OnStartRecording) }
                        }
                    }
                }
                Column(modifier = Modifier.weight(1f)) {
                    // Save appears under the same condition as delete and sends OnSave.
                    if (state is RecordAudioState.AudioRecorded || state is RecordAudioState.PlayingRecordedAudio) {
                        SideActionButton(
                            2131954021,
                            Icons.Default.Check,
                            AccentColor,
                            LabelTextColor
                        ) { onAction(UiAction.OnSave) }
                    }
                }
            }
        }
    }
}
