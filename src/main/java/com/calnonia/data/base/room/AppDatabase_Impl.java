/*
 * Backs the app's Room database. It creates a SQLite schema of 26 tables and 6 views and checks it
 * on later opens, hands out one lazily built DAO object per DAO type, and connects both to Room's
 * open, invalidation and clearing machinery. createOpenHelper gives Room a delegate: on the first
 * open of a new file it runs createAllTables, and on later opens it compares every table and view
 * on disk with the expected shape before the database is used. onOpen stores the open handle and
 * starts the invalidation tracker, whose table list and view-to-table map come from
 * createInvalidationTracker. clearAllTables, createAllTables, dropAllTables, the tracker and the
 * validator each list the same tables by name, so a table added to one must be added to all of
 * them.
 */
package com.calnonia.data.base.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.premium.room.PremiumUserPlanDaoImpl;
import app.premium.room.PurchaseDao;
import app.premium.room.PremiumPurchaseDaoImpl;
import app.premium.room.RalrivioPlanDao;
import app.premium.room.PremiumRalrivioPlanDaoImpl;
import app.premium.room.UserPlanDao;
import app.notification3.NotificationDao;
import app.notification3.NotificationCenterRoomDao;
import app.chatroom4.ChatRoomDao;
import app.chatroom4.ChatRoomDaoImpl;
import app.chat.room.ChatRoomMessageDao;
import app.chat.room.ChatRoomMessagesDaoImpl;
import app.chat.room.ChatRoomMemberDao;
import app.chat.room.ChatRoomMemberDaoImpl;
import analytics.CustomEventDao;
import analytics.CustomEventDaoImpl;
import app.ralrivio.RalrivioStatusDao;
import app.ralrivio.RalrivioChannelStatusDao;
import app.ralrivio.ChannelStatusDaoImpl;
import app.ralrivio.RalrivioDao;
import app.ralrivio.RalrivioDao_Impl;
import app.ralrivio.RalrivioBioSectionTypeDao;
import app.ralrivio.BioSectionTypeDaoImpl;
import app.ralrivio.StatusDaoImpl;
import app.pricing.dao.PricingTierDao;
import app.pricing.dao.PricingTierDaoImpl;
import coupon.dao.CouponUserDao;
import coupon.dao.CouponUserDaoImpl;
import app.purchase.data.TipPurchaseDao;
import app.purchase.data.TipPurchaseDaoImpl;
import app.spaces.dao.SpacesDao;
import app.spaces.dao.SpacesDaoImpl;
import app.tip.dao.TipDao;
import app.tip.dao.TipsDaoImpl;
import app.data.sport.SportDao;
import app.data.sport.SportDaoImpl;
import app.country.CountryDao;
import app.country.CountryDaoImpl;
import app.wallet.WalletTransactionDao;
import app.cache.WalletTransactionDaoImpl;
import data.poll.room.PollDao;
import data.poll.room.PollDaoImpl;
import data.bookie.room.BookieDao;
import data.bookie.room.BookieDao_Impl;
import app.data.messages.LinkPreviewDao;
import app.data.messages.LinkPreviewRoomDao;
import app.data.messages.MessageDao;
import app.data.messages.MsgDbViewDaoImpl;
import fb.BannerDao;
import fb.BannerDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds 25 DAO fields, each written only inside a synchronized(this) block in its getter. The
 * database object's own monitor therefore guards every lazy creation, and any other code that
 * locks on this instance will wait while a getter builds a DAO. There is one getter and one
 * type-converter entry per field, so adding a DAO means adding all three: field, getter and map
 * entry.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Starts null and is set once, in getMessageDao. Like every DAO field here it is volatile. The
   * unlocked first read in each getter therefore sees an instance written by another thread's
   * synchronized block only after that instance is fully constructed.
   */
  private volatile MessageDao _messageDao;

  /**
   * Filled with a RalrivioDao_Impl by getRalrivioDao; no other method writes it.
   */
  private volatile RalrivioDao _ralrivioDao;

  /**
   * Holds the StatusDaoImpl built by getRalrivioStatusDao; the interface and implementation names
   * differ, so search by field when tracing its use.
   */
  private volatile RalrivioStatusDao _ralrivioStatusDao;

  private volatile TipDao _tipDao;

  /**
   * Filled by getBookieDao with a BookieDao_Impl from the data.bookie.room package.
   */
  private volatile BookieDao _bookieDao;

  private volatile SportDao _sportDao;

  private volatile PollDao _pollDao;

  /**
   * Filled with a WalletTransactionDaoImpl imported from the app.cache package, while its
   * interface comes from app.wallet.
   */
  private volatile WalletTransactionDao _walletTransactionDao;

  private volatile CountryDao _countryDao;

  private volatile RalrivioBioSectionTypeDao _ralrivioBioSectionTypeDao;

  private volatile UserPlanDao _userPlanDao;

  /**
   * Backs getPurchaseDao despite the plural name; it is filled with a PremiumPurchaseDaoImpl.
   */
  private volatile PurchaseDao _purchasesDao;

  /**
   * Filled with NotificationCenterRoomDao, the same class whose getDependencies supplies
   * NotificationDao's entry in getRequiredTypeConverters.
   */
  private volatile NotificationDao _notificationDao;

  private volatile ChatRoomDao _chatRoomDao;

  private volatile ChatRoomMessageDao _chatRoomMessageDao;

  /**
   * Holds the ChatRoomMemberDao returned by getChatRoomMemberDao, a ChatRoomMemberDaoImpl, even
   * though the field name suggests a message DAO; the pairing goes by the getter, not by the name.
   */
  private volatile ChatRoomMemberDao _chatRoomMessageMemberDao;

  private volatile CustomEventDao _customEventDao;

  private volatile RalrivioChannelStatusDao _ralrivioChannelStatusDao;

  private volatile PricingTierDao _pricingTierDao;

  private volatile CouponUserDao _couponUserDao;

  /**
   * Backs getTipPurchaseDao; the plural field name and the singular getter refer to the same
   * single TipPurchaseDaoImpl.
   */
  private volatile TipPurchaseDao _tipPurchasesDao;

  /**
   * Filled with PremiumRalrivioPlanDaoImpl by getRalrivioPlanDao.
   */
  private volatile RalrivioPlanDao _ralrivioPlanDao;

  private volatile SpacesDao _spacesDao;

  private volatile BannerDao _bannerDao;

  /**
   * Last of the lazily filled DAO fields; getLinkPreviewDao fills it with a LinkPreviewRoomDao.
   */
  private volatile LinkPreviewDao _linkPreviewDao;

  /**
   * Lazy, double-checked creation. The first read runs without a lock, and only a null result
   * enters synchronized(this), where the field is read again before anything is constructed. If
   * two threads both see null, the second to get the lock finds the first one's BannerDaoImpl and
   * returns it, so each database instance builds at most one banner DAO. The DAO is built with
   * this database and is kept for the life of this object.
   */
  @Override
  public BannerDao getBannerDao() {
    // Fast path: once set, the field never goes back to null, so later calls return without taking
    // the lock.
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      // Locks on the database object itself, the same monitor every other getter here uses, so two
      // different DAOs are never constructed at the same moment on one database.
      synchronized(this) {
        // Second check inside the lock. Without it, a thread that waited for the monitor would
        // build a second DAO and overwrite the one another caller already holds, and the two
        // callers would then work with different instances.
        if(_bannerDao == null) {
          _bannerDao = new BannerDaoImpl(this);
        }
        // The value read here is the one this thread just wrote or saw written by another thread,
        // so the result is never null.
        return _bannerDao;
      }
    }
  }

  /**
   * Same lazy pattern as getBannerDao. The implementation, BookieDao_Impl, is also the class whose
   * emptyClassList() gives BookieDao its entry in getRequiredTypeConverters, unlike most DAOs,
   * which use getRequiredConverters.
   */
  @Override
  public BookieDao getBookieDao() {
    if (_bookieDao != null) {
      return _bookieDao;
    } else {
      synchronized(this) {
        if(_bookieDao == null) {
          _bookieDao = new BookieDao_Impl(this);
        }
        return _bookieDao;
      }
    }
  }

  /**
   * Builds a ChatRoomDaoImpl on the first call, under the instance monitor, and returns that one
   * object on every later call.
   */
  @Override
  public ChatRoomDao getChatRoomDao() {
    if (_chatRoomDao != null) {
      return _chatRoomDao;
    } else {
      synchronized(this) {
        if(_chatRoomDao == null) {
          _chatRoomDao = new ChatRoomDaoImpl(this);
        }
        return _chatRoomDao;
      }
    }
  }

  /**
   * Returns a ChatRoomMessagesDaoImpl. The class name is plural while the interface is singular,
   * and the same class supplies ChatRoomMessageDao's converter list later on.
   */
  @Override
  public ChatRoomMessageDao getChatRoomMessageDao() {
    if (_chatRoomMessageDao != null) {
      return _chatRoomMessageDao;
    } else {
      synchronized(this) {
        if(_chatRoomMessageDao == null) {
          _chatRoomMessageDao = new ChatRoomMessagesDaoImpl(this);
        }
        return _chatRoomMessageDao;
      }
    }
  }

  /**
   * Fills _chatRoomMessageMemberDao, the field whose name does not match this getter. A change to
   * one getter must keep its own field, or two getters would share or overwrite each other's DAO.
   */
  @Override
  public ChatRoomMemberDao getChatRoomMemberDao() {
    if (_chatRoomMessageMemberDao != null) {
      return _chatRoomMessageMemberDao;
    } else {
      synchronized(this) {
        if(_chatRoomMessageMemberDao == null) {
          _chatRoomMessageMemberDao = new ChatRoomMemberDaoImpl(this);
        }
        return _chatRoomMessageMemberDao;
      }
    }
  }

  /**
   * Creates the CountryDaoImpl once per database; after that the unlocked check returns it
   * directly.
   */
  @Override
  public CountryDao getCountryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDaoImpl(this);
        }
        return _countryDao;
      }
    }
  }

  /**
   * CouponUserDaoImpl is created at most once. Until then, each caller that sees null takes the
   * lock and checks again before constructing.
   */
  @Override
  public CouponUserDao getCouponUserDao() {
    if (_couponUserDao != null) {
      return _couponUserDao;
    } else {
      synchronized(this) {
        if(_couponUserDao == null) {
          _couponUserDao = new CouponUserDaoImpl(this);
        }
        return _couponUserDao;
      }
    }
  }

  /**
   * The custom event DAO follows the same double check; its implementation is CustomEventDaoImpl
   * from the analytics package.
   */
  @Override
  public CustomEventDao getCustomEventDao() {
    if (_customEventDao != null) {
      return _customEventDao;
    } else {
      synchronized(this) {
        if(_customEventDao == null) {
          _customEventDao = new CustomEventDaoImpl(this);
        }
        return _customEventDao;
      }
    }
  }

  /**
   * Serves LinkPreviewDao with a LinkPreviewRoomDao. That class's getRequiredConverters also
   * supplies the last entry in getRequiredTypeConverters.
   */
  @Override
  public LinkPreviewDao getLinkPreviewDao() {
    if (_linkPreviewDao != null) {
      return _linkPreviewDao;
    } else {
      synchronized(this) {
        if(_linkPreviewDao == null) {
          _linkPreviewDao = new LinkPreviewRoomDao(this);
        }
        return _linkPreviewDao;
      }
    }
  }

  /**
   * MessageDao is served by MsgDbViewDaoImpl. Nothing here builds DAOs ahead of time, so creation
   * order follows the order of the first calls, not the order of the field declarations.
   */
  @Override
  public MessageDao getMessageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MsgDbViewDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  /**
   * NotificationDao is served by NotificationCenterRoomDao, created at most once under the
   * monitor.
   */
  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationCenterRoomDao(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Returns the single PollDaoImpl for this database, creating it on the first call.
   */
  @Override
  public PollDao getPollDao() {
    if (_pollDao != null) {
      return _pollDao;
    } else {
      synchronized(this) {
        if(_pollDao == null) {
          _pollDao = new PollDaoImpl(this);
        }
        return _pollDao;
      }
    }
  }

  /**
   * Reads and writes _purchasesDao; the instance is a PremiumPurchaseDaoImpl from the
   * app.premium.room package.
   */
  @Override
  public PurchaseDao getPurchaseDao() {
    if (_purchasesDao != null) {
      return _purchasesDao;
    } else {
      synchronized(this) {
        if(_purchasesDao == null) {
          _purchasesDao = new PremiumPurchaseDaoImpl(this);
        }
        return _purchasesDao;
      }
    }
  }

  /**
   * RalrivioPlanDao is served by PremiumRalrivioPlanDaoImpl.
   */
  @Override
  public RalrivioPlanDao getRalrivioPlanDao() {
    if (_ralrivioPlanDao != null) {
      return _ralrivioPlanDao;
    } else {
      synchronized(this) {
        // Construction happens only when _ralrivioPlanDao is still null after the lock is taken,
        // so a thread that lost the race reuses the winner's instance.
        if(_ralrivioPlanDao == null) {
          _ralrivioPlanDao = new PremiumRalrivioPlanDaoImpl(this);
        }
        return _ralrivioPlanDao;
      }
    }
  }

  /**
   * UserPlanDao is served by PremiumUserPlanDaoImpl from the app.premium.room package, the same
   * package as the interface.
   */
  @Override
  public UserPlanDao getUserPlanDao() {
    if (_userPlanDao != null) {
      return _userPlanDao;
    } else {
      synchronized(this) {
        if(_userPlanDao == null) {
          _userPlanDao = new PremiumUserPlanDaoImpl(this);
        }
        return _userPlanDao;
      }
    }
  }

  /**
   * PricingTierDaoImpl is built on demand; a caller that arrives while another thread is building
   * it waits on the monitor, then returns the finished instance.
   */
  @Override
  public PricingTierDao getPricingTierDao() {
    if (_pricingTierDao != null) {
      return _pricingTierDao;
    } else {
      synchronized(this) {
        if(_pricingTierDao == null) {
          _pricingTierDao = new PricingTierDaoImpl(this);
        }
        return _pricingTierDao;
      }
    }
  }

  /**
   * The spaces DAO is a SpacesDaoImpl, created once and then returned from the unlocked fast path.
   */
  @Override
  public SpacesDao getSpacesDao() {
    if (_spacesDao != null) {
      return _spacesDao;
    } else {
      synchronized(this) {
        if(_spacesDao == null) {
          _spacesDao = new SpacesDaoImpl(this);
        }
        return _spacesDao;
      }
    }
  }

  /**
   * Returns this database's single SportDaoImpl, creating it under the instance lock on the first
   * call.
   */
  @Override
  public SportDao getSportDao() {
    if (_sportDao != null) {
      return _sportDao;
    } else {
      synchronized(this) {
        if(_sportDao == null) {
          _sportDao = new SportDaoImpl(this);
        }
        return _sportDao;
      }
    }
  }

  /**
   * Fills _tipPurchasesDao with a TipPurchaseDaoImpl on the first call and returns it afterwards.
   */
  @Override
  public TipPurchaseDao getTipPurchaseDao() {
    if (_tipPurchasesDao != null) {
      return _tipPurchasesDao;
    } else {
      synchronized(this) {
        if(_tipPurchasesDao == null) {
          _tipPurchasesDao = new TipPurchaseDaoImpl(this);
        }
        return _tipPurchasesDao;
      }
    }
  }

  /**
   * TipDao is served by TipsDaoImpl; the class name is plural while the interface and field are
   * singular.
   */
  @Override
  public TipDao getTipDao() {
    if (_tipDao != null) {
      return _tipDao;
    } else {
      synchronized(this) {
        if(_tipDao == null) {
          _tipDao = new TipsDaoImpl(this);
        }
        return _tipDao;
      }
    }
  }

  /**
   * RalrivioBioSectionTypeDao is served by BioSectionTypeDaoImpl.
   */
  @Override
  public RalrivioBioSectionTypeDao getRalrivioBioSectionTypeDao() {
    if (_ralrivioBioSectionTypeDao != null) {
      return _ralrivioBioSectionTypeDao;
    } else {
      synchronized(this) {
        if(_ralrivioBioSectionTypeDao == null) {
          // The instance is built once, with this database, and kept in _ralrivioBioSectionTypeDao
          // for every later call.
          _ralrivioBioSectionTypeDao = new BioSectionTypeDaoImpl(this);
        }
        return _ralrivioBioSectionTypeDao;
      }
    }
  }

  /**
   * RalrivioChannelStatusDao is served by ChannelStatusDaoImpl.
   */
  @Override
  public RalrivioChannelStatusDao getRalrivioChannelStatusDao() {
    if (_ralrivioChannelStatusDao != null) {
      return _ralrivioChannelStatusDao;
    } else {
      synchronized(this) {
        if(_ralrivioChannelStatusDao == null) {
          // Only reached when no other thread has filled _ralrivioChannelStatusDao before this one
          // acquired the monitor.
          _ralrivioChannelStatusDao = new ChannelStatusDaoImpl(this);
        }
        return _ralrivioChannelStatusDao;
      }
    }
  }

  /**
   * Same pattern; the implementation class is RalrivioDao_Impl.
   */
  @Override
  public RalrivioDao getRalrivioDao() {
    if (_ralrivioDao != null) {
      return _ralrivioDao;
    } else {
      synchronized(this) {
        if(_ralrivioDao == null) {
          // The second null test guards this constructor call, so concurrent first calls still end
          // with one RalrivioDao_Impl.
          _ralrivioDao = new RalrivioDao_Impl(this);
        }
        return _ralrivioDao;
      }
    }
  }

  /**
   * RalrivioStatusDao is served by StatusDaoImpl.
   */
  @Override
  public RalrivioStatusDao getRalrivioStatusDao() {
    if (_ralrivioStatusDao != null) {
      return _ralrivioStatusDao;
    } else {
      synchronized(this) {
        if(_ralrivioStatusDao == null) {
          // Creates the StatusDaoImpl once; later calls skip the lock through the first null test.
          _ralrivioStatusDao = new StatusDaoImpl(this);
        }
        return _ralrivioStatusDao;
      }
    }
  }

  /**
   * Lazy getter for the wallet transaction DAO. The implementation, WalletTransactionDaoImpl, also
   * supplies this DAO's converter entry through getDependencies rather than getRequiredConverters.
   */
  @Override
  public WalletTransactionDao getWalletTransactionDao() {
    if (_walletTransactionDao != null) {
      return _walletTransactionDao;
    } else {
      synchronized(this) {
        if(_walletTransactionDao == null) {
          _walletTransactionDao = new WalletTransactionDaoImpl(this);
        }
        return _walletTransactionDao;
      }
    }
  }

  /**
   * Empties every table in one transaction, then checkpoints the WAL and vacuums the file.
   */
  @Override
  public void clearAllTables() {
    // Rejects a call made on the main thread unless the database was built to allow main-thread
    // queries, because the deletes, checkpoint and VACUUM below can take a while on a large file.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if needed, which can run creation,
    // migration and schema validation through the open helper before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through RoomDatabase, not on _db directly, so Room's own
      // transaction bookkeeping, including the invalidation tracker, sees it. All 26 deletes then
      // commit or roll back together.
      super.beginTransaction();
      // No table declares a foreign key (every expected foreign key set in onValidateSchema is
      // empty), so the order of these DELETEs does not matter. The list has to name every table
      // created in createAllTables; views hold no rows and are not listed.
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `tipsters`");
      _db.execSQL("DELETE FROM `tips`");
      _db.execSQL("DELETE FROM `bookies`");
      _db.execSQL("DELETE FROM `sports`");
      _db.execSQL("DELETE FROM `polls`");
      _db.execSQL("DELETE FROM `wallet_transaction`");
      _db.execSQL("DELETE FROM `countries`");
      _db.execSQL("DELETE FROM `ralrivio_bio_sections`");
      _db.execSQL("DELETE FROM `premium_user_plans`");
      _db.execSQL("DELETE FROM `premium_purchases`");
      _db.execSQL("DELETE FROM `notification_center`");
      _db.execSQL("DELETE FROM `chat_rooms`");
      _db.execSQL("DELETE FROM `chat_rooms_members_online`");
      _db.execSQL("DELETE FROM `chat_rooms_messages_members`");
      _db.execSQL("DELETE FROM `chat_rooms_messages`");
      _db.execSQL("DELETE FROM `custom_events`");
      _db.execSQL("DELETE FROM `ralrivio_channel_status`");
      _db.execSQL("DELETE FROM `pricing_tiers`");
      _db.execSQL("DELETE FROM `coupon_user`");
      _db.execSQL("DELETE FROM `tip_purchases`");
      _db.execSQL("DELETE FROM `premium_ralrivio_plan`");
      _db.execSQL("DELETE FROM `spaces`");
      _db.execSQL("DELETE FROM `ralrivio_status`");
      _db.execSQL("DELETE FROM `banners`");
      // Emptying banners and link_preview also empties every row of MsgDbView's link preview
      // columns, since that view only joins link_preview and keeps no copy of its own.
      _db.execSQL("DELETE FROM `link_preview`");
      // Reached only if every DELETE succeeded. If one throws, this is skipped and the
      // endTransaction in finally rolls all of them back, leaving the tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure. Once no transaction remains open, Room's endTransaction
      // lets the invalidation tracker see the deletes and tell observers of the tables and views.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If clearAllTables was called inside an outer transaction, endTransaction only closes the
      // nested level. VACUUM, which SQLite refuses inside a transaction, is then skipped and the
      // file keeps its size until a later clear.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that tells observers when tables change. Each view is mapped to the tables
   * it reads, so a write to one of those tables also marks the view as changed. The table names
   * passed at the end must be the 26 created in createAllTables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Left empty: no table here is mapped to a shadow table, so each tracked name is observed as
    // itself.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // Tables each database view reads from, keyed by lower-case view name
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(6);
    // ralrivio_channel_status is listed because the view joins it on the space id. Without it, a
    // status change for a space would not reach observers of spacesdatabaseview.
    HashSet<String> _spacesDataBaseViewViewTables = new HashSet<String>(3);
    _spacesDataBaseViewViewTables.add("spaces");
    _spacesDataBaseViewViewTables.add("ralrivio_status");
    _spacesDataBaseViewViewTables.add("ralrivio_channel_status");
    _viewTables.put("spacesdatabaseview", _spacesDataBaseViewViewTables);
    // Four tables feed the wallet view, so renaming a tipster or changing a bookie's logo
    // invalidates it even though no wallet row changed, because the view shows ralrivioName and
    // bookieLogo.
    HashSet<String> _walletTransactionsDataBaseViewViewTables = new HashSet<String>(4);
    _walletTransactionsDataBaseViewViewTables.add("wallet_transaction");
    _walletTransactionsDataBaseViewViewTables.add("tips");
    _walletTransactionsDataBaseViewViewTables.add("tipsters");
    _walletTransactionsDataBaseViewViewTables.add("bookies");
    _viewTables.put("wallettransactionsdatabaseview", _walletTransactionsDataBaseViewViewTables);
    // The ranking view reads tipsters, countries and premium_user_plans. A new plan row changes
    // the MAX expiry in that view, so premium_user_plans must stay in this set.
    HashSet<String> _tipstersRankingDataBaseViewViewTables = new HashSet<String>(3);
    _tipstersRankingDataBaseViewViewTables.add("tipsters");
    _tipstersRankingDataBaseViewViewTables.add("countries");
    _tipstersRankingDataBaseViewViewTables.add("premium_user_plans");
    _viewTables.put("tipstersrankingdatabaseview", _tipstersRankingDataBaseViewViewTables);
    // Nine tables feed MsgDbView. messages appears once even though the view also joins it a
    // second time under the alias refMessages, because the tracker works on table names, not
    // aliases.
    HashSet<String> _msgDbViewViewTables = new HashSet<String>(9);
    _msgDbViewViewTables.add("messages");
    _msgDbViewViewTables.add("tips");
    _msgDbViewViewTables.add("polls");
    _msgDbViewViewTables.add("tipsters");
    _msgDbViewViewTables.add("bookies");
    _msgDbViewViewTables.add("coupon_user");
    _msgDbViewViewTables.add("pricing_tiers");
    _msgDbViewViewTables.add("premium_ralrivio_plan");
    _msgDbViewViewTables.add("link_preview");
    _viewTables.put("msgdbview", _msgDbViewViewTables);
    // A change in chat_rooms_members_online alters the online count shown for a room, so observers
    // of chatroomdatabaseview are told about it as well as about chat_rooms changes.
    HashSet<String> _chatRoomDataBaseViewViewTables = new HashSet<String>(2);
    _chatRoomDataBaseViewViewTables.add("chat_rooms");
    _chatRoomDataBaseViewViewTables.add("chat_rooms_members_online");
    _viewTables.put("chatroomdatabaseview", _chatRoomDataBaseViewViewTables);
    // Both tables feed the chat message view: a member's name change shows on every message that
    // member wrote.
    HashSet<String> _chatRoomMessageDataBaseViewViewTables = new HashSet<String>(2);
    _chatRoomMessageDataBaseViewViewTables.add("chat_rooms_messages");
    _chatRoomMessageDataBaseViewViewTables.add("chat_rooms_messages_members");
    _viewTables.put("chatroommessagedatabaseview", _chatRoomMessageDataBaseViewViewTables);
    // The 26 tracked tables, in the same order as createAllTables and clearAllTables. A table left
    // out here would still be written, but observers would never hear of changes to it.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "messages","tipsters","tips","bookies","sports","polls","wallet_transaction","countries","ralrivio_bio_sections","premium_user_plans","premium_purchases","notification_center","chat_rooms","chat_rooms_members_online","chat_rooms_messages_members","chat_rooms_messages","custom_events","ralrivio_channel_status","pricing_tiers","coupon_user","tip_purchases","premium_ralrivio_plan","spaces","ralrivio_status","banners","link_preview");
  }

  /**
   * Builds the SQLite open helper that Room uses for the database file. The identity string passed
   * after the delegate must stay equal to the one createAllTables writes into room_master_table,
   * because RoomOpenHelper compares the stored value on open to decide whether the file matches
   * this schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate carries schema version 88 and the hooks RoomOpenHelper calls while opening:
    // table creation for a new file, dropping, the onCreate and onOpen callbacks, the steps before
    // and after a migration, and schema validation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(88) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Column names carry no prefix, which is why MsgDbView selects messages.* unchanged but
        // aliases the poll, bookie and referenced-message columns. data holds the id that the view
        // matches against tips.tips_id and polls.id, and id is matched against link_preview_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `data_translated` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT NOT NULL, `version` INTEGER NOT NULL, `referenced_message_id` TEXT NOT NULL, `edited_at` INTEGER, `ralrivio_id` TEXT NOT NULL, `ralrivio_name` TEXT NOT NULL, `read` INTEGER NOT NULL, `height` INTEGER, `width` INTEGER, `extra_title` TEXT, `video_source` TEXT, `extra_is_live_recommendation` INTEGER, PRIMARY KEY(`id`))");
        // Columns are unprefixed, so any view that also selects another table's id, name or code
        // must alias those columns, as the wallet and message views do. deleted_at being NULL is
        // the only condition under which a ralrivio appears in TipstersRankingDataBaseView.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tipsters` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `alias` TEXT, `avatar_url` TEXT NOT NULL, `ranking_position` INTEGER NOT NULL, `biography` TEXT, `has_premium` INTEGER, `bio` TEXT NOT NULL, `ranking_score` REAL NOT NULL, `sport_ids` TEXT, `sports` TEXT, `deleted_at` TEXT, `status_id` TEXT, `status_updated_at` TEXT, `status_code` TEXT, `country_id` TEXT, `media_files_ids` TEXT, `background_image_id` TEXT, `avatar_id` TEXT, `in_trial` INTEGER, `visibility_status` TEXT, `share_url` TEXT, `profile_stats_period` TEXT, `share_premium_url` TEXT, `referral_code` TEXT, `is_challenge` INTEGER NOT NULL, `owners` TEXT, `weekly_stats` TEXT, `media_files` TEXT, `from_onboarding` INTEGER, `subscribed` INTEGER NOT NULL, `followers_count` INTEGER, `tips_count` INTEGER, `won_tips_count` INTEGER, `lost_tips_count` INTEGER, `canceled_tips_count` INTEGER, `profit` INTEGER, `total_profit` REAL, `average_rate` REAL, `average_stake` REAL, `yield` REAL, `average_tip_rating` REAL, `verified_tips_percentage` REAL, `free_tips_percentage` REAL, `favourite_bookie_id` TEXT, `streak` INTEGER, `average_rate_streak` REAL, `favourite_bookies` TEXT, `profit_points` TEXT, `formatted_odd` TEXT, `last_stats_reset_at` TEXT, PRIMARY KEY(`id`))");
        // Every tips column starts with tips_, so tips.* sits beside messages.* and
        // wallet_transaction.* in two views without a name clash. tips_ralrivio_id,
        // tips_bookie_button_bookie_id and tips_pricing_tier_code are the join keys those views
        // use.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tips` (`tips_id` TEXT NOT NULL, `tips_ralrivio_id` TEXT NOT NULL, `tips_type` TEXT, `tips_match_ids` TEXT, `tips_match_forecasts` TEXT, `tips_rate` REAL, `tips_stake` REAL, `tips_analysis` TEXT, `tips_price_type` TEXT, `tips_price_amount` INTEGER, `tips_purchased` INTEGER, `tips_owned` INTEGER, `tips_started_at` TEXT, `tips_unlocked_at` TEXT, `tips_created_at` TEXT, `tips_updated_at` TEXT, `tips_finished_at` TEXT, `tips_edited_at` TEXT, `tips_result` TEXT, `tips_rating` REAL, `tips_rated` INTEGER, `tips_safe_price_amount` INTEGER, `tips_media_files` TEXT, `tips_matches` TEXT, `tips_safe_purchased` INTEGER, `tips_sales_are_stopped` INTEGER, `tips_final_return` REAL, `tips_opened` INTEGER, `tips_formatted_odd_selected` INTEGER, `tips_premium_included` INTEGER, `tips_pricing_tier_code` TEXT, `tips_argumented` INTEGER, `tips_liked` INTEGER, `tips_likes_count` INTEGER, `tips_filters` TEXT, `tips_impressions_count` INTEGER, `tips_web_discount_percentage` INTEGER, `tips_confidence` TEXT, `tips_ralrivio_embedded_id` TEXT, `tips_ralrivio_embedded_name` TEXT, `tips_ralrivio_embedded_avatar_url` TEXT, `tips_formatted_odd_decimal` TEXT, `tips_formatted_odd_fractional` TEXT, `tips_formatted_odd_american` TEXT, `tips_bookie_button_bookie_id` TEXT, `tips_bookie_button_url` TEXT, `tips_bookie_button_background_color` TEXT, `tips_bookie_button_background_image_url` TEXT, `tips_bookie_button_text_color` TEXT, `tips_bookie_button_promotion_text` TEXT, `tips_bookie_button_type` TEXT, `tips_bookie_button_logos_default` TEXT, `tips_bookie_button_logos_highlighted` TEXT, `tips_bookie_button_button_color` TEXT, `tips_bookie_button_button_text` TEXT, `tips_bookie_button_button_text_color` TEXT, `tips_bookie_button_logo_url` TEXT, `tips_betslip_image_media_id` TEXT, `tips_betslip_image_media_user_id` TEXT, `tips_betslip_image_media_type` TEXT, `tips_betslip_image_media_name` TEXT, `tips_betslip_image_media_url` TEXT, `tips_betslip_image_media_height` INTEGER, `tips_betslip_image_media_width` INTEGER, `tips_betslip_image_media_created_at` TEXT, `tips_betslip_image_media_updated_at` TEXT, `tips_promotion_context_text` TEXT, `tips_promotion_context_bg_color` TEXT, `tips_promotion_context_text_color` TEXT, `tips_promotion_context_icon_url` TEXT, `tips_promotion_context_image_url` TEXT, `tips_promotion_context_competition_image_url` TEXT, `tips_promotion_context_competition_url` TEXT, `tips_promotion_context_promotion_type` TEXT, `tips_promotion_context_key` TEXT, PRIMARY KEY(`tips_id`))");
        // id, code and name are unprefixed, so the wallet view aliases them as bookieCode and
        // bookieName, and MsgDbView aliases them with msg_bookie_param_. Selecting bookies.* into
        // either view would clash with tipsters or messages columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookies` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `logo` TEXT, `small_logo` TEXT, `active` INTEGER, PRIMARY KEY(`id`))");
        // No view reads sports, so changes to it reach only observers of the table itself.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sports` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `active` INTEGER, PRIMARY KEY(`id`))");
        // id, ralrivio_id and created_at clash with messages columns, which is why MsgDbView
        // aliases each poll column with msg_poll_param_. chat_message_id is the one column that
        // view does not select.
        db.execSQL("CREATE TABLE IF NOT EXISTS `polls` (`id` TEXT NOT NULL, `question` TEXT NOT NULL, `question_translated` TEXT NOT NULL, `ralrivio_id` TEXT NOT NULL, `chat_message_id` TEXT, `created_at` TEXT, `locked_at` TEXT, `paused_at` TEXT, `finished_at` TEXT, `poll_answers` TEXT, `poll_answers_translated` TEXT NOT NULL, `total_votes` INTEGER, `owned` INTEGER, PRIMARY KEY(`id`))");
        // tip_id and tx_bookie_id are the keys WalletTransactionsDataBaseView joins on, and
        // timestamp_created is its INTEGER sort key. Only some columns carry the tx_ prefix, but
        // none collide with a tips_ column, so wallet_transaction.* and tips.* can be selected
        // together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_transaction` (`tx_id` TEXT NOT NULL, `tx_type` TEXT NOT NULL, `user_id` TEXT, `tx_amount` INTEGER, `user_balance` INTEGER, `tx_created_at` TEXT, `tx_updated_at` TEXT, `extra_data` TEXT, `tip_id` TEXT, `timestamp_created` INTEGER, `timestamp_updated` INTEGER, `tx_bookie_id` TEXT, PRIMARY KEY(`tx_id`))");
        // Joined to tipsters.country_id in the ranking view. Its id, code and name would clash
        // with ralrivio columns, so that view reads them as country_param_ aliases.
        db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `short_code` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Standalone: no view reads this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ralrivio_bio_sections` (`bio_section_type_id` TEXT NOT NULL, `bio_section_type_code` TEXT NOT NULL, PRIMARY KEY(`bio_section_type_id`))");
        // A ralrivio can have several rows in this table, one per plan id.
        // TipstersRankingDataBaseView reduces them to the latest expires_at and paused_at per
        // ralrivio. The timestamps are INTEGER, which is what lets MAX compare them numerically.
        db.execSQL("CREATE TABLE IF NOT EXISTS `premium_user_plans` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `ralrivio_id` TEXT NOT NULL, `ralrivio_plan_id` TEXT NOT NULL, `plan_id` TEXT NOT NULL, `created_at` INTEGER, `updated_at` INTEGER, `started_at` INTEGER, `expires_at` INTEGER, `paused_at` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by ralrivio_plan_id alone, so storing a second purchase for the same plan replaces
        // or conflicts with the first rather than adding a row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `premium_purchases` (`ralrivio_plan_id` TEXT NOT NULL, `ralrivio_id` TEXT NOT NULL, `ralrivio_name` TEXT, `sku` TEXT NOT NULL, `amount` INTEGER NOT NULL, `price_currency` TEXT NOT NULL, `order_id` TEXT, `purchase_token` TEXT, `backend_ok` INTEGER, `completed` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `purchase_time` INTEGER, `obfuscated_account_id` TEXT, `obfuscated_profile_id` TEXT, PRIMARY KEY(`ralrivio_plan_id`))");
        // Standalone table with no view over it. read and delete_after_click are NOT NULL INTEGER
        // columns, so an insert must give both a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_center` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `type` TEXT NOT NULL, `text` TEXT NOT NULL, `text_color` TEXT, `icon_url` TEXT, `link` TEXT, `tags` TEXT NOT NULL, `read` INTEGER NOT NULL, `delete_after_click` INTEGER NOT NULL, `webhook_id` TEXT NOT NULL, `created_at` INTEGER, `started_at` INTEGER, `updated_at` INTEGER, `expired_at` INTEGER, `notification_center_button_background_color` TEXT, `notification_center_button_text` TEXT, `notification_center_button_text_color` TEXT, `notification_center_button_link` TEXT, PRIMARY KEY(`id`))");
        // ChatRoomDataBaseView orders rooms by last_activity_at DESC. That column is nullable, and
        // under DESC a room with NULL sorts after every room that has a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_rooms` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `owner_id` TEXT, `access_mode` TEXT, `name` TEXT NOT NULL, `image_url` TEXT, `members_count` INTEGER NOT NULL, `is_ralrivio_online` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `last_activity_at` INTEGER, `rules` TEXT, `moderator_ids` TEXT NOT NULL, `created_at` INTEGER, `updated_at` INTEGER, `activated_at` INTEGER, `deactivated_at` INTEGER, `member_status_role` TEXT, `member_status_rules_accepted` INTEGER, `member_status_last_visited_at` INTEGER, `member_status_read_value` TEXT, `member_status_read_blocked_reason` TEXT, `member_status_read_blocked_until` INTEGER, `member_status_write_value` TEXT, `member_status_write_blocked_reason` TEXT, `member_status_write_blocked_until` INTEGER, PRIMARY KEY(`id`))");
        // The key holds a room id: ChatRoomDataBaseView joins chat_rooms.id to members_online_id,
        // so each room has at most one online count.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_rooms_members_online` (`members_online_id` TEXT NOT NULL, `members_online_count` INTEGER NOT NULL, PRIMARY KEY(`members_online_id`))");
        // Keyed by member_main_id, but the message view joins on member_original_id together with
        // member_room_id, and neither is unique by this table. That view gives one row per message
        // only while each pair of original id and room id occurs at most once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_rooms_messages_members` (`member_main_id` TEXT NOT NULL, `member_original_id` TEXT NOT NULL, `member_room_id` TEXT NOT NULL, `member_name` TEXT NOT NULL, `member_avatar_url` TEXT NOT NULL, `member_is_premium` INTEGER NOT NULL, `member_is_ralrivio` INTEGER NOT NULL, `member_role` TEXT NOT NULL, `banned_at` INTEGER, PRIMARY KEY(`member_main_id`))");
        // member_id and room_id are the pair matched against the member table in
        // ChatRoomMessageDataBaseView. created_at is NOT NULL INTEGER, unlike the nullable
        // timestamps in other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_rooms_messages` (`id` TEXT NOT NULL, `room_id` TEXT NOT NULL, `member_id` TEXT NOT NULL, `data` TEXT NOT NULL, `type` TEXT NOT NULL, `referenced_message_id` TEXT, `created_at` INTEGER NOT NULL, `moderated_at` INTEGER, `extra_height` INTEGER, `extra_width` INTEGER, `extra_title` TEXT, `extra_video_source` TEXT, PRIMARY KEY(`id`))");
        // Standalone table. tracked is NOT NULL, so each stored event carries an explicit tracked
        // flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_events` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `event_type` TEXT NOT NULL, `properties` TEXT NOT NULL, `session_id` TEXT NOT NULL, `tracked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The primary key holds a space id: SpacesDataBaseView joins spaces.spaces_id directly to
        // ralrivio_channel_status_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ralrivio_channel_status` (`ralrivio_channel_status_id` TEXT NOT NULL, `ralrivio_channel_status_code` TEXT NOT NULL, PRIMARY KEY(`ralrivio_channel_status_id`))");
        // MsgDbView joins this table on pricing_tiers_code, not on the key pricing_tiers_id. The
        // code is not unique by schema, so two tiers sharing a code would give a message with that
        // tip two rows in the view.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pricing_tiers` (`pricing_tiers_id` TEXT NOT NULL, `pricing_tiers_code` TEXT NOT NULL, `pricing_tiers_sku` TEXT NOT NULL, `pricing_tiers_formatted_price` TEXT, `pricing_tiers_price_micro_units` INTEGER, `pricing_tiers_price_currency` TEXT, `pricing_tiers_primary_color` TEXT NOT NULL, `pricing_tiers_secondary_color` TEXT NOT NULL, `pricing_tiers_background_color` TEXT NOT NULL, `pricing_tiers_web_es` TEXT NOT NULL, `pricing_tiers_web_mx` TEXT NOT NULL, `pricing_tiers_web_br` TEXT NOT NULL, `pricing_tiers_web_us` TEXT NOT NULL, `pricing_tiers_web_default` TEXT, `pricing_tiers_tipsters_es` TEXT NOT NULL, `pricing_tiers_tipsters_mx` TEXT NOT NULL, `pricing_tiers_tipsters_br` TEXT NOT NULL, `pricing_tiers_tipsters_us` TEXT NOT NULL, `pricing_tiers_tipsters_default` TEXT, PRIMARY KEY(`pricing_tiers_id`))");
        // Every column carries the coupon_user_ prefix, which MsgDbView relies on when it selects
        // coupon_user.*. The view matches coupon_user_ralrivio_id against the message's ralrivio, or
        // coupon_user_type against the literal 'UNIVERSAL'.
        db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_user` (`coupon_user_id` TEXT NOT NULL, `coupon_user_user_id` TEXT NOT NULL, `coupon_user_ralrivio_id` TEXT NOT NULL, `coupon_user_type` TEXT NOT NULL, `coupon_user_pricing_tier_code` TEXT NOT NULL, `coupon_user_is_given` INTEGER NOT NULL, `coupon_user_state` TEXT NOT NULL, `coupon_user_current_unlocked_tip_id` TEXT NOT NULL, `coupon_user_created_at` TEXT NOT NULL, `coupon_user_updated_at` TEXT NOT NULL, PRIMARY KEY(`coupon_user_id`))");
        // Keyed by tip_id alone, so the table holds at most one purchase row per tip; a second
        // insert for the same tip replaces the first or conflicts with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tip_purchases` (`tip_id` TEXT NOT NULL, `sku` TEXT NOT NULL, `amount` INTEGER NOT NULL, `price_currency` TEXT NOT NULL, `order_id` TEXT, `purchase_token` TEXT, `backend_ok` INTEGER, `completed` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `purchase_time` INTEGER, `obfuscated_account_id` TEXT, `obfuscated_profile_id` TEXT, PRIMARY KEY(`tip_id`))");
        // Every column carries the premium_ralrivio_plan_ prefix, which MsgDbView relies on when it
        // selects premium_ralrivio_plan.* next to the message columns. web_discount_percentage may
        // be NULL, and such a plan sorts last when the view chooses the plan with the highest
        // discount.
        db.execSQL("CREATE TABLE IF NOT EXISTS `premium_ralrivio_plan` (`premium_ralrivio_plan_id` TEXT NOT NULL, `premium_ralrivio_plan_ralrivio_id` TEXT NOT NULL, `premium_ralrivio_plan_plan_template_id` TEXT NOT NULL, `premium_ralrivio_plan_web_price_with_discount` TEXT, `premium_ralrivio_plan_active` INTEGER NOT NULL, `premium_ralrivio_plan_created_at` INTEGER NOT NULL, `premium_ralrivio_plan_updated_at` INTEGER NOT NULL, `premium_ralrivio_plan_sku` TEXT NOT NULL, `premium_ralrivio_plan_can_purchase` INTEGER NOT NULL, `premium_ralrivio_plan_web_discount_percentage` INTEGER, `premium_ralrivio_plan_pricing_tier_code` TEXT, PRIMARY KEY(`premium_ralrivio_plan_id`))");
        // Every column carries the spaces_ prefix, which lets SpacesDataBaseView select spaces.*
        // beside the two status tables. spaces_last_message_created_at is the INTEGER sort key of
        // that view, and spaces_status_id is its link to ralrivio_status.
        db.execSQL("CREATE TABLE IF NOT EXISTS `spaces` (`spaces_id` TEXT NOT NULL, `spaces_name` TEXT NOT NULL, `spaces_image_url` TEXT, `spaces_header_background_image_url` TEXT, `spaces_status_id` TEXT, `spaces_status_updated_at` TEXT, `spaces_alias` TEXT NOT NULL, `spaces_is_in_trial` INTEGER NOT NULL, `spaces_visibility_status` TEXT, `spaces_ralrivio_online` INTEGER, `spaces_followers_count` INTEGER NOT NULL, `spaces_last_activity_at` TEXT, `spaces_sections` TEXT, `spaces_followed` INTEGER NOT NULL, `spaces_user_has_premium` INTEGER, `spaces_user_premium_remaining_days` INTEGER, `spaces_has_new_activity` INTEGER NOT NULL, `spaces_is_challenge` INTEGER NOT NULL, `spaces_owners` TEXT, `spaces_share_links_user_share_space_url` TEXT, `spaces_share_links_ralrivio_share_channel_url` TEXT, `spaces_share_links_ralrivio_share_premium_url` TEXT, `spaces_share_links_ralrivio_share_chat_url` TEXT, `spaces_last_message_id` TEXT, `spaces_last_message_channel_id` TEXT, `spaces_last_message_data` TEXT, `spaces_last_message_type` TEXT, `spaces_last_message_referenced_message_id` TEXT, `spaces_last_message_created_at` INTEGER, `spaces_last_message_edited_at` INTEGER, `spaces_last_message_extra_height` INTEGER, `spaces_last_message_extra_width` INTEGER, `spaces_last_message_extra_title` TEXT, `spaces_last_message_extra_video_source` TEXT, `spaces_last_message_is_live_recommendation` INTEGER, `spaces_notifications_settings_notify_messages` INTEGER, `spaces_notifications_settings_notify_live` INTEGER, `spaces_notifications_settings_notify_tip_premium` INTEGER, `spaces_notifications_settings_notify_tip_free` INTEGER, `spaces_notifications_settings_notify_ralrivio_streak` INTEGER, PRIMARY KEY(`spaces_id`))");
        // Joined from spaces.spaces_status_id in SpacesDataBaseView. The ralrivio_status_ prefix
        // keeps ralrivio_status.* from clashing in that view.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ralrivio_status` (`ralrivio_status_id` TEXT NOT NULL, `ralrivio_status_code` TEXT NOT NULL, PRIMARY KEY(`ralrivio_status_id`))");
        // Standalone table, not read by any view. banners_aspect_ratio is the one NOT NULL REAL
        // column, so a banner cannot be stored without it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`banners_id` TEXT NOT NULL, `banners_url` TEXT, `banners_image_url` TEXT, `banners_tracker` TEXT, `banners_priority` REAL, `banners_placement` TEXT NOT NULL, `banners_ratio` TEXT, `banners_aspect_ratio` REAL NOT NULL, `banners_external_url` INTEGER NOT NULL, `banners_is_bookie` INTEGER NOT NULL, `banners_ralrivio_id` TEXT, `banners_ralrivio_name` TEXT, `banners_section_id` TEXT, `banners_tip_id` TEXT, `banners_bookie_id` TEXT, `banners_bookie_name` TEXT, `banners_section` TEXT, `banners_open_internally_with_features` INTEGER NOT NULL, `banners_autologin` INTEGER NOT NULL, `banners_override_backend` INTEGER NOT NULL, `banners_chat_room_id` TEXT, `banners_template_id` TEXT, `banners_html` TEXT, `banners_is_dismissed` INTEGER NOT NULL, `banners_fullscreen` INTEGER NOT NULL, `banners_is_dismissible_by_user` INTEGER NOT NULL, `banners_created_at` INTEGER, `banners_viewed` INTEGER NOT NULL, PRIMARY KEY(`banners_id`))");
        // link_preview_id holds a message id: MsgDbView joins it to messages.id, so each message
        // has at most one preview.
        db.execSQL("CREATE TABLE IF NOT EXISTS `link_preview` (`link_preview_id` TEXT NOT NULL, `link_preview_url` TEXT NOT NULL, `link_preview_title` TEXT NOT NULL, `link_preview_image_url` TEXT NOT NULL, `link_preview_type` TEXT NOT NULL, `link_preview_description` TEXT, `link_preview_audio_url` TEXT, `link_preview_determiner` TEXT, `link_preview_locale` TEXT, `link_preview_alternate_locales` TEXT NOT NULL, `link_preview_site_name` TEXT, `link_preview_video_url` TEXT, PRIMARY KEY(`link_preview_id`))");
        // Both joins are on primary keys: ralrivio_status_id, and ralrivio_channel_status_id, which
        // holds the space id itself. Each space therefore matches at most one row in each table,
        // and GROUP BY spaces.spaces_id only ever sees groups of one. The three tables carry
        // distinct column prefixes, which lets all three be selected with * without duplicate
        // names. Under DESC, SQLite sorts spaces with a NULL last-message time after every space
        // that has one.
        db.execSQL("CREATE VIEW `SpacesDataBaseView` AS SELECT spaces.*, ralrivio_status.*, ralrivio_channel_status.*\n        FROM spaces\n        LEFT JOIN ralrivio_status ON spaces.spaces_status_id = ralrivio_status.ralrivio_status_id\n        LEFT JOIN ralrivio_channel_status ON spaces.spaces_id = ralrivio_channel_status.ralrivio_channel_status_id\n        GROUP BY spaces.spaces_id\n        ORDER BY spaces.spaces_last_message_created_at DESC");
        // Each transaction matches at most one tip, one ralrivio and one bookie, because each join
        // targets a primary key. GROUP BY wallet_transaction.tx_id therefore keeps exactly one row
        // per transaction. Ralrivio and bookie columns are aliased, for example tpId and
        // bookieName, because their plain id, name and code columns would otherwise collide.
        // wallet_transaction.* and tips.* never collide, since every tips column starts with
        // tips_. The ralrivio is reached through the tip, so a transaction with no tip_id, or with
        // a tip that is not stored, gets NULL ralrivio columns even when it has a bookie.
        db.execSQL("CREATE VIEW `WalletTransactionsDataBaseView` AS SELECT wallet_transaction.*, tips.*,  \n        tipsters.id AS tpId, tipsters.name AS ralrivioName, tipsters.avatar_url AS ralrivioAvatar,\n        bookies.code AS bookieCode, bookies.name AS bookieName,\n        bookies.url AS bookieUrl, bookies.logo AS bookieLogo\n       \n        FROM wallet_transaction \n        LEFT JOIN tips ON wallet_transaction.tip_id = tips.tips_id  \n        LEFT JOIN tipsters ON tips.tips_ralrivio_id = tipsters.id  \n        LEFT JOIN bookies ON wallet_transaction.tx_bookie_id = bookies.id  \n        GROUP BY wallet_transaction.tx_id\n        ORDER BY wallet_transaction.timestamp_created DESC");
        // Joining premium_user_plans fans each ralrivio out to one row per plan. GROUP BY
        // tipsters.id folds those rows back to one row per ralrivio, and the two MAX columns are
        // worked out independently. For plans (expires 100, paused NULL) and (expires 200, paused
        // 150), the row gets expires 200 and paused 150, and the two values may come from
        // different plans. MAX skips NULLs, so a ralrivio with no plans gets NULL in both. Rows
        // with any deleted_at value are dropped, so only tipsters whose deleted_at is NULL are
        // ranked. Country columns are aliased with country_param_ because countries.id, code and
        // name would clash with the ralrivio columns selected by tipsters.*.
        db.execSQL("CREATE VIEW `TipstersRankingDataBaseView` AS SELECT tipsters.*, \n        countries.id AS  \"country_param_id\",\n        countries.code AS country_param_code,\n        countries.name AS country_param_name,\n        countries.short_code AS country_param_short_code\n    , MAX(premium_user_plans.expires_at) AS ralrivio_user_premium__expires_at, \n        MAX(premium_user_plans.paused_at) AS ralrivio_user_premium__paused_at\n        FROM tipsters\n        LEFT JOIN countries ON tipsters.country_id = countries.id\n        LEFT JOIN premium_user_plans ON tipsters.id = premium_user_plans.ralrivio_id\n        WHERE tipsters.deleted_at IS NULL\n        GROUP BY tipsters.id");
        // One row per message; the view has no GROUP BY. tips and polls are both joined on
        // messages.data, so a message whose data equals a tip id gets tip columns, one that equals
        // a poll id gets poll columns, and others get NULLs. refMessages is messages joined to
        // itself through referenced_message_id, giving three columns of the quoted message.
        // channel_has_premium comes from the message's tipster, and the bookie comes from the
        // tip's bookie button. coupon_user, pricing_tiers, premium_ralrivio_plan and link_preview
        // use distinct column prefixes, so all four can be selected with *.
        db.execSQL("CREATE VIEW `MsgDbView` AS SELECT messages.*, tips.*, \n        polls.id AS msg_poll_param_id,\n        polls.question AS msg_poll_param_question,\n        polls.question_translated AS msg_poll_param_question_translated,\n        polls.ralrivio_id AS msg_poll_param_ralrivio_id,\n        polls.created_at AS msg_poll_param_created_at,\n        polls.locked_at AS msg_poll_param_locked_at,\n        polls.paused_at AS msg_poll_param_paused_at,\n        polls.finished_at AS msg_poll_param_finished_at,\n        polls.poll_answers AS msg_poll_param_poll_answers,\n        polls.poll_answers_translated AS msg_poll_param_poll_answers_translated,\n        polls.total_votes AS msg_poll_param_total_votes,\n        polls.owned AS msg_poll_param_owned\n    , \n        refMessages.type AS msg_ref_param_type,\n        refMessages.data AS msg_ref_param_data,\n        refMessages.extra_is_live_recommendation AS msg_ref_param_extra_is_live_recommendation\n    , \n        tipsters.has_premium AS channel_has_premium\n    , \n        bookies.id AS msg_bookie_param_id,\n        bookies.code AS msg_bookie_param_code,\n        bookies.name AS msg_bookie_param_name,\n        bookies.url AS msg_bookie_param_url,\n        bookies.logo AS msg_bookie_param_logo,\n        bookies.active AS msg_bookie_param_active\n    , coupon_user.*, pricing_tiers.*, premium_ralrivio_plan.*, link_preview.*\n        FROM messages\n        LEFT JOIN tips ON messages.data = tips.tips_id\n        LEFT JOIN polls ON messages.data = polls.id\n        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n        LEFT JOIN tipsters ON messages.ralrivio_id = tipsters.id\n        LEFT JOIN bookies ON tips.tips_bookie_button_bookie_id = bookies.id\n        LEFT JOIN coupon_user ON coupon_user.coupon_user_id = (SELECT coupon_user_id FROM coupon_user WHERE coupon_user.coupon_user_ralrivio_id = messages.ralrivio_id OR coupon_user.coupon_user_type = 'UNIVERSAL' LIMIT 1)\n        LEFT JOIN pricing_tiers ON tips.tips_pricing_tier_code = pricing_tiers.pricing_tiers_code\n        LEFT JOIN premium_ralrivio_plan ON premium_ralrivio_plan_id = (SELECT premium_ralrivio_plan_id FROM premium_ralrivio_plan WHERE premium_ralrivio_plan_ralrivio_id = tips.tips_ralrivio_id ORDER BY premium_ralrivio_plan_web_discount_percentage DESC LIMIT 1)\n        LEFT JOIN link_preview ON messages.id = link_preview.link_preview_id");
        // members_online_id is the key of its table, so each room matches at most one online row,
        // and GROUP BY chat_rooms.id keeps exactly one row per room.
        db.execSQL("CREATE VIEW `ChatRoomDataBaseView` AS SELECT chat_rooms.*, chat_rooms_members_online.*\n        FROM chat_rooms\n        LEFT JOIN chat_rooms_members_online ON chat_rooms.id = chat_rooms_members_online.members_online_id\n        GROUP BY chat_rooms.id\n        ORDER BY chat_rooms.last_activity_at DESC");
        // Neither GROUP BY nor ORDER BY is used: rows come out in whatever order SQLite scans, and
        // callers that need an order must add it in their query. A message whose member is not
        // stored still appears, with NULL member columns.
        db.execSQL("CREATE VIEW `ChatRoomMessageDataBaseView` AS SELECT chat_rooms_messages.*, chat_rooms_messages_members.*\n        FROM chat_rooms_messages\n        LEFT JOIN chat_rooms_messages_members ON chat_rooms_messages.member_id = chat_rooms_messages_members.member_original_id AND chat_rooms_messages.room_id = chat_rooms_messages_members.member_room_id");
        // Room's own bookkeeping table, holding the schema identity that is checked on later
        // opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity string that createOpenHelper passes to RoomOpenHelper. INSERT
        // OR REPLACE keeps a single row with id 42 even if creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e2aaeca5b4d4b2f1499ed3b2de7a5e8')");
      }

      // Drops every table and view so the schema can be rebuilt from createAllTables. IF EXISTS
      // lets it run on a file where some of them were never created.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `tipsters`");
        db.execSQL("DROP TABLE IF EXISTS `tips`");
        db.execSQL("DROP TABLE IF EXISTS `bookies`");
        db.execSQL("DROP TABLE IF EXISTS `sports`");
        db.execSQL("DROP TABLE IF EXISTS `polls`");
        db.execSQL("DROP TABLE IF EXISTS `wallet_transaction`");
        db.execSQL("DROP TABLE IF EXISTS `countries`");
        db.execSQL("DROP TABLE IF EXISTS `ralrivio_bio_sections`");
        db.execSQL("DROP TABLE IF EXISTS `premium_user_plans`");
        db.execSQL("DROP TABLE IF EXISTS `premium_purchases`");
        db.execSQL("DROP TABLE IF EXISTS `notification_center`");
        db.execSQL("DROP TABLE IF EXISTS `chat_rooms`");
        db.execSQL("DROP TABLE IF EXISTS `chat_rooms_members_online`");
        db.execSQL("DROP TABLE IF EXISTS `chat_rooms_messages_members`");
        db.execSQL("DROP TABLE IF EXISTS `chat_rooms_messages`");
        db.execSQL("DROP TABLE IF EXISTS `custom_events`");
        db.execSQL("DROP TABLE IF EXISTS `ralrivio_channel_status`");
        db.execSQL("DROP TABLE IF EXISTS `pricing_tiers`");
        db.execSQL("DROP TABLE IF EXISTS `coupon_user`");
        db.execSQL("DROP TABLE IF EXISTS `tip_purchases`");
        db.execSQL("DROP TABLE IF EXISTS `premium_ralrivio_plan`");
        db.execSQL("DROP TABLE IF EXISTS `spaces`");
        db.execSQL("DROP TABLE IF EXISTS `ralrivio_status`");
        db.execSQL("DROP TABLE IF EXISTS `banners`");
        db.execSQL("DROP TABLE IF EXISTS `link_preview`");
        // Views are dropped after their tables. SQLite allows dropping a table that a view still
        // reads, so this order does not fail, and by the end nothing is left either way.
        db.execSQL("DROP VIEW IF EXISTS `SpacesDataBaseView`");
        db.execSQL("DROP VIEW IF EXISTS `WalletTransactionsDataBaseView`");
        db.execSQL("DROP VIEW IF EXISTS `TipstersRankingDataBaseView`");
        db.execSQL("DROP VIEW IF EXISTS `MsgDbView`");
        db.execSQL("DROP VIEW IF EXISTS `ChatRoomDataBaseView`");
        db.execSQL("DROP VIEW IF EXISTS `ChatRoomMessageDataBaseView`");
        // Copies mCallbacks into a local so the null check and the loop read the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each registered callback hears of the destructive rebuild while the tables are
            // empty, before createAllTables recreates them.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper runs createAllTables before this, so callbacks receive a database whose
      // tables and views already exist and can seed rows.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored before the tracker starts and before callbacks run, so Room's query
        // paths and the tracker have a database to use.
        mDatabase = db;
        // Sets up the invalidation tracker on this connection. Observers registered through
        // createInvalidationTracker only start receiving changes after this call.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Nothing runs after a migration: no FTS tables are declared here, so there are no sync
      // triggers to recreate.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migrations run, so migration SQL does not fire them
        // while tables are being changed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected shape of every table and view, reads the actual one from the file, and
      // returns at the first mismatch with both shapes in the message. Checks run in a fixed
      // order, tables first and then views, and only when all 26 tables and 6 views match does it
      // return a valid result.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Capacity 16 matches the 16 columns of messages.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(16);
        // Arguments are name, type, NOT NULL flag, key position, default value and source. id has
        // key position 1 as the only primary key column; every other column has 0.
        _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("data_translated", new TableInfo.Column("data_translated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("referenced_message_id", new TableInfo.Column("referenced_message_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable (false), unlike timestamp. A file in which edited_at had been declared NOT NULL
        // would fail this check even though the names and types match.
        _columnsMessages.put("edited_at", new TableInfo.Column("edited_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("ralrivio_id", new TableInfo.Column("ralrivio_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("ralrivio_name", new TableInfo.Column("ralrivio_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("extra_title", new TableInfo.Column("extra_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("video_source", new TableInfo.Column("video_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("extra_is_live_recommendation", new TableInfo.Column("extra_is_live_recommendation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign key set is empty, matching the DDL, which declares none for this or
        // any other table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        // The expected index set is empty as well; no CREATE INDEX appears in createAllTables.
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        // Reads the actual columns, keys and indices of messages from the open file, to compare
        // them with the expected shape built above.
        final TableInfo _existingMessages = TableInfo.read(db, "messages");
        // Any difference in a column's type, NOT NULL flag or key position makes the two TableInfo
        // values unequal.
        if (! _infoMessages.equals(_existingMessages)) {
          // An invalid result makes the open fail with this text, which prints the expected and
          // found shapes so the differing column can be found by comparing the two.
          return new RoomOpenHelper.ValidationResult(false, "messages(com.calnonia.data.message.room.model.MessageEntity).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // 51 entries, matching the 51 columns of the tipsters DDL. Only id, name, avatar_url,
        // ranking_position, bio, ranking_score, is_challenge and subscribed are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTipsters = new HashMap<String, TableInfo.Column>(51);
        _columnsTipsters.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("ranking_position", new TableInfo.Column("ranking_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("biography", new TableInfo.Column("biography", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("has_premium", new TableInfo.Column("has_premium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("bio", new TableInfo.Column("bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("ranking_score", new TableInfo.Column("ranking_score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("sport_ids", new TableInfo.Column("sport_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("sports", new TableInfo.Column("sports", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable TEXT: the ranking view keeps only rows where this stays NULL, so any stored
        // value, even an empty string, hides the tipster from that view.
        _columnsTipsters.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("status_id", new TableInfo.Column("status_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("status_updated_at", new TableInfo.Column("status_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("status_code", new TableInfo.Column("status_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable join key to countries.id; a tipster with NULL here still appears in the ranking
        // view, with NULL country_param_ columns.
        _columnsTipsters.put("country_id", new TableInfo.Column("country_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("media_files_ids", new TableInfo.Column("media_files_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("background_image_id", new TableInfo.Column("background_image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("avatar_id", new TableInfo.Column("avatar_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("in_trial", new TableInfo.Column("in_trial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("visibility_status", new TableInfo.Column("visibility_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("share_url", new TableInfo.Column("share_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("profile_stats_period", new TableInfo.Column("profile_stats_period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("share_premium_url", new TableInfo.Column("share_premium_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("referral_code", new TableInfo.Column("referral_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("is_challenge", new TableInfo.Column("is_challenge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("owners", new TableInfo.Column("owners", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("weekly_stats", new TableInfo.Column("weekly_stats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("media_files", new TableInfo.Column("media_files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("from_onboarding", new TableInfo.Column("from_onboarding", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("subscribed", new TableInfo.Column("subscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("followers_count", new TableInfo.Column("followers_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("tips_count", new TableInfo.Column("tips_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("won_tips_count", new TableInfo.Column("won_tips_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("lost_tips_count", new TableInfo.Column("lost_tips_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("canceled_tips_count", new TableInfo.Column("canceled_tips_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("profit", new TableInfo.Column("profit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("total_profit", new TableInfo.Column("total_profit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("average_rate", new TableInfo.Column("average_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("average_stake", new TableInfo.Column("average_stake", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("yield", new TableInfo.Column("yield", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("average_tip_rating", new TableInfo.Column("average_tip_rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("verified_tips_percentage", new TableInfo.Column("verified_tips_percentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("free_tips_percentage", new TableInfo.Column("free_tips_percentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("favourite_bookie_id", new TableInfo.Column("favourite_bookie_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("streak", new TableInfo.Column("streak", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("average_rate_streak", new TableInfo.Column("average_rate_streak", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("favourite_bookies", new TableInfo.Column("favourite_bookies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("profit_points", new TableInfo.Column("profit_points", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("formatted_odd", new TableInfo.Column("formatted_odd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsters.put("last_stats_reset_at", new TableInfo.Column("last_stats_reset_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTipsters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTipsters = new HashSet<TableInfo.Index>(0);
        // Compares the tipsters shape just like messages; a mismatch stops validation here, so
        // tables listed after it are not checked in that run.
        final TableInfo _infoTipsters = new TableInfo("tipsters", _columnsTipsters, _foreignKeysTipsters, _indicesTipsters);
        final TableInfo _existingTipsters = TableInfo.read(db, "tipsters");
        if (! _infoTipsters.equals(_existingTipsters)) {
          return new RoomOpenHelper.ValidationResult(false, "tipsters(com.calnonia.data.ralrivio.room.model.RalrivioEntity).\n"
                  + " Expected:\n" + _infoTipsters + "\n"
                  + " Found:\n" + _existingTipsters);
        }
        // 75 entries, one per tips_ column in the DDL. Only tips_id and tips_ralrivio_id are NOT
        // NULL; every other tips column is nullable.
        final HashMap<String, TableInfo.Column> _columnsTips = new HashMap<String, TableInfo.Column>(75);
        // tips_id is the only key column, position 1, as given by PRIMARY KEY(`tips_id`) in the
        // DDL.
        _columnsTips.put("tips_id", new TableInfo.Column("tips_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // One of only two NOT NULL tips columns. It is also the value MsgDbView matches against
        // premium_ralrivio_plan_ralrivio_id to choose a plan.
        _columnsTips.put("tips_ralrivio_id", new TableInfo.Column("tips_ralrivio_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_type", new TableInfo.Column("tips_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_match_ids", new TableInfo.Column("tips_match_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_match_forecasts", new TableInfo.Column("tips_match_forecasts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_rate", new TableInfo.Column("tips_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_stake", new TableInfo.Column("tips_stake", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_analysis", new TableInfo.Column("tips_analysis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_price_type", new TableInfo.Column("tips_price_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_price_amount", new TableInfo.Column("tips_price_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_purchased", new TableInfo.Column("tips_purchased", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_owned", new TableInfo.Column("tips_owned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_started_at", new TableInfo.Column("tips_started_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_unlocked_at", new TableInfo.Column("tips_unlocked_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_created_at", new TableInfo.Column("tips_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_updated_at", new TableInfo.Column("tips_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_finished_at", new TableInfo.Column("tips_finished_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_edited_at", new TableInfo.Column("tips_edited_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_result", new TableInfo.Column("tips_result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_rating", new TableInfo.Column("tips_rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_rated", new TableInfo.Column("tips_rated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_safe_price_amount", new TableInfo.Column("tips_safe_price_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_media_files", new TableInfo.Column("tips_media_files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_matches", new TableInfo.Column("tips_matches", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_safe_purchased", new TableInfo.Column("tips_safe_purchased", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_sales_are_stopped", new TableInfo.Column("tips_sales_are_stopped", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_final_return", new TableInfo.Column("tips_final_return", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_opened", new TableInfo.Column("tips_opened", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_formatted_odd_selected", new TableInfo.Column("tips_formatted_odd_selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_premium_included", new TableInfo.Column("tips_premium_included", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable: a tip with NULL here finds no pricing tier in MsgDbView, because NULL never
        // equals anything in the join.
        _columnsTips.put("tips_pricing_tier_code", new TableInfo.Column("tips_pricing_tier_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_argumented", new TableInfo.Column("tips_argumented", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_liked", new TableInfo.Column("tips_liked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_likes_count", new TableInfo.Column("tips_likes_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_filters", new TableInfo.Column("tips_filters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_impressions_count", new TableInfo.Column("tips_impressions_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_web_discount_percentage", new TableInfo.Column("tips_web_discount_percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_confidence", new TableInfo.Column("tips_confidence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_ralrivio_embedded_id", new TableInfo.Column("tips_ralrivio_embedded_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_ralrivio_embedded_name", new TableInfo.Column("tips_ralrivio_embedded_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_ralrivio_embedded_avatar_url", new TableInfo.Column("tips_ralrivio_embedded_avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_formatted_odd_decimal", new TableInfo.Column("tips_formatted_odd_decimal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_formatted_odd_fractional", new TableInfo.Column("tips_formatted_odd_fractional", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_formatted_odd_american", new TableInfo.Column("tips_formatted_odd_american", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Join key to bookies.id in MsgDbView; when it is NULL, or names a bookie that is not
        // stored, the msg_bookie_param_ columns are NULL.
        _columnsTips.put("tips_bookie_button_bookie_id", new TableInfo.Column("tips_bookie_button_bookie_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_bookie_button_url", new TableInfo.Column("tips_bookie_button_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_bookie_button_background_color", new TableInfo.Column("tips_bookie_button_background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_bookie_button_background_image_url", new TableInfo.Column("tips_bookie_button_background_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_bookie_button_text_color", new TableInfo.Column("tips_bookie_button_text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_bookie_button_promotion_text", new TableInfo.Column("tips_bookie_button_promotion_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_bookie_button_type", new TableInfo.Column("tips_bookie_button_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_bookie_button_logos_default", new TableInfo.Column("tips_bookie_button_logos_default", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_bookie_button_logos_highlighted", new TableInfo.Column("tips_bookie_button_logos_highlighted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_bookie_button_button_color", new TableInfo.Column("tips_bookie_button_button_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_bookie_button_button_text", new TableInfo.Column("tips_bookie_button_button_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_bookie_button_button_text_color", new TableInfo.Column("tips_bookie_button_button_text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_bookie_button_logo_url", new TableInfo.Column("tips_bookie_button_logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_betslip_image_media_id", new TableInfo.Column("tips_betslip_image_media_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_betslip_image_media_user_id", new TableInfo.Column("tips_betslip_image_media_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_betslip_image_media_type", new TableInfo.Column("tips_betslip_image_media_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_betslip_image_media_name", new TableInfo.Column("tips_betslip_image_media_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_betslip_image_media_url", new TableInfo.Column("tips_betslip_image_media_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_betslip_image_media_height", new TableInfo.Column("tips_betslip_image_media_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_betslip_image_media_width", new TableInfo.Column("tips_betslip_image_media_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_betslip_image_media_created_at", new TableInfo.Column("tips_betslip_image_media_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_betslip_image_media_updated_at", new TableInfo.Column("tips_betslip_image_media_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_promotion_context_text", new TableInfo.Column("tips_promotion_context_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_promotion_context_bg_color", new TableInfo.Column("tips_promotion_context_bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_promotion_context_text_color", new TableInfo.Column("tips_promotion_context_text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_promotion_context_icon_url", new TableInfo.Column("tips_promotion_context_icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_promotion_context_image_url", new TableInfo.Column("tips_promotion_context_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_promotion_context_competition_image_url", new TableInfo.Column("tips_promotion_context_competition_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_promotion_context_competition_url", new TableInfo.Column("tips_promotion_context_competition_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_promotion_context_promotion_type", new TableInfo.Column("tips_promotion_context_promotion_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTips.put("tips_promotion_context_key", new TableInfo.Column("tips_promotion_context_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTips = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTips = new HashSet<TableInfo.Index>(0);
        // The tips shape is compared only after messages and tipsters have passed.
        final TableInfo _infoTips = new TableInfo("tips", _columnsTips, _foreignKeysTips, _indicesTips);
        final TableInfo _existingTips = TableInfo.read(db, "tips");
        if (! _infoTips.equals(_existingTips)) {
          return new RoomOpenHelper.ValidationResult(false, "tips(com.calnonia.data.tip.room.model.TipEntity).\n"
                  + " Expected:\n" + _infoTips + "\n"
                  + " Found:\n" + _existingTips);
        }
        // Seven columns; id is the key, and code, name and url must be NOT NULL while logo,
        // small_logo and active may be NULL.
        final HashMap<String, TableInfo.Column> _columnsBookies = new HashMap<String, TableInfo.Column>(7);
        _columnsBookies.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookies.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookies.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookies.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookies.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookies.put("small_logo", new TableInfo.Column("small_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookies.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookies = new TableInfo("bookies", _columnsBookies, _foreignKeysBookies, _indicesBookies);
        final TableInfo _existingBookies = TableInfo.read(db, "bookies");
        if (! _infoBookies.equals(_existingBookies)) {
          return new RoomOpenHelper.ValidationResult(false, "bookies(com.calnonia.data.bookie.room.model.BookieEntity).\n"
                  + " Expected:\n" + _infoBookies + "\n"
                  + " Found:\n" + _existingBookies);
        }
        // Four columns, mirroring bookies without url or logos: id, code and name NOT NULL, active
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsSports = new HashMap<String, TableInfo.Column>(4);
        _columnsSports.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSports.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSports.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSports.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSports = new TableInfo("sports", _columnsSports, _foreignKeysSports, _indicesSports);
        final TableInfo _existingSports = TableInfo.read(db, "sports");
        if (! _infoSports.equals(_existingSports)) {
          return new RoomOpenHelper.ValidationResult(false, "sports(com.calnonia.data.sport.room.model.SportEntity).\n"
                  + " Expected:\n" + _infoSports + "\n"
                  + " Found:\n" + _existingSports);
        }
        // Thirteen columns. question_translated and poll_answers_translated are NOT NULL, while
        // poll_answers is nullable, so a file with the translated answers nullable fails
        // validation.
        final HashMap<String, TableInfo.Column> _columnsPolls = new HashMap<String, TableInfo.Column>(13);
        _columnsPolls.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPolls.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPolls.put("question_translated", new TableInfo.Column("question_translated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPolls.put("ralrivio_id", new TableInfo.Column("ralrivio_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPolls.put("chat_message_id", new TableInfo.Column("chat_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPolls.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPolls.put("locked_at", new TableInfo.Column("locked_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPolls.put("paused_at", new TableInfo.Column("paused_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPolls.put("finished_at", new TableInfo.Column("finished_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPolls.put("poll_answers", new TableInfo.Column("poll_answers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPolls.put("poll_answers_translated", new TableInfo.Column("poll_answers_translated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPolls.put("total_votes", new TableInfo.Column("total_votes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPolls.put("owned", new TableInfo.Column("owned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPolls = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPolls = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPolls = new TableInfo("polls", _columnsPolls, _foreignKeysPolls, _indicesPolls);
        final TableInfo _existingPolls = TableInfo.read(db, "polls");
        if (! _infoPolls.equals(_existingPolls)) {
          return new RoomOpenHelper.ValidationResult(false, "polls(com.calnonia.data.poll.room.model.PollEntity).\n"
                  + " Expected:\n" + _infoPolls + "\n"
                  + " Found:\n" + _existingPolls);
        }
        // Twelve columns; only tx_id, the key, and tx_type are NOT NULL, so a transaction can be
        // stored with no tip, bookie or timestamps.
        final HashMap<String, TableInfo.Column> _columnsWalletTransaction = new HashMap<String, TableInfo.Column>(12);
        _columnsWalletTransaction.put("tx_id", new TableInfo.Column("tx_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransaction.put("tx_type", new TableInfo.Column("tx_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransaction.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransaction.put("tx_amount", new TableInfo.Column("tx_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransaction.put("user_balance", new TableInfo.Column("user_balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransaction.put("tx_created_at", new TableInfo.Column("tx_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransaction.put("tx_updated_at", new TableInfo.Column("tx_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransaction.put("extra_data", new TableInfo.Column("extra_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransaction.put("tip_id", new TableInfo.Column("tip_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable INTEGER sort key of the wallet view. Under DESC, transactions with NULL here
        // come after every dated one.
        _columnsWalletTransaction.put("timestamp_created", new TableInfo.Column("timestamp_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransaction.put("timestamp_updated", new TableInfo.Column("timestamp_updated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransaction.put("tx_bookie_id", new TableInfo.Column("tx_bookie_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletTransaction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletTransaction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletTransaction = new TableInfo("wallet_transaction", _columnsWalletTransaction, _foreignKeysWalletTransaction, _indicesWalletTransaction);
        final TableInfo _existingWalletTransaction = TableInfo.read(db, "wallet_transaction");
        if (! _infoWalletTransaction.equals(_existingWalletTransaction)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_transaction(com.calnonia.data.wallet_transaction.room.model.WalletTransactionEntity).\n"
                  + " Expected:\n" + _infoWalletTransaction + "\n"
                  + " Found:\n" + _existingWalletTransaction);
        }
        // Four columns, all NOT NULL, keyed by id. short_code is the one column the ranking view
        // adds beyond id, code and name.
        final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<String, TableInfo.Column>(4);
        _columnsCountries.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("short_code", new TableInfo.Column("short_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountries = new TableInfo("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries);
        final TableInfo _existingCountries = TableInfo.read(db, "countries");
        if (! _infoCountries.equals(_existingCountries)) {
          return new RoomOpenHelper.ValidationResult(false, "countries(com.calnonia.data.country.room.model.CountryEntity).\n"
                  + " Expected:\n" + _infoCountries + "\n"
                  + " Found:\n" + _existingCountries);
        }
        // ralrivio_bio_sections has two columns, both NOT NULL, with bio_section_type_id as the
        // key.
        final HashMap<String, TableInfo.Column> _columnsRalrivioBioSections = new HashMap<String, TableInfo.Column>(2);
        _columnsRalrivioBioSections.put("bio_section_type_id", new TableInfo.Column("bio_section_type_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalrivioBioSections.put("bio_section_type_code", new TableInfo.Column("bio_section_type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRalrivioBioSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRalrivioBioSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRalrivioBioSections = new TableInfo("ralrivio_bio_sections", _columnsRalrivioBioSections, _foreignKeysRalrivioBioSections, _indicesRalrivioBioSections);
        final TableInfo _existingRalrivioBioSections = TableInfo.read(db, "ralrivio_bio_sections");
        if (! _infoRalrivioBioSections.equals(_existingRalrivioBioSections)) {
          return new RoomOpenHelper.ValidationResult(false, "ralrivio_bio_sections(com.calnonia.data.ralrivio.room.model.RalrivioBioSectionTypeEntity).\n"
                  + " Expected:\n" + _infoRalrivioBioSections + "\n"
                  + " Found:\n" + _existingRalrivioBioSections);
        }
        // Ten columns. The five ids are NOT NULL, and the five timestamps are nullable INTEGERs.
        // MAX over expires_at and paused_at in the ranking view depends on those INTEGER types.
        final HashMap<String, TableInfo.Column> _columnsPremiumUserPlans = new HashMap<String, TableInfo.Column>(10);
        _columnsPremiumUserPlans.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumUserPlans.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumUserPlans.put("ralrivio_id", new TableInfo.Column("ralrivio_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumUserPlans.put("ralrivio_plan_id", new TableInfo.Column("ralrivio_plan_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumUserPlans.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumUserPlans.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumUserPlans.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumUserPlans.put("started_at", new TableInfo.Column("started_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumUserPlans.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumUserPlans.put("paused_at", new TableInfo.Column("paused_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiumUserPlans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPremiumUserPlans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPremiumUserPlans = new TableInfo("premium_user_plans", _columnsPremiumUserPlans, _foreignKeysPremiumUserPlans, _indicesPremiumUserPlans);
        final TableInfo _existingPremiumUserPlans = TableInfo.read(db, "premium_user_plans");
        if (! _infoPremiumUserPlans.equals(_existingPremiumUserPlans)) {
          return new RoomOpenHelper.ValidationResult(false, "premium_user_plans(com.calnonia.data.premium.room.PremiumUserPlanEntity).\n"
                  + " Expected:\n" + _infoPremiumUserPlans + "\n"
                  + " Found:\n" + _existingPremiumUserPlans);
        }
        // Fifteen columns keyed by ralrivio_plan_id. amount, created_at and updated_at are NOT
        // NULL INTEGERs; purchase_time, backend_ok and completed may be NULL.
        final HashMap<String, TableInfo.Column> _columnsPremiumPurchases = new HashMap<String, TableInfo.Column>(15);
        _columnsPremiumPurchases.put("ralrivio_plan_id", new TableInfo.Column("ralrivio_plan_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPurchases.put("ralrivio_id", new TableInfo.Column("ralrivio_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPurchases.put("ralrivio_name", new TableInfo.Column("ralrivio_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPurchases.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPurchases.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPurchases.put("price_currency", new TableInfo.Column("price_currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPurchases.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPurchases.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPurchases.put("backend_ok", new TableInfo.Column("backend_ok", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPurchases.put("completed", new TableInfo.Column("completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPurchases.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPurchases.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPurchases.put("purchase_time", new TableInfo.Column("purchase_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPurchases.put("obfuscated_account_id", new TableInfo.Column("obfuscated_account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumPurchases.put("obfuscated_profile_id", new TableInfo.Column("obfuscated_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiumPurchases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPremiumPurchases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPremiumPurchases = new TableInfo("premium_purchases", _columnsPremiumPurchases, _foreignKeysPremiumPurchases, _indicesPremiumPurchases);
        final TableInfo _existingPremiumPurchases = TableInfo.read(db, "premium_purchases");
        if (! _infoPremiumPurchases.equals(_existingPremiumPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "premium_purchases(com.calnonia.data.premium.room.PremiumPurchasesEntity).\n"
                  + " Expected:\n" + _infoPremiumPurchases + "\n"
                  + " Found:\n" + _existingPremiumPurchases);
        }
        // Nineteen columns keyed by id. user_id, type, text, tags, read, delete_after_click and
        // webhook_id are NOT NULL. The four button columns carry the notification_center_button_
        // prefix.
        final HashMap<String, TableInfo.Column> _columnsNotificationCenter = new HashMap<String, TableInfo.Column>(19);
        _columnsNotificationCenter.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("delete_after_click", new TableInfo.Column("delete_after_click", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("webhook_id", new TableInfo.Column("webhook_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("started_at", new TableInfo.Column("started_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("expired_at", new TableInfo.Column("expired_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("notification_center_button_background_color", new TableInfo.Column("notification_center_button_background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("notification_center_button_text", new TableInfo.Column("notification_center_button_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("notification_center_button_text_color", new TableInfo.Column("notification_center_button_text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCenter.put("notification_center_button_link", new TableInfo.Column("notification_center_button_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationCenter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationCenter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationCenter = new TableInfo("notification_center", _columnsNotificationCenter, _foreignKeysNotificationCenter, _indicesNotificationCenter);
        final TableInfo _existingNotificationCenter = TableInfo.read(db, "notification_center");
        if (! _infoNotificationCenter.equals(_existingNotificationCenter)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_center(com.calnonia.data.notification.room.NotificationCenterEntity).\n"
                  + " Expected:\n" + _infoNotificationCenter + "\n"
                  + " Found:\n" + _existingNotificationCenter);
        }
        // Twenty-five columns keyed by id. The member_status_ columns are all nullable, so a room
        // can be stored without any membership state for the current user.
        final HashMap<String, TableInfo.Column> _columnsChatRooms = new HashMap<String, TableInfo.Column>(25);
        _columnsChatRooms.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("access_mode", new TableInfo.Column("access_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("members_count", new TableInfo.Column("members_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("is_ralrivio_online", new TableInfo.Column("is_ralrivio_online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable sort key of ChatRoomDataBaseView; rooms with NULL sort last under its DESC
        // order.
        _columnsChatRooms.put("last_activity_at", new TableInfo.Column("last_activity_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("rules", new TableInfo.Column("rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("moderator_ids", new TableInfo.Column("moderator_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("activated_at", new TableInfo.Column("activated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("deactivated_at", new TableInfo.Column("deactivated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("member_status_role", new TableInfo.Column("member_status_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("member_status_rules_accepted", new TableInfo.Column("member_status_rules_accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("member_status_last_visited_at", new TableInfo.Column("member_status_last_visited_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("member_status_read_value", new TableInfo.Column("member_status_read_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("member_status_read_blocked_reason", new TableInfo.Column("member_status_read_blocked_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("member_status_read_blocked_until", new TableInfo.Column("member_status_read_blocked_until", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("member_status_write_value", new TableInfo.Column("member_status_write_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("member_status_write_blocked_reason", new TableInfo.Column("member_status_write_blocked_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("member_status_write_blocked_until", new TableInfo.Column("member_status_write_blocked_until", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRooms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRooms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRooms = new TableInfo("chat_rooms", _columnsChatRooms, _foreignKeysChatRooms, _indicesChatRooms);
        final TableInfo _existingChatRooms = TableInfo.read(db, "chat_rooms");
        if (! _infoChatRooms.equals(_existingChatRooms)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_rooms(com.calnonia.data.chat_rooms.room.model.ChatRoomEntity).\n"
                  + " Expected:\n" + _infoChatRooms + "\n"
                  + " Found:\n" + _existingChatRooms);
        }
        // Two NOT NULL columns; the key members_online_id holds a room id.
        final HashMap<String, TableInfo.Column> _columnsChatRoomsMembersOnline = new HashMap<String, TableInfo.Column>(2);
        _columnsChatRoomsMembersOnline.put("members_online_id", new TableInfo.Column("members_online_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMembersOnline.put("members_online_count", new TableInfo.Column("members_online_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRoomsMembersOnline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRoomsMembersOnline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRoomsMembersOnline = new TableInfo("chat_rooms_members_online", _columnsChatRoomsMembersOnline, _foreignKeysChatRoomsMembersOnline, _indicesChatRoomsMembersOnline);
        final TableInfo _existingChatRoomsMembersOnline = TableInfo.read(db, "chat_rooms_members_online");
        if (! _infoChatRoomsMembersOnline.equals(_existingChatRoomsMembersOnline)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_rooms_members_online(com.calnonia.data.chat_rooms.room.model.ChatRoomMembersOnlineEntity).\n"
                  + " Expected:\n" + _infoChatRoomsMembersOnline + "\n"
                  + " Found:\n" + _existingChatRoomsMembersOnline);
        }
        // Nine columns keyed by member_main_id; banned_at is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsChatRoomsMessagesMembers = new HashMap<String, TableInfo.Column>(9);
        _columnsChatRoomsMessagesMembers.put("member_main_id", new TableInfo.Column("member_main_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessagesMembers.put("member_original_id", new TableInfo.Column("member_original_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessagesMembers.put("member_room_id", new TableInfo.Column("member_room_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessagesMembers.put("member_name", new TableInfo.Column("member_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessagesMembers.put("member_avatar_url", new TableInfo.Column("member_avatar_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessagesMembers.put("member_is_premium", new TableInfo.Column("member_is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessagesMembers.put("member_is_ralrivio", new TableInfo.Column("member_is_ralrivio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessagesMembers.put("member_role", new TableInfo.Column("member_role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessagesMembers.put("banned_at", new TableInfo.Column("banned_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRoomsMessagesMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRoomsMessagesMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRoomsMessagesMembers = new TableInfo("chat_rooms_messages_members", _columnsChatRoomsMessagesMembers, _foreignKeysChatRoomsMessagesMembers, _indicesChatRoomsMessagesMembers);
        final TableInfo _existingChatRoomsMessagesMembers = TableInfo.read(db, "chat_rooms_messages_members");
        if (! _infoChatRoomsMessagesMembers.equals(_existingChatRoomsMessagesMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_rooms_messages_members(com.calnonia.data.chat_room_messages.room.model.ChatRoomMemberEntity).\n"
                  + " Expected:\n" + _infoChatRoomsMessagesMembers + "\n"
                  + " Found:\n" + _existingChatRoomsMessagesMembers);
        }
        // Twelve columns keyed by id. referenced_message_id is nullable here, whereas the
        // same-named column in messages is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsChatRoomsMessages = new HashMap<String, TableInfo.Column>(12);
        _columnsChatRoomsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessages.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessages.put("member_id", new TableInfo.Column("member_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessages.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessages.put("referenced_message_id", new TableInfo.Column("referenced_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessages.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessages.put("moderated_at", new TableInfo.Column("moderated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessages.put("extra_height", new TableInfo.Column("extra_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessages.put("extra_width", new TableInfo.Column("extra_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessages.put("extra_title", new TableInfo.Column("extra_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRoomsMessages.put("extra_video_source", new TableInfo.Column("extra_video_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRoomsMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRoomsMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRoomsMessages = new TableInfo("chat_rooms_messages", _columnsChatRoomsMessages, _foreignKeysChatRoomsMessages, _indicesChatRoomsMessages);
        final TableInfo _existingChatRoomsMessages = TableInfo.read(db, "chat_rooms_messages");
        if (! _infoChatRoomsMessages.equals(_existingChatRoomsMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_rooms_messages(com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageEntity).\n"
                  + " Expected:\n" + _infoChatRoomsMessages + "\n"
                  + " Found:\n" + _existingChatRoomsMessages);
        }
        // Six columns, all NOT NULL, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsCustomEvents = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEvents.put("event_type", new TableInfo.Column("event_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEvents.put("properties", new TableInfo.Column("properties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEvents.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEvents.put("tracked", new TableInfo.Column("tracked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomEvents = new TableInfo("custom_events", _columnsCustomEvents, _foreignKeysCustomEvents, _indicesCustomEvents);
        final TableInfo _existingCustomEvents = TableInfo.read(db, "custom_events");
        if (! _infoCustomEvents.equals(_existingCustomEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_events(com.calnonia.data.analytics.room.model.CustomEventEntity).\n"
                  + " Expected:\n" + _infoCustomEvents + "\n"
                  + " Found:\n" + _existingCustomEvents);
        }
        // Two NOT NULL columns, keyed by ralrivio_channel_status_id.
        final HashMap<String, TableInfo.Column> _columnsRalrivioChannelStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsRalrivioChannelStatus.put("ralrivio_channel_status_id", new TableInfo.Column("ralrivio_channel_status_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalrivioChannelStatus.put("ralrivio_channel_status_code", new TableInfo.Column("ralrivio_channel_status_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRalrivioChannelStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRalrivioChannelStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRalrivioChannelStatus = new TableInfo("ralrivio_channel_status", _columnsRalrivioChannelStatus, _foreignKeysRalrivioChannelStatus, _indicesRalrivioChannelStatus);
        final TableInfo _existingRalrivioChannelStatus = TableInfo.read(db, "ralrivio_channel_status");
        if (! _infoRalrivioChannelStatus.equals(_existingRalrivioChannelStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "ralrivio_channel_status(com.calnonia.data.ralrivio.room.model.RalrivioChannelStatusEntity).\n"
                  + " Expected:\n" + _infoRalrivioChannelStatus + "\n"
                  + " Found:\n" + _existingRalrivioChannelStatus);
        }
        // Nineteen columns keyed by pricing_tiers_id. The four regional web and tipsters columns
        // are NOT NULL, but each default variant is nullable.
        final HashMap<String, TableInfo.Column> _columnsPricingTiers = new HashMap<String, TableInfo.Column>(19);
        _columnsPricingTiers.put("pricing_tiers_id", new TableInfo.Column("pricing_tiers_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_code", new TableInfo.Column("pricing_tiers_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_sku", new TableInfo.Column("pricing_tiers_sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_formatted_price", new TableInfo.Column("pricing_tiers_formatted_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_price_micro_units", new TableInfo.Column("pricing_tiers_price_micro_units", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_price_currency", new TableInfo.Column("pricing_tiers_price_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_primary_color", new TableInfo.Column("pricing_tiers_primary_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_secondary_color", new TableInfo.Column("pricing_tiers_secondary_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_background_color", new TableInfo.Column("pricing_tiers_background_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_web_es", new TableInfo.Column("pricing_tiers_web_es", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_web_mx", new TableInfo.Column("pricing_tiers_web_mx", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_web_br", new TableInfo.Column("pricing_tiers_web_br", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_web_us", new TableInfo.Column("pricing_tiers_web_us", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_web_default", new TableInfo.Column("pricing_tiers_web_default", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_tipsters_es", new TableInfo.Column("pricing_tiers_tipsters_es", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_tipsters_mx", new TableInfo.Column("pricing_tiers_tipsters_mx", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_tipsters_br", new TableInfo.Column("pricing_tiers_tipsters_br", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_tipsters_us", new TableInfo.Column("pricing_tiers_tipsters_us", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTiers.put("pricing_tiers_tipsters_default", new TableInfo.Column("pricing_tiers_tipsters_default", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPricingTiers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPricingTiers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPricingTiers = new TableInfo("pricing_tiers", _columnsPricingTiers, _foreignKeysPricingTiers, _indicesPricingTiers);
        final TableInfo _existingPricingTiers = TableInfo.read(db, "pricing_tiers");
        if (! _infoPricingTiers.equals(_existingPricingTiers)) {
          return new RoomOpenHelper.ValidationResult(false, "pricing_tiers(com.calnonia.data.pricing.room.model.PricingTierEntity).\n"
                  + " Expected:\n" + _infoPricingTiers + "\n"
                  + " Found:\n" + _existingPricingTiers);
        }
        // Ten columns, all NOT NULL, keyed by coupon_user_id. The two timestamps are TEXT here,
        // while most other tables store time as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCouponUser = new HashMap<String, TableInfo.Column>(10);
        _columnsCouponUser.put("coupon_user_id", new TableInfo.Column("coupon_user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUser.put("coupon_user_user_id", new TableInfo.Column("coupon_user_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUser.put("coupon_user_ralrivio_id", new TableInfo.Column("coupon_user_ralrivio_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUser.put("coupon_user_type", new TableInfo.Column("coupon_user_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUser.put("coupon_user_pricing_tier_code", new TableInfo.Column("coupon_user_pricing_tier_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUser.put("coupon_user_is_given", new TableInfo.Column("coupon_user_is_given", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUser.put("coupon_user_state", new TableInfo.Column("coupon_user_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUser.put("coupon_user_current_unlocked_tip_id", new TableInfo.Column("coupon_user_current_unlocked_tip_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUser.put("coupon_user_created_at", new TableInfo.Column("coupon_user_created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponUser.put("coupon_user_updated_at", new TableInfo.Column("coupon_user_updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCouponUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCouponUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCouponUser = new TableInfo("coupon_user", _columnsCouponUser, _foreignKeysCouponUser, _indicesCouponUser);
        final TableInfo _existingCouponUser = TableInfo.read(db, "coupon_user");
        if (! _infoCouponUser.equals(_existingCouponUser)) {
          return new RoomOpenHelper.ValidationResult(false, "coupon_user(com.calnonia.data.coupon.room.model.CouponUserEntity).\n"
                  + " Expected:\n" + _infoCouponUser + "\n"
                  + " Found:\n" + _existingCouponUser);
        }
        // 13 entries for tip_purchases, mirroring the purchase columns of premium_purchases apart
        // from the two ralrivio columns.
        final HashMap<String, TableInfo.Column> _columnsTipPurchases = new HashMap<String, TableInfo.Column>(13);
        _columnsTipPurchases.put("tip_id", new TableInfo.Column("tip_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipPurchases.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipPurchases.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipPurchases.put("price_currency", new TableInfo.Column("price_currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipPurchases.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipPurchases.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipPurchases.put("backend_ok", new TableInfo.Column("backend_ok", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipPurchases.put("completed", new TableInfo.Column("completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipPurchases.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipPurchases.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipPurchases.put("purchase_time", new TableInfo.Column("purchase_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipPurchases.put("obfuscated_account_id", new TableInfo.Column("obfuscated_account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipPurchases.put("obfuscated_profile_id", new TableInfo.Column("obfuscated_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTipPurchases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTipPurchases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTipPurchases = new TableInfo("tip_purchases", _columnsTipPurchases, _foreignKeysTipPurchases, _indicesTipPurchases);
        final TableInfo _existingTipPurchases = TableInfo.read(db, "tip_purchases");
        if (! _infoTipPurchases.equals(_existingTipPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "tip_purchases(com.calnonia.data.tip_purchase.TipPurchaseEntity).\n"
                  + " Expected:\n" + _infoTipPurchases + "\n"
                  + " Found:\n" + _existingTipPurchases);
        }
        // 11 entries for premium_ralrivio_plan; web_price_with_discount, web_discount_percentage
        // and pricing_tier_code are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsPremiumRalrivioPlan = new HashMap<String, TableInfo.Column>(11);
        _columnsPremiumRalrivioPlan.put("premium_ralrivio_plan_id", new TableInfo.Column("premium_ralrivio_plan_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumRalrivioPlan.put("premium_ralrivio_plan_ralrivio_id", new TableInfo.Column("premium_ralrivio_plan_ralrivio_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumRalrivioPlan.put("premium_ralrivio_plan_plan_template_id", new TableInfo.Column("premium_ralrivio_plan_plan_template_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumRalrivioPlan.put("premium_ralrivio_plan_web_price_with_discount", new TableInfo.Column("premium_ralrivio_plan_web_price_with_discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumRalrivioPlan.put("premium_ralrivio_plan_active", new TableInfo.Column("premium_ralrivio_plan_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumRalrivioPlan.put("premium_ralrivio_plan_created_at", new TableInfo.Column("premium_ralrivio_plan_created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumRalrivioPlan.put("premium_ralrivio_plan_updated_at", new TableInfo.Column("premium_ralrivio_plan_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumRalrivioPlan.put("premium_ralrivio_plan_sku", new TableInfo.Column("premium_ralrivio_plan_sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumRalrivioPlan.put("premium_ralrivio_plan_can_purchase", new TableInfo.Column("premium_ralrivio_plan_can_purchase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumRalrivioPlan.put("premium_ralrivio_plan_web_discount_percentage", new TableInfo.Column("premium_ralrivio_plan_web_discount_percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumRalrivioPlan.put("premium_ralrivio_plan_pricing_tier_code", new TableInfo.Column("premium_ralrivio_plan_pricing_tier_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiumRalrivioPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPremiumRalrivioPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPremiumRalrivioPlan = new TableInfo("premium_ralrivio_plan", _columnsPremiumRalrivioPlan, _foreignKeysPremiumRalrivioPlan, _indicesPremiumRalrivioPlan);
        final TableInfo _existingPremiumRalrivioPlan = TableInfo.read(db, "premium_ralrivio_plan");
        if (! _infoPremiumRalrivioPlan.equals(_existingPremiumRalrivioPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "premium_ralrivio_plan(com.calnonia.data.premium.room.PremiumRalrivioPlanEntity).\n"
                  + " Expected:\n" + _infoPremiumRalrivioPlan + "\n"
                  + " Found:\n" + _existingPremiumRalrivioPlan);
        }
        // Forty columns keyed by spaces_id. Of these, only spaces_name, spaces_alias,
        // spaces_is_in_trial, spaces_followers_count, spaces_followed, spaces_has_new_activity and
        // spaces_is_challenge are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSpaces = new HashMap<String, TableInfo.Column>(40);
        _columnsSpaces.put("spaces_id", new TableInfo.Column("spaces_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_name", new TableInfo.Column("spaces_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_image_url", new TableInfo.Column("spaces_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_header_background_image_url", new TableInfo.Column("spaces_header_background_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_status_id", new TableInfo.Column("spaces_status_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_status_updated_at", new TableInfo.Column("spaces_status_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_alias", new TableInfo.Column("spaces_alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_is_in_trial", new TableInfo.Column("spaces_is_in_trial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_visibility_status", new TableInfo.Column("spaces_visibility_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_ralrivio_online", new TableInfo.Column("spaces_ralrivio_online", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_followers_count", new TableInfo.Column("spaces_followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_last_activity_at", new TableInfo.Column("spaces_last_activity_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_sections", new TableInfo.Column("spaces_sections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_followed", new TableInfo.Column("spaces_followed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_user_has_premium", new TableInfo.Column("spaces_user_has_premium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_user_premium_remaining_days", new TableInfo.Column("spaces_user_premium_remaining_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_has_new_activity", new TableInfo.Column("spaces_has_new_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_is_challenge", new TableInfo.Column("spaces_is_challenge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_owners", new TableInfo.Column("spaces_owners", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_share_links_user_share_space_url", new TableInfo.Column("spaces_share_links_user_share_space_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_share_links_ralrivio_share_channel_url", new TableInfo.Column("spaces_share_links_ralrivio_share_channel_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_share_links_ralrivio_share_premium_url", new TableInfo.Column("spaces_share_links_ralrivio_share_premium_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_share_links_ralrivio_share_chat_url", new TableInfo.Column("spaces_share_links_ralrivio_share_chat_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_last_message_id", new TableInfo.Column("spaces_last_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_last_message_channel_id", new TableInfo.Column("spaces_last_message_channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_last_message_data", new TableInfo.Column("spaces_last_message_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_last_message_type", new TableInfo.Column("spaces_last_message_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_last_message_referenced_message_id", new TableInfo.Column("spaces_last_message_referenced_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable INTEGER sort key of SpacesDataBaseView.
        _columnsSpaces.put("spaces_last_message_created_at", new TableInfo.Column("spaces_last_message_created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_last_message_edited_at", new TableInfo.Column("spaces_last_message_edited_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_last_message_extra_height", new TableInfo.Column("spaces_last_message_extra_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_last_message_extra_width", new TableInfo.Column("spaces_last_message_extra_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_last_message_extra_title", new TableInfo.Column("spaces_last_message_extra_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_last_message_extra_video_source", new TableInfo.Column("spaces_last_message_extra_video_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_last_message_is_live_recommendation", new TableInfo.Column("spaces_last_message_is_live_recommendation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_notifications_settings_notify_messages", new TableInfo.Column("spaces_notifications_settings_notify_messages", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_notifications_settings_notify_live", new TableInfo.Column("spaces_notifications_settings_notify_live", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_notifications_settings_notify_tip_premium", new TableInfo.Column("spaces_notifications_settings_notify_tip_premium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_notifications_settings_notify_tip_free", new TableInfo.Column("spaces_notifications_settings_notify_tip_free", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpaces.put("spaces_notifications_settings_notify_ralrivio_streak", new TableInfo.Column("spaces_notifications_settings_notify_ralrivio_streak", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpaces = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpaces = new TableInfo("spaces", _columnsSpaces, _foreignKeysSpaces, _indicesSpaces);
        final TableInfo _existingSpaces = TableInfo.read(db, "spaces");
        if (! _infoSpaces.equals(_existingSpaces)) {
          return new RoomOpenHelper.ValidationResult(false, "spaces(com.calnonia.data.spaces.room.model.SpacesEntity).\n"
                  + " Expected:\n" + _infoSpaces + "\n"
                  + " Found:\n" + _existingSpaces);
        }
        // Two NOT NULL columns, keyed by ralrivio_status_id.
        final HashMap<String, TableInfo.Column> _columnsRalrivioStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsRalrivioStatus.put("ralrivio_status_id", new TableInfo.Column("ralrivio_status_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalrivioStatus.put("ralrivio_status_code", new TableInfo.Column("ralrivio_status_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRalrivioStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRalrivioStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRalrivioStatus = new TableInfo("ralrivio_status", _columnsRalrivioStatus, _foreignKeysRalrivioStatus, _indicesRalrivioStatus);
        final TableInfo _existingRalrivioStatus = TableInfo.read(db, "ralrivio_status");
        if (! _infoRalrivioStatus.equals(_existingRalrivioStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "ralrivio_status(com.calnonia.data.ralrivio.room.model.RalrivioStatusEntity).\n"
                  + " Expected:\n" + _infoRalrivioStatus + "\n"
                  + " Found:\n" + _existingRalrivioStatus);
        }
        // Twenty-eight columns keyed by banners_id. The INTEGER flags such as
        // banners_is_dismissed, banners_fullscreen and banners_viewed are NOT NULL, so each stored
        // banner carries explicit values for them.
        final HashMap<String, TableInfo.Column> _columnsBanners = new HashMap<String, TableInfo.Column>(28);
        _columnsBanners.put("banners_id", new TableInfo.Column("banners_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_url", new TableInfo.Column("banners_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_image_url", new TableInfo.Column("banners_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_tracker", new TableInfo.Column("banners_tracker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_priority", new TableInfo.Column("banners_priority", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_placement", new TableInfo.Column("banners_placement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_ratio", new TableInfo.Column("banners_ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_aspect_ratio", new TableInfo.Column("banners_aspect_ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_external_url", new TableInfo.Column("banners_external_url", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_is_bookie", new TableInfo.Column("banners_is_bookie", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_ralrivio_id", new TableInfo.Column("banners_ralrivio_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_ralrivio_name", new TableInfo.Column("banners_ralrivio_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_section_id", new TableInfo.Column("banners_section_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_tip_id", new TableInfo.Column("banners_tip_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_bookie_id", new TableInfo.Column("banners_bookie_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_bookie_name", new TableInfo.Column("banners_bookie_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_section", new TableInfo.Column("banners_section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_open_internally_with_features", new TableInfo.Column("banners_open_internally_with_features", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_autologin", new TableInfo.Column("banners_autologin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_override_backend", new TableInfo.Column("banners_override_backend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_chat_room_id", new TableInfo.Column("banners_chat_room_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_template_id", new TableInfo.Column("banners_template_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_html", new TableInfo.Column("banners_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_is_dismissed", new TableInfo.Column("banners_is_dismissed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_fullscreen", new TableInfo.Column("banners_fullscreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_is_dismissible_by_user", new TableInfo.Column("banners_is_dismissible_by_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_created_at", new TableInfo.Column("banners_created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banners_viewed", new TableInfo.Column("banners_viewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanners = new TableInfo("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners);
        final TableInfo _existingBanners = TableInfo.read(db, "banners");
        if (! _infoBanners.equals(_existingBanners)) {
          return new RoomOpenHelper.ValidationResult(false, "banners(com.calnonia.data.banners.room.model.BannerEntity).\n"
                  + " Expected:\n" + _infoBanners + "\n"
                  + " Found:\n" + _existingBanners);
        }
        // Twelve columns keyed by link_preview_id. link_preview_alternate_locales is NOT NULL
        // while link_preview_locale is nullable.
        final HashMap<String, TableInfo.Column> _columnsLinkPreview = new HashMap<String, TableInfo.Column>(12);
        _columnsLinkPreview.put("link_preview_id", new TableInfo.Column("link_preview_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkPreview.put("link_preview_url", new TableInfo.Column("link_preview_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkPreview.put("link_preview_title", new TableInfo.Column("link_preview_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkPreview.put("link_preview_image_url", new TableInfo.Column("link_preview_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkPreview.put("link_preview_type", new TableInfo.Column("link_preview_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkPreview.put("link_preview_description", new TableInfo.Column("link_preview_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkPreview.put("link_preview_audio_url", new TableInfo.Column("link_preview_audio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkPreview.put("link_preview_determiner", new TableInfo.Column("link_preview_determiner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkPreview.put("link_preview_locale", new TableInfo.Column("link_preview_locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkPreview.put("link_preview_alternate_locales", new TableInfo.Column("link_preview_alternate_locales", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkPreview.put("link_preview_site_name", new TableInfo.Column("link_preview_site_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkPreview.put("link_preview_video_url", new TableInfo.Column("link_preview_video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLinkPreview = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLinkPreview = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLinkPreview = new TableInfo("link_preview", _columnsLinkPreview, _foreignKeysLinkPreview, _indicesLinkPreview);
        final TableInfo _existingLinkPreview = TableInfo.read(db, "link_preview");
        if (! _infoLinkPreview.equals(_existingLinkPreview)) {
          return new RoomOpenHelper.ValidationResult(false, "link_preview(com.calnonia.data.message.room.model.LinkPreviewEntity).\n"
                  + " Expected:\n" + _infoLinkPreview + "\n"
                  + " Found:\n" + _existingLinkPreview);
        }
        // Views are compared by name and full SQL text, read back from the file. This string must
        // match the CREATE VIEW in createAllTables character for character, whitespace included,
        // or a file built by that method would fail validation.
        final ViewInfo _infoSpacesDataBaseView = new ViewInfo("SpacesDataBaseView", "CREATE VIEW `SpacesDataBaseView` AS SELECT spaces.*, ralrivio_status.*, ralrivio_channel_status.*\n        FROM spaces\n        LEFT JOIN ralrivio_status ON spaces.spaces_status_id = ralrivio_status.ralrivio_status_id\n        LEFT JOIN ralrivio_channel_status ON spaces.spaces_id = ralrivio_channel_status.ralrivio_channel_status_id\n        GROUP BY spaces.spaces_id\n        ORDER BY spaces.spaces_last_message_created_at DESC");
        final ViewInfo _existingSpacesDataBaseView = ViewInfo.read(db, "SpacesDataBaseView");
        if (! _infoSpacesDataBaseView.equals(_existingSpacesDataBaseView)) {
          return new RoomOpenHelper.ValidationResult(false, "SpacesDataBaseView(com.calnonia.data.spaces.room.model.dbview.SpacesDataBaseView).\n"
                  + " Expected:\n" + _infoSpacesDataBaseView + "\n"
                  + " Found:\n" + _existingSpacesDataBaseView);
        }
        // The wallet view SQL, including its trailing spaces and blank line, has to stay identical
        // to the copy in createAllTables.
        final ViewInfo _infoWalletTransactionsDataBaseView = new ViewInfo("WalletTransactionsDataBaseView", "CREATE VIEW `WalletTransactionsDataBaseView` AS SELECT wallet_transaction.*, tips.*,  \n        tipsters.id AS tpId, tipsters.name AS ralrivioName, tipsters.avatar_url AS ralrivioAvatar,\n        bookies.code AS bookieCode, bookies.name AS bookieName,\n        bookies.url AS bookieUrl, bookies.logo AS bookieLogo\n       \n        FROM wallet_transaction \n        LEFT JOIN tips ON wallet_transaction.tip_id = tips.tips_id  \n        LEFT JOIN tipsters ON tips.tips_ralrivio_id = tipsters.id  \n        LEFT JOIN bookies ON wallet_transaction.tx_bookie_id = bookies.id  \n        GROUP BY wallet_transaction.tx_id\n        ORDER BY wallet_transaction.timestamp_created DESC");
        final ViewInfo _existingWalletTransactionsDataBaseView = ViewInfo.read(db, "WalletTransactionsDataBaseView");
        if (! _infoWalletTransactionsDataBaseView.equals(_existingWalletTransactionsDataBaseView)) {
          return new RoomOpenHelper.ValidationResult(false, "WalletTransactionsDataBaseView(com.calnonia.data.wallet_transaction.room.model.WalletTransactionsDataBaseView).\n"
                  + " Expected:\n" + _infoWalletTransactionsDataBaseView + "\n"
                  + " Found:\n" + _existingWalletTransactionsDataBaseView);
        }
        // A change to the ranking view, such as a different MAX column, must be made here and in
        // createAllTables together; otherwise the next open reports a mismatch.
        final ViewInfo _infoTipstersRankingDataBaseView = new ViewInfo("TipstersRankingDataBaseView", "CREATE VIEW `TipstersRankingDataBaseView` AS SELECT tipsters.*, \n        countries.id AS  \"country_param_id\",\n        countries.code AS country_param_code,\n        countries.name AS country_param_name,\n        countries.short_code AS country_param_short_code\n    , MAX(premium_user_plans.expires_at) AS ralrivio_user_premium__expires_at, \n        MAX(premium_user_plans.paused_at) AS ralrivio_user_premium__paused_at\n        FROM tipsters\n        LEFT JOIN countries ON tipsters.country_id = countries.id\n        LEFT JOIN premium_user_plans ON tipsters.id = premium_user_plans.ralrivio_id\n        WHERE tipsters.deleted_at IS NULL\n        GROUP BY tipsters.id");
        final ViewInfo _existingTipstersRankingDataBaseView = ViewInfo.read(db, "TipstersRankingDataBaseView");
        if (! _infoTipstersRankingDataBaseView.equals(_existingTipstersRankingDataBaseView)) {
          return new RoomOpenHelper.ValidationResult(false, "TipstersRankingDataBaseView(com.calnonia.data.ralrivio.room.model.TipstersRankingDataBaseView).\n"
                  + " Expected:\n" + _infoTipstersRankingDataBaseView + "\n"
                  + " Found:\n" + _existingTipstersRankingDataBaseView);
        }
        // The coupon_user join picks a single coupon id per message: one whose ralrivio matches
        // the message, or any coupon of type 'UNIVERSAL'. With no ORDER BY, which qualifying
        // coupon is taken depends on SQLite's scan order. The plan join likewise takes one plan
        // for the tip's ralrivio, the one with the highest discount. This text must match the
        // createAllTables copy exactly.
        final ViewInfo _infoMsgDbView = new ViewInfo("MsgDbView", "CREATE VIEW `MsgDbView` AS SELECT messages.*, tips.*, \n        polls.id AS msg_poll_param_id,\n        polls.question AS msg_poll_param_question,\n        polls.question_translated AS msg_poll_param_question_translated,\n        polls.ralrivio_id AS msg_poll_param_ralrivio_id,\n        polls.created_at AS msg_poll_param_created_at,\n        polls.locked_at AS msg_poll_param_locked_at,\n        polls.paused_at AS msg_poll_param_paused_at,\n        polls.finished_at AS msg_poll_param_finished_at,\n        polls.poll_answers AS msg_poll_param_poll_answers,\n        polls.poll_answers_translated AS msg_poll_param_poll_answers_translated,\n        polls.total_votes AS msg_poll_param_total_votes,\n        polls.owned AS msg_poll_param_owned\n    , \n        refMessages.type AS msg_ref_param_type,\n        refMessages.data AS msg_ref_param_data,\n        refMessages.extra_is_live_recommendation AS msg_ref_param_extra_is_live_recommendation\n    , \n        tipsters.has_premium AS channel_has_premium\n    , \n        bookies.id AS msg_bookie_param_id,\n        bookies.code AS msg_bookie_param_code,\n        bookies.name AS msg_bookie_param_name,\n        bookies.url AS msg_bookie_param_url,\n        bookies.logo AS msg_bookie_param_logo,\n        bookies.active AS msg_bookie_param_active\n    , coupon_user.*, pricing_tiers.*, premium_ralrivio_plan.*, link_preview.*\n        FROM messages\n        LEFT JOIN tips ON messages.data = tips.tips_id\n        LEFT JOIN polls ON messages.data = polls.id\n        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n        LEFT JOIN tipsters ON messages.ralrivio_id = tipsters.id\n        LEFT JOIN bookies ON tips.tips_bookie_button_bookie_id = bookies.id\n        LEFT JOIN coupon_user ON coupon_user.coupon_user_id = (SELECT coupon_user_id FROM coupon_user WHERE coupon_user.coupon_user_ralrivio_id = messages.ralrivio_id OR coupon_user.coupon_user_type = 'UNIVERSAL' LIMIT 1)\n        LEFT JOIN pricing_tiers ON tips.tips_pricing_tier_code = pricing_tiers.pricing_tiers_code\n        LEFT JOIN premium_ralrivio_plan ON premium_ralrivio_plan_id = (SELECT premium_ralrivio_plan_id FROM premium_ralrivio_plan WHERE premium_ralrivio_plan_ralrivio_id = tips.tips_ralrivio_id ORDER BY premium_ralrivio_plan_web_discount_percentage DESC LIMIT 1)\n        LEFT JOIN link_preview ON messages.id = link_preview.link_preview_id");
        final ViewInfo _existingMsgDbView = ViewInfo.read(db, "MsgDbView");
        if (! _infoMsgDbView.equals(_existingMsgDbView)) {
          return new RoomOpenHelper.ValidationResult(false, "MsgDbView(com.calnonia.data.message.room.model.MsgDbView).\n"
                  + " Expected:\n" + _infoMsgDbView + "\n"
                  + " Found:\n" + _existingMsgDbView);
        }
        // Checked against the ChatRoomDataBaseView SQL in createAllTables.
        final ViewInfo _infoChatRoomDataBaseView = new ViewInfo("ChatRoomDataBaseView", "CREATE VIEW `ChatRoomDataBaseView` AS SELECT chat_rooms.*, chat_rooms_members_online.*\n        FROM chat_rooms\n        LEFT JOIN chat_rooms_members_online ON chat_rooms.id = chat_rooms_members_online.members_online_id\n        GROUP BY chat_rooms.id\n        ORDER BY chat_rooms.last_activity_at DESC");
        final ViewInfo _existingChatRoomDataBaseView = ViewInfo.read(db, "ChatRoomDataBaseView");
        if (! _infoChatRoomDataBaseView.equals(_existingChatRoomDataBaseView)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatRoomDataBaseView(com.calnonia.data.chat_rooms.room.model.ChatRoomDataBaseView).\n"
                  + " Expected:\n" + _infoChatRoomDataBaseView + "\n"
                  + " Found:\n" + _existingChatRoomDataBaseView);
        }
        // Last view checked; its join condition on member id and room id has to read the same here
        // as at creation.
        final ViewInfo _infoChatRoomMessageDataBaseView = new ViewInfo("ChatRoomMessageDataBaseView", "CREATE VIEW `ChatRoomMessageDataBaseView` AS SELECT chat_rooms_messages.*, chat_rooms_messages_members.*\n        FROM chat_rooms_messages\n        LEFT JOIN chat_rooms_messages_members ON chat_rooms_messages.member_id = chat_rooms_messages_members.member_original_id AND chat_rooms_messages.room_id = chat_rooms_messages_members.member_room_id");
        final ViewInfo _existingChatRoomMessageDataBaseView = ViewInfo.read(db, "ChatRoomMessageDataBaseView");
        if (! _infoChatRoomMessageDataBaseView.equals(_existingChatRoomMessageDataBaseView)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatRoomMessageDataBaseView(com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageDataBaseView).\n"
                  + " Expected:\n" + _infoChatRoomMessageDataBaseView + "\n"
                  + " Found:\n" + _existingChatRoomMessageDataBaseView);
        }
        // Reached only when every table and view matched; the open then proceeds to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4e2aaeca5b4d4b2f1499ed3b2de7a5e8", "3ae5a9aa004c16e054326d599a5bb479");
    // Ties the delegate to a file: config.name names the database, and a null name asks the helper
    // for an in-memory database. The callback is the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the Room configuration chooses the concrete SQLite helper. This method only
    // hands it the configuration and returns what it builds.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No auto migrations are declared, so an empty list is returned and the spec map is not read;
   * migrations, if any, come through the builder.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because getAutoMigrations needs no specs.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares. RoomDatabase
   * reads this map during set-up to match DAOs with type converter instances given to the builder.
   * Each key must be the interface returned by the matching getter above, with the list taken from
   * that getter's implementation class.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, MsgDbViewDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RalrivioDao.class, RalrivioDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RalrivioStatusDao.class, StatusDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TipDao.class, TipsDaoImpl.getRequiredConverters());
    // BookieDao takes its list from emptyClassList() rather than getRequiredConverters.
    _typeConvertersMap.put(BookieDao.class, BookieDao_Impl.emptyClassList());
    _typeConvertersMap.put(SportDao.class, SportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PollDao.class, PollDaoImpl.getRequiredConverters());
    // WalletTransactionDao and NotificationDao take their lists from getDependencies; the other
    // entries use getRequiredConverters.
    _typeConvertersMap.put(WalletTransactionDao.class, WalletTransactionDaoImpl.getDependencies());
    _typeConvertersMap.put(CountryDao.class, CountryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RalrivioBioSectionTypeDao.class, BioSectionTypeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserPlanDao.class, PremiumUserPlanDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PurchaseDao.class, PremiumPurchaseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationCenterRoomDao.getDependencies());
    _typeConvertersMap.put(ChatRoomDao.class, ChatRoomDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatRoomMessageDao.class, ChatRoomMessagesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatRoomMemberDao.class, ChatRoomMemberDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CustomEventDao.class, CustomEventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RalrivioChannelStatusDao.class, ChannelStatusDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PricingTierDao.class, PricingTierDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CouponUserDao.class, CouponUserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TipPurchaseDao.class, TipPurchaseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RalrivioPlanDao.class, PremiumRalrivioPlanDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SpacesDao.class, SpacesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BannerDao.class, BannerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LinkPreviewDao.class, LinkPreviewRoomDao.getRequiredConverters());
    // 25 entries, one per DAO getter. A new DAO needs an entry here, or Room will not link type
    // converters to it.
    return _typeConvertersMap;
  }
}
