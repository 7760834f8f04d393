/*
 * One answer of a poll, where voted() counts a null voted flag as false.
 */
package com.calnonia.model.poll

data class PollAnswer(
    val id: String,
    val pollId: String,
    val answer: String,
    val createdAt: String?,
    val percentage: Float?,
    val voted: Boolean?,
    val votes: Int?
) {
    fun voted() = voted == true
}
