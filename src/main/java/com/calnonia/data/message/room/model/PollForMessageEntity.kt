/*
 * Describes a poll attached to a message as one flat row, and supplies the column aliases and a
 * select-list fragment for it. POLL_PARAMS reads each column of a table aliased `polls` under one
 * of the prefixed constants, so a query that joins messages to polls gets every poll column under
 * a distinct name.
 */
package com.calnonia.data.message.room.model

import com.calnonia.model.poll.PollAnswer

/**
 * Only id and the two question strings are required; every other poll field defaults to null.
 */
data class PollForMessageEntity(
    val id: String,
    val pollQuestion: String,
    val pollQuestionTranslated: String,
    val pollRalrivioId: String? = null,
    val pollCreatedAt: String? = null,
    val pollLockedAt: String? = null,
    val pollPausedAt: String? = null,
    val pollFinishedAt: String? = null,
    val pollAnswers: List<PollAnswer>? = null,
    val pollAnswersTranslated: List<PollAnswer>? = null,
    val pollTotalVotes: Int? = null,
    val pollOwned: Boolean? = null,
)

/**
 * Prefix that keeps poll columns apart from messages.* columns of the same name, such as id,
 * ralrivio_id and created_at.
 */
const val POLL_MSG_PREFIX = "msg_poll_param"
/**
 * Each name is the prefix, an underscore and the polls column name, so the prefix plus "_id" gives
 * "msg_poll_param_id"; both answers names keep the source's extra "poll_" segment.
 */
const val POLLIDCOLUMNFORMSG = "${POLL_MSG_PREFIX}_id"
const val POLLQUESTIONCOLUMNFORMSG = "${POLL_MSG_PREFIX}_question"
const val POLLQUESTIONTRANSLATEDCOLUMNFORMSG = "${POLL_MSG_PREFIX}_question_translated"
const val POLLTIPSTERIDCOLUMNFORMSG = "${POLL_MSG_PREFIX}_ralrivio_id"
const val POLLCREATEDATCOLUMNFORMSG = "${POLL_MSG_PREFIX}_created_at"
const val POLLLOCKEDATCOLUMNFORMSG = "${POLL_MSG_PREFIX}_locked_at"
const val POLLPAUSEDATCOLUMNFORMSG = "${POLL_MSG_PREFIX}_paused_at"
const val POLLFINISHEDATCOLUMNFORMSG = "${POLL_MSG_PREFIX}_finished_at"
const val POLLANSWERSCOLUMNFORMSG = "${POLL_MSG_PREFIX}_poll_answers"
const val POLLANSWERSTRANSLATEDCOLUMNFORMSG = "${POLL_MSG_PREFIX}_poll_answers_translated"
const val POLLTOTALVOTESCOLUMNFORMSG = "${POLL_MSG_PREFIX}_total_votes"
const val POLLOWNEDCOLUMNFORMSG = "${POLL_MSG_PREFIX}_owned"

/**
 * This has no SELECT keyword and no trailing comma, so it must be spliced into a select list whose
 * FROM clause names the polls table `polls`; source column names are literal, while the aliases
 * follow the constants.
 */
const val POLL_PARAMS = """
        polls.id AS $POLLIDCOLUMNFORMSG,
        polls.question AS $POLLQUESTIONCOLUMNFORMSG,
        polls.question_translated AS $POLLQUESTIONTRANSLATEDCOLUMNFORMSG,
        polls.ralrivio_id AS $POLLTIPSTERIDCOLUMNFORMSG,
        polls.created_at AS $POLLCREATEDATCOLUMNFORMSG,
        polls.locked_at AS $POLLLOCKEDATCOLUMNFORMSG,
        polls.paused_at AS $POLLPAUSEDATCOLUMNFORMSG,
        polls.finished_at AS $POLLFINISHEDATCOLUMNFORMSG,
        polls.poll_answers AS $POLLANSWERSCOLUMNFORMSG,
        polls.poll_answers_translated AS $POLLANSWERSTRANSLATEDCOLUMNFORMSG,
        polls.total_votes AS $POLLTOTALVOTESCOLUMNFORMSG,
        polls.owned AS $POLLOWNEDCOLUMNFORMSG
    """
