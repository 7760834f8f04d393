/*
 * Builds sample bookie, owner, space and sport models from hard-coded values, and each call
 * returns a new instance.
 */
package com.calnonia.model

import com.calnonia.model.bookie.Bookie
import com.calnonia.model.owners.OwnerModel
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.sport.Sport

object PreviewModels {
    /**
     * Only the id varies; the bookie is always inactive and has no logos.
     */
    fun getBookie(id: String): Bookie {
        return Bookie(
            id = id,
            name = "Bet",
            code = "Bet365",
            url = "https://www.bet365.es/es/",
            logo = null,
            smallLogo = null,
            active = false,
        )
    }

    /**
     * A null imageUrl gives an empty avatarUrl, and verified is stored in followed.
     */
    fun getOwner(
        imageUrl: String? = "https://static.wikia.nocookie.net/brandon-sanderson/images/c/c0/Kaladin_Stormblessed.jpg/revision/latest?cb=20211115154739",
        verified: Boolean = false,
    ): OwnerModel {
        return OwnerModel(
            ownerId = "12345",
            name = "Kaladin Stormblessed",
            avatarUrl = imageUrl ?: "",
            followersCount = 120_000,
            followed = verified,
        )
    }

    /**
     * The space has no avatar or header image, and owners default to an empty list.
     */
    fun getSpaceModel(owners: List<OwnerModel> = emptyList()): SpaceModel {
        return SpaceModel(
            id = "12345",
            name = "Edición Play Offs NBA",
            headerBackgroundImageUrl = "",
            isChallenge = false,
            avatarUrl = null,
            followed = false,
            owners = owners,
        )
    }

    /**
     * Given only an id, the sport is soccer and always active.
     */
    fun getSport(
        id: String,
        code: String = "soccer",
        name: String = "Futbol",
    ): Sport {
        return Sport(
            id = id,
            code = code,
            name = name,
            active = true
        )
    }
}
