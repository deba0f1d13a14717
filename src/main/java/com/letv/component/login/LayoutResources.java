/*
 * Holds integer constants, one per named layout entry, which other code reads by field name; there
 * are no methods and no state beyond these fields. Each field is a compile-time constant, so
 * referring classes hold a copy of the number and must be recompiled to see a changed value.
 * Unlike the color constants, the values here rise in the same order as the names. The blank lines
 * between every five fields only group the listing.
 */
package com.letv.component.login;

/**
 * Final and holding only compile-time constants, so its fields can serve as switch case labels,
 * and reading one does not trigger class initialization.
 */
public final class LayoutResources {

    /**
     * Numbering starts at 2130968576 and each following field is one above the field before it,
     * apart from three gaps further down.
     */
    public static final int activity_live_chat = 2130968576;
    public static final int activity_play = 2130968577;
    public static final int adapter_share_item = 2130968578;
    public static final int add_tag_layout = 2130968579;
    public static final int album_activity = 2130968580;
    public static final int album_fragment_slide_page = 2130968581;
    public static final int album_menu_popwindow = 2130968582;

    public static final int attention_bottom_menu_layout = 2130968583;
    public static final int attention_list_activity = 2130968584;
    public static final int attention_list_item = 2130968585;
    public static final int base_content_view = 2130968586;
    public static final int base_parent_view = 2130968587;
    public static final int bpush_download_progress = 2130968588;

    public static final int bpush_lapp_notification_layout = 2130968589;
    public static final int bpush_media_list = 2130968590;
    public static final int bpush_media_list_item = 2130968591;
    public static final int bpush_setundistur_time = 2130968592;
    public static final int channel_detail_content_layout = 2130968593;

    public static final int channel_detail_footer_layout = 2130968594;
    public static final int channel_detail_header_layout = 2130968595;
    public static final int channel_detail_item = 2130968596;
    public static final int channel_detail_item_reply = 2130968597;
    public static final int channel_detail_layout = 2130968598;

    public static final int channel_detail_voice_layout = 2130968599;
    public static final int channel_layout = 2130968600;
    public static final int child_menu = 2130968601;
    public static final int comm_info_message_dialog = 2130968602;
    public static final int content_loading_layout = 2130968603;

    public static final int controller_live = 2130968604;
    public static final int controller_live_full = 2130968605;
    public static final int controller_polling = 2130968606;
    public static final int controller_polling_full = 2130968607;
    public static final int controller_vod = 2130968608;

    public static final int controller_vod_full = 2130968609;
    /**
     * controller_vod_full (2130968609) is followed by date_dialog_layout at 2130968620. That
     * leaves 2130968610 through 2130968619, ten numbers, unassigned in this class.
     */
    public static final int date_dialog_layout = 2130968620;
    public static final int date_time_dialog_layout = 2130968621;
    public static final int divider_line = 2130968622;
    public static final int divider_line_vertical = 2130968623;

    public static final int download_notification_layout = 2130968624;
    /**
     * 2130968625 is skipped between download_notification_layout (2130968624) and dynamic_img_item
     * (2130968626), the second of the three gaps.
     */
    public static final int dynamic_img_item = 2130968626;
    public static final int dynamic_list_item = 2130968627;
    public static final int dynamic_star_action = 2130968628;
    public static final int dynamic_text_item = 2130968629;

    public static final int dynamic_video_item = 2130968630;
    public static final int dynamic_video_layout = 2130968631;
    public static final int dynamic_voice_item = 2130968632;
    public static final int edit_nickname_layout = 2130968633;
    public static final int face_relativelayout = 2130968634;

    public static final int focus_ptr_frame_layout = 2130968635;
    public static final int history_activity_layout = 2130968636;
    public static final int history_item = 2130968637;
    public static final int horizontal_playlist_timestamp_view = 2130968638;
    public static final int horizontal_playlist_view = 2130968639;

    public static final int hot_ka_activity_layout = 2130968640;
    public static final int hot_ka_item_one = 2130968641;
    public static final int hot_ka_item_two = 2130968642;
    public static final int image_show_layout = 2130968643;
    public static final int info_activity_layout = 2130968644;

    public static final int info_system_item = 2130968645;
    public static final int info_text_item = 2130968646;
    public static final int info_voice_item = 2130968647;
    public static final int item_face = 2130968648;
    public static final int layout_menu = 2130968649;

    public static final int ldrawer_item = 2130968650;
    public static final int listview_progressbar = 2130968651;
    public static final int live_chat_fragment = 2130968652;
    public static final int live_chat_item = 2130968653;
    public static final int live_chat_item_full = 2130968654;

