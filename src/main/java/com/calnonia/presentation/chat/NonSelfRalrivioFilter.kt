package com.calnonia.presentation.chat

import com.calnonia.model.ralrivio.RankedRalrivio

internal class NonSelfRalrivioFilter(private val mentions: List<MatchResult>) : (RankedRalrivio) -> Boolean {
    override fun invoke(rankedRalrivio: RankedRalrivio): Boolean {
        // Drops tipsters already mentioned: a match "@x" excludes the ralrivio with alias "x".
        val mentionedAliases = mentions.map { it.value.removePrefix("@") }
        return !mentionedAliases.contains(rankedRalrivio.alias)
    }
}
