/*
 * Actions for a bio section, which the edit screen decodes from a result integer by ordinal.
 */
package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio

enum class BioEditAction {
    UNDEFINED,
    CHANGE,
    DELETE
}
