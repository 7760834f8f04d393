package com.calnonia.presentation.tipsters.new_detail.media

import androidx.appcompat.widget.Toolbar
import com.calnonia.model.media_files.MediaModel
import com.calnonia.presentation.base.BaseFragment
import app.media.ui.MediaAdapter as GridMediaAdapter

/**
 * A media tile made with the names the media screen uses. The add tile's sentinel, passed as
 * duration, goes in url, where MediaViewHolder looks for it.
 */
internal fun MediaModel(id: String?, duration: String?, isInEditMode: Boolean = false): MediaModel =
    MediaModel(id = id, url = duration, editMode = isInEditMode)

/** The same media in or out of edit mode. */
internal fun MediaModel.copy(isInEditMode: Boolean): MediaModel = copy(editMode = isInEditMode)

/** The media grid's adapter with the click names of the media screen: a long click marks the media for removal. */
internal fun MediaAdapter(
    dataSet: MutableList<MediaModel>,
    onMediaClick: (MediaModel) -> Unit,
    onMediaLongClick: (MediaModel) -> Unit,
    onAddClick: () -> Unit
) = GridMediaAdapter(dataSet, onMediaClick, onMediaLongClick, onAddClick)

/** The toolbar with the title, and a back arrow when showBackBtn is set. */
internal fun BaseFragment<*>.initToolbar(toolbar: Toolbar, title: String?, showBackBtn: Boolean) =
    initToolbar(toolbar, title, showBack = showBackBtn)
