/*
 * Stores and reads banner rows in the SQLite table banners through Room, turning each row into a
 * BannerEntity built from 28 columns. Writes go through one INSERT OR REPLACE insertion adapter
 * and three reusable statements that the constructor creates. The suspending writes run on Room's
 * executor inside a transaction, while dismiss and getDismissedBanners block the calling thread.
 * The two Flow queries re-run whenever Room sees the banners table change, so a write made here
 * shows up in their next emission. The bodies that run SQL here open a Sentry child span when a
 * span is active, mark it OK or INTERNAL_ERROR, and finish it before returning or rethrowing.
 */
package fb;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calnonia.data.banners.room.model.BannerEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * One instance wraps one RoomDatabase, and all of its prepared statements are bound to that
 * database. The column order in the insert SQL, the bind indexes and the BannerEntity constructor
 * arguments must stay aligned whenever a column is added or moved.
 */
public final class BannerDaoImpl implements BannerDao {
    /**
     * This database is the source of transactions, cursors and table-change notifications for
     * every method below. The Flow queries and the shared statements all hold on to it.
     */
    private final RoomDatabase __db;

    /**
     * Holds the insert SQL together with the binder that maps a BannerEntity onto its 28
     * placeholders. Only insert2 uses it, and it can insert a whole list in one call.
     */
    private final EntityInsertionAdapter<BannerEntity> __insertionAdapter;

    /**
     * This statement has no parameters and is reused across calls through acquire and release; it
     * is used by deleteAll.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * This statement has no parameters and is reused by deleteDismissed through acquire and
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteDismissed;

    /**
     * This statement takes one parameter, the banner id. It is reused by dismiss, which binds the
     * id before each run.
     */
    private final SharedSQLiteStatement __preparedStmtOfDismiss;

