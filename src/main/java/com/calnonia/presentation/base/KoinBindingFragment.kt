package com.calnonia.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import errors.ErrorManager
import org.koin.android.ext.android.inject

/**
 * Base of the Koin list screens (channels, chat rooms). The binding lives between onCreateView and
 * onDestroyView. When the view is created the presenter is attached, the views and lists are set
 * up, the fragment result listeners are registered and then the click listeners are bound; when
 * it is destroyed logViewDestroyed runs before the binding is dropped. Errors go to the error
 * manager, anchored to the window's root view.
 */
abstract class KoinBindingFragment<V : ViewBinding> : Fragment() {

    private var _binding: V? = null
    val binding: V
        get() = _binding!!
    val bindingOrNull: V? get() = _binding

    private val errorManager by inject<ErrorManager>()

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V

    abstract fun attachPresenter()

    abstract fun bindClickListeners()

    open fun setupViews() {}

    open fun setupRecyclerViews() {}

    open fun setupFragmentResults() {}

    open fun setupResultListener() {}

    open fun logViewDestroyed() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter()
        setupViews()
        setupRecyclerViews()
        setupFragmentResults()
        setupResultListener()
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logViewDestroyed()
        _binding = null
    }

    protected fun handleError(throwable: Throwable) {
        errorManager.handleError(throwable, activity?.window?.decorView?.rootView)
    }
}
