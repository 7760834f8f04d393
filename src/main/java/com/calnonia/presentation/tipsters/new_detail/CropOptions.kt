package com.calnonia.presentation.tipsters.new_detail

import android.net.Uri
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

/**
 * The cropper options for the crop launcher, set through the builder's setters: the image at uri,
 * or the cropper's own image source picker when uri is null.
 */
internal fun options(uri: Uri? = null, builder: CropOptionsBuilder.() -> Unit): CropImageContractOptions {
    val options = CropImageOptions()
    CropOptionsBuilder(options).builder()
    return CropImageContractOptions(uri, options)
}

internal class CropOptionsBuilder(private val options: CropImageOptions) {
    fun setCropShape(cropShape: CropImageView.CropShape) {
        options.cropShape = cropShape
    }

    /** The colour of the crop screen's menu icons. */
    fun setActivityMenuIconColor(color: Int) {
        options.activityMenuIconColor = color
    }

    /** A fixed crop frame ratio, aspectRatioX : aspectRatioY. */
    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        options.aspectRatioX = aspectRatioX
        options.aspectRatioY = aspectRatioY
        options.fixAspectRatio = true
    }
}
