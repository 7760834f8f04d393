package utils

import app.extensions.isRalrivioLink
import com.calnonia.model.tip.Tip

/** A tip that already has its result. */
fun Tip.isResolved(): Boolean = validResult()

/** A link into the app itself, which opens in the app rather than in the browser. */
fun String.shouldOpenInApp(): Boolean = isRalrivioLink
