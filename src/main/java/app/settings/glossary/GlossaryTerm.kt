/*
 * Pairs each glossary entry with two Android string resources, a title and a description. Entries
 * after UNDEFINED use section_1 through section_12 in declaration order.
 */
package app.settings.glossary

import androidx.annotation.StringRes
import com.calnonia.R

/**
 * Both ids default to 0, which Android never assigns to a resource, so an entry declared without
 * arguments holds no strings.
 */
enum class GlossaryTerm(@StringRes val titleRes: Int = 0, @StringRes val descriptionRes: Int = 0) {
    /**
     * UNDEFINED keeps those defaults, so resolving its ids would throw
     * Resources.NotFoundException; it must be skipped before strings are looked up.
     */
    UNDEFINED,
    BENEFITS(R.string.glossary_section_1_title, R.string.glossary_section_1_text),
    FAVOURITE_BOOKIE(R.string.glossary_section_2_title, R.string.glossary_section_2_text),
    AVERAGE_CUOTE(R.string.glossary_section_3_title, R.string.glossary_section_3_text),
    MARKET(R.string.glossary_section_4_title, R.string.glossary_section_4_text),
    NUM_TIPS(R.string.glossary_section_5_title, R.string.glossary_section_5_text),
    STAKE(R.string.glossary_section_6_title, R.string.glossary_section_6_text),
    AVERAGE_STAKE(R.string.glossary_section_7_title, R.string.glossary_section_7_text),
    TIP(R.string.glossary_section_8_title, R.string.glossary_section_8_text),
    FREE_TIPS(R.string.glossary_section_9_title, R.string.glossary_section_9_text),
    VERIFIED_TIPS(R.string.glossary_section_10_title, R.string.glossary_section_10_text),
    AVERAGE_TIP_RATE(R.string.glossary_section_11_title, R.string.glossary_section_11_text),
    YIELD(R.string.glossary_section_12_title, R.string.glossary_section_12_text),
}
