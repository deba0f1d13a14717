/*
 * Holds a flat table of named int constants and nothing else: there are no methods and no instance
 * state, and the only code path is class initialization. Most fields are compile-time constants,
 * so a compiler copies their literal values into any class that reads them, and callers see the
 * numbers without ever loading this class. Two fields are blank finals whose values are set in the
 * static initializer at the end, so reading them is an ordinary static read that forces this class
 * to initialize. Values rise roughly with the alphabetical order of the names but have gaps and a
 * few out-of-order entries, so callers should look fields up by name only.
 */
package com.sina.weibo.sdk;

/**
 * Declared final so it cannot be subclassed. Every member is static, so callers read fields
 * through the class name and never need an instance.
 */
public final class StringResources {
    /**
     * Starts a run of seventeen consecutive values, from 2131427328 here up to 2131427344 for
     * about_daka. This is also the smallest value in the class.
     */
    public static final int UMAppUpdate = 2131427328;
    public static final int UMBreak_Network = 2131427329;
    public static final int UMDialog_InstallAPK = 2131427330;
    public static final int UMGprsCondition = 2131427331;
    public static final int UMIgnore = 2131427332;
    public static final int UMNewVersion = 2131427333;
    public static final int UMNotNow = 2131427334;
    public static final int UMNotUpdate = 2131427335;
    public static final int UMNotWifi = 2131427336;
    public static final int UMTargetSize = 2131427337;
    public static final int UMToast_IsUpdating = 2131427338;
    public static final int UMUpdateContent = 2131427339;
    public static final int UMUpdateNow = 2131427340;
    public static final int UMUpdateSize = 2131427341;
    public static final int UMUpdateTitle = 2131427342;
    public static final int UMovertime = 2131427343;
    public static final int about_daka = 2131427344;
    /**
     * Gap: about_daka is 2131427344 and activation_code is 2131427347, so the two values between
     * them belong to no field here. Code must not compute one constant by adding an offset to
     * another.
     */
    public static final int activation_code = 2131427347;
    public static final int add_tag = 2131427348;
    public static final int affirm = 2131427349;
    public static final int age = 2131427350;
    public static final int alert = 2131427352;
    /**
     * Declared among the a-names but holds 2131427773, the second-largest value in the class, so
     * declaration order is not value order. Moving this line changes nothing, because each field
     * is read by name.
     */
    public static final int ts_default_blpt = 2131427773;
    public static final int auto_in_wifi = 2131427355;
    public static final int back_card = 2131427357;
    public static final int baidutieba = 2131427358;
    public static final int baidutieba_client_inavailable = 2131427359;
    public static final int bluetooth = 2131427361;
    public static final int cancel = 2131427362;
    public static final int cancel_watching = 2131427363;
    public static final int check_new_version = 2131427364;
    public static final int clean_loading = 2131427365;
    public static final int clear_cache = 2131427366;
    public static final int clear_finish = 2131427367;
    /**
     * Holds 2131427369. The two blank finals that follow receive 2131427370 and 2131427371 in the
     * static initializer, so the numbers continue unbroken up to comment_failed at 2131427372.
     */
    public static final int com_sina_weibo_sdk_login = 2131427369;
    /**
     * Blank final with no initializer here, so it is not a compile-time constant. Reading it
     * forces this class to initialize, and it cannot be used as a switch case label or annotation
     * value. The static block must assign it exactly once, or compilation fails.
     */
    public static final int com_sina_weibo_sdk_login_with_weibo_account;
    /**
     * Follows the same blank-final rules as the field above. It gets 2131427371 in the static
     * initializer, the only place its value is written.
     */
    public static final int com_sina_weibo_sdk_logout;
    public static final int comment_failed = 2131427372;
    public static final int comment_success = 2131427373;
    public static final int commit = 2131427374;
    public static final int commit_success = 2131427375;
    public static final int compere = 2131427376;
    public static final int complete = 2131427377;
    public static final int confirm = 2131427378;
    /**
     * Jumps from confirm's 2131427378 to 2131427399, leaving twenty values between them unassigned
     * in this class.
     */
    public static final int current_view = 2131427399;
    public static final int daka_short_describe = 2131427400;
    public static final int delete = 2131427401;
    public static final int delete_message = 2131427402;
    public static final int dialog_loading = 2131427403;
    public static final int disclaimer = 2131427404;
    public static final int disclaimer_content = 2131427405;
    public static final int douban = 2131427406;
    public static final int dropbox = 2131427407;
    public static final int dynamic = 2131427408;
    public static final int edit_gender = 2131427409;
    public static final int edit_nickname = 2131427410;
    public static final int email = 2131427411;
    /**
     * Another gap: email_add is 2131427413 and email_or_phone is 2131427419, with five unused
     * values between them.
     */
    public static final int email_add = 2131427413;
    public static final int email_or_phone = 2131427419;
    public static final int error_channel_already_lost = 2131427422;
    public static final int error_could_not_get_play_url = 2131427423;
    public static final int error_network_anomaly = 2131427424;
    public static final int error_network_unconnected = 2131427425;
    public static final int error_parse_play_url = 2131427426;
    public static final int error_play_audio = 2131427427;
    public static final int evernote = 2131427428;
    public static final int exit_login = 2131427429;
    public static final int facebook = 2131427430;
    public static final int facebookmessenger = 2131427431;
    /**
     * The feedback labels follow the text order of their names, not the numeric order of the
     * suffix. feedback_label_1 is 2131427432, feedback_label_10 is 2131427433 and feedback_label_2
     * is 2131427434, so label n cannot be found as a base value plus n.
     */
    public static final int feedback_label_1 = 2131427432;
    public static final int feedback_label_10 = 2131427433;
    public static final int feedback_label_2 = 2131427434;
    public static final int feedback_label_3 = 2131427435;
    public static final int feedback_label_4 = 2131427436;
    public static final int feedback_label_5 = 2131427437;
    public static final int feedback_label_6 = 2131427438;
    public static final int feedback_label_7 = 2131427439;
    public static final int feedback_label_8 = 2131427440;
    /**
     * Closes the feedback group at 2131427441. A lookup by index from 1 to 10 needs an explicit
     * mapping from each index to its field.
     */
    public static final int feedback_label_9 = 2131427441;
    public static final int female = 2131427442;
    public static final int find_pass_by_email = 2131427445;
    public static final int find_pass_by_msg = 2131427446;
    public static final int find_password = 2131427447;
    public static final int find_pswd_email_addr = 2131427453;
    public static final int find_pswd_email_alert = 2131427454;
    public static final int find_pswd_format = 2131427455;
    public static final int find_pswd_message_alert = 2131427456;
    public static final int findpass_by_email = 2131427457;
    public static final int findpass_by_msg = 2131427458;
    public static final int finish = 2131427459;
    public static final int flickr = 2131427461;
    public static final int focus = 2131427462;
    public static final int focus_person = 2131427463;
    public static final int focus_person_wan = 2131427464;
    public static final int follow_all = 2131427465;
    public static final int followers_number = 2131427466;
    public static final int forget_password = 2131427468;
    public static final int foursquare = 2131427469;
    public static final int gender = 2131427470;
    public static final int get_activation_code = 2131427471;
    public static final int google_plus_client_inavailable = 2131427476;
    public static final int googleplus = 2131427477;
    public static final int high_definition = 2131427479;
    public static final int history = 2131427480;
    public static final int hot_coment = 2131427481;
    public static final int hot_list = 2131427482;
    public static final int hotka = 2131427483;
    public static final int hour_ago = 2131427484;
    public static final int huo = 2131427485;
    public static final int idea_feedback = 2131427486;
    public static final int identify_code = 2131427487;
    public static final int info = 2131427489;
    public static final int input_activation_code = 2131427490;
    public static final int input_feedback_text = 2131427492;
    public static final int input_password = 2131427493;
    public static final int input_send = 2131427498;
    public static final int instagram = 2131427500;
    public static final int instagram_client_inavailable = 2131427501;
    public static final int instapager_email_or_password_incorrect = 2131427502;
    public static final int instapaper = 2131427503;
    public static final int instapaper_email = 2131427504;
    public static final int instapaper_login = 2131427505;
    public static final int instapaper_logining = 2131427506;
    public static final int instapaper_pwd = 2131427507;
    public static final int interaction_zone = 2131427508;
    public static final int jump = 2131427510;
    public static final int just_now = 2131427511;
    public static final int kaixin = 2131427512;
    public static final int kakaostory = 2131427513;
    public static final int kakaostory_client_inavailable = 2131427514;
    public static final int kakaotalk = 2131427515;
    public static final int kakaotalk_client_inavailable = 2131427516;
    public static final int keep_watching = 2131427517;
    public static final int latest_coment = 2131427518;
    public static final int latest_version_yet = 2131427519;
    public static final int less_than_20_text = 2131427520;
    public static final int like_number = 2131427527;
    public static final int like_number_wan = 2131427528;
    public static final int line = 2131427529;
    public static final int line_client_inavailable = 2131427530;
    public static final int linkedin = 2131427531;
    public static final int list_friends = 2131427532;
    public static final int loading = 2131427535;
    public static final int login = 2131427536;
    public static final int login_dialog_title = 2131427537;
    public static final int login_failed = 2131427542;
    public static final int login_hint = 2131427543;
    public static final int login_letv_protocol = 2131427544;
    public static final int login_loading = 2131427545;
    public static final int login_psd = 2131427546;
    public static final int login_success = 2131427548;
    public static final int login_username = 2131427551;
    public static final int login_with_letv_account = 2131427553;
    public static final int login_with_social_account = 2131427554;
    public static final int logout = 2131427556;
    public static final int logout_success = 2131427557;
    public static final int male = 2131427558;
    public static final int menu_focus_blank_promt = 2131427559;
    public static final int menu_history_blank_prompt = 2131427560;
    public static final int menu_info_blank_prompt = 2131427561;
    public static final int mine = 2131427562;
    public static final int mingdao = 2131427563;
    public static final int mingdao_share_content = 2131427564;
    public static final int minute_ago = 2131427565;
    public static final int more = 2131427568;
    public static final int multi_share = 2131427570;
    public static final int neteasemicroblog = 2131427572;
    public static final int new_message_remind = 2131427573;
    public static final int next = 2131427574;
    public static final int nick_name = 2131427575;
    public static final int no_hot_product = 2131427576;
    public static final int no_other_definition = 2131427577;
    public static final int not_focus_daka = 2131427578;
    public static final int not_login_toast = 2131427579;
    public static final int now_playing = 2131427582;
    public static final int num_wan = 2131427583;
    public static final int one_click_register = 2131427585;
    public static final int only_wifi = 2131427586;
    public static final int only_wifi_tip = 2131427587;
    public static final int operation_failure = 2131427588;
    public static final int p1080_definition = 2131427589;
    public static final int password = 2131427591;
    public static final int people = 2131427596;
    public static final int phone_number = 2131427597;
    public static final int phone_number_11 = 2131427598;
    public static final int phone_number_error = 2131427599;
    public static final int phone_or_email = 2131427603;
    public static final int pinterest = 2131427606;
    public static final int pinterest_client_inavailable = 2131427607;
    public static final int please_check_your_network = 2131427608;
    public static final int please_input_comment = 2131427610;
    public static final int please_input_message = 2131427611;
    public static final int pocket = 2131427613;
    public static final int product = 2131427614;
    public static final int pswd_standard = 2131427615;
    public static final int pull_to_refresh = 2131427616;
    public static final int put_top = 2131427617;
    public static final int qq = 2131427620;
    public static final int qq_client_inavailable = 2131427621;
    public static final int qzone = 2131427622;
    public static final int recommend = 2131427624;
    public static final int refreshing = 2131427625;
    public static final int reg_account = 2131427626;
    public static final int reg_finc_account = 2131427628;
    public static final int reg_identitycard = 2131427629;
    public static final int reg_mail = 2131427630;
    public static final int reg_notnull = 2131427631;
    public static final int reg_phone = 2131427632;
    public static final int reg_phone_s = 2131427633;
    public static final int reg_psd = 2131427634;
    public static final int reg_smscode = 2131427635;
    public static final int reg_username = 2131427636;
    public static final int reg_zipcode = 2131427637;
    public static final int register = 2131427640;
    public static final int register_loading = 2131427644;
    /**
     * Declared ahead of release_to_refresh and renren but holds 2131427658, after their 2131427656
     * and 2131427657 and just before reply_comment at 2131427659.
     */
    public static final int reply = 2131427658;
    public static final int release_to_refresh = 2131427656;
    public static final int renren = 2131427657;
    public static final int reply_comment = 2131427659;
    public static final int request_error = 2131427660;
    public static final int save = 2131427662;
    public static final int save_failed = 2131427663;
    public static final int save_photo = 2131427664;
    public static final int save_success = 2131427665;
    public static final int select_a_friend = 2131427666;
    public static final int select_age = 2131427667;
    public static final int select_from_gallery = 2131427668;
    public static final int select_one_plat_at_least = 2131427669;
    public static final int send = 2131427670;
    public static final int send_btn = 2131427671;
    public static final int send_comment = 2131427672;
    public static final int send_failed = 2131427673;
    public static final int send_message_to = 2131427675;
    public static final int setting = 2131427678;
    public static final int shake2share = 2131427679;
    public static final int share = 2131427680;
    public static final int share_canceled = 2131427683;
    public static final int share_completed = 2131427684;
    public static final int share_failed = 2131427685;
    public static final int share_to = 2131427687;
    public static final int share_to_baidutieba = 2131427688;
    public static final int share_to_mingdao = 2131427689;
    public static final int share_to_qq = 2131427691;
    public static final int share_to_qzone = 2131427692;
    public static final int share_to_qzone_default = 2131427693;
    /**
     * Holds 2131427702, nine above share_to_qzone_default at 2131427693, so eight values in
     * between have no field in this class.
     */
    public static final int sharing = 2131427702;
    public static final int shortmessage = 2131427704;
    public static final int sinaweibo = 2131427705;
    /**
     * Sits among the s-names but holds 2131427774, the largest value in the class and one above
     * ts_default_blpt.
     */
    public static final int signMain_title_height = 2131427774;
    public static final int skip = 2131427706;
    public static final int sohumicroblog = 2131427707;
    public static final int sohusuishenkan = 2131427708;
    public static final int standard_definition = 2131427709;
    public static final int submit_loading = 2131427710;
    public static final int super_definition = 2131427711;
    public static final int system_info = 2131427714;
    public static final int tag = 2131427715;
    public static final int tb_munion_tip_download_prefix = 2131427716;
    public static final int ten_tags_at_most = 2131427718;
    public static final int tencentweibo = 2131427719;
    public static final int total_comments = 2131427723;
    public static final int total_pictures = 2131427724;
    public static final int trade_psd = 2131427725;
    public static final int tumblr = 2131427727;
    public static final int twitter = 2131427728;
    /**
     * The umeng_common fields take fourteen consecutive values, 2131427729 through 2131427742, and
     * the run continues into unfollow at 2131427743. Like every literal-initialized field here,
     * each is inlined into calling classes, so changing a number requires recompiling those
     * callers.
     */
    public static final int umeng_common_action_cancel = 2131427729;
    public static final int umeng_common_action_continue = 2131427730;
    public static final int umeng_common_action_info_exist = 2131427731;
    public static final int umeng_common_action_pause = 2131427732;
    public static final int umeng_common_download_failed = 2131427733;
    public static final int umeng_common_download_finish = 2131427734;
    public static final int umeng_common_download_notification_prefix = 2131427735;
    public static final int umeng_common_info_interrupt = 2131427736;
    public static final int umeng_common_network_break_alert = 2131427737;
    public static final int umeng_common_patch_finish = 2131427738;
    public static final int umeng_common_pause_notification_prefix = 2131427739;
    public static final int umeng_common_silent_download_finish = 2131427740;
    public static final int umeng_common_start_download_notification = 2131427741;
    public static final int umeng_common_start_patch_notification = 2131427742;
    public static final int unfollow = 2131427743;
    public static final int unknown = 2131427744;
    public static final int unread_info = 2131427745;
    public static final int use_camera = 2131427746;
    public static final int use_login_button = 2131427747;
    public static final int user_setting = 2131427748;
    /**
     * Holds 2131427754 and follows user_setting at 2131427748, skipping five values.
     */
    public static final int view_hot_daka = 2131427754;
    public static final int vkontakte = 2131427755;
    public static final int website = 2131427756;
    public static final int wechat = 2131427757;
    public static final int wechat_client_inavailable = 2131427758;
    public static final int wechatfavorite = 2131427759;
    public static final int wechatmoments = 2131427760;
    public static final int weibo_oauth_regiseter = 2131427761;
    public static final int weibo_upload_content = 2131427762;
    public static final int whatsapp = 2131427766;
    public static final int whatsapp_client_inavailable = 2131427767;
    public static final int yixin = 2131427768;
    public static final int yixin_client_inavailable = 2131427769;
    public static final int yixinmoments = 2131427770;
    /**
     * The last declared field, at 2131427771. Two earlier fields hold larger values, so the final
     * declaration does not mark the top of the range.
     */
    public static final int youdao = 2131427771;

    static {
        // Runs once, when the class is initialized, for example on the first read of either blank
        // final. Reads of the literal-initialized fields are compiled in as constants and do not
        // trigger this block.
        com_sina_weibo_sdk_login_with_weibo_account = 2131427370;
        // Assigns 2131427371, one below comment_failed. Each blank final must be assigned exactly
        // once in this block, so a second or missing assignment is a compile error.
        com_sina_weibo_sdk_logout = 2131427371;
    }
}
