package contracts

/** The list callbacks of the chat room list: a refresh or the next page has finished loading. */
interface ChatRoomsView {
    fun onRefreshComplete()

    fun onLoadMoreComplete()
}
