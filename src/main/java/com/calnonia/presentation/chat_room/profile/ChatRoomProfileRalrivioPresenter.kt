/*
 * Drives the chat room profile screen for one space. loadProfile stores the space id, loads the
 * logged user once, then subscribes to a streamed SpaceModel. Each distinct emission is pushed to
 * the view as name, icon, access mode, active state and rules, and is followed by fresh moderator
 * and banned-member counts. Access-mode and deactivation actions run use cases in viewModelScope
 * and then refresh the remote space by spaceId, so the updated model can arrive through the
 * stream. The shared fields spaceId, section and user must be filled in order: spaceId by
 * loadProfile, and section only after the first stream emission.
 */
package com.calnonia.presentation.chat_room.profile

import app.di3.LoadLoggedUserUseCase
import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import app.chatroom.usecase.ActivateChatRoomUseCase
import app.chatroom.usecase.DeactivateChatRoomUseCase
import app.chatroom.usecase.GetBannedMembersForChatRoomUseCase
import app.chatroom.usecase.GetChatRoomMembersUseCase
import app.chatroom.usecase.UpdateChatRoomUseCase
import com.calnonia.model.chat_room.ChatRoomAccessMode
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpaceSectionModel
import com.calnonia.model.spaces.accessModePremium
import com.calnonia.model.spaces.accessModePublic
import com.calnonia.model.spaces.activated
import com.calnonia.model.spaces.identifier
import com.calnonia.model.user.User
import app.domain.spaces.RefreshRemoteSpacesByIdUseCase
import app.extensions.withName
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.audio2.logVerbose
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.spaces.usecase.GetStreamedSpaceByIdUseCase
import app.audio3.let2

