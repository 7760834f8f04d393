package app.spaces.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.owner2.OwnerEntity;

import com.calnonia.data.base.room.Converters;
import com.calnonia.data.spaces.room.model.SpaceSectionEntity;
import com.calnonia.data.spaces.room.model.SpaceShareLinksEmbeddedEntity;
import com.calnonia.data.spaces.room.model.SpacesEntity;
import com.calnonia.data.spaces.room.model.SpacesMessageEmbeddedEntity;
import com.calnonia.data.spaces.room.model.SpacesNotificationStatusEmbeddedEntity;
import com.calnonia.data.spaces.room.model.dbview.SpacesDataBaseView;
import com.calnonia.data.ralrivio.room.model.RalrivioChannelStatusEntity;
import com.calnonia.data.ralrivio.room.model.RalrivioStatusEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Unchecked and deprecation warnings are suppressed for the whole class, so the compiler will not
 * flag new calls of either kind added in later edits here; such calls in the readers or adapters
 * have to be checked by hand.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpacesDaoImpl implements SpacesDao {
  // Shared database handle. Every write opens its transaction on it, every read passes it to
  // DBUtil.query, and the adapters, pooled statements and flows below are all created against it,
  // so all of them read and change the same data.
  private final RoomDatabase database;

  // Writer for insert and insertAll. Its SQL is INSERT OR REPLACE, so writing an entity whose
  // spaces_id collides with a stored row does not fail with a constraint error. Instead the stored
  // row is replaced as a whole, including every embedded column, by the new values.
  private final EntityInsertionAdapter<SpacesEntity> insertionAdapter;

  // Writer for update and updateAll. It binds the same 40 values as the insertion adapter, then
  // binds the id once more as the WHERE key, and reports how many rows matched. An id with no
  // stored row changes nothing and counts as 0.
  private final EntityDeletionOrUpdateAdapter<SpacesEntity> updateAdapter;

  // Pooled DELETE with no WHERE clause. It is acquired for each deleteAll call and handed back
  // afterwards, so the compiled statement is reused instead of recompiled on every call.
  private final SharedSQLiteStatement deleteAllStatement;

  // Pooled DELETE for a single spaces_id. Its only placeholder, index 1, takes the id string, and
  // an id with no stored row deletes nothing.
  private final SharedSQLiteStatement deleteByIdStatement;

  // One converter instance shared by both adapters and every reader. Sections and owners lists are
  // turned into text and back, and message dates into longs and back. Each to-direction used in
  // bind must stay the exact inverse of the from-direction used in the readers, or a stored row
  // would not rebuild into the object that was written.
  private final Converters converters = new Converters();

  // Wires the two adapters and the two pooled statements to the given database. At this point each
  // holds only its SQL text and binding code. Field initialisers run before this body, so
  // `converters` already exists when the anonymous binders below refer to it.
  public SpacesDaoImpl(RoomDatabase database) {
    this.database = database;
    // Placeholder numbers in bind follow the column list in createQuery below: slot 1 is spaces_id
    // and slot 40 is spaces_notifications_settings_notify_ralrivio_streak. Adding or moving a
    // column means editing both places and shifting every later index. Otherwise values land in
    // the wrong columns without any error being raised.
    this.insertionAdapter = new EntityInsertionAdapter<SpacesEntity>(database) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final SpacesEntity entity) {
        // Id, name and alias are bound with bindString and have no null branch, so the entity must
        // carry all three. Only the fields guarded by a null check further down may be absent.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        // The getter for the avatar URL fills the spaces_image_url column. A null is written as
        // SQL NULL, and the readers turn that NULL back into null, so an absent image survives a
        // round trip unchanged.
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAvatarUrl());
        }
        if (entity.getHeaderBackgroundImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHeaderBackgroundImageUrl());
        }
        // Status id and status update time are independent nullable strings. Either one can be
        // stored as NULL while the other holds a value, and the readers treat them separately.
        if (entity.getStatusId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStatusId());
        }
        if (entity.getStatusUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatusUpdatedAt());
        }
        statement.bindString(7, entity.getAlias());
        final int _tmp;
        // Primitive booleans are stored as integers, true as 1 and false as 0. For example, a
        // space in trial puts 1 into spaces_is_in_trial. The readers test the stored value with !=
        // 0, so only 0 reads back as false.
        _tmp = entity.getInTrial() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getVisibilityStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getVisibilityStatus());
        }
        // A nullable Boolean keeps three states in one column: null stays NULL, true becomes 1 and
        // false becomes 0. The readers map NULL back to null, so an unknown online state is never
        // confused with false after a round trip.
        final Integer _tmp_1;
        if (entity.isRalrivioOnline() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isRalrivioOnline() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        // Followers count is a non-null int widened to a long for binding. For example, 1500
        // followers is stored as 1500 and read back with getInt.
        statement.bindLong(11, entity.getFollowersCount());
        if (entity.getLastActivityAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLastActivityAt());
        }
        // The sections list is turned into text by the converter. If the converter returns null,
        // slot 13 is NULL, and the readers pass that null straight back into
        // fromSpaceSectionEntityString.
        final String _tmp_2 =
            SpacesDaoImpl.this.converters.spaceSectionListToString(entity.getSections());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = entity.getFollowed() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        // The premium flag follows the same three-state rule as the online flag: it is stored as
        // NULL, 1 or 0.
        final Integer _tmp_4;
        if (entity.getUserHasPremium() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getUserHasPremium() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4);
        }
        // Remaining days is a nullable Integer stored as NULL when null, not as 0. This keeps "no
        // value" and "zero days left" distinct when the row is read back.
        if (entity.getUserPremiumRemainingDays() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getUserPremiumRemainingDays());
        }
        // The new-activity and challenge flags are primitive booleans, so in storage each is
        // always 1 or 0 and never NULL.
        final int _tmp_5;
        _tmp_5 = entity.getHasNewActivity() ? 1 : 0;
        statement.bindLong(17, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.isChallenge() ? 1 : 0;
        statement.bindLong(18, _tmp_6);
        // The owners list is turned into text in the same way as the sections list and lands in
        // slot 19; a null result from the converter becomes NULL.
        final String _tmp_7 =
            SpacesDaoImpl.this.converters.ownerListToString(entity.getOwners());
        if (_tmp_7 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_7);
        }
        // Share links fill slots 20 to 23. An absent object writes four NULLs, which is exactly
        // the pattern the readers look for when they rebuild a null shareLinks. A present object
        // writes its four URLs.
        final SpaceShareLinksEmbeddedEntity _tmpShareLinks = entity.getShareLinks();
        if (_tmpShareLinks != null) {
          // The four URLs are bound with bindString and have no null branch, so a present
          // share-links object must carry all four of them.
          statement.bindString(20, _tmpShareLinks.getUserShareSpaceUrl());
          statement.bindString(21, _tmpShareLinks.getRalrivioShareChannelUrl());
          statement.bindString(22, _tmpShareLinks.getRalrivioSharePremiumUrl());
          statement.bindString(23, _tmpShareLinks.getRalrivioShareChatUrl());
        } else {
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
        // The last message fills slots 24 to 35. Its id, channel id, data and type are bound
        // without a null check. The referenced id, both dates, the size, title, video source and
        // live flag may each be NULL on their own.
        final SpacesMessageEmbeddedEntity _tmpLastMessage = entity.getLastMessage();
        if (_tmpLastMessage != null) {
          statement.bindString(24, _tmpLastMessage.getId());
          statement.bindString(25, _tmpLastMessage.getChannelId());
          statement.bindString(26, _tmpLastMessage.getData());
          statement.bindString(27, _tmpLastMessage.getType());
          if (_tmpLastMessage.getReferencedMessageId() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpLastMessage.getReferencedMessageId());
          }
          // Created and edited times go through dateToLong, and whatever long it returns is
          // stored; a null from the converter becomes NULL. getAll sorts on the stored
          // created-time value, so this converter output decides the order of its list.
          final Long _tmp_8 =
              SpacesDaoImpl.this.converters.dateToLong(_tmpLastMessage.getCreatedAt());
          if (_tmp_8 == null) {
            statement.bindNull(29);
          } else {
            statement.bindLong(29, _tmp_8);
          }
          final Long _tmp_9 =
              SpacesDaoImpl.this.converters.dateToLong(_tmpLastMessage.getEditedAt());
          if (_tmp_9 == null) {
            statement.bindNull(30);
          } else {
            statement.bindLong(30, _tmp_9);
          }
          // Height and width are nullable Integers stored as longs. A message without a size keeps
          // both columns NULL, and the readers return null for each.
          if (_tmpLastMessage.getHeight() == null) {
            statement.bindNull(31);
          } else {
            statement.bindLong(31, _tmpLastMessage.getHeight());
          }
          if (_tmpLastMessage.getWidth() == null) {
            statement.bindNull(32);
          } else {
            statement.bindLong(32, _tmpLastMessage.getWidth());
          }
          if (_tmpLastMessage.getTitle() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpLastMessage.getTitle());
          }
          if (_tmpLastMessage.getVideoSource() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpLastMessage.getVideoSource());
          }
          // Live recommendation is the third three-state flag: null becomes NULL, true becomes 1
          // and false becomes 0.
          final Integer _tmp_10;
          if (_tmpLastMessage.getLiveRecommendation() == null) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _tmpLastMessage.getLiveRecommendation() ? 1 : 0;
          }
          if (_tmp_10 == null) {
            statement.bindNull(35);
          } else {
            statement.bindLong(35, _tmp_10);
          }
        } else {
          // When there is no last message, all twelve message columns get NULL. The readers treat
          // a row as having no last message only when all twelve are NULL. This branch and that
          // check must therefore cover the same column list.
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
        }
        // Notification settings fill slots 36 to 40, the last five placeholders of the insert
        // statement.
        final SpacesNotificationStatusEmbeddedEntity _tmpNotifications = entity.getNotifications();
        if (_tmpNotifications != null) {
          final int _tmp_11;
          // All five flags are primitive booleans, so a present settings object writes 1 or 0 into
          // every slot and never NULL. The readers therefore rebuild the object whenever any of
          // these five columns holds a value.
          _tmp_11 = _tmpNotifications.getNotifyMessages() ? 1 : 0;
          statement.bindLong(36, _tmp_11);
          final int _tmp_12;
          _tmp_12 = _tmpNotifications.getNotifyLive() ? 1 : 0;
          statement.bindLong(37, _tmp_12);
          final int _tmp_13;
          _tmp_13 = _tmpNotifications.getNotifyTipPremium() ? 1 : 0;
          statement.bindLong(38, _tmp_13);
          final int _tmp_14;
          _tmp_14 = _tmpNotifications.getNotifyFreeTip() ? 1 : 0;
          statement.bindLong(39, _tmp_14);
          final int _tmp_15;
          _tmp_15 = _tmpNotifications.getNotifyStreak() ? 1 : 0;
          statement.bindLong(40, _tmp_15);
        } else {
          // An absent settings object writes five NULLs, which the readers turn back into a null
          // notifications field.
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
        }
      }

      // With INSERT OR REPLACE, a conflict on a uniqueness constraint deletes the conflicting row
      // before the new one is written. Insert therefore also acts as an overwrite of an existing
      // row. The column order listed here fixes the placeholder numbers used in bind above.
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `spaces` (`spaces_id`,`spaces_name`,`spaces_image_url`,`spaces_header_background_image_url`,`spaces_status_id`,`spaces_status_updated_at`,`spaces_alias`,`spaces_is_in_trial`,`spaces_visibility_status`,`spaces_ralrivio_online`,`spaces_followers_count`,`spaces_last_activity_at`,`spaces_sections`,`spaces_followed`,`spaces_user_has_premium`,`spaces_user_premium_remaining_days`,`spaces_has_new_activity`,`spaces_is_challenge`,`spaces_owners`,`spaces_share_links_user_share_space_url`,`spaces_share_links_ralrivio_share_channel_url`,`spaces_share_links_ralrivio_share_premium_url`,`spaces_share_links_ralrivio_share_chat_url`,`spaces_last_message_id`,`spaces_last_message_channel_id`,`spaces_last_message_data`,`spaces_last_message_type`,`spaces_last_message_referenced_message_id`,`spaces_last_message_created_at`,`spaces_last_message_edited_at`,`spaces_last_message_extra_height`,`spaces_last_message_extra_width`,`spaces_last_message_extra_title`,`spaces_last_message_extra_video_source`,`spaces_last_message_is_live_recommendation`,`spaces_notifications_settings_notify_messages`,`spaces_notifications_settings_notify_live`,`spaces_notifications_settings_notify_tip_premium`,`spaces_notifications_settings_notify_tip_free`,`spaces_notifications_settings_notify_ralrivio_streak`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Update binder. Slots 1 to 40 are filled exactly as in the insertion adapter, so the two bind
    // methods must change together. Slot 41 is the only extra slot and holds the WHERE key.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SpacesEntity>(database) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final SpacesEntity entity) {
        // The new spaces_id in slot 1 comes from the same getter as the WHERE key in slot 41, so
        // an update can never move a row to a different id.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAvatarUrl());
        }
        if (entity.getHeaderBackgroundImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHeaderBackgroundImageUrl());
        }
        if (entity.getStatusId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStatusId());
        }
        if (entity.getStatusUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatusUpdatedAt());
        }
        statement.bindString(7, entity.getAlias());
        final int _tmp;
        _tmp = entity.getInTrial() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getVisibilityStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getVisibilityStatus());
        }
        final Integer _tmp_1;
        if (entity.isRalrivioOnline() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isRalrivioOnline() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        // The update assigns every column, not only changed ones. A field the entity carries as
        // null or as a default therefore replaces the stored value; there is no partial update.
        statement.bindLong(11, entity.getFollowersCount());
        if (entity.getLastActivityAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLastActivityAt());
        }
        final String _tmp_2 =
            SpacesDaoImpl.this.converters.spaceSectionListToString(entity.getSections());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = entity.getFollowed() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final Integer _tmp_4;
        if (entity.getUserHasPremium() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getUserHasPremium() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4);
        }
        if (entity.getUserPremiumRemainingDays() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getUserPremiumRemainingDays());
        }
        final int _tmp_5;
        _tmp_5 = entity.getHasNewActivity() ? 1 : 0;
        statement.bindLong(17, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.isChallenge() ? 1 : 0;
        statement.bindLong(18, _tmp_6);
        final String _tmp_7 =
            SpacesDaoImpl.this.converters.ownerListToString(entity.getOwners());
        if (_tmp_7 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_7);
        }
        // As on insert, a null share-links object writes NULL into all four URL columns, so the
        // stored links are cleared rather than kept.
        final SpaceShareLinksEmbeddedEntity _tmpShareLinks = entity.getShareLinks();
        if (_tmpShareLinks != null) {
          statement.bindString(20, _tmpShareLinks.getUserShareSpaceUrl());
          statement.bindString(21, _tmpShareLinks.getRalrivioShareChannelUrl());
          statement.bindString(22, _tmpShareLinks.getRalrivioSharePremiumUrl());
          statement.bindString(23, _tmpShareLinks.getRalrivioShareChatUrl());
        } else {
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
        final SpacesMessageEmbeddedEntity _tmpLastMessage = entity.getLastMessage();
        if (_tmpLastMessage != null) {
          statement.bindString(24, _tmpLastMessage.getId());
          statement.bindString(25, _tmpLastMessage.getChannelId());
          statement.bindString(26, _tmpLastMessage.getData());
          statement.bindString(27, _tmpLastMessage.getType());
          if (_tmpLastMessage.getReferencedMessageId() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpLastMessage.getReferencedMessageId());
          }
          final Long _tmp_8 =
              SpacesDaoImpl.this.converters.dateToLong(_tmpLastMessage.getCreatedAt());
          if (_tmp_8 == null) {
            statement.bindNull(29);
          } else {
            statement.bindLong(29, _tmp_8);
          }
          final Long _tmp_9 =
              SpacesDaoImpl.this.converters.dateToLong(_tmpLastMessage.getEditedAt());
          if (_tmp_9 == null) {
            statement.bindNull(30);
          } else {
            statement.bindLong(30, _tmp_9);
          }
          if (_tmpLastMessage.getHeight() == null) {
            statement.bindNull(31);
          } else {
            statement.bindLong(31, _tmpLastMessage.getHeight());
          }
          if (_tmpLastMessage.getWidth() == null) {
            statement.bindNull(32);
          } else {
            statement.bindLong(32, _tmpLastMessage.getWidth());
          }
          if (_tmpLastMessage.getTitle() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpLastMessage.getTitle());
          }
          if (_tmpLastMessage.getVideoSource() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpLastMessage.getVideoSource());
          }
          final Integer _tmp_10;
          if (_tmpLastMessage.getLiveRecommendation() == null) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _tmpLastMessage.getLiveRecommendation() ? 1 : 0;
          }
          if (_tmp_10 == null) {
            statement.bindNull(35);
          } else {
            statement.bindLong(35, _tmp_10);
          }
        } else {
          // A null last message clears all twelve message columns of the stored row. An update
          // cannot keep the previous message while changing other fields.
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
        }
        final SpacesNotificationStatusEmbeddedEntity _tmpNotifications = entity.getNotifications();
        if (_tmpNotifications != null) {
          final int _tmp_11;
          _tmp_11 = _tmpNotifications.getNotifyMessages() ? 1 : 0;
          statement.bindLong(36, _tmp_11);
          final int _tmp_12;
          _tmp_12 = _tmpNotifications.getNotifyLive() ? 1 : 0;
          statement.bindLong(37, _tmp_12);
          final int _tmp_13;
          _tmp_13 = _tmpNotifications.getNotifyTipPremium() ? 1 : 0;
          statement.bindLong(38, _tmp_13);
          final int _tmp_14;
          _tmp_14 = _tmpNotifications.getNotifyFreeTip() ? 1 : 0;
          statement.bindLong(39, _tmp_14);
          final int _tmp_15;
          _tmp_15 = _tmpNotifications.getNotifyStreak() ? 1 : 0;
          statement.bindLong(40, _tmp_15);
        } else {
          // A null notifications object clears the five stored flags, and the readers then rebuild
          // a null settings object from that row.
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
        }
        // Slot 41 feeds WHERE `spaces_id` = ?. For an entity whose id is not stored, the statement
        // matches no row and nothing is written.
        statement.bindString(41, entity.getId());
      }

      @Override
      protected String createQuery() {
        // UPDATE OR REPLACE: if the new values break a uniqueness constraint held by another row,
        // that other row is deleted instead of the update aborting. Every column is assigned, so
        // the statement rewrites the whole matched row.
        return "UPDATE OR REPLACE `spaces` SET `spaces_id` = ?,`spaces_name` = ?,`spaces_image_url` = ?,`spaces_header_background_image_url` = ?,`spaces_status_id` = ?,`spaces_status_updated_at` = ?,`spaces_alias` = ?,`spaces_is_in_trial` = ?,`spaces_visibility_status` = ?,`spaces_ralrivio_online` = ?,`spaces_followers_count` = ?,`spaces_last_activity_at` = ?,`spaces_sections` = ?,`spaces_followed` = ?,`spaces_user_has_premium` = ?,`spaces_user_premium_remaining_days` = ?,`spaces_has_new_activity` = ?,`spaces_is_challenge` = ?,`spaces_owners` = ?,`spaces_share_links_user_share_space_url` = ?,`spaces_share_links_ralrivio_share_channel_url` = ?,`spaces_share_links_ralrivio_share_premium_url` = ?,`spaces_share_links_ralrivio_share_chat_url` = ?,`spaces_last_message_id` = ?,`spaces_last_message_channel_id` = ?,`spaces_last_message_data` = ?,`spaces_last_message_type` = ?,`spaces_last_message_referenced_message_id` = ?,`spaces_last_message_created_at` = ?,`spaces_last_message_edited_at` = ?,`spaces_last_message_extra_height` = ?,`spaces_last_message_extra_width` = ?,`spaces_last_message_extra_title` = ?,`spaces_last_message_extra_video_source` = ?,`spaces_last_message_is_live_recommendation` = ?,`spaces_notifications_settings_notify_messages` = ?,`spaces_notifications_settings_notify_live` = ?,`spaces_notifications_settings_notify_tip_premium` = ?,`spaces_notifications_settings_notify_tip_free` = ?,`spaces_notifications_settings_notify_ralrivio_streak` = ? WHERE `spaces_id` = ?";
      }
    };
    // The DELETE text has no placeholders, so nothing is bound before it runs. The pool compiles
    // this text when deleteAll first acquires the statement.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM spaces";
        return _query;
      }
    };
    // Single-placeholder DELETE keyed on spaces_id. An id that has no stored row deletes nothing.
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM spaces WHERE spaces_id = ?";
        return _query;
      }
    };
  }

	// Declares no converter classes for the database to supply. The Converters instance used by
	// every reader and binder is created by this class itself, in the field above.
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

  // Inserts the whole list in one transaction and returns one row id per entity, in list order. If
  // any entity fails, setTransactionSuccessful is skipped and endTransaction rolls back the rows
  // this call has already written. Entities with colliding ids end with the later one stored. An
  // empty list writes nothing.
  @Override
  public List<Long> insertAll(final List<SpacesEntity> list) {
    // The span is a child of whatever span Sentry reports as active. With no active span, __dbSpan
    // stays null and every span call below is skipped, so the write behaves the same with or
    // without tracing.
    ISpan __spanParent = Sentry.getSpan();
    ISpan __dbSpan = null;
    if (__spanParent != null) {
        __dbSpan = __spanParent.startChild("db.sql.room", "com.calnonia.data.spaces.room.SpacesDao");
    }
    // Room throws here if the caller carries a suspending transaction's context but is not on that
    // transaction's thread. This keeps this blocking write from mixing with a coroutine
    // transaction running elsewhere.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(list);
      // Marks the work for commit; the commit itself happens in endTransaction inside the finally
      // block. Without this line, every insert would be rolled back.
      database.setTransactionSuccessful();
      if (__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e) {
      // The span records the failure and the original exception, which is then rethrown unchanged,
      // so callers see the same error they would see without tracing.
      if (__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        __dbSpan.setThrowable(e);
      }
      throw e;
    } finally {
      // Runs on success and on failure: endTransaction commits or rolls back, and then the span is
      // finished so it is not left open.
      database.endTransaction();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
    }
  }

  // Writes the entity over the row that has its spaces_id, in its own transaction. Returns the
  // count of rows changed, which is 0 when no row has that id.
  @Override
  public int update(final SpacesEntity entity) {
    ISpan __spanParent = Sentry.getSpan();
    ISpan __dbSpan = null;
    if (__spanParent != null) {
        __dbSpan = __spanParent.startChild("db.sql.room", "com.calnonia.data.spaces.room.SpacesDao");
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the entity into the update statement, runs it once, and returns the
      // affected-row count unchanged.
      final int _total = updateAdapter.handle(entity);
      database.setTransactionSuccessful();
      if (__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.OK);
      }
      return _total;
    } catch (Exception e) {
      if (__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        __dbSpan.setThrowable(e);
      }
      throw e;
    } finally {
      database.endTransaction();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
    }
  }

  /**
   * Writes every entity over the stored row with the same spaces_id, in one transaction.
   */
  @Override
  public void updateAll(final List<SpacesEntity> spaces) {
    // This method opens no Sentry span. The guard and transaction work as in the other writes.
    // With an empty list nothing is changed, and the transaction still commits.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each entity is updated by its own id in turn. If one throws, the remaining entities are
      // skipped and the earlier updates roll back with the transaction.
      updateAdapter.handleMultiple(spaces);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Opens a transaction and a span around the interface's default replaceAll body. Any write it
  // makes through this DAO opens its own transaction, which nests inside this one. On Android a
  // nested transaction that fails makes the outer one roll back, so the replacement applies
  // completely or not at all.
  @Override
  public void replaceAll(final List<SpacesEntity> list) {
    ISpan __spanParent = Sentry.getSpan();
    ISpan __dbSpan = null;
    if (__spanParent != null) {
        __dbSpan = __spanParent.startChild("db.sql.room", "com.calnonia.data.spaces.room.SpacesDao");
    }
    database.beginTransaction();
    try {
      // The interface's default implementation runs inside one transaction.
      SpacesDao.DefaultImpls.replaceAll(this, list);
      database.setTransactionSuccessful();
      if (__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        __dbSpan.setThrowable(e);
      }
      throw e;
    } finally {
      database.endTransaction();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
    }
  }

  // Empties the spaces table inside one transaction. The pooled statement is acquired before the
  // transaction opens and handed back at the end, so repeated calls reuse the same compiled
  // DELETE.
  @Override
  public void deleteAll() {
    ISpan __spanParent = Sentry.getSpan();
    ISpan __dbSpan = null;
    if (__spanParent != null) {
        __dbSpan = __spanParent.startChild("db.sql.room", "com.calnonia.data.spaces.room.SpacesDao");
    }
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // Returns the number of deleted rows, which is discarded here. On an already empty table the
      // statement simply deletes nothing.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      if (__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        __dbSpan.setThrowable(e);
      }
      throw e;
    } finally {
      database.endTransaction();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
    }
    // Hands the compiled statement back to its pool so the next acquire can reuse it.
    deleteAllStatement.release(_stmt);
  }

  // Writes one entity with INSERT OR REPLACE and returns the SQLite row id of the written row. A
  // stored row that collides on spaces_id is replaced rather than rejected.
  @Override
  public long insert(final SpacesEntity entity) {
    ISpan __spanParent = Sentry.getSpan();
    ISpan __dbSpan = null;
    if (__spanParent != null) {
        __dbSpan = __spanParent.startChild("db.sql.room", "com.calnonia.data.spaces.room.SpacesDao");
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = insertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      if (__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e) {
      if (__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        __dbSpan.setThrowable(e);
      }
      throw e;
    } finally {
      database.endTransaction();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
    }
  }

  // Looks a space up by id and returns it without the view's ralrivio columns. Returns null when no
  // row matches.
  @Override
  public SpacesEntity findById(final String spaceId) {
    ISpan __spanParent = Sentry.getSpan();
    ISpan __dbSpan = null;
    if (__spanParent != null) {
        __dbSpan = __spanParent.startChild("db.sql.room", "com.calnonia.data.spaces.room.SpacesDao");
    }
    // The id is bound at index 1. acquire takes the number of placeholders, here 1, and draws the
    // query object from a shared pool. Release returns it to the pool, which is why every exit
    // path below calls release.
    final String _sql = "SELECT * FROM spaces WHERE spaces_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, spaceId);
    database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal. The cursor holds database resources until close, which each exit path below calls.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final SpacesEntity _result;
    try {
      // Column indexes are resolved by name once, before any value is read. getColumnIndexOrThrow
      // fails at once if a column is missing, rather than reading the wrong position after a
      // schema change.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_name");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_image_url");
      final int _cursorIndexOfHeaderBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_header_background_image_url");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_status_id");
      final int _cursorIndexOfStatusUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_status_updated_at");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_alias");
      final int _cursorIndexOfInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_is_in_trial");
      final int _cursorIndexOfVisibilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_visibility_status");
      final int _cursorIndexOfIsRalrivioOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_ralrivio_online");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_followers_count");
      final int _cursorIndexOfLastActivityAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_activity_at");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_sections");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_followed");
      final int _cursorIndexOfUserHasPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_user_has_premium");
      final int _cursorIndexOfUserPremiumRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_user_premium_remaining_days");
      final int _cursorIndexOfHasNewActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_has_new_activity");
      final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_is_challenge");
      final int _cursorIndexOfOwners = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_owners");
      final int _cursorIndexOfShareLinksUserShareSpaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_user_share_space_url");
      final int _cursorIndexOfShareLinksRalrivioShareChannelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_channel_url");
      final int _cursorIndexOfShareLinksRalrivioSharePremiumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_premium_url");
      final int _cursorIndexOfShareLinksRalrivioShareChatUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_chat_url");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_id");
      final int _cursorIndexOfLastMessageChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_channel_id");
      final int _cursorIndexOfLastMessageData = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_data");
      final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_type");
      final int _cursorIndexOfLastMessageReferencedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_referenced_message_id");
      final int _cursorIndexOfLastMessageCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_created_at");
      final int _cursorIndexOfLastMessageEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_edited_at");
      final int _cursorIndexOfLastMessageExtraHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_height");
      final int _cursorIndexOfLastMessageExtraWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_width");
      final int _cursorIndexOfLastMessageExtraTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_title");
      final int _cursorIndexOfLastMessageExtraVideoSource = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_video_source");
      final int _cursorIndexOfLastMessageExtraLiveRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_is_live_recommendation");
      final int _cursorIndexOfNotificationsNotifyMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_messages");
      final int _cursorIndexOfNotificationsNotifyLive = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_live");
      final int _cursorIndexOfNotificationsNotifyTipPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_tip_premium");
      final int _cursorIndexOfNotificationsNotifyFreeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_tip_free");
      final int _cursorIndexOfNotificationsNotifyStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_ralrivio_streak");
      // Only the first row is read. When spaces_id is the key, the lookup returns at most one row;
      // any further rows would be ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        // Required strings (id, name and alias) are read directly with getString. Nullable ones
        // check isNull first, so a NULL becomes Java null.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpHeaderBackgroundImageUrl;
        if (_cursor.isNull(_cursorIndexOfHeaderBackgroundImageUrl)) {
          _tmpHeaderBackgroundImageUrl = null;
        } else {
          _tmpHeaderBackgroundImageUrl = _cursor.getString(_cursorIndexOfHeaderBackgroundImageUrl);
        }
        final String _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        }
        final String _tmpStatusUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfStatusUpdatedAt)) {
          _tmpStatusUpdatedAt = null;
        } else {
          _tmpStatusUpdatedAt = _cursor.getString(_cursorIndexOfStatusUpdatedAt);
        }
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        final boolean _tmpInTrial;
        final int _tmp;
        // Integers become booleans through != 0, so any nonzero value reads as true. A stored 2
        // would still give true; only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfInTrial);
        _tmpInTrial = _tmp != 0;
        final String _tmpVisibilityStatus;
        if (_cursor.isNull(_cursorIndexOfVisibilityStatus)) {
          _tmpVisibilityStatus = null;
        } else {
          _tmpVisibilityStatus = _cursor.getString(_cursorIndexOfVisibilityStatus);
        }
        final Boolean _tmpIsRalrivioOnline;
        final Integer _tmp_1;
        // Reads the three-state online flag back. The isNull check comes first, so NULL becomes
        // null instead of going through getInt; otherwise 0 gives false and anything else gives
        // true.
        if (_cursor.isNull(_cursorIndexOfIsRalrivioOnline)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRalrivioOnline);
        }
        if (_tmp_1 == null) {
          _tmpIsRalrivioOnline = null;
        } else {
          _tmpIsRalrivioOnline = _tmp_1 != 0;
        }
        final int _tmpFollowersCount;
        _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
        final String _tmpLastActivityAt;
        if (_cursor.isNull(_cursorIndexOfLastActivityAt)) {
          _tmpLastActivityAt = null;
        } else {
          _tmpLastActivityAt = _cursor.getString(_cursorIndexOfLastActivityAt);
        }
        final List<SpaceSectionEntity> _tmpSections;
        final String _tmp_2;
        // The raw text, or null for a NULL column, goes to fromSpaceSectionEntityString. Whatever
        // that method returns, including for a null input, becomes the sections list.
        if (_cursor.isNull(_cursorIndexOfSections)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSections);
        }
        _tmpSections = this.converters.fromSpaceSectionEntityString(_tmp_2);
        final boolean _tmpFollowed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp_3 != 0;
        final Boolean _tmpUserHasPremium;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUserHasPremium)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfUserHasPremium);
        }
        if (_tmp_4 == null) {
          _tmpUserHasPremium = null;
        } else {
          _tmpUserHasPremium = _tmp_4 != 0;
        }
        // Remaining days stays null only for NULL. A stored 0 therefore comes back as 0 days and
        // not as "no value".
        final Integer _tmpUserPremiumRemainingDays;
        if (_cursor.isNull(_cursorIndexOfUserPremiumRemainingDays)) {
          _tmpUserPremiumRemainingDays = null;
        } else {
          _tmpUserPremiumRemainingDays = _cursor.getInt(_cursorIndexOfUserPremiumRemainingDays);
        }
        final boolean _tmpHasNewActivity;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasNewActivity);
        _tmpHasNewActivity = _tmp_5 != 0;
        final boolean _tmpIsChallenge;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsChallenge);
        _tmpIsChallenge = _tmp_6 != 0;
        final List<OwnerEntity> _tmpOwners;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOwners)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfOwners);
        }
        _tmpOwners = this.converters.fromOwnerEntityString(_tmp_7);
        final SpaceShareLinksEmbeddedEntity _tmpShareLinks;
        // Share links are rebuilt when at least one of the four URL columns holds a value. When
        // all four are NULL the field is null, which matches what the binders write for an absent
        // object.
        if ((_cursor.isNull(_cursorIndexOfShareLinksUserShareSpaceUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioShareChannelUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioSharePremiumUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioShareChatUrl))) {
          _tmpShareLinks = null;
        } else {
          final String _tmpUserShareSpaceUrl;
          _tmpUserShareSpaceUrl = _cursor.getString(_cursorIndexOfShareLinksUserShareSpaceUrl);
          final String _tmpRalrivioShareChannelUrl;
          _tmpRalrivioShareChannelUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioShareChannelUrl);
          final String _tmpRalrivioSharePremiumUrl;
          _tmpRalrivioSharePremiumUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioSharePremiumUrl);
          final String _tmpRalrivioShareChatUrl;
          _tmpRalrivioShareChatUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioShareChatUrl);
          _tmpShareLinks = new SpaceShareLinksEmbeddedEntity(_tmpUserShareSpaceUrl,_tmpRalrivioShareChannelUrl,_tmpRalrivioSharePremiumUrl,_tmpRalrivioShareChatUrl);
        }
        final SpacesMessageEmbeddedEntity _tmpLastMessage;
        // The message counts as absent only when all twelve columns are NULL. A single stray
        // value, for instance only edited_at being set, still produces a
        // SpacesMessageEmbeddedEntity, with the other fields read from the cursor as they are.
        if ((_cursor.isNull(_cursorIndexOfLastMessageId) && _cursor.isNull(_cursorIndexOfLastMessageChannelId) && _cursor.isNull(_cursorIndexOfLastMessageData) && _cursor.isNull(_cursorIndexOfLastMessageType) && _cursor.isNull(_cursorIndexOfLastMessageReferencedMessageId) && _cursor.isNull(_cursorIndexOfLastMessageCreatedAt) && _cursor.isNull(_cursorIndexOfLastMessageEditedAt) && _cursor.isNull(_cursorIndexOfLastMessageExtraHeight) && _cursor.isNull(_cursorIndexOfLastMessageExtraWidth) && _cursor.isNull(_cursorIndexOfLastMessageExtraTitle) && _cursor.isNull(_cursorIndexOfLastMessageExtraVideoSource) && _cursor.isNull(_cursorIndexOfLastMessageExtraLiveRecommendation))) {
          _tmpLastMessage = null;
        } else {
          final String _tmpId_1;
          _tmpId_1 = _cursor.getString(_cursorIndexOfLastMessageId);
          final String _tmpChannelId;
          _tmpChannelId = _cursor.getString(_cursorIndexOfLastMessageChannelId);
          final String _tmpData;
          _tmpData = _cursor.getString(_cursorIndexOfLastMessageData);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfLastMessageType);
          final String _tmpReferencedMessageId;
          if (_cursor.isNull(_cursorIndexOfLastMessageReferencedMessageId)) {
            _tmpReferencedMessageId = null;
          } else {
            _tmpReferencedMessageId = _cursor.getString(_cursorIndexOfLastMessageReferencedMessageId);
          }
          final Date _tmpCreatedAt;
          final Long _tmp_8;
          // The long is read only when the column is present. longToDate then turns it back into a
          // Date, the reverse of dateToLong in the binders.
          if (_cursor.isNull(_cursorIndexOfLastMessageCreatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfLastMessageCreatedAt);
          }
          _tmpCreatedAt = this.converters.longToDate(_tmp_8);
          final Date _tmpEditedAt;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastMessageEditedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfLastMessageEditedAt);
          }
          _tmpEditedAt = this.converters.longToDate(_tmp_9);
          final Integer _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfLastMessageExtraHeight);
          }
          final Integer _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getInt(_cursorIndexOfLastMessageExtraWidth);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfLastMessageExtraTitle);
          }
          final String _tmpVideoSource;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraVideoSource)) {
            _tmpVideoSource = null;
          } else {
            _tmpVideoSource = _cursor.getString(_cursorIndexOfLastMessageExtraVideoSource);
          }
          final Boolean _tmpLiveRecommendation;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraLiveRecommendation)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfLastMessageExtraLiveRecommendation);
          }
          if (_tmp_10 == null) {
            _tmpLiveRecommendation = null;
          } else {
            _tmpLiveRecommendation = _tmp_10 != 0;
          }
          _tmpLastMessage = new SpacesMessageEmbeddedEntity(_tmpId_1,_tmpChannelId,_tmpData,_tmpType,_tmpReferencedMessageId,_tmpCreatedAt,_tmpEditedAt,_tmpHeight,_tmpWidth,_tmpTitle,_tmpVideoSource,_tmpLiveRecommendation);
        }
        final SpacesNotificationStatusEmbeddedEntity _tmpNotifications;
        // The settings object is rebuilt when any of the five flag columns is non-NULL. Each flag
        // is then read with getInt and compared against 0.
        if ((_cursor.isNull(_cursorIndexOfNotificationsNotifyMessages) && _cursor.isNull(_cursorIndexOfNotificationsNotifyLive) && _cursor.isNull(_cursorIndexOfNotificationsNotifyTipPremium) && _cursor.isNull(_cursorIndexOfNotificationsNotifyFreeTip) && _cursor.isNull(_cursorIndexOfNotificationsNotifyStreak))) {
          _tmpNotifications = null;
        } else {
          final boolean _tmpNotifyMessages;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfNotificationsNotifyMessages);
          _tmpNotifyMessages = _tmp_11 != 0;
          final boolean _tmpNotifyLive;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfNotificationsNotifyLive);
          _tmpNotifyLive = _tmp_12 != 0;
          final boolean _tmpNotifyTipPremium;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfNotificationsNotifyTipPremium);
          _tmpNotifyTipPremium = _tmp_13 != 0;
          final boolean _tmpNotifyFreeTip;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfNotificationsNotifyFreeTip);
          _tmpNotifyFreeTip = _tmp_14 != 0;
          final boolean _tmpNotifyStreak;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfNotificationsNotifyStreak);
          _tmpNotifyStreak = _tmp_15 != 0;
          _tmpNotifications = new SpacesNotificationStatusEmbeddedEntity(_tmpNotifyMessages,_tmpNotifyLive,_tmpNotifyTipPremium,_tmpNotifyFreeTip,_tmpNotifyStreak);
        }
        // Constructor order differs from column order: share links follow alias, last message
        // follows last activity, and notifications follow followed. Several neighbouring arguments
        // share a type, so a swap would compile and silently mix fields. Keep this call in step
        // with SpacesEntity.
        _result = new SpacesEntity(_tmpId,_tmpName,_tmpAvatarUrl,_tmpHeaderBackgroundImageUrl,_tmpStatusId,_tmpStatusUpdatedAt,_tmpAlias,_tmpShareLinks,_tmpInTrial,_tmpVisibilityStatus,_tmpIsRalrivioOnline,_tmpFollowersCount,_tmpLastActivityAt,_tmpLastMessage,_tmpSections,_tmpFollowed,_tmpNotifications,_tmpUserHasPremium,_tmpUserPremiumRemainingDays,_tmpHasNewActivity,_tmpIsChallenge,_tmpOwners);
      } else {
        _result = null;
      }
    } catch (Exception e) {
      // On an Exception the span gets INTERNAL_ERROR and the exception. Then the cursor is closed,
      // the span finished and the pooled query released before the rethrow, so nothing stays open.
      if(__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        __dbSpan.setThrowable(e);
      }
      _cursor.close();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
      _statement.release();
      throw e;
    } catch (Throwable e) {
      // Throwables that are not Exceptions take the same cleanup path, but the span is finished
      // without an error status or attached throwable.
      _cursor.close();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
      _statement.release();
      throw e;
    }
    // Normal exit: the cursor is closed, the span finished with OK, the query returned to the
    // pool, and then the entity or null is returned.
    _cursor.close();
    if (__dbSpan != null) {
      __dbSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // Same lookup by id but through the view, so the result also carries the two ralrivio status
  // objects. Returns null when nothing matches.
  @Override
  public SpacesDataBaseView findView(final String spaceId) {
    ISpan __spanParent = Sentry.getSpan();
    ISpan __dbSpan = null;
    if (__spanParent != null) {
        __dbSpan = __spanParent.startChild("db.sql.room", "com.calnonia.data.spaces.room.SpacesDao");
    }
    // Queries SpacesDataBaseView instead of the table. The view carries the same spaces_ columns
    // as the table, so the entity part below is rebuilt exactly as in findById.
    final String _sql = "SELECT * FROM SpacesDataBaseView WHERE spaces_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, spaceId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final SpacesDataBaseView _result;
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_name");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_image_url");
      final int _cursorIndexOfHeaderBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_header_background_image_url");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_status_id");
      final int _cursorIndexOfStatusUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_status_updated_at");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_alias");
      final int _cursorIndexOfInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_is_in_trial");
      final int _cursorIndexOfVisibilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_visibility_status");
      final int _cursorIndexOfIsRalrivioOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_ralrivio_online");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_followers_count");
      final int _cursorIndexOfLastActivityAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_activity_at");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_sections");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_followed");
      final int _cursorIndexOfUserHasPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_user_has_premium");
      final int _cursorIndexOfUserPremiumRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_user_premium_remaining_days");
      final int _cursorIndexOfHasNewActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_has_new_activity");
      final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_is_challenge");
      final int _cursorIndexOfOwners = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_owners");
      final int _cursorIndexOfShareLinksUserShareSpaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_user_share_space_url");
      final int _cursorIndexOfShareLinksRalrivioShareChannelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_channel_url");
      final int _cursorIndexOfShareLinksRalrivioSharePremiumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_premium_url");
      final int _cursorIndexOfShareLinksRalrivioShareChatUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_chat_url");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_id");
      final int _cursorIndexOfLastMessageChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_channel_id");
      final int _cursorIndexOfLastMessageData = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_data");
      final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_type");
      final int _cursorIndexOfLastMessageReferencedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_referenced_message_id");
      final int _cursorIndexOfLastMessageCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_created_at");
      final int _cursorIndexOfLastMessageEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_edited_at");
      final int _cursorIndexOfLastMessageExtraHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_height");
      final int _cursorIndexOfLastMessageExtraWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_width");
      final int _cursorIndexOfLastMessageExtraTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_title");
      final int _cursorIndexOfLastMessageExtraVideoSource = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_video_source");
      final int _cursorIndexOfLastMessageExtraLiveRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_is_live_recommendation");
      final int _cursorIndexOfNotificationsNotifyMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_messages");
      final int _cursorIndexOfNotificationsNotifyLive = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_live");
      final int _cursorIndexOfNotificationsNotifyTipPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_tip_premium");
      final int _cursorIndexOfNotificationsNotifyFreeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_tip_free");
      final int _cursorIndexOfNotificationsNotifyStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_ralrivio_streak");
      // Four columns beyond the spaces table: two status pairs that this code nests into
      // RalrivioStatusEntity and RalrivioChannelStatusEntity.
      final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_status_id");
      final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_status_code");
      final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_channel_status_id");
      final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_channel_status_code");
      // Reads the first matching row only. The entity is built first, then the two status objects,
      // and then all three are wrapped together.
      if(_cursor.moveToFirst()) {
        final SpacesEntity _tmpSpacesEntity;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpHeaderBackgroundImageUrl;
        if (_cursor.isNull(_cursorIndexOfHeaderBackgroundImageUrl)) {
          _tmpHeaderBackgroundImageUrl = null;
        } else {
          _tmpHeaderBackgroundImageUrl = _cursor.getString(_cursorIndexOfHeaderBackgroundImageUrl);
        }
        final String _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        }
        final String _tmpStatusUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfStatusUpdatedAt)) {
          _tmpStatusUpdatedAt = null;
        } else {
          _tmpStatusUpdatedAt = _cursor.getString(_cursorIndexOfStatusUpdatedAt);
        }
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        final boolean _tmpInTrial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInTrial);
        _tmpInTrial = _tmp != 0;
        final String _tmpVisibilityStatus;
        if (_cursor.isNull(_cursorIndexOfVisibilityStatus)) {
          _tmpVisibilityStatus = null;
        } else {
          _tmpVisibilityStatus = _cursor.getString(_cursorIndexOfVisibilityStatus);
        }
        final Boolean _tmpIsRalrivioOnline;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRalrivioOnline)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRalrivioOnline);
        }
        if (_tmp_1 == null) {
          _tmpIsRalrivioOnline = null;
        } else {
          _tmpIsRalrivioOnline = _tmp_1 != 0;
        }
        final int _tmpFollowersCount;
        _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
        final String _tmpLastActivityAt;
        if (_cursor.isNull(_cursorIndexOfLastActivityAt)) {
          _tmpLastActivityAt = null;
        } else {
          _tmpLastActivityAt = _cursor.getString(_cursorIndexOfLastActivityAt);
        }
        final List<SpaceSectionEntity> _tmpSections;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSections)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSections);
        }
        // Section decoding is the same as in findById. Each reader repeats this step, so a change
        // to the stored text format has to reach every one of them.
        _tmpSections = this.converters.fromSpaceSectionEntityString(_tmp_2);
        final boolean _tmpFollowed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp_3 != 0;
        final Boolean _tmpUserHasPremium;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUserHasPremium)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfUserHasPremium);
        }
        if (_tmp_4 == null) {
          _tmpUserHasPremium = null;
        } else {
          _tmpUserHasPremium = _tmp_4 != 0;
        }
        final Integer _tmpUserPremiumRemainingDays;
        if (_cursor.isNull(_cursorIndexOfUserPremiumRemainingDays)) {
          _tmpUserPremiumRemainingDays = null;
        } else {
          _tmpUserPremiumRemainingDays = _cursor.getInt(_cursorIndexOfUserPremiumRemainingDays);
        }
        final boolean _tmpHasNewActivity;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasNewActivity);
        _tmpHasNewActivity = _tmp_5 != 0;
        final boolean _tmpIsChallenge;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsChallenge);
        _tmpIsChallenge = _tmp_6 != 0;
        final List<OwnerEntity> _tmpOwners;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOwners)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfOwners);
        }
        _tmpOwners = this.converters.fromOwnerEntityString(_tmp_7);
        final SpaceShareLinksEmbeddedEntity _tmpShareLinks;
        if ((_cursor.isNull(_cursorIndexOfShareLinksUserShareSpaceUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioShareChannelUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioSharePremiumUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioShareChatUrl))) {
          _tmpShareLinks = null;
        } else {
          final String _tmpUserShareSpaceUrl;
          _tmpUserShareSpaceUrl = _cursor.getString(_cursorIndexOfShareLinksUserShareSpaceUrl);
          final String _tmpRalrivioShareChannelUrl;
          _tmpRalrivioShareChannelUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioShareChannelUrl);
          final String _tmpRalrivioSharePremiumUrl;
          _tmpRalrivioSharePremiumUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioSharePremiumUrl);
          final String _tmpRalrivioShareChatUrl;
          _tmpRalrivioShareChatUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioShareChatUrl);
          _tmpShareLinks = new SpaceShareLinksEmbeddedEntity(_tmpUserShareSpaceUrl,_tmpRalrivioShareChannelUrl,_tmpRalrivioSharePremiumUrl,_tmpRalrivioShareChatUrl);
        }
        final SpacesMessageEmbeddedEntity _tmpLastMessage;
        if ((_cursor.isNull(_cursorIndexOfLastMessageId) && _cursor.isNull(_cursorIndexOfLastMessageChannelId) && _cursor.isNull(_cursorIndexOfLastMessageData) && _cursor.isNull(_cursorIndexOfLastMessageType) && _cursor.isNull(_cursorIndexOfLastMessageReferencedMessageId) && _cursor.isNull(_cursorIndexOfLastMessageCreatedAt) && _cursor.isNull(_cursorIndexOfLastMessageEditedAt) && _cursor.isNull(_cursorIndexOfLastMessageExtraHeight) && _cursor.isNull(_cursorIndexOfLastMessageExtraWidth) && _cursor.isNull(_cursorIndexOfLastMessageExtraTitle) && _cursor.isNull(_cursorIndexOfLastMessageExtraVideoSource) && _cursor.isNull(_cursorIndexOfLastMessageExtraLiveRecommendation))) {
          _tmpLastMessage = null;
        } else {
          final String _tmpId_1;
          _tmpId_1 = _cursor.getString(_cursorIndexOfLastMessageId);
          final String _tmpChannelId;
          _tmpChannelId = _cursor.getString(_cursorIndexOfLastMessageChannelId);
          final String _tmpData;
          _tmpData = _cursor.getString(_cursorIndexOfLastMessageData);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfLastMessageType);
          final String _tmpReferencedMessageId;
          if (_cursor.isNull(_cursorIndexOfLastMessageReferencedMessageId)) {
            _tmpReferencedMessageId = null;
          } else {
            _tmpReferencedMessageId = _cursor.getString(_cursorIndexOfLastMessageReferencedMessageId);
          }
          final Date _tmpCreatedAt;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfLastMessageCreatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfLastMessageCreatedAt);
          }
          _tmpCreatedAt = this.converters.longToDate(_tmp_8);
          final Date _tmpEditedAt;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastMessageEditedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfLastMessageEditedAt);
          }
          _tmpEditedAt = this.converters.longToDate(_tmp_9);
          final Integer _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfLastMessageExtraHeight);
          }
          final Integer _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getInt(_cursorIndexOfLastMessageExtraWidth);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfLastMessageExtraTitle);
          }
          final String _tmpVideoSource;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraVideoSource)) {
            _tmpVideoSource = null;
          } else {
            _tmpVideoSource = _cursor.getString(_cursorIndexOfLastMessageExtraVideoSource);
          }
          final Boolean _tmpLiveRecommendation;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraLiveRecommendation)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfLastMessageExtraLiveRecommendation);
          }
          if (_tmp_10 == null) {
            _tmpLiveRecommendation = null;
          } else {
            _tmpLiveRecommendation = _tmp_10 != 0;
          }
          _tmpLastMessage = new SpacesMessageEmbeddedEntity(_tmpId_1,_tmpChannelId,_tmpData,_tmpType,_tmpReferencedMessageId,_tmpCreatedAt,_tmpEditedAt,_tmpHeight,_tmpWidth,_tmpTitle,_tmpVideoSource,_tmpLiveRecommendation);
        }
        final SpacesNotificationStatusEmbeddedEntity _tmpNotifications;
        if ((_cursor.isNull(_cursorIndexOfNotificationsNotifyMessages) && _cursor.isNull(_cursorIndexOfNotificationsNotifyLive) && _cursor.isNull(_cursorIndexOfNotificationsNotifyTipPremium) && _cursor.isNull(_cursorIndexOfNotificationsNotifyFreeTip) && _cursor.isNull(_cursorIndexOfNotificationsNotifyStreak))) {
          _tmpNotifications = null;
        } else {
          final boolean _tmpNotifyMessages;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfNotificationsNotifyMessages);
          _tmpNotifyMessages = _tmp_11 != 0;
          final boolean _tmpNotifyLive;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfNotificationsNotifyLive);
          _tmpNotifyLive = _tmp_12 != 0;
          final boolean _tmpNotifyTipPremium;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfNotificationsNotifyTipPremium);
          _tmpNotifyTipPremium = _tmp_13 != 0;
          final boolean _tmpNotifyFreeTip;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfNotificationsNotifyFreeTip);
          _tmpNotifyFreeTip = _tmp_14 != 0;
          final boolean _tmpNotifyStreak;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfNotificationsNotifyStreak);
          _tmpNotifyStreak = _tmp_15 != 0;
          _tmpNotifications = new SpacesNotificationStatusEmbeddedEntity(_tmpNotifyMessages,_tmpNotifyLive,_tmpNotifyTipPremium,_tmpNotifyFreeTip,_tmpNotifyStreak);
        }
        // Same argument order as in findById. Every reader in this class builds SpacesEntity with
        // this one order.
        _tmpSpacesEntity = new SpacesEntity(_tmpId,_tmpName,_tmpAvatarUrl,_tmpHeaderBackgroundImageUrl,_tmpStatusId,_tmpStatusUpdatedAt,_tmpAlias,_tmpShareLinks,_tmpInTrial,_tmpVisibilityStatus,_tmpIsRalrivioOnline,_tmpFollowersCount,_tmpLastActivityAt,_tmpLastMessage,_tmpSections,_tmpFollowed,_tmpNotifications,_tmpUserHasPremium,_tmpUserPremiumRemainingDays,_tmpHasNewActivity,_tmpIsChallenge,_tmpOwners);
        final RalrivioStatusEntity _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity;
        // The ralrivio status counts as absent only when both of its view columns are NULL. If just
        // one is NULL it is passed as null into RalrivioStatusEntity.
        if ((_cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId) && _cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode))) {
          _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity = null;
        } else {
          final String _tmpStateId;
          _tmpStateId = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId);
          final String _tmpStateCode;
          _tmpStateCode = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode);
          _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity = new RalrivioStatusEntity(_tmpStateId,_tmpStateCode);
        }
        final RalrivioChannelStatusEntity _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity;
        // The channel status follows the same both-NULL rule, using its own two columns. The two
        // status objects are decided independently, so one can be null while the other is set.
        if ((_cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId) && _cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode))) {
          _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity = null;
        } else {
          final String _tmpStateId_1;
          _tmpStateId_1 = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId);
          final String _tmpStateCode_1;
          _tmpStateCode_1 = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode);
          _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity = new RalrivioChannelStatusEntity(_tmpStateId_1,_tmpStateCode_1);
        }
        // Wraps the entity with the status and the channel status, in that order. Either status
        // may be null; the entity is always present here.
        _result = new SpacesDataBaseView(_tmpSpacesEntity,_tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity,_tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity);
      } else {
        _result = null;
      }
    } catch (Exception e) {
      // Failure handling matches findById: mark the span, close the cursor, finish the span,
      // release the pooled query, and rethrow.
      if(__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        __dbSpan.setThrowable(e);
      }
      _cursor.close();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
      _statement.release();
      throw e;
    } catch (Throwable e) {
      _cursor.close();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
      _statement.release();
      throw e;
    }
    // The successful exit releases resources in the same order as the failure paths before
    // returning the view object.
    _cursor.close();
    if (__dbSpan != null) {
      __dbSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // Reads every row of the view into a list. The query has no ORDER BY, so the order is whatever
  // SQLite produces. An empty view gives an empty list, never null.
  @Override
  public List<SpacesDataBaseView> getAllViews() {
    ISpan __spanParent = Sentry.getSpan();
    ISpan __dbSpan = null;
    if (__spanParent != null) {
        __dbSpan = __spanParent.startChild("db.sql.room", "com.calnonia.data.spaces.room.SpacesDao");
    }
    final String _sql = "SELECT * FROM SpacesDataBaseView";
    // There are no placeholders, so the argument count is 0 and nothing is bound before the query
    // runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final List<SpacesDataBaseView> _result;
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_name");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_image_url");
      final int _cursorIndexOfHeaderBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_header_background_image_url");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_status_id");
      final int _cursorIndexOfStatusUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_status_updated_at");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_alias");
      final int _cursorIndexOfInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_is_in_trial");
      final int _cursorIndexOfVisibilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_visibility_status");
      final int _cursorIndexOfIsRalrivioOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_ralrivio_online");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_followers_count");
      final int _cursorIndexOfLastActivityAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_activity_at");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_sections");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_followed");
      final int _cursorIndexOfUserHasPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_user_has_premium");
      final int _cursorIndexOfUserPremiumRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_user_premium_remaining_days");
      final int _cursorIndexOfHasNewActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_has_new_activity");
      final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_is_challenge");
      final int _cursorIndexOfOwners = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_owners");
      final int _cursorIndexOfShareLinksUserShareSpaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_user_share_space_url");
      final int _cursorIndexOfShareLinksRalrivioShareChannelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_channel_url");
      final int _cursorIndexOfShareLinksRalrivioSharePremiumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_premium_url");
      final int _cursorIndexOfShareLinksRalrivioShareChatUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_chat_url");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_id");
      final int _cursorIndexOfLastMessageChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_channel_id");
      final int _cursorIndexOfLastMessageData = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_data");
      final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_type");
      final int _cursorIndexOfLastMessageReferencedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_referenced_message_id");
      final int _cursorIndexOfLastMessageCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_created_at");
      final int _cursorIndexOfLastMessageEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_edited_at");
      final int _cursorIndexOfLastMessageExtraHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_height");
      final int _cursorIndexOfLastMessageExtraWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_width");
      final int _cursorIndexOfLastMessageExtraTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_title");
      final int _cursorIndexOfLastMessageExtraVideoSource = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_video_source");
      final int _cursorIndexOfLastMessageExtraLiveRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_is_live_recommendation");
      final int _cursorIndexOfNotificationsNotifyMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_messages");
      final int _cursorIndexOfNotificationsNotifyLive = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_live");
      final int _cursorIndexOfNotificationsNotifyTipPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_tip_premium");
      final int _cursorIndexOfNotificationsNotifyFreeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_tip_free");
      final int _cursorIndexOfNotificationsNotifyStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_ralrivio_streak");
      // The four status columns come only from the view. A cursor over the plain table would make
      // these lookups throw.
      final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_status_id");
      final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_status_code");
      final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_channel_status_id");
      final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_channel_status_code");
      // The list is sized to the cursor's row count up front. moveToNext starts before the first
      // row, so the loop visits each row once and does not run at all when there are zero rows.
      _result = new ArrayList<SpacesDataBaseView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each row is rebuilt using the indexes resolved once above the loop; no column is looked
        // up by name inside the loop.
        final SpacesDataBaseView _item;
        final SpacesEntity _tmpSpacesEntity;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpHeaderBackgroundImageUrl;
        if (_cursor.isNull(_cursorIndexOfHeaderBackgroundImageUrl)) {
          _tmpHeaderBackgroundImageUrl = null;
        } else {
          _tmpHeaderBackgroundImageUrl = _cursor.getString(_cursorIndexOfHeaderBackgroundImageUrl);
        }
        final String _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        }
        final String _tmpStatusUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfStatusUpdatedAt)) {
          _tmpStatusUpdatedAt = null;
        } else {
          _tmpStatusUpdatedAt = _cursor.getString(_cursorIndexOfStatusUpdatedAt);
        }
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        final boolean _tmpInTrial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInTrial);
        _tmpInTrial = _tmp != 0;
        final String _tmpVisibilityStatus;
        if (_cursor.isNull(_cursorIndexOfVisibilityStatus)) {
          _tmpVisibilityStatus = null;
        } else {
          _tmpVisibilityStatus = _cursor.getString(_cursorIndexOfVisibilityStatus);
        }
        final Boolean _tmpIsRalrivioOnline;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRalrivioOnline)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRalrivioOnline);
        }
        if (_tmp_1 == null) {
          _tmpIsRalrivioOnline = null;
        } else {
          _tmpIsRalrivioOnline = _tmp_1 != 0;
        }
        final int _tmpFollowersCount;
        _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
        final String _tmpLastActivityAt;
        if (_cursor.isNull(_cursorIndexOfLastActivityAt)) {
          _tmpLastActivityAt = null;
        } else {
          _tmpLastActivityAt = _cursor.getString(_cursorIndexOfLastActivityAt);
        }
        final List<SpaceSectionEntity> _tmpSections;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSections)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSections);
        }
        // Each row decodes its own sections and owners text, so every row costs one converter call
        // per list column.
        _tmpSections = this.converters.fromSpaceSectionEntityString(_tmp_2);
        final boolean _tmpFollowed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp_3 != 0;
        final Boolean _tmpUserHasPremium;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUserHasPremium)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfUserHasPremium);
        }
        if (_tmp_4 == null) {
          _tmpUserHasPremium = null;
        } else {
          _tmpUserHasPremium = _tmp_4 != 0;
        }
        final Integer _tmpUserPremiumRemainingDays;
        if (_cursor.isNull(_cursorIndexOfUserPremiumRemainingDays)) {
          _tmpUserPremiumRemainingDays = null;
        } else {
          _tmpUserPremiumRemainingDays = _cursor.getInt(_cursorIndexOfUserPremiumRemainingDays);
        }
        final boolean _tmpHasNewActivity;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasNewActivity);
        _tmpHasNewActivity = _tmp_5 != 0;
        final boolean _tmpIsChallenge;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsChallenge);
        _tmpIsChallenge = _tmp_6 != 0;
        final List<OwnerEntity> _tmpOwners;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOwners)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfOwners);
        }
        _tmpOwners = this.converters.fromOwnerEntityString(_tmp_7);
        final SpaceShareLinksEmbeddedEntity _tmpShareLinks;
        if ((_cursor.isNull(_cursorIndexOfShareLinksUserShareSpaceUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioShareChannelUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioSharePremiumUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioShareChatUrl))) {
          _tmpShareLinks = null;
        } else {
          final String _tmpUserShareSpaceUrl;
          _tmpUserShareSpaceUrl = _cursor.getString(_cursorIndexOfShareLinksUserShareSpaceUrl);
          final String _tmpRalrivioShareChannelUrl;
          _tmpRalrivioShareChannelUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioShareChannelUrl);
          final String _tmpRalrivioSharePremiumUrl;
          _tmpRalrivioSharePremiumUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioSharePremiumUrl);
          final String _tmpRalrivioShareChatUrl;
          _tmpRalrivioShareChatUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioShareChatUrl);
          _tmpShareLinks = new SpaceShareLinksEmbeddedEntity(_tmpUserShareSpaceUrl,_tmpRalrivioShareChannelUrl,_tmpRalrivioSharePremiumUrl,_tmpRalrivioShareChatUrl);
        }
        final SpacesMessageEmbeddedEntity _tmpLastMessage;
        if ((_cursor.isNull(_cursorIndexOfLastMessageId) && _cursor.isNull(_cursorIndexOfLastMessageChannelId) && _cursor.isNull(_cursorIndexOfLastMessageData) && _cursor.isNull(_cursorIndexOfLastMessageType) && _cursor.isNull(_cursorIndexOfLastMessageReferencedMessageId) && _cursor.isNull(_cursorIndexOfLastMessageCreatedAt) && _cursor.isNull(_cursorIndexOfLastMessageEditedAt) && _cursor.isNull(_cursorIndexOfLastMessageExtraHeight) && _cursor.isNull(_cursorIndexOfLastMessageExtraWidth) && _cursor.isNull(_cursorIndexOfLastMessageExtraTitle) && _cursor.isNull(_cursorIndexOfLastMessageExtraVideoSource) && _cursor.isNull(_cursorIndexOfLastMessageExtraLiveRecommendation))) {
          _tmpLastMessage = null;
        } else {
          final String _tmpId_1;
          _tmpId_1 = _cursor.getString(_cursorIndexOfLastMessageId);
          final String _tmpChannelId;
          _tmpChannelId = _cursor.getString(_cursorIndexOfLastMessageChannelId);
          final String _tmpData;
          _tmpData = _cursor.getString(_cursorIndexOfLastMessageData);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfLastMessageType);
          final String _tmpReferencedMessageId;
          if (_cursor.isNull(_cursorIndexOfLastMessageReferencedMessageId)) {
            _tmpReferencedMessageId = null;
          } else {
            _tmpReferencedMessageId = _cursor.getString(_cursorIndexOfLastMessageReferencedMessageId);
          }
          final Date _tmpCreatedAt;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfLastMessageCreatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfLastMessageCreatedAt);
          }
          _tmpCreatedAt = this.converters.longToDate(_tmp_8);
          final Date _tmpEditedAt;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastMessageEditedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfLastMessageEditedAt);
          }
          _tmpEditedAt = this.converters.longToDate(_tmp_9);
          final Integer _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfLastMessageExtraHeight);
          }
          final Integer _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getInt(_cursorIndexOfLastMessageExtraWidth);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfLastMessageExtraTitle);
          }
          final String _tmpVideoSource;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraVideoSource)) {
            _tmpVideoSource = null;
          } else {
            _tmpVideoSource = _cursor.getString(_cursorIndexOfLastMessageExtraVideoSource);
          }
          final Boolean _tmpLiveRecommendation;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraLiveRecommendation)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfLastMessageExtraLiveRecommendation);
          }
          if (_tmp_10 == null) {
            _tmpLiveRecommendation = null;
          } else {
            _tmpLiveRecommendation = _tmp_10 != 0;
          }
          _tmpLastMessage = new SpacesMessageEmbeddedEntity(_tmpId_1,_tmpChannelId,_tmpData,_tmpType,_tmpReferencedMessageId,_tmpCreatedAt,_tmpEditedAt,_tmpHeight,_tmpWidth,_tmpTitle,_tmpVideoSource,_tmpLiveRecommendation);
        }
        final SpacesNotificationStatusEmbeddedEntity _tmpNotifications;
        if ((_cursor.isNull(_cursorIndexOfNotificationsNotifyMessages) && _cursor.isNull(_cursorIndexOfNotificationsNotifyLive) && _cursor.isNull(_cursorIndexOfNotificationsNotifyTipPremium) && _cursor.isNull(_cursorIndexOfNotificationsNotifyFreeTip) && _cursor.isNull(_cursorIndexOfNotificationsNotifyStreak))) {
          _tmpNotifications = null;
        } else {
          final boolean _tmpNotifyMessages;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfNotificationsNotifyMessages);
          _tmpNotifyMessages = _tmp_11 != 0;
          final boolean _tmpNotifyLive;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfNotificationsNotifyLive);
          _tmpNotifyLive = _tmp_12 != 0;
          final boolean _tmpNotifyTipPremium;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfNotificationsNotifyTipPremium);
          _tmpNotifyTipPremium = _tmp_13 != 0;
          final boolean _tmpNotifyFreeTip;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfNotificationsNotifyFreeTip);
          _tmpNotifyFreeTip = _tmp_14 != 0;
          final boolean _tmpNotifyStreak;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfNotificationsNotifyStreak);
          _tmpNotifyStreak = _tmp_15 != 0;
          _tmpNotifications = new SpacesNotificationStatusEmbeddedEntity(_tmpNotifyMessages,_tmpNotifyLive,_tmpNotifyTipPremium,_tmpNotifyFreeTip,_tmpNotifyStreak);
        }
        _tmpSpacesEntity = new SpacesEntity(_tmpId,_tmpName,_tmpAvatarUrl,_tmpHeaderBackgroundImageUrl,_tmpStatusId,_tmpStatusUpdatedAt,_tmpAlias,_tmpShareLinks,_tmpInTrial,_tmpVisibilityStatus,_tmpIsRalrivioOnline,_tmpFollowersCount,_tmpLastActivityAt,_tmpLastMessage,_tmpSections,_tmpFollowed,_tmpNotifications,_tmpUserHasPremium,_tmpUserPremiumRemainingDays,_tmpHasNewActivity,_tmpIsChallenge,_tmpOwners);
        final RalrivioStatusEntity _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity;
        // For each row, a status whose two columns are both NULL becomes null. Such rows still
        // appear in the list, with a null status.
        if ((_cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId) && _cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode))) {
          _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity = null;
        } else {
          final String _tmpStateId;
          _tmpStateId = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId);
          final String _tmpStateCode;
          _tmpStateCode = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode);
          _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity = new RalrivioStatusEntity(_tmpStateId,_tmpStateCode);
        }
        final RalrivioChannelStatusEntity _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity;
        if ((_cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId) && _cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode))) {
          _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity = null;
        } else {
          final String _tmpStateId_1;
          _tmpStateId_1 = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId);
          final String _tmpStateCode_1;
          _tmpStateCode_1 = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode);
          _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity = new RalrivioChannelStatusEntity(_tmpStateId_1,_tmpStateCode_1);
        }
        _item = new SpacesDataBaseView(_tmpSpacesEntity,_tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity,_tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity);
        // Rows are appended in cursor order.
        _result.add(_item);
      }
    } catch (Exception e) {
      if(__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        __dbSpan.setThrowable(e);
      }
      _cursor.close();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
      _statement.release();
      throw e;
    } catch (Throwable e) {
      _cursor.close();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
      _statement.release();
      throw e;
    }
    // Normal exit: resources are released, and then the list, which may be empty, is returned.
    _cursor.close();
    if (__dbSpan != null) {
      __dbSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // Finds a view row by spaces_alias, not by spaces_name, and returns the first match or null. The
  // query has no ORDER BY, so if several spaces share an alias, which one comes first is not
  // fixed.
  @Override
  public SpacesDataBaseView findViewByName(final String spaceAlias) {
    ISpan __spanParent = Sentry.getSpan();
    ISpan __dbSpan = null;
    if (__spanParent != null) {
        __dbSpan = __spanParent.startChild("db.sql.room", "com.calnonia.data.spaces.room.SpacesDao");
    }
    final String _sql = "SELECT * FROM SpacesDataBaseView WHERE spaces_alias = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The alias is bound as the single argument and compared with plain SQL equality against
    // spaces_alias.
    _statement.bindString(_argIndex, spaceAlias);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final SpacesDataBaseView _result;
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_name");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_image_url");
      final int _cursorIndexOfHeaderBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_header_background_image_url");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_status_id");
      final int _cursorIndexOfStatusUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_status_updated_at");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_alias");
      final int _cursorIndexOfInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_is_in_trial");
      final int _cursorIndexOfVisibilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_visibility_status");
      final int _cursorIndexOfIsRalrivioOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_ralrivio_online");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_followers_count");
      final int _cursorIndexOfLastActivityAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_activity_at");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_sections");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_followed");
      final int _cursorIndexOfUserHasPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_user_has_premium");
      final int _cursorIndexOfUserPremiumRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_user_premium_remaining_days");
      final int _cursorIndexOfHasNewActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_has_new_activity");
      final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_is_challenge");
      final int _cursorIndexOfOwners = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_owners");
      final int _cursorIndexOfShareLinksUserShareSpaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_user_share_space_url");
      final int _cursorIndexOfShareLinksRalrivioShareChannelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_channel_url");
      final int _cursorIndexOfShareLinksRalrivioSharePremiumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_premium_url");
      final int _cursorIndexOfShareLinksRalrivioShareChatUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_chat_url");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_id");
      final int _cursorIndexOfLastMessageChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_channel_id");
      final int _cursorIndexOfLastMessageData = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_data");
      final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_type");
      final int _cursorIndexOfLastMessageReferencedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_referenced_message_id");
      final int _cursorIndexOfLastMessageCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_created_at");
      final int _cursorIndexOfLastMessageEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_edited_at");
      final int _cursorIndexOfLastMessageExtraHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_height");
      final int _cursorIndexOfLastMessageExtraWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_width");
      final int _cursorIndexOfLastMessageExtraTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_title");
      final int _cursorIndexOfLastMessageExtraVideoSource = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_video_source");
      final int _cursorIndexOfLastMessageExtraLiveRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_is_live_recommendation");
      final int _cursorIndexOfNotificationsNotifyMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_messages");
      final int _cursorIndexOfNotificationsNotifyLive = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_live");
      final int _cursorIndexOfNotificationsNotifyTipPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_tip_premium");
      final int _cursorIndexOfNotificationsNotifyFreeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_tip_free");
      final int _cursorIndexOfNotificationsNotifyStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_ralrivio_streak");
      final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_status_id");
      final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_status_code");
      final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_channel_status_id");
      final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_channel_status_code");
      // Only the first row is read, so further rows with the same alias are ignored.
      if(_cursor.moveToFirst()) {
        final SpacesEntity _tmpSpacesEntity;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpHeaderBackgroundImageUrl;
        if (_cursor.isNull(_cursorIndexOfHeaderBackgroundImageUrl)) {
          _tmpHeaderBackgroundImageUrl = null;
        } else {
          _tmpHeaderBackgroundImageUrl = _cursor.getString(_cursorIndexOfHeaderBackgroundImageUrl);
        }
        final String _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        }
        final String _tmpStatusUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfStatusUpdatedAt)) {
          _tmpStatusUpdatedAt = null;
        } else {
          _tmpStatusUpdatedAt = _cursor.getString(_cursorIndexOfStatusUpdatedAt);
        }
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        final boolean _tmpInTrial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInTrial);
        _tmpInTrial = _tmp != 0;
        final String _tmpVisibilityStatus;
        if (_cursor.isNull(_cursorIndexOfVisibilityStatus)) {
          _tmpVisibilityStatus = null;
        } else {
          _tmpVisibilityStatus = _cursor.getString(_cursorIndexOfVisibilityStatus);
        }
        final Boolean _tmpIsRalrivioOnline;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRalrivioOnline)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRalrivioOnline);
        }
        if (_tmp_1 == null) {
          _tmpIsRalrivioOnline = null;
        } else {
          _tmpIsRalrivioOnline = _tmp_1 != 0;
        }
        final int _tmpFollowersCount;
        _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
        final String _tmpLastActivityAt;
        if (_cursor.isNull(_cursorIndexOfLastActivityAt)) {
          _tmpLastActivityAt = null;
        } else {
          _tmpLastActivityAt = _cursor.getString(_cursorIndexOfLastActivityAt);
        }
        // Decoding is the same in every reader. A new column has to be added here, in the other
        // readers, in both binders and in both SQL statements.
        final List<SpaceSectionEntity> _tmpSections;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSections)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSections);
        }
        _tmpSections = this.converters.fromSpaceSectionEntityString(_tmp_2);
        final boolean _tmpFollowed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp_3 != 0;
        final Boolean _tmpUserHasPremium;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUserHasPremium)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfUserHasPremium);
        }
        if (_tmp_4 == null) {
          _tmpUserHasPremium = null;
        } else {
          _tmpUserHasPremium = _tmp_4 != 0;
        }
        final Integer _tmpUserPremiumRemainingDays;
        if (_cursor.isNull(_cursorIndexOfUserPremiumRemainingDays)) {
          _tmpUserPremiumRemainingDays = null;
        } else {
          _tmpUserPremiumRemainingDays = _cursor.getInt(_cursorIndexOfUserPremiumRemainingDays);
        }
        final boolean _tmpHasNewActivity;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasNewActivity);
        _tmpHasNewActivity = _tmp_5 != 0;
        final boolean _tmpIsChallenge;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsChallenge);
        _tmpIsChallenge = _tmp_6 != 0;
        final List<OwnerEntity> _tmpOwners;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOwners)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfOwners);
        }
        _tmpOwners = this.converters.fromOwnerEntityString(_tmp_7);
        final SpaceShareLinksEmbeddedEntity _tmpShareLinks;
        if ((_cursor.isNull(_cursorIndexOfShareLinksUserShareSpaceUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioShareChannelUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioSharePremiumUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioShareChatUrl))) {
          _tmpShareLinks = null;
        } else {
          final String _tmpUserShareSpaceUrl;
          _tmpUserShareSpaceUrl = _cursor.getString(_cursorIndexOfShareLinksUserShareSpaceUrl);
          final String _tmpRalrivioShareChannelUrl;
          _tmpRalrivioShareChannelUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioShareChannelUrl);
          final String _tmpRalrivioSharePremiumUrl;
          _tmpRalrivioSharePremiumUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioSharePremiumUrl);
          final String _tmpRalrivioShareChatUrl;
          _tmpRalrivioShareChatUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioShareChatUrl);
          _tmpShareLinks = new SpaceShareLinksEmbeddedEntity(_tmpUserShareSpaceUrl,_tmpRalrivioShareChannelUrl,_tmpRalrivioSharePremiumUrl,_tmpRalrivioShareChatUrl);
        }
        final SpacesMessageEmbeddedEntity _tmpLastMessage;
        if ((_cursor.isNull(_cursorIndexOfLastMessageId) && _cursor.isNull(_cursorIndexOfLastMessageChannelId) && _cursor.isNull(_cursorIndexOfLastMessageData) && _cursor.isNull(_cursorIndexOfLastMessageType) && _cursor.isNull(_cursorIndexOfLastMessageReferencedMessageId) && _cursor.isNull(_cursorIndexOfLastMessageCreatedAt) && _cursor.isNull(_cursorIndexOfLastMessageEditedAt) && _cursor.isNull(_cursorIndexOfLastMessageExtraHeight) && _cursor.isNull(_cursorIndexOfLastMessageExtraWidth) && _cursor.isNull(_cursorIndexOfLastMessageExtraTitle) && _cursor.isNull(_cursorIndexOfLastMessageExtraVideoSource) && _cursor.isNull(_cursorIndexOfLastMessageExtraLiveRecommendation))) {
          _tmpLastMessage = null;
        } else {
          final String _tmpId_1;
          _tmpId_1 = _cursor.getString(_cursorIndexOfLastMessageId);
          final String _tmpChannelId;
          _tmpChannelId = _cursor.getString(_cursorIndexOfLastMessageChannelId);
          final String _tmpData;
          _tmpData = _cursor.getString(_cursorIndexOfLastMessageData);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfLastMessageType);
          final String _tmpReferencedMessageId;
          if (_cursor.isNull(_cursorIndexOfLastMessageReferencedMessageId)) {
            _tmpReferencedMessageId = null;
          } else {
            _tmpReferencedMessageId = _cursor.getString(_cursorIndexOfLastMessageReferencedMessageId);
          }
          final Date _tmpCreatedAt;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfLastMessageCreatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfLastMessageCreatedAt);
          }
          _tmpCreatedAt = this.converters.longToDate(_tmp_8);
          final Date _tmpEditedAt;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastMessageEditedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfLastMessageEditedAt);
          }
          _tmpEditedAt = this.converters.longToDate(_tmp_9);
          final Integer _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfLastMessageExtraHeight);
          }
          final Integer _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getInt(_cursorIndexOfLastMessageExtraWidth);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfLastMessageExtraTitle);
          }
          final String _tmpVideoSource;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraVideoSource)) {
            _tmpVideoSource = null;
          } else {
            _tmpVideoSource = _cursor.getString(_cursorIndexOfLastMessageExtraVideoSource);
          }
          final Boolean _tmpLiveRecommendation;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraLiveRecommendation)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfLastMessageExtraLiveRecommendation);
          }
          if (_tmp_10 == null) {
            _tmpLiveRecommendation = null;
          } else {
            _tmpLiveRecommendation = _tmp_10 != 0;
          }
          _tmpLastMessage = new SpacesMessageEmbeddedEntity(_tmpId_1,_tmpChannelId,_tmpData,_tmpType,_tmpReferencedMessageId,_tmpCreatedAt,_tmpEditedAt,_tmpHeight,_tmpWidth,_tmpTitle,_tmpVideoSource,_tmpLiveRecommendation);
        }
        final SpacesNotificationStatusEmbeddedEntity _tmpNotifications;
        if ((_cursor.isNull(_cursorIndexOfNotificationsNotifyMessages) && _cursor.isNull(_cursorIndexOfNotificationsNotifyLive) && _cursor.isNull(_cursorIndexOfNotificationsNotifyTipPremium) && _cursor.isNull(_cursorIndexOfNotificationsNotifyFreeTip) && _cursor.isNull(_cursorIndexOfNotificationsNotifyStreak))) {
          _tmpNotifications = null;
        } else {
          final boolean _tmpNotifyMessages;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfNotificationsNotifyMessages);
          _tmpNotifyMessages = _tmp_11 != 0;
          final boolean _tmpNotifyLive;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfNotificationsNotifyLive);
          _tmpNotifyLive = _tmp_12 != 0;
          final boolean _tmpNotifyTipPremium;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfNotificationsNotifyTipPremium);
          _tmpNotifyTipPremium = _tmp_13 != 0;
          final boolean _tmpNotifyFreeTip;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfNotificationsNotifyFreeTip);
          _tmpNotifyFreeTip = _tmp_14 != 0;
          final boolean _tmpNotifyStreak;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfNotificationsNotifyStreak);
          _tmpNotifyStreak = _tmp_15 != 0;
          _tmpNotifications = new SpacesNotificationStatusEmbeddedEntity(_tmpNotifyMessages,_tmpNotifyLive,_tmpNotifyTipPremium,_tmpNotifyFreeTip,_tmpNotifyStreak);
        }
        _tmpSpacesEntity = new SpacesEntity(_tmpId,_tmpName,_tmpAvatarUrl,_tmpHeaderBackgroundImageUrl,_tmpStatusId,_tmpStatusUpdatedAt,_tmpAlias,_tmpShareLinks,_tmpInTrial,_tmpVisibilityStatus,_tmpIsRalrivioOnline,_tmpFollowersCount,_tmpLastActivityAt,_tmpLastMessage,_tmpSections,_tmpFollowed,_tmpNotifications,_tmpUserHasPremium,_tmpUserPremiumRemainingDays,_tmpHasNewActivity,_tmpIsChallenge,_tmpOwners);
        final RalrivioStatusEntity _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity;
        if ((_cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId) && _cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode))) {
          _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity = null;
        } else {
          final String _tmpStateId;
          _tmpStateId = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId);
          final String _tmpStateCode;
          _tmpStateCode = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode);
          _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity = new RalrivioStatusEntity(_tmpStateId,_tmpStateCode);
        }
        final RalrivioChannelStatusEntity _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity;
        // Channel status uses the same both-NULL rule as in findView, through its own two columns.
        if ((_cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId) && _cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode))) {
          _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity = null;
        } else {
          final String _tmpStateId_1;
          _tmpStateId_1 = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId);
          final String _tmpStateCode_1;
          _tmpStateCode_1 = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode);
          _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity = new RalrivioChannelStatusEntity(_tmpStateId_1,_tmpStateCode_1);
        }
        // Wrapped in the same way as in findView. The two methods differ only in the column used
        // in WHERE.
        _result = new SpacesDataBaseView(_tmpSpacesEntity,_tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity,_tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity);
      } else {
        _result = null;
      }
    } catch (Exception e) {
      // Failure cleanup follows the same order as the other readers before rethrowing.
      if(__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        __dbSpan.setThrowable(e);
      }
      _cursor.close();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
      _statement.release();
      throw e;
    } catch (Throwable e) {
      _cursor.close();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
      _statement.release();
      throw e;
    }
    // Normal exit: the cursor is closed, the span finished with OK, the query released, and the
    // view or null returned.
    _cursor.close();
    if (__dbSpan != null) {
      __dbSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // Returns the plain table rows as SpacesEntity, without the view's status columns, with the most
  // recent last message first.
  @Override
  public List<SpacesEntity> getAll() {
    ISpan __spanParent = Sentry.getSpan();
    ISpan __dbSpan = null;
    if (__spanParent != null) {
        __dbSpan = __spanParent.startChild("db.sql.room", "com.calnonia.data.spaces.room.SpacesDao");
    }
    // Sorted by the stored created-time value of the last message, descending. SQLite orders NULL
    // below every value, so with DESC the spaces without a last message come last. For example,
    // rows with 200, NULL and 100 come out as 200, 100, NULL. SQLite ignores the extra whitespace
    // and the table alias.
    final String _sql = "\n"
            + "     SELECT *\n"
            + "        FROM spaces AS spaces\n"
            + "        ORDER BY spaces.spaces_last_message_created_at DESC\n"
            + "        ";
    // There are no placeholders, so the text above runs as it is.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final List<SpacesEntity> _result;
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_name");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_image_url");
      final int _cursorIndexOfHeaderBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_header_background_image_url");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_status_id");
      final int _cursorIndexOfStatusUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_status_updated_at");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_alias");
      final int _cursorIndexOfInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_is_in_trial");
      final int _cursorIndexOfVisibilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_visibility_status");
      final int _cursorIndexOfIsRalrivioOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_ralrivio_online");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_followers_count");
      final int _cursorIndexOfLastActivityAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_activity_at");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_sections");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_followed");
      final int _cursorIndexOfUserHasPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_user_has_premium");
      final int _cursorIndexOfUserPremiumRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_user_premium_remaining_days");
      final int _cursorIndexOfHasNewActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_has_new_activity");
      final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_is_challenge");
      final int _cursorIndexOfOwners = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_owners");
      final int _cursorIndexOfShareLinksUserShareSpaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_user_share_space_url");
      final int _cursorIndexOfShareLinksRalrivioShareChannelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_channel_url");
      final int _cursorIndexOfShareLinksRalrivioSharePremiumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_premium_url");
      final int _cursorIndexOfShareLinksRalrivioShareChatUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_chat_url");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_id");
      final int _cursorIndexOfLastMessageChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_channel_id");
      final int _cursorIndexOfLastMessageData = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_data");
      final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_type");
      final int _cursorIndexOfLastMessageReferencedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_referenced_message_id");
      final int _cursorIndexOfLastMessageCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_created_at");
      final int _cursorIndexOfLastMessageEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_edited_at");
      final int _cursorIndexOfLastMessageExtraHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_height");
      final int _cursorIndexOfLastMessageExtraWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_width");
      final int _cursorIndexOfLastMessageExtraTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_title");
      final int _cursorIndexOfLastMessageExtraVideoSource = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_video_source");
      final int _cursorIndexOfLastMessageExtraLiveRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_is_live_recommendation");
      final int _cursorIndexOfNotificationsNotifyMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_messages");
      final int _cursorIndexOfNotificationsNotifyLive = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_live");
      final int _cursorIndexOfNotificationsNotifyTipPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_tip_premium");
      final int _cursorIndexOfNotificationsNotifyFreeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_tip_free");
      final int _cursorIndexOfNotificationsNotifyStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_ralrivio_streak");
      // The list is sized from the row count, and the loop below fills it in the order set by
      // ORDER BY.
      _result = new ArrayList<SpacesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each row becomes one SpacesEntity; no status objects are built here.
        final SpacesEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpHeaderBackgroundImageUrl;
        if (_cursor.isNull(_cursorIndexOfHeaderBackgroundImageUrl)) {
          _tmpHeaderBackgroundImageUrl = null;
        } else {
          _tmpHeaderBackgroundImageUrl = _cursor.getString(_cursorIndexOfHeaderBackgroundImageUrl);
        }
        final String _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        }
        final String _tmpStatusUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfStatusUpdatedAt)) {
          _tmpStatusUpdatedAt = null;
        } else {
          _tmpStatusUpdatedAt = _cursor.getString(_cursorIndexOfStatusUpdatedAt);
        }
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        final boolean _tmpInTrial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInTrial);
        _tmpInTrial = _tmp != 0;
        final String _tmpVisibilityStatus;
        if (_cursor.isNull(_cursorIndexOfVisibilityStatus)) {
          _tmpVisibilityStatus = null;
        } else {
          _tmpVisibilityStatus = _cursor.getString(_cursorIndexOfVisibilityStatus);
        }
        final Boolean _tmpIsRalrivioOnline;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsRalrivioOnline)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRalrivioOnline);
        }
        if (_tmp_1 == null) {
          _tmpIsRalrivioOnline = null;
        } else {
          _tmpIsRalrivioOnline = _tmp_1 != 0;
        }
        final int _tmpFollowersCount;
        _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
        final String _tmpLastActivityAt;
        if (_cursor.isNull(_cursorIndexOfLastActivityAt)) {
          _tmpLastActivityAt = null;
        } else {
          _tmpLastActivityAt = _cursor.getString(_cursorIndexOfLastActivityAt);
        }
        final List<SpaceSectionEntity> _tmpSections;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSections)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSections);
        }
        _tmpSections = this.converters.fromSpaceSectionEntityString(_tmp_2);
        final boolean _tmpFollowed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp_3 != 0;
        final Boolean _tmpUserHasPremium;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUserHasPremium)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfUserHasPremium);
        }
        if (_tmp_4 == null) {
          _tmpUserHasPremium = null;
        } else {
          _tmpUserHasPremium = _tmp_4 != 0;
        }
        final Integer _tmpUserPremiumRemainingDays;
        if (_cursor.isNull(_cursorIndexOfUserPremiumRemainingDays)) {
          _tmpUserPremiumRemainingDays = null;
        } else {
          _tmpUserPremiumRemainingDays = _cursor.getInt(_cursorIndexOfUserPremiumRemainingDays);
        }
        final boolean _tmpHasNewActivity;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasNewActivity);
        _tmpHasNewActivity = _tmp_5 != 0;
        final boolean _tmpIsChallenge;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsChallenge);
        _tmpIsChallenge = _tmp_6 != 0;
        final List<OwnerEntity> _tmpOwners;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOwners)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfOwners);
        }
        _tmpOwners = this.converters.fromOwnerEntityString(_tmp_7);
        final SpaceShareLinksEmbeddedEntity _tmpShareLinks;
        if ((_cursor.isNull(_cursorIndexOfShareLinksUserShareSpaceUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioShareChannelUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioSharePremiumUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioShareChatUrl))) {
          _tmpShareLinks = null;
        } else {
          final String _tmpUserShareSpaceUrl;
          _tmpUserShareSpaceUrl = _cursor.getString(_cursorIndexOfShareLinksUserShareSpaceUrl);
          final String _tmpRalrivioShareChannelUrl;
          _tmpRalrivioShareChannelUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioShareChannelUrl);
          final String _tmpRalrivioSharePremiumUrl;
          _tmpRalrivioSharePremiumUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioSharePremiumUrl);
          final String _tmpRalrivioShareChatUrl;
          _tmpRalrivioShareChatUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioShareChatUrl);
          _tmpShareLinks = new SpaceShareLinksEmbeddedEntity(_tmpUserShareSpaceUrl,_tmpRalrivioShareChannelUrl,_tmpRalrivioSharePremiumUrl,_tmpRalrivioShareChatUrl);
        }
        final SpacesMessageEmbeddedEntity _tmpLastMessage;
        // With no last message, all twelve columns are NULL and the field becomes null. These are
        // the same rows that the ORDER BY puts at the end of the list.
        if ((_cursor.isNull(_cursorIndexOfLastMessageId) && _cursor.isNull(_cursorIndexOfLastMessageChannelId) && _cursor.isNull(_cursorIndexOfLastMessageData) && _cursor.isNull(_cursorIndexOfLastMessageType) && _cursor.isNull(_cursorIndexOfLastMessageReferencedMessageId) && _cursor.isNull(_cursorIndexOfLastMessageCreatedAt) && _cursor.isNull(_cursorIndexOfLastMessageEditedAt) && _cursor.isNull(_cursorIndexOfLastMessageExtraHeight) && _cursor.isNull(_cursorIndexOfLastMessageExtraWidth) && _cursor.isNull(_cursorIndexOfLastMessageExtraTitle) && _cursor.isNull(_cursorIndexOfLastMessageExtraVideoSource) && _cursor.isNull(_cursorIndexOfLastMessageExtraLiveRecommendation))) {
          _tmpLastMessage = null;
        } else {
          final String _tmpId_1;
          _tmpId_1 = _cursor.getString(_cursorIndexOfLastMessageId);
          final String _tmpChannelId;
          _tmpChannelId = _cursor.getString(_cursorIndexOfLastMessageChannelId);
          final String _tmpData;
          _tmpData = _cursor.getString(_cursorIndexOfLastMessageData);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfLastMessageType);
          final String _tmpReferencedMessageId;
          if (_cursor.isNull(_cursorIndexOfLastMessageReferencedMessageId)) {
            _tmpReferencedMessageId = null;
          } else {
            _tmpReferencedMessageId = _cursor.getString(_cursorIndexOfLastMessageReferencedMessageId);
          }
          final Date _tmpCreatedAt;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfLastMessageCreatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfLastMessageCreatedAt);
          }
          _tmpCreatedAt = this.converters.longToDate(_tmp_8);
          final Date _tmpEditedAt;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastMessageEditedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfLastMessageEditedAt);
          }
          _tmpEditedAt = this.converters.longToDate(_tmp_9);
          final Integer _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfLastMessageExtraHeight);
          }
          final Integer _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getInt(_cursorIndexOfLastMessageExtraWidth);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfLastMessageExtraTitle);
          }
          final String _tmpVideoSource;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraVideoSource)) {
            _tmpVideoSource = null;
          } else {
            _tmpVideoSource = _cursor.getString(_cursorIndexOfLastMessageExtraVideoSource);
          }
          final Boolean _tmpLiveRecommendation;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfLastMessageExtraLiveRecommendation)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfLastMessageExtraLiveRecommendation);
          }
          if (_tmp_10 == null) {
            _tmpLiveRecommendation = null;
          } else {
            _tmpLiveRecommendation = _tmp_10 != 0;
          }
          _tmpLastMessage = new SpacesMessageEmbeddedEntity(_tmpId_1,_tmpChannelId,_tmpData,_tmpType,_tmpReferencedMessageId,_tmpCreatedAt,_tmpEditedAt,_tmpHeight,_tmpWidth,_tmpTitle,_tmpVideoSource,_tmpLiveRecommendation);
        }
        final SpacesNotificationStatusEmbeddedEntity _tmpNotifications;
        if ((_cursor.isNull(_cursorIndexOfNotificationsNotifyMessages) && _cursor.isNull(_cursorIndexOfNotificationsNotifyLive) && _cursor.isNull(_cursorIndexOfNotificationsNotifyTipPremium) && _cursor.isNull(_cursorIndexOfNotificationsNotifyFreeTip) && _cursor.isNull(_cursorIndexOfNotificationsNotifyStreak))) {
          _tmpNotifications = null;
        } else {
          final boolean _tmpNotifyMessages;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfNotificationsNotifyMessages);
          _tmpNotifyMessages = _tmp_11 != 0;
          final boolean _tmpNotifyLive;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfNotificationsNotifyLive);
          _tmpNotifyLive = _tmp_12 != 0;
          final boolean _tmpNotifyTipPremium;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfNotificationsNotifyTipPremium);
          _tmpNotifyTipPremium = _tmp_13 != 0;
          final boolean _tmpNotifyFreeTip;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfNotificationsNotifyFreeTip);
          _tmpNotifyFreeTip = _tmp_14 != 0;
          final boolean _tmpNotifyStreak;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfNotificationsNotifyStreak);
          _tmpNotifyStreak = _tmp_15 != 0;
          _tmpNotifications = new SpacesNotificationStatusEmbeddedEntity(_tmpNotifyMessages,_tmpNotifyLive,_tmpNotifyTipPremium,_tmpNotifyFreeTip,_tmpNotifyStreak);
        }
        // Same constructor order as every other reader. The finished entity is appended in the
        // sorted order from the query.
        _item = new SpacesEntity(_tmpId,_tmpName,_tmpAvatarUrl,_tmpHeaderBackgroundImageUrl,_tmpStatusId,_tmpStatusUpdatedAt,_tmpAlias,_tmpShareLinks,_tmpInTrial,_tmpVisibilityStatus,_tmpIsRalrivioOnline,_tmpFollowersCount,_tmpLastActivityAt,_tmpLastMessage,_tmpSections,_tmpFollowed,_tmpNotifications,_tmpUserHasPremium,_tmpUserPremiumRemainingDays,_tmpHasNewActivity,_tmpIsChallenge,_tmpOwners);
        _result.add(_item);
      }
    } catch (Exception e) {
      // Failure cleanup matches the other blocking readers: mark the span, close the cursor,
      // finish the span, release the query, and rethrow.
      if(__dbSpan != null) {
        __dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        __dbSpan.setThrowable(e);
      }
      _cursor.close();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
      _statement.release();
      throw e;
    } catch (Throwable e) {
      _cursor.close();
      if(__dbSpan != null) {
        __dbSpan.finish();
      }
      _statement.release();
      throw e;
    }
    // Normal exit releases everything and returns the sorted list, which is empty when the table
    // is empty.
    _cursor.close();
    if (__dbSpan != null) {
      __dbSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // Returns a Flow that runs the view lookup when collected and again after each change Room
  // reports for SpacesDataBaseView. Each run builds fresh objects, and an id with no row emits
  // null.
  @Override
  public Flow<SpacesDataBaseView> observeView(final String spaceId) {
    // spaceId is bound once, outside the Callable. The same bound statement reruns on every
    // emission, so the id stays fixed for the life of this Flow.
    final String _sql = "SELECT * FROM SpacesDataBaseView WHERE spaces_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, spaceId);
    // false means each run is not wrapped in a transaction. The string array names what Room
    // watches for invalidation.
    return CoroutinesRoom.createFlow(database, false, new String[] {"SpacesDataBaseView"}, new Callable<SpacesDataBaseView>() {
      // The pooled statement outlives each run because every emission reruns it. It is released
      // only when the Callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public SpacesDataBaseView call() throws Exception {
        // One span per emission, as a child of whatever span Sentry reports as active when the
        // query runs.
        ISpan __spanParent = Sentry.getSpan();
        ISpan __dbSpan = null;
        if (__spanParent != null) {
            __dbSpan = __spanParent.startChild("db.sql.room", "com.calnonia.data.spaces.room.SpacesDao");
        }
        // Reuses the statement bound outside the Callable; nothing is rebound between runs.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        final SpacesDataBaseView _result;
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_name");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_image_url");
          final int _cursorIndexOfHeaderBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_header_background_image_url");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_status_id");
          final int _cursorIndexOfStatusUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_status_updated_at");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_alias");
          final int _cursorIndexOfInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_is_in_trial");
          final int _cursorIndexOfVisibilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_visibility_status");
          final int _cursorIndexOfIsRalrivioOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_ralrivio_online");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_followers_count");
          final int _cursorIndexOfLastActivityAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_activity_at");
          final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_sections");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_followed");
          final int _cursorIndexOfUserHasPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_user_has_premium");
          final int _cursorIndexOfUserPremiumRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_user_premium_remaining_days");
          final int _cursorIndexOfHasNewActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_has_new_activity");
          final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_is_challenge");
          final int _cursorIndexOfOwners = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_owners");
          final int _cursorIndexOfShareLinksUserShareSpaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_user_share_space_url");
          final int _cursorIndexOfShareLinksRalrivioShareChannelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_channel_url");
          final int _cursorIndexOfShareLinksRalrivioSharePremiumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_premium_url");
          final int _cursorIndexOfShareLinksRalrivioShareChatUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_chat_url");
          final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_id");
          final int _cursorIndexOfLastMessageChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_channel_id");
          final int _cursorIndexOfLastMessageData = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_data");
          final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_type");
          final int _cursorIndexOfLastMessageReferencedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_referenced_message_id");
          final int _cursorIndexOfLastMessageCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_created_at");
          final int _cursorIndexOfLastMessageEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_edited_at");
          final int _cursorIndexOfLastMessageExtraHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_height");
          final int _cursorIndexOfLastMessageExtraWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_width");
          final int _cursorIndexOfLastMessageExtraTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_title");
          final int _cursorIndexOfLastMessageExtraVideoSource = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_video_source");
          final int _cursorIndexOfLastMessageExtraLiveRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_is_live_recommendation");
          final int _cursorIndexOfNotificationsNotifyMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_messages");
          final int _cursorIndexOfNotificationsNotifyLive = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_live");
          final int _cursorIndexOfNotificationsNotifyTipPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_tip_premium");
          final int _cursorIndexOfNotificationsNotifyFreeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_tip_free");
          final int _cursorIndexOfNotificationsNotifyStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_ralrivio_streak");
          final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_status_id");
          final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_status_code");
          final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_channel_status_id");
          final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_channel_status_code");
          // Reads the first row only, as findView does.
          if(_cursor.moveToFirst()) {
            final SpacesEntity _tmpSpacesEntity;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpHeaderBackgroundImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeaderBackgroundImageUrl)) {
              _tmpHeaderBackgroundImageUrl = null;
            } else {
              _tmpHeaderBackgroundImageUrl = _cursor.getString(_cursorIndexOfHeaderBackgroundImageUrl);
            }
            final String _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
            }
            final String _tmpStatusUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfStatusUpdatedAt)) {
              _tmpStatusUpdatedAt = null;
            } else {
              _tmpStatusUpdatedAt = _cursor.getString(_cursorIndexOfStatusUpdatedAt);
            }
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final boolean _tmpInTrial;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInTrial);
            _tmpInTrial = _tmp != 0;
            final String _tmpVisibilityStatus;
            if (_cursor.isNull(_cursorIndexOfVisibilityStatus)) {
              _tmpVisibilityStatus = null;
            } else {
              _tmpVisibilityStatus = _cursor.getString(_cursorIndexOfVisibilityStatus);
            }
            final Boolean _tmpIsRalrivioOnline;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsRalrivioOnline)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRalrivioOnline);
            }
            if (_tmp_1 == null) {
              _tmpIsRalrivioOnline = null;
            } else {
              _tmpIsRalrivioOnline = _tmp_1 != 0;
            }
            final int _tmpFollowersCount;
            _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
            final String _tmpLastActivityAt;
            if (_cursor.isNull(_cursorIndexOfLastActivityAt)) {
              _tmpLastActivityAt = null;
            } else {
              _tmpLastActivityAt = _cursor.getString(_cursorIndexOfLastActivityAt);
            }
            final List<SpaceSectionEntity> _tmpSections;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSections)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSections);
            }
            // converters is the outer instance's field, the same object that the blocking readers
            // use.
            _tmpSections = converters.fromSpaceSectionEntityString(_tmp_2);
            final boolean _tmpFollowed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp_3 != 0;
            final Boolean _tmpUserHasPremium;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUserHasPremium)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfUserHasPremium);
            }
            if (_tmp_4 == null) {
              _tmpUserHasPremium = null;
            } else {
              _tmpUserHasPremium = _tmp_4 != 0;
            }
            final Integer _tmpUserPremiumRemainingDays;
            if (_cursor.isNull(_cursorIndexOfUserPremiumRemainingDays)) {
              _tmpUserPremiumRemainingDays = null;
            } else {
              _tmpUserPremiumRemainingDays = _cursor.getInt(_cursorIndexOfUserPremiumRemainingDays);
            }
            final boolean _tmpHasNewActivity;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasNewActivity);
            _tmpHasNewActivity = _tmp_5 != 0;
            final boolean _tmpIsChallenge;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsChallenge);
            _tmpIsChallenge = _tmp_6 != 0;
            final List<OwnerEntity> _tmpOwners;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfOwners)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfOwners);
            }
            _tmpOwners = converters.fromOwnerEntityString(_tmp_7);
            final SpaceShareLinksEmbeddedEntity _tmpShareLinks;
            if ((_cursor.isNull(_cursorIndexOfShareLinksUserShareSpaceUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioShareChannelUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioSharePremiumUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioShareChatUrl))) {
              _tmpShareLinks = null;
            } else {
              final String _tmpUserShareSpaceUrl;
              _tmpUserShareSpaceUrl = _cursor.getString(_cursorIndexOfShareLinksUserShareSpaceUrl);
              final String _tmpRalrivioShareChannelUrl;
              _tmpRalrivioShareChannelUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioShareChannelUrl);
              final String _tmpRalrivioSharePremiumUrl;
              _tmpRalrivioSharePremiumUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioSharePremiumUrl);
              final String _tmpRalrivioShareChatUrl;
              _tmpRalrivioShareChatUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioShareChatUrl);
              _tmpShareLinks = new SpaceShareLinksEmbeddedEntity(_tmpUserShareSpaceUrl,_tmpRalrivioShareChannelUrl,_tmpRalrivioSharePremiumUrl,_tmpRalrivioShareChatUrl);
            }
            final SpacesMessageEmbeddedEntity _tmpLastMessage;
            if ((_cursor.isNull(_cursorIndexOfLastMessageId) && _cursor.isNull(_cursorIndexOfLastMessageChannelId) && _cursor.isNull(_cursorIndexOfLastMessageData) && _cursor.isNull(_cursorIndexOfLastMessageType) && _cursor.isNull(_cursorIndexOfLastMessageReferencedMessageId) && _cursor.isNull(_cursorIndexOfLastMessageCreatedAt) && _cursor.isNull(_cursorIndexOfLastMessageEditedAt) && _cursor.isNull(_cursorIndexOfLastMessageExtraHeight) && _cursor.isNull(_cursorIndexOfLastMessageExtraWidth) && _cursor.isNull(_cursorIndexOfLastMessageExtraTitle) && _cursor.isNull(_cursorIndexOfLastMessageExtraVideoSource) && _cursor.isNull(_cursorIndexOfLastMessageExtraLiveRecommendation))) {
              _tmpLastMessage = null;
            } else {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfLastMessageId);
              final String _tmpChannelId;
              _tmpChannelId = _cursor.getString(_cursorIndexOfLastMessageChannelId);
              final String _tmpData;
              _tmpData = _cursor.getString(_cursorIndexOfLastMessageData);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfLastMessageType);
              final String _tmpReferencedMessageId;
              if (_cursor.isNull(_cursorIndexOfLastMessageReferencedMessageId)) {
                _tmpReferencedMessageId = null;
              } else {
                _tmpReferencedMessageId = _cursor.getString(_cursorIndexOfLastMessageReferencedMessageId);
              }
              final Date _tmpCreatedAt;
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfLastMessageCreatedAt)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfLastMessageCreatedAt);
              }
              _tmpCreatedAt = converters.longToDate(_tmp_8);
              final Date _tmpEditedAt;
              final Long _tmp_9;
              if (_cursor.isNull(_cursorIndexOfLastMessageEditedAt)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getLong(_cursorIndexOfLastMessageEditedAt);
              }
              _tmpEditedAt = converters.longToDate(_tmp_9);
              final Integer _tmpHeight;
              if (_cursor.isNull(_cursorIndexOfLastMessageExtraHeight)) {
                _tmpHeight = null;
              } else {
                _tmpHeight = _cursor.getInt(_cursorIndexOfLastMessageExtraHeight);
              }
              final Integer _tmpWidth;
              if (_cursor.isNull(_cursorIndexOfLastMessageExtraWidth)) {
                _tmpWidth = null;
              } else {
                _tmpWidth = _cursor.getInt(_cursorIndexOfLastMessageExtraWidth);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfLastMessageExtraTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfLastMessageExtraTitle);
              }
              final String _tmpVideoSource;
              if (_cursor.isNull(_cursorIndexOfLastMessageExtraVideoSource)) {
                _tmpVideoSource = null;
              } else {
                _tmpVideoSource = _cursor.getString(_cursorIndexOfLastMessageExtraVideoSource);
              }
              final Boolean _tmpLiveRecommendation;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfLastMessageExtraLiveRecommendation)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfLastMessageExtraLiveRecommendation);
              }
              if (_tmp_10 == null) {
                _tmpLiveRecommendation = null;
              } else {
                _tmpLiveRecommendation = _tmp_10 != 0;
              }
              _tmpLastMessage = new SpacesMessageEmbeddedEntity(_tmpId_1,_tmpChannelId,_tmpData,_tmpType,_tmpReferencedMessageId,_tmpCreatedAt,_tmpEditedAt,_tmpHeight,_tmpWidth,_tmpTitle,_tmpVideoSource,_tmpLiveRecommendation);
            }
            final SpacesNotificationStatusEmbeddedEntity _tmpNotifications;
            if ((_cursor.isNull(_cursorIndexOfNotificationsNotifyMessages) && _cursor.isNull(_cursorIndexOfNotificationsNotifyLive) && _cursor.isNull(_cursorIndexOfNotificationsNotifyTipPremium) && _cursor.isNull(_cursorIndexOfNotificationsNotifyFreeTip) && _cursor.isNull(_cursorIndexOfNotificationsNotifyStreak))) {
              _tmpNotifications = null;
            } else {
              final boolean _tmpNotifyMessages;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfNotificationsNotifyMessages);
              _tmpNotifyMessages = _tmp_11 != 0;
              final boolean _tmpNotifyLive;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfNotificationsNotifyLive);
              _tmpNotifyLive = _tmp_12 != 0;
              final boolean _tmpNotifyTipPremium;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfNotificationsNotifyTipPremium);
              _tmpNotifyTipPremium = _tmp_13 != 0;
              final boolean _tmpNotifyFreeTip;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfNotificationsNotifyFreeTip);
              _tmpNotifyFreeTip = _tmp_14 != 0;
              final boolean _tmpNotifyStreak;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfNotificationsNotifyStreak);
              _tmpNotifyStreak = _tmp_15 != 0;
              _tmpNotifications = new SpacesNotificationStatusEmbeddedEntity(_tmpNotifyMessages,_tmpNotifyLive,_tmpNotifyTipPremium,_tmpNotifyFreeTip,_tmpNotifyStreak);
            }
            // Same constructor order as in the blocking readers.
            _tmpSpacesEntity = new SpacesEntity(_tmpId,_tmpName,_tmpAvatarUrl,_tmpHeaderBackgroundImageUrl,_tmpStatusId,_tmpStatusUpdatedAt,_tmpAlias,_tmpShareLinks,_tmpInTrial,_tmpVisibilityStatus,_tmpIsRalrivioOnline,_tmpFollowersCount,_tmpLastActivityAt,_tmpLastMessage,_tmpSections,_tmpFollowed,_tmpNotifications,_tmpUserHasPremium,_tmpUserPremiumRemainingDays,_tmpHasNewActivity,_tmpIsChallenge,_tmpOwners);
            final RalrivioStatusEntity _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity;
            if ((_cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId) && _cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode))) {
              _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity = null;
            } else {
              final String _tmpStateId;
              _tmpStateId = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId);
              final String _tmpStateCode;
              _tmpStateCode = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode);
              _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity = new RalrivioStatusEntity(_tmpStateId,_tmpStateCode);
            }
            final RalrivioChannelStatusEntity _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity;
            if ((_cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId) && _cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode))) {
              _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity = null;
            } else {
              final String _tmpStateId_1;
              _tmpStateId_1 = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId);
              final String _tmpStateCode_1;
              _tmpStateCode_1 = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode);
              _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity = new RalrivioChannelStatusEntity(_tmpStateId_1,_tmpStateCode_1);
            }
            _result = new SpacesDataBaseView(_tmpSpacesEntity,_tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity,_tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity);
          } else {
            _result = null;
          }
        } catch (Exception e) {
          // On failure only the cursor and span are closed. The statement is not released here,
          // because the Flow may run it again; finalize handles the release.
          if(__dbSpan != null) {
            __dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            __dbSpan.setThrowable(e);
          }
          _cursor.close();
          if(__dbSpan != null) {
            __dbSpan.finish();
          }
          throw e;
        } catch (Throwable e) {
          _cursor.close();
          if(__dbSpan != null) {
            __dbSpan.finish();
          }
          throw e;
        }
        // Successful run: close the cursor, finish the span with OK, and emit the result. The
        // statement stays bound for the next run.
        _cursor.close();
        if (__dbSpan != null) {
          __dbSpan.finish(SpanStatus.OK);
        }
        return _result;
      }
    });
  }

  // Emits the full view list when collected and again after each change Room reports for the view.
  // An empty view emits an empty list, and the order is unspecified, as in getAllViews.
  @Override
  public Flow<List<SpacesDataBaseView>> observeAllViews() {
    final String _sql = "SELECT * FROM SpacesDataBaseView";
    // No placeholders. The statement is acquired once and reused on every run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"SpacesDataBaseView"}, new Callable<List<SpacesDataBaseView>>() {
      // Released only at garbage collection, because every emission reruns this one statement.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<SpacesDataBaseView> call() throws Exception {
        // Each emission gets its own span, under whatever span Sentry reports as active at that
        // moment.
        ISpan __spanParent = Sentry.getSpan();
        ISpan __dbSpan = null;
        if (__spanParent != null) {
            __dbSpan = __spanParent.startChild("db.sql.room", "com.calnonia.data.spaces.room.SpacesDao");
        }
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        final List<SpacesDataBaseView> _result;
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_name");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_image_url");
          final int _cursorIndexOfHeaderBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_header_background_image_url");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_status_id");
          final int _cursorIndexOfStatusUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_status_updated_at");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_alias");
          final int _cursorIndexOfInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_is_in_trial");
          final int _cursorIndexOfVisibilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_visibility_status");
          final int _cursorIndexOfIsRalrivioOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_ralrivio_online");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_followers_count");
          final int _cursorIndexOfLastActivityAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_activity_at");
          final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_sections");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_followed");
          final int _cursorIndexOfUserHasPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_user_has_premium");
          final int _cursorIndexOfUserPremiumRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_user_premium_remaining_days");
          final int _cursorIndexOfHasNewActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_has_new_activity");
          final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_is_challenge");
          final int _cursorIndexOfOwners = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_owners");
          final int _cursorIndexOfShareLinksUserShareSpaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_user_share_space_url");
          final int _cursorIndexOfShareLinksRalrivioShareChannelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_channel_url");
          final int _cursorIndexOfShareLinksRalrivioSharePremiumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_premium_url");
          final int _cursorIndexOfShareLinksRalrivioShareChatUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_share_links_ralrivio_share_chat_url");
          final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_id");
          final int _cursorIndexOfLastMessageChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_channel_id");
          final int _cursorIndexOfLastMessageData = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_data");
          final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_type");
          final int _cursorIndexOfLastMessageReferencedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_referenced_message_id");
          final int _cursorIndexOfLastMessageCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_created_at");
          final int _cursorIndexOfLastMessageEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_edited_at");
          final int _cursorIndexOfLastMessageExtraHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_height");
          final int _cursorIndexOfLastMessageExtraWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_width");
          final int _cursorIndexOfLastMessageExtraTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_title");
          final int _cursorIndexOfLastMessageExtraVideoSource = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_extra_video_source");
          final int _cursorIndexOfLastMessageExtraLiveRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_last_message_is_live_recommendation");
          final int _cursorIndexOfNotificationsNotifyMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_messages");
          final int _cursorIndexOfNotificationsNotifyLive = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_live");
          final int _cursorIndexOfNotificationsNotifyTipPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_tip_premium");
          final int _cursorIndexOfNotificationsNotifyFreeTip = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_tip_free");
          final int _cursorIndexOfNotificationsNotifyStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "spaces_notifications_settings_notify_ralrivio_streak");
          final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_status_id");
          final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_status_code");
          final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_channel_status_id");
          final int _cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_channel_status_code");
          // Sized from this run's row count; every emission builds a new list instead of updating
          // the previous one.
          _result = new ArrayList<SpacesDataBaseView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpacesDataBaseView _item;
            final SpacesEntity _tmpSpacesEntity;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpHeaderBackgroundImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeaderBackgroundImageUrl)) {
              _tmpHeaderBackgroundImageUrl = null;
            } else {
              _tmpHeaderBackgroundImageUrl = _cursor.getString(_cursorIndexOfHeaderBackgroundImageUrl);
            }
            final String _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
            }
            final String _tmpStatusUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfStatusUpdatedAt)) {
              _tmpStatusUpdatedAt = null;
            } else {
              _tmpStatusUpdatedAt = _cursor.getString(_cursorIndexOfStatusUpdatedAt);
            }
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final boolean _tmpInTrial;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInTrial);
            _tmpInTrial = _tmp != 0;
            final String _tmpVisibilityStatus;
            if (_cursor.isNull(_cursorIndexOfVisibilityStatus)) {
              _tmpVisibilityStatus = null;
            } else {
              _tmpVisibilityStatus = _cursor.getString(_cursorIndexOfVisibilityStatus);
            }
            final Boolean _tmpIsRalrivioOnline;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsRalrivioOnline)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRalrivioOnline);
            }
            if (_tmp_1 == null) {
              _tmpIsRalrivioOnline = null;
            } else {
              _tmpIsRalrivioOnline = _tmp_1 != 0;
            }
            final int _tmpFollowersCount;
            _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
            final String _tmpLastActivityAt;
            if (_cursor.isNull(_cursorIndexOfLastActivityAt)) {
              _tmpLastActivityAt = null;
            } else {
              _tmpLastActivityAt = _cursor.getString(_cursorIndexOfLastActivityAt);
            }
            final List<SpaceSectionEntity> _tmpSections;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSections)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSections);
            }
            _tmpSections = converters.fromSpaceSectionEntityString(_tmp_2);
            final boolean _tmpFollowed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp_3 != 0;
            final Boolean _tmpUserHasPremium;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUserHasPremium)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfUserHasPremium);
            }
            if (_tmp_4 == null) {
              _tmpUserHasPremium = null;
            } else {
              _tmpUserHasPremium = _tmp_4 != 0;
            }
            final Integer _tmpUserPremiumRemainingDays;
            if (_cursor.isNull(_cursorIndexOfUserPremiumRemainingDays)) {
              _tmpUserPremiumRemainingDays = null;
            } else {
              _tmpUserPremiumRemainingDays = _cursor.getInt(_cursorIndexOfUserPremiumRemainingDays);
            }
            final boolean _tmpHasNewActivity;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasNewActivity);
            _tmpHasNewActivity = _tmp_5 != 0;
            final boolean _tmpIsChallenge;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsChallenge);
            _tmpIsChallenge = _tmp_6 != 0;
            final List<OwnerEntity> _tmpOwners;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfOwners)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfOwners);
            }
            _tmpOwners = converters.fromOwnerEntityString(_tmp_7);
            final SpaceShareLinksEmbeddedEntity _tmpShareLinks;
            if ((_cursor.isNull(_cursorIndexOfShareLinksUserShareSpaceUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioShareChannelUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioSharePremiumUrl) && _cursor.isNull(_cursorIndexOfShareLinksRalrivioShareChatUrl))) {
              _tmpShareLinks = null;
            } else {
              final String _tmpUserShareSpaceUrl;
              _tmpUserShareSpaceUrl = _cursor.getString(_cursorIndexOfShareLinksUserShareSpaceUrl);
              final String _tmpRalrivioShareChannelUrl;
              _tmpRalrivioShareChannelUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioShareChannelUrl);
              final String _tmpRalrivioSharePremiumUrl;
              _tmpRalrivioSharePremiumUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioSharePremiumUrl);
              final String _tmpRalrivioShareChatUrl;
              _tmpRalrivioShareChatUrl = _cursor.getString(_cursorIndexOfShareLinksRalrivioShareChatUrl);
              _tmpShareLinks = new SpaceShareLinksEmbeddedEntity(_tmpUserShareSpaceUrl,_tmpRalrivioShareChannelUrl,_tmpRalrivioSharePremiumUrl,_tmpRalrivioShareChatUrl);
            }
            final SpacesMessageEmbeddedEntity _tmpLastMessage;
            if ((_cursor.isNull(_cursorIndexOfLastMessageId) && _cursor.isNull(_cursorIndexOfLastMessageChannelId) && _cursor.isNull(_cursorIndexOfLastMessageData) && _cursor.isNull(_cursorIndexOfLastMessageType) && _cursor.isNull(_cursorIndexOfLastMessageReferencedMessageId) && _cursor.isNull(_cursorIndexOfLastMessageCreatedAt) && _cursor.isNull(_cursorIndexOfLastMessageEditedAt) && _cursor.isNull(_cursorIndexOfLastMessageExtraHeight) && _cursor.isNull(_cursorIndexOfLastMessageExtraWidth) && _cursor.isNull(_cursorIndexOfLastMessageExtraTitle) && _cursor.isNull(_cursorIndexOfLastMessageExtraVideoSource) && _cursor.isNull(_cursorIndexOfLastMessageExtraLiveRecommendation))) {
              _tmpLastMessage = null;
            } else {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfLastMessageId);
              final String _tmpChannelId;
              _tmpChannelId = _cursor.getString(_cursorIndexOfLastMessageChannelId);
              final String _tmpData;
              _tmpData = _cursor.getString(_cursorIndexOfLastMessageData);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfLastMessageType);
              final String _tmpReferencedMessageId;
              if (_cursor.isNull(_cursorIndexOfLastMessageReferencedMessageId)) {
                _tmpReferencedMessageId = null;
              } else {
                _tmpReferencedMessageId = _cursor.getString(_cursorIndexOfLastMessageReferencedMessageId);
              }
              final Date _tmpCreatedAt;
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfLastMessageCreatedAt)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfLastMessageCreatedAt);
              }
              _tmpCreatedAt = converters.longToDate(_tmp_8);
              final Date _tmpEditedAt;
              final Long _tmp_9;
              if (_cursor.isNull(_cursorIndexOfLastMessageEditedAt)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getLong(_cursorIndexOfLastMessageEditedAt);
              }
              _tmpEditedAt = converters.longToDate(_tmp_9);
              final Integer _tmpHeight;
              if (_cursor.isNull(_cursorIndexOfLastMessageExtraHeight)) {
                _tmpHeight = null;
              } else {
                _tmpHeight = _cursor.getInt(_cursorIndexOfLastMessageExtraHeight);
              }
              final Integer _tmpWidth;
              if (_cursor.isNull(_cursorIndexOfLastMessageExtraWidth)) {
                _tmpWidth = null;
              } else {
                _tmpWidth = _cursor.getInt(_cursorIndexOfLastMessageExtraWidth);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfLastMessageExtraTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfLastMessageExtraTitle);
              }
              final String _tmpVideoSource;
              if (_cursor.isNull(_cursorIndexOfLastMessageExtraVideoSource)) {
                _tmpVideoSource = null;
              } else {
                _tmpVideoSource = _cursor.getString(_cursorIndexOfLastMessageExtraVideoSource);
              }
              final Boolean _tmpLiveRecommendation;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfLastMessageExtraLiveRecommendation)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfLastMessageExtraLiveRecommendation);
              }
              if (_tmp_10 == null) {
                _tmpLiveRecommendation = null;
              } else {
                _tmpLiveRecommendation = _tmp_10 != 0;
              }
              _tmpLastMessage = new SpacesMessageEmbeddedEntity(_tmpId_1,_tmpChannelId,_tmpData,_tmpType,_tmpReferencedMessageId,_tmpCreatedAt,_tmpEditedAt,_tmpHeight,_tmpWidth,_tmpTitle,_tmpVideoSource,_tmpLiveRecommendation);
            }
            final SpacesNotificationStatusEmbeddedEntity _tmpNotifications;
            if ((_cursor.isNull(_cursorIndexOfNotificationsNotifyMessages) && _cursor.isNull(_cursorIndexOfNotificationsNotifyLive) && _cursor.isNull(_cursorIndexOfNotificationsNotifyTipPremium) && _cursor.isNull(_cursorIndexOfNotificationsNotifyFreeTip) && _cursor.isNull(_cursorIndexOfNotificationsNotifyStreak))) {
              _tmpNotifications = null;
            } else {
              final boolean _tmpNotifyMessages;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfNotificationsNotifyMessages);
              _tmpNotifyMessages = _tmp_11 != 0;
              final boolean _tmpNotifyLive;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfNotificationsNotifyLive);
              _tmpNotifyLive = _tmp_12 != 0;
              final boolean _tmpNotifyTipPremium;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfNotificationsNotifyTipPremium);
              _tmpNotifyTipPremium = _tmp_13 != 0;
              final boolean _tmpNotifyFreeTip;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfNotificationsNotifyFreeTip);
              _tmpNotifyFreeTip = _tmp_14 != 0;
              final boolean _tmpNotifyStreak;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfNotificationsNotifyStreak);
              _tmpNotifyStreak = _tmp_15 != 0;
              _tmpNotifications = new SpacesNotificationStatusEmbeddedEntity(_tmpNotifyMessages,_tmpNotifyLive,_tmpNotifyTipPremium,_tmpNotifyFreeTip,_tmpNotifyStreak);
            }
            _tmpSpacesEntity = new SpacesEntity(_tmpId,_tmpName,_tmpAvatarUrl,_tmpHeaderBackgroundImageUrl,_tmpStatusId,_tmpStatusUpdatedAt,_tmpAlias,_tmpShareLinks,_tmpInTrial,_tmpVisibilityStatus,_tmpIsRalrivioOnline,_tmpFollowersCount,_tmpLastActivityAt,_tmpLastMessage,_tmpSections,_tmpFollowed,_tmpNotifications,_tmpUserHasPremium,_tmpUserPremiumRemainingDays,_tmpHasNewActivity,_tmpIsChallenge,_tmpOwners);
            final RalrivioStatusEntity _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity;
            if ((_cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId) && _cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode))) {
              _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity = null;
            } else {
              final String _tmpStateId;
              _tmpStateId = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateId);
              final String _tmpStateCode;
              _tmpStateCode = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioStateEntityStateCode);
              _tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity = new RalrivioStatusEntity(_tmpStateId,_tmpStateCode);
            }
            final RalrivioChannelStatusEntity _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity;
            if ((_cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId) && _cursor.isNull(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode))) {
              _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity = null;
            } else {
              final String _tmpStateId_1;
              _tmpStateId_1 = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateId);
              final String _tmpStateCode_1;
              _tmpStateCode_1 = _cursor.getString(_cursorIndexOfSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntityStateCode);
              _tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity = new RalrivioChannelStatusEntity(_tmpStateId_1,_tmpStateCode_1);
            }
            _item = new SpacesDataBaseView(_tmpSpacesEntity,_tmpSpacesRalrivioDataBaseEmbeddedRalrivioStateEntity,_tmpSpacesRalrivioDataBaseEmbeddedRalrivioDataStreamStateEntity);
            // Rows are appended in cursor order.
            _result.add(_item);
          }
        } catch (Exception e) {
          // As in observeView, a failed run closes only the cursor and span, and leaves the
          // statement for later runs.
          if(__dbSpan != null) {
            __dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            __dbSpan.setThrowable(e);
          }
          _cursor.close();
          if(__dbSpan != null) {
            __dbSpan.finish();
          }
          throw e;
        } catch (Throwable e) {
          _cursor.close();
          if(__dbSpan != null) {
            __dbSpan.finish();
          }
          throw e;
        }
        // The list is emitted after the cursor is closed and the span is finished with OK.
        _cursor.close();
        if (__dbSpan != null) {
          __dbSpan.finish(SpanStatus.OK);
        }
        return _result;
      }
    });
  }

  // Emits the number of rows in spaces after each change Room reports for that table. For example,
  // after insertAll of three new ids into an empty table the next value is 3. Inserting an id that
  // is already stored replaces the row and leaves the count unchanged.
  @Override
  public Flow<Integer> observeCount() {
    final String _sql = "SELECT COUNT(*) FROM spaces";
    // No placeholders; a single statement serves every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the spaces table directly, since the count reads only that table.
    return CoroutinesRoom.createFlow(database, false, new String[] {"spaces"}, new Callable<Integer>() {
      // Released at garbage collection, for the same reason as in the other flows.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        ISpan __spanParent = Sentry.getSpan();
        ISpan __dbSpan = null;
        if (__spanParent != null) {
            __dbSpan = __spanParent.startChild("db.sql.room", "com.calnonia.data.spaces.room.SpacesDao");
        }
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        final Integer _result;
        try {
          // An aggregate without GROUP BY yields exactly one row, so the value normally comes from
          // that row. The 0 branch covers an empty cursor.
          if(_cursor.moveToFirst()) {
            // Column 0 holds the single COUNT(*) value, so no lookup by name is needed.
            _result = _cursor.getInt(0);
          } else {
             _result = 0;
          }
        } catch (Exception e) {
          // On failure the span records the exception, and the cursor is closed before the
          // rethrow.
          if(__dbSpan != null) {
            __dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            __dbSpan.setThrowable(e);
          }
          _cursor.close();
          if(__dbSpan != null) {
            __dbSpan.finish();
          }
          throw e;
        } catch (Throwable e) {
          _cursor.close();
          if(__dbSpan != null) {
            __dbSpan.finish();
          }
          throw e;
        }
        // The count is emitted after the cursor is closed and the span is finished with OK.
        _cursor.close();
        if (__dbSpan != null) {
          __dbSpan.finish(SpanStatus.OK);
        }
        return _result;
      }
    });
  }
}
