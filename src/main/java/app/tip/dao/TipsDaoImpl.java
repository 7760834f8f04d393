/*
 * Maps TipEntity objects to and from rows of the tips table through Room, timing each database
 * call with a Sentry child span whenever a parent span is active. The constructor builds every
 * statement holder up front over one RoomDatabase, and the public methods only borrow them. Writes
 * pass through a bind routine that walks the entity in column order, turning Booleans into 1 or 0
 * and lists into text through the shared Converters. Reads in getById, getByIds and observeById
 * each repeat the column lookup and entity assembly. Each blocking write runs inside a transaction
 * that commits only if the statement returns normally.
 */
package app.tip.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.calnonia.data.base.room.Converters;
import com.calnonia.data.tip.room.model.MediaModelEmbedded;
import com.calnonia.data.tip.room.model.TipBookieButtonEmbedded;
import com.calnonia.data.tip.room.model.TipEntity;
import com.calnonia.data.tip.room.model.TipFormattedOddEmbeddedEntity;
import com.calnonia.data.tip.room.model.TipPromotionContextEmbeddedEntity;
import com.calnonia.data.tip.room.model.RalrivioEmbeddedEntity;
import com.calnonia.model.media_files.MediaModel;
import com.calnonia.model.tip.Match;
import com.calnonia.model.tip.MatchForecast;
import com.calnonia.model.tip.TipOddFormatType;

import kotlinx.coroutines.flow.Flow;

import io.sentry.SpanStatus;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.StringUtil;

