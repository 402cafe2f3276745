/*
 * Turns Android layout resource ids and root-view tags into ViewDataBinding objects for the
 * AndroidX Data Binding library. Two static tables drive it: a SparseIntArray from each R.layout
 * id to a small local id from 1 to 53, and a HashMap from each tag string, such as
 * "layout/tool_bar_0", back to the R.layout id. getDataBinder maps the resource id to its local
 * id, checks that the view carries the matching tag, and builds one fixed binding class for that
 * layout; getLayoutId runs the tag table the other way. collectDependencies names two further
 * mappers, and this class writes to its two tables only in their static initializers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers binding requests for the 53 layouts listed below; any other layout id makes both
 * getDataBinder overloads return null without reading a tag.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
     * getDataBinder treats only values above 0 as known layouts; a constant of 0 would make its
     * layout look unknown.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;

    private static final int LAYOUT_ACTIVITYABOUTME = 2;

    private static final int LAYOUT_ACTIVITYANCHORPAGE = 3;

    private static final int LAYOUT_ACTIVITYAREACODE = 4;

    private static final int LAYOUT_ACTIVITYBILL = 5;

    private static final int LAYOUT_ACTIVITYCALL = 6;

    private static final int LAYOUT_ACTIVITYCALLDETAILS = 7;

    private static final int LAYOUT_ACTIVITYCALLHISTORY = 8;

    private static final int LAYOUT_ACTIVITYCHAT = 9;

    private static final int LAYOUT_ACTIVITYEDIT = 10;

    private static final int LAYOUT_ACTIVITYFANS = 11;

    private static final int LAYOUT_ACTIVITYHOMEPAGE = 12;

    private static final int LAYOUT_ACTIVITYLANGUAGE = 13;

    private static final int LAYOUT_ACTIVITYLOGIN = 14;

    private static final int LAYOUT_ACTIVITYMAIN = 15;

    private static final int LAYOUT_ACTIVITYMAKECALL = 16;

    private static final int LAYOUT_ACTIVITYMYRATING = 17;

    private static final int LAYOUT_ACTIVITYNICKNAME = 18;

    private static final int LAYOUT_ACTIVITYOFFICIAL = 19;

    private static final int LAYOUT_ACTIVITYPRIVACY = 20;

    private static final int LAYOUT_ACTIVITYRECHARGE = 21;

    private static final int LAYOUT_ACTIVITYSEARCH = 22;

    private static final int LAYOUT_ACTIVITYSETTINGS = 23;

    private static final int LAYOUT_ACTIVITYSETTLEMENT = 24;

    private static final int LAYOUT_ACTIVITYSPLASH = 25;

    private static final int LAYOUT_ACTIVITYTEST = 26;

    private static final int LAYOUT_ACTIVITYUPLOADPHOTOS = 27;

    private static final int LAYOUT_ACTIVITYUSEREVALUATION = 28;

    private static final int LAYOUT_ACTIVITYVIDEO = 29;

    private static final int LAYOUT_ACTIVITYVIDEOCHAT = 30;

    private static final int LAYOUT_ACTIVITYWALLET = 31;

    /**
     * Numbering runs on without a gap after the activity layouts; the switch in getDataBinder
     * needs each constant to be distinct, since duplicate case labels would not compile and two
     * layouts sharing a value would both land in the same case.
     */
    private static final int LAYOUT_BOTTOMHOMEPAGEMENU = 32;

    private static final int LAYOUT_CHATTOOLBAR = 33;

    private static final int LAYOUT_DIALOGLOADING = 34;

    private static final int LAYOUT_DIALOGVIDEOCOINSMENU = 35;

    private static final int LAYOUT_DIALOGVIDEOGIFTMENU = 36;

    private static final int LAYOUT_FRAGMENTFOLLOWED = 37;

    private static final int LAYOUT_FRAGMENTHOME = 38;

    private static final int LAYOUT_FRAGMENTHOT = 39;

    private static final int LAYOUT_FRAGMENTLEADERBOARD = 40;

    private static final int LAYOUT_FRAGMENTLEADERBOARDOTHER = 41;

    private static final int LAYOUT_FRAGMENTMESSAGE = 42;

    private static final int LAYOUT_FRAGMENTMY = 43;

    private static final int LAYOUT_FRAGMENTRANKING = 44;

    private static final int LAYOUT_FRAGMENTROOM = 45;

    private static final int LAYOUT_FRAGMENTUPLOADPHOTOS = 46;

    private static final int LAYOUT_FRAGMENTUPLOADVIDEO = 47;

    private static final int LAYOUT_FRAGMENTUSER = 48;

    private static final int LAYOUT_INCLUDELEADERBOARDOTHERHEAD = 49;

    private static final int LAYOUT_ITEMLEADERBOARD = 50;

    private static final int LAYOUT_ITEMLEADERBOARDOTHERHEAD = 51;

    private static final int LAYOUT_REFRESHLAYOUT = 52;

    /**
     * 53 is both the highest local id and the number of layouts, matching the initial capacity of
     * 53 given to both lookup tables.
     */
    private static final int LAYOUT_TOOLBAR = 53;

    /**
     * Keys are R.layout resource ids and values are the LAYOUT_ constants above; 53 is only a
     * starting capacity, sized to the entry count so the array does not need to grow while the
     * static block fills it.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

    static {
        // Runs once when the class is initialised, so the table is full before any getDataBinder
        // call can read it; the same 53 layouts appear again in the switch and in
        // InnerLayoutIdLookup, so adding a layout means editing the constants, this block, the
        // switch and that map together.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor_page, LAYOUT_ACTIVITYANCHORPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_code, LAYOUT_ACTIVITYAREACODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call, LAYOUT_ACTIVITYCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_details, LAYOUT_ACTIVITYCALLDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_history, LAYOUT_ACTIVITYCALLHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fans, LAYOUT_ACTIVITYFANS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_page, LAYOUT_ACTIVITYHOMEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_call, LAYOUT_ACTIVITYMAKECALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_rating, LAYOUT_ACTIVITYMYRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nickname, LAYOUT_ACTIVITYNICKNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_official, LAYOUT_ACTIVITYOFFICIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settlement, LAYOUT_ACTIVITYSETTLEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_photos, LAYOUT_ACTIVITYUPLOADPHOTOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_evaluation, LAYOUT_ACTIVITYUSEREVALUATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_chat, LAYOUT_ACTIVITYVIDEOCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_homepage_menu, LAYOUT_BOTTOMHOMEPAGEMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_tool_bar, LAYOUT_CHATTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_coins_menu, LAYOUT_DIALOGVIDEOCOINSMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_gift_menu, LAYOUT_DIALOGVIDEOGIFTMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_followed, LAYOUT_FRAGMENTFOLLOWED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot, LAYOUT_FRAGMENTHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leader_board, LAYOUT_FRAGMENTLEADERBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leader_board_other, LAYOUT_FRAGMENTLEADERBOARDOTHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room, LAYOUT_FRAGMENTROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_photos, LAYOUT_FRAGMENTUPLOADPHOTOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_video, LAYOUT_FRAGMENTUPLOADVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_leader_board_other_head, LAYOUT_INCLUDELEADERBOARDOTHERHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leader_board, LAYOUT_ITEMLEADERBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leader_board_other_head, LAYOUT_ITEMLEADERBOARDOTHERHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refresh_layout, LAYOUT_REFRESHLAYOUT);
        // After this put the array holds one entry per LAYOUT_ constant, 53 in all, since each
        // R.layout id names a different resource.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_bar, LAYOUT_TOOLBAR);
    }

    /**
     * Builds the binding for a single inflated root view. The caller's layoutId is first narrowed
     * to a local id; the view's tag then has to equal the one string accepted for that layout, and
     * only then is the binding constructed with the given component and view. A known layout never
     * falls through: every case either returns a new binding or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An R.layout id missing from the table comes back as 0, so layouts this mapper does not
        // know skip every check below and reach the final return null. Example: an id absent from
        // the static block gives 0, the if fails, and no tag is read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so an untagged view
            // of some other layout still gets null instead of an exception.
            final Object tag = view.getTag();
            if(tag == null) {
                // A tagged root is required for every layout in the table; this unchecked
                // exception stops binding rather than returning null, so callers see the failure
                // instead of a missing binding.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag against one exact string with the literal on the left, so
            // a tag that is not a String, or a String with another suffix, simply fails equals
            // instead of throwing from the comparison itself. Example: for activity_bill, a tag of
            // "layout/activity_bill_0" returns ActivityBillBinding, while "layout/activity_bill_1"
            // falls to the IllegalArgumentException.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUT: {
                    if ("layout/activity_about_0".equals(tag)) {
                        // The class built in each case is fixed here and need not share the
                        // layout's name; activity_about yields ToolbarTitleLinearBindingImpl, so
                        // which binding a screen receives can only be read from this switch.
                        return new app.databinding2.ToolbarTitleLinearBindingImpl(bindingComponent, view);
                    }
                    // The message is built by string concatenation, which turns the tag into text
                    // with String.valueOf, so the received value shows up even when it is not a
                    // String.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYABOUTME: {
                    if ("layout/activity_about_me_0".equals(tag)) {
                        return new app.databinding2.EditTextToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYANCHORPAGE: {
                    if ("layout/activity_anchor_page_0".equals(tag)) {
                        return new app.databinding2.HomeFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_anchor_page is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAREACODE: {
                    if ("layout/activity_area_code_0".equals(tag)) {
                        return new app.databinding2.ChatInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_area_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBILL: {
                    if ("layout/activity_bill_0".equals(tag)) {
                        // Some cases build classes without the Impl suffix, such as
                        // ActivityBillBinding here; both kinds are constructed the same way, from
                        // the component and the root view, and returned as ViewDataBinding.
                        return new app.databinding2.ActivityBillBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCALL: {
                    if ("layout/activity_call_0".equals(tag)) {
                        return new app.databinding2.ActivityCallBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCALLDETAILS: {
                    if ("layout/activity_call_details_0".equals(tag)) {
                        return new app.databinding2.ActivityCallDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_call_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCALLHISTORY: {
                    if ("layout/activity_call_history_0".equals(tag)) {
                        return new app.databinding2.ActivityCallHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_call_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHAT: {
                    if ("layout/activity_chat_0".equals(tag)) {
                        return new app.databinding2.ActivityChatBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDIT: {
                    if ("layout/activity_edit_0".equals(tag)) {
                        return new app.databinding2.ActivityEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFANS: {
                    if ("layout/activity_fans_0".equals(tag)) {
                        return new app.databinding2.ActivityFansBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fans is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOMEPAGE: {
                    if ("layout/activity_home_page_0".equals(tag)) {
                        return new app.databinding2.ActivityHomePageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home_page is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLANGUAGE: {
                    if ("layout/activity_language_0".equals(tag)) {
                        return new app.databinding2.ActivityLanguageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        // Login returns ConstraintFrameBindingImpl; renaming either this class or
                        // the activity_login resource means updating this case, its tag string and
                        // the matching entry in InnerLayoutIdLookup together.
                        return new app.databinding2.ConstraintFrameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new app.databinding2.BottomNavBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAKECALL: {
                    if ("layout/activity_make_call_0".equals(tag)) {
                        return new app.databinding2.ImageTextItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_make_call is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYRATING: {
                    if ("layout/activity_my_rating_0".equals(tag)) {
                        return new app.databinding2.ToolBarRefreshBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_rating is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNICKNAME: {
                    if ("layout/activity_nickname_0".equals(tag)) {
                        return new app.databinding2.ActivityNicknameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_nickname is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOFFICIAL: {
                    if ("layout/activity_official_0".equals(tag)) {
                        return new app.databinding2.ActivityOfficialBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_official is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIVACY: {
                    if ("layout/activity_privacy_0".equals(tag)) {
                        return new app.databinding2.ActivityPrivacyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECHARGE: {
                    if ("layout/activity_recharge_0".equals(tag)) {
                        return new app.databinding2.ActivityRechargeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCH: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new app.databinding2.ActivitySearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new app.databinding2.ActivitySettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTLEMENT: {
                    if ("layout/activity_settlement_0".equals(tag)) {
                        return new app.databinding2.ActivitySettlementBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settlement is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new app.databinding2.ActivitySplashBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEST: {
                    if ("layout/activity_test_0".equals(tag)) {
                        return new app.databinding2.ActivityTestBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUPLOADPHOTOS: {
                    if ("layout/activity_upload_photos_0".equals(tag)) {
                        return new app.databinding2.TabPagerToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_upload_photos is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSEREVALUATION: {
                    if ("layout/activity_user_evaluation_0".equals(tag)) {
                        return new app.databinding2.ProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_evaluation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEO: {
                    if ("layout/activity_video_0".equals(tag)) {
                        return new app.databinding2.VideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOCHAT: {
                    if ("layout/activity_video_chat_0".equals(tag)) {
                        return new app.databinding2.GiftPanelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWALLET: {
                    if ("layout/activity_wallet_0".equals(tag)) {
                        return new app.databinding2.ActivityWalletBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMHOMEPAGEMENU: {
                    if ("layout/bottom_homepage_menu_0".equals(tag)) {
                        return new app.databinding2.BottomHomepageMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_homepage_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATTOOLBAR: {
                    if ("layout/chat_tool_bar_0".equals(tag)) {
                        return new app.databinding2.ChatToolBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_tool_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLOADING: {
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new app.databinding2.DialogLoadingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVIDEOCOINSMENU: {
                    if ("layout/dialog_video_coins_menu_0".equals(tag)) {
                        return new app.databinding2.DialogVideoCoinsMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video_coins_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVIDEOGIFTMENU: {
                    if ("layout/dialog_video_gift_menu_0".equals(tag)) {
                        return new app.databinding2.DialogVideoGiftMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video_gift_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFOLLOWED: {
                    if ("layout/fragment_followed_0".equals(tag)) {
                        return new app.databinding2.FragmentFollowedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_followed is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new app.databinding2.FragmentHomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOT: {
                    if ("layout/fragment_hot_0".equals(tag)) {
                        return new app.databinding2.FragmentHotBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hot is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLEADERBOARD: {
                    if ("layout/fragment_leader_board_0".equals(tag)) {
                        // The two leaderboard fragment layouts map to different classes:
                        // fragment_leader_board builds SegmentPagerBindingImpl and
                        // fragment_leader_board_other below builds AppBarRecyclerBindingImpl.
                        return new app.databinding2.SegmentPagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_leader_board is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLEADERBOARDOTHER: {
                    if ("layout/fragment_leader_board_other_0".equals(tag)) {
                        return new app.databinding2.AppBarRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_leader_board_other is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMESSAGE: {
                    if ("layout/fragment_message_0".equals(tag)) {
                        // fragment_message builds RefreshLayoutBindingImpl, a different class from
                        // RefreshLayoutBinding2 returned for the refresh_layout layout further
                        // down, so the two layouts do not share a binding type.
                        return new app.databinding2.RefreshLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMY: {
                    if ("layout/fragment_my_0".equals(tag)) {
                        return new app.databinding2.UserProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRANKING: {
                    if ("layout/fragment_ranking_0".equals(tag)) {
                        return new app.databinding2.FragmentRankingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTROOM: {
                    if ("layout/fragment_room_0".equals(tag)) {
                        return new app.databinding2.FragmentRoomBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_room is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUPLOADPHOTOS: {
                    if ("layout/fragment_upload_photos_0".equals(tag)) {
                        return new app.databinding2.FragmentUploadPhotosBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_upload_photos is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUPLOADVIDEO: {
                    if ("layout/fragment_upload_video_0".equals(tag)) {
                        return new app.databinding2.FragmentUploadVideoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_upload_video is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSER: {
                    if ("layout/fragment_user_0".equals(tag)) {
                        return new app.databinding2.FragmentUserBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDELEADERBOARDOTHERHEAD: {
                    if ("layout/include_leader_board_other_head_0".equals(tag)) {
                        return new app.databinding2.IncludeLeaderBoardOtherHeadBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_leader_board_other_head is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLEADERBOARD: {
                    if ("layout/item_leader_board_0".equals(tag)) {
                        return new app.databinding2.ItemLeaderBoardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_leader_board is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLEADERBOARDOTHERHEAD: {
                    if ("layout/item_leader_board_other_head_0".equals(tag)) {
                        return new app.databinding2.ItemLeaderBoardOtherHeadBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_leader_board_other_head is invalid. Received: " + tag);
                }
                case  LAYOUT_REFRESHLAYOUT: {
                    if ("layout/refresh_layout_0".equals(tag)) {
                        return new app.databinding2.RefreshLayoutBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for refresh_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBAR: {
                    if ("layout/tool_bar_0".equals(tag)) {
                        // Last case; local id 53 is the highest value in the table, so every value
                        // above 0 that the lookup can return has a case in this switch.
                        return new app.databinding2.ToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, since every local id from 1 to 53 has a case that
        // returns or throws; null tells the caller this mapper has no binding for layoutId.
        return null;
    }

    /**
     * Variant for a layout inflated into several root views. It returns null for a null or empty
     * array, for an unknown layout, and for a known layout whose first view is tagged; the only
     * other outcome is the exception for a known layout whose first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked before the lookup so that views[0] below is never read from a null or empty
        // array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup, with the same 0 meaning an unknown layout, as in the single-view overload.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the tag is checked; no layout here binds several root views.
            final Object tag = views[0].getTag();
            // Only the first view's tag is read; the remaining views in the array are not
            // examined.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for known and unknown layouts alike once the tag check passes.
        return null;
    }

    /**
     * Maps a root-view tag back to its R.layout id, the reverse of the tag check in getDataBinder.
     * Null and unknown tags both give 0. Example: "layout/tool_bar_0" returns R.layout.tool_bar,
     * while "layout/tool_bar_1" returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts a null key, so without this check null would be looked up and, with no
        // null entry, still give 0; the early return also avoids touching InnerLayoutIdLookup for
        // that case.
        if (tag == null) {
            return 0;
        }
        // The first read of sKeys initialises InnerLayoutIdLookup and runs its static block, so
        // the tag table is built on the first getLayoutId call with a non-null tag rather than
        // when this class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check keeps an unknown tag from being auto-unboxed, which would throw
        // NullPointerException; 0 is returned instead.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two adds below, so the list never resizes.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.module.binding.ModuleBinderMapper());
        return result;
    }

    /**
     * Keeping the tag table in its own nested class delays its static block until sKeys is first
     * read, so code that only calls getDataBinder never builds it.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys are tag strings, values are R.layout ids. With the default load factor of 0.75, an
         * initial capacity of 53 gives a 64-slot table with a threshold of 48, so putting the 49th
         * of the 53 entries triggers one resize to 128 slots.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

        static {
            // Each key must match, character for character, the string the switch in getDataBinder
            // accepts for the same layout; the format is "layout/", the layout name, then "_0", as
            // in "layout/activity_about_0" for R.layout.activity_about.
            sKeys.put("layout/activity_about_0", R.layout.activity_about);
            sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
            sKeys.put("layout/activity_anchor_page_0", R.layout.activity_anchor_page);
            sKeys.put("layout/activity_area_code_0", R.layout.activity_area_code);
            sKeys.put("layout/activity_bill_0", R.layout.activity_bill);
            sKeys.put("layout/activity_call_0", R.layout.activity_call);
            sKeys.put("layout/activity_call_details_0", R.layout.activity_call_details);
            sKeys.put("layout/activity_call_history_0", R.layout.activity_call_history);
            sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
            sKeys.put("layout/activity_edit_0", R.layout.activity_edit);
            sKeys.put("layout/activity_fans_0", R.layout.activity_fans);
            sKeys.put("layout/activity_home_page_0", R.layout.activity_home_page);
            sKeys.put("layout/activity_language_0", R.layout.activity_language);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_make_call_0", R.layout.activity_make_call);
            sKeys.put("layout/activity_my_rating_0", R.layout.activity_my_rating);
            sKeys.put("layout/activity_nickname_0", R.layout.activity_nickname);
            sKeys.put("layout/activity_official_0", R.layout.activity_official);
            sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
            sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_settlement_0", R.layout.activity_settlement);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_test_0", R.layout.activity_test);
            sKeys.put("layout/activity_upload_photos_0", R.layout.activity_upload_photos);
            sKeys.put("layout/activity_user_evaluation_0", R.layout.activity_user_evaluation);
            sKeys.put("layout/activity_video_0", R.layout.activity_video);
            sKeys.put("layout/activity_video_chat_0", R.layout.activity_video_chat);
            sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
            sKeys.put("layout/bottom_homepage_menu_0", R.layout.bottom_homepage_menu);
            sKeys.put("layout/chat_tool_bar_0", R.layout.chat_tool_bar);
            sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
            sKeys.put("layout/dialog_video_coins_menu_0", R.layout.dialog_video_coins_menu);
            sKeys.put("layout/dialog_video_gift_menu_0", R.layout.dialog_video_gift_menu);
            sKeys.put("layout/fragment_followed_0", R.layout.fragment_followed);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_hot_0", R.layout.fragment_hot);
            sKeys.put("layout/fragment_leader_board_0", R.layout.fragment_leader_board);
            sKeys.put("layout/fragment_leader_board_other_0", R.layout.fragment_leader_board_other);
            sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
            sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
            sKeys.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
            sKeys.put("layout/fragment_room_0", R.layout.fragment_room);
            sKeys.put("layout/fragment_upload_photos_0", R.layout.fragment_upload_photos);
            sKeys.put("layout/fragment_upload_video_0", R.layout.fragment_upload_video);
            sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
            sKeys.put("layout/include_leader_board_other_head_0", R.layout.include_leader_board_other_head);
            sKeys.put("layout/item_leader_board_0", R.layout.item_leader_board);
            sKeys.put("layout/item_leader_board_other_head_0", R.layout.item_leader_board_other_head);
            sKeys.put("layout/refresh_layout_0", R.layout.refresh_layout);
            // Last of 53 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP; a layout present
            // there but missing here would still bind through getDataBinder, yet getLayoutId would
            // return 0 for its tag.
            sKeys.put("layout/tool_bar_0", R.layout.tool_bar);
        }
    }
}
