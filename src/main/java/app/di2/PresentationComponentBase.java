package app.di2;

import app.agreement.AgreementFragmentComponent;
import app.badge.BadgeSheetComponent;
import app.banneduser.BannedUserFragmentComponent;
import app.banner.BannerFragmentComponent;
import app.category.CategoryFragmentComponent;
import app.compose.ChatRoomComposeFragmentComponent;
import app.filter.FilterFragmentComponent;
import app.notification.NotificationFragmentComponent;
import premium.PremiumActivationManagementComponent;
import app.presentation.premium.select.PremiumSelectManagementComponent;
import app.presentation.premium.sheet.ConfirmationSheetComponent;
import app.presentation.premium.sheet.SheetComponent;
import app.profile.ProfileComponent;
import app.publish.PublishFragmentComponent;
import app.rules.RulesFragmentComponent;
import app.settings.row.SettingsRowFragmentComponent;
import app.brarivex.BrariVexScreenComponent;
import app.sportfilter.SportFilterFragmentComponent;
import app.superinfluencers.RalrivioListFragmentComponent;
import app.tipfilter.TipFilterComponent;
import app.ralrivio.RalrivioComponent;
import app.tipsterabout.RalrivioAboutFragmentComponent;
import app.sylaria.SylaRiaInfoInjector;
import app.unfollow.UnfollowFragmentComponent;
import app.userlist.UserListFragmentComponent;
import app.userpicker.UserPickerFragmentComponent;

import chatroom.compose.ChatRoomComposeComponent;

import com.calnonia.presentation.app_down.AppDownFragmentInjector;
import com.calnonia.presentation.chat.poll.CreatePollFragmentComponent;
import com.calnonia.presentation.chat.report.ReportChatMessageOptionsSheetInjector;
import com.calnonia.presentation.chat.report.SendReportForMessageFragmentInjector;
import com.calnonia.presentation.chat_room.banned.ChatRoomProfileBannedFragmentInjector;
import com.calnonia.presentation.chat_room.moderators.ChatRoomProfileModeratorsFragmentInjector;
import com.calnonia.presentation.chat_room.moderators.add.ChatRoomAddModeratorFragmentInjector;
import com.calnonia.presentation.chat_room.profile.ChatRoomProfileFragmentComponent;
import com.calnonia.presentation.chat_room.rules.edit.ChatRoomEditRulesFragmentComponent;
import com.calnonia.presentation.chat_room.username.ChatRoomUserNameFragmentInjector;
import com.calnonia.presentation.explore.detail.ExploreDetailFragmentInjector;
import com.calnonia.presentation.login.LoginFragmentComponent;
import com.calnonia.presentation.login.RecoverPasswordFragmentComponent;
import com.calnonia.presentation.login.RecoverPasswordInfoFragmentComponent;
import com.calnonia.presentation.notifications.NotificationsFragmentComponent;
import com.calnonia.presentation.onboarding.OnboardingFragmentComponent;
import com.calnonia.presentation.onboarding.tutorial.VerticalTutorialFragmentComponent;
import com.calnonia.presentation.premium.purchase.PremiumPurchaseFragmentComponent;
import com.calnonia.presentation.premium.users.PremiumManageUsersFragmentInjector;
import com.calnonia.presentation.referralcode.ReferralCodeFragmentInjector;
import com.calnonia.presentation.search.SearchRalrivioFragmentComponent;
import com.calnonia.presentation.settings.SettingsFragmentComponent;
import com.calnonia.presentation.settings.account.AccountFragmentComponent;
import com.calnonia.presentation.settings.tickets.TicketsAvailableFragmentComponent;
import com.calnonia.presentation.signup.SignUpFragmentComponent;
import com.calnonia.presentation.brarivex.BrariVexFragmentInjector;
import com.calnonia.presentation.special.DraleTorFragmentComponent;
import com.calnonia.presentation.tip_purchase.ticket.TicketPurchaseFragmentComponent;
import com.calnonia.presentation.tips.detail.LorbeTiaFragmentComponent;
import com.calnonia.presentation.tipsters.new_detail.SylaRiaFragmentInjector;
import com.calnonia.presentation.tipsters.new_detail.bio.SylaRiaBioFragmentInjector;
import com.calnonia.presentation.tipsters.new_detail.media.SylaRiaMediaFragmentInjector;
import com.calnonia.presentation.tutorial.TutorialFragmentInjector;

import mylinks.MyLinksComponent;

