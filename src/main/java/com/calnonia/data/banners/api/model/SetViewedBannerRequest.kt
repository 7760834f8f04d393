/*
 * Request body holding one banner id, serialized under the banner_id key.
 */
package com.calnonia.data.banners.api.model

import com.google.gson.annotations.SerializedName

class SetViewedBannerRequest(@SerializedName("banner_id") val bannerId: String)
