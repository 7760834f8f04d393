/*
 * Stores pricing tiers in the pricing_tiers SQLite table through Room and reads them back. An
 * insert flattens one entity, made of id, code, sku, optional price fields, three colours and two
 * nested groups of five currency values, into 19 columns, turning each currency value into a
 * string through a Converters instance. The two read methods rebuild that same shape column by
 * column with the same converter and reject rows whose required currency values come back null.
 * Writes and deletes run in a transaction opened and closed on the RoomDatabase, while reads run a
 * pooled query and walk a cursor. Each database method checks first that it is not running inside
 * a suspending transaction.
 */
package app.pricing.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calnonia.data.base.room.Converters;
import com.calnonia.data.pricing.room.model.PricingTierEntity;
import com.calnonia.data.pricing.room.model.PricingTierWebEntity;
import com.calnonia.model.currency.CurrencyModel;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method wraps its SQL in a child span of whatever Sentry.getSpan() returns. When that is
 * null, every span call is skipped through the null checks.
 */
public final class PricingTierDaoImpl implements PricingTierDao {
    /**
     * The database every statement and query here runs against, and the object whose begin,
     * mark-successful and end calls frame each write.
     */
    private final RoomDatabase __db;

    /**
     * One converter instance serves bind and both read methods, so currency values are written and
     * read back through the same conversion code.
     */
    private final Converters __converters = new Converters();

    /**
     * Turns a single PricingTierEntity into one INSERT of all 19 columns and reports the row id of
     * the written row.
     */
    private final EntityInsertionAdapter<PricingTierEntity> __insertionAdapterOfPricingTierEntity;

