/*
 * Maps each sport name to a small and a big drawable icon; getFromName turns an incoming name into
 * a constant, falling back to UNDEFINED.
 */
package com.calnonia.model.sport

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.calnonia.R

/**
 * Keep stops code shrinking from renaming the constants, which getFromName compares by name.
 */
@Keep
enum class SportType(val resIcon: Int, @DrawableRes val resIconBig: Int = 0) {
    /**
     * Fallback for null or unmatched names; it shares its icons with OTHERS.
     */
    UNDEFINED(R.drawable.ic_others, R.drawable.isport_others),
    SOCCER(R.drawable.ic_futbol, R.drawable.isport_futbol),
    TENNIS(R.drawable.ic_tenis, R.drawable.isport_tenis),
    ICE_HOCKEY(R.drawable.ic_hockey_hielo, R.drawable.isport_hockey_hielo),
    HANDBALL(R.drawable.ic_balonmano, R.drawable.isport_balonmano),
    BASKETBALL(R.drawable.ic_baloncesto, R.drawable.isport_baloncesto),
    AMERICAN_FOOTBALL(R.drawable.ic_futbol_americano, R.drawable.isport_futbol_americano),
    VOLLEYBALL(R.drawable.ic_volley, R.drawable.isport_volley),
    FUTSAL(R.drawable.ic_futbol_sala, R.drawable.isport_futbol_sala),
    ESPORTS(R.drawable.ic_esports, R.drawable.isport_esports),
    /**
     * Uses the same icons as ESPORTS, so either name renders identically.
     */
    E_SPORTS(R.drawable.ic_esports, R.drawable.isport_esports), // It is possible to receive both versions E_SPORTS and ESPORTS
    SQUASH(R.drawable.ic_squash, R.drawable.isport_squash),
    TABLE_TENNIS(R.drawable.ic_pingpong, R.drawable.isport_pingpong),
    DARTS(R.drawable.ic_dardos, R.drawable.isport_dardos),
    CYCLING(R.drawable.ic_ciclismo, R.drawable.isport_ciclismo),
    MOTOR(R.drawable.ic_motor, R.drawable.isport_motor),
    BASEBALL(R.drawable.ic_beisbol, R.drawable.isport_beisbol),
    MARTIAL_ARTS(R.drawable.ic_martials, R.drawable.isport_martial_arts),
    PADDEL(R.drawable.ic_padel, R.drawable.isport_paddel),
    /**
     * A separate constant from UNDEFINED, matched only by the name OTHERS, though it uses the same
     * icons.
     */
    OTHERS(R.drawable.ic_others, R.drawable.isport_others),
    RUGBY_UNION(R.drawable.ic_rugby_union, R.drawable.isport_rugby),
    RUGBY_LEAGUE(R.drawable.ic_rugby_league, R.drawable.isport_rugby_league),
    BOXING(R.drawable.ic_boxeo, R.drawable.isport_boxing),
    HORSE_RACING(R.drawable.ic_c_caballos, R.drawable.isport_c_caballos),
    GREYHOUND_RACING(R.drawable.ic_c_galgos, R.drawable.isport_c_galgos),
    WINTER_SPORTS(R.drawable.ic_deportes_invierno, R.drawable.isport_deportes_de_invierno),
    FORMULA_1(R.drawable.ic_formula1, R.drawable.isport_f1),
    GOLF(R.drawable.ic_golf, R.drawable.isport_golf),
    SNOOKER(R.drawable.ic_snooker, R.drawable.isport_snooker),
    WATERPOLO(R.drawable.ic_volley, R.drawable.isport_volley); //No tenemos ic_waterpolo

    companion object {
        /**
         * Matches case-insensitively, so "soccer" gives SOCCER; null gives UNDEFINED because
         * equals with a null argument is false, and an unlisted name such as "cricket" also gives
         * UNDEFINED.
         */
        fun getFromName(value: String?): SportType {
            return values().find { it.name.equals(value, true) } ?: UNDEFINED
        }
    }
}
