package app.analytics

import analytics.usecase.TrackBIEventUseCase
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio2.logWarning
import app.common.resultkit.fold
import errors.ErrorManagerCompose
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base ViewModel for the MVI architecture.
 * - [UiState]: The type of state observed by the UI.
 * - [Event]: The type of events sent from UI to ViewModel (e.g., button clicks).
 * - [Effect]: The type of effects sent from ViewModel to UI (e.g., navigation).
 *
 * The state is held in a Compose `MutableState`, which Jetpack Compose observes directly.
 *
 * @param UiState The type of the UI state.
 * @param Event The type of UI events.
 * @param Effect The type of side effects.
 */
abstract class BaseViewModel<UiState : NavState, Event, Effect : BaseEffect> : ViewModel() {

    /**
     * Must be assigned before launchError is called with a non-null exception, otherwise the
     * lateinit access throws.
     */
    lateinit var errorManager: ErrorManagerCompose

    // A lazily initialized property for the initial UI state.
    // Subclasses must override createInitialState() to provide their own initial state.
    private val initialState: UiState by lazy { createInitialState() }

    // Holds the current UI state; exposed read-only to the UI as [state].
    private val stateFlow = mutableStateOf(initialState)
    /**
     * stateFlow's initializer forces initialState while the base class is being constructed, so
     * createInitialState() runs before subclass properties are set and must not read them.
     */
    val state: State<UiState> = stateFlow

    /**
     * A rendezvous channel with no buffer: each send suspends until a collector takes the effect,
     * so effects sent with no collector wait instead of being dropped.
     */
    private val effectChannel = Channel<Effect>()
    /**
     * receiveAsFlow hands each effect to only one collector, even with several collecting.
     */
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    /**
     * Provides the initial UI state. Subclasses must override this function.
     */
    abstract fun createInitialState(): UiState

    /**
     * A null exception is ignored; runBlocking is passed through unchanged to the error manager.
     */
    protected fun launchError(e: Exception?, runBlocking: Boolean = true) {
        e?.let { errorManager.launchError(it, runBlocking) }
    }

    /** launchError under the name the view models use. */
    protected fun handleError(e: Exception?, runBlocking: Boolean = true) = launchError(e, runBlocking)

    /** reduceState under the name the view models use. */
    protected fun setState(reducer: UiState.() -> UiState) = reduceState(reducer)

    /** Takes the events the UI sends; a view model that handles events overrides it. */
    open fun handleEvents(action: Event) = handleAction(action)

    /** handleEvents under the other name the view models override. */
    open fun handleAction(action: Event) = onAction(action)

    /** handleEvents under the third name the view models override. */
    open fun onAction(action: Event) {}

    /** The effects, as the screens read them. */
    @JvmName("effectsFlow")
    fun getEffects(): Flow<Effect> = effects

    /** setEffect under the name the view models use for navigation actions. */
    protected fun setActionState(builder: () -> Effect) = setEffect(builder)

    /**
     * Sends an effect to the UI. Effects are for one-time events that should not be
     * part of the persistent UI state, like navigation or showing a toast.
     *
     * @param builder A lambda that returns the effect to send.
     */
    protected fun setEffect(builder: () -> Effect) {
        // The builder runs on the caller's thread, so the effect reflects the state at call time
        // rather than when the send resumes.
        val effectValue: Effect = builder()
        viewModelScope.launch { effectChannel.send(effectValue) }
    }

    /**
     * Reduces the current state to a new state using a provided reducer function.
     * This is the single source of truth for state changes in the MVI architecture.
     * The UI will be updated automatically when the new state is emitted.
     *
     * **Do not directly modify [stateFlow].value.** This method is the only way to change the state.
     *
     * @param reducer A lambda that takes the current state and returns a new state.
     */
    protected fun reduceState(reducer: UiState.() -> UiState) {
        // The reducer reads the current value and its result replaces it. Returning the same
        // instance leaves the state unchanged.
        val newState = stateFlow.value.reducer()
        stateFlow.value = newState
    }

    fun trackCustomEvent(
        useCase: TrackBIEventUseCase,
        event: String,
        prop: Map<String, Any> = emptyMap(),
        mixpanelProps: Map<String, Any> = emptyMap(),
        onFinally: () -> Unit = {}
    ) {
        // An empty mixpanelProps reuses prop for both sets, e.g. prop = {a=1} with no
        // mixpanelProps sends {a=1} as both nonMpProps and mpProps.
        val actualMixpanelProps = if (mixpanelProps.isEmpty()) prop else mixpanelProps

        // Failures are only logged, never rethrown; onFinally is passed as fold's trailing block.
        useCase(
            params = TrackBIEventUseCase.Event(
                event = event,
                prop = prop,
                mixpanelProps = actualMixpanelProps
            ),
        ) { result ->
            result.fold(
                onValue = { /* no-op */ },
                onError = { exception ->
                    logWarning("trackCustomEvent", "BasePresenter::trackCustomEvent", exception)
                },
            ) { onFinally() }
        }
    }
}
