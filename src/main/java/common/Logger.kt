package common

/** The log calls of the Koin-era screens, under the package the channel list imports them from. */
typealias Logger = logging.Logger