    /**
     * Shared statements are reused across calls; a caller acquires one, binds it, runs it and
     * releases it, in that order, as deleteAll and countByCode do.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Holds the one-parameter delete used by countByCode; the code is bound afresh at index 1 on
     * every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByCode;

    /**
     * Wires the insert adapter and both delete statements to the given database, which they then
     * use for every later call.
     */
    public PricingTierDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPricingTierEntity = new EntityInsertionAdapter<PricingTierEntity>(__db) {
            @Override
            protected String createQuery() {
                // The column order here fixes each field's bind index: id is 1, code 2, sku 3, and
                // so on up to the tipsters default at 19. OR REPLACE means an insert that collides
                // with an existing row on a unique or primary key removes that row and writes the
                // new one instead of failing.
                return "INSERT OR REPLACE INTO `pricing_tiers` (`pricing_tiers_id`,`pricing_tiers_code`,`pricing_tiers_sku`,`pricing_tiers_formatted_price`,`pricing_tiers_price_micro_units`,`pricing_tiers_price_currency`,`pricing_tiers_primary_color`,`pricing_tiers_secondary_color`,`pricing_tiers_background_color`,`pricing_tiers_web_es`,`pricing_tiers_web_mx`,`pricing_tiers_web_br`,`pricing_tiers_web_us`,`pricing_tiers_web_default`,`pricing_tiers_tipsters_es`,`pricing_tiers_tipsters_mx`,`pricing_tiers_tipsters_br`,`pricing_tiers_tipsters_us`,`pricing_tiers_tipsters_default`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PricingTierEntity entity) {
                // Identifier, code and sku, like the three colours at indices 7 to 9, go straight
                // to bindString with no null branch, unlike the price fields that follow.
                stmt.bindString(1, entity.getIdentifier());
                stmt.bindString(2, entity.getCode());
                stmt.bindString(3, entity.getSku());
                // A missing formatted price, micro-unit amount or currency is bound as SQL NULL,
                // so the read methods can tell "absent" apart from an empty string or a zero
                // amount.
                if (entity.getFormattedPrice() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getFormattedPrice());
                }
                if (entity.getPriceMicroUnits() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, entity.getPriceMicroUnits());
                }
                if (entity.getPriceCurrency() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getPriceCurrency());
                }
                stmt.bindString(7, entity.getPrimaryColor());
                stmt.bindString(8, entity.getSecondaryColor());
                stmt.bindString(9, entity.getBackgroundColor());
                // The web group's five currency values fill columns 10 to 14 in es, mx, br, us,
                // default order; each is first converted to a string, and a null conversion result
                // is stored as NULL.
                final PricingTierWebEntity _tmpWeb = entity.getWeb();
                final String _tmp = __converters.currencyModelToString(_tmpWeb.getEs());
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp);
                }
                final String _tmp_1 = __converters.currencyModelToString(_tmpWeb.getMx());
                if (_tmp_1 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_1);
                }
                final String _tmp_2 = __converters.currencyModelToString(_tmpWeb.getBr());
                if (_tmp_2 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_2);
                }
                final String _tmp_3 = __converters.currencyModelToString(_tmpWeb.getUs());
                if (_tmp_3 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_3);
                }
                final String _tmp_4 = __converters.currencyModelToString(_tmpWeb.getDf());
                if (_tmp_4 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_4);
                }
                // The tipsters group repeats the same five-way mapping into columns 15 to 19; the
                // read methods depend on this exact pairing of group and column names.
                final PricingTierWebEntity _tmpTipsters = entity.getTipsters();
                final String _tmp_5 = __converters.currencyModelToString(_tmpTipsters.getEs());
                if (_tmp_5 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_5);
                }
                final String _tmp_6 = __converters.currencyModelToString(_tmpTipsters.getMx());
                if (_tmp_6 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_6);
                }
                final String _tmp_7 = __converters.currencyModelToString(_tmpTipsters.getBr());
                if (_tmp_7 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_7);
                }
                final String _tmp_8 = __converters.currencyModelToString(_tmpTipsters.getUs());
                if (_tmp_8 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_8);
                }
                final String _tmp_9 = __converters.currencyModelToString(_tmpTipsters.getDf());
                if (_tmp_9 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_9);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause this removes every row of the table.
                final String _query = "DELETE FROM pricing_tiers";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByCode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The code is the single parameter; every row whose code equals it is removed, not
                // only the first.
                final String _query = "DELETE FROM pricing_tiers WHERE pricing_tiers_code = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final PricingTierEntity tier) {
        final ISpan _sentry_tracer = Sentry.getSpan();

        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.calnonia.data.pricing.room.PricingTierDao") : null;

        // Checks before any SQL runs that the caller is not inside a suspending transaction; if it
        // is, the call fails before a transaction is opened here.
        this.__db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction, so its write is committed or rolled back as one
        // unit by endTransaction in the finally block.
        this.__db.beginTransaction();
        try {
            // insertAndReturnId fills the statement through bind above and returns the row id
            // SQLite assigns to the written row.
            final long _result = this.__insertionAdapterOfPricingTierEntity.insertAndReturnId(tier);
            // Marking success before endTransaction is what makes the finally block commit; when
            // the insert throws, this line is skipped and the insert is rolled back.
            this.__db.setTransactionSuccessful();
            if (_sentry_span != null) _sentry_span.setStatus(SpanStatus.OK);
            return _result;
        } catch (Exception e) {
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_span.setThrowable(e);
            }
            // The span records the failure first, then the same exception is rethrown unchanged so
            // callers see the original error.
            throw e;
        } finally {
            // Runs on success and failure alike: the transaction is committed or rolled back, then
            // the span is closed so it is reported either way.
            this.__db.endTransaction();
            if (_sentry_span != null) _sentry_span.finish();
        }
    }

    @Override
    public void deleteAll() {
        final ISpan _sentry_tracer = Sentry.getSpan();

        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.calnonia.data.pricing.room.PricingTierDao") : null;

        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction opens and handed back at the
        // end; acquire and release stay paired so later calls can reuse it.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // The affected-row count is discarded here; on an empty table the statement simply
            // deletes nothing and the call still succeeds.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            if (_sentry_span != null) _sentry_span.setStatus(SpanStatus.OK);
        } catch (Exception e) {
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_span.setThrowable(e);
            }
            throw e;
        } finally {
            this.__db.endTransaction();
            if (_sentry_span != null) _sentry_span.finish();
        }
        // Hands the statement back so a later deleteAll can reuse it rather than building a new
        // one.
        this.__preparedStmtOfDeleteAll.release(_stmt);
    }

    // Deletes the tiers with the given code and returns the number of removed rows.
    @Override
    public int countByCode(final String code) {
        final ISpan _sentry_tracer = Sentry.getSpan();

        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.calnonia.data.pricing.room.PricingTierDao") : null;

        this.__db.assertNotSuspendingTransaction();
        // The code is bound on the shared statement before the transaction begins; index 1 is the
        // delete's only placeholder.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByCode.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, code);
        this.__db.beginTransaction();
        // Java's definite-assignment rule allows a final result assigned only inside the try,
        // because the catch block rethrows and the return is reached only after a successful
        // delete.
        final int _result;
        try {
            // executeUpdateDelete returns how many rows the DELETE removed: with two rows coded
            // GOLD, passing GOLD returns 2, and a code with no rows returns 0.
            _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            if (_sentry_span != null) _sentry_span.setStatus(SpanStatus.OK);
        } catch (Exception e) {
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_span.setThrowable(e);
            }
            throw e;
        } finally {
            this.__db.endTransaction();
            if (_sentry_span != null) _sentry_span.finish();
        }
        // The statement goes back for reuse before the count is returned; the count is already
        // held in a local, so releasing does not affect it.
        this.__preparedStmtOfDeleteByCode.release(_stmt);
        return _result;
    }

    @Override
    public PricingTierEntity getByCode(final String code) {
        final ISpan _sentry_tracer = Sentry.getSpan();

        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.calnonia.data.pricing.room.PricingTierDao") : null;

        // The query is taken from Room's pool sized for one argument; IN with a single placeholder
        // matches exactly like equality on the code.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pricing_tiers WHERE pricing_tiers_code IN (?)", 1);
        int _argIndex = 1;
        // Binding happens before the query runs; index 1 is the query's only placeholder.
        _statement.bindString(_argIndex, code);
        this.__db.assertNotSuspendingTransaction();
        // The query runs at once, without copying the cursor and without a cancellation signal;
        // the cursor is closed on the success path and in the outer catch, so every exit closes
        // it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final PricingTierEntity _result;
        try {
            try {
                // Column positions are looked up once by name, so the reads below do not depend on
                // the column order that SELECT * returns.
                final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_id");
                final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_code");
                final int _cursorIndexOfSku = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_sku");
                final int _cursorIndexOfFormattedPrice = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_formatted_price");
                final int _cursorIndexOfPriceMicroUnits = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_price_micro_units");
                final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_price_currency");
                final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_primary_color");
                final int _cursorIndexOfSecondaryColor = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_secondary_color");
                final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_background_color");
                final int _cursorIndexOfEs = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_web_es");
                final int _cursorIndexOfMx = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_web_mx");
                final int _cursorIndexOfBr = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_web_br");
                final int _cursorIndexOfUs = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_web_us");
                final int _cursorIndexOfDefault = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_web_default");
                final int _cursorIndexOfEs_1 = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_tipsters_es");
                final int _cursorIndexOfMx_1 = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_tipsters_mx");
                final int _cursorIndexOfBr_1 = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_tipsters_br");
                final int _cursorIndexOfUs_1 = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_tipsters_us");
                final int _cursorIndexOfDefault_1 = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_tipsters_default");
                // Only the first matching row is read; if several rows share the code the others
                // are ignored, and when nothing matches the method returns null instead of
                // throwing.
                if (_cursor.moveToFirst()) {
                    final String _tmpIdentifier;
                    // Id, code, sku and the three colours are read with getString without an
                    // isNull check, unlike the optional price fields.
                    _tmpIdentifier = _cursor.getString(_cursorIndexOfId);
                    final String _tmpCode;
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                    final String _tmpSku;
                    _tmpSku = _cursor.getString(_cursorIndexOfSku);
                    final String _tmpFormattedPrice;
                    // Optional price fields are checked with isNull first. This matters most for
                    // the micro-unit amount: getLong on a NULL column yields 0, which would turn a
                    // missing price into a zero price.
                    if (_cursor.isNull(_cursorIndexOfFormattedPrice)) {
                        _tmpFormattedPrice = null;
                    } else {
                        _tmpFormattedPrice = _cursor.getString(_cursorIndexOfFormattedPrice);
                    }
                    final Long _tmpPriceMicroUnits;
                    if (_cursor.isNull(_cursorIndexOfPriceMicroUnits)) {
                        _tmpPriceMicroUnits = null;
                    } else {
                        _tmpPriceMicroUnits = _cursor.getLong(_cursorIndexOfPriceMicroUnits);
                    }
                    final String _tmpPriceCurrency;
                    if (_cursor.isNull(_cursorIndexOfPriceCurrency)) {
                        _tmpPriceCurrency = null;
                    } else {
                        _tmpPriceCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
                    }
                    final String _tmpPrimaryColor;
                    _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
                    final String _tmpSecondaryColor;
                    _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor);
                    final String _tmpBackgroundColor;
                    _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                    final PricingTierWebEntity _tmpWeb;
                    final CurrencyModel _tmpEs;
                    final String _tmp;
                    // Each web currency value is read as a nullable string and passed to the
                    // shared converter, reversing what bind did for column 10.
                    if (_cursor.isNull(_cursorIndexOfEs)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfEs);
                    }
                    final CurrencyModel _tmp_1 = __converters.fromStringToCurrencyModel(_tmp);
                    // Es, mx, br and us in both groups must convert to a non-null CurrencyModel; a
                    // NULL column, or a string the converter maps to null, stops the read with
                    // IllegalStateException, which the catches below record on the span and
                    // rethrow.
                    if (_tmp_1 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpEs = _tmp_1;
                    }
                    final CurrencyModel _tmpMx;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfMx)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfMx);
                    }
                    final CurrencyModel _tmp_3 = __converters.fromStringToCurrencyModel(_tmp_2);
                    if (_tmp_3 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpMx = _tmp_3;
                    }
                    final CurrencyModel _tmpBr;
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfBr)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfBr);
                    }
                    final CurrencyModel _tmp_5 = __converters.fromStringToCurrencyModel(_tmp_4);
                    if (_tmp_5 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpBr = _tmp_5;
                    }
                    final CurrencyModel _tmpUs;
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfUs)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfUs);
                    }
                    final CurrencyModel _tmp_7 = __converters.fromStringToCurrencyModel(_tmp_6);
                    if (_tmp_7 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpUs = _tmp_7;
                    }
                    final CurrencyModel _tmpDf;
                    final String _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfDefault)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getString(_cursorIndexOfDefault);
                    }
                    // The default slot has no null check, so in each group it is the only currency
                    // value that may come back null.
                    _tmpDf = __converters.fromStringToCurrencyModel(_tmp_8);
                    // PricingTierWebEntity takes es, mx, br, us and default in that order,
                    // matching columns 10 to 14.
                    _tmpWeb = new PricingTierWebEntity(_tmpEs, _tmpMx, _tmpBr, _tmpUs, _tmpDf);
                    final PricingTierWebEntity _tmpTipsters;
                    final CurrencyModel _tmpEs_1;
                    final String _tmp_10;
                    if (_cursor.isNull(_cursorIndexOfEs_1)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _cursor.getString(_cursorIndexOfEs_1);
                    }
                    final CurrencyModel _tmp_11 = __converters.fromStringToCurrencyModel(_tmp_10);
                    if (_tmp_11 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpEs_1 = _tmp_11;
                    }
                    final CurrencyModel _tmpMx_1;
                    final String _tmp_12;
                    if (_cursor.isNull(_cursorIndexOfMx_1)) {
                        _tmp_12 = null;
                    } else {
                        _tmp_12 = _cursor.getString(_cursorIndexOfMx_1);
                    }
                    final CurrencyModel _tmp_13 = __converters.fromStringToCurrencyModel(_tmp_12);
                    if (_tmp_13 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpMx_1 = _tmp_13;
                    }
                    final CurrencyModel _tmpBr_1;
                    final String _tmp_14;
                    if (_cursor.isNull(_cursorIndexOfBr_1)) {
                        _tmp_14 = null;
                    } else {
                        _tmp_14 = _cursor.getString(_cursorIndexOfBr_1);
                    }
                    final CurrencyModel _tmp_15 = __converters.fromStringToCurrencyModel(_tmp_14);
                    if (_tmp_15 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpBr_1 = _tmp_15;
                    }
                    final CurrencyModel _tmpUs_1;
                    final String _tmp_16;
                    if (_cursor.isNull(_cursorIndexOfUs_1)) {
                        _tmp_16 = null;
                    } else {
                        _tmp_16 = _cursor.getString(_cursorIndexOfUs_1);
                    }
                    final CurrencyModel _tmp_17 = __converters.fromStringToCurrencyModel(_tmp_16);
                    if (_tmp_17 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpUs_1 = _tmp_17;
                    }
                    final CurrencyModel _tmpDf_1;
                    final String _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfDefault_1)) {
                        _tmp_18 = null;
                    } else {
                        _tmp_18 = _cursor.getString(_cursorIndexOfDefault_1);
                    }
                    _tmpDf_1 = __converters.fromStringToCurrencyModel(_tmp_18);
                    // The tipsters group is rebuilt the same way from columns 15 to 19, with the
                    // same non-null rule for its first four values.
                    _tmpTipsters = new PricingTierWebEntity(_tmpEs_1, _tmpMx_1, _tmpBr_1, _tmpUs_1, _tmpDf_1);
                    // The constructor takes the two nested groups right after sku and the price
                    // and colour fields after them, an order that differs from the column order
                    // bind uses.
                    _result = new PricingTierEntity(_tmpIdentifier,_tmpCode,_tmpSku,_tmpWeb,_tmpTipsters,_tmpFormattedPrice,_tmpPriceMicroUnits,_tmpPriceCurrency,_tmpPrimaryColor,_tmpSecondaryColor,_tmpBackgroundColor);
                } else {
                    _result = null;
                }
            } catch (Exception e) {
                if (_sentry_span != null) {
                    _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
                    _sentry_span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            _cursor.close();
            if (_sentry_span != null) _sentry_span.finish();
            _statement.release();
            throw e;
        }
        _cursor.close();
        // On success the span ends with OK, and the query goes back to the pool only after the
        // cursor is closed.
        if (_sentry_span != null) _sentry_span.finish(SpanStatus.OK);
        _statement.release();
        return _result;
    }

    @Override
    public List<PricingTierEntity> getAll() {
        final ISpan _sentry_tracer = Sentry.getSpan();

        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.calnonia.data.pricing.room.PricingTierDao") : null;

        // No arguments are bound, so the pooled query is requested with 0 slots and every row of
        // the table is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pricing_tiers", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<PricingTierEntity> _result;
        try {
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_id");
                final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_code");
                final int _cursorIndexOfSku = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_sku");
                final int _cursorIndexOfFormattedPrice = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_formatted_price");
                final int _cursorIndexOfPriceMicroUnits = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_price_micro_units");
                final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_price_currency");
                final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_primary_color");
                final int _cursorIndexOfSecondaryColor = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_secondary_color");
                final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_background_color");
                final int _cursorIndexOfEs = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_web_es");
                final int _cursorIndexOfMx = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_web_mx");
                final int _cursorIndexOfBr = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_web_br");
                final int _cursorIndexOfUs = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_web_us");
                final int _cursorIndexOfDefault = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_web_default");
                final int _cursorIndexOfEs_1 = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_tipsters_es");
                final int _cursorIndexOfMx_1 = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_tipsters_mx");
                final int _cursorIndexOfBr_1 = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_tipsters_br");
                final int _cursorIndexOfUs_1 = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_tipsters_us");
                final int _cursorIndexOfDefault_1 = CursorUtil.getColumnIndex(_cursor, "pricing_tiers_tipsters_default");
                // Sizing the list from getCount lets it hold every row without growing; an empty
                // table yields an empty list, never null.
                _result = new ArrayList<PricingTierEntity>(_cursor.getCount());
                // moveToNext starts before the first row, so the loop visits each row once;
                // without ORDER BY, the list follows whatever order the cursor returns.
                while (_cursor.moveToNext()) {
                    final PricingTierEntity _item;
                    final String _tmpIdentifier;
                    _tmpIdentifier = _cursor.getString(_cursorIndexOfId);
                    final String _tmpCode;
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                    final String _tmpSku;
                    _tmpSku = _cursor.getString(_cursorIndexOfSku);
                    final String _tmpFormattedPrice;
                    if (_cursor.isNull(_cursorIndexOfFormattedPrice)) {
                        _tmpFormattedPrice = null;
                    } else {
                        _tmpFormattedPrice = _cursor.getString(_cursorIndexOfFormattedPrice);
                    }
                    final Long _tmpPriceMicroUnits;
                    if (_cursor.isNull(_cursorIndexOfPriceMicroUnits)) {
                        _tmpPriceMicroUnits = null;
                    } else {
                        _tmpPriceMicroUnits = _cursor.getLong(_cursorIndexOfPriceMicroUnits);
                    }
                    final String _tmpPriceCurrency;
                    if (_cursor.isNull(_cursorIndexOfPriceCurrency)) {
                        _tmpPriceCurrency = null;
                    } else {
                        _tmpPriceCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
                    }
                    final String _tmpPrimaryColor;
                    _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
                    final String _tmpSecondaryColor;
                    _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor);
                    final String _tmpBackgroundColor;
                    _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                    final PricingTierWebEntity _tmpWeb;
                    final CurrencyModel _tmpEs;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfEs)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfEs);
                    }
                    // The same non-null rule as in getByCode applies to every row; a single
                    // failing row aborts the whole call, and no partial list is returned.
                    final CurrencyModel _tmp_1 = __converters.fromStringToCurrencyModel(_tmp);
                    if (_tmp_1 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpEs = _tmp_1;
                    }
                    final CurrencyModel _tmpMx;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfMx)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfMx);
                    }
                    final CurrencyModel _tmp_3 = __converters.fromStringToCurrencyModel(_tmp_2);
                    if (_tmp_3 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpMx = _tmp_3;
                    }
                    final CurrencyModel _tmpBr;
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfBr)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfBr);
                    }
                    final CurrencyModel _tmp_5 = __converters.fromStringToCurrencyModel(_tmp_4);
                    if (_tmp_5 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpBr = _tmp_5;
                    }
                    final CurrencyModel _tmpUs;
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfUs)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfUs);
                    }
                    final CurrencyModel _tmp_7 = __converters.fromStringToCurrencyModel(_tmp_6);
                    if (_tmp_7 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpUs = _tmp_7;
                    }
                    final CurrencyModel _tmpDf;
                    final String _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfDefault)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getString(_cursorIndexOfDefault);
                    }
                    _tmpDf = __converters.fromStringToCurrencyModel(_tmp_8);
                    _tmpWeb = new PricingTierWebEntity(_tmpEs, _tmpMx, _tmpBr, _tmpUs, _tmpDf);
                    final PricingTierWebEntity _tmpTipsters;
                    final CurrencyModel _tmpEs_1;
                    final String _tmp_10;
                    if (_cursor.isNull(_cursorIndexOfEs_1)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _cursor.getString(_cursorIndexOfEs_1);
                    }
                    final CurrencyModel _tmp_11 = __converters.fromStringToCurrencyModel(_tmp_10);
                    if (_tmp_11 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpEs_1 = _tmp_11;
                    }
                    final CurrencyModel _tmpMx_1;
                    final String _tmp_12;
                    if (_cursor.isNull(_cursorIndexOfMx_1)) {
                        _tmp_12 = null;
                    } else {
                        _tmp_12 = _cursor.getString(_cursorIndexOfMx_1);
                    }
                    final CurrencyModel _tmp_13 = __converters.fromStringToCurrencyModel(_tmp_12);
                    if (_tmp_13 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpMx_1 = _tmp_13;
                    }
                    final CurrencyModel _tmpBr_1;
                    final String _tmp_14;
                    if (_cursor.isNull(_cursorIndexOfBr_1)) {
                        _tmp_14 = null;
                    } else {
                        _tmp_14 = _cursor.getString(_cursorIndexOfBr_1);
                    }
                    final CurrencyModel _tmp_15 = __converters.fromStringToCurrencyModel(_tmp_14);
                    if (_tmp_15 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpBr_1 = _tmp_15;
                    }
                    final CurrencyModel _tmpUs_1;
                    final String _tmp_16;
                    if (_cursor.isNull(_cursorIndexOfUs_1)) {
                        _tmp_16 = null;
                    } else {
                        _tmp_16 = _cursor.getString(_cursorIndexOfUs_1);
                    }
                    final CurrencyModel _tmp_17 = __converters.fromStringToCurrencyModel(_tmp_16);
                    if (_tmp_17 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calnonia.model.currency.CurrencyModel', but it was NULL.");
                    } else {
                        _tmpUs_1 = _tmp_17;
                    }
                    final CurrencyModel _tmpDf_1;
                    final String _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfDefault_1)) {
                        _tmp_18 = null;
                    } else {
                        _tmp_18 = _cursor.getString(_cursorIndexOfDefault_1);
                    }
                    _tmpDf_1 = __converters.fromStringToCurrencyModel(_tmp_18);
                    _tmpTipsters = new PricingTierWebEntity(_tmpEs_1, _tmpMx_1, _tmpBr_1, _tmpUs_1, _tmpDf_1);
                    // Each row becomes a new entity built with the same argument order as in
                    // getByCode.
                    _item = new PricingTierEntity(_tmpIdentifier,_tmpCode,_tmpSku,_tmpWeb,_tmpTipsters,_tmpFormattedPrice,_tmpPriceMicroUnits,_tmpPriceCurrency,_tmpPrimaryColor,_tmpSecondaryColor,_tmpBackgroundColor);
                    _result.add(_item);
                }
            } catch (Exception e) {
                if (_sentry_span != null) {
                    _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
                    _sentry_span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            _cursor.close();
            if (_sentry_span != null) _sentry_span.finish();
            _statement.release();
            throw e;
        }
        _cursor.close();
        // As in getByCode, the span is closed with OK after the cursor, and the query is released
        // last, before the filled list is returned.
        if (_sentry_span != null) _sentry_span.finish(SpanStatus.OK);
        _statement.release();
        return _result;
    }

    /**
     * The converter is created directly as a field here, so no converter classes need to be
     * supplied from outside and the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
