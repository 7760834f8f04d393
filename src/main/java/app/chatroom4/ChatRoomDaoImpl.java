/*
 * Stores and reads chat rooms in a Room SQLite database. A ChatRoomEntity, with its nested member
 * status and its read and write sub-objects, is flattened onto 25 columns of the chat_rooms table.
 * The constructor builds every insert, update and delete adapter and shared statement once, and
 * each binder fills positional parameters in the exact column order of its own SQL text. Reads go
 * through the ChatRoomDataBaseView, rebuild the nested objects from the flat columns, and pair the
 * room with an optional online-members record. The insert, read and delete-all operations each
 * open a child Sentry span when a parent span is active, mark it OK or INTERNAL_ERROR, and always
 * finish it.
 */
package app.chatroom4;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnonia.data.base.room.Converters;
import com.calnonia.data.chat_rooms.room.model.ChatRoomDataBaseView;
import com.calnonia.data.chat_rooms.room.model.ChatRoomEntity;
import com.calnonia.data.chat_rooms.room.model.ChatRoomMemberStatusEmbeddedEntity;
import com.calnonia.data.chat_rooms.room.model.ChatRoomMemberStatusReadWriteEmbeddedEntity;
import com.calnonia.data.chat_rooms.room.model.ChatRoomMembersOnlineEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements ChatRoomDao over a single RoomDatabase. The adapters and statements are tied to that
 * database and reused across calls, so one instance serves any number of operations.
 */
public final class ChatRoomDaoImpl implements ChatRoomDao {
    /**
     * Owns every adapter and statement below. insert and deleteAll also use it to open, commit or
     * roll back their write transaction.
     */
    private final RoomDatabase database;

    /**
     * Upserts a whole chat room. Its SQL uses INSERT OR REPLACE, so a row that conflicts on a key
     * or unique column is replaced instead of the insert failing.
     */
    private final EntityInsertionAdapter<ChatRoomEntity> chatRoomInsertionAdapter;

    /**
     * One Converters instance shared by the insert and update binders, through getConverters, and
     * by the cursor mapping in getChatRoomView. Dates and the moderator id list are therefore
     * encoded and decoded by the same object.
     */
    private final Converters converters = new Converters();

    /**
     * Upserts an online-member count, binding only the record id and the count.
     */
    private final EntityInsertionAdapter<ChatRoomMembersOnlineEntity> membersOnlineInsertionAdapter;

    /**
     * Deletes one chat room that matches the entity's id. No other field of the entity takes part
     * in the match.
     */
    private final EntityDeletionOrUpdateAdapter<ChatRoomEntity> chatRoomDeletionAdapter;

    /**
     * Rewrites all 25 columns of the row whose id equals the entity's id. The OR REPLACE clause
     * resolves a constraint conflict raised by the new values by replacing the conflicting row.
     */
    private final EntityDeletionOrUpdateAdapter<ChatRoomEntity> chatRoomUpdateAdapter;

