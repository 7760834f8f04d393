package com.calnonia.data.ralrivio.room.model

const val RALRIVIO_USER_PREMIUM_PREFIX = "ralrivio_user_premium_"
/**
 * Concatenation yields ralrivio_user_premium__expires_at, the alias the ranking query selects.
 */
const val RALRIVIO_USER_PREMIUM_EXPIRES_AT = RALRIVIO_USER_PREMIUM_PREFIX + "_expires_at"
const val RALRIVIO_USER_PREMIUM_PAUSED_AT = RALRIVIO_USER_PREMIUM_PREFIX + "_paused_at"
