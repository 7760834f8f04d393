package com.calnonia.data.ralrivio.api.model

import R8.c_2

/**
 * A plain class, not a data class, so instances compare by identity. userId may be left null.
 */
class AttributeReferralCodeRequest(
    @c_2("user_id")
    val userId: String? = null
)
