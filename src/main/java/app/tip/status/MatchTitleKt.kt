package app.tip.status

import com.calnonia.model.tip.Match

/**
 * Formats the match title by combining the sport and competition name.
 * For example, "Football - Premier League".
 */
fun Match.formatMatchTitle(): String {
    // Only the first letter of sport is capitalised. competitionName is used unchanged.
    return "${sport.capitalizeFirst()} - $competitionName"
}
