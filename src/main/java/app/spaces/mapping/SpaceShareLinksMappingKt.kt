/*
 * Copies the four share URLs between the model and its embedded entity by position, in the same
 * order both ways, so the two mappers undo each other only while both constructors keep that
 * order.
 */
package app.spaces.mapping

import com.calnonia.data.spaces.room.model.SpaceShareLinksEmbeddedEntity
import com.calnonia.model.spaces.SpaceShareLinkModel

internal fun SpaceShareLinkModel.toEntity(): SpaceShareLinksEmbeddedEntity {
    return SpaceShareLinksEmbeddedEntity(
        userShareSpaceUrl,
        ralrivioShareChannelUrl,
        ralrivioSharePremiumUrl,
        ralrivioShareChatUrl
    )
}

internal fun SpaceShareLinksEmbeddedEntity.toModel(): SpaceShareLinkModel {
    return SpaceShareLinkModel(
        userShareSpaceUrl,
        ralrivioShareChannelUrl,
        ralrivioSharePremiumUrl,
        ralrivioShareChatUrl
    )
}
