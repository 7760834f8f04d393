/*
 * Builds a domain User from a UserApiModel. Only the id is required: missing strings become empty
 * text and missing booleans become false. The nested notification settings go through their own
 * mapper when present.
 */
package com.calnonia.data.user.model;

import com.calnonia.model.tip.TipOddFormatType;
import com.calnonia.model.user.User;
import com.calnonia.model.user.UserNotificationsSettings;

import kotlin.jvm.internal.Intrinsics;

public final class UserApiModelKt {
    public static final User mapToDomain(UserApiModel userApiModel) {
        Intrinsics.checkNotNullParameter(userApiModel, "$this$mapToDomain");
        String id = userApiModel.getId();
        // A null id fails here, so a user without an id is never built.
        Intrinsics.checkNotNull(id);
        String username = userApiModel.getUsername();
        // Username, email, avatar URL, both timestamps and bio default to empty text, while
        // verifiedAt, the app share URL and the dashboard URL stay nullable.
        String good = username == null ? "" : username;
        String email = userApiModel.getEmail();
        String string = email == null ? "" : email;
        String avatarUrl = userApiModel.getAvatarUrl();
        String string2 = avatarUrl == null ? "" : avatarUrl;
        Boolean ralrivio = userApiModel.getRalrivio();
        boolean booleanValue = ralrivio != null ? ralrivio.booleanValue() : false;
        String createdAt = userApiModel.getCreatedAt();
        String string3 = createdAt == null ? "" : createdAt;
        String updatedAt = userApiModel.getUpdatedAt();
        String string4 = updatedAt == null ? "" : updatedAt;
        String verifiedAt = userApiModel.getVerifiedAt();
        String bio = userApiModel.getBio();
        String string5 = bio == null ? "" : bio;
        Boolean hasFacebook = userApiModel.getHasFacebook();
        boolean booleanValue2 = hasFacebook != null ? hasFacebook.booleanValue() : false;
        // Absent settings stay null rather than becoming a default object, and the odds format is
        // resolved by name through TipOddFormatType. The arguments run id, username, avatar URL,
        // email, so the avatar comes before the email.
        UserNotificationsSettingsApiModel notificationsSettingsApiModel = userApiModel.getNotificationsSettingsApiModel();
        // mask 512 leaves the tenth argument at its default value
        return new User(id, good, string2, string, booleanValue, string3, string4, verifiedAt, string5, false, notificationsSettingsApiModel != null ? UserNotificationsSettingsApiModelKt.mapToDomain(notificationsSettingsApiModel) : null, booleanValue2, TipOddFormatType.Companion.getFromName(userApiModel.getOddsFormat()), userApiModel.getAppShareUrl(), userApiModel.getDashboardUrl(), 512, (null));
    }
}
