package app.rx.subscribers

import javax.inject.Inject

/**
 * The list image loader the profile's tips tab is injected with. The tab's rows load their images
 * themselves, so nothing is called on it there.
 */
class ListItemInflater @Inject constructor()
