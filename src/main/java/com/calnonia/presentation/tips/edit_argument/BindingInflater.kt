/*
 * Inflates the argument screen's view binding from the activity's layout inflater each time it is
 * called, and serves as the lazy initializer of the activity's binding.
 */
package com.calnonia.presentation.tips.edit_argument

import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ActivityEditArgumentBinding

class BindingInflater(private val activity: AppCompatActivity) : () -> ActivityEditArgumentBinding {

    override fun invoke(): ActivityEditArgumentBinding {
        return ActivityEditArgumentBinding.inflate(activity.layoutInflater)
    }
}
