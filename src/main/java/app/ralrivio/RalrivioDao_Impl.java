/*
 * Stores tipster records in the Room-managed SQLite table tipsters and reads them back, either
 * alone or joined with country and premium-plan columns through the TipstersRankingDataBaseView
 * view. The constructor builds the write helpers once: an upsert adapter, an update adapter, a
 * delete adapter and two shared delete statements. Write methods run those helpers inside an
 * explicit database transaction. Read methods take a pooled query per call, walk a cursor and
 * rebuild objects column by column, using one shared Converters instance for list, object and date
 * columns. Each database call opens a Sentry child span when a parent span is active, and two
 * methods return coroutine Flows that re-run their query when Room reports a change.
 */
package app.ralrivio;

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

import com.calnonia.data.base.room.Converters;
import com.calnonia.data.ralrivio.room.model.CountryRalrivio;
import com.calnonia.data.ralrivio.room.model.RalrivioEntity;
import com.calnonia.data.ralrivio.room.model.RalrivioStatsEmbeddedEntity;
import com.calnonia.data.ralrivio.room.model.RalrivioUserPremiumPlan;
import com.calnonia.data.ralrivio.room.model.TipstersRankingDataBaseView;

import io.sentry.ISpan;
import io.sentry.SpanStatus;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RalrivioDao. Apart from the final fields set in the constructor, the only mutable
 * state sits inside the shared statements and adapters. Room hands those out per call through
 * acquire and release. The read queries are taken fresh from Room's pool on each call and returned
 * when the call ends, except in the two observe methods.
 */
public final class RalrivioDao_Impl implements RalrivioDao {

