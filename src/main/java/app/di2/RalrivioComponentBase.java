/*
 * Gathers into one abstract type the activity-level injector and component contracts of many
 * screens. The same type also carries the navigation component, the activity component, the
 * view-model factory entry points and the builder entry points for fragment and view components.
 */
package app.di2;

import com.calnonia.presentation.chat.report.SendReportForMessageActivityInjector;
import com.calnonia.presentation.chat.video.VideoRecordActivityInjector;
import com.calnonia.presentation.in_app.InAppActivityComponent;
import com.calnonia.presentation.login.RecoverPasswordActivityComponent;
import com.calnonia.presentation.login.RecoverPasswordInfoActivityComponent;
import com.calnonia.presentation.main.MainActivityComponent;
import com.calnonia.presentation.settings.SettingsScreenActivityComponent;
import com.calnonia.presentation.settings.account.AccountScreenActivityComponent;
import com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.RalrivioEditBioActivityInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Declares no members of its own, so a concrete subclass must implement every abstract method of
 * every listed interface. Adding a screen's injector or component interface here makes that
 * subclass responsible for its injection method too. Two listed interfaces share the simple name
 * VideoRecordActivityInjector. The imported one comes from the chat video package and the
 * written-out one from the tips edit_argument record_video package, so the second must stay fully
 * qualified to keep them apart. The fragment and view builder entry points give access to child
 * component builders from this component.
 */
public abstract class RalrivioComponentBase implements com.calnonia.presentation.app_down.AppDownActivityInjector, com.calnonia.presentation.chat.poll.CreatePollActivityComponent, SendReportForMessageActivityInjector, VideoRecordActivityInjector, com.calnonia.presentation.chat_room.banned.ChatRoomProfileBannedActivityInjector, com.calnonia.presentation.chat_room.moderators.ChatRoomProfileModeratorsActivityInjector, com.calnonia.presentation.chat_room.moderators.add.ChatRoomAddModeratorActivityInjector, com.calnonia.presentation.chat_room.profile.ChatRoomProfileActivityComponent, com.calnonia.presentation.chat_room.rules.edit.ChatRoomEditRulesActivityComponent, com.calnonia.presentation.chat_room.username.ChatRoomUserNameActivityInjector, com.calnonia.presentation.explore.detail.ExploreDetailActivityInjector, com.calnonia.presentation.image.ImageDetailActivityComponent, InAppActivityComponent, com.calnonia.presentation.login.LoginActivityComponent, RecoverPasswordActivityComponent, RecoverPasswordInfoActivityComponent, MainActivityComponent, com.calnonia.presentation.onboarding.OnboardingActivityComponent, com.calnonia.presentation.premium.purchase.PremiumPurchaseActivityComponent, com.calnonia.presentation.premium.users.PremiumManageUsersActivityInjector, com.calnonia.presentation.referralcode.ReferralCodeActivityInjector, com.calnonia.presentation.search.SearchRalrivioActivityComponent, com.calnonia.presentation.settings.SettingsActivityComponent, SettingsScreenActivityComponent, com.calnonia.presentation.settings.account.AccountActivityComponent, AccountScreenActivityComponent, com.calnonia.presentation.settings.tickets.TicketsAvailableActivityComponent, com.calnonia.presentation.signup.SignUpActivityComponent, com.calnonia.presentation.brarivex.BrariVexActivityInjector, com.calnonia.presentation.special.DraleTorActivityComponent, com.calnonia.presentation.tip_purchase.ticket.TicketPurchaseActivityComponent, com.calnonia.presentation.tips.close.CloseTipActivityComponent, com.calnonia.presentation.tips.detail.LorbeTiaActivityComponent, com.calnonia.presentation.tips.edit_argument.EditArgumentActivityInjector, com.calnonia.presentation.tips.edit_argument.record_audio.AudioRecordActivityInjector, com.calnonia.presentation.tipsters.new_detail.SylaRiaActivityInjector, com.calnonia.presentation.tipsters.new_detail.bio.SylaRiaBioActivityInjector, RalrivioEditBioActivityInjector, com.calnonia.presentation.tipsters.new_detail.media.SylaRiaMediaActivityInjector, com.calnonia.presentation.tutorial.TutorialActivityInjector, com.calnonia.presentation.video.VideoDetailActivity_GeneratedInjector, com.calnonia.presentation.web.WebViewActivity_GeneratedInjector, com.calnonia.navigation.NavigationComponent, com.calnonia.presentation.notifications.NotificationCenterActivityComponent, com.calnonia.presentation.tips.edit_argument.record_video.VideoRecordActivityInjector, com.calnonia.presentation.onboarding.tutorial.VerticalTutorialActivityGeneratedInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
