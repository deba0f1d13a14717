/*
 * Holds a fixed table of named int ids, one public static final field per name, with no methods
 * and no instance state. Most fields take their value from a literal initializer, which makes them
 * compile-time constants that javac copies into every class that reads them. Eight fields are
 * blank finals filled by the static block at the end, so callers read those at run time, after
 * this class has been initialized. Taken in declaration order, the values rise strictly from
 * 2130837504 to 2130838209, but not always by one, so each id should be reached only through its
 * own name.
 */
package com.letv.component.login;

/**
 * Final and made up only of static fields, so no subclass can add or shadow ids, and no instance
 * is needed to read one. Nothing here maps an int back to its name. Because the values strictly
 * increase and never repeat, comparing an id with == matches exactly one field.
 */
public final class LoginDrawables {
  /**
   * Lowest value in the table. Each later field is either one above the field declared before it
   * or further ahead; for example, acc_enter_right is 2130837505, exactly one above this.
   */
  public static final int acc_enter_item_bg = 2130837504;

  public static final int acc_enter_right = 2130837505;

  public static final int acc_menu_bg = 2130837506;

  /**
   * The eight actionsheet_ fields fill 2130837507 through 2130837514 in normal/pressed pairs, with
   * each pressed value one above its normal value. For example, actionsheet_bottom_normal is
   * 2130837507 and actionsheet_bottom_pressed is 2130837508.
   */
  public static final int actionsheet_bottom_normal = 2130837507;

  public static final int actionsheet_bottom_pressed = 2130837508;

  public static final int actionsheet_middle_normal = 2130837509;

  public static final int actionsheet_middle_pressed = 2130837510;

  public static final int actionsheet_single_normal = 2130837511;

  public static final int actionsheet_single_pressed = 2130837512;

  public static final int actionsheet_top_normal = 2130837513;

  public static final int actionsheet_top_pressed = 2130837514;

  public static final int add_tag = 2130837515;

  public static final int arrow_top = 2130837516;

  public static final int as_bg_ios6 = 2130837517;

  public static final int as_cancel_bt_bg = 2130837518;

  public static final int as_other_bt_bg = 2130837519;

  public static final int back_icon_red = 2130837520;

  /**
   * Here the sequence jumps. back_icon_red is 2130837520 and this is 2130837537, a step of 17, so
   * the values in between name no field in this class. Adding one to an id to reach the next
   * declared field breaks at steps like this.
   */
  public static final int bangzhu = 2130837537;

  public static final int bg_btn_confirm = 2130837538;

  public static final int bg_edittext = 2130837539;

  public static final int bg_grey_btn = 2130837540;

  public static final int bg_red_btn = 2130837541;

  public static final int blank_avatar = 2130837542;

  /**
   * Declared without an initializer, this blank final gets 2130837543 in the static block, which
   * places it exactly between blank_avatar (2130837542) and bpush_lapp_notification_status_icon
   * (2130837544). It is not a compile-time constant, so it cannot serve as a switch case label or
   * annotation element, and other classes read its value only after this class is initialized.
   */
  public static final int blue_white_text_selecter;

  public static final int bpush_lapp_notification_status_icon = 2130837544;

  public static final int bpush_list_item_bg = 2130837545;

  public static final int bpush_message_prompt = 2130837546;

  public static final int bpush_return_btn = 2130837547;

  public static final int bpush_top_bg = 2130837548;

  public static final int btn_abnormal = 2130837549;

  public static final int btn_blue = 2130837550;

  public static final int btn_blue_press = 2130837551;

  public static final int btn_comm_n = 2130837552;

  public static final int btn_comm_p = 2130837553;

  public static final int btn_grey_normal = 2130837554;

  public static final int btn_grey_pressed = 2130837555;

  public static final int btn_logout = 2130837556;

  public static final int btn_red_normal = 2130837557;

  public static final int btn_red_press = 2130837558;

  public static final int btn_red_selecter = 2130837559;

  public static final int btn_yellow = 2130837560;

  public static final int card_live = 2130837561;

  public static final int channel_close = 2130837562;

  public static final int channel_comment = 2130837563;

  public static final int channel_danmu_close = 2130837564;

  public static final int channel_danmu_open = 2130837565;

  public static final int channel_detail_close = 2130837566;

  public static final int channel_detail_good_default = 2130837567;

  public static final int channel_detail_good_selected = 2130837568;

  public static final int channel_detail_share = 2130837569;

  public static final int channel_focus = 2130837570;

  public static final int channel_focus_default = 2130837571;

  public static final int channel_good_default = 2130837572;

  public static final int channel_good_selected = 2130837573;

  public static final int channel_more_img = 2130837574;

  public static final int channel_product = 2130837575;

  public static final int channel_set_top = 2130837576;

  public static final int channel_share = 2130837577;

  public static final int channel_share_action = 2130837578;

  public static final int channel_share_small = 2130837579;

  public static final int chat_focus = 2130837580;

  public static final int chat_focus_default = 2130837581;

  public static final int checkbuttn_off = 2130837582;

  public static final int checkbuttn_on = 2130837583;

  public static final int child_menu1 = 2130837584;

  public static final int circle_view = 2130837585;

  public static final int code_btn_blue_selecter = 2130837586;

  public static final int code_button_normal = 2130837587;

