/*
 * A compound view that inflates a layout holding a title, a subtitle and a loading animation view,
 * then styles the title from its XML attributes. While loading, the animation takes the place of
 * the title and subtitle. startLoading hides both texts and plays the animation. stopLoading
 * reverses this. The properties near the end expose the title through other names, and each one
 * writes to the same binding as the setter methods.
 */
package com.calnonia.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.attrs.AttributeIds
import app.tip.status.getResourceColor
import com.calnonia.R
import app.extensions.makeGone
import app.extensions.makeVisible
import app.audio2.logInfo
import app.ui.binding.LoadingButtonBinding

class LoadingButton(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    private lateinit var binding: LoadingButtonBinding

    init {
        // The binding must be inflated before applyAttributes runs, since that method writes into
        // it and reading a lateinit binding before it is set throws.
        inflateBinding()
        logInfo("ATTRS", attrs.toString())
        applyAttributes(context, attrs)
    }

    private fun inflateBinding() {
        binding = LoadingButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Styleable indices: 0 text color, 1 text, 2 drawable padding, 3 start drawable, 4 end drawable
    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        // If an attribute is not given in XML, its fallback applies: white text, the default
        // padding dimension, and no drawables. An unset title makes getText return null, which
        // leaves the title empty.
        val typedArray = context.obtainStyledAttributes(attrs, AttributeIds.mLoadingButton)
        binding.buttonText.setTextColor(
            typedArray.getColor(
                0,
                Color.WHITE
            )
        )
        binding.buttonText.text = typedArray.getText(1)
        val drawableStart = typedArray.getDrawable(3)
        val drawableEnd = typedArray.getDrawable(4)
        val drawablePadding = typedArray.getDimension(
            2,
            resources.getDimension(R.dimen.default_drawable_padding)
        )
        // The drawables are relative, so start and end swap sides in right-to-left layouts.
        binding.buttonText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableStart,
            null,
            drawableEnd,
            null
        )
        // getDimension returns pixels, and toInt truncates them, so 12.75px becomes 12.
        binding.buttonText.compoundDrawablePadding = drawablePadding.toInt()
        // Recycling must stay after every read from typedArray.
        typedArray.recycle()
    }

    fun stopLoading() {
        binding.loading.clearAnimation()
        binding.loading.makeGone()
        binding.buttonText.makeVisible()
        // The subtitle comes back only if it has text, so a button without a subtitle shows no
        // empty line.
        if (binding.buttonSubtitle.text.isNotEmpty()) {
            binding.buttonSubtitle.makeVisible()
        }
    }

    fun startLoading() {
        binding.buttonText.makeGone()
        binding.buttonSubtitle.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        binding.loading.playAnimation()
    }

    fun setSubtitleText(textString: String) {
        binding.buttonSubtitle.text = textString
        binding.buttonSubtitle.makeVisible()
    }

    fun setSubtitleTextColor(colorId: Int) {
        binding.buttonSubtitle.setTextColor(colorId.getResourceColor(context))
    }

    fun setText(textString: String) {
        binding.buttonText.text = textString
    }

    fun setTextSize(size: Int) {
        binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }

    fun setTextStyle(style: Int) {
        // Passing the current typeface keeps the font family and changes only the style.
        binding.buttonText.setTypeface(binding.buttonText.typeface, style)
    }

    fun setTitleTextColor(colorId: Int) {
        binding.buttonText.setTextColor(colorId.getResourceColor(context))
    }

    /** The button's title, as a property for the screens that set it that way. */
    var text: CharSequence
        @JvmName("getTitleText") get() = binding.buttonText.text
        @JvmName("setTitleText") set(value) {
            binding.buttonText.text = value
        }

    /** The title size in sp, as a property. */
    var textSize: Float
        /**
         * textSize on a TextView is in pixels, so dividing by scaledDensity gives sp. For example,
         * 42px at 2.625 gives 16sp.
         */
        @JvmName("getTitleTextSize") get() = binding.buttonText.textSize / resources.displayMetrics.scaledDensity
        @JvmName("setTitleTextSize") set(value) {
            binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
        }

    /** The title colour as a colour resource id; reading it gives the last one set. */
    var titleTextColor: Int = 0
        /**
         * The Kotlin setter would compile to the same JVM signature as setTitleTextColor(Int), so
         * it needs a different name.
         */
        @JvmName("setTitleTextColorRes") set(value) {
            field = value
            setTitleTextColor(value)
        }

    /** startLoading under the name the coin store calls it by. */
    fun showLoading() = startLoading()

    /** stopLoading under the name the coin store calls it by. */
    fun hideLoading() = stopLoading()
}
