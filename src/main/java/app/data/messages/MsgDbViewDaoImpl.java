/*
 * Reads and writes chat messages for MessageDao: writes go to the messages table through an
 * insertion adapter, a deletion adapter and four compiled statements, each inside its own
 * transaction. Plain table reads pass through queryMessages, counts through queryCount, and view
 * reads through queryViews, which also calls the tip, coupon, tier, plan and link preview DAOs of
 * AppDatabase for each row. readMessage is shared by table and view reads because both carry the
 * messages columns. One-shot reads release their statement when done, while the two flows keep a
 * bound statement alive and rerun it on each table change.
 */
package app.data.messages;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.premium.room.PremiumRalrivioPlanEntity;

import com.calnonia.data.base.room.AppDatabase;
import com.calnonia.data.base.room.Converters;
import com.calnonia.data.coupon.room.model.CouponUserEntity;
import com.calnonia.data.message.room.model.BookieForMsgEntity;
import com.calnonia.data.message.room.model.ChannelForMessageEntity;
import com.calnonia.data.message.room.model.LinkPreviewEntity;
import com.calnonia.data.message.room.model.MessageEntity;
import com.calnonia.data.message.room.model.MessageExtraEntity;
import com.calnonia.data.message.room.model.MsgDbView;
import com.calnonia.data.message.room.model.PollForMessageEntity;
import com.calnonia.data.message.room.model.ReferencedMessageEntity;
import com.calnonia.data.pricing.room.model.PricingTierEntity;
import com.calnonia.data.tip.room.model.TipEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * MessageDao over the messages table and the MsgDbView view. A chat is the channel of one
 * ralrivio, so the chat id is matched against ralrivio_id, and messages are ordered by timestamp.
 * Message, poll, referenced message, channel and bookie columns are read from the view row; the
 * tip, coupon, tier, plan and link preview the view joined are loaded by their keys through the
 * DAOs of their tables.
 */
public final class MsgDbViewDaoImpl implements MessageDao {
  /**
   * Typed as AppDatabase rather than RoomDatabase because queryViews needs its DAO getters.
   */
  private final AppDatabase database;

  /**
   * Writes every column of a MessageEntity, its extra fields included; a row that clashes with a
   * stored one on a unique key is replaced.
   */
  private final EntityInsertionAdapter<MessageEntity> insertionAdapter;

  /**
   * Deletes by id only; the other fields of the passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<MessageEntity> deletionAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByChatStatement;

  private final SharedSQLiteStatement markReadUpToStatement;

  /**
   * Only the two poll answer columns pass through it in this class.
   */
  private final Converters converters = new Converters();

