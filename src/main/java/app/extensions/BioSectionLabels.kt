package app.extensions

import android.content.Context
import app.audio3.getString
import com.calnonia.model.ralrivio.RalrivioBioSectionType
import java.util.Locale

/** Localized label looked up by the bio_section_ key of the section type code */
fun RalrivioBioSectionType.label(ctx: Context): String =
    getString(ctx, "bio_section_${bioSectionTypeCode.lowercase(Locale.getDefault())}")

/** label under the name the bio views use. */
fun RalrivioBioSectionType.bioSectionLabel(ctx: Context): String = label(ctx)
