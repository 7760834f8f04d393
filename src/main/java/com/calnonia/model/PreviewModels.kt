package com.calnonia.model

import com.calnonia.model.bookie.Bookie
import com.calnonia.model.owners.OwnerModel
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.sport.Sport

/**
 * Fixed sample data for previews; every id except bookie and sport ids is hard-coded.
 */
object PreviewModels {
    fun getBookie(id: String): Bookie {
        return Bookie(
            id = id,
            name = "Bet",
            url = "Bet365",
            ref = "https://www.bet365.es/es/",
            imageInfo = null,
            imageBase64 = null,
            isSelected = false,
        )
    }

    /**
     * Passing null for imageUrl stores an empty string, since OwnerModel takes a non-null URL.
     */
    fun getOwner(
        imageUrl: String? = "https://static.wikia.nocookie.net/brandon-sanderson/images/c/c0/Kaladin_Stormblessed.jpg/revision/latest?cb=20211115154739",
        verified: Boolean = false,
    ): OwnerModel {
        return OwnerModel(
            id = "12345",
            name = "Kaladin Stormblessed",
            imageUrl = imageUrl ?: "",
            subscribers = 120_000,
            verified = verified,
        )
    }

    /**
     * Empty owners by default; pass owners to preview a space with owners.
     */
    fun getSpaceModel(owners: List<OwnerModel> = emptyList()): SpaceModel {
        return SpaceModel(
            id = "12345",
            name = "Edición Play Offs NBA",
            tags = "",
            subscribers = "null",
            imageUrl = null,
            isSubscribed = false,
            owners = owners,
        )
    }

    /**
     * isDefault is always true, whatever id or code is passed.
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
            isDefault = true
        )
    }
}
