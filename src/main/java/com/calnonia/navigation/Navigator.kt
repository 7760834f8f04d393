package com.calnonia.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.presentation.search.SearchType
import com.calnonia.presentation.sport_filter.ScreenType
import com.calnonia.presentation.sport_filter.SportFilterSheetFragment
import com.calnonia.presentation.tipsters.country_filter.CountryFilter
import com.calnonia.presentation.tipsters.country_filter.RalrivioCountryFilterSheetFragment
import com.calnonia.presentation.tipsters.filter.RalrivioSortSheetFragment
import com.calnonia.presentation.tipsters.filter.TipSortFilter
import com.calnonia.presentation.tipsters.unfollow.UnFollowRalrivioSheetFragment

/**
 * The navigator of the legacy Java screens (tipsters ranking, walkthrough), which look it up
 * through Koin. Screens are opened through [AppNavigator]; the sheets hand their choice back to
 * the calling fragment's onActivityResult under the request codes those screens read: 1012 sport,
 * 1032 sort, 1033 country and 1009 the ralrivio options.
 */
class Navigator(private val appNavigator: AppNavigator) {

    fun openSearch(activity: Activity, searchType: SearchType) =
        appNavigator.openSearchRalrivio(activity, searchType)

    fun openSettings(context: Context) = appNavigator.openSettings(context)

    fun openSylaRia(context: Context, ralrivioId: String?) = appNavigator.openSylaRia(context, ralrivioId)

    /** The sport filter sheet; the chosen sport id comes back as "arg.sport.selected". */
    fun openSportFilter(fragment: Fragment, selectedSportId: String?, target: ScreenType) {
        val key = SPORT_FILTER_REQUEST_CODE.toString()
        forwardResult(fragment, key, SPORT_FILTER_REQUEST_CODE)
        SportFilterSheetFragment.newInstance(selectedSportId, target, key)
            .show(fragment.parentFragmentManager, key)
    }

    /** The ralrivio sort sheet; it answers the fragment as its target. */
    @Suppress("DEPRECATION")
    fun openSortFilter(fragment: Fragment, selected: TipSortFilter) {
        val sheet = RalrivioSortSheetFragment.Companion(null).newInstance(selected)
        sheet.setTargetFragment(fragment, SORT_FILTER_REQUEST_CODE)
        sheet.show(fragment.parentFragmentManager, SORT_FILTER_REQUEST_CODE.toString())
    }

    /** The country filter sheet; it answers the fragment as its target. */
    @Suppress("DEPRECATION")
    fun openCountryFilter(fragment: Fragment, selected: CountryFilter) {
        val sheet = RalrivioCountryFilterSheetFragment.Companion(null).newInstance(selected)
        sheet.setTargetFragment(fragment, COUNTRY_FILTER_REQUEST_CODE)
        sheet.show(fragment.parentFragmentManager, COUNTRY_FILTER_REQUEST_CODE.toString())
    }

    /**
     * The options of a followed ralrivio (unfollow, silence, un-silence); the option and the
     * ralrivio id come back as "arg.unfollow.ralrivio.option" and
     * "arg.unfollow.ralrivio.confirmation.ralrivio_id".
     */
    fun openRalrivioMenu(fragment: Fragment, ralrivioId: String) {
        val key = RALRIVIO_MENU_REQUEST_CODE.toString()
        forwardResult(fragment, key, RALRIVIO_MENU_REQUEST_CODE)
        UnFollowRalrivioSheetFragment.newInstance(ralrivioId, ralrivioId, silence = true, requestCode = key)
            .show(fragment.parentFragmentManager, key)
    }

    /** The ralrivio's profile (walkthrough rows). */
    fun openRalrivioProfile(fragment: Fragment, ralrivio: RankedRalrivio) =
        appNavigator.openSylaRia(fragment.requireContext(), ralrivio.id)

    /** The main screen, as the deeplink router's openHome opens it (the walkthrough ends there). */
    fun openHome(context: Context) = appNavigator.openMain(context)

    /** Hands the fragment result posted under key to the fragment's onActivityResult as RESULT_OK. */
    @Suppress("DEPRECATION")
    private fun forwardResult(fragment: Fragment, key: String, requestCode: Int) {
        fragment.parentFragmentManager.setFragmentResultListener(key, fragment) { _, result: Bundle ->
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtras(result))
        }
    }

    companion object {
        const val SPORT_FILTER_REQUEST_CODE = 1012
        const val SORT_FILTER_REQUEST_CODE = 1032
        const val COUNTRY_FILTER_REQUEST_CODE = 1033
        const val RALRIVIO_MENU_REQUEST_CODE = 1009
    }
}
