package app.settings.glossary

import androidx.compose.animation.d_2
import d3.k_2
import u.j_2

/**
 * The route must stay "glossary" for navigation to this screen to resolve.
 */
fun k_2.addGlossaryScreen(
    onNavigateToBack: () -> Unit
) {
    // All four transitions last 500 ms. Push and pop use different slide variants, so going back
    // animates in the opposite direction.
    e3.k_2.b(
        this,
        route = "glossary",
        enterTransition = {
            g(
                d_2.a_2.a.f(),
                j_2.l(500)
            )
        },
        exitTransition = {
            a(
                d_2.a_2.a.c(),
                j_2.l(500)
            )
        },
        popEnterTransition = {
            g(
                d_2.a_2.a.d(),
                j_2.l(500)
            )
        },
        popExitTransition = {
            a(
                d_2.a_2.a.a(),
                j_2.l(500)
            )
        },
        content = {
            GlossaryScreen(
                onNavigateToBack = onNavigateToBack,
            )
        }
    )
}
