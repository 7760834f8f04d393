package app.banners.mapping

import com.calnonia.data.banners.api.model.ContentCardApiModel
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.ContentCardPlacement

/**
 * Field-for-field copy from the API content card to the model, as BannerEntityMapper does for the
 * table row. The placement is matched by its enum name; a card without a creation date reads as 0.
 */
object BannerApiMapper {

    @JvmStatic
    fun toContentCard(api: ContentCardApiModel): ContentCardModel {
        return ContentCardModel(
            id = api.id,
            url = api.url,
            imageUrl = api.imageUrl,
            tracker = api.tracker,
            priority = api.priority,
            placement = ContentCardPlacement.getFromName(api.placement),
            ratio = api.ratio,
            aspectRatio = api.aspectRatio,
            externalUrl = api.externalUrl,
            isBookie = api.isBookie,
            ralrivioId = api.ralrivioId,
            ralrivioName = api.ralrivioName,
            sectionId = api.sectionId,
            tipId = api.tipId,
            bookieId = api.bookieId,
            bookieName = api.bookieName,
            section = api.section,
            openInternallyWithFeatures = api.openInternallyWithFeatures,
            autologin = api.autologin,
            overrideBackend = api.overrideBackend,
            chatRoomId = api.chatRoomId,
            templateId = api.templateId,
            html = api.html,
            isDismissed = api.isDismissed,
            fullscreen = api.fullscreen,
            isDismissibleByUser = api.isDismissibleByUser,
            createdAt = api.createdAt?.time ?: 0L
        )
    }
}
