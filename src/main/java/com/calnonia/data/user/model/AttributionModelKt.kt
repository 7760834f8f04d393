@file:JvmName("AttributionModelKt")

package com.calnonia.data.user.model

import com.adjust.sdk.AdjustAttribution

/**
 * Adjust 5 no longer carries the adid on the attribution, so the caller passes the one it got
 * from Adjust.getAdid.
 */
fun AdjustAttribution.mapToModel(adid: String?): AttributionModel = AttributionModel(
    trackerToken = trackerToken,
    trackerName = trackerName,
    network = network,
    campaign = campaign,
    adgroup = adgroup,
    creative = creative,
    clickLabel = clickLabel,
    adid = adid,
)
