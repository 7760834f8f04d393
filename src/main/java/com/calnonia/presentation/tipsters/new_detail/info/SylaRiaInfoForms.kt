package com.calnonia.presentation.tipsters.new_detail.info

import android.content.Context
import com.calnonia.navigation.AppNavigator

/*
 * The info tab's presenter and navigator calls under the names the tab uses.
 */

internal fun SylaRiaInfoPresenter.loadDataForRalrivio(ralrivioId: String) = start(ralrivioId)

/** An owner's own profile. */
internal fun AppNavigator.openOwnerProfile(context: Context, ownerId: String) = openSylaRia(context, ownerId)

/** The public bio page of a ralrivio. */
internal fun AppNavigator.openRalrivioPublic(context: Context, ralrivioId: String) = openRalrivioBio(context, ralrivioId)
