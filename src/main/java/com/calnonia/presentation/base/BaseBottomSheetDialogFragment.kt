/*
 * Base for bottom sheets built from a ViewBinding V, which the subclass creates and the base holds
 * only between onCreateView and onDestroyView. Once the view exists, onViewCreated runs initViews,
 * onRestoreState and bindData in that order. On teardown, releaseBinding runs before the stored
 * reference is cleared. The class also routes errors to errorManager together with the current
 * view, hides the soft keyboard, and registers back-press handlers tied to the view's lifecycle.
 */
package com.calnonia.presentation.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import errors.ErrorManager
import javax.inject.Inject

abstract class BaseBottomSheetDialogFragment<V : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: V? = null

    @Inject
    lateinit var errorManager: ErrorManager

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: V
        get() = _binding!!

    /** The binding while the view exists, or null; for callbacks that may land after it is gone. */
    val bindingOrNull: V? get() = _binding

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V

    abstract fun initViews()

    abstract fun onRestoreState(savedInstanceState: Bundle?)

    abstract fun bindData()

    abstract fun releaseBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        onRestoreState(savedInstanceState)
        bindData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // releaseBinding runs while _binding is still set, so a subclass can still read binding
        // inside it.
        releaseBinding()
        _binding = null
    }

    /**
     * When the view is already gone, the error is not passed on and nothing happens.
     */
    open fun showError(throwable: Throwable) {
        view?.let { errorManager.handleError(throwable, it) }
    }

    /** The name the sheets call it by. */
    protected fun handleError(throwable: Throwable) {
        // Not through showError: screens override showError to call handleError.
        view?.let { errorManager.handleError(throwable, it) }
    }

    fun hideKeyboard() {
        val manager: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        manager.hideSoftInputFromWindow(view?.rootView?.windowToken, 0)
    }

    /**
     * The callback starts enabled and is registered with viewLifecycleOwner, so the dispatcher
     * removes it when the view is destroyed.
     */
    protected fun addBackPressCallback(onClick: () -> Unit) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(onClick = onClick))
    }

    private class BackPressHandler (private val onClick: () -> Unit) : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            onClick.invoke()
        }
    }
}
