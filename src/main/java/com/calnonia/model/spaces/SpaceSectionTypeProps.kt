package com.calnonia.model.spaces

/** isPremium() read as a property. */
val SpaceSectionType.isPremium: Boolean
    get() = isPremium()
