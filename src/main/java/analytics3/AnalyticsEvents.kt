/*
 * Holds three fixed lists of analytics event names and hands them out through getters, one per
 * list. The lists are built once, when the object is first accessed, and each getter returns that
 * same list instance on every call. Callers get them typed as read-only List, so nothing outside
 * can change the contents. standardEvents and allEvents overlap heavily, and tipEvents shares no
 * name with either.
 */
package analytics3

object AnalyticsEvents {

    /**
     * Every name here also appears in allEvents, in the same relative order. Keep the two lists
     * aligned when adding an event that belongs in both.
     */
    private val standardEvents = listOf(
        "LOGIN",
        "CHANNELS_TAB_VIEWED",
        "TIPS_TAB_VIEWED",
        "EXPLORE_TAB_VIEWED",
        "CHANNEL_VIEWED",
        "FULL_RANKING_VIEWED",
        "TIP_DETAIL_VIEWED",
        "POLL_VIEWED",
        "USER_PROFILE_VIEWED",
        "PROFILE_VIEWED",
        "PROFILE_STATS_VIEWED",
        "CONTENT_CARD_CLICKED",
        "TIPS_FILTER_CLICKED",
        "RALRIVIO_FOLLOWED",
        "RALRIVIO_UNFOLLOWED",
        "AUDIO_REPRODUCED",
        "VIDEO_REPRODUCED",
        "ANALYSIS_VIDEO_REPRODUCED",
        "ANALYSIS_VIDEO_PAUSED",
        "TIP_LIKE_GIVEN",
        "TIP_LIKE_REMOVED",
        "SCREENSHOT_TAKEN",
        "SHORTCUT_CLICKED",
        "SEARCH_STARTED",
        "SEARCH_FINISHED",
        "TIP_CLOSED_APP",
        "TIP_ACTIVITY_VIEWED",
        "SUBSCRIBERS_MANAGER_VIEWED",
        "LINKS_PAGE_VIEWED",
        "STATS_RESET_WARNING_VIEWED",
        "COUPON_PAGE_VIEWED",
        "BOOKIE_AD_CLICKED",
        "BOOKIE_BUTTON_CLICKED",
        "BOOKIE_TAB_VIEWED",
        "HELP_CENTER_VIEWED",
        "CHAT_ROOM_MESSAGE_FAILED",
        "PUSH_TAPPED",
        "NOTIFICATION_CENTER_VIEWED",
        "NOTIFICATION_CLICKED",
        "ACTIVATE_NOTIFICATION_MODAL_VIEWED",
        "APP_TUTORIAL_VIEWED",
        "TUTORIAL_HELPER_CLICKED",
        "TIPS_TAB_TUTORIAL_VIEWED",
        "TIPSTERS_TAB_TUTORIAL_VIEWED",
        "EXPLORE_TAB_TUTORIAL_VIEWED",
        "BOOKIES_TAB_TUTORIAL_VIEWED",
        "PREMIUM_PURCHASE_VIEWED",
        "TIP_PURCHASE_VIEWED",
        "TIP_DISCOUNT_CLICKED",
        "PREMIUM_DISCOUNT_CLICKED",
        "PREMIUM_MANAGER_VIEWED",
        "CHANNEL_SHARED",
        "OWN_CHANNEL_SHARED",
        "WEB_PREMIUM_SHARED",
        "SIGNUP",
        "REFERRAL_CODE_USED",
        "LINK_CLICKED",
        "CHANNEL_MENTION_CLICKED",
        "PURCHASE_WEB_CLICKED",
        "PURCHASE_APP_CLICKED",
        "EDIT_ANALYSIS_SCREEN_VIEWED",
        "ADD_ANALYSIS_AUDIO_CLICKED",
        "ANALYSIS_AUDIO_POSTED",
        "ANALYSIS_AUDIO_REPRODUCED",
        "CHANNELS_FILTER_CLICKED",
        "INAPP_DISMISSED",
        "TRANSLATION_ACTIVATED",
        "CHANNEL_PINNED",
        "CHANNEL_UNPINNED",
    )

