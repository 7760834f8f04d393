/*
 * Turns the filter bundle's tips into feed states and counts those tips per bookie and per sport.
 * It keeps only the bookies and sports that have at least one tip and sorts them. It stores those
 * lists on the view model, and the copied screen bundle carries the tips, the feed states and the
 * bookie bundles.
 */
package app.tips.sorting

import com.calnonia.model.tip.toFeedSate
import com.calnonia.presentation.tips.feed.contract.model.NordeVelBookieBundle
import com.calnonia.presentation.tips.feed.contract.model.NordeVelSportBundle

/**
 * Rebuilds the bookie and sport filter bundles from the current tips
 * and publishes the updated screen bundle.
 */
internal fun NordeVelViewModel.loadBundles() {
    // A null filter bundle gives an empty list, so every count below is zero and both bundle lists
    // end up empty.
    val selectedBookieCodes = getTipsBookiesFilterBundle()?.tips ?: emptyList()

    val recentTipsTemplate = selectedBookieCodes.map { tipState ->
        tipState.toFeedSate(getFeedStateSettings())
    }

    // mapNotNull drops order entries whose bookieId matches nothing in getBookies.
    val relevantBookies = (getTipsBookiesFilterBundle()?.bookiesOrder ?: emptyList()).mapNotNull { bookie ->
        getBookies()
            .firstOrNull { it.id == bookie.bookieId }
            ?.let { it ->
                NordeVelBookieBundle(
                    bookie = it,
                    count = selectedBookieCodes.count {
                        it.tip.bookieButton?.bookieId == bookie.bookieId
                    },
                    isEnabled = true,
                    position = bookie.priority
                )
            }
    }

    // Position ascending, ties by higher count: positions 2,1,1 with counts 5,3,7 sort as
    // (1,7),(1,3),(2,5).
    setAllBookieBundles(relevantBookies.filter { it.count > 0 }.sortedWith(
        NestedBookieCountTieComparator(NestedBookiePositionComparator())
    ))

    setBookieBundles(ArrayList(getAllBookieBundles()))

    val allSportBundles = getSports().map { sport ->
        NordeVelSportBundle(
            sport = sport,
            count = selectedBookieCodes.count { bundle ->
                val matches = bundle.tip.matches ?: emptyList()
                // A tip counts once per sport even when several of its matches share it, and null
                // matches count toward none.
                matches.any { it.correctSport == sport.correctSportCode }
            },
            isEnabled = false
        )
    }

    // sortedWith is stable, so sports with equal counts keep their getSports order.
    setSportBundles(allSportBundles
        .filter { it.count > 0 }
        .sortedWith(NestedSportCountComparator()))

    setFilteredSportBundles(ArrayList(getAllSportBundles()))

    applyScreenBundle(getScreenBundle().copy(
        allBookieBundles = getAllBookieBundles(),
        tips = selectedBookieCodes,
        feedStates = recentTipsTemplate,
        contentCards = getContentCards()
    ))
}
