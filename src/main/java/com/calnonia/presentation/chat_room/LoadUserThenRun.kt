package com.calnonia.presentation.chat_room

// Continues with the presenter's premium plan load, running the callback once it is done
internal class LoadUserThenRun(
    private val presenter: ChatRoomPresenter,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The callback is not run here; it waits for the plan load.
        presenter.loadPremiumPlanCallback(ThunkInvoker(callback))
    }
}
