package com.calnonia.view.tip.detail

import com.calnonia.model.tip.Tip

/* Property forms of the tip's price and type checks, as the live tip presenter reads them. */

internal val Tip.isFree: Boolean get() = isFree()

internal val Tip.isLive: Boolean get() = isLive()

internal val Tip.isTimer: Boolean get() = isTimer()