/**
 * Reads and writes TipEntity rows of the tips table. Each row has 75 columns. Positions 1 to 38
 * are the entity's own fields. Positions 39 to 75 flatten five nested objects: ralrivio (3),
 * formatted odds (3), bookie button (13), betslip image (9) and promotion context (9).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TipsDaoImpl implements TipDao {
  // Database that owns every adapter and shared statement built in the constructor. Each blocking
  // method calls its assertNotSuspendingTransaction guard, and each write uses its
  // beginTransaction, setTransactionSuccessful and endTransaction calls. Reads hand it to
  // DBUtil.query, and observeById passes it to CoroutinesRoom.createFlow, which relies on its
  // change tracking to learn when the tips table was written.
  private final RoomDatabase __db;

  // Holds the 75-column INSERT OR REPLACE and the bind routine that fills it. insert and insertAll
  // both write through this adapter. The encoding chosen in its bind, such as Booleans as 1 or 0
  // and lists as converter text, is therefore the encoding every reader in this class must undo.
  private final EntityInsertionAdapter<TipEntity> __insertionAdapterOfTipEntity;

  // Removes one row chosen by tips_id only. Its bind writes the entity id and nothing else, so the
  // other 74 column values of the entity play no part in which row is deleted.
  private final EntityDeletionOrUpdateAdapter<TipEntity> __deletionAdapterOfTipEntity;

  // Rewrites all 75 columns of the row whose tips_id equals the entity id. update is its caller
  // and gets back the number of rows the statement changed, which is 0 when no stored row has that
  // id.
  private final EntityDeletionOrUpdateAdapter<TipEntity> __updateAdapterOfTipEntity;

  // One Converters instance serves every bind and every read. The pairs used per column are:
  // stringListToString with fromString for match ids and filters, matchForecastListToString with
  // fromMatchForecast, mediaListToString with fromMediaFiles, matchListToString with fromMatch,
  // and tipOddFormatTypeToInt with intToTipOddFormatType. Changing either side of a pair changes
  // how existing rows decode.
  private final Converters __converters = new Converters();

  // Shared UPDATE of tips_opened for one id, used by setFlagById. Room hands back the same
  // compiled statement after it is released, so each use binds both placeholders before running
  // it. While one caller holds it, another acquire compiles a separate copy.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOpened;

  // Shared UPDATE with no WHERE clause, so one run writes the bound odd format into
  // tips_formatted_odd_selected of every stored row. countByOddFormat is the method that runs it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFormatOddSelected;

  // Shared DELETE with no WHERE clause, emptying the tips table in one statement. deleteAll runs
  // it inside a transaction.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared UPDATE of tips_sales_are_stopped for one id. countFlagged runs it, binding the flag as
  // 1 or 0 at position 1 and the id at position 2.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSalesAreStopped;

  // Only creates the holders; Room compiles each SQL string when a statement is first acquired,
  // not here. All seven holders share the one database passed in, so they work on the same tips
  // table and take part in the calling method's transaction.
  public TipsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // createQuery and bind must stay aligned: the SQL names 75 columns with 75 placeholders, and
    // bind fills positions 1 to 75 in that same order. Adding or moving a column means editing
    // this list, the bind routine, the update adapter and all three read paths together.
    this.__insertionAdapterOfTipEntity = new EntityInsertionAdapter<TipEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes SQLite resolve a constraint conflict by deleting the existing row and
        // inserting the new one, instead of failing. The replacement is whole: every column takes
        // the new entity's value. A field the new entity leaves null therefore becomes NULL, even
        // if the old row held a value.
        return "INSERT OR REPLACE INTO `tips` (`tips_id`,`tips_ralrivio_id`,`tips_type`,`tips_match_ids`,`tips_match_forecasts`,`tips_rate`,`tips_stake`,`tips_analysis`,`tips_price_type`,`tips_price_amount`,`tips_purchased`,`tips_owned`,`tips_started_at`,`tips_unlocked_at`,`tips_created_at`,`tips_updated_at`,`tips_finished_at`,`tips_edited_at`,`tips_result`,`tips_rating`,`tips_rated`,`tips_safe_price_amount`,`tips_media_files`,`tips_matches`,`tips_safe_purchased`,`tips_sales_are_stopped`,`tips_final_return`,`tips_opened`,`tips_formatted_odd_selected`,`tips_premium_included`,`tips_pricing_tier_code`,`tips_argumented`,`tips_liked`,`tips_likes_count`,`tips_filters`,`tips_impressions_count`,`tips_web_discount_percentage`,`tips_confidence`,`tips_ralrivio_embedded_id`,`tips_ralrivio_embedded_name`,`tips_ralrivio_embedded_avatar_url`,`tips_formatted_odd_decimal`,`tips_formatted_odd_fractional`,`tips_formatted_odd_american`,`tips_bookie_button_bookie_id`,`tips_bookie_button_url`,`tips_bookie_button_background_color`,`tips_bookie_button_background_image_url`,`tips_bookie_button_text_color`,`tips_bookie_button_promotion_text`,`tips_bookie_button_type`,`tips_bookie_button_logos_default`,`tips_bookie_button_logos_highlighted`,`tips_bookie_button_button_color`,`tips_bookie_button_button_text`,`tips_bookie_button_button_text_color`,`tips_bookie_button_logo_url`,`tips_betslip_image_media_id`,`tips_betslip_image_media_user_id`,`tips_betslip_image_media_type`,`tips_betslip_image_media_name`,`tips_betslip_image_media_url`,`tips_betslip_image_media_height`,`tips_betslip_image_media_width`,`tips_betslip_image_media_created_at`,`tips_betslip_image_media_updated_at`,`tips_promotion_context_text`,`tips_promotion_context_bg_color`,`tips_promotion_context_text_color`,`tips_promotion_context_icon_url`,`tips_promotion_context_image_url`,`tips_promotion_context_competition_image_url`,`tips_promotion_context_competition_url`,`tips_promotion_context_promotion_type`,`tips_promotion_context_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Encoding by type: String fields use bindString, Float fields bindDouble, and Integer
      // fields bindLong. Boolean fields go through bindLong as 1 or 0, lists and the odd format go
      // through Converters, and each null becomes SQL NULL. The update adapter copies this mapping
      // position for position, so an edit here has to be repeated there to keep inserted and
      // updated rows the same.
      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final TipEntity entity) {
        // Positions 1 and 2 (tips_id, tips_ralrivio_id) have no null check. The read code likewise
        // reads them with no isNull test, so both are treated as always present.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getRalrivioId());
        // Every nullable field follows this test-then-bind shape because the typed binds cannot
        // carry null. bindDouble and bindLong take primitives, so unboxing a null would throw, and
        // bindString is only called with a value.
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        final String _tmp;
        // The converter's result, not the list, decides between NULL and text. Whatever
        // stringListToString returns for the match ids is stored as is, and only a null return
        // leaves the column NULL. On reading, fromString gets that text, or null, back.
        _tmp = __converters.stringListToString(entity.getMatchIDs());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1;
        // Forecasts are serialized to one text value. The read paths decode them with
        // fromMatchForecast, so both sides must agree on the text format for stored rows to load.
        _tmp_1 = __converters.matchForecastListToString(entity.getMatchForecasts());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        if (entity.getRate() == null) {
          statement.bindNull(6);
        } else {
          // bindDouble widens the Float rate to double, which is exact, and the readers narrow it
          // back with getFloat. A value such as 1.75f therefore comes back equal. Stake, rating
          // and final return go through the same widening.
          statement.bindDouble(6, entity.getRate());
        }
        if (entity.getStake() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getStake());
        }
        if (entity.getAnalysis() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAnalysis());
        }
        if (entity.getPriceType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPriceType());
        }
        if (entity.getPriceAmount() == null) {
          statement.bindNull(10);
        } else {
          // An Integer price is bound as a long and read back by getInt, so any value written here
          // fits the read. For example, 450 is stored as 450 and returns as Integer 450, and NULL
          // stays NULL.
          statement.bindLong(10, entity.getPriceAmount());
        }
        final Integer _tmp_2;
        if (entity.getPurchased() == null) {
          _tmp_2 = null;
        } else {
          // Booleans are tri-state: null binds NULL, true binds 1 and false binds 0. Readers map
          // NULL to null and any non-zero integer to true. Purchased true is written as 1 and read
          // back as true, and a 2 written by other SQL would also read as true.
          _tmp_2 = entity.getPurchased() ? 1: 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getOwned() == null) {
          _tmp_3 = null;
        } else {
          // Owned is encoded like purchased. The final choice between bindNull and bindLong tests
          // the converted Integer, not the getter.
          _tmp_3 = entity.getOwned() ? 1: 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        if (entity.getStartedAt() == null) {
          statement.bindNull(13);
        } else {
          // Timestamps such as started, unlocked, created, updated, finished and edited are stored
          // as the entity's own strings with no parsing. Any SQL comparison on these columns is
          // therefore a text comparison.
          statement.bindString(13, entity.getStartedAt());
        }
        if (entity.getUnlockedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUnlockedAt());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUpdatedAt());
        }
        if (entity.getFinishedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFinishedAt());
        }
        if (entity.getEditedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getEditedAt());
        }
        if (entity.getResult() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getResult());
        }
        if (entity.getRating() == null) {
          statement.bindNull(20);
        } else {
          // Rating is a Float like rate and stake, widened on write and read back with getFloat.
          statement.bindDouble(20, entity.getRating());
        }
        final Integer _tmp_4;
        if (entity.getRated() == null) {
          _tmp_4 = null;
        } else {
          // Rated uses the same 1/0/NULL encoding as the other Boolean flags.
          _tmp_4 = entity.getRated() ? 1: 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_4);
        }
        if (entity.getSafePriceAmount() == null) {
          statement.bindNull(22);
        } else {
          // Safe price amount mirrors price amount: bindLong on write, getInt on read, and NULL
          // for a null field.
          statement.bindLong(22, entity.getSafePriceAmount());
        }
        final String _tmp_5;
        // Media files are written by mediaListToString and read into a List of MediaModel by
        // fromMediaFiles. This column is separate from the betslip image group at positions 58 to
        // 66, which stores one media item across nine columns instead of one text value.
        _tmp_5 = __converters.mediaListToString(entity.getMediaFiles());
        if (_tmp_5 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_5);
        }
        final String _tmp_6;
        // Full match objects are stored as one text value in tips_matches. This is written
        // independently of the match ids at position 4, and each of the two columns holds exactly
        // what its own getter returned.
        _tmp_6 = __converters.matchListToString(entity.getMatches());
        if (_tmp_6 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getSafePurchased() == null) {
          _tmp_7 = null;
        } else {
          // Safe purchased uses the tri-state 1/0/NULL encoding.
          _tmp_7 = entity.getSafePurchased() ? 1: 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.getSalesAreStopped() == null) {
          _tmp_8 = null;
        } else {
          // tips_sales_are_stopped is also changed on its own by countFlagged. A later insert or
          // update of a whole entity writes this position from the entity, replacing whatever
          // countFlagged stored.
          _tmp_8 = entity.getSalesAreStopped() ? 1: 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_8);
        }
        if (entity.getFinalReturn() == null) {
          statement.bindNull(27);
        } else {
          statement.bindDouble(27, entity.getFinalReturn());
        }
        final Integer _tmp_9;
        if (entity.getOpened() == null) {
          _tmp_9 = null;
        } else {
          // tips_opened is the column setFlagById changes in place. A full-entity write through
          // this adapter replaces it with the entity's own opened value.
          _tmp_9 = entity.getOpened() ? 1: 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_9);
        }
        // Position 29 has no null branch: the converter result goes straight into bindLong.
        // countByOddFormat writes this same column for every row through the same converter, so
        // both paths store one integer encoding.
        statement.bindLong(29,__converters.tipOddFormatTypeToInt(entity.getFormatOddSelected()));
        final Integer _tmp_10;
        if (entity.getPremiumIncluded() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = entity.getPremiumIncluded() ? 1: 0;
        }
        if (_tmp_10 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_10);
        }
        if (entity.getPricingTierCode() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPricingTierCode());
        }
        final Integer _tmp_11;
        if (entity.getArgumented() == null) {
          _tmp_11 = null;
        } else {
          // Argumented and liked follow the tri-state Boolean pattern. The getter is tested and
          // turned into 1 or 0, and the resulting Integer is tested again before binding.
          _tmp_11 = entity.getArgumented() ? 1: 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, _tmp_11);
        }
        final Integer _tmp_12;
        if (entity.getLiked() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.getLiked() ? 1: 0;
        }
        if (_tmp_12 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_12);
        }
        if (entity.getLikesCount() == null) {
          statement.bindNull(34);
        } else {
          // Likes count is bound as a long with no range check here and read back with getInt. A
          // count of 0 is stored as 0, not NULL; only a null field gives NULL.
          statement.bindLong(34, entity.getLikesCount());
        }
        final String _tmp_13;
        // Filters reuse stringListToString, the converter also used for match ids, and are read
        // back with fromString. Both list columns therefore share one text format.
        _tmp_13 = __converters.stringListToString(entity.getFilters());
        if (_tmp_13 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmp_13);
        }
        if (entity.getImpressionsCount() == null) {
          statement.bindNull(36);
        } else {
          // Impressions count and web discount percentage are plain nullable integers with no
          // range check here. A discount of 150 would be stored and read back as 150.
          statement.bindLong(36, entity.getImpressionsCount());
        }
        if (entity.getWebDiscountPercentage() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getWebDiscountPercentage());
        }
        if (entity.getConfidence() == null) {
          statement.bindNull(38);
        } else {
          // Confidence is kept as nullable text and read back with getString.
          statement.bindString(38, entity.getConfidence());
        }
        // Ralrivio fills positions 39 to 41. A null ralrivio takes the second branch for all three.
        // A present ralrivio binds its id, name and avatar URL with no per-field check. On reading,
        // a ralrivio is rebuilt whenever any of the three columns is not NULL.
        final RalrivioEmbeddedEntity _tmpRalrivio = entity.getRalrivio();
        if (_tmpRalrivio != null) {
          statement.bindString(39, _tmpRalrivio.getId());
          statement.bindString(40, _tmpRalrivio.getName());
          statement.bindString(41, _tmpRalrivio.getAvatarUrl());
        } else {
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
        // Formatted odds fill positions 42 to 44, with the same rule as the ralrivio. Reading
        // rebuilds the object unless all three columns are NULL.
        final TipFormattedOddEmbeddedEntity _tmpFormattedOdds = entity.getFormattedOdds();
        if (_tmpFormattedOdds != null) {
        statement.bindString(42, _tmpFormattedOdds.getDecimal());
        statement.bindString(43, _tmpFormattedOdds.getFractional());
        statement.bindString(44, _tmpFormattedOdds.getAmerican());
        } else {
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
        }
        // A present bookie button null-checks each of its 13 fields, unlike ralrivio and formatted
        // odds. Readers treat an all-NULL group as no button. So a button whose 13 fields are all
        // null is written as 13 NULLs and reads back as a null button rather than an empty one.
        final TipBookieButtonEmbedded _tmpBookieButton = entity.getBookieButton();
        if (_tmpBookieButton != null) {
        if (_tmpBookieButton.getBookieId() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, _tmpBookieButton.getBookieId());
        }
        if (_tmpBookieButton.getUrl() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, _tmpBookieButton.getUrl());
        }
        if (_tmpBookieButton.getBackgroundColor() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, _tmpBookieButton.getBackgroundColor());
        }
        if (_tmpBookieButton.getBackgroundImageUrl() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, _tmpBookieButton.getBackgroundImageUrl());
        }
        if (_tmpBookieButton.getTextColor() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, _tmpBookieButton.getTextColor());
        }
        if (_tmpBookieButton.getPromotionText() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, _tmpBookieButton.getPromotionText());
        }
        if (_tmpBookieButton.getType() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, _tmpBookieButton.getType());
        }
        if (_tmpBookieButton.getLogosDefault() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, _tmpBookieButton.getLogosDefault());
        }
        if (_tmpBookieButton.getLogosHighlighted() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, _tmpBookieButton.getLogosHighlighted());
        }
        if (_tmpBookieButton.getButtonColor() == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, _tmpBookieButton.getButtonColor());
        }
        if (_tmpBookieButton.getButtonText() == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, _tmpBookieButton.getButtonText());
        }
        if (_tmpBookieButton.getButtonTextColor() == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, _tmpBookieButton.getButtonTextColor());
        }
        if (_tmpBookieButton.getLogoUrl() == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, _tmpBookieButton.getLogoUrl());
        }
        } else {
          // Every position from 45 to 57 is bound here because insertAll runs one compiled
          // statement for the whole list. A position left unbound would keep the value bound for
          // the previous entity.
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
        }
        // The betslip image follows the bookie button rule over its nine fields. An image whose
        // fields are all null reads back as no image.
        final MediaModelEmbedded _tmpBetslipImage = entity.getBetslipImage();
        if (_tmpBetslipImage != null) {
        if (_tmpBetslipImage.getId() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, _tmpBetslipImage.getId());
        }
        if (_tmpBetslipImage.getUserId() == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, _tmpBetslipImage.getUserId());
        }
        if (_tmpBetslipImage.getType() == null) {
          statement.bindNull(60);
        } else {
          statement.bindString(60, _tmpBetslipImage.getType());
        }
        if (_tmpBetslipImage.getName() == null) {
          statement.bindNull(61);
        } else {
          statement.bindString(61, _tmpBetslipImage.getName());
        }
        if (_tmpBetslipImage.getUrl() == null) {
          statement.bindNull(62);
        } else {
          statement.bindString(62, _tmpBetslipImage.getUrl());
        }
        if (_tmpBetslipImage.getHeight() == null) {
          statement.bindNull(63);
        } else {
          // Height and width are Integer fields bound with bindLong; readers use getInt.
          statement.bindLong(63, _tmpBetslipImage.getHeight());
        }
        if (_tmpBetslipImage.getWidth() == null) {
          statement.bindNull(64);
        } else {
          statement.bindLong(64, _tmpBetslipImage.getWidth());
        }
        if (_tmpBetslipImage.getCreatedAt() == null) {
          statement.bindNull(65);
        } else {
          statement.bindString(65, _tmpBetslipImage.getCreatedAt());
        }
        if (_tmpBetslipImage.getUpdatedAt() == null) {
          statement.bindNull(66);
        } else {
          statement.bindString(66, _tmpBetslipImage.getUpdatedAt());
        }
        } else {
          // All nine betslip positions are bound to NULL for the same reason as the bookie button
          // block: bindings persist from one entity to the next on the reused statement.
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
        }
        // Promotion context fills the final nine positions, 67 to 75, with the same per-field null
        // checks. Position 75 is the last placeholder in the insert.
        final TipPromotionContextEmbeddedEntity _tmpPromotionContext = entity.getPromotionContext();
        if (_tmpPromotionContext != null) {
        if (_tmpPromotionContext.getText() == null) {
          statement.bindNull(67);
        } else {
          statement.bindString(67, _tmpPromotionContext.getText());
        }
        if (_tmpPromotionContext.getBgColor() == null) {
          statement.bindNull(68);
        } else {
          statement.bindString(68, _tmpPromotionContext.getBgColor());
        }
        if (_tmpPromotionContext.getTextColor() == null) {
          statement.bindNull(69);
        } else {
          statement.bindString(69, _tmpPromotionContext.getTextColor());
        }
        if (_tmpPromotionContext.getIconUrl() == null) {
          statement.bindNull(70);
        } else {
          statement.bindString(70, _tmpPromotionContext.getIconUrl());
        }
        if (_tmpPromotionContext.getImageUrl() == null) {
          statement.bindNull(71);
        } else {
          statement.bindString(71, _tmpPromotionContext.getImageUrl());
        }
        if (_tmpPromotionContext.getCompetitionImageUrl() == null) {
          statement.bindNull(72);
        } else {
          statement.bindString(72, _tmpPromotionContext.getCompetitionImageUrl());
        }
        if (_tmpPromotionContext.getCompetitionUrl() == null) {
          statement.bindNull(73);
        } else {
          statement.bindString(73, _tmpPromotionContext.getCompetitionUrl());
        }
        if (_tmpPromotionContext.getPromotionType() == null) {
          statement.bindNull(74);
        } else {
          statement.bindString(74, _tmpPromotionContext.getPromotionType());
        }
        if (_tmpPromotionContext.getKey() == null) {
          statement.bindNull(75);
        } else {
          statement.bindString(75, _tmpPromotionContext.getKey());
        }
        } else {
          // Clearing 67 to 75 completes the 75 bindings for an entity without promotion context.
          statement.bindNull(67);
          statement.bindNull(68);
          statement.bindNull(69);
          statement.bindNull(70);
          statement.bindNull(71);
          statement.bindNull(72);
          statement.bindNull(73);
          statement.bindNull(74);
          statement.bindNull(75);
        }
      }
    };
    this.__deletionAdapterOfTipEntity = new EntityDeletionOrUpdateAdapter<TipEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only tips_id is compared, so two entities with the same id and different contents delete
        // the same row.
        return "DELETE FROM `tips` WHERE `tips_id` = ?";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final TipEntity entity) {
        // The DELETE has a single placeholder, filled with the entity id.
        statement.bindString(1, entity.getId());
      }
    };
    // The same 75 assignments as the insert, plus a 76th placeholder used only by the WHERE
    // clause.
    this.__updateAdapterOfTipEntity = new EntityDeletionOrUpdateAdapter<TipEntity>(__db) {
      @Override
      protected String createQuery() {
        // Position 1 and position 76 both come from getId, so the row is matched and rewritten
        // under the same id, and tips_id itself never changes through this path. OR REPLACE lets a
        // constraint conflict caused by the new values remove the clashing row instead of failing
        // the update.
        return "UPDATE OR REPLACE `tips` SET `tips_id` = ?,`tips_ralrivio_id` = ?,`tips_type` = ?,`tips_match_ids` = ?,`tips_match_forecasts` = ?,`tips_rate` = ?,`tips_stake` = ?,`tips_analysis` = ?,`tips_price_type` = ?,`tips_price_amount` = ?,`tips_purchased` = ?,`tips_owned` = ?,`tips_started_at` = ?,`tips_unlocked_at` = ?,`tips_created_at` = ?,`tips_updated_at` = ?,`tips_finished_at` = ?,`tips_edited_at` = ?,`tips_result` = ?,`tips_rating` = ?,`tips_rated` = ?,`tips_safe_price_amount` = ?,`tips_media_files` = ?,`tips_matches` = ?,`tips_safe_purchased` = ?,`tips_sales_are_stopped` = ?,`tips_final_return` = ?,`tips_opened` = ?,`tips_formatted_odd_selected` = ?,`tips_premium_included` = ?,`tips_pricing_tier_code` = ?,`tips_argumented` = ?,`tips_liked` = ?,`tips_likes_count` = ?,`tips_filters` = ?,`tips_impressions_count` = ?,`tips_web_discount_percentage` = ?,`tips_confidence` = ?,`tips_ralrivio_embedded_id` = ?,`tips_ralrivio_embedded_name` = ?,`tips_ralrivio_embedded_avatar_url` = ?,`tips_formatted_odd_decimal` = ?,`tips_formatted_odd_fractional` = ?,`tips_formatted_odd_american` = ?,`tips_bookie_button_bookie_id` = ?,`tips_bookie_button_url` = ?,`tips_bookie_button_background_color` = ?,`tips_bookie_button_background_image_url` = ?,`tips_bookie_button_text_color` = ?,`tips_bookie_button_promotion_text` = ?,`tips_bookie_button_type` = ?,`tips_bookie_button_logos_default` = ?,`tips_bookie_button_logos_highlighted` = ?,`tips_bookie_button_button_color` = ?,`tips_bookie_button_button_text` = ?,`tips_bookie_button_button_text_color` = ?,`tips_bookie_button_logo_url` = ?,`tips_betslip_image_media_id` = ?,`tips_betslip_image_media_user_id` = ?,`tips_betslip_image_media_type` = ?,`tips_betslip_image_media_name` = ?,`tips_betslip_image_media_url` = ?,`tips_betslip_image_media_height` = ?,`tips_betslip_image_media_width` = ?,`tips_betslip_image_media_created_at` = ?,`tips_betslip_image_media_updated_at` = ?,`tips_promotion_context_text` = ?,`tips_promotion_context_bg_color` = ?,`tips_promotion_context_text_color` = ?,`tips_promotion_context_icon_url` = ?,`tips_promotion_context_image_url` = ?,`tips_promotion_context_competition_image_url` = ?,`tips_promotion_context_competition_url` = ?,`tips_promotion_context_promotion_type` = ?,`tips_promotion_context_key` = ? WHERE `tips_id` = ?";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final TipEntity entity) {
        // Positions 1 to 75 are bound exactly as in the insert adapter. If one side changes, the
        // other must match, or an update would write different values from an insert of the same
        // entity.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getRalrivioId());
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        final String _tmp;
        _tmp = __converters.stringListToString(entity.getMatchIDs());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.matchForecastListToString(entity.getMatchForecasts());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        if (entity.getRate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getRate());
        }
        if (entity.getStake() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getStake());
        }
        if (entity.getAnalysis() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAnalysis());
        }
        if (entity.getPriceType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPriceType());
        }
        if (entity.getPriceAmount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getPriceAmount());
        }
        final Integer _tmp_2;
        if (entity.getPurchased() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getPurchased() ? 1: 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getOwned() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getOwned() ? 1: 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        if (entity.getStartedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStartedAt());
        }
        if (entity.getUnlockedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUnlockedAt());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUpdatedAt());
        }
        if (entity.getFinishedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFinishedAt());
        }
        if (entity.getEditedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getEditedAt());
        }
        if (entity.getResult() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getResult());
        }
        if (entity.getRating() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getRating());
        }
        final Integer _tmp_4;
        if (entity.getRated() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getRated() ? 1: 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_4);
        }
        if (entity.getSafePriceAmount() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getSafePriceAmount());
        }
        final String _tmp_5;
        _tmp_5 = __converters.mediaListToString(entity.getMediaFiles());
        if (_tmp_5 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __converters.matchListToString(entity.getMatches());
        if (_tmp_6 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getSafePurchased() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getSafePurchased() ? 1: 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.getSalesAreStopped() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getSalesAreStopped() ? 1: 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_8);
        }
        if (entity.getFinalReturn() == null) {
          statement.bindNull(27);
        } else {
          statement.bindDouble(27, entity.getFinalReturn());
        }
        final Integer _tmp_9;
        if (entity.getOpened() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.getOpened() ? 1: 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_9);
        }
        // Position 29 again gets the converter result with no null branch, as in the insert.
        statement.bindLong(29,__converters.tipOddFormatTypeToInt(entity.getFormatOddSelected()));
        final Integer _tmp_10;
        if (entity.getPremiumIncluded() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = entity.getPremiumIncluded() ? 1: 0;
        }
        if (_tmp_10 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_10);
        }
        if (entity.getPricingTierCode() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPricingTierCode());
        }
        final Integer _tmp_11;
        if (entity.getArgumented() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.getArgumented() ? 1: 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, _tmp_11);
        }
        final Integer _tmp_12;
        if (entity.getLiked() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.getLiked() ? 1: 0;
        }
        if (_tmp_12 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_12);
        }
        if (entity.getLikesCount() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getLikesCount());
        }
        final String _tmp_13;
        _tmp_13 = __converters.stringListToString(entity.getFilters());
        if (_tmp_13 == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmp_13);
        }
        if (entity.getImpressionsCount() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.getImpressionsCount());
        }
        if (entity.getWebDiscountPercentage() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getWebDiscountPercentage());
        }
        if (entity.getConfidence() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getConfidence());
        }
        // Ralrivio is bound here without per-field checks, the same as in the insert.
        final RalrivioEmbeddedEntity _tmpRalrivio = entity.getRalrivio();
        if (_tmpRalrivio != null) {
          statement.bindString(39, _tmpRalrivio.getId());
          statement.bindString(40, _tmpRalrivio.getName());
          statement.bindString(41, _tmpRalrivio.getAvatarUrl());
        } else {
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
        final TipFormattedOddEmbeddedEntity _tmpFormattedOdds = entity.getFormattedOdds();
        if (_tmpFormattedOdds != null) {
        statement.bindString(42, _tmpFormattedOdds.getDecimal());
        statement.bindString(43, _tmpFormattedOdds.getFractional());
        statement.bindString(44, _tmpFormattedOdds.getAmerican());
        } else {
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
        }
        // Groups are bound in the same order and with the same NULL rules as the insert. An update
        // of an entity without a bookie button therefore clears all 13 of that group's columns in
        // the stored row.
        final TipBookieButtonEmbedded _tmpBookieButton = entity.getBookieButton();
        if (_tmpBookieButton != null) {
        if (_tmpBookieButton.getBookieId() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, _tmpBookieButton.getBookieId());
        }
        if (_tmpBookieButton.getUrl() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, _tmpBookieButton.getUrl());
        }
        if (_tmpBookieButton.getBackgroundColor() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, _tmpBookieButton.getBackgroundColor());
        }
        if (_tmpBookieButton.getBackgroundImageUrl() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, _tmpBookieButton.getBackgroundImageUrl());
        }
        if (_tmpBookieButton.getTextColor() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, _tmpBookieButton.getTextColor());
        }
        if (_tmpBookieButton.getPromotionText() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, _tmpBookieButton.getPromotionText());
        }
        if (_tmpBookieButton.getType() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, _tmpBookieButton.getType());
        }
        if (_tmpBookieButton.getLogosDefault() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, _tmpBookieButton.getLogosDefault());
        }
        if (_tmpBookieButton.getLogosHighlighted() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, _tmpBookieButton.getLogosHighlighted());
        }
        if (_tmpBookieButton.getButtonColor() == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, _tmpBookieButton.getButtonColor());
        }
        if (_tmpBookieButton.getButtonText() == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, _tmpBookieButton.getButtonText());
        }
        if (_tmpBookieButton.getButtonTextColor() == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, _tmpBookieButton.getButtonTextColor());
        }
        if (_tmpBookieButton.getLogoUrl() == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, _tmpBookieButton.getLogoUrl());
        }
        } else {
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
        }
        // Betslip image positions 58 to 66 follow the insert's per-field and all-NULL rules.
        final MediaModelEmbedded _tmpBetslipImage = entity.getBetslipImage();
        if (_tmpBetslipImage != null) {
        if (_tmpBetslipImage.getId() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, _tmpBetslipImage.getId());
        }
        if (_tmpBetslipImage.getUserId() == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, _tmpBetslipImage.getUserId());
        }
        if (_tmpBetslipImage.getType() == null) {
          statement.bindNull(60);
        } else {
          statement.bindString(60, _tmpBetslipImage.getType());
        }
        if (_tmpBetslipImage.getName() == null) {
          statement.bindNull(61);
        } else {
          statement.bindString(61, _tmpBetslipImage.getName());
        }
        if (_tmpBetslipImage.getUrl() == null) {
          statement.bindNull(62);
        } else {
          statement.bindString(62, _tmpBetslipImage.getUrl());
        }
        if (_tmpBetslipImage.getHeight() == null) {
          statement.bindNull(63);
        } else {
          statement.bindLong(63, _tmpBetslipImage.getHeight());
        }
        if (_tmpBetslipImage.getWidth() == null) {
          statement.bindNull(64);
        } else {
          statement.bindLong(64, _tmpBetslipImage.getWidth());
        }
        if (_tmpBetslipImage.getCreatedAt() == null) {
          statement.bindNull(65);
        } else {
          statement.bindString(65, _tmpBetslipImage.getCreatedAt());
        }
        if (_tmpBetslipImage.getUpdatedAt() == null) {
          statement.bindNull(66);
        } else {
          statement.bindString(66, _tmpBetslipImage.getUpdatedAt());
        }
        } else {
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
        }
        // Promotion context positions 67 to 75 follow the insert rules; position 76 is bound after
        // this group.
        final TipPromotionContextEmbeddedEntity _tmpPromotionContext = entity.getPromotionContext();
        if (_tmpPromotionContext != null) {
        if (_tmpPromotionContext.getText() == null) {
          statement.bindNull(67);
        } else {
          statement.bindString(67, _tmpPromotionContext.getText());
        }
        if (_tmpPromotionContext.getBgColor() == null) {
          statement.bindNull(68);
        } else {
          statement.bindString(68, _tmpPromotionContext.getBgColor());
        }
        if (_tmpPromotionContext.getTextColor() == null) {
          statement.bindNull(69);
        } else {
          statement.bindString(69, _tmpPromotionContext.getTextColor());
        }
        if (_tmpPromotionContext.getIconUrl() == null) {
          statement.bindNull(70);
        } else {
          statement.bindString(70, _tmpPromotionContext.getIconUrl());
        }
        if (_tmpPromotionContext.getImageUrl() == null) {
          statement.bindNull(71);
        } else {
          statement.bindString(71, _tmpPromotionContext.getImageUrl());
        }
        if (_tmpPromotionContext.getCompetitionImageUrl() == null) {
          statement.bindNull(72);
        } else {
          statement.bindString(72, _tmpPromotionContext.getCompetitionImageUrl());
        }
        if (_tmpPromotionContext.getCompetitionUrl() == null) {
          statement.bindNull(73);
        } else {
          statement.bindString(73, _tmpPromotionContext.getCompetitionUrl());
        }
        if (_tmpPromotionContext.getPromotionType() == null) {
          statement.bindNull(74);
        } else {
          statement.bindString(74, _tmpPromotionContext.getPromotionType());
        }
        if (_tmpPromotionContext.getKey() == null) {
          statement.bindNull(75);
        } else {
          statement.bindString(75, _tmpPromotionContext.getKey());
        }
        } else {
          statement.bindNull(67);
          statement.bindNull(68);
          statement.bindNull(69);
          statement.bindNull(70);
          statement.bindNull(71);
          statement.bindNull(72);
          statement.bindNull(73);
          statement.bindNull(74);
          statement.bindNull(75);
        }
        // Position 76 feeds the WHERE clause. For an entity with id t1, the statement sets tips_id
        // to t1 along with every other column, then matches WHERE tips_id = t1.
        statement.bindString(76, entity.getId());
      }
    };
    // Room SharedSQLiteStatement: acquire hands back the cached compiled statement when no one
    // holds it, and compiles a separate copy when it is held. release returns the cached one for
    // reuse.
    this.__preparedStmtOfUpdateOpened = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes the opened flag as 0 or 1, and placeholder 2 takes the tip id.
        final String _query = "UPDATE tips SET tips_opened = ? WHERE tips_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFormatOddSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so after one run every stored tip holds the same selected format value.
        // Placeholder 1 is the converted odd format.
        final String _query = "UPDATE tips SET tips_formatted_odd_selected = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row while keeping the table itself.
        final String _query = "DELETE FROM tips";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSalesAreStopped = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the opened update: 1 is the flag and 2 the id, so an id with no row
        // changes nothing.
        final String _query = "UPDATE tips SET tips_sales_are_stopped = ? WHERE tips_id = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces every entity in the list, all between the same __db.beginTransaction() and __db.endTransaction()
  // calls. The list returned comes from insertAndReturnIdsList.
  @Override
  public List<Long> insertAll(final List<TipEntity> entity) {
        // A span is created only when Sentry.getSpan() returns non-null. Every later span call is guarded,
        // so the database work runs the same without one.
        final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.calnonia.data.tip.room.TipsDao") : null;
    // __db.assertNotSuspendingTransaction() and __db.beginTransaction() run before the try. An exception thrown by them skips the finally
    // block and so never reaches __db.endTransaction().
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList binds and runs the shared INSERT once per entity. It returns the
      // SQLite row ids in list order, not the tips_id strings. An empty list inserts nothing and
      // returns an empty list.
      final List<Long> _result = __insertionAdapterOfTipEntity.insertAndReturnIdsList(entity);
      // __db.setTransactionSuccessful() is reached only after the whole insert returns without throwing. A failure part
      // way through jumps past it to the catch and finally.
      __db.setTransactionSuccessful();
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.OK);
      }
      // Returning from inside try still runs finally first, so the ids reach the caller only after
      // endTransaction has committed.
      return _result;
    } catch (Exception e) {
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(e);
      }
      // The exception is rethrown unchanged. Since setTransactionSuccessful was not reached,
      // endTransaction rolls back every row this call inserted, including entities earlier in the
      // list than the one that failed.
      throw e;
    } finally {
      // __db.endTransaction() runs on success and failure alike, and the span is finished after it.
      __db.endTransaction();
        if (_sentry_span != null) {
            _sentry_span.finish();
        }
    }
  }

  // Loads at most one tip by id. It borrows a pooled one-argument query, binds the id, runs it
  // outside any transaction and resolves all 75 column indices by name. It then maps the first
  // row, if any, into a TipEntity, returning null when nothing matches. On each exit from the try,
  // the cursor is closed, the span finished and the pooled query released.
  @Override
  public TipEntity getById(final String id) {
    // SELECT * is read by column name through getColumnIndexOrThrow, so where a column sits within
    // the table does not matter to this method.
    final String _sql = "SELECT * FROM tips WHERE tips_id = ?";
    final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.calnonia.data.tip.room.TipsDao") : null;
    // RoomSQLiteQuery.acquire borrows a pooled query sized for one argument; each exit path below
    // releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments run the query without copying the cursor and without a
    // cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    final TipEntity _result;
    try {
      // getColumnIndexOrThrow throws when a name is missing from the result. A table lacking any
      // of the 75 columns fails here before a row is read, and the catch below still closes the
      // cursor and releases the query.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_id");
      final int _cursorIndexOfRalrivioId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_ralrivio_id");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_type");
      final int _cursorIndexOfMatchIDs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_match_ids");
      final int _cursorIndexOfMatchForecasts = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_match_forecasts");
      final int _cursorIndexOfRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_rate");
      final int _cursorIndexOfStake = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_stake");
      final int _cursorIndexOfAnalysis = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_analysis");
      final int _cursorIndexOfPriceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_price_type");
      final int _cursorIndexOfPriceAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_price_amount");
      final int _cursorIndexOfPurchased = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_purchased");
      final int _cursorIndexOfOwned = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_owned");
      final int _cursorIndexOfStartedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_started_at");
      final int _cursorIndexOfUnlockedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_unlocked_at");
      final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_created_at");
      final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_updated_at");
      final int _cursorIndexOfFinishedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_finished_at");
      final int _cursorIndexOfEditedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_edited_at");
      final int _cursorIndexOfResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_result");
      final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_rating");
      final int _cursorIndexOfRated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_rated");
      final int _cursorIndexOfSafePriceAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_safe_price_amount");
      final int _cursorIndexOfMediaFiles = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_media_files");
      final int _cursorIndexOfMatches = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_matches");
      final int _cursorIndexOfSafePurchased = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_safe_purchased");
      final int _cursorIndexOfSalesAreStopped = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_sales_are_stopped");
      final int _cursorIndexOfFinalReturn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_final_return");
      final int _cursorIndexOfOpened = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_opened");
      final int _cursorIndexOfFormatOddSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_formatted_odd_selected");
      final int _cursorIndexOfPremiumIncluded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_premium_included");
      final int _cursorIndexOfPricingTierCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_pricing_tier_code");
      final int _cursorIndexOfArgumented = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_argumented");
      final int _cursorIndexOfLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_liked");
      final int _cursorIndexOfLikesCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_likes_count");
      final int _cursorIndexOfFilters = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_filters");
      final int _cursorIndexOfImpressionsCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_impressions_count");
      final int _cursorIndexOfWebDiscountPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_web_discount_percentage");
      final int _cursorIndexOfConfidence = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_confidence");
      final int _cursorIndexOfRalrivioId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_ralrivio_embedded_id");
      final int _cursorIndexOfRalrivioName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_ralrivio_embedded_name");
      final int _cursorIndexOfRalrivioAvatarUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_ralrivio_embedded_avatar_url");
      final int _cursorIndexOfDecimal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_formatted_odd_decimal");
      final int _cursorIndexOfFractional = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_formatted_odd_fractional");
      final int _cursorIndexOfAmerican = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_formatted_odd_american");
      final int _cursorIndexOfBookieId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_bookie_id");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_url");
      final int _cursorIndexOfBackgroundColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_background_color");
      final int _cursorIndexOfBackgroundImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_background_image_url");
      final int _cursorIndexOfTextColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_text_color");
      final int _cursorIndexOfPromotionText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_promotion_text");
      final int _cursorIndexOfType_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_type");
      final int _cursorIndexOfLogosDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_logos_default");
      final int _cursorIndexOfLogosHighlighted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_logos_highlighted");
      final int _cursorIndexOfButtonColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_button_color");
      final int _cursorIndexOfButtonText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_button_text");
      final int _cursorIndexOfButtonTextColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_button_text_color");
      final int _cursorIndexOfLogoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_logo_url");
      final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_id");
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_user_id");
      final int _cursorIndexOfType_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_type");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_name");
      final int _cursorIndexOfUrl_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_url");
      final int _cursorIndexOfHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_height");
      final int _cursorIndexOfWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_width");
      final int _cursorIndexOfCreatedAt_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_created_at");
      final int _cursorIndexOfUpdatedAt_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_updated_at");
      final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_text");
      final int _cursorIndexOfBgColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_bg_color");
      final int _cursorIndexOfTextColor_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_text_color");
      final int _cursorIndexOfIconUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_icon_url");
      final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_image_url");
      final int _cursorIndexOfCompetitionImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_competition_image_url");
      final int _cursorIndexOfCompetitionUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_competition_url");
      final int _cursorIndexOfPromotionType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_promotion_type");
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_key");
      // moveToFirst is false on an empty result; if several rows matched, only the first would be
      // mapped.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        // Id and ralrivio id are read with no isNull test, matching bind, which always writes them.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpRalrivioId;
        _tmpRalrivioId = _cursor.getString(_cursorIndexOfRalrivioId);
        final String _tmpType;
        // Nullable columns are tested with isNull before reading, so SQL NULL becomes Java null
        // rather than a value produced by the typed getter.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMatchIDs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMatchIDs);
        }
        final List<String> _tmpMatchIDs;
        // fromString receives null when the column is NULL; whatever it returns for null becomes
        // the entity's match ids.
        _tmpMatchIDs = __converters.fromString(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMatchForecasts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMatchForecasts);
        }
        final List<MatchForecast> _tmpMatchForecasts;
        // fromMatchForecast decodes the text written by matchForecastListToString, or gets null
        // for a NULL column.
        _tmpMatchForecasts = __converters.fromMatchForecast(_tmp_1);
        final Float _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          // getFloat narrows the stored double, giving back the Float that bindDouble widened.
          _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
        }
        final Float _tmpStake;
        if (_cursor.isNull(_cursorIndexOfStake)) {
          _tmpStake = null;
        } else {
          _tmpStake = _cursor.getFloat(_cursorIndexOfStake);
        }
        final String _tmpAnalysis;
        if (_cursor.isNull(_cursorIndexOfAnalysis)) {
          _tmpAnalysis = null;
        } else {
          _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
        }
        final String _tmpPriceType;
        if (_cursor.isNull(_cursorIndexOfPriceType)) {
          _tmpPriceType = null;
        } else {
          _tmpPriceType = _cursor.getString(_cursorIndexOfPriceType);
        }
        final Integer _tmpPriceAmount;
        if (_cursor.isNull(_cursorIndexOfPriceAmount)) {
          _tmpPriceAmount = null;
        } else {
          // Price amount was written from an Integer, so the stored value fits the int that getInt
          // returns.
          _tmpPriceAmount = _cursor.getInt(_cursorIndexOfPriceAmount);
        }
        final Boolean _tmpPurchased;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPurchased)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPurchased);
        }
        if (_tmp_2 == null) {
          _tmpPurchased = null;
        } else {
          // Any non-zero value reads as true: 1 gives true, 0 gives false, and NULL has already
          // given null through the earlier branch.
          _tmpPurchased = _tmp_2 != 0;
        }
        final Boolean _tmpOwned;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOwned)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOwned);
        }
        if (_tmp_3 == null) {
          _tmpOwned = null;
        } else {
          _tmpOwned = _tmp_3 != 0;
        }
        final String _tmpStartedAt;
        if (_cursor.isNull(_cursorIndexOfStartedAt)) {
          _tmpStartedAt = null;
        } else {
          _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
        }
        final String _tmpUnlockedAt;
        if (_cursor.isNull(_cursorIndexOfUnlockedAt)) {
          _tmpUnlockedAt = null;
        } else {
          _tmpUnlockedAt = _cursor.getString(_cursorIndexOfUnlockedAt);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpFinishedAt;
        if (_cursor.isNull(_cursorIndexOfFinishedAt)) {
          _tmpFinishedAt = null;
        } else {
          _tmpFinishedAt = _cursor.getString(_cursorIndexOfFinishedAt);
        }
        final String _tmpEditedAt;
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _tmpEditedAt = null;
        } else {
          _tmpEditedAt = _cursor.getString(_cursorIndexOfEditedAt);
        }
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final Float _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        }
        final Boolean _tmpRated;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRated)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfRated);
        }
        if (_tmp_4 == null) {
          _tmpRated = null;
        } else {
          _tmpRated = _tmp_4 != 0;
        }
        final Integer _tmpSafePriceAmount;
        if (_cursor.isNull(_cursorIndexOfSafePriceAmount)) {
          _tmpSafePriceAmount = null;
        } else {
          _tmpSafePriceAmount = _cursor.getInt(_cursorIndexOfSafePriceAmount);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMediaFiles)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMediaFiles);
        }
        final List<MediaModel> _tmpMediaFiles;
        // fromMediaFiles rebuilds the List of MediaModel from the text in tips_media_files.
        _tmpMediaFiles = __converters.fromMediaFiles(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMatches)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMatches);
        }
        final List<Match> _tmpMatches;
        // fromMatch decodes the full match objects. The ids read earlier come from a different
        // column and are not compared with them.
        _tmpMatches = __converters.fromMatch(_tmp_6);
        final Boolean _tmpSafePurchased;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSafePurchased)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfSafePurchased);
        }
        if (_tmp_7 == null) {
          _tmpSafePurchased = null;
        } else {
          _tmpSafePurchased = _tmp_7 != 0;
        }
        final Boolean _tmpSalesAreStopped;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSalesAreStopped)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfSalesAreStopped);
        }
        if (_tmp_8 == null) {
          _tmpSalesAreStopped = null;
        } else {
          _tmpSalesAreStopped = _tmp_8 != 0;
        }
        final Float _tmpFinalReturn;
        if (_cursor.isNull(_cursorIndexOfFinalReturn)) {
          _tmpFinalReturn = null;
        } else {
          _tmpFinalReturn = _cursor.getFloat(_cursorIndexOfFinalReturn);
        }
        final Boolean _tmpOpened;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfOpened)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfOpened);
        }
        if (_tmp_9 == null) {
          _tmpOpened = null;
        } else {
          _tmpOpened = _tmp_9 != 0;
        }
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFormatOddSelected)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfFormatOddSelected);
        }
        final TipOddFormatType _tmpFormatOddSelected;
        // The format column is read as a nullable Integer and passed to intToTipOddFormatType even
        // when NULL. That converter alone decides what a NULL or unrecognised integer becomes.
        _tmpFormatOddSelected = __converters.intToTipOddFormatType(_tmp_10);
        final Boolean _tmpPremiumIncluded;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfPremiumIncluded)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfPremiumIncluded);
        }
        if (_tmp_11 == null) {
          _tmpPremiumIncluded = null;
        } else {
          _tmpPremiumIncluded = _tmp_11 != 0;
        }
        final String _tmpPricingTierCode;
        if (_cursor.isNull(_cursorIndexOfPricingTierCode)) {
          _tmpPricingTierCode = null;
        } else {
          _tmpPricingTierCode = _cursor.getString(_cursorIndexOfPricingTierCode);
        }
        final Boolean _tmpArgumented;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfArgumented)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfArgumented);
        }
        if (_tmp_12 == null) {
          _tmpArgumented = null;
        } else {
          _tmpArgumented = _tmp_12 != 0;
        }
        final Boolean _tmpLiked;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfLiked)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfLiked);
        }
        if (_tmp_13 == null) {
          _tmpLiked = null;
        } else {
          _tmpLiked = _tmp_13 != 0;
        }
        final Integer _tmpLikesCount;
        if (_cursor.isNull(_cursorIndexOfLikesCount)) {
          _tmpLikesCount = null;
        } else {
          _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
        }
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfFilters)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfFilters);
        }
        final List<String> _tmpFilters;
        // Filters decode with fromString, the same converter as the match ids.
        _tmpFilters = __converters.fromString(_tmp_14);
        final Integer _tmpImpressionsCount;
        if (_cursor.isNull(_cursorIndexOfImpressionsCount)) {
          _tmpImpressionsCount = null;
        } else {
          _tmpImpressionsCount = _cursor.getInt(_cursorIndexOfImpressionsCount);
        }
        final Integer _tmpWebDiscountPercentage;
        if (_cursor.isNull(_cursorIndexOfWebDiscountPercentage)) {
          _tmpWebDiscountPercentage = null;
        } else {
          _tmpWebDiscountPercentage = _cursor.getInt(_cursorIndexOfWebDiscountPercentage);
        }
        final String _tmpConfidence;
        if (_cursor.isNull(_cursorIndexOfConfidence)) {
          _tmpConfidence = null;
        } else {
          _tmpConfidence = _cursor.getString(_cursorIndexOfConfidence);
        }
        // Ralrivio and formatted odds read their fields with plain getString, without isNull
        // checks, once the group test passes.
        final RalrivioEmbeddedEntity _tmpRalrivio;
        // A ralrivio is built whenever at least one of its three columns is not NULL. Only an
        // all-NULL group gives null.
        if (!(_cursor.isNull(_cursorIndexOfRalrivioId_1) && _cursor.isNull(_cursorIndexOfRalrivioName) && _cursor.isNull(_cursorIndexOfRalrivioAvatarUrl))) {
          final String _tmpId_1;
          _tmpId_1 = _cursor.getString(_cursorIndexOfRalrivioId_1);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfRalrivioName);
          final String _tmpAvatarUrl;
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfRalrivioAvatarUrl);
          _tmpRalrivio = new RalrivioEmbeddedEntity(_tmpId_1,_tmpName,_tmpAvatarUrl);
        } else {
          _tmpRalrivio = null;
        }
        final TipFormattedOddEmbeddedEntity _tmpFormattedOdds;
        if (!(_cursor.isNull(_cursorIndexOfDecimal) && _cursor.isNull(_cursorIndexOfFractional) && _cursor.isNull(_cursorIndexOfAmerican))) {
          final String _tmpDecimal;
          _tmpDecimal = _cursor.getString(_cursorIndexOfDecimal);
          final String _tmpFractional;
          _tmpFractional = _cursor.getString(_cursorIndexOfFractional);
          final String _tmpAmerican;
          _tmpAmerican = _cursor.getString(_cursorIndexOfAmerican);
          _tmpFormattedOdds = new TipFormattedOddEmbeddedEntity(_tmpDecimal,_tmpFractional,_tmpAmerican);
        } else {
          _tmpFormattedOdds = null;
        }
        final TipBookieButtonEmbedded _tmpBookieButton;
        // The button is built when at least one of its 13 columns holds a value. Each field is
        // still null-checked inside, so a row with only the button URL set yields a button whose
        // other 12 fields are null.
        if (!(_cursor.isNull(_cursorIndexOfBookieId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfBackgroundColor) && _cursor.isNull(_cursorIndexOfBackgroundImageUrl) && _cursor.isNull(_cursorIndexOfTextColor) && _cursor.isNull(_cursorIndexOfPromotionText) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfLogosDefault) && _cursor.isNull(_cursorIndexOfLogosHighlighted) && _cursor.isNull(_cursorIndexOfButtonColor) && _cursor.isNull(_cursorIndexOfButtonText) && _cursor.isNull(_cursorIndexOfButtonTextColor) && _cursor.isNull(_cursorIndexOfLogoUrl))) {
          final String _tmpBookieId;
          if (_cursor.isNull(_cursorIndexOfBookieId)) {
            _tmpBookieId = null;
          } else {
            _tmpBookieId = _cursor.getString(_cursorIndexOfBookieId);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpBackgroundColor;
          if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
            _tmpBackgroundColor = null;
          } else {
            _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
          }
          final String _tmpBackgroundImageUrl;
          if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
            _tmpBackgroundImageUrl = null;
          } else {
            _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
          }
          final String _tmpTextColor;
          if (_cursor.isNull(_cursorIndexOfTextColor)) {
            _tmpTextColor = null;
          } else {
            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
          }
          final String _tmpPromotionText;
          if (_cursor.isNull(_cursorIndexOfPromotionText)) {
            _tmpPromotionText = null;
          } else {
            _tmpPromotionText = _cursor.getString(_cursorIndexOfPromotionText);
          }
          final String _tmpType_1;
          if (_cursor.isNull(_cursorIndexOfType_1)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
          }
          final String _tmpLogosDefault;
          if (_cursor.isNull(_cursorIndexOfLogosDefault)) {
            _tmpLogosDefault = null;
          } else {
            _tmpLogosDefault = _cursor.getString(_cursorIndexOfLogosDefault);
          }
          final String _tmpLogosHighlighted;
          if (_cursor.isNull(_cursorIndexOfLogosHighlighted)) {
            _tmpLogosHighlighted = null;
          } else {
            _tmpLogosHighlighted = _cursor.getString(_cursorIndexOfLogosHighlighted);
          }
          final String _tmpButtonColor;
          if (_cursor.isNull(_cursorIndexOfButtonColor)) {
            _tmpButtonColor = null;
          } else {
            _tmpButtonColor = _cursor.getString(_cursorIndexOfButtonColor);
          }
          final String _tmpButtonText;
          if (_cursor.isNull(_cursorIndexOfButtonText)) {
            _tmpButtonText = null;
          } else {
            _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
          }
          final String _tmpButtonTextColor;
          if (_cursor.isNull(_cursorIndexOfButtonTextColor)) {
            _tmpButtonTextColor = null;
          } else {
            _tmpButtonTextColor = _cursor.getString(_cursorIndexOfButtonTextColor);
          }
          final String _tmpLogoUrl;
          if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
            _tmpLogoUrl = null;
          } else {
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
          }
          // Constructor arguments follow column order 45 to 57 exactly, from bookie id to logo
          // URL.
          _tmpBookieButton = new TipBookieButtonEmbedded(_tmpBookieId,_tmpUrl,_tmpBackgroundColor,_tmpBackgroundImageUrl,_tmpTextColor,_tmpPromotionText,_tmpType_1,_tmpLogosDefault,_tmpLogosHighlighted,_tmpButtonColor,_tmpButtonText,_tmpButtonTextColor,_tmpLogoUrl);
        } else {
          _tmpBookieButton = null;
        }
        final MediaModelEmbedded _tmpBetslipImage;
        // The same any-column rule applies to the betslip image: one non-NULL column among nine is
        // enough to build a MediaModelEmbedded, with null for the rest.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt_1))) {
          final String _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getString(_cursorIndexOfId_1);
          }
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpType_2;
          if (_cursor.isNull(_cursorIndexOfType_2)) {
            _tmpType_2 = null;
          } else {
            _tmpType_2 = _cursor.getString(_cursorIndexOfType_2);
          }
          final String _tmpName_1;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfUrl_1)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
          }
          final Integer _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          }
          final Integer _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          }
          final String _tmpCreatedAt_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
            _tmpCreatedAt_1 = null;
          } else {
            _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
          }
          final String _tmpUpdatedAt_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
            _tmpUpdatedAt_1 = null;
          } else {
            _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
          }
          // MediaModelEmbedded takes its nine values in column order 58 to 66.
          _tmpBetslipImage = new MediaModelEmbedded(_tmpId_2,_tmpUserId,_tmpType_2,_tmpName_1,_tmpUrl_1,_tmpHeight,_tmpWidth,_tmpCreatedAt_1,_tmpUpdatedAt_1);
        } else {
          _tmpBetslipImage = null;
        }
        final TipPromotionContextEmbeddedEntity _tmpPromotionContext;
        // Promotion context uses the same rule across its nine columns, 67 to 75.
        if (!(_cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfBgColor) && _cursor.isNull(_cursorIndexOfTextColor_1) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfCompetitionImageUrl) && _cursor.isNull(_cursorIndexOfCompetitionUrl) && _cursor.isNull(_cursorIndexOfPromotionType) && _cursor.isNull(_cursorIndexOfKey))) {
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final String _tmpBgColor;
          if (_cursor.isNull(_cursorIndexOfBgColor)) {
            _tmpBgColor = null;
          } else {
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
          }
          final String _tmpTextColor_1;
          if (_cursor.isNull(_cursorIndexOfTextColor_1)) {
            _tmpTextColor_1 = null;
          } else {
            _tmpTextColor_1 = _cursor.getString(_cursorIndexOfTextColor_1);
          }
          final String _tmpIconUrl;
          if (_cursor.isNull(_cursorIndexOfIconUrl)) {
            _tmpIconUrl = null;
          } else {
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpCompetitionImageUrl;
          if (_cursor.isNull(_cursorIndexOfCompetitionImageUrl)) {
            _tmpCompetitionImageUrl = null;
          } else {
            _tmpCompetitionImageUrl = _cursor.getString(_cursorIndexOfCompetitionImageUrl);
          }
          final String _tmpCompetitionUrl;
          if (_cursor.isNull(_cursorIndexOfCompetitionUrl)) {
            _tmpCompetitionUrl = null;
          } else {
            _tmpCompetitionUrl = _cursor.getString(_cursorIndexOfCompetitionUrl);
          }
          final String _tmpPromotionType;
          if (_cursor.isNull(_cursorIndexOfPromotionType)) {
            _tmpPromotionType = null;
          } else {
            _tmpPromotionType = _cursor.getString(_cursorIndexOfPromotionType);
          }
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _tmpPromotionContext = new TipPromotionContextEmbeddedEntity(_tmpText,_tmpBgColor,_tmpTextColor_1,_tmpIconUrl,_tmpImageUrl,_tmpCompetitionImageUrl,_tmpCompetitionUrl,_tmpPromotionType,_tmpKey);
        } else {
          _tmpPromotionContext = null;
        }
        // The TipEntity constructor takes its arguments in a different order from the table
        // columns. For example, ralrivio comes after opened, and pricing tier code after betslip
        // image. So argument order cannot be copied from the column list.
        _result = new TipEntity(_tmpId,_tmpRalrivioId,_tmpType,_tmpMatchIDs,_tmpMatchForecasts,_tmpRate,_tmpStake,_tmpAnalysis,_tmpPriceType,_tmpPriceAmount,_tmpPurchased,_tmpOwned,_tmpStartedAt,_tmpUnlockedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpFinishedAt,_tmpEditedAt,_tmpResult,_tmpRating,_tmpRated,_tmpSafePriceAmount,_tmpMediaFiles,_tmpMatches,_tmpSafePurchased,_tmpSalesAreStopped,_tmpFinalReturn,_tmpOpened,_tmpRalrivio,_tmpFormattedOdds,_tmpFormatOddSelected,_tmpPremiumIncluded,_tmpBookieButton,_tmpBetslipImage,_tmpPricingTierCode,_tmpArgumented,_tmpPromotionContext,_tmpLiked,_tmpLikesCount,_tmpFilters,_tmpImpressionsCount,_tmpWebDiscountPercentage,_tmpConfidence);
      } else {
        // An empty result leaves _result null, which becomes the return value for an unknown id.
        _result = null;
      }
    } catch (Exception e) {
      // On an Exception, the span is marked INTERNAL_ERROR with the throwable attached. Then the
      // cursor is closed, the span finished and the pooled query released before the exception is
      // rethrown.
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(e);
      }
      _cursor.close();
      if (_sentry_span != null) {
          _sentry_span.finish();
      }
      _statement.release();
      throw e;
    } catch (Throwable t) {
      _cursor.close();
      if (_sentry_span != null) {
          _sentry_span.finish();
      }
      _statement.release();
      throw t;
    }
    // The normal exit repeats the cleanup after the try and finishes the span with OK.
    _cursor.close();
    if (_sentry_span != null) {
        _sentry_span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // Loads every tip whose id is in the list, using one IN query built per call. Each row is mapped
  // with the same logic as getById into a list presized from the cursor count. Rows come back in
  // database order, not input order. An id repeated in the input still matches its row once, since
  // IN only tests membership.
  @Override
  public List<TipEntity> getByIds(final List<String> ids) {
    final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.calnonia.data.tip.room.TipsDao") : null;
    // The SQL text depends on the list size, so it is assembled on every call instead of held as a
    // constant.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tips WHERE tips_id IN (");
    // The list size sets both the placeholder count passed to StringUtil.a and the argument count below.
    // The two must agree, or binding position n+1 would fall outside the statement.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the ids, so the count is just the list size. For three ids,
    // the SQL ends in IN (?,?,?) and three arguments are reserved. An empty list appends no
    // placeholders and reserves none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound at positions 1 to n in list order, one bindString per element.
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs outside a transaction, so it reads the table as it stands when the cursor is
    // filled.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    final List<TipEntity> _result;
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_id");
      final int _cursorIndexOfRalrivioId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_ralrivio_id");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_type");
      final int _cursorIndexOfMatchIDs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_match_ids");
      final int _cursorIndexOfMatchForecasts = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_match_forecasts");
      final int _cursorIndexOfRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_rate");
      final int _cursorIndexOfStake = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_stake");
      final int _cursorIndexOfAnalysis = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_analysis");
      final int _cursorIndexOfPriceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_price_type");
      final int _cursorIndexOfPriceAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_price_amount");
      final int _cursorIndexOfPurchased = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_purchased");
      final int _cursorIndexOfOwned = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_owned");
      final int _cursorIndexOfStartedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_started_at");
      final int _cursorIndexOfUnlockedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_unlocked_at");
      final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_created_at");
      final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_updated_at");
      final int _cursorIndexOfFinishedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_finished_at");
      final int _cursorIndexOfEditedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_edited_at");
      final int _cursorIndexOfResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_result");
      final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_rating");
      final int _cursorIndexOfRated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_rated");
      final int _cursorIndexOfSafePriceAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_safe_price_amount");
      final int _cursorIndexOfMediaFiles = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_media_files");
      final int _cursorIndexOfMatches = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_matches");
      final int _cursorIndexOfSafePurchased = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_safe_purchased");
      final int _cursorIndexOfSalesAreStopped = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_sales_are_stopped");
      final int _cursorIndexOfFinalReturn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_final_return");
      final int _cursorIndexOfOpened = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_opened");
      final int _cursorIndexOfFormatOddSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_formatted_odd_selected");
      final int _cursorIndexOfPremiumIncluded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_premium_included");
      final int _cursorIndexOfPricingTierCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_pricing_tier_code");
      final int _cursorIndexOfArgumented = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_argumented");
      final int _cursorIndexOfLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_liked");
      final int _cursorIndexOfLikesCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_likes_count");
      final int _cursorIndexOfFilters = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_filters");
      final int _cursorIndexOfImpressionsCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_impressions_count");
      final int _cursorIndexOfWebDiscountPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_web_discount_percentage");
      final int _cursorIndexOfConfidence = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_confidence");
      final int _cursorIndexOfRalrivioId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_ralrivio_embedded_id");
      final int _cursorIndexOfRalrivioName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_ralrivio_embedded_name");
      final int _cursorIndexOfRalrivioAvatarUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_ralrivio_embedded_avatar_url");
      final int _cursorIndexOfDecimal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_formatted_odd_decimal");
      final int _cursorIndexOfFractional = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_formatted_odd_fractional");
      final int _cursorIndexOfAmerican = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_formatted_odd_american");
      final int _cursorIndexOfBookieId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_bookie_id");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_url");
      final int _cursorIndexOfBackgroundColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_background_color");
      final int _cursorIndexOfBackgroundImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_background_image_url");
      final int _cursorIndexOfTextColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_text_color");
      final int _cursorIndexOfPromotionText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_promotion_text");
      final int _cursorIndexOfType_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_type");
      final int _cursorIndexOfLogosDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_logos_default");
      final int _cursorIndexOfLogosHighlighted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_logos_highlighted");
      final int _cursorIndexOfButtonColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_button_color");
      final int _cursorIndexOfButtonText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_button_text");
      final int _cursorIndexOfButtonTextColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_button_text_color");
      final int _cursorIndexOfLogoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_logo_url");
      final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_id");
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_user_id");
      final int _cursorIndexOfType_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_type");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_name");
      final int _cursorIndexOfUrl_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_url");
      final int _cursorIndexOfHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_height");
      final int _cursorIndexOfWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_width");
      final int _cursorIndexOfCreatedAt_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_created_at");
      final int _cursorIndexOfUpdatedAt_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_updated_at");
      final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_text");
      final int _cursorIndexOfBgColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_bg_color");
      final int _cursorIndexOfTextColor_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_text_color");
      final int _cursorIndexOfIconUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_icon_url");
      final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_image_url");
      final int _cursorIndexOfCompetitionImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_competition_image_url");
      final int _cursorIndexOfCompetitionUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_competition_url");
      final int _cursorIndexOfPromotionType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_promotion_type");
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_key");
      // Presized to the row count; with no matching rows, the method returns this empty list, not
      // null.
      _result = new ArrayList<TipEntity>(_cursor.getCount());
      // moveToNext visits each row once, and every row is decoded independently into its own
      // TipEntity.
      while (_cursor.moveToNext()) {
        final TipEntity _item_1;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpRalrivioId;
        _tmpRalrivioId = _cursor.getString(_cursorIndexOfRalrivioId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMatchIDs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMatchIDs);
        }
        final List<String> _tmpMatchIDs;
        _tmpMatchIDs = __converters.fromString(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMatchForecasts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMatchForecasts);
        }
        final List<MatchForecast> _tmpMatchForecasts;
        _tmpMatchForecasts = __converters.fromMatchForecast(_tmp_1);
        final Float _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
        }
        final Float _tmpStake;
        if (_cursor.isNull(_cursorIndexOfStake)) {
          _tmpStake = null;
        } else {
          _tmpStake = _cursor.getFloat(_cursorIndexOfStake);
        }
        final String _tmpAnalysis;
        if (_cursor.isNull(_cursorIndexOfAnalysis)) {
          _tmpAnalysis = null;
        } else {
          _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
        }
        final String _tmpPriceType;
        if (_cursor.isNull(_cursorIndexOfPriceType)) {
          _tmpPriceType = null;
        } else {
          _tmpPriceType = _cursor.getString(_cursorIndexOfPriceType);
        }
        final Integer _tmpPriceAmount;
        if (_cursor.isNull(_cursorIndexOfPriceAmount)) {
          _tmpPriceAmount = null;
        } else {
          _tmpPriceAmount = _cursor.getInt(_cursorIndexOfPriceAmount);
        }
        final Boolean _tmpPurchased;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPurchased)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPurchased);
        }
        if (_tmp_2 == null) {
          _tmpPurchased = null;
        } else {
          _tmpPurchased = _tmp_2 != 0;
        }
        final Boolean _tmpOwned;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOwned)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfOwned);
        }
        if (_tmp_3 == null) {
          _tmpOwned = null;
        } else {
          _tmpOwned = _tmp_3 != 0;
        }
        final String _tmpStartedAt;
        if (_cursor.isNull(_cursorIndexOfStartedAt)) {
          _tmpStartedAt = null;
        } else {
          _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
        }
        final String _tmpUnlockedAt;
        if (_cursor.isNull(_cursorIndexOfUnlockedAt)) {
          _tmpUnlockedAt = null;
        } else {
          _tmpUnlockedAt = _cursor.getString(_cursorIndexOfUnlockedAt);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpFinishedAt;
        if (_cursor.isNull(_cursorIndexOfFinishedAt)) {
          _tmpFinishedAt = null;
        } else {
          _tmpFinishedAt = _cursor.getString(_cursorIndexOfFinishedAt);
        }
        final String _tmpEditedAt;
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _tmpEditedAt = null;
        } else {
          _tmpEditedAt = _cursor.getString(_cursorIndexOfEditedAt);
        }
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final Float _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        }
        final Boolean _tmpRated;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRated)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfRated);
        }
        if (_tmp_4 == null) {
          _tmpRated = null;
        } else {
          _tmpRated = _tmp_4 != 0;
        }
        final Integer _tmpSafePriceAmount;
        if (_cursor.isNull(_cursorIndexOfSafePriceAmount)) {
          _tmpSafePriceAmount = null;
        } else {
          _tmpSafePriceAmount = _cursor.getInt(_cursorIndexOfSafePriceAmount);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMediaFiles)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMediaFiles);
        }
        final List<MediaModel> _tmpMediaFiles;
        _tmpMediaFiles = __converters.fromMediaFiles(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMatches)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMatches);
        }
        final List<Match> _tmpMatches;
        _tmpMatches = __converters.fromMatch(_tmp_6);
        final Boolean _tmpSafePurchased;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSafePurchased)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfSafePurchased);
        }
        if (_tmp_7 == null) {
          _tmpSafePurchased = null;
        } else {
          _tmpSafePurchased = _tmp_7 != 0;
        }
        final Boolean _tmpSalesAreStopped;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSalesAreStopped)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfSalesAreStopped);
        }
        if (_tmp_8 == null) {
          _tmpSalesAreStopped = null;
        } else {
          _tmpSalesAreStopped = _tmp_8 != 0;
        }
        final Float _tmpFinalReturn;
        if (_cursor.isNull(_cursorIndexOfFinalReturn)) {
          _tmpFinalReturn = null;
        } else {
          _tmpFinalReturn = _cursor.getFloat(_cursorIndexOfFinalReturn);
        }
        final Boolean _tmpOpened;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfOpened)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfOpened);
        }
        if (_tmp_9 == null) {
          _tmpOpened = null;
        } else {
          _tmpOpened = _tmp_9 != 0;
        }
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFormatOddSelected)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfFormatOddSelected);
        }
        final TipOddFormatType _tmpFormatOddSelected;
        // As in getById, the odd format converter may receive a null Integer for a NULL column.
        _tmpFormatOddSelected = __converters.intToTipOddFormatType(_tmp_10);
        final Boolean _tmpPremiumIncluded;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfPremiumIncluded)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfPremiumIncluded);
        }
        if (_tmp_11 == null) {
          _tmpPremiumIncluded = null;
        } else {
          _tmpPremiumIncluded = _tmp_11 != 0;
        }
        final String _tmpPricingTierCode;
        if (_cursor.isNull(_cursorIndexOfPricingTierCode)) {
          _tmpPricingTierCode = null;
        } else {
          _tmpPricingTierCode = _cursor.getString(_cursorIndexOfPricingTierCode);
        }
        final Boolean _tmpArgumented;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfArgumented)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfArgumented);
        }
        if (_tmp_12 == null) {
          _tmpArgumented = null;
        } else {
          _tmpArgumented = _tmp_12 != 0;
        }
        final Boolean _tmpLiked;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfLiked)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfLiked);
        }
        if (_tmp_13 == null) {
          _tmpLiked = null;
        } else {
          _tmpLiked = _tmp_13 != 0;
        }
        final Integer _tmpLikesCount;
        if (_cursor.isNull(_cursorIndexOfLikesCount)) {
          _tmpLikesCount = null;
        } else {
          _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
        }
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfFilters)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfFilters);
        }
        final List<String> _tmpFilters;
        _tmpFilters = __converters.fromString(_tmp_14);
        final Integer _tmpImpressionsCount;
        if (_cursor.isNull(_cursorIndexOfImpressionsCount)) {
          _tmpImpressionsCount = null;
        } else {
          _tmpImpressionsCount = _cursor.getInt(_cursorIndexOfImpressionsCount);
        }
        final Integer _tmpWebDiscountPercentage;
        if (_cursor.isNull(_cursorIndexOfWebDiscountPercentage)) {
          _tmpWebDiscountPercentage = null;
        } else {
          _tmpWebDiscountPercentage = _cursor.getInt(_cursorIndexOfWebDiscountPercentage);
        }
        final String _tmpConfidence;
        if (_cursor.isNull(_cursorIndexOfConfidence)) {
          _tmpConfidence = null;
        } else {
          _tmpConfidence = _cursor.getString(_cursorIndexOfConfidence);
        }
        final RalrivioEmbeddedEntity _tmpRalrivio;
        if (!(_cursor.isNull(_cursorIndexOfRalrivioId_1) && _cursor.isNull(_cursorIndexOfRalrivioName) && _cursor.isNull(_cursorIndexOfRalrivioAvatarUrl))) {
          final String _tmpId_1;
          _tmpId_1 = _cursor.getString(_cursorIndexOfRalrivioId_1);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfRalrivioName);
          final String _tmpAvatarUrl;
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfRalrivioAvatarUrl);
          _tmpRalrivio = new RalrivioEmbeddedEntity(_tmpId_1,_tmpName,_tmpAvatarUrl);
        } else {
          _tmpRalrivio = null;
        }
        final TipFormattedOddEmbeddedEntity _tmpFormattedOdds;
        if (!(_cursor.isNull(_cursorIndexOfDecimal) && _cursor.isNull(_cursorIndexOfFractional) && _cursor.isNull(_cursorIndexOfAmerican))) {
          final String _tmpDecimal;
          _tmpDecimal = _cursor.getString(_cursorIndexOfDecimal);
          final String _tmpFractional;
          _tmpFractional = _cursor.getString(_cursorIndexOfFractional);
          final String _tmpAmerican;
          _tmpAmerican = _cursor.getString(_cursorIndexOfAmerican);
          _tmpFormattedOdds = new TipFormattedOddEmbeddedEntity(_tmpDecimal,_tmpFractional,_tmpAmerican);
        } else {
          _tmpFormattedOdds = null;
        }
        final TipBookieButtonEmbedded _tmpBookieButton;
        // Embedded groups use the same any-column-present rule as getById, decided separately for
        // each row.
        if (!(_cursor.isNull(_cursorIndexOfBookieId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfBackgroundColor) && _cursor.isNull(_cursorIndexOfBackgroundImageUrl) && _cursor.isNull(_cursorIndexOfTextColor) && _cursor.isNull(_cursorIndexOfPromotionText) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfLogosDefault) && _cursor.isNull(_cursorIndexOfLogosHighlighted) && _cursor.isNull(_cursorIndexOfButtonColor) && _cursor.isNull(_cursorIndexOfButtonText) && _cursor.isNull(_cursorIndexOfButtonTextColor) && _cursor.isNull(_cursorIndexOfLogoUrl))) {
          final String _tmpBookieId;
          if (_cursor.isNull(_cursorIndexOfBookieId)) {
            _tmpBookieId = null;
          } else {
            _tmpBookieId = _cursor.getString(_cursorIndexOfBookieId);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpBackgroundColor;
          if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
            _tmpBackgroundColor = null;
          } else {
            _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
          }
          final String _tmpBackgroundImageUrl;
          if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
            _tmpBackgroundImageUrl = null;
          } else {
            _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
          }
          final String _tmpTextColor;
          if (_cursor.isNull(_cursorIndexOfTextColor)) {
            _tmpTextColor = null;
          } else {
            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
          }
          final String _tmpPromotionText;
          if (_cursor.isNull(_cursorIndexOfPromotionText)) {
            _tmpPromotionText = null;
          } else {
            _tmpPromotionText = _cursor.getString(_cursorIndexOfPromotionText);
          }
          final String _tmpType_1;
          if (_cursor.isNull(_cursorIndexOfType_1)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
          }
          final String _tmpLogosDefault;
          if (_cursor.isNull(_cursorIndexOfLogosDefault)) {
            _tmpLogosDefault = null;
          } else {
            _tmpLogosDefault = _cursor.getString(_cursorIndexOfLogosDefault);
          }
          final String _tmpLogosHighlighted;
          if (_cursor.isNull(_cursorIndexOfLogosHighlighted)) {
            _tmpLogosHighlighted = null;
          } else {
            _tmpLogosHighlighted = _cursor.getString(_cursorIndexOfLogosHighlighted);
          }
          final String _tmpButtonColor;
          if (_cursor.isNull(_cursorIndexOfButtonColor)) {
            _tmpButtonColor = null;
          } else {
            _tmpButtonColor = _cursor.getString(_cursorIndexOfButtonColor);
          }
          final String _tmpButtonText;
          if (_cursor.isNull(_cursorIndexOfButtonText)) {
            _tmpButtonText = null;
          } else {
            _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
          }
          final String _tmpButtonTextColor;
          if (_cursor.isNull(_cursorIndexOfButtonTextColor)) {
            _tmpButtonTextColor = null;
          } else {
            _tmpButtonTextColor = _cursor.getString(_cursorIndexOfButtonTextColor);
          }
          final String _tmpLogoUrl;
          if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
            _tmpLogoUrl = null;
          } else {
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
          }
          _tmpBookieButton = new TipBookieButtonEmbedded(_tmpBookieId,_tmpUrl,_tmpBackgroundColor,_tmpBackgroundImageUrl,_tmpTextColor,_tmpPromotionText,_tmpType_1,_tmpLogosDefault,_tmpLogosHighlighted,_tmpButtonColor,_tmpButtonText,_tmpButtonTextColor,_tmpLogoUrl);
        } else {
          _tmpBookieButton = null;
        }
        final MediaModelEmbedded _tmpBetslipImage;
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt_1))) {
          final String _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getString(_cursorIndexOfId_1);
          }
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpType_2;
          if (_cursor.isNull(_cursorIndexOfType_2)) {
            _tmpType_2 = null;
          } else {
            _tmpType_2 = _cursor.getString(_cursorIndexOfType_2);
          }
          final String _tmpName_1;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfUrl_1)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
          }
          final Integer _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          }
          final Integer _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          }
          final String _tmpCreatedAt_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
            _tmpCreatedAt_1 = null;
          } else {
            _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
          }
          final String _tmpUpdatedAt_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
            _tmpUpdatedAt_1 = null;
          } else {
            _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
          }
          _tmpBetslipImage = new MediaModelEmbedded(_tmpId_2,_tmpUserId,_tmpType_2,_tmpName_1,_tmpUrl_1,_tmpHeight,_tmpWidth,_tmpCreatedAt_1,_tmpUpdatedAt_1);
        } else {
          _tmpBetslipImage = null;
        }
        final TipPromotionContextEmbeddedEntity _tmpPromotionContext;
        if (!(_cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfBgColor) && _cursor.isNull(_cursorIndexOfTextColor_1) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfCompetitionImageUrl) && _cursor.isNull(_cursorIndexOfCompetitionUrl) && _cursor.isNull(_cursorIndexOfPromotionType) && _cursor.isNull(_cursorIndexOfKey))) {
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final String _tmpBgColor;
          if (_cursor.isNull(_cursorIndexOfBgColor)) {
            _tmpBgColor = null;
          } else {
            _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
          }
          final String _tmpTextColor_1;
          if (_cursor.isNull(_cursorIndexOfTextColor_1)) {
            _tmpTextColor_1 = null;
          } else {
            _tmpTextColor_1 = _cursor.getString(_cursorIndexOfTextColor_1);
          }
          final String _tmpIconUrl;
          if (_cursor.isNull(_cursorIndexOfIconUrl)) {
            _tmpIconUrl = null;
          } else {
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpCompetitionImageUrl;
          if (_cursor.isNull(_cursorIndexOfCompetitionImageUrl)) {
            _tmpCompetitionImageUrl = null;
          } else {
            _tmpCompetitionImageUrl = _cursor.getString(_cursorIndexOfCompetitionImageUrl);
          }
          final String _tmpCompetitionUrl;
          if (_cursor.isNull(_cursorIndexOfCompetitionUrl)) {
            _tmpCompetitionUrl = null;
          } else {
            _tmpCompetitionUrl = _cursor.getString(_cursorIndexOfCompetitionUrl);
          }
          final String _tmpPromotionType;
          if (_cursor.isNull(_cursorIndexOfPromotionType)) {
            _tmpPromotionType = null;
          } else {
            _tmpPromotionType = _cursor.getString(_cursorIndexOfPromotionType);
          }
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          _tmpPromotionContext = new TipPromotionContextEmbeddedEntity(_tmpText,_tmpBgColor,_tmpTextColor_1,_tmpIconUrl,_tmpImageUrl,_tmpCompetitionImageUrl,_tmpCompetitionUrl,_tmpPromotionType,_tmpKey);
        } else {
          _tmpPromotionContext = null;
        }
        _item_1 = new TipEntity(_tmpId,_tmpRalrivioId,_tmpType,_tmpMatchIDs,_tmpMatchForecasts,_tmpRate,_tmpStake,_tmpAnalysis,_tmpPriceType,_tmpPriceAmount,_tmpPurchased,_tmpOwned,_tmpStartedAt,_tmpUnlockedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpFinishedAt,_tmpEditedAt,_tmpResult,_tmpRating,_tmpRated,_tmpSafePriceAmount,_tmpMediaFiles,_tmpMatches,_tmpSafePurchased,_tmpSalesAreStopped,_tmpFinalReturn,_tmpOpened,_tmpRalrivio,_tmpFormattedOdds,_tmpFormatOddSelected,_tmpPremiumIncluded,_tmpBookieButton,_tmpBetslipImage,_tmpPricingTierCode,_tmpArgumented,_tmpPromotionContext,_tmpLiked,_tmpLikesCount,_tmpFilters,_tmpImpressionsCount,_tmpWebDiscountPercentage,_tmpConfidence);
        // Entities are appended in cursor order.
        _result.add(_item_1);
      }
    } catch (Exception e) {
      // Failure cleanup matches getById: error status and throwable on the span, cursor closed,
      // span finished, pooled query released, exception rethrown.
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(e);
      }
      _cursor.close();
      if (_sentry_span != null) {
          _sentry_span.finish();
      }
      _statement.release();
      throw e;
    } catch (Throwable t) {
      _cursor.close();
      if (_sentry_span != null) {
          _sentry_span.finish();
      }
      _statement.release();
      throw t;
    }
    // On success, the cursor is closed, the span finished as OK and the query released before the
    // list is returned.
    _cursor.close();
    if (_sentry_span != null) {
        _sentry_span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // Rewrites the stored row with the entity's id and returns how many rows changed: 0 when no row
  // has that id, otherwise the count reported by the UPDATE. The update adapter binds all 76
  // placeholders, and the work runs inside one transaction.
  @Override
  public int update(final TipEntity entity) {
        final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.calnonia.data.tip.room.TipsDao") : null;
    // _total sums the results of handle; with a single entity, it equals that one count.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity, runs the UPDATE and returns the number of rows it changed.
      final int _tmp = __updateAdapterOfTipEntity.handle(entity);
      _total +=_tmp;
      __db.setTransactionSuccessful();
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.OK);
      }
      return _total;
    } catch (Exception e) {
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(e);
      }
      // Rethrown after being recorded on the span. The update is rolled back because
      // setTransactionSuccessful was skipped.
      throw e;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, and rolls the update back
      // otherwise.
      __db.endTransaction();
        if (_sentry_span != null) {
            _sentry_span.finish();
        }
    }
  }

  // Empties the tips table inside a transaction. The shared DELETE is acquired before the
  // transaction begins and released after finally has ended it. Nothing is returned to the caller.
  @Override
  public void deleteAll() {
        final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.calnonia.data.tip.room.TipsDao") : null;
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The transaction begins after the statement is acquired, so the DELETE runs inside it and the
    // release waits until endTransaction.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
        if (_sentry_span != null) {
            _sentry_span.finish();
        }
    }
    // Release lets the next deleteAll reuse the same compiled DELETE.
    __preparedStmtOfDeleteAll.release(_stmt);
  }

  // Inserts or replaces one tip inside a transaction and returns its SQLite row id. If the insert
  // throws, the transaction is rolled back and the exception rethrown.
  @Override
  public long insert(final TipEntity entity) {
        final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.calnonia.data.tip.room.TipsDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity into the shared INSERT OR REPLACE and returns the row
      // id SQLite assigned, not the tips_id string.
      final long _result = __insertionAdapterOfTipEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.OK);
      }
      // The row id is returned from inside try, so finally commits the transaction before the
      // caller receives it.
      return _result;
    } catch (Exception e) {
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
        if (_sentry_span != null) {
            _sentry_span.finish();
        }
    }
  }

  // Writes the given format into tips_formatted_odd_selected on every row and returns how many
  // rows the UPDATE touched, which is every stored row. With 12 stored tips, it returns 12 even if
  // some already held that format, because SQLite counts each row the UPDATE matched. The format
  // is converted by tipOddFormatTypeToInt, the converter the insert and update adapters use for
  // this column.
  @Override
  public int countByOddFormat(final TipOddFormatType ft) {
        final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.calnonia.data.tip.room.TipsDao") : null;
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after the transaction
    // has ended.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFormatOddSelected.acquire();
    int _argIndex = 1;
    // There is only one argument, since the SQL has no WHERE clause.
    _stmt.bindLong(_argIndex,__converters.tipOddFormatTypeToInt(ft));
    int _result;
    __db.beginTransaction();
    try {
      // The changed-row count is stored in _result. If the statement throws, the exception
      // propagates and no value is returned.
      _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
        if (_sentry_span != null) {
            _sentry_span.finish();
        }
    }
    __preparedStmtOfUpdateFormatOddSelected.release(_stmt);
    // Returned only after the transaction has ended and the statement has been released.
    return _result;
  }

  // Sets tips_opened to 1 or 0 for the tip with the given id and returns the number of rows
  // changed, for example 0 for an id that is not stored. Only that column is written; the rest of
  // the row keeps its stored values.
  @Override
  public int setFlagById(final String id, final boolean flag) {
        final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.calnonia.data.tip.room.TipsDao") : null;
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOpened.acquire();
    int _argIndex = 1;
    // true binds 1 and false binds 0, the encoding the insert adapter uses for tips_opened, so the
    // readers decode it with != 0.
    final int _tmp = flag ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Position 2 is the WHERE id. An id with no row makes the UPDATE change nothing, and the
    // transaction still commits.
    _stmt.bindString(_argIndex, id);
    int _result;
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed, which becomes the
      // return value.
      _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
        if (_sentry_span != null) {
            _sentry_span.finish();
        }
    }
    // Released after the transaction ends, so the next caller gets the same compiled statement to
    // rebind.
    __preparedStmtOfUpdateOpened.release(_stmt);
    return _result;
  }

  // Returns a Flow that runs the single-row SELECT when collected, and again whenever Room sees
  // the tips table written, emitting the current TipEntity or null. The query is acquired and
  // bound once here. Each run of the Callable opens its own cursor and span over that same bound
  // query.
  @Override
  public Flow<TipEntity> observeById(final String id) {
    final String _sql = "SELECT * FROM tips WHERE tips_id = ?";
    // Bound once with the id and shared by every run; it is not released when a run ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // false keeps the Callable out of a transaction. The table array names tips as the one table
    // whose writes trigger a rerun, including writes made by the insert, update and delete methods
    // of this class.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"tips"}, new Callable<TipEntity>() {
      @Override
      public TipEntity call() throws Exception {
                // A span is opened per run, so each emission is timed on its own.
                final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.calnonia.data.tip.room.TipsDao") : null;
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        final TipEntity _result;
        try {
          // Column indices are resolved again on every run because each run has a new cursor.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_id");
          final int _cursorIndexOfRalrivioId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_ralrivio_id");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_type");
          final int _cursorIndexOfMatchIDs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_match_ids");
          final int _cursorIndexOfMatchForecasts = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_match_forecasts");
          final int _cursorIndexOfRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_rate");
          final int _cursorIndexOfStake = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_stake");
          final int _cursorIndexOfAnalysis = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_analysis");
          final int _cursorIndexOfPriceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_price_type");
          final int _cursorIndexOfPriceAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_price_amount");
          final int _cursorIndexOfPurchased = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_purchased");
          final int _cursorIndexOfOwned = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_owned");
          final int _cursorIndexOfStartedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_started_at");
          final int _cursorIndexOfUnlockedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_unlocked_at");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_created_at");
          final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_updated_at");
          final int _cursorIndexOfFinishedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_finished_at");
          final int _cursorIndexOfEditedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_edited_at");
          final int _cursorIndexOfResult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_result");
          final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_rating");
          final int _cursorIndexOfRated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_rated");
          final int _cursorIndexOfSafePriceAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_safe_price_amount");
          final int _cursorIndexOfMediaFiles = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_media_files");
          final int _cursorIndexOfMatches = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_matches");
          final int _cursorIndexOfSafePurchased = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_safe_purchased");
          final int _cursorIndexOfSalesAreStopped = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_sales_are_stopped");
          final int _cursorIndexOfFinalReturn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_final_return");
          final int _cursorIndexOfOpened = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_opened");
          final int _cursorIndexOfFormatOddSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_formatted_odd_selected");
          final int _cursorIndexOfPremiumIncluded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_premium_included");
          final int _cursorIndexOfPricingTierCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_pricing_tier_code");
          final int _cursorIndexOfArgumented = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_argumented");
          final int _cursorIndexOfLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_liked");
          final int _cursorIndexOfLikesCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_likes_count");
          final int _cursorIndexOfFilters = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_filters");
          final int _cursorIndexOfImpressionsCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_impressions_count");
          final int _cursorIndexOfWebDiscountPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_web_discount_percentage");
          final int _cursorIndexOfConfidence = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_confidence");
          final int _cursorIndexOfRalrivioId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_ralrivio_embedded_id");
          final int _cursorIndexOfRalrivioName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_ralrivio_embedded_name");
          final int _cursorIndexOfRalrivioAvatarUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_ralrivio_embedded_avatar_url");
          final int _cursorIndexOfDecimal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_formatted_odd_decimal");
          final int _cursorIndexOfFractional = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_formatted_odd_fractional");
          final int _cursorIndexOfAmerican = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_formatted_odd_american");
          final int _cursorIndexOfBookieId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_bookie_id");
          final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_url");
          final int _cursorIndexOfBackgroundColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_background_color");
          final int _cursorIndexOfBackgroundImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_background_image_url");
          final int _cursorIndexOfTextColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_text_color");
          final int _cursorIndexOfPromotionText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_promotion_text");
          final int _cursorIndexOfType_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_type");
          final int _cursorIndexOfLogosDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_logos_default");
          final int _cursorIndexOfLogosHighlighted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_logos_highlighted");
          final int _cursorIndexOfButtonColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_button_color");
          final int _cursorIndexOfButtonText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_button_text");
          final int _cursorIndexOfButtonTextColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_button_text_color");
          final int _cursorIndexOfLogoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_bookie_button_logo_url");
          final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_id");
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_user_id");
          final int _cursorIndexOfType_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_type");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_name");
          final int _cursorIndexOfUrl_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_url");
          final int _cursorIndexOfHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_height");
          final int _cursorIndexOfWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_width");
          final int _cursorIndexOfCreatedAt_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_created_at");
          final int _cursorIndexOfUpdatedAt_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_betslip_image_media_updated_at");
          final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_text");
          final int _cursorIndexOfBgColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_bg_color");
          final int _cursorIndexOfTextColor_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_text_color");
          final int _cursorIndexOfIconUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_icon_url");
          final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_image_url");
          final int _cursorIndexOfCompetitionImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_competition_image_url");
          final int _cursorIndexOfCompetitionUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_competition_url");
          final int _cursorIndexOfPromotionType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_promotion_type");
          final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tips_promotion_context_key");
          // Only the first row is mapped. No row maps to null, which the Flow emits like any other
          // value.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRalrivioId;
            _tmpRalrivioId = _cursor.getString(_cursorIndexOfRalrivioId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMatchIDs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMatchIDs);
            }
            final List<String> _tmpMatchIDs;
            _tmpMatchIDs = __converters.fromString(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMatchForecasts)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMatchForecasts);
            }
            final List<MatchForecast> _tmpMatchForecasts;
            _tmpMatchForecasts = __converters.fromMatchForecast(_tmp_1);
            final Float _tmpRate;
            if (_cursor.isNull(_cursorIndexOfRate)) {
              _tmpRate = null;
            } else {
              _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            }
            final Float _tmpStake;
            if (_cursor.isNull(_cursorIndexOfStake)) {
              _tmpStake = null;
            } else {
              _tmpStake = _cursor.getFloat(_cursorIndexOfStake);
            }
            final String _tmpAnalysis;
            if (_cursor.isNull(_cursorIndexOfAnalysis)) {
              _tmpAnalysis = null;
            } else {
              _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
            }
            final String _tmpPriceType;
            if (_cursor.isNull(_cursorIndexOfPriceType)) {
              _tmpPriceType = null;
            } else {
              _tmpPriceType = _cursor.getString(_cursorIndexOfPriceType);
            }
            final Integer _tmpPriceAmount;
            if (_cursor.isNull(_cursorIndexOfPriceAmount)) {
              _tmpPriceAmount = null;
            } else {
              _tmpPriceAmount = _cursor.getInt(_cursorIndexOfPriceAmount);
            }
            final Boolean _tmpPurchased;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPurchased)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPurchased);
            }
            if (_tmp_2 == null) {
              _tmpPurchased = null;
            } else {
              _tmpPurchased = _tmp_2 != 0;
            }
            final Boolean _tmpOwned;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOwned)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOwned);
            }
            if (_tmp_3 == null) {
              _tmpOwned = null;
            } else {
              _tmpOwned = _tmp_3 != 0;
            }
            final String _tmpStartedAt;
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmpStartedAt = null;
            } else {
              _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
            }
            final String _tmpUnlockedAt;
            if (_cursor.isNull(_cursorIndexOfUnlockedAt)) {
              _tmpUnlockedAt = null;
            } else {
              _tmpUnlockedAt = _cursor.getString(_cursorIndexOfUnlockedAt);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpFinishedAt;
            if (_cursor.isNull(_cursorIndexOfFinishedAt)) {
              _tmpFinishedAt = null;
            } else {
              _tmpFinishedAt = _cursor.getString(_cursorIndexOfFinishedAt);
            }
            final String _tmpEditedAt;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmpEditedAt = null;
            } else {
              _tmpEditedAt = _cursor.getString(_cursorIndexOfEditedAt);
            }
            final String _tmpResult;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmpResult = null;
            } else {
              _tmpResult = _cursor.getString(_cursorIndexOfResult);
            }
            final Float _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            }
            final Boolean _tmpRated;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRated)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfRated);
            }
            if (_tmp_4 == null) {
              _tmpRated = null;
            } else {
              _tmpRated = _tmp_4 != 0;
            }
            final Integer _tmpSafePriceAmount;
            if (_cursor.isNull(_cursorIndexOfSafePriceAmount)) {
              _tmpSafePriceAmount = null;
            } else {
              _tmpSafePriceAmount = _cursor.getInt(_cursorIndexOfSafePriceAmount);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMediaFiles)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMediaFiles);
            }
            final List<MediaModel> _tmpMediaFiles;
            _tmpMediaFiles = __converters.fromMediaFiles(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfMatches)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfMatches);
            }
            final List<Match> _tmpMatches;
            _tmpMatches = __converters.fromMatch(_tmp_6);
            final Boolean _tmpSafePurchased;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSafePurchased)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfSafePurchased);
            }
            if (_tmp_7 == null) {
              _tmpSafePurchased = null;
            } else {
              _tmpSafePurchased = _tmp_7 != 0;
            }
            final Boolean _tmpSalesAreStopped;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSalesAreStopped)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfSalesAreStopped);
            }
            if (_tmp_8 == null) {
              _tmpSalesAreStopped = null;
            } else {
              _tmpSalesAreStopped = _tmp_8 != 0;
            }
            final Float _tmpFinalReturn;
            if (_cursor.isNull(_cursorIndexOfFinalReturn)) {
              _tmpFinalReturn = null;
            } else {
              _tmpFinalReturn = _cursor.getFloat(_cursorIndexOfFinalReturn);
            }
            final Boolean _tmpOpened;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfOpened)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfOpened);
            }
            if (_tmp_9 == null) {
              _tmpOpened = null;
            } else {
              _tmpOpened = _tmp_9 != 0;
            }
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfFormatOddSelected)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfFormatOddSelected);
            }
            final TipOddFormatType _tmpFormatOddSelected;
            _tmpFormatOddSelected = __converters.intToTipOddFormatType(_tmp_10);
            final Boolean _tmpPremiumIncluded;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPremiumIncluded)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfPremiumIncluded);
            }
            if (_tmp_11 == null) {
              _tmpPremiumIncluded = null;
            } else {
              _tmpPremiumIncluded = _tmp_11 != 0;
            }
            final String _tmpPricingTierCode;
            if (_cursor.isNull(_cursorIndexOfPricingTierCode)) {
              _tmpPricingTierCode = null;
            } else {
              _tmpPricingTierCode = _cursor.getString(_cursorIndexOfPricingTierCode);
            }
            final Boolean _tmpArgumented;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfArgumented)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfArgumented);
            }
            if (_tmp_12 == null) {
              _tmpArgumented = null;
            } else {
              _tmpArgumented = _tmp_12 != 0;
            }
            final Boolean _tmpLiked;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLiked)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfLiked);
            }
            if (_tmp_13 == null) {
              _tmpLiked = null;
            } else {
              _tmpLiked = _tmp_13 != 0;
            }
            final Integer _tmpLikesCount;
            if (_cursor.isNull(_cursorIndexOfLikesCount)) {
              _tmpLikesCount = null;
            } else {
              _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            }
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfFilters)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfFilters);
            }
            final List<String> _tmpFilters;
            _tmpFilters = __converters.fromString(_tmp_14);
            final Integer _tmpImpressionsCount;
            if (_cursor.isNull(_cursorIndexOfImpressionsCount)) {
              _tmpImpressionsCount = null;
            } else {
              _tmpImpressionsCount = _cursor.getInt(_cursorIndexOfImpressionsCount);
            }
            final Integer _tmpWebDiscountPercentage;
            if (_cursor.isNull(_cursorIndexOfWebDiscountPercentage)) {
              _tmpWebDiscountPercentage = null;
            } else {
              _tmpWebDiscountPercentage = _cursor.getInt(_cursorIndexOfWebDiscountPercentage);
            }
            final String _tmpConfidence;
            if (_cursor.isNull(_cursorIndexOfConfidence)) {
              _tmpConfidence = null;
            } else {
              _tmpConfidence = _cursor.getString(_cursorIndexOfConfidence);
            }
            final RalrivioEmbeddedEntity _tmpRalrivio;
            if (!(_cursor.isNull(_cursorIndexOfRalrivioId_1) && _cursor.isNull(_cursorIndexOfRalrivioName) && _cursor.isNull(_cursorIndexOfRalrivioAvatarUrl))) {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfRalrivioId_1);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfRalrivioName);
              final String _tmpAvatarUrl;
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfRalrivioAvatarUrl);
              _tmpRalrivio = new RalrivioEmbeddedEntity(_tmpId_1,_tmpName,_tmpAvatarUrl);
            } else {
              _tmpRalrivio = null;
            }
            final TipFormattedOddEmbeddedEntity _tmpFormattedOdds;
            if (!(_cursor.isNull(_cursorIndexOfDecimal) && _cursor.isNull(_cursorIndexOfFractional) && _cursor.isNull(_cursorIndexOfAmerican))) {
              final String _tmpDecimal;
              _tmpDecimal = _cursor.getString(_cursorIndexOfDecimal);
              final String _tmpFractional;
              _tmpFractional = _cursor.getString(_cursorIndexOfFractional);
              final String _tmpAmerican;
              _tmpAmerican = _cursor.getString(_cursorIndexOfAmerican);
              _tmpFormattedOdds = new TipFormattedOddEmbeddedEntity(_tmpDecimal,_tmpFractional,_tmpAmerican);
            } else {
              _tmpFormattedOdds = null;
            }
            final TipBookieButtonEmbedded _tmpBookieButton;
            if (!(_cursor.isNull(_cursorIndexOfBookieId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfBackgroundColor) && _cursor.isNull(_cursorIndexOfBackgroundImageUrl) && _cursor.isNull(_cursorIndexOfTextColor) && _cursor.isNull(_cursorIndexOfPromotionText) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfLogosDefault) && _cursor.isNull(_cursorIndexOfLogosHighlighted) && _cursor.isNull(_cursorIndexOfButtonColor) && _cursor.isNull(_cursorIndexOfButtonText) && _cursor.isNull(_cursorIndexOfButtonTextColor) && _cursor.isNull(_cursorIndexOfLogoUrl))) {
              final String _tmpBookieId;
              if (_cursor.isNull(_cursorIndexOfBookieId)) {
                _tmpBookieId = null;
              } else {
                _tmpBookieId = _cursor.getString(_cursorIndexOfBookieId);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpBackgroundColor;
              if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                _tmpBackgroundColor = null;
              } else {
                _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
              }
              final String _tmpBackgroundImageUrl;
              if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
                _tmpBackgroundImageUrl = null;
              } else {
                _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
              }
              final String _tmpTextColor;
              if (_cursor.isNull(_cursorIndexOfTextColor)) {
                _tmpTextColor = null;
              } else {
                _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
              }
              final String _tmpPromotionText;
              if (_cursor.isNull(_cursorIndexOfPromotionText)) {
                _tmpPromotionText = null;
              } else {
                _tmpPromotionText = _cursor.getString(_cursorIndexOfPromotionText);
              }
              final String _tmpType_1;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmpType_1 = null;
              } else {
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
              }
              final String _tmpLogosDefault;
              if (_cursor.isNull(_cursorIndexOfLogosDefault)) {
                _tmpLogosDefault = null;
              } else {
                _tmpLogosDefault = _cursor.getString(_cursorIndexOfLogosDefault);
              }
              final String _tmpLogosHighlighted;
              if (_cursor.isNull(_cursorIndexOfLogosHighlighted)) {
                _tmpLogosHighlighted = null;
              } else {
                _tmpLogosHighlighted = _cursor.getString(_cursorIndexOfLogosHighlighted);
              }
              final String _tmpButtonColor;
              if (_cursor.isNull(_cursorIndexOfButtonColor)) {
                _tmpButtonColor = null;
              } else {
                _tmpButtonColor = _cursor.getString(_cursorIndexOfButtonColor);
              }
              final String _tmpButtonText;
              if (_cursor.isNull(_cursorIndexOfButtonText)) {
                _tmpButtonText = null;
              } else {
                _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
              }
              final String _tmpButtonTextColor;
              if (_cursor.isNull(_cursorIndexOfButtonTextColor)) {
                _tmpButtonTextColor = null;
              } else {
                _tmpButtonTextColor = _cursor.getString(_cursorIndexOfButtonTextColor);
              }
              final String _tmpLogoUrl;
              if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
              }
              _tmpBookieButton = new TipBookieButtonEmbedded(_tmpBookieId,_tmpUrl,_tmpBackgroundColor,_tmpBackgroundImageUrl,_tmpTextColor,_tmpPromotionText,_tmpType_1,_tmpLogosDefault,_tmpLogosHighlighted,_tmpButtonColor,_tmpButtonText,_tmpButtonTextColor,_tmpLogoUrl);
            } else {
              _tmpBookieButton = null;
            }
            final MediaModelEmbedded _tmpBetslipImage;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt_1))) {
              final String _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpType_2;
              if (_cursor.isNull(_cursorIndexOfType_2)) {
                _tmpType_2 = null;
              } else {
                _tmpType_2 = _cursor.getString(_cursorIndexOfType_2);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfUrl_1)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
              }
              final Integer _tmpHeight;
              if (_cursor.isNull(_cursorIndexOfHeight)) {
                _tmpHeight = null;
              } else {
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              }
              final Integer _tmpWidth;
              if (_cursor.isNull(_cursorIndexOfWidth)) {
                _tmpWidth = null;
              } else {
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              }
              final String _tmpCreatedAt_1;
              if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
                _tmpCreatedAt_1 = null;
              } else {
                _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
              }
              final String _tmpUpdatedAt_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                _tmpUpdatedAt_1 = null;
              } else {
                _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
              }
              _tmpBetslipImage = new MediaModelEmbedded(_tmpId_2,_tmpUserId,_tmpType_2,_tmpName_1,_tmpUrl_1,_tmpHeight,_tmpWidth,_tmpCreatedAt_1,_tmpUpdatedAt_1);
            } else {
              _tmpBetslipImage = null;
            }
            final TipPromotionContextEmbeddedEntity _tmpPromotionContext;
            if (!(_cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfBgColor) && _cursor.isNull(_cursorIndexOfTextColor_1) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfCompetitionImageUrl) && _cursor.isNull(_cursorIndexOfCompetitionUrl) && _cursor.isNull(_cursorIndexOfPromotionType) && _cursor.isNull(_cursorIndexOfKey))) {
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmpBgColor;
              if (_cursor.isNull(_cursorIndexOfBgColor)) {
                _tmpBgColor = null;
              } else {
                _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
              }
              final String _tmpTextColor_1;
              if (_cursor.isNull(_cursorIndexOfTextColor_1)) {
                _tmpTextColor_1 = null;
              } else {
                _tmpTextColor_1 = _cursor.getString(_cursorIndexOfTextColor_1);
              }
              final String _tmpIconUrl;
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpCompetitionImageUrl;
              if (_cursor.isNull(_cursorIndexOfCompetitionImageUrl)) {
                _tmpCompetitionImageUrl = null;
              } else {
                _tmpCompetitionImageUrl = _cursor.getString(_cursorIndexOfCompetitionImageUrl);
              }
              final String _tmpCompetitionUrl;
              if (_cursor.isNull(_cursorIndexOfCompetitionUrl)) {
                _tmpCompetitionUrl = null;
              } else {
                _tmpCompetitionUrl = _cursor.getString(_cursorIndexOfCompetitionUrl);
              }
              final String _tmpPromotionType;
              if (_cursor.isNull(_cursorIndexOfPromotionType)) {
                _tmpPromotionType = null;
              } else {
                _tmpPromotionType = _cursor.getString(_cursorIndexOfPromotionType);
              }
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              _tmpPromotionContext = new TipPromotionContextEmbeddedEntity(_tmpText,_tmpBgColor,_tmpTextColor_1,_tmpIconUrl,_tmpImageUrl,_tmpCompetitionImageUrl,_tmpCompetitionUrl,_tmpPromotionType,_tmpKey);
            } else {
              _tmpPromotionContext = null;
            }
            _result = new TipEntity(_tmpId,_tmpRalrivioId,_tmpType,_tmpMatchIDs,_tmpMatchForecasts,_tmpRate,_tmpStake,_tmpAnalysis,_tmpPriceType,_tmpPriceAmount,_tmpPurchased,_tmpOwned,_tmpStartedAt,_tmpUnlockedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpFinishedAt,_tmpEditedAt,_tmpResult,_tmpRating,_tmpRated,_tmpSafePriceAmount,_tmpMediaFiles,_tmpMatches,_tmpSafePurchased,_tmpSalesAreStopped,_tmpFinalReturn,_tmpOpened,_tmpRalrivio,_tmpFormattedOdds,_tmpFormatOddSelected,_tmpPremiumIncluded,_tmpBookieButton,_tmpBetslipImage,_tmpPricingTierCode,_tmpArgumented,_tmpPromotionContext,_tmpLiked,_tmpLikesCount,_tmpFilters,_tmpImpressionsCount,_tmpWebDiscountPercentage,_tmpConfidence);
          } else {
            // Because null is emitted, a collector sees the tip disappear when its row is deleted.
            _result = null;
          }
        } catch (Exception e) {
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(e);
          }
          // Failure cleanup closes the cursor and finishes the span but leaves the shared query
          // unreleased, since later runs still use it.
          _cursor.close();
          if (_sentry_span != null) {
              _sentry_span.finish();
          }
          throw e;
        } catch (Throwable t) {
          _cursor.close();
          if (_sentry_span != null) {
              _sentry_span.finish();
          }
          throw t;
        }
        // Success closes only the cursor; the bound query stays for the next run.
        _cursor.close();
        if (_sentry_span != null) {
            _sentry_span.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The query is shared by every emission, so it is released only when the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Sets tips_sales_are_stopped to 1 or 0 for the given id and returns the number of rows changed,
  // which is 0 when no row has that id. Other columns keep their stored values.
  @Override
  public int countFlagged(final String id, final boolean flag) {
        final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.calnonia.data.tip.room.TipsDao") : null;
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSalesAreStopped.acquire();
    int _argIndex = 1;
    // The Boolean becomes 1 or 0, the encoding the insert adapter uses for this column, which
    // readers decode with != 0.
    final int _tmp = flag ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, id);
    int _result;
    __db.beginTransaction();
    try {
      // The changed-row count is taken inside the transaction and returned after commit and
      // release.
      _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(e);
      }
      throw e;
    } finally {
      // endTransaction commits the flag change only if setTransactionSuccessful was reached.
      __db.endTransaction();
        if (_sentry_span != null) {
            _sentry_span.finish();
        }
    }
    // Released after the transaction, as in the other shared-statement methods.
    __preparedStmtOfUpdateSalesAreStopped.release(_stmt);
    return _result;
  }

  // Returns an empty list, so Room is asked to supply no converter instances for this DAO. The
  // Converters it uses is constructed directly in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
