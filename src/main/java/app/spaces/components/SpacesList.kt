/*
 * Renders a scrollable list of space rows, banners, filter controls and an empty state from a flat
 * list of tagged elements. SpacesList owns the scroll state and hands item emission to
 * populateLazyList, which switches on each element's type and reads only the payload that type
 * uses. Channel rows take their preview icon and text from getLastMessageIconId and
 * getLastMessageLabel. Callbacks pass through unchanged, and the private no-op functions below
 * serve as defaults so callers can omit handlers they don't need.
 */
package app.spaces.components

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.audio3.formatRelativeDate
import app.banner.ui.BannerViewComposable
import app.banner.ui.PremiumBannerPager
import app.space.compose.SpaceEmptyState
import app.space.compose.SpaceListFilters
import app.space.compose.RalrivioRow
import app.tip.status.capitalizeFirst
import app.tip.status.toUiType
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.spaces.ChannelListElement
import com.calnonia.model.spaces.ChannelListElementType
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpacesListElement
import com.calnonia.model.spaces.SpacesListElementType
import com.calnonia.model.spaces.*

@Composable
fun SpacesList(
    elements: List<SpacesListElement>,
    scrollToTop: Boolean = false,
    onClick: (SpaceModel, String) -> Unit,
    onLongClick: (ChannelListElement, Boolean, Boolean) -> Unit,
    onEmptyStateAction: () -> Unit = ::doNothing,
    onFilterOneChanged: (Boolean) -> Unit = ::onFilterOneChanged,
    onFilterTwoChanged: (Boolean) -> Unit = ::onFilterTwoChanged,
    onFilterThreeChanged: (Boolean) -> Unit = ::onFilterThreeChanged,
    onFilterFourChanged: (Boolean) -> Unit = ::onFilterFourChanged,
    onPremiumBannerClick: (ContentCardModel, String) -> Unit = ::ignoreBannerClick
) {
    // Read here because populateLazyList is not composable but needs a Context to resolve string
    // resources for message previews.
    val context = LocalContext.current
    // Remembered so the scroll position survives recomposition; it is also the handle the
    // scroll-to-top effect drives.
    val listState = rememberLazyListState()

    // The effect exists only while both conditions hold and is keyed on Unit, so it scrolls once
    // on entering composition and runs again only after the condition turns false and then true
    // again.
    if (scrollToTop && elements.isNotEmpty()) {
        LaunchedEffect(key1 = Unit) {
            listState.animateScrollToItem(index = 0)
        }
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(), state = listState
    ) {
        populateLazyList(
            elements,
            context,
            onClick,
            onLongClick,
            onPremiumBannerClick,
            onFilterOneChanged,
            onFilterTwoChanged,
            onFilterThreeChanged,
            onFilterFourChanged,
            onEmptyStateAction,
            this
        )
    }
}

/**
 * No-op defaults let callers leave the empty-state, banner and filter handlers unset.
 */
private fun doNothing() {
}

private fun ignoreBannerClick(unused: ContentCardModel, unused2: String) {
}

private fun onFilterOneChanged(unused: Boolean) {
}

private fun onFilterTwoChanged(unused: Boolean) {
}

private fun onFilterThreeChanged(unused: Boolean) {
}

private fun onFilterFourChanged(unused: Boolean) {
}

