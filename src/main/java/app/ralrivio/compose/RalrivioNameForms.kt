package app.ralrivio.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/*
 * The name composables under the names the tipster profile screen uses.
 */

/** [challengeText] for a ralrivio name. */
@Composable
fun RalrivioNameChallenge(word: String, modifier: Modifier = Modifier) = challengeText(text = word, modifier = modifier)

/** [ralrivioNameNormal] for a ralrivio name. */
@Composable
fun RalrivioNameNormal(name: String, modifier: Modifier = Modifier) = ralrivioNameNormal(text = name, modifier = modifier)
