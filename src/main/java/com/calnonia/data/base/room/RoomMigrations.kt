/*
 * Steps an on-device SQLite database through its schema history one version at a time, from 5 to
 * 88, with one Room Migration object per step. Each migrate runs raw statements through
 * SupportSQLiteDatabase.execSQL, one statement per call, and Room chains the objects so that every
 * step finds the tables, columns and views the earlier steps left. Views that read several tables
 * are dropped and recreated whenever something they read changes. A number of steps drop whole
 * tables, so those rows are discarded rather than copied.
 */
package com.calnonia.data.base.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration(5, 6) marks this object as the step from version 5 to 6. Every object below follows
 * the same pattern with consecutive numbers, so an old database reaches the newest version only by
 * passing through each step in order.
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    // Room calls migrate with the database it is upgrading; if any execSQL call throws, the
    // exception leaves migrate and the upgrade stops at this step.
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite appends the new column after the existing tips columns and gives every stored tip
        // NULL, because no default is set. Adding a column that already exists raises a duplicate
        // column error, so this statement must run only once per database.
        db.execSQL("ALTER TABLE tips ADD COLUMN only_safe INTEGER")
    }
}

/**
 * From migration 26_27 on, the ranking view keeps only tipsters whose deleted_at IS NULL, so every
 * tipster stored before this step counts as not deleted.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // deleted_at is TEXT, so SQLite stores whatever string is written; the ranking view only
        // tests it for NULL and never compares its value.
        db.execSQL("ALTER TABLE tipsters ADD COLUMN deleted_at TEXT")
    }
}

/**
 * Both streak columns read NULL for tipsters stored earlier. Both reappear as columns in the 31_32
 * tipsters layout, though their data does not survive that step.
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite's ALTER TABLE adds one column per statement, so the two columns need two separate
        // execSQL calls.
        db.execSQL("ALTER TABLE tipsters ADD COLUMN streak INTEGER")
        db.execSQL("ALTER TABLE tipsters ADD COLUMN average_rate_streak REAL")
    }
}

/**
 * MsgDbView exposes this column as msg_tip_param_edited_at from 31_32, until 51_52 replaces it
 * with tips_edited_at in the rebuilt tips table.
 */
val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE tips ADD COLUMN edited_at TEXT")
    }
}

/**
 * channels gains notify_tip_finished here, but 15_16 drops channels and puts a column of the same
 * name on tipsters instead, so values stored here do not survive past version 16.
 */
val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE channels ADD COLUMN notify_tip_finished INTEGER")
    }
}

/**
 * Creates polls and adds a poll notification flag to channels. The flag is lost with channels in
 * 15_16, while polls stays and is joined into MsgDbView from 31_32.
 */
val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // with(db) makes db the receiver for the block, so each bare execSQL call below runs on
        // the database being migrated; later steps use the same form.
        with(db) {
            // notify_poll has no default, so it reads NULL for every channel already stored until
            // that channel is written again.
            execSQL("ALTER TABLE channels ADD COLUMN notify_poll INTEGER")
            // All columns except id, question and ralrivio_id are nullable, so a poll row needs
            // only those three to be inserted.
            execSQL("CREATE TABLE IF NOT EXISTS `polls` (`id` TEXT NOT NULL, `question` TEXT NOT NULL, `ralrivio_id` TEXT NOT NULL, `chat_message_id` TEXT, `created_at` TEXT, `locked_at` TEXT, `paused_at` TEXT, `finished_at` TEXT, `poll_answers` TEXT, `total_votes` INTEGER, `owned` INTEGER, PRIMARY KEY(`id`))")
        }
    }
}

/**
 * Removes two tables and adds coins. Their relative order does not matter, because coins touches
 * neither dropped table.
 */
val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db){
            // DROP TABLE has no IF EXISTS here, so tips_list must exist at version 11; if it does
            // not, SQLite raises an error and the step fails.
            execSQL("DROP TABLE tips_list")
            // tip_list_tip_join has the same precondition. Dropping a table discards its rows and
            // its definition together.
            execSQL("DROP TABLE tip_list_tip_join")
            // The two NOT NULL counters have no defaults, so every insert must give both values;
            // 62_63 drops this table again.
            execSQL("CREATE TABLE IF NOT EXISTS `coins` (`id` TEXT NOT NULL, `coins` INTEGER NOT NULL, `blocked_coins` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }
}

/**
 * Introduces ralrivio_status and status columns on tipsters and channels; the channels status_code
 * added here disappears with that table in 15_16.
 */
val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db){
            // IF NOT EXISTS makes this a no-op if a ralrivio_status table already exists, even one
            // with other columns. 78_79 later drops the table and recreates it with prefixed
            // column names.
            execSQL("CREATE TABLE IF NOT EXISTS `ralrivio_status` (`id` TEXT NOT NULL, `code` TEXT NOT NULL,  PRIMARY KEY(`id`))")
            // status_id and status_updated_at read NULL for every tipster already stored; the
            // 16_17 channel view exposes status_id as tipsters_status_id.
            execSQL("ALTER TABLE tipsters ADD COLUMN status_id TEXT")
            execSQL("ALTER TABLE tipsters ADD COLUMN status_updated_at TEXT")
            execSQL("ALTER TABLE channels ADD COLUMN status_code TEXT")
        }
    }
}

/**
 * alias stays nullable in the 31_32 tipsters layout, while channels gets its own alias column
 * there as NOT NULL.
 */
val MIGRATION_13_14 = object : Migration(13, 14) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE tipsters ADD COLUMN alias TEXT")
    }
}

/**
 * The 16_17 channel view reads this column as tipsters_status_code, and it is kept as a column
 * when tipsters is recreated in 31_32.
 */
val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE tipsters ADD COLUMN status_code TEXT")
    }
}

/**
 * Replaces channels with a smaller layout and moves the notification flags onto tipsters. The drop
 * must come before the CREATE, since IF NOT EXISTS would otherwise keep the old table.
 */
