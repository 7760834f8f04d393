/*
 * Checks the main screen that a logged-in launch opens, tab by tab, against the stub servers. Each
 * test seeds users, tipsters, follows, tips or banners on the shared server, then calls
 * launchMain. It switches tabs with selectTab and polls the fragment's visible texts with waitFor.
 * The seeding has to happen before the launch, because the screens load their data when they open.
 */
package com.calnonia.mainscreen

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import auth.SharedPrefsAuthStore
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.app.RalrivioApplication
import com.calnonia.mainscreen.MainScreenHost.launchMain
import com.calnonia.mainscreen.MainScreenHost.selectTab
import com.calnonia.mainscreen.MainScreenHost.settleUi
import com.calnonia.mainscreen.MainScreenHost.textsOf
import com.calnonia.mainscreen.MainScreenHost.visibleTabs
import com.calnonia.presentation.explore.ExploreFragment
import com.calnonia.presentation.explore.detail.ExploreDetailActivity
import com.calnonia.presentation.promotions.PromotionsFragment
import com.calnonia.presentation.spaces.SpacesComposeFragment
import com.calnonia.presentation.tips.feed.NordeVelComposeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The main screen that a logged-in launch opens, and its tabs, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    /**
     * A getter keeps this pointing at the server that MainScreenHost.start assigned.
     */
    private val server get() = MainScreenHost.server

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = MainScreenHost.start()

        @JvmStatic
        @AfterClass
        fun stopServers() = MainScreenHost.stop()
    }

    @Test
    fun aFollowerLandsOnSpacesWithSpacesExploreAndTipsTabs() {
        val main = launchMain(server.addUser("ana@example.com", "secret12", "ana"))
        // A follower gets three tabs; Promotions is absent because nothing enabled it.
        waitFor("a follower's tabs") { visibleTabs(main) == listOf("Spaces", "Explore", "Tips") }
        // The pager opens on page 0, which is Spaces.
        assertEquals(0, main.findViewById<ViewPager>(R.id.viewPager)!!.currentItem)
        // All three tab fragments are expected to be attached at once, in tab order.
        assertEquals(
            listOf(SpacesComposeFragment::class, ExploreFragment::class, NordeVelComposeFragment::class),
            main.supportFragmentManager.fragments.map { it::class },
        )
    }

    @Test
    fun spacesTabListsTheSpaceOfAFollowedTipster() {
        val tipster = server.addTipster("tipster@example.com", "secret12", "TopTipster")
        val user = server.addUser("ana@example.com", "secret12", "ana")
        // The follow is recorded before the launch, so the Spaces list loads with it.
        server.follow(user, tipster)
        val main = launchMain(user)
        waitFor("the followed space") { "TopTipster" in textsOf<SpacesComposeFragment>(main) }
    }

    @Test
    fun exploreTabShowsTheMostFollowedRanking() {
        val tipster = server.addTipster("tipster@example.com", "secret12", "TopTipster")
        // Bob is the follower, so TopTipster has a follower count while ana sees the ranking.
        server.follow(server.addUser("bob@example.com", "secret12", "bob"), tipster)
        val main = launchMain(server.addUser("ana@example.com", "secret12", "ana"))
        selectTab(main, R.id.bottom_navigation_discover)
        // The section title and the tipster must both appear in the Explore texts.
        waitFor("the ranking") { textsOf<ExploreFragment>(main).containsAll(listOf("Most followed", "TopTipster")) }
    }

    @Test
    fun seeingAllOfARankingOpensItsDetailList() {
        server.addTipster("tipster@example.com", "secret12", "TopTipster")
        val main = launchMain(server.addUser("ana@example.com", "secret12", "ana"))
        // Calls the navigator directly with the followers ranking key instead of tapping "see
        // all".
        ApplicationProvider.getApplicationContext<RalrivioApplication>().navigator.openExploreDetail(main, "FOLLOWERS")
        // Robolectric does not start activities, so the started intent is read from the shadow.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ExploreDetailActivity::class.java.name, next.component?.className)
        // The detail screen is built from that intent, so it gets the ranking extra.
        val detail = settleUi(Robolectric.buildActivity(ExploreDetailActivity::class.java, next).setup().get())
        waitFor("the ranked tipster") { "TopTipster" in StartCommand.visibleTexts(detail.window.decorView) }
    }

    @Test
    fun tipsTabShowsTheUpcomingTipsFeed() {
        val tipster = server.addTipster("tipster@example.com", "secret12", "TopTipster")
        // The tip is created before the launch, so the feed loads it.
        server.addTip(tipster, "Home side wins", 1.8f)
        val main = launchMain(server.addUser("ana@example.com", "secret12", "ana"))
        selectTab(main, R.id.bottom_navigation_tips)
        // An odds value of 1.8f must show with two decimals, as "1.80".
        waitFor("the tip in the feed") { textsOf<NordeVelComposeFragment>(main).containsAll(listOf("TopTipster", "Home side wins", "1.80")) }
    }

    @Test
    fun promotionsTabListsOnlyTheBookiePromotions() {
        // The flag and the BOOKIES banner are the conditions for bookie promotions in this setup.
        server.setFeatureFlag("tip_bookie_button", true)
        server.addBanner("BOOKIES", server.baseUrl() + "/promo.png")
        // The EXPLORE banner must not reach the promotions list.
        server.addBanner("EXPLORE", server.baseUrl() + "/other.png")
        // As a previous session's banner refresh leaves it when there are bookie promotions.
        SharedPrefsAuthStore(ApplicationProvider.getApplicationContext()).setPromotionsEnabled(true)
        val main = launchMain(server.addUser("ana@example.com", "secret12", "ana"))
        // Enabling promotions adds a fourth tab for a follower.
        waitFor("the promotions tab") { visibleTabs(main) == listOf("Spaces", "Explore", "Tips", "Promotions") }
        selectTab(main, R.id.bottom_navigation_discount)
        val list = main.supportFragmentManager.fragments.first { it is PromotionsFragment }
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Exactly one item, the BOOKIES banner, is expected out of the two banners.
        waitFor("one bookie promotion") { list.adapter!!.itemCount == 1 }
    }
}
