/*
 * Loads one page of messages older than an anchor message in a section, returning it through the
 * request's callBack. Local messages older than the anchor's timestamp are returned as they are,
 * and the remote API is asked for up to 100 messages only when there are none. Fetched messages
 * are stored, either directly or after per-message translation, then reread from the local store
 * so the callBack always gets stored data. Link previews for text messages are fetched after the
 * callBack fires, and any tips and polls in the response are persisted as well.
 */
package app.messages

import app.auth.AuthSession
import app.message.mapper.toLinkPreviewModel
import com.calnonia.data.message.room.model.MessageEntity
import com.calnonia.data.poll.api.model.mapToModel
import com.calnonia.data.poll.room.model.mapToEntity
import com.calnonia.data.spaces.api.model.response.ChannelMessagesResponse
import com.calnonia.data.tip.room.model.RalrivioEmbeddedEntity
import com.calnonia.model.message.SyncMessagesSort
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.user.LoggedUser
import feature.flag.FeatureFlagSystem
import linkpreview.OpenGraphFetcher
import app.tip.status.ensureHttpScheme
import app.tip.status.findDomain
import app.audio2.logVerbose
import app.audio2.logWarning
import mapper.ChannelMessageMapper
import mapping.TipMappers
import app.message.MessageRepository
import app.message.mapper.toRalrivioMessages
import app.poll.PollRepository
import spaces.SpacesApi
import app.tip.TipLocalDataSource
import app.tip.mapper.toMatch
import app.tip.mapper.toTip
import app.polls.PollRepository as TranslationDataSource
import app.common.resultkit.BaseUseCase
import app.user.UserPreferences
import java.net.URL

/**
 * Combines the local message, tip and poll stores, the remote spaces API, session and user
 * settings, and the translation source to fill in older message history.
 */
