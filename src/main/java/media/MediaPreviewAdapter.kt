package media

import app.media.ui.MediaAdapter
import com.calnonia.model.media_files.MediaModel

/** The media list of the profile info tab: the media adapter with taps only. */
typealias MediaPreviewAdapter = MediaAdapter

/** A preview list: a tap opens the media; items can't be deleted or added from it. */
fun MediaPreviewAdapter(dataSet: MutableList<MediaModel>, onClick: (MediaModel) -> Unit) =
    MediaAdapter(dataSet, onClick, {}, {})
