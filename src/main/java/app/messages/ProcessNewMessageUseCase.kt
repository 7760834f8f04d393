/*
 * Takes one incoming channel message and stores it locally, along with any tip or poll it refers
 * to. run first refreshes a referenced tip or poll from the remote sources. It then builds a
 * message entity with a resolved read flag. That entity is either inserted directly or sent
 * through a language lookup and optional translation, and every path ends in insertMessage.
 * insertMessage stores the entity and, for text messages, fetches and saves a link preview unless
 * the extracted domain matches an excluded prefix. The hasVoted flag is read once at the start and
 * decides both how a poll is saved and whether translation is attempted.
 */
package app.messages

import app.audio2.logInfo
import app.common.resultkit.BaseUseCase
import app.message.MessageRepository
import app.poll.PollRepository
import app.poll.PollRemoteDataSource
import app.tip.TipLocalDataSource
import app.tip.TipsRemoteDataSource
import app.tip.mapper.toMatch
import app.tip.mapper.toTip
import app.tip.status.ensureHttpScheme
import app.tip.status.findDomain
import app.auth.AuthSession
import app.user.UserPreferences
import app.polls.PollRepository as TranslationDataSource
import app.message.mapper.toLinkPreviewModel
import com.calnonia.data.message.room.model.MessageEntity
import com.calnonia.data.poll.api.model.mapToModel
import com.calnonia.data.poll.room.model.PollEntity
import com.calnonia.data.poll.room.model.mapToEntity
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.user.LoggedUser
import linkpreview.OpenGraphFetcher
import mapper.MessageEntityMapper
import mapping.toEmbedded
import mapping.toEntity
import java.net.URL

