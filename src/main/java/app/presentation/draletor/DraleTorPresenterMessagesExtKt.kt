package app.presentation.draletor

import androidx.lifecycle.viewModelScope
import app.audio2.logWarning
import app.breadcrumbs.logBreadcrumb
import app.chat.actions.MessagesBundle
import app.common.resultkit.handleResult
import app.extensions.withName
import app.messages.SyncHugeRemoteMessagesForChannelUseCase.ChannelSyncRequest.ChannelSyncRequestBuilder
import app.messages.LoadMessagesPageUseCase.MessagesPageRequest
import app.messages.GetSectionMessagesUseCase.SectionMessagesParams
import app.messages.SyncRemoteMessagesForChannelUseCase.SyncParams.SyncParamsBuilder
import app.messages.GetStreamedMessagesForRalrivioFlowUseCase.RalrivioMessagesParams
import app.messages.UpdateLastMessageReadUseCase.UpdateLastMessageReadParams
import app.translation2.checkAvailability
import com.calnonia.model.analytics.BreadcrumbCategoryType
import com.calnonia.model.analytics.BreadcrumbModelLevel
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.mapToRalrivio
import com.calnonia.presentation.special.DraleTorPresenter
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@Suppress("NestedBlockDepth")
internal fun DraleTorPresenter.groupMessagesByDate(): List<RalrivioMessage> {
	// Old headers and separators are stripped first so that regrouping does not duplicate them.
	val filterList = filterRealMessages()

	val groupByDate = filterList.groupBy { customDateTimeFormatter.formatRelativeDate(it.timestamp) }
	// The shared list is rebuilt in place, and that same list is returned.
	ralrivioMessages.clear()

	groupByDate.forEach { entry ->
		val headerTimestamp = if (entry.value.isNotEmpty()) entry.value[0].timestamp - 1 else 0L
		ralrivioMessages.add(
			RalrivioMessage(
				id = "0",
				timestamp = headerTimestamp,
				data = entry.key,
				read = true,
				viewType = ChatViewType.HEADER
			)
		)
		ralrivioMessages.addAll(entry.value)
	}

	spaceModel?.let { model ->
		if (model.followed) {
			val allRead = ralrivioMessages.toTypedArray().all { it.read }
			val currentUnreadIndex =
				ralrivioMessages.toTypedArray().indexOfFirst {
					it.read.not() &&
							it.viewType != ChatViewType.HEADER &&
							it.viewType != ChatViewType.UNREAD_SEPARATOR
				}

			if (currentUnreadIndex > -1 && allRead.not()) {
				// The separator is inserted at the first unread real message, so it sits just
				// above that message. Its timestamp is that message's plus 1, for example 5000
				// becomes 5001.
				ralrivioMessages.add(
					index = currentUnreadIndex,
					element = RalrivioMessage(
						id = "1",
						timestamp = ralrivioMessages[currentUnreadIndex].timestamp + 1,
						data = "unread",
						read = true,
						viewType = ChatViewType.UNREAD_SEPARATOR
					)
				)
			}
		}
	}
	return ralrivioMessages
}

internal fun DraleTorPresenter.firstRealMessage(): RalrivioMessage? {
	return if (ralrivioMessages.isNotEmpty()) {
		// A list that holds only headers and separators gives null.
		ralrivioMessages.toTypedArray()
			.firstOrNull { it.viewType != ChatViewType.HEADER && it.viewType != ChatViewType.UNREAD_SEPARATOR }
	} else {
		null
	}
}

