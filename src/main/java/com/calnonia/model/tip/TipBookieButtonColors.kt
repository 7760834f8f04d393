package com.calnonia.model.tip

/**
 * The colour of the button's text and arrow as a colour string: the API's button text colour, or
 * the default bookie green (as [app.extensions.buttonTextColor] falls back to) when none is sent.
 */
val TipBookieButton.textColorString: String
    get() = buttonTextColor?.takeIf { it.isNotEmpty() } ?: DEFAULT_BOOKIE_TEXT_COLOR

private const val DEFAULT_BOOKIE_TEXT_COLOR = "#43A047"
