/*
 * Defines the Room database type for local storage, with one abstract getter per DAO, covering
 * link previews, chat rooms, messages, notifications, pricing tiers, wallet transactions, spaces
 * and more. Callers get a DAO from a database instance rather than building one, so all the DAOs
 * work against that same underlying database. The class is abstract, so a concrete subclass must
 * supply every getter. Converters is attached to the whole class, so entity fields and DAO
 * parameters of the types it handles are converted for storage without any per-DAO setup.
 */
package com.calnonia.data.base.room

import analytics.CustomEventDao
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import fb.BannerDao
import data.bookie.room.BookieDao
import app.wallet.WalletTransactionDao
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
 * Registers Converters for the whole database, so any entity field or DAO parameter of a type it
 * handles, such as Date or List<String>, is stored as a Long or as JSON text.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each getter takes no arguments and returns a DAO, and the order of the getters has no
     * effect.
     */
    abstract fun getLinkPreviewDao(): LinkPreviewDao
    abstract fun getBookieDao(): BookieDao
    abstract fun getChatRoomDao(): ChatRoomDao
    abstract fun getChatRoomMessageDao(): ChatRoomMessageDao
    abstract fun getChatRoomMemberDao(): ChatRoomMemberDao
    abstract fun getBannerDao(): BannerDao
    abstract fun getCountryDao(): CountryDao
    abstract fun getCustomEventDao(): CustomEventDao
    abstract fun getMessageDao(): MessageDao
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getPollDao(): PollDao
    abstract fun getPurchaseDao(): PurchaseDao
    abstract fun getSportDao(): SportDao
    abstract fun getRalrivioDao(): RalrivioDao
    abstract fun getRalrivioChannelStatusDao(): RalrivioChannelStatusDao
    abstract fun getRalrivioStatusDao(): RalrivioStatusDao
    abstract fun getRalrivioBioSectionTypeDao(): RalrivioBioSectionTypeDao
    abstract fun getTipDao(): TipDao
    abstract fun getPricingTierDao(): PricingTierDao
    abstract fun getRalrivioPlanDao(): RalrivioPlanDao
    abstract fun getUserPlanDao(): UserPlanDao
    abstract fun getCouponUserDao(): CouponUserDao
    abstract fun getWalletTransactionDao(): WalletTransactionDao
    abstract fun getTipPurchaseDao(): TipPurchaseDao
    abstract fun getSpacesDao(): SpacesDao

}