  public static final int code_button_pressd = 2130837588;

  /**
   * These five fields take 2130837589 to 2130837593, while the ic_ fields with the same inner
   * prefix sit much later, at 2130837813 and above. Shared prefixes group names alphabetically,
   * not values into one block.
   */
  public static final int com_sina_weibo_sdk_button_blue = 2130837589;

  public static final int com_sina_weibo_sdk_button_grey = 2130837590;

  public static final int com_sina_weibo_sdk_login_button_with_account_text = 2130837591;

  public static final int com_sina_weibo_sdk_login_button_with_frame_logo = 2130837592;

  public static final int com_sina_weibo_sdk_login_button_with_original_logo = 2130837593;

  public static final int comment_blue_bg = 2130837594;

  public static final int comment_cyan_bg = 2130837595;

  public static final int comment_green_bg = 2130837596;

  public static final int comment_orange_bg = 2130837597;

  public static final int comment_purple_bg = 2130837598;

  public static final int comment_red_bg = 2130837599;

  public static final int comment_yellow_bg = 2130837600;

  /**
   * The controller_ fields fill 2130837601 through 2130837636 with no jump, 36 values in name
   * order. controller_like (2130837611) and controller_liked (2130837612) are adjacent only
   * because their names sort next to each other.
   */
  public static final int controller_angle = 2130837601;

  public static final int controller_back = 2130837602;

  public static final int controller_bar_dn = 2130837603;

  public static final int controller_bar_seek = 2130837604;

  public static final int controller_bar_up = 2130837605;

  public static final int controller_bottom_panel_bg = 2130837606;

  public static final int controller_close_barrage = 2130837607;

  public static final int controller_comment = 2130837608;

  public static final int controller_exit = 2130837609;

  public static final int controller_full_screen = 2130837610;

  public static final int controller_like = 2130837611;

  public static final int controller_liked = 2130837612;

  public static final int controller_live = 2130837613;

  public static final int controller_menu = 2130837614;

  public static final int controller_open_barrage = 2130837615;

  public static final int controller_pause = 2130837616;

  public static final int controller_play = 2130837617;

  public static final int controller_polling_play = 2130837618;

  public static final int controller_polling_playlist = 2130837619;

  public static final int controller_polling_playlist_full = 2130837620;

  public static final int controller_polling_quality = 2130837621;

  public static final int controller_popup_comment = 2130837622;

  public static final int controller_popup_playlist = 2130837623;

  public static final int controller_popup_share = 2130837624;

  public static final int controller_share = 2130837625;

  public static final int controller_share_full = 2130837626;

  public static final int controller_top_panel_bg = 2130837627;

  public static final int controller_video_barrage_close = 2130837628;

  public static final int controller_video_barrage_open = 2130837629;

  public static final int controller_vod_back = 2130837630;

  public static final int controller_vod_back_full = 2130837631;

  public static final int controller_vod_comment_full = 2130837632;

  public static final int controller_vod_menu_full = 2130837633;

  public static final int controller_vod_playlist = 2130837634;

  public static final int controller_vod_seek_thumb = 2130837635;

  public static final int controller_vod_tv = 2130837636;

  /**
   * corners_bg is 2130837637 and the next field, daka_back, is 2130837645. That is a step of 8,
   * another point where the values are not contiguous.
   */
  public static final int corners_bg = 2130837637;

  public static final int daka_back = 2130837645;

  public static final int danmaku_blue = 2130837646;

  public static final int danmaku_cyan = 2130837647;

  public static final int danmaku_green = 2130837648;

  public static final int danmaku_purple = 2130837649;

  public static final int danmaku_red = 2130837650;

  public static final int danmaku_yellow = 2130837651;

  public static final int danmu = 2130837652;

  public static final int danmu_selector = 2130837653;

  /**
   * default_head_0 through default_head_9 are contiguous from 2130837654 to 2130837663, so
   * default_head_0 + k equals default_head_k for k from 0 to 9. For example, 2130837654 + 3 =
   * 2130837657, which is default_head_3. With k = 10 the sum is 2130837664, the value of
   * default_user_head, not another default_head field.
   */
  public static final int default_head_0 = 2130837654;

  public static final int default_head_1 = 2130837655;

  public static final int default_head_2 = 2130837656;

  public static final int default_head_3 = 2130837657;

  public static final int default_head_4 = 2130837658;

  public static final int default_head_5 = 2130837659;

  public static final int default_head_6 = 2130837660;

  public static final int default_head_7 = 2130837661;

  public static final int default_head_8 = 2130837662;

  public static final int default_head_9 = 2130837663;

  public static final int default_user_head = 2130837664;

  public static final int dynamic_comment = 2130837665;

  public static final int dynamic_detail_item_bg = 2130837666;

  public static final int dynamic_good = 2130837667;

  public static final int dynamic_good_default = 2130837668;

  public static final int dynamic_good_selected = 2130837669;

  public static final int edittext_feedback_bg = 2130837670;

  public static final int edittext_focused = 2130837671;

  public static final int edittext_nomal = 2130837672;

  /**
   * The emoji_ fields are declared and numbered in text order of their names, not in numeric order
   * of the suffix. emoji_1 is 2130837673 and emoji_10 is 2130837674, so emoji_1 + 1 gives
   * emoji_10, not emoji_2. The suffixes used are 1 to 71 and 179 to 224, which is 117 fields
   * filling 2130837673 through 2130837789 without a jump.
   */
  public static final int emoji_1 = 2130837673;

