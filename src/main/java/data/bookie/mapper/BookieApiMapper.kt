package data.bookie.mapper

import com.calnonia.data.bookie.api.model.BookieApiModel
import com.calnonia.data.bookie.room.model.BookieEntity

/**
 * The nested logo object is flattened: its url becomes logo and its small variant smallLogo. A
 * bookie without a logo stores null for both.
 */
fun BookieApiModel.toEntity(): BookieEntity =
    BookieEntity(
        id = id,
        code = code,
        name = name,
        url = url,
        logo = logo?.url,
        smallLogo = logo?.small,
        active = active,
    )
