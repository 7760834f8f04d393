/*
 * Extension functions on DraleTorPresenter that load its data and report completion through
 * callbacks. loadBanner collects the channel's content cards flow in viewModelScope and keeps
 * contentCards equal to the latest emission. loadSectionIfNeeded fills spaceModel, sectionId and
 * ralrivioName, and also spaceId on the alias path. loadUserIfMissing fills currentUser from
 * memory first and then from the stored user. All results are written straight into presenter
 * fields, so callers should read them only inside the callback. Errors go to view?.manageError,
 * which does nothing while no view is attached.
 */
package app.presentation.draletor

import androidx.lifecycle.viewModelScope
import app.common.resultkit.fold
import app.domain.spaces.GetLocalOrRemoteSpaceByIdUseCase
import app.domain.spaces.SpaceByAliasUseCase
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.presentation.special.DraleTorPresenter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun DraleTorPresenter.loadBanner(onBannerLoad: () -> Unit) {
    // onBannerLoad runs on failure and on every emission, so a flow that emits more than once
    // calls it more than once.
    contentCardsForChannelUseCase.execute(spaceId)
        .catch { e ->
            onBannerLoad.invoke()
            view?.manageError(e as Exception)
        }
        .onEach {
            // Clearing before addAll keeps the list equal to the latest emission instead of adding
            // to earlier cards.
            contentCards.clear()
            contentCards.addAll(it)
            onBannerLoad.invoke()
        }
        .launchIn(viewModelScope)
}

/**
 * Resolution order: an already loaded spaceModel, then lookup by spaceId, then lookup by
 * ralrivioName as alias. On failure onLoad is not called and the dialog is dismissed.
 */
fun DraleTorPresenter.loadSectionIfNeeded(onLoad: () -> Unit) {
    // A loaded model short-circuits with no lookup at all.
    if (spaceModel != null) {
        onLoad.invoke()
    } else if (spaceId.isNotEmpty()) {
        // The id lookup is tried first whenever spaceId is set, and ralrivioName is ignored on
        // this path.
        localOrRemoteSpaceByIdUseCase.execute(viewModelScope, GetLocalOrRemoteSpaceByIdUseCase.GetSpaceByIdParams(spaceId, isChannelPublic)) { resultValue ->
                resultValue.fold({ error -> view?.manageError(error)
                    view?.dismissDialog()
                }, { spaceModel: SpaceModel? ->
                        this.spaceModel = spaceModel
                        // A null result leaves sectionId null and ralrivioName empty, yet onLoad
                        // still runs.
                        sectionId = spaceModel?.getIdForSection(sectionType)
                        ralrivioName = spaceModel?.name ?: ""
                        onLoad.invoke()
                    })
            }
    } else {
        // Reached only when spaceId is empty, so ralrivioName must already hold the alias.
        localOrRemoteSpaceByAliasUseCase.execute(viewModelScope, SpaceByAliasUseCase.SpaceByAliasParams(ralrivioName, isChannelPublic)) { result ->
            result.fold({
                view?.manageError(it)
                view?.dismissDialog()
            }, { space ->
                spaceId = space?.id ?: ""
                spaceModel = space
                sectionId = space?.getIdForSection(sectionType)
                ralrivioName = space?.name ?: ""
                onLoad.invoke()
            })
        }
    }
}

fun DraleTorPresenter.loadUserIfMissing(onLoad: () -> Unit) {
    // A user already held skips both lookups.
    if (currentUser == null) {
        loggedUserInMemoryUseCase.execute(viewModelScope) { result ->
            result.fold({
                view?.manageError(it)
            }, { user ->
                currentUser = user
            }) {
                // Fall back to the stored user when none is held in memory
                if (currentUser == null) {
                    // Runs when the in-memory lookup failed or gave no user.
                    loggedUserUseCase.execute(viewModelScope) {
                        it.fold(
                            {
                                view?.manageError(it)
                            },
                            {
                                currentUser = it
                            }) {
                            // onLoad is called only from the trailing block passed to fold, so it
                            // runs even when the stored lookup failed and currentUser may still be
                            // null.
                            onLoad.invoke()
                        }
                    }
                } else {
                    onLoad.invoke()
                }
            }
        }
    } else {
        // onLoad is reached on every path of this function, so it never guarantees a loaded user.
        onLoad.invoke()
    }
}
