/*
 * Maps a set of names to fixed int values, one public static final int per name, for other code to
 * read by name. Every value shares the upper half 0x7f02, so only the low 16 bits tell two fields
 * apart. Most fields get their value at the declaration. Five are declared without one and are
 * filled by the static block at the end. The values form two runs that together cover 0x7f020000
 * through 0x7f0202c1 with some gaps, and no two fields share a value.
 */
package com.sina.weibo.sdk;

/**
 * Holds only static fields and one static initializer, so it is a constant table and holds no
 * state per instance. Being final, it cannot be subclassed. With no constructor declared, Java
 * supplies the implicit public no-argument one. Every field is public, static, final and int, so
 * callers read values such as e.logo directly.
 */
public final class e {
	/**
	 * Lowest value in the table. 0x7f020000 is 2130706432 + 131072 = 2130837504 in decimal. The
	 * highest value, 0x7f0202c1, is still below Integer.MAX_VALUE (0x7fffffff), so every field
	 * here is a positive int and sign never needs special handling.
	 */
	public static final int acc_enter_item_bg = 0x7f020000;
	public static final int acc_enter_right = 0x7f020001;
	public static final int acc_menu_bg = 0x7f020002;
	public static final int actionsheet_bottom_normal = 0x7f020003;
	public static final int actionsheet_bottom_pressed = 0x7f020004;
	public static final int actionsheet_middle_normal = 0x7f020005;
	public static final int actionsheet_middle_pressed = 0x7f020006;
	public static final int actionsheet_single_normal = 0x7f020007;
	public static final int actionsheet_single_pressed = 0x7f020008;
	public static final int actionsheet_top_normal = 0x7f020009;
	public static final int actionsheet_top_pressed = 0x7f02000a;
	public static final int add_tag = 0x7f02000b;
	/**
	 * Fields are listed by name, but the values come from two separate runs. app_bg sits between
	 * add_tag (0x7f02000b) and arrow_top (0x7f02000c) in the text, yet its value 0x7f020296
	 * belongs to the upper run. So textual order does not match numeric order across runs.
	 */
	public static final int app_bg = 0x7f020296;
	public static final int arrow_top = 0x7f02000c;
	public static final int as_bg_ios6 = 0x7f02000d;
	public static final int as_cancel_bt_bg = 0x7f02000e;
	public static final int as_other_bt_bg = 0x7f02000f;
	public static final int back_icon_red = 0x7f020010;
	/**
	 * The value jumps from back_icon_red at 0x7f020010 to 0x7f020021, so no field here holds
	 * 0x7f020011 through 0x7f020020. Code that walks these values by adding 1 would land on ids
	 * that no name in this class maps to.
	 */
	public static final int bangzhu = 0x7f020021;
	public static final int bg_black = 0x7f020297;
	public static final int bg_btn_confirm = 0x7f020022;
	public static final int bg_color_f5 = 0x7f020298;
	public static final int bg_dce4ff = 0x7f020299;
	public static final int bg_edittext = 0x7f020023;
	public static final int bg_f0f0f0 = 0x7f02029a;
	public static final int bg_f6f6f6 = 0x7f02029b;
	public static final int bg_fffce4 = 0x7f02029c;
	public static final int bg_grey_btn = 0x7f020024;
	public static final int bg_line = 0x7f02029d;
	public static final int bg_more_about = 0x7f02029e;
	public static final int bg_red_btn = 0x7f020025;
	public static final int bg_search = 0x7f02029f;
	public static final int bg_title_bar = 0x7f0202a0;
	public static final int bg_white = 0x7f0202a1;
	public static final int blank_avatar = 0x7f020026;
	/**
	 * 0x7f020027 is skipped between blank_avatar (0x26) and this field (0x28). Only the five
	 * bpush_ fields from 0x28 to 0x2c run without a gap.
	 */
	public static final int bpush_lapp_notification_status_icon = 0x7f020028;
	public static final int bpush_list_item_bg = 0x7f020029;
	public static final int bpush_message_prompt = 0x7f02002a;
	public static final int bpush_return_btn = 0x7f02002b;
	public static final int bpush_top_bg = 0x7f02002c;
	/**
	 * After bpush_top_bg at 0x7f02002c, the values 0x2d to 0x2f have no field here, and the btn_
	 * group starts at 0x30.
	 */
	public static final int btn_comm_n = 0x7f020030;
	public static final int btn_comm_p = 0x7f020031;
	public static final int btn_grey_normal = 0x7f020032;
	public static final int btn_grey_pressed = 0x7f020033;
	public static final int btn_logout = 0x7f020034;
	public static final int btn_red_normal = 0x7f020035;
	public static final int btn_red_press = 0x7f020036;
	public static final int btn_red_selecter = 0x7f020037;
	/**
	 * 0x7f020038 has no field. card_live at 0x39 restarts the run that goes through channel_ and
	 * chat_ to circle_view at 0x51.
	 */
	public static final int card_live = 0x7f020039;
	public static final int channel_close = 0x7f02003a;
	public static final int channel_comment = 0x7f02003b;
	public static final int channel_danmu_close = 0x7f02003c;
	public static final int channel_danmu_open = 0x7f02003d;
	public static final int channel_detail_close = 0x7f02003e;
	public static final int channel_detail_good_default = 0x7f02003f;
	public static final int channel_detail_good_selected = 0x7f020040;
	public static final int channel_detail_share = 0x7f020041;
	public static final int channel_focus = 0x7f020042;
	public static final int channel_focus_default = 0x7f020043;
	public static final int channel_good_default = 0x7f020044;
	public static final int channel_good_selected = 0x7f020045;
	public static final int channel_more_img = 0x7f020046;
	public static final int channel_product = 0x7f020047;
	public static final int channel_set_top = 0x7f020048;
	public static final int channel_share = 0x7f020049;
	public static final int channel_share_action = 0x7f02004a;
	public static final int channel_share_small = 0x7f02004b;
	public static final int chat_focus = 0x7f02004c;
	public static final int chat_focus_default = 0x7f02004d;
	public static final int checkbuttn_off = 0x7f02004e;
	public static final int checkbuttn_on = 0x7f02004f;
	public static final int child_menu1 = 0x7f020050;
	public static final int circle_view = 0x7f020051;
	/**
	 * 0x7f020052 has no field. code_button_normal is 0x53 and code_button_pressd is 0x54, and the
	 * next value in sequence, 0x55, is given to the blank final below.
	 */
	public static final int code_button_normal = 0x7f020053;
	public static final int code_button_pressd = 0x7f020054;
	/**
	 * Declared without an initializer, so this is a blank final that the static block sets to
	 * 0x7f020055. That value fills the slot between code_button_pressd (0x54) and the grey button
	 * (0x56). A blank final is not a compile-time constant, so the value is not copied into other
	 * classes when they compile. Reading it from another class makes that class load and
	 * initialize e first. It also cannot be used as a switch case label or an annotation value.
	 */
	public static final int com_sina_weibo_sdk_button_blue;
	/**
	 * Has an initializer, so it is a compile-time constant. Other classes that read it get
	 * 0x7f020056 copied into their own class files. If this number is changed, those callers keep
	 * the old value until they are recompiled, unlike the blank finals on the lines around it.
	 */
	public static final int com_sina_weibo_sdk_button_grey = 0x7f020056;
	/**
	 * This and the next two lines are also blank finals. The static block fills them with the
	 * consecutive values 0x7f020057, 0x58 and 0x59, so the run from 0x56 to 0x5a has no gaps only
	 * once those assignments are counted.
	 */
	public static final int com_sina_weibo_sdk_login_button_with_account_text;
	public static final int com_sina_weibo_sdk_login_button_with_frame_logo;
	public static final int com_sina_weibo_sdk_login_button_with_original_logo;
	/**
	 * Resumes at 0x7f02005a, directly after the 0x59 that the static block gives to
	 * com_sina_weibo_sdk_login_button_with_original_logo. The comment_ colour group then runs
	 * without a gap to 0x60.
	 */
	public static final int comment_blue_bg = 0x7f02005a;
	public static final int comment_cyan_bg = 0x7f02005b;
	public static final int comment_green_bg = 0x7f02005c;
	public static final int comment_orange_bg = 0x7f02005d;
	public static final int comment_purple_bg = 0x7f02005e;
	public static final int comment_red_bg = 0x7f02005f;
	public static final int comment_yellow_bg = 0x7f020060;
	public static final int controller_angle = 0x7f020061;
	public static final int controller_back = 0x7f020062;
	public static final int controller_bar_dn = 0x7f020063;
	public static final int controller_bar_seek = 0x7f020064;
	public static final int controller_bar_up = 0x7f020065;
	public static final int controller_bottom_panel_bg = 0x7f020066;
	public static final int controller_close_barrage = 0x7f020067;
	public static final int controller_comment = 0x7f020068;
	public static final int controller_exit = 0x7f020069;
	public static final int controller_full_screen = 0x7f02006a;
	public static final int controller_like = 0x7f02006b;
	public static final int controller_liked = 0x7f02006c;
	public static final int controller_live = 0x7f02006d;
	public static final int controller_menu = 0x7f02006e;
	public static final int controller_open_barrage = 0x7f02006f;
	public static final int controller_pause = 0x7f020070;
	public static final int controller_play = 0x7f020071;
	public static final int controller_polling_play = 0x7f020072;
	public static final int controller_polling_playlist = 0x7f020073;
	public static final int controller_polling_playlist_full = 0x7f020074;
	public static final int controller_polling_quality = 0x7f020075;
	public static final int controller_popup_comment = 0x7f020076;
	public static final int controller_popup_playlist = 0x7f020077;
	public static final int controller_popup_share = 0x7f020078;
	public static final int controller_share = 0x7f020079;
	public static final int controller_share_full = 0x7f02007a;
	public static final int controller_top_panel_bg = 0x7f02007b;
	public static final int controller_video_barrage_close = 0x7f02007c;
	public static final int controller_video_barrage_open = 0x7f02007d;
	public static final int controller_vod_back = 0x7f02007e;
	public static final int controller_vod_back_full = 0x7f02007f;
	public static final int controller_vod_comment_full = 0x7f020080;
	public static final int controller_vod_menu_full = 0x7f020081;
	public static final int controller_vod_playlist = 0x7f020082;
	public static final int controller_vod_seek_thumb = 0x7f020083;
	public static final int controller_vod_tv = 0x7f020084;
	public static final int corners_bg = 0x7f020085;
	/**
	 * After corners_bg at 0x7f020085, the values 0x86 to 0x8c have no field here. daka_back
	 * restarts the run at 0x8d, and it continues through danmaku_ and danmu to default_head_.
	 */
	public static final int daka_back = 0x7f02008d;
	public static final int danmaku_blue = 0x7f02008e;
	public static final int danmaku_cyan = 0x7f02008f;
	public static final int danmaku_green = 0x7f020090;
	public static final int danmaku_purple = 0x7f020091;
	public static final int danmaku_red = 0x7f020092;
	public static final int danmaku_yellow = 0x7f020093;
	public static final int danmu = 0x7f020094;
	public static final int danmu_selector = 0x7f020095;
	/**
	 * The ten default_head_ fields take ten consecutive values, 0x96 to 0x9f. For example,
	 * default_head_0 + 3 gives 0x7f020099, which is default_head_3. That only holds because of the
	 * numbers written here; nothing in the class enforces it.
	 */
	public static final int default_head_0 = 0x7f020096;
	public static final int default_head_1 = 0x7f020097;
	public static final int default_head_2 = 0x7f020098;
	public static final int default_head_3 = 0x7f020099;
	public static final int default_head_4 = 0x7f02009a;
	public static final int default_head_5 = 0x7f02009b;
	public static final int default_head_6 = 0x7f02009c;
	public static final int default_head_7 = 0x7f02009d;
	public static final int default_head_8 = 0x7f02009e;
	public static final int default_head_9 = 0x7f02009f;
	public static final int default_user_head = 0x7f0200a0;
	public static final int dynamic_comment = 0x7f0200a1;
	public static final int dynamic_detail_item_bg = 0x7f0200a2;
	public static final int dynamic_good = 0x7f0200a3;
	public static final int dynamic_good_default = 0x7f0200a4;
	public static final int dynamic_good_selected = 0x7f0200a5;
	public static final int earthy_yellow = 0x7f0202a2;
	public static final int edittext_feedback_bg = 0x7f0200a6;
	public static final int edittext_focused = 0x7f0200a7;
	public static final int edittext_nomal = 0x7f0200a8;
	/**
	 * The emoji_ fields follow text order of the names, not number order. emoji_1 is 0xa9,
	 * emoji_10 is 0xaa, emoji_179 (0xb2) comes between emoji_17 (0xb1) and emoji_18 (0xb3), and
	 * emoji_2 is 0xc9. So emoji_1 + 1 gives emoji_10, not emoji_2, and mapping an index to a field
	 * needs a lookup rather than addition.
	 */
	public static final int emoji_1 = 0x7f0200a9;
	public static final int emoji_10 = 0x7f0200aa;
	public static final int emoji_11 = 0x7f0200ab;
	public static final int emoji_12 = 0x7f0200ac;
	public static final int emoji_13 = 0x7f0200ad;
	public static final int emoji_14 = 0x7f0200ae;
	public static final int emoji_15 = 0x7f0200af;
	public static final int emoji_16 = 0x7f0200b0;
	public static final int emoji_17 = 0x7f0200b1;
	/**
	 * An example of the name order: "179" sorts before "18" as text, so this field gets
	 * 0x7f0200b2, just one above emoji_17. The group then runs to emoji_224 at 0xe5 before going
	 * back to emoji_23.
	 */
	public static final int emoji_179 = 0x7f0200b2;
	public static final int emoji_18 = 0x7f0200b3;
	public static final int emoji_180 = 0x7f0200b4;
	public static final int emoji_181 = 0x7f0200b5;
	public static final int emoji_182 = 0x7f0200b6;
	public static final int emoji_183 = 0x7f0200b7;
	public static final int emoji_184 = 0x7f0200b8;
	public static final int emoji_185 = 0x7f0200b9;
	public static final int emoji_186 = 0x7f0200ba;
	public static final int emoji_187 = 0x7f0200bb;
	public static final int emoji_188 = 0x7f0200bc;
	public static final int emoji_189 = 0x7f0200bd;
	public static final int emoji_19 = 0x7f0200be;
	public static final int emoji_190 = 0x7f0200bf;
	public static final int emoji_191 = 0x7f0200c0;
	public static final int emoji_192 = 0x7f0200c1;
	public static final int emoji_193 = 0x7f0200c2;
	public static final int emoji_194 = 0x7f0200c3;
	public static final int emoji_195 = 0x7f0200c4;
	public static final int emoji_196 = 0x7f0200c5;
	public static final int emoji_197 = 0x7f0200c6;
	public static final int emoji_198 = 0x7f0200c7;
	public static final int emoji_199 = 0x7f0200c8;
	public static final int emoji_2 = 0x7f0200c9;
	public static final int emoji_20 = 0x7f0200ca;
	public static final int emoji_200 = 0x7f0200cb;
	public static final int emoji_201 = 0x7f0200cc;
	public static final int emoji_202 = 0x7f0200cd;
	public static final int emoji_203 = 0x7f0200ce;
	public static final int emoji_204 = 0x7f0200cf;
	public static final int emoji_205 = 0x7f0200d0;
	public static final int emoji_206 = 0x7f0200d1;
	public static final int emoji_207 = 0x7f0200d2;
	public static final int emoji_208 = 0x7f0200d3;
	public static final int emoji_209 = 0x7f0200d4;
	public static final int emoji_21 = 0x7f0200d5;
	public static final int emoji_210 = 0x7f0200d6;
	public static final int emoji_211 = 0x7f0200d7;
	public static final int emoji_212 = 0x7f0200d8;
	public static final int emoji_213 = 0x7f0200d9;
	public static final int emoji_214 = 0x7f0200da;
	public static final int emoji_215 = 0x7f0200db;
	public static final int emoji_216 = 0x7f0200dc;
	public static final int emoji_217 = 0x7f0200dd;
	public static final int emoji_218 = 0x7f0200de;
	public static final int emoji_219 = 0x7f0200df;
	public static final int emoji_22 = 0x7f0200e0;
	public static final int emoji_220 = 0x7f0200e1;
	public static final int emoji_221 = 0x7f0200e2;
	public static final int emoji_222 = 0x7f0200e3;
	public static final int emoji_223 = 0x7f0200e4;
	public static final int emoji_224 = 0x7f0200e5;
	public static final int emoji_23 = 0x7f0200e6;
	public static final int emoji_24 = 0x7f0200e7;
	public static final int emoji_25 = 0x7f0200e8;
	public static final int emoji_26 = 0x7f0200e9;
	public static final int emoji_27 = 0x7f0200ea;
	public static final int emoji_28 = 0x7f0200eb;
	public static final int emoji_29 = 0x7f0200ec;
	public static final int emoji_3 = 0x7f0200ed;
	public static final int emoji_30 = 0x7f0200ee;
	public static final int emoji_31 = 0x7f0200ef;
	public static final int emoji_32 = 0x7f0200f0;
	public static final int emoji_33 = 0x7f0200f1;
	public static final int emoji_34 = 0x7f0200f2;
	public static final int emoji_35 = 0x7f0200f3;
	public static final int emoji_36 = 0x7f0200f4;
	public static final int emoji_37 = 0x7f0200f5;
	public static final int emoji_38 = 0x7f0200f6;
	public static final int emoji_39 = 0x7f0200f7;
	public static final int emoji_4 = 0x7f0200f8;
	public static final int emoji_40 = 0x7f0200f9;
	public static final int emoji_41 = 0x7f0200fa;
	public static final int emoji_42 = 0x7f0200fb;
	public static final int emoji_43 = 0x7f0200fc;
	public static final int emoji_44 = 0x7f0200fd;
	public static final int emoji_45 = 0x7f0200fe;
	public static final int emoji_46 = 0x7f0200ff;
	public static final int emoji_47 = 0x7f020100;
	public static final int emoji_48 = 0x7f020101;
	public static final int emoji_49 = 0x7f020102;
	public static final int emoji_5 = 0x7f020103;
	public static final int emoji_50 = 0x7f020104;
	public static final int emoji_51 = 0x7f020105;
	public static final int emoji_52 = 0x7f020106;
	public static final int emoji_53 = 0x7f020107;
	public static final int emoji_54 = 0x7f020108;
	public static final int emoji_55 = 0x7f020109;
	public static final int emoji_56 = 0x7f02010a;
	public static final int emoji_57 = 0x7f02010b;
	public static final int emoji_58 = 0x7f02010c;
	public static final int emoji_59 = 0x7f02010d;
	public static final int emoji_6 = 0x7f02010e;
	public static final int emoji_60 = 0x7f02010f;
	public static final int emoji_61 = 0x7f020110;
	public static final int emoji_62 = 0x7f020111;
	public static final int emoji_63 = 0x7f020112;
	public static final int emoji_64 = 0x7f020113;
	public static final int emoji_65 = 0x7f020114;
	public static final int emoji_66 = 0x7f020115;
	public static final int emoji_67 = 0x7f020116;
	public static final int emoji_68 = 0x7f020117;
	public static final int emoji_69 = 0x7f020118;
	public static final int emoji_7 = 0x7f020119;
	public static final int emoji_70 = 0x7f02011a;
	public static final int emoji_71 = 0x7f02011b;
	public static final int emoji_8 = 0x7f02011c;
	public static final int emoji_9 = 0x7f02011d;
	/**
	 * Continues straight on from emoji_9 at 0x7f02011d. The face_ fields take 0x11e to 0x12a with
	 * no gaps, so from default_user_head at 0xa0 up to here every value has a field.
	 */
	public static final int face_d1 = 0x7f02011e;
	public static final int face_d2 = 0x7f02011f;
	public static final int face_del_ico_dafeult = 0x7f020120;
	public static final int face_del_ico_pressed = 0x7f020121;
	public static final int face_del_icon = 0x7f020122;
	public static final int face_icon = 0x7f020123;
	public static final int face_icon_nor = 0x7f020124;
	public static final int face_icon_press = 0x7f020125;
	public static final int face_item_bg = 0x7f020126;
	public static final int face_iv_pressed = 0x7f020127;
	public static final int face_send_btn = 0x7f020128;
	public static final int face_send_btn_nor = 0x7f020129;
	public static final int face_send_btn_pressed = 0x7f02012a;
	public static final int favorite_in = 0x7f02012b;
	public static final int favorite_out = 0x7f02012c;
	public static final int follow_icon = 0x7f02012d;
	public static final int followed_icon = 0x7f02012e;
	public static final int full = 0x7f02012f;
	public static final int guid_point_current = 0x7f020130;
	public static final int guid_point_other = 0x7f020131;
	public static final int history_delete = 0x7f020132;
	public static final int hot_ka_focus = 0x7f020133;
	public static final int hot_ka_no_focus = 0x7f020134;
	/**
	 * The nine ic_com_sina_weibo_sdk_button_ and frame-logo fields take 0x135 to 0x13d in a row.
	 * The three login_with_account_text fields follow at 0x13e to 0x140, and the login_with_text
	 * field sits at 0x141.
	 */
	public static final int ic_com_sina_weibo_sdk_button_blue_focused = 0x7f020135;
	public static final int ic_com_sina_weibo_sdk_button_blue_normal = 0x7f020136;
	public static final int ic_com_sina_weibo_sdk_button_blue_pressed = 0x7f020137;
	public static final int ic_com_sina_weibo_sdk_button_grey_focused = 0x7f020138;
	public static final int ic_com_sina_weibo_sdk_button_grey_normal = 0x7f020139;
	public static final int ic_com_sina_weibo_sdk_button_grey_pressed = 0x7f02013a;
	public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused = 0x7f02013b;
	public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal = 0x7f02013c;
	public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed = 0x7f02013d;
	public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused = 0x7f02013e;
	public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal = 0x7f02013f;
	public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed = 0x7f020140;
	public static final int ic_com_sina_weibo_sdk_login_with_text = 0x7f020141;
	/**
	 * Blank final that the static block sets to 0x7f020142. This fills the single gap between
	 * ic_com_sina_weibo_sdk_login_with_text (0x141) and ic_launcher (0x143). Like the other four
	 * blank finals, other classes read it at run time and never have it copied in at compile time.
	 */
	public static final int ic_com_sina_weibo_sdk_logo;
	public static final int ic_launcher = 0x7f020143;
	public static final int ic_menu_login = 0x7f020144;
	public static final int ic_menu_setting = 0x7f020145;
	/**
	 * After ic_menu_setting at 0x7f020145, the values 0x146 to 0x156 have no field here, so
	 * info_dot starts at 0x157. The item_ lines that follow mix the two runs: item_bg_normal is
	 * 0x2a3 and item_select_bg is 0x159.
	 */
	public static final int info_dot = 0x7f020157;
	public static final int info_ka_head = 0x7f020158;
	/**
	 * Part of the upper run that begins right after yzm_ic. app_bg is 0x296, the bg_ colour fields
	 * are 0x297 to 0x2a1, earthy_yellow is 0x2a2, and these three item_ fields are 0x2a3 to 0x2a5.
	 * Adding a name in that run moves the position that later upper-run names would take.
	 */
	public static final int item_bg_normal = 0x7f0202a3;
	public static final int item_bg_press = 0x7f0202a4;
	public static final int item_devider_line = 0x7f0202a5;
	public static final int item_select_bg = 0x7f020159;
	public static final int item_select_transparent = 0x7f02015a;
	public static final int label_black_line = 0x7f02015b;
	public static final int left_half_redicon = 0x7f02015c;
	public static final int left_icon_red = 0x7f02015d;
	public static final int left_menu_icon_red = 0x7f02015e;
	public static final int left_menu_icon_white = 0x7f02015f;
	/**
	 * After left_menu_icon_white at 0x15f, the values 0x160 to 0x162 have no field. The like_
	 * numbers follow text order: like_1 is 0x163, like_10 to like_19 are 0x164 to 0x16d, and
	 * like_2 is 0x16e. So the number in the name is not an offset from like_1.
	 */
	public static final int like_1 = 0x7f020163;
	public static final int like_10 = 0x7f020164;
	public static final int like_11 = 0x7f020165;
	public static final int like_12 = 0x7f020166;
	public static final int like_13 = 0x7f020167;
	public static final int like_14 = 0x7f020168;
	public static final int like_15 = 0x7f020169;
	public static final int like_16 = 0x7f02016a;
	public static final int like_17 = 0x7f02016b;
	public static final int like_18 = 0x7f02016c;
	public static final int like_19 = 0x7f02016d;
	public static final int like_2 = 0x7f02016e;
	public static final int like_20 = 0x7f02016f;
	public static final int like_21 = 0x7f020170;
	public static final int like_22 = 0x7f020171;
	public static final int like_23 = 0x7f020172;
	public static final int like_24 = 0x7f020173;
	public static final int like_25 = 0x7f020174;
	public static final int like_26 = 0x7f020175;
	public static final int like_27 = 0x7f020176;
	public static final int like_3 = 0x7f020177;
	public static final int like_4 = 0x7f020178;
	public static final int like_5 = 0x7f020179;
	public static final int like_6 = 0x7f02017a;
	public static final int like_7 = 0x7f02017b;
	public static final int like_8 = 0x7f02017c;
	public static final int like_9 = 0x7f02017d;
	public static final int like_blue = 0x7f02017e;
	public static final int like_blue_big = 0x7f02017f;
	public static final int like_cyan = 0x7f020180;
	public static final int like_green = 0x7f020181;
	public static final int like_green_big = 0x7f020182;
	public static final int like_orange = 0x7f020183;
	public static final int like_orange_big = 0x7f020184;
	public static final int like_purple = 0x7f020185;
	public static final int like_purple_big = 0x7f020186;
	public static final int like_red = 0x7f020187;
	public static final int like_red_big = 0x7f020188;
	public static final int like_yellow = 0x7f020189;
	public static final int like_yellow_big = 0x7f02018a;
	public static final int live_chat_item_border = 0x7f02018b;
	public static final int live_full_chat = 0x7f02018c;
	public static final int live_like_default = 0x7f02018d;
	public static final int live_like_pressed = 0x7f02018e;
	public static final int live_like_selected = 0x7f02018f;
	public static final int live_like_selector = 0x7f020190;
	public static final int live_tab_bg_selected = 0x7f020191;
	public static final int live_tab_bg_selector = 0x7f020192;
	public static final int load_animation = 0x7f020193;
	public static final int load_head_img_100 = 0x7f020194;
	public static final int load_head_img_140 = 0x7f020195;
	public static final int load_head_img_370 = 0x7f020196;
	public static final int load_head_img_70 = 0x7f020197;
	/**
	 * Two loading families meet here. The zero-padded loading_01 to loading_07 take 0x198 to 0x19e
	 * in number order. The plain loading_1 to loading_21 start at 0x19f in text order, so
	 * loading_10 is 0x1a0 and loading_2 is 0x1aa.
	 */
	public static final int loading_01 = 0x7f020198;
	public static final int loading_02 = 0x7f020199;
	public static final int loading_03 = 0x7f02019a;
	public static final int loading_04 = 0x7f02019b;
	public static final int loading_05 = 0x7f02019c;
	public static final int loading_06 = 0x7f02019d;
	public static final int loading_07 = 0x7f02019e;
	public static final int loading_1 = 0x7f02019f;
	public static final int loading_10 = 0x7f0201a0;
	public static final int loading_11 = 0x7f0201a1;
	public static final int loading_12 = 0x7f0201a2;
	public static final int loading_13 = 0x7f0201a3;
	public static final int loading_14 = 0x7f0201a4;
	public static final int loading_15 = 0x7f0201a5;
	public static final int loading_16 = 0x7f0201a6;
	public static final int loading_17 = 0x7f0201a7;
	public static final int loading_18 = 0x7f0201a8;
	public static final int loading_19 = 0x7f0201a9;
	public static final int loading_2 = 0x7f0201aa;
	public static final int loading_20 = 0x7f0201ab;
	public static final int loading_21 = 0x7f0201ac;
	public static final int loading_3 = 0x7f0201ad;
	public static final int loading_4 = 0x7f0201ae;
	public static final int loading_5 = 0x7f0201af;
	public static final int loading_6 = 0x7f0201b0;
	public static final int loading_7 = 0x7f0201b1;
	public static final int loading_8 = 0x7f0201b2;
	public static final int loading_9 = 0x7f0201b3;
	public static final int loading_bg = 0x7f0201b4;
	public static final int loading_center_logo = 0x7f0201b5;
	/**
	 * After loading_center_logo at 0x1b5, the values 0x1b6 to 0x1c2 have no field. The login_
	 * fields are sparse (0x1c3, 0x1c4, 0x1c9 to 0x1cb, 0x1d0, 0x1db, 0x1df, 0x1e0, 0x1e1, 0x1e6),
	 * so their values cannot be found by adding an offset.
	 */
	public static final int login_check_code_bg = 0x7f0201c3;
	public static final int login_close_icon = 0x7f0201c4;
	public static final int login_input_b = 0x7f0201c9;
	public static final int login_input_big_bg = 0x7f0201ca;
	public static final int login_input_u = 0x7f0201cb;
	public static final int login_qq_logo = 0x7f0201d0;
	public static final int login_star_icon = 0x7f0201db;
	public static final int login_triangle_icon = 0x7f0201df;
	public static final int login_wb_logo = 0x7f0201e0;
	public static final int login_white_text_selecter = 0x7f0201e1;
	public static final int login_wx_logo = 0x7f0201e6;
	public static final int logo = 0x7f0201e7;
	public static final int logo_round = 0x7f0201e8;
	public static final int main_back = 0x7f0201e9;
	public static final int main_back_right = 0x7f0201ea;
	public static final int main_back_up = 0x7f0201eb;
	public static final int main_page_set_top = 0x7f0201ec;
	public static final int main_page_star_bg = 0x7f0201ed;
	public static final int main_page_star_name_bg = 0x7f0201ee;
	public static final int main_page_tab_left = 0x7f0201ef;
	public static final int main_page_tab_left_default = 0x7f0201f0;
	public static final int main_page_tab_right = 0x7f0201f1;
	public static final int main_page_tab_right_default = 0x7f0201f2;
	public static final int main_page_tab_selected = 0x7f0201f3;
	public static final int max_animation = 0x7f0201f4;
	public static final int md_back_off = 0x7f0201f5;
	public static final int md_back_on = 0x7f0201f6;
	public static final int md_switch_thumb_disable = 0x7f0201f7;
	public static final int md_switch_thumb_off_normal = 0x7f0201f8;
	public static final int md_switch_thumb_off_pressed = 0x7f0201f9;
	public static final int md_switch_thumb_on_normal = 0x7f0201fa;
	public static final int md_switch_thumb_on_pressed = 0x7f0201fb;
	public static final int md_thumb = 0x7f0201fc;
	public static final int menu_2 = 0x7f0201fd;
	public static final int menu_3 = 0x7f0201fe;
	public static final int menu_4 = 0x7f0201ff;
	public static final int menu_close = 0x7f020200;
	public static final int menu_focus = 0x7f020201;
	public static final int menu_focus_blank_promt = 0x7f020202;
	public static final int menu_history = 0x7f020203;
	public static final int menu_history_blank_promt = 0x7f020204;
	public static final int menu_hot = 0x7f020205;
	public static final int menu_info_blank_promt = 0x7f020206;
	public static final int menu_information = 0x7f020207;
	public static final int menu_my = 0x7f020208;
	public static final int menu_recommend = 0x7f020209;
	/**
	 * menu_select_normal (0x2a6) and menu_select_press (0x2a7) belong to the upper run, while
	 * menu_history and menu_set next to them are in the lower run. Two values that sit next to
	 * each other in the text here are 0xa0 apart.
	 */
	public static final int menu_select_normal = 0x7f0202a6;
	public static final int menu_select_press = 0x7f0202a7;
	public static final int menu_set = 0x7f02020a;
	/**
	 * All thirteen metro_ fields are in the upper run with consecutive values 0x2a8 to 0x2b4, so
	 * the whole group is one block without gaps. more_item_normal and more_item_pressed continue
	 * it at 0x2b5 and 0x2b6.
	 */
	public static final int metro_button_blue_normal = 0x7f0202a8;
	public static final int metro_button_blue_pressed = 0x7f0202a9;
	public static final int metro_button_get_validate_enable = 0x7f0202aa;
	public static final int metro_button_get_validate_normal = 0x7f0202ab;
	public static final int metro_button_get_validate_pressed = 0x7f0202ac;
	public static final int metro_button_orange_normal = 0x7f0202ad;
	public static final int metro_button_orange_pressed = 0x7f0202ae;
	public static final int metro_capital_button_gray_normal = 0x7f0202af;
	public static final int metro_capital_button_gray_pressed = 0x7f0202b0;
	public static final int metro_capital_button_orange_normal = 0x7f0202b1;
	public static final int metro_capital_button_orange_pressed = 0x7f0202b2;
	public static final int metro_capital_item_gray_normal = 0x7f0202b3;
	public static final int metro_capital_item_gray_pressed = 0x7f0202b4;
	public static final int mine_more_icon = 0x7f02020b;
	public static final int more_item_normal = 0x7f0202b5;
	public static final int more_item_pressed = 0x7f0202b6;
	public static final int my_zjr_bottom_bg_yello = 0x7f02020c;
	public static final int name_confirm_top_img = 0x7f02020d;
	/**
	 * 0x7f02020e has no field. my_zjr_bottom_bg_yello is 0x20c and name_confirm_top_img is 0x20d,
	 * and the run resumes with pause at 0x20f and the place_holder_ fields at 0x210 to 0x215.
	 */
	public static final int pause = 0x7f02020f;
	public static final int place_holder750_470 = 0x7f020210;
	public static final int place_holder_180_266 = 0x7f020211;
	public static final int place_holder_222_222 = 0x7f020212;
	public static final int place_holder_370_370 = 0x7f020213;
	public static final int place_holder_750_180 = 0x7f020214;
	public static final int place_holder_750_370 = 0x7f020215;
	public static final int play = 0x7f020216;
	public static final int playlist_header_date_dn = 0x7f020217;
	public static final int playlist_header_date_up = 0x7f020218;
	public static final int playlist_timestamp_border = 0x7f020219;
	public static final int popup_window_bg = 0x7f0202b7;
	public static final int popup_window_divideline = 0x7f0202b8;
	/**
	 * Upper-run values carry on here. popup_window_bg and popup_window_divideline are 0x2b7 and
	 * 0x2b8, the two progressbar_countdown fields are 0x2b9 and 0x2ba, and the two
	 * reg_success_black fields are 0x2bb and 0x2bc.
	 */
	public static final int progressbar_countdown_1 = 0x7f0202b9;
	public static final int progressbar_countdown_2 = 0x7f0202ba;
	public static final int pull_animation = 0x7f02021b;
	/**
	 * 0x21a has no field after playlist_timestamp_border at 0x219. ready_bg (0x21c) follows
	 * pull_animation (0x21b), and 0x21d is skipped before the scrubber_ group at 0x21e.
	 */
	public static final int ready_bg = 0x7f02021c;
	public static final int reg_success_black_normal = 0x7f0202bb;
	public static final int reg_success_black_pressed = 0x7f0202bc;
	public static final int scrubber_control_disabled_holo = 0x7f02021e;
	public static final int scrubber_control_focused_holo = 0x7f02021f;
	public static final int scrubber_control_normal_holo = 0x7f020220;
	public static final int scrubber_control_pressed_holo = 0x7f020221;
	public static final int scrubber_control_selector_holo = 0x7f020222;
	public static final int scrubber_primary_holo = 0x7f020223;
	public static final int scrubber_progress_horizontal_holo_dark = 0x7f020224;
	public static final int scrubber_secondary_holo = 0x7f020225;
	public static final int scrubber_track_holo_dark = 0x7f020226;
	/**
	 * After scrubber_track_holo_dark at 0x226, the values 0x227 and 0x228 have no field. The
	 * segment_ group takes 0x229 to 0x22e in a row.
	 */
	public static final int segment_group_bg = 0x7f020229;
	public static final int segment_radio_left = 0x7f02022a;
	public static final int segment_radio_left_pressed = 0x7f02022b;
	public static final int segment_radio_middle = 0x7f02022c;
	public static final int segment_radio_right = 0x7f02022d;
	public static final int segment_radio_right_pressed = 0x7f02022e;
	public static final int selector_check_btn = 0x7f02022f;
	public static final int selector_feedback_label = 0x7f020230;
	public static final int selector_for_click_first_item = 0x7f020231;
	public static final int selector_for_click_item = 0x7f020232;
	public static final int selector_for_click_last_item = 0x7f020233;
	public static final int selector_for_click_list_item = 0x7f020234;
	public static final int selector_for_list_item = 0x7f020235;
	/**
	 * 0x236 and 0x237 have no field, so selector_setting_list_item is 0x238, not 0x236. set is
	 * 0x23a, which skips 0x239 as well.
	 */
	public static final int selector_setting_list_item = 0x7f020238;
	public static final int set = 0x7f02023a;
	public static final int set_img = 0x7f02023b;
	public static final int set_top = 0x7f02023c;
	public static final int shap_for_prod_btn = 0x7f02023d;
	public static final int shap_for_prod_new_peer_btn = 0x7f02023e;
	public static final int shap_for_toast = 0x7f02023f;
	public static final int shap_writebg_withcorners = 0x7f020240;
	/**
	 * 0x241 to 0x244 have no field after shap_writebg_withcorners at 0x240. The two shape_progress
	 * fields are 0x245 and 0x246, and shape_version_bg jumps to 0x249.
	 */
	public static final int shape_progress_horizontal = 0x7f020245;
	public static final int shape_progress_indeterminate_horizontal = 0x7f020246;
	public static final int shape_version_bg = 0x7f020249;
	public static final int share_qq = 0x7f02024a;
	public static final int share_qqzone = 0x7f02024b;
	public static final int share_sina_weibo = 0x7f02024c;
	public static final int share_small = 0x7f02024d;
	public static final int share_wechat = 0x7f02024e;
	public static final int share_wechat_moment = 0x7f02024f;
	public static final int sign_list_head_bg = 0x7f020250;
	public static final int simple_notification_icon = 0x7f020251;
	public static final int skyblue_actionbar_back_btn = 0x7f020252;
	public static final int star_name_bg = 0x7f020253;
	public static final int step_focus = 0x7f020254;
	public static final int step_nofocus = 0x7f020255;
	public static final int switch_bottom = 0x7f020256;
	public static final int switch_btn_pressed = 0x7f020257;
	public static final int switch_frame = 0x7f020258;
	public static final int switch_mask = 0x7f020259;
	public static final int tab_bar_bg = 0x7f02025a;
	public static final int tab_center_normal = 0x7f02025b;
	public static final int tab_center_selected = 0x7f02025c;
	public static final int tab_left_normal = 0x7f02025d;
	public static final int tab_left_selected = 0x7f02025e;
	public static final int tab_right_normal = 0x7f02025f;
	public static final int tab_right_selected = 0x7f020260;
	/**
	 * Upper-run value 0x2be. 0x2bd has no field, and the next upper-run fields,
	 * translucent_background (0x2c0) and transparent (0x2c1), skip 0x2bf.
	 */
	public static final int tab_select = 0x7f0202be;
	public static final int tabbar_bg = 0x7f020261;
	public static final int tag_bg_normal = 0x7f020262;
	public static final int tag_bg_pressed = 0x7f020263;
	public static final int tag_bg_unselected = 0x7f020264;
	public static final int tag_delete_icon = 0x7f020265;
	public static final int tag_unselected_bg = 0x7f020266;
	public static final int take_photo = 0x7f020267;
	public static final int top_tab_home = 0x7f020269;
	public static final int topbar_back = 0x7f02026a;
	public static final int topbar_collection = 0x7f02026b;
	public static final int topbar_down = 0x7f02026c;
	public static final int topbar_share = 0x7f02026d;
	public static final int trans_white_half = 0x7f02026e;
	public static final int translucent_background = 0x7f0202c0;
	/**
	 * Highest value in the table. 0x7f0202c1 is 2130837504 + 705 = 2130838209 in decimal. Any new
	 * upper-run name that sorts after it would take a value above this.
	 */
	public static final int transparent = 0x7f0202c1;
	/**
	 * The unlike_ fields follow text order just as like_ does: unlike_1 is 0x26f, unlike_10 to
	 * unlike_15 are 0x270 to 0x275, and unlike_2 is 0x276. 0x268 was skipped earlier, between
	 * take_photo and top_tab_home.
	 */
	public static final int unlike_1 = 0x7f02026f;
	public static final int unlike_10 = 0x7f020270;
	public static final int unlike_11 = 0x7f020271;
	public static final int unlike_12 = 0x7f020272;
	public static final int unlike_13 = 0x7f020273;
	public static final int unlike_14 = 0x7f020274;
	public static final int unlike_15 = 0x7f020275;
	public static final int unlike_2 = 0x7f020276;
	public static final int unlike_3 = 0x7f020277;
	public static final int unlike_4 = 0x7f020278;
	public static final int unlike_5 = 0x7f020279;
	public static final int unlike_6 = 0x7f02027a;
	public static final int unlike_7 = 0x7f02027b;
	public static final int unlike_8 = 0x7f02027c;
	public static final int unlike_9 = 0x7f02027d;
	public static final int user_info_img = 0x7f02027e;
	public static final int vc_refresh_icon = 0x7f02027f;
	public static final int vfcode_btn_blue_selecter = 0x7f020280;
	public static final int video_seekbar = 0x7f020281;
	public static final int view_hot_daka = 0x7f020282;
	public static final int voice1 = 0x7f020283;
	public static final int voice2 = 0x7f020284;
	public static final int voice3 = 0x7f020285;
	public static final int voice4 = 0x7f020286;
	public static final int voice_animation = 0x7f020287;
	public static final int voice_drawable = 0x7f020288;
	/**
	 * 0x289 has no field between voice_drawable (0x288) and weixinzhifu (0x28a). The wudong1 to
	 * wudong5 fields below are consecutive at 0x290 to 0x294.
	 */
	public static final int weixinzhifu = 0x7f02028a;
	public static final int wenhao_red = 0x7f02028b;
	public static final int wenhao_white = 0x7f02028c;
	public static final int wifi_unconnected = 0x7f02028d;
	public static final int with_long_press_list_item_background = 0x7f02028e;
	public static final int work_plan_mark = 0x7f02028f;
	public static final int wudong1 = 0x7f020290;
	public static final int wudong2 = 0x7f020291;
	public static final int wudong3 = 0x7f020292;
	public static final int wudong4 = 0x7f020293;
	public static final int wudong5 = 0x7f020294;
	/**
	 * Top of the lower run at 0x7f020295. The upper run starts one above it with app_bg at 0x296,
	 * so the two runs meet without a gap. The upper run goes on to 0x2c1 with small gaps.
	 */
	public static final int yzm_ic = 0x7f020295;

	static {
		// Runs once, when e is initialized, after the field initializers written above it. Java
		// requires each of the five blank finals to be assigned here exactly once. Leaving one out
		// or assigning it twice fails to compile, and these values are in effect for any code that
		// reads the fields after e is initialized.
		com_sina_weibo_sdk_button_blue = 0x7f020055;
		// With the line before and the next two lines, this fills 0x55 and 0x57 to 0x59. Together
		// with the grey button at 0x56 declared above, that gives one run without gaps from 0x53
		// to 0x5a.
		com_sina_weibo_sdk_login_button_with_account_text = 0x7f020057;
		com_sina_weibo_sdk_login_button_with_frame_logo = 0x7f020058;
		com_sina_weibo_sdk_login_button_with_original_logo = 0x7f020059;
		// The last blank final. 0x7f020142 fills the slot between
		// ic_com_sina_weibo_sdk_login_with_text at 0x141 and ic_launcher at 0x143.
		ic_com_sina_weibo_sdk_logo = 0x7f020142;
	}
}
