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
import result.handleResult
import logging.Logger

/**
 * Base presenter that holds a view only between attachView and that view's ON_DESTROY.
 */
abstract class NewBasePresenter<View> : ViewModel(), LifecycleObserver {
	var view : View? = null
		private set

	private var viewLifecycle: Lifecycle? = null

	/**
	 * Registers this presenter as an observer so the ON_DESTROY handler below can detach it.
	 */
	fun attachView(view: View?, viewLifecycle: Lifecycle) {
		this.view = view
		this.viewLifecycle = viewLifecycle
		this.viewLifecycle?.addObserver(this)
	}

	fun trackScreenView(trackScreenViewUseCase: TrackScreenViewUseCase, screen : String, prop : Map<String, String> = mapOf()) {
		// Tracking runs in viewModelScope, so it stops when the ViewModel is cleared. Failures are
		// only logged and never reach the caller.
		trackScreenViewUseCase.execute(viewModelScope, TrackScreenViewUseCase.Params(screen = screen, prop = prop), {
			it.handleResult(onFailure = { error ->
				Logger.e("trackError", "BasePresenter::trackError", error)
			}, onSuccess = {
				//Do Nothing
			})
		})
	}

	fun trackEvent(useCase: TrackEventUseCase, event: String, prop: Map<String, String> = mapOf(), onFinally: () -> Unit = {}) {
		val params = TrackEventUseCase.Params(event, prop)
		useCase.execute(scope = viewModelScope, params = params, onResult = { result ->
			result.handleResult(onFailure = { error ->
				Logger.e("trackEvent", "BasePresenter::trackEvent", error)
			}, onSuccess = {
				// Do Nothing
			}, onFinally = { onFinally() })
		})
	}

	fun trackCustomEvent(useCase: TrackBIEventUseCase, event: String, prop: Map<String, String> = mapOf(), onFinally: () -> Unit = {}) {
		val params = TrackBIEventUseCase.Params(event, prop)
		useCase.execute(scope = viewModelScope, params = params, onResult = { result ->
			result.handleResult(onFailure = { error ->
				Logger.e("trackCustomEvent", "BasePresenter::trackCustomEvent", error)
			}, onSuccess = {
				// Do Nothing
			}, onFinally = { onFinally() })
		})
	}

	fun trackBreadcrumb(useCase: TrackBreadcrumbUseCase, breadcrumb: BreadcrumbModel, onFinally: () -> Unit = {}) {
		useCase.execute(scope = viewModelScope,
				params = breadcrumb,
				onResult = { result ->
					result.handleResult({ error ->
						Logger.e("Breadcrumb", "BasePresenter::trackBreadcrumb", error)
					}, {
						// Do nothing
					}, onFinally = { onFinally() })
				})
	}

	fun trackError(trackErrorUseCase: TrackErrorUseCase, msg: String, e: Throwable?, prop: Map<String, String> = mapOf(), className: String = "", method: String = "", execution: String = "", onFinally: () -> Unit = {}) {
		// The caller's map is copied, so it is never modified. The "cl", "mt" and "ex" keys are
		// always added and replace any caller entries with those keys. With the defaults they hold
		// empty strings.
		trackErrorUseCase.execute(viewModelScope, TrackErrorUseCase.Params(msg, e, prop.toMutableMap().also { it["cl"] = className; it["mt"] = method; it["ex"] = execution }), {
			it.handleResult({ error ->
				Logger.e("trackError", "BasePresenter::trackError", error)
			}, {
				// Do nothing
			}, onFinally = { onFinally() })
		})
	}

	override fun onCleared() {
		super.onCleared()
		Logger.d("****", "${this as? Class<*>} onCleared")
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	protected fun onDestroy() {
		// The presenter is a ViewModel and can outlive its view. Dropping the view and the
		// lifecycle and unregistering the observer stops it holding a destroyed view. After this,
		// attachView must run again before view is non-null.
		view = null
		viewLifecycle?.removeObserver(this@NewBasePresenter)
		viewLifecycle = null
		Logger.d("****", "$view destroyed")
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	fun onViewCreated() = run {
		Logger.d("****", "$view created")
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	fun onViewPaused() = run {
		Logger.d("****", "$view onViewPaused")
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun onViewResumed() = run {
		Logger.d("****", "$view onViewResumed")
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	fun onViewStarted() = run {
		Logger.d("****", "$view onViewStarted")
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	fun onViewStopped() = run {
		Logger.d("****", "$view onViewStopped")
	}
}
