package com.calnonia.presentation.tips.close

import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.correct.CorrectionLiveBundle

/** The property forms the close-tip fragments read and write the shared view model through. */
val CloseTipViewModel.tip: Tip? get() = getTip()

var CloseTipViewModel.liveBundle: CorrectionLiveBundle?
    get() = getLiveBundle()
    set(value) {
        value?.let { setLiveBundle(it) }
    }

var CloseTipViewModel.correctionStarted: Boolean
    get() = isCorrectionStarted()
    set(value) = setCorrectionStarted(value)

val CloseTipViewModel.correctionBundles get() = getCorrectionBundles()

val CloseTipViewModel.corrections get() = getCorrections()