    public static final int live_full_facelayout = 2130968655;
    public static final int loading_layout = 2130968656;
    /**
     * The login_ layouts form one unbroken block, from login_activity at 2130968657 to
     * login_weixin_entry_activity at 2130968682, which is 26 consecutive values.
     */
    public static final int login_activity = 2130968657;
    public static final int login_dialog = 2130968658;
    public static final int login_driver_line = 2130968659;

    public static final int login_find_password_activity = 2130968660;
    public static final int login_find_password_by_email = 2130968661;
    public static final int login_find_password_by_message = 2130968662;
    public static final int login_find_password_webview = 2130968663;
    public static final int login_fragment = 2130968664;

    public static final int login_include_agree = 2130968665;
    public static final int login_include_letv_protocol = 2130968666;
    public static final int login_include_supertv_copy = 2130968667;
    public static final int login_include_vc_layout = 2130968668;
    public static final int login_letv_main = 2130968669;

    public static final int login_loading_dialog = 2130968670;
    public static final int login_mail_item = 2130968671;
    public static final int login_public_load_layout = 2130968672;
    public static final int login_register_activity = 2130968673;
    public static final int login_register_email = 2130968674;

    /**
     * login_register_fragment1 (2130968675) is used as named, between login_register_email
     * (2130968674) and login_register_message (2130968676).
     */
    public static final int login_register_fragment1 = 2130968675;
    public static final int login_register_message = 2130968676;
    public static final int login_register_mobile = 2130968677;
    public static final int login_register_tab = 2130968678;
    public static final int login_register_tab_item_text = 2130968679;

    public static final int login_title_view = 2130968680;
    public static final int login_webview = 2130968681;
    public static final int login_weixin_entry_activity = 2130968682;
    public static final int main_page_cards_list = 2130968683;
    public static final int main_page_empty_layout = 2130968684;

    public static final int main_page_menu_list = 2130968685;
    public static final int main_page_no_focus_layout = 2130968686;
    public static final int main_page_top_bar_layout = 2130968687;
    public static final int menu_blank_layout = 2130968688;
    public static final int menu_layout = 2130968689;

    /**
     * menu_layout2 (2130968690) is a separate entry directly after menu_layout (2130968689), not
     * an alias for it.
     */
    public static final int menu_layout2 = 2130968690;
    public static final int mine_activity = 2130968691;
    public static final int not_connect_network_layout = 2130968692;
    public static final int notification_custom_builder = 2130968693;
    public static final int notification_view = 2130968694;

    public static final int pay_result = 2130968695;
    public static final int play_horizontal_item = 2130968696;
    public static final int play_vertical_item = 2130968697;
    public static final int playlist_item = 2130968698;
    public static final int playlist_portrait_footer = 2130968699;

    public static final int popup_menu = 2130968700;
    public static final int popup_window_comment = 2130968701;
    public static final int popup_window_playlist = 2130968702;
    public static final int popup_window_quality = 2130968703;
    public static final int preloading_layout = 2130968704;

    public static final int product_item = 2130968705;
    public static final int product_layout = 2130968706;
    public static final int product_webview = 2130968707;
    public static final int progress_dialog = 2130968708;
    public static final int recommend_ptr_frame_layout = 2130968709;

    public static final int register_fragment = 2130968710;
    public static final int select_age_layout = 2130968711;
    public static final int select_gender_layout = 2130968712;
    public static final int select_photo_layout = 2130968713;
    public static final int setting_about_activity = 2130968714;

    public static final int setting_comm_item = 2130968715;
    public static final int setting_disclaimer_activity = 2130968716;
    public static final int setting_feedback_activity = 2130968717;
    public static final int setting_main_activity = 2130968718;
    public static final int share_popwindow = 2130968719;

    public static final int share_popwindow_full = 2130968720;
    public static final int share_popwindow_full_item = 2130968721;
    public static final int share_popwindow_item = 2130968722;
    /**
     * After share_popwindow_item at 2130968722 the next value is test_activity_protocol at
     * 2130968731. The eight numbers from 2130968723 through 2130968730 are therefore unassigned
     * here.
     */
    public static final int test_activity_protocol = 2130968731;
    public static final int toast_one = 2130968732;

    public static final int topbar_layout = 2130968733;
    public static final int verification_code_layout = 2130968734;
    public static final int vertical_comment_view = 2130968735;
    public static final int vertical_playlist_timestamp_view = 2130968736;
    public static final int vertical_playlist_view = 2130968737;

    public static final int video_layout = 2130968738;
    public static final int viewpager_with_indicator = 2130968739;
    public static final int voice_item = 2130968740;
    public static final int webview_activity = 2130968741;
    /**
     * Ends the sequence at 2130968742. The span from 2130968576 covers 167 numbers; 19 fall in the
     * three gaps (10 + 1 + 8), leaving 148 fields.
     */
    public static final int with_long_press_list_view_item = 2130968742;
}
