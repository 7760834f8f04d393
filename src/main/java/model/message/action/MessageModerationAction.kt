/*
 * Names the moderation actions a chat message can receive, plus UNDEFINED.
 */
package model.message.action

enum class MessageModerationAction {
    UNDEFINED,
    QUOTE,
    CONVERT_MODERATOR,
    MODERATE,
    BAN_USER_YELLOW,
    BAN_USER_RED
}