  public static final int emoji_10 = 2130837674;

  public static final int emoji_11 = 2130837675;

  public static final int emoji_12 = 2130837676;

  public static final int emoji_13 = 2130837677;

  public static final int emoji_14 = 2130837678;

  public static final int emoji_15 = 2130837679;

  public static final int emoji_16 = 2130837680;

  public static final int emoji_17 = 2130837681;

  /**
   * emoji_179 sits between emoji_17 (2130837681) and emoji_18 (2130837683) because "179" sorts
   * before "18" as text. That text order is what fixes its value, 2130837682.
   */
  public static final int emoji_179 = 2130837682;

  public static final int emoji_18 = 2130837683;

  public static final int emoji_180 = 2130837684;

  public static final int emoji_181 = 2130837685;

  public static final int emoji_182 = 2130837686;

  public static final int emoji_183 = 2130837687;

  public static final int emoji_184 = 2130837688;

  public static final int emoji_185 = 2130837689;

  public static final int emoji_186 = 2130837690;

  public static final int emoji_187 = 2130837691;

  public static final int emoji_188 = 2130837692;

  public static final int emoji_189 = 2130837693;

  public static final int emoji_19 = 2130837694;

  public static final int emoji_190 = 2130837695;

  public static final int emoji_191 = 2130837696;

  public static final int emoji_192 = 2130837697;

  public static final int emoji_193 = 2130837698;

  public static final int emoji_194 = 2130837699;

  public static final int emoji_195 = 2130837700;

  public static final int emoji_196 = 2130837701;

  public static final int emoji_197 = 2130837702;

  public static final int emoji_198 = 2130837703;

  public static final int emoji_199 = 2130837704;

  /**
   * emoji_2 is 2130837705, just one above emoji_199 (2130837704) and 32 above emoji_1. Its
   * position depends on where "2" sorts among the names, not on the number 2.
   */
  public static final int emoji_2 = 2130837705;

  public static final int emoji_20 = 2130837706;

  public static final int emoji_200 = 2130837707;

  public static final int emoji_201 = 2130837708;

  public static final int emoji_202 = 2130837709;

  public static final int emoji_203 = 2130837710;

  public static final int emoji_204 = 2130837711;

  public static final int emoji_205 = 2130837712;

  public static final int emoji_206 = 2130837713;

  public static final int emoji_207 = 2130837714;

  public static final int emoji_208 = 2130837715;

  public static final int emoji_209 = 2130837716;

  public static final int emoji_21 = 2130837717;

  public static final int emoji_210 = 2130837718;

  public static final int emoji_211 = 2130837719;

  public static final int emoji_212 = 2130837720;

  public static final int emoji_213 = 2130837721;

  public static final int emoji_214 = 2130837722;

  public static final int emoji_215 = 2130837723;

  public static final int emoji_216 = 2130837724;

  public static final int emoji_217 = 2130837725;

  public static final int emoji_218 = 2130837726;

  public static final int emoji_219 = 2130837727;

  public static final int emoji_22 = 2130837728;

  public static final int emoji_220 = 2130837729;

  public static final int emoji_221 = 2130837730;

  public static final int emoji_222 = 2130837731;

  public static final int emoji_223 = 2130837732;

  public static final int emoji_224 = 2130837733;

  public static final int emoji_23 = 2130837734;

  public static final int emoji_24 = 2130837735;

  public static final int emoji_25 = 2130837736;

  public static final int emoji_26 = 2130837737;

  public static final int emoji_27 = 2130837738;

  public static final int emoji_28 = 2130837739;

  public static final int emoji_29 = 2130837740;

  public static final int emoji_3 = 2130837741;

  public static final int emoji_30 = 2130837742;

  public static final int emoji_31 = 2130837743;

  public static final int emoji_32 = 2130837744;

  public static final int emoji_33 = 2130837745;

  public static final int emoji_34 = 2130837746;

  public static final int emoji_35 = 2130837747;

  public static final int emoji_36 = 2130837748;

  public static final int emoji_37 = 2130837749;

  public static final int emoji_38 = 2130837750;

  public static final int emoji_39 = 2130837751;

  public static final int emoji_4 = 2130837752;

  public static final int emoji_40 = 2130837753;

  public static final int emoji_41 = 2130837754;

  public static final int emoji_42 = 2130837755;

  public static final int emoji_43 = 2130837756;

  public static final int emoji_44 = 2130837757;

  public static final int emoji_45 = 2130837758;

  public static final int emoji_46 = 2130837759;

  public static final int emoji_47 = 2130837760;

  public static final int emoji_48 = 2130837761;

  public static final int emoji_49 = 2130837762;

  public static final int emoji_5 = 2130837763;

  public static final int emoji_50 = 2130837764;

  public static final int emoji_51 = 2130837765;

  public static final int emoji_52 = 2130837766;

  public static final int emoji_53 = 2130837767;

  public static final int emoji_54 = 2130837768;

  public static final int emoji_55 = 2130837769;

  public static final int emoji_56 = 2130837770;

  public static final int emoji_57 = 2130837771;

  public static final int emoji_58 = 2130837772;

  public static final int emoji_59 = 2130837773;

