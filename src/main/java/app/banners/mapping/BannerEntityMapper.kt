/*
 * Converts in both directions between the stored banner row and the content card model. Each
 * direction is one constructor call with named arguments, field by field. toContentCard reads a
 * row and toEntity builds one. A field added to either class has to be added to both methods, or
 * it is dropped when a card is stored and read back.
 */
package app.banners.mapping

import com.calnonia.data.banners.room.model.BannerEntity
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.ContentCardPlacement

/**
 * Field-for-field copy between the banners table row and the content card. The placement is
 * stored by its enum name, the form the DAO queries compare against (e.g. 'INAPP').
 */
object BannerEntityMapper {

    @JvmStatic
    fun toContentCard(entity: BannerEntity): ContentCardModel {
        // ContentCardPlacement.getFromName turns the stored placement name back into the enum, the
        // counterpart of the name written by toEntity.
        return ContentCardModel(
            id = entity.id,
            url = entity.url,
            imageUrl = entity.imageUrl,
            tracker = entity.tracker,
            priority = entity.priority,
            placement = ContentCardPlacement.getFromName(entity.placement),
            ratio = entity.ratio,
            aspectRatio = entity.aspectRatio,
            externalUrl = entity.externalUrl,
            isBookie = entity.isBookie,
            ralrivioId = entity.ralrivioId,
            ralrivioName = entity.ralrivioName,
            sectionId = entity.sectionId,
            tipId = entity.tipId,
            bookieId = entity.bookieId,
            bookieName = entity.bookieName,
            section = entity.section,
            openInternallyWithFeatures = entity.openInternallyWithFeatures,
            autologin = entity.autologin,
            overrideBackend = entity.overrideBackend,
            chatRoomId = entity.chatRoomId,
            templateId = entity.templateId,
            html = entity.html,
            isDismissed = entity.isDismissed,
            fullscreen = entity.fullscreen,
            isDismissibleByUser = entity.isDismissibleByUser,
            // A row without a creation time reads as 0.
            createdAt = entity.createdAt ?: 0L,
            viewed = entity.viewed
        )
    }

    /**
     * The inverse of toContentCard, used when a card is written to the table.
     */
    @JvmStatic
    fun toEntity(model: ContentCardModel): BannerEntity {
        // createdAt is written as the model holds it. A row stored with a null creation time is
        // read back as 0, and after a round trip it is stored as 0, not null.
        return BannerEntity(
            id = model.id,
            url = model.url,
            imageUrl = model.imageUrl,
            tracker = model.tracker,
            priority = model.priority,
            placement = model.placement.name,
            ratio = model.ratio,
            aspectRatio = model.aspectRatio,
            externalUrl = model.externalUrl,
            isBookie = model.isBookie,
            ralrivioId = model.ralrivioId,
            ralrivioName = model.ralrivioName,
            sectionId = model.sectionId,
            tipId = model.tipId,
            bookieId = model.bookieId,
            bookieName = model.bookieName,
            section = model.section,
            openInternallyWithFeatures = model.openInternallyWithFeatures,
            autologin = model.autologin,
            overrideBackend = model.overrideBackend,
            chatRoomId = model.chatRoomId,
            templateId = model.templateId,
            html = model.html,
            isDismissed = model.isDismissed,
            fullscreen = model.fullscreen,
            isDismissibleByUser = model.isDismissibleByUser,
            createdAt = model.createdAt,
            viewed = model.viewed
        )
    }
}
