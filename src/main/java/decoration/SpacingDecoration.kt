package decoration

import android.content.Context
import app.recyclerview.decoration.ConditionalDividerDecoration

/** A line of the colour and width (dp) under every row of the list. */
fun SpacingDecoration(context: Context, color: Int, strokeWidthDp: Float) =
    ConditionalDividerDecoration(context, color, strokeWidthDp) { true }

/** A line of the colour and thickness (dp) under each row whose position passes hasSpacingPredicate. */
fun SpacingDecoration(context: Context, color: Int, thickness: Float, hasSpacingPredicate: (position: Int) -> Boolean) =
    ConditionalDividerDecoration(context, color, thickness, hasSpacingPredicate)
