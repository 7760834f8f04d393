package com.calnonia.profile

import androidx.appcompat.widget.SearchView
import android.view.View
import android.view.ViewGroup
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.search.SearchRalrivioActivity
import com.calnonia.presentation.search.SearchType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J65: searching the tipsters that the start synced, by name, from the explore tab's search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchRalrivioTest : ProfileBase() {

    /** The search field that the screen's menu expands in its toolbar. */
    private fun searchView(view: View): SearchView? = when (view) {
        is SearchView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { searchView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun typedNameShowsTheMatchingTipstersOnly() {
        logIn()
        server.addTipster("tom@example.com", "secret12", "TomTips")
        server.addTipster("eva@example.com", "secret12", "EvaPicks")
        val main = startMain()
        val screen = open(SearchRalrivioActivity::class.java, main) { app.navigator.openSearchRalrivio(it, SearchType.EXPLORE) }
        searchView(screen.window.decorView)!!.setQuery("tom", false)
        waitFor("TomTips found, EvaPicks not") { texts(screen).let { "TomTips" in it && "EvaPicks" !in it } }
    }
}
