package resources

import com.calnonia.R

/** The confidence icon of a tip, one drawable per confidence level. */
object TipConfidenceResources {
    val confidenceUndefined = R.drawable.ic_confidence_undefined
    val confidenceMedium = R.drawable.ic_confidence_medium
    val confidenceHigh = R.drawable.ic_confidence_high
    val confidenceSuper = R.drawable.ic_confidence_super
    val confidenceMaximum = R.drawable.ic_confidence_maximum
}

/** The confidence label of a tip, one string per confidence level. */
object TipOddResources {
    val confidenceMedium = R.string.tip_confidence_medium
    val confidenceHigh = R.string.tip_confidence_high
    val confidenceSuper = R.string.tip_confidence_super
    val confidenceMaximum = R.string.tip_confidence_maximum
}
