/*
 * Copies the four share URLs from the API model into a SpaceShareLinkModel unchanged, with no
 * defaults for missing values.
 */
package mapper

import com.calnonia.data.spaces.api.model.SpaceShareLinksApiModel
import com.calnonia.model.spaces.SpaceShareLinkModel

object SpaceShareLinkMapper {
    fun SpaceShareLinksApiModel.toSpaceShareLinkModel(): SpaceShareLinkModel {
        return SpaceShareLinkModel(
            userShareSpaceUrl = userShareSpaceUrl,
            ralrivioShareChannelUrl = ralrivioShareChannelUrl,
            ralrivioSharePremiumUrl = ralrivioSharePremiumUrl,
            ralrivioShareChatUrl = ralrivioShareChatUrl
        )
    }
}
