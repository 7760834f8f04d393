/*
 * Fills a tip's bookie-button card from a TipBookieButton model. The layout is inflated into this
 * view during construction, and bind then reveals the content, loads the logo, colors the
 * backgrounds, title and arrow from the model, and wires the tap callback.
 */
package com.calnonia.view.tip.bookiebutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.extensions.buttonTextColor
import app.extensions.loadLogo
import app.extensions.makeVisible
import app.extensions.setBottomRoundedBackground
import app.extensions.setDebouncedClickListener
import app.extensions.setSolidRoundedBackground
import app.extensions.setTintColor
import app.ui.binding.TipBookieButtonBinding
import com.calnonia.model.tip.TipBookieButton
import com.calnonia.model.tip.textColorString
import feature.flag.FeatureFlagSystem

/** Binds a tip's bookie button to the view. */
class TipBookieButtonView(context: Context, attrs: AttributeSet) :
    TipBookieButtonViewBase(context, attrs) {
  /**
   * Set by inflateLayout from init, so bind can rely on it once construction has finished.
   */
  private lateinit var binding: TipBookieButtonBinding
  lateinit var featureFlagSystem: FeatureFlagSystem

  init {
    inflateLayout()
  }

  private fun invokeOnClick(callback: () -> Unit) {
    callback()
  }

  fun inflateLayout() {
    binding = TipBookieButtonBinding.inflate(LayoutInflater.from(context), this, true)
  }

  fun bind(bookieButton: TipBookieButton, onBookieButtonClick: () -> Unit) {
    binding.contentLayout.makeVisible()
    setBottomRoundedBackground(binding.contentLayout, 8f, bookieButton.backgroundColor)
    binding.badge.loadLogo(bookieButton.logoUrl)
    // A null buttonText clears the title instead of keeping earlier text, so rebinding a reused
    // view never shows a stale label.
    binding.title.text = bookieButton.buttonText ?: ""
    binding.title.setTextColor(bookieButton.buttonTextColor(binding.title.context))
    binding.bookieButtonTextArrow.setTintColor(bookieButton.textColorString)
    binding.bookieButton.setSolidRoundedBackground(16f, bookieButton.buttonColor)
    // Taps are debounced before reaching invokeOnClick, which runs the caller's callback directly;
    // each bind replaces the previous listener.
    binding.bookieButton.setDebouncedClickListener { invokeOnClick(onBookieButtonClick) }
  }
}
