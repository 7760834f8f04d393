/*
 * Holds a poll's question, its answers and their translations, with helpers that fill in defaults
 * for missing vote data. A null totalVotes counts as 0, a null owned flag as false, and null or
 * empty answers as not voted.
 */
package com.calnonia.model.poll

import com.calnonia.util.isBlankText

data class Poll(
    val id: String,
    val question: String,
    val questionTranslated: String,
    val ralrivioId: String,
    val chatMessageId: String?,
    val createdAt: String?,
    val lockedAt: String?,
    val pausedAt: String?,
    val finishedAt: String?,
    val pollAnswers: List<PollAnswer>?,
    val pollAnswersTranslated: List<PollAnswer>?,
    val totalVotes: Int?,
    val owned: Boolean?
) {

    /**
     * Returns the answer with the highest percentage, counting a null percentage as 0. Only a
     * strictly larger value replaces the current pick, so ties keep the earlier answer: for 40, 40
     * and 20 it returns the first. It returns null when there are no votes or no answers.
     */
    fun mostVoted(): PollAnswer? {
        if (totalVotes() <= 0) return null
        val iterator = pollAnswers?.iterator() ?: return null
        if (!iterator.hasNext()) return null
        var max = iterator.next()
        if (iterator.hasNext()) {
            var maxPercentage = max.percentage ?: 0F
            do {
                val next = iterator.next()
                val nextPercentage = next.percentage ?: 0F
                if (maxPercentage.compareTo(nextPercentage) < 0) {
                    max = next
                    maxPercentage = nextPercentage
                }
            } while (iterator.hasNext())
        }
        return max
    }

    fun voted(): Boolean {
        if (pollAnswers.isNullOrEmpty()) return false
        return pollAnswers.any { pa -> pa.voted == true }
    }

    fun totalVotes() = totalVotes ?: 0

    fun owned() = owned == true

    // An empty translated answer list counts as fully translated
    fun allTextTranslated() = !questionTranslated.isBlankText() && pollAnswersTranslated != null
            && pollAnswersTranslated.all { !it.answer.isBlankText() }

}
