package navigation

/** The deeplink router under the name the Koin screens inject it as (built with their context). */
typealias DeepLinkHandler = com.calnonia.navigation.DeeplinkRouter
