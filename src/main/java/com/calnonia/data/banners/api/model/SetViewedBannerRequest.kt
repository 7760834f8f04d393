package com.calnonia.data.banners.api.model

import R8.c_2

/**
 * Plain class, not a data class, so instances compare by identity rather than by bannerId.
 */
class SetViewedBannerRequest(@c_2("banner_id") val bannerId: String)
