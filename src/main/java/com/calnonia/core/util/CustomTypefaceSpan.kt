package com.calnonia.core.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Una implementación personalizada de TypefaceSpan que:
 *
 * 1. Aplica atributos de estilo como negrita/cursiva correctamente
 * 2. Conserva los atributos de estilo existentes cuando sea apropiado
 */
class CustomTypefaceSpan(
    family: String?,
    private val newType: Typeface
) : TypefaceSpan(family) {

    /**
     * Only styles the previous typeface had and the new one lacks get synthesized. For example,
     * old BOLD_ITALIC (3) and new BOLD (1) give fake = 3 and ~1 = 2, so only italic is faked.
     */
    companion object {
        /**
         * Aplica un tipo de letra a un objeto Paint, manejando propiamente estilos
         * como negrita y cursiva.
         */
        private fun applyTo(paint: Paint, typeface: Typeface) {
            // 1. Obtén los estilos existentes para conservarlos
            val oldStyle = paint.typeface?.style ?: 0

            // 2. Calcula qué estilos necesitamos añadir
            val fake = oldStyle and typeface.style.inv()

            // 3. Aplica negrita/cursiva según sea necesario
            if (fake and Typeface.BOLD != 0) {
                // This is only ever set to true, never reset, so earlier fake bold remains.
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                // A negative skew leans glyphs right to imitate italic.
                paint.textSkewX = -0.25f
            }

            // 4. Aplica el tipo de letra
            paint.typeface = typeface
        }
    }

    /**
     * Drawing and measuring apply the same logic, so measured width matches drawn text.
     */
    override fun updateDrawState(ds: TextPaint) {
        applyTo(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTo(paint, newType)
    }
}
