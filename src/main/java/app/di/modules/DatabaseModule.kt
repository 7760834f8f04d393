package app.di.modules

import android.content.Context
import androidx.room.Room
import app.chat.room.ChatRoomMemberDao
import app.chat.room.ChatRoomMessageDao
import app.chatroom4.ChatRoomDao
import app.cache.CacheCleaner
import app.data.messages.MessageDao
import app.data.sport.SportDao
import app.notification3.NotificationDao
import app.pricing.dao.PricingTierDao
import app.premium.room.PurchaseDao
import app.premium.room.RalrivioPlanDao
import app.premium.room.UserPlanDao
import app.purchase.data.TipPurchaseDao
import app.spaces.dao.SpacesDao
import app.tip.dao.TipDao
import app.ralrivio.RalrivioBioSectionTypeDao
import app.ralrivio.RalrivioChannelStatusDao
import app.ralrivio.RalrivioDao
import app.ralrivio.RalrivioStatusDao
import analytics.CustomEventDao
import fb.BannerDao
import coupon.dao.CouponUserDao
import com.calnonia.data.base.room.AppDatabase
import com.calnonia.data.base.room.RoomMigrations
import app.country.CountryDao
import data.bookie.room.LinkPreviewDao
import data.poll.room.PollDao

/**
 * DatabaseModule provides all database-related dependencies. This module is responsible for
 * providing access to all DAOs through the AppDatabase.
 */
class DatabaseModule {
  /**
   * Room picks the chain of registered migrations from the on-device schema version up to
   * AppDatabase's current version when the database is first opened. Each MIGRATION_a_b covers
   * exactly one step. For example, a device at version 85 runs 85_86, 86_87, 87_88 and 88_89 in
   * that order, which is four steps. The order of the addMigrations calls does not matter, because
   * Room indexes migrations by their start and end versions. A second migration with the same pair
   * replaces the earlier one. Migrations run on the first database access, not inside build(), so
   * a failing migration surfaces at the first query.
   */
  fun provideDatabase(context: Context): AppDatabase {
    // The file name identifies the on-device database. Changing it makes Room open a new, empty
    // file, and existing installs would lose access to their stored data.
    return Room.databaseBuilder(context, AppDatabase::class.java, "ralrivio_chat_db")
        .addMigrations(RoomMigrations.MIGRATION_5_6)
        .addMigrations(RoomMigrations.MIGRATION_6_7)
        .addMigrations(RoomMigrations.MIGRATION_7_8)
        .addMigrations(RoomMigrations.MIGRATION_8_9)
        .addMigrations(RoomMigrations.MIGRATION_9_10)
        .addMigrations(RoomMigrations.MIGRATION_10_11)
        .addMigrations(RoomMigrations.MIGRATION_11_12)
        .addMigrations(RoomMigrations.MIGRATION_12_13)
        .addMigrations(RoomMigrations.MIGRATION_13_14)
        .addMigrations(RoomMigrations.MIGRATION_14_15)
        .addMigrations(RoomMigrations.MIGRATION_15_16)
        .addMigrations(RoomMigrations.MIGRATION_16_17)
        .addMigrations(RoomMigrations.MIGRATION_17_18)
        .addMigrations(RoomMigrations.MIGRATION_18_19)
        .addMigrations(RoomMigrations.MIGRATION_19_20)
        .addMigrations(RoomMigrations.MIGRATION_20_21)
        .addMigrations(RoomMigrations.MIGRATION_21_22)
        .addMigrations(RoomMigrations.MIGRATION_22_23)
        .addMigrations(RoomMigrations.MIGRATION_23_24)
        .addMigrations(RoomMigrations.MIGRATION_24_25)
        .addMigrations(RoomMigrations.MIGRATION_25_26)
        .addMigrations(RoomMigrations.MIGRATION_26_27)
        .addMigrations(RoomMigrations.MIGRATION_27_28)
        .addMigrations(RoomMigrations.MIGRATION_28_29)
        .addMigrations(RoomMigrations.MIGRATION_29_30)
        .addMigrations(RoomMigrations.MIGRATION_30_31)
        .addMigrations(RoomMigrations.MIGRATION_31_32)
        .addMigrations(RoomMigrations.MIGRATION_32_33)
        .addMigrations(RoomMigrations.MIGRATION_33_34)
        .addMigrations(RoomMigrations.MIGRATION_34_35)
        .addMigrations(RoomMigrations.MIGRATION_35_36)
        .addMigrations(RoomMigrations.MIGRATION_36_37)
        .addMigrations(RoomMigrations.MIGRATION_37_38)
        .addMigrations(RoomMigrations.MIGRATION_38_39)
        .addMigrations(RoomMigrations.MIGRATION_39_40)
        .addMigrations(RoomMigrations.MIGRATION_40_41)
        .addMigrations(RoomMigrations.MIGRATION_41_42)
        .addMigrations(RoomMigrations.MIGRATION_42_43)
        .addMigrations(RoomMigrations.MIGRATION_43_44)
        .addMigrations(RoomMigrations.MIGRATION_44_45)
        .addMigrations(RoomMigrations.MIGRATION_45_46)
        .addMigrations(RoomMigrations.MIGRATION_46_47)
        .addMigrations(RoomMigrations.MIGRATION_47_48)
        .addMigrations(RoomMigrations.MIGRATION_48_49)
        .addMigrations(RoomMigrations.MIGRATION_49_50)
        .addMigrations(RoomMigrations.MIGRATION_50_51)
        .addMigrations(RoomMigrations.MIGRATION_51_52)
        .addMigrations(RoomMigrations.MIGRATION_52_53)
        .addMigrations(RoomMigrations.MIGRATION_53_54)
        .addMigrations(RoomMigrations.MIGRATION_54_55)
        .addMigrations(RoomMigrations.MIGRATION_55_56)
        .addMigrations(RoomMigrations.MIGRATION_56_57)
        .addMigrations(RoomMigrations.MIGRATION_57_58)
        .addMigrations(RoomMigrations.MIGRATION_58_59)
        .addMigrations(RoomMigrations.MIGRATION_59_60)
        .addMigrations(RoomMigrations.MIGRATION_60_61)
        .addMigrations(RoomMigrations.MIGRATION_61_62)
        .addMigrations(RoomMigrations.MIGRATION_62_63)
        .addMigrations(RoomMigrations.MIGRATION_63_64)
        .addMigrations(RoomMigrations.MIGRATION_64_65)
        .addMigrations(RoomMigrations.MIGRATION_65_66)
        .addMigrations(RoomMigrations.MIGRATION_66_67)
        .addMigrations(RoomMigrations.MIGRATION_67_68)
        .addMigrations(RoomMigrations.MIGRATION_68_69)
        .addMigrations(RoomMigrations.MIGRATION_69_70)
        .addMigrations(RoomMigrations.MIGRATION_70_71)
        .addMigrations(RoomMigrations.MIGRATION_71_72)
        .addMigrations(RoomMigrations.MIGRATION_72_73)
        .addMigrations(RoomMigrations.MIGRATION_73_74)
        .addMigrations(RoomMigrations.MIGRATION_74_75)
        .addMigrations(RoomMigrations.MIGRATION_75_76)
        .addMigrations(RoomMigrations.MIGRATION_76_77)
        .addMigrations(RoomMigrations.MIGRATION_77_78)
        .addMigrations(RoomMigrations.MIGRATION_78_79)
        .addMigrations(RoomMigrations.MIGRATION_79_80)
        .addMigrations(RoomMigrations.MIGRATION_81_82)
        .addMigrations(RoomMigrations.MIGRATION_82_83)
        .addMigrations(RoomMigrations.MIGRATION_83_84)
        .addMigrations(RoomMigrations.MIGRATION_84_85)
        .addMigrations(RoomMigrations.MIGRATION_85_86)
        .addMigrations(RoomMigrations.MIGRATION_86_87)
        .addMigrations(RoomMigrations.MIGRATION_87_88)
        .addMigrations(RoomMigrations.MIGRATION_88_89)
        .e()
        .f()
        .build()
  }