private fun populateLazyList(
    elementList: List<SpacesListElement>,
    context: Context,
    onClick: (SpaceModel, String) -> Unit,
    onLongClick: (ChannelListElement, Boolean, Boolean) -> Unit,
    onPremiumBannerClick: (ContentCardModel, String) -> Unit,
    onFilterOneChanged: (Boolean) -> Unit,
    onFilterTwoChanged: (Boolean) -> Unit,
    onFilterThreeChanged: (Boolean) -> Unit,
    onFilterFourChanged: (Boolean) -> Unit,
    onEmptyStateAction: () -> Unit,
    lazyListScope: LazyListScope
) {
    // Keys come from each element's key, so keys must be unique across the list, because
    // LazyColumn rejects duplicate keys. Returning null for contentType puts every row, banner and
    // filter item in a single content type for reuse.
    lazyListScope.items(elementList.size, key = { getElementKey(elementList[it]) }, contentType = {
        null
    }) {
        val element = elementList[it]
        when (element.spacesListElementType) {
            SpacesListElementType.CHANNEL -> {
                val title = element.channel.title
                val url = element.channel.avatarUrl
                // A channel with no last message, or a last message with no creation time, falls
                // back to 0L before date formatting.
                val lastTime = element.channel.lastMessage?.createdAt?.time ?: 0L
                val formattedDate = formatRelativeDate(lastTime)
                // Both flags compare the same type field, so a channel is at most one of SPECIAL
                // and PREMIUM.
                val isDraleTor =
                    element.channel.type == ChannelListElementType.SPECIAL
                val isPremiumChannel = element.channel.type == ChannelListElementType.PREMIUM
                val lastMessageIcon = getLastMessageIconId(element.channel)
                val lastMessageText = getLastMessageLabel(context, element.channel)
                val unreadCount = element.channel.unreadCount
                val owners = element.channel.owners
                val isOwned = element.channel.owned
                val silenced = element.channel.silenced
                val pinned = element.channel.pinned
                // Click reports the channel's space model and id. Long click reports the channel,
                // whether its type is PREMIUM, and whether it is pinned.
                RalrivioRow(
                    title = title,
                    avatarUrl = url,
                    formattedDate = formattedDate,
                    specialUser = isDraleTor,
                    premiumUser = isPremiumChannel,
                    lastMessageIcon = lastMessageIcon,
                    lastMessageText = lastMessageText,
                    unreadCount = unreadCount,
                    owners = owners,
                    isOwned = isOwned,
                    isSilenced = silenced,
                    isPinned = pinned,
                    onClick = { onClick(element.channel.spaceModel, element.channel.id) },
                    onLongClick = {
                        onLongClick(
                            element.channel,
                            element.channel.type == ChannelListElementType.PREMIUM,
                            element.channel.pinned
                        )
                    })
            }

            // Banner clicks go straight to onPremiumBannerClick with the model and id as received.
            SpacesListElementType.PREMIUM_BANNERS -> PremiumBannerPager(element.premiumBanners) { model: ContentCardModel, id: String ->
                onPremiumBannerClick.invoke(
                    model, id
                )
            }

            // The filter handlers are passed positionally after status, so their order must match
            // SpaceListFilters' parameters.
            SpacesListElementType.FILTERS -> {
                SpaceListFilters(
                    status = element.filters,
                    onFilterOneChanged,
                    onFilterTwoChanged,
                    onFilterThreeChanged,
                    onFilterFourChanged
                )
            }

            SpacesListElementType.EMPTY_STATE -> {
                SpaceEmptyState(
                    emptyStateType = element.emptyState.type.toUiType(),
                    action = onEmptyStateAction
                )
            }

            SpacesListElementType.BANNER -> {
                val banner = element.banner
                // Full width combined with the banner's ratio fixes the height. For example, a
                // ratio of 2 on a 360dp-wide list gives a 180dp-tall box.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(banner.validRatioComposable())
                ) {
                    // The null id this callback can receive becomes an empty string, so one
                    // String-typed handler serves both kinds of banner.
                    BannerViewComposable(
                        card = banner,
                        null,
                        null,
                        null,
                        { card, id -> onPremiumBannerClick(card, id.orEmpty()) }
                    )
                }
            }
        }
    }
}

private fun getElementKey(element: SpacesListElement): Any {
    return element.key
}

/**
 * Maps the last message's type to a drawable. It returns null when there is no last message, and
 * also for any type not listed, such as TEXT, so plain text previews get no icon.
 */
fun getLastMessageIconId(channel: ChannelListElement): Int? {
    return when (channel.lastMessage?.type) {
        ChatViewType.IMAGE -> R.drawable.ic_photo

        ChatViewType.AUDIO -> R.drawable.ic_mic

        ChatViewType.FINISHED_TIP, ChatViewType.NEW_TIP -> R.drawable.ic_tip

        ChatViewType.VIDEO -> R.drawable.ic_videocam

        ChatViewType.NEW_POLL, ChatViewType.POLL -> R.drawable.ic_poll

        else -> null
    }
}

/**
 * Builds the preview text. A missing last message or an unlisted type yields an empty string, not
 * null.
 */
fun getLastMessageLabel(context: Context, channel: ChannelListElement): String {
    return when (channel.lastMessage?.type) {
        ChatViewType.TEXT -> {
            // lastMessage is non-null here because its type matched, but the compiler can't
            // smart-cast through the property chain, hence the !!.
            channel.lastMessage!!.data
        }

        ChatViewType.FINISHED_TIP -> {
            context.getString(R.string.common_tip_finished)
        }

        ChatViewType.NEW_TIP -> {
            context.getString(R.string.common_tip)
        }

        ChatViewType.POLL, ChatViewType.NEW_POLL -> {
            context.getString(R.string.common_poll)
        }

        ChatViewType.IMAGE -> {
            // Image messages that are live recommendations get their own label instead of the
            // photo label.
            val isRecommendation = channel.lastMessage!!.isLiveRecommendation()
            val label =
                if (isRecommendation) context.getString(R.string.live_recommendation_message_type)
                else context.getString(R.string.common_photo)
            // Normalises casing whatever the resource's casing, for example "PHOTO" becomes
            // "Photo".
            label.lowercase().capitalizeFirst()
        }

        ChatViewType.VIDEO -> {
            context.getString(R.string.common_vido)
        }

        ChatViewType.AUDIO -> {
            context.getString(R.string.common_audio)
        }

        else -> ""
    }
}