class LoadMessagesPageUseCase(
    private val messagesLocalDataSource: MessageRepository,
    private val spacesRemoteDataSource: SpacesApi,
    private val tipsLocalDataSource: TipLocalDataSource,
    private val loginLocalDataSource: AuthSession,
    private val pollLocalDataSource: PollRepository,
    private val featureFlagSystem: FeatureFlagSystem,
    private val translationDataSource: TranslationDataSource,
    private val userLocalDataSource: UserPreferences
) : BaseUseCase<Unit, LoadMessagesPageUseCase.MessagesPageRequest>() {

    /**
     * Lazy, so it is read from the session user once per instance and later session changes don't
     * reach it; UNDEFINED when nobody is logged in.
     */
    private val oddsFormat: TipOddFormatType by lazy {
        loginLocalDataSource.user?.oddsFormat ?: TipOddFormatType.UNDEFINED
    }

    /**
     * Domain suffixes whose links get no preview; read once per instance, and empty when no
     * settings are stored.
     */
    private val excludedDomains: List<String> by lazy {
        userLocalDataSource.getSettings()?.excludedDomains ?: emptyList<String>()
    }

    /**
     * The message is the anchor: its timestamp bounds the local query and its id is the remote
     * cursor, and callBack receives the finished page.
     */
    class MessagesPageRequest(
        val spaceId: String,
        val sectionId: String,
        val message: RalrivioMessage,
        val ralrivioName: String,
        val callBack: (List<RalrivioMessage>) -> Unit
    )

    /**
     * An empty sectionId short-circuits with an empty page, so neither the store nor the API is
     * touched.
     */
    override suspend fun run(params: MessagesPageRequest) {
        if (params.sectionId.isEmpty()) {
            return params.callBack(emptyList())
        }
        val reportTimestamp = params.message.timestamp.toDouble()
        /**
         * Local history wins: any older stored messages end the call without a network request.
         */
        val archivedMessages = messagesLocalDataSource.loadOlderFromPoint(params.sectionId, reportTimestamp)
        if (archivedMessages.isNotEmpty()) {
            val messages = archivedMessages.toRalrivioMessages(featureFlagSystem)
            return params.callBack(messages)
        }

        /**
         * Cursor is the anchor id with DESC sort, so the server returns at most 100 messages
         * around the anchor, going back in time.
         */
        val response = spacesRemoteDataSource.syncMessages(
            channelId = params.sectionId,
            cursor = params.message.id,
            limit = 100,
            sort = SyncMessagesSort.DESC
        )
        /**
         * The lambda reruns the same local query as above, so the page reflects what
         * processMessages just stored along with the read flags it merged.
         */
        processMessages(params, response) {
            val archivedMessages = messagesLocalDataSource.loadOlderFromPoint(params.sectionId, reportTimestamp)
            val messages = archivedMessages.toRalrivioMessages(featureFlagSystem)
            return@processMessages params.callBack(messages)
        }
    }

    private suspend fun processMessages(
        request: MessagesPageRequest,
        response: ChannelMessagesResponse,
        callback: () -> Unit
    ) {
        // When hasVoted is true for the section, messages and polls take the translation route
        // instead of being written straight away.
        val avoidSameClubHistoryCache: Boolean = translationDataSource.hasVoted(request.sectionId)
        val loggedUser = LoggedUser.loggedUser
        // A section whose id equals the logged user's id marks every fetched message readable.
        val isMyClub: Boolean = loggedUser?.id == request.sectionId
        // Ascending order by creation time, so first and last give the time span used to find
        // matching local rows.
        val messages = response.messages.sortedBy { it.createdAt.time }

        if (messages.isNotEmpty()) {
            val entityMessages = messages.map {
                // Otherwise a message is readable only if its id orders at or before the anchor's
                // id, and this flag is passed as isPremium.
                val readable = isMyClub || it.id.compareTo(request.message.id) <= 0
                ChannelMessageMapper.toMessageEntity(
                    model = it,
                    ralrivioName = request.ralrivioName,
                    isPremium = readable
                )
            }
            val firstMessage = messages.first()
            val lastMessage = messages.last()
            // Local rows in the fetched span; they are both the read-flag source and the set that
            // replaceMessages swaps out.
            val localEntityMessages = messagesLocalDataSource.getInRange(
                sectionId = request.sectionId,
                start = firstMessage.createdAt.time,
                end = lastMessage.createdAt.time
            )
            // Keeps the user's local read state over the server copy, matched by id; messages new
            // to the store keep the mapped value.
            val oldEntityMessages = entityMessages.map { entity ->
                val localEntity = localEntityMessages.firstOrNull { it.id == entity.id }
                if (localEntity != null) {
                    entity.copy(read = localEntity.read)
                } else {
                    entity
                }
            }
            // Stores, then calls back before any preview fetch, so the page is not held up by
            // network calls for link metadata.
            if (!avoidSameClubHistoryCache) {
                messagesLocalDataSource.replaceMessages(localEntityMessages, oldEntityMessages)
                callback()

                // link preview search
                oldEntityMessages
                    .filter { it.textType() }
                    .sortedByDescending { it.timestamp	}
                    .forEach { entity ->
                    val domain = entity.data.findDomain()
                    if (domain.isNotEmpty()) {
                        // Suffix match: with "example.com" excluded, a link on "news.example.com"
                        // gets no preview.
                        if (excludedDomains.isNotEmpty() && excludedDomains.any { domain.endsWith(it) }) {
                            return@forEach
                        }
                        // findDomain may lack a scheme, so one is added before building the URL.
                        val url = URL(domain.ensureHttpScheme())
                        // Fetches run one after another, newest message first, and a failed fetch
                        // just leaves that message without a preview.
                        val metadata = OpenGraphFetcher().startFetchingMetadataAsync(url)
                        if (metadata.isSuccess) {
                            messagesLocalDataSource.saveLinkPreview(entity.id, metadata.getOrThrow().toLinkPreviewModel())
                        }
                    }
                }
            } else {
                // Here the callback is deferred: translateTexMessages invokes it once every
                // message has been resolved.
                translateTexMessages(
                    previous = localEntityMessages,
                    messages = oldEntityMessages,
                    callback = callback
                )
            }
        } else {
            // An empty response still triggers the callback, which then rereads whatever the local
            // store holds.
            callback()
        }

        // load tips
        val matches = response.matches ?: emptyList()
        // Matches are converted once, and each tip then takes those whose id appears in its
        // matchIDs; a null matchIDs gives a tip no matches.
        val modelMatches = matches.map { it.toMatch() }
        val tips = response.tips ?: emptyList()
        if (tips.isNotEmpty()) {
            val entityTips = tips.map {
                val tipMatches = modelMatches.filter { match ->
                    it.matchIDs?.contains(match.id) == true
                }
                it.toTip(tipMatches)
            }.map {
                // Every tip is tagged with the request's space id and name, the anchor author's
                // avatar (empty string if absent), and the cached odds format.
                TipMappers.toEntity(
                    tip = it,
                    embedded = RalrivioEmbeddedEntity(
                        id = request.spaceId,
                        name = request.ralrivioName,
                        avatarUrl = request.message.ralrivio?.avatarUrl ?: "",
                    )
                ).copy(formatOddSelected = oddsFormat)
            }
            tipsLocalDataSource.insertAll(tips = entityTips)
        }

        // load polls
        val polls = response.polls ?: emptyList()
        if (polls.isNotEmpty()) {
            val entityPolls = polls.map { it.mapToModel().mapToEntity() }
            // On the translation route polls pass through savePolls first, and its callback
            // inserts the resulting list on the IO block.
            if (!avoidSameClubHistoryCache) {
                pollLocalDataSource.insertAll(entityPolls)
            } else {
                translationDataSource.savePolls(entityPolls) { entityPolls ->
                    runOnIo {
                        pollLocalDataSource.insertAll(entityPolls)
                    }
                }
            }
        }

    }

    /**
     * Gathers one entity per input message, either translated text or the original, into
     * translatedMessages. When the count reaches messages.size, keepLoading stores them and calls
     * back once. List order follows completion order, not input order.
     */
    private suspend fun translateTexMessages(
        previous: List<MessageEntity>,
        messages: List<MessageEntity>,
        callback: () -> Unit
    ) {
        val translatedMessages: MutableList<MessageEntity> = mutableListOf()
        val translatorId = translationDataSource.loadUserId()
        // Replaces the previous range with the gathered list, calls back, then fetches link
        // previews exactly as the direct route does.
        val keepLoading: () -> Unit = {
            runOnIo {
                messagesLocalDataSource.replaceMessages(previous, translatedMessages)
                callback()

                // link preview search
                translatedMessages
                    .filter { it.textType() }
                    .sortedByDescending { it.timestamp	}
                    .forEach { entity ->
                        val domain = entity.data.findDomain()
                        if (domain.isNotEmpty()) {
                            if (excludedDomains.isNotEmpty() && excludedDomains.any { domain.endsWith(it) }) {
                                return@forEach
                            }
                            val url = URL(domain.ensureHttpScheme())
                            val metadata = OpenGraphFetcher().startFetchingMetadataAsync(url)
                            if (metadata.isSuccess) {
                                messagesLocalDataSource.saveLinkPreview(entity.id, metadata.getOrThrow().toLinkPreviewModel())
                            }
                        }
                    }
            }
        }
        messages.forEach { entity ->
            if (entity.textType()) {
                // The callback supplies the detected language of the message text.
                translationDataSource.loadPollDetails(entity.data) { language ->
                    // "und": no language detected, the message is kept untranslated
                    if (language != "und") {
                        runOnIo {
                            translationDataSource.sendMessage(
                                entity.data,
                                language,
                                translatorId,
                                {
                                    logVerbose("TRANSLATION", "translate:: $it")
                                    // The add and the size check share one lock so exactly one
                                    // completion sees the full count; with 3 messages only the
                                    // third add returns true and calls keepLoading.
                                    if (synchronized(translatedMessages) { translatedMessages.add(entity.copy(data = it)); translatedMessages.size == messages.size }) {
                                        keepLoading()
                                    }
                                },
                                { _, error ->
                                    logWarning("TRANSLATION", "translate:: onError", error)
                                    // On a failed translation the original entity still counts
                                    // toward the total, so the page is not held back.
                                    if (synchronized(translatedMessages) { translatedMessages.add(entity); translatedMessages.size == messages.size }) {
                                        keepLoading()
                                    }
                                }
                            )
                        }
                    } else {
                        // Undetected language ("und") adds the message untranslated and counts it
                        // straight away.
                        if (synchronized(translatedMessages) { translatedMessages.add(entity); translatedMessages.size == messages.size }) {
                            keepLoading()
                        }
                    }
                }
            } else {
                // Non-text messages need no translation and are counted at once.
                if (synchronized(translatedMessages) { translatedMessages.add(entity); translatedMessages.size == messages.size }) {
                    keepLoading()
                }
            }
        }
    }

}
