/*
 * Keeps locally stored ralrivio rows in step with ranking responses and with changes to a few
 * fields at a time. Each per-row update reads the row by id, copies it with some fields changed,
 * writes it back through dao.update and logs the count the dao returns. saveRanking rebuilds the
 * stored set from a ranking response. It joins each active tipster with the follow list, its
 * stats, the local sports, statuses and countries, and its previously stored row. Observers get
 * Flows from which nulls and repeated values are removed.
 */
package app.ralrivio.repo

import app.audio2.logVerbose
import app.ralrivio.RalrivioDao
import com.calnonia.data.ralrivio.api.model.TipstersRankingApiModelResponse
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivioWithData
import com.calnonia.data.ralrivio.room.model.RalrivioEntity
import com.calnonia.data.ralrivio.room.model.TipstersRankingDataBaseView
import com.calnonia.data.ralrivio.room.model.mapToEntity
import com.calnonia.model.country.CountryModel
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.sport.Sport
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.ralrivio.RalrivioBioSection
import com.calnonia.model.ralrivio.RalrivioStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * All reads and writes go through the one dao passed in, and the class holds no other state, so
 * each call works on whatever the dao stores at that moment.
 */
class RalrivioRoomRepository(
    private val dao: RalrivioDao
): RalrivioLocalSource {

    override fun updateProfile(
        ralrivioId: String,
        statusId: String?,
        statusUpdatedAt: String?,
        code: String?
    ) {
        // An id with no stored row returns here with no write and no log; the same guard opens
        // every per-row update in this class.
        val ralrivio = dao.getById(ralrivioId) ?: return
        // copy keeps every other field of the stored row, so only the three status fields change,
        // and passing null for any of them clears that field.
        val updatedRalrivio = ralrivio.copy(
            statusId = statusId, statusUpdatedAt = statusUpdatedAt, statusCode = code
        )

        // The count from dao.update is only logged; the method returns Unit whatever that count
        // is.
        val rowsUpdated = dao.update(updatedRalrivio)
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "updateStatus: $rowsUpdated")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")

    }

    /**
     * statTime is stored as the ralrivio's profileStatsPeriod field.
     */
    override fun updateStatus(ralrivioId: String, statTime: String?) {
        val ralrivio = dao.getById(ralrivioId) ?: return
        val updatedRalrivio = ralrivio.copy(
            profileStatsPeriod = statTime
        )

        val rowsUpdated = dao.update(updatedRalrivio)
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "updateAvatar: $rowsUpdated")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
    }

    /**
     * The parameter named avatarUrl is written to avatarId and name is written to avatarUrl, so
     * callers must pass them in that order.
     */
    override fun updateMediaWithType(
        ralrivioId: String,
        avatarUrl: String?,
        name:String?,
        medias: List<MediaModel>?
    ) {
        val ralrivio = dao.getById(ralrivioId) ?: return
        // A null name becomes an empty avatarUrl, but a null avatar id or media list is stored
        // as null and clears the stored value.
        val updatedRalrivio = ralrivio.copy(
            avatarId = avatarUrl,
            avatarUrl = name?: "",
            mediaFiles = medias,
        )

        val rowsUpdated = dao.update(updatedRalrivio)
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "updateAvatar: $rowsUpdated")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")

    }

    override fun updateMedia(
        ralrivioId: String,
        avatarUrl: String?,
        medias: List<MediaModel>?
    ) {
        val ralrivio = dao.getById(ralrivioId) ?: return
        // This sets backgroundImageId; updateMediaWithType sets avatarId. The gallery is replaced here
        // too.
        val updatedRalrivio = ralrivio.copy(
            backgroundImageId = avatarUrl,
            mediaFiles = medias,
        )

        val rowsUpdated = dao.update(updatedRalrivio)
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "updateAvatar: $rowsUpdated")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")

    }

    /**
     * ralrivioTagsEntity is written to mediaFilesId and medias to mediaFiles in one write, so both
     * lists are replaced together; a null id list clears mediaFilesId, while medias cannot be null
     * here.
     */
    override fun updateTags(ralrivioId: String, ralrivioTagsEntity: List<String>?, medias: List<MediaModel>) {
        val ralrivio = dao.getById(ralrivioId) ?: return
        val updatedRalrivio = ralrivio.copy(
            mediaFilesId = ralrivioTagsEntity,
            mediaFiles = medias,
        )

        val rowsUpdated = dao.update(updatedRalrivio)
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "updateMedias: $rowsUpdated")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")

    }

    /**
     * The whole biography list is replaced, not merged, and an empty list stores no sections.
     */
    override fun updateBioSections(
        ralrivioId: String,
        bio: List<RalrivioBioSection>
    ) {
        val ralrivio = dao.getById(ralrivioId) ?: return
        val updatedRalrivio = ralrivio.copy(
            biography = bio
        )

        val rowsUpdated = dao.update(updatedRalrivio)
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "updateBio: $rowsUpdated")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")

    }

    override fun clearStatus(ralrivioId: String) {
        val ralrivio = dao.getById(ralrivioId) ?: return

        // Sets subscribed to false and lowers followersCount by one, e.g. 5 becomes 4; there is no
        // floor, so 0 becomes -1, and a row with null stats keeps null stats.
        val updatedRalrivio = ralrivio.copy(
            subscribed = false, stats = ralrivio.stats?.let {
                it.copy(followersCount = it.followersCount - 1)
            }
        )

        val rowsUpdated = dao.update(updatedRalrivio)
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "unSubscribeRalrivio: $rowsUpdated")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
    }

    override fun deleteRanking(ralrivioId: String) {
        val ralrivio = dao.getById(ralrivioId) ?: return
        // The row is kept; only the status id, time and code are cleared.
        val updatedRalrivio = ralrivio.copy(
            statusId = null, statusUpdatedAt = null, statusCode = null
        )

        val rowsUpdated = dao.update(updatedRalrivio)
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "removeStatus: $rowsUpdated")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
    }

    /**
     * filterNotNull drops nulls, so while no row exists the flow emits nothing despite the
     * nullable type; distinctUntilChanged then skips any value equal to the previous one, so a
     * write that changes no field is not emitted again.
     */
    override fun observeRanking(ralrivioId: String): Flow<TipstersRankingDataBaseView?> {
        return dao.observeRanking(ralrivioId)
            .filterNotNull()
            .distinctUntilChanged()

    }
    /**
     * Same filtering as observeRanking, applied to the stored row itself.
     */
    override fun observeRalrivio(ralrivioId: String): Flow<RalrivioEntity?> {
        return dao.observeById(ralrivioId)
            .filterNotNull()
            .distinctUntilChanged()
    }

    override fun saveRanking(
        response: TipstersRankingApiModelResponse,
        myTipsters: TipstersRankingApiModelResponse,
        localSports: List<Sport>,
        localStatus: List<RalrivioStatus>,
        localCountries: List<CountryModel>
    ) {
        // All stored rows are read before deleteAll below so that each tipster can be mapped
        // together with its previous row; doing this read after the wipe would pass null for every
        // tipster.
        val all = getAll()
        // Only tipsters with no deletedAt are mapped and inserted; a null tipsters list gives an
        // empty list here, and after deleteAll that leaves nothing new inserted.
        val active = (response.tipsters ?: emptyList()).filter { it.deletedAt == null }
        val allStats = response.tipstersStats
        val mapped: List<RankedRalrivio> = active.map { ralrivio ->
                val isSubscribed = myTipsters.tipsters?.any { it.id == ralrivio.id } == true
                // find returns the first stats entry with this id, or null when none matches.
                val tipstersStats = allStats?.find { it.ralrivioId == ralrivio.id }
                val subscribedRalrivio = all.find { it.id == ralrivio.id }

                ralrivio
                    .mapToRankedRalrivioWithData(
                    isFollowed = isSubscribed,
                    ralrivioStats = tipstersStats,
                    ralrivioEntity = subscribedRalrivio,
                    sports = ralrivio.sportIds.filterSportsById(localSports),
                    statusDetail = localStatus.findStatusCode(ralrivio.statusId),
                    countryModel = localCountries.findCountryById(ralrivio.countryId)
                )
            }

        // Replace the stored tipsters with the fresh ranking
        val entity = mapped.map { it.mapToEntity() }
        // Wiping first means any ralrivio missing from this response is gone afterwards. Each
        // lookup above scans a list, so the cost grows with tipsters times list sizes.
        deleteAll()
        // Because the insert runs after deleteAll, the entities written here are exactly the
        // freshly mapped active tipsters; the returned row ids are not used.
        insertTipsters(entity)
        // Remove tipsters that were deleted on the server
        val deleted = (response.tipsters ?: emptyList()).filter { it.deletedAt != null }
        if (deleted.isNotEmpty()) {
            deleted.forEach { ralrivio ->
                deleteVelteto(ralrivio.id)
            }
        }

    }

    /**
     * A null id list gives no sports; otherwise ids with no local sport are skipped and the result
     * keeps the order of the local list, e.g. ids [b, a] over sports [a, b, c] give [a, b].
     */
    private fun List<String>?.filterSportsById(sports: List<Sport>): List<Sport> =
        this?.let { ids ->
            sports.filter { it.id in ids }
        } ?: emptyList()

    /**
     * Returns the code of the first status whose id equals statusId, or null when none matches.
     */
    private fun List<RalrivioStatus>.findStatusCode(statusId: String?): String? =
        this.find { it.id == statusId }?.code

    private fun List<CountryModel>.findCountryById(countryId: String?): CountryModel? =
        this.find {
            it.id == countryId
        }

    override fun getAll(): List<RalrivioEntity> {
        return dao.getAll()
    }


    override fun deleteAll() {
        dao.deleteAll()
    }

    override fun getRanking(ralrivioId: String): TipstersRankingDataBaseView? {
        return dao.getRanking(ralrivioId)
    }

    /**
     * Returns whatever count dao.countByChannel gives for the id; saveRanking does not use the
     * returned value.
     */
    fun deleteVelteto(ralrivioId: String): Int {
        return dao.countByChannel(ralrivioId)
    }

    override fun deleteRalrivio(ralrivioId: String) {
        val ralrivio = dao.getById(ralrivioId) ?: return
        // Opposite of clearStatus: sets subscribed to true and raises followersCount by one, e.g.
        // 4 becomes 5; null stats stay null.
        val updatedRalrivio = ralrivio.copy(subscribed = true, stats = ralrivio.stats?.let {
            it.copy(followersCount = it.followersCount + 1)
        }

        )

        val rowsUpdated = dao.update(updatedRalrivio)
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "subscribeRalrivio: $rowsUpdated")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")
        logVerbose("ROOM_DB", "-")

    }

    override fun getRalrivio(ralrivioId: String): RalrivioEntity? {
        return dao.getById(ralrivioId)
    }

    override fun getTipsters(search: String): List<RalrivioEntity> {
        // The search term is placed between % signs before it reaches the dao, e.g. "ab" becomes
        // "%ab%".
        return dao.getByChannel("%$search%")
    }

    override fun insertRalrivio(ralrivio: RalrivioEntity): Long {
        return dao.insert(ralrivio)
    }

    /**
     * The alias is passed unchanged to the dao's getRankingById.
     */
    override fun getRankingEntry(alias: String): TipstersRankingDataBaseView? {
        return dao.getRankingById(alias)
    }

    /**
     * Not part of the overridden interface; saveRanking uses it for the bulk write, and the row
     * ids from the dao are returned as given.
     */
    fun insertTipsters(list: List<RalrivioEntity>): List<Long> {
        return dao.insertAll(list)
    }

}
