package com.calnonia.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.navigation.RouterActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/** The odds-format sheet that the "odds_format" deeplink opens over settings; the feed of the main screen the user returns to shows the choice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OddsFormatTest : SettingsTestBase() {

    /** A tip of the channel opened by a tap on its card (that shows "tipster · rate"); its detail's intent. */
    private fun tapTipCard(space: Activity, card: String): Intent {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == card) v
            else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
        var view: View? = StartCommand.waitFor("the tip card $card") { find(space.window.decorView) }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        StartCommand.tap(view!!)
        return topStarted(space)!!
    }

    /** The main screen that the launcher opens, its tips tab chosen by a tap; held so that it can be stopped and started again. */
    private fun feed(): ActivityController<out Activity> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, RouterActivity::class.java.name)
        Robolectric.buildActivity(RouterActivity::class.java, launcher).setup()
        val top = StartCommand.startedIntents().first { it.component != null }
        val main = Robolectric.buildActivity(Class.forName(top.component!!.className).asSubclass(Activity::class.java), top).setup()
        StartCommand.tap(main.get().findViewById<View>(R.id.bottom_navigation_tips)!!)
        return main
    }

    @Test
    fun theChosenFormatIsStoredAndShowsOnATipsOdds() {
        val id = login("ines")
        val tipster = server.addTipster("tia@example.com", "secret12", "tia")
        server.addChannelMessage(tipster, "NEW_TIP", server.addTip(tipster, "Home side wins", 2.5f))
        val detail = tapTipCard(launch("calnonia://channel?ralrivio_id=$tipster"), "tia · 2.5")
        val decimal = open(detail)
        StartCommand.waitFor("the decimal odds") { "2.50" in texts(decimal) }
        val main = feed()
        StartCommand.waitFor("the decimal odds in the feed") { "2.50" in texts(main.get()) }
        main.pause().stop()
        for ((label, format, odds) in listOf(Triple(R.string.settings_odd_fractional_format, "FRACTIONAL", "3/2"),
                Triple(R.string.settings_odd_american_format, "AMERICAN", "+150"))) {
            tap(launch("calnonia://odds_format"), context.getString(label))
            StartCommand.waitFor("$format on the server") { server.userState(id).get("odds_format").asString == format }
            val shown = open(detail)
            StartCommand.waitFor("the odds $odds") { odds in texts(shown) }
        }
        main.restart().resume()
        StartCommand.waitFor("the American odds in the feed the user returns to") { "+150" in texts(main.get()) }
    }
}
