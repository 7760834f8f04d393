/*
 * Gson response body that wraps the single tip returned under the tip key.
 */
package com.calnonia.data.tip.api.model

import com.google.gson.annotations.SerializedName
import com.calnonia.model.tip.Tip

data class FinishTipResponse(
    @SerializedName("tip") val tip: Tip
)
