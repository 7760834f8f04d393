/*
 * Extension properties that let Kotlin list code write element.channel or element.isChannel in
 * place of the method calls. Each value property is paired with the is-property of the same kind,
 * such as banner with isBanner. The list code checks the flag before it reads the matching value.
 */
package com.calnonia.model.spaces

import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.PremiumBanners

/*
 * The getters of SpacesListElement read as properties, the form the list code uses. Each one
 * behaves as its getter.
 */

val SpacesListElement.channel: ChannelListElement
    get() = getChannel()

val SpacesListElement.isChannel: Boolean
    get() = isChannel()

val SpacesListElement.filters: SpaceFilterStatus
    get() = getFilters()

val SpacesListElement.isFilters: Boolean
    get() = isFilters()

val SpacesListElement.emptyState: SpaceFilterEmptyStatus
    get() = getEmptyState()

val SpacesListElement.isEmptyState: Boolean
    get() = isEmptyState()

val SpacesListElement.premiumBanners: PremiumBanners
    get() = getPremiumBanners()

val SpacesListElement.isPremiumBanners: Boolean
    get() = isPremiumBanners()

val SpacesListElement.banner: ContentCardModel
    get() = getBanner()

val SpacesListElement.isBanner: Boolean
    get() = isBanner()

/**
 * key is the only property here with no flag of its own beside it.
 */
val SpacesListElement.key: String
    get() = getKey()