internal fun DraleTorPresenter.scrollToMessage(
	messageId: String,
	referencedId: String,
	updateLastRead: Boolean = true,
	shouldNotify: Boolean = true,
	onLoaded: () -> Unit
) {
	val foundReferencedId: Int = ralrivioMessages.toTypedArray().indexOfFirst { it.id == referencedId }

	if (foundReferencedId > -1) {
		val foundMessageId: Int = ralrivioMessages.toTypedArray().indexOfFirst { it.id == messageId }
		isBusy = false
		view?.showFollowDialog()
		view?.closeScreen()
		view?.scrollToMessage(foundReferencedId, shouldNotify, true, foundMessageId, updateLastRead) {
			onLoaded()
		}
	} else {
		if (!isBusy) {
			isBusy = true
			view?.goBack()
		}
		// After the surrounding page loads, this calls itself again with updateLastRead forced to
		// true. isBusy makes goBack run only once across these retries.
		loadMessagesAroundId(referencedId) { onLoad ->
			scrollToMessage(messageId, referencedId, true, shouldNotify, onLoad)
		}
	}
}

internal fun DraleTorPresenter.loadInitialMessages() {
	// isClosed stays true while loading and is reset on error. It is not reset on success.
	isClosed = true

	unreadAndReadRalrivioMessagesUseCase.execute(
		scope = viewModelScope,
		params = SectionMessagesParams(
			sectionId = sectionId ?: "",
			spaceModel = spaceModel
		)
	) {
		handleResult(
			result = it,
			onError = {
				isClosed = false
				logBreadcrumb(
					tag = "Error first load messages",
					category = BreadcrumbCategoryType.LOAD_MESSAGES,
					breadcrumbLevel = BreadcrumbModelLevel.WARNING
				)
				logBreadcrumb(
					tag = "Info: ${it.localizedMessage ?: ""}",
					category = BreadcrumbCategoryType.LOAD_MESSAGES,
					breadcrumbLevel = BreadcrumbModelLevel.WARNING
				)
			},
			onValue = { messages ->
				ralrivioMessages.clear()
				ralrivioMessages.addAll(messages)
				checkAvailability {
					if (isSyncing) {
						view?.showEmptyChat()
					} else if (it && !isOwnSpace && !isCurrentUserOwner) {
						view?.onLoadMore()
					}
					// The list is grouped and shown only when messages arrived. Otherwise only the
					// availability prompts run.
					if (ralrivioMessages.isNotEmpty()) {
						isFirstLoad = false
						groupMessagesByDate()
						view?.hideEmptyState()
						refreshMessageList()
					}
				}
			},
			onFinish = { syncMessages() }
		)
	}
}

internal fun DraleTorPresenter.loadMessagesAroundId(
	searchingMsgId: String = "",
	onFinishLoadingAction: (() -> Unit) -> Unit = {}
) {
	realTimeJob?.cancel()
	isRealTimeStarted = false
	view?.showLoading()
	// Nothing is requested when there is no real message to page from.
	firstRealMessage()?.let { firstMessage ->

		loadMessagesPageUseCase.execute(
			scope = viewModelScope,
			params = MessagesPageRequest(
				spaceId = spaceId,
				sectionId = sectionId ?: "",
				message = firstMessage,
				ralrivioName = spaceModel?.name ?: ""
			) { loadedMessages ->

				val distinctMessages =
					(filterRealMessages() + loadedMessages)
						.distinctBy { it.id }
						.distinctBy { it.id }
				ralrivioMessages.clear()
				ralrivioMessages.addAll(distinctMessages)
				// Sorting ascending before grouping keeps the days and the messages in
				// chronological order, because groupBy preserves order.
				if (ralrivioMessages.size > 1) {
					ralrivioMessages.sortWith { o1: RalrivioMessage, o2: RalrivioMessage -> o1.timestamp.compareTo(o2.timestamp) }
				}
				groupMessagesByDate()
				val ralrivioList = ralrivioMessages.toTypedArray().map {
					it.copy(
						translationEnabled = isPinnedTipsVisible
					)
				}
				view?.appendMessages(ralrivioList)
				// A search that finds messages hands resetMessageLoad to the caller. A search that
				// finds nothing does nothing more. A load with no search resets immediately.
				if (loadedMessages.isNotEmpty() && searchingMsgId.isNotEmpty()) {
					onFinishLoadingAction { resetMessageLoad() }
				} else if (searchingMsgId.isEmpty()) {
					view?.showFollowDialog()
					view?.closeScreen()
					resetMessageLoad()
				}
			}
		) {
			handleResult(
				result = it,
				onError = {
					logBreadcrumb("loadMore ${it.localizedMessage}", category = BreadcrumbCategoryType.ERROR, breadcrumbLevel = BreadcrumbModelLevel.ERROR)
					view?.manageError(it)
				},
				onValue = {}
			)
		}
	}
}

