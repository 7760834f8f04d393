/*
 * Handles an edited channel message by refreshing any tip or poll it refers to and then saving the
 * message itself. Tip messages fetch tip details remotely, keep the local opened flag and the
 * user's odds format, and store a tip entity. Poll messages fetch the poll and store it by one of
 * two routes, picked by hasVoted. The message entity keeps its local read flag and is saved either
 * at once or after a language lookup and possible translation. Every saved text message may also
 * get a link preview, unless its domain is excluded.
 */
package app.messages

import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.message.MessageRepository
import app.poll.PollRemoteDataSource
import app.poll.PollRepository
import app.polls.PollRepository as PollRepository2
import app.audio2.logInfo
import app.tip.TipLocalDataSource
import app.tip.TipsRemoteDataSource
import app.tip.mapper.toMatch
import app.tip.mapper.toTip
import app.tip.status.ensureHttpScheme
import app.tip.status.findDomain
import app.user.UserPreferences
import app.message.mapper.toLinkPreviewModel
import com.calnonia.data.message.room.model.MessageEntity
import com.calnonia.data.poll.api.model.PollApiModel
import com.calnonia.data.poll.api.model.mapToModel
import com.calnonia.data.poll.room.model.PollEntity
import com.calnonia.data.poll.room.model.mapToEntity
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.tip.TipOddFormatType
import linkpreview.OpenGraphFetcher
import mapper.MessageEntityMapper.toMessageEntity
import mapping.toEmbedded
import mapping.toEntity
import java.net.URL

