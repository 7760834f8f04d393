/*
 * Pulls every message of one channel section from the remote API and stores it locally, along with
 * the tips, matches and polls that come with each page. run asks syncMessages for pages of 500
 * from a cursor until a page comes back empty, and adds 20 older messages when the anchor message
 * isn't stored yet. It then maps the messages to entities, keeps the read flags already stored,
 * and replaces the stored range by createdAt. Text messages and polls go through
 * translationDataSource and are written from callbacks when the section's flag is set; otherwise
 * they are written directly. Tips are saved in chunks of 50, with their matches attached and their
 * opened state kept.
 */
package app.messages

import app.audio2.logVerbose
import app.audio2.logWarning
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.message.MessageRepository
import app.poll.PollRepository
import app.tip.TipLocalDataSource
import app.tip.mapper.toMatch
import app.tip.mapper.toTip
import app.polls.PollRepository as TranslationDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.message.room.model.MessageEntity
import com.calnonia.data.poll.api.model.PollApiModel
import com.calnonia.data.poll.api.model.mapToModel
import com.calnonia.data.poll.room.model.mapToEntity
import com.calnonia.data.spaces.api.model.ChannelMessageApiModel
import com.calnonia.data.tip.api.model.TipApiModel
import com.calnonia.data.tip.room.model.TipEntity
import com.calnonia.data.tip.room.model.RalrivioEmbeddedEntity
import com.calnonia.model.message.SyncMessagesSort
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.user.LoggedUser
import mapper.ChannelMessageMapper
import mapping.TipMappers
import spaces.SpacesApi

