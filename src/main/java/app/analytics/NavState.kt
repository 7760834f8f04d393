package app.analytics

/**
 * Marker type that bounds the UiState parameter of BaseViewModel, so only declared state classes
 * can be held.
 */
interface NavState
