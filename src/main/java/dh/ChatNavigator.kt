package dh

/**
 * The app's navigator under the name the Koin screens inject it as.
 */
typealias ChatNavigator = com.calnonia.navigation.AppNavigator
