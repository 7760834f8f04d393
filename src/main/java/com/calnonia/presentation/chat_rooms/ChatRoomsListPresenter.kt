/*
 * Keeps the chat room list screen fed from three streams and turns its taps into screen calls and
 * analytics events. initialize cancels the previous collectors and starts again. The rooms stream
 * splits each emission into the user's rooms and recommendations, and the banner stream keeps one
 * banner. Both streams rebuild the whole list through showRooms from the latest stored values, so
 * either may emit first. The unread stream only feeds the badge. All screen calls go through the
 * nullable view, so with no view attached they are dropped.
 */
package com.calnonia.presentation.chat_rooms

import androidx.lifecycle.viewModelScope
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackEventUseCase
import app.common.resultkit.handleResult
import app.common.resultkit.launchResult
import banners.GetBannersUseCase
import chatroom.GetStreamedChatRoomsUseCase
import chatroom.LeaveChatRoomUseCase
import com.calnonia.model.banner.Banner
import com.calnonia.model.banner.BannerPlacement
import com.calnonia.model.chat_room.ChatRoom
import com.calnonia.model.chat_room.ChatRoomElement
import com.calnonia.model.chat_room.ChatRoomElementType
import com.calnonia.model.chat_room.joined
import com.calnonia.model.user.LoggedUser
import com.calnonia.presentation.base.NewBasePresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unread.StreamedUnreadNotificationsUseCase

/**
 * The chat room list: the rooms the user owns or has joined (with the first banner of the CHAT
 * placement on top), the rooms of followed spaces not joined yet as recommendations, and the unread
 * notifications badge. initialize (on every start) restarts the three streams.
 */
