/*
 * Syncs one channel's messages from the remote API into local storage, together with the tips,
 * matches and polls that come with them. The run method fetches a page. If a forward sync starts
 * from an anchor message not stored locally, it also fetches the messages just before that page.
 * It then drops tip messages with no matching tip and replaces the matching local rows with mapped
 * entities. It keeps each row's read and opened flags. When translationDataSource.hasVoted is
 * true, messages and polls are written later from translation callbacks instead of directly.
 * SyncParamsBuilder normalizes limit, sort and afterId before run ever sees them.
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
import com.calnonia.data.message.room.model.MessageEntity
import com.calnonia.data.poll.api.model.PollApiModel
import com.calnonia.data.poll.api.model.mapToModel
import com.calnonia.data.poll.room.model.PollEntity
import com.calnonia.data.poll.room.model.mapToEntity
import com.calnonia.data.spaces.api.model.ChannelMessageApiModel
import com.calnonia.data.tip.api.model.TipApiModel
import com.calnonia.data.tip.room.model.RalrivioEmbeddedEntity
import com.calnonia.model.message.SyncMessagesSort
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.user.LoggedUser
import mapper.ChannelMessageMapper
import mapping.toEntity
import spaces.SpacesApi

class SyncRemoteMessagesForChannelUseCase(
	private val dataSource: SpacesApi,
	private val messagesLocalDataSource: MessageRepository,
	private val tipsLocalDataSource: TipLocalDataSource,
	private val loginLocalDataSource: AuthSession,
	private val pollLocalDataSource: PollRepository,
	private val translationDataSource: TranslationDataSource
) : BaseUseCase<List<ChannelMessageApiModel>, SyncRemoteMessagesForChannelUseCase.SyncParams> (){
	
	/**
	 * Read once per use-case instance and then cached, so a later change to the user's odds format
	 * is not picked up here; with no stored user it is UNDEFINED.
	 */
	private val oddsFormat: TipOddFormatType by lazy { loadOddsFormat() }
	
	private fun loadOddsFormat(): TipOddFormatType {
		val user = loginLocalDataSource.user
		return user?.oddsFormat ?: TipOddFormatType.UNDEFINED
	}
	
	override suspend fun run(parameters: SyncParams): List<ChannelMessageApiModel> {
		// An empty section skips every remote call and local write.
		if (parameters.sectionId.isEmpty()){
			return listOf()
		}
		val shouldTranslate = translationDataSource.hasVoted(parameters.sectionId)
		val loggedUser = LoggedUser.loggedUser
		val isMyRalrivio = loggedUser?.id == parameters.sectionId
		// Whether the anchor message already exists locally decides below if the preceding page
		// must be fetched.
		val existingMessage = messagesLocalDataSource.getById(parameters.afterId ?: "")
		val messagesToProcess: MutableList<ChannelMessageApiModel> = mutableListOf()
		val tipsToProcess: MutableList<TipApiModel> = mutableListOf()
		val pollsToProcess: MutableList<PollApiModel> = mutableListOf()
		val matchesToProcess: MutableList<Match> = mutableListOf()
		
		val response = dataSource.syncMessages(
			parameters.sectionId,
			parameters.afterId,
			parameters.limit ,
			parameters.sort
		)
		// Sorted oldest-first whatever the requested sort, so first and last further down are the
		// oldest and newest messages.
		val messages = response.messages.sortedBy { it.createdAt.time }
		
		// Only for a forward (ASC) sync from an unknown anchor: up to 30 messages before the
		// page's first message are fetched in DESC order and placed ahead of the page. If the page
		// is empty, the fetch runs with a null id.
		if (existingMessage == null && parameters.sort == SyncMessagesSort.ASC && parameters.afterId != null) {
			val beforeStartId = messages.getOrNull(0)
			val firstMessageBeforeStart = dataSource.syncMessages(
				parameters.sectionId,
				beforeStartId?.id,
				30,
				SyncMessagesSort.DESC
			)
			messagesToProcess.addAll(firstMessageBeforeStart.messages.sortedBy { it.createdAt.time})
			tipsToProcess.addAll(firstMessageBeforeStart.tips.orEmpty())
			matchesToProcess.addAll(firstMessageBeforeStart.matches.orEmpty().map { it.toMatch() })
			pollsToProcess.addAll(firstMessageBeforeStart.polls.orEmpty())
		}
		
		messagesToProcess.addAll(messages)
		tipsToProcess.addAll(response.tips.orEmpty())
		matchesToProcess.addAll(response.matches.orEmpty().map { it.toMatch() })
		pollsToProcess.addAll(response.polls.orEmpty())
		
		// drop tip messages whose tip is not part of the response
		logVerbose("DELETE_MESSAGES", "messagesToProcess:: ${messagesToProcess.size}")
		// The removeAll calls run inside the log strings, so these log lines do the filtering. A
		// NEW_TIP or FINISHED_TIP message is dropped when no tip in tipsToProcess has the id held
		// in its data.
		logVerbose("DELETE_MESSAGES", "messagesToProcess:deleted: ${messagesToProcess.removeAll { isNewTipMessage(tipsToProcess, it) }}")
		logVerbose("DELETE_MESSAGES", "messagesToProcess:deleted2: ${messagesToProcess.removeAll { isFinishedTipMessage(tipsToProcess, it) }}")
		
		if (messagesToProcess.isNotEmpty()) {
			val messagesMapped = messagesToProcess.map {
				// The flag is true for the user's own channel, for an initial sync, or when the id
				// is less than or equal to afterId. The ids are compared as Strings, e.g. id "m3"
				// with afterId "m5" gives true.
				ChannelMessageMapper.toMessageEntity(
					it,
					parameters.ralrivioName,
					isMyRalrivio || parameters.afterId == null || it.id <= parameters.afterId,
				)
			}
			
			val first = messagesToProcess.first()
			val last = messagesToProcess.last()
			// An initial sync collects local messages through getBefore, keyed on the oldest
			// processed message's time. Later syncs collect the ones between the oldest and newest
			// times. These rows are replaced by toInsert.
			val toDelete: List<MessageEntity> = if (parameters.isInitialSync) {
				logVerbose("DELETE_MESSAGES", "getAllBiggerThanStart")
				messagesLocalDataSource.getBefore(parameters.sectionId, first.createdAt.time)
			} else {
				logVerbose("DELETE_MESSAGES", "getAllBetweenDates")
				messagesLocalDataSource.getInRange(parameters.sectionId, first.createdAt.time, last.createdAt.time)
			}
			logVerbose("DELETE_MESSAGES", "toDelete:: ${toDelete.size}")
			
			// A message that replaces a local row keeps that row's read flag, so re-syncing does
			// not reset it.
			val toInsert = messagesMapped.map { message ->
				val local = toDelete.find { it.id == message.id }
				if (local != null) {
					message.copy(read = local.read)
				} else {
					message
				}
			}
			logVerbose("DELETE_MESSAGES", "toInsert:: ${toInsert.size}")
			
			// On the translation path the write happens later from callbacks, so run can return
			// before the messages are stored.
			if (shouldTranslate){
				translateTexMessages(toDelete, toInsert)
			}else {
				messagesLocalDataSource.replaceMessages(toDelete, toInsert)
			}
		}

		// Loaded before the emptiness check, so this lookup runs even with no tips.
		val localTips = tipsLocalDataSource.getByIds(tipsToProcess.map { it.id })
		if (tipsToProcess.isNotEmpty()) {
			// Each tip gets only the matches listed in its matchIDs, keeps its local opened flag
			// (false if new) and takes the cached odds format.
			val tipsMapped = tipsToProcess.map {
				it.toTip(
					matchesToProcess.filter { match ->
						it.matchIDs?.contains(match.id) == true
					}
				).toEntity(RalrivioEmbeddedEntity(parameters.spaceId, parameters.ralrivioName, parameters.ralrivioId ?: ""))
					.copy(opened = localTips.find { entity -> entity.id == it.id }?.opened ?: false, formatOddSelected = oddsFormat)
			}
			
			tipsLocalDataSource.insertAll(tipsMapped)
		}
		
		if (pollsToProcess.isNotEmpty()){
			val mappedPolls = pollsToProcess.map { it.mapToModel().mapToEntity() }
			if (shouldTranslate){
				translatePolls(mappedPolls)
			}else {
				pollLocalDataSource.insertAll(mappedPolls)
			}
		}
		
		// Returns the filtered messages, including any fetched from before the anchor.
		return messagesToProcess
	}
	
	/**
	 * Only NEW_TIP messages can match; every other type returns false and is kept.
	 */
	private fun isNewTipMessage(tipsToProcess: MutableList<TipApiModel>, message: ChannelMessageApiModel): Boolean {
		return if (message.type == "NEW_TIP") {
			tipsToProcess.none { it.id == message.data }
		}else false
	}
	
	private fun isFinishedTipMessage(
		tipsToProcess: MutableList<TipApiModel>,
		message: ChannelMessageApiModel
	): Boolean {
		// Same check as isNewTipMessage, for FINISHED_TIP messages.
		return if (message.type == "FINISHED_TIP") {
			tipsToProcess.none { it.id == message.data }
		}else false
	}
	
	
	/**
	 * Every entry of toInsert is added exactly once to translatedMessagesList: translated, or
	 * unchanged on failure, on language "und" or for non-text types. When the count reaches
	 * toInsert.size, toDelete is replaced by the list in one call. Additions are synchronized
	 * because callbacks may arrive on other threads. The list follows callback completion order,
	 * not toInsert order.
	 */
	private suspend fun translateTexMessages(toDelete: List<MessageEntity>, toInsert: List<MessageEntity>) {
		val userId = translationDataSource.loadUserId()
		val translatedMessagesList = mutableListOf<MessageEntity>()
		val translationCompleted = {
			runOnIo {
				messagesLocalDataSource.replaceMessages(toDelete, translatedMessagesList)
			}
		}
		
		toInsert.forEach {
			if (it.textType()) {
				// The callback supplies a language code; "und" (undetermined) keeps the original
				// text.
				translationDataSource.loadPollDetails(it.data) { language ->
					if (language != "und") {
						runOnIo {
							translationDataSource.sendMessage(
								it.data,
								language,
								userId,
								onSuccess = { translate ->
									logVerbose("TRANSLATION", "translate:: $translate")
									val translatedItem = it.copy(data = translate)
									if (synchronized(translatedMessagesList) { translatedMessagesList.add(translatedItem); translatedMessagesList.size == toInsert.size }) {
										translationCompleted()
									}
								},
								onFailure = { text, e ->
									logWarning("TRANSLATION", "translate:: onError", e)
									if (synchronized(translatedMessagesList) { translatedMessagesList.add(it); translatedMessagesList.size == toInsert.size }) {
										translationCompleted()
									}
								}
							)
						}
					} else {
						if (synchronized(translatedMessagesList) { translatedMessagesList.add(it); translatedMessagesList.size == toInsert.size }) {
							translationCompleted()
						}
					}
				}
				
			} else {
				if (synchronized(translatedMessagesList) { translatedMessagesList.add(it); translatedMessagesList.size == toInsert.size }) {
					translationCompleted()
				}
			}
		}
	}
	
	/**
	 * Polls are inserted only once savePolls hands back the translated list, on the IO dispatcher.
	 */
	private suspend fun translatePolls(mappedPolls: List<PollEntity>) {
		translationDataSource.savePolls(mappedPolls) { translatedPolls ->
			logVerbose("TRANSLATION", "translatePolls:: translationCompleted")
			runOnIo {
				pollLocalDataSource.insertAll(translatedPolls)
			}
		}
	}
	
	/**
	 * Params as the publishing screens build them: the channel is both space and section, the
	 * author is the ralrivio, and the latest page is synced.
	 */
	object Params {
		class Builder(
			private val channelId: String,
			private val threadId: String?,
			private val page: Int,
			private val authorName: String?,
			private val authorAvatar: String?,
			private val authorId: String? = null,
		) {
			/**
			 * limit 0 makes SyncParamsBuilder ignore threadId. For example, channelId "c1" with
			 * threadId "t9" yields spaceId and sectionId "c1", afterId null, sort DESC and limit
			 * 100.
			 */
			fun build(): SyncParams = SyncParams.SyncParamsBuilder(
				spaceId = channelId,
				sectionId = channelId,
				afterId = threadId,
				limit = 0,
				ralrivioName = authorName.orEmpty(),
				ralrivioId = authorId,
			).build()
		}
	}
	
	class SyncParams(
		val spaceId: String,
		val sectionId: String,
		val afterId: String?,
		val limit: Int,
		val sort: SyncMessagesSort,
		val ralrivioName: String,
		val ralrivioId: String?,
	) {
		/**
		 * Also true when the builder cleared afterId because the limit was 0 or above 500.
		 */
		val isInitialSync: Boolean
			get() = afterId == null
		
		class SyncParamsBuilder(
			private val spaceId: String,
			private val sectionId: String,
			private val afterId: String?,
			private val limit: Int,
			private val ralrivioName: String,
			private val ralrivioId: String?,
		) {
			
			/**
			 * Examples: limit 800 gives afterId null, DESC and 500. Limit 0 gives null, DESC and
			 * 100. afterId null with limit 50 gives DESC and 50. afterId "x" with limit 50 keeps
			 * "x" with ASC and 50. Negative limits pass through unchanged.
			 */
			fun build(): SyncParams {
				val shouldSyncAll = limit > 500
				val noId = afterId == null
				val id = if (shouldSyncAll || (noId) || limit == 0) null else afterId
				val sort = if (shouldSyncAll || (noId) || limit == 0) SyncMessagesSort.DESC else SyncMessagesSort.ASC
				val messagesLimit = when {
					shouldSyncAll -> 500
					limit == 0 -> 100
					else -> limit
				}
				
				// Arguments after spaceId are positional and must follow the constructor's order.
				return SyncParams(
					spaceId = spaceId,
					sectionId,
					id,
					messagesLimit,
					sort,
					ralrivioName,
					ralrivioId
				)
			}
			
		}
	}
}