  public static final int emoji_6 = 2130837774;

  public static final int emoji_60 = 2130837775;

  public static final int emoji_61 = 2130837776;

  public static final int emoji_62 = 2130837777;

  public static final int emoji_63 = 2130837778;

  public static final int emoji_64 = 2130837779;

  public static final int emoji_65 = 2130837780;

  public static final int emoji_66 = 2130837781;

  public static final int emoji_67 = 2130837782;

  public static final int emoji_68 = 2130837783;

  public static final int emoji_69 = 2130837784;

  public static final int emoji_7 = 2130837785;

  public static final int emoji_70 = 2130837786;

  public static final int emoji_71 = 2130837787;

  public static final int emoji_8 = 2130837788;

  public static final int emoji_9 = 2130837789;

  /**
   * face_d1 at 2130837790 follows emoji_9 at 2130837789 directly. A change of name prefix does not
   * always mean a jump in value.
   */
  public static final int face_d1 = 2130837790;

  public static final int face_d2 = 2130837791;

  public static final int face_del_ico_dafeult = 2130837792;

  public static final int face_del_ico_pressed = 2130837793;

  public static final int face_del_icon = 2130837794;

  public static final int face_icon = 2130837795;

  public static final int face_icon_nor = 2130837796;

  public static final int face_icon_press = 2130837797;

  public static final int face_item_bg = 2130837798;

  public static final int face_iv_pressed = 2130837799;

  public static final int face_send_btn = 2130837800;

  public static final int face_send_btn_nor = 2130837801;

  public static final int face_send_btn_pressed = 2130837802;

  public static final int favorite_in = 2130837803;

  public static final int favorite_out = 2130837804;

  public static final int follow_icon = 2130837805;

  public static final int followed_icon = 2130837806;

  public static final int full = 2130837807;

  public static final int guid_point_current = 2130837808;

  public static final int guid_point_other = 2130837809;

  public static final int history_delete = 2130837810;

  public static final int hot_ka_focus = 2130837811;

  public static final int hot_ka_no_focus = 2130837812;

  /**
   * These ic_ fields come in triples whose suffixes rise by one in the order focused, normal,
   * pressed. For example, the first triple is 2130837813, 2130837814 and 2130837815. The last
   * three fields, after the triples, run 2130837824 to 2130837826.
   */
  public static final int ic_com_sina_weibo_sdk_button_blue_focused = 2130837813;

  public static final int ic_com_sina_weibo_sdk_button_blue_normal = 2130837814;

  public static final int ic_com_sina_weibo_sdk_button_blue_pressed = 2130837815;

  public static final int ic_com_sina_weibo_sdk_button_grey_focused = 2130837816;

  public static final int ic_com_sina_weibo_sdk_button_grey_normal = 2130837817;

  public static final int ic_com_sina_weibo_sdk_button_grey_pressed = 2130837818;

  public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused = 2130837819;

  public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal = 2130837820;

  public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed = 2130837821;

  public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused = 2130837822;

  public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal = 2130837823;

  public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed = 2130837824;

  public static final int ic_com_sina_weibo_sdk_login_with_text = 2130837825;

  public static final int ic_com_sina_weibo_sdk_logo = 2130837826;

  public static final int ic_launcher = 2130837827;

  public static final int ic_menu_login = 2130837828;

  public static final int ic_menu_setting = 2130837829;

  /**
   * icon is 2130837830 and info_dot, the next field, is 2130837847. That is a step of 17, so icon
   * + 1 names no field here.
   */
  public static final int icon = 2130837830;

  public static final int info_dot = 2130837847;

  public static final int info_ka_head = 2130837848;

  public static final int item_select_bg = 2130837849;

  public static final int item_select_transparent = 2130837850;

  public static final int label_black_line = 2130837851;

  public static final int left_half_redicon = 2130837852;

  public static final int left_icon_red = 2130837853;

  public static final int left_menu_icon_red = 2130837854;

  public static final int left_menu_icon_white = 2130837855;

  public static final int letv_web_back = 2130837856;

  public static final int letv_web_pre = 2130837857;

  public static final int letv_web_refresh = 2130837858;

  /**
   * like_1 through like_27 fill 2130837859 to 2130837885, 27 contiguous values in text order:
   * like_1, like_10 to like_19, like_2, like_20 to like_27, then like_3 to like_9. So like_2 is
   * like_1 + 11 (2130837870) and like_3 is 2130837879.
   */
  public static final int like_1 = 2130837859;

  public static final int like_10 = 2130837860;

  public static final int like_11 = 2130837861;

  public static final int like_12 = 2130837862;

  public static final int like_13 = 2130837863;

  public static final int like_14 = 2130837864;

  public static final int like_15 = 2130837865;

  public static final int like_16 = 2130837866;

  public static final int like_17 = 2130837867;

  public static final int like_18 = 2130837868;

  public static final int like_19 = 2130837869;

  public static final int like_2 = 2130837870;

  public static final int like_20 = 2130837871;

  public static final int like_21 = 2130837872;

  public static final int like_22 = 2130837873;

  public static final int like_23 = 2130837874;

  public static final int like_24 = 2130837875;

  public static final int like_25 = 2130837876;

  public static final int like_26 = 2130837877;

  public static final int like_27 = 2130837878;

