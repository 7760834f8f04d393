/*
 * Lifecycle-aware presenter base: attachView stores a view and its lifecycle and registers itself
 * as an observer, the lifecycle callbacks log each transition, and onDestroy drops the view and
 * unregisters, so view is non-null only between those two points. The tracking helpers wrap
 * analytics use cases, log any failure as a warning instead of throwing, and hand an optional
 * onFinally block to the result fold. Coroutine work runs in viewModelScope, and releaseResources
 * runs when the ViewModel is cleared, which is separate from the view's destruction.
 */
package app.analytics

import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackBreadcrumbUseCase
import analytics.usecase.TrackErrorUseCase
import analytics.usecase.TrackEventUseCase
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio2.logVerbose
import app.audio2.logWarning
import app.common.resultkit.fold
import com.calnonia.model.analytics.BreadcrumbModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Base [ViewModel] that observes the lifecycle of an attached view.
 *
 * @param <View> The type of view that is managed by this presenter.
 */
abstract class BasePresenter<View> : ViewModel(), DefaultLifecycleObserver {

    /**
     * The JVM name keeps the generated getter from clashing with the explicit getView() below,
     * which has the same JVM signature.
     */
    @get:JvmName("currentView")
    var view: View? = null
        /**
         * Only attachView and onDestroy assign it.
         */
        private set

    /**
     * The form the presenters call: the attached view, or null outside its lifetime.
     */
    fun getView(): View? = view
    /**
     * Kept so onDestroy can unregister this observer from the same lifecycle it was added to.
     */
    private var lifecycle: Lifecycle? = null

    /**
     * Hook for subclasses; called from onCleared, not when the view is destroyed.
     */
    protected open fun releaseResources() {}

    fun runOn(dispatcher: CoroutineDispatcher, block: () -> Unit) {
        // viewModelScope cancels the job when the ViewModel is cleared; block is a plain function,
        // so it cannot suspend itself.
        viewModelScope.launch(dispatcher) { block() }
    }

    /** runOn under the name some presenters use. */
    fun launchOn(dispatcher: CoroutineDispatcher, block: () -> Unit) = runOn(dispatcher, block)

    fun trackBreadcrumb(
        useCase: TrackBreadcrumbUseCase,
        breadcrumb: BreadcrumbModel,
        onFinally: () -> Unit = { /* no-op: default noop */ }
    ) {
        // Failures are only logged; onFinally is handed to fold as its final block.
        useCase(
            params = breadcrumb,
        ) { result ->
            result.fold(
                onValue = { /* no-op */ },
                onError = { exception ->
                    logWarning("Breadcrumb", "BasePresenter::trackBreadcrumb", exception)
                },
            ) { onFinally() }
        }
    }

    fun trackCustomEvent(
        useCase: TrackBIEventUseCase,
        event: String,
        prop: Map<String, Any> = emptyMap(),
        mixpanelProps: Map<String, Any> = emptyMap(),
        onFinally: () -> Unit = { /* no-op: default noop */ }
    ) {
        // An empty mixpanelProps means "same as prop": prop {"a": 1} with no mixpanelProps sends
        // {"a": 1} for both.
        val actualMixpanelProps = if (mixpanelProps.isEmpty()) prop else mixpanelProps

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

    fun trackError(
        trackErrorUseCase: TrackErrorUseCase,
        msg: String,
        e: Throwable?,
        prop: Map<String, String> = emptyMap(),
        className: String = "",
        method: String = "",
        execution: String = "",
        onFinally: () -> Unit = { /* no-op: default noop */ }
    ) {
        // Built in a new map so the caller's prop is left unchanged; the three fixed keys are put
        // after prop, so they replace same-named entries, e.g. prop {"cl": "X"} with the default
        // className yields "cl" = "".
        val props = mutableMapOf<String, String>().apply {
            putAll(prop)
            put("cl", className)
            put("mt", method)
            put("ex", execution)
        }

        trackErrorUseCase(
            params = TrackErrorUseCase.Params(
                msg = msg,
                throwable = e,
                prop = props
            ),
        ) { result ->
            result.fold(
                onValue = { /* no-op */ },
                onError = { exception ->
                    logWarning("trackError", "BasePresenter::trackError", exception)
                }
            ) { onFinally() }
        }
    }

    fun trackEvent(
        useCase: TrackEventUseCase,
        event: String,
        prop: Map<String, Any> = emptyMap(),
        onFinally: () -> Unit = { /* no-op: default noop */ }
    ) {
        // Sends prop as given; this use case takes no separate mixpanel map.
        useCase(
            params = TrackEventUseCase.Params(
                event = event,
                prop = prop
            ),
        ) { result ->
            result.fold(
                onValue = { /* no-op */ },
                onError = { exception ->
                    logWarning("trackEvent", "BasePresenter::trackEvent", exception)
                }
            ) { onFinally() }
        }
    }

    /**
     * trackEvent with a [TrackBIEventUseCase]: additional is sent as prop and extra as
     * mixpanelProps, as in trackCustomEvent.
     */
    fun trackEvent(
        useCase: TrackBIEventUseCase,
        event: String,
        additional: Map<String, Any> = emptyMap(),
        extra: Map<String, Any> = emptyMap(),
        onFinally: () -> Unit = { /* no-op: default noop */ }
    ) = trackCustomEvent(useCase, event, additional, extra, onFinally)

    /** The form with named maps: filters is sent as prop and properties as mixpanelProps. */
    open fun trackEvent(
        useCase: TrackBIEventUseCase,
        event: String,
        filters: Map<String, Any> = emptyMap(),
        properties: Map<String, Any>,
    ) = trackCustomEvent(useCase, event, filters, properties)

    /** trackCustomEvent under the name the presenters call, with the completion block as onFinished. */
    fun trackBIEvent(
        useCase: TrackBIEventUseCase,
        event: String,
        prop: Map<String, Any> = emptyMap(),
        mixpanelProps: Map<String, Any> = emptyMap(),
        onFinished: () -> Unit = { /* no-op: default noop */ }
    ) = trackCustomEvent(useCase, event, prop, mixpanelProps, onFinished)

    override fun onCleared() {
        super.onCleared()
        logVerbose("****", "$this onCleared")
        releaseResources()
    }

    /**
     * This and the other callbacks apart from onDestroy only log the transition.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        logVerbose("****", "$view created")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The presenter, being a ViewModel, can outlive its view, so the reference is dropped
        // here.
        view = null
        // Unregistering stops further callbacks from this lifecycle; the field is then cleared so
        // a later attachView starts fresh.
        lifecycle?.removeObserver(this)
        lifecycle = null
        logVerbose("****", "$view destroyed")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        logVerbose("****", "$view onViewPaused")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        logVerbose("****", "$view onViewResumed")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        logVerbose("****", "$view onViewStarted")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        logVerbose("****", "$view onViewStopped")
    }

    fun attachView(view: View, viewLifecycle: Lifecycle) {
        this.view = view
        // The view and lifecycle are stored before addObserver because a lifecycle already past
        // CREATED replays the missed callbacks to a new observer at once, and those callbacks log
        // view.
        this.lifecycle = viewLifecycle
        viewLifecycle.addObserver(this)
    }
}
