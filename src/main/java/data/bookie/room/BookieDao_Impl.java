/*
 * Reads and writes rows of the bookies table for BookieEntity through Room, mapping seven columns
 * to the entity's constructor arguments and back. Writes go through adapters and a shared delete
 * statement built once in the constructor. Reads build a pooled query on each call, walk the
 * cursor and turn the nullable integer active column into a Boolean. Each public method first
 * opens a Sentry child span when a current span exists, and closes it with an OK or error status
 * on every exit path. Database work runs only after Room's check that no suspending transaction is
 * active.
 */
package data.bookie.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnonia.data.bookie.room.model.BookieEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookieDao_Impl implements BookieDao {
  private final RoomDatabase database;

  /**
   * The INSERT OR REPLACE clause makes an insert that violates a uniqueness constraint replace the
   * conflicting row instead of failing.
   */
  private final EntityInsertionAdapter<BookieEntity> insertionAdapter;

  /**
   * Deletes a single row matched by id alone; the other fields of the entity passed in are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<BookieEntity> deletionAdapter;

  /**
   * One statement object reused across calls; callers acquire it and release it back after
   * executing.
   */
  private final SharedSQLiteStatement deleteAllQuery;

  public BookieDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<BookieEntity>(database) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final BookieEntity entity) {
        // Parameter positions 1 to 7 must stay in the same order as the column list in
        // createQuery. Id, code, name and url are bound without a null check, unlike the three
        // nullable columns after them.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getCode());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getUrl());
        if (entity.getLogo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLogo());
        }
        if (entity.getSmallLogo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSmallLogo());
        }
        // Stores the Boolean as an integer: true becomes 1, false becomes 0, and null becomes SQL
        // NULL through the branch below, so all three states survive the round trip.
        final Integer _tmp = entity.getActive() == null ? null : (entity.getActive() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `bookies` (`id`,`code`,`name`,`url`,`logo`,`small_logo`,`active`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BookieEntity>(database) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final BookieEntity entity) {
        // Only the id is bound, matching the single placeholder in the delete query.
        statement.bindString(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `bookies` WHERE `id` = ?";
      }
    };
    this.deleteAllQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookies";
        return _query;
      }
    };
  }

  /**
   * Returns a shared immutable empty list and reads no instance state.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAndReturnIds(final List<BookieEntity> list) {
    // The span is a child of whatever Sentry span is current. When there is none, _sntr_w stays
    // null and every span step below is skipped.
    final ISpan _sntr_w;    final ISpan _toplevel;    _toplevel = Sentry.getSpan();

        if (_toplevel != null) {
             _sntr_w = _toplevel.startChild("db.sql.room", "com.calnonia.data.bookie.room.BookieDao");
         } else {
             _sntr_w = null;
         }

         // Room's guard that this blocking call is not made while a suspending transaction is in
         // progress; it runs before any transaction is opened.
         this.database.assertNotSuspendingTransaction();
    // All inserts share one transaction, so a failure on any entity rolls back the whole batch.
    this.database.beginTransaction();
    try {
      // Returns one row id per entity in list order. For example, two entities give a list of two
      // ids, and an empty list gives an empty result.
      final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(list);
      // Marking success must happen before endTransaction in the finally block; without it the
      // transaction is rolled back even though every insert ran.
      this.database.setTransactionSuccessful();
      if ( _sntr_w != null) {
             _sntr_w.setStatus(SpanStatus.OK);
       }
      return _result;
    } catch (Exception e) {
             if ( _sntr_w != null) {
                  _sntr_w.setStatus(SpanStatus.INTERNAL_ERROR);
                  _sntr_w.setThrowable(e);
                 }
                 throw e;
    } finally {
      // Runs on success and failure alike: it commits when the transaction was marked successful
      // and rolls back otherwise.
      this.database.endTransaction();
      if ( _sntr_w != null) {
             _sntr_w.finish();
         }
    }
    }

  @Override
  public BookieEntity getById(final String id) {
    final ISpan _sntr_w;    final ISpan _toplevel;    _toplevel = Sentry.getSpan();

        if (_toplevel != null) {
             _sntr_w = _toplevel.startChild("db.sql.room", "com.calnonia.data.bookie.room.BookieDao");
         } else {
             _sntr_w = null;
         }

         final String _sql = "SELECT * FROM bookies WHERE id = ?";
    final int _argCount = 1;
    // Takes a pooled query object, which has to be released on every exit path; the success and
    // Throwable branches below both release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    _statement.bindString(1, id);
    this.database.assertNotSuspendingTransaction();
    // The cursor is opened before the try blocks, so only failures after this point reach the
    // cleanup branches.
    final Cursor cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    final BookieEntity _result;
    try {
      try {
        // Each lookup throws if the column is missing from the result, so a schema without one of
        // these seven columns fails here before any row is read.
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "code");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "logo");
        final int _cursorIndexOfSmallLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "small_logo");
        final int _cursorIndexOfActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "active");
        // Only the first matching row is read. When no bookie has this id, the method returns null
        // instead of throwing.
        if (cursor.moveToFirst()) {
          final String _tmpId = cursor.getString(_cursorIndexOfId);
          final String _tmpCode = cursor.getString(_cursorIndexOfCode);
          final String _tmpName = cursor.getString(_cursorIndexOfName);
          final String _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          final String _tmpLogo;
          if (cursor.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = cursor.getString(_cursorIndexOfLogo);
          }
          final String _tmpSmallLogo;
          if (cursor.isNull(_cursorIndexOfSmallLogo)) {
            _tmpSmallLogo = null;
          } else {
            _tmpSmallLogo = cursor.getString(_cursorIndexOfSmallLogo);
          }
          final Boolean _tmpActive;
          final Integer _tmp;
          if (cursor.isNull(_cursorIndexOfActive)) {
            _tmp = null;
          } else {
            _tmp = cursor.getInt(_cursorIndexOfActive);
          }
          if (_tmp == null) {
            _tmpActive = null;
          } else {
            // Any nonzero value counts as true, so a stored 1 or 2 gives true, 0 gives false, and
            // NULL gives null.
            _tmpActive = _tmp != 0;
          }
          _result = new BookieEntity(_tmpId,_tmpCode,_tmpName,_tmpUrl,_tmpLogo,_tmpSmallLogo,_tmpActive);
        } else {
          _result = null;
        }
      } catch (Exception e) {
             if ( _sntr_w != null) {
                  _sntr_w.setStatus(SpanStatus.INTERNAL_ERROR);
                  _sntr_w.setThrowable(e);
                 }
                 throw e;
      }
    } catch (Throwable e) {
      cursor.close();
      if ( _sntr_w != null) {
                  _sntr_w.finish();
              }
              _statement.release();
      throw e;
    }
    cursor.close();
    if ( _sntr_w != null) {
      // Finishing with OK happens only after the cursor has been fully read and closed.
      _sntr_w.finish(SpanStatus.OK);
    }
    // Releasing returns the query object to Room's pool, so it must not be used after this line.
    _statement.release();
    return _result;
    }

  @Override
  public List<BookieEntity> getByIds(final List<String> ids) {
    final ISpan _sntr_w;    final ISpan _toplevel;    _toplevel = Sentry.getSpan();

        if (_toplevel != null) {
             _sntr_w = _toplevel.startChild("db.sql.room", "com.calnonia.data.bookie.room.BookieDao");
         } else {
             _sntr_w = null;
         }

         final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // Builds one placeholder per id. For ids a, b and c the SQL becomes SELECT * FROM bookies
    // WHERE id IN (?,?,?), and the three values are bound at positions 1, 2 and 3.
    _stringBuilder.append("SELECT * FROM bookies WHERE id IN (");
    // An empty list yields IN () with nothing bound.
    final int _inputSize = ids.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the list order. A repeated id is bound twice, but its row is returned once,
    // since IN matches each row at most once.
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    final List<BookieEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "code");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "logo");
        final int _cursorIndexOfSmallLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "small_logo");
        final int _cursorIndexOfActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "active");
        // Sized from the row count; rows come in the order the database returns them, not in the
        // order of ids.
        _result = new ArrayList<BookieEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final BookieEntity _item_1;
          final String _tmpId = cursor.getString(_cursorIndexOfId);
          final String _tmpCode = cursor.getString(_cursorIndexOfCode);
          final String _tmpName = cursor.getString(_cursorIndexOfName);
          final String _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          final String _tmpLogo;
          if (cursor.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = cursor.getString(_cursorIndexOfLogo);
          }
          final String _tmpSmallLogo;
          if (cursor.isNull(_cursorIndexOfSmallLogo)) {
            _tmpSmallLogo = null;
          } else {
            _tmpSmallLogo = cursor.getString(_cursorIndexOfSmallLogo);
          }
          final Boolean _tmpActive;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfActive)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfActive);
          }
          if (_tmp_1 == null) {
            _tmpActive = null;
          } else {
            _tmpActive = _tmp_1 != 0;
          }
          _item_1 = new BookieEntity(_tmpId,_tmpCode,_tmpName,_tmpUrl,_tmpLogo,_tmpSmallLogo,_tmpActive);
          _result.add(_item_1);
        }
      } catch (Exception e) {
             if ( _sntr_w != null) {
                  _sntr_w.setStatus(SpanStatus.INTERNAL_ERROR);
                  _sntr_w.setThrowable(e);
                 }
                 throw e;
      }
    } catch (Throwable e) {
      cursor.close();
      if ( _sntr_w != null) {
                  _sntr_w.finish();
              }
              _statement.release();
      throw e;
    }
    cursor.close();
    if ( _sntr_w != null) {
      _sntr_w.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
    }

  @Override
  public void deleteAll() {
    final ISpan _sntr_w;    final ISpan _toplevel;    _toplevel = Sentry.getSpan();

        if (_toplevel != null) {
             _sntr_w = _toplevel.startChild("db.sql.room", "com.calnonia.data.bookie.room.BookieDao");
         } else {
             _sntr_w = null;
         }

         this.database.assertNotSuspendingTransaction();
    // Acquires the shared delete statement; the release call after the transaction hands it back.
    final SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
    this.database.beginTransaction();
    try {
      // The count of deleted rows is not returned, and an empty table simply deletes nothing and
      // still commits.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      if ( _sntr_w != null) {
             _sntr_w.setStatus(SpanStatus.OK);
       }
    } catch (Exception e) {
             if ( _sntr_w != null) {
                  _sntr_w.setStatus(SpanStatus.INTERNAL_ERROR);
                  _sntr_w.setThrowable(e);
                 }
                 throw e;
    } finally {
      this.database.endTransaction();
      if ( _sntr_w != null) {
             _sntr_w.finish();
         }
    }
      // Returns the shared statement so the next deleteAll can reuse it.
      this.deleteAllQuery.release(_stmt);
    }

  @Override
  public List<BookieEntity> getAll() {
    final ISpan _sntr_w;    final ISpan _toplevel;    _toplevel = Sentry.getSpan();

        if (_toplevel != null) {
             _sntr_w = _toplevel.startChild("db.sql.room", "com.calnonia.data.bookie.room.BookieDao");
         } else {
             _sntr_w = null;
         }

         // Reads every row with no filter or ordering, so an empty table gives an empty list
         // rather than null.
         final String _sql = "SELECT * FROM bookies";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    this.database.assertNotSuspendingTransaction();
    final Cursor cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    final List<BookieEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "code");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "logo");
        final int _cursorIndexOfSmallLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "small_logo");
        final int _cursorIndexOfActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "active");
        _result = new ArrayList<BookieEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final BookieEntity _item;
          final String _tmpId = cursor.getString(_cursorIndexOfId);
          final String _tmpCode = cursor.getString(_cursorIndexOfCode);
          final String _tmpName = cursor.getString(_cursorIndexOfName);
          final String _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          final String _tmpLogo;
          if (cursor.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = cursor.getString(_cursorIndexOfLogo);
          }
          final String _tmpSmallLogo;
          if (cursor.isNull(_cursorIndexOfSmallLogo)) {
            _tmpSmallLogo = null;
          } else {
            _tmpSmallLogo = cursor.getString(_cursorIndexOfSmallLogo);
          }
          final Boolean _tmpActive;
          final Integer _tmp;
          if (cursor.isNull(_cursorIndexOfActive)) {
            _tmp = null;
          } else {
            _tmp = cursor.getInt(_cursorIndexOfActive);
          }
          if (_tmp == null) {
            _tmpActive = null;
          } else {
            _tmpActive = _tmp != 0;
          }
          _item = new BookieEntity(_tmpId,_tmpCode,_tmpName,_tmpUrl,_tmpLogo,_tmpSmallLogo,_tmpActive);
          _result.add(_item);
        }
      } catch (Exception e) {
             if ( _sntr_w != null) {
                  _sntr_w.setStatus(SpanStatus.INTERNAL_ERROR);
                  _sntr_w.setThrowable(e);
                 }
                 throw e;
      }
    } catch (Throwable e) {
      cursor.close();
      if ( _sntr_w != null) {
                  _sntr_w.finish();
              }
              _statement.release();
      throw e;
    }
    cursor.close();
    if ( _sntr_w != null) {
      _sntr_w.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}
