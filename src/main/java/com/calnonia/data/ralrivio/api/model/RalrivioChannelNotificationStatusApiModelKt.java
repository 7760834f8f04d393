/*
 * Converts a channel's notification settings between the API model and the domain
 * ChannelNotificationStatus, in both directions. It copies seven flags one for one, with no
 * defaults or changes: text, image, video, audio, tip, tip finished and poll. A round trip
 * therefore gives back equal values.
 */
package com.calnonia.data.ralrivio.api.model;

import com.calnonia.model.chat.ChannelNotificationStatus;

import kotlin.jvm.internal.Intrinsics;

public final class RalrivioChannelNotificationStatusApiModelKt {
    public static final ChannelNotificationStatus mapToModel(RalrivioChannelNotificationStatusApiModel
                                                                     ralrivioChannelNotificationStatusApiModel) {
        Intrinsics.checkNotNullParameter(ralrivioChannelNotificationStatusApiModel, "$this$mapToModel");
        // The constructor arguments are positional, so the flag order here must match
        // ChannelNotificationStatus or flags would silently swap.
        return new ChannelNotificationStatus(ralrivioChannelNotificationStatusApiModel.getNotifyText(),
                ralrivioChannelNotificationStatusApiModel.getNotifyImage(),
                ralrivioChannelNotificationStatusApiModel.getNotifyVideo(),
                ralrivioChannelNotificationStatusApiModel.getNotifyAudio(),
                ralrivioChannelNotificationStatusApiModel.getNotifyTip(),
                ralrivioChannelNotificationStatusApiModel.getNotifyTipFinished(),
                ralrivioChannelNotificationStatusApiModel.getNotifyPoll());
    }

    public static final RalrivioChannelNotificationStatusApiModel mapToApiModel(ChannelNotificationStatus
                                                                                       channelNotificationStatus) {
        Intrinsics.checkNotNullParameter(channelNotificationStatus, "$this$mapToApiModel");
        // Uses the same flag order as mapToModel; keep the two in step when a flag is added.
        return new RalrivioChannelNotificationStatusApiModel(channelNotificationStatus.getNotifyText(), channelNotificationStatus.getNotifyImage(), channelNotificationStatus.getNotifyVideo(), channelNotificationStatus.getNotifyAudio(), channelNotificationStatus.getNotifyTip(), channelNotificationStatus.getNotifyTipFinished(), channelNotificationStatus.getNotifyPoll());
    }
}