    /**
     * The adapter and the three shared statements only store their SQL at this point. Room
     * compiles a statement when acquire or insert first asks for it, so construction does not
     * touch the database.
     */
    public BannerDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Placeholder n in createQuery matches column n in its column list. The bind calls below
        // must use the same numbering, because a shifted index would silently write a value into
        // the wrong column.
        this.__insertionAdapter = new EntityInsertionAdapter<BannerEntity>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final BannerEntity entity) {
                // The id is bound without a null check, so callers must give every entity a
                // non-null id. It is also the key that dismiss matches on.
                statement.bindString(1, entity.getId());
                // A nullable text field becomes SQL NULL rather than an empty string. The read
                // side checks isNull for the same column, so null survives a round trip.
                if (entity.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUrl());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImageUrl());
                }
                if (entity.getTracker() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTracker());
                }
                // The nullable priority is unboxed and widened to double for binding. The readers
                // narrow it back with getFloat, so a value such as 0.25f comes back as 0.25f, and
                // null stays null.
                if (entity.getPriority() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity.getPriority());
                }
                // Placement is bound without a null check. The getInAppBanners filter compares
                // this column with the literal INAPP, so the exact stored text decides whether a
                // banner appears there.
                statement.bindString(6, entity.getPlacement());
                if (entity.getRatio() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getRatio());
                }
                // The aspect ratio is a primitive float and therefore never null. It is stored as
                // a double and read back with getFloat.
                statement.bindDouble(8, entity.getAspectRatio());
                // Each boolean is stored as the integer 1 or 0. The readers treat any non-zero
                // value as true, so a row written elsewhere with 2 still reads as true.
                final int _tmp = entity.getExternalUrl() ? 1 : 0;
                statement.bindLong(9, _tmp);
                final int _tmp_1 = entity.isBookie() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
                if (entity.getRalrivioId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getRalrivioId());
                }
                if (entity.getRalrivioName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getRalrivioName());
                }
                if (entity.getSectionId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getSectionId());
                }
                if (entity.getTipId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getTipId());
                }
                if (entity.getBookieId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getBookieId());
                }
                if (entity.getBookieName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getBookieName());
                }
                if (entity.getSection() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getSection());
                }
                // These three flags follow the same 1/0 encoding and go to indexes 18 to 20, in
                // column-list order.
                final int _tmp_2 = entity.getOpenInternallyWithFeatures() ? 1 : 0;
                statement.bindLong(18, _tmp_2);
                final int _tmp_3 = entity.getAutologin() ? 1 : 0;
                statement.bindLong(19, _tmp_3);
                final int _tmp_4 = entity.getOverrideBackend() ? 1 : 0;
                statement.bindLong(20, _tmp_4);
                if (entity.getChatRoomId() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getChatRoomId());
                }
                if (entity.getTemplateId() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getTemplateId());
                }
                if (entity.getHtml() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getHtml());
                }
                // Index 24 is the dismissed column. The dismiss statement sets this column to 1
                // and the filtered queries test it, so an insert can reset it to whatever the
                // entity holds.
                final int _tmp_5 = entity.isDismissed() ? 1 : 0;
                statement.bindLong(24, _tmp_5);
                final int _tmp_6 = entity.getFullscreen() ? 1 : 0;
                statement.bindLong(25, _tmp_6);
                final int _tmp_7 = entity.isDismissibleByUser() ? 1 : 0;
                statement.bindLong(26, _tmp_7);
                // The creation time is a nullable Long, stored with bindLong or as NULL. The
                // readers restore null with an isNull check before getLong.
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, entity.getCreatedAt());
                }
                // Viewed is the 28th and last placeholder, which matches the count of question
                // marks in the insert SQL.
                final int _tmp_8 = entity.getViewed() ? 1 : 0;
                statement.bindLong(28, _tmp_8);
            }

            @Override
            protected String createQuery() {
                // With OR REPLACE, SQLite resolves a uniqueness conflict by deleting the old row
                // and inserting the new one. The row is replaced whole, so the dismissed and
                // viewed flags take the new entity's values, not the stored ones.
                return "INSERT OR REPLACE INTO `banners` (`banners_id`,`banners_url`,`banners_image_url`,`banners_tracker`,`banners_priority`,`banners_placement`,`banners_ratio`,`banners_aspect_ratio`,`banners_external_url`,`banners_is_bookie`,`banners_ralrivio_id`,`banners_ralrivio_name`,`banners_section_id`,`banners_tip_id`,`banners_bookie_id`,`banners_bookie_name`,`banners_section`,`banners_open_internally_with_features`,`banners_autologin`,`banners_override_backend`,`banners_chat_room_id`,`banners_template_id`,`banners_html`,`banners_is_dismissed`,`banners_fullscreen`,`banners_is_dismissible_by_user`,`banners_created_at`,`banners_viewed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletes every row with no filter. Each run triggers a table invalidation, so both Flow
        // queries re-emit, with empty lists if nothing is inserted after it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM banners";
                return _query;
            }
        };
        // Like the other shared statements, this one is compiled once and handed out through
        // acquire and release. It has no placeholders to bind.
        this.__preparedStmtOfDeleteDismissed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM banners WHERE banners_is_dismissed = 0";
                return _query;
            }
        };
        // The single placeholder is the banner id that dismiss binds. An id that matches no row
        // changes nothing and raises no error.
        this.__preparedStmtOfDismiss = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Setting the flag to 1 takes the row out of the getInAppBanners result and adds
                // it to the getDismissedBanners result. The row itself stays in the table.
                final String _query = "UPDATE banners SET banners_is_dismissed = 1 WHERE banners_id = ?";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because every column maps straight to a string, number or
     * integer-coded boolean. No type converter is needed to read or write a BannerEntity.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the interface's default body; called inside the transaction opened by insertWithTransaction.
    private Object insertInternal(final List<BannerEntity> banners,
            final Continuation $completion) {
        return BannerDao.DefaultImpls.insertWithTransaction(this, banners, $completion);
    }

    /**
     * Suspends while Room runs the callable on its transaction executor; passing true selects that
     * executor. The list is inserted inside one transaction, so either every banner lands or none
     * do.
     */
    @Override
    public Object insert2(final List<BannerEntity> banners,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Sentry.getSpan returns the span active on the current scope, if there is one. A
                // child is created only then, so without a span every span call below is skipped.
                final ISpan _rootSpan = Sentry.getSpan();
                final ISpan _dbSpan = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "com.calnonia.data.banners.room.BannerDao") : null;
                // An explicit transaction around the batch means that a failure partway through
                // the list rolls back the rows already inserted.
                __db.beginTransaction();
                try {
                    // The adapter binds and executes the insert once for each element. An empty
                    // list runs no statement but still commits an empty transaction.
                    __insertionAdapter.insert(banners);
                    // The transaction must be marked successful before endTransaction runs.
                    // Otherwise the finally block rolls it back even though every insert
                    // succeeded.
                    __db.setTransactionSuccessful();
                    if (_dbSpan != null) {
                        _dbSpan.setStatus(SpanStatus.OK);
                    }
                    // Returns Kotlin's Unit because the interface method is a suspend function
                    // with no result.
                    return Unit.INSTANCE;
                } catch (Exception _e) {
                    if (_dbSpan != null) {
                        _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                        _dbSpan.setThrowable(_e);
                    }
                    throw _e;
                } finally {
                    // Runs on success and on failure alike. It commits or rolls back, then closes
                    // the span after its status has been set.
                    __db.endTransaction();
                    if (_dbSpan != null) {
                        _dbSpan.finish();
                    }
                }
            }
        }, $completion);
    }

    /**
     * Opens a suspending Room transaction and runs the interface's default body inside it through
     * insertInternal. Every write that body makes therefore joins the same outer transaction.
     */
    @Override
    public Object insertWithTransaction(final List<BannerEntity> banners,
            final Continuation<? super Unit> $completion) {
        // withTransaction passes its own continuation to the lambda. That is how the default body
        // can suspend while the transaction stays open.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> BannerDaoImpl.this.insertInternal(banners, __cont), $completion);
    }

    /**
     * Returns a Flow that runs SELECT * on each collection and again after every commit that
     * touches banners. Each emission is a new list holding every row, dismissed ones included.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<List<BannerEntity>> getAllBanners() {
        final String _sql = "SELECT * FROM banners";
        // The query has zero bind arguments. The pooled statement is acquired once for the whole
        // Flow and released only when the callable below is finalized, because the Flow may run it
        // many times.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passing false means each re-run reads outside a transaction. The table array tells
        // Room's invalidation tracker which writes should trigger a new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"banners"}, new Callable<List<BannerEntity>>() {
            @Override
            public List<BannerEntity> call() throws Exception {
                // A new span is made for each run of the query, so each emission of the Flow gets
                // its own timing and status.
                final ISpan _rootSpan = Sentry.getSpan();
                final ISpan _dbSpan = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "com.calnonia.data.banners.room.BannerDao") : null;
                // Runs the query without copying the cursor into memory first and without a
                // cancellation signal. The cursor therefore has to be closed on both exit paths
                // below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<BannerEntity> _result;
                try {
                    // Column positions are looked up by name, once per query run, so the column
                    // order that SELECT * returns does not matter. A renamed or missing column
                    // makes the lookup throw before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_id");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_url");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_image_url");
                    final int _cursorIndexOfTracker = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_tracker");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_priority");
                    final int _cursorIndexOfPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_placement");
                    final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_ratio");
                    final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_aspect_ratio");
                    final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_external_url");
                    final int _cursorIndexOfIsBookie = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_is_bookie");
                    final int _cursorIndexOfRalrivioId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_ralrivio_id");
                    final int _cursorIndexOfRalrivioName = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_ralrivio_name");
                    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_section_id");
                    final int _cursorIndexOfTipId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_tip_id");
                    final int _cursorIndexOfBookieId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_bookie_id");
                    final int _cursorIndexOfBookieName = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_bookie_name");
                    final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_section");
                    final int _cursorIndexOfOpenInternallyWithFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_open_internally_with_features");
                    final int _cursorIndexOfAutologin = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_autologin");
                    final int _cursorIndexOfOverrideBackend = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_override_backend");
                    final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_chat_room_id");
                    final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_template_id");
                    final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_html");
                    final int _cursorIndexOfIsDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_is_dismissed");
                    final int _cursorIndexOfFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_fullscreen");
                    final int _cursorIndexOfIsDismissibleByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_is_dismissible_by_user");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_created_at");
                    final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_viewed");
                    // The list is sized up front from the row count. Zero rows give an empty list,
                    // never null.
                    _result = new ArrayList<BannerEntity>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row exactly
                    // once, in the order SQLite returns them; the query has no ORDER BY.
                    while (_cursor.moveToNext()) {
                        final BannerEntity _item;
                        final String _tmpId;
                        // The id is read without an isNull check, on the same non-null rule the
                        // insert binding keeps.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpTracker;
                        if (_cursor.isNull(_cursorIndexOfTracker)) {
                            _tmpTracker = null;
                        } else {
                            _tmpTracker = _cursor.getString(_cursorIndexOfTracker);
                        }
                        // Priority is read as a boxed Float so that a NULL column stays null
                        // rather than becoming 0.0f.
                        final Float _tmpPriority;
                        if (_cursor.isNull(_cursorIndexOfPriority)) {
                            _tmpPriority = null;
                        } else {
                            _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
                        }
                        final String _tmpPlacement;
                        // Placement is read without an isNull check, just as it is bound without
                        // one.
                        _tmpPlacement = _cursor.getString(_cursorIndexOfPlacement);
                        final String _tmpRatio;
                        if (_cursor.isNull(_cursorIndexOfRatio)) {
                            _tmpRatio = null;
                        } else {
                            _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
                        }
                        // Aspect ratio is read as a primitive float because it is always bound as
                        // a value, never as NULL.
                        final float _tmpAspectRatio;
                        _tmpAspectRatio = _cursor.getFloat(_cursorIndexOfAspectRatio);
                        final boolean _tmpExternalUrl;
                        final int _tmp;
                        // Stored 1/0 values become booleans by comparing with zero. For example 1
                        // gives true and 0 gives false, and a NULL would read as 0 and so as
                        // false.
                        _tmp = _cursor.getInt(_cursorIndexOfExternalUrl);
                        _tmpExternalUrl = _tmp != 0;
                        final boolean _tmpIsBookie;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookie);
                        _tmpIsBookie = _tmp_1 != 0;
                        final String _tmpRalrivioId;
                        if (_cursor.isNull(_cursorIndexOfRalrivioId)) {
                            _tmpRalrivioId = null;
                        } else {
                            _tmpRalrivioId = _cursor.getString(_cursorIndexOfRalrivioId);
                        }
                        final String _tmpRalrivioName;
                        if (_cursor.isNull(_cursorIndexOfRalrivioName)) {
                            _tmpRalrivioName = null;
                        } else {
                            _tmpRalrivioName = _cursor.getString(_cursorIndexOfRalrivioName);
                        }
                        final String _tmpSectionId;
                        if (_cursor.isNull(_cursorIndexOfSectionId)) {
                            _tmpSectionId = null;
                        } else {
                            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
                        }
                        final String _tmpTipId;
                        if (_cursor.isNull(_cursorIndexOfTipId)) {
                            _tmpTipId = null;
                        } else {
                            _tmpTipId = _cursor.getString(_cursorIndexOfTipId);
                        }
                        final String _tmpBookieId;
                        if (_cursor.isNull(_cursorIndexOfBookieId)) {
                            _tmpBookieId = null;
                        } else {
                            _tmpBookieId = _cursor.getString(_cursorIndexOfBookieId);
                        }
                        final String _tmpBookieName;
                        if (_cursor.isNull(_cursorIndexOfBookieName)) {
                            _tmpBookieName = null;
                        } else {
                            _tmpBookieName = _cursor.getString(_cursorIndexOfBookieName);
                        }
                        final String _tmpSection;
                        if (_cursor.isNull(_cursorIndexOfSection)) {
                            _tmpSection = null;
                        } else {
                            _tmpSection = _cursor.getString(_cursorIndexOfSection);
                        }
                        final boolean _tmpOpenInternallyWithFeatures;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenInternallyWithFeatures);
                        _tmpOpenInternallyWithFeatures = _tmp_2 != 0;
                        final boolean _tmpAutologin;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfAutologin);
                        _tmpAutologin = _tmp_3 != 0;
                        final boolean _tmpOverrideBackend;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfOverrideBackend);
                        _tmpOverrideBackend = _tmp_4 != 0;
                        final String _tmpChatRoomId;
                        if (_cursor.isNull(_cursorIndexOfChatRoomId)) {
                            _tmpChatRoomId = null;
                        } else {
                            _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
                        }
                        final String _tmpTemplateId;
                        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                            _tmpTemplateId = null;
                        } else {
                            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                        }
                        final String _tmpHtml;
                        if (_cursor.isNull(_cursorIndexOfHtml)) {
                            _tmpHtml = null;
                        } else {
                            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
                        }
                        final boolean _tmpIsDismissed;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDismissed);
                        _tmpIsDismissed = _tmp_5 != 0;
                        final boolean _tmpFullscreen;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfFullscreen);
                        _tmpFullscreen = _tmp_6 != 0;
                        final boolean _tmpIsDismissibleByUser;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDismissibleByUser);
                        _tmpIsDismissibleByUser = _tmp_7 != 0;
                        // A NULL creation time stays null, because getLong alone would return 0
                        // for a NULL column.
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final boolean _tmpViewed;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfViewed);
                        _tmpViewed = _tmp_8 != 0;
                        // The arguments must follow the BannerEntity constructor's order. Several
                        // neighbours share a type, such as the run of String ids and names, so a
                        // swap would compile and still mix up fields.
                        _item = new BannerEntity(_tmpId,_tmpUrl,_tmpImageUrl,_tmpTracker,_tmpPriority,_tmpPlacement,_tmpRatio,_tmpAspectRatio,_tmpExternalUrl,_tmpIsBookie,_tmpRalrivioId,_tmpRalrivioName,_tmpSectionId,_tmpTipId,_tmpBookieId,_tmpBookieName,_tmpSection,_tmpOpenInternallyWithFeatures,_tmpAutologin,_tmpOverrideBackend,_tmpChatRoomId,_tmpTemplateId,_tmpHtml,_tmpIsDismissed,_tmpFullscreen,_tmpIsDismissibleByUser,_tmpCreatedAt,_tmpViewed);
                        _result.add(_item);
                    }
                } catch (Throwable _t) {
                    if (_t instanceof Exception && _dbSpan != null) {
                        _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                        _dbSpan.setThrowable(_t);
                    }
                    _cursor.close();
                    if (_dbSpan != null) {
                        _dbSpan.finish();
                    }
                    throw _t;
                }
                // On the normal path the cursor is closed before returning, and finish(OK) both
                // sets the status and ends the span.
                _cursor.close();
                if (_dbSpan != null) {
                    _dbSpan.finish(SpanStatus.OK);
                }
                return _result;
            }

            // The pooled query is released when the callable, shared by every re-run of the Flow,
            // is finalized. A release inside call would break the next re-run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits only rows whose placement is exactly INAPP and whose dismissed flag is 0. A dismiss
     * therefore makes that banner drop out of the next emission.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<List<BannerEntity>> getInAppBanners() {
        // INAPP is a literal inside the SQL, not a bind argument. The statement is acquired with
        // zero arguments, and the comparison is case-sensitive text equality.
        final String _sql = "SELECT * FROM banners WHERE banners_placement = 'INAPP' AND banners_is_dismissed = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Table-change tracking is the same as in getAllBanners. Any write to banners re-runs this
        // filtered query, even if no INAPP row changed.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"banners"}, new Callable<List<BannerEntity>>() {
            @Override
            public List<BannerEntity> call() throws Exception {
                final ISpan _rootSpan = Sentry.getSpan();
                final ISpan _dbSpan = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "com.calnonia.data.banners.room.BannerDao") : null;
                // The filtering happens in SQL, so this cursor holds only matching rows. The
                // mapping below is the same column-by-column conversion that getAllBanners uses.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<BannerEntity> _result;
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_id");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_url");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_image_url");
                    final int _cursorIndexOfTracker = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_tracker");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_priority");
                    final int _cursorIndexOfPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_placement");
                    final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_ratio");
                    final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_aspect_ratio");
                    final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_external_url");
                    final int _cursorIndexOfIsBookie = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_is_bookie");
                    final int _cursorIndexOfRalrivioId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_ralrivio_id");
                    final int _cursorIndexOfRalrivioName = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_ralrivio_name");
                    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_section_id");
                    final int _cursorIndexOfTipId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_tip_id");
                    final int _cursorIndexOfBookieId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_bookie_id");
                    final int _cursorIndexOfBookieName = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_bookie_name");
                    final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_section");
                    final int _cursorIndexOfOpenInternallyWithFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_open_internally_with_features");
                    final int _cursorIndexOfAutologin = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_autologin");
                    final int _cursorIndexOfOverrideBackend = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_override_backend");
                    final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_chat_room_id");
                    final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_template_id");
                    final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_html");
                    final int _cursorIndexOfIsDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_is_dismissed");
                    final int _cursorIndexOfFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_fullscreen");
                    final int _cursorIndexOfIsDismissibleByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_is_dismissible_by_user");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_created_at");
                    final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_viewed");
                    // The list is sized from the filtered row count. When every in-app banner is
                    // dismissed, it comes back empty.
                    _result = new ArrayList<BannerEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BannerEntity _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpTracker;
                        if (_cursor.isNull(_cursorIndexOfTracker)) {
                            _tmpTracker = null;
                        } else {
                            _tmpTracker = _cursor.getString(_cursorIndexOfTracker);
                        }
                        final Float _tmpPriority;
                        if (_cursor.isNull(_cursorIndexOfPriority)) {
                            _tmpPriority = null;
                        } else {
                            _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
                        }
                        final String _tmpPlacement;
                        // Placement is read without a null check. Every row here already matched
                        // INAPP in SQL, so the value is never null in this result.
                        _tmpPlacement = _cursor.getString(_cursorIndexOfPlacement);
                        final String _tmpRatio;
                        if (_cursor.isNull(_cursorIndexOfRatio)) {
                            _tmpRatio = null;
                        } else {
                            _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
                        }
                        final float _tmpAspectRatio;
                        _tmpAspectRatio = _cursor.getFloat(_cursorIndexOfAspectRatio);
                        final boolean _tmpExternalUrl;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfExternalUrl);
                        _tmpExternalUrl = _tmp != 0;
                        final boolean _tmpIsBookie;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookie);
                        _tmpIsBookie = _tmp_1 != 0;
                        final String _tmpRalrivioId;
                        if (_cursor.isNull(_cursorIndexOfRalrivioId)) {
                            _tmpRalrivioId = null;
                        } else {
                            _tmpRalrivioId = _cursor.getString(_cursorIndexOfRalrivioId);
                        }
                        final String _tmpRalrivioName;
                        if (_cursor.isNull(_cursorIndexOfRalrivioName)) {
                            _tmpRalrivioName = null;
                        } else {
                            _tmpRalrivioName = _cursor.getString(_cursorIndexOfRalrivioName);
                        }
                        final String _tmpSectionId;
                        if (_cursor.isNull(_cursorIndexOfSectionId)) {
                            _tmpSectionId = null;
                        } else {
                            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
                        }
                        final String _tmpTipId;
                        if (_cursor.isNull(_cursorIndexOfTipId)) {
                            _tmpTipId = null;
                        } else {
                            _tmpTipId = _cursor.getString(_cursorIndexOfTipId);
                        }
                        final String _tmpBookieId;
                        if (_cursor.isNull(_cursorIndexOfBookieId)) {
                            _tmpBookieId = null;
                        } else {
                            _tmpBookieId = _cursor.getString(_cursorIndexOfBookieId);
                        }
                        final String _tmpBookieName;
                        if (_cursor.isNull(_cursorIndexOfBookieName)) {
                            _tmpBookieName = null;
                        } else {
                            _tmpBookieName = _cursor.getString(_cursorIndexOfBookieName);
                        }
                        final String _tmpSection;
                        if (_cursor.isNull(_cursorIndexOfSection)) {
                            _tmpSection = null;
                        } else {
                            _tmpSection = _cursor.getString(_cursorIndexOfSection);
                        }
                        final boolean _tmpOpenInternallyWithFeatures;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOpenInternallyWithFeatures);
                        _tmpOpenInternallyWithFeatures = _tmp_2 != 0;
                        final boolean _tmpAutologin;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfAutologin);
                        _tmpAutologin = _tmp_3 != 0;
                        final boolean _tmpOverrideBackend;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfOverrideBackend);
                        _tmpOverrideBackend = _tmp_4 != 0;
                        final String _tmpChatRoomId;
                        if (_cursor.isNull(_cursorIndexOfChatRoomId)) {
                            _tmpChatRoomId = null;
                        } else {
                            _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
                        }
                        final String _tmpTemplateId;
                        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                            _tmpTemplateId = null;
                        } else {
                            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                        }
                        final String _tmpHtml;
                        if (_cursor.isNull(_cursorIndexOfHtml)) {
                            _tmpHtml = null;
                        } else {
                            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
                        }
                        final boolean _tmpIsDismissed;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDismissed);
                        // Every row here passed the dismissed = 0 filter, so this flag reads as
                        // false throughout this result.
                        _tmpIsDismissed = _tmp_5 != 0;
                        final boolean _tmpFullscreen;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfFullscreen);
                        _tmpFullscreen = _tmp_6 != 0;
                        final boolean _tmpIsDismissibleByUser;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDismissibleByUser);
                        _tmpIsDismissibleByUser = _tmp_7 != 0;
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final boolean _tmpViewed;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfViewed);
                        _tmpViewed = _tmp_8 != 0;
                        // The argument order must match the BannerEntity constructor, just as it
                        // must in getAllBanners.
                        _item = new BannerEntity(_tmpId,_tmpUrl,_tmpImageUrl,_tmpTracker,_tmpPriority,_tmpPlacement,_tmpRatio,_tmpAspectRatio,_tmpExternalUrl,_tmpIsBookie,_tmpRalrivioId,_tmpRalrivioName,_tmpSectionId,_tmpTipId,_tmpBookieId,_tmpBookieName,_tmpSection,_tmpOpenInternallyWithFeatures,_tmpAutologin,_tmpOverrideBackend,_tmpChatRoomId,_tmpTemplateId,_tmpHtml,_tmpIsDismissed,_tmpFullscreen,_tmpIsDismissibleByUser,_tmpCreatedAt,_tmpViewed);
                        _result.add(_item);
                    }
                } catch (Throwable _t) {
                    if (_t instanceof Exception && _dbSpan != null) {
                        _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                        _dbSpan.setThrowable(_t);
                    }
                    _cursor.close();
                    if (_dbSpan != null) {
                        _dbSpan.finish();
                    }
                    throw _t;
                }
                _cursor.close();
                if (_dbSpan != null) {
                    _dbSpan.finish(SpanStatus.OK);
                }
                return _result;
            }

            // As in getAllBanners, the one statement is kept for as long as the Flow's callable
            // lives and is released only at finalization.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocks the calling thread and returns a single snapshot of the dismissed rows, not a Flow.
     * Later dismisses are not reflected until it is called again.
     */
    @Override
    public List<BannerEntity> getDismissedBanners() {
        final String _sql = "SELECT * FROM banners WHERE banners_is_dismissed = 1";
        // The span starts before the statement is acquired, so its duration covers the acquire,
        // the query and the row mapping.
        final ISpan _rootSpan = Sentry.getSpan();
        final ISpan _dbSpan = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "com.calnonia.data.banners.room.BannerDao") : null;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room checks here that this blocking call is not being made from a coroutine context
        // inherited from a suspending transaction. That context could make a blocking database
        // call deadlock.
        __db.assertNotSuspendingTransaction();
        // The cursor is opened directly on the caller's thread, with no copy and no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<BannerEntity> _result;
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_image_url");
            final int _cursorIndexOfTracker = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_tracker");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_priority");
            final int _cursorIndexOfPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_placement");
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_ratio");
            final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_aspect_ratio");
            final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_external_url");
            final int _cursorIndexOfIsBookie = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_is_bookie");
            final int _cursorIndexOfRalrivioId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_ralrivio_id");
            final int _cursorIndexOfRalrivioName = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_ralrivio_name");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_section_id");
            final int _cursorIndexOfTipId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_tip_id");
            final int _cursorIndexOfBookieId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_bookie_id");
            final int _cursorIndexOfBookieName = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_bookie_name");
            final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_section");
            final int _cursorIndexOfOpenInternallyWithFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_open_internally_with_features");
            final int _cursorIndexOfAutologin = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_autologin");
            final int _cursorIndexOfOverrideBackend = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_override_backend");
            final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_chat_room_id");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_template_id");
            final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_html");
            final int _cursorIndexOfIsDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_is_dismissed");
            final int _cursorIndexOfFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_fullscreen");
            final int _cursorIndexOfIsDismissibleByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_is_dismissible_by_user");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_created_at");
            final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "banners_viewed");
            // The list is presized from the cursor's count. With no dismissed rows it comes back
            // as an empty list.
            _result = new ArrayList<BannerEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BannerEntity _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final String _tmpTracker;
                if (_cursor.isNull(_cursorIndexOfTracker)) {
                    _tmpTracker = null;
                } else {
                    _tmpTracker = _cursor.getString(_cursorIndexOfTracker);
                }
                final Float _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpPriority = null;
                } else {
                    _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
                }
                final String _tmpPlacement;
                _tmpPlacement = _cursor.getString(_cursorIndexOfPlacement);
                final String _tmpRatio;
                if (_cursor.isNull(_cursorIndexOfRatio)) {
                    _tmpRatio = null;
                } else {
                    _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
                }
                final float _tmpAspectRatio;
                _tmpAspectRatio = _cursor.getFloat(_cursorIndexOfAspectRatio);
                final boolean _tmpExternalUrl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExternalUrl);
                _tmpExternalUrl = _tmp != 0;
                final boolean _tmpIsBookie;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookie);
                _tmpIsBookie = _tmp_1 != 0;
                final String _tmpRalrivioId;
                if (_cursor.isNull(_cursorIndexOfRalrivioId)) {
                    _tmpRalrivioId = null;
                } else {
                    _tmpRalrivioId = _cursor.getString(_cursorIndexOfRalrivioId);
                }
                final String _tmpRalrivioName;
                if (_cursor.isNull(_cursorIndexOfRalrivioName)) {
                    _tmpRalrivioName = null;
                } else {
                    _tmpRalrivioName = _cursor.getString(_cursorIndexOfRalrivioName);
                }
                final String _tmpSectionId;
                if (_cursor.isNull(_cursorIndexOfSectionId)) {
                    _tmpSectionId = null;
                } else {
                    _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
                }
                final String _tmpTipId;
                if (_cursor.isNull(_cursorIndexOfTipId)) {
                    _tmpTipId = null;
                } else {
                    _tmpTipId = _cursor.getString(_cursorIndexOfTipId);
                }
                final String _tmpBookieId;
                if (_cursor.isNull(_cursorIndexOfBookieId)) {
                    _tmpBookieId = null;
                } else {
                    _tmpBookieId = _cursor.getString(_cursorIndexOfBookieId);
                }
                final String _tmpBookieName;
                if (_cursor.isNull(_cursorIndexOfBookieName)) {
                    _tmpBookieName = null;
                } else {
                    _tmpBookieName = _cursor.getString(_cursorIndexOfBookieName);
                }
                final String _tmpSection;
                if (_cursor.isNull(_cursorIndexOfSection)) {
                    _tmpSection = null;
                } else {
                    _tmpSection = _cursor.getString(_cursorIndexOfSection);
                }
                final boolean _tmpOpenInternallyWithFeatures;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenInternallyWithFeatures);
                _tmpOpenInternallyWithFeatures = _tmp_2 != 0;
                final boolean _tmpAutologin;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfAutologin);
                _tmpAutologin = _tmp_3 != 0;
                final boolean _tmpOverrideBackend;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfOverrideBackend);
                _tmpOverrideBackend = _tmp_4 != 0;
                final String _tmpChatRoomId;
                if (_cursor.isNull(_cursorIndexOfChatRoomId)) {
                    _tmpChatRoomId = null;
                } else {
                    _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
                }
                final String _tmpTemplateId;
                if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                    _tmpTemplateId = null;
                } else {
                    _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
                }
                final String _tmpHtml;
                if (_cursor.isNull(_cursorIndexOfHtml)) {
                    _tmpHtml = null;
                } else {
                    _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
                }
                final boolean _tmpIsDismissed;
                final int _tmp_5;
                // Every row passed the dismissed = 1 filter, so this flag reads as true for each
                // item.
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsDismissed);
                _tmpIsDismissed = _tmp_5 != 0;
                final boolean _tmpFullscreen;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfFullscreen);
                _tmpFullscreen = _tmp_6 != 0;
                final boolean _tmpIsDismissibleByUser;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsDismissibleByUser);
                _tmpIsDismissibleByUser = _tmp_7 != 0;
                final Long _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final boolean _tmpViewed;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfViewed);
                _tmpViewed = _tmp_8 != 0;
                // The argument order matches the BannerEntity constructor, the same as in the two
                // Flow queries.
                _item = new BannerEntity(_tmpId,_tmpUrl,_tmpImageUrl,_tmpTracker,_tmpPriority,_tmpPlacement,_tmpRatio,_tmpAspectRatio,_tmpExternalUrl,_tmpIsBookie,_tmpRalrivioId,_tmpRalrivioName,_tmpSectionId,_tmpTipId,_tmpBookieId,_tmpBookieName,_tmpSection,_tmpOpenInternallyWithFeatures,_tmpAutologin,_tmpOverrideBackend,_tmpChatRoomId,_tmpTemplateId,_tmpHtml,_tmpIsDismissed,_tmpFullscreen,_tmpIsDismissibleByUser,_tmpCreatedAt,_tmpViewed);
                _result.add(_item);
            }
        } catch (Throwable _t) {
            if (_t instanceof Exception && _dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _dbSpan.setThrowable(_t);
            }
            _cursor.close();
            if (_dbSpan != null) {
                _dbSpan.finish();
            }
            // This query runs only once, so the statement is released on this failure path as well
            // as on the success path. That differs from the Flow queries, which keep theirs.
            _statement.release();
            throw _t;
        }
        _cursor.close();
        if (_dbSpan != null) {
            _dbSpan.finish(SpanStatus.OK);
        }
        // The statement goes back to the pool once the results are fully copied into the list,
        // which no longer needs the cursor.
        _statement.release();
        return _result;
    }

    /**
     * Blocks the calling thread and sets the dismissed flag of the row with this id. It returns
     * nothing, and an unknown id simply changes no rows.
     */
    @Override
    public void dismiss(final String id) {
        final ISpan _rootSpan = Sentry.getSpan();
        final ISpan _dbSpan = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "com.calnonia.data.banners.room.BannerDao") : null;
        // Uses the same guard as getDismissedBanners, which keeps this blocking write out of a
        // suspending transaction's context.
        __db.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement, and the id must be bound before it is
        // executed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDismiss.acquire();
        int _argIndex = 1;
        // Index 1 is the only placeholder in the UPDATE. bindString is given the raw id, so the
        // caller must pass a non-null id.
        _stmt.bindString(_argIndex, id);
        // Wraps the single UPDATE in a transaction. The commit then raises one invalidation, so
        // both Flow queries re-query and the in-app list drops the banner.
        __db.beginTransaction();
        try {
            // The count of changed rows is not used. Zero matches and one match look the same to
            // the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception _e) {
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _dbSpan.setThrowable(_e);
            }
            throw _e;
        } finally {
            __db.endTransaction();
            if (_dbSpan != null) {
                _dbSpan.finish();
            }
        }
        // The statement is returned to the pool once the transaction has ended, so the next call
        // can bind a new id.
        __preparedStmtOfDismiss.release(_stmt);
    }

    /**
     * Suspends while Room runs the delete on its transaction executor and empties the whole table.
     * Both Flow queries then emit empty lists until new rows are inserted.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _rootSpan = Sentry.getSpan();
                final ISpan _dbSpan = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "com.calnonia.data.banners.room.BannerDao") : null;
                // The shared statement is acquired before the transaction begins. It has no bind
                // arguments.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                // The result is declared outside the try block so it can be returned after the
                // finally block and the statement release have run.
                final Unit _result;
                try {
                    // The number of deleted rows is not used, so clearing an already empty table
                    // still succeeds.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_dbSpan != null) {
                        _dbSpan.setStatus(SpanStatus.OK);
                    }
                    _result = Unit.INSTANCE;
                } catch (Exception _e) {
                    if (_dbSpan != null) {
                        _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                        _dbSpan.setThrowable(_e);
                    }
                    // The exception is rethrown after being recorded. The finally block rolls the
                    // transaction back and finishes the span.
                    throw _e;
                } finally {
                    __db.endTransaction();
                    if (_dbSpan != null) {
                        _dbSpan.finish();
                    }
                }
                // This release runs only on the normal path, after the transaction has ended.
                __preparedStmtOfDeleteAll.release(_stmt);
                return _result;
            }
        }, $completion);
    }

    /**
     * Suspends while Room runs the parameterless delete on its transaction executor. Its structure
     * matches deleteAll's: acquire, transaction, commit or rollback, release.
     */
    @Override
    public Object deleteDismissed(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _rootSpan = Sentry.getSpan();
                final ISpan _dbSpan = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "com.calnonia.data.banners.room.BannerDao") : null;
                // The statement is taken from the shared pool before the transaction begins, the
                // same as in deleteAll.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDismissed.acquire();
                __db.beginTransaction();
                final Unit _result;
                try {
                    // The number of deleted rows is not returned, so the caller cannot tell how
                    // many rows were removed.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_dbSpan != null) {
                        _dbSpan.setStatus(SpanStatus.OK);
                    }
                    _result = Unit.INSTANCE;
                } catch (Exception _e) {
                    if (_dbSpan != null) {
                        _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                        _dbSpan.setThrowable(_e);
                    }
                    // After the failure is recorded on the span, it propagates to the awaiting
                    // coroutine, and endTransaction rolls back the delete.
                    throw _e;
                } finally {
                    __db.endTransaction();
                    if (_dbSpan != null) {
                        _dbSpan.finish();
                    }
                }
                // The statement is returned to the pool after the transaction has ended, so the
                // next call can reuse it.
                __preparedStmtOfDeleteDismissed.release(_stmt);
                return _result;
            }
        }, $completion);
    }
}