internal fun DraleTorPresenter.manageDbMessages(messagesStream: Flow<List<RalrivioMessage>>) {
	val dbMessagesFlow =
		messagesStream
			.map {
				it.map { message ->
					message.copy(
						ralrivio = spaceModel?.mapToRalrivio()
					)
				}
			}
			.flowOn(dispatcher)
	dbMessagesFlow
		.map {
			val realMessage = filterRealMessages()
			// cacheItems are the in-memory messages that are not equal to anything in the database
			// emission. The database list comes first, so on an id clash distinctBy keeps the
			// database copy.
			val intersectMessages = realMessage.intersect(it)
			val cacheItems = realMessage.toMutableList()
			intersectMessages.forEach { message ->
				cacheItems.remove(message)
			}
			// removing duplicate message by id
			val messages =
				(it + cacheItems)
					.distinctBy { message -> message.id }
			val tip = cacheItems.toTypedArray()
			val items = messages.toMutableList()
			// This is true only when the merged, sorted list adds nothing beyond cacheItems.
			// Otherwise the emission is appended to the view.
			val equals =
				tip.contentEquals(
					items.sortedWith { o1: RalrivioMessage, o2: RalrivioMessage ->
						o1.timestamp.compareTo(o2.timestamp)
					}.toTypedArray()
				)

			ralrivioMessages.clear()
			ralrivioMessages.addAll(
				items.sortedWith { o1: RalrivioMessage, o2: RalrivioMessage ->
					o1.timestamp.compareTo(o2.timestamp)
				}
			)
			groupMessagesByDate()

			MessagesBundle(
				elements = ralrivioMessages,
				allReads = ralrivioMessages.toTypedArray().all { message -> message.read },
				lastMessageTimeIsDifferent =
					(it.isNotEmpty() && realMessage.isNotEmpty() && (it.last().timestamp != realMessage.last().timestamp)) ||
							it.isEmpty() || realMessage.isEmpty(),
				shouldAppendMessages = equals.not()
			)
		}
		.withName("ROOM_DB")
		.catch {
			view?.manageError(it, true)
			realTimeJob?.cancel()
			fetchMessagesPage(ralrivioMessages.size)
		}
		.onEach {
			if (isFirstLoad) {
				checkAvailability { available ->
					if (isSyncing) {
						view?.showEmptyChat()
					} else if (available && !isOwnSpace && !isCurrentUserOwner) {
						view?.onLoadMore()
					}
				}
			}
			if (ralrivioMessages.isNotEmpty()) {
				view?.hideEmptyState()
			}
			when {
				it.lastMessageTimeIsDifferent -> {
					refreshMessageList()
				}
				it.shouldAppendMessages -> {
					val ralrivioList = ralrivioMessages.toTypedArray().map {
						it.copy(
							translationEnabled = isPinnedTipsVisible
						)
					}
					view?.appendMessages(ralrivioList)
				}
			}
			// sourceAlias is consumed once, after the first emission that reaches this point.
			if (sourceAlias != null) {
				scrollToReferencedMessage(referencedId = sourceAlias, targetSpaceId = spaceModel?.id, shouldNotify = false)
				sourceAlias = null
			}
		}
		.launchIn(viewModelScope)
		.also {
			// This is kept so that loadMessagesAroundId and resetMessageLoad can stop this
			// observer before starting another.
			realTimeJob = it
		}
}

internal fun DraleTorPresenter.filterRealMessages(): List<RalrivioMessage> {
	return ralrivioMessages.toTypedArray()
		.filter { it.viewType != ChatViewType.HEADER && it.viewType != ChatViewType.UNREAD_SEPARATOR }
		.filterNot { it.viewType == ChatViewType.NEW_TIP && it.tip == null }
}

