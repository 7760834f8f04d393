/*
 * Inflates a PhotoViewerBinding from the activity's layout inflater and serves as the initializer
 * that a lazy delegate calls once.
 */
package com.calnonia.presentation.image

import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.PhotoViewerBinding

class ViewBindingInflater(
    private val activity: AppCompatActivity,
) : Function0<PhotoViewerBinding> {
    override fun invoke(): PhotoViewerBinding {
        return activity.layoutInflater
            .let(PhotoViewerBinding::inflate)
    }
}
