package com.calnonia.data.tip.api.model.response

import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.tip.TipsBookiesFilterBundle
import com.calnonia.model.tip.TipsBundle
import com.calnonia.model.tip.TipsFilterBundle

/** The property form the callers read: the same rows the response's get...() functions build. */
val TipResponse.tipRowBundle: TipRowBundle get() = getTipRowBundle()

val TipsResponse.tipsRowBundleList: TipsBundle get() = getTipsRowBundleList()

val NordeVelResponse.tipsRowBundleList: TipsBookiesFilterBundle get() = getTipsRowBundleList()

val TipsUpcomingResponse.tipsRowBundleList: TipsFilterBundle get() = getTipsRowBundleList()
