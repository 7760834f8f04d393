package bookie.mapping

import com.calnonia.data.bookie.room.model.BookieEntity
import com.calnonia.model.bookie.Bookie

/**
 * Field-for-field copy; the entity and the model hold the same columns.
 */
fun BookieEntity.toBookie(): Bookie =
    Bookie(
        id = id,
        code = code,
        name = name,
        url = url,
        logo = logo,
        smallLogo = smallLogo,
        active = active,
    )

/**
 * Keeps the list order.
 */
fun List<BookieEntity>.toBookies(): List<Bookie> = map { it.toBookie() }
