/*
 * Declares the local persistence operations for ralrivio entities and tipster rankings. It covers
 * lookups by id or community, partial updates to profile, status, media, tags and bio sections,
 * bulk saving of ranking responses with their lookup lists, and deletes. Only observeRalrivio and
 * observeRanking return a Flow. Every other method is a plain non-suspending function, so the
 * caller chooses the thread it runs on.
 */
package app.ralrivio.repo

import com.calnonia.data.ralrivio.api.model.TipstersRankingApiModelResponse
import com.calnonia.data.ralrivio.room.model.RalrivioEntity
import com.calnonia.data.ralrivio.room.model.TipstersRankingDataBaseView
import com.calnonia.model.country.CountryModel
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.sport.Sport
import com.calnonia.model.ralrivio.RalrivioBioSection
import com.calnonia.model.ralrivio.RalrivioStatus
import kotlinx.coroutines.flow.Flow

interface RalrivioLocalSource {
    fun deleteRalrivio(ralrivioId: String)

    /**
     * Nullable: a lookup for an unknown id yields null rather than an exception at this type.
     */
    fun getRalrivio(ralrivioId: String): RalrivioEntity?

    fun getRanking(communityId: String): TipstersRankingDataBaseView?

    fun getTipsters(communityId: String): List<RalrivioEntity>

    /**
     * Keyed by a ralrivio id, whereas getRanking takes a community id.
     */
    fun getRankingEntry(ralrivioId: String): TipstersRankingDataBaseView?

    fun updateProfile(id: String, statusId: String?, statusUpdatedAt: String?, code: String?)

    /**
     * status is nullable, so a null can be passed through to the store.
     */
    fun updateStatus(id: String, status: String?)

    /**
     * imageUrl and media are both nullable and are passed to the implementation as given.
     */
    fun updateMedia(
        ralrivioId: String,
        imageUrl: String?,
        media: List<MediaModel>?
    )

    /**
     * Sets the avatar media id and URL together with the media list.
     */
    fun updateMediaWithType(
        ralrivioId: String,
        mediaId: String?,
        newUrl: String?,
        mediaFiles: List<MediaModel>?
    )

    /**
     * tacticTags may be null, but media must always be supplied.
     */
    fun updateTags(ralrivioId: String, tacticTags: List<String>?, media: List<MediaModel>)

    /**
     * Replaces or sets the bio sections for one ralrivio, given as domain models rather than
     * entities.
     */
    fun updateBioSections(ralrivioId: String, bioSections: List<RalrivioBioSection>)

    /**
     * Takes two responses of the same type, rankings and memberships, plus the sport, status and
     * country lookup lists saved alongside them.
     */
    fun saveRanking(
        rankings: TipstersRankingApiModelResponse,
        memberships: TipstersRankingApiModelResponse,
        sports: List<Sport>,
        listStatus: List<RalrivioStatus>,
        countries: List<CountryModel>
    )

    /**
     * Clears ralrivio data without taking any key.
     */
    fun deleteAll()

    /**
     * Emits nullable values, so collectors must handle a missing ralrivio.
     */
    fun observeRalrivio(ralrivioId: String): Flow<RalrivioEntity?>

    /**
     * Keyed by sportId, unlike getRanking, which takes a community id.
     */
    fun observeRanking(sportId: String): Flow<TipstersRankingDataBaseView?>

    /**
     * Returns a Long for the inserted entity.
     */
    fun insertRalrivio(ralrivio: RalrivioEntity): Long

    /**
     * Removes the ranking stored for one sport id.
     */
    fun deleteRanking(sportId: String)

    /**
     * Takes a ralrivio id: the ralrivio is marked as not followed.
     */
    fun clearStatus(ralrivioId: String)

    /**
     * Returns every stored ralrivio entity as a list.
     */
    fun getAll(): List<RalrivioEntity>
}