    /**
     * Compiled once and reused by deleteAll. It has no WHERE clause, so it clears the whole
     * chat_rooms table.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Deletes a single chat_rooms row by the id bound to parameter 1.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Only builds the adapters and statements; no SQL runs here. Each binder must keep its
     * parameter indexes aligned with the column list in its own createQuery text, otherwise values
     * land in the wrong columns.
     */
    public ChatRoomDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.chatRoomInsertionAdapter = new EntityInsertionAdapter<ChatRoomEntity>(database) {
            @Override
            protected String createQuery() {
                // This column order fixes the parameter positions used by bind. id is 1, the
                // room's own columns run up to deactivated_at at 16, and the nine member_status
                // columns take 17 to 25.
                return "INSERT OR REPLACE INTO `chat_rooms` (`id`,`type`,`owner_id`,`access_mode`,`name`,`image_url`,`members_count`,`is_ralrivio_online`,`is_active`,`last_activity_at`,`rules`,`moderator_ids`,`created_at`,`updated_at`,`activated_at`,`deactivated_at`,`member_status_role`,`member_status_rules_accepted`,`member_status_last_visited_at`,`member_status_read_value`,`member_status_read_blocked_reason`,`member_status_read_blocked_until`,`member_status_write_value`,`member_status_write_blocked_reason`,`member_status_write_blocked_until`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final ChatRoomEntity entity) {
                // id, type and name (positions 1, 2 and 5) are bound with bindString and no null
                // check, so those fields must be non-null. The nullable text fields at 3, 4, 6 and
                // 11 bind SQL NULL instead.
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getType());
                if (entity.getOwnerId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOwnerId());
                }
                if (entity.getAccessMode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAccessMode());
                }
                statement.bindString(5, entity.getName());
                if (entity.getImageUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getImageUrl());
                }
                // The member count is stored as an integer exactly as given; no range check is
                // made.
                statement.bindLong(7, entity.getMembersCount());
                // Booleans are stored as 1 for true and 0 for false. getChatRoomView reads any
                // non-zero value back as true.
                final int _tmp = entity.getRalrivioOnline() ? 1 : 0;
                statement.bindLong(8, _tmp);
                final int _tmp_1 = entity.getActive() ? 1 : 0;
                statement.bindLong(9, _tmp_1);
                // Each date goes through the shared converter to a Long. A null result binds SQL
                // NULL, so an absent timestamp stays NULL instead of becoming a number.
                final Long _tmp_2 = getConverters(ChatRoomDaoImpl.this).dateToLong(entity.getLastActivityAt());
                if (_tmp_2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_2);
                }
                if (entity.getRules() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getRules());
                }
                // The converter joins the moderator id list into one string stored in a single
                // text column. getChatRoomView turns that text back into a list with fromString.
                final String _tmp_3 = getConverters(ChatRoomDaoImpl.this).stringListToString(entity.getModeratorIds());
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_3);
                }
                final Long _tmp_4 = getConverters(ChatRoomDaoImpl.this).dateToLong(entity.getCreatedAt());
                if (_tmp_4 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_4);
                }
                final Long _tmp_5 = getConverters(ChatRoomDaoImpl.this).dateToLong(entity.getUpdatedAt());
                if (_tmp_5 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_5);
                }
                final Long _tmp_6 = getConverters(ChatRoomDaoImpl.this).dateToLong(entity.getActivatedAt());
                if (_tmp_6 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_6);
                }
                final Long _tmp_7 = getConverters(ChatRoomDaoImpl.this).dateToLong(entity.getDeactivatedAt());
                if (_tmp_7 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp_7);
                }
                // The embedded member status occupies positions 17 to 25. When it is null, all
                // nine are bound NULL, and that all-NULL pattern is what lets the reader rebuild
                // it as null.
                final ChatRoomMemberStatusEmbeddedEntity _tmpMemberStatus = entity.getMemberStatus();
                if (_tmpMemberStatus != null) {
                    // When a status is present, role is bound as text and rules_accepted as 1 or
                    // 0. Both columns are therefore non-NULL for any stored status.
                    statement.bindString(17, _tmpMemberStatus.getRole());
                    final int _tmp_8 = _tmpMemberStatus.getRulesAccepted() ? 1 : 0;
                    statement.bindLong(18, _tmp_8);
                    final Long _tmp_9 = getConverters(ChatRoomDaoImpl.this).dateToLong(_tmpMemberStatus.getLastVisitedAt());
                    if (_tmp_9 == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindLong(19, _tmp_9);
                    }
                    // The read sub-object fills positions 20 to 22 and the write sub-object fills
                    // 23 to 25. A missing sub-object binds NULL to all three of its slots; a
                    // present one binds NULL only for its own null fields.
                    final ChatRoomMemberStatusReadWriteEmbeddedEntity _tmpRead = _tmpMemberStatus.getRead();
                    if (_tmpRead != null) {
                        if (_tmpRead.getValue() == null) {
                            statement.bindNull(20);
                        } else {
                            statement.bindString(20, _tmpRead.getValue());
                        }
                        if (_tmpRead.getBlockedReason() == null) {
                            statement.bindNull(21);
                        } else {
                            statement.bindString(21, _tmpRead.getBlockedReason());
                        }
                        final Long _tmp_10 = getConverters(ChatRoomDaoImpl.this).dateToLong(_tmpRead.getBlockedUntil());
                        if (_tmp_10 == null) {
                            statement.bindNull(22);
                        } else {
                            statement.bindLong(22, _tmp_10);
                        }
                    } else {
                        statement.bindNull(20);
                        statement.bindNull(21);
                        statement.bindNull(22);
                    }
                    final ChatRoomMemberStatusReadWriteEmbeddedEntity _tmpWrite = _tmpMemberStatus.getWrite();
                    if (_tmpWrite != null) {
                        if (_tmpWrite.getValue() == null) {
                            statement.bindNull(23);
                        } else {
                            statement.bindString(23, _tmpWrite.getValue());
                        }
                        if (_tmpWrite.getBlockedReason() == null) {
                            statement.bindNull(24);
                        } else {
                            statement.bindString(24, _tmpWrite.getBlockedReason());
                        }
                        final Long _tmp_11 = getConverters(ChatRoomDaoImpl.this).dateToLong(_tmpWrite.getBlockedUntil());
                        if (_tmp_11 == null) {
                            statement.bindNull(25);
                        } else {
                            statement.bindLong(25, _tmp_11);
                        }
                    } else {
                        statement.bindNull(23);
                        statement.bindNull(24);
                        statement.bindNull(25);
                    }
                } else {
                    // All nine member-status positions are bound explicitly, because the statement
                    // is reused across inserts and every parameter needs a value for the current
                    // row.
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                }
            }
        };
        // Uses only two columns and involves no converters.
        this.membersOnlineInsertionAdapter = new EntityInsertionAdapter<ChatRoomMembersOnlineEntity>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE means writing the same members_online_id again overwrites the
                // previous count.
                return "INSERT OR REPLACE INTO `chat_rooms_members_online` (`members_online_id`,`members_online_count`) VALUES (?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final ChatRoomMembersOnlineEntity entity) {
                // The id at position 1 is bound without a null check, so it must be non-null. The
                // count at position 2 is stored as an integer.
                statement.bindString(1, entity.getId());
                statement.bindLong(2, entity.getMembersOnlineCount());
            }
        };
        this.chatRoomDeletionAdapter = new EntityDeletionOrUpdateAdapter<ChatRoomEntity>(database) {
            @Override
            protected String createQuery() {
                // Only the entity's id is bound. Deleting an id that is not stored removes no row
                // and raises no error.
                return "DELETE FROM `chat_rooms` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final ChatRoomEntity entity) {
                statement.bindString(1, entity.getId());
            }
        };
        this.chatRoomUpdateAdapter = new EntityDeletionOrUpdateAdapter<ChatRoomEntity>(database) {
            @Override
            protected String createQuery() {
                // Uses the same 25 columns in the same order as the insert, plus a 26th parameter
                // for the WHERE clause. SET id is given the same id, so the row keeps its id.
                return "UPDATE OR REPLACE `chat_rooms` SET `id` = ?,`type` = ?,`owner_id` = ?,`access_mode` = ?,`name` = ?,`image_url` = ?,`members_count` = ?,`is_ralrivio_online` = ?,`is_active` = ?,`last_activity_at` = ?,`rules` = ?,`moderator_ids` = ?,`created_at` = ?,`updated_at` = ?,`activated_at` = ?,`deactivated_at` = ?,`member_status_role` = ?,`member_status_rules_accepted` = ?,`member_status_last_visited_at` = ?,`member_status_read_value` = ?,`member_status_read_blocked_reason` = ?,`member_status_read_blocked_until` = ?,`member_status_write_value` = ?,`member_status_write_blocked_reason` = ?,`member_status_write_blocked_until` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final ChatRoomEntity entity) {
                // Positions 1 to 25 mirror the insert binder exactly. A column added to one binder
                // has to be added to the other at the same index.
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getType());
                if (entity.getOwnerId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOwnerId());
                }
                if (entity.getAccessMode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAccessMode());
                }
                statement.bindString(5, entity.getName());
                if (entity.getImageUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getImageUrl());
                }
                statement.bindLong(7, entity.getMembersCount());
                final int _tmp = entity.getRalrivioOnline() ? 1 : 0;
                statement.bindLong(8, _tmp);
                final int _tmp_1 = entity.getActive() ? 1 : 0;
                statement.bindLong(9, _tmp_1);
                final Long _tmp_2 = getConverters(ChatRoomDaoImpl.this).dateToLong(entity.getLastActivityAt());
                if (_tmp_2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_2);
                }
                if (entity.getRules() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getRules());
                }
                final String _tmp_3 = getConverters(ChatRoomDaoImpl.this).stringListToString(entity.getModeratorIds());
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_3);
                }
                final Long _tmp_4 = getConverters(ChatRoomDaoImpl.this).dateToLong(entity.getCreatedAt());
                if (_tmp_4 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_4);
                }
                final Long _tmp_5 = getConverters(ChatRoomDaoImpl.this).dateToLong(entity.getUpdatedAt());
                if (_tmp_5 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_5);
                }
                final Long _tmp_6 = getConverters(ChatRoomDaoImpl.this).dateToLong(entity.getActivatedAt());
                if (_tmp_6 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_6);
                }
                final Long _tmp_7 = getConverters(ChatRoomDaoImpl.this).dateToLong(entity.getDeactivatedAt());
                if (_tmp_7 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp_7);
                }
                final ChatRoomMemberStatusEmbeddedEntity _tmpMemberStatus = entity.getMemberStatus();
                if (_tmpMemberStatus != null) {
                    statement.bindString(17, _tmpMemberStatus.getRole());
                    final int _tmp_8 = _tmpMemberStatus.getRulesAccepted() ? 1 : 0;
                    statement.bindLong(18, _tmp_8);
                    final Long _tmp_9 = getConverters(ChatRoomDaoImpl.this).dateToLong(_tmpMemberStatus.getLastVisitedAt());
                    if (_tmp_9 == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindLong(19, _tmp_9);
                    }
                    final ChatRoomMemberStatusReadWriteEmbeddedEntity _tmpRead = _tmpMemberStatus.getRead();
                    if (_tmpRead != null) {
                        if (_tmpRead.getValue() == null) {
                            statement.bindNull(20);
                        } else {
                            statement.bindString(20, _tmpRead.getValue());
                        }
                        if (_tmpRead.getBlockedReason() == null) {
                            statement.bindNull(21);
                        } else {
                            statement.bindString(21, _tmpRead.getBlockedReason());
                        }
                        final Long _tmp_10 = getConverters(ChatRoomDaoImpl.this).dateToLong(_tmpRead.getBlockedUntil());
                        if (_tmp_10 == null) {
                            statement.bindNull(22);
                        } else {
                            statement.bindLong(22, _tmp_10);
                        }
                    } else {
                        statement.bindNull(20);
                        statement.bindNull(21);
                        statement.bindNull(22);
                    }
                    final ChatRoomMemberStatusReadWriteEmbeddedEntity _tmpWrite = _tmpMemberStatus.getWrite();
                    if (_tmpWrite != null) {
                        if (_tmpWrite.getValue() == null) {
                            statement.bindNull(23);
                        } else {
                            statement.bindString(23, _tmpWrite.getValue());
                        }
                        if (_tmpWrite.getBlockedReason() == null) {
                            statement.bindNull(24);
                        } else {
                            statement.bindString(24, _tmpWrite.getBlockedReason());
                        }
                        final Long _tmp_11 = getConverters(ChatRoomDaoImpl.this).dateToLong(_tmpWrite.getBlockedUntil());
                        if (_tmp_11 == null) {
                            statement.bindNull(25);
                        } else {
                            statement.bindLong(25, _tmp_11);
                        }
                    } else {
                        statement.bindNull(23);
                        statement.bindNull(24);
                        statement.bindNull(25);
                    }
                } else {
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                }
                // The 26th parameter picks the row to update and is the same id bound at position
                // 1. An entity whose id is not stored updates zero rows.
                statement.bindString(26, entity.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row of chat_rooms is removed.
                final String _query = "DELETE FROM chat_rooms";
                return _query;
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameter 1 is the id of the room to delete.
                final String _query = "DELETE FROM chat_rooms WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Static accessor that the anonymous adapters call with ChatRoomDaoImpl.this to reach the
     * shared converters field.
     */
    static Converters getConverters(ChatRoomDaoImpl dao) {
        return dao.converters;
    }

    /**
     * Upserts one room inside its own write transaction and returns the SQLite row id from
     * insertAndReturnId. The transaction commits only if setTransactionSuccessful is reached. Any
     * exception skips that call, so endTransaction rolls back and the exception is rethrown after
     * the span records it.
     */
    @Override
    public long insert(final ChatRoomEntity chatRoom) {
        long __result;
        ISpan _sentry_tracing_DaoKt_trace_0 = null;
        // Sentry.getSpan returns the currently active span, or null if there is none. A child span
        // is created only when a parent exists; otherwise every later span call is skipped by the
        // null checks, and the database work runs the same way.
        ISpan _sentry_tracing_DaoKt_span_1 = Sentry.getSpan();
        if (_sentry_tracing_DaoKt_span_1 != null) {
            _sentry_tracing_DaoKt_trace_0 = _sentry_tracing_DaoKt_span_1.startChild("db.sql.room", "com.calnonia.data.chat_rooms.room.ChatRoomDao");
        } else {
            _sentry_tracing_DaoKt_trace_0 = null;
        }
        // Room rejects this blocking call if the current thread is inside a suspending
        // transaction. The check runs before the transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The returned id is the row id SQLite assigns. With OR REPLACE, a replaced row yields
            // the id of the newly written row.
            __result = chatRoomInsertionAdapter.insertAndReturnId(chatRoom);
            database.setTransactionSuccessful();
            if (_sentry_tracing_DaoKt_trace_0 != null) {
                _sentry_tracing_DaoKt_trace_0.setStatus(SpanStatus.OK);
            }
        } catch (Exception _sentry_tracing_DaoKt_e_2) {
            if (_sentry_tracing_DaoKt_trace_0 != null) {
                _sentry_tracing_DaoKt_trace_0.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_tracing_DaoKt_trace_0.setThrowable(_sentry_tracing_DaoKt_e_2);
            }
            // Rethrows the original exception unchanged. The finally block still ends the
            // transaction and finishes the span.
            throw _sentry_tracing_DaoKt_e_2;
        } finally {
            // endTransaction commits if setTransactionSuccessful ran and rolls back otherwise. The
            // span is finished afterwards, so its duration includes the commit or rollback.
            database.endTransaction();
            if (_sentry_tracing_DaoKt_trace_0 != null) {
                _sentry_tracing_DaoKt_trace_0.finish();
            }
        }
        return __result;
    }

    /**
     * Reads at most one row of ChatRoomDataBaseView for the given room id and returns null when
     * nothing matches. It opens no transaction. The cursor and the pooled query are released on
     * both the success path and the failure path.
     */
    @Override
    public ChatRoomDataBaseView getChatRoomView(final String roomId) {
        final String _sql = "SELECT * FROM ChatRoomDataBaseView WHERE id =?";
        // Takes a pooled query object with one argument slot. It must be released exactly once,
        // which each exit path below does after closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        ISpan _sentry_tracing_DaoKt_trace_0 = null;
        ISpan _sentry_tracing_DaoKt_span_1 = Sentry.getSpan();
        if (_sentry_tracing_DaoKt_span_1 != null) {
            _sentry_tracing_DaoKt_trace_0 = _sentry_tracing_DaoKt_span_1.startChild("db.sql.room", "com.calnonia.data.chat_rooms.room.ChatRoomDao");
        } else {
            _sentry_tracing_DaoKt_trace_0 = null;
        }
        int _argIndex = 1;
        // roomId is bound with bindString and no null check, so callers must pass a non-null id.
        _statement.bindString(_argIndex, roomId);
        database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal. This method
        // owns the returned cursor and must close it.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        final ChatRoomDataBaseView _result;
        // On failure the span is finished without a status after cleanup; on success it is finished with OK.
        try {
            try {
                // Column positions are looked up by name once, before any row is read.
                // getColumnIndexOrThrow throws if the view lacks a column, and that exception
                // takes the error path below.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
                final int _cursorIndexOfAccessMode = CursorUtil.getColumnIndexOrThrow(_cursor, "access_mode");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
                final int _cursorIndexOfRalrivioOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ralrivio_online");
                final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
                final int _cursorIndexOfLastActivityAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_activity_at");
                final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
                final int _cursorIndexOfModeratorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "moderator_ids");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                final int _cursorIndexOfActivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activated_at");
                final int _cursorIndexOfDeactivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivated_at");
                final int _cursorIndexOfMemberStatus_role = CursorUtil.getColumnIndexOrThrow(_cursor, "member_status_role");
                final int _cursorIndexOfMemberStatus_rulesAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "member_status_rules_accepted");
                final int _cursorIndexOfMemberStatus_lastVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "member_status_last_visited_at");
                final int _cursorIndexOfMemberStatusRead_value = CursorUtil.getColumnIndexOrThrow(_cursor, "member_status_read_value");
                final int _cursorIndexOfMemberStatusRead_blockedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "member_status_read_blocked_reason");
                final int _cursorIndexOfMemberStatusRead_blockedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "member_status_read_blocked_until");
                final int _cursorIndexOfMemberStatusWrite_value = CursorUtil.getColumnIndexOrThrow(_cursor, "member_status_write_value");
                final int _cursorIndexOfMemberStatusWrite_blockedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "member_status_write_blocked_reason");
                final int _cursorIndexOfMemberStatusWrite_blockedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "member_status_write_blocked_until");
                final int _cursorIndexOfMembersOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "members_online_id");
                final int _cursorIndexOfMembersOnlineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_online_count");
                // Only the first row is used. When the id matches nothing, the cursor is empty,
                // moveToFirst fails, and the method returns null.
                if (_cursor.moveToFirst()) {
                    final ChatRoomEntity _tmpChatRoom;
                    final String _tmpId;
                    // id, type and name are read without null checks. This matches the insert
                    // side, which always binds them as text.
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpType;
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                    final String _tmpOwnerId;
                    if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                        _tmpOwnerId = null;
                    } else {
                        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                    }
                    final String _tmpAccessMode;
                    if (_cursor.isNull(_cursorIndexOfAccessMode)) {
                        _tmpAccessMode = null;
                    } else {
                        _tmpAccessMode = _cursor.getString(_cursorIndexOfAccessMode);
                    }
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpImageUrl;
                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                    }
                    final int _tmpMembersCount;
                    _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
                    final boolean _tmpIsRalrivioOnline;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfRalrivioOnline);
                    // Any non-zero integer counts as true: a stored 1 gives true and a stored 0
                    // gives false.
                    _tmpIsRalrivioOnline = _tmp_1 != 0;
                    final boolean _tmpIsActive;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
                    _tmpIsActive = _tmp_2 != 0;
                    final Long _tmp_3;
                    // Each nullable column is tested with isNull first, because getLong returns a
                    // primitive and cannot yield null. The boxed Long, or null, is then handed to
                    // the converter.
                    if (_cursor.isNull(_cursorIndexOfLastActivityAt)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getLong(_cursorIndexOfLastActivityAt);
                    }
                    final Date _tmpLastActivityAt;
                    _tmpLastActivityAt = converters.longToDate(_tmp_3);
                    final String _tmpRules;
                    if (_cursor.isNull(_cursorIndexOfRules)) {
                        _tmpRules = null;
                    } else {
                        _tmpRules = _cursor.getString(_cursorIndexOfRules);
                    }
                    final List<String> _tmpModeratorIds;
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfModeratorIds)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfModeratorIds);
                    }
                    // fromString turns the stored text back into the moderator id list. A NULL
                    // column passes null to it.
                    _tmpModeratorIds = converters.fromString(_tmp_4);
                    final Long _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
                    }
                    final Date _tmpCreatedAt;
                    _tmpCreatedAt = converters.longToDate(_tmp_5);
                    final Long _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    }
                    final Date _tmpUpdatedAt;
                    _tmpUpdatedAt = converters.longToDate(_tmp_6);
                    final Long _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfActivatedAt)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getLong(_cursorIndexOfActivatedAt);
                    }
                    final Date _tmpActivatedAt;
                    _tmpActivatedAt = converters.longToDate(_tmp_7);
                    final Long _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfDeactivatedAt)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getLong(_cursorIndexOfDeactivatedAt);
                    }
                    final Date _tmpDeactivatedAt;
                    _tmpDeactivatedAt = converters.longToDate(_tmp_8);
                    final ChatRoomMemberStatusEmbeddedEntity _tmpMemberStatus;
                    // Rebuilds the member status only if at least one of its nine columns is
                    // non-NULL; if all nine are NULL, the field becomes null. Example: a room
                    // inserted with no member status reads back with null here. A status stored
                    // with null read and write parts reads back as an object whose read and write
                    // are both null.
                    if (!(_cursor.isNull(_cursorIndexOfMemberStatus_role) && _cursor.isNull(_cursorIndexOfMemberStatus_rulesAccepted) && _cursor.isNull(_cursorIndexOfMemberStatus_lastVisitedAt) && _cursor.isNull(_cursorIndexOfMemberStatusRead_value) && _cursor.isNull(_cursorIndexOfMemberStatusRead_blockedReason) && _cursor.isNull(_cursorIndexOfMemberStatusRead_blockedUntil) && _cursor.isNull(_cursorIndexOfMemberStatusWrite_value) && _cursor.isNull(_cursorIndexOfMemberStatusWrite_blockedReason) && _cursor.isNull(_cursorIndexOfMemberStatusWrite_blockedUntil))) {
                        final String _tmpRole;
                        _tmpRole = _cursor.getString(_cursorIndexOfMemberStatus_role);
                        final boolean _tmpRulesAccepted;
                        final int _tmp_10;
                        // rules_accepted follows the same rule as the other booleans: any non-zero
                        // value becomes true.
                        _tmp_10 = _cursor.getInt(_cursorIndexOfMemberStatus_rulesAccepted);
                        _tmpRulesAccepted = _tmp_10 != 0;
                        final Long _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfMemberStatus_lastVisitedAt)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getLong(_cursorIndexOfMemberStatus_lastVisitedAt);
                        }
                        final Date _tmpLastVisitedAt;
                        _tmpLastVisitedAt = converters.longToDate(_tmp_11);
                        final ChatRoomMemberStatusReadWriteEmbeddedEntity _tmpRead;
                        // Applies the same all-NULL test to each sub-object. The read part is
                        // built when any of its three columns holds a value, and its null fields
                        // stay null.
                        if (!(_cursor.isNull(_cursorIndexOfMemberStatusRead_value) && _cursor.isNull(_cursorIndexOfMemberStatusRead_blockedReason) && _cursor.isNull(_cursorIndexOfMemberStatusRead_blockedUntil))) {
                            final String _tmpValue;
                            if (_cursor.isNull(_cursorIndexOfMemberStatusRead_value)) {
                                _tmpValue = null;
                            } else {
                                _tmpValue = _cursor.getString(_cursorIndexOfMemberStatusRead_value);
                            }
                            final String _tmpBlockedReason;
                            if (_cursor.isNull(_cursorIndexOfMemberStatusRead_blockedReason)) {
                                _tmpBlockedReason = null;
                            } else {
                                _tmpBlockedReason = _cursor.getString(_cursorIndexOfMemberStatusRead_blockedReason);
                            }
                            final Long _tmp_13;
                            if (_cursor.isNull(_cursorIndexOfMemberStatusRead_blockedUntil)) {
                                _tmp_13 = null;
                            } else {
                                _tmp_13 = _cursor.getLong(_cursorIndexOfMemberStatusRead_blockedUntil);
                            }
                            final Date _tmpBlockedUntil;
                            _tmpBlockedUntil = converters.longToDate(_tmp_13);
                            _tmpRead = new ChatRoomMemberStatusReadWriteEmbeddedEntity(_tmpValue, _tmpBlockedReason, _tmpBlockedUntil);
                        } else {
                            _tmpRead = null;
                        }
                        final ChatRoomMemberStatusReadWriteEmbeddedEntity _tmpWrite;
                        // The write part is built from columns 23 to 25 by the same test as the
                        // read part, and is null when all three are NULL.
                        if (!(_cursor.isNull(_cursorIndexOfMemberStatusWrite_value) && _cursor.isNull(_cursorIndexOfMemberStatusWrite_blockedReason) && _cursor.isNull(_cursorIndexOfMemberStatusWrite_blockedUntil))) {
                            final String _tmpValue_1;
                            if (_cursor.isNull(_cursorIndexOfMemberStatusWrite_value)) {
                                _tmpValue_1 = null;
                            } else {
                                _tmpValue_1 = _cursor.getString(_cursorIndexOfMemberStatusWrite_value);
                            }
                            final String _tmpBlockedReason_1;
                            if (_cursor.isNull(_cursorIndexOfMemberStatusWrite_blockedReason)) {
                                _tmpBlockedReason_1 = null;
                            } else {
                                _tmpBlockedReason_1 = _cursor.getString(_cursorIndexOfMemberStatusWrite_blockedReason);
                            }
                            final Long _tmp_15;
                            if (_cursor.isNull(_cursorIndexOfMemberStatusWrite_blockedUntil)) {
                                _tmp_15 = null;
                            } else {
                                _tmp_15 = _cursor.getLong(_cursorIndexOfMemberStatusWrite_blockedUntil);
                            }
                            final Date _tmpBlockedUntil_1;
                            _tmpBlockedUntil_1 = converters.longToDate(_tmp_15);
                            _tmpWrite = new ChatRoomMemberStatusReadWriteEmbeddedEntity(_tmpValue_1, _tmpBlockedReason_1, _tmpBlockedUntil_1);
                        } else {
                            _tmpWrite = null;
                        }
                        // The constructor takes role, rulesAccepted, lastVisitedAt, read and write
                        // in that order.
                        _tmpMemberStatus = new ChatRoomMemberStatusEmbeddedEntity(_tmpRole, _tmpRulesAccepted, _tmpLastVisitedAt, _tmpRead, _tmpWrite);
                    } else {
                        _tmpMemberStatus = null;
                    }
                    // This argument order differs from the table's column order: member status
                    // comes after the moderator ids and before the four timestamps. Edits here
                    // must follow the constructor, not the column list.
                    _tmpChatRoom = new ChatRoomEntity(_tmpId, _tmpType, _tmpOwnerId, _tmpAccessMode, _tmpName, _tmpImageUrl, _tmpMembersCount, _tmpIsRalrivioOnline, _tmpIsActive, _tmpLastActivityAt, _tmpRules, _tmpModeratorIds, _tmpMemberStatus, _tmpCreatedAt, _tmpUpdatedAt, _tmpActivatedAt, _tmpDeactivatedAt);
                    final ChatRoomMembersOnlineEntity _tmpMembersOnline;
                    // The online-member record is built when the row has a members_online_id or a
                    // count, and is null when both are NULL.
                    if (!(_cursor.isNull(_cursorIndexOfMembersOnlineId) && _cursor.isNull(_cursorIndexOfMembersOnlineCount))) {
                        final String _tmpId_1;
                        _tmpId_1 = _cursor.getString(_cursorIndexOfMembersOnlineId);
                        final int _tmpMembersOnlineCount;
                        _tmpMembersOnlineCount = _cursor.getInt(_cursorIndexOfMembersOnlineCount);
                        _tmpMembersOnline = new ChatRoomMembersOnlineEntity(_tmpId_1, _tmpMembersOnlineCount);
                    } else {
                        _tmpMembersOnline = null;
                    }
                    // Pairs the room with its optional online-members record. The room part is
                    // never null on this path.
                    _result = new ChatRoomDataBaseView(_tmpChatRoom, _tmpMembersOnline);
                } else {
                    _result = null;
                }
            } catch (Exception _sentry_tracing_DaoKt_e_3) {
                // Records the error status and the exception on the span before rethrowing, so the
                // outer handler finishes a span that already carries the failure.
                if (_sentry_tracing_DaoKt_trace_0 != null) {
                    _sentry_tracing_DaoKt_trace_0.setStatus(SpanStatus.INTERNAL_ERROR);
                    _sentry_tracing_DaoKt_trace_0.setThrowable(_sentry_tracing_DaoKt_e_3);
                }
                throw _sentry_tracing_DaoKt_e_3;
            }
        } catch (Throwable _failure) {
            _cursor.close();
            if (_sentry_tracing_DaoKt_trace_0 != null) {
                _sentry_tracing_DaoKt_trace_0.finish();
            }
            // Returns the query object to the pool; _statement must not be used after this call.
            _statement.release();
            throw _failure;
        }
        // The success path does the same cleanup in the same order as the failure path: close the
        // cursor, finish the span with OK, then release the query.
        _cursor.close();
        if (_sentry_tracing_DaoKt_trace_0 != null) {
            _sentry_tracing_DaoKt_trace_0.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
    }

    /**
     * Removes all chat rooms inside a write transaction. The shared compiled statement is acquired
     * before the transaction begins and released after it ends.
     */
    @Override
    public void deleteAll() {
        ISpan _sentry_tracing_DaoKt_trace_0 = null;
        ISpan _sentry_tracing_DaoKt_span_1 = Sentry.getSpan();
        if (_sentry_tracing_DaoKt_span_1 != null) {
            _sentry_tracing_DaoKt_trace_0 = _sentry_tracing_DaoKt_span_1.startChild("db.sql.room", "com.calnonia.data.chat_rooms.room.ChatRoomDao");
        } else {
            _sentry_tracing_DaoKt_trace_0 = null;
        }
        database.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement. Releasing it afterwards lets later calls reuse it
        // instead of compiling the SQL again.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, and this method discards
            // that count. An empty table removes zero rows and is not an error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            if (_sentry_tracing_DaoKt_trace_0 != null) {
                _sentry_tracing_DaoKt_trace_0.setStatus(SpanStatus.OK);
            }
        } catch (Exception _sentry_tracing_DaoKt_e_2) {
            if (_sentry_tracing_DaoKt_trace_0 != null) {
                _sentry_tracing_DaoKt_trace_0.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_tracing_DaoKt_trace_0.setThrowable(_sentry_tracing_DaoKt_e_2);
            }
            throw _sentry_tracing_DaoKt_e_2;
        } finally {
            // Commits only if setTransactionSuccessful ran; otherwise the delete is rolled back
            // and the table keeps its rows.
            database.endTransaction();
            if (_sentry_tracing_DaoKt_trace_0 != null) {
                _sentry_tracing_DaoKt_trace_0.finish();
            }
        }
        deleteAllStatement.release(_stmt);
    }

    /**
     * Returns an empty list, so no converter objects have to be supplied to this DAO from outside.
     * It creates its own Converters instance.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