  public static final int like_3 = 2130837879;

  public static final int like_4 = 2130837880;

  public static final int like_5 = 2130837881;

  public static final int like_6 = 2130837882;

  public static final int like_7 = 2130837883;

  public static final int like_8 = 2130837884;

  public static final int like_9 = 2130837885;

  /**
   * The colored like_ fields pair each color with a _big field just above it, except cyan, which
   * has no _big field. So like_cyan + 1 (2130837888 + 1 = 2130837889) is like_green, not a larger
   * cyan variant.
   */
  public static final int like_blue = 2130837886;

  public static final int like_blue_big = 2130837887;

  public static final int like_cyan = 2130837888;

  public static final int like_green = 2130837889;

  public static final int like_green_big = 2130837890;

  public static final int like_orange = 2130837891;

  public static final int like_orange_big = 2130837892;

  public static final int like_purple = 2130837893;

  public static final int like_purple_big = 2130837894;

  public static final int like_red = 2130837895;

  public static final int like_red_big = 2130837896;

  public static final int like_yellow = 2130837897;

  public static final int like_yellow_big = 2130837898;

  public static final int live_chat_item_border = 2130837899;

  public static final int live_full_chat = 2130837900;

  public static final int live_like_default = 2130837901;

  public static final int live_like_pressed = 2130837902;

  public static final int live_like_selected = 2130837903;

  public static final int live_like_selector = 2130837904;

  public static final int live_tab_bg_selected = 2130837905;

  public static final int live_tab_bg_selector = 2130837906;

  public static final int load_animation = 2130837907;

  /**
   * The four load_head_img_ suffixes follow text order, so _70 comes last at 2130837911 even
   * though it is the smallest number, and _100 comes first at 2130837908.
   */
  public static final int load_head_img_100 = 2130837908;

  public static final int load_head_img_140 = 2130837909;

  public static final int load_head_img_370 = 2130837910;

  public static final int load_head_img_70 = 2130837911;

  /**
   * loading_01 to loading_07 fill 2130837912 to 2130837918. loading_1 to loading_21 then continue
   * from 2130837919 in text order. loading_07 and loading_7 are different fields, 2130837918 and
   * 2130837937, so a zero-padded suffix and an unpadded one do not name the same id.
   */
  public static final int loading_01 = 2130837912;

  public static final int loading_02 = 2130837913;

  public static final int loading_03 = 2130837914;

  public static final int loading_04 = 2130837915;

  public static final int loading_05 = 2130837916;

  public static final int loading_06 = 2130837917;

  public static final int loading_07 = 2130837918;

  public static final int loading_1 = 2130837919;

  public static final int loading_10 = 2130837920;

  public static final int loading_11 = 2130837921;

  public static final int loading_12 = 2130837922;

  public static final int loading_13 = 2130837923;

  public static final int loading_14 = 2130837924;

  public static final int loading_15 = 2130837925;

  public static final int loading_16 = 2130837926;

  public static final int loading_17 = 2130837927;

  public static final int loading_18 = 2130837928;

  public static final int loading_19 = 2130837929;

  public static final int loading_2 = 2130837930;

  public static final int loading_20 = 2130837931;

  public static final int loading_21 = 2130837932;

  public static final int loading_3 = 2130837933;

  public static final int loading_4 = 2130837934;

  public static final int loading_5 = 2130837935;

  public static final int loading_6 = 2130837936;

  public static final int loading_7 = 2130837937;

  public static final int loading_8 = 2130837938;

  public static final int loading_9 = 2130837939;

  public static final int loading_bg = 2130837940;

  public static final int loading_center_logo = 2130837941;

  public static final int loc_icon_selected = 2130837942;

  /**
   * login_agree_icon_normal and login_agree_icon_pressed get 2130837943 and 2130837944 only in the
   * static block, while login_agree_icon_pressed2 just below has a literal 2130837945. With
   * loc_icon_selected at 2130837942, the four values are consecutive even though two of them are
   * assigned at the end of the class.
   */
  public static final int login_agree_icon_normal;

  public static final int login_agree_icon_pressed;

  public static final int login_agree_icon_pressed2 = 2130837945;

  public static final int login_back_lang = 2130837946;

  public static final int login_back_normal = 2130837947;

  public static final int login_back_normal_press = 2130837948;

  public static final int login_back_pressed = 2130837949;

  /**
   * These three blank finals get 2130837950, 2130837951 and 2130837952 in the static block,
   * filling the gap between login_back_pressed (2130837949) and login_button_bg_normal
   * (2130837953). Reading one of them from another class triggers initialization of this class,
   * since they are not constant variables. Reading a literal-initialized field is inlined at
   * compile time and does not trigger it.
   */
  public static final int login_btn_back_selecter;

  public static final int login_btn_blue_selecter;

  public static final int login_btn_close_selecter;

  /**
   * login_button_bg_normal (2130837953) and login_button_bg_pressed (2130837954) follow the
   * normal-then-pressed order seen elsewhere, with pressed one above normal.
   */
  public static final int login_button_bg_normal = 2130837953;

  public static final int login_button_bg_pressed = 2130837954;

  public static final int login_check_code_bg = 2130837955;

  public static final int login_close_icon = 2130837956;

  public static final int login_close_normal = 2130837957;

  public static final int login_close_normal_press = 2130837958;

