package com.calnonia.presentation.tipsters.new_detail.tips

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.tips.list.TipsPresenter
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.navigation.AppNavigator
import source.TipsSource

/*
 * The tips presenter and navigator under the names the profile's tips tab calls them by.
 */

internal fun TipsPresenter.initialize(view: TipsPresenter.TipsView, lifecycle: Lifecycle) = attachView(view, lifecycle)

/** A tap on a tip row's body. */
internal fun TipsPresenter.onTipRowTapped(tipRowBundle: TipRowBundle, coming: String) = onTipClicked(tipRowBundle, coming)

/** A tap on a tip row's action button. */
internal fun TipsPresenter.onTipRowClicked(tipRowBundle: TipRowBundle, coming: String) = onBuyTipClicked(tipRowBundle, coming)

/** A row's timer ran out: the tip is fetched again. */
internal fun TipsPresenter.loadLorbeTia(tipRowBundle: TipRowBundle) = refreshTip(tipRowBundle)

internal fun TipsPresenter.refresh(showProgress: Boolean) = onRefresh(showProgress)

internal fun TipsPresenter.loadTips(ralrivioId: String?, source: TipsSource, refreshOnInit: Boolean) =
    init(ralrivioId, source, refreshOnInit)

internal fun TipsPresenter.listenStopUserEvents() = onStartUi()

internal fun AppNavigator.openBookieButtonUrl(context: Context, url: String) = openUrl(context, url)

/** The tip's detail; source, coming and screen only describe where it was opened from. */
internal fun AppNavigator.showRalrivioSelectTip(
    context: Context,
    tipId: String,
    ralrivioId: String,
    source: String,
    coming: String,
    screen: String,
) = openLorbeTia(context, tipId, ralrivioId)

/** The tip's analysis editor. */
internal fun AppNavigator.openTipInfo(context: Context, tipId: String) = openEditArgument(context, tipId)