class ProcessNewMessageUseCase(
    private val messagesLocalDataSource: MessageRepository,
    private val tipsLocalDataSource: TipLocalDataSource,
    private val tipsRemoteDataSource: TipsRemoteDataSource,
    private val pollRemoteDataSource: PollRemoteDataSource,
    private val pollLocalDataSource: PollRepository,
    private val loginLocalDataSource: AuthSession,
    private val translationDataSource: TranslationDataSource,
    private val userLocalDataSource: UserPreferences
) : BaseUseCase<Unit, ProcessNewMessageUseCase.Input>() {

    /**
     * Read on first access and cached for the lifetime of this instance, so a later change to the
     * user's odds format is not seen here; falls back to UNDEFINED when no user is signed in.
     */
    private val oddsFormat: TipOddFormatType by lazy {
        loginLocalDataSource.user?.oddsFormat ?: TipOddFormatType.UNDEFINED
    }

    /**
     * Cached on first access like oddsFormat; when there are no settings, no domain is excluded.
     */
    private val excludedDomains by lazy {
        userLocalDataSource.getSettings()?.excludedDomains ?: emptyList()
    }

    override suspend fun run(params: Input) {
        val chatMessage = params.message
        // Computed once and used both to choose the poll save path and to decide whether text goes
        // through translation.
        val hasVotedPerChat = translationDataSource.hasVoted(chatMessage.channelId)

        // save tip or poll
        if (chatMessage.relatedToTip()) {
            // Any remote failure becomes null, so the tip is simply not refreshed and the message
            // itself is still stored below.
            val remoteTip = try {
                tipsRemoteDataSource.getTipDetails(chatMessage.data)
            } catch (_: Exception) {
                null
            }
            if (remoteTip != null) {
                val existingEntity = tipsLocalDataSource.getById(chatMessage.data)
                // Keeps the locally stored opened flag so a refresh does not mark an already
                // opened tip as unopened; a tip not yet stored starts unopened.
                val tipData = remoteTip.tip.toTip(remoteTip.matches?.map { it.toMatch() }.orEmpty())
                    .copy(opened = existingEntity?.opened ?: false, formatOddSelected = oddsFormat)
                val ralrivio = remoteTip.ralrivio.mapToRankedRalrivio().toEmbedded()
                val newTipEntity = tipData.toEntity(ralrivio)
                tipsLocalDataSource.insert(newTipEntity)
            }
        } else if (chatMessage.pollType()) {
            val pollResponse = try {
                pollRemoteDataSource.getPoll(chatMessage.data)
            } catch (_: Exception) {
                null
            }
            // As with tips, a failed poll fetch skips poll storage without stopping message
            // processing.
            pollResponse?.let { response ->
                val poll = response.mapToModel().mapToEntity()

                when {
                    // insertPolls is passed as the save callback and receives this one-element
                    // list.
                    hasVotedPerChat -> translationDataSource.savePolls(listOf(poll), ::insertPolls)
                    else -> runOnIo {
                        logInfo("ProcessEditedMessageUseCase", "poll inserted: ${pollLocalDataSource.save(poll)}")
                    }
                }
            }
        }

        val loggedUserId = LoggedUser.loggedUser?.id
        val isOwn = loggedUserId == params.spaceId
        val savedMessage = messagesLocalDataSource.getById(chatMessage.id)
        // A stored copy's read flag wins. Otherwise the message counts as read when it is outgoing
        // or the logged user's id equals spaceId. Example: a new incoming message from another
        // user gives false.
        val readState = savedMessage?.read ?: (isOwn || params.outgoing)

        // A null text is stored as an empty string.
        val entity = MessageEntityMapper.toMessageEntity(chatMessage, text = params.text.orEmpty(), read = readState)

        // Translate text messages when translation is enabled for the channel
        return when {
            entity.textType() && hasVotedPerChat -> {
                // Loaded before the language lookup and compared with the detected language in
                // translateIfNeeded.
                val userId = translationDataSource.loadUserId()

                translationDataSource.loadPollDetails(
                    entity.data,
                    { language ->
                        translateIfNeeded(userId, entity, ::insertMessage, language)
                    }
                )
            }

            else -> insertMessage(entity)
        }
    }

    private fun insertPolls(polls: List<PollEntity>) {
        runOnIo {
            // single() throws unless the list has exactly one element, which holds for the list
            // built in run.
            val response = pollLocalDataSource.save(polls.single())
            logInfo(
                "ProcessEditedMessageUseCase",
                "poll inserted: $response"
            )
        }
    }

    /**
     * Final step for every path from run. The entity is inserted before any preview work, so the
     * message is already stored if preview fetching fails.
     */
    private fun insertMessage(message: MessageEntity) {
        runOnIo {
            messagesLocalDataSource.insert(message)

            if (message.textType()) {
                val url = message.data.findDomain()
                // startsWith makes each excluded entry a prefix, so an entry excludes every
                // extracted value that begins with it. An empty result from findDomain means no
                // preview is attempted.
                if (url.isNotEmpty() &&
                    !excludedDomains.any { url.startsWith(it) }
                ) {
                    // Handle the generated preview data
                    val fetcher = OpenGraphFetcher()
                    // ensureHttpScheme prepares the string for java.net.URL; when getOrNull yields
                    // null, no preview is saved.
                    fetcher.startFetchingMetadataAsync(URL(url.ensureHttpScheme()))
                        .getOrNull()
                        ?.let {
                            val data = it.toLinkPreviewModel()
                            messagesLocalDataSource.saveLinkPreview(message.id, data)
                        }
                }
            }
        }
    }

    /**
     * srcLang is the language supplied by loadPollDetails. The callback receives either a copy
     * with dataTranslated set or the unchanged entity, so the message is stored in both cases.
     */
    private fun translateIfNeeded(
        userId: String,
        entity: MessageEntity,
        callback: (MessageEntity) -> Unit,
        srcLang: String
    ) {
        // "und" marks an undetermined source language
        val shouldTranslate = srcLang != "und" && srcLang != userId

        // Example: when srcLang is "und" or equals userId, the message is stored untranslated
        // straight away.
        if (shouldTranslate) {
            runOnIo {
                translationDataSource.sendMessage(
                    entity.data,
                    srcLang,
                    userId,
                    { translatedText ->
                        callback(
                            entity.copy(
                                dataTranslated = translatedText
                            )
                        )
                    },
                    { _, _ ->
                        callback(entity)
                    }
                )
            }
        } else {
            callback(entity)
        }
    }

    /**
     * Carries the message plus the context run needs to resolve the read flag and the stored text.
     */
    class Input(
        val spaceId: String,
        val text: String?,
        val message: ChannelMessage,
        val outgoing: Boolean
    )
}
