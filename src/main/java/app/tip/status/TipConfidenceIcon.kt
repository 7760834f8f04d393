package app.tip.status

import com.calnonia.model.tip.TipConfidenceType

/** The confidence icon (a drawable id) of the level, as [toConfidenceColor] maps it. */
fun TipConfidenceType.toConfidenceIcon(): Int = toConfidenceColor()