class ChatRoomProfileRalrivioPresenter(
    private val getStreamedSpaceByIdUseCase: GetStreamedSpaceByIdUseCase,
    private val refreshRemoteSpacesByIdUseCase: RefreshRemoteSpacesByIdUseCase,
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val getBannedMembersForChatRoomUseCase: GetBannedMembersForChatRoomUseCase,
    private val getModeratorsForChatRoomUseCase: GetChatRoomMembersUseCase,
    private val activateChatRoomUseCase: ActivateChatRoomUseCase,
    private val deactivateChatRoomUseCase: DeactivateChatRoomUseCase,
    private val updateChatRoomUseCase: UpdateChatRoomUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
) : BasePresenter<ChatRoomProfileRalrivioPresenter.ChatRoomProfileView>() {

    /*
     * Properties
     */

    private var space: SpaceModel? = null

    /**
     * Set by loadProfile and read by the refresh, premium update and view calls, so loadProfile
     * has to run before any of them.
     */
    private var spaceId = ""

    /**
     * Each call of manageListenSpaceStream replaces the stored job with the new collection.
     */
    private var spaceStreamJob: Job? = null

    /**
     * The chat section of the latest emitted space. It is null until the first emission, so
     * identifier() and activated() are called on a nullable receiver.
     */
    private var section: SpaceSectionModel? = null

    /**
     * Cached logged user; once it is set, loadUserThen runs its callback at once without calling
     * the use case.
     */
    private var user: User? = null

    /*
     * View definition
     */

    interface ChatRoomProfileView {
        /**
         * Callbacks driven by applySpaceModel and the action methods. The presenter reaches them
         * only through the nullable view, so calls made while no view is attached are dropped.
         */
        fun setSpaceName(name: String)
        fun showSpaceIcon(imageUrl: String)
        fun showPublicAccessMode()
        fun showPremiumAccessMode()
        fun onAccessModeChanged()
        fun showChatRoomActive()
        fun showChatRoomInactive()
        fun confirmDeactivate(spaceId: String)
        fun setChatRoomActive(spaceId: String, active: Boolean)
        fun showChatRules(rules: String)
        fun hideChatRules()
        fun openReport(spaceId: String)
        fun openInvite(spaceId: String)
        fun openSettings(spaceId: String)
        fun onChatRoomDeactivated()
        fun showModeratorsCount(count: Int)
        fun showBannedMembersCount(count: Int)
        fun showError(error: Throwable)

        // The screen's own calls, which ChatRoomProfileRalrivioFragment implements beside the
        // ones above.
        fun setDisplayName(name: String)
        fun setModeratorCount(moderatorCount: Int)
        fun setFollowerCount(followerCount: Int)
        fun showRules(rules: String)
        fun showSnackbar(imageUrl: String?)
        fun showPrivacyNote()
        fun showBannedMessage()
        fun showConfirmation()
        fun showDeactivatedText()
        fun showActivationRules()
        fun navigateToBannedRoom(roomId: String)
        fun navigateToModerators(roomId: String)
        fun navigateToRules(roomId: String)
        fun navigateToActivation(roomId: String, isPublic: Boolean)
        fun showSecondConfirmation()
        fun navigateToDeactivation(roomId: String)
        fun showRulesSection()
    }

    fun onViewLoaded() {
    }

    /**
     * Load specific [space].
     */

    fun loadProfile(spaceId: String) {
        // Stored before the loads start, because loadStreamedSpace and every later refresh read
        // the field rather than the argument.
        this.spaceId = spaceId

        // The space stream starts only after the user load finishes, because loadUserThen invokes
        // its callback from onFinish.
        loadUserThen { loadStreamedSpace() }
        // Tracked straight away, without waiting for the user or space to load.
        trackEvent(trackBIEventUseCase, "CHAT_ROOM_PROFILE_VIEWED", mapOf("chat_room_id" to spaceId))
    }

    /**
     * Change chat room access mode.
     */

    private fun setChatRoomAccessMode(accessMode: ChatRoomAccessMode) {
        val params = ActivateChatRoomUseCase.ActivateChatRoomParams(accessMode)
        // On success a remote refresh is started and onAccessModeChanged fires right away. The
        // refresh callback is empty, so the new mode reaches the screen through the space stream.
        activateChatRoomUseCase.execute(viewModelScope, params) { result ->
            result.fold(
                onValue = {
                    refreshSpaceThen {
                    }
                    view?.onAccessModeChanged()
                },
                onError = { error -> view?.showError(error) }
            )
        }
    }

    /**
     * Set chat room in public mode.
     */

    fun setChatRoomPublic(public: Boolean) {
        // true goes through the activate use case with PUBLIC; false goes through the update use
        // case instead.
        if (public) {
            setChatRoomAccessMode(ChatRoomAccessMode.PUBLIC)
        } else {
            // This branch keys the update by the section's identifier, while the premium variant
            // uses the spaceId field.
            val params = UpdateChatRoomUseCase.Params(
                spaceId = section.identifier(),
                accessMode = ChatRoomAccessMode.PUBLIC,
            )
            // The refresh is started from onFinish, not onValue.
            updateChatRoomUseCase.execute(viewModelScope, params) { result ->
                result.fold(
                    onValue = {
                    },
                    onError = { error -> view?.showError(error) },
                    onFinish = {
                        refreshSpaceThen {
                        }
                    }
                )
            }
        }

    }

    /**
     * Set chat room in premium mode.
     */

    fun setChatRoomPremium(premium: Boolean) {
        if (premium) {
            setChatRoomAccessMode(ChatRoomAccessMode.PREMIUM)
        } else {
            // Keyed by the spaceId field stored in loadProfile.
            val params = UpdateChatRoomUseCase.Params(
                spaceId = spaceId,
                accessMode = ChatRoomAccessMode.PREMIUM,
            )
            updateChatRoomUseCase.execute(viewModelScope, params) { result ->
                result.fold(
                    onValue = {
                    },
                    onError = { error -> view?.showError(error) },
                    onFinish = {
                        refreshSpaceThen {
                        }
                    }
                )
            }
        }
    }

    /**
     * Ask the view to set this chat room inactive.
     */

    fun setChatRoomInactive() {
        // Only asks the view; no use case runs here.
        view?.setChatRoomActive(spaceId, false)
    }

    /**
     * Open User Invitations.
     */

    fun onInviteClicked() {
        view?.openInvite(section.identifier())
    }

    /**
     * Manage activation change for chat room.
     */

    fun toggleChatRoomActive() {
        // true asks the view to confirm before deactivating, so the request goes through
        // confirmation first; false asks the view to activate directly.
        when (section.activated()) {
            true -> view?.confirmDeactivate(spaceId)
            false -> view?.setChatRoomActive(spaceId, true)
        }
    }

    /**
     * Request deactivation for current space's chat room.
     */

    fun requestDeactivate() {
        // Called without params, so the room to deactivate is not passed from spaceId here.
        // onChatRoomDeactivated is sent as soon as the refresh starts, not when it ends.
        deactivateChatRoomUseCase.execute(viewModelScope) { result ->
            result.fold(
                onValue = {
                    refreshSpaceThen {
                    }
                    view?.onChatRoomDeactivated()
                },
                onError = { error -> view?.showError(error) }
            )
        }
    }

    /**
     * Open report for this chat room.
     */

    /** The deactivation sheet's confirmation: the same as requestDeactivate. */
    fun requestDeactivateChatRoom() = requestDeactivate()

    fun onReportClicked() {
        view?.openReport(section.identifier())
    }

    /**
     * Open Settings for this chat room.
     */

    fun onOpenSettingsClicked() {
        view?.openSettings(section.identifier())
    }

    override fun onCleared() {
        super.onCleared()
        logVerbose("CHAT_ROOM_PROFILE", "onCleared")

    }

    /*
     * Space management
     */

    /**
     * Try to refresh remote space, then invoke the callback.
     */

    private fun refreshSpaceThen(callback: () -> Unit) {
        // Refresh failures are shown, but the callback is invoked in onFinish, so chained work
        // runs whatever the outcome.
        refreshRemoteSpacesByIdUseCase.execute(viewModelScope, spaceId, { result ->
            result.fold(
                onValue = {
                    // Nothing to do here.
                },
                onError = { error ->
                    view?.showError(error)
                },
                onFinish = { callback.invoke() }
            )
        })
    }

    /**
     * Load a streamed version of [SpaceModel].
     */

    private fun loadStreamedSpace() {
        // If getting the stream fails, the view is left untouched and no subscription is made.
        getStreamedSpaceByIdUseCase.execute(viewModelScope, spaceId) { result ->
            result.fold(
                onValue = ::manageListenSpaceStream,
                onError = {}
            )
        }
    }

    private fun manageListenSpaceStream(spaceFlow: Flow<SpaceModel>) {
        // distinctUntilChanged skips equal consecutive models, so the view and both counts are
        // re-applied only when the space changes. catch sits before onEach, so it handles stream
        // failures and ends collection. Exceptions thrown inside applySpaceModel are not caught by
        // it.
        spaceStreamJob = spaceFlow
            .withName()
            .distinctUntilChanged()
            .catch { error -> view?.showError(error) }
            .onEach { space -> applySpaceModel(space) }
            .launchIn(viewModelScope)
    }

    // The stream as the use case gives it: emissions without a space are skipped.
    @JvmName("manageListenNullableSpaceStream")
    private fun manageListenSpaceStream(spaceFlow: Flow<SpaceModel?>) =
        manageListenSpaceStream(spaceFlow.filterNotNull())

    private fun applySpaceModel(model: SpaceModel) {
        // Both fields are assigned before the view calls, so later invite, report and count
        // requests read this emission's section.
        space = model
        section = model.chatSection

        let2(space, section) {  space, section ->
            /**
             * Access mode of this space
             * */
            view?.setSpaceName(space.name)
            view?.showSpaceIcon(section.iconUrl)
            // A section that is neither public nor premium leaves the access-mode display as it
            // was.
            when {
                section.accessModePublic() -> view?.showPublicAccessMode()
                section.accessModePremium() -> view?.showPremiumAccessMode()
            }

            /**
             * Activation status for this chat room
             * */

            when (section.chatRoomIsActive) {
                // else covers every value except true, so a non-true flag shows the room as
                // inactive.
                true -> view?.showChatRoomActive()
                else -> view?.showChatRoomInactive()
            }

            /**
             * Rules for this space
             * */

            if (!section.chatRoomRules.isNullOrEmpty()) {
                // The !! rests on the same property having just been checked as neither null nor
                // empty.
                view?.showChatRules(section.chatRoomRules!!)
            } else {
                view?.hideChatRules()
            }
        }

        // Both counts reload on every distinct emission, using the section stored above.
        loadModerators()
        loadBannedMembers()
    }

    /**
     * A failed load shows the error and still calls onLoad, leaving user null so the next call
     * tries again.
     */
    fun loadUserThen(onLoad: () -> Unit) {
        if (user != null) {
            onLoad()
        } else {
            getLoggedUserUseCase.execute(viewModelScope) { result ->
                result.fold(
                    onValue = { user -> this.user = user },
                    onError = { error -> view?.showError(error) },
                    onFinish = { onLoad() }
                )
            }
        }
    }

    /**
     * Load banned members for this chat room and show their count.
     */

    private fun loadBannedMembers() {
        // Keyed by the section identifier that applySpaceModel stored just before calling this.
        val params = GetBannedMembersForChatRoomUseCase.GetBannedMembersParams(section.identifier())
        getBannedMembersForChatRoomUseCase.execute(viewModelScope, params) { result ->
            result.fold(
                onValue = { bannedMembers ->
                    view?.showBannedMembersCount(bannedMembers.size)
                },
                onError = { error -> view?.showError(error) }
            )
        }
    }

    /**
     * Load chat room moderators and show their count.
     */

    private fun loadModerators() {
        // Only the size of the returned list reaches the view, as the moderator count.
        val params = GetChatRoomMembersUseCase.Params(section.identifier())
        getModeratorsForChatRoomUseCase.execute(viewModelScope, params) { result ->
            result.fold(
                onValue = { moderators ->
                    view?.showModeratorsCount(moderators.size)
                },
                onError = { error -> view?.showError(error) }
            )
        }
    }
}