  public static final int login_close_pressed = 2130837959;

  public static final int login_fresh_selecter = 2130837960;

  public static final int login_input_b = 2130837961;

  public static final int login_input_big_bg = 2130837962;

  public static final int login_input_u = 2130837963;

  public static final int login_qq_bg_normal = 2130837964;

  public static final int login_qq_bg_pressed = 2130837965;

  public static final int login_qq_icon = 2130837966;

  public static final int login_qq_lang = 2130837967;

  public static final int login_qq_logo = 2130837968;

  public static final int login_refresh = 2130837969;

  public static final int login_refresh2 = 2130837970;

  public static final int login_refresh_pressed = 2130837971;

  public static final int login_register_state_tabs_bg = 2130837972;

  public static final int login_register_tabs_normal_bg = 2130837973;

  public static final int login_register_tabs_selected_bg = 2130837974;

  public static final int login_sina_bg_normal = 2130837975;

  public static final int login_sina_bg_pressed = 2130837976;

  public static final int login_sina_icon = 2130837977;

  public static final int login_sina_lang = 2130837978;

  public static final int login_star_icon = 2130837979;

  public static final int login_tel = 2130837980;

  public static final int login_title_left_btn_selector = 2130837981;

  public static final int login_title_right_btn_selector = 2130837982;

  public static final int login_triangle_icon = 2130837983;

  public static final int login_wb_logo = 2130837984;

  /**
   * Assigned 2130837985 in the static block, one above login_wb_logo (2130837984) and one below
   * login_wx_bg_normal (2130837986), so the run from 2130837945 to 2130837990 has no jump.
   */
  public static final int login_white_text_selecter;

  public static final int login_wx_bg_normal = 2130837986;

  public static final int login_wx_bg_pressed = 2130837987;

  public static final int login_wx_icon = 2130837988;

  public static final int login_wx_lang = 2130837989;

  public static final int login_wx_logo = 2130837990;

  public static final int logo = 2130837991;

  public static final int logo_round = 2130837992;

  public static final int main_back = 2130837993;

  public static final int main_back_right = 2130837994;

  public static final int main_back_up = 2130837995;

  public static final int main_page_set_top = 2130837996;

  public static final int main_page_star_bg = 2130837997;

  public static final int main_page_star_name_bg = 2130837998;

  public static final int main_page_tab_left = 2130837999;

  public static final int main_page_tab_left_default = 2130838000;

  public static final int main_page_tab_right = 2130838001;

  public static final int main_page_tab_right_default = 2130838002;

  public static final int main_page_tab_selected = 2130838003;

  /**
   * max_animation (2130838004) follows main_page_tab_selected (2130838003) directly, and the md_
   * fields then continue up to md_thumb at 2130838012.
   */
  public static final int max_animation = 2130838004;

  public static final int md_back_off = 2130838005;

  public static final int md_back_on = 2130838006;

  public static final int md_switch_thumb_disable = 2130838007;

  public static final int md_switch_thumb_off_normal = 2130838008;

  public static final int md_switch_thumb_off_pressed = 2130838009;

  public static final int md_switch_thumb_on_normal = 2130838010;

  public static final int md_switch_thumb_on_pressed = 2130838011;

  public static final int md_thumb = 2130838012;

  /**
   * menu_2 to menu_4 are contiguous, 2130838013 to 2130838015. Their suffixes start at 2, so
   * menu_2 + (n - 2) gives menu_n only for n from 2 to 4.
   */
  public static final int menu_2 = 2130838013;

  public static final int menu_3 = 2130838014;

  public static final int menu_4 = 2130838015;

  public static final int menu_close = 2130838016;

  public static final int menu_focus = 2130838017;

  public static final int menu_focus_blank_promt = 2130838018;

  public static final int menu_history = 2130838019;

  public static final int menu_history_blank_promt = 2130838020;

  public static final int menu_hot = 2130838021;

  public static final int menu_info_blank_promt = 2130838022;

  public static final int menu_information = 2130838023;

  public static final int menu_my = 2130838024;

  public static final int menu_recommend = 2130838025;

  public static final int menu_set = 2130838026;

  public static final int mine_more_icon = 2130838027;

  public static final int my_zjr_bottom_bg_yello = 2130838028;

  public static final int name_confirm_top_img = 2130838029;

  public static final int net_error_flag = 2130838030;

  public static final int pause = 2130838031;

  public static final int place_holder750_470 = 2130838032;

  public static final int place_holder_180_266 = 2130838033;

  public static final int place_holder_222_222 = 2130838034;

  public static final int place_holder_370_370 = 2130838035;

  public static final int place_holder_750_180 = 2130838036;

  public static final int place_holder_750_370 = 2130838037;

  public static final int play = 2130838038;

  public static final int playlist_header_date_dn = 2130838039;

  public static final int playlist_header_date_up = 2130838040;

  public static final int playlist_timestamp_border = 2130838041;

  public static final int publicloading = 2130838042;

  public static final int pull_animation = 2130838043;

  public static final int ready_bg = 2130838044;

  /**
   * Unlike blue_white_text_selecter, this field has a literal initializer, so javac inlines
   * 2130838045 into every reader. A changed value here reaches other classes only after they are
   * recompiled.
   */
  public static final int red_white_text_selecter = 2130838045;

