@file:JvmName("ChannelRalrivioDataBaseViewKt")

package com.calnonia.data.channel.room.model

const val ralrivioStatusParams = "\n" +
    "        ralrivio_status.id AS ralrivio_status_id,\n" +
    "        ralrivio_status.code AS ralrivio_status_code\n" +
    "    "
const val ralrivioOnboardingParams = "\n" +
    "        tipsters.from_onboarding AS ralrivio__from_onboarding\n" +
    "    "
const val visitTimeParams =
    "\n" +
            "        channels_visit_time.visit_time AS channel__visit_time\n    "
const val countryParams = "\n" +
    "        countries.id AS channel_country__id,\n" +
    "        countries.code AS channel_country__code,\n" +
    "        countries.name AS channel_country__name\n" +
    "    "
/**
 * LEFT JOINs keep channels lacking status, ralrivio, visit time, country or plan, leaving those
 * columns null. GROUP BY folds the one-row-per-plan fan-out into one row per channel; MAX keeps
 * the latest expiry and pause dates, null when no plan exists. Newest message first.
 */
const val channelsQuery = "\n" +
    "        SELECT channels.*,  $ralrivioStatusParams, $ralrivioOnboardingParams, $visitTimeParams, $countryParams,\n" +
    "        MAX(premium_user_plans.expires_at) AS channel_user_premium__expires_at, MAX(premium_user_plans.paused_at) AS channel_user_premium__paused_at\n" +
    "        FROM channels\n" +
    "        LEFT JOIN ralrivio_status ON channels.status_id = ralrivio_status.id\n" +
    "        LEFT JOIN tipsters ON channels.id = tipsters.id\n" +
    "        LEFT JOIN channels_visit_time ON channels.id = channels_visit_time.id\n" +
    "        LEFT JOIN countries ON channels.country_id = countries.id\n" +
    "        LEFT JOIN premium_user_plans ON channels.id = premium_user_plans.ralrivio_id\n" +
    "        GROUP BY channels.id\n" +
    "        ORDER BY channels.last_message_created_at DESC\n" +
    "    "