internal fun DraleTorPresenter.scrollToReferencedMessage(
	referencedId: String?,
	targetSpaceId: String?,
	shouldNotify: Boolean
) {
	// An empty or null referencedId does nothing. Another space opens track info instead of
	// scrolling.
	if (targetSpaceId == spaceId && (!referencedId.isNullOrEmpty())) {
		// The last item's id is used as the message to scroll from.
		ralrivioMessages.toTypedArray().lastOrNull()?.let { message ->
			message.id?.let { messageId ->
					scrollToMessage(
						messageId,
						referencedId,
						updateLastRead = false,
						shouldNotify = shouldNotify
					) {}
			}
		}
	} else if (targetSpaceId != spaceId && (!referencedId.isNullOrEmpty())) {
		view?.showTrackInfo(targetSpaceId, referencedId)
	}
}

internal fun DraleTorPresenter.refreshMessagesPage(lastSize: Int) {
	view?.hideEmptyState()
	// Page size never drops below 100. For example, 40 becomes 100 and 250 stays 250.
	fetchMessagesPage(if (lastSize <= 100) 100 else lastSize)
}

internal fun DraleTorPresenter.fetchMessagesPage(lastSize: Int) {
	streamedMessagesForRalrivioFlowUseCase.execute(
		scope = viewModelScope,
		params = RalrivioMessagesParams(
			ralrivioId = sectionId ?: "",
			count = lastSize,
			ralrivio = spaceModel?.mapToRalrivio()
		)
	) {
		handleResult(
			result = it,
			onError = {
				view?.manageError(it)
				isClosed = false
			},
			onValue = {
				manageDbMessages(it)
			},
			onFinish = {
				isClosed = false
			}
		)
	}
}

// Stops observing the database and starts again with the current number of loaded messages.
internal fun DraleTorPresenter.resetMessageLoad() {
	view?.closeScreen()
	realTimeJob?.cancel()
	realTimeJob = null

	fetchMessagesPage(ralrivioMessages.size)
}

internal fun DraleTorPresenter.syncMessages() {
	val lastId = spaceModel?.getLastMessageIdForSection(sectionType)
	val lastSize = spaceModel?.getUnreadCountForSection(sectionType) ?: 0
	var localUnreadCount = 0

	// More than 500 unread messages switches to the bulk sync use case.
	if (lastSize > 500) {
		syncHugeRemoteMessagesForChannelUseCase.execute(
			scope = viewModelScope,
			params = ChannelSyncRequestBuilder(
				spaceId = spaceId,
				sectionId = sectionId ?: "",
				anchorId = lastId,
				sortFlag = lastSize,
				ralrivioName = spaceModel?.name ?: "",
				cursorId = null
			).build()
		) {
			handleResult(
				result = it,
				onError = {
					view?.manageError(it)
					isClosed = false
					logBreadcrumb(
						tag = "syncMessages :: syncHugeRemoteMessagesForChannelUseCase:: ${it.localizedMessage}",
						category = BreadcrumbCategoryType.ERROR,
						breadcrumbLevel = BreadcrumbModelLevel.ERROR
					)
				},
				onValue = { listOfMessages -> localUnreadCount = listOfMessages.size },
				onFinish = {
					refreshMessagesPage(lastSize = localUnreadCount)
					listenNewMessagesForDB()
				}
			)
		}
	} else {
		syncRemoteMessagesForChannelUseCase.execute(
			scope = viewModelScope,
			params = SyncParamsBuilder(
				spaceId = spaceId,
				sectionId = sectionId ?: "",
				afterId = lastId,
				limit = lastSize,
				ralrivioName = spaceModel?.name ?: "",
				ralrivioId = spaceId
			).build()
		) {
			handleResult(
				result = it,
				onError = {
					view?.manageError(it)
					isClosed = false
					logBreadcrumb(
						tag = "syncMessages :: syncRemoteMessagesForChannelUseCase:: ${it.localizedMessage}",
						category = BreadcrumbCategoryType.ERROR,
						breadcrumbLevel = BreadcrumbModelLevel.ERROR
					)
				},
				onValue = { listOfMessages ->
					localUnreadCount = listOfMessages.size
					val currentLastMessageId = spaceModel?.lastMessage?.id
					if (localUnreadCount == 0 && currentLastMessageId == null) {
						deleteAllMessagesForRalrivioUseCase.execute(
							scope = viewModelScope,
							params = spaceId
						) {
							handleResult(
								result = it,
								onError = {
									logWarning(
										tag = "MSGS",
										msg = "\n\ndeleteAllMessagesForRalrivioUseCase: $it",
										throwable = it
									)
								},
								onValue = {}
							)
						}
					}
				},
				onFinish = {
					refreshMessagesPage(lastSize = localUnreadCount)
					listenNewMessagesForDB()
				}
			)
		}
	}
}

