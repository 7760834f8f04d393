/*
 * Stores and loads poll rows in the SQLite table `polls` through a Room database. Writes go
 * through statement adapters built once in the constructor. These flatten a PollEntity into
 * thirteen bound columns, turning answer lists into text with Converters and the owned flag into 1
 * or 0, and the reads run the same mapping in reverse over a cursor. Every query and write method
 * starts a Sentry child span under the currently active span (if there is one), does its work,
 * marks the span OK or INTERNAL_ERROR and finishes it. Write methods run inside a transaction, so
 * an exception rolls back everything done in that call.
 */
package data.poll.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnonia.data.base.room.Converters;
import com.calnonia.data.poll.room.model.PollEntity;
import com.calnonia.model.poll.PollAnswer;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PollDao against one RoomDatabase. The adapters and shared statements created here are
 * reused across calls rather than being rebuilt each time.
 */
public final class PollDaoImpl implements PollDao {
  /**
   * Every transaction, shared statement and query in this class goes through this handle.
   */
  private final RoomDatabase database;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by insertPoll and insertPolls.
   */
  private final EntityInsertionAdapter<PollEntity> insertionAdapter;

  /**
   * A single Converters instance serves both the write bindings and the read mapping, so answer
   * lists are encoded and decoded by the same object.
   */
  private final Converters converters = new Converters();