  public MsgDbViewDaoImpl(final AppDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `messages` (`id`,`data`,`data_translated`,`timestamp`,`type`,`version`,`referenced_message_id`,`edited_at`,`ralrivio_id`,`ralrivio_name`,`read`,`height`,`width`,`extra_title`,`video_source`,`extra_is_live_recommendation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MessageEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getData());
        statement.bindString(3, entity.getDataTranslated());
        statement.bindLong(4, entity.getTimestamp());
        statement.bindString(5, entity.getType());
        statement.bindLong(6, entity.getVersion());
        statement.bindString(7, entity.getReferencedMessageId());
        // edited_at is nullable, so a missing edit time is stored as NULL instead of a number.
        if (entity.getEditedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getEditedAt());
        }
        statement.bindString(9, entity.getRalrivioId());
        statement.bindString(10, entity.getRalrivioName());
        // Booleans are stored as 1 or 0.
        statement.bindLong(11, entity.getRead() ? 1 : 0);
        // The extra is flattened into columns 12 to 16; with no extra at all, all five become
        // NULL, and each missing field inside it becomes NULL on its own.
        final MessageExtraEntity _tmpExtra = entity.getExtra();
        if (_tmpExtra == null || _tmpExtra.getHeight() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmpExtra.getHeight());
        }
        if (_tmpExtra == null || _tmpExtra.getWidth() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmpExtra.getWidth());
        }
        if (_tmpExtra == null || _tmpExtra.getTitle() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmpExtra.getTitle());
        }
        if (_tmpExtra == null || _tmpExtra.getVideoSource() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmpExtra.getVideoSource());
        }
        if (_tmpExtra == null || _tmpExtra.getLiveRecommendation() == null) {
          statement.bindNull(16);
        } else {
          // A present live flag is stored as 1 or 0, so NULL, 0 and 1 are three different states.
          statement.bindLong(16, _tmpExtra.getLiveRecommendation() ? 1 : 0);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `messages` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MessageEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed by id like the deletion adapter, but takes the id string instead of an entity.
        return "DELETE FROM messages WHERE id = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM messages";
      }
    };
    this.deleteByChatStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM messages WHERE ralrivio_id = ?";
      }
    };
    this.markReadUpToStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery finds the timestamp of the given message; rows of the chat at or before it
        // get read = 1. Example: timestamps 10, 20 and 30 with the id of the 20 message marks 10
        // and 20. An unknown id gives a NULL timestamp, the comparison is never true, and nothing
        // changes.
        return "UPDATE messages SET read = 1 WHERE ralrivio_id = ? AND timestamp <= (SELECT timestamp FROM messages WHERE id = ?)";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty: Converters is built in a field here, so no converter instance needs to be supplied.
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public long insert(final MessageEntity msg) {
    // Fails fast when called from inside a suspending Room transaction, where this blocking write
    // must not run.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the SQLite row id of the written row.
      final long _result = insertionAdapter.insertAndReturnId(msg);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction without setTransactionSuccessful rolls the insert back, which is what
      // happens when the adapter throws.
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<MessageEntity> msg) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // One transaction covers the whole list; ids come back in input order, and if any insert
      // throws, none of the rows is kept.
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(msg);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public MessageEntity findById(final String id) {
    // The statement is released inside queryMessages, so this method has no finally of its own.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE id = ?", 1);
    _statement.bindString(1, id);
    final List<MessageEntity> _list = queryMessages(_statement);
    // Only the first row is used; with no match the result is null.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<MsgDbView> findViews(final String chatId) {
    // Newest first, with every related entity loaded row by row in queryViews.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MsgDbView WHERE ralrivio_id = ? ORDER BY timestamp DESC", 1);
    _statement.bindString(1, chatId);
    database.assertNotSuspendingTransaction();
    try {
      return queryViews(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public Flow<List<MsgDbView>> observeViews(final String chatId, final int limit) {
    // limit is bound as a long; ordering is newest first, so the flow holds the latest limit
    // messages of the chat.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MsgDbView WHERE ralrivio_id = ? ORDER BY timestamp DESC LIMIT ?", 2);
    _statement.bindString(1, chatId);
    _statement.bindLong(2, limit);
    // The Callable reruns the same bound statement each time a change to a table named in the
    // array is reported, so it cannot release the statement after a run.
    return CoroutinesRoom.createFlow(database, false, new String[] {"MsgDbView"}, new Callable<List<MsgDbView>>() {
      @Override
      public List<MsgDbView> call() throws Exception {
        // Each rerun reads the whole result again and emits a new list.
        return queryViews(_statement);
      }

      // Release waits until the garbage collector reclaims the Callable, so the pooled statement
      // stays held while the flow is referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MessageEntity> findByChat(final String chatId) {
    // Reads the table, not the view, so no related entities are loaded; newest first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE ralrivio_id = ? ORDER BY timestamp DESC", 1);
    _statement.bindString(1, chatId);
    return queryMessages(_statement);
  }

  @Override
  public Flow<Integer> observeCount(final String chatId) {
    // COUNT(id) counts the rows of this chat that have a non-null id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM messages WHERE ralrivio_id = ?", 1);
    _statement.bindString(1, chatId);
    // Reruns on each reported change to messages and emits the new count.
    return CoroutinesRoom.createFlow(database, false, new String[] {"messages"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        return queryCount(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countByChat(final String chatId) {
    // The blocking twin of observeCount; queryCount leaves the statement open, so it is released
    // in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM messages WHERE ralrivio_id = ?", 1);
    _statement.bindString(1, chatId);
    database.assertNotSuspendingTransaction();
    try {
      return queryCount(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public List<MsgDbView> findViewsAfter(final String chatId, final double after, final int limit) {
    // Pages backwards: only messages strictly older than after, newest first, at most limit of
    // them. Example: timestamps 1200, 990, 980 and 970 with after = 1000 and limit 2 give 990 and
    // 980.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MsgDbView WHERE ralrivio_id = ? AND timestamp < ? ORDER BY timestamp DESC LIMIT ?", 3);
    _statement.bindString(1, chatId);
    // after is bound as a double, and SQLite compares it numerically with the integer timestamps.
    _statement.bindDouble(2, after);
    _statement.bindLong(3, limit);
    database.assertNotSuspendingTransaction();
    try {
      return queryViews(_statement);
    } finally {
      _statement.release();
    }
  }

  /**
   * The messages table keeps no delivery state, so every message of the chat is returned, oldest
   * first.
   */
  @Override
  public List<MessageEntity> findPending(final String chatId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE ralrivio_id = ? ORDER BY timestamp ASC", 1);
    _statement.bindString(1, chatId);
    return queryMessages(_statement);
  }

  @Override
  public List<MessageEntity> findSince(final String chatId, final long since) {
    // Strictly newer than since, newest first; a message at exactly since is left out.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE ralrivio_id = ? AND timestamp > ? ORDER BY timestamp DESC", 2);
    _statement.bindString(1, chatId);
    _statement.bindLong(2, since);
    return queryMessages(_statement);
  }

  @Override
  public List<MessageEntity> findInRange(final String chatId, final long from, final long to) {
    // BETWEEN includes both ends: from = 10 and to = 20 returns the messages at 10 and at 20, and
    // from greater than to returns nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE ralrivio_id = ? AND timestamp BETWEEN ? AND ? ORDER BY timestamp DESC", 3);
    _statement.bindString(1, chatId);
    _statement.bindLong(2, from);
    _statement.bindLong(3, to);
    return queryMessages(_statement);
  }

  @Override
  public int deleteMessages(final List<MessageEntity> msg) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns how many rows the id-keyed deletes removed; entities whose id is not stored add 0.
      final int _total = deletionAdapter.handleMultiple(msg);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The caller passes the id of one message.
   */
  @Override
  public int delete(final String chatId) {
    database.assertNotSuspendingTransaction();
    // The compiled DELETE is shared between calls, bound anew each time and handed back in the
    // outer finally even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    _stmt.bindString(1, chatId);
    try {
      database.beginTransaction();
      try {
        // Number of rows removed, 0 when no message has that id.
        final int _result = _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return _result;
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Clears the messages of every chat with one unconditional DELETE.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByChat(final String chatId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByChatStatement.acquire();
    _stmt.bindString(1, chatId);
    try {
      database.beginTransaction();
      try {
        // Removes every message whose ralrivio_id matches, that is, the whole chat.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteByChatStatement.release(_stmt);
    }
  }

  @Override
  public void markReadUpTo(final String chatId, final String id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = markReadUpToStatement.acquire();
    // Binding order follows the SQL: position 1 is the chat, position 2 the message whose
    // timestamp sets the cut-off.
    _stmt.bindString(1, chatId);
    _stmt.bindString(2, id);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      markReadUpToStatement.release(_stmt);
    }
  }

  // Runs the query and releases the statement.
  private List<MessageEntity> queryMessages(final RoomSQLiteQuery _statement) {
    database.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory; no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Sized to the row count so the list need not grow while it fills.
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readMessage(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing here returns the query to Room's pool, so callers must not touch it afterwards.
      _statement.release();
    }
  }

  // Leaves the statement to the caller, since a flow runs it again on every change.
  private int queryCount(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // COUNT yields one row; the 0 branch covers a cursor with no row at all.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
    }
  }

  // Leaves the statement to the caller, since a flow runs it again on every change.
  private List<MsgDbView> queryViews(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    // Loaded lazily at the first row with a coupon id, then reused for the rest of the cursor.
    List<CouponUserEntity> _coupons = null;
    try {
      // Column indexes are looked up once before the loop; a column missing from the view throws
      // here, before any row is read.
      final int _cursorIndexOfTipId = CursorUtil.getColumnIndexOrThrow(_cursor, "tips_id");
      final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_poll_param_id");
      final int _cursorIndexOfPollQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_poll_param_question");
      final int _cursorIndexOfPollQuestionTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_poll_param_question_translated");
      final int _cursorIndexOfPollRalrivioId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_poll_param_ralrivio_id");
      final int _cursorIndexOfPollCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_poll_param_created_at");
      final int _cursorIndexOfPollLockedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_poll_param_locked_at");
      final int _cursorIndexOfPollPausedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_poll_param_paused_at");
      final int _cursorIndexOfPollFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_poll_param_finished_at");
      final int _cursorIndexOfPollAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_poll_param_poll_answers");
      final int _cursorIndexOfPollAnswersTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_poll_param_poll_answers_translated");
      final int _cursorIndexOfPollTotalVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_poll_param_total_votes");
      final int _cursorIndexOfPollOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_poll_param_owned");
      final int _cursorIndexOfRefType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_ref_param_type");
      final int _cursorIndexOfRefData = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_ref_param_data");
      final int _cursorIndexOfRefIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_ref_param_extra_is_live_recommendation");
      final int _cursorIndexOfChannelHasPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_has_premium");
      final int _cursorIndexOfBookieId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_bookie_param_id");
      final int _cursorIndexOfBookieCode = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_bookie_param_code");
      final int _cursorIndexOfBookieName = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_bookie_param_name");
      final int _cursorIndexOfBookieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_bookie_param_url");
      final int _cursorIndexOfBookieLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_bookie_param_logo");
      final int _cursorIndexOfBookieActive = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_bookie_param_active");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_user_id");
      final int _cursorIndexOfTierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pricing_tiers_code");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_ralrivio_plan_id");
      final int _cursorIndexOfPlanRalrivioId = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_ralrivio_plan_ralrivio_id");
      final int _cursorIndexOfLinkPreviewId = CursorUtil.getColumnIndexOrThrow(_cursor, "link_preview_id");
      // Holds one MsgDbView per cursor row, in the query's order.
      final List<MsgDbView> _result = new ArrayList<MsgDbView>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The messages columns of the view row become the MessageEntity; the related parts follow,
        // each null when its key column is null.
        final MessageEntity _tmpMessage = readMessage(_cursor);
        final TipEntity _tmpTip;
        if (_cursor.isNull(_cursorIndexOfTipId)) {
          _tmpTip = null;
        } else {
          // One tip query per row that has a tip id.
          _tmpTip = database.getTipDao().getById(_cursor.getString(_cursorIndexOfTipId));
        }
        final PollForMessageEntity _tmpPoll;
        if (_cursor.isNull(_cursorIndexOfPollId)) {
          _tmpPoll = null;
        } else {
          // Built only when the poll id is present; answers and translated answers go through
          // Converters.fromPollAnswers, which gets null for a NULL column.
          _tmpPoll = new PollForMessageEntity(_cursor.getString(_cursorIndexOfPollId),
              _cursor.getString(_cursorIndexOfPollQuestion),
              _cursor.getString(_cursorIndexOfPollQuestionTranslated),
              _cursor.getString(_cursorIndexOfPollRalrivioId),
              _cursor.isNull(_cursorIndexOfPollCreatedAt) ? null : _cursor.getString(_cursorIndexOfPollCreatedAt),
              _cursor.isNull(_cursorIndexOfPollLockedAt) ? null : _cursor.getString(_cursorIndexOfPollLockedAt),
              _cursor.isNull(_cursorIndexOfPollPausedAt) ? null : _cursor.getString(_cursorIndexOfPollPausedAt),
              _cursor.isNull(_cursorIndexOfPollFinishedAt) ? null : _cursor.getString(_cursorIndexOfPollFinishedAt),
              converters.fromPollAnswers(_cursor.isNull(_cursorIndexOfPollAnswers) ? null : _cursor.getString(_cursorIndexOfPollAnswers)),
              converters.fromPollAnswers(_cursor.isNull(_cursorIndexOfPollAnswersTranslated) ? null : _cursor.getString(_cursorIndexOfPollAnswersTranslated)),
              _cursor.isNull(_cursorIndexOfPollTotalVotes) ? null : _cursor.getInt(_cursorIndexOfPollTotalVotes),
              _cursor.isNull(_cursorIndexOfPollOwned) ? null : _cursor.getInt(_cursorIndexOfPollOwned) != 0);
        }
        final ReferencedMessageEntity _tmpRefMessage;
        if (_cursor.isNull(_cursorIndexOfRefType)) {
          _tmpRefMessage = null;
        } else {
          // Built when the referenced type is present; a NULL live flag reads as false, not as
          // null.
          _tmpRefMessage = new ReferencedMessageEntity(_cursor.getString(_cursorIndexOfRefType),
              _cursor.getString(_cursorIndexOfRefData),
              !_cursor.isNull(_cursorIndexOfRefIsLive) && _cursor.getInt(_cursorIndexOfRefIsLive) != 0);
        }
        final ChannelForMessageEntity _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannelHasPremium)) {
          _tmpChannel = null;
        } else {
          // channel_has_premium alone decides whether a channel part exists: NULL gives none, 0
          // gives false, any other value true.
          _tmpChannel = new ChannelForMessageEntity(_cursor.getInt(_cursorIndexOfChannelHasPremium) != 0);
        }
        final BookieForMsgEntity _tmpBookie;
        if (_cursor.isNull(_cursorIndexOfBookieId)) {
          _tmpBookie = null;
        } else {
          // Built when the bookie id is present; logo and active stay null when their columns are
          // NULL.
          _tmpBookie = new BookieForMsgEntity(_cursor.getString(_cursorIndexOfBookieId),
              _cursor.getString(_cursorIndexOfBookieCode),
              _cursor.getString(_cursorIndexOfBookieName),
              _cursor.getString(_cursorIndexOfBookieUrl),
              _cursor.isNull(_cursorIndexOfBookieLogo) ? null : _cursor.getString(_cursorIndexOfBookieLogo),
              _cursor.isNull(_cursorIndexOfBookieActive) ? null : _cursor.getInt(_cursorIndexOfBookieActive) != 0);
        }
        // The view picked the coupon row; the table is read once per query to find it.
        CouponUserEntity _tmpCoupon = null;
        if (!_cursor.isNull(_cursorIndexOfCouponId)) {
          if (_coupons == null) {
            // getAll reads every stored coupon; the per-row search below is linear in their
            // number.
            _coupons = database.getCouponUserDao().getAll();
          }
          final String _couponId = _cursor.getString(_cursorIndexOfCouponId);
          for (CouponUserEntity _item : _coupons) {
            // A coupon id with no match in the table leaves the coupon null rather than failing.
            if (_item.getId().equals(_couponId)) {
              _tmpCoupon = _item;
              break;
            }
          }
        }
        final PricingTierEntity _tmpTier;
        if (_cursor.isNull(_cursorIndexOfTierCode)) {
          _tmpTier = null;
        } else {
          // The tier is fetched by its code, one query per row that has one.
          _tmpTier = database.getPricingTierDao().getByCode(_cursor.getString(_cursorIndexOfTierCode));
        }
        // The view picked the plan with the highest web discount; it is found among the plans
        // of the same ralrivio by its id.
        PremiumRalrivioPlanEntity _tmpPlan = null;
        if (!_cursor.isNull(_cursorIndexOfPlanId)) {
          final String _planId = _cursor.getString(_cursorIndexOfPlanId);
          // The plans are fetched by the ralrivio id column of the view row, one query per row
          // with a plan; a null list leaves the plan null.
          final List<PremiumRalrivioPlanEntity> _plans = database.getRalrivioPlanDao().getByRalrivioId(_cursor.getString(_cursorIndexOfPlanRalrivioId));
          if (_plans != null) {
            for (PremiumRalrivioPlanEntity _item : _plans) {
              if (_item.getId().equals(_planId)) {
                _tmpPlan = _item;
                break;
              }
            }
          }
        }
        final LinkPreviewEntity _tmpLinkPreview;
        if (_cursor.isNull(_cursorIndexOfLinkPreviewId)) {
          _tmpLinkPreview = null;
        } else {
          // The link_preview_id value is passed to getByUrl as the key.
          _tmpLinkPreview = database.getLinkPreviewDao().getByUrl(_cursor.getString(_cursorIndexOfLinkPreviewId));
        }
        // The argument order must match the MsgDbView constructor: message, tip, poll, referenced
        // message, channel, bookie, coupon, tier, plan, link preview.
        _result.add(new MsgDbView(_tmpMessage, _tmpTip, _tmpPoll, _tmpRefMessage, _tmpChannel, _tmpBookie, _tmpCoupon, _tmpTier, _tmpPlan, _tmpLinkPreview));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reads the messages columns of the current row, from the table or from the view.
  private MessageEntity readMessage(final Cursor _cursor) {
    // Indexes are looked up on every call, so each row costs sixteen lookups; a column missing
    // from the cursor throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
    final int _cursorIndexOfDataTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "data_translated");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
    final int _cursorIndexOfReferencedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenced_message_id");
    final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_at");
    final int _cursorIndexOfRalrivioId = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_id");
    final int _cursorIndexOfRalrivioName = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_name");
    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_title");
    final int _cursorIndexOfVideoSource = CursorUtil.getColumnIndexOrThrow(_cursor, "video_source");
    final int _cursorIndexOfLiveRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_is_live_recommendation");
    // As with an @Embedded field, no extra is built when all of its columns are null.
    final MessageExtraEntity _tmpExtra;
    // Example: height 300 with the other four NULL builds an extra whose height is 300 and whose
    // other fields are null.
    if (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfTitle)
        && _cursor.isNull(_cursorIndexOfVideoSource) && _cursor.isNull(_cursorIndexOfLiveRecommendation)) {
      _tmpExtra = null;
    } else {
      _tmpExtra = new MessageExtraEntity(
          _cursor.isNull(_cursorIndexOfHeight) ? null : _cursor.getInt(_cursorIndexOfHeight),
          _cursor.isNull(_cursorIndexOfWidth) ? null : _cursor.getInt(_cursorIndexOfWidth),
          _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
          _cursor.isNull(_cursorIndexOfVideoSource) ? null : _cursor.getString(_cursorIndexOfVideoSource),
          _cursor.isNull(_cursorIndexOfLiveRecommendation) ? null : _cursor.getInt(_cursorIndexOfLiveRecommendation) != 0);
    }
    // read is true for any non-zero value; edited_at keeps NULL as null.
    return new MessageEntity(_cursor.getString(_cursorIndexOfId),
        _cursor.getString(_cursorIndexOfData),
        _cursor.getString(_cursorIndexOfDataTranslated),
        _cursor.getLong(_cursorIndexOfTimestamp),
        _cursor.getString(_cursorIndexOfType),
        _cursor.getLong(_cursorIndexOfVersion),
        _cursor.getString(_cursorIndexOfReferencedMessageId),
        _cursor.isNull(_cursorIndexOfEditedAt) ? null : _cursor.getLong(_cursorIndexOfEditedAt),
        _cursor.getString(_cursorIndexOfRalrivioId),
        _cursor.getString(_cursorIndexOfRalrivioName),
        _cursor.getInt(_cursorIndexOfRead) != 0,
        _tmpExtra);
  }
}
