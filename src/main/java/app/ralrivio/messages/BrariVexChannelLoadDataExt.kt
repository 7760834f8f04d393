/*
 * Extension functions on the public channel presenter that load the logged user, premium plan,
 * streamed space and content cards, all launched in viewModelScope. Results come back through
 * callbacks, so callers pass continuations such as onLoad instead of reading return values.
 * loadCurrentUser hands the space Flow to manageListenSpaceStream, which stores each non-null
 * space and its sectionId, then reacts to a premium unlock, a follow change or neither. The unlock
 * reaction calls loadBanner, which reads the sectionId just stored.
 */
package app.ralrivio.messages

import app.audio2.logVerbose
import app.common.resultkit.foldResult
import app.common.resultkit.fold
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import presentation.channel.updateChannelBanner

/**
 * The remote lookup runs only when the in-memory one leaves loggedUser null; onLoad runs at once
 * if a user is already set.
 */
fun BrariVexPublicChannelPresenter.withLoggedUser(onLoad: () -> Unit) {
    if (loggedUser == null) {
        getLoggedUserInMemoryUseCase.execute(viewModelScope) { resultValue ->
            resultValue.fold(
                {
                    view?.manageError(it)
                },
                {
                    loggedUser = it
                },
                {
                    // Fall back to the remote user when none was cached in memory
                    if (loggedUser == null) {
                        getLoggedUserUseCase.execute(viewModelScope) { value ->
                            value.fold(
                                {
                                    view?.manageError(it)
                                },
                                {
                                    loggedUser = it
                                },
                                {
                                    onLoad()
                                }
                            )
                        }
                    } else {
                        onLoad()
                    }
                }
            )
        }
    } else {
        onLoad()
    }
}

/**
 * Failures are ignored: the error lambda is empty and premiumUserPlan keeps its old value.
 */
fun BrariVexPublicChannelPresenter.loadUserPremium(onPremiumLoaded: () -> Unit) {
    getUserLastPremiumUseCase.execute(viewModelScope, spaceId) { resultValue ->
        resultValue.fold(
            {

            },
            {
                premiumUserPlan = it
            },
            {
                onPremiumLoaded()
            }
        )
    }
}

/**
 * A failure to get the stream is dropped silently, so no space updates follow.
 */
internal fun BrariVexPublicChannelPresenter.loadCurrentUser() {
    getStreamedSpaceByIdUseCase.execute(viewModelScope, spaceId) {
        it.foldResult(
            {

            },
            this::manageListenSpaceStream
        )
    }
}

/**
 * catch sits before onEach, so it only handles errors from the upstream stream, not ones thrown
 * while handling a space.
 */
internal fun BrariVexPublicChannelPresenter.manageListenSpaceStream(stream: Flow<SpaceModel?>) {
    stream
        .filterNotNull()
        .catch { throwable ->
            view?.manageError(throwable)
        }
        .onEach { space ->
            val wasPremiumChannelLocked = isPremiumLocked()
            // On the first emission currentSpace is null, so wasFollowed is false; a first space
            // with followed true then takes the follow-change branch unless the unlock branch
            // matches first.
            val wasFollowed = currentSpace?.followed ?: false
            currentSpace = space
            sectionId = space.getIdForSection(sectionType)
            val isFollowed = currentSpace?.followed ?: false
            // The premium channel has just been unlocked
            if (wasPremiumChannelLocked && !isPremiumLocked()) {
                logVerbose("TRACK_BC", "BrariVexPublicChannelPresenter::manageListenSpaceStream: syncMessages $this")
                checkPremiumAccess {
                    if (isPremiumLocked()) {
                        // Falls back to 0 when there is no premium ralrivio plan.
                        view?.setPosition(premiumRalrivioPlan?.discountPercentage ?: 0)
                    } else {
                        loadBanner {
                            updateChannelBanner()
                        }
                    }
                }
                // Called right after checkPremiumAccess returns, not from its callback.
                syncMessages()
                observeSectionUnreadCount()
            } else if (isFollowed != wasFollowed) {
                checkFollowStatus()
                updateChannelBanner()
            } else {
                updateChannelBanner()
            }
        }
        .launchIn(viewModelScope)
}

internal fun BrariVexPublicChannelPresenter.loadBanner(onBannerLoad: () -> Unit) {
    // A null sectionId is passed as an empty string.
    getContentCardsForChanelUseCase.execute(sectionId ?: "")
        .catch {
            // onBannerLoad runs on failure too, before the error is reported.
            onBannerLoad()
            view?.manageError(it as Exception)
        }
        .onEach {
            // Clearing first makes each emission replace the cards instead of appending to them.
            contentCards.clear()
            contentCards.addAll(it)
            onBannerLoad()
        }
        .launchIn(viewModelScope)
}
