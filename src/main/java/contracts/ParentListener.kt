package contracts

/** The host the chat room list keeps while attached; the same as the channel list's. */
typealias ParentListener = listeners.ParentListener
