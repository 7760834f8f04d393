package app.extensions

import app.audio3.isAfterEpoch
import app.audio3.parseDate
import app.stats.StatsTimeRange
import com.calnonia.model.user.User
import com.calnonia.model.user.UserMainTabType
import com.calnonia.presentation.main.MainTab

val User?.isRalrivio: Boolean
    get() = (this?.ralrivio == true)

/** The function form some callers use: the same as isRalrivio. */
fun User?.isTipster(): Boolean = isRalrivio

/** isRalrivio in call form, for callers that pass the user. */
@JvmName("isRalrivioOf")
fun isRalrivio(user: User?): Boolean = user.isRalrivio

val User?.mainTab: MainTab
    get() = when (UserMainTabType.getFromName(this?.mainTab)) {
        UserMainTabType.TIPS -> MainTab.TIPS
        UserMainTabType.CHANNELS -> MainTab.TIPSTERS
    }

val User.hasCreatedAt: Boolean
    get() = isAfterEpoch(createdAt.parseDate().time)

val User.wasNeverUpdated: Boolean
    get() {
        val created = createdAt.parseDate()
        val updated = updatedAt.parseDate()
        val delta = kotlin.math.abs(created.time - updated.time)
        // Times up to one second apart count as never updated. For example, times 900 ms apart
        // give true.
        return createdAt == updatedAt || delta <= 1_000L
    }

val User.profileStatsPeriod: StatsTimeRange
    get() = StatsTimeRange.fromName(profileStatsPeriod)

val User?.hasUsername: Boolean
    get() = !this?.username.isNullOrEmpty()

/** isRalrivio in call form, under the name the tip detail uses. */
@JvmName("isRalrivioAccountOf")
fun isRalrivioAccount(user: User?): Boolean = user.isRalrivio