class EditedMessageProcessor(
    private val messagesLocalDataSource: MessageRepository,
    private val tipsLocalDataSource: TipLocalDataSource,
    private val tipsRemoteDataSource: TipsRemoteDataSource,
    private val pollRemoteDataSource: PollRemoteDataSource,
    private val pollLocalDataSource: PollRepository,
    private val loginLocalDataSource: AuthSession,
    private val translationDataSource: PollRepository2,
    private val userLocalDataSource: UserPreferences,
) : BaseUseCase<Unit, EditedMessageProcessor.EditedMessageInput>() {
    /**
     * Lazy, so the odds format is read once per processor instance; with no logged-in user it is
     * UNDEFINED.
     */
    private val oddsFormat: TipOddFormatType by lazy { resolveOddsFormat() }

    /**
     * Also read once per instance; missing settings give an empty list, so no domain is excluded.
     */
    private val excludedDomains: List<String> by lazy { computeExcludedDomains() }
    private fun computeExcludedDomains(): List<String> {
        val userSettings = userLocalDataSource.getSettings()
        return userSettings?.excludedDomains ?: emptyList()
    }
    private fun resolveOddsFormat(): TipOddFormatType {
        val user = loginLocalDataSource.user
        return user?.oddsFormat ?: TipOddFormatType.UNDEFINED
    }

    /**
     * Passed as the callback at the hasVoted poll route; logs the count returned by insertAll.
     */
    private fun savePolls(polls: List<PollEntity>) {
        runOnIo {
            val nrOfInserts = pollLocalDataSource.insertAll(polls.toList())
            logInfo("ProcessEditedMessageUseCase", "poll inserted: $nrOfInserts")
        }
    }

    /**
     * The message is inserted before any preview work, so a failed or skipped preview still leaves
     * it stored.
     */
    private fun saveMessage(it: MessageEntity) {
        runOnIo {
            messagesLocalDataSource.insert(it)
            if (it.textType()) {
                val url = it.data.findDomain()
                // The match is by substring: an excluded entry "news" would also block a domain
                // containing "goodnews".
                if (url.isNotEmpty() && !(excludedDomains.any { domain -> url.contains(domain) })) {
                    val previewResult = OpenGraphFetcher().startFetchingMetadataAsync(URL(url.ensureHttpScheme()))
                    // On a failed fetch, no preview is saved; it is stored under the message id
                    // only on success.
                    if (previewResult.isSuccess) {
                        val previewModel = previewResult.getOrThrow().toLinkPreviewModel()
                        messagesLocalDataSource.saveLinkPreview(it.id, previewModel)
                    }
                }
            }
        }

    }

    /**
     * getLanguage returns the first constructor argument, which may be null.
     */
    class EditedMessageInput(private val text: String?, private val message: ChannelMessage) {
        fun getMessage(): ChannelMessage = message
        fun getLanguage(): String? = text
    }

    override suspend fun run(params: EditedMessageInput) {
        val message = params.getMessage()
        // Queried once for the channel; the same value picks the poll storage route and whether
        // translation runs.
        val hasVoted = translationDataSource.hasVoted(message.channelId)
        if (message.relatedToTip()) {
            val tipsResponse =
                try {
                    tipsRemoteDataSource.getTipDetails(message.data)
                } catch (e: Exception) {
                    // Any fetch failure becomes null, which skips the tip update; the message is
                    // still saved below.
                    null
                }
            tipsResponse?.let {
                // Read only to carry over the opened flag; with no local tip it becomes null.
                val t = tipsLocalDataSource.getById(message.data)
                val matches =
                    tipsResponse.matches?.map { api -> api.toMatch() } ?: emptyList()
                val tip =
                    tipsResponse.tip
                        .toTip(matches)
                        .copy(
                            opened = t?.opened,
                            formatOddSelected = oddsFormat,
                        )
                val ralrivio = tipsResponse.ralrivio.mapToRankedRalrivio().toEmbedded()

                val entity1 =
                    tip.toEntity(ralrivio)
                tipsLocalDataSource.insert(entity1)
            }
        } else if (message.pollType()) {
            val poll: PollApiModel? =
                try {
                    pollRemoteDataSource.getPoll(message.data)
                } catch (e: Exception) {
                    null
                }
            poll?.let {
                val pollEntity: PollEntity = it.mapToModel().mapToEntity()
                // When hasVoted is true, the entity goes to translationDataSource.savePolls with
                // savePolls as its callback; otherwise it is saved straight to
                // pollLocalDataSource.
                if (hasVoted) translationDataSource.savePolls(listOf(pollEntity)) { savePolls(it) } else {
                    runOnIo {
                        val nrOfInserts = pollLocalDataSource.save(pollEntity)
                        logInfo("ProcessEditedMessageUseCase", "poll inserted: $nrOfInserts")
                    }
                }
            }
        }
        // The existing read flag is kept; a message not stored yet defaults to read = true.
        val localMessage = messagesLocalDataSource.getById(message.id)
        val messageEntity =
            message.toMessageEntity(
                params.getLanguage() ?: "",
                localMessage?.read ?: true,
            )
        // Non-text messages, and any message when hasVoted is false, skip the translation step.
        if (!messageEntity.textType() || !hasVoted) {
            saveMessage(messageEntity)
            return
        }

        val userId = translationDataSource.loadUserId()


        // "und" marks an undetermined language; such text is saved untranslated
        fun handleTranslation(lang: String) {
            // The text is sent for translation only when lang is neither "und" nor equal to
            // userId. On the success callback a copy holding the returned data is saved; on the
            // failure callback the original is saved.
            if (!(lang == "und" || lang == userId))
                runOnIo {
                    translationDataSource.sendMessage(
                        (messageEntity.data),
                        lang,
                        userId,
                        {
                            messageEntity.copy(data = it).run {
                                saveMessage(this)
                            }
                        },
                        { _, _ ->
                            saveMessage(messageEntity)
                        },
                    )
                }
            else saveMessage(messageEntity)
        }
        // Saving of a translatable text message depends on this callback; the language it delivers
        // goes to handleTranslation.
        translationDataSource.loadPollDetails(messageEntity.data) { handleTranslation(it) }
    }
}
