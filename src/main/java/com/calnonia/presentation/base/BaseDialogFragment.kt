/*
 * Base for dialogs built from a ViewBinding V, holding the binding only between onCreateView and
 * onDestroyView. onCreate fixes the dialog style, and onViewCreated runs initArguments, initViews
 * and bindData in that order. onDestroyView calls releaseBinding before clearing the reference.
 * When the dialog is cancelled, the class reports RESULT_CANCELED to the target fragment.
 */
package com.calnonia.presentation.base

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.calnonia.R
import errors.ErrorManager
import javax.inject.Inject

abstract class BaseDialogFragment<V : ViewBinding> : DialogFragment(), DialogInterface.OnCancelListener {

    private var _binding: V? = null

    @Inject
    lateinit var errorManager: ErrorManager

    /**
     * Throws when read outside the view's lifetime.
     */
    val binding: V
        get() = _binding!!

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): V

    abstract fun initViews()

    abstract fun initArguments(savedInstanceState: Bundle?)

    abstract fun releaseBinding()

    abstract fun bindData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initArguments(savedInstanceState)
        initViews()
        bindData()
    }

    override fun onCancel(dialog: DialogInterface) {
        // With no target fragment nothing is reported. Otherwise the target receives its request
        // code, RESULT_CANCELED and the host activity's intent, which is null when the fragment is
        // detached.
        val intent = activity?.intent
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, intent)

        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseBinding()
        _binding = null
    }
}
