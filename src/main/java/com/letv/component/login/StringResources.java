/*
 * Maps each of 426 identifier names to a distinct int constant, all sharing the upper sixteen bits
 * 0x7f0b and differing only in the lower half, which runs from 0x0000 to 0x01be. There are no
 * methods and no mutable state: code elsewhere reads a field such as StringResources.login and
 * gets back 0x7f0b00d0. Because each field is a compile-time constant, javac copies that number
 * into the reading class instead of loading it at run time. Entries are listed by name in
 * case-sensitive character order, and the numbers mostly rise with that order, apart from a few
 * entries noted where they appear.
 */
package com.letv.component.login;

/**
 * Holds only static final int fields, so no field can change after class initialisation. Because
 * every initializer is a literal, each field is a constant variable: it may be used as a switch
 * case label or an annotation argument. Editing a value here reaches other classes only after they
 * are recompiled, since their bytecode already holds the old literal. All 426 values are distinct,
 * so any mix of them is legal as case labels in one switch; two equal values would make such a
 * switch fail to compile.
 */
public final class StringResources {

    /**
     * The fourteen constants in this opening block run contiguously from 0x7f0b0191 to 0x7f0b019e,
     * one step apart. By number they belong between the field just above unfollow (0x7f0b0190) and
     * unfollow itself (0x7f0b019f), so reading the list from top to bottom does not visit the
     * values in ascending order. To find which name owns a given number, search by value, not by
     * position.
     */
    public static final int umeng_common_action_cancel = 0x7f0b0191;
    public static final int umeng_common_action_continue = 0x7f0b0192;
    public static final int umeng_common_action_info_exist = 0x7f0b0193;
    public static final int umeng_common_action_pause = 0x7f0b0194;
    public static final int umeng_common_download_failed = 0x7f0b0195;
    public static final int umeng_common_download_finish = 0x7f0b0196;
    public static final int umeng_common_download_notification_prefix = 0x7f0b0197;
    public static final int umeng_common_info_interrupt = 0x7f0b0198;
    public static final int umeng_common_network_break_alert = 0x7f0b0199;
    public static final int umeng_common_patch_finish = 0x7f0b019a;
    public static final int umeng_common_pause_notification_prefix = 0x7f0b019b;
    public static final int umeng_common_silent_download_finish = 0x7f0b019c;
    public static final int umeng_common_start_download_notification = 0x7f0b019d;
    public static final int umeng_common_start_patch_notification = 0x7f0b019e;
    /**
     * This block takes the lowest sixteen values, 0x7f0b0000 to 0x7f0b000f, and its order shows
     * the sorting rule. Names compare by character code, so capital U sorts before every
     * lower-case letter, and UMovertime (lower-case o) comes after UMUpdateTitle. That is why
     * these upper-case names come before about_daka even though they start later in the alphabet.
     */
    public static final int UMAppUpdate = 0x7f0b0000;
    public static final int UMBreak_Network = 0x7f0b0001;
    public static final int UMDialog_InstallAPK = 0x7f0b0002;
    public static final int UMGprsCondition = 0x7f0b0003;
    public static final int UMIgnore = 0x7f0b0004;
    public static final int UMNewVersion = 0x7f0b0005;
    public static final int UMNotNow = 0x7f0b0006;
    public static final int UMNotUpdate = 0x7f0b0007;
    public static final int UMNotWifi = 0x7f0b0008;
    public static final int UMTargetSize = 0x7f0b0009;
    public static final int UMToast_IsUpdating = 0x7f0b000a;
    public static final int UMUpdateContent = 0x7f0b000b;
    public static final int UMUpdateNow = 0x7f0b000c;
    public static final int UMUpdateSize = 0x7f0b000d;
    public static final int UMUpdateTitle = 0x7f0b000e;
    public static final int UMovertime = 0x7f0b000f;
    /**
     * Numbering resumes directly at 0x7f0b0010, one past UMovertime, and rises by exactly one per
     * line through copy at 0x7f0b0033. As a decimal int this value is 2131427344: 0x7f0b0000 is
     * 32523 × 65536 = 2131427328, plus 16. Every value in the class is below 0x80000000, so each
     * is a positive int and compares the same whether read as signed or unsigned.
     */
    public static final int about_daka = 0x7f0b0010;
    public static final int account_pwd_error = 0x7f0b0011;
    public static final int action_settings = 0x7f0b0012;
    public static final int activation_code = 0x7f0b0013;
    public static final int add_tag = 0x7f0b0014;
    /**
     * affirm (0x7f0b0015) and confirm (0x7f0b0032) are unrelated fields despite similar meaning in
     * English; only the exact identifier picks the value.
     */
    public static final int affirm = 0x7f0b0015;
    public static final int age = 0x7f0b0016;
    public static final int agree_letv_protol = 0x7f0b0017;
    public static final int alert = 0x7f0b0018;
    public static final int app_name = 0x7f0b0019;
    public static final int auth_fail = 0x7f0b001a;
    public static final int auto_in_wifi = 0x7f0b001b;
    public static final int back = 0x7f0b001c;
    public static final int back_card = 0x7f0b001d;
    public static final int baidutieba = 0x7f0b001e;
    public static final int baidutieba_client_inavailable = 0x7f0b001f;
    public static final int bjmmdx = 0x7f0b0020;
    public static final int bluetooth = 0x7f0b0021;
    public static final int cancel = 0x7f0b0022;
    public static final int cancel_watching = 0x7f0b0023;
    public static final int check_new_version = 0x7f0b0024;
    public static final int clean_loading = 0x7f0b0025;
    public static final int clear_cache = 0x7f0b0026;
    public static final int clear_finish = 0x7f0b0027;
    public static final int code_mobile_error = 0x7f0b0028;
    public static final int com_sina_weibo_sdk_login = 0x7f0b0029;
    public static final int com_sina_weibo_sdk_login_with_weibo_account = 0x7f0b002a;
    public static final int com_sina_weibo_sdk_logout = 0x7f0b002b;
    public static final int comment_failed = 0x7f0b002c;
    public static final int comment_success = 0x7f0b002d;
    public static final int commit = 0x7f0b002e;
    public static final int commit_success = 0x7f0b002f;
    public static final int compere = 0x7f0b0030;
    public static final int complete = 0x7f0b0031;
    public static final int confirm = 0x7f0b0032;
    public static final int copy = 0x7f0b0033;
    /**
     * The sequence jumps here from 0x7f0b0033 on the line above to 0x7f0b0047, so the nineteen
     * numbers in between belong to no field of this class. Subtracting two neighbouring constants
     * therefore does not give their distance in the list. From here the step is again one per line
     * up to 0x7f0b0095.
     */
    public static final int current_view = 0x7f0b0047;
    public static final int daka_short_describe = 0x7f0b0048;
    public static final int delete = 0x7f0b0049;
    public static final int delete_message = 0x7f0b004a;
    public static final int dialog_loading = 0x7f0b004b;
    public static final int disclaimer = 0x7f0b004c;
    public static final int disclaimer_content = 0x7f0b004d;
    public static final int douban = 0x7f0b004e;
    public static final int dropbox = 0x7f0b004f;
    public static final int dynamic = 0x7f0b0050;
    public static final int edit_gender = 0x7f0b0051;
    public static final int edit_nickname = 0x7f0b0052;
    public static final int email = 0x7f0b0053;
    /**
     * emailAdd (0x7f0b0054) and email_add (0x7f0b0055) are separate fields with separate values.
     * Java matches identifiers exactly, so swapping one for the other in a caller still compiles
     * but yields the other number.
     */
    public static final int emailAdd = 0x7f0b0054;
    public static final int email_add = 0x7f0b0055;
    public static final int email_already_register = 0x7f0b0056;
    public static final int email_error = 0x7f0b0057;
    public static final int email_exist = 0x7f0b0058;
    public static final int email_hint_text = 0x7f0b0059;
    public static final int email_hint_text2 = 0x7f0b005a;
    public static final int email_or_phone = 0x7f0b005b;
    public static final int email_register = 0x7f0b005c;
    public static final int email_styleerror = 0x7f0b005d;
    public static final int error_channel_already_lost = 0x7f0b005e;
    public static final int error_could_not_get_play_url = 0x7f0b005f;
    public static final int error_network_anomaly = 0x7f0b0060;
    public static final int error_network_unconnected = 0x7f0b0061;
    public static final int error_parse_play_url = 0x7f0b0062;
    public static final int error_play_audio = 0x7f0b0063;
    public static final int evernote = 0x7f0b0064;
    public static final int exit_login = 0x7f0b0065;
    public static final int facebook = 0x7f0b0066;
    public static final int facebookmessenger = 0x7f0b0067;
    /**
     * Because ordering is by character, feedback_label_10 sits between feedback_label_1 and
     * feedback_label_2 and takes 0x7f0b0069. Code that computed a label as feedback_label_1 + (n -
     * 1) would get feedback_label_10 for n = 2, and feedback_label_1 + 9 lands on feedback_label_9
     * (0x7f0b0071). Each label has to be referenced through its own field.
     */
    public static final int feedback_label_1 = 0x7f0b0068;
    public static final int feedback_label_10 = 0x7f0b0069;
    public static final int feedback_label_2 = 0x7f0b006a;
    public static final int feedback_label_3 = 0x7f0b006b;
    public static final int feedback_label_4 = 0x7f0b006c;
    public static final int feedback_label_5 = 0x7f0b006d;
    public static final int feedback_label_6 = 0x7f0b006e;
    public static final int feedback_label_7 = 0x7f0b006f;
    public static final int feedback_label_8 = 0x7f0b0070;
    public static final int feedback_label_9 = 0x7f0b0071;
    public static final int female = 0x7f0b0072;
    public static final int findPassFailed = 0x7f0b0073;
    public static final int findPassSuccess = 0x7f0b0074;
    public static final int find_pass_by_email = 0x7f0b0075;
    public static final int find_pass_by_msg = 0x7f0b0076;
    public static final int find_password = 0x7f0b0077;
    /**
     * Two near-duplicate families follow here: find_psw_* and find_pswd_*. Each name carries its
     * own value; find_psw_email_addr is 0x7f0b0078 while find_pswd_email_addr is 0x7f0b007d. The
     * same holds for find_pass_by_* above and findpass_by_* below, so one extra or missing letter
     * decides which number a caller receives.
     */
    public static final int find_psw_email_addr = 0x7f0b0078;
    public static final int find_psw_email_alert = 0x7f0b0079;
    public static final int find_psw_format = 0x7f0b007a;
    public static final int find_psw_message = 0x7f0b007b;
    public static final int find_psw_message_alert = 0x7f0b007c;
    public static final int find_pswd_email_addr = 0x7f0b007d;
    public static final int find_pswd_email_alert = 0x7f0b007e;
    public static final int find_pswd_format = 0x7f0b007f;
    public static final int find_pswd_message_alert = 0x7f0b0080;
    public static final int findpass_by_email = 0x7f0b0081;
    public static final int findpass_by_msg = 0x7f0b0082;
    public static final int finish = 0x7f0b0083;
    public static final int finish_reg = 0x7f0b0084;
    public static final int flickr = 0x7f0b0085;
    public static final int focus = 0x7f0b0086;
    public static final int focus_person = 0x7f0b0087;
    public static final int focus_person_wan = 0x7f0b0088;
    public static final int follow_all = 0x7f0b0089;
    public static final int followers_number = 0x7f0b008a;
    /**
     * forget_pass (0x7f0b008b) and forget_password (0x7f0b008c) are likewise two fields. One name
     * being a prefix of another does not make it an alias.
     */
    public static final int forget_pass = 0x7f0b008b;
    public static final int forget_password = 0x7f0b008c;
    public static final int foursquare = 0x7f0b008d;
    public static final int gender = 0x7f0b008e;
    public static final int get_activation_code = 0x7f0b008f;
    public static final int get_mobile_code_fail = 0x7f0b0090;
    public static final int get_msg_fail = 0x7f0b0091;
    public static final int get_veriycode = 0x7f0b0092;
    public static final int go_download = 0x7f0b0093;
    public static final int google_plus_client_inavailable = 0x7f0b0094;
    public static final int googleplus = 0x7f0b0095;
    /**
     * The value 0x7f0b0096 is skipped. The line above ends at 0x7f0b0095 and this one starts at
     * 0x7f0b0097, after which the one-per-line step holds through shortmessage at 0x7f0b0178.
     */
    public static final int high_definition = 0x7f0b0097;
    public static final int history = 0x7f0b0098;
    public static final int hot_coment = 0x7f0b0099;
    public static final int hot_list = 0x7f0b009a;
    public static final int hotka = 0x7f0b009b;
    public static final int hour_ago = 0x7f0b009c;
    public static final int huo = 0x7f0b009d;
    public static final int idea_feedback = 0x7f0b009e;
    public static final int identify_code = 0x7f0b009f;
    public static final int identify_code_hint_text = 0x7f0b00a0;
    public static final int info = 0x7f0b00a1;
    public static final int input_activation_code = 0x7f0b00a2;
    public static final int input_email = 0x7f0b00a3;
    public static final int input_feedback_text = 0x7f0b00a4;
    /**
     * input_password is 0x7f0b00a5 and input_pwd is 0x7f0b00a7, with input_phone_num (0x7f0b00a6)
     * between them. Character order explains the interleaving: "pa" < "ph" < "pw".
     */
    public static final int input_password = 0x7f0b00a5;
    public static final int input_phone_num = 0x7f0b00a6;
    public static final int input_pwd = 0x7f0b00a7;
    public static final int input_right_email = 0x7f0b00a8;
    public static final int input_right_phone_num = 0x7f0b00a9;
    public static final int input_send = 0x7f0b00aa;
    public static final int input_verify_num = 0x7f0b00ab;
    public static final int instagram = 0x7f0b00ac;
    public static final int instagram_client_inavailable = 0x7f0b00ad;
    public static final int instapager_email_or_password_incorrect = 0x7f0b00ae;
    public static final int instapaper = 0x7f0b00af;
    public static final int instapaper_email = 0x7f0b00b0;
    public static final int instapaper_login = 0x7f0b00b1;
    public static final int instapaper_logining = 0x7f0b00b2;
    public static final int instapaper_pwd = 0x7f0b00b3;
    public static final int interaction_zone = 0x7f0b00b4;
    public static final int ip_reg_exist = 0x7f0b00b5;
    public static final int jump = 0x7f0b00b6;
    public static final int just_now = 0x7f0b00b7;
    public static final int kaixin = 0x7f0b00b8;
    public static final int kakaostory = 0x7f0b00b9;
    public static final int kakaostory_client_inavailable = 0x7f0b00ba;
    public static final int kakaotalk = 0x7f0b00bb;
    public static final int kakaotalk_client_inavailable = 0x7f0b00bc;
    public static final int keep_watching = 0x7f0b00bd;
    public static final int latest_coment = 0x7f0b00be;
    public static final int latest_version_yet = 0x7f0b00bf;
    public static final int less_than_20_text = 0x7f0b00c0;
    public static final int letv_account = 0x7f0b00c1;
    public static final int letv_account_inhit = 0x7f0b00c2;
    public static final int letv_account_login = 0x7f0b00c3;
    public static final int letv_agree = 0x7f0b00c4;
    public static final int letv_agree2 = 0x7f0b00c5;
    public static final int letv_protol_name = 0x7f0b00c6;
    public static final int like_number = 0x7f0b00c7;
    public static final int like_number_wan = 0x7f0b00c8;
    public static final int line = 0x7f0b00c9;
    public static final int line_client_inavailable = 0x7f0b00ca;
    public static final int linkedin = 0x7f0b00cb;
    public static final int list_friends = 0x7f0b00cc;
    public static final int load_data_no_net = 0x7f0b00cd;
    public static final int load_fail = 0x7f0b00ce;
    public static final int loading = 0x7f0b00cf;
    public static final int login = 0x7f0b00d0;
    public static final int login_dialog_title = 0x7f0b00d1;
    /**
     * The digits in the login_errorcode_ names are part of the identifier only. The field values
     * are 0x7f0b00d2 through 0x7f0b00d5, so a numeric code such as 1011 cannot be turned into one
     * of these fields by arithmetic; it has to be matched to a field by name.
     */
    public static final int login_errorcode_1000 = 0x7f0b00d2;
    public static final int login_errorcode_1011 = 0x7f0b00d3;
    public static final int login_errorcode_1026 = 0x7f0b00d4;
    public static final int login_errorcode_1027 = 0x7f0b00d5;
    public static final int login_failed = 0x7f0b00d6;
    public static final int login_hint = 0x7f0b00d7;
    public static final int login_letv_protocol = 0x7f0b00d8;
    public static final int login_loading = 0x7f0b00d9;
    public static final int login_psd = 0x7f0b00da;
    public static final int login_qq = 0x7f0b00db;
    public static final int login_success = 0x7f0b00dc;
    public static final int login_title = 0x7f0b00dd;
    public static final int login_tomuch = 0x7f0b00de;
    public static final int login_username = 0x7f0b00df;
    public static final int login_weibo = 0x7f0b00e0;
    public static final int login_with_letv_account = 0x7f0b00e1;
    public static final int login_with_social_account = 0x7f0b00e2;
    public static final int login_wx = 0x7f0b00e3;
    public static final int logout = 0x7f0b00e4;
    public static final int logout_success = 0x7f0b00e5;
    public static final int male = 0x7f0b00e6;
    public static final int menu_focus_blank_promt = 0x7f0b00e7;
    public static final int menu_history_blank_prompt = 0x7f0b00e8;
    public static final int menu_info_blank_prompt = 0x7f0b00e9;
    public static final int mine = 0x7f0b00ea;
    public static final int mingdao = 0x7f0b00eb;
    public static final int mingdao_share_content = 0x7f0b00ec;
    public static final int minute_ago = 0x7f0b00ed;
    public static final int mobile_code_error = 0x7f0b00ee;
    public static final int mobile_exist = 0x7f0b00ef;
    public static final int more = 0x7f0b00f0;
    public static final int moreaboutusactivity_webtitle = 0x7f0b00f1;
    public static final int multi_share = 0x7f0b00f2;
    public static final int name_null = 0x7f0b00f3;
    public static final int neteasemicroblog = 0x7f0b00f4;
    public static final int new_message_remind = 0x7f0b00f5;
    public static final int next = 0x7f0b00f6;
    public static final int nick_name = 0x7f0b00f7;
    public static final int no_hot_product = 0x7f0b00f8;
    public static final int no_other_definition = 0x7f0b00f9;
    public static final int not_focus_daka = 0x7f0b00fa;
    public static final int not_login_toast = 0x7f0b00fb;
    public static final int not_support_public_platform = 0x7f0b00fc;
    public static final int not_support_weixin_friend = 0x7f0b00fd;
    public static final int now_playing = 0x7f0b00fe;
    public static final int num_wan = 0x7f0b00ff;
    public static final int ok = 0x7f0b0100;
    public static final int one_click_register = 0x7f0b0101;
    public static final int only_wifi = 0x7f0b0102;
    public static final int only_wifi_tip = 0x7f0b0103;
    public static final int operation_failure = 0x7f0b0104;
    public static final int p1080_definition = 0x7f0b0105;
    public static final int param_error = 0x7f0b0106;
    public static final int password = 0x7f0b0107;
    public static final int password_confirm = 0x7f0b0108;
    public static final int password_confirm_hint_text = 0x7f0b0109;
    public static final int password_hint_text = 0x7f0b010a;
    public static final int password_hint_text2 = 0x7f0b010b;
    public static final int people = 0x7f0b010c;
    public static final int phone_number = 0x7f0b010d;
    /**
     * As with the error-code names, the 11 in phone_number_11 does not appear in its value,
     * 0x7f0b010e.
     */
    public static final int phone_number_11 = 0x7f0b010e;
    public static final int phone_number_error = 0x7f0b010f;
    public static final int phone_number_hint_text = 0x7f0b0110;
    public static final int phone_number_hint_text2 = 0x7f0b0111;
    public static final int phone_number_is_not_null = 0x7f0b0112;
    public static final int phone_or_email = 0x7f0b0113;
    public static final int phone_register = 0x7f0b0114;
    public static final int pim_desc_back = 0x7f0b0115;
    public static final int pinterest = 0x7f0b0116;
    public static final int pinterest_client_inavailable = 0x7f0b0117;
    public static final int please_check_your_network = 0x7f0b0118;
    public static final int please_down_weixin = 0x7f0b0119;
    public static final int please_input_comment = 0x7f0b011a;
    public static final int please_input_message = 0x7f0b011b;
    public static final int pleasetel = 0x7f0b011c;
    public static final int pocket = 0x7f0b011d;
    public static final int product = 0x7f0b011e;
    public static final int pswd_standard = 0x7f0b011f;
    public static final int pull_to_refresh = 0x7f0b0120;
    public static final int put_top = 0x7f0b0121;
    public static final int pwd_alert = 0x7f0b0122;
    public static final int pword_null = 0x7f0b0123;
    public static final int qq = 0x7f0b0124;
    public static final int qq_client_inavailable = 0x7f0b0125;
    public static final int qzone = 0x7f0b0126;
    public static final int re_email_send = 0x7f0b0127;
    public static final int recommend = 0x7f0b0128;
    public static final int refreshing = 0x7f0b0129;
    public static final int reg_account = 0x7f0b012a;
    public static final int reg_filied = 0x7f0b012b;
    public static final int reg_finc_account = 0x7f0b012c;
    public static final int reg_identitycard = 0x7f0b012d;
    public static final int reg_mail = 0x7f0b012e;
    public static final int reg_notnull = 0x7f0b012f;
    public static final int reg_phone = 0x7f0b0130;
    public static final int reg_phone_s = 0x7f0b0131;
    public static final int reg_psd = 0x7f0b0132;
    public static final int reg_smscode = 0x7f0b0133;
    public static final int reg_username = 0x7f0b0134;
    public static final int reg_zipcode = 0x7f0b0135;
    public static final int regist_fail = 0x7f0b0136;
    public static final int regist_success = 0x7f0b0137;
    public static final int register = 0x7f0b0138;
    /**
     * register_ differs from register only by a trailing underscore. Both are valid, distinct
     * fields: 0x7f0b0139 here and 0x7f0b0138 on the line above.
     */
    public static final int register_ = 0x7f0b0139;
    public static final int register_complete = 0x7f0b013a;
    public static final int register_fail = 0x7f0b013b;
    public static final int register_loading = 0x7f0b013c;
    public static final int register_phonenum = 0x7f0b013d;
    public static final int register_pwd_desc = 0x7f0b013e;
    public static final int register_success = 0x7f0b013f;
    public static final int register_success_info = 0x7f0b0140;
    public static final int register_verifycode = 0x7f0b0141;
    public static final int register_verifycode_hint_text = 0x7f0b0142;
    public static final int registeractivity_check = 0x7f0b0143;
    public static final int registeractivity_repassworderr = 0x7f0b0144;
    public static final int registeractivity_repasswordnull = 0x7f0b0145;
    public static final int registeractivity_second = 0x7f0b0146;
    public static final int registeractivity_send = 0x7f0b0147;
    public static final int release_to_refresh = 0x7f0b0148;
    public static final int renren = 0x7f0b0149;
    public static final int reply = 0x7f0b014a;
    public static final int reply_comment = 0x7f0b014b;
    public static final int request_error = 0x7f0b014c;
    public static final int request_illegal = 0x7f0b014d;
    public static final int save = 0x7f0b014e;
    public static final int save_failed = 0x7f0b014f;
    public static final int save_photo = 0x7f0b0150;
    public static final int save_success = 0x7f0b0151;
    public static final int select_a_friend = 0x7f0b0152;
    public static final int select_age = 0x7f0b0153;
    public static final int select_from_gallery = 0x7f0b0154;
    public static final int select_one_plat_at_least = 0x7f0b0155;
    public static final int send = 0x7f0b0156;
    /**
     * send and send_btn are distinct as well, 0x7f0b0156 versus 0x7f0b0157, following the same
     * rule that every name has its own value.
     */
    public static final int send_btn = 0x7f0b0157;
    public static final int send_comment = 0x7f0b0158;
    public static final int send_failed = 0x7f0b0159;
    public static final int send_message = 0x7f0b015a;
    public static final int send_message_to = 0x7f0b015b;
    public static final int send_msg_format = 0x7f0b015c;
    public static final int send_msg_now = 0x7f0b015d;
    public static final int setting = 0x7f0b015e;
    public static final int shake2share = 0x7f0b015f;
    public static final int share = 0x7f0b0160;
    public static final int share_can_not_use = 0x7f0b0161;
    public static final int share_cancel = 0x7f0b0162;
    public static final int share_canceled = 0x7f0b0163;
    public static final int share_completed = 0x7f0b0164;
    public static final int share_failed = 0x7f0b0165;
    public static final int share_sina_send = 0x7f0b0166;
    public static final int share_to = 0x7f0b0167;
    public static final int share_to_baidutieba = 0x7f0b0168;
    public static final int share_to_mingdao = 0x7f0b0169;
    public static final int share_to_platform = 0x7f0b016a;
    public static final int share_to_qq = 0x7f0b016b;
    public static final int share_to_qzone = 0x7f0b016c;
    public static final int share_to_qzone_default = 0x7f0b016d;
    public static final int share_to_sina_failed = 0x7f0b016e;
    public static final int share_to_sina_platform = 0x7f0b016f;
    public static final int share_to_sina_success = 0x7f0b0170;
    public static final int share_to_sina_weibo = 0x7f0b0171;
    public static final int share_to_weixin = 0x7f0b0172;
    public static final int share_to_weixin_friend = 0x7f0b0173;
    public static final int share_weibo = 0x7f0b0174;
    public static final int share_weibo_content = 0x7f0b0175;
    public static final int sharing = 0x7f0b0176;
    public static final int shengchuan = 0x7f0b0177;
    public static final int shortmessage = 0x7f0b0178;
    /**
     * signMain_title_height is placed by name, between shortmessage and the next line ("sho" <
     * "sig" < "sin"). Its value, 0x7f0b01be, is the largest in the class, above zone at
     * 0x7f0b01bc. The lines before and after it, 0x7f0b0178 and 0x7f0b0179, stay consecutive with
     * each other.
     */
    public static final int signMain_title_height = 0x7f0b01be;
    public static final int sinaweibo = 0x7f0b0179;
    public static final int skip = 0x7f0b017a;
    public static final int sohumicroblog = 0x7f0b017b;
    public static final int sohusuishenkan = 0x7f0b017c;
    public static final int standard_definition = 0x7f0b017d;
    public static final int submit_loading = 0x7f0b017e;
    public static final int super_definition = 0x7f0b017f;
    public static final int supertv_promotion_copy = 0x7f0b0180;
    public static final int supertv_promotion_copy2 = 0x7f0b0181;
    public static final int system_info = 0x7f0b0182;
    public static final int tag = 0x7f0b0183;
    public static final int tb_munion_tip_download_prefix = 0x7f0b0184;
    public static final int tel = 0x7f0b0185;
    public static final int ten_tags_at_most = 0x7f0b0186;
    public static final int tencentweibo = 0x7f0b0187;
    /**
     * No field here takes 0x7f0b0188: the line above holds 0x7f0b0187 and this one holds
     * 0x7f0b0189.
     */
    public static final int to_email_active = 0x7f0b0189;
    public static final int toast_net_null = 0x7f0b018a;
    public static final int total_comments = 0x7f0b018b;
    public static final int total_pictures = 0x7f0b018c;
    public static final int trade_psd = 0x7f0b018d;
    public static final int try_agin = 0x7f0b018e;
    /**
     * ts_default_blpt follows the same by-name placement: it sits between try_agin (0x7f0b018e)
     * and the next line (0x7f0b018f), which stay consecutive. It takes 0x7f0b01bd, the
     * second-highest value in the class.
     */
    public static final int ts_default_blpt = 0x7f0b01bd;
    public static final int tumblr = 0x7f0b018f;
    public static final int twitter = 0x7f0b0190;
    /**
     * From unfollow the numbering continues at 0x7f0b019f, the first value after the
     * fourteen-entry block at the top of the class, and rises by one per line to the final entry.
     */
    public static final int unfollow = 0x7f0b019f;
    public static final int unknown = 0x7f0b01a0;
    public static final int unread_info = 0x7f0b01a1;
    public static final int use_camera = 0x7f0b01a2;
    public static final int use_login_button = 0x7f0b01a3;
    public static final int user_setting = 0x7f0b01a4;
    public static final int user_shield = 0x7f0b01a5;
    public static final int username_error = 0x7f0b01a6;
    public static final int username_exist = 0x7f0b01a7;
    public static final int usernickname_exist = 0x7f0b01a8;
    public static final int vfcode_is_not_null = 0x7f0b01a9;
    public static final int view_hot_daka = 0x7f0b01aa;
    public static final int vkontakte = 0x7f0b01ab;
    public static final int website = 0x7f0b01ac;
    public static final int wechat = 0x7f0b01ad;
    public static final int wechat_client_inavailable = 0x7f0b01ae;
    public static final int wechatfavorite = 0x7f0b01af;
    public static final int wechatmoments = 0x7f0b01b0;
    public static final int weibo_oauth_regiseter = 0x7f0b01b1;
    public static final int weibo_upload_content = 0x7f0b01b2;
    public static final int weibosdk_demo_toast_auth_canceled = 0x7f0b01b3;
    public static final int weibosdk_demo_toast_auth_failed = 0x7f0b01b4;
    public static final int weibosdk_demo_toast_auth_success = 0x7f0b01b5;
    public static final int whatsapp = 0x7f0b01b6;
    public static final int whatsapp_client_inavailable = 0x7f0b01b7;
    public static final int yixin = 0x7f0b01b8;
    public static final int yixin_client_inavailable = 0x7f0b01b9;
    public static final int yixinmoments = 0x7f0b01ba;
    public static final int youdao = 0x7f0b01bb;
    /**
     * zone closes the list at 0x7f0b01bc. The two out-of-place fields above hold 0x7f0b01bd and
     * 0x7f0b01be, so the largest value is not on the last line. A value of 0x7f0b01bf would sit
     * above all 426 values in this class without matching any of them.
     */
    public static final int zone = 0x7f0b01bc;
}
