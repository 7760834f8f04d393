/*
 * Holds seven required notify flags for text, image, video, audio, tip, tip finished and poll,
 * none with a default.
 */
package com.calnonia.data.channel.room.model

data class ChannelNotificationStatusEmbeddedEntity(

    val notifyText: Boolean,

    val notifyImage: Boolean,

    val notifyVideo: Boolean,

    val notifyAudio: Boolean,

    val notifyTip: Boolean,

    val notifyTipFinished: Boolean,

    val notifyPoll: Boolean,

    )