/**
 * Groups every fragment, sheet, dialog and screen-level injector or component interface under one
 * abstract type, so that one component object can serve all of them. The names end in either
 * Injector or Component, but both are interfaces and are treated the same way here. A caller
 * reaches one of them by casting the component object to that interface. So a cast only succeeds
 * for an interface that is listed here or added by a concrete subclass. Java allows each interface
 * only once per implements clause. It also refuses to compile when two listed interfaces declare
 * the same method signature with different return types. Keep that in mind when adding a new
 * screen interface that reuses a method name already used elsewhere. The order of the list has no
 * effect. This class declares no members, so a concrete subclass must implement every abstract
 * method inherited from the whole list. Like the other bases in this package, it also implements
 * dagger.hilt.internal.GeneratedComponent.
 */
public abstract class PresentationComponentBase implements AppDownFragmentInjector, BannedUserFragmentComponent, BannerFragmentComponent, RalrivioAboutFragmentComponent, TipFilterComponent, CategoryFragmentComponent, NotificationFragmentComponent, CreatePollFragmentComponent, app.model.composer.PublishOptionsSheetFragmentInjector, PublishFragmentComponent, MyLinksComponent, ReportChatMessageOptionsSheetInjector, SendReportForMessageFragmentInjector, RalrivioComponent, ChatRoomComposeComponent, app.model.spaces.SpacesFragmentComponent, ChatRoomProfileBannedFragmentInjector, app.status.ChatRoomRemoveBannedCallback, BadgeSheetComponent, app.model.message.action.MessageActionFragmentComponent, app.chat.kinds.ChatKindSheetComponent, app.chat.kinds.ChatKindFragmentComponent, app.chat.kinds.ChatKindDialogComponent, ChatRoomProfileModeratorsFragmentInjector, ChatRoomAddModeratorFragmentInjector, app.melnorel.MelnoRelFragmentComponent, ChatRoomProfileFragmentComponent, FilterFragmentComponent, SportFilterFragmentComponent, ChatRoomEditRulesFragmentComponent, ChatRoomUserNameFragmentInjector, explore.ui.ExploreFragmentComponent, ExploreDetailFragmentInjector, LoginFragmentComponent, RecoverPasswordFragmentComponent, RecoverPasswordInfoFragmentComponent, NotificationsFragmentComponent, OnboardingFragmentComponent, VerticalTutorialFragmentComponent, PremiumSelectManagementComponent, PremiumActivationManagementComponent, app.presentation.premium.edit.PremiumEditComponent, ConfirmationSheetComponent, app.presentation.premium.sheet.EditSheetComponent, SheetComponent, PremiumPurchaseFragmentComponent, PremiumManageUsersFragmentInjector, app.di.promotions.PromotionsMembersInjector, ReferralCodeFragmentInjector, SearchRalrivioFragmentComponent, SettingsFragmentComponent, AccountFragmentComponent, SettingsRowFragmentComponent, app.settings.AppSettingsComponent, app.settings.oddformat.OddsFormatSheetFragmentComponent, TicketsAvailableFragmentComponent, SignUpFragmentComponent, app.profile.ProfileSheetComponent, ProfileComponent, app.profile.info.InfoSheetComponent, BrariVexFragmentInjector, BrariVexScreenComponent, AgreementFragmentComponent, ChatRoomComposeFragmentComponent, DraleTorFragmentComponent, RulesFragmentComponent, TicketPurchaseFragmentComponent, app.tipguide.TipGuideFragmentComponent, app.di.tipclose.CloseTipCorrectMatchInjector, app.di.tipclose.CloseTipFinalCorrectionInjector, UnfollowFragmentComponent, app.unfollow.UnfollowSheetComponent, app.unfollow.UnfollowDialogComponent, LorbeTiaFragmentComponent, com.calnonia.presentation.tips.edit_argument.EditArgumentFragmentInjector, app.tipinput.TipInputFragmentComponent, RalrivioListFragmentComponent, app.superinfluencers.SheetFragmentComponent, app.review.RatingFragmentComponent, app.followoptions.FollowFragmentComponent, SylaRiaFragmentInjector, SylaRiaBioFragmentInjector, com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.EditBioMediaOptionsSheetFragmentInjector, com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.RalrivioEditBioFragmentInjector, app.gallafen.GallaFenComponent, app.sylaria.performance.StatsFragmentComponent, app.leaderboard.LeaderboardComponent, SylaRiaInfoInjector, SylaRiaMediaFragmentInjector, UserPickerFragmentComponent, UserListFragmentComponent, app.share.ShareSheetComponent, app.unfollow.confirmation.UnfollowConfirmationFragmentComponent, TutorialFragmentInjector, com.calnonia.presentation.tutorial.TutorialStepFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
