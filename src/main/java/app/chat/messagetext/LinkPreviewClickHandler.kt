/*
 * Card click callback that hands the preview URL, or an empty string if absent, to the optional
 * link handler.
 */
package app.chat.messagetext

import app.tip.status.findDomain
import com.calnonia.model.message.RalrivioMessage

class LinkPreviewClickHandler(
    private val message: RalrivioMessage,
    private val onLinkClick: ((String) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        message.data.findDomain()
        val data = message.linkPreview?.url ?: ""
        onLinkClick?.invoke(data)
    }
}
