package com.calnonia.presentation.tipsters.new_detail.bio

import android.text.Spannable
import app.audio3.SpannableUtils

/** SpannableUtils.styleText under the bio screen's parameter names: toStyle in source gets color. */
internal fun SpannableUtils.styleText(source: String, toStyle: String, color: Int): Spannable =
    styleText(source, toStyle, color, false)