    /**
     * Every statement, transaction and query in this class goes through this database. The
     * adapters and shared statements are bound to the same instance in the constructor, so they
     * all use the same connection handling and transaction scope.
     */
    private final RoomDatabase database;
    /**
     * One converter object serves both directions. Writes reach it through getConverters and reads
     * use the field directly, so list, object and date columns are encoded and decoded by the same
     * instance. Changing how a converter writes a column also changes what every read method
     * receives.
     */
    private final Converters converters = new Converters();
    /**
     * Upsert adapter behind insert and insertAll. Its SQL replaces a row that clashes on a unique
     * constraint instead of failing. Its bind method defines which entity field lands in which of
     * the 51 columns.
     */
    private final EntityInsertionAdapter<RalrivioEntity> insertionAdapter;
    /**
     * Single-placeholder delete keyed on id. Its one bound value is the only thing that chooses
     * the row, and countByChannel is the method that executes it.
     */
    private final SharedSQLiteStatement deleteByIdQuery;
    /**
     * Parameterless delete used by deleteAll. Nothing is bound before it runs.
     */
    private final SharedSQLiteStatement deleteAllQuery;
    /**
     * Full-row update keyed on id, used by update. All 51 columns are rewritten on every call.
     */
    private final EntityDeletionOrUpdateAdapter<RalrivioEntity> updateAdapter;
    /**
     * Entity-based delete keyed on id. Only the id of the passed entity is bound, so the entity's
     * other fields have no effect on which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<RalrivioEntity> deleteAdapter;

    /**
     * Prepares every write helper against the given database. No SQL runs here; each helper
     * supplies its SQL through createQuery, and Room compiles it when the statement is acquired.
     */
    public RalrivioDao_Impl(final RoomDatabase __db) {
        this.database = __db;
        // Anonymous subclass pairing the upsert SQL with the bind method that follows. Room calls
        // bind once per entity for each insert it performs.
        this.insertionAdapter = new EntityInsertionAdapter<RalrivioEntity>(__db) {
            @Override
            protected String createQuery() {
                // Lists 51 columns and 51 placeholders. The bind method fills them by position, so
                // the order of names here fixes the meaning of each index there. OR REPLACE makes
                // a row that clashes on a unique or primary key constraint get deleted and the new
                // values written, so insert doubles as an upsert.
                return "INSERT OR REPLACE INTO `tipsters` (`id`,`name`,`alias`,`avatar_url`,`ranking_position`,`biography`,`has_premium`,`bio`,`ranking_score`,`sport_ids`,`sports`,`deleted_at`,`status_id`,`status_updated_at`,`status_code`,`country_id`,`media_files_ids`,`background_image_id`,`avatar_id`,`in_trial`,`visibility_status`,`share_url`,`profile_stats_period`,`share_premium_url`,`referral_code`,`is_challenge`,`owners`,`weekly_stats`,`media_files`,`from_onboarding`,`subscribed`,`followers_count`,`tips_count`,`won_tips_count`,`lost_tips_count`,`canceled_tips_count`,`profit`,`total_profit`,`average_rate`,`average_stake`,`yield`,`average_tip_rating`,`verified_tips_percentage`,`free_tips_percentage`,`favourite_bookie_id`,`streak`,`average_rate_streak`,`favourite_bookies`,`profit_points`,`formatted_odd`,`last_stats_reset_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final RalrivioEntity entity) {
                // The id goes in with bindString and no null branch. The same id later drives the
                // WHERE clause of the update statement, so it is what ties a stored row to an
                // entity passed to update.
                stmt.bindString(1, entity.getId());
                stmt.bindString(2, entity.getName());
                // Alias is optional, and null becomes SQL NULL. getRankingById compares alias with
                // = and getByChannel with LIKE, and neither comparison is true for NULL. A row
                // stored with a null alias can therefore never be found by those two methods.
                if (entity.getAlias() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getAlias());
                }
                stmt.bindString(4, entity.getAvatarUrl());
                // ranking_position is read back with getInt, so an in-range value such as 7 makes
                // the round trip as 7 after the widening to long here.
                stmt.bindLong(5, entity.getRankingPosition());
                // The biography list is stored as one TEXT value produced by the shared converter.
                // If the converter returns null the column is NULL, and on reading that null is
                // handed to fromRalrivioBioSection rather than being decoded.
                final String _tmp = RalrivioDao_Impl.this.getConverters().ralrivioBioSectionListToString(entity.getBiography());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                // Keeps three states for has_premium: true becomes 1, false becomes 0, and null
                // stays NULL. Reading reverses this, so a stored 1 gives true, a stored 0 gives
                // false and a stored NULL gives null. An unset flag therefore survives a round
                // trip instead of turning into false.
                final Integer _tmp_1;
                if (entity.getPremium() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getPremium() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1);
                }
                // bio is bound without a null branch, like avatar_url above. The read methods also
                // call getString on both columns without testing isNull.
                stmt.bindString(8, entity.getBio());
                // ranking_score is widened to double for binding, but the reads take it with
                // getFloat. A value such as 12.5 comes back unchanged, while any digits beyond
                // float precision are lost on the way out.
                stmt.bindDouble(9, entity.getRankingScore());
                // The sport id list is turned into one string by stringListToString and read back
                // with fromString. media_files_ids uses the same pair, so both columns share one
                // text encoding.
                final String _tmp_2 = RalrivioDao_Impl.this.getConverters().stringListToString(entity.getSportIds());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                // sports holds a serialized list of sport objects. The read side rebuilds it with
                // fromSportEntity, so the two converter methods must keep agreeing on the format.
                final String _tmp_3 = RalrivioDao_Impl.this.getConverters().sportListToString(entity.getSports());
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
                // deleted_at acts as a soft-delete marker. getById, getRanking, getRankingById,
                // getAll and getByChannel all add deleted_at IS NULL, so any non-null value stored
                // here hides the row from them. The two observe flows have no such filter and
                // still return it.
                if (entity.getDeletedAt() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getDeletedAt());
                }
                // Status id, update time and code are stored as plain strings with NULL for absent
                // values. No conversion is applied on either side.
                if (entity.getStatusId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getStatusId());
                }
                if (entity.getStatusUpdatedAt() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getStatusUpdatedAt());
                }
                if (entity.getStatusCode() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getStatusCode());
                }
                // country_id is stored as a plain string on the row. The country details returned
                // by the ranking reads come from separate country_param columns of the view, not
                // from this value.
                if (entity.getCountryId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getCountryId());
                }
                // Same string-list encoding as sport_ids. A null list becomes NULL only if
                // stringListToString returns null for it.
                final String _tmp_4 = RalrivioDao_Impl.this.getConverters().stringListToString(entity.getMediaFilesId());
                if (_tmp_4 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_4);
                }
                // Background image id and avatar id are independent nullable strings. Either can
                // be NULL without affecting the other or avatar_url.
                if (entity.getBackgroundImageId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getBackgroundImageId());
                }
                if (entity.getAvatarId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, entity.getAvatarId());
                }
                // Same nullable 1/0/NULL encoding as has_premium, so reading gives true, false or
                // null.
                final Integer _tmp_5;
                if (entity.getInTrial() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.getInTrial() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_5);
                }
                // Visibility status, both share URLs and the profile stats period are nullable
                // strings copied as they are.
                if (entity.getVisibilityStatus() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, entity.getVisibilityStatus());
                }
                if (entity.getShareUrl() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, entity.getShareUrl());
                }
                if (entity.getProfileStatsPeriod() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, entity.getProfileStatsPeriod());
                }
                if (entity.getSharePremiumUrl() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, entity.getSharePremiumUrl());
                }
                // The referral code from getRalrivioReferralCode is stored in referral_code, the
                // column name the reads use to fill the matching constructor argument.
                if (entity.getRalrivioReferralCode() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, entity.getRalrivioReferralCode());
                }
                // is_challenge comes from a primitive flag, so it is always bound as 0 or 1 and
                // never NULL. The reads compare getInt with 0 without an isNull check, which
                // matches this.
                final int _tmp_6 = entity.isChallenge() ? 1 : 0;
                stmt.bindLong(26, _tmp_6);
                // Owners, weekly stats and media files are each stored as one text column produced
                // by their own converter method. Whenever a converter returns null, NULL is
                // written for that column.
                final String _tmp_7 = RalrivioDao_Impl.this.getConverters().ownerListToString(entity.getOwners());
                if (_tmp_7 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_7);
                }
                final String _tmp_8 = RalrivioDao_Impl.this.getConverters().ralrivioWeeklyStatsListToString(entity.getWeeklyStats());
                if (_tmp_8 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_8);
                }
                final String _tmp_9 = RalrivioDao_Impl.this.getConverters().mediaListToString(entity.getMediaFiles());
                if (_tmp_9 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_9);
                }
                // from_onboarding keeps the nullable 1/0/NULL encoding, so an unknown onboarding
                // origin stays distinct from false.
                final Integer _tmp_10;
                if (entity.getOnboarding() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = entity.getOnboarding() ? 1 : 0;
                }
                if (_tmp_10 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp_10);
                }
                // subscribed is primitive like is_challenge: always 0 or 1, and read back as
                // getInt != 0.
                final int _tmp_11 = entity.getSubscribed() ? 1 : 0;
                stmt.bindLong(31, _tmp_11);
                // The embedded stats object is flattened into placeholders 32 to 51 of the same
                // row. When it is null, each of those 20 columns is bound NULL. That all-NULL
                // state is exactly what the readers test for before returning a null stats object.
                final RalrivioStatsEmbeddedEntity _tmpStats = entity.getStats();
                if (_tmpStats != null) {
                    // The five counters are non-nullable in the stats object and bound as
                    // integers. A stats object whose nullable fields are all null still writes
                    // numbers here, for example counts of 0. Reading it back therefore gives a
                    // stats object with zeros rather than null.
                    stmt.bindLong(32, _tmpStats.getFollowersCount());
                    stmt.bindLong(33, _tmpStats.getTipsCount());
                    stmt.bindLong(34, _tmpStats.getWonTipsCount());
                    stmt.bindLong(35, _tmpStats.getLostTipsCount());
                    stmt.bindLong(36, _tmpStats.getCanceledTipsCount());
                    // profit is a nullable whole number bound with bindLong. total_profit and the
                    // averages that follow are nullable decimals bound with bindDouble and read
                    // back with getFloat.
                    if (_tmpStats.getProfit() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindLong(37, _tmpStats.getProfit());
                    }
                    // A null total profit is stored as NULL, not 0, so the read side can return
                    // null for it.
                    if (_tmpStats.getTotalProfit() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindDouble(38, _tmpStats.getTotalProfit());
                    }
                    // average_rate is the one non-nullable decimal in the stats object, so it has
                    // no null branch here. The readers also take it with getFloat without an
                    // isNull check.
                    stmt.bindDouble(39, _tmpStats.getAverageRate());
                    if (_tmpStats.getAverageStake() == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindDouble(40, _tmpStats.getAverageStake());
                    }
                    if (_tmpStats.getYieldValue() == null) {
                        stmt.bindNull(41);
                    } else {
                        stmt.bindDouble(41, _tmpStats.getYieldValue());
                    }
                    if (_tmpStats.getAverageTipRating() == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindDouble(42, _tmpStats.getAverageTipRating());
                    }
                    // Both percentage fields are nullable decimals, each with its own NULL branch,
                    // so either can be absent independently.
                    if (_tmpStats.getTipsVerifiedPercentage() == null) {
                        stmt.bindNull(43);
                    } else {
                        stmt.bindDouble(43, _tmpStats.getTipsVerifiedPercentage());
                    }
                    if (_tmpStats.getFreeTipsPercentage() == null) {
                        stmt.bindNull(44);
                    } else {
                        stmt.bindDouble(44, _tmpStats.getFreeTipsPercentage());
                    }
                    // The favourite bookie id is a nullable string inside the stats block,
                    // separate from the favourite bookies list that follows.
                    if (_tmpStats.getFavouriteBookieId() == null) {
                        stmt.bindNull(45);
                    } else {
                        stmt.bindString(45, _tmpStats.getFavouriteBookieId());
                    }
                    // streak is a nullable whole number. average_rate_streak beside it is a
                    // nullable decimal.
                    if (_tmpStats.getStreak() == null) {
                        stmt.bindNull(46);
                    } else {
                        stmt.bindLong(46, _tmpStats.getStreak());
                    }
                    if (_tmpStats.getAverageRateStreak() == null) {
                        stmt.bindNull(47);
                    } else {
                        stmt.bindDouble(47, _tmpStats.getAverageRateStreak());
                    }
                    // The favourite bookies list, profit points and formatted odd are the three
                    // stats fields stored through converters. Each converter's null result becomes
                    // NULL, which also counts toward the all-NULL test on reading.
                    final String _tmp_12 = RalrivioDao_Impl.this.getConverters().ralrivioStatsFavoriteBookieListToString(_tmpStats.getFavoriteBookies());
                    if (_tmp_12 == null) {
                        stmt.bindNull(48);
                    } else {
                        stmt.bindString(48, _tmp_12);
                    }
                    // profit_points holds a float list as text and is read back with fromFloat.
                    final String _tmp_13 = RalrivioDao_Impl.this.getConverters().floatListToString(_tmpStats.getProfitPoints());
                    if (_tmp_13 == null) {
                        stmt.bindNull(49);
                    } else {
                        stmt.bindString(49, _tmp_13);
                    }
                    // formatted_odd is written by tipFormattedOddToString and read back by
                    // fromTipFormattedOddString.
                    final String _tmp_14 = RalrivioDao_Impl.this.getConverters().tipFormattedOddToString(_tmpStats.getFormattedOdd());
                    if (_tmp_14 == null) {
                        stmt.bindNull(50);
                    } else {
                        stmt.bindString(50, _tmp_14);
                    }
                    // The last stats reset time is kept as a plain nullable string, with no date
                    // conversion.
                    if (_tmpStats.getLastStatsResetAt() == null) {
                        stmt.bindNull(51);
                    } else {
                        stmt.bindString(51, _tmpStats.getLastStatsResetAt());
                    }
                } else {
                    // With no stats object, NULL is bound explicitly for every stats placeholder.
                    // This keeps all 20 columns in the all-NULL state that the readers map back to
                    // a null stats object.
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                    stmt.bindNull(47);
                    stmt.bindNull(48);
                    stmt.bindNull(49);
                    stmt.bindNull(50);
                    stmt.bindNull(51);
                }
            }
        };
        // Delete adapter keyed on id. It binds nothing but the entity id, so two entities with the
        // same id and different fields delete the same row.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<RalrivioEntity>(__db) {
            @Override
            protected String createQuery() {
                // Removes at most the rows whose id equals the bound value. The adapter's handle
                // reports how many rows went.
                return "DELETE FROM `tipsters` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final RalrivioEntity value) {
                stmt.bindString(1, value.getId());
            }
        };
        // Update adapter that rewrites every column of the row whose id matches the entity. Its
        // handle returns the number of rows changed, and update passes that count back to its
        // caller.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RalrivioEntity>(__db) {
            @Override
            protected String createQuery() {
                // Uses the same 51 columns in the same order as the insert, plus a 52nd
                // placeholder for the WHERE clause. OR REPLACE means that if the new values clash
                // with a unique constraint held by a different row, that other row is removed so
                // the update can complete.
                return "UPDATE OR REPLACE `tipsters` SET `id` = ?,`name` = ?,`alias` = ?,`avatar_url` = ?,`ranking_position` = ?,`biography` = ?,`has_premium` = ?,`bio` = ?,`ranking_score` = ?,`sport_ids` = ?,`sports` = ?,`deleted_at` = ?,`status_id` = ?,`status_updated_at` = ?,`status_code` = ?,`country_id` = ?,`media_files_ids` = ?,`background_image_id` = ?,`avatar_id` = ?,`in_trial` = ?,`visibility_status` = ?,`share_url` = ?,`profile_stats_period` = ?,`share_premium_url` = ?,`referral_code` = ?,`is_challenge` = ?,`owners` = ?,`weekly_stats` = ?,`media_files` = ?,`from_onboarding` = ?,`subscribed` = ?,`followers_count` = ?,`tips_count` = ?,`won_tips_count` = ?,`lost_tips_count` = ?,`canceled_tips_count` = ?,`profit` = ?,`total_profit` = ?,`average_rate` = ?,`average_stake` = ?,`yield` = ?,`average_tip_rating` = ?,`verified_tips_percentage` = ?,`free_tips_percentage` = ?,`favourite_bookie_id` = ?,`streak` = ?,`average_rate_streak` = ?,`favourite_bookies` = ?,`profit_points` = ?,`formatted_odd` = ?,`last_stats_reset_at` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final RalrivioEntity value) {
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getName());
                if (value.getAlias() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAlias());
                }
                stmt.bindString(4, value.getAvatarUrl());
                stmt.bindLong(5, value.getRankingPosition());
                final String _tmp = RalrivioDao_Impl.this.getConverters().ralrivioBioSectionListToString(value.getBiography());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final Integer _tmp_1;
                if (value.getPremium() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getPremium() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1);
                }
                // Every column is overwritten with the entity's current value, so update cannot
                // leave a stored field untouched. A caller wanting a partial change must first
                // load the full entity, then modify it.
                stmt.bindString(8, value.getBio());
                stmt.bindDouble(9, value.getRankingScore());
                final String _tmp_2 = RalrivioDao_Impl.this.getConverters().stringListToString(value.getSportIds());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                final String _tmp_3 = RalrivioDao_Impl.this.getConverters().sportListToString(value.getSports());
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
                // Setting deletedAt on the entity soft-deletes the row through update, and passing
                // null brings the row back into the filtered reads.
                if (value.getDeletedAt() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDeletedAt());
                }
                if (value.getStatusId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getStatusId());
                }
                if (value.getStatusUpdatedAt() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getStatusUpdatedAt());
                }
                if (value.getStatusCode() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getStatusCode());
                }
                if (value.getCountryId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCountryId());
                }
                final String _tmp_4 = RalrivioDao_Impl.this.getConverters().stringListToString(value.getMediaFilesId());
                if (_tmp_4 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_4);
                }
                if (value.getBackgroundImageId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getBackgroundImageId());
                }
                if (value.getAvatarId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getAvatarId());
                }
                final Integer _tmp_5;
                if (value.getInTrial() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.getInTrial() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_5);
                }
                if (value.getVisibilityStatus() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getVisibilityStatus());
                }
                if (value.getShareUrl() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getShareUrl());
                }
                if (value.getProfileStatsPeriod() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getProfileStatsPeriod());
                }
                if (value.getSharePremiumUrl() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getSharePremiumUrl());
                }
                if (value.getRalrivioReferralCode() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getRalrivioReferralCode());
                }
                // is_challenge and subscribed are always rewritten as 0 or 1, even when the stored
                // row had something else.
                final int _tmp_6 = value.isChallenge() ? 1 : 0;
                stmt.bindLong(26, _tmp_6);
                final String _tmp_7 = RalrivioDao_Impl.this.getConverters().ownerListToString(value.getOwners());
                if (_tmp_7 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_7);
                }
                final String _tmp_8 = RalrivioDao_Impl.this.getConverters().ralrivioWeeklyStatsListToString(value.getWeeklyStats());
                if (_tmp_8 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_8);
                }
                final String _tmp_9 = RalrivioDao_Impl.this.getConverters().mediaListToString(value.getMediaFiles());
                if (_tmp_9 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_9);
                }
                final Integer _tmp_10;
                if (value.getOnboarding() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = value.getOnboarding() ? 1 : 0;
                }
                if (_tmp_10 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp_10);
                }
                final int _tmp_11 = value.getSubscribed() ? 1 : 0;
                stmt.bindLong(31, _tmp_11);
                // A null stats object in an update overwrites all 20 stats columns with NULL.
                // Whatever stats the stored row held are cleared, and later reads return null
                // stats for it.
                final RalrivioStatsEmbeddedEntity _tmpStats = value.getStats();
                if (_tmpStats != null) {
                    stmt.bindLong(32, _tmpStats.getFollowersCount());
                    stmt.bindLong(33, _tmpStats.getTipsCount());
                    stmt.bindLong(34, _tmpStats.getWonTipsCount());
                    stmt.bindLong(35, _tmpStats.getLostTipsCount());
                    stmt.bindLong(36, _tmpStats.getCanceledTipsCount());
                    if (_tmpStats.getProfit() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindLong(37, _tmpStats.getProfit());
                    }
                    if (_tmpStats.getTotalProfit() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindDouble(38, _tmpStats.getTotalProfit());
                    }
                    stmt.bindDouble(39, _tmpStats.getAverageRate());
                    if (_tmpStats.getAverageStake() == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindDouble(40, _tmpStats.getAverageStake());
                    }
                    if (_tmpStats.getYieldValue() == null) {
                        stmt.bindNull(41);
                    } else {
                        stmt.bindDouble(41, _tmpStats.getYieldValue());
                    }
                    if (_tmpStats.getAverageTipRating() == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindDouble(42, _tmpStats.getAverageTipRating());
                    }
                    if (_tmpStats.getTipsVerifiedPercentage() == null) {
                        stmt.bindNull(43);
                    } else {
                        stmt.bindDouble(43, _tmpStats.getTipsVerifiedPercentage());
                    }
                    if (_tmpStats.getFreeTipsPercentage() == null) {
                        stmt.bindNull(44);
                    } else {
                        stmt.bindDouble(44, _tmpStats.getFreeTipsPercentage());
                    }
                    if (_tmpStats.getFavouriteBookieId() == null) {
                        stmt.bindNull(45);
                    } else {
                        stmt.bindString(45, _tmpStats.getFavouriteBookieId());
                    }
                    if (_tmpStats.getStreak() == null) {
                        stmt.bindNull(46);
                    } else {
                        stmt.bindLong(46, _tmpStats.getStreak());
                    }
                    if (_tmpStats.getAverageRateStreak() == null) {
                        stmt.bindNull(47);
                    } else {
                        stmt.bindDouble(47, _tmpStats.getAverageRateStreak());
                    }
                    final String _tmp_12 = RalrivioDao_Impl.this.getConverters().ralrivioStatsFavoriteBookieListToString(_tmpStats.getFavoriteBookies());
                    if (_tmp_12 == null) {
                        stmt.bindNull(48);
                    } else {
                        stmt.bindString(48, _tmp_12);
                    }
                    final String _tmp_13 = RalrivioDao_Impl.this.getConverters().floatListToString(_tmpStats.getProfitPoints());
                    if (_tmp_13 == null) {
                        stmt.bindNull(49);
                    } else {
                        stmt.bindString(49, _tmp_13);
                    }
                    final String _tmp_14 = RalrivioDao_Impl.this.getConverters().tipFormattedOddToString(_tmpStats.getFormattedOdd());
                    if (_tmp_14 == null) {
                        stmt.bindNull(50);
                    } else {
                        stmt.bindString(50, _tmp_14);
                    }
                    if (_tmpStats.getLastStatsResetAt() == null) {
                        stmt.bindNull(51);
                    } else {
                        stmt.bindString(51, _tmpStats.getLastStatsResetAt());
                    }
                } else {
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                    stmt.bindNull(47);
                    stmt.bindNull(48);
                    stmt.bindNull(49);
                    stmt.bindNull(50);
                    stmt.bindNull(51);
                }
                // The 52nd placeholder is the WHERE key and gets the same id as placeholder 1. For
                // an entity with id a, the statement sets id to a where id is a, so the key never
                // moves. If no row has that id, nothing changes and update returns 0.
                stmt.bindString(52, value.getId());
            }
        };
        // Reusable delete of one row by id. countByChannel runs it, binding its own argument as
        // the id.
        this.deleteByIdQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tipsters WHERE id = ?";
                return _query;
            }
        };
        // Reusable statement that empties the whole table. It has no placeholders, so a prior use
        // leaves no bound value that matters.
        this.deleteAllQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tipsters";
                return _query;
            }
        };
    }

    /**
     * Callers asking which type converters this DAO needs receive an empty list. The Converters
     * used here are created by the DAO itself in a field initializer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        // A Sentry child span is opened only when a parent span is active on the current scope.
        // With no parent, _sentry_tx stays null and every span call below is skipped by its null
        // check.
        final ISpan sentrySpan = io.sentry.Sentry.getSpan();
        final ISpan _sentry_tx = sentrySpan != null ? sentrySpan.startChild("db.sql.room", "com.calnonia.data.ralrivio.room.RalrivioDao") : null;
        // Room's guard against making this blocking call inside a suspending, coroutine-based
        // transaction. It throws rather than running the statement in that state.
        this.database.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. It is handed back with release after the
        // transaction ends, so later deleteAll calls can reuse it.
        final SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
        // The delete runs in an explicit transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back, leaving
        // the table as it was.
        this.database.beginTransaction();
        try {
            // Executes DELETE FROM tipsters. The affected row count is discarded because the
            // method returns nothing.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            if (_sentry_tx != null) _sentry_tx.setStatus(SpanStatus.OK);
        } catch (final java.lang.Exception _ex) {
            // The exception is recorded on the span and marked INTERNAL_ERROR before being
            // rethrown unchanged to the caller.
            if (_sentry_tx != null) {
                _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_tx.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached. The span is
            // finished afterwards, so its duration includes the commit or rollback.
            this.database.endTransaction();
            if (_sentry_tx != null) _sentry_tx.finish();
        }
        // Returns the compiled statement to its shared slot once the transaction has ended and the
        // span is closed.
        this.deleteAllQuery.release(_stmt);
    }

    @Override
    public int update(final RalrivioEntity ralrivio) {
        final ISpan sentrySpan = io.sentry.Sentry.getSpan();
        final ISpan _sentry_tx = sentrySpan != null ? sentrySpan.startChild("db.sql.room", "com.calnonia.data.ralrivio.room.RalrivioDao") : null;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle acquires the update statement, binds the entity through the adapter and
            // executes it. If binding or execution throws, the transaction is never marked
            // successful and is rolled back.
            final int _result = this.updateAdapter.handle(ralrivio);
            this.database.setTransactionSuccessful();
            if (_sentry_tx != null) _sentry_tx.setStatus(SpanStatus.OK);
            return _result;
        } catch (final java.lang.Exception _ex) {
            if (_sentry_tx != null) {
                _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_tx.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            this.database.endTransaction();
            if (_sentry_tx != null) _sentry_tx.finish();
        }
    }

    @Override
    public List<Long> insertAll(final List<RalrivioEntity> ralrivio) {
        final ISpan sentrySpan = io.sentry.Sentry.getSpan();
        final ISpan _sentry_tx = sentrySpan != null ? sentrySpan.startChild("db.sql.room", "com.calnonia.data.ralrivio.room.RalrivioDao") : null;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insertAndReturnIdsList binds and executes the upsert once per entity, reusing the
            // same compiled statement for each element.
            final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(ralrivio);
            this.database.setTransactionSuccessful();
            if (_sentry_tx != null) _sentry_tx.setStatus(SpanStatus.OK);
            return _result;
        } catch (final java.lang.Exception _ex) {
            if (_sentry_tx != null) {
                _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_tx.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            this.database.endTransaction();
            if (_sentry_tx != null) _sentry_tx.finish();
        }
    }

    @Override
    public long insert(final RalrivioEntity ralrivio) {
        final ISpan sentrySpan = io.sentry.Sentry.getSpan();
        final ISpan _sentry_tx = sentrySpan != null ? sentrySpan.startChild("db.sql.room", "com.calnonia.data.ralrivio.room.RalrivioDao") : null;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insertAndReturnId binds the entity through the adapter's bind method and runs the
            // insert. The value returned is SQLite's row id for the written row.
            final long _result = this.insertionAdapter.insertAndReturnId(ralrivio);
            this.database.setTransactionSuccessful();
            if (_sentry_tx != null) _sentry_tx.setStatus(SpanStatus.OK);
            return _result;
        } catch (final java.lang.Exception _ex) {
            if (_sentry_tx != null) {
                _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_tx.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            this.database.endTransaction();
            if (_sentry_tx != null) _sentry_tx.finish();
        }
    }

    @Override
    public int countByChannel(final String channel) {
        final ISpan sentrySpan = io.sentry.Sentry.getSpan();
        final ISpan _sentry_tx = sentrySpan != null ? sentrySpan.startChild("db.sql.room", "com.calnonia.data.ralrivio.room.RalrivioDao") : null;
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction opens. The argument is bound at
        // position 1 straight away, so the statement carries this call's value when it executes.
        final SupportSQLiteStatement _stmt = this.deleteByIdQuery.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, channel);
        this.database.beginTransaction();
        int _result;
        try {
            // executeUpdateDelete returns the number of rows removed, which becomes the method's
            // result once the transaction commits.
            _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            if (_sentry_tx != null) _sentry_tx.setStatus(SpanStatus.OK);
        } catch (final java.lang.Exception _ex) {
            if (_sentry_tx != null) {
                _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_tx.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            this.database.endTransaction();
            if (_sentry_tx != null) _sentry_tx.finish();
        }
        // The statement goes back to the shared slot before the count is returned, so a later
        // countByChannel call can reuse it.
        this.deleteByIdQuery.release(_stmt);
        return _result;
    }

    @Override
    public TipstersRankingDataBaseView getRankingById(final String id) {
        final ISpan sentrySpan = io.sentry.Sentry.getSpan();
        final ISpan _sentry_tx = sentrySpan != null ? sentrySpan.startChild("db.sql.room", "com.calnonia.data.ralrivio.room.RalrivioDao") : null;
        final String _sql = "SELECT * FROM TipstersRankingDataBaseView WHERE alias =? COLLATE NOCASE AND deleted_at IS NULL";
        // Takes a query object from Room's shared pool, sized for one argument. It is returned to
        // the pool with release on both the success path and the error path.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        // Runs the query outside any explicit transaction and without a cancellation signal. The
        // resulting cursor is closed on every path, by the outer catch or by the success tail.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        final TipstersRankingDataBaseView _result;
        try {
            // There are two nested try blocks. The inner one records an Exception on the span. The
            // outer one catches any Throwable to close the cursor, finish the span and release the
            // query before rethrowing.
            try {
                // Column positions are looked up by name once, before any row is read.
                // getColumnIndexOrThrow throws if a name is missing from the result, so a column
                // renamed in the view fails here rather than while values are being read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
                final int _cursorIndexOfRankingPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_position");
                final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "has_premium");
                final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
                final int _cursorIndexOfRankingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_score");
                final int _cursorIndexOfSportIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_ids");
                final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
                final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
                final int _cursorIndexOfStatusUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "status_updated_at");
                final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "status_code");
                final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
                final int _cursorIndexOfMediaFilesId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_files_ids");
                final int _cursorIndexOfBackgroundImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_id");
                final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
                final int _cursorIndexOfInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "in_trial");
                final int _cursorIndexOfVisibilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility_status");
                final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
                final int _cursorIndexOfProfileStatsPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_stats_period");
                final int _cursorIndexOfSharePremiumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_premium_url");
                final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referral_code");
                final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "is_challenge");
                final int _cursorIndexOfOwners = CursorUtil.getColumnIndexOrThrow(_cursor, "owners");
                final int _cursorIndexOfWeeklyStats = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly_stats");
                final int _cursorIndexOfMediaFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "media_files");
                final int _cursorIndexOfOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "from_onboarding");
                final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
                final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
                final int _cursorIndexOfTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tips_count");
                final int _cursorIndexOfWonTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "won_tips_count");
                final int _cursorIndexOfLostTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lost_tips_count");
                final int _cursorIndexOfCanceledTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_tips_count");
                final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
                final int _cursorIndexOfTotalProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_profit");
                final int _cursorIndexOfAverageRate = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rate");
                final int _cursorIndexOfAverageStake = CursorUtil.getColumnIndexOrThrow(_cursor, "average_stake");
                final int _cursorIndexOfYieldValue = CursorUtil.getColumnIndexOrThrow(_cursor, "yield");
                final int _cursorIndexOfAverageTipRating = CursorUtil.getColumnIndexOrThrow(_cursor, "average_tip_rating");
                final int _cursorIndexOfTipsVerifiedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_tips_percentage");
                final int _cursorIndexOfFreeTipsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "free_tips_percentage");
                final int _cursorIndexOfFavouriteBookieId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_bookie_id");
                final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
                final int _cursorIndexOfAverageRateStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rate_streak");
                final int _cursorIndexOfFavoriteBookies = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_bookies");
                final int _cursorIndexOfProfitPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_points");
                final int _cursorIndexOfFormattedOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_odd");
                final int _cursorIndexOfLastStatsResetAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_stats_reset_at");
                // These four columns come from the view and fill the CountryRalrivio object, not
                // the entity.
                final int _cursorIndexOfCountryParamId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_param_id");
                final int _cursorIndexOfCountryParamCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_param_code");
                final int _cursorIndexOfCountryParamName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_param_name");
                final int _cursorIndexOfCountryParamShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_param_short_code");
                // The two premium-plan columns carry this prefixed name in the view's result. Both
                // names must match exactly, or getColumnIndexOrThrow fails for the whole query.
                final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_user_premium__expires_at");
                final int _cursorIndexOfPausedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_user_premium__paused_at");
                // moveToFirst is false on an empty cursor, which makes the result null. Only the
                // first row is read, even when the alias match returns more than one.
                if (_cursor.moveToFirst()) {
                    // Rebuilds the entity in constructor order. Nullable text and numbers become
                    // null when isNull is true, and boolean columns compare their integer with 0,
                    // so 1 gives true and 0 gives false. The stats object is null only when all 20
                    // stats columns are NULL. If any one holds a value, a full stats object is
                    // built, with the non-nullable counters read directly.
                    final RalrivioEntity _tmp = new RalrivioEntity(_cursor.getString(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfName),
                        _cursor.isNull(_cursorIndexOfAlias) ? null : _cursor.getString(_cursorIndexOfAlias),
                        _cursor.getString(_cursorIndexOfAvatarUrl),
                        _cursor.getInt(_cursorIndexOfRankingPosition),
                        this.converters.fromRalrivioBioSection(_cursor.isNull(_cursorIndexOfBiography) ? null : _cursor.getString(_cursorIndexOfBiography)),
                        _cursor.isNull(_cursorIndexOfPremium) ? null : _cursor.getInt(_cursorIndexOfPremium)!= 0,
                        _cursor.getString(_cursorIndexOfBio),
                        _cursor.getFloat(_cursorIndexOfRankingScore),
                        this.converters.fromString(_cursor.isNull(_cursorIndexOfSportIds) ? null : _cursor.getString(_cursorIndexOfSportIds)),
                        this.converters.fromSportEntity(_cursor.isNull(_cursorIndexOfSports) ? null : _cursor.getString(_cursorIndexOfSports)),
                        _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getString(_cursorIndexOfDeletedAt),
                        _cursor.isNull(_cursorIndexOfStatusId) ? null : _cursor.getString(_cursorIndexOfStatusId),
                        _cursor.isNull(_cursorIndexOfStatusUpdatedAt) ? null : _cursor.getString(_cursorIndexOfStatusUpdatedAt),
                        _cursor.isNull(_cursorIndexOfStatusCode) ? null : _cursor.getString(_cursorIndexOfStatusCode),
                        _cursor.isNull(_cursorIndexOfCountryId) ? null : _cursor.getString(_cursorIndexOfCountryId),
                        this.converters.fromString(_cursor.isNull(_cursorIndexOfMediaFilesId) ? null : _cursor.getString(_cursorIndexOfMediaFilesId)),
                        _cursor.isNull(_cursorIndexOfBackgroundImageId) ? null : _cursor.getString(_cursorIndexOfBackgroundImageId),
                        _cursor.isNull(_cursorIndexOfAvatarId) ? null : _cursor.getString(_cursorIndexOfAvatarId),
                        _cursor.isNull(_cursorIndexOfInTrial) ? null : _cursor.getInt(_cursorIndexOfInTrial)!= 0,
                        _cursor.isNull(_cursorIndexOfVisibilityStatus) ? null : _cursor.getString(_cursorIndexOfVisibilityStatus),
                        _cursor.isNull(_cursorIndexOfShareUrl) ? null : _cursor.getString(_cursorIndexOfShareUrl),
                        _cursor.isNull(_cursorIndexOfProfileStatsPeriod) ? null : _cursor.getString(_cursorIndexOfProfileStatsPeriod),
                        _cursor.isNull(_cursorIndexOfSharePremiumUrl) ? null : _cursor.getString(_cursorIndexOfSharePremiumUrl),
                        _cursor.isNull(_cursorIndexOfReferralCode) ? null : _cursor.getString(_cursorIndexOfReferralCode),
                        _cursor.getInt(_cursorIndexOfIsChallenge)!= 0,
                        this.converters.fromOwnerEntityString(_cursor.isNull(_cursorIndexOfOwners) ? null : _cursor.getString(_cursorIndexOfOwners)),
                        (_cursor.isNull(_cursorIndexOfFollowersCount) && _cursor.isNull(_cursorIndexOfTipsCount) && _cursor.isNull(_cursorIndexOfWonTipsCount) && _cursor.isNull(_cursorIndexOfLostTipsCount) && _cursor.isNull(_cursorIndexOfCanceledTipsCount) && _cursor.isNull(_cursorIndexOfProfit) && _cursor.isNull(_cursorIndexOfTotalProfit) && _cursor.isNull(_cursorIndexOfAverageRate) && _cursor.isNull(_cursorIndexOfAverageStake) && _cursor.isNull(_cursorIndexOfYieldValue) && _cursor.isNull(_cursorIndexOfAverageTipRating) && _cursor.isNull(_cursorIndexOfTipsVerifiedPercentage) && _cursor.isNull(_cursorIndexOfFreeTipsPercentage) && _cursor.isNull(_cursorIndexOfFavouriteBookieId) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfAverageRateStreak) && _cursor.isNull(_cursorIndexOfFavoriteBookies) && _cursor.isNull(_cursorIndexOfProfitPoints) && _cursor.isNull(_cursorIndexOfFormattedOdd) && _cursor.isNull(_cursorIndexOfLastStatsResetAt) ? null : new RalrivioStatsEmbeddedEntity(_cursor.getInt(_cursorIndexOfFollowersCount),
                        _cursor.getInt(_cursorIndexOfTipsCount),
                        _cursor.getInt(_cursorIndexOfWonTipsCount),
                        _cursor.getInt(_cursorIndexOfLostTipsCount),
                        _cursor.getInt(_cursorIndexOfCanceledTipsCount),
                        _cursor.isNull(_cursorIndexOfProfit) ? null : _cursor.getInt(_cursorIndexOfProfit),
                        _cursor.isNull(_cursorIndexOfTotalProfit) ? null : _cursor.getFloat(_cursorIndexOfTotalProfit),
                        _cursor.getFloat(_cursorIndexOfAverageRate),
                        _cursor.isNull(_cursorIndexOfAverageStake) ? null : _cursor.getFloat(_cursorIndexOfAverageStake),
                        _cursor.isNull(_cursorIndexOfYieldValue) ? null : _cursor.getFloat(_cursorIndexOfYieldValue),
                        _cursor.isNull(_cursorIndexOfAverageTipRating) ? null : _cursor.getFloat(_cursorIndexOfAverageTipRating),
                        _cursor.isNull(_cursorIndexOfTipsVerifiedPercentage) ? null : _cursor.getFloat(_cursorIndexOfTipsVerifiedPercentage),
                        _cursor.isNull(_cursorIndexOfFreeTipsPercentage) ? null : _cursor.getFloat(_cursorIndexOfFreeTipsPercentage),
                        _cursor.isNull(_cursorIndexOfFavouriteBookieId) ? null : _cursor.getString(_cursorIndexOfFavouriteBookieId),
                        _cursor.isNull(_cursorIndexOfStreak) ? null : _cursor.getInt(_cursorIndexOfStreak),
                        _cursor.isNull(_cursorIndexOfAverageRateStreak) ? null : _cursor.getFloat(_cursorIndexOfAverageRateStreak),
                        this.converters.fromRalrivioStatsFavoriteBookieEmbeddedEntity(_cursor.isNull(_cursorIndexOfFavoriteBookies) ? null : _cursor.getString(_cursorIndexOfFavoriteBookies)),
                        this.converters.fromFloat(_cursor.isNull(_cursorIndexOfProfitPoints) ? null : _cursor.getString(_cursorIndexOfProfitPoints)),
                        this.converters.fromTipFormattedOddString(_cursor.isNull(_cursorIndexOfFormattedOdd) ? null : _cursor.getString(_cursorIndexOfFormattedOdd)),
                        _cursor.isNull(_cursorIndexOfLastStatsResetAt) ? null : _cursor.getString(_cursorIndexOfLastStatsResetAt))),
                        this.converters.fromRalrivioWeeklyStats(_cursor.isNull(_cursorIndexOfWeeklyStats) ? null : _cursor.getString(_cursorIndexOfWeeklyStats)),
                        this.converters.fromMediaFiles(_cursor.isNull(_cursorIndexOfMediaFiles) ? null : _cursor.getString(_cursorIndexOfMediaFiles)),
                        _cursor.isNull(_cursorIndexOfOnboarding) ? null : _cursor.getInt(_cursorIndexOfOnboarding)!= 0,
                        _cursor.getInt(_cursorIndexOfSubscribed)!= 0);
                    // A country object is built as soon as at least one of the four country
                    // columns has a value, and each missing one becomes a null field. With all
                    // four NULL, the country is null.
                    final CountryRalrivio _tmp_1;
                    if ((_cursor.isNull(_cursorIndexOfCountryParamId) && _cursor.isNull(_cursorIndexOfCountryParamCode) && _cursor.isNull(_cursorIndexOfCountryParamName) && _cursor.isNull(_cursorIndexOfCountryParamShortCode))) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = new CountryRalrivio(_cursor.isNull(_cursorIndexOfCountryParamId) ? null : _cursor.getString(_cursorIndexOfCountryParamId),
                            _cursor.isNull(_cursorIndexOfCountryParamCode) ? null : _cursor.getString(_cursorIndexOfCountryParamCode),
                            _cursor.isNull(_cursorIndexOfCountryParamName) ? null : _cursor.getString(_cursorIndexOfCountryParamName),
                            _cursor.isNull(_cursorIndexOfCountryParamShortCode) ? null : _cursor.getString(_cursorIndexOfCountryParamShortCode));
                    }
                    // The plan is null only when expires_at and paused_at are both NULL. If just
                    // one is set, for example expires_at present and paused_at NULL, a plan is
                    // still created. Its missing date is whatever longToDate returns for null.
                    final RalrivioUserPremiumPlan _tmp_2;
                    if ((_cursor.isNull(_cursorIndexOfExpiresAt) && _cursor.isNull(_cursorIndexOfPausedAt))) {
                        _tmp_2 = null;
                    } else {
                        final Date _tmp_3;
                        final Long _tmp_4;
                        // Each timestamp is read as a long and boxed, so a NULL column stays
                        // distinct from a stored 0 before it reaches the converter.
                        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfExpiresAt);
                        }
                        _tmp_3 = this.converters.longToDate(_tmp_4);
                        final Date _tmp_5;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfPausedAt)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfPausedAt);
                        }
                        _tmp_5 = this.converters.longToDate(_tmp_6);
                        _tmp_2 = new RalrivioUserPremiumPlan(_tmp_3, _tmp_5);
                    }
                    // The view row becomes one object holding the entity plus the optional country
                    // and plan. Either of the last two may be null, as decided above.
                    _result = new TipstersRankingDataBaseView(_tmp, _tmp_1, _tmp_2);
                } else {
                    _result = null;
                }
            } catch (final java.lang.Exception _ex) {
                // The span is marked failed and given the exception before it propagates. It is
                // finished by the outer handler, not here.
                if (_sentry_tx != null) {
                    _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
                    _sentry_tx.setThrowable(_ex);
                }
                throw _ex;
            }
        } catch (final Throwable _t) {
            // On the error path the cursor is closed, the span is finished with whatever status it
            // already has, and the query returns to the pool. The original throwable is then
            // rethrown unchanged.
            _cursor.close();
            if (_sentry_tx != null) _sentry_tx.finish();
            _statement.release();
            throw _t;
        }
        // Success-path cleanup follows the same order as the error path. Here the span is finished
        // with OK explicitly.
        _cursor.close();
        if (_sentry_tx != null) _sentry_tx.finish(SpanStatus.OK);
        _statement.release();
        return _result;
    }

    @Override
    public TipstersRankingDataBaseView getRanking(final String ralrivioId) {
        final ISpan sentrySpan = io.sentry.Sentry.getSpan();
        final ISpan _sentry_tx = sentrySpan != null ? sentrySpan.startChild("db.sql.room", "com.calnonia.data.ralrivio.room.RalrivioDao") : null;
        // Filters on both id and deleted_at IS NULL, so a soft-deleted tipster reads as absent
        // here while observeRanking still emits it.
        final String _sql = "SELECT * FROM TipstersRankingDataBaseView WHERE id =? AND deleted_at IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, ralrivioId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        final TipstersRankingDataBaseView _result;
        try {
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
                final int _cursorIndexOfRankingPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_position");
                final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "has_premium");
                final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
                final int _cursorIndexOfRankingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_score");
                final int _cursorIndexOfSportIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_ids");
                final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
                final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
                final int _cursorIndexOfStatusUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "status_updated_at");
                final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "status_code");
                final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
                final int _cursorIndexOfMediaFilesId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_files_ids");
                final int _cursorIndexOfBackgroundImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_id");
                final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
                final int _cursorIndexOfInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "in_trial");
                final int _cursorIndexOfVisibilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility_status");
                final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
                final int _cursorIndexOfProfileStatsPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_stats_period");
                final int _cursorIndexOfSharePremiumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_premium_url");
                final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referral_code");
                final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "is_challenge");
                final int _cursorIndexOfOwners = CursorUtil.getColumnIndexOrThrow(_cursor, "owners");
                final int _cursorIndexOfWeeklyStats = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly_stats");
                final int _cursorIndexOfMediaFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "media_files");
                final int _cursorIndexOfOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "from_onboarding");
                final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
                final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
                final int _cursorIndexOfTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tips_count");
                final int _cursorIndexOfWonTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "won_tips_count");
                final int _cursorIndexOfLostTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lost_tips_count");
                final int _cursorIndexOfCanceledTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_tips_count");
                final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
                final int _cursorIndexOfTotalProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_profit");
                final int _cursorIndexOfAverageRate = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rate");
                final int _cursorIndexOfAverageStake = CursorUtil.getColumnIndexOrThrow(_cursor, "average_stake");
                final int _cursorIndexOfYieldValue = CursorUtil.getColumnIndexOrThrow(_cursor, "yield");
                final int _cursorIndexOfAverageTipRating = CursorUtil.getColumnIndexOrThrow(_cursor, "average_tip_rating");
                final int _cursorIndexOfTipsVerifiedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_tips_percentage");
                final int _cursorIndexOfFreeTipsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "free_tips_percentage");
                final int _cursorIndexOfFavouriteBookieId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_bookie_id");
                final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
                final int _cursorIndexOfAverageRateStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rate_streak");
                final int _cursorIndexOfFavoriteBookies = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_bookies");
                final int _cursorIndexOfProfitPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_points");
                final int _cursorIndexOfFormattedOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_odd");
                final int _cursorIndexOfLastStatsResetAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_stats_reset_at");
                final int _cursorIndexOfCountryParamId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_param_id");
                final int _cursorIndexOfCountryParamCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_param_code");
                final int _cursorIndexOfCountryParamName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_param_name");
                final int _cursorIndexOfCountryParamShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_param_short_code");
                final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_user_premium__expires_at");
                final int _cursorIndexOfPausedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_user_premium__paused_at");
                // An empty cursor gives null. Otherwise the first row is assembled into entity,
                // country and plan, using the same null rules as getRankingById.
                if (_cursor.moveToFirst()) {
                    final RalrivioEntity _tmp = new RalrivioEntity(_cursor.getString(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfName),
                        _cursor.isNull(_cursorIndexOfAlias) ? null : _cursor.getString(_cursorIndexOfAlias),
                        _cursor.getString(_cursorIndexOfAvatarUrl),
                        _cursor.getInt(_cursorIndexOfRankingPosition),
                        this.converters.fromRalrivioBioSection(_cursor.isNull(_cursorIndexOfBiography) ? null : _cursor.getString(_cursorIndexOfBiography)),
                        _cursor.isNull(_cursorIndexOfPremium) ? null : _cursor.getInt(_cursorIndexOfPremium)!= 0,
                        _cursor.getString(_cursorIndexOfBio),
                        _cursor.getFloat(_cursorIndexOfRankingScore),
                        this.converters.fromString(_cursor.isNull(_cursorIndexOfSportIds) ? null : _cursor.getString(_cursorIndexOfSportIds)),
                        this.converters.fromSportEntity(_cursor.isNull(_cursorIndexOfSports) ? null : _cursor.getString(_cursorIndexOfSports)),
                        _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getString(_cursorIndexOfDeletedAt),
                        _cursor.isNull(_cursorIndexOfStatusId) ? null : _cursor.getString(_cursorIndexOfStatusId),
                        _cursor.isNull(_cursorIndexOfStatusUpdatedAt) ? null : _cursor.getString(_cursorIndexOfStatusUpdatedAt),
                        _cursor.isNull(_cursorIndexOfStatusCode) ? null : _cursor.getString(_cursorIndexOfStatusCode),
                        _cursor.isNull(_cursorIndexOfCountryId) ? null : _cursor.getString(_cursorIndexOfCountryId),
                        this.converters.fromString(_cursor.isNull(_cursorIndexOfMediaFilesId) ? null : _cursor.getString(_cursorIndexOfMediaFilesId)),
                        _cursor.isNull(_cursorIndexOfBackgroundImageId) ? null : _cursor.getString(_cursorIndexOfBackgroundImageId),
                        _cursor.isNull(_cursorIndexOfAvatarId) ? null : _cursor.getString(_cursorIndexOfAvatarId),
                        _cursor.isNull(_cursorIndexOfInTrial) ? null : _cursor.getInt(_cursorIndexOfInTrial)!= 0,
                        _cursor.isNull(_cursorIndexOfVisibilityStatus) ? null : _cursor.getString(_cursorIndexOfVisibilityStatus),
                        _cursor.isNull(_cursorIndexOfShareUrl) ? null : _cursor.getString(_cursorIndexOfShareUrl),
                        _cursor.isNull(_cursorIndexOfProfileStatsPeriod) ? null : _cursor.getString(_cursorIndexOfProfileStatsPeriod),
                        _cursor.isNull(_cursorIndexOfSharePremiumUrl) ? null : _cursor.getString(_cursorIndexOfSharePremiumUrl),
                        _cursor.isNull(_cursorIndexOfReferralCode) ? null : _cursor.getString(_cursorIndexOfReferralCode),
                        _cursor.getInt(_cursorIndexOfIsChallenge)!= 0,
                        this.converters.fromOwnerEntityString(_cursor.isNull(_cursorIndexOfOwners) ? null : _cursor.getString(_cursorIndexOfOwners)),
                        (_cursor.isNull(_cursorIndexOfFollowersCount) && _cursor.isNull(_cursorIndexOfTipsCount) && _cursor.isNull(_cursorIndexOfWonTipsCount) && _cursor.isNull(_cursorIndexOfLostTipsCount) && _cursor.isNull(_cursorIndexOfCanceledTipsCount) && _cursor.isNull(_cursorIndexOfProfit) && _cursor.isNull(_cursorIndexOfTotalProfit) && _cursor.isNull(_cursorIndexOfAverageRate) && _cursor.isNull(_cursorIndexOfAverageStake) && _cursor.isNull(_cursorIndexOfYieldValue) && _cursor.isNull(_cursorIndexOfAverageTipRating) && _cursor.isNull(_cursorIndexOfTipsVerifiedPercentage) && _cursor.isNull(_cursorIndexOfFreeTipsPercentage) && _cursor.isNull(_cursorIndexOfFavouriteBookieId) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfAverageRateStreak) && _cursor.isNull(_cursorIndexOfFavoriteBookies) && _cursor.isNull(_cursorIndexOfProfitPoints) && _cursor.isNull(_cursorIndexOfFormattedOdd) && _cursor.isNull(_cursorIndexOfLastStatsResetAt) ? null : new RalrivioStatsEmbeddedEntity(_cursor.getInt(_cursorIndexOfFollowersCount),
                        _cursor.getInt(_cursorIndexOfTipsCount),
                        _cursor.getInt(_cursorIndexOfWonTipsCount),
                        _cursor.getInt(_cursorIndexOfLostTipsCount),
                        _cursor.getInt(_cursorIndexOfCanceledTipsCount),
                        _cursor.isNull(_cursorIndexOfProfit) ? null : _cursor.getInt(_cursorIndexOfProfit),
                        _cursor.isNull(_cursorIndexOfTotalProfit) ? null : _cursor.getFloat(_cursorIndexOfTotalProfit),
                        _cursor.getFloat(_cursorIndexOfAverageRate),
                        _cursor.isNull(_cursorIndexOfAverageStake) ? null : _cursor.getFloat(_cursorIndexOfAverageStake),
                        _cursor.isNull(_cursorIndexOfYieldValue) ? null : _cursor.getFloat(_cursorIndexOfYieldValue),
                        _cursor.isNull(_cursorIndexOfAverageTipRating) ? null : _cursor.getFloat(_cursorIndexOfAverageTipRating),
                        _cursor.isNull(_cursorIndexOfTipsVerifiedPercentage) ? null : _cursor.getFloat(_cursorIndexOfTipsVerifiedPercentage),
                        _cursor.isNull(_cursorIndexOfFreeTipsPercentage) ? null : _cursor.getFloat(_cursorIndexOfFreeTipsPercentage),
                        _cursor.isNull(_cursorIndexOfFavouriteBookieId) ? null : _cursor.getString(_cursorIndexOfFavouriteBookieId),
                        _cursor.isNull(_cursorIndexOfStreak) ? null : _cursor.getInt(_cursorIndexOfStreak),
                        _cursor.isNull(_cursorIndexOfAverageRateStreak) ? null : _cursor.getFloat(_cursorIndexOfAverageRateStreak),
                        this.converters.fromRalrivioStatsFavoriteBookieEmbeddedEntity(_cursor.isNull(_cursorIndexOfFavoriteBookies) ? null : _cursor.getString(_cursorIndexOfFavoriteBookies)),
                        this.converters.fromFloat(_cursor.isNull(_cursorIndexOfProfitPoints) ? null : _cursor.getString(_cursorIndexOfProfitPoints)),
                        this.converters.fromTipFormattedOddString(_cursor.isNull(_cursorIndexOfFormattedOdd) ? null : _cursor.getString(_cursorIndexOfFormattedOdd)),
                        _cursor.isNull(_cursorIndexOfLastStatsResetAt) ? null : _cursor.getString(_cursorIndexOfLastStatsResetAt))),
                        this.converters.fromRalrivioWeeklyStats(_cursor.isNull(_cursorIndexOfWeeklyStats) ? null : _cursor.getString(_cursorIndexOfWeeklyStats)),
                        this.converters.fromMediaFiles(_cursor.isNull(_cursorIndexOfMediaFiles) ? null : _cursor.getString(_cursorIndexOfMediaFiles)),
                        _cursor.isNull(_cursorIndexOfOnboarding) ? null : _cursor.getInt(_cursorIndexOfOnboarding)!= 0,
                        _cursor.getInt(_cursorIndexOfSubscribed)!= 0);
                    // The country and plan objects are assembled exactly as in getRankingById,
                    // with each one null only when all of its columns are NULL.
                    final CountryRalrivio _tmp_1;
                    if ((_cursor.isNull(_cursorIndexOfCountryParamId) && _cursor.isNull(_cursorIndexOfCountryParamCode) && _cursor.isNull(_cursorIndexOfCountryParamName) && _cursor.isNull(_cursorIndexOfCountryParamShortCode))) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = new CountryRalrivio(_cursor.isNull(_cursorIndexOfCountryParamId) ? null : _cursor.getString(_cursorIndexOfCountryParamId),
                            _cursor.isNull(_cursorIndexOfCountryParamCode) ? null : _cursor.getString(_cursorIndexOfCountryParamCode),
                            _cursor.isNull(_cursorIndexOfCountryParamName) ? null : _cursor.getString(_cursorIndexOfCountryParamName),
                            _cursor.isNull(_cursorIndexOfCountryParamShortCode) ? null : _cursor.getString(_cursorIndexOfCountryParamShortCode));
                    }
                    final RalrivioUserPremiumPlan _tmp_2;
                    if ((_cursor.isNull(_cursorIndexOfExpiresAt) && _cursor.isNull(_cursorIndexOfPausedAt))) {
                        _tmp_2 = null;
                    } else {
                        final Date _tmp_3;
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfExpiresAt);
                        }
                        _tmp_3 = this.converters.longToDate(_tmp_4);
                        final Date _tmp_5;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfPausedAt)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfPausedAt);
                        }
                        _tmp_5 = this.converters.longToDate(_tmp_6);
                        _tmp_2 = new RalrivioUserPremiumPlan(_tmp_3, _tmp_5);
                    }
                    _result = new TipstersRankingDataBaseView(_tmp, _tmp_1, _tmp_2);
                } else {
                    _result = null;
                }
            } catch (final java.lang.Exception _ex) {
                if (_sentry_tx != null) {
                    _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
                    _sentry_tx.setThrowable(_ex);
                }
                throw _ex;
            }
        } catch (final Throwable _t) {
            _cursor.close();
            if (_sentry_tx != null) _sentry_tx.finish();
            _statement.release();
            throw _t;
        }
        _cursor.close();
        if (_sentry_tx != null) _sentry_tx.finish(SpanStatus.OK);
        _statement.release();
        return _result;
    }

    @Override
    public RalrivioEntity getById(final String id) {
        final ISpan sentrySpan = io.sentry.Sentry.getSpan();
        final ISpan _sentry_tx = sentrySpan != null ? sentrySpan.startChild("db.sql.room", "com.calnonia.data.ralrivio.room.RalrivioDao") : null;
        // Selecting every column of tipsters supplies exactly the names the index lookups below
        // require. There are no view-only columns in this result.
        final String _sql = "SELECT * FROM tipsters WHERE id =? AND deleted_at IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        final RalrivioEntity _result;
        try {
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
                final int _cursorIndexOfRankingPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_position");
                final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "has_premium");
                final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
                final int _cursorIndexOfRankingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_score");
                final int _cursorIndexOfSportIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_ids");
                final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
                final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
                final int _cursorIndexOfStatusUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "status_updated_at");
                final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "status_code");
                final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
                final int _cursorIndexOfMediaFilesId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_files_ids");
                final int _cursorIndexOfBackgroundImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_id");
                final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
                final int _cursorIndexOfInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "in_trial");
                final int _cursorIndexOfVisibilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility_status");
                final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
                final int _cursorIndexOfProfileStatsPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_stats_period");
                final int _cursorIndexOfSharePremiumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_premium_url");
                final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referral_code");
                final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "is_challenge");
                final int _cursorIndexOfOwners = CursorUtil.getColumnIndexOrThrow(_cursor, "owners");
                final int _cursorIndexOfWeeklyStats = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly_stats");
                final int _cursorIndexOfMediaFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "media_files");
                final int _cursorIndexOfOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "from_onboarding");
                final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
                final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
                final int _cursorIndexOfTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tips_count");
                final int _cursorIndexOfWonTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "won_tips_count");
                final int _cursorIndexOfLostTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lost_tips_count");
                final int _cursorIndexOfCanceledTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_tips_count");
                final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
                final int _cursorIndexOfTotalProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_profit");
                final int _cursorIndexOfAverageRate = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rate");
                final int _cursorIndexOfAverageStake = CursorUtil.getColumnIndexOrThrow(_cursor, "average_stake");
                final int _cursorIndexOfYieldValue = CursorUtil.getColumnIndexOrThrow(_cursor, "yield");
                final int _cursorIndexOfAverageTipRating = CursorUtil.getColumnIndexOrThrow(_cursor, "average_tip_rating");
                final int _cursorIndexOfTipsVerifiedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_tips_percentage");
                final int _cursorIndexOfFreeTipsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "free_tips_percentage");
                final int _cursorIndexOfFavouriteBookieId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_bookie_id");
                final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
                final int _cursorIndexOfAverageRateStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rate_streak");
                final int _cursorIndexOfFavoriteBookies = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_bookies");
                final int _cursorIndexOfProfitPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_points");
                final int _cursorIndexOfFormattedOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_odd");
                final int _cursorIndexOfLastStatsResetAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_stats_reset_at");
                // An empty cursor gives null. Otherwise the first row is mapped exactly as in the
                // ranking reads, including the rule that stats are null only when all 20 stats
                // columns are NULL.
                if (_cursor.moveToFirst()) {
                    _result = new RalrivioEntity(_cursor.getString(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfName),
                        _cursor.isNull(_cursorIndexOfAlias) ? null : _cursor.getString(_cursorIndexOfAlias),
                        _cursor.getString(_cursorIndexOfAvatarUrl),
                        _cursor.getInt(_cursorIndexOfRankingPosition),
                        this.converters.fromRalrivioBioSection(_cursor.isNull(_cursorIndexOfBiography) ? null : _cursor.getString(_cursorIndexOfBiography)),
                        _cursor.isNull(_cursorIndexOfPremium) ? null : _cursor.getInt(_cursorIndexOfPremium)!= 0,
                        _cursor.getString(_cursorIndexOfBio),
                        _cursor.getFloat(_cursorIndexOfRankingScore),
                        this.converters.fromString(_cursor.isNull(_cursorIndexOfSportIds) ? null : _cursor.getString(_cursorIndexOfSportIds)),
                        this.converters.fromSportEntity(_cursor.isNull(_cursorIndexOfSports) ? null : _cursor.getString(_cursorIndexOfSports)),
                        _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getString(_cursorIndexOfDeletedAt),
                        _cursor.isNull(_cursorIndexOfStatusId) ? null : _cursor.getString(_cursorIndexOfStatusId),
                        _cursor.isNull(_cursorIndexOfStatusUpdatedAt) ? null : _cursor.getString(_cursorIndexOfStatusUpdatedAt),
                        _cursor.isNull(_cursorIndexOfStatusCode) ? null : _cursor.getString(_cursorIndexOfStatusCode),
                        _cursor.isNull(_cursorIndexOfCountryId) ? null : _cursor.getString(_cursorIndexOfCountryId),
                        this.converters.fromString(_cursor.isNull(_cursorIndexOfMediaFilesId) ? null : _cursor.getString(_cursorIndexOfMediaFilesId)),
                        _cursor.isNull(_cursorIndexOfBackgroundImageId) ? null : _cursor.getString(_cursorIndexOfBackgroundImageId),
                        _cursor.isNull(_cursorIndexOfAvatarId) ? null : _cursor.getString(_cursorIndexOfAvatarId),
                        _cursor.isNull(_cursorIndexOfInTrial) ? null : _cursor.getInt(_cursorIndexOfInTrial)!= 0,
                        _cursor.isNull(_cursorIndexOfVisibilityStatus) ? null : _cursor.getString(_cursorIndexOfVisibilityStatus),
                        _cursor.isNull(_cursorIndexOfShareUrl) ? null : _cursor.getString(_cursorIndexOfShareUrl),
                        _cursor.isNull(_cursorIndexOfProfileStatsPeriod) ? null : _cursor.getString(_cursorIndexOfProfileStatsPeriod),
                        _cursor.isNull(_cursorIndexOfSharePremiumUrl) ? null : _cursor.getString(_cursorIndexOfSharePremiumUrl),
                        _cursor.isNull(_cursorIndexOfReferralCode) ? null : _cursor.getString(_cursorIndexOfReferralCode),
                        _cursor.getInt(_cursorIndexOfIsChallenge)!= 0,
                        this.converters.fromOwnerEntityString(_cursor.isNull(_cursorIndexOfOwners) ? null : _cursor.getString(_cursorIndexOfOwners)),
                        (_cursor.isNull(_cursorIndexOfFollowersCount) && _cursor.isNull(_cursorIndexOfTipsCount) && _cursor.isNull(_cursorIndexOfWonTipsCount) && _cursor.isNull(_cursorIndexOfLostTipsCount) && _cursor.isNull(_cursorIndexOfCanceledTipsCount) && _cursor.isNull(_cursorIndexOfProfit) && _cursor.isNull(_cursorIndexOfTotalProfit) && _cursor.isNull(_cursorIndexOfAverageRate) && _cursor.isNull(_cursorIndexOfAverageStake) && _cursor.isNull(_cursorIndexOfYieldValue) && _cursor.isNull(_cursorIndexOfAverageTipRating) && _cursor.isNull(_cursorIndexOfTipsVerifiedPercentage) && _cursor.isNull(_cursorIndexOfFreeTipsPercentage) && _cursor.isNull(_cursorIndexOfFavouriteBookieId) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfAverageRateStreak) && _cursor.isNull(_cursorIndexOfFavoriteBookies) && _cursor.isNull(_cursorIndexOfProfitPoints) && _cursor.isNull(_cursorIndexOfFormattedOdd) && _cursor.isNull(_cursorIndexOfLastStatsResetAt) ? null : new RalrivioStatsEmbeddedEntity(_cursor.getInt(_cursorIndexOfFollowersCount),
                        _cursor.getInt(_cursorIndexOfTipsCount),
                        _cursor.getInt(_cursorIndexOfWonTipsCount),
                        _cursor.getInt(_cursorIndexOfLostTipsCount),
                        _cursor.getInt(_cursorIndexOfCanceledTipsCount),
                        _cursor.isNull(_cursorIndexOfProfit) ? null : _cursor.getInt(_cursorIndexOfProfit),
                        _cursor.isNull(_cursorIndexOfTotalProfit) ? null : _cursor.getFloat(_cursorIndexOfTotalProfit),
                        _cursor.getFloat(_cursorIndexOfAverageRate),
                        _cursor.isNull(_cursorIndexOfAverageStake) ? null : _cursor.getFloat(_cursorIndexOfAverageStake),
                        _cursor.isNull(_cursorIndexOfYieldValue) ? null : _cursor.getFloat(_cursorIndexOfYieldValue),
                        _cursor.isNull(_cursorIndexOfAverageTipRating) ? null : _cursor.getFloat(_cursorIndexOfAverageTipRating),
                        _cursor.isNull(_cursorIndexOfTipsVerifiedPercentage) ? null : _cursor.getFloat(_cursorIndexOfTipsVerifiedPercentage),
                        _cursor.isNull(_cursorIndexOfFreeTipsPercentage) ? null : _cursor.getFloat(_cursorIndexOfFreeTipsPercentage),
                        _cursor.isNull(_cursorIndexOfFavouriteBookieId) ? null : _cursor.getString(_cursorIndexOfFavouriteBookieId),
                        _cursor.isNull(_cursorIndexOfStreak) ? null : _cursor.getInt(_cursorIndexOfStreak),
                        _cursor.isNull(_cursorIndexOfAverageRateStreak) ? null : _cursor.getFloat(_cursorIndexOfAverageRateStreak),
                        this.converters.fromRalrivioStatsFavoriteBookieEmbeddedEntity(_cursor.isNull(_cursorIndexOfFavoriteBookies) ? null : _cursor.getString(_cursorIndexOfFavoriteBookies)),
                        this.converters.fromFloat(_cursor.isNull(_cursorIndexOfProfitPoints) ? null : _cursor.getString(_cursorIndexOfProfitPoints)),
                        this.converters.fromTipFormattedOddString(_cursor.isNull(_cursorIndexOfFormattedOdd) ? null : _cursor.getString(_cursorIndexOfFormattedOdd)),
                        _cursor.isNull(_cursorIndexOfLastStatsResetAt) ? null : _cursor.getString(_cursorIndexOfLastStatsResetAt))),
                        this.converters.fromRalrivioWeeklyStats(_cursor.isNull(_cursorIndexOfWeeklyStats) ? null : _cursor.getString(_cursorIndexOfWeeklyStats)),
                        this.converters.fromMediaFiles(_cursor.isNull(_cursorIndexOfMediaFiles) ? null : _cursor.getString(_cursorIndexOfMediaFiles)),
                        _cursor.isNull(_cursorIndexOfOnboarding) ? null : _cursor.getInt(_cursorIndexOfOnboarding)!= 0,
                        _cursor.getInt(_cursorIndexOfSubscribed)!= 0);
                } else {
                    _result = null;
                }
            } catch (final java.lang.Exception _ex) {
                if (_sentry_tx != null) {
                    _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
                    _sentry_tx.setThrowable(_ex);
                }
                throw _ex;
            }
        } catch (final Throwable _t) {
            _cursor.close();
            if (_sentry_tx != null) _sentry_tx.finish();
            _statement.release();
            throw _t;
        }
        _cursor.close();
        if (_sentry_tx != null) _sentry_tx.finish(SpanStatus.OK);
        _statement.release();
        return _result;
    }

    @Override
    public Flow<RalrivioEntity> observeById(final String id) {
        final String _sql = "SELECT * FROM tipsters WHERE id =?";
        // The query is acquired and bound once, outside the callable, and every re-run of the flow
        // reuses it. It returns to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        // false means each run is not wrapped in a transaction. The table list tells Room which
        // invalidations trigger a fresh query. The query itself runs only when the flow is
        // collected, not when this method returns.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"tipsters"}, new Callable<RalrivioEntity>() {
            @Override
            public RalrivioEntity call() throws Exception {
                final ISpan sentrySpan = io.sentry.Sentry.getSpan();
                final ISpan _sentry_tx = sentrySpan != null ? sentrySpan.startChild("db.sql.room", "com.calnonia.data.ralrivio.room.RalrivioDao") : null;
                // Unlike the blocking reads, this callable does not call
                // assertNotSuspendingTransaction before querying.
                final Cursor _cursor = DBUtil.query(RalrivioDao_Impl.this.database, _statement, false, null);
                final RalrivioEntity _result;
                try {
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                        final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
                        final int _cursorIndexOfRankingPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_position");
                        final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                        final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "has_premium");
                        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
                        final int _cursorIndexOfRankingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_score");
                        final int _cursorIndexOfSportIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_ids");
                        final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
                        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                        final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
                        final int _cursorIndexOfStatusUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "status_updated_at");
                        final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "status_code");
                        final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
                        final int _cursorIndexOfMediaFilesId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_files_ids");
                        final int _cursorIndexOfBackgroundImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_id");
                        final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
                        final int _cursorIndexOfInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "in_trial");
                        final int _cursorIndexOfVisibilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility_status");
                        final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
                        final int _cursorIndexOfProfileStatsPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_stats_period");
                        final int _cursorIndexOfSharePremiumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_premium_url");
                        final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referral_code");
                        final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "is_challenge");
                        final int _cursorIndexOfOwners = CursorUtil.getColumnIndexOrThrow(_cursor, "owners");
                        final int _cursorIndexOfWeeklyStats = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly_stats");
                        final int _cursorIndexOfMediaFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "media_files");
                        final int _cursorIndexOfOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "from_onboarding");
                        final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
                        final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
                        final int _cursorIndexOfTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tips_count");
                        final int _cursorIndexOfWonTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "won_tips_count");
                        final int _cursorIndexOfLostTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lost_tips_count");
                        final int _cursorIndexOfCanceledTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_tips_count");
                        final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
                        final int _cursorIndexOfTotalProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_profit");
                        final int _cursorIndexOfAverageRate = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rate");
                        final int _cursorIndexOfAverageStake = CursorUtil.getColumnIndexOrThrow(_cursor, "average_stake");
                        final int _cursorIndexOfYieldValue = CursorUtil.getColumnIndexOrThrow(_cursor, "yield");
                        final int _cursorIndexOfAverageTipRating = CursorUtil.getColumnIndexOrThrow(_cursor, "average_tip_rating");
                        final int _cursorIndexOfTipsVerifiedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_tips_percentage");
                        final int _cursorIndexOfFreeTipsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "free_tips_percentage");
                        final int _cursorIndexOfFavouriteBookieId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_bookie_id");
                        final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
                        final int _cursorIndexOfAverageRateStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rate_streak");
                        final int _cursorIndexOfFavoriteBookies = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_bookies");
                        final int _cursorIndexOfProfitPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_points");
                        final int _cursorIndexOfFormattedOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_odd");
                        final int _cursorIndexOfLastStatsResetAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_stats_reset_at");
                        // The first row, if any, is mapped with the same rules as getById. An
                        // empty cursor makes the emitted value null.
                        if (_cursor.moveToFirst()) {
                            _result = new RalrivioEntity(_cursor.getString(_cursorIndexOfId),
                                _cursor.getString(_cursorIndexOfName),
                                _cursor.isNull(_cursorIndexOfAlias) ? null : _cursor.getString(_cursorIndexOfAlias),
                                _cursor.getString(_cursorIndexOfAvatarUrl),
                                _cursor.getInt(_cursorIndexOfRankingPosition),
                                RalrivioDao_Impl.this.converters.fromRalrivioBioSection(_cursor.isNull(_cursorIndexOfBiography) ? null : _cursor.getString(_cursorIndexOfBiography)),
                                _cursor.isNull(_cursorIndexOfPremium) ? null : _cursor.getInt(_cursorIndexOfPremium)!= 0,
                                _cursor.getString(_cursorIndexOfBio),
                                _cursor.getFloat(_cursorIndexOfRankingScore),
                                RalrivioDao_Impl.this.converters.fromString(_cursor.isNull(_cursorIndexOfSportIds) ? null : _cursor.getString(_cursorIndexOfSportIds)),
                                RalrivioDao_Impl.this.converters.fromSportEntity(_cursor.isNull(_cursorIndexOfSports) ? null : _cursor.getString(_cursorIndexOfSports)),
                                _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getString(_cursorIndexOfDeletedAt),
                                _cursor.isNull(_cursorIndexOfStatusId) ? null : _cursor.getString(_cursorIndexOfStatusId),
                                _cursor.isNull(_cursorIndexOfStatusUpdatedAt) ? null : _cursor.getString(_cursorIndexOfStatusUpdatedAt),
                                _cursor.isNull(_cursorIndexOfStatusCode) ? null : _cursor.getString(_cursorIndexOfStatusCode),
                                _cursor.isNull(_cursorIndexOfCountryId) ? null : _cursor.getString(_cursorIndexOfCountryId),
                                RalrivioDao_Impl.this.converters.fromString(_cursor.isNull(_cursorIndexOfMediaFilesId) ? null : _cursor.getString(_cursorIndexOfMediaFilesId)),
                                _cursor.isNull(_cursorIndexOfBackgroundImageId) ? null : _cursor.getString(_cursorIndexOfBackgroundImageId),
                                _cursor.isNull(_cursorIndexOfAvatarId) ? null : _cursor.getString(_cursorIndexOfAvatarId),
                                _cursor.isNull(_cursorIndexOfInTrial) ? null : _cursor.getInt(_cursorIndexOfInTrial)!= 0,
                                _cursor.isNull(_cursorIndexOfVisibilityStatus) ? null : _cursor.getString(_cursorIndexOfVisibilityStatus),
                                _cursor.isNull(_cursorIndexOfShareUrl) ? null : _cursor.getString(_cursorIndexOfShareUrl),
                                _cursor.isNull(_cursorIndexOfProfileStatsPeriod) ? null : _cursor.getString(_cursorIndexOfProfileStatsPeriod),
                                _cursor.isNull(_cursorIndexOfSharePremiumUrl) ? null : _cursor.getString(_cursorIndexOfSharePremiumUrl),
                                _cursor.isNull(_cursorIndexOfReferralCode) ? null : _cursor.getString(_cursorIndexOfReferralCode),
                                _cursor.getInt(_cursorIndexOfIsChallenge)!= 0,
                                RalrivioDao_Impl.this.converters.fromOwnerEntityString(_cursor.isNull(_cursorIndexOfOwners) ? null : _cursor.getString(_cursorIndexOfOwners)),
                                (_cursor.isNull(_cursorIndexOfFollowersCount) && _cursor.isNull(_cursorIndexOfTipsCount) && _cursor.isNull(_cursorIndexOfWonTipsCount) && _cursor.isNull(_cursorIndexOfLostTipsCount) && _cursor.isNull(_cursorIndexOfCanceledTipsCount) && _cursor.isNull(_cursorIndexOfProfit) && _cursor.isNull(_cursorIndexOfTotalProfit) && _cursor.isNull(_cursorIndexOfAverageRate) && _cursor.isNull(_cursorIndexOfAverageStake) && _cursor.isNull(_cursorIndexOfYieldValue) && _cursor.isNull(_cursorIndexOfAverageTipRating) && _cursor.isNull(_cursorIndexOfTipsVerifiedPercentage) && _cursor.isNull(_cursorIndexOfFreeTipsPercentage) && _cursor.isNull(_cursorIndexOfFavouriteBookieId) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfAverageRateStreak) && _cursor.isNull(_cursorIndexOfFavoriteBookies) && _cursor.isNull(_cursorIndexOfProfitPoints) && _cursor.isNull(_cursorIndexOfFormattedOdd) && _cursor.isNull(_cursorIndexOfLastStatsResetAt) ? null : new RalrivioStatsEmbeddedEntity(_cursor.getInt(_cursorIndexOfFollowersCount),
                                _cursor.getInt(_cursorIndexOfTipsCount),
                                _cursor.getInt(_cursorIndexOfWonTipsCount),
                                _cursor.getInt(_cursorIndexOfLostTipsCount),
                                _cursor.getInt(_cursorIndexOfCanceledTipsCount),
                                _cursor.isNull(_cursorIndexOfProfit) ? null : _cursor.getInt(_cursorIndexOfProfit),
                                _cursor.isNull(_cursorIndexOfTotalProfit) ? null : _cursor.getFloat(_cursorIndexOfTotalProfit),
                                _cursor.getFloat(_cursorIndexOfAverageRate),
                                _cursor.isNull(_cursorIndexOfAverageStake) ? null : _cursor.getFloat(_cursorIndexOfAverageStake),
                                _cursor.isNull(_cursorIndexOfYieldValue) ? null : _cursor.getFloat(_cursorIndexOfYieldValue),
                                _cursor.isNull(_cursorIndexOfAverageTipRating) ? null : _cursor.getFloat(_cursorIndexOfAverageTipRating),
                                _cursor.isNull(_cursorIndexOfTipsVerifiedPercentage) ? null : _cursor.getFloat(_cursorIndexOfTipsVerifiedPercentage),
                                _cursor.isNull(_cursorIndexOfFreeTipsPercentage) ? null : _cursor.getFloat(_cursorIndexOfFreeTipsPercentage),
                                _cursor.isNull(_cursorIndexOfFavouriteBookieId) ? null : _cursor.getString(_cursorIndexOfFavouriteBookieId),
                                _cursor.isNull(_cursorIndexOfStreak) ? null : _cursor.getInt(_cursorIndexOfStreak),
                                _cursor.isNull(_cursorIndexOfAverageRateStreak) ? null : _cursor.getFloat(_cursorIndexOfAverageRateStreak),
                                RalrivioDao_Impl.this.converters.fromRalrivioStatsFavoriteBookieEmbeddedEntity(_cursor.isNull(_cursorIndexOfFavoriteBookies) ? null : _cursor.getString(_cursorIndexOfFavoriteBookies)),
                                RalrivioDao_Impl.this.converters.fromFloat(_cursor.isNull(_cursorIndexOfProfitPoints) ? null : _cursor.getString(_cursorIndexOfProfitPoints)),
                                RalrivioDao_Impl.this.converters.fromTipFormattedOddString(_cursor.isNull(_cursorIndexOfFormattedOdd) ? null : _cursor.getString(_cursorIndexOfFormattedOdd)),
                                _cursor.isNull(_cursorIndexOfLastStatsResetAt) ? null : _cursor.getString(_cursorIndexOfLastStatsResetAt))),
                                RalrivioDao_Impl.this.converters.fromRalrivioWeeklyStats(_cursor.isNull(_cursorIndexOfWeeklyStats) ? null : _cursor.getString(_cursorIndexOfWeeklyStats)),
                                RalrivioDao_Impl.this.converters.fromMediaFiles(_cursor.isNull(_cursorIndexOfMediaFiles) ? null : _cursor.getString(_cursorIndexOfMediaFiles)),
                                _cursor.isNull(_cursorIndexOfOnboarding) ? null : _cursor.getInt(_cursorIndexOfOnboarding)!= 0,
                                _cursor.getInt(_cursorIndexOfSubscribed)!= 0);
                        } else {
                            _result = null;
                        }
                    } catch (final java.lang.Exception _ex) {
                        if (_sentry_tx != null) {
                            _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
                            _sentry_tx.setThrowable(_ex);
                        }
                        throw _ex;
                    }
                } catch (final Throwable _t) {
                    // The error path closes the cursor and finishes the span but keeps the query,
                    // because later runs of the same flow still need it.
                    _cursor.close();
                    if (_sentry_tx != null) _sentry_tx.finish();
                    throw _t;
                }
                _cursor.close();
                if (_sentry_tx != null) _sentry_tx.finish(SpanStatus.OK);
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<TipstersRankingDataBaseView> observeRanking(final String ralrivioId) {
        final String _sql = "SELECT * FROM TipstersRankingDataBaseView WHERE id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, ralrivioId);
        // The invalidation list names the view rather than the tipsters table. Room resolves a
        // view name to the tables the view is defined on, so writes through this DAO can trigger a
        // new query.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"TipstersRankingDataBaseView"}, new Callable<TipstersRankingDataBaseView>() {
            @Override
            public TipstersRankingDataBaseView call() throws Exception {
                final ISpan sentrySpan = io.sentry.Sentry.getSpan();
                final ISpan _sentry_tx = sentrySpan != null ? sentrySpan.startChild("db.sql.room", "com.calnonia.data.ralrivio.room.RalrivioDao") : null;
                final Cursor _cursor = DBUtil.query(RalrivioDao_Impl.this.database, _statement, false, null);
                final TipstersRankingDataBaseView _result;
                try {
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                        final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
                        final int _cursorIndexOfRankingPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_position");
                        final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                        final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "has_premium");
                        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
                        final int _cursorIndexOfRankingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_score");
                        final int _cursorIndexOfSportIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_ids");
                        final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
                        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                        final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
                        final int _cursorIndexOfStatusUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "status_updated_at");
                        final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "status_code");
                        final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
                        final int _cursorIndexOfMediaFilesId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_files_ids");
                        final int _cursorIndexOfBackgroundImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_id");
                        final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
                        final int _cursorIndexOfInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "in_trial");
                        final int _cursorIndexOfVisibilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility_status");
                        final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
                        final int _cursorIndexOfProfileStatsPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_stats_period");
                        final int _cursorIndexOfSharePremiumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_premium_url");
                        final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referral_code");
                        final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "is_challenge");
                        final int _cursorIndexOfOwners = CursorUtil.getColumnIndexOrThrow(_cursor, "owners");
                        final int _cursorIndexOfWeeklyStats = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly_stats");
                        final int _cursorIndexOfMediaFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "media_files");
                        final int _cursorIndexOfOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "from_onboarding");
                        final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
                        final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
                        final int _cursorIndexOfTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tips_count");
                        final int _cursorIndexOfWonTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "won_tips_count");
                        final int _cursorIndexOfLostTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lost_tips_count");
                        final int _cursorIndexOfCanceledTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_tips_count");
                        final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
                        final int _cursorIndexOfTotalProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_profit");
                        final int _cursorIndexOfAverageRate = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rate");
                        final int _cursorIndexOfAverageStake = CursorUtil.getColumnIndexOrThrow(_cursor, "average_stake");
                        final int _cursorIndexOfYieldValue = CursorUtil.getColumnIndexOrThrow(_cursor, "yield");
                        final int _cursorIndexOfAverageTipRating = CursorUtil.getColumnIndexOrThrow(_cursor, "average_tip_rating");
                        final int _cursorIndexOfTipsVerifiedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_tips_percentage");
                        final int _cursorIndexOfFreeTipsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "free_tips_percentage");
                        final int _cursorIndexOfFavouriteBookieId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_bookie_id");
                        final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
                        final int _cursorIndexOfAverageRateStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rate_streak");
                        final int _cursorIndexOfFavoriteBookies = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_bookies");
                        final int _cursorIndexOfProfitPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_points");
                        final int _cursorIndexOfFormattedOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_odd");
                        final int _cursorIndexOfLastStatsResetAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_stats_reset_at");
                        final int _cursorIndexOfCountryParamId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_param_id");
                        final int _cursorIndexOfCountryParamCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_param_code");
                        final int _cursorIndexOfCountryParamName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_param_name");
                        final int _cursorIndexOfCountryParamShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_param_short_code");
                        final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_user_premium__expires_at");
                        final int _cursorIndexOfPausedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ralrivio_user_premium__paused_at");
                        // The first row is mapped into entity, country and plan exactly as in
                        // getRanking, and an empty cursor emits null.
                        if (_cursor.moveToFirst()) {
                            final RalrivioEntity _tmp = new RalrivioEntity(_cursor.getString(_cursorIndexOfId),
                                _cursor.getString(_cursorIndexOfName),
                                _cursor.isNull(_cursorIndexOfAlias) ? null : _cursor.getString(_cursorIndexOfAlias),
                                _cursor.getString(_cursorIndexOfAvatarUrl),
                                _cursor.getInt(_cursorIndexOfRankingPosition),
                                RalrivioDao_Impl.this.converters.fromRalrivioBioSection(_cursor.isNull(_cursorIndexOfBiography) ? null : _cursor.getString(_cursorIndexOfBiography)),
                                _cursor.isNull(_cursorIndexOfPremium) ? null : _cursor.getInt(_cursorIndexOfPremium)!= 0,
                                _cursor.getString(_cursorIndexOfBio),
                                _cursor.getFloat(_cursorIndexOfRankingScore),
                                RalrivioDao_Impl.this.converters.fromString(_cursor.isNull(_cursorIndexOfSportIds) ? null : _cursor.getString(_cursorIndexOfSportIds)),
                                RalrivioDao_Impl.this.converters.fromSportEntity(_cursor.isNull(_cursorIndexOfSports) ? null : _cursor.getString(_cursorIndexOfSports)),
                                _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getString(_cursorIndexOfDeletedAt),
                                _cursor.isNull(_cursorIndexOfStatusId) ? null : _cursor.getString(_cursorIndexOfStatusId),
                                _cursor.isNull(_cursorIndexOfStatusUpdatedAt) ? null : _cursor.getString(_cursorIndexOfStatusUpdatedAt),
                                _cursor.isNull(_cursorIndexOfStatusCode) ? null : _cursor.getString(_cursorIndexOfStatusCode),
                                _cursor.isNull(_cursorIndexOfCountryId) ? null : _cursor.getString(_cursorIndexOfCountryId),
                                RalrivioDao_Impl.this.converters.fromString(_cursor.isNull(_cursorIndexOfMediaFilesId) ? null : _cursor.getString(_cursorIndexOfMediaFilesId)),
                                _cursor.isNull(_cursorIndexOfBackgroundImageId) ? null : _cursor.getString(_cursorIndexOfBackgroundImageId),
                                _cursor.isNull(_cursorIndexOfAvatarId) ? null : _cursor.getString(_cursorIndexOfAvatarId),
                                _cursor.isNull(_cursorIndexOfInTrial) ? null : _cursor.getInt(_cursorIndexOfInTrial)!= 0,
                                _cursor.isNull(_cursorIndexOfVisibilityStatus) ? null : _cursor.getString(_cursorIndexOfVisibilityStatus),
                                _cursor.isNull(_cursorIndexOfShareUrl) ? null : _cursor.getString(_cursorIndexOfShareUrl),
                                _cursor.isNull(_cursorIndexOfProfileStatsPeriod) ? null : _cursor.getString(_cursorIndexOfProfileStatsPeriod),
                                _cursor.isNull(_cursorIndexOfSharePremiumUrl) ? null : _cursor.getString(_cursorIndexOfSharePremiumUrl),
                                _cursor.isNull(_cursorIndexOfReferralCode) ? null : _cursor.getString(_cursorIndexOfReferralCode),
                                _cursor.getInt(_cursorIndexOfIsChallenge)!= 0,
                                RalrivioDao_Impl.this.converters.fromOwnerEntityString(_cursor.isNull(_cursorIndexOfOwners) ? null : _cursor.getString(_cursorIndexOfOwners)),
                                (_cursor.isNull(_cursorIndexOfFollowersCount) && _cursor.isNull(_cursorIndexOfTipsCount) && _cursor.isNull(_cursorIndexOfWonTipsCount) && _cursor.isNull(_cursorIndexOfLostTipsCount) && _cursor.isNull(_cursorIndexOfCanceledTipsCount) && _cursor.isNull(_cursorIndexOfProfit) && _cursor.isNull(_cursorIndexOfTotalProfit) && _cursor.isNull(_cursorIndexOfAverageRate) && _cursor.isNull(_cursorIndexOfAverageStake) && _cursor.isNull(_cursorIndexOfYieldValue) && _cursor.isNull(_cursorIndexOfAverageTipRating) && _cursor.isNull(_cursorIndexOfTipsVerifiedPercentage) && _cursor.isNull(_cursorIndexOfFreeTipsPercentage) && _cursor.isNull(_cursorIndexOfFavouriteBookieId) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfAverageRateStreak) && _cursor.isNull(_cursorIndexOfFavoriteBookies) && _cursor.isNull(_cursorIndexOfProfitPoints) && _cursor.isNull(_cursorIndexOfFormattedOdd) && _cursor.isNull(_cursorIndexOfLastStatsResetAt) ? null : new RalrivioStatsEmbeddedEntity(_cursor.getInt(_cursorIndexOfFollowersCount),
                                _cursor.getInt(_cursorIndexOfTipsCount),
                                _cursor.getInt(_cursorIndexOfWonTipsCount),
                                _cursor.getInt(_cursorIndexOfLostTipsCount),
                                _cursor.getInt(_cursorIndexOfCanceledTipsCount),
                                _cursor.isNull(_cursorIndexOfProfit) ? null : _cursor.getInt(_cursorIndexOfProfit),
                                _cursor.isNull(_cursorIndexOfTotalProfit) ? null : _cursor.getFloat(_cursorIndexOfTotalProfit),
                                _cursor.getFloat(_cursorIndexOfAverageRate),
                                _cursor.isNull(_cursorIndexOfAverageStake) ? null : _cursor.getFloat(_cursorIndexOfAverageStake),
                                _cursor.isNull(_cursorIndexOfYieldValue) ? null : _cursor.getFloat(_cursorIndexOfYieldValue),
                                _cursor.isNull(_cursorIndexOfAverageTipRating) ? null : _cursor.getFloat(_cursorIndexOfAverageTipRating),
                                _cursor.isNull(_cursorIndexOfTipsVerifiedPercentage) ? null : _cursor.getFloat(_cursorIndexOfTipsVerifiedPercentage),
                                _cursor.isNull(_cursorIndexOfFreeTipsPercentage) ? null : _cursor.getFloat(_cursorIndexOfFreeTipsPercentage),
                                _cursor.isNull(_cursorIndexOfFavouriteBookieId) ? null : _cursor.getString(_cursorIndexOfFavouriteBookieId),
                                _cursor.isNull(_cursorIndexOfStreak) ? null : _cursor.getInt(_cursorIndexOfStreak),
                                _cursor.isNull(_cursorIndexOfAverageRateStreak) ? null : _cursor.getFloat(_cursorIndexOfAverageRateStreak),
                                RalrivioDao_Impl.this.converters.fromRalrivioStatsFavoriteBookieEmbeddedEntity(_cursor.isNull(_cursorIndexOfFavoriteBookies) ? null : _cursor.getString(_cursorIndexOfFavoriteBookies)),
                                RalrivioDao_Impl.this.converters.fromFloat(_cursor.isNull(_cursorIndexOfProfitPoints) ? null : _cursor.getString(_cursorIndexOfProfitPoints)),
                                RalrivioDao_Impl.this.converters.fromTipFormattedOddString(_cursor.isNull(_cursorIndexOfFormattedOdd) ? null : _cursor.getString(_cursorIndexOfFormattedOdd)),
                                _cursor.isNull(_cursorIndexOfLastStatsResetAt) ? null : _cursor.getString(_cursorIndexOfLastStatsResetAt))),
                                RalrivioDao_Impl.this.converters.fromRalrivioWeeklyStats(_cursor.isNull(_cursorIndexOfWeeklyStats) ? null : _cursor.getString(_cursorIndexOfWeeklyStats)),
                                RalrivioDao_Impl.this.converters.fromMediaFiles(_cursor.isNull(_cursorIndexOfMediaFiles) ? null : _cursor.getString(_cursorIndexOfMediaFiles)),
                                _cursor.isNull(_cursorIndexOfOnboarding) ? null : _cursor.getInt(_cursorIndexOfOnboarding)!= 0,
                                _cursor.getInt(_cursorIndexOfSubscribed)!= 0);
                            final CountryRalrivio _tmp_1;
                            if ((_cursor.isNull(_cursorIndexOfCountryParamId) && _cursor.isNull(_cursorIndexOfCountryParamCode) && _cursor.isNull(_cursorIndexOfCountryParamName) && _cursor.isNull(_cursorIndexOfCountryParamShortCode))) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = new CountryRalrivio(_cursor.isNull(_cursorIndexOfCountryParamId) ? null : _cursor.getString(_cursorIndexOfCountryParamId),
                                    _cursor.isNull(_cursorIndexOfCountryParamCode) ? null : _cursor.getString(_cursorIndexOfCountryParamCode),
                                    _cursor.isNull(_cursorIndexOfCountryParamName) ? null : _cursor.getString(_cursorIndexOfCountryParamName),
                                    _cursor.isNull(_cursorIndexOfCountryParamShortCode) ? null : _cursor.getString(_cursorIndexOfCountryParamShortCode));
                            }
                            final RalrivioUserPremiumPlan _tmp_2;
                            if ((_cursor.isNull(_cursorIndexOfExpiresAt) && _cursor.isNull(_cursorIndexOfPausedAt))) {
                                _tmp_2 = null;
                            } else {
                                final Date _tmp_3;
                                final Long _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getLong(_cursorIndexOfExpiresAt);
                                }
                                _tmp_3 = RalrivioDao_Impl.this.converters.longToDate(_tmp_4);
                                final Date _tmp_5;
                                final Long _tmp_6;
                                if (_cursor.isNull(_cursorIndexOfPausedAt)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _cursor.getLong(_cursorIndexOfPausedAt);
                                }
                                _tmp_5 = RalrivioDao_Impl.this.converters.longToDate(_tmp_6);
                                _tmp_2 = new RalrivioUserPremiumPlan(_tmp_3, _tmp_5);
                            }
                            _result = new TipstersRankingDataBaseView(_tmp, _tmp_1, _tmp_2);
                        } else {
                            _result = null;
                        }
                    } catch (final java.lang.Exception _ex) {
                        if (_sentry_tx != null) {
                            _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
                            _sentry_tx.setThrowable(_ex);
                        }
                        throw _ex;
                    }
                } catch (final Throwable _t) {
                    _cursor.close();
                    if (_sentry_tx != null) _sentry_tx.finish();
                    throw _t;
                }
                _cursor.close();
                if (_sentry_tx != null) _sentry_tx.finish(SpanStatus.OK);
                return _result;
            }

            // Returns this flow's pooled query once the callable is finalized, matching the
            // lifetime rule used by observeById.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<RalrivioEntity> getAll() {
        final ISpan sentrySpan = io.sentry.Sentry.getSpan();
        final ISpan _sentry_tx = sentrySpan != null ? sentrySpan.startChild("db.sql.room", "com.calnonia.data.ralrivio.room.RalrivioDao") : null;
        final String _sql = "SELECT * FROM tipsters WHERE deleted_at IS NULL";
        // A zero-argument query, so nothing is bound. It still comes from Room's pool and goes
        // back to it on both exit paths.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        final List<RalrivioEntity> _result;
        try {
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
                final int _cursorIndexOfRankingPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_position");
                final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "has_premium");
                final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
                final int _cursorIndexOfRankingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_score");
                final int _cursorIndexOfSportIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_ids");
                final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
                final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
                final int _cursorIndexOfStatusUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "status_updated_at");
                final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "status_code");
                final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
                final int _cursorIndexOfMediaFilesId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_files_ids");
                final int _cursorIndexOfBackgroundImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_id");
                final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
                final int _cursorIndexOfInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "in_trial");
                final int _cursorIndexOfVisibilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility_status");
                final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
                final int _cursorIndexOfProfileStatsPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_stats_period");
                final int _cursorIndexOfSharePremiumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_premium_url");
                final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referral_code");
                final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "is_challenge");
                final int _cursorIndexOfOwners = CursorUtil.getColumnIndexOrThrow(_cursor, "owners");
                final int _cursorIndexOfWeeklyStats = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly_stats");
                final int _cursorIndexOfMediaFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "media_files");
                final int _cursorIndexOfOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "from_onboarding");
                final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
                final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
                final int _cursorIndexOfTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tips_count");
                final int _cursorIndexOfWonTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "won_tips_count");
                final int _cursorIndexOfLostTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lost_tips_count");
                final int _cursorIndexOfCanceledTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_tips_count");
                final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
                final int _cursorIndexOfTotalProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_profit");
                final int _cursorIndexOfAverageRate = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rate");
                final int _cursorIndexOfAverageStake = CursorUtil.getColumnIndexOrThrow(_cursor, "average_stake");
                final int _cursorIndexOfYieldValue = CursorUtil.getColumnIndexOrThrow(_cursor, "yield");
                final int _cursorIndexOfAverageTipRating = CursorUtil.getColumnIndexOrThrow(_cursor, "average_tip_rating");
                final int _cursorIndexOfTipsVerifiedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_tips_percentage");
                final int _cursorIndexOfFreeTipsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "free_tips_percentage");
                final int _cursorIndexOfFavouriteBookieId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_bookie_id");
                final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
                final int _cursorIndexOfAverageRateStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rate_streak");
                final int _cursorIndexOfFavoriteBookies = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_bookies");
                final int _cursorIndexOfProfitPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_points");
                final int _cursorIndexOfFormattedOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_odd");
                final int _cursorIndexOfLastStatsResetAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_stats_reset_at");
                // The list is sized from getCount up front. The loop starts from before the first
                // row, so moveToNext visits each row exactly once.
                _result = new ArrayList<RalrivioEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final RalrivioEntity _item;
                    _item = new RalrivioEntity(_cursor.getString(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfName),
                        _cursor.isNull(_cursorIndexOfAlias) ? null : _cursor.getString(_cursorIndexOfAlias),
                        _cursor.getString(_cursorIndexOfAvatarUrl),
                        _cursor.getInt(_cursorIndexOfRankingPosition),
                        this.converters.fromRalrivioBioSection(_cursor.isNull(_cursorIndexOfBiography) ? null : _cursor.getString(_cursorIndexOfBiography)),
                        _cursor.isNull(_cursorIndexOfPremium) ? null : _cursor.getInt(_cursorIndexOfPremium)!= 0,
                        _cursor.getString(_cursorIndexOfBio),
                        _cursor.getFloat(_cursorIndexOfRankingScore),
                        this.converters.fromString(_cursor.isNull(_cursorIndexOfSportIds) ? null : _cursor.getString(_cursorIndexOfSportIds)),
                        this.converters.fromSportEntity(_cursor.isNull(_cursorIndexOfSports) ? null : _cursor.getString(_cursorIndexOfSports)),
                        _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getString(_cursorIndexOfDeletedAt),
                        _cursor.isNull(_cursorIndexOfStatusId) ? null : _cursor.getString(_cursorIndexOfStatusId),
                        _cursor.isNull(_cursorIndexOfStatusUpdatedAt) ? null : _cursor.getString(_cursorIndexOfStatusUpdatedAt),
                        _cursor.isNull(_cursorIndexOfStatusCode) ? null : _cursor.getString(_cursorIndexOfStatusCode),
                        _cursor.isNull(_cursorIndexOfCountryId) ? null : _cursor.getString(_cursorIndexOfCountryId),
                        this.converters.fromString(_cursor.isNull(_cursorIndexOfMediaFilesId) ? null : _cursor.getString(_cursorIndexOfMediaFilesId)),
                        _cursor.isNull(_cursorIndexOfBackgroundImageId) ? null : _cursor.getString(_cursorIndexOfBackgroundImageId),
                        _cursor.isNull(_cursorIndexOfAvatarId) ? null : _cursor.getString(_cursorIndexOfAvatarId),
                        _cursor.isNull(_cursorIndexOfInTrial) ? null : _cursor.getInt(_cursorIndexOfInTrial)!= 0,
                        _cursor.isNull(_cursorIndexOfVisibilityStatus) ? null : _cursor.getString(_cursorIndexOfVisibilityStatus),
                        _cursor.isNull(_cursorIndexOfShareUrl) ? null : _cursor.getString(_cursorIndexOfShareUrl),
                        _cursor.isNull(_cursorIndexOfProfileStatsPeriod) ? null : _cursor.getString(_cursorIndexOfProfileStatsPeriod),
                        _cursor.isNull(_cursorIndexOfSharePremiumUrl) ? null : _cursor.getString(_cursorIndexOfSharePremiumUrl),
                        _cursor.isNull(_cursorIndexOfReferralCode) ? null : _cursor.getString(_cursorIndexOfReferralCode),
                        _cursor.getInt(_cursorIndexOfIsChallenge)!= 0,
                        this.converters.fromOwnerEntityString(_cursor.isNull(_cursorIndexOfOwners) ? null : _cursor.getString(_cursorIndexOfOwners)),
                        (_cursor.isNull(_cursorIndexOfFollowersCount) && _cursor.isNull(_cursorIndexOfTipsCount) && _cursor.isNull(_cursorIndexOfWonTipsCount) && _cursor.isNull(_cursorIndexOfLostTipsCount) && _cursor.isNull(_cursorIndexOfCanceledTipsCount) && _cursor.isNull(_cursorIndexOfProfit) && _cursor.isNull(_cursorIndexOfTotalProfit) && _cursor.isNull(_cursorIndexOfAverageRate) && _cursor.isNull(_cursorIndexOfAverageStake) && _cursor.isNull(_cursorIndexOfYieldValue) && _cursor.isNull(_cursorIndexOfAverageTipRating) && _cursor.isNull(_cursorIndexOfTipsVerifiedPercentage) && _cursor.isNull(_cursorIndexOfFreeTipsPercentage) && _cursor.isNull(_cursorIndexOfFavouriteBookieId) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfAverageRateStreak) && _cursor.isNull(_cursorIndexOfFavoriteBookies) && _cursor.isNull(_cursorIndexOfProfitPoints) && _cursor.isNull(_cursorIndexOfFormattedOdd) && _cursor.isNull(_cursorIndexOfLastStatsResetAt) ? null : new RalrivioStatsEmbeddedEntity(_cursor.getInt(_cursorIndexOfFollowersCount),
                        _cursor.getInt(_cursorIndexOfTipsCount),
                        _cursor.getInt(_cursorIndexOfWonTipsCount),
                        _cursor.getInt(_cursorIndexOfLostTipsCount),
                        _cursor.getInt(_cursorIndexOfCanceledTipsCount),
                        _cursor.isNull(_cursorIndexOfProfit) ? null : _cursor.getInt(_cursorIndexOfProfit),
                        _cursor.isNull(_cursorIndexOfTotalProfit) ? null : _cursor.getFloat(_cursorIndexOfTotalProfit),
                        _cursor.getFloat(_cursorIndexOfAverageRate),
                        _cursor.isNull(_cursorIndexOfAverageStake) ? null : _cursor.getFloat(_cursorIndexOfAverageStake),
                        _cursor.isNull(_cursorIndexOfYieldValue) ? null : _cursor.getFloat(_cursorIndexOfYieldValue),
                        _cursor.isNull(_cursorIndexOfAverageTipRating) ? null : _cursor.getFloat(_cursorIndexOfAverageTipRating),
                        _cursor.isNull(_cursorIndexOfTipsVerifiedPercentage) ? null : _cursor.getFloat(_cursorIndexOfTipsVerifiedPercentage),
                        _cursor.isNull(_cursorIndexOfFreeTipsPercentage) ? null : _cursor.getFloat(_cursorIndexOfFreeTipsPercentage),
                        _cursor.isNull(_cursorIndexOfFavouriteBookieId) ? null : _cursor.getString(_cursorIndexOfFavouriteBookieId),
                        _cursor.isNull(_cursorIndexOfStreak) ? null : _cursor.getInt(_cursorIndexOfStreak),
                        _cursor.isNull(_cursorIndexOfAverageRateStreak) ? null : _cursor.getFloat(_cursorIndexOfAverageRateStreak),
                        this.converters.fromRalrivioStatsFavoriteBookieEmbeddedEntity(_cursor.isNull(_cursorIndexOfFavoriteBookies) ? null : _cursor.getString(_cursorIndexOfFavoriteBookies)),
                        this.converters.fromFloat(_cursor.isNull(_cursorIndexOfProfitPoints) ? null : _cursor.getString(_cursorIndexOfProfitPoints)),
                        this.converters.fromTipFormattedOddString(_cursor.isNull(_cursorIndexOfFormattedOdd) ? null : _cursor.getString(_cursorIndexOfFormattedOdd)),
                        _cursor.isNull(_cursorIndexOfLastStatsResetAt) ? null : _cursor.getString(_cursorIndexOfLastStatsResetAt))),
                        this.converters.fromRalrivioWeeklyStats(_cursor.isNull(_cursorIndexOfWeeklyStats) ? null : _cursor.getString(_cursorIndexOfWeeklyStats)),
                        this.converters.fromMediaFiles(_cursor.isNull(_cursorIndexOfMediaFiles) ? null : _cursor.getString(_cursorIndexOfMediaFiles)),
                        _cursor.isNull(_cursorIndexOfOnboarding) ? null : _cursor.getInt(_cursorIndexOfOnboarding)!= 0,
                        _cursor.getInt(_cursorIndexOfSubscribed)!= 0);
                    // If any mapping step throws, no partial list is returned. The exception goes
                    // through the span and cleanup handlers instead.
                    _result.add(_item);
                }
            } catch (final java.lang.Exception _ex) {
                if (_sentry_tx != null) {
                    _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
                    _sentry_tx.setThrowable(_ex);
                }
                throw _ex;
            }
        } catch (final Throwable _t) {
            _cursor.close();
            if (_sentry_tx != null) _sentry_tx.finish();
            _statement.release();
            throw _t;
        }
        _cursor.close();
        if (_sentry_tx != null) _sentry_tx.finish(SpanStatus.OK);
        _statement.release();
        return _result;
    }

    @Override
    public List<RalrivioEntity> getByChannel(final String channel) {
        final ISpan sentrySpan = io.sentry.Sentry.getSpan();
        final ISpan _sentry_tx = sentrySpan != null ? sentrySpan.startChild("db.sql.room", "com.calnonia.data.ralrivio.room.RalrivioDao") : null;
        final String _sql = "SELECT * FROM tipsters WHERE deleted_at IS NULL AND alias LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The pattern is bound as a parameter, so % and _ inside it still act as wildcards, while
        // quote characters need no escaping.
        _statement.bindString(_argIndex, channel);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        final List<RalrivioEntity> _result;
        try {
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
                final int _cursorIndexOfRankingPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_position");
                final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "has_premium");
                final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
                final int _cursorIndexOfRankingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_score");
                final int _cursorIndexOfSportIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_ids");
                final int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
                final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
                final int _cursorIndexOfStatusUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "status_updated_at");
                final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "status_code");
                final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
                final int _cursorIndexOfMediaFilesId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_files_ids");
                final int _cursorIndexOfBackgroundImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_id");
                final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
                final int _cursorIndexOfInTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "in_trial");
                final int _cursorIndexOfVisibilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility_status");
                final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
                final int _cursorIndexOfProfileStatsPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_stats_period");
                final int _cursorIndexOfSharePremiumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_premium_url");
                final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referral_code");
                final int _cursorIndexOfIsChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "is_challenge");
                final int _cursorIndexOfOwners = CursorUtil.getColumnIndexOrThrow(_cursor, "owners");
                final int _cursorIndexOfWeeklyStats = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly_stats");
                final int _cursorIndexOfMediaFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "media_files");
                final int _cursorIndexOfOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "from_onboarding");
                final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
                final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
                final int _cursorIndexOfTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tips_count");
                final int _cursorIndexOfWonTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "won_tips_count");
                final int _cursorIndexOfLostTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lost_tips_count");
                final int _cursorIndexOfCanceledTipsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_tips_count");
                final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
                final int _cursorIndexOfTotalProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "total_profit");
                final int _cursorIndexOfAverageRate = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rate");
                final int _cursorIndexOfAverageStake = CursorUtil.getColumnIndexOrThrow(_cursor, "average_stake");
                final int _cursorIndexOfYieldValue = CursorUtil.getColumnIndexOrThrow(_cursor, "yield");
                final int _cursorIndexOfAverageTipRating = CursorUtil.getColumnIndexOrThrow(_cursor, "average_tip_rating");
                final int _cursorIndexOfTipsVerifiedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_tips_percentage");
                final int _cursorIndexOfFreeTipsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "free_tips_percentage");
                final int _cursorIndexOfFavouriteBookieId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_bookie_id");
                final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
                final int _cursorIndexOfAverageRateStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "average_rate_streak");
                final int _cursorIndexOfFavoriteBookies = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_bookies");
                final int _cursorIndexOfProfitPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_points");
                final int _cursorIndexOfFormattedOdd = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_odd");
                final int _cursorIndexOfLastStatsResetAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_stats_reset_at");
                // Sized from getCount and filled in cursor order. With no matches the method
                // returns an empty list, not null.
                _result = new ArrayList<RalrivioEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final RalrivioEntity _item;
                    _item = new RalrivioEntity(_cursor.getString(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfName),
                        _cursor.isNull(_cursorIndexOfAlias) ? null : _cursor.getString(_cursorIndexOfAlias),
                        _cursor.getString(_cursorIndexOfAvatarUrl),
                        _cursor.getInt(_cursorIndexOfRankingPosition),
                        this.converters.fromRalrivioBioSection(_cursor.isNull(_cursorIndexOfBiography) ? null : _cursor.getString(_cursorIndexOfBiography)),
                        _cursor.isNull(_cursorIndexOfPremium) ? null : _cursor.getInt(_cursorIndexOfPremium)!= 0,
                        _cursor.getString(_cursorIndexOfBio),
                        _cursor.getFloat(_cursorIndexOfRankingScore),
                        this.converters.fromString(_cursor.isNull(_cursorIndexOfSportIds) ? null : _cursor.getString(_cursorIndexOfSportIds)),
                        this.converters.fromSportEntity(_cursor.isNull(_cursorIndexOfSports) ? null : _cursor.getString(_cursorIndexOfSports)),
                        _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getString(_cursorIndexOfDeletedAt),
                        _cursor.isNull(_cursorIndexOfStatusId) ? null : _cursor.getString(_cursorIndexOfStatusId),
                        _cursor.isNull(_cursorIndexOfStatusUpdatedAt) ? null : _cursor.getString(_cursorIndexOfStatusUpdatedAt),
                        _cursor.isNull(_cursorIndexOfStatusCode) ? null : _cursor.getString(_cursorIndexOfStatusCode),
                        _cursor.isNull(_cursorIndexOfCountryId) ? null : _cursor.getString(_cursorIndexOfCountryId),
                        this.converters.fromString(_cursor.isNull(_cursorIndexOfMediaFilesId) ? null : _cursor.getString(_cursorIndexOfMediaFilesId)),
                        _cursor.isNull(_cursorIndexOfBackgroundImageId) ? null : _cursor.getString(_cursorIndexOfBackgroundImageId),
                        _cursor.isNull(_cursorIndexOfAvatarId) ? null : _cursor.getString(_cursorIndexOfAvatarId),
                        _cursor.isNull(_cursorIndexOfInTrial) ? null : _cursor.getInt(_cursorIndexOfInTrial)!= 0,
                        _cursor.isNull(_cursorIndexOfVisibilityStatus) ? null : _cursor.getString(_cursorIndexOfVisibilityStatus),
                        _cursor.isNull(_cursorIndexOfShareUrl) ? null : _cursor.getString(_cursorIndexOfShareUrl),
                        _cursor.isNull(_cursorIndexOfProfileStatsPeriod) ? null : _cursor.getString(_cursorIndexOfProfileStatsPeriod),
                        _cursor.isNull(_cursorIndexOfSharePremiumUrl) ? null : _cursor.getString(_cursorIndexOfSharePremiumUrl),
                        _cursor.isNull(_cursorIndexOfReferralCode) ? null : _cursor.getString(_cursorIndexOfReferralCode),
                        _cursor.getInt(_cursorIndexOfIsChallenge)!= 0,
                        this.converters.fromOwnerEntityString(_cursor.isNull(_cursorIndexOfOwners) ? null : _cursor.getString(_cursorIndexOfOwners)),
                        (_cursor.isNull(_cursorIndexOfFollowersCount) && _cursor.isNull(_cursorIndexOfTipsCount) && _cursor.isNull(_cursorIndexOfWonTipsCount) && _cursor.isNull(_cursorIndexOfLostTipsCount) && _cursor.isNull(_cursorIndexOfCanceledTipsCount) && _cursor.isNull(_cursorIndexOfProfit) && _cursor.isNull(_cursorIndexOfTotalProfit) && _cursor.isNull(_cursorIndexOfAverageRate) && _cursor.isNull(_cursorIndexOfAverageStake) && _cursor.isNull(_cursorIndexOfYieldValue) && _cursor.isNull(_cursorIndexOfAverageTipRating) && _cursor.isNull(_cursorIndexOfTipsVerifiedPercentage) && _cursor.isNull(_cursorIndexOfFreeTipsPercentage) && _cursor.isNull(_cursorIndexOfFavouriteBookieId) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfAverageRateStreak) && _cursor.isNull(_cursorIndexOfFavoriteBookies) && _cursor.isNull(_cursorIndexOfProfitPoints) && _cursor.isNull(_cursorIndexOfFormattedOdd) && _cursor.isNull(_cursorIndexOfLastStatsResetAt) ? null : new RalrivioStatsEmbeddedEntity(_cursor.getInt(_cursorIndexOfFollowersCount),
                        _cursor.getInt(_cursorIndexOfTipsCount),
                        _cursor.getInt(_cursorIndexOfWonTipsCount),
                        _cursor.getInt(_cursorIndexOfLostTipsCount),
                        _cursor.getInt(_cursorIndexOfCanceledTipsCount),
                        _cursor.isNull(_cursorIndexOfProfit) ? null : _cursor.getInt(_cursorIndexOfProfit),
                        _cursor.isNull(_cursorIndexOfTotalProfit) ? null : _cursor.getFloat(_cursorIndexOfTotalProfit),
                        _cursor.getFloat(_cursorIndexOfAverageRate),
                        _cursor.isNull(_cursorIndexOfAverageStake) ? null : _cursor.getFloat(_cursorIndexOfAverageStake),
                        _cursor.isNull(_cursorIndexOfYieldValue) ? null : _cursor.getFloat(_cursorIndexOfYieldValue),
                        _cursor.isNull(_cursorIndexOfAverageTipRating) ? null : _cursor.getFloat(_cursorIndexOfAverageTipRating),
                        _cursor.isNull(_cursorIndexOfTipsVerifiedPercentage) ? null : _cursor.getFloat(_cursorIndexOfTipsVerifiedPercentage),
                        _cursor.isNull(_cursorIndexOfFreeTipsPercentage) ? null : _cursor.getFloat(_cursorIndexOfFreeTipsPercentage),
                        _cursor.isNull(_cursorIndexOfFavouriteBookieId) ? null : _cursor.getString(_cursorIndexOfFavouriteBookieId),
                        _cursor.isNull(_cursorIndexOfStreak) ? null : _cursor.getInt(_cursorIndexOfStreak),
                        _cursor.isNull(_cursorIndexOfAverageRateStreak) ? null : _cursor.getFloat(_cursorIndexOfAverageRateStreak),
                        this.converters.fromRalrivioStatsFavoriteBookieEmbeddedEntity(_cursor.isNull(_cursorIndexOfFavoriteBookies) ? null : _cursor.getString(_cursorIndexOfFavoriteBookies)),
                        this.converters.fromFloat(_cursor.isNull(_cursorIndexOfProfitPoints) ? null : _cursor.getString(_cursorIndexOfProfitPoints)),
                        this.converters.fromTipFormattedOddString(_cursor.isNull(_cursorIndexOfFormattedOdd) ? null : _cursor.getString(_cursorIndexOfFormattedOdd)),
                        _cursor.isNull(_cursorIndexOfLastStatsResetAt) ? null : _cursor.getString(_cursorIndexOfLastStatsResetAt))),
                        this.converters.fromRalrivioWeeklyStats(_cursor.isNull(_cursorIndexOfWeeklyStats) ? null : _cursor.getString(_cursorIndexOfWeeklyStats)),
                        this.converters.fromMediaFiles(_cursor.isNull(_cursorIndexOfMediaFiles) ? null : _cursor.getString(_cursorIndexOfMediaFiles)),
                        _cursor.isNull(_cursorIndexOfOnboarding) ? null : _cursor.getInt(_cursorIndexOfOnboarding)!= 0,
                        _cursor.getInt(_cursorIndexOfSubscribed)!= 0);
                    _result.add(_item);
                }
            } catch (final java.lang.Exception _ex) {
                if (_sentry_tx != null) {
                    _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
                    _sentry_tx.setThrowable(_ex);
                }
                throw _ex;
            }
        } catch (final Throwable _t) {
            _cursor.close();
            if (_sentry_tx != null) _sentry_tx.finish();
            _statement.release();
            throw _t;
        }
        _cursor.close();
        if (_sentry_tx != null) _sentry_tx.finish(SpanStatus.OK);
        _statement.release();
        return _result;
    }

    /**
     * Lets the anonymous adapter classes reach the shared Converters instance. The readers use the
     * field directly, so both paths work with the same object.
     */
    private Converters getConverters() {
        return converters;
    }
}