    /**
     * This is standardEvents plus five extra names: the three RANKING_PREVIEW entries (HIDDEN,
     * EXPANDED, REFRESHED), INAPP_VIEWED and INAPP_CLICKED. INAPP_DISMISSED appears in both lists.
     */
    private val allEvents = listOf(
        "LOGIN",
        "CHANNELS_TAB_VIEWED",
        "TIPS_TAB_VIEWED",
        "EXPLORE_TAB_VIEWED",
        "CHANNEL_VIEWED",
        "RANKING_PREVIEW_HIDDEN",
        "FULL_RANKING_VIEWED",
        "TIP_DETAIL_VIEWED",
        "POLL_VIEWED",
        "USER_PROFILE_VIEWED",
        "PROFILE_VIEWED",
        "PROFILE_STATS_VIEWED",
        "CONTENT_CARD_CLICKED",
        "TIPS_FILTER_CLICKED",
        "RALRIVIO_FOLLOWED",
        "RALRIVIO_UNFOLLOWED",
        "AUDIO_REPRODUCED",
        "VIDEO_REPRODUCED",
        "ANALYSIS_VIDEO_REPRODUCED",
        "ANALYSIS_VIDEO_PAUSED",
        "TIP_LIKE_GIVEN",
        "TIP_LIKE_REMOVED",
        "SCREENSHOT_TAKEN",
        "SHORTCUT_CLICKED",
        "SEARCH_STARTED",
        "SEARCH_FINISHED",
        "TIP_CLOSED_APP",
        "TIP_ACTIVITY_VIEWED",
        "RANKING_PREVIEW_EXPANDED",
        "RANKING_PREVIEW_REFRESHED",
        "SUBSCRIBERS_MANAGER_VIEWED",
        "LINKS_PAGE_VIEWED",
        "STATS_RESET_WARNING_VIEWED",
        "COUPON_PAGE_VIEWED",
        "BOOKIE_AD_CLICKED",
        "BOOKIE_BUTTON_CLICKED",
        "BOOKIE_TAB_VIEWED",
        "HELP_CENTER_VIEWED",
        "CHAT_ROOM_MESSAGE_FAILED",
        "PUSH_TAPPED",
        "NOTIFICATION_CENTER_VIEWED",
        "NOTIFICATION_CLICKED",
        "ACTIVATE_NOTIFICATION_MODAL_VIEWED",
        "APP_TUTORIAL_VIEWED",
        "TUTORIAL_HELPER_CLICKED",
        "TIPS_TAB_TUTORIAL_VIEWED",
        "TIPSTERS_TAB_TUTORIAL_VIEWED",
        "EXPLORE_TAB_TUTORIAL_VIEWED",
        "BOOKIES_TAB_TUTORIAL_VIEWED",
        "PREMIUM_PURCHASE_VIEWED",
        "TIP_PURCHASE_VIEWED",
        "TIP_DISCOUNT_CLICKED",
        "PREMIUM_DISCOUNT_CLICKED",
        "PREMIUM_MANAGER_VIEWED",
        "CHANNEL_SHARED",
        "OWN_CHANNEL_SHARED",
        "WEB_PREMIUM_SHARED",
        "SIGNUP",
        "REFERRAL_CODE_USED",
        "LINK_CLICKED",
        "CHANNEL_MENTION_CLICKED",
        "PURCHASE_WEB_CLICKED",
        "PURCHASE_APP_CLICKED",
        "EDIT_ANALYSIS_SCREEN_VIEWED",
        "ADD_ANALYSIS_AUDIO_CLICKED",
        "ANALYSIS_AUDIO_POSTED",
        "ANALYSIS_AUDIO_REPRODUCED",
        "CHANNELS_FILTER_CLICKED",
        "INAPP_VIEWED",
        "INAPP_CLICKED",
        "INAPP_DISMISSED",
        "TRANSLATION_ACTIVATED",
        "CHANNEL_PINNED",
        "CHANNEL_UNPINNED",
    )

    /**
     * TIP_VIEWED is absent from both other lists, so a caller that needs it must ask for this
     * list.
     */
    private val tipEvents = listOf(
        "TIP_VIEWED",
    )

    /**
     * The getters expose the private lists unchanged. A name added to a list is visible to callers
     * immediately, with no other registration step.
     */
    fun getStandardEvents(): List<String> = standardEvents
    fun getTipEvents(): List<String> = tipEvents
    fun getAllEvents(): List<String> = allEvents

}
