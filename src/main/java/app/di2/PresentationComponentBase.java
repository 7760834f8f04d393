package app.di2;

import app.presentation.premium.sheet.ConfirmationSheetComponent;
import app.presentation.premium.sheet.SheetComponent;
import app.sylaria.SylaRiaInfoInjector;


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
import com.calnonia.presentation.onboarding.OnboardingFragmentComponent;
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
public abstract class PresentationComponentBase implements AppDownFragmentInjector, CreatePollFragmentComponent, app.model.composer.PublishOptionsSheetFragmentInjector, ReportChatMessageOptionsSheetInjector, SendReportForMessageFragmentInjector, ChatRoomProfileBannedFragmentInjector, app.status.ChatRoomRemoveBannedCallback, ChatRoomProfileModeratorsFragmentInjector, ChatRoomAddModeratorFragmentInjector, ChatRoomProfileFragmentComponent, ChatRoomEditRulesFragmentComponent, ChatRoomUserNameFragmentInjector, ExploreDetailFragmentInjector, LoginFragmentComponent, RecoverPasswordFragmentComponent, RecoverPasswordInfoFragmentComponent, OnboardingFragmentComponent, ConfirmationSheetComponent, app.presentation.premium.sheet.EditSheetComponent, SheetComponent, PremiumPurchaseFragmentComponent, PremiumManageUsersFragmentInjector, app.di.promotions.PromotionsMembersInjector, ReferralCodeFragmentInjector, SearchRalrivioFragmentComponent, SettingsFragmentComponent, AccountFragmentComponent, app.settings.oddformat.OddsFormatSheetFragmentComponent, TicketsAvailableFragmentComponent, SignUpFragmentComponent, BrariVexFragmentInjector, DraleTorFragmentComponent, TicketPurchaseFragmentComponent, app.di.tipclose.CloseTipCorrectMatchInjector, app.di.tipclose.CloseTipFinalCorrectionInjector, LorbeTiaFragmentComponent, com.calnonia.presentation.tips.edit_argument.EditArgumentFragmentInjector, SylaRiaFragmentInjector, SylaRiaBioFragmentInjector, com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.EditBioMediaOptionsSheetFragmentInjector, com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.RalrivioEditBioFragmentInjector, app.gallafen.GallaFenComponent, SylaRiaInfoInjector, SylaRiaMediaFragmentInjector, TutorialFragmentInjector, com.calnonia.presentation.tutorial.TutorialStepFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