class ChatRoomsListPresenter(
    private val getStreamedChatRoomsUseCase: GetStreamedChatRoomsUseCase,
    private val getBannersUseCase: GetBannersUseCase,
    private val streamedUnreadNotificationsUseCase: StreamedUnreadNotificationsUseCase,
    private val leaveChatRoomUseCase: LeaveChatRoomUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackEventUseCase: TrackEventUseCase,
) : NewBasePresenter<ChatRoomsListPresenter.Screen>() {

    /**
     * What the presenter asks of its screen; showChatRooms receives the banner element first, then
     * one element per own or joined room.
     */
    interface Screen {
        fun updateBadge()
        fun showContent()
        fun showLoading()
        fun showEmptyState()
        fun showChatRooms(list: List<ChatRoomElement>, keepPosition: Boolean)
        fun showError(error: Throwable)
        fun openChatRoom(roomId: String, isCreator: Boolean, from: String)
        fun showRoomOptionsDialog(roomId: String, roomName: String, userId: String?)
        fun showRecommendedRooms(list: List<ChatRoom>)
        fun expandRecommended()
        fun collapseRecommended()
        fun hideRecommended()
    }

    /**
     * The last count the unread stream gave, or 0 after it failed.
     */
    private var unread = 0
    private var banner: Banner? = null
    private var rooms: List<ChatRoom> = emptyList()
    private var recommended: List<ChatRoom> = emptyList()
    /**
     * Starts expanded and is not reset by initialize, so a restart keeps the user's last toggle.
     */
    private var recommendedExpanded = true
    /**
     * False until the first showRooms, then stays true; initialize does not reset it.
     */
    private var roomsShown = false
    /**
     * Collector jobs of the banner, rooms and unread streams, cancelled on the next initialize so
     * a repeated start does not collect twice.
     */
    private val jobs = mutableListOf<Job>()

    /** The unread notifications count the badge shows. */
    fun getUnreadCount(): Int = unread

    /**
     * Stored rooms, banner and count are kept, so the screen shows the old values until the new
     * streams emit.
     */
    fun initialize() {
        jobs.forEach { it.cancel() }
        jobs.clear()
        getStreamedChatRoomsUseCase.launchResult(viewModelScope) { result ->
            result.handleResult(
                onError = { view?.showError(it) },
                onSuccess = { stream -> collectRooms(stream) }
            )
        }
        // Example: the banner emits while rooms and recommended are still empty, so showEmptyState
        // runs, yet showChatRooms still gets a list with the banner element alone.
        jobs += getBannersUseCase(BannerPlacement.CHAT)
            .catch { view?.showError(it) }
            .onEach { list ->
                // Only the first banner of the placement is shown.
                banner = list.firstOrNull()
                showRooms()
            }
            .launchIn(viewModelScope)
        // A failure to get the unread stream is ignored and the badge keeps its last count.
        streamedUnreadNotificationsUseCase.launchResult(viewModelScope) { result ->
            result.handleResult(
                onError = { },
                onSuccess = { stream -> collectUnread(stream) }
            )
        }
    }

    /**
     * isCreator is passed along so the room screen can tell an owner from a member.
     */
    fun onRoomClicked(room: ChatRoom, from: String = "chat_rooms_tab") {
        view?.openChatRoom(room.id, isCreator(room), from)
    }

    fun onRoomLongClicked(room: ChatRoom) {
        view?.showRoomOptionsDialog(room.id, room.name, LoggedUser.loggedUser?.id)
    }

    /** Joining happens in the room itself, so the room is opened. */
    fun onJoinRoomClicked(room: ChatRoom) {
        view?.openChatRoom(room.id, isCreator(room), "recommended_chat_rooms")
    }

    fun toggleRecommended() {
        // With no recommendations the section is hidden, so the toggle does nothing and the stored
        // state does not flip.
        if (recommended.isEmpty()) return
        recommendedExpanded = !recommendedExpanded
        if (recommendedExpanded) view?.expandRecommended() else view?.collapseRecommended()
    }

    fun onLeaveRoom(roomId: String, roomName: String) {
        // Success only tracks events; nothing here removes the room, and the list changes only
        // when the rooms stream emits again.
        leaveChatRoomUseCase(viewModelScope, LeaveChatRoomUseCase.Params(roomId)) { result ->
            result.handleResult(
                onError = { view?.showError(it) },
                onSuccess = {
                    trackBIEvent(trackBIEventUseCase, "CHAT_ROOM_LEFT", mapOf("chat_room_id" to roomId, "additional_info" to "chat_rooms_tab"))
                    trackEvent(trackEventUseCase, "Left Chat Room", mapOf("chat_room_id" to roomId, "chat_room_name" to roomName))
                }
            )
        }
    }

    fun onBannerViewed(banner: Banner) {
        // additional_info is the bookie code and the placement joined by a slash; a null code
        // gives an empty part before the slash.
        trackBIEvent(trackBIEventUseCase, "BOOKIE_AD_VIEWED", mapOf("additional_info" to "${banner.bookieCode ?: ""}/${banner.getPlacementName()}"))
    }

    fun onBannerClicked(clickedBanner: Banner) {
        val bookieCode = clickedBanner.bookieCode ?: ""
        trackBIEvent(trackBIEventUseCase, "BOOKIE_AD_CLICKED", mapOf("additional_info" to "$bookieCode/${clickedBanner.getPlacementName()}"))
        trackEvent(trackEventUseCase, "Clicked Bookie", mapOf("additional_info" to "$bookieCode/${clickedBanner.getPlacementName()}", "bookie_code" to bookieCode))
    }

    fun onChatRoomsTabViewed() {
        trackBIEvent(trackBIEventUseCase, "CHAT_ROOMS_TAB_VIEWED")
    }

    /**
     * A room with a null ownerId is never the user's own, even when no user is logged in and both
     * ids are null.
     */
    private fun isCreator(room: ChatRoom) = room.ownerId != null && room.ownerId == LoggedUser.loggedUser?.id

    private fun collectRooms(stream: Flow<List<ChatRoom>>) {
        jobs += stream
            .catch { view?.showError(it) }
            .onEach { all ->
                // The user's rooms are the own one and the joined ones; the rest are recommended.
                val (mine, others) = all.partition { isCreator(it) || it.joined() }
                // Each emission replaces both lists as a whole, with no merging with earlier ones.
                rooms = mine
                recommended = others
                showRooms()
                showRecommended()
            }
            .launchIn(viewModelScope)
    }

    private fun collectUnread(stream: Flow<Int>) {
        jobs += stream
            .catch {
                // Any failure of the unread stream shows a badge of 0.
                unread = 0
                view?.updateBadge()
            }
            .onEach { count ->
                unread = count
                view?.updateBadge()
            }
            .launchIn(viewModelScope)
    }

    private fun showRooms() {
        val elements = ArrayList<ChatRoomElement>()
        banner?.let { elements.add(ChatRoomElement(banner = it, channelElementType = ChatRoomElementType.BANNER)) }
        rooms.forEach { elements.add(ChatRoomElement(chatRoom = it)) }
        // The empty state needs both lists empty; with only recommendations the content view is
        // shown over an empty own list.
        if (rooms.isEmpty() && recommended.isEmpty()) {
            view?.showEmptyState()
        } else {
            view?.showLoading()
            view?.showContent()
        }
        // The list goes back to the top only the first time it is shown.
        view?.showChatRooms(elements, roomsShown)
        roomsShown = true
    }

    /**
     * Each rooms emission reapplies the stored expanded state, so a new list does not undo a
     * collapse.
     */
    private fun showRecommended() {
        if (recommended.isEmpty()) {
            view?.hideRecommended()
            return
        }
        view?.showRecommendedRooms(recommended)
        if (recommendedExpanded) view?.expandRecommended() else view?.collapseRecommended()
    }
}
