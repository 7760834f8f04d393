package com.calnonia.presentation.chat.adapter

import androidx.lifecycle.Lifecycle
import app.audio2.AudioPlayer
import app.scope.AppScope
import chat.adapter.ChatAdapter
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.poll.Poll
import com.calnonia.model.poll.PollAnswer
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle

/** The channel's message list adapter is the chat adapter. */
typealias ChatMessagesAdapter = ChatAdapter

/**
 * Builds the chat adapter from the callback names the channel screen gives it. messages is the
 * adapter's backing list.
 */
fun ChatMessagesAdapter(
    messages: MutableList<RalrivioMessage>,
    lifecycle: Lifecycle,
    appScope: AppScope,
    customAudioPlayer: AudioPlayer,
    onMediaClick: (RalrivioMessage) -> Unit,
    onSendTip: (TipRowBundle, String, Boolean) -> Unit,
    onSendTipMessage: (RalrivioMessage, TipRowBundle, String, Boolean) -> Unit,
    onTipClick: (TipRowBundle) -> Unit,
    onMessageResend: (RalrivioMessage) -> Unit,
    onFailedMessageRetry: (RalrivioMessage) -> Unit,
    onUploadRetryDelete: (RalrivioMessage) -> Unit,
    onMessageReply: (RalrivioMessage) -> Unit,
    onReferenceClick: (String, String) -> Unit,
    onTipFavoriteToggle: (String, Boolean) -> Unit,
    onPollClick: (String, String) -> Unit,
    onPollVote: (Poll, PollAnswer, (PollAnswer) -> Unit) -> Unit,
    onLiveVideoClick: (RalrivioMessage) -> Unit,
    onTipBookmark: (Tip) -> Unit,
    onTipOpen: (Tip) -> Unit,
    onTipEdit: (Tip) -> Unit,
    onTipMore: (Tip) -> Unit,
    onMessageLinkShare: (RalrivioMessage, String) -> Unit,
    onPremiumTipUnlock: (Tip, PremiumRalrivioPlan) -> Unit,
    onTipLike: (Tip) -> Unit,
    onMoreInfoClick: (SpaceModel) -> Unit,
): ChatAdapter = ChatAdapter(
    dataSet = messages,
    lifecycle = lifecycle,
    appScope = appScope,
    onClick = onMediaClick,
    onTipAction = onSendTip,
    onButtonActionClick = onSendTipMessage,
    onTipFinishedAction = onMessageResend,
    onUploadCancel = onUploadRetryDelete,
    onUploadRetry = onFailedMessageRetry,
    customAudioPlayer = customAudioPlayer,
    onMessageLongClick = onMessageReply,
    onReferencedClick = onReferenceClick,
    onTipViewed = onTipFavoriteToggle,
    onPollViewed = onPollClick,
    onTimerFinished = onTipClick,
    onVote = onPollVote,
    onVideoLiveClick = onLiveVideoClick,
    onBookieButtonClick = onTipBookmark,
    onTipLiked = onTipOpen,
    onEditAnalysis = onTipEdit,
    onAddAudioAnalysis = onTipMore,
    onDispatchLink = onMessageLinkShare,
    onDiscount = onPremiumTipUnlock,
    onFinishTip = onTipLike,
    onMoreInfoClick = onMoreInfoClick,
)

/** The adapter's backing list, as getMessages returns it. */
val ChatAdapter.messages: List<RalrivioMessage>
    get() = getMessages()
