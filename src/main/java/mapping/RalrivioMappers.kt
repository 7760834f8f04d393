package mapping

import com.calnonia.data.tip.room.model.RalrivioEmbeddedEntity
import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * A missing name or avatar is stored as an empty string, never null.
 */
fun RankedRalrivio.toEmbedded(): RalrivioEmbeddedEntity {
    return RalrivioEmbeddedEntity(
        id = id,
        name = name ?: "",
        avatarUrl = avatarUrl ?: ""
    )
}

/** The mapping above in the form the use cases call it: RalrivioMappers.toEmbedded(ralrivio). */
object RalrivioMappers {
    fun toEmbedded(ralrivio: RankedRalrivio): RalrivioEmbeddedEntity = ralrivio.toEmbedded()
}
