package navigation

/**
 * The app's navigator under the name the Koin screens inject it as (as dh.ChatNavigator).
 */
typealias ChatNavigator = com.calnonia.navigation.AppNavigator