  public static final int scrubber_control_disabled_holo = 2130838046;

  public static final int scrubber_control_focused_holo = 2130838047;

  public static final int scrubber_control_normal_holo = 2130838048;

  public static final int scrubber_control_pressed_holo = 2130838049;

  public static final int scrubber_control_selector_holo = 2130838050;

  public static final int scrubber_primary_holo = 2130838051;

  public static final int scrubber_progress_horizontal_holo_dark = 2130838052;

  public static final int scrubber_secondary_holo = 2130838053;

  public static final int scrubber_track_holo_dark = 2130838054;

  /**
   * Assigned 2130838055 in the static block, between scrubber_track_holo_dark (2130838054) and
   * search_text_delete (2130838056). That keeps the values from 2130838046 to 2130838062
   * contiguous.
   */
  public static final int search_del_button_selecter;

  public static final int search_text_delete = 2130838056;

  public static final int segment_group_bg = 2130838057;

  public static final int segment_radio_left = 2130838058;

  public static final int segment_radio_left_pressed = 2130838059;

  public static final int segment_radio_middle = 2130838060;

  public static final int segment_radio_right = 2130838061;

  public static final int segment_radio_right_pressed = 2130838062;

  public static final int selector_check_btn = 2130838063;

  public static final int selector_feedback_label = 2130838064;

  public static final int selector_for_click_first_item = 2130838065;

  public static final int selector_for_click_item = 2130838066;

  public static final int selector_for_click_last_item = 2130838067;

  public static final int selector_for_click_list_item = 2130838068;

  public static final int selector_for_list_item = 2130838069;

  /**
   * selector_for_list_item is 2130838069 and this is 2130838072, a step of 3. set, two lines
   * below, is another step of 2 at 2130838074.
   */
  public static final int selector_setting_list_item = 2130838072;

  public static final int set = 2130838074;

  public static final int set_img = 2130838075;

  public static final int set_top = 2130838076;

  public static final int shap_for_prod_btn = 2130838077;

  public static final int shap_for_prod_new_peer_btn = 2130838078;

  public static final int shap_for_toast = 2130838079;

  public static final int shap_writebg_withcorners = 2130838080;

  /**
   * shap_writebg_withcorners is 2130838080 and this is 2130838085, a step of 5. shape_version_bg
   * then steps 3 past shape_progress_indeterminate_horizontal, from 2130838086 to 2130838089.
   */
  public static final int shape_progress_horizontal = 2130838085;

  public static final int shape_progress_indeterminate_horizontal = 2130838086;

  public static final int shape_version_bg = 2130838089;

  public static final int share_qq = 2130838090;

  public static final int share_qqzone = 2130838091;

  public static final int share_sina_weibo = 2130838092;

  public static final int share_small = 2130838093;

  public static final int share_wechat = 2130838094;

  public static final int share_wechat_moment = 2130838095;

  public static final int sign_list_head_bg = 2130838096;

  public static final int simple_notification_icon = 2130838097;

  public static final int skyblue_actionbar_back_btn = 2130838098;

  public static final int star_name_bg = 2130838099;

  public static final int step_focus = 2130838100;

  public static final int step_nofocus = 2130838101;

  public static final int switch_bottom = 2130838102;

  public static final int switch_btn_pressed = 2130838103;

  public static final int switch_frame = 2130838104;

  public static final int switch_mask = 2130838105;

  public static final int tab_bar_bg = 2130838106;

  public static final int tab_center_normal = 2130838107;

  public static final int tab_center_selected = 2130838108;

  public static final int tab_left_normal = 2130838109;

  public static final int tab_left_selected = 2130838110;

  public static final int tab_right_normal = 2130838111;

  public static final int tab_right_selected = 2130838112;

  public static final int tabbar_bg = 2130838113;

  public static final int tag_bg_normal = 2130838114;

  public static final int tag_bg_pressed = 2130838115;

  public static final int tag_bg_unselected = 2130838116;

  public static final int tag_delete_icon = 2130838117;

  public static final int tag_unselected_bg = 2130838118;

  public static final int take_photo = 2130838119;

  public static final int top_bg = 2130838120;

  public static final int top_tab_home = 2130838121;

  public static final int topbar_back = 2130838122;

  public static final int topbar_collection = 2130838123;

  public static final int topbar_down = 2130838124;

  public static final int topbar_share = 2130838125;

  public static final int trans_white_half = 2130838126;

  /**
   * unlike_1 to unlike_15 fill 2130838127 to 2130838141 in text order, so unlike_10 is 2130838128
   * and unlike_2 is 2130838134. unlike_1 + (n - 1) gives unlike_n only for n = 1.
   */
  public static final int unlike_1 = 2130838127;

  public static final int unlike_10 = 2130838128;

  public static final int unlike_11 = 2130838129;

  public static final int unlike_12 = 2130838130;

  public static final int unlike_13 = 2130838131;

  public static final int unlike_14 = 2130838132;

  public static final int unlike_15 = 2130838133;

  public static final int unlike_2 = 2130838134;

  public static final int unlike_3 = 2130838135;

  public static final int unlike_4 = 2130838136;

  public static final int unlike_5 = 2130838137;

  public static final int unlike_6 = 2130838138;

  public static final int unlike_7 = 2130838139;

  public static final int unlike_8 = 2130838140;