class SyncHugeRemoteMessagesForChannelUseCase constructor(
        private val dataSource: SpacesApi,
        private val messagesLocalDataSource: MessageRepository,
        private val tipsLocalDataSource: TipLocalDataSource,
        private val loginLocalDataSource: AuthSession,
        private val pollLocalDataSource: PollRepository,
        private val translationDataSource: TranslationDataSource
): BaseUseCase<List<ChannelMessageApiModel>, SyncHugeRemoteMessagesForChannelUseCase.ChannelSyncRequest>() {

    /**
     * Lazy, so the user's odds format is read at most once per use case instance, on the first
     * tip, and then reused for every later run on the same instance.
     */
    private val oddsFormat: TipOddFormatType by lazy { loadOddsFormat() }

    @Throws(BaseException::class)
    override suspend fun run(params: ChannelSyncRequest): List<ChannelMessageApiModel> {
        // A blank section id returns an empty list before any remote or local call.
        if (params.sectionId.isEmpty()) {
            return listOf()
        }

        logVerbose("TRACK_BC", "SyncHugeRemoteMessagesForChannelUseCase --> 1")

        val anchorId = params.anchorId
        // Read once and used for both messages and polls: when true, their saves go through the
        // translation callbacks instead of straight to the repositories.
        val shouldTranslateTextMessages = translationDataSource.hasVoted(params.sectionId)

        val loggedUserId = LoggedUser.loggedUser?.id
        // True only when the logged user's id equals spaceId; in that case every synced message is
        // stored as read.
        var isLoggedUserOnChannel = loggedUserId == params.spaceId
        // Only the null check of this lookup matters later: it decides whether the older back-fill
        // page is fetched.
        val targetMessage = messagesLocalDataSource.getById(anchorId ?: "")

        val messagesToProcess = arrayListOf<ChannelMessageApiModel>()

        val tipsToProcess = arrayListOf<TipApiModel>()
        val pollsToProcess = arrayListOf<PollApiModel>()
        val matchesToProcess = arrayListOf<Match>()

        var shouldSync = true
        var lastMessageToProcess: String? = anchorId
        var serverResult =
                dataSource.syncMessages(
                        params.sectionId,
                        lastMessageToProcess,
                        500,
                        params.sort)

        // Page through the channel, using the newest (oldest for DESC) message of each page as the next cursor
        while (shouldSync) {
            // Each page is ordered oldest to newest by createdAt, so first() and last() below are
            // the oldest and newest messages of that page.
            val messages =
                    serverResult.messages
                            .sortedWith(CreatedAtAscComparator())

            logVerbose(
                            "TRACK_BC",
                            "SyncHugeRemoteMessagesForChannelUseCase :: ${messages.size}--> 2"
                    )

            shouldSync = when {
                messages.isEmpty() -> {
                    false
                }
                else -> {
                    // The newest message of each page (the oldest for DESC) is the cursor for the
                    // next request. Paging stops only when a page comes back empty, so there is
                    // always one final request with no messages.
                    lastMessageToProcess =
                            if (params.sort == SyncMessagesSort.DESC) messages.first().id else messages.last().id
                    messagesToProcess.addAll(messages)
                    // Tips, matches and polls from every page are collected first and saved only
                    // after paging ends; a null list in the response adds nothing.
                    tipsToProcess.addAll(
                            serverResult.tips ?: listOf()
                    )
                    matchesToProcess.addAll(
                            serverResult
                                    .matches
                                    ?.map {
                                        it.toMatch()
                                    }
                                    ?: listOf()
                    )
                    pollsToProcess.addAll(
                            serverResult
                                    .polls
                                    ?: listOf()
                    )
                    true
                }
            }

            // Skipping the request leaves shouldSync false, so the loop ends without another call.
            if (!shouldSync) continue

            serverResult =
                    dataSource.syncMessages(
                            params.sectionId,
                            lastMessageToProcess,
                            500,
                            params.sort)
        }

        // Anchor not stored locally yet: also load a few messages preceding the oldest synced one
        if (targetMessage == null &&
                        params.sort == SyncMessagesSort.ASC &&
                        anchorId != null
        ) {
            // The list is sorted oldest first, so element 0 is the oldest synced message and
            // becomes the cursor for a DESC request of 20. If no messages were synced, the cursor
            // is null.
            val messagesToAsc = messagesToProcess.sortedWith(OldestFirstComparator())
            val serverResult =
                    dataSource.syncMessages(
                            params.sectionId,
                            messagesToAsc
                                    .getOrNull(0)
                                    ?.id,
                            20, SyncMessagesSort.DESC)
            // These messages go after the paged ones, so the result is not in overall createdAt
            // order.
            messagesToProcess.addAll(
                    serverResult.messages
                            .sortedWith(CreatedAtMergeComparator()))
            tipsToProcess.addAll(
                    serverResult.tips ?: listOf()
            )
            matchesToProcess.addAll(
                    serverResult
                            .matches
                            ?.map {
                                it.toMatch()
                            }
                            ?: listOf()
            )
            pollsToProcess.addAll(
                    serverResult
                            .polls
                            ?: listOf()
            )
        }

        if (messagesToProcess.isNotEmpty()) {
            val messagesToSave =
                messagesToProcess
                    .map {
                        // The id check compares strings, not dates. For example, with anchorId
                        // "m5", the message "m3" is read and "m7" is unread, unless the user owns
                        // the channel or there is no anchor, in which case every message is read.
                        val readOnInitialRange =
                            isLoggedUserOnChannel ||
                                    anchorId == null ||
                                    it.id <= anchorId
                        ChannelMessageMapper.toMessageEntity(it, params.ralrivioName, readOnInitialRange)
                    }
            // The getInRange bounds come from the oldest and newest elements of the accumulated list,
            // by createdAt millis.
            val firstMessage = messagesToProcess.sortedWith(CreatedAtAscComparator()).first()
            // This equals the createdAt of the last element of the ascending sort above.
            val maxCreateDate = messagesToProcess.maxOf { it.createdAt.time }
            val currentMessageOnRange = messagesLocalDataSource.getInRange(
                params.sectionId,
                firstMessage.createdAt.time,
                maxCreateDate
            )

            // Keep the read state of messages that are already stored
            val messagesToSaveEntity =
                messagesToSave.map { messageEntity ->
                    val messageFoundAtCurrentMessage =
                        currentMessageOnRange.find { it.id == messageEntity.id }
                    // For example, a new entity mapped with read=false whose id is stored with
                    // read=true is saved with read=true. Messages not found in the range keep the
                    // value from the mapper.
                    messageEntity.copy(read = messageFoundAtCurrentMessage?.read ?: messageEntity.read)
                }


            // Both branches pass the stored range so the repository can replace it with the new
            // entities. The translation branch does so only after every message has been handled.
            if(shouldTranslateTextMessages) {
                translateTexMessages(currentMessageOnRange, messagesToSaveEntity)
            }else {
                messagesLocalDataSource.replaceMessages(currentMessageOnRange, messagesToSaveEntity)
            }
        }

        // The list is shared by all chunks, so each insert also re-saves the earlier chunks
        val tips = arrayListOf<TipEntity>()
        // With 120 tips, the chunks are 50, 50 and 20, and insertAll gets 50, then 100, then all
        // 120 entities.
        tipsToProcess
                .chunked(50)
                .forEach { chunk ->
                    val tipsIds = chunk.map { it.id }
                    // Stored tips are looked up per chunk of ids so that their opened flag
                    // survives the overwrite below.
                    val alreadySavedTips = tipsLocalDataSource.getByIds(tipsIds)
                    chunk.forEach {
                        // The same embedded entity is built for every tip; a null cursorId becomes
                        // an empty string.
                        val embeddedEntity =
                                RalrivioEmbeddedEntity(
                                        params.spaceId,
                                        params.ralrivioName,
                                        params.cursorId ?: "")
                        val relatedMatches = arrayListOf<Match>()
                        // Every collected match whose id is in the tip's matchIDs is attached. A
                        // tip with null matchIDs gets an empty list, and a match is attached to
                        // every tip that lists it.
                        matchesToProcess.forEach { match ->
                            if (it.matchIDs != null) {
                                if (it.matchIDs!!.contains(match.id)) {
                                    relatedMatches.add(match)
                                }
                            }
                        }

                        val tip = it.toTip(relatedMatches)
                        val tipEntity = TipMappers.toEntity(tip, embeddedEntity)
                        val tipSavedEntity = alreadySavedTips.find { tip -> tip.id == it.id }
                        // opened comes from the stored copy, or false for a new tip.
                        // formatOddSelected always takes the user's current format, whatever the
                        // API sent.
                        tips.add(
                            tipEntity.copy(
                                opened = tipSavedEntity?.opened ?: false,
                                formatOddSelected = oddsFormat
                            )
                        )
                    }
                    tipsLocalDataSource.insertAll(tips)
                }


        if(pollsToProcess.isNotEmpty()) {
            // The index is ignored; each API poll goes to a domain model and then to an entity.
            val pollEntities = pollsToProcess.mapIndexed { _, pollApiModel ->
                val poll = pollApiModel.mapToModel()
                poll.mapToEntity()
            }
            if(shouldTranslateTextMessages) {
                // Translated entities arrive in a callback and are inserted through runOnIo, so
                // they may be stored after run has returned.
                translationDataSource.savePolls(pollEntities) { translatedPollEntity ->
                    logVerbose("TRANSLATION", "translatePolls:: translationCompleted")
                    runOnIo {
                        pollLocalDataSource.insertAll(translatedPollEntity)
                    }
                }
            }else {
                pollLocalDataSource.insertAll(pollEntities)
            }
        }


        logVerbose(
                        "TRACK_BC",
                        "SyncHugeRemoteMessagesForChannelUseCase :messagesToProcess: ${messagesToProcess.size}")

        // Returns the API models collected from every page plus the back-filled ones, not the
        // saved entities.
        return messagesToProcess
    }

    /**
     * If there is no stored user, the format is UNDEFINED.
     */
    private fun loadOddsFormat() = loginLocalDataSource.user?.oddsFormat ?: TipOddFormatType.UNDEFINED

    class ChannelSyncRequest(
            val spaceId: String,
            val sectionId: String,
            val anchorId: String?,
            val sort: SyncMessagesSort,
            val ralrivioName: String,
            val cursorId: String?
    ) {

        /**
         * Turns an integer sort flag and an optional anchor into a request.
         */
        class ChannelSyncRequestBuilder(
                private val spaceId: String,
                private val sectionId: String,
                private val anchorId: String?,
                private val sortFlag: Int,
                private val ralrivioName: String,
                private val cursorId: String?
        ) {

            /**
             * With no anchor or sortFlag 0, the request has a null anchor and DESC order;
             * otherwise it keeps the anchor and uses ASC. For example, anchor "m5" with flag 1
             * gives ASC from "m5", and "m5" with flag 0 gives DESC with no anchor.
             */
            fun build(): ChannelSyncRequest {
                val shouldIgnoreAnchorMessage = anchorId == null

                val anchorId =
                        if (shouldIgnoreAnchorMessage || sortFlag == 0) {
                            null
                        } else {
                            anchorId
                        }

                val sort =
                        if (shouldIgnoreAnchorMessage || sortFlag == 0) {
                            SyncMessagesSort.DESC
                        } else {
                            SyncMessagesSort.ASC
                        }
                return ChannelSyncRequest(spaceId, sectionId, anchorId, sort, ralrivioName, cursorId)
            }
        }
    }

    /**
     * Like the other two comparators, this orders by createdAt millis, oldest first.
     */
    private class CreatedAtAscComparator : Comparator<ChannelMessageApiModel> {

        override fun compare(
                o1: ChannelMessageApiModel,
                o2: ChannelMessageApiModel
        ): Int {
            return compareValues(o1.createdAt.time, o2.createdAt.time)
        }
    }

    private class OldestFirstComparator : Comparator<ChannelMessageApiModel> {

        override fun compare(
                o1: ChannelMessageApiModel,
                o2: ChannelMessageApiModel
        ): Int {
            return compareValues(o1.createdAt.time, o2.createdAt.time)
        }
    }

    private class CreatedAtMergeComparator : Comparator<ChannelMessageApiModel> {

        override fun compare(
                o1: ChannelMessageApiModel,
                o2: ChannelMessageApiModel
        ): Int {
            return compareValues(o1.createdAt.time, o2.createdAt.time)
        }
    }

    /**
     * Collects every entity into processMessages, translated when it is a text message, and saves
     * them all with one replaceMessages call once the count matches the input size.
     */
    private suspend fun translateTexMessages(
        currentMessageOnRange: List<MessageEntity>,
        messagesToSaveEntity: List<MessageEntity>
    ) {
        val userId = translationDataSource.loadUserId()
        val processMessages = arrayListOf<MessageEntity>()

        // The save runs through runOnIo with the stored range and the collected list, whose order
        // follows callback completion rather than input order.
        fun saveMessages() {
            runOnIo {
                messagesLocalDataSource.replaceMessages(currentMessageOnRange, processMessages)
            }
        }

        // Only true once every input entity has been added, whether translated or not.
        fun isLastMessageProcessed() = processMessages.size == messagesToSaveEntity.size

        messagesToSaveEntity.forEach { messageEntity ->
            if (messageEntity.textType()) {
                // The callback receives a language and then requests a translation of the message
                // data into it for the current user.
                translationDataSource
                    .loadPollDetails(messageEntity.data) { lang ->
                        fun onError(text: String, ex: Exception) {
                            logWarning(
                                "TRANSLATION",
                                "translate:: onError",
                                ex
                            )

                            // If translation fails, the untranslated entity is added, so the total
                            // count can still be reached. Adding and checking the count under one
                            // lock lets only the call that adds the final entity trigger the save.
                            if (synchronized(processMessages) { processMessages.add(messageEntity); isLastMessageProcessed() }) {
                                saveMessages()
                            }
                        }

                        fun onSuccess(translation: String) {
                            logVerbose(
                                "TRANSLATION",
                                "translate:: $translation"
                            )
                            // On success, a copy whose data is the translated text is added in
                            // place of the original.
                            if (synchronized(processMessages) { processMessages.add(messageEntity.copy(data = translation)); isLastMessageProcessed() }) {
                                saveMessages()
                            }
                        }

                        runOnIo {
                            translationDataSource.sendMessage(
                            messageEntity.data,
                            lang,
                            userId,
                            ::onSuccess,
                            ::onError
                        )
                        }

                    }

            } else {
                // Non-text messages are added without translation but still count toward the total
                // that triggers the save.
                if (synchronized(processMessages) { processMessages.add(messageEntity); isLastMessageProcessed() }) {
                    saveMessages()
                }
            }
        }
    }


}
