/*
 * Presenter base built on ViewModel that holds a view tied to a Lifecycle and sends analytics
 * through use cases. attachView stores the view and lifecycle and registers the presenter as that
 * lifecycle's observer. The annotated hooks then receive its events, and ON_DESTROY drops the view
 * and unregisters. Each tracking helper builds its use case's params, runs it in viewModelScope
 * and logs any error result through Logger. All helpers but trackScreenView hand onFinally to fold
 * as its onFinish callback.
 */
package com.calnonia.presentation.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnonia.model.analytics.BreadcrumbModel
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackBreadcrumbUseCase
import analytics.usecase.TrackErrorUseCase
import analytics.usecase.TrackEventUseCase
import analytics.TrackScreenViewUseCase
import app.common.resultkit.fold
import app.audio2.Logger

abstract class NewBasePresenter<View> : ViewModel(), LifecycleObserver {
	/**
	 * Renamed for the JVM because the property's default getter, getView, would clash with the
	 * explicit getView() function below.
	 */
	@get:JvmName("currentView")
	var view : View? = null
		private set

	/**
	 * The form the presenters call: the attached view, or null outside its lifetime.
	 */
	fun getView(): View? = view

	/** The attached view, in the call form some presenters use. */
	fun view(): View? = view

	/**
	 * Kept so onDestroy can remove this presenter as observer from the same lifecycle it was added
	 * to.
	 */
	private var viewLifecycle: Lifecycle? = null

	/**
	 * The view may be null. Once added, the presenter gets this lifecycle's events until
	 * ON_DESTROY.
	 */
	fun attachView(view: View?, viewLifecycle: Lifecycle) {
		this.view = view
		this.viewLifecycle = viewLifecycle
		this.viewLifecycle?.addObserver(this)
	}

	fun trackScreenView(trackScreenViewUseCase: TrackScreenViewUseCase, screen : String, prop : Map<String, String> = mapOf()) {
		// Errors are logged and values ignored. Unlike the other helpers, there is no onFinally
		// hook here.
		trackScreenViewUseCase.execute(viewModelScope, TrackScreenViewUseCase.Params(screen = screen, prop = prop), {
			it.fold(onError = { error ->
				Logger.logError("trackError", "BasePresenter::trackError", error)
			}, onValue = {
				//Do Nothing
			})
		})
	}

	/**
	 * Runs in viewModelScope. Only error results are logged, and onFinally is given to fold as
	 * onFinish.
	 */
	fun trackEvent(useCase: TrackEventUseCase, event: String, prop: Map<String, String> = mapOf(), onFinally: () -> Unit = {}) {
		val params = TrackEventUseCase.Params(event, prop)
		useCase.execute(scope = viewModelScope, params = params, onResult = { result ->
			result.fold(onError = { error ->
				Logger.logError("trackEvent", "BasePresenter::trackEvent", error)
			}, onValue = {
				// Do Nothing
			}, onFinish = { onFinally() })
		})
	}

	/**
	 * The use case type picks the overload. Calls with TrackBIEventUseCase, including the
	 * trackEvent and trackBIEvent aliases, land here, while TrackEventUseCase calls go to the
	 * other overload.
	 */
	fun trackCustomEvent(useCase: TrackBIEventUseCase, event: String, prop: Map<String, String> = mapOf(), onFinally: () -> Unit = {}) {
		val params = TrackBIEventUseCase.Event(event, prop)
		useCase.execute(scope = viewModelScope, params = params, onResult = { result ->
			result.fold(onError = { error ->
				Logger.logError("trackCustomEvent", "BasePresenter::trackCustomEvent", error)
			}, onValue = {
				// Do Nothing
			}, onFinish = { onFinally() })
		})
	}

	/** trackCustomEvent under the name the settings presenter calls it by. */
	fun trackEvent(useCase: TrackBIEventUseCase, event: String, prop: Map<String, String> = mapOf(), onFinally: () -> Unit = {}) =
		trackCustomEvent(useCase, event, prop, onFinally)

	/** trackCustomEvent under the name the presenters call for BI events. */
	fun trackBIEvent(useCase: TrackBIEventUseCase, event: String, prop: Map<String, String> = mapOf(), onFinally: () -> Unit = {}) =
		trackCustomEvent(useCase, event, prop, onFinally)

	/** trackCustomEvent for a plain analytics event: the event and its properties go to TrackEventUseCase. */
	fun trackCustomEvent(useCase: TrackEventUseCase, event: String, prop: Map<String, String> = mapOf(), onFinally: () -> Unit = {}) {
		// Does the same work as trackEvent with a TrackEventUseCase; only the logging tag differs.
		useCase.execute(scope = viewModelScope, params = TrackEventUseCase.Params(event, prop), onResult = { result ->
			result.fold(onError = { error ->
				Logger.logError("trackCustomEvent", "BasePresenter::trackCustomEvent", error)
			}, onValue = {
				// Do Nothing
			}, onFinish = { onFinally() })
		})
	}

	fun trackBreadcrumb(useCase: TrackBreadcrumbUseCase, breadcrumb: BreadcrumbModel, onFinally: () -> Unit = {}) {
		// The BreadcrumbModel is passed as the params unchanged. fold's first lambda handles the
		// error and the second the value.
		useCase.execute(scope = viewModelScope,
				params = breadcrumb,
				onResult = { result ->
					result.fold({ error ->
						Logger.logError("Breadcrumb", "BasePresenter::trackBreadcrumb", error)
					}, {
						// Do nothing
					}, onFinish = { onFinally() })
				})
	}

	fun trackError(trackErrorUseCase: TrackErrorUseCase, msg: String, e: Throwable?, prop: Map<String, String> = mapOf(), className: String = "", method: String = "", execution: String = "", onFinally: () -> Unit = {}) {
		// prop is copied into a mutable map, and the keys "cl", "mt" and "ex" are always added,
		// replacing any same keys in prop. For example, prop {"a":"1"} with className "X" gives
		// {"a":"1","cl":"X","mt":method,"ex":execution}.
		trackErrorUseCase.execute(viewModelScope, TrackErrorUseCase.Params(msg, e, prop.toMutableMap().also { it["cl"] = className; it["mt"] = method; it["ex"] = execution }), {
			it.fold({ error ->
				Logger.logError("trackError", "BasePresenter::trackError", error)
			}, {
				// Do nothing
			}, onFinish = { onFinally() })
		})
	}

	override fun onCleared() {
		super.onCleared()
		Logger.logDebug("****", "${this as? Class<*>} onCleared")
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	protected fun onDestroy() {
		view = null
		// Unregistering stops further callbacks. Nulling the field lets attachView register
		// against a fresh lifecycle.
		viewLifecycle?.removeObserver(this@NewBasePresenter)
		viewLifecycle = null
		Logger.logDebug("****", "$view destroyed")
	}

	/**
	 * This hook and the four below only log the current view for their lifecycle event.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	fun onViewCreated() = run {
		Logger.logDebug("****", "$view created")
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	fun onViewPaused() = run {
		Logger.logDebug("****", "$view onViewPaused")
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun onViewResumed() = run {
		Logger.logDebug("****", "$view onViewResumed")
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	fun onViewStarted() = run {
		Logger.logDebug("****", "$view onViewStarted")
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	fun onViewStopped() = run {
		Logger.logDebug("****", "$view onViewStopped")
	}
}