  public static final int unlike_9 = 2130838141;

  public static final int user_info_img = 2130838142;

  public static final int vc_refresh_icon = 2130838143;

  public static final int vfcode_btn_blue_selecter = 2130838144;

  public static final int video_seekbar = 2130838145;

  public static final int view_hot_daka = 2130838146;

  /**
   * voice1 to voice4 fill 2130838147 to 2130838150. Their single-digit suffixes sort the same as
   * text and as numbers, so voice1 + (n - 1) gives voice_n for n from 1 to 4. Adding 4 gives
   * voice_animation at 2130838151.
   */
  public static final int voice1 = 2130838147;

  public static final int voice2 = 2130838148;

  public static final int voice3 = 2130838149;

  public static final int voice4 = 2130838150;

  public static final int voice_animation = 2130838151;

  public static final int voice_drawable = 2130838152;

  public static final int webview_progress_style = 2130838153;

  public static final int weixinzhifu = 2130838154;

  public static final int wenhao_red = 2130838155;

  public static final int wenhao_white = 2130838156;

  public static final int wifi_unconnected = 2130838157;

  public static final int with_long_press_list_item_background = 2130838158;

  public static final int work_plan_mark = 2130838159;

  /**
   * wudong1 to wudong5 fill 2130838160 to 2130838164, contiguous and in suffix order, because
   * single digits sort the same either way.
   */
  public static final int wudong1 = 2130838160;

  public static final int wudong2 = 2130838161;

  public static final int wudong3 = 2130838162;

  public static final int wudong4 = 2130838163;

  public static final int wudong5 = 2130838164;

  public static final int yzm_ic = 2130838165;

  /**
   * app_bg starts a second alphabetical run, coming after yzm_ic, yet its value 2130838166
   * continues one above yzm_ic's 2130838165. Value order follows declaration order across the
   * whole class, so sorting the fields by name would not sort them by value.
   */
  public static final int app_bg = 2130838166;

  public static final int bg_black = 2130838167;

  public static final int bg_color_f5 = 2130838168;

  public static final int bg_dce4ff = 2130838169;

  public static final int bg_f0f0f0 = 2130838170;

  public static final int bg_f6f6f6 = 2130838171;

  public static final int bg_fffce4 = 2130838172;

  public static final int bg_line = 2130838173;

  public static final int bg_more_about = 2130838174;

  public static final int bg_search = 2130838175;

  public static final int bg_title_bar = 2130838176;

  public static final int bg_white = 2130838177;

  public static final int earthy_yellow = 2130838178;

  public static final int item_bg_normal = 2130838179;

  public static final int item_bg_press = 2130838180;

  public static final int item_devider_line = 2130838181;

  public static final int menu_select_normal = 2130838182;

  public static final int menu_select_press = 2130838183;

  public static final int metro_button_blue_normal = 2130838184;

  public static final int metro_button_blue_pressed = 2130838185;

  public static final int metro_button_get_validate_enable = 2130838186;

  public static final int metro_button_get_validate_normal = 2130838187;

  public static final int metro_button_get_validate_pressed = 2130838188;

  public static final int metro_button_orange_normal = 2130838189;

  public static final int metro_button_orange_pressed = 2130838190;

  public static final int metro_capital_button_gray_normal = 2130838191;

  public static final int metro_capital_button_gray_pressed = 2130838192;

  public static final int metro_capital_button_orange_normal = 2130838193;

  public static final int metro_capital_button_orange_pressed = 2130838194;

  public static final int metro_capital_item_gray_normal = 2130838195;

  public static final int metro_capital_item_gray_pressed = 2130838196;

  public static final int more_item_normal = 2130838197;

  public static final int more_item_pressed = 2130838198;

  public static final int popup_window_bg = 2130838199;

  public static final int popup_window_divideline = 2130838200;

  /**
   * progressbar_countdown_1 (2130838201) and progressbar_countdown_2 (2130838202) are adjacent. _1
   * + 1 gives _2 only because no other name sorts between them.
   */
  public static final int progressbar_countdown_1 = 2130838201;

  public static final int progressbar_countdown_2 = 2130838202;

  public static final int reg_success_black_normal = 2130838203;

  public static final int reg_success_black_pressed = 2130838204;

  public static final int share_divider_color = 2130838205;

  public static final int tab_select = 2130838206;

  public static final int title_img_click = 2130838207;

  public static final int translucent_background = 2130838208;

  /**
   * transparent is the highest value, 2130838209. Integer.MAX_VALUE, 2147483647, is 16645438 above
   * it, so every id here fits a positive int.
   */
  public static final int transparent = 2130838209;

  static {
    // The static block runs once, when this class is initialized. The compiler requires each blank
    // final to be assigned exactly once here, so deleting one of these lines, or adding a second
    // assignment to the same field, is a compile error.
    blue_white_text_selecter = 2130837543;
    login_agree_icon_normal = 2130837943;
    login_agree_icon_pressed = 2130837944;
    login_btn_back_selecter = 2130837950;
    login_btn_blue_selecter = 2130837951;
    login_btn_close_selecter = 2130837952;
    login_white_text_selecter = 2130837985;
    // Last of the eight deferred assignments. The order of the lines in this block does not change
    // any value, because each line assigns a literal to a different field.
    search_del_button_selecter = 2130838055;
  }
}
