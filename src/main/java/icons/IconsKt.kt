/*
 * Defines a back-arrow vector icon as an extension on the auto-mirrored filled icon set. The icon
 * is built on first access and kept in a file-level variable, so later reads return the same
 * ImageVector. It is drawn in a 24 by 24 viewport with autoMirror set, so it flips in
 * right-to-left layouts.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType

val Icons.AutoMirrored.Filled.arrowBackIcon: ImageVector
    get() {
        if (_arrowBackIcon != null) {
            return _arrowBackIcon!!
        }
        // The path is filled black at full alpha and has a null stroke, so the stroke cap, join,
        // width and miter arguments have no visible effect.
        _arrowBackIcon = ImageVector.Builder(
            "AutoMirrored.Filled.ArrowBack",
            Dp(24f),
            Dp(24f),
            24f,
            24f,
            autoMirror = true
        ).addPath(
            PathBuilder().apply {
                // Tracing the outline: from (20,11) left to (7.83,11), up to (13.42,5.41) and
                // (12,4), down to the tip at (4,12), then to (12,20), (13.41,18.59) and (7.83,13),
                // right to (20,13), and up 2 to close at (20,11).
                moveTo(20f, 11f)
                horizontalLineTo(7.83f)
                lineToRelative(5.59f, -5.59f)
                lineTo(12f, 4f)
                lineToRelative(-8f, 8f)
                lineToRelative(8f, 8f)
                lineToRelative(1.41f, -1.41f)
                lineTo(7.83f, 13f)
                horizontalLineTo(20f)
                verticalLineToRelative(-2f)
                close()
            }.nodes,
            DefaultFillType,
            "",
            SolidColor(Color.Black),
            1f,
            null,
            1f,
            1f,
            StrokeCap.Butt,
            StrokeJoin.Bevel,
            1f
        ).build()
        return _arrowBackIcon!!
    }

/**
 * Stays null until the first read of arrowBackIcon builds the vector.
 */
private var _arrowBackIcon: ImageVector? = null