  /**
   * Each provider only forwards to an accessor whose implementation Room generates. Every DAO must
   * come from one shared AppDatabase instance. Room's invalidation tracking and transactions work
   * per instance, so DAOs from a second instance on the same file would not observe each other's
   * writes.
   */
  fun provideChatDao(db: AppDatabase): BannerDao = db.chatDao()

  /**
   * This LinkPreviewDao is the imported data.bookie.room type.
   */
  fun provideUserDao(db: AppDatabase): LinkPreviewDao = db.userDao()

  fun provideMessageDao(db: AppDatabase): ChatRoomDao = db.messageDao()

  fun provideGroupDao(db: AppDatabase): ChatRoomMessageDao = db.groupDao()

  fun provideMediaDao(db: AppDatabase): ChatRoomMemberDao = db.mediaDao()

  fun provideTipDao(db: AppDatabase): CountryDao = db.tipDao()

  fun provideContactDao(db: AppDatabase): CouponUserDao = db.contactDao()

  fun provideFeedDao(db: AppDatabase): CustomEventDao = db.feedDao()

  /**
   * The type is fully qualified because a different LinkPreviewDao from data.bookie.room is
   * already imported under the same simple name.
   */
  fun provideSearchDao(db: AppDatabase): app.data.messages.LinkPreviewDao = db.searchDao()

  fun provideReportDao(db: AppDatabase): MessageDao = db.reportDao()

  fun provideSettingsDao(db: AppDatabase): NotificationDao = db.settingsDao()

  fun provideNotificationDao(db: AppDatabase): PollDao = db.notificationDao()

  fun providePaymentDao(db: AppDatabase): PurchaseDao = db.paymentDao()

  fun provideLocationDao(db: AppDatabase): RalrivioPlanDao = db.locationDao()

  fun provideTagDao(db: AppDatabase): UserPlanDao = db.tagDao()

  fun provideVoteDao(db: AppDatabase): PricingTierDao = db.voteDao()

  fun provideFollowDao(db: AppDatabase): SpacesDao = db.followDao()

  fun provideBlockDao(db: AppDatabase): SportDao = db.blockDao()

  fun provideStatsDao(db: AppDatabase): TipPurchaseDao = db.statsDao()

  fun provideEventDao(db: AppDatabase): TipDao = db.eventDao()

  fun provideThreadDao(db: AppDatabase): RalrivioBioSectionTypeDao = db.threadDao()

  fun provideNoticeDao(db: AppDatabase): RalrivioChannelStatusDao = db.noticeDao()

  fun provideBannerDao(db: AppDatabase): RalrivioDao = db.bannerDao()

  fun provideDraftDao(db: AppDatabase): RalrivioStatusDao = db.draftDao()

  fun provideSubscriptionDao(db: AppDatabase): CacheCleaner = db.subscriptionDao()
}
