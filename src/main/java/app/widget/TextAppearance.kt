package app.widget

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/** Applies a text appearance style on every API level. */
fun TextView.setTextAppearanceCompat(@StyleRes style: Int) = TextViewCompat.setTextAppearance(this, style)
