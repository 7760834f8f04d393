/*
 * Maps bookmakers to drawable icons and resolves them from an ordinal, a code or a display name.
 * Lookups compare enum names ignoring case and return UNDEFINED when nothing matches. Name lookup
 * also removes spaces and dots and special-cases two spellings that no enum name can equal.
 */
package com.calnonia.model.bookie

import com.calnonia.R

/**
 * UNDEFINED carries 0 instead of a drawable id.
 */
enum class BookieType(val iconRes : Int) {
    UNDEFINED(0),
    PINNACLESPORTS(R.drawable.ic_pinnacle),
    BET365(R.drawable.ic_bet365),
    BWIN(R.drawable.ic_bwin),
    WILLIAMHILL(R.drawable.ic_williamhill),
    MARATHON(R.drawable.ic_marathon),
    B888(R.drawable.ic_888),
    BETWAY(R.drawable.ic_betway),
    BETFAIR(R.drawable.ic_betfair),
    CODERE(R.drawable.ic_codere),
    KIROLBET(R.drawable.ic_kirolbet),
    LEOVEGAS(R.drawable.ic_leovegas),
    MERKUR(R.drawable.ic_merkur),
    SPORTIUM(R.drawable.ic_sportium),
    STARVEGAS(R.drawable.ic_starvegas),
    BETFRED(R.drawable.ic_betfred),
    POKERSTARS(R.drawable.ic_pokerstars),
    WINAMAX(R.drawable.ic_winamax),
    BETHARD(R.drawable.ic_bethard),
    INTERWETTEN(R.drawable.ic_interwetten),
    XBET(R.drawable.ic_1xbet),
    LONDONBETTINGSHOP(R.drawable.ic_londonbs),
    MONDOBETS(R.drawable.ic_mondobets),
    RETABET(R.drawable.ic_retabet),
    CALIENTE(R.drawable.ic_caliente),
    PLAYCITY(R.drawable.ic_play_city),
    PLAYDOIT(R.drawable.ic_play_do_it),
    BETCRIS(R.drawable.ic_betcris),
    DIAMANTE(R.drawable.ic_diamante),
    INSTABET(R.drawable.ic_instabet),
    JOKERBET(R.drawable.ic_jokerbet),
    BETMEXICO(R.drawable.ic_betmexico),
    BETANO(R.drawable.ic_betano),
    SPORTSBETIO(R.drawable.ic_sportsbet_io),
    LUCKIA(R.drawable.ic_luckia),
    STRENDUS(R.drawable.ic_strendus),
    MERIDIANBET(R.drawable.ic_meridian_bet)
    ;

    companion object {
        /**
         * Indexes values() directly, so the ordinal must be 0 to 36 or it throws
         * ArrayIndexOutOfBoundsException, and reordering constants changes what stored ordinals
         * resolve to.
         */
        fun getFromOrdinal(ordinal : Int) : BookieType {
            return values()[ordinal]
        }

        fun getTypeFromCode(code : String?) : BookieType {
            // This check is exact and case-sensitive.
            if (code == "888Sport") {
                return B888
            }
            for (type in values()) {
                // A null code never matches, so it falls through to UNDEFINED.
                if (type.name.equals(code, true)) {
                    return  type
                }
            }
            return UNDEFINED
        }

        fun getTypeFromName(name : String?) : BookieType {
            if (name == "888Sport") {
                return B888
            } else if (name == "1xBET") {
                return XBET
            }
            // "William Hill" becomes "WilliamHill" and matches WILLIAMHILL; "Sportsbet.io" becomes
            // "Sportsbetio" and matches SPORTSBETIO; a null name stays null and yields UNDEFINED.
            val strippedName = name?.replace(" ", "")?.replace(".", "")
            for (type in values()) {
                if (type.name.equals(strippedName, true)) {
                    return  type
                }
            }
            return UNDEFINED
        }
    }
}