  /**
   * Deletes one row by matching the entity's id. Only the id is bound, so the entity's other
   * fields have no effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<PollEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<PollEntity> updateAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * A shared DELETE with no WHERE clause, used by deleteAll. It has to be acquired before each use
   * and released afterwards.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only wires each adapter and statement to the given database. No SQL runs until a DAO method is
   * called.
   */
  public PollDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<PollEntity>(__db) {
      @Override
      protected String createQuery() {
        // In SQLite, OR REPLACE means that a row breaking a uniqueness constraint on an existing
        // row deletes that row and takes its place instead of failing. Re-inserting a poll whose
        // key already exists therefore overwrites it.
        return "INSERT OR REPLACE INTO `polls` (`id`,`question`,`question_translated`,`ralrivio_id`,`chat_message_id`,`created_at`,`locked_at`,`paused_at`,`finished_at`,`poll_answers`,`poll_answers_translated`,`total_votes`,`owned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column list in the INSERT text exactly. For example,
      // total_votes is the twelfth column, so it goes to index 12. Reordering either one without
      // the other would store values in the wrong columns.
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final PollEntity entity) {
        // id, question, question_translated and ralrivio_id are bound without a null branch, so the
        // entity must supply non-null values for them. The columns from 5 on accept NULL.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getQuestion());
        statement.bindString(3, entity.getQuestionTranslated());
        statement.bindString(4, entity.getRalrivioId());
        if (entity.getChatMessageId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChatMessageId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreatedAt());
        }
        if (entity.getLockedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLockedAt());
        }
        if (entity.getPausedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPausedAt());
        }
        if (entity.getFinishedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFinishedAt());
        }
        // The answer list is serialised to text by the converter. If the converter returns null,
        // the column gets SQL NULL instead of a string.
        final String _tmp = getConverters().pollAnswerListToString(entity.getPollAnswers());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        final String _tmp_1 = getConverters().pollAnswerListToString(entity.getPollAnswersTranslated());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        // Total votes is stored as an integer. A null Integer becomes SQL NULL, not 0, so
        // "unknown" stays distinct from "zero votes".
        if (entity.getTotalVotes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTotalVotes());
        }
        // Maps the three-state Boolean to an integer column: true becomes 1, false becomes 0, and
        // null stays null so that NULL is bound below.
        final Integer _tmp_2;
        if (entity.getOwned() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getOwned() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PollEntity>(__db) {
      @Override
      protected String createQuery() {
        // Parameterised by id alone. Only rows whose id equals the bound value are affected.
        return "DELETE FROM `polls` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final PollEntity entity) {
        // The single placeholder takes the entity id. The non-null id rule noted for the insert
        // binding applies here as well.
        statement.bindString(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PollEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `polls` SET `id` = ?,`question` = ?,`question_translated` = ?,`ralrivio_id` = ?,`chat_message_id` = ?,`created_at` = ?,`locked_at` = ?,`paused_at` = ?,`finished_at` = ?,`poll_answers` = ?,`poll_answers_translated` = ?,`total_votes` = ?,`owned` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final PollEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getQuestion());
        statement.bindString(3, entity.getQuestionTranslated());
        statement.bindString(4, entity.getRalrivioId());
        if (entity.getChatMessageId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChatMessageId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreatedAt());
        }
        if (entity.getLockedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLockedAt());
        }
        if (entity.getPausedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPausedAt());
        }
        if (entity.getFinishedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFinishedAt());
        }
        final String _tmp = getConverters().pollAnswerListToString(entity.getPollAnswers());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        final String _tmp_1 = getConverters().pollAnswerListToString(entity.getPollAnswersTranslated());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        if (entity.getTotalVotes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTotalVotes());
        }
        final Integer _tmp_2;
        if (entity.getOwned() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getOwned() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
        statement.bindString(14, entity.getId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM polls WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM polls";
        return _query;
      }
    };
  }

  /**
   * Reports an empty list of converter classes to be supplied from outside. The Converters used
   * here is constructed directly in the field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  private Converters getConverters() {
    return converters;
  }

  /**
   * Inserts or replaces one poll and returns the SQLite row id of the written row.
   */
  @Override
  public long insertPoll(final PollEntity poll) {
    // Sentry.getSpan returns the active span or null. When it is null, no child span is created
    // and every tracing step below is skipped through the null checks.
    final ISpan _rootSpan = Sentry.getSpan();
    final ISpan _span = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "com.calnonia.data.poll.room.PollDao") : null;
    // Room's guard that this blocking call is not being made from inside a suspending transaction.
    // It runs before any transaction is opened.
    database.assertNotSuspendingTransaction();
    // The transaction surrounds the single statement, so any failure while binding or executing
    // leaves the table unchanged.
    database.beginTransaction();
    try {
      final long _result = insertionAdapter.insertAndReturnId(poll);
      // Only reached when the insert did not throw. Without this mark, endTransaction rolls back
      // instead of committing.
      database.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(e);
      }
      // The exception is rethrown after being recorded on the span, so callers still see the
      // failure. The finally block still ends the transaction, which rolls back.
      throw e;
    } finally {
      // Commits if setTransactionSuccessful ran and rolls back otherwise. The span is finished
      // after this step, so its duration includes the commit or rollback.
      database.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  /**
   * Inserts or replaces every poll in the list inside one transaction and returns one row id for
   * each entity.
   */
  @Override
  public List<Long> insertPolls(final List<PollEntity> polls) {
    final ISpan _rootSpan = Sentry.getSpan();
    final ISpan _span = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "com.calnonia.data.poll.room.PollDao") : null;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The returned ids are in the same order as the input list. If any row fails, none of the
      // rows in this call are kept, because the shared transaction is never marked successful.
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(polls);
      database.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(e);
      }
      throw e;
    } finally {
      database.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  // Deletes the stored row with the same id as the entity.
  @Override
  public int deletePoll(final PollEntity poll) {
    final ISpan _rootSpan = Sentry.getSpan();
    final ISpan _span = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "com.calnonia.data.poll.room.PollDao") : null;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter returns how many rows the DELETE removed, which is 0 when no stored row has
      // this id.
      final int _result = deletionAdapter.handle(poll);
      database.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(e);
      }
      throw e;
    } finally {
      database.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  /**
   * Removes every row from polls in a single transaction. It returns nothing, and the removed-row
   * count is discarded.
   */
  @Override
  public void deleteAll() {
    final ISpan _rootSpan = Sentry.getSpan();
    final ISpan _span = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "com.calnonia.data.poll.room.PollDao") : null;
    database.assertNotSuspendingTransaction();
    // The shared compiled statement is taken before the transaction begins and handed back with
    // release once the transaction is over.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // executeUpdateDelete yields the number of rows deleted, but that value is not used.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(e);
      }
      throw e;
    } finally {
      database.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
    // Returns the statement to the shared slot so the next deleteAll call can reuse it instead of
    // compiling a new one.
    deleteAllStatement.release(_stmt);
  }

  /**
   * Looks up one poll by id and returns a PollEntity built from the row, or null when no row
   * matches.
   */
  @Override
  public PollEntity getPollById(final String pollId) {
    final ISpan _rootSpan = Sentry.getSpan();
    final ISpan _span = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "com.calnonia.data.poll.room.PollDao") : null;
    final String _sql = "SELECT * FROM polls WHERE id = ?";
    // Takes a pooled query object sized for one argument. It has to be released on every exit
    // path, which both the success and failure branches below do.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pollId);
    database.assertNotSuspendingTransaction();
    // Runs the query with the cursor read directly, without copying it and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final PollEntity _result;
    try {
      try {
        // Column positions are resolved by name once, so the column order of SELECT * does not
        // matter. A column that is missing from the result throws here, which leads into the
        // failure handling.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
        final int _cursorIndexOfQuestionTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "question_translated");
        final int _cursorIndexOfRalrivioId = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_id");
        final int _cursorIndexOfChatMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfLockedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_at");
        final int _cursorIndexOfPausedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paused_at");
        final int _cursorIndexOfFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "finished_at");
        final int _cursorIndexOfPollAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "poll_answers");
        final int _cursorIndexOfPollAnswersTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "poll_answers_translated");
        final int _cursorIndexOfTotalVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_votes");
        final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
        // Reads only the first row. When the cursor is empty, the method returns null rather than
        // throwing.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpQuestion;
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
          final String _tmpQuestionTranslated;
          _tmpQuestionTranslated = _cursor.getString(_cursorIndexOfQuestionTranslated);
          final String _tmpRalrivioId;
          _tmpRalrivioId = _cursor.getString(_cursorIndexOfRalrivioId);
          final String _tmpChatMessageId;
          if (_cursor.isNull(_cursorIndexOfChatMessageId)) {
            _tmpChatMessageId = null;
          } else {
            _tmpChatMessageId = _cursor.getString(_cursorIndexOfChatMessageId);
          }
          final String _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          final String _tmpLockedAt;
          if (_cursor.isNull(_cursorIndexOfLockedAt)) {
            _tmpLockedAt = null;
          } else {
            _tmpLockedAt = _cursor.getString(_cursorIndexOfLockedAt);
          }
          final String _tmpPausedAt;
          if (_cursor.isNull(_cursorIndexOfPausedAt)) {
            _tmpPausedAt = null;
          } else {
            _tmpPausedAt = _cursor.getString(_cursorIndexOfPausedAt);
          }
          final String _tmpFinishedAt;
          if (_cursor.isNull(_cursorIndexOfFinishedAt)) {
            _tmpFinishedAt = null;
          } else {
            _tmpFinishedAt = _cursor.getString(_cursorIndexOfFinishedAt);
          }
          final List<PollAnswer> _tmpPollAnswers;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPollAnswers)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPollAnswers);
          }
          // A NULL poll_answers column is passed to the converter as null. What the entity then
          // holds depends on how Converters handles null.
          _tmpPollAnswers = getConverters().fromPollAnswers(_tmp);
          final List<PollAnswer> _tmpPollAnswersTranslated;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPollAnswersTranslated)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfPollAnswersTranslated);
          }
          _tmpPollAnswersTranslated = getConverters().fromPollAnswers(_tmp_1);
          final Integer _tmpTotalVotes;
          if (_cursor.isNull(_cursorIndexOfTotalVotes)) {
            _tmpTotalVotes = null;
          } else {
            // Stored through bindLong but read back with getInt, so the value comes back as an
            // Integer.
            _tmpTotalVotes = _cursor.getInt(_cursorIndexOfTotalVotes);
          }
          final Boolean _tmpOwned;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfOwned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfOwned);
          }
          // Any nonzero integer becomes true and 0 becomes false. For example, a stored 1 gives
          // true, and NULL gives a null Boolean, reversing the mapping used by the insert binding.
          _tmpOwned = _tmp_2 == null ? null : _tmp_2 != 0;
          _result = new PollEntity(_tmpId,_tmpQuestion,_tmpQuestionTranslated,_tmpRalrivioId,_tmpChatMessageId,_tmpCreatedAt,_tmpLockedAt,_tmpPausedAt,_tmpFinishedAt,_tmpPollAnswers,_tmpPollAnswersTranslated,_tmpTotalVotes,_tmpOwned);
        } else {
          _result = null;
        }
      } catch (Exception e) {
        // Marks the span as failed and attaches the exception. The outer handler then closes
        // resources and finishes the span without overwriting this status.
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable t) {
      // Failure cleanup runs in this order: the cursor is closed, the span is finished (keeping
      // its error status), the pooled query is released, and then the original throwable
      // propagates.
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
      throw t;
    }
    // Success path: the cursor is closed, the span is finished with OK, and the query goes back to
    // the pool before the entity or null is returned.
    _cursor.close();
    if (_span != null) {
      _span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * Fetches all stored polls whose id appears in the given list. Ids with no row are simply absent
   * from the result.
   */
  @Override
  public List<PollEntity> getPollsByIds(final List<String> pollIds) {
    final ISpan _rootSpan = Sentry.getSpan();
    final ISpan _span = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "com.calnonia.data.poll.room.PollDao") : null;
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM polls WHERE id IN (");
    final int _inputSize = pollIds.size();
    // Writes one placeholder for each requested id. For example, three ids produce "SELECT * FROM
    // polls WHERE id IN (?,?,?)" with an argument count of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order at indexes 1 to n, matching the placeholders written above.
    for (String _item : pollIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final List<PollEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
        final int _cursorIndexOfQuestionTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "question_translated");
        final int _cursorIndexOfRalrivioId = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_id");
        final int _cursorIndexOfChatMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_message_id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfLockedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_at");
        final int _cursorIndexOfPausedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paused_at");
        final int _cursorIndexOfFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "finished_at");
        final int _cursorIndexOfPollAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "poll_answers");
        final int _cursorIndexOfPollAnswersTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "poll_answers_translated");
        final int _cursorIndexOfTotalVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_votes");
        final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
        // Sized from the cursor's row count, so the list does not need to grow while rows are
        // added.
        _result = new ArrayList<PollEntity>(_cursor.getCount());
        // Builds one entity per returned row. The result follows the cursor's row order, not the
        // order of pollIds, and an id repeated in the input does not produce a repeated row.
        while (_cursor.moveToNext()) {
          final PollEntity _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpQuestion;
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
          final String _tmpQuestionTranslated;
          _tmpQuestionTranslated = _cursor.getString(_cursorIndexOfQuestionTranslated);
          final String _tmpRalrivioId;
          _tmpRalrivioId = _cursor.getString(_cursorIndexOfRalrivioId);
          final String _tmpChatMessageId;
          if (_cursor.isNull(_cursorIndexOfChatMessageId)) {
            _tmpChatMessageId = null;
          } else {
            _tmpChatMessageId = _cursor.getString(_cursorIndexOfChatMessageId);
          }
          final String _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          final String _tmpLockedAt;
          if (_cursor.isNull(_cursorIndexOfLockedAt)) {
            _tmpLockedAt = null;
          } else {
            _tmpLockedAt = _cursor.getString(_cursorIndexOfLockedAt);
          }
          final String _tmpPausedAt;
          if (_cursor.isNull(_cursorIndexOfPausedAt)) {
            _tmpPausedAt = null;
          } else {
            _tmpPausedAt = _cursor.getString(_cursorIndexOfPausedAt);
          }
          final String _tmpFinishedAt;
          if (_cursor.isNull(_cursorIndexOfFinishedAt)) {
            _tmpFinishedAt = null;
          } else {
            _tmpFinishedAt = _cursor.getString(_cursorIndexOfFinishedAt);
          }
          final List<PollAnswer> _tmpPollAnswers;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPollAnswers)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPollAnswers);
          }
          _tmpPollAnswers = getConverters().fromPollAnswers(_tmp);
          final List<PollAnswer> _tmpPollAnswersTranslated;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPollAnswersTranslated)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfPollAnswersTranslated);
          }
          _tmpPollAnswersTranslated = getConverters().fromPollAnswers(_tmp_1);
          final Integer _tmpTotalVotes;
          if (_cursor.isNull(_cursorIndexOfTotalVotes)) {
            _tmpTotalVotes = null;
          } else {
            _tmpTotalVotes = _cursor.getInt(_cursorIndexOfTotalVotes);
          }
          final Boolean _tmpOwned;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfOwned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfOwned);
          }
          _tmpOwned = _tmp_2 == null ? null : _tmp_2 != 0;
          _item_1 = new PollEntity(_tmpId,_tmpQuestion,_tmpQuestionTranslated,_tmpRalrivioId,_tmpChatMessageId,_tmpCreatedAt,_tmpLockedAt,_tmpPausedAt,_tmpFinishedAt,_tmpPollAnswers,_tmpPollAnswersTranslated,_tmpTotalVotes,_tmpOwned);
          _result.add(_item_1);
        }
      } catch (Exception e) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable t) {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
      throw t;
    }
    // Same success cleanup as getPollById. The list is returned even when it is empty, never null.
    _cursor.close();
    if (_span != null) {
      _span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}
