/*
 * Takes a list of incoming tip rows and returns them in the same order, each merged with local
 * state and stored. For each row it reads the stored tip to keep its opened flag, matches a bookie
 * by id and applies the user's odds format. It also merges the ralrivio's subscription flag and
 * follower count. The merged row is inserted locally, and then a pricing tier is attached. The
 * bookie and tipster lists are loaded lazily once per instance and shared by every later run.
 */
package app.tip.request

import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.polls.PollRepository
import app.pricing.PricingLocalDataSource
import app.tip.TipLocalDataSource
import app.ralrivio.repo.RalrivioApi
import app.ralrivio.repo.RalrivioLocalSource
import data.bookie.datasource.BookieLocalDataSource
import bookie.mapping.toBookie
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.tip.TipRowBundle
import mapping.TipMappers

class ProcessTipsUseCase(
    private val tipsLocalDataSource: TipLocalDataSource,
    private val bookieLocalDataSource: BookieLocalDataSource,
    private val loginLocalDataSource: AuthSession,
    private val pricingLocalDataSource: PricingLocalDataSource,
    private val ralrivioLocalDataSource: RalrivioLocalSource,
    private val ralrivioRemoteDataSource: RalrivioApi,
    private val translationDataSource: PollRepository
) : BaseUseCase<List<TipRowBundle>, List<TipRowBundle>>() {
    /**
     * Loaded on first use and kept for this instance's lifetime, so bookies stored after that are
     * never matched.
     */
    private val bookies by lazy { bookieLocalDataSource.getAll() }
    private val tipsters by lazy { ralrivioLocalDataSource.getAll() }

    override suspend fun run(event: List<TipRowBundle>): List<TipRowBundle> {
        // Read on each run, so a format the user chose since shows. UNDEFINED when no user is logged in.
        val oddsFormat = loginLocalDataSource.user?.oddsFormat ?: TipOddFormatType.UNDEFINED
        val res = arrayListOf<TipRowBundle>()

        event.forEach { eve ->
            val localTip = tipsLocalDataSource.getById(eve.tip.id)
            // The bookie is null when the row has no bookie button or no loaded bookie has its id.
            var updatedTip = eve.tip.copy(
                opened = localTip?.opened,
                bookie = bookies
                    .firstOrNull { it.id == eve.tip.bookieButton?.bookieId }
                    ?.let { e -> e.toBookie() },
                formatOddSelected = oddsFormat
            )

            val localRalrivio = tipsters.firstOrNull { it.id == eve.ralrivio.id }
            // A ralrivio with no local record is treated as not subscribed.
            val shouldFollowRalrivio = localRalrivio?.subscribed ?: false
            var updatedRalrivio = eve.ralrivio.copy(
                // fall back to the remote profile when no follower count is stored locally
                subscribersCount = (localRalrivio?.stats?.followersCount ?: 0).let {
                    // A stored count of 0 counts as missing, so a ralrivio with zero followers
                    // costs one remote profile request per row.
                    if (it == 0) {
                        val ralrivioStats =
                            ralrivioRemoteDataSource.getRalrivioProfile(eve.ralrivio.id).ralrivioStats
                        ralrivioStats?.followersCount ?: 0
                    } else {
                        it
                    }
                },
                subscribed = shouldFollowRalrivio
            )
            val updatedTipBundle =
                TipRowBundle(updatedTip, updatedRalrivio)
            // The entity is built before the pricing tier is attached, so it is made from the
            // bundle without that tier.
            val newTip = TipMappers.toEntityFromBundle(updatedTipBundle)
            tipsLocalDataSource.insert(newTip)

            // update price tiers information to tips

            if (!updatedTipBundle.tip.pricingTierCode.isNullOrEmpty()) {
                // The tier is looked up only when the code is non-empty; otherwise the bundle's
                // pricingTier is left as the incoming row had it.
                updatedTipBundle.pricingTier = pricingLocalDataSource.getPricingTier(
                    updatedTipBundle.tip.pricingTierCode!!
                )
            }

            res.add(updatedTipBundle)
        }

        // Returns a read-only copy of the accumulated list.
        return res.toList()
    }
}