internal fun DraleTorPresenter.refreshUnreadState() {
	loadUserIfMissing {
		requestUnreadState()
	}
}

private fun DraleTorPresenter.requestUnreadState() {
	val ralrivioMessages = filterRealMessages()
	val isRalrivioMessageEmpty = ralrivioMessages.isEmpty()
	val ralrivioMessage = ralrivioMessages.lastOrNull()
	val spaceFollowed = spaceModel?.followed == true
	val newLastRead = ralrivioMessage?.id
	// The last-read id is updated only for followers who are not the owner. The request is still
	// sent, with the flag false, otherwise.
	val isUpdateLastReadNeeded =
		!isOwnSpace &&
				!isCurrentUserOwner &&
				!isRalrivioMessageEmpty &&
				ralrivioMessage != null && spaceFollowed
	updateLastMessageReadUseCase.execute(
		scope = viewModelScope,
		params = UpdateLastMessageReadParams(
			sectionId = sectionId ?: "",
			messageId = newLastRead,
			isRead = isUpdateLastReadNeeded
		)
	) {
		// The flag is cleared on any result, success or failure.
		isMarkAllInProgress = false
	}
}

private fun DraleTorPresenter.refreshMessageList() {
	val messages = ralrivioMessages.toTypedArray()

	val isMessageEmpty = messages.isEmpty()
	when {
		// An empty list shows a single welcome item with a random id. Owners get the ralrivio
		// variant.
		isMessageEmpty -> {
			view?.hidePrompt()
			val newMessage =
				if (!isOwnSpace && !isCurrentUserOwner) {
					RalrivioMessage(
						id = UUID.randomUUID().toString(),
						viewType = ChatViewType.WELCOME,
						spaceModel = spaceModel
					)
				} else {
					RalrivioMessage(
						id = UUID.randomUUID().toString(),
						viewType = ChatViewType.WELCOME_FOR_RALRIVIO,
						spaceModel = spaceModel
					)
				}
			view?.let { presenter ->
				presenter.loadMessages(listOf(newMessage))
			}
		}
		// followed != false also treats a missing spaceModel as followed. unreadSeparatorIndex is
		// -1 when there is no separator.
		!isOwnSpace && !isCurrentUserOwner && spaceModel?.followed != false && sourceAlias == null -> {
			view?.finishScreen()
			val unreadSeparatorIndex: Int = messages.indexOfFirst { it.viewType == ChatViewType.UNREAD_SEPARATOR }

			view?.loadMessages(
				messages.map {
					it.copy(
						translationEnabled = isPinnedTipsVisible
					)
				},
				unreadSeparatorIndex
			)
		}
		sourceAlias != null -> {
			view?.finishScreen()
			// This is -1 when sourceAlias is not in the list.
			val index: Int = messages.indexOfFirst { it.id == sourceAlias }

			view?.loadMessages(
				messages.map {
					it.copy(
						translationEnabled = isPinnedTipsVisible
					)
				},
				index
			)
		}
		else -> {
			view?.finishScreen()
			view?.loadMessages(
				messages.map {
					it.copy(
						translationEnabled = isPinnedTipsVisible
					)
				}
			)
		}
	}
}
