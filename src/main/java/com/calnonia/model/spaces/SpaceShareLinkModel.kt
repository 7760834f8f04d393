/*
 * Holds four share URL strings for a space, made Parcelable by Parcelize so it can travel in
 * Android Bundles.
 */
package com.calnonia.model.spaces

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpaceShareLinkModel(
    val userShareSpaceUrl: String,
    val ralrivioShareChannelUrl: String,
    val ralrivioSharePremiumUrl: String,
    val ralrivioShareChatUrl: String
) : Parcelable
