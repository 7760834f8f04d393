package com.calnonia.data.base.room

import analytics.CustomEventDao
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import fb.BannerDao
import bookie.BookieLinkPreviewDao
import app.cache.CacheCleaner
import app.chat.room.ChatRoomMemberDao
import app.chat.room.ChatRoomMessageDao
import app.chatroom4.ChatRoomDao
import app.country.CountryDao
import coupon.dao.CouponUserDao
import app.data.messages.LinkPreviewDao
import app.data.messages.MessageDao
import app.notification3.NotificationDao
import data.poll.room.PollDao
import app.premium.room.PurchaseDao
import app.premium.room.RalrivioPlanDao
import app.premium.room.UserPlanDao
import app.pricing.dao.PricingTierDao
import app.purchase.data.TipPurchaseDao
import app.spaces.dao.SpacesDao
import app.data.sport.SportDao
import app.tip.dao.TipDao
import app.ralrivio.RalrivioBioSectionTypeDao
import app.ralrivio.RalrivioChannelStatusDao
import app.ralrivio.RalrivioDao
import app.ralrivio.RalrivioStatusDao

/**
 * Registers every converter in Converters for all entities and DAOs of this database, so list,
 * map, date and enum fields can be stored as plain text or number columns.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun linkPreview(): LinkPreviewDao
    abstract fun bookieLinkPreview(): BookieLinkPreviewDao
    abstract fun chatRoom(): ChatRoomDao
    abstract fun chatRoomMessage(): ChatRoomMessageDao
    abstract fun chatRoomMember(): ChatRoomMemberDao
    abstract fun banner(): BannerDao
    abstract fun country(): CountryDao
    abstract fun customEvent(): CustomEventDao
    abstract fun message(): MessageDao
    abstract fun notification(): NotificationDao
    abstract fun poll(): PollDao
    abstract fun purchase(): PurchaseDao
    abstract fun sport(): SportDao
    abstract fun ralrivio(): RalrivioDao
    abstract fun ralrivioChannelStatus(): RalrivioChannelStatusDao
    abstract fun ralrivioStatus(): RalrivioStatusDao
    abstract fun ralrivioBioSectionType(): RalrivioBioSectionTypeDao
    abstract fun tip(): TipDao
    abstract fun pricingTier(): PricingTierDao
    abstract fun ralrivioPlan(): RalrivioPlanDao
    abstract fun userPlan(): UserPlanDao
    abstract fun coupon(): CouponUserDao
    abstract fun cacheCleaner(): CacheCleaner
    abstract fun tipPurchase(): TipPurchaseDao
    abstract fun spaces() : SpacesDao

}
