/*
 * Builds the Room database stored as ralrivio_chat_db and hands out each DAO from it.
 * provideDatabase must run first, because every DAO provider takes that AppDatabase and only calls
 * its getter, so all DAOs from one instance share its connections and transactions. Nothing is
 * cached here, and each provideDatabase call builds a new AppDatabase for the same file.
 */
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
import com.calnonia.data.base.room.*
import app.country.CountryDao
import data.bookie.room.BookieDao as LinkPreviewDao
import data.poll.room.PollDao

/**
 * DatabaseModule provides all database-related dependencies. This module is responsible for
 * providing access to all DAOs through the AppDatabase.
 */
class DatabaseModule {
  /**
   * Room picks the chain of registered migrations from the on-device schema version up to
   * AppDatabase's current version when the database is first opened. Each MIGRATION_a_b covers
   * exactly one step. For example, a device at version 85 runs 85_86, 86_87 and 87_88 in that
   * order, which is three steps. The order of the addMigrations calls does not matter, because
   * Room indexes migrations by their start and end versions. A second migration with the same pair
   * replaces the earlier one. Migrations run on the first database access, not inside build(), so
   * a failing migration surfaces at the first query.
   */
  fun provideDatabase(context: Context): AppDatabase {
    // When no chain of registered migrations exists, the fallback drops all tables and recreates
    // them empty at the current version instead of throwing. A file at version 4 gets this
    // treatment, since the lowest migration starts at 5. A file whose stored version is above
    // AppDatabase's is also wiped. The fallback covers only a missing path: a registered migration
    // that throws still propagates its exception, and the tables are not dropped.
    return Room.databaseBuilder(context, AppDatabase::class.java, "ralrivio_chat_db")
        .addMigrations(MIGRATION_5_6)
        .addMigrations(MIGRATION_6_7)
        .addMigrations(MIGRATION_7_8)
        .addMigrations(MIGRATION_8_9)
        .addMigrations(MIGRATION_9_10)
        .addMigrations(MIGRATION_10_11)
        .addMigrations(MIGRATION_11_12)
        .addMigrations(MIGRATION_12_13)
        .addMigrations(MIGRATION_13_14)
        .addMigrations(MIGRATION_14_15)
        .addMigrations(MIGRATION_15_16)
        .addMigrations(MIGRATION_16_17)
        .addMigrations(MIGRATION_17_18)
        .addMigrations(MIGRATION_18_19)
        .addMigrations(MIGRATION_19_20)
        .addMigrations(MIGRATION_20_21)
        .addMigrations(MIGRATION_21_22)
        .addMigrations(MIGRATION_22_23)
        .addMigrations(MIGRATION_23_24)
        .addMigrations(MIGRATION_24_25)
        .addMigrations(MIGRATION_25_26)
        .addMigrations(MIGRATION_26_27)
        .addMigrations(MIGRATION_27_28)
        .addMigrations(MIGRATION_28_29)
        .addMigrations(MIGRATION_29_30)
        .addMigrations(MIGRATION_30_31)
        .addMigrations(MIGRATION_31_32)
        .addMigrations(MIGRATION_32_33)
        .addMigrations(MIGRATION_33_34)
        .addMigrations(MIGRATION_34_35)
        .addMigrations(MIGRATION_35_36)
        .addMigrations(MIGRATION_36_37)
        .addMigrations(MIGRATION_37_38)
        .addMigrations(MIGRATION_38_39)
        .addMigrations(MIGRATION_39_40)
        .addMigrations(MIGRATION_40_41)
        .addMigrations(MIGRATION_41_42)
        .addMigrations(MIGRATION_42_43)
        .addMigrations(MIGRATION_43_44)
        .addMigrations(MIGRATION_44_45)
        .addMigrations(MIGRATION_45_46)
        .addMigrations(MIGRATION_46_47)
        .addMigrations(MIGRATION_47_48)
        .addMigrations(MIGRATION_48_49)
        .addMigrations(MIGRATION_49_50)
        .addMigrations(MIGRATION_50_51)
        .addMigrations(MIGRATION_51_52)
        .addMigrations(MIGRATION_52_53)
        .addMigrations(MIGRATION_53_54)
        .addMigrations(MIGRATION_54_55)
        .addMigrations(MIGRATION_55_56)
        .addMigrations(MIGRATION_56_57)
        .addMigrations(MIGRATION_57_58)
        .addMigrations(MIGRATION_58_59)
        .addMigrations(MIGRATION_59_60)
        .addMigrations(MIGRATION_60_61)
        .addMigrations(MIGRATION_61_62)
        .addMigrations(MIGRATION_62_63)
        .addMigrations(MIGRATION_63_64)
        .addMigrations(MIGRATION_64_65)
        .addMigrations(MIGRATION_65_66)
        .addMigrations(MIGRATION_66_67)
        .addMigrations(MIGRATION_67_68)
        .addMigrations(MIGRATION_68_69)
        .addMigrations(MIGRATION_69_70)
        .addMigrations(MIGRATION_70_71)
        .addMigrations(MIGRATION_71_72)
        .addMigrations(MIGRATION_72_73)
        .addMigrations(MIGRATION_73_74)
        .addMigrations(MIGRATION_74_75)
        .addMigrations(MIGRATION_75_76)
        .addMigrations(MIGRATION_76_77)
        .addMigrations(MIGRATION_77_78)
        .addMigrations(MIGRATION_78_79)
        .addMigrations(MIGRATION_79_80)
        .addMigrations(MIGRATION_81_82)
        .addMigrations(MIGRATION_82_83)
        .addMigrations(MIGRATION_83_84)
        .addMigrations(MIGRATION_84_85)
        .addMigrations(MIGRATION_85_86)
        .addMigrations(MIGRATION_86_87)
        .addMigrations(MIGRATION_87_88)
        .addMigrations(MIGRATION_80_81)
        .fallbackToDestructiveMigration()
        .fallbackToDestructiveMigrationOnDowngrade()
        .build()
  }

