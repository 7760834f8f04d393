/*
 * Shows a tip's confidence block. The layout is inflated into this view during construction.
 * showConfidence then writes the rate, a localized staked caption built from the stake text, a
 * color image and a label chosen by the confidence type.
 */
package com.calnonia.view.tip.confidence

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.makeVisible
import app.tip.status.toConfidenceColor
import app.tip.status.toConfidenceLabel
import app.ui.binding.TipConfidenceBinding
import com.calnonia.R
import com.calnonia.model.tip.TipConfidenceType
import feature.flag.FeatureFlagSystem

class TipConfidenceView(context: Context, attrs: AttributeSet) :
    TipConfidenceViewBase(context, attrs) {
  private lateinit var binding: TipConfidenceBinding
  lateinit var featureFlagSystem: FeatureFlagSystem

  init {
    inflateLayout()
  }

  fun inflateLayout() {
    binding = TipConfidenceBinding.inflate(LayoutInflater.from(context), this, true)
  }

  fun showConfidence(rateString: String, stakeString: String, confidence: TipConfidenceType) {
    binding.detail.text = rateString
    val staked = this.context.getString(R.string.team_detail__section_conf_staked, stakeString)
    // Caption and image are only ever made visible here, so once shown they stay shown across
    // later calls.
    binding.caption.makeVisible()
    binding.caption.text = staked
    binding.image.makeVisible()
    binding.image.setImageResource(confidence.toConfidenceColor())
    // The title is restyled on every call, at 12sp and in capitals, so its look does not rest on
    // the layout's defaults.
    binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    binding.title.isAllCaps = true
    binding.title.text = binding.title.context.getString(confidence.toConfidenceLabel())

    val titleLayoutParams = binding.title.layoutParams as ConstraintLayout.LayoutParams
    // Padding is cleared before the layout parameters are assigned back, and that assignment also
    // requests a new layout of the title.
    binding.title.setPadding(0, 0, 0, 0)
    binding.title.layoutParams = titleLayoutParams
  }
}