val MIGRATION_15_16 = object : Migration(15, 16) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // The channels table is thrown away with all its rows, including the notify_ and
            // status_code columns added earlier. The notify_ columns added to tipsters below start
            // NULL for every ralrivio; no values are carried over.
            execSQL("DROP TABLE IF EXISTS  channels")
            // All six columns are NOT NULL without defaults, so each insert must supply them.
            // last_message_timestamp becomes the sort key of the 16_17 channel view, and
            // unread_messages is stored here apart from the count that view computes.
            execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` TEXT NOT NULL, `last_message_text` TEXT NOT NULL, `last_message_type` TEXT NOT NULL, `last_message_timestamp` INTEGER NOT NULL, `last_message_read_timestamp` INTEGER NOT NULL, `unread_messages` INTEGER NOT NULL, PRIMARY KEY(`id`))")

            // None of the notify_ columns has a default, so every existing ralrivio reads NULL for
            // all seven.
            execSQL("ALTER TABLE tipsters ADD COLUMN notify_text INTEGER")
            execSQL("ALTER TABLE tipsters ADD COLUMN notify_image INTEGER")
            execSQL("ALTER TABLE tipsters ADD COLUMN notify_video INTEGER")
            execSQL("ALTER TABLE tipsters ADD COLUMN notify_audio INTEGER")
            execSQL("ALTER TABLE tipsters ADD COLUMN notify_tip INTEGER")
            execSQL("ALTER TABLE tipsters ADD COLUMN notify_tip_finished INTEGER")
            // After this line tipsters holds the same seven notify_ names that channels used to
            // have; the 16_17 view reads each one back under a tipsters_ prefix.
            execSQL("ALTER TABLE tipsters ADD COLUMN notify_poll INTEGER")
        }
    }
}

/**
 * Creates the first channel view, which pairs each channel with its tipster's display and
 * notification fields.
 */
val MIGRATION_16_17 = object : Migration(16, 17) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // A channel whose id matches no tipster still appears, with every tipsters_ column NULL.
        // The unread subquery counts messages with read = 0 for that channel, so 3 unread give 3.
        // Because of its GROUP BY, a channel with none yields no group and reads NULL, not 0, and
        // messages whose read is NULL are not counted. There is no IF NOT EXISTS, so the view must
        // not exist yet.
        db.execSQL(
            """CREATE VIEW `ChannelRalrivioDataBaseView` AS SELECT channels.*, 
        tipsters.id AS tipsters_id,
        tipsters.avatar_url AS tipsters_avatar_url,
        tipsters.name AS tipsters_name,
        tipsters.followers_count AS tipsters_followers_count,
        tipsters.status_id AS tipsters_status_id,
        tipsters.status_code AS tipsters_status_code,
        tipsters.notify_text AS tipsters_notify_text,
        tipsters.notify_image AS tipsters_notify_image,
        tipsters.notify_video AS tipsters_notify_video,
        tipsters.notify_audio AS tipsters_notify_audio,
        tipsters.notify_tip AS tipsters_notify_tip,
        tipsters.notify_tip_finished AS tipsters_notify_tip_finished,
        tipsters.notify_poll AS tipsters_notify_poll
    ,
         
        (SELECT COUNT(*) FROM messages 
        WHERE messages.read = 0 AND messages.ralrivio_id = channels.id 
        GROUP BY messages.ralrivio_id) AS unreadMessagesCount
        
        FROM channels
        LEFT JOIN tipsters ON channels.id = tipsters.id
        ORDER BY channels.last_message_timestamp DESC"""
        )
    }
}

/**
 * 31_32 gives channels matching last_message_extra_height and last_message_extra_width columns,
 * and chat_rooms_messages in 43_44 has its own extra_height and extra_width.
 */
val MIGRATION_17_18 = object : Migration(17, 18) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // Both columns are nullable INTEGER, so messages stored before version 18 read NULL
            // for their size.
            execSQL("ALTER TABLE messages ADD COLUMN height INTEGER")
            execSQL("ALTER TABLE messages ADD COLUMN width INTEGER")
        }
    }
}

/**
 * Creates wallet_transaction and a view that adds each transaction's tip and tipster, and from
 * 27_28 its bookie.
 */
val MIGRATION_18_19 = object : Migration(18, 19) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // Only tx_id, the key, and tx_type are required. tip_id is what the view below joins
            // on, and timestamp_created, an INTEGER beside the TEXT tx_created_at, is its sort
            // key.
            execSQL("CREATE TABLE IF NOT EXISTS `wallet_transaction` (`tx_id` TEXT NOT NULL, `tx_type` TEXT NOT NULL, `user_id` TEXT, `tx_amount` INTEGER, `user_balance` INTEGER, `tx_created_at` TEXT, `tx_updated_at` TEXT, `extra_data` TEXT, `tip_id` TEXT, `timestamp_created` INTEGER, `timestamp_updated` INTEGER, PRIMARY KEY(`tx_id`))")
            // Room checks a view by comparing its stored CREATE text with the text it expects, so
            // the spacing and line breaks in these strings matter. A transaction without a tip_id
            // keeps its row, with NULL tip and tipster columns. tipsters.id becomes tpId because
            // tips.* already brings an id column. GROUP BY tx_id keeps one row per transaction.
            execSQL("CREATE VIEW IF NOT EXISTS `WalletTransactionsDataBaseView` AS SELECT wallet_transaction.*, tips.*, \n        tipsters.id AS tpId,  tipsters.name AS ralrivioName,  tipsters.avatar_url AS ralrivioAvatar\n        FROM wallet_transaction \n        LEFT JOIN tips ON wallet_transaction.tip_id = tips.id  \n        LEFT JOIN tipsters ON tips.ralrivio_id = tipsters.id  \n        GROUP BY wallet_transaction.tx_id\n        ORDER BY wallet_transaction.timestamp_created DESC")
        }
    }
}

/**
 * Adds seven profile columns to tipsters and creates countries; the ranking and channel views
 * later match country_id to countries.id.
 */
val MIGRATION_19_20 = object : Migration(19, 20) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // Each ALTER adds one nullable column, so every tipster already stored reads NULL for
            // all seven until it is written again.
            execSQL("ALTER TABLE tipsters ADD COLUMN weekly_stats TEXT")
            execSQL("ALTER TABLE tipsters ADD COLUMN country_id TEXT")
            execSQL("ALTER TABLE tipsters ADD COLUMN media_files_ids TEXT")
            execSQL("ALTER TABLE tipsters ADD COLUMN media_files TEXT")
            execSQL("ALTER TABLE tipsters ADD COLUMN favourite_bookies TEXT")
            execSQL("ALTER TABLE tipsters ADD COLUMN background_image_id TEXT")
            execSQL("ALTER TABLE tipsters ADD COLUMN avatar_id TEXT")
            // All three countries columns are NOT NULL. When 57_58 adds short_code, it needs a
            // default because rows may already exist.
            execSQL("CREATE TABLE IF NOT EXISTS `countries` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }
    }
}

/**
 * Sports stored earlier read NULL here, so a filter on active = 1 or on active = 0 matches neither
 * until those rows are rewritten.
 */
val MIGRATION_20_21 = object : Migration(20, 21) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE sports ADD COLUMN active INTEGER")
    }
}

/**
 * Adds biography to tipsters plus a two-column lookup table. biography remains a column separate
 * from bio in the 31_32 tipsters layout, where bio is NOT NULL.
 */
val MIGRATION_21_22 = object : Migration(21, 22) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tipsters ADD COLUMN biography TEXT")
            // The type id is the key and the code is required, so each section type id maps to
            // exactly one code, and inserting the same id twice conflicts.
            execSQL("CREATE TABLE IF NOT EXISTS `ralrivio_bio_sections` (`bio_section_type_id` TEXT NOT NULL, `bio_section_type_code` TEXT NOT NULL, PRIMARY KEY(`bio_section_type_id`))")
        }
    }
}

/**
 * profit_points is nullable TEXT; SQLite imposes no structure on it, so any parsing is left to the
 * reader.
 */
val MIGRATION_22_23 = object : Migration(22, 23) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE tipsters ADD COLUMN profit_points TEXT")
    }
}

/**
 * The ranking view filters on in_trial from 26_27 until 32_33 removes that filter.
 */
val MIGRATION_23_24 = object : Migration(23, 24) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE tipsters ADD COLUMN in_trial INTEGER")
    }
}

/**
 * MsgDbView exposes opened as msg_tip_param_opened from 31_32 onward.
 */
val MIGRATION_24_25 = object : Migration(24, 25) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE tips ADD COLUMN opened INTEGER")
    }
}

/**
 * channels and chat_rooms_messages later carry matching last_message_extra_title and extra_title
 * columns of their own.
 */
val MIGRATION_25_26 = object : Migration(25, 26) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE messages ADD COLUMN extra_title TEXT")
    }
}

/**
 * Creates the tipster ranking view. Each tipster is left-joined to its country by country_id, so a
 * tipster with a NULL or unknown country still appears, with NULL country_param_ columns. The
 * country columns get the country_param_ prefix because countries.id and countries.name would
 * otherwise repeat tipsters.id and tipsters.name from tipsters.*.
 */
val MIGRATION_26_27 = object : Migration(26, 27) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The in_trial = 0 filter also leaves out tipsters whose in_trial is NULL, since NULL = 0
        // is not true. Because ALTER TABLE in migration 23 gave no default, every ralrivio stored
        // before it starts out NULL and is excluded.
        db.execSQL(
            """CREATE VIEW `TipstersRankingDataBaseView` AS SELECT tipsters.*, 
        countries.id AS  "country_param_id",
        countries.code AS country_param_code,
        countries.name AS country_param_name
    

        FROM tipsters
        LEFT JOIN countries ON tipsters.country_id = countries.id
        WHERE tipsters.deleted_at IS NULL AND tipsters.in_trial = 0"""
        )
    }
}

/**
 * Links transactions to bookies and rebuilds the wallet view to include them.
 */
val MIGRATION_27_28 = object : Migration(27, 28) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // tx_bookie_id is nullable, so transactions stored earlier read NULL here and get NULL
            // bookie columns in the view below.
            execSQL("ALTER TABLE wallet_transaction ADD COLUMN tx_bookie_id TEXT")
            // SQLite cannot change a view's query in place, so the view is dropped and created
            // again. This DROP has no IF EXISTS and relies on 18_19 having created the view.
            execSQL("DROP VIEW `WalletTransactionsDataBaseView`")
            // Adds a third LEFT JOIN, bookies on tx_bookie_id, exposing code, name, url and logo
            // under bookie-prefixed aliases. The tip and tipster joins, the grouping and the
            // ordering are the same as in 18_19.
            execSQL("CREATE VIEW IF NOT EXISTS `WalletTransactionsDataBaseView` AS SELECT wallet_transaction.*, tips.*,  \n        tipsters.id AS tpId, tipsters.name AS ralrivioName, tipsters.avatar_url AS ralrivioAvatar,\n        bookies.code AS bookieCode, bookies.name AS bookieName,\n        bookies.url AS bookieUrl, bookies.logo AS bookieLogo\n       \n        FROM wallet_transaction \n        LEFT JOIN tips ON wallet_transaction.tip_id = tips.id  \n        LEFT JOIN tipsters ON tips.ralrivio_id = tipsters.id  \n        LEFT JOIN bookies ON wallet_transaction.tx_bookie_id = bookies.id  \n        GROUP BY wallet_transaction.tx_id\n        ORDER BY wallet_transaction.timestamp_created DESC")
        }
    }
}

/**
 * Adds four display forms of a tip's odds; three are TEXT and formatted_odd_selected is INTEGER.
 */
val MIGRATION_28_29 = object : Migration(28, 29) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // All four read NULL on existing tips. The 31_32 MsgDbView lists them as
            // msg_tip_param_formatted_odd_ columns, and 51_52 keeps them as tips_formatted_odd_
            // columns.
            execSQL("ALTER TABLE tips ADD COLUMN formatted_odd_decimal TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN formatted_odd_fractional TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN formatted_odd_american TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN formatted_odd_selected INTEGER")

        }
    }
}

/**
 * From 31_32, channels has a matching last_message_extra_video_source column.
 */
val MIGRATION_29_30 = object : Migration(29, 30) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE messages ADD COLUMN video_source TEXT")
    }
}

/**
 * Adds from_onboarding to tipsters and visit_time to channels, then rebuilds the channel view to
 * expose from_onboarding.
 */
val MIGRATION_30_31 = object : Migration(30, 31) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tipsters ADD COLUMN from_onboarding INTEGER")
            // visit_time lives in channels only until 31_32, which drops channels and keeps visit
            // times in a separate channels_visit_time table.
            execSQL("ALTER TABLE channels ADD COLUMN visit_time INTEGER")
            // The 16_17 view must exist here, since this DROP VIEW has no IF EXISTS.
            execSQL("DROP VIEW `ChannelRalrivioDataBaseView`")
            // Identical to the 16_17 view except for tipsters_from_onboarding. The unread
            // subquery, its NULL result for channels with no unread messages, and the newest-first
            // ordering are unchanged.
            execSQL(
                """CREATE VIEW `ChannelRalrivioDataBaseView` AS SELECT channels.*, 
        tipsters.id AS tipsters_id,
        tipsters.avatar_url AS tipsters_avatar_url,
        tipsters.name AS tipsters_name,
        tipsters.followers_count AS tipsters_followers_count,
        tipsters.status_id AS tipsters_status_id,
        tipsters.status_code AS tipsters_status_code,
        tipsters.notify_text AS tipsters_notify_text,
        tipsters.notify_image AS tipsters_notify_image,
        tipsters.notify_video AS tipsters_notify_video,
        tipsters.notify_audio AS tipsters_notify_audio,
        tipsters.notify_tip AS tipsters_notify_tip,
        tipsters.notify_tip_finished AS tipsters_notify_tip_finished,
        tipsters.notify_poll AS tipsters_notify_poll,
        tipsters.from_onboarding AS tipsters_from_onboarding
    ,
         
        (SELECT COUNT(*) FROM messages 
        WHERE messages.read = 0 AND messages.ralrivio_id = channels.id 
        GROUP BY messages.ralrivio_id) AS unreadMessagesCount
        
        FROM channels
        LEFT JOIN tipsters ON channels.id = tipsters.id
        ORDER BY channels.last_message_timestamp DESC"""
            )
        }
    }
}

/**
 * Rebuilds channels and tipsters with new layouts, moves visit times into their own table,
 * rebuilds the channel view and creates MsgDbView for the first time.
 */
val MIGRATION_31_32 = object : Migration(31, 32) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {

            // The table is created empty and keyed by channel id. channels is dropped on the next
            // line, so the visit_time values added in 30_31 are not copied into it.
            execSQL("CREATE TABLE IF NOT EXISTS `channels_visit_time` (`id` TEXT NOT NULL, `visit_time` INTEGER, PRIMARY KEY(`id`))")
            // IF EXISTS keeps this from failing if channels is already gone; either way, every
            // stored channel is discarded.
            execSQL("DROP TABLE IF EXISTS  channels")
            // Only id, name, alias, followers_count, unread_messages_count and followed are
            // required. Notification settings now carry a notifications_settings_ prefix, and the
            // last message is stored flat under last_message_ columns, so a channel can be saved
            // before it has any message.
            execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `alias` TEXT NOT NULL, `image_url` TEXT, `status_id` TEXT, `status_updated_at` TEXT, `followers_count` INTEGER NOT NULL, `sport_ids` TEXT, `country_id` TEXT, `unread_messages_count` INTEGER NOT NULL, `last_read_message_id` TEXT, `followed` INTEGER NOT NULL, `notifications_settings_notify_text` INTEGER, `notifications_settings_notify_image` INTEGER, `notifications_settings_notify_video` INTEGER, `notifications_settings_notify_audio` INTEGER, `notifications_settings_notify_tip` INTEGER, `notifications_settings_notify_tip_finished` INTEGER, `notifications_settings_notify_poll` INTEGER, `last_message_id` TEXT, `last_message_channel_id` TEXT, `last_message_data` TEXT, `last_message_type` TEXT, `last_message_referenced_message_id` TEXT, `last_message_created_at` INTEGER, `last_message_edited_at` INTEGER, `last_message_extra_height` INTEGER, `last_message_extra_width` INTEGER, `last_message_extra_title` TEXT, `last_message_extra_video_source` TEXT, PRIMARY KEY(`id`))")

            // The 30_31 view must exist here. It is replaced because it named channels and
            // tipsters columns that the new layouts do not have.
            execSQL("DROP VIEW `ChannelRalrivioDataBaseView`")
            // Each joined table is matched on its key, so every channel yields one row and a
            // missing match leaves NULLs. The unread subquery is gone and the stored
            // unread_messages_count replaces it. Sorting moves to last_message_created_at; SQLite
            // ranks NULL lowest, so channels with no last message come last.
            execSQL(
                """CREATE VIEW `ChannelRalrivioDataBaseView` AS SELECT channels.*,  
        ralrivio_status.id AS ralrivio_status_id,
        ralrivio_status.code AS ralrivio_status_code
    , 
        tipsters.from_onboarding AS ralrivio__from_onboarding
    , 
        channels_visit_time.visit_time AS channel__visit_time
    , 
        countries.id AS channel_country__id,
        countries.code AS channel_country__code,
        countries.name AS channel_country__name
    
        FROM channels
        LEFT JOIN ralrivio_status ON channels.status_id = ralrivio_status.id
        LEFT JOIN tipsters ON channels.id = tipsters.id
        LEFT JOIN channels_visit_time ON channels.id = channels_visit_time.id
        LEFT JOIN countries ON channels.country_id = countries.id
        ORDER BY channels.last_message_created_at DESC"""
            )

            // Every stored tipster is discarded, together with the notify_ flags from 15_16. The
            // ranking and wallet views refer to tipsters by name, so they read the new table once
            // it exists.
            execSQL("DROP TABLE IF EXISTS  tipsters")
            // name, avatar_url, ranking_position, bio, ranking_score and subscribed are NOT NULL
            // without defaults, so every insert must supply them. deleted_at, in_trial and
            // country_id remain, because the ranking view reads all three.
            execSQL("CREATE TABLE IF NOT EXISTS `tipsters` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `alias` TEXT, `avatar_url` TEXT NOT NULL, `ranking_position` INTEGER NOT NULL, `biography` TEXT, `bio` TEXT NOT NULL, `ranking_score` REAL NOT NULL, `sport_ids` TEXT, `sports` TEXT, `deleted_at` TEXT, `status_id` TEXT, `status_updated_at` TEXT, `status_code` TEXT, `country_id` TEXT, `media_files_ids` TEXT, `background_image_id` TEXT, `avatar_id` TEXT, `in_trial` INTEGER, `weekly_stats` TEXT, `media_files` TEXT, `from_onboarding` INTEGER, `subscribed` INTEGER NOT NULL, `followers_count` INTEGER, `tips_count` INTEGER, `won_tips_count` INTEGER, `lost_tips_count` INTEGER, `canceled_tips_count` INTEGER, `profit` INTEGER, `total_profit` REAL, `average_rate` REAL, `average_stake` REAL, `yield` REAL, `average_tip_rating` REAL, `verified_tips_percentage` REAL, `free_tips_percentage` REAL, `favourite_bookie_id` TEXT, `streak` INTEGER, `average_rate_streak` REAL, `favourite_bookies` TEXT, `profit_points` TEXT, PRIMARY KEY(`id`))")

            // Each message's data value is tried against both tips.id and polls.id, so it picks up
            // a tip, a poll or neither, with NULLs on the missing side. The refMessages self-join
            // adds the type and data of the message named by referenced_message_id. Every joined
            // column gets a msg_ prefix to keep it apart from messages.*. There is no ORDER BY, so
            // callers set their own order.
            execSQL(
                """CREATE VIEW `MsgDbView` AS SELECT messages.*, 
        tips.id AS msg_tip_param_id,
        tips.bet_id AS msg_tip_param_bet_id,
        tips.type AS msg_tip_param_type,
        tips.match_ids AS msg_tip_param_match_ids,
        tips.match_forecasts AS msg_tip_param_match_forecasts,
        tips.rate AS msg_tip_param_rate,
        tips.stake AS msg_tip_param_stake,
        tips.bookie_id AS msg_tip_param_bookie_id,
        tips.bookie AS msg_tip_param_bookie,
        tips.bookie_logo AS msg_tip_param_bookie_logo,
        tips.analysis AS msg_tip_param_analysis,
        tips.price_type AS msg_tip_param_price_type,
        tips.price_amount AS msg_tip_param_price_amount,
        tips.purchased AS msg_tip_param_purchased,
        tips.owned AS msg_tip_param_owned,
        tips.followed AS msg_tip_param_followed,
        tips.started_at AS msg_tip_param_started_at,
        tips.unlocked_at AS msg_tip_param_unlocked_at,
        tips.created_at AS msg_tip_param_created_at,
        tips.updated_at AS msg_tip_param_updated_at,
        tips.finished_at AS msg_tip_param_finished_at,
        tips.edited_at AS msg_tip_param_edited_at,
        tips.units AS msg_tip_param_units,
        tips.units_left AS msg_tip_param_units_left,
        tips.result AS msg_tip_param_result,
        tips.rating AS msg_tip_param_rating,
        tips.rated AS msg_tip_param_rated,
        tips.safe_price_amount AS msg_tip_param_safe_price_amount,
        tips.media_files AS msg_tip_param_media_files,
        tips.matches AS msg_tip_param_matches,
        tips.safe_purchased AS msg_tip_param_safe_purchased,
        tips.sales_are_stopped AS msg_tip_param_sales_are_stopped,
        tips.profit AS msg_tip_param_profit,
        tips.final_return AS msg_tip_param_final_return,
        tips.only_safe AS msg_tip_param_only_safe,
        tips.opened AS msg_tip_param_opened,
        tips.formatted_odd_decimal AS msg_tip_param_formatted_odd_decimal,
        tips.formatted_odd_fractional AS msg_tip_param_formatted_odd_fractional,
        tips.formatted_odd_american AS msg_tip_param_formatted_odd_american,
        tips.formatted_odd_selected AS msg_tip_param_formatted_odd_selected
    , 
        polls.id AS msg_poll_param_id,
        polls.question AS msg_poll_param_question,
        polls.ralrivio_id AS msg_poll_param_ralrivio_id,
        polls.created_at AS msg_poll_param_created_at,
        polls.locked_at AS msg_poll_param_locked_at,
        polls.paused_at AS msg_poll_param_paused_at,
        polls.finished_at AS msg_poll_param_finished_at,
        polls.poll_answers AS msg_poll_param_poll_answers,
        polls.total_votes AS msg_poll_param_total_votes,
        polls.owned AS msg_poll_param_owned
    , 
        refMessages.type AS msg_ref_param_type,
        refMessages.data AS msg_ref_param_data
    
        FROM messages
        LEFT JOIN tips ON messages.data = tips.id
        LEFT JOIN polls ON messages.data = polls.id
        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id"""
            )
        }
    }
}

/**
 * Adds premium plans and rebuilds the channel and ranking views so each reports its latest plan
 * expiry.
 */
val MIGRATION_32_33 = object : Migration(32, 33) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // has_premium reads NULL for existing tipsters. From 78_79, MsgDbView reads it as
            // channel_has_premium in place of the dropped channels column.
            execSQL("ALTER TABLE tipsters ADD COLUMN has_premium INTEGER")

            // Plans are keyed by id, and one ralrivio can have several; that is why the views below
            // aggregate with MAX.
            execSQL("CREATE TABLE IF NOT EXISTS `premium_user_plans` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `ralrivio_id` TEXT NOT NULL, `ralrivio_plan_id` TEXT NOT NULL, `plan_id` TEXT NOT NULL, `created_at` INTEGER, `updated_at` INTEGER, `started_at` INTEGER, `expires_at` INTEGER, `paused_at` INTEGER, PRIMARY KEY(`id`))")

            // This DROP VIEW has no IF EXISTS and relies on the 31_32 channel view existing.
            execSQL("DROP VIEW `ChannelRalrivioDataBaseView`")
            // premium_user_plans can hold several rows per ralrivio, so the join would repeat a
            // channel once per plan. GROUP BY channels.id keeps one row, and MAX takes the latest
            // expires_at: plans expiring at 100 and 200 give 200, and no plan gives NULL.
            execSQL(
                """CREATE VIEW `ChannelRalrivioDataBaseView` AS SELECT channels.*,  
        ralrivio_status.id AS ralrivio_status_id,
        ralrivio_status.code AS ralrivio_status_code
    , 
        tipsters.from_onboarding AS ralrivio__from_onboarding
    , 
        channels_visit_time.visit_time AS channel__visit_time
    , 
        countries.id AS channel_country__id,
        countries.code AS channel_country__code,
        countries.name AS channel_country__name
    ,
        MAX(premium_user_plans.expires_at) AS channel_user_premium__expires_at
        FROM channels
        LEFT JOIN ralrivio_status ON channels.status_id = ralrivio_status.id
        LEFT JOIN tipsters ON channels.id = tipsters.id
        LEFT JOIN channels_visit_time ON channels.id = channels_visit_time.id
        LEFT JOIN countries ON channels.country_id = countries.id
        LEFT JOIN premium_user_plans ON channels.id = premium_user_plans.ralrivio_id
        GROUP BY channels.id
        ORDER BY channels.last_message_created_at DESC"""
            )

            // The ranking view from 26_27 must exist here, since this DROP VIEW has no IF EXISTS.
            execSQL("DROP VIEW `TipstersRankingDataBaseView`")
            // The in_trial filter is gone, so tipsters in trial now appear. Only deleted_at still
            // filters. GROUP BY tipsters.id undoes the repetition caused by several premium plans
            // for one ralrivio, with the latest expires_at and paused_at each taken by MAX.
            execSQL(
                """CREATE VIEW `TipstersRankingDataBaseView` AS SELECT tipsters.*, 
        countries.id AS  "country_param_id",
        countries.code AS country_param_code,
        countries.name AS country_param_name
    , MAX(premium_user_plans.expires_at) AS ralrivio_user_premium__expires_at, 
        MAX(premium_user_plans.paused_at) AS ralrivio_user_premium__paused_at
        FROM tipsters
        LEFT JOIN countries ON tipsters.country_id = countries.id
        LEFT JOIN premium_user_plans ON tipsters.id = premium_user_plans.ralrivio_id
        WHERE tipsters.deleted_at IS NULL
        GROUP BY tipsters.id"""
            )
        }
    }
}

/**
 * Rebuilds the channel view to expose the latest pause alongside the latest expiry.
 */
val MIGRATION_33_34 = object : Migration(33, 34) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("DROP VIEW `ChannelRalrivioDataBaseView`")
            // Only channel_user_premium__paused_at is new. Each MAX is computed on its own, so the
            // two values can come from different plans: one plan expiring at 200 with no pause and
            // another expiring at 100 and paused at 50 give 200 and 50. A channel with no plans
            // reads NULL for both.
            execSQL(
                """CREATE VIEW `ChannelRalrivioDataBaseView` AS SELECT channels.*,  
        ralrivio_status.id AS ralrivio_status_id,
        ralrivio_status.code AS ralrivio_status_code
    , 
        tipsters.from_onboarding AS ralrivio__from_onboarding
    , 
        channels_visit_time.visit_time AS channel__visit_time
    , 
        countries.id AS channel_country__id,
        countries.code AS channel_country__code,
        countries.name AS channel_country__name
    ,
        MAX(premium_user_plans.expires_at) AS channel_user_premium__expires_at, MAX(premium_user_plans.paused_at) AS channel_user_premium__paused_at
        FROM channels
        LEFT JOIN ralrivio_status ON channels.status_id = ralrivio_status.id
        LEFT JOIN tipsters ON channels.id = tipsters.id
        LEFT JOIN channels_visit_time ON channels.id = channels_visit_time.id
        LEFT JOIN countries ON channels.country_id = countries.id
        LEFT JOIN premium_user_plans ON channels.id = premium_user_plans.ralrivio_id
        GROUP BY channels.id
        ORDER BY channels.last_message_created_at DESC"""
            )
        }
    }
}

/**
 * sku, amount and price_currency are required, while order_id and purchase_token are nullable, so
 * a row can be written without them.
 */
val MIGRATION_34_35 = object : Migration(34, 35) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // Keyed by ralrivio_plan_id, so only one purchase row per plan can be stored.
            execSQL("CREATE TABLE IF NOT EXISTS `premium_purchases` (`ralrivio_plan_id` TEXT NOT NULL, `ralrivio_id` TEXT NOT NULL, `ralrivio_name` TEXT, `sku` TEXT NOT NULL, `amount` INTEGER NOT NULL, `price_currency` TEXT NOT NULL, `order_id` TEXT, `purchase_token` TEXT, PRIMARY KEY(`ralrivio_plan_id`))")
        }
    }
}

/**
 * Creates notification_center, with one row per entry keyed by id.
 */
val MIGRATION_35_36 = object : Migration(35, 36) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // Eight columns are NOT NULL: id, user_id, type, text, tags, read, delete_after_click
            // and webhook_id. The four timestamps are nullable INTEGER, unlike the TEXT timestamps
            // on tips, and the four button fields are flattened under a
            // notification_center_button_ prefix.
            execSQL("CREATE TABLE IF NOT EXISTS `notification_center` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `type` TEXT NOT NULL, `text` TEXT NOT NULL, `text_color` TEXT, `icon_url` TEXT, `link` TEXT, `tags` TEXT NOT NULL, `read` INTEGER NOT NULL, `delete_after_click` INTEGER NOT NULL, `webhook_id` TEXT NOT NULL, `created_at` INTEGER, `started_at` INTEGER, `updated_at` INTEGER, `expired_at` INTEGER, `notification_center_button_background_color` TEXT, `notification_center_button_text` TEXT, `notification_center_button_text_color` TEXT, `notification_center_button_link` TEXT, PRIMARY KEY(`id`))")
        }
    }
}

/**
 * Adds premium flags to tips and channels and rebuilds MsgDbView to carry the channel flag.
 */
val MIGRATION_36_37 = object : Migration(36, 37) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {

            // premium_included is nullable. 51_52 keeps it as tips_premium_included, and MsgDbView
            // lists it from then on.
            execSQL("ALTER TABLE tips ADD COLUMN premium_included INTEGER")
            // SQLite refuses to add a NOT NULL column without a non-NULL default, so DEFAULT 0 is
            // required here, and every channel already stored gets 0.
            execSQL("ALTER TABLE channels ADD COLUMN has_premium INTEGER NOT NULL DEFAULT 0")

            execSQL("DROP VIEW `MsgDbView`")
            // Same as the 31_32 view plus a join from messages.ralrivio_id to channels. channels
            // is keyed by id, so the join adds no extra rows. A message whose channel is not
            // stored reads NULL for channel_has_premium, not the column default 0.
            execSQL("CREATE VIEW `MsgDbView` AS SELECT messages.*, \n        tips.id AS msg_tip_param_id,\n        tips.bet_id AS msg_tip_param_bet_id,\n        tips.type AS msg_tip_param_type,\n        tips.match_ids AS msg_tip_param_match_ids,\n        tips.match_forecasts AS msg_tip_param_match_forecasts,\n        tips.rate AS msg_tip_param_rate,\n        tips.stake AS msg_tip_param_stake,\n        tips.bookie_id AS msg_tip_param_bookie_id,\n        tips.bookie AS msg_tip_param_bookie,\n        tips.bookie_logo AS msg_tip_param_bookie_logo,\n        tips.analysis AS msg_tip_param_analysis,\n        tips.price_type AS msg_tip_param_price_type,\n        tips.price_amount AS msg_tip_param_price_amount,\n        tips.purchased AS msg_tip_param_purchased,\n        tips.owned AS msg_tip_param_owned,\n        tips.followed AS msg_tip_param_followed,\n        tips.started_at AS msg_tip_param_started_at,\n        tips.unlocked_at AS msg_tip_param_unlocked_at,\n        tips.created_at AS msg_tip_param_created_at,\n        tips.updated_at AS msg_tip_param_updated_at,\n        tips.finished_at AS msg_tip_param_finished_at,\n        tips.edited_at AS msg_tip_param_edited_at,\n        tips.units AS msg_tip_param_units,\n        tips.units_left AS msg_tip_param_units_left,\n        tips.result AS msg_tip_param_result,\n        tips.rating AS msg_tip_param_rating,\n        tips.rated AS msg_tip_param_rated,\n        tips.safe_price_amount AS msg_tip_param_safe_price_amount,\n        tips.media_files AS msg_tip_param_media_files,\n        tips.matches AS msg_tip_param_matches,\n        tips.safe_purchased AS msg_tip_param_safe_purchased,\n        tips.sales_are_stopped AS msg_tip_param_sales_are_stopped,\n        tips.profit AS msg_tip_param_profit,\n        tips.final_return AS msg_tip_param_final_return,\n        tips.only_safe AS msg_tip_param_only_safe,\n        tips.opened AS msg_tip_param_opened,\n        tips.formatted_odd_decimal AS msg_tip_param_formatted_odd_decimal,\n        tips.formatted_odd_fractional AS msg_tip_param_formatted_odd_fractional,\n        tips.formatted_odd_american AS msg_tip_param_formatted_odd_american,\n        tips.formatted_odd_selected AS msg_tip_param_formatted_odd_selected\n    , \n        polls.id AS msg_poll_param_id,\n        polls.question AS msg_poll_param_question,\n        polls.ralrivio_id AS msg_poll_param_ralrivio_id,\n        polls.created_at AS msg_poll_param_created_at,\n        polls.locked_at AS msg_poll_param_locked_at,\n        polls.paused_at AS msg_poll_param_paused_at,\n        polls.finished_at AS msg_poll_param_finished_at,\n        polls.poll_answers AS msg_poll_param_poll_answers,\n        polls.total_votes AS msg_poll_param_total_votes,\n        polls.owned AS msg_poll_param_owned\n    , \n        refMessages.type AS msg_ref_param_type,\n        refMessages.data AS msg_ref_param_data\n    , \n        channels.has_premium AS channel_has_premium\n    \n        FROM messages\n        LEFT JOIN tips ON messages.data = tips.id\n        LEFT JOIN polls ON messages.data = polls.id\n        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n        LEFT JOIN channels ON messages.ralrivio_id = channels.id")
        }
    }
}

/**
 * Creates coin_purchases, keyed by id, with sku, amount and price_currency required; 79_80 drops
 * it.
 */
val MIGRATION_37_38 = object : Migration(37, 38) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("CREATE TABLE IF NOT EXISTS `coin_purchases` (`id` TEXT NOT NULL, `sku` TEXT NOT NULL, `amount` INTEGER NOT NULL, `price_currency` TEXT NOT NULL, `order_id` TEXT, `purchase_token` TEXT, PRIMARY KEY(`id`))")
        }
    }
}

/**
 * share_url is added to tipsters and to channels as two separate columns; neither is filled from
 * the other.
 */
val MIGRATION_38_39 = object : Migration(38, 39) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {

            execSQL("ALTER TABLE tipsters ADD COLUMN share_url TEXT")
            execSQL("ALTER TABLE channels ADD COLUMN share_url TEXT")

        }
    }
}

/**
 * Only id is required. 48_49 and 56_57 extend this table, and 83_84 drops it in favour of banners.
 */
val MIGRATION_39_40 = object : Migration(39, 40) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("CREATE TABLE IF NOT EXISTS `promotions` (`id` TEXT NOT NULL, `url_to_open` TEXT, `image_url` TEXT, `bookie_code` TEXT, `priority` INTEGER, PRIMARY KEY(`id`))")

        }
    }
}

/**
 * formatted_odd on tipsters is one nullable TEXT column, separate from the four formatted_odd_
 * columns on tips.
 */
val MIGRATION_40_41 = object : Migration(40, 41) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tipsters ADD COLUMN formatted_odd TEXT")
        }
    }
}

/**
 * profile_stats_period reads NULL for every tipster already stored.
 */
val MIGRATION_41_42 = object : Migration(41, 42) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tipsters ADD COLUMN profile_stats_period TEXT")
        }
    }
}

/**
 * From 51_52, MsgDbView exposes active as msg_bookie_param_active, and bookies stored before this
 * step read NULL there.
 */
val MIGRATION_42_43 = object : Migration(42, 43) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE bookies ADD COLUMN active INTEGER")
        }
    }
}

/**
 * Creates the chat room tables and two views: one joins rooms to their online counts, the other
 * joins messages to their authors.
 */
val MIGRATION_43_44 = object : Migration(43, 44) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // Only id, type, name, members_count, is_ralrivio_online, is_active and moderator_ids
            // are required; the member_status_ columns are all optional.
            execSQL("CREATE TABLE IF NOT EXISTS `chat_rooms` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `owner_id` TEXT, `access_mode` TEXT, `name` TEXT NOT NULL, `image_url` TEXT, `members_count` INTEGER NOT NULL, `is_ralrivio_online` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `last_activity_at` INTEGER, `rules` TEXT, `moderator_ids` TEXT NOT NULL, `created_at` INTEGER, `updated_at` INTEGER, `activated_at` INTEGER, `deactivated_at` INTEGER, `member_status_role` TEXT, `member_status_rules_accepted` INTEGER, `member_status_last_visited_at` INTEGER, `member_status_read_value` TEXT, `member_status_read_blocked_reason` TEXT, `member_status_read_blocked_until` INTEGER, `member_status_write_value` TEXT, `member_status_write_blocked_reason` TEXT, `member_status_write_blocked_until` INTEGER, PRIMARY KEY(`id`))")
            // Keyed by members_online_id, which the view below matches to chat_rooms.id, so each
            // room has at most one online count.
            execSQL("CREATE TABLE IF NOT EXISTS `chat_rooms_members_online` (`members_online_id` TEXT NOT NULL, `members_online_count` INTEGER NOT NULL, PRIMARY KEY(`members_online_id`))")

            // The two tables can be selected together with * because the online table's two
            // columns carry a members_online_ prefix that no room column uses. Rooms without a
            // count keep their row with NULLs, and rooms whose last_activity_at is NULL sort last.
            execSQL("CREATE VIEW `ChatRoomDataBaseView` AS SELECT chat_rooms.*, chat_rooms_members_online.*\n        FROM chat_rooms\n        LEFT JOIN chat_rooms_members_online ON chat_rooms.id = chat_rooms_members_online.members_online_id\n        GROUP BY chat_rooms.id\n        ORDER BY chat_rooms.last_activity_at DESC")

            // The key is member_main_id, but the view below finds a message's author by
            // member_original_id together with member_room_id, not by this key.
            execSQL("CREATE TABLE IF NOT EXISTS `chat_rooms_messages_members` (`member_main_id` TEXT NOT NULL, `member_original_id` TEXT NOT NULL, `member_room_id` TEXT NOT NULL, `member_name` TEXT NOT NULL, `member_avatar_url` TEXT NOT NULL, `member_is_premium` INTEGER NOT NULL, `member_is_ralrivio` INTEGER NOT NULL, `member_role` TEXT NOT NULL, `banned_at` INTEGER, PRIMARY KEY(`member_main_id`))")
            // room_id, member_id, data, type and created_at are required. created_at is INTEGER
            // here, and the extra_ columns repeat the media fields that messages has.
            execSQL("CREATE TABLE IF NOT EXISTS `chat_rooms_messages` (`id` TEXT NOT NULL, `room_id` TEXT NOT NULL, `member_id` TEXT NOT NULL, `data` TEXT NOT NULL, `type` TEXT NOT NULL, `referenced_message_id` TEXT, `created_at` INTEGER NOT NULL, `moderated_at` INTEGER, `extra_height` INTEGER, `extra_width` INTEGER, `extra_title` TEXT, `extra_video_source` TEXT, PRIMARY KEY(`id`))")

            // The view gives one row per message as long as each pair of original member id and
            // room has at most one member row. A message whose author is not stored keeps its row,
            // with NULL member columns. There is no ORDER BY, so callers set the order.
            execSQL("CREATE VIEW `ChatRoomMessageDataBaseView` AS SELECT chat_rooms_messages.*, chat_rooms_messages_members.*\n        FROM chat_rooms_messages\n        LEFT JOIN chat_rooms_messages_members ON chat_rooms_messages.member_id = chat_rooms_messages_members.member_original_id AND chat_rooms_messages.room_id = chat_rooms_messages_members.member_room_id")

        }
    }
}

/**
 * MsgDbView lists these three columns only after 45_46 rebuilds it.
 */
val MIGRATION_44_45 = object : Migration(44, 45) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tips ADD COLUMN bookie_button_bookie_id TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN bookie_button_url TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN bookie_button_background_color TEXT")
        }
    }
}

/**
 * Rebuilds MsgDbView to expose the bookie_button columns.
 */
val MIGRATION_45_46 = object : Migration(45, 46) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("DROP VIEW `MsgDbView`")
            // The view names each tips column one by one, so new tips columns stay out of it until
            // it is recreated. This text is the 36_37 text plus the three bookie_button aliases.
            execSQL("CREATE VIEW `MsgDbView` AS SELECT messages.*, \n        tips.id AS msg_tip_param_id,\n        tips.bet_id AS msg_tip_param_bet_id,\n        tips.type AS msg_tip_param_type,\n        tips.match_ids AS msg_tip_param_match_ids,\n        tips.match_forecasts AS msg_tip_param_match_forecasts,\n        tips.rate AS msg_tip_param_rate,\n        tips.stake AS msg_tip_param_stake,\n        tips.bookie_id AS msg_tip_param_bookie_id,\n        tips.bookie AS msg_tip_param_bookie,\n        tips.bookie_logo AS msg_tip_param_bookie_logo,\n        tips.analysis AS msg_tip_param_analysis,\n        tips.price_type AS msg_tip_param_price_type,\n        tips.price_amount AS msg_tip_param_price_amount,\n        tips.purchased AS msg_tip_param_purchased,\n        tips.owned AS msg_tip_param_owned,\n        tips.followed AS msg_tip_param_followed,\n        tips.started_at AS msg_tip_param_started_at,\n        tips.unlocked_at AS msg_tip_param_unlocked_at,\n        tips.created_at AS msg_tip_param_created_at,\n        tips.updated_at AS msg_tip_param_updated_at,\n        tips.finished_at AS msg_tip_param_finished_at,\n        tips.edited_at AS msg_tip_param_edited_at,\n        tips.units AS msg_tip_param_units,\n        tips.units_left AS msg_tip_param_units_left,\n        tips.result AS msg_tip_param_result,\n        tips.rating AS msg_tip_param_rating,\n        tips.rated AS msg_tip_param_rated,\n        tips.safe_price_amount AS msg_tip_param_safe_price_amount,\n        tips.media_files AS msg_tip_param_media_files,\n        tips.matches AS msg_tip_param_matches,\n        tips.safe_purchased AS msg_tip_param_safe_purchased,\n        tips.sales_are_stopped AS msg_tip_param_sales_are_stopped,\n        tips.profit AS msg_tip_param_profit,\n        tips.final_return AS msg_tip_param_final_return,\n        tips.only_safe AS msg_tip_param_only_safe,\n        tips.opened AS msg_tip_param_opened,\n        tips.formatted_odd_decimal AS msg_tip_param_formatted_odd_decimal,\n        tips.formatted_odd_fractional AS msg_tip_param_formatted_odd_fractional,\n        tips.formatted_odd_american AS msg_tip_param_formatted_odd_american,\n        tips.formatted_odd_selected AS msg_tip_param_formatted_odd_selected,\n        tips.bookie_button_bookie_id AS msg_tip_param_bookie_button_bookie_id,\n        tips.bookie_button_url AS msg_tip_param_bookie_button_url,\n        tips.bookie_button_background_color AS msg_tip_param_bookie_button_background_color\n    , \n        polls.id AS msg_poll_param_id,\n        polls.question AS msg_poll_param_question,\n        polls.ralrivio_id AS msg_poll_param_ralrivio_id,\n        polls.created_at AS msg_poll_param_created_at,\n        polls.locked_at AS msg_poll_param_locked_at,\n        polls.paused_at AS msg_poll_param_paused_at,\n        polls.finished_at AS msg_poll_param_finished_at,\n        polls.poll_answers AS msg_poll_param_poll_answers,\n        polls.total_votes AS msg_poll_param_total_votes,\n        polls.owned AS msg_poll_param_owned\n    , \n        refMessages.type AS msg_ref_param_type,\n        refMessages.data AS msg_ref_param_data\n    , \n        channels.has_premium AS channel_has_premium\n    \n        FROM messages\n        LEFT JOIN tips ON messages.data = tips.id\n        LEFT JOIN polls ON messages.data = polls.id\n        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n        LEFT JOIN channels ON messages.ralrivio_id = channels.id")
        }
    }
}

/**
 * All six columns are NOT NULL without defaults, so each insert must supply them, including
 * tracked and session_id.
 */
val MIGRATION_46_47 = object : Migration(46, 47) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("CREATE TABLE IF NOT EXISTS `custom_events` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `event_type` TEXT NOT NULL, `properties` TEXT NOT NULL, `session_id` TEXT NOT NULL, `tracked` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }
}

/**
 * Adds nine flattened betslip_image_media_ columns to tips and rebuilds MsgDbView to list them.
 */
val MIGRATION_47_48 = object : Migration(47, 48) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {

            // Each column is nullable, so every existing tip reads NULL for the whole betslip
            // image group.
            execSQL("ALTER TABLE tips ADD COLUMN betslip_image_media_id TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN betslip_image_media_user_id TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN betslip_image_media_type TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN betslip_image_media_name TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN betslip_image_media_url TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN betslip_image_media_height INTEGER")
            execSQL("ALTER TABLE tips ADD COLUMN betslip_image_media_width INTEGER")
            execSQL("ALTER TABLE tips ADD COLUMN betslip_image_media_created_at TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN betslip_image_media_updated_at TEXT")

            execSQL("DROP VIEW `MsgDbView`")
            // Same as the 45_46 view, with the nine betslip_image_media_ columns appended under
            // msg_tip_param_ aliases.
            execSQL("CREATE VIEW `MsgDbView` AS SELECT messages.*, \n        tips.id AS msg_tip_param_id,\n        tips.bet_id AS msg_tip_param_bet_id,\n        tips.type AS msg_tip_param_type,\n        tips.match_ids AS msg_tip_param_match_ids,\n        tips.match_forecasts AS msg_tip_param_match_forecasts,\n        tips.rate AS msg_tip_param_rate,\n        tips.stake AS msg_tip_param_stake,\n        tips.bookie_id AS msg_tip_param_bookie_id,\n        tips.bookie AS msg_tip_param_bookie,\n        tips.bookie_logo AS msg_tip_param_bookie_logo,\n        tips.analysis AS msg_tip_param_analysis,\n        tips.price_type AS msg_tip_param_price_type,\n        tips.price_amount AS msg_tip_param_price_amount,\n        tips.purchased AS msg_tip_param_purchased,\n        tips.owned AS msg_tip_param_owned,\n        tips.followed AS msg_tip_param_followed,\n        tips.started_at AS msg_tip_param_started_at,\n        tips.unlocked_at AS msg_tip_param_unlocked_at,\n        tips.created_at AS msg_tip_param_created_at,\n        tips.updated_at AS msg_tip_param_updated_at,\n        tips.finished_at AS msg_tip_param_finished_at,\n        tips.edited_at AS msg_tip_param_edited_at,\n        tips.units AS msg_tip_param_units,\n        tips.units_left AS msg_tip_param_units_left,\n        tips.result AS msg_tip_param_result,\n        tips.rating AS msg_tip_param_rating,\n        tips.rated AS msg_tip_param_rated,\n        tips.safe_price_amount AS msg_tip_param_safe_price_amount,\n        tips.media_files AS msg_tip_param_media_files,\n        tips.matches AS msg_tip_param_matches,\n        tips.safe_purchased AS msg_tip_param_safe_purchased,\n        tips.sales_are_stopped AS msg_tip_param_sales_are_stopped,\n        tips.profit AS msg_tip_param_profit,\n        tips.final_return AS msg_tip_param_final_return,\n        tips.only_safe AS msg_tip_param_only_safe,\n        tips.opened AS msg_tip_param_opened,\n        tips.formatted_odd_decimal AS msg_tip_param_formatted_odd_decimal,\n        tips.formatted_odd_fractional AS msg_tip_param_formatted_odd_fractional,\n        tips.formatted_odd_american AS msg_tip_param_formatted_odd_american,\n        tips.formatted_odd_selected AS msg_tip_param_formatted_odd_selected,\n        tips.bookie_button_bookie_id AS msg_tip_param_bookie_button_bookie_id,\n        tips.bookie_button_url AS msg_tip_param_bookie_button_url,\n        tips.bookie_button_background_color AS msg_tip_param_bookie_button_background_color,\n        tips.betslip_image_media_id AS msg_tip_param_betslip_image_media_id,\n        tips.betslip_image_media_user_id AS msg_tip_param_betslip_image_media_user_id,\n        tips.betslip_image_media_type AS msg_tip_param_betslip_image_media_type,\n        tips.betslip_image_media_name AS msg_tip_param_betslip_image_media_name,\n        tips.betslip_image_media_url AS msg_tip_param_betslip_image_media_url,\n        tips.betslip_image_media_height AS msg_tip_param_betslip_image_media_height,\n        tips.betslip_image_media_width AS msg_tip_param_betslip_image_media_width,\n        tips.betslip_image_media_created_at AS msg_tip_param_betslip_image_media_created_at,\n        tips.betslip_image_media_updated_at AS msg_tip_param_betslip_image_media_updated_at\n    , \n        polls.id AS msg_poll_param_id,\n        polls.question AS msg_poll_param_question,\n        polls.ralrivio_id AS msg_poll_param_ralrivio_id,\n        polls.created_at AS msg_poll_param_created_at,\n        polls.locked_at AS msg_poll_param_locked_at,\n        polls.paused_at AS msg_poll_param_paused_at,\n        polls.finished_at AS msg_poll_param_finished_at,\n        polls.poll_answers AS msg_poll_param_poll_answers,\n        polls.total_votes AS msg_poll_param_total_votes,\n        polls.owned AS msg_poll_param_owned\n    , \n        refMessages.type AS msg_ref_param_type,\n        refMessages.data AS msg_ref_param_data\n    , \n        channels.has_premium AS channel_has_premium\n    \n        FROM messages\n        LEFT JOIN tips ON messages.data = tips.id\n        LEFT JOIN polls ON messages.data = polls.id\n        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n        LEFT JOIN channels ON messages.ralrivio_id = channels.id")

        }
    }
}

/**
 * aspect_ratio is a nullable REAL here; when banners replaces promotions in 83_84,
 * banners_aspect_ratio is NOT NULL.
 */
val MIGRATION_48_49 = object : Migration(48, 49) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {

            execSQL("ALTER TABLE promotions ADD COLUMN aspect_ratio REAL")

        }
    }
}

/**
 * Adds a per-channel status table and rebuilds the channel view to include it.
 */
val MIGRATION_49_50 = object : Migration(49, 50) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // The key, ralrivio_channel_status_id, is matched to channels.id by the view below and
            // to spaces_id from 78_79.
            execSQL("CREATE TABLE IF NOT EXISTS `ralrivio_channel_status` (`ralrivio_channel_status_id` TEXT NOT NULL, `ralrivio_channel_status_code` TEXT NOT NULL, PRIMARY KEY(`ralrivio_channel_status_id`))")

            // The 33_34 view must exist here, since this DROP VIEW has no IF EXISTS.
            execSQL("DROP VIEW `ChannelRalrivioDataBaseView`")
            // ralrivio_channel_status.* is safe to select beside channels.* because both of its
            // columns carry the ralrivio_channel_status_ prefix. It is joined on its primary key,
            // so it adds at most one row per channel.
            execSQL("CREATE VIEW `ChannelRalrivioDataBaseView` AS SELECT channels.*,  \n        ralrivio_status.id AS ralrivio_status_id,\n        ralrivio_status.code AS ralrivio_status_code\n    , \n        tipsters.from_onboarding AS ralrivio__from_onboarding\n    , \n        channels_visit_time.visit_time AS channel__visit_time\n    , \n        countries.id AS channel_country__id,\n        countries.code AS channel_country__code,\n        countries.name AS channel_country__name\n    , ralrivio_channel_status.*,\n        MAX(premium_user_plans.expires_at) AS channel_user_premium__expires_at, MAX(premium_user_plans.paused_at) AS channel_user_premium__paused_at\n        FROM channels\n        LEFT JOIN ralrivio_status ON channels.status_id = ralrivio_status.id\n        LEFT JOIN tipsters ON channels.id = tipsters.id\n        LEFT JOIN channels_visit_time ON channels.id = channels_visit_time.id\n        LEFT JOIN countries ON channels.country_id = countries.id\n        LEFT JOIN ralrivio_channel_status ON channels.id = ralrivio_channel_status.ralrivio_channel_status_id\n        LEFT JOIN premium_user_plans ON channels.id = premium_user_plans.ralrivio_id\n        GROUP BY channels.id\n        ORDER BY channels.last_message_created_at DESC")
        }
    }
}

/**
 * share_premium_url is nullable on tipsters; channels gets its own column of that name in 75_76.
 */
val MIGRATION_50_51 = object : Migration(50, 51) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tipsters ADD COLUMN share_premium_url TEXT")
        }
    }
}
/**
 * Replaces tips with a prefixed layout and rebuilds both views that read it.
 */
val MIGRATION_51_52 = object : Migration(51, 52) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // Every stored tip is discarded; rows are not copied into the new table. Both views
            // that join tips are rebuilt below, because their old text names tips.id and
            // tips.ralrivio_id, which the new table no longer has.
            execSQL("DROP TABLE tips")
            // Every column now has a tips_ prefix and the key is tips_id; only tips_id and
            // tips_ralrivio_id are required. Several old columns, among them bet_id, bookie_id,
            // units, followed and profit, have no counterpart, while the tips_ralrivio_embedded_
            // columns are new.
            execSQL("CREATE TABLE IF NOT EXISTS `tips` (`tips_id` TEXT NOT NULL, `tips_ralrivio_id` TEXT NOT NULL, `tips_type` TEXT, `tips_match_ids` TEXT, `tips_match_forecasts` TEXT, `tips_rate` REAL, `tips_stake` REAL, `tips_analysis` TEXT, `tips_price_type` TEXT, `tips_price_amount` INTEGER, `tips_purchased` INTEGER, `tips_owned` INTEGER, `tips_started_at` TEXT, `tips_unlocked_at` TEXT, `tips_created_at` TEXT, `tips_updated_at` TEXT, `tips_finished_at` TEXT, `tips_edited_at` TEXT, `tips_result` TEXT, `tips_rating` REAL, `tips_rated` INTEGER, `tips_safe_price_amount` INTEGER, `tips_media_files` TEXT, `tips_matches` TEXT, `tips_safe_purchased` INTEGER, `tips_sales_are_stopped` INTEGER, `tips_final_return` REAL, `tips_opened` INTEGER, `tips_formatted_odd_selected` INTEGER, `tips_premium_included` INTEGER, `tips_ralrivio_embedded_id` TEXT, `tips_ralrivio_embedded_name` TEXT, `tips_ralrivio_embedded_avatar_url` TEXT, `tips_formatted_odd_decimal` TEXT, `tips_formatted_odd_fractional` TEXT, `tips_formatted_odd_american` TEXT, `tips_bookie_button_bookie_id` TEXT, `tips_bookie_button_url` TEXT, `tips_bookie_button_background_color` TEXT, `tips_betslip_image_media_id` TEXT, `tips_betslip_image_media_user_id` TEXT, `tips_betslip_image_media_type` TEXT, `tips_betslip_image_media_name` TEXT, `tips_betslip_image_media_url` TEXT, `tips_betslip_image_media_height` INTEGER, `tips_betslip_image_media_width` INTEGER, `tips_betslip_image_media_created_at` TEXT, `tips_betslip_image_media_updated_at` TEXT, PRIMARY KEY(`tips_id`))")
            // The 27_28 wallet view is dropped before its replacement is created under the same
            // name.
            execSQL("DROP VIEW `WalletTransactionsDataBaseView`")
            // Same joins as 27_28, now on tips.tips_id and tips.tips_ralrivio_id. Because every
            // tips column is prefixed, tips.* shares no name with wallet_transaction.*, whose
            // tip_id differs from tips_id.
            execSQL("CREATE VIEW IF NOT EXISTS `WalletTransactionsDataBaseView` AS SELECT wallet_transaction.*, tips.*,  \n        tipsters.id AS tpId, tipsters.name AS ralrivioName, tipsters.avatar_url AS ralrivioAvatar,\n        bookies.code AS bookieCode, bookies.name AS bookieName,\n        bookies.url AS bookieUrl, bookies.logo AS bookieLogo\n       \n        FROM wallet_transaction \n        LEFT JOIN tips ON wallet_transaction.tip_id = tips.tips_id  \n        LEFT JOIN tipsters ON tips.tips_ralrivio_id = tipsters.id  \n        LEFT JOIN bookies ON wallet_transaction.tx_bookie_id = bookies.id  \n        GROUP BY wallet_transaction.tx_id\n        ORDER BY wallet_transaction.timestamp_created DESC")
            execSQL("DROP VIEW `MsgDbView`")
            // The old bet, bookie, units, followed and profit fields leave the view,
            // premium_included joins it, and a bookies join on tips_bookie_button_bookie_id adds
            // six msg_bookie_param_ columns. A message without a tip, or a tip without a bookie
            // button id, reads NULL in all six.
            execSQL("CREATE VIEW `MsgDbView` AS SELECT messages.*, \n        tips.tips_id AS msg_tip_param_id,\n        tips.tips_type AS msg_tip_param_type,\n        tips.tips_match_ids AS msg_tip_param_match_ids,\n        tips.tips_match_forecasts AS msg_tip_param_match_forecasts,\n        tips.tips_rate AS msg_tip_param_rate,\n        tips.tips_stake AS msg_tip_param_stake,\n        tips.tips_analysis AS msg_tip_param_analysis,\n        tips.tips_price_type AS msg_tip_param_price_type,\n        tips.tips_price_amount AS msg_tip_param_price_amount,\n        tips.tips_purchased AS msg_tip_param_purchased,\n        tips.tips_owned AS msg_tip_param_owned,\n        tips.tips_started_at AS msg_tip_param_started_at,\n        tips.tips_unlocked_at AS msg_tip_param_unlocked_at,\n        tips.tips_created_at AS msg_tip_param_created_at,\n        tips.tips_updated_at AS msg_tip_param_updated_at,\n        tips.tips_finished_at AS msg_tip_param_finished_at,\n        tips.tips_edited_at AS msg_tip_param_edited_at,\n        tips.tips_result AS msg_tip_param_result,\n        tips.tips_rating AS msg_tip_param_rating,\n        tips.tips_rated AS msg_tip_param_rated,\n        tips.tips_safe_price_amount AS msg_tip_param_safe_price_amount,\n        tips.tips_media_files AS msg_tip_param_media_files,\n        tips.tips_matches AS msg_tip_param_matches,\n        tips.tips_safe_purchased AS msg_tip_param_safe_purchased,\n        tips.tips_sales_are_stopped AS msg_tip_param_sales_are_stopped,\n        tips.tips_final_return AS msg_tip_param_final_return,\n        tips.tips_opened AS msg_tip_param_opened,\n        tips.tips_formatted_odd_decimal AS msg_tip_param_formatted_odd_decimal,\n        tips.tips_formatted_odd_fractional AS msg_tip_param_formatted_odd_fractional,\n        tips.tips_formatted_odd_american AS msg_tip_param_formatted_odd_american,\n        tips.tips_formatted_odd_selected AS msg_tip_param_formatted_odd_selected,\n        tips.tips_premium_included AS msg_tip_param_premium_included,\n        tips.tips_bookie_button_bookie_id AS msg_tip_param_bookie_button_bookie_id,\n        tips.tips_bookie_button_url AS msg_tip_param_bookie_button_url,\n        tips.tips_bookie_button_background_color AS msg_tip_param_bookie_button_background_color,\n        tips.tips_betslip_image_media_id AS msg_tip_param_betslip_image_media_id,\n        tips.tips_betslip_image_media_user_id AS msg_tip_param_betslip_image_media_user_id,\n        tips.tips_betslip_image_media_type AS msg_tip_param_betslip_image_media_type,\n        tips.tips_betslip_image_media_name AS msg_tip_param_betslip_image_media_name,\n        tips.tips_betslip_image_media_url AS msg_tip_param_betslip_image_media_url,\n        tips.tips_betslip_image_media_height AS msg_tip_param_betslip_image_media_height,\n        tips.tips_betslip_image_media_width AS msg_tip_param_betslip_image_media_width,\n        tips.tips_betslip_image_media_created_at AS msg_tip_param_betslip_image_media_created_at,\n        tips.tips_betslip_image_media_updated_at AS msg_tip_param_betslip_image_media_updated_at\n    , \n        polls.id AS msg_poll_param_id,\n        polls.question AS msg_poll_param_question,\n        polls.ralrivio_id AS msg_poll_param_ralrivio_id,\n        polls.created_at AS msg_poll_param_created_at,\n        polls.locked_at AS msg_poll_param_locked_at,\n        polls.paused_at AS msg_poll_param_paused_at,\n        polls.finished_at AS msg_poll_param_finished_at,\n        polls.poll_answers AS msg_poll_param_poll_answers,\n        polls.total_votes AS msg_poll_param_total_votes,\n        polls.owned AS msg_poll_param_owned\n    , \n        refMessages.type AS msg_ref_param_type,\n        refMessages.data AS msg_ref_param_data\n    , \n        channels.has_premium AS channel_has_premium\n    , \n        bookies.id AS msg_bookie_param_id,\n        bookies.code AS msg_bookie_param_code,\n        bookies.name AS msg_bookie_param_name,\n        bookies.url AS msg_bookie_param_url,\n        bookies.logo AS msg_bookie_param_logo,\n        bookies.active AS msg_bookie_param_active\n    \n        FROM messages\n        LEFT JOIN tips ON messages.data = tips.tips_id\n        LEFT JOIN polls ON messages.data = polls.id\n        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n        LEFT JOIN channels ON messages.ralrivio_id = channels.id\n        LEFT JOIN bookies ON tips.tips_bookie_button_bookie_id = bookies.id")
        }
    }
}

/**
 * Creates pricing_tiers keyed by code with a required sku; 53_54 drops it again without copying
 * rows.
 */
val MIGRATION_52_53 = object : Migration(52, 53) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("CREATE TABLE IF NOT EXISTS `pricing_tiers` (`code` TEXT NOT NULL, `sku` TEXT NOT NULL, PRIMARY KEY(`code`))")
        }
    }
}

/**
 * Recreates pricing_tiers with prefixed columns, adds coupon_user and tip_purchases, and links
 * tips to a pricing tier that MsgDbView exposes.
 */
val MIGRATION_53_54 = object : Migration(53, 54) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // This DROP TABLE has no IF EXISTS and relies on 52_53 having created the table; its
            // rows are discarded.
            execSQL("DROP TABLE pricing_tiers")
            execSQL("CREATE TABLE IF NOT EXISTS `pricing_tiers` (`pricing_tiers_code` TEXT NOT NULL, `pricing_tiers_sku` TEXT NOT NULL, `pricing_tiers_formatted_price` TEXT, `pricing_tiers_price_micro_units` INTEGER, `pricing_tiers_price_currency` TEXT, PRIMARY KEY(`pricing_tiers_code`))")
            // Every coupon_user column is NOT NULL without a default, including
            // current_unlocked_tip_id, so each insert must provide all eight values.
            execSQL("CREATE TABLE IF NOT EXISTS `coupon_user` (`coupon_user_id` TEXT NOT NULL, `coupon_user_user_id` TEXT NOT NULL, `coupon_user_pricing_tier_code` TEXT NOT NULL, `coupon_user_is_given` INTEGER NOT NULL, `coupon_user_state` TEXT NOT NULL, `coupon_user_current_unlocked_tip_id` TEXT NOT NULL, `coupon_user_created_at` TEXT NOT NULL, `coupon_user_updated_at` TEXT NOT NULL, PRIMARY KEY(`coupon_user_id`))")


               // Existing tips read NULL for tips_pricing_tier_code, so they match no pricing tier
               // in later views and, in the 54_55 view, no coupon.
               execSQL("ALTER TABLE tips ADD COLUMN tips_pricing_tier_code TEXT")

               // The 51_52 view is dropped; its replacement differs only by
               // msg_tip_param_pricing_tier_code.
               execSQL("DROP VIEW `MsgDbView`")

               // The string literals are concatenated into one statement, and the embedded
               // newlines and indentation become part of the view text that SQLite stores.
               execSQL(
                   "CREATE VIEW `MsgDbView` AS SELECT messages.*, \n" +
                           "        tips.tips_id AS msg_tip_param_id,\n" +
                           "        tips.tips_type AS msg_tip_param_type,\n" +
                           "        tips.tips_match_ids AS msg_tip_param_match_ids,\n" +
                           "        tips.tips_match_forecasts AS msg_tip_param_match_forecasts,\n" +
                           "        tips.tips_rate AS msg_tip_param_rate,\n" +
                           "        tips.tips_stake AS msg_tip_param_stake,\n" +
                           "        tips.tips_analysis AS msg_tip_param_analysis,\n" +
                           "        tips.tips_price_type AS msg_tip_param_price_type,\n" +
                           "        tips.tips_price_amount AS msg_tip_param_price_amount,\n" +
                           "        tips.tips_purchased AS msg_tip_param_purchased,\n" +
                           "        tips.tips_owned AS msg_tip_param_owned,\n" +
                           "        tips.tips_started_at AS msg_tip_param_started_at,\n" +
                           "        tips.tips_unlocked_at AS msg_tip_param_unlocked_at,\n" +
                           "        tips.tips_created_at AS msg_tip_param_created_at,\n" +
                           "        tips.tips_updated_at AS msg_tip_param_updated_at,\n" +
                           "        tips.tips_finished_at AS msg_tip_param_finished_at,\n" +
                           "        tips.tips_edited_at AS msg_tip_param_edited_at,\n" +
                           "        tips.tips_result AS msg_tip_param_result,\n" +
                           "        tips.tips_rating AS msg_tip_param_rating,\n" +
                           "        tips.tips_rated AS msg_tip_param_rated,\n" +
                           "        tips.tips_safe_price_amount AS msg_tip_param_safe_price_amount,\n" +
                           "        tips.tips_media_files AS msg_tip_param_media_files,\n" +
                           "        tips.tips_matches AS msg_tip_param_matches,\n" +
                           "        tips.tips_safe_purchased AS msg_tip_param_safe_purchased,\n" +
                           "        tips.tips_sales_are_stopped AS msg_tip_param_sales_are_stopped,\n" +
                           "        tips.tips_final_return AS msg_tip_param_final_return,\n" +
                           "        tips.tips_opened AS msg_tip_param_opened,\n" +
                           "        tips.tips_pricing_tier_code AS msg_tip_param_pricing_tier_code,\n" +
                           "        tips.tips_formatted_odd_decimal AS msg_tip_param_formatted_odd_decimal,\n" +
                           "        tips.tips_formatted_odd_fractional AS msg_tip_param_formatted_odd_fractional,\n" +
                           "        tips.tips_formatted_odd_american AS msg_tip_param_formatted_odd_american,\n" +
                           "        tips.tips_formatted_odd_selected AS msg_tip_param_formatted_odd_selected,\n" +
                           "        tips.tips_premium_included AS msg_tip_param_premium_included,\n" +
                           "        tips.tips_bookie_button_bookie_id AS msg_tip_param_bookie_button_bookie_id,\n" +
                           "        tips.tips_bookie_button_url AS msg_tip_param_bookie_button_url,\n" +
                           "        tips.tips_bookie_button_background_color AS msg_tip_param_bookie_button_background_color,\n" +
                           "        tips.tips_betslip_image_media_id AS msg_tip_param_betslip_image_media_id,\n" +
                           "        tips.tips_betslip_image_media_user_id AS msg_tip_param_betslip_image_media_user_id,\n" +
                           "        tips.tips_betslip_image_media_type AS msg_tip_param_betslip_image_media_type,\n" +
                           "        tips.tips_betslip_image_media_name AS msg_tip_param_betslip_image_media_name,\n" +
                           "        tips.tips_betslip_image_media_url AS msg_tip_param_betslip_image_media_url,\n" +
                           "        tips.tips_betslip_image_media_height AS msg_tip_param_betslip_image_media_height,\n" +
                           "        tips.tips_betslip_image_media_width AS msg_tip_param_betslip_image_media_width,\n" +
                           "        tips.tips_betslip_image_media_created_at AS msg_tip_param_betslip_image_media_created_at,\n" +
                           "        tips.tips_betslip_image_media_updated_at AS msg_tip_param_betslip_image_media_updated_at\n" +
                           "    , \n" +
                           "        polls.id AS msg_poll_param_id,\n" +
                           "        polls.question AS msg_poll_param_question,\n" +
                           "        polls.ralrivio_id AS msg_poll_param_ralrivio_id,\n" +
                           "        polls.created_at AS msg_poll_param_created_at,\n" +
                           "        polls.locked_at AS msg_poll_param_locked_at,\n" +
                           "        polls.paused_at AS msg_poll_param_paused_at,\n" +
                           "        polls.finished_at AS msg_poll_param_finished_at,\n" +
                           "        polls.poll_answers AS msg_poll_param_poll_answers,\n" +
                           "        polls.total_votes AS msg_poll_param_total_votes,\n" +
                           "        polls.owned AS msg_poll_param_owned\n" +
                           "    , \n" +
                           "        refMessages.type AS msg_ref_param_type,\n" +
                           "        refMessages.data AS msg_ref_param_data\n" +
                           "    , \n" +
                           "        channels.has_premium AS channel_has_premium\n" +
                           "    , \n" +
                           "        bookies.id AS msg_bookie_param_id,\n" +
                           "        bookies.code AS msg_bookie_param_code,\n" +
                           "        bookies.name AS msg_bookie_param_name,\n" +
                           "        bookies.url AS msg_bookie_param_url,\n" +
                           "        bookies.logo AS msg_bookie_param_logo,\n" +
                           "        bookies.active AS msg_bookie_param_active\n" +
                           "    \n" +
                           "        FROM messages\n" +
                           "        LEFT JOIN tips ON messages.data = tips.tips_id\n" +
                           "        LEFT JOIN polls ON messages.data = polls.id\n" +
                           "        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n" +
                           "        LEFT JOIN channels ON messages.ralrivio_id = channels.id\n" +
                           "        LEFT JOIN bookies ON tips.tips_bookie_button_bookie_id = bookies.id"
               )

            // tip_purchases is keyed by tip_id, so a second purchase row for the same tip
            // conflicts with the first.
            execSQL("CREATE TABLE IF NOT EXISTS `tip_purchases` (`tip_id` TEXT NOT NULL, `sku` TEXT NOT NULL, `amount` INTEGER NOT NULL, `price_currency` TEXT NOT NULL, `order_id` TEXT, `purchase_token` TEXT, PRIMARY KEY(`tip_id`))")
        }

    }
}

/**
 * Recreates pricing_tiers with colour and web fields and rebuilds MsgDbView around tips.* and two
 * new joins.
 */
val MIGRATION_54_55 = object : Migration(54, 55) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {


            // The 53_54 table must exist here, and its rows are discarded.
            execSQL("DROP TABLE pricing_tiers")
            // Six of the seven new columns are NOT NULL without defaults. That works only because
            // the table is created afresh; ALTER TABLE would reject a NOT NULL column without a
            // default.
            execSQL(
                "CREATE TABLE IF NOT EXISTS `pricing_tiers` (" +
                        "`pricing_tiers_code` TEXT NOT NULL, " +
                        "`pricing_tiers_sku` TEXT NOT NULL, " +
                        "`pricing_tiers_formatted_price` TEXT, " +
                        "`pricing_tiers_price_micro_units` INTEGER, " +
                        "`pricing_tiers_price_currency` TEXT, " +

                        "`pricing_tiers_primary_color` TEXT NOT NULL, " +
                        "`pricing_tiers_secondary_color` TEXT NOT NULL, " +
                        "`pricing_tiers_web_es` TEXT NOT NULL, " +
                        "`pricing_tiers_web_mx` TEXT NOT NULL, " +
                        "`pricing_tiers_web_br` TEXT NOT NULL, " +
                        "`pricing_tiers_web_us` TEXT NOT NULL, " +
                        "`pricing_tiers_web_default` TEXT, " +

                        "PRIMARY KEY(`pricing_tiers_code`))"
            )

            // The 53_54 view must exist here, since this DROP VIEW has no IF EXISTS.
            execSQL("DROP VIEW `MsgDbView`")

            // tips.* replaces the explicit tip list, so tip columns reach the view under their own
            // tips_ names and tips columns added later need no rebuild. The coupon subquery picks
            // one coupon whose tier matches the tip's; since coupon_user_id is the key, at most
            // one coupon row joins. A tip with a NULL tips_pricing_tier_code matches no coupon and
            // no tier.
            execSQL(
                "CREATE VIEW `MsgDbView` AS SELECT messages.*, tips.*, \n" +

                        "        polls.id AS msg_poll_param_id,\n" +
                        "        polls.question AS msg_poll_param_question,\n" +
                        "        polls.ralrivio_id AS msg_poll_param_ralrivio_id,\n" +
                        "        polls.created_at AS msg_poll_param_created_at,\n" +
                        "        polls.locked_at AS msg_poll_param_locked_at,\n" +
                        "        polls.paused_at AS msg_poll_param_paused_at,\n" +
                        "        polls.finished_at AS msg_poll_param_finished_at,\n" +
                        "        polls.poll_answers AS msg_poll_param_poll_answers,\n" +
                        "        polls.total_votes AS msg_poll_param_total_votes,\n" +
                        "        polls.owned AS msg_poll_param_owned\n" +
                        "    , \n" +
                        "        refMessages.type AS msg_ref_param_type,\n" +
                        "        refMessages.data AS msg_ref_param_data\n" +
                        "    , \n" +
                        "        channels.has_premium AS channel_has_premium\n" +
                        "    , \n" +
                        "        bookies.id AS msg_bookie_param_id,\n" +
                        "        bookies.code AS msg_bookie_param_code,\n" +
                        "        bookies.name AS msg_bookie_param_name,\n" +
                        "        bookies.url AS msg_bookie_param_url,\n" +
                        "        bookies.logo AS msg_bookie_param_logo,\n" +
                        "        bookies.active AS msg_bookie_param_active\n" +
                        "    , coupon_user.*, pricing_tiers.*\n" +

                        "        FROM messages\n" +

                        "        LEFT JOIN tips ON messages.data = tips.tips_id\n" +
                        "        LEFT JOIN polls ON messages.data = polls.id\n" +
                        "        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n" +
                        "        LEFT JOIN channels ON messages.ralrivio_id = channels.id\n" +
                        "        LEFT JOIN bookies ON tips.tips_bookie_button_bookie_id = bookies.id\n" +
                        "        LEFT JOIN coupon_user ON coupon_user.coupon_user_id = (SELECT coupon_user_id FROM coupon_user WHERE coupon_user.coupon_user_pricing_tier_code = tips.tips_pricing_tier_code LIMIT 1)\n" +
                        "        LEFT JOIN pricing_tiers ON tips.tips_pricing_tier_code = pricing_tiers.pricing_tiers_code"
            )

        }

    }
}

/**
 * Every stored channel starts at 0. 63_64 keeps the is_in_trial column when it recreates the
 * table.
 */
val MIGRATION_55_56 = object : Migration(55, 56) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE channels ADD COLUMN is_in_trial INTEGER NOT NULL DEFAULT 0")
        }
    }
}

/**
 * Adds 23 presentation columns to promotions; all of them go when 83_84 drops the table.
 */
val MIGRATION_56_57 = object : Migration(56, 57) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // external_url, progress and is_bookie are NOT NULL, so each needs DEFAULT 0 to be
            // accepted. Every stored promotion starts at 0 for those three and NULL for the other
            // twenty.
            execSQL("ALTER TABLE promotions ADD COLUMN external_url INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE promotions ADD COLUMN template_id TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN title TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN title_color TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN tag_text TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN tag_text_color TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN tag_background_color TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN background_image TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN background_color TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN gradient_color TEXT")
            // The four padding columns are nullable INTEGER, one per side, and old promotions read
            // NULL on every side.
            execSQL("ALTER TABLE promotions ADD COLUMN padding_top INTEGER")
            execSQL("ALTER TABLE promotions ADD COLUMN padding_left INTEGER")
            execSQL("ALTER TABLE promotions ADD COLUMN padding_bottom INTEGER")
            execSQL("ALTER TABLE promotions ADD COLUMN padding_right INTEGER")
            execSQL("ALTER TABLE promotions ADD COLUMN icon_left TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN icon_right TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN inner_background_color TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN outer_background_color TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN progress INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE promotions ADD COLUMN progress_text TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN progress_text_color TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN progress_background_color TEXT")
            execSQL("ALTER TABLE promotions ADD COLUMN is_bookie INTEGER NOT NULL DEFAULT 0")
        }
    }
}

/**
 * Adds short_code to countries and rebuilds both views that read countries so they expose it.
 */
val MIGRATION_57_58 = object : Migration(57, 58) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // SQLite requires a non-NULL default when ALTER TABLE adds a NOT NULL column, so every
            // stored country takes the default given here until it is rewritten.
            execSQL("ALTER TABLE countries ADD COLUMN short_code TEXT NOT NULL DEFAULT \"\"")

            execSQL("DROP VIEW `ChannelRalrivioDataBaseView`")
            // Same as the 49_50 channel view plus channel_country__short_code; the explicit column
            // list is why the view has to be rebuilt.
            execSQL("CREATE VIEW `ChannelRalrivioDataBaseView` AS SELECT channels.*,  \n        ralrivio_status.id AS ralrivio_status_id,\n        ralrivio_status.code AS ralrivio_status_code\n    , \n        tipsters.from_onboarding AS ralrivio__from_onboarding\n    , \n        channels_visit_time.visit_time AS channel__visit_time\n    , \n        countries.id AS channel_country__id,\n        countries.code AS channel_country__code,\n        countries.name AS channel_country__name,\n        countries.short_code AS channel_country__short_code\n    , ralrivio_channel_status.*,\n        MAX(premium_user_plans.expires_at) AS channel_user_premium__expires_at, MAX(premium_user_plans.paused_at) AS channel_user_premium__paused_at\n        FROM channels\n        LEFT JOIN ralrivio_status ON channels.status_id = ralrivio_status.id\n        LEFT JOIN tipsters ON channels.id = tipsters.id\n        LEFT JOIN channels_visit_time ON channels.id = channels_visit_time.id\n        LEFT JOIN countries ON channels.country_id = countries.id\n        LEFT JOIN ralrivio_channel_status ON channels.id = ralrivio_channel_status.ralrivio_channel_status_id\n        LEFT JOIN premium_user_plans ON channels.id = premium_user_plans.ralrivio_id\n        GROUP BY channels.id\n        ORDER BY channels.last_message_created_at DESC")

            execSQL("DROP VIEW `TipstersRankingDataBaseView`")
            // Same as the 32_33 ranking view plus country_param_short_code. Trial tipsters still
            // appear, and only deleted_at filters.
            execSQL("CREATE VIEW `TipstersRankingDataBaseView` AS SELECT tipsters.*, \n        countries.id AS  \"country_param_id\",\n        countries.code AS country_param_code,\n        countries.name AS country_param_name,\n        countries.short_code AS country_param_short_code\n    , MAX(premium_user_plans.expires_at) AS ralrivio_user_premium__expires_at, \n        MAX(premium_user_plans.paused_at) AS ralrivio_user_premium__paused_at\n        FROM tipsters\n        LEFT JOIN countries ON tipsters.country_id = countries.id\n        LEFT JOIN premium_user_plans ON tipsters.id = premium_user_plans.ralrivio_id\n        WHERE tipsters.deleted_at IS NULL\n        GROUP BY tipsters.id")
        }
    }
}

/**
 * No view is rebuilt, because MsgDbView selects tips.* from 54_55 on and so picks up these columns
 * as they are.
 */
val MIGRATION_58_59 = object : Migration(58, 59) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // All six columns are nullable, so existing tips read NULL for the whole promotion
            // context.
            execSQL("ALTER TABLE tips ADD COLUMN tips_argumented INTEGER")
            execSQL("ALTER TABLE tips ADD COLUMN tips_promotion_context_text TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_promotion_context_bg_color TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_promotion_context_icon_url TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_promotion_context_promotion_type TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_promotion_context_key TEXT")
        }

    }
}

/**
 * Four more promotion context columns plus like data; as in 58_59, they reach MsgDbView through
 * tips.*.
 */
val MIGRATION_59_60 = object : Migration(59, 60) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tips ADD COLUMN tips_promotion_context_text_color TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_promotion_context_image_url TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_promotion_context_competition_image_url TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_promotion_context_competition_url TEXT")

            // A tip stored before this step shows NULL, not 0, for tips_liked and
            // tips_likes_count.
            execSQL("ALTER TABLE tips ADD COLUMN tips_liked INTEGER")
            execSQL("ALTER TABLE tips ADD COLUMN tips_likes_count INTEGER")

        }

    }
}

/**
 * tips_filters is one nullable TEXT column, and SQLite stores whatever string is written there.
 */
val MIGRATION_60_61 = object : Migration(60, 61) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tips ADD COLUMN tips_filters TEXT")
        }

    }
}

/**
 * Adds a live recommendation flag to messages and channels and rebuilds MsgDbView to expose it for
 * referenced messages.
 */
val MIGRATION_61_62 = object : Migration(61, 62) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // This column reaches MsgDbView through messages.*; only the referenced message's copy
            // needs its own alias.
            execSQL("ALTER TABLE messages ADD COLUMN extra_is_live_recommendation INTEGER")

            // channels.last_message_is_live_recommendation is kept when 63_64 recreates channels.
            execSQL("ALTER TABLE channels ADD COLUMN last_message_is_live_recommendation INTEGER")

            execSQL("DROP VIEW `MsgDbView`")
            // Identical to the 54_55 view except for msg_ref_param_extra_is_live_recommendation;
            // refMessages columns are listed one by one, so the new column has to be named.
            execSQL("CREATE VIEW `MsgDbView` AS SELECT messages.*, tips.*, \n        polls.id AS msg_poll_param_id,\n        polls.question AS msg_poll_param_question,\n        polls.ralrivio_id AS msg_poll_param_ralrivio_id,\n        polls.created_at AS msg_poll_param_created_at,\n        polls.locked_at AS msg_poll_param_locked_at,\n        polls.paused_at AS msg_poll_param_paused_at,\n        polls.finished_at AS msg_poll_param_finished_at,\n        polls.poll_answers AS msg_poll_param_poll_answers,\n        polls.total_votes AS msg_poll_param_total_votes,\n        polls.owned AS msg_poll_param_owned\n    , \n        refMessages.type AS msg_ref_param_type,\n        refMessages.data AS msg_ref_param_data,\n        refMessages.extra_is_live_recommendation AS msg_ref_param_extra_is_live_recommendation\n    , \n        channels.has_premium AS channel_has_premium\n    , \n        bookies.id AS msg_bookie_param_id,\n        bookies.code AS msg_bookie_param_code,\n        bookies.name AS msg_bookie_param_name,\n        bookies.url AS msg_bookie_param_url,\n        bookies.logo AS msg_bookie_param_logo,\n        bookies.active AS msg_bookie_param_active\n    , coupon_user.*, pricing_tiers.*\n        FROM messages\n        LEFT JOIN tips ON messages.data = tips.tips_id\n        LEFT JOIN polls ON messages.data = polls.id\n        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n        LEFT JOIN channels ON messages.ralrivio_id = channels.id\n        LEFT JOIN bookies ON tips.tips_bookie_button_bookie_id = bookies.id\n        LEFT JOIN coupon_user ON coupon_user.coupon_user_id = (SELECT coupon_user_id FROM coupon_user WHERE coupon_user.coupon_user_pricing_tier_code = tips.tips_pricing_tier_code LIMIT 1)\n        LEFT JOIN pricing_tiers ON tips.tips_pricing_tier_code = pricing_tiers.pricing_tiers_code")
        }

    }
}

/**
 * Drops coins from 11_12 together with its rows; there is no IF EXISTS, so the table must be
 * present.
 */
val MIGRATION_62_63 = object : Migration(62, 63) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("DROP TABLE coins")
        }

    }
}

/**
 * Recreates channels with a newer set of notification settings and folds in the columns added to
 * channels since 31_32.
 */
val MIGRATION_63_64 = object : Migration(63, 64) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // The channels table is recreated again and all stored channels are lost. The per-type
            // notify_ columns are replaced by the notify_messages, notify_live,
            // notify_tip_premium, notify_tip_free and notify_ralrivio_streak set.
            execSQL("DROP TABLE IF EXISTS  channels")
            // has_premium and is_in_trial are NOT NULL here with no default, unlike the DEFAULT 0
            // they had when added in 36_37 and 55_56, so inserts must now supply them.
            execSQL("CREATE TABLE IF NOT EXISTS `channels`  (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `alias` TEXT NOT NULL, `image_url` TEXT, `status_id` TEXT, `status_updated_at` TEXT, `followers_count` INTEGER NOT NULL, `sport_ids` TEXT, `country_id` TEXT, `unread_messages_count` INTEGER NOT NULL, `last_read_message_id` TEXT, `followed` INTEGER NOT NULL, `has_premium` INTEGER NOT NULL, `share_url` TEXT, `is_in_trial` INTEGER NOT NULL, `notifications_settings_notify_messages` INTEGER, `notifications_settings_notify_live` INTEGER, `notifications_settings_notify_tip_premium` INTEGER, `notifications_settings_notify_tip_free` INTEGER, `notifications_settings_notify_ralrivio_streak` INTEGER, `last_message_id` TEXT, `last_message_channel_id` TEXT, `last_message_data` TEXT, `last_message_type` TEXT, `last_message_referenced_message_id` TEXT, `last_message_created_at` INTEGER, `last_message_edited_at` INTEGER, `last_message_extra_height` INTEGER, `last_message_extra_width` INTEGER, `last_message_extra_title` TEXT, `last_message_extra_video_source` TEXT, `last_message_is_live_recommendation` INTEGER, PRIMARY KEY(`id`))")
        }

    }
}

/**
 * backend_ok is a nullable INTEGER, so tip purchases stored earlier read NULL.
 */
val MIGRATION_64_65 = object : Migration(64, 65) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tip_purchases ADD COLUMN backend_ok INTEGER")
        }

    }
}

/**
 * Six more bookie button columns on tips, all nullable TEXT; they reach MsgDbView through tips.*.
 */
val MIGRATION_65_66 = object : Migration(65, 66) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tips ADD COLUMN tips_bookie_button_background_image_url TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_bookie_button_text_color TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_bookie_button_promotion_text TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_bookie_button_type TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_bookie_button_logos_default TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_bookie_button_logos_highlighted TEXT")
        }

    }
}

/**
 * Adds creation and update times to tip_purchases.
 */
val MIGRATION_66_67 = object : Migration(66, 67) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // NOT NULL needs the DEFAULT 0, so purchases stored before version 67 read 0 in both
            // columns, not NULL.
            execSQL("ALTER TABLE tip_purchases ADD COLUMN created_at INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE tip_purchases ADD COLUMN updated_at INTEGER NOT NULL DEFAULT 0")
        }

    }
}

/**
 * last_stats_reset_at is nullable TEXT on tipsters, so tipsters stored earlier read NULL.
 */
val MIGRATION_67_68 = object : Migration(67, 68) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tipsters ADD COLUMN last_stats_reset_at TEXT")
        }

    }
}

/**
 * Stored tiers take the default here. 71_72 drops pricing_tiers and recreates this column as NOT
 * NULL without any default.
 */
val MIGRATION_68_69 = object : Migration(68, 69) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE pricing_tiers ADD COLUMN pricing_tiers_background_color TEXT NOT NULL DEFAULT \"\"")

        }

    }
}

/**
 * tips_impressions_count is nullable, so older tips read NULL; it reaches MsgDbView through
 * tips.*.
 */
val MIGRATION_69_70 = object : Migration(69, 70) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {

            execSQL("ALTER TABLE tips ADD COLUMN tips_impressions_count INTEGER")

        }

    }
}

/**
 * completed is nullable, so purchases stored earlier read NULL rather than 0.
 */
val MIGRATION_70_71 = object : Migration(70, 71) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {

            execSQL("ALTER TABLE tip_purchases ADD COLUMN completed INTEGER")

        }

    }
}


/**
 * Ties coupons to a ralrivio and a type, adds a web discount to tips and recreates pricing_tiers
 * with a new key.
 */
val MIGRATION_71_72 = object : Migration(71, 72) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {

            // Both new coupon columns are NOT NULL, so each needs the default given, and every
            // stored coupon takes it. From 72_73, these two columns decide which coupon MsgDbView
            // picks.
            execSQL("ALTER TABLE coupon_user ADD COLUMN coupon_user_ralrivio_id TEXT NOT NULL DEFAULT \"\"")
            execSQL("ALTER TABLE coupon_user ADD COLUMN coupon_user_type TEXT NOT NULL DEFAULT \"\"")

            // tips_web_discount_percentage is nullable, so existing tips read NULL.
            execSQL("ALTER TABLE tips ADD COLUMN tips_web_discount_percentage INTEGER")

            // IF EXISTS lets the drop succeed even if pricing_tiers is missing; all stored tiers
            // are discarded.
            execSQL("DROP TABLE IF EXISTS pricing_tiers")
            // The key moves from pricing_tiers_code to pricing_tiers_id, so one code may now
            // appear in several rows, and MsgDbView's join on pricing_tiers_code then gives a
            // message one row per matching tier. Five tipsters_ columns are added, four of them
            // required.
            execSQL(
                "CREATE TABLE IF NOT EXISTS `pricing_tiers` (" +
                        "`pricing_tiers_id` TEXT NOT NULL, " +
                        "`pricing_tiers_code` TEXT NOT NULL, " +
                        "`pricing_tiers_sku` TEXT NOT NULL, " +
                        "`pricing_tiers_formatted_price` TEXT, " +
                        "`pricing_tiers_price_micro_units` INTEGER, " +
                        "`pricing_tiers_price_currency` TEXT, " +
                        "`pricing_tiers_primary_color` TEXT NOT NULL, " +
                        "`pricing_tiers_secondary_color` TEXT NOT NULL, " +
                        "`pricing_tiers_background_color` TEXT NOT NULL, " +
                        "`pricing_tiers_web_es` TEXT NOT NULL, " +
                        "`pricing_tiers_web_mx` TEXT NOT NULL, " +
                        "`pricing_tiers_web_br` TEXT NOT NULL, " +
                        "`pricing_tiers_web_us` TEXT NOT NULL, " +
                        "`pricing_tiers_web_default` TEXT, " +
                        "`pricing_tiers_tipsters_es` TEXT NOT NULL, " +
                        "`pricing_tiers_tipsters_mx` TEXT NOT NULL, " +
                        "`pricing_tiers_tipsters_br` TEXT NOT NULL, " +
                        "`pricing_tiers_tipsters_us` TEXT NOT NULL, " +
                        "`pricing_tiers_tipsters_default` TEXT, " +
                        "PRIMARY KEY(`pricing_tiers_id`))"
            )

        }

    }
}

/**
 * Rebuilds MsgDbView with a new rule for choosing a coupon.
 */
val MIGRATION_72_73 = object : Migration(72, 73) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {

            // The 61_62 view must exist here. The coupon no longer depends on the tip's tier, so a
            // message without a tip can now receive coupon columns too.
            execSQL("DROP VIEW `MsgDbView`")
            // The coupon subquery now accepts a coupon tied to this message's ralrivio or any
            // coupon of type UNIVERSAL. With no ORDER BY, LIMIT 1 returns whichever match SQLite
            // finds first, so a universal coupon can be chosen even when a ralrivio-specific one
            // exists.
            execSQL(
                "CREATE VIEW `MsgDbView` AS SELECT messages.*, tips.*, \n" +

                        "        polls.id AS msg_poll_param_id,\n" +
                        "        polls.question AS msg_poll_param_question,\n" +
                        "        polls.ralrivio_id AS msg_poll_param_ralrivio_id,\n" +
                        "        polls.created_at AS msg_poll_param_created_at,\n" +
                        "        polls.locked_at AS msg_poll_param_locked_at,\n" +
                        "        polls.paused_at AS msg_poll_param_paused_at,\n" +
                        "        polls.finished_at AS msg_poll_param_finished_at,\n" +
                        "        polls.poll_answers AS msg_poll_param_poll_answers,\n" +
                        "        polls.total_votes AS msg_poll_param_total_votes,\n" +
                        "        polls.owned AS msg_poll_param_owned\n" +
                        "    , \n" +
                        "        refMessages.type AS msg_ref_param_type,\n" +
                        "        refMessages.data AS msg_ref_param_data,\n" +
                        "        refMessages.extra_is_live_recommendation AS msg_ref_param_extra_is_live_recommendation\n" +
                        "    , \n" +
                        "        channels.has_premium AS channel_has_premium\n" +
                        "    , \n" +
                        "        bookies.id AS msg_bookie_param_id,\n" +
                        "        bookies.code AS msg_bookie_param_code,\n" +
                        "        bookies.name AS msg_bookie_param_name,\n" +
                        "        bookies.url AS msg_bookie_param_url,\n" +
                        "        bookies.logo AS msg_bookie_param_logo,\n" +
                        "        bookies.active AS msg_bookie_param_active\n" +
                        "    , coupon_user.*, pricing_tiers.*\n" +

                        "        FROM messages\n" +

                        "        LEFT JOIN tips ON messages.data = tips.tips_id\n" +
                        "        LEFT JOIN polls ON messages.data = polls.id\n" +
                        "        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n" +
                        "        LEFT JOIN channels ON messages.ralrivio_id = channels.id\n" +
                        "        LEFT JOIN bookies ON tips.tips_bookie_button_bookie_id = bookies.id\n" +
                        "        LEFT JOIN coupon_user ON coupon_user.coupon_user_id = (SELECT coupon_user_id FROM coupon_user WHERE coupon_user.coupon_user_ralrivio_id = messages.ralrivio_id OR coupon_user.coupon_user_type = 'UNIVERSAL' LIMIT 1)\n" +

                        "        LEFT JOIN pricing_tiers ON tips.tips_pricing_tier_code = pricing_tiers.pricing_tiers_code"

            )
        }
    }
}

/**
 * tips_confidence is nullable TEXT and reaches MsgDbView through tips.*.
 */
val MIGRATION_73_74 = object : Migration(73, 74) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tips ADD COLUMN tips_confidence TEXT")
        }
    }
}

/**
 * Adds completion, backend and time fields to premium_purchases and three fields to tip_purchases,
 * which gives both purchase tables the same set.
 */
val MIGRATION_74_75 = object : Migration(74, 75) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE premium_purchases ADD COLUMN completed INTEGER")
            execSQL("ALTER TABLE premium_purchases ADD COLUMN backend_ok INTEGER")
            // As on tip_purchases in 66_67, both columns are NOT NULL with DEFAULT 0, so stored
            // premium purchases read 0 in both.
            execSQL("ALTER TABLE premium_purchases ADD COLUMN created_at INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE premium_purchases ADD COLUMN updated_at INTEGER NOT NULL DEFAULT 0")
            // purchase_time is nullable, unlike created_at and updated_at, so rows stored earlier
            // read NULL.
            execSQL("ALTER TABLE premium_purchases ADD COLUMN purchase_time INTEGER")
            execSQL("ALTER TABLE premium_purchases ADD COLUMN obfuscated_account_id TEXT")
            execSQL("ALTER TABLE premium_purchases ADD COLUMN obfuscated_profile_id TEXT")

            // tip_purchases already had completed, backend_ok, created_at and updated_at from
            // 64_65, 66_67 and 70_71; these three columns complete the same set premium_purchases
            // now has.
            execSQL("ALTER TABLE tip_purchases ADD COLUMN purchase_time INTEGER")
            execSQL("ALTER TABLE tip_purchases ADD COLUMN obfuscated_account_id TEXT")
            execSQL("ALTER TABLE tip_purchases ADD COLUMN obfuscated_profile_id TEXT")

        }
    }
}

/**
 * Adds share_premium_url to channels, creates premium_ralrivio_plan and rebuilds MsgDbView to
 * include one plan per tip.
 */
val MIGRATION_75_76 = object : Migration(75, 76) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {

            // This column is lost when 78_79 drops channels.
            execSQL("ALTER TABLE channels ADD COLUMN share_premium_url TEXT")

            // IF EXISTS makes the drop a no-op on a database without the table, so the CREATE
            // below always builds this layout.
            execSQL("DROP TABLE IF EXISTS premium_ralrivio_plan")
            // Keyed by plan id, so one ralrivio can have several plans. Eight columns are NOT
            // NULL, and the nullable discount column is what MsgDbView sorts on.
            execSQL(
                "CREATE TABLE IF NOT EXISTS `premium_ralrivio_plan` (" +
                        "`premium_ralrivio_plan_id` TEXT NOT NULL, " +
                        "`premium_ralrivio_plan_ralrivio_id` TEXT NOT NULL, " +
                        "`premium_ralrivio_plan_plan_template_id` TEXT NOT NULL, " +
                        "`premium_ralrivio_plan_web_price_with_discount` TEXT, " +
                        "`premium_ralrivio_plan_active` INTEGER NOT NULL, " +
                        "`premium_ralrivio_plan_created_at` INTEGER NOT NULL, " +
                        "`premium_ralrivio_plan_updated_at` INTEGER NOT NULL, " +
                        "`premium_ralrivio_plan_sku` TEXT NOT NULL, " +
                        "`premium_ralrivio_plan_can_purchase` INTEGER NOT NULL, " +
                        "`premium_ralrivio_plan_web_discount_percentage` INTEGER, " +
                        "`premium_ralrivio_plan_pricing_tier_code` TEXT, " +
                        "PRIMARY KEY(`premium_ralrivio_plan_id`))"
            )

            // The 72_73 view must exist here, since this DROP VIEW has no IF EXISTS.
            execSQL("DROP VIEW `MsgDbView`")
            // The plan subquery keeps one plan per tip, the one with the highest web discount for
            // the tip's ralrivio. In a descending sort SQLite puts NULL last: discounts 10, NULL
            // and 25 pick 25, and NULL is picked only if no plan has a discount. Ties go to
            // whichever row SQLite reads first.
            execSQL(
                "CREATE VIEW `MsgDbView` AS SELECT messages.*, tips.*, \n" +

                        "        polls.id AS msg_poll_param_id,\n" +
                        "        polls.question AS msg_poll_param_question,\n" +
                        "        polls.ralrivio_id AS msg_poll_param_ralrivio_id,\n" +
                        "        polls.created_at AS msg_poll_param_created_at,\n" +
                        "        polls.locked_at AS msg_poll_param_locked_at,\n" +
                        "        polls.paused_at AS msg_poll_param_paused_at,\n" +
                        "        polls.finished_at AS msg_poll_param_finished_at,\n" +
                        "        polls.poll_answers AS msg_poll_param_poll_answers,\n" +
                        "        polls.total_votes AS msg_poll_param_total_votes,\n" +
                        "        polls.owned AS msg_poll_param_owned\n" +
                        "    , \n" +
                        "        refMessages.type AS msg_ref_param_type,\n" +
                        "        refMessages.data AS msg_ref_param_data,\n" +
                        "        refMessages.extra_is_live_recommendation AS msg_ref_param_extra_is_live_recommendation\n" +
                        "    , \n" +
                        "        channels.has_premium AS channel_has_premium\n" +
                        "    , \n" +
                        "        bookies.id AS msg_bookie_param_id,\n" +
                        "        bookies.code AS msg_bookie_param_code,\n" +
                        "        bookies.name AS msg_bookie_param_name,\n" +
                        "        bookies.url AS msg_bookie_param_url,\n" +
                        "        bookies.logo AS msg_bookie_param_logo,\n" +
                        "        bookies.active AS msg_bookie_param_active\n" +
                        "    , coupon_user.*, pricing_tiers.*, premium_ralrivio_plan.*\n" +

                        "        FROM messages\n" +

                        "        LEFT JOIN tips ON messages.data = tips.tips_id\n" +
                        "        LEFT JOIN polls ON messages.data = polls.id\n" +
                        "        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n" +
                        "        LEFT JOIN channels ON messages.ralrivio_id = channels.id\n" +
                        "        LEFT JOIN bookies ON tips.tips_bookie_button_bookie_id = bookies.id\n" +
                        "        LEFT JOIN coupon_user ON coupon_user.coupon_user_id = (SELECT coupon_user_id FROM coupon_user WHERE coupon_user.coupon_user_ralrivio_id = messages.ralrivio_id OR coupon_user.coupon_user_type = 'UNIVERSAL' LIMIT 1)\n" +

                        "        LEFT JOIN pricing_tiers ON tips.tips_pricing_tier_code = pricing_tiers.pricing_tiers_code\n" +

                        "        LEFT JOIN premium_ralrivio_plan ON premium_ralrivio_plan_id = (SELECT premium_ralrivio_plan_id FROM premium_ralrivio_plan WHERE premium_ralrivio_plan_ralrivio_id = tips.tips_ralrivio_id ORDER BY premium_ralrivio_plan_web_discount_percentage DESC LIMIT 1)"

            )
        }
    }
}

/**
 * Four more bookie button columns on tips; like the earlier ones, they reach MsgDbView through
 * tips.*.
 */
val MIGRATION_76_77 = object : Migration(76, 77) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tips ADD COLUMN tips_bookie_button_button_color TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_bookie_button_button_text TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_bookie_button_button_text_color TEXT")
            execSQL("ALTER TABLE tips ADD COLUMN tips_bookie_button_logo_url TEXT")

        }
    }
}



/**
 * referral_code is nullable TEXT, so tipsters stored earlier read NULL.
 */
val MIGRATION_77_78 = object : Migration(77, 78) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tipsters ADD COLUMN referral_code TEXT")
        }
    }
}

/**
 * Replaces channels with spaces, empties the message tables and rebuilds the views that depended
 * on channels.
 */
val MIGRATION_78_79 = object : Migration(78, 79) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // This view reads channels, channels_visit_time and ralrivio_status, which are all
            // dropped just below. It is removed first so no view is left pointing at tables that
            // no longer exist.
            execSQL("DROP VIEW IF EXISTS `ChannelRalrivioDataBaseView`")
            // channels, channels_visit_time and ralrivio_status are dropped with their rows; IF
            // EXISTS keeps each drop from failing if the table is already gone.
            execSQL("DROP TABLE IF EXISTS channels")
            execSQL("DROP TABLE IF EXISTS channels_visit_time")
            execSQL("DROP TABLE IF EXISTS ralrivio_status")

            // The recreated ralrivio_status uses prefixed columns. This lets SpacesDataBaseView
            // select spaces.*, ralrivio_status.* and ralrivio_channel_status.* side by side without
            // name clashes.
            execSQL("CREATE TABLE IF NOT EXISTS `ralrivio_status` (`ralrivio_status_id` TEXT NOT NULL, `ralrivio_status_code` TEXT NOT NULL,  PRIMARY KEY(`ralrivio_status_id`))")

            // Only spaces_id, name, alias, is_in_trial, followers_count, followed and
            // has_new_activity are required. The last message and the notification settings are
            // flattened under spaces_last_message_ and spaces_notifications_settings_ prefixes,
            // and the table starts empty.
            execSQL("CREATE TABLE IF NOT EXISTS `spaces` (`spaces_id` TEXT NOT NULL, `spaces_name` TEXT NOT NULL, `spaces_image_url` TEXT, `spaces_header_background_image_url` TEXT, `spaces_status_id` TEXT, `spaces_status_updated_at` TEXT, `spaces_alias` TEXT NOT NULL, `spaces_is_in_trial` INTEGER NOT NULL, `spaces_ralrivio_online` INTEGER, `spaces_followers_count` INTEGER NOT NULL, `spaces_last_activity_at` TEXT, `spaces_sections` TEXT, `spaces_followed` INTEGER NOT NULL, `spaces_user_has_premium` INTEGER, `spaces_user_premium_remaining_days` INTEGER, `spaces_has_new_activity` INTEGER NOT NULL, `spaces_share_links_user_share_space_url` TEXT, `spaces_share_links_ralrivio_share_channel_url` TEXT, `spaces_share_links_ralrivio_share_premium_url` TEXT, `spaces_share_links_ralrivio_share_chat_url` TEXT, `spaces_last_message_id` TEXT, `spaces_last_message_channel_id` TEXT, `spaces_last_message_data` TEXT, `spaces_last_message_type` TEXT, `spaces_last_message_referenced_message_id` TEXT, `spaces_last_message_created_at` INTEGER, `spaces_last_message_edited_at` INTEGER, `spaces_last_message_extra_height` INTEGER, `spaces_last_message_extra_width` INTEGER, `spaces_last_message_extra_title` TEXT, `spaces_last_message_extra_video_source` TEXT, `spaces_last_message_is_live_recommendation` INTEGER, `spaces_notifications_settings_notify_messages` INTEGER, `spaces_notifications_settings_notify_live` INTEGER, `spaces_notifications_settings_notify_tip_premium` INTEGER, `spaces_notifications_settings_notify_tip_free` INTEGER, `spaces_notifications_settings_notify_ralrivio_streak` INTEGER, PRIMARY KEY(`spaces_id`))")

            // These three tables are emptied, not dropped, so their layouts and the views that
            // read them stay in place while every stored message, chat room message and member row
            // is deleted.
            execSQL("DELETE FROM messages")
            execSQL("DELETE FROM chat_rooms_messages")
            execSQL("DELETE FROM chat_rooms_messages_members")

            // IF EXISTS lets this run on a database that never had the view, so the CREATE below
            // always starts from no view.
            execSQL("DROP VIEW IF EXISTS `SpacesDataBaseView`")
            // ralrivio_status and ralrivio_channel_status are each joined on their key, so a space
            // gets at most one match from each and GROUP BY spaces_id leaves one row per space.
            // Spaces with no last message sort after the rest.
            execSQL("CREATE VIEW `SpacesDataBaseView` AS SELECT spaces.*, ralrivio_status.*, ralrivio_channel_status.*\n        FROM spaces\n        LEFT JOIN ralrivio_status ON spaces.spaces_status_id = ralrivio_status.ralrivio_status_id\n        LEFT JOIN ralrivio_channel_status ON spaces.spaces_id = ralrivio_channel_status.ralrivio_channel_status_id\n        GROUP BY spaces.spaces_id\n        ORDER BY spaces.spaces_last_message_created_at DESC")

            // The 75_76 view must exist here; it is replaced because it joined channels, which was
            // dropped above.
            execSQL("DROP VIEW `MsgDbView`")
            // channel_has_premium now comes from tipsters.has_premium, added in 32_33 and joined
            // on messages.ralrivio_id; a message whose tipster is not stored reads NULL there.
            // Every other join is the same as in the 75_76 view.
            execSQL("CREATE VIEW `MsgDbView` AS SELECT messages.*, tips.*, \n" +
                    "        polls.id AS msg_poll_param_id,\n" +
                    "        polls.question AS msg_poll_param_question,\n" +
                    "        polls.ralrivio_id AS msg_poll_param_ralrivio_id,\n" +
                    "        polls.created_at AS msg_poll_param_created_at,\n" +
                    "        polls.locked_at AS msg_poll_param_locked_at,\n" +
                    "        polls.paused_at AS msg_poll_param_paused_at,\n" +
                    "        polls.finished_at AS msg_poll_param_finished_at,\n" +
                    "        polls.poll_answers AS msg_poll_param_poll_answers,\n" +
                    "        polls.total_votes AS msg_poll_param_total_votes,\n" +
                    "        polls.owned AS msg_poll_param_owned\n" +
                    "    , \n" +
                    "        refMessages.type AS msg_ref_param_type,\n" +
                    "        refMessages.data AS msg_ref_param_data,\n" +
                    "        refMessages.extra_is_live_recommendation AS msg_ref_param_extra_is_live_recommendation\n" +
                    "    , \n" +
                    "        tipsters.has_premium AS channel_has_premium\n" +
                    "    , \n" +
                    "        bookies.id AS msg_bookie_param_id,\n" +
                    "        bookies.code AS msg_bookie_param_code,\n" +
                    "        bookies.name AS msg_bookie_param_name,\n" +
                    "        bookies.url AS msg_bookie_param_url,\n" +
                    "        bookies.logo AS msg_bookie_param_logo,\n" +
                    "        bookies.active AS msg_bookie_param_active\n" +
                    "    , coupon_user.*, pricing_tiers.*, premium_ralrivio_plan.*\n" +
                    "        FROM messages\n" +
                    "        LEFT JOIN tips ON messages.data = tips.tips_id\n" +
                    "        LEFT JOIN polls ON messages.data = polls.id\n" +
                    "        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n" +
                    "        LEFT JOIN tipsters ON messages.ralrivio_id = tipsters.id\n" +
                    "        LEFT JOIN bookies ON tips.tips_bookie_button_bookie_id = bookies.id\n" +
                    "        LEFT JOIN coupon_user ON coupon_user.coupon_user_id = (SELECT coupon_user_id FROM coupon_user WHERE coupon_user.coupon_user_ralrivio_id = messages.ralrivio_id OR coupon_user.coupon_user_type = 'UNIVERSAL' LIMIT 1)\n" +
                    "        LEFT JOIN pricing_tiers ON tips.tips_pricing_tier_code = pricing_tiers.pricing_tiers_code\n" +
                    "        LEFT JOIN premium_ralrivio_plan ON premium_ralrivio_plan_id = (SELECT premium_ralrivio_plan_id FROM premium_ralrivio_plan WHERE premium_ralrivio_plan_ralrivio_id = tips.tips_ralrivio_id ORDER BY premium_ralrivio_plan_web_discount_percentage DESC LIMIT 1)")
        }
    }
}

/**
 * Drops coin_purchases, created in 37_38, along with every stored row; the table must exist.
 */
val MIGRATION_79_80 = object : Migration(79, 80) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("DROP TABLE coin_purchases")
        }
    }
}

/**
 * Adds visibility_status to tipsters and to spaces as two separate nullable columns.
 */
val MIGRATION_80_81 = object : Migration(80, 81) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE tipsters ADD COLUMN visibility_status TEXT")
            execSQL("ALTER TABLE spaces ADD COLUMN spaces_visibility_status TEXT")
        }
    }
}

/**
 * Adds a challenge flag and an owners column to both spaces and tipsters.
 */
val MIGRATION_81_82 = object : Migration(81, 82) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // The flag columns are NOT NULL, so each needs DEFAULT 0, and every stored space and
            // tipster starts at 0; owners is nullable TEXT.
            execSQL("ALTER TABLE spaces ADD COLUMN spaces_is_challenge INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE spaces ADD COLUMN spaces_owners TEXT")
            execSQL("ALTER TABLE tipsters ADD COLUMN is_challenge INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE tipsters ADD COLUMN owners TEXT")
        }
    }
}

/**
 * MsgDbView names its bookie columns one by one, so it does not expose small_logo.
 */
val MIGRATION_82_83 = object : Migration(82, 83) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE bookies ADD COLUMN small_logo TEXT")
        }
    }
}

/**
 * Replaces promotions with banners.
 */
val MIGRATION_83_84 = object : Migration(83, 84) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {

            // All stored promotions go with the table, including the columns added in 48_49 and
            // 56_57. There is no IF EXISTS, so the table must exist.
            execSQL("DROP TABLE promotions")

            // IF EXISTS lets this run whether or not banners exists, so the CREATE below always
            // yields this layout.
            execSQL("DROP TABLE IF EXISTS banners")

            // Ten columns are NOT NULL without defaults, among them banners_placement,
            // banners_aspect_ratio and seven flags. banners_priority is REAL where promotions used
            // INTEGER.
            execSQL(
                "CREATE TABLE IF NOT EXISTS `banners` (" +
                        "`banners_id` TEXT NOT NULL, " +
                        "`banners_url` TEXT, " +
                        "`banners_image_url` TEXT, " +
                        "`banners_tracker` TEXT, " +
                        "`banners_priority` REAL, " +
                        "`banners_placement` TEXT NOT NULL, " +
                        "`banners_ratio` TEXT, " +
                        "`banners_aspect_ratio` REAL NOT NULL, " +
                        "`banners_external_url` INTEGER NOT NULL, " +
                        "`banners_is_bookie` INTEGER NOT NULL, " +
                        "`banners_ralrivio_id` TEXT, " +
                        "`banners_ralrivio_name` TEXT, " +
                        "`banners_section_id` TEXT, " +
                        "`banners_tip_id` TEXT, " +
                        "`banners_bookie_id` TEXT, " +
                        "`banners_bookie_name` TEXT, " +
                        "`banners_section` TEXT, " +
                        "`banners_open_internally_with_features` INTEGER NOT NULL, " +
                        "`banners_autologin` INTEGER NOT NULL, " +
                        "`banners_override_backend` INTEGER NOT NULL, " +
                        "`banners_chat_room_id` TEXT, " +
                        "`banners_template_id` TEXT, " +
                        "`banners_html` TEXT, " +
                        "`banners_is_dismissed` INTEGER NOT NULL, " +
                        "`banners_is_dismissible_by_user` INTEGER NOT NULL, " +
                        "`banners_created_at` INTEGER, " +
                        "PRIMARY KEY(`banners_id`))"
            )


        }
    }
}

/**
 * Adds translated text columns to messages and polls and rebuilds MsgDbView to expose the poll
 * ones.
 */
val MIGRATION_84_85 = object : Migration(84, 85) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // NOT NULL requires the default, so every stored message takes it for data_translated
            // until it is rewritten.
            execSQL("ALTER TABLE messages ADD COLUMN data_translated TEXT NOT NULL DEFAULT \"\"")

            execSQL("ALTER TABLE polls ADD COLUMN question_translated TEXT NOT NULL DEFAULT \"\"")

            // poll_answers_translated sits beside poll_answers; both are TEXT, but only the new
            // one is NOT NULL.
            execSQL("ALTER TABLE polls ADD COLUMN poll_answers_translated TEXT NOT NULL DEFAULT \"\"")


            // This drop has IF EXISTS, unlike earlier rebuilds, so the step does not fail if the
            // view is absent.
            execSQL("DROP VIEW IF EXISTS `MsgDbView`")
            // Adds msg_poll_param_question_translated and msg_poll_param_poll_answers_translated.
            // messages.data_translated needs no alias because messages.* already carries it.
            // Everything else is the same as in the 78_79 view.
            execSQL(
                "CREATE VIEW `MsgDbView` AS SELECT messages.*, tips.*, \n" +

                        "        polls.id AS msg_poll_param_id,\n" +
                        "        polls.question AS msg_poll_param_question,\n" +
                        "        polls.question_translated AS msg_poll_param_question_translated,\n" +
                        "        polls.ralrivio_id AS msg_poll_param_ralrivio_id,\n" +
                        "        polls.created_at AS msg_poll_param_created_at,\n" +
                        "        polls.locked_at AS msg_poll_param_locked_at,\n" +
                        "        polls.paused_at AS msg_poll_param_paused_at,\n" +
                        "        polls.finished_at AS msg_poll_param_finished_at,\n" +
                        "        polls.poll_answers AS msg_poll_param_poll_answers,\n" +
                        "        polls.poll_answers_translated AS msg_poll_param_poll_answers_translated,\n" +
                        "        polls.total_votes AS msg_poll_param_total_votes,\n" +
                        "        polls.owned AS msg_poll_param_owned\n" +
                        "    , \n" +
                        "        refMessages.type AS msg_ref_param_type,\n" +
                        "        refMessages.data AS msg_ref_param_data,\n" +
                        "        refMessages.extra_is_live_recommendation AS msg_ref_param_extra_is_live_recommendation\n" +
                        "    , \n" +
                        "        tipsters.has_premium AS channel_has_premium\n" +
                        "    , \n" +
                        "        bookies.id AS msg_bookie_param_id,\n" +
                        "        bookies.code AS msg_bookie_param_code,\n" +
                        "        bookies.name AS msg_bookie_param_name,\n" +
                        "        bookies.url AS msg_bookie_param_url,\n" +
                        "        bookies.logo AS msg_bookie_param_logo,\n" +
                        "        bookies.active AS msg_bookie_param_active\n" +
                        "    , coupon_user.*, pricing_tiers.*, premium_ralrivio_plan.*\n" +

                        "        FROM messages\n" +

                        "        LEFT JOIN tips ON messages.data = tips.tips_id\n" +
                        "        LEFT JOIN polls ON messages.data = polls.id\n" +
                        "        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n" +
                        "        LEFT JOIN tipsters ON messages.ralrivio_id = tipsters.id\n" +
                        "        LEFT JOIN bookies ON tips.tips_bookie_button_bookie_id = bookies.id\n" +
                        "        LEFT JOIN coupon_user ON coupon_user.coupon_user_id = (SELECT coupon_user_id FROM coupon_user WHERE coupon_user.coupon_user_ralrivio_id = messages.ralrivio_id OR coupon_user.coupon_user_type = 'UNIVERSAL' LIMIT 1)\n" +

                        "        LEFT JOIN pricing_tiers ON tips.tips_pricing_tier_code = pricing_tiers.pricing_tiers_code\n" +
                        "        LEFT JOIN premium_ralrivio_plan ON premium_ralrivio_plan_id = (SELECT premium_ralrivio_plan_id FROM premium_ralrivio_plan WHERE premium_ralrivio_plan_ralrivio_id = tips.tips_ralrivio_id ORDER BY premium_ralrivio_plan_web_discount_percentage DESC LIMIT 1)"

            )

        }
    }
}

/**
 * banners_viewed is NOT NULL DEFAULT 0, so every stored banner starts at 0.
 */
val MIGRATION_85_86 = object : Migration(85, 86) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE banners ADD COLUMN banners_viewed INTEGER NOT NULL DEFAULT 0")
        }
    }
}

/**
 * Creates link_preview and joins it into MsgDbView.
 */
val MIGRATION_86_87 = object : Migration(86, 87) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {

            // IF EXISTS lets the drop pass when no link_preview table exists; if one does, its
            // stored previews are discarded.
            execSQL("DROP TABLE IF EXISTS link_preview")
            // Six columns are required: id, url, title, image_url, type and alternate_locales. The
            // rest are nullable.
            execSQL(
                "CREATE TABLE IF NOT EXISTS `link_preview` (" +
                        "`link_preview_id` TEXT NOT NULL, " +
                        "`link_preview_url` TEXT NOT NULL, " +
                        "`link_preview_title` TEXT NOT NULL, " +
                        "`link_preview_image_url` TEXT NOT NULL, " +
                        "`link_preview_type` TEXT NOT NULL, " +
                        "`link_preview_description` TEXT, " +
                        "`link_preview_audio_url` TEXT, " +
                        "`link_preview_determiner` TEXT, " +
                        "`link_preview_locale` TEXT, " +
                        "`link_preview_alternate_locales` TEXT NOT NULL, " +
                        "`link_preview_site_name` TEXT, " +
                        "`link_preview_video_url` TEXT, " +
                        "PRIMARY KEY(`link_preview_id`))"
            )


            execSQL("DROP VIEW IF EXISTS `MsgDbView`")
            // Adds link_preview.*, joined on messages.id. Because link_preview_id is the key, a
            // message gets at most one preview, and its twelve prefixed columns sit beside the
            // others. A message without a preview reads NULL in all twelve.
            execSQL(
                "CREATE VIEW `MsgDbView` AS SELECT messages.*, tips.*, \n" +

                        "        polls.id AS msg_poll_param_id,\n" +
                        "        polls.question AS msg_poll_param_question,\n" +
                        "        polls.question_translated AS msg_poll_param_question_translated,\n" +
                        "        polls.ralrivio_id AS msg_poll_param_ralrivio_id,\n" +
                        "        polls.created_at AS msg_poll_param_created_at,\n" +
                        "        polls.locked_at AS msg_poll_param_locked_at,\n" +
                        "        polls.paused_at AS msg_poll_param_paused_at,\n" +
                        "        polls.finished_at AS msg_poll_param_finished_at,\n" +
                        "        polls.poll_answers AS msg_poll_param_poll_answers,\n" +
                        "        polls.poll_answers_translated AS msg_poll_param_poll_answers_translated,\n" +
                        "        polls.total_votes AS msg_poll_param_total_votes,\n" +
                        "        polls.owned AS msg_poll_param_owned\n" +
                        "    , \n" +
                        "        refMessages.type AS msg_ref_param_type,\n" +
                        "        refMessages.data AS msg_ref_param_data,\n" +
                        "        refMessages.extra_is_live_recommendation AS msg_ref_param_extra_is_live_recommendation\n" +
                        "    , \n" +
                        "        tipsters.has_premium AS channel_has_premium\n" +
                        "    , \n" +
                        "        bookies.id AS msg_bookie_param_id,\n" +
                        "        bookies.code AS msg_bookie_param_code,\n" +
                        "        bookies.name AS msg_bookie_param_name,\n" +
                        "        bookies.url AS msg_bookie_param_url,\n" +
                        "        bookies.logo AS msg_bookie_param_logo,\n" +
                        "        bookies.active AS msg_bookie_param_active\n" +
                        "    , coupon_user.*, pricing_tiers.*, premium_ralrivio_plan.*, link_preview.*\n" +

                        "        FROM messages\n" +

                        "        LEFT JOIN tips ON messages.data = tips.tips_id\n" +
                        "        LEFT JOIN polls ON messages.data = polls.id\n" +
                        "        LEFT JOIN messages AS refMessages ON messages.referenced_message_id = refMessages.id\n" +
                        "        LEFT JOIN tipsters ON messages.ralrivio_id = tipsters.id\n" +
                        "        LEFT JOIN bookies ON tips.tips_bookie_button_bookie_id = bookies.id\n" +
                        "        LEFT JOIN coupon_user ON coupon_user.coupon_user_id = (SELECT coupon_user_id FROM coupon_user WHERE coupon_user.coupon_user_ralrivio_id = messages.ralrivio_id OR coupon_user.coupon_user_type = 'UNIVERSAL' LIMIT 1)\n" +

                        "        LEFT JOIN pricing_tiers ON tips.tips_pricing_tier_code = pricing_tiers.pricing_tiers_code\n" +
                        "        LEFT JOIN premium_ralrivio_plan ON premium_ralrivio_plan_id = (SELECT premium_ralrivio_plan_id FROM premium_ralrivio_plan WHERE premium_ralrivio_plan_ralrivio_id = tips.tips_ralrivio_id ORDER BY premium_ralrivio_plan_web_discount_percentage DESC LIMIT 1)\n" +
                        "        LEFT JOIN link_preview ON messages.id = link_preview.link_preview_id"

            )
        }
    }
}

/**
 * banners_fullscreen is NOT NULL DEFAULT 0, so every stored banner starts at 0.
 */
val MIGRATION_87_88 = object : Migration(87, 88) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE banners ADD COLUMN banners_fullscreen INTEGER NOT NULL DEFAULT 0")
        }
    }
}
