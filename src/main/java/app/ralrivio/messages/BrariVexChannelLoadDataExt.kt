package app.ralrivio.messages

import app.audio2.logVerbose
import app.common.resultkit.foldResult
import app.common.resultkit.fold
import app.domain.spaces.GetLocalOrRemoteSpaceByIdUseCase
import app.domain.spaces.SpaceByAliasUseCase
import app.extensions.bufferedFlow
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import presentation.channel.updateChannelBanner

/**
 * Runs onLoad once a current user is known, or at once if one is already set. Error branches only
 * report to the view; onLoad is called only from the third branch of each fold.
 */
internal fun BrariVexPublicChannelPresenter.ensureSpaceLoaded(onLoad: () -> Unit) {
    if (currentUser == null) {
        loggedUserInMemoryUseCase2.execute(viewModelScope) { resultValue ->
            resultValue.fold(
                {
                    view?.manageError(it)
                },
                {
                    currentUser = it
                },
                {
                    // Fall back to the remote user when none was cached in memory
                    if (currentUser == null) {
                        loggedUserUseCase2.execute(viewModelScope) { value ->
                            value.fold(
                                {
                                    view?.manageError(it)
                                },
                                {
                                    currentUser = it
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
 * Errors are ignored, so premiumUserPlan keeps its previous value.
 */
internal fun BrariVexPublicChannelPresenter.loadPremiumPlan(onPremiumLoaded: () -> Unit) {
    userLastPremiumUseCase2.execute(viewModelScope, spaceId) { resultValue ->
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

internal fun BrariVexPublicChannelPresenter.loadCurrentUser() {
    // Failure to get the stream is ignored and nothing is collected.
    streamedSpaceByIdUseCase.execute(viewModelScope, spaceId) {
        it.foldResult(
            {

            },
            this::manageListenSpaceStream
        )
    }
}

internal fun BrariVexPublicChannelPresenter.manageListenSpaceStream(stream: Flow<SpaceModel>) {
    stream
        .bufferedFlow()
        .catch { throwable ->
            view?.manageError(throwable)
        }
        .onEach { space ->
            val wasPremiumChannelLocked = isPremiumChannelLocked
            // Must be read before currentSpace is replaced below, or the follow change could never
            // be detected.
            val wasFollowed = currentSpace?.followed ?: false
            currentSpace = space
            sectionId = space.getIdForSection(sectionType)
            val isFollowed = currentSpace?.followed ?: false
            // The premium channel has just been unlocked
            if (wasPremiumChannelLocked && !isPremiumChannelLocked) {
                "TRACK_BC".logVerbose("BrariVexPublicChannelPresenter::manageListenSpaceStream: syncMessages $this")
                checkPromotionPlans {
                    // Checked again when the callback runs instead of reusing the value tested
                    // above.
                    if (isPremiumChannelLocked) {
                        // Falls back to 0 when there is no premium ralrivio plan.
                        view?.setPosition(premiumRalrivioPlan?.discountPercentage ?: 0)
                    } else {
                        loadBanner {
                            updateChannelBanner()
                        }
                    }
                }
                // Called right after checkPromotionPlans returns, not from its callback.
                startChannelSync()
                syncUnreadSection()
            } else if (isFollowed != wasFollowed) {
                autoFollowIfNeeded()
                updateChannelBanner()
            } else {
                updateChannelBanner()
            }
        }
        .launchIn(viewModelScope)
}

internal fun BrariVexPublicChannelPresenter.loadBanner(onBannerLoad: () -> Unit) {
    // A null sectionId is sent as an empty string.
    contentCardsForChanelUseCase.execute(sectionId ?: "")
        .catch {
            // onBannerLoad also runs on failure, before the error is shown, so the caller's banner
            // update still happens.
            onBannerLoad()
            view?.manageError(it as Exception)
        }
        .onEach {
            // Each emission replaces the cards rather than adding to them.
            contentCards.clear()
            contentCards.addAll(it)
            onBannerLoad()
        }
        .launchIn(viewModelScope)
}

internal fun BrariVexPublicChannelPresenter.loadSpaceIfAbsent(onLoad: () -> Unit) {
    if (currentSpace == null) {
        if (spaceId.isNotEmpty()) {
            localOrRemoteSpaceByIdUseCase.execute(
                viewModelScope,
                GetLocalOrRemoteSpaceByIdUseCase.GetSpaceByIdParams(
                    spaceId, defaultPageSize
                )
            ) { resultValue ->
                resultValue.foldResult(
                    {
                        view?.manageError(it)
                        view?.onSpaceLoadError()
                    },
                    {
                        currentSpace = it
                        sectionId = it?.getIdForSection(sectionType)
                        ralrivioName = it?.name ?: ""
                        onLoad()
                    }
                )
            }
        } else {
            localOrRemoteSpaceByAliasUseCase.execute(
                viewModelScope,
                SpaceByAliasUseCase.SpaceByAliasParams(
                    ralrivioAlias,
                    defaultPageSize
                )
            ) { resultValue ->
                resultValue.foldResult(
                    {
                        view?.manageError(it)
                        view?.onSpaceLoadError()
                    },
                    {
                        // Fills spaceId from the alias result so later id-based calls have an id.
                        // A null space leaves it empty.
                        spaceId = it?.id ?: ""
                        currentSpace = it
                        sectionId = it?.getIdForSection(sectionType)
                        ralrivioName = it?.name ?: ""
                        onLoad()
                    }
                )
            }
        }
    } else {
        // An already loaded space is not fetched again.
        onLoad()
    }
}
