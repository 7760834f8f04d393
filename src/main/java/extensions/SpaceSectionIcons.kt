package extensions

import app.extensions.typeIcon
import com.calnonia.model.spaces.SpaceSectionModel

/** The icon of a section's type, as the section tabs show it. */
fun SpaceSectionModel.getTypeIconRes(): Int = typeIcon
