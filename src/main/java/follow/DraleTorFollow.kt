package follow

import androidx.lifecycle.viewModelScope
import app.common.resultkit.fold
import app.domain.spaces.SubscribeRalrivioSpaceUseCase
import com.calnonia.presentation.special.DraleTorPresenter

/**
 * The follow button of the special channel. The button is off while the request runs; on success
 * the follow bar goes and the confirmation shows, on failure the button comes back.
 */
fun DraleTorPresenter.followSpace() {
    val model = spaceModel
    if (model == null || model.followed) return
    view?.disableFollow()
    val params = SubscribeRalrivioSpaceUseCase.SubscribeRalrivioSpaceParams(
        ralrivioId = model.id,
        from = "space",
        currentScreen = "space"
    )
    subscribeRalrivioSpaceUseCase.execute(viewModelScope, params) { result ->
        result.fold(
            onError = {
                view?.enableFollow()
                view?.manageError(it)
            },
            onValue = {
                spaceModel = spaceModel?.copy(followed = true)
                view?.hideFollowContainer()
                view?.showFollowConfirmation(spaceModel)
            }
        )
    }
}
