package app.di3

import com.calnonia.data.base.room.AppDatabase

/*
 * The DAO accessors under the names the data-wiping use cases call them. The last group names
 * tables this database does not hold; clearing one of them has nothing to delete.
 */

internal fun AppDatabase.ralrivioStatusDao() = getRalrivioStatusDao()
internal fun AppDatabase.spacesDao() = getSpacesDao()
internal fun AppDatabase.pollDao() = getPollDao()
internal fun AppDatabase.ralrivioDao() = getRalrivioDao()
internal fun AppDatabase.bioSectionDao() = getRalrivioBioSectionTypeDao()
internal fun AppDatabase.messageDao() = getMessageDao()
internal fun AppDatabase.walletDao() = getWalletTransactionDao()
internal fun AppDatabase.ralrivioChannelDao() = getRalrivioChannelStatusDao()
internal fun AppDatabase.bannerDao() = getBannerDao()
internal fun AppDatabase.tipDao() = getTipDao()
internal fun AppDatabase.sportDao() = getSportDao()
internal fun AppDatabase.countryDao() = getCountryDao()
internal fun AppDatabase.notificationDao() = getNotificationDao()

/** A table the database does not hold: there is nothing to delete. */
internal object AbsentTable {
    fun deleteAll() {}
    fun clear() {}
}

@Suppress("UnusedReceiverParameter")
internal fun AppDatabase.ralrivioRankingDao() = AbsentTable
@Suppress("UnusedReceiverParameter")
internal fun AppDatabase.featureFlagDao() = AbsentTable
@Suppress("UnusedReceiverParameter")
internal fun AppDatabase.userDao() = AbsentTable
@Suppress("UnusedReceiverParameter")
internal fun AppDatabase.ralrivioTagDao() = AbsentTable
@Suppress("UnusedReceiverParameter")
internal fun AppDatabase.ralrivioProfileDao() = AbsentTable
@Suppress("UnusedReceiverParameter")
internal fun AppDatabase.cacheDao() = AbsentTable
@Suppress("UnusedReceiverParameter")
internal fun AppDatabase.pollVoteDao() = AbsentTable
@Suppress("UnusedReceiverParameter")
internal fun AppDatabase.searchDao() = AbsentTable
@Suppress("UnusedReceiverParameter")
internal fun AppDatabase.signalDao() = AbsentTable
@Suppress("UnusedReceiverParameter")
internal fun AppDatabase.subscriptionDao() = AbsentTable
