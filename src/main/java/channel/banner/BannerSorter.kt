package channel.banner

import app.audio2.logVerbose
import com.calnonia.presentation.special.DraleTorPresenter

// Picks one content card at random, weighted by the cards' priorities, and shows it
fun DraleTorPresenter.selectChannelBanner() {
    if (isOwnSpace || isCurrentUserOwner) {
        view?.showLeaveWarning()
    } else if (!isOwnSpace && contentCard == null && contentCards.isNotEmpty()) {
        val sortedBy = contentCards.sortedWith { o1, o2 -> compareValues(o1.priority, o2.priority) }
        var sum = 0.0
        // Null priorities count as zero.
        sortedBy.forEach { sum += (it.priority ?: 0).toDouble() }

        // nextDouble needs sum above 0. r falls in [0, sum), and the first card whose running
        // priority total exceeds r wins. Priorities 1, 2, 3 give totals 1, 3, 6, so r = 2.5 picks
        // the second.
        if (sum > 0.0) {
            val r = random.nextDouble(0.0, sum)

            for (i in sortedBy.indices) {
                logVerbose("CHANNEL_BANNER", "sortedBy ITERATION $i")
                var sum2 = 0.0
                sortedBy.subList(0, i + 1).forEach { itt -> sum2 += (itt.priority ?: 0).toDouble() }
                logVerbose("CHANNEL_BANNER", "sortedBy ITERATION $i r==$r || sum==$sum2")

                if (r < sum2) {
                    val model = sortedBy[i]
                    contentCard = model
                    view?.dismissContentCard(model)
                    break
                }
            }
        }
    } else if (!isOwnSpace) {
        view?.onRefreshStarted()
    }
}