  /**
   * Each getter returns the DAO Room generated for this AppDatabase and does no I/O; the database
   * work happens when a DAO method runs.
   */
  fun provideChatDao(db: AppDatabase): BannerDao = db.getBannerDao()

  /**
   * LinkPreviewDao here is the import alias for data.bookie.room.BookieDao, so this returns the
   * bookie DAO. It is a different type from the app.data.messages.LinkPreviewDao that
   * provideSearchDao returns.
   */
  fun provideUserDao(db: AppDatabase): LinkPreviewDao = db.getBookieDao()

  /**
   * ChatRoomDao comes from app.chatroom4, not from app.chat.room where the member and message DAOs
   * live, yet all three are backed by the same database.
   */
  fun provideMessageDao(db: AppDatabase): ChatRoomDao = db.getChatRoomDao()

  fun provideGroupDao(db: AppDatabase): ChatRoomMessageDao = db.getChatRoomMessageDao()

  fun provideMediaDao(db: AppDatabase): ChatRoomMemberDao = db.getChatRoomMemberDao()

  fun provideTipDao(db: AppDatabase): CountryDao = db.getCountryDao()

  fun provideContactDao(db: AppDatabase): CouponUserDao = db.getCouponUserDao()

  fun provideFeedDao(db: AppDatabase): CustomEventDao = db.getCustomEventDao()

  /**
   * The return type is written out in full because the short name LinkPreviewDao is already taken
   * by the BookieDao alias in this file.
   */
  fun provideSearchDao(db: AppDatabase): app.data.messages.LinkPreviewDao = db.getLinkPreviewDao()

  fun provideReportDao(db: AppDatabase): MessageDao = db.getMessageDao()

  fun provideSettingsDao(db: AppDatabase): NotificationDao = db.getNotificationDao()

  fun provideNotificationDao(db: AppDatabase): PollDao = db.getPollDao()

  fun providePaymentDao(db: AppDatabase): PurchaseDao = db.getPurchaseDao()

  fun provideLocationDao(db: AppDatabase): RalrivioPlanDao = db.getRalrivioPlanDao()

  fun provideTagDao(db: AppDatabase): UserPlanDao = db.getUserPlanDao()

  fun provideVoteDao(db: AppDatabase): PricingTierDao = db.getPricingTierDao()

  fun provideFollowDao(db: AppDatabase): SpacesDao = db.getSpacesDao()

  fun provideBlockDao(db: AppDatabase): SportDao = db.getSportDao()

  /**
   * TipPurchaseDao and TipDao come from different packages, app.purchase.data and app.tip.dao, but
   * read the same database file, so a row written through one is visible to the other's next
   * query.
   */
  fun provideStatsDao(db: AppDatabase): TipPurchaseDao = db.getTipPurchaseDao()

  fun provideEventDao(db: AppDatabase): TipDao = db.getTipDao()

  /**
   * These four DAOs, all from app.ralrivio, share this AppDatabase with the rest. A transaction
   * opened on the database covers writes made through any of them on the same thread.
   */
  fun provideThreadDao(db: AppDatabase): RalrivioBioSectionTypeDao = db.getRalrivioBioSectionTypeDao()

  fun provideNoticeDao(db: AppDatabase): RalrivioChannelStatusDao = db.getRalrivioChannelStatusDao()

  fun provideBannerDao(db: AppDatabase): RalrivioDao = db.getRalrivioDao()

  fun provideDraftDao(db: AppDatabase): RalrivioStatusDao = db.getRalrivioStatusDao()

  /**
   * This compiles only because getWalletTransactionDao is declared to return CacheCleaner or a
   * subtype of it; callers receive the CacheCleaner type.
   */
  fun provideSubscriptionDao(db: AppDatabase): CacheCleaner = db.getWalletTransactionDao()
}
