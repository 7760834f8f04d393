/*
 * Orders glossary terms alphabetically by localized title, casting both values to GlossaryTerm, so
 * no other type can be compared.
 */
package app.settings.glossary

import android.content.Context
import java.util.Comparator

class SectionTitleComparator<T>(private val context: Context) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val titleA = context.getString((a as GlossaryTerm).titleRes)
        val titleB = context.getString((b as GlossaryTerm).titleRes)
        return compareValues(titleA, titleB)
    }
}
