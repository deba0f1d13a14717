/*
 * Holds a flat table of named int constants and nothing else: no method reads, checks or
 * transforms them, so every behaviour tied to these values lives in the code that references the
 * names. Most fields carry their value in the declaration, which makes them compile-time constants
 * that javac copies into each class that uses them. A smaller set are blank finals that receive
 * their value once, in the static initializer at the end, and are read at run time after class
 * initialization. Only the first kind may appear in a switch case label or in another constant
 * expression.
 */
package com.letv.component.login;

/**
 * Declared final so it cannot be subclassed, and it has no instance members. Field names are
 * case-sensitive Java identifiers, so pairs such as progressBar and progressbar, or back, back_btn
 * and back_iv, are separate fields with separate values. A near-miss spelling can still compile if
 * it happens to match another field, so pick the exact name.
 */
public final class LoginViewIds {
	
    /**
     * Blank final: there is no initializer here, so Java requires the static block at the end to
     * assign it exactly once, and leaving that assignment out or repeating it is a compile error.
     * Because the value is not a constant expression, a label such as case LoginViewIds.qq_login:
     * will not compile, so callers must branch with if/else comparisons instead. The same holds
     * for every field in this run that has no = initializer, and for the few blank finals declared
     * further down.
     */
    public static final int qq_login;
	public static final int sina_login;
	public static final int wx_login;
	public static final int regist_agreeCheckBtn2;
	public static final int regist_protocol_txt_email;
	public static final int line_email;
	/**
	 * regist_password_edit (2131362232) and regist_mail_password_edit (2131362210) are two
	 * separate blank finals with different values, both assigned in the static block, so the
	 * shared suffix does not make them interchangeable.
	 */
	public static final int regist_password_edit;
	public static final int regist_btnLogin_email;
	public static final int regist_bodyMail;
	public static final int regist_mail_edit;
	public static final int regist_mail_password_edit;
	public static final int regist_phoneCheckNum_edit;
	public static final int regist_getAuthCode;
	public static final int line_mobile;
	public static final int regist_phone_edit;
	public static final int line_verify;
	public static final int line_pwd;
	public static final int reg_success_back;
	public static final int regist_btnLogin_phone;
	public static final int regist_success_by_email;
	public static final int to_email_text;
	public static final int to_email_active;
	public static final int regist_protocol_txt_phone;
	public static final int regist_protocol_txt_mobile;
	public static final int tab_host;
	public static final int tv_callreg;
	public static final int tab_text;
	public static final int title_view;
	public static final int try_agin;
	public static final int title_left_btn;
	public static final int title_left_img;
	public static final int title_txt;
	public static final int title_right_btn;
	public static final int title_right_img;
	public static final int forward;
	public static final int back_iv;
	public static final int refresh;
	public static final int webview_title_url;
	public static final int webView;
	public static final int loading_progress;
	/**
	 * Unlike its blank-final neighbours, this field is initialized in place, so it is a
	 * compile-time constant. javac substitutes 2131362054 directly into every class that reads it,
	 * which means a change to the number here reaches already compiled callers only when they are
	 * rebuilt. Because both styles are mixed in this run, check for an = before using a field as a
	 * case label.
	 */
	public static final int ptr_frame_layout_list_view = 2131362054;
	public static final int loading;
	public static final int content;
	public static final int error;
	public static final int errorTxt;
	public static final int go_download;
	public static final int username_line;
	public static final int vc_image;
	public static final int includ_vf_line;
	public static final int viewpager;
	/**
	 * Another inline constant among blank finals. Values do not follow declaration order:
	 * line_verify_code holds 2131362379 while the next field, text_count, holds 2131361821, which
	 * is 558 lower. No field should be computed from another by adding an offset unless the
	 * specific run has been checked.
	 */
	public static final int line_verify_code = 2131362379;
	public static final int text_count = 2131361821;
	/**
	 * pswd_line (2131362164) and vc_line (2131362165) are adjacent numbers, yet vf_line, the blank
	 * final declared between them, receives 2131362237 in the static block. Closeness in the
	 * source and closeness in value are unrelated.
	 */
	public static final int pswd_line = 2131362164;
	public static final int vf_line;
	public static final int vc_line = 2131362165;
	public static final int net_error_flag;
	public static final int password_line;
	public static final int yazhengmatxt;
	public static final int letv_login_btn;
	public static final int includ_vf;
	public static final int letv_account_password;
	public static final int letv_account;
	public static final int wb_state;
	public static final int letv_account_registe_btn;
	public static final int letv_account_forgetpass_btn;
	public static final int password_vf_line;
	public static final int FaceRelativeLayout = 2131361905;
	public static final int btn_face = 2131362048;
	/**
	 * The last blank final of this opening run. Its value 2131362192 is assigned next to content
	 * (2131362193), error (2131362194) and net_error_flag (2131362195), which shows that the
	 * static-block values form near-contiguous runs even though the declarations above are
	 * scattered.
	 */
	public static final int mail_txt;
	
	
	/**
	 * From here on most fields are inline constants. title_time_layout (2131361932) sits between
	 * full_title_layout (2131361931) and live (2131361933) in value, although both are declared
	 * much further down. Related values are spread across the file, so search by value as well as
	 * by name before choosing a number for a new field.
	 */
	public static final int title_time_layout = 2131361932;
    /**
     * decode (2131361792) and layout1 (2131361793) begin a gap-free run of twelve values that the
     * compass, side, FILL and STROKE fields continue up to 2131361803.
     */
    public static final int decode = 2131361792;
    public static final int left = 2131361799;
    public static final int right = 2131361800;
    public static final int top = 2131361801;
    public static final int bottom = 2131361798;
    /**
     * North, South, West and East hold 2131361795, 2131361796, 2131361797 and 2131361794. Sorted
     * by value they read East, North, South, West, which is alphabetical order, and bottom, left,
     * right and top (2131361798 to 2131361801) follow the same rule. The declaration order
     * differs, so an array built in declaration order would not be sorted by value.
     */
    public static final int North = 2131361795;
    public static final int West = 2131361797;
    public static final int South = 2131361796;
    public static final int layout1 = 2131361793;
    public static final int East = 2131361794;
    /**
     * back is a blank final declared among inline constants. Its value 2131361822 comes from the
     * static block, so unlike neighbours such as FILL it cannot be used as a case label, and
     * reading it initializes this class.
     */
    public static final int back;
    /**
     * FILL (2131361802) and STROKE (2131361803) close the run that began at decode, again in
     * alphabetical order of their names.
     */
    public static final int FILL = 2131361802;
    public static final int STROKE = 2131361803;
    /**
     * action_settings and remove hold 2131362472 and 2131362473, directly after delete_contact
     * (2131362469), add_to_blacklist (2131362470) and delete_message (2131362471), which are
     * declared far below. remove sits 16121174 below Integer.MAX_VALUE (2147483647), so int
     * arithmetic that adds large offsets to these values can wrap to negative numbers; widen to
     * long before any such sum.
     */
    public static final int action_settings = 2131362472;
    public static final int remove = 2131362473;
    /**
     * The bpush_ fields span 2131361849 to 2131361864, with their declarations split between this
     * group and the sorted list further down. In value order the block starts with
     * bpush_download_icon (2131361849), then the three bpush_progress_* fields (2131361850 to
     * 2131361852), then bpush_download_progress (2131361853).
     */
    public static final int bpush_media_list_from_text = 2131361863;
    public static final int bpush_media_list_time_text = 2131361864;
    public static final int bpush_media_list_title = 2131361862;
    public static final int bpush_media_list_return_btn = 2131361858;
    public static final int bpush_media_list_img = 2131361861;
    public static final int tipTextView = 2131362191;
    public static final int bpush_download_icon = 2131361849;
    /**
     * The four bpush_lapp_notification_* fields take 2131361854 to 2131361857 in the order big
     * icon, time, title, content, the same order in which they are declared here.
     */
    public static final int bpush_lapp_notification_big_icon_imageview = 2131361854;
    public static final int bpush_lapp_notification_time_textview = 2131361855;
    public static final int bpush_lapp_notification_title_textview = 2131361856;
    public static final int bpush_lapp_notification_content_textview = 2131361857;
    public static final int bpush_download_progress = 2131361853;
    /**
     * btn_set, btn_guide and btn_cancel (2131361869 to 2131361871) follow directly after the four
     * start and end fields declared elsewhere, which run from start_text (2131361865) to
     * end_time_picker (2131361868).
     */
    public static final int btn_set = 2131361869;
    public static final int btn_guide = 2131361870;
    public static final int btn_cancel = 2131361871;
    /**
     * id_follow_btn (2131361843) is one below id_followed_btn (2131361844), although it is
     * declared after it. The two names differ by two letters, so a typo swaps one value for the
     * other without any compile error.
     */
    public static final int attention_list_view = 2131361836;
    public static final int attention_loading = 2131361835;
    public static final int id_attention_empty_view = 2131361838;
    public static final int id_attention_empty_view_wifi = 2131361839;
    public static final int id_star_img = 2131361840;
    public static final int id_star_name = 2131361841;
    public static final int id_follow_number = 2131361842;
    public static final int id_followed_btn = 2131361844;
    public static final int id_follow_btn = 2131361843;
    public static final int id_main_page = 2131361846;
    public static final int id_main_page_header_container = 2131361848;
    public static final int id_star_layout = 2131361872;
    public static final int id_channel_detail_container = 2131361878;
    public static final int id_channel_detail_content = 2131361877;
    public static final int id_channel_dynamic_create_time = 2131361875;
    public static final int hot_line = 2131361879;
    public static final int id_channel_hot_comment = 2131361880;
    /**
     * Several close-related fields hold different values: id_close_img 2131362133,
     * detail_close_img 2131361881, imgClose 2131362091 and id_close_btn 2131362140. Each must be
     * used by its exact name.
     */
    public static final int id_close_img = 2131362133;
    /**
     * detail_share_img and detail_share_num (2131361883, 2131361884) sit directly above
     * channel_detail_share_container (2131361882), and detail_good_img and detail_good_num
     * (2131361886, 2131361887) above channel_detail_good_container (2131361885). Each container,
     * image and count triple is therefore consecutive, although the containers are declared in the
     * sorted list below.
     */
    public static final int detail_share_img = 2131361883;
    public static final int detail_share_num = 2131361884;
    public static final int detail_good_img = 2131361886;
    public static final int detail_good_num = 2131361887;
    public static final int detail_star_logo = 2131361873;
    public static final int detail_star_name = 2131361874;
    /**
     * user_head through latest_line run from 2131361888 to 2131361896 in declaration order. A
     * static import of this class brings short names such as container, up and comment into scope,
     * where a local variable or field with the same name hides them.
     */
    public static final int user_head = 2131361888;
    public static final int container = 2131361889;
    public static final int user_name = 2131361890;
    public static final int create_time = 2131361891;
    public static final int detail_content = 2131361892;
    public static final int up_num = 2131361893;
    public static final int up = 2131361894;
    public static final int comment = 2131361895;
    public static final int latest_line = 2131361896;
    public static final int hot_star_img = 2131362087;
    public static final int hot_star_name = 2131362089;
    public static final int pic = 2131361824;
    public static final int activity_back = 2131361811;
    public static final int id_channel_detail = 2131361904;
    public static final int id_channel_detail_top = 2131361906;
    /**
     * dynamic_voice_container (2131361907) is followed by channel_detail_voice_pao, its _button
     * sibling declared further down, _anim and _duration at 2131361908 to 2131361911. The
     * id_voice_pao, id_voice_pao_button, id_voice_pao_anim and id_voice_duration fields repeat
     * that order at 2131362008 to 2131362011, so match the full prefix and not only the suffix.
     */
    public static final int channel_detail_voice_pao = 2131361908;
    public static final int channel_detail_voice_pao_anim = 2131361910;
    public static final int channel_detail_voice_duration = 2131361911;
    public static final int id_channel_layout = 2131361912;
    public static final int id_channel_star_dynamics = 2131361913;
    public static final int id_white_view = 2131361902;
    public static final int p_user_name = 2131361899;
    public static final int btn_commit = 2131362415;
    public static final int user_reply = 2131361898;
    public static final int text_share_go = 2131362431;
    public static final int tv_metion_msg = 2131361918;
    public static final int tv_Title = 2131361917;
    public static final int tvMenu = 2131361916;
    public static final int imgMenu = 2131361915;
    public static final int topPanel = 2131361923;
    public static final int btn_cancle_on_dialog = 2131361919;
    public static final int tvDivider = 2131361920;
    public static final int btn_confirm_on_dialog = 2131361921;
    /**
     * share (2131361924) through like_full (2131361947) form a gap-free run of 24 values. Within
     * it the declaration order differs from the value order, title_time_layout is declared above,
     * and full_favourite_view (2131361938) is declared in the sorted list below.
     */
    public static final int multi_angle = 2131361925;
    public static final int exit_full_screen = 2131361929;
    public static final int title = 2131361926;
    public static final int quality = 2131361930;
    public static final int share = 2131361924;
    public static final int bottomPanel = 2131361941;
    public static final int tv = 2131361946;
    public static final int progress = 2131361945;
    public static final int like_number = 2131361943;
    public static final int end_time = 2131361944;
    public static final int menu = 2131361942;
    public static final int polling_playlist = 2131361940;
    public static final int polling_playlist_rl = 2131361939;
    public static final int like = 2131361937;
    public static final int video_barrage = 2131361936;
    public static final int current_time = 2131361935;
    public static final int title_full = 2131361934;
    public static final int live = 2131361933;
    public static final int full_title_layout = 2131361931;
    public static final int full_screen = 2131361927;
    public static final int play_pause = 2131361928;
    public static final int like_full = 2131361947;
    public static final int controller_view = 2131362463;
    /**
     * live_title and its four live_title_* fields take 2131361805 to 2131361809 in declaration
     * order, directly after video_view (2131361804).
     */
    public static final int live_title = 2131361805;
    public static final int live_title_current_view = 2131361806;
    public static final int live_title_current_view_num = 2131361807;
    public static final int live_title_star_img = 2131361808;
    public static final int live_title_focus = 2131361809;
    public static final int main_page_no_focus_view = 2131362263;
    public static final int text_no_focus_message = 2131362262;
    /**
     * main_page_header (2131362264) is followed in value by main_page_header_container
     * (2131362265), which is declared in the sorted list below. After that come the left
     * container, image and description (2131362266 to 2131362268), the center container with its
     * left and right images (2131362269 to 2131362271), and the right container, image and
     * description (2131362272 to 2131362274).
     */
    public static final int main_page_header = 2131362264;
    public static final int main_page_header_center_container = 2131362269;
    public static final int main_page_header_center_left_img = 2131362270;
    public static final int main_page_header_center_right_img = 2131362271;
    public static final int main_page_header_left_container = 2131362266;
    public static final int main_page_header_right_container = 2131362272;
    public static final int main_page_header_left_img = 2131362267;
    public static final int main_page_header_left_des = 2131362268;
    public static final int main_page_header_right_img = 2131362273;
    public static final int main_page_header_right_des = 2131362274;
    public static final int imgClose = 2131362091;
    /**
     * The topbar fields run from topbar_layout (2131362442) to topbar_righttext (2131362452).
     * image_cursor_left and image_cursor_right (2131362447, 2131362448) fall inside this run
     * between topbar_tab and topbar_tab_left, even though they have a different prefix.
     */
    public static final int topbar_lefttext = 2131362444;
    public static final int topbar_rightimage = 2131362451;
    public static final int topbar_righttext = 2131362452;
    public static final int topbar_title = 2131362445;
    public static final int topbar_layout = 2131362442;
    public static final int topbar_leftimage = 2131362443;
    public static final int media_len = 2131362344;
    /**
     * notification_title, _text, _time, _large_icon and _small_icon take 2131362336 to 2131362340,
     * with notification_icon (2131362335) just before them. They are distinct from the
     * bpush_lapp_notification_* fields, whose time and title values are 2131361855 and 2131361856.
     */
    public static final int notification_title = 2131362336;
    public static final int notification_text = 2131362337;
    public static final int notification_time = 2131362338;
    public static final int notification_large_icon = 2131362339;
    public static final int notification_small_icon = 2131362340;
    public static final int pager = 2131361820;
    public static final int text_no_result = 2131362370;
    public static final int product_list_view = 2131362371;
    public static final int product_header = 2131362369;
    /**
     * Numbered names do not follow numeric order: liner2 is 2131362395 and liner1 is 2131362396,
     * tv1 to tv3 run 2131362397 to 2131362399, and tv4 lands at 2131362401 after editText1.
     * text_label_1 to text_label_8 are the exception, stepping by one from 2131362407 to
     * 2131362414, so label n equals text_label_1 + (n - 1) for n from 1 to 8; for example n = 5
     * gives 2131362411.
     */
    public static final int checkbox3 = 2131362403;
    public static final int liner3 = 2131362405;
    public static final int tv4 = 2131362401;
    public static final int img3 = 2131362402;
    public static final int text_label_1 = 2131362407;
    public static final int text_label_2 = 2131362408;
    public static final int text_label_3 = 2131362409;
    public static final int text_label_4 = 2131362410;
    public static final int text_label_5 = 2131362411;
    public static final int text_label_6 = 2131362412;
    public static final int text_label_7 = 2131362413;
    public static final int text_label_8 = 2131362414;
    public static final int btn_register = 2131362384;
    public static final int image = 2131362260;
    public static final int main_layout = 2131361997;
    public static final int update_time = 2131361996;
    public static final int image_layout = 2131362347;
    public static final int video_name = 2131362343;
    public static final int btn_get_recommend = 2131362438;
    /**
     * time_line, line, point, timestamp and recycler_view run from 2131362064 to 2131362068.
     * time_line comes before line by value even though it is declared after it.
     */
    public static final int line = 2131362065;
    public static final int time_line = 2131362064;
    public static final int point = 2131362066;
    public static final int timestamp = 2131362067;
    public static final int recycler_view = 2131362068;
    public static final int product_web_view = 2131362372;
    public static final int tv1 = 2131362397;
    public static final int editText1 = 2131362400;
    public static final int tv2 = 2131362398;
    public static final int tv3 = 2131362399;
    public static final int liner1 = 2131362396;
    public static final int liner2 = 2131362395;
    public static final int edit_content = 2131362406;
    public static final int text = 2131362261;
    public static final int product_name = 2131362365;
    public static final int product_author = 2131362366;
    public static final int start_time_picker = 2131361866;
    public static final int end_time_picker = 2131361868;
    public static final int datepicker = 2131361972;
    public static final int name = 2131362350;
    
    
    /**
     * This group mixes values from across the whole range, for example image_logo at 2131362393
     * next to baseContentLayout at 2131361845, so grouping in the source says nothing about
     * closeness in value.
     */
    public static final int baseContentLayout = 2131361845;
    public static final int image_logo = 2131362393;
    public static final int image_share_icon = 2131362430;
    public static final int proBar = 2131361975;
    public static final int tvPro = 2131361976;
    public static final int grid_share_way = 2131362429;
    public static final int background_text = 2131362345;
    public static final int video_title = 2131362348;

	/**
	 * chat_view (2131362120) starts a gap-free run up to jump_view (2131362130). The other
	 * members, like_layout, live_like, live_like_number, favourite_view, rl, user_content,
	 * full_et_body, img and loading_logo, are declared in the sorted list below.
	 */
	public static final int chat_view = 2131362120;

    /**
     * From here the declarations are sorted by name in character order, so id_tag_10 comes before
     * id_tag_2, and a new field belongs at its sorted position. _msgFindPass (2131362158) and
     * msgFindPass (2131362159) are two distinct fields whose names differ only by the leading
     * underscore.
     */
    public static final int _msgFindPass = 2131362158;
    public static final int account_line = 2131362163;
    public static final int add_to_blacklist = 2131362470;
    public static final int back_btn = 2131362153;
    public static final int bottom1 = 2131362178;
    public static final int bpush_media_none_layout = 2131361859;
    public static final int bpush_progress_percent = 2131361850;
    public static final int bpush_progress_text = 2131361852;
    public static final int bpush_progress_title = 2131361851;
    public static final int bpush_type_listview = 2131361860;
    public static final int btn_get_main_list = 2131362437;
    public static final int btn_login = 2131362166;
    public static final int btn_logout = 2131362427;
    public static final int btn_send = 2131362049;
    public static final int channel_detail_good_container = 2131361885;
    public static final int channel_detail_share_container = 2131361882;
    public static final int channel_detail_voice_pao_button = 2131361909;
    public static final int chat_fragment_container = 2131361810;
    public static final int check_version_layout = 2131362423;
    /**
     * danmaku_view (2131362457) and dynamic_danmaku_view (2131362022) are separate values. The
     * first lies in the run from list (2131362455) to controller_view (2131362463), with
     * texture_view, loading_img, loading_view, full_live_chat_layout, live_et_body_full and
     * live_chat_view_full filling the values in between.
     */
    public static final int danmaku_view = 2131362457;
    public static final int delete_contact = 2131362469;
    public static final int delete_message = 2131362471;
    public static final int detail_close_img = 2131361881;
    public static final int detail_top = 2131361876;
    public static final int dialog_view = 2131362190;
    public static final int dynamic_comment_container = 2131361990;
    public static final int dynamic_comment_img = 2131361991;
    public static final int dynamic_comment_num = 2131361992;
    public static final int dynamic_danmaku_view = 2131362022;
    /**
     * dynamic_first, dynamic_second and dynamic_third each pair with an _img_num field one above
     * them (2131361981 to 2131361986). The good, comment and share fields then follow as
     * container, image, count triples from 2131361987 to 2131361995, for example
     * dynamic_comment_container 2131361990, dynamic_comment_img 2131361991 and dynamic_comment_num
     * 2131361992.
     */
    public static final int dynamic_first = 2131361981;
    public static final int dynamic_first_img_num = 2131361982;
    public static final int dynamic_good_container = 2131361987;
    public static final int dynamic_good_img = 2131361988;
    public static final int dynamic_good_num = 2131361989;
    public static final int dynamic_img_container = 2131361980;
    public static final int dynamic_img_single = 2131362002;
    public static final int dynamic_multi_img_container = 2131362003;
    public static final int dynamic_second = 2131361983;
    public static final int dynamic_second_img_num = 2131361984;
    public static final int dynamic_share_container = 2131361993;
    public static final int dynamic_share_img = 2131361994;
    public static final int dynamic_share_num = 2131361995;
    public static final int dynamic_text = 2131361979;
    public static final int dynamic_third = 2131361985;
    public static final int dynamic_third_img_num = 2131361986;
    public static final int dynamic_video_container = 2131362004;
    public static final int dynamic_video_image = 2131362006;
    public static final int dynamic_video_play = 2131362007;
    public static final int dynamic_voice_container = 2131361907;
    public static final int emailAdd = 2131362155;
    public static final int emailFindPassButton = 2131362156;
    public static final int emailFragment = 2131362201;
    public static final int end_text = 2131361867;
    public static final int et_sendmessage = 2131362047;
    public static final int favourite_view = 2131362124;
    public static final int find_psd_include_supertv_copy = 2131362161;
    public static final int forget_pswd_btn = 2131362151;
    public static final int full_et_body = 2131362127;
    public static final int full_favourite_view = 2131361938;
    public static final int full_live_chat_layout = 2131362460;
    public static final int headView = 2131362416;
    public static final int high_definition_button = 2131362360;
    public static final int history_empty_view = 2131362058;
    public static final int history_header_view = 2131362056;
    public static final int history_list_view = 2131362057;
    /**
     * In the hot_ run from hot_ka_ptr_frame_layout (2131362069) to hot_star_name (2131362089), the
     * order within each entry is not uniform. Entry one runs hot_star_one 2131362072,
     * hot_star_img_one, hot_bg_one, hot_star_name_one, while hot_star_two (2131362079) comes after
     * its image, background and name (2131362076 to 2131362078). Look each value up by name rather
     * than deriving it from a neighbour.
     */
    public static final int hot_bg = 2131362088;
    public static final int hot_bg_four = 2131362085;
    public static final int hot_bg_one = 2131362074;
    public static final int hot_bg_three = 2131362081;
    public static final int hot_bg_two = 2131362077;
    public static final int hot_ka_header_view = 2131362071;
    public static final int hot_ka_list_view = 2131362070;
    public static final int hot_ka_ptr_frame_layout = 2131362069;
    public static final int hot_star_four = 2131362083;
    public static final int hot_star_img_four = 2131362084;
    public static final int hot_star_img_one = 2131362073;
    public static final int hot_star_img_three = 2131362080;
    public static final int hot_star_img_two = 2131362076;
    public static final int hot_star_name_four = 2131362086;
    public static final int hot_star_name_one = 2131362075;
    public static final int hot_star_name_three = 2131362082;
    public static final int hot_star_name_two = 2131362078;
    public static final int hot_star_one = 2131362072;
    public static final int hot_star_two = 2131362079;
    public static final int id_add_tag_affirm_btn = 2131361818;
    public static final int id_add_tag_cancel_btn = 2131361819;
    /**
     * id_age_confirm_btn is 2131362385 and id_age_cancel_btn is 2131362387, with id_age_picker
     * between them at 2131362386. So confirm comes first by value, even though the name sort lists
     * cancel first.
     */
    public static final int id_age_cancel_btn = 2131362387;
    public static final int id_age_confirm_btn = 2131362385;
    public static final int id_age_picker = 2131362386;
    public static final int id_age_text = 2131362291;
    public static final int id_age_view = 2131362290;
    public static final int id_alter_text = 2131361816;
    public static final int id_author_head = 2131361998;
    public static final int id_author_name = 2131361999;
    public static final int id_avatar_img = 2131362284;
    public static final int id_cancel_btn = 2131361830;
    public static final int id_card_container = 2131362253;
    public static final int id_card_poster = 2131362254;
    public static final int id_card_program_des = 2131362259;
    public static final int id_card_program_duration = 2131362256;
    public static final int id_card_program_live = 2131362257;
    public static final int id_card_publish_time = 2131362255;
    public static final int id_card_star_name = 2131362258;
    public static final int id_channel_action_focus = 2131362031;
    public static final int id_channel_action_product = 2131362029;
    public static final int id_channel_action_share = 2131362030;
    public static final int id_channel_danmu = 2131362038;
    public static final int id_channel_detail_comment_num = 2131362453;
    public static final int id_channel_detail_layout = 2131362454;
    public static final int id_channel_star_action = 2131362027;
    public static final int id_channel_star_focus_num = 2131362035;
    public static final int id_channel_star_head_bg = 2131362028;
    public static final int id_channel_star_logo = 2131362032;
    public static final int id_channel_star_name = 2131362034;
    public static final int id_channel_star_name_layout = 2131362033;
    public static final int id_channel_status = 2131362037;
    public static final int id_channel_top = 2131361914;
    public static final int id_close_btn = 2131362140;
    public static final int id_complete_btn = 2131361834;
    public static final int id_definition_radio_group = 2131362357;
    public static final int id_divider_line = 2131361817;
    public static final int id_dynamic_video = 2131362005;
    public static final int id_female_btn = 2131362389;
    public static final int id_follow_all_btn = 2131361837;
    public static final int id_gallery_btn = 2131362391;
    public static final int id_gender_cancel_btn = 2131362390;
    public static final int id_gender_text = 2131362289;
    public static final int id_gender_view = 2131362288;
    public static final int id_left_btn = 2131361833;
    public static final int id_left_menu_btn = 2131362282;
    /**
     * id_left_menu_container (2131362099) is followed by six entries, each using three consecutive
     * values in the order item, _img, _des: recommand at 2131362100 to 2131362102, then hot,
     * focus, mess, history and star up to 2131362117. id_left_menu_setting ends the run at
     * 2131362118.
     */
    public static final int id_left_menu_container = 2131362099;
    public static final int id_left_menu_focus = 2131362106;
    public static final int id_left_menu_focus_des = 2131362108;
    public static final int id_left_menu_focus_img = 2131362107;
    public static final int id_left_menu_history = 2131362112;
    public static final int id_left_menu_history_des = 2131362114;
    public static final int id_left_menu_history_img = 2131362113;
    public static final int id_left_menu_hot = 2131362103;
    public static final int id_left_menu_hot_des = 2131362105;
    public static final int id_left_menu_hot_img = 2131362104;
    public static final int id_left_menu_mess = 2131362109;
    public static final int id_left_menu_mess_des = 2131362111;
    public static final int id_left_menu_mess_img = 2131362110;
    public static final int id_left_menu_recommand = 2131362100;
    public static final int id_left_menu_recommand_des = 2131362102;
    public static final int id_left_menu_recommand_img = 2131362101;
    public static final int id_left_menu_setting = 2131362118;
    public static final int id_left_menu_star = 2131362115;
    public static final int id_left_menu_star_des = 2131362117;
    public static final int id_left_menu_star_img = 2131362116;
    /**
     * id_like_head_0 to id_like_head_8 hold 2131362013 to 2131362021, directly after
     * id_like_list_container (2131362012). Head n equals id_like_head_0 + n for n from 0 to 8; for
     * n = 4 that gives 2131362017.
     */
    public static final int id_like_head_0 = 2131362013;
    public static final int id_like_head_1 = 2131362014;
    public static final int id_like_head_2 = 2131362015;
    public static final int id_like_head_3 = 2131362016;
    public static final int id_like_head_4 = 2131362017;
    public static final int id_like_head_5 = 2131362018;
    public static final int id_like_head_6 = 2131362019;
    public static final int id_like_head_7 = 2131362020;
    public static final int id_like_head_8 = 2131362021;
    public static final int id_like_list_container = 2131362012;
    public static final int id_login_reg_selector_layout = 2131362135;
    public static final int id_login_selector = 2131362136;
    public static final int id_login_top_layout = 2131362131;
    public static final int id_login_viewpager = 2131362134;
    public static final int id_main_layout = 2131361901;
    public static final int id_main_page_menu_container = 2131362276;
    public static final int id_main_page_menu_content = 2131362278;
    public static final int id_main_page_menu_header = 2131362277;
    public static final int id_main_page_menu_header_close_icon = 2131362279;
    public static final int id_main_page_menu_header_settings_icon = 2131362280;
    public static final int id_main_view = 2131361903;
    public static final int id_male_btn = 2131362388;
    public static final int id_menu_btn = 2131361832;
    public static final int id_my_avatar_bg = 2131362281;
    public static final int id_nick_name_view = 2131362286;
    public static final int id_nickname_affirm_btn = 2131362044;
    public static final int id_nickname_cancel_btn = 2131362045;
    public static final int id_nickname_edit = 2131362042;
    public static final int id_nickname_text = 2131362287;
    public static final int id_photo_cancel_btn = 2131362392;
    public static final int id_prompt_img = 2131362275;
    public static final int id_prompt_main_text = 2131362333;
    public static final int id_prompt_sub_text = 2131362334;
    public static final int id_prompt_text = 2131362043;
    public static final int id_register_selector = 2131362138;
    public static final int id_res_layout = 2131362001;
    public static final int id_root_view = 2131361900;
    public static final int id_skip_btn = 2131362283;
    public static final int id_status_layout = 2131362036;
    /**
     * Each numbered tag n uses three consecutive values: the tag itself, then _text, then _delete
     * (tag 1 is 2131362293, 2131362294, 2131362295). An id_tag_line_k value comes before every
     * three tags, at 2131362292, 2131362302, 2131362312 and 2131362322. So tag n = 2131362293 +
     * 3(n - 1) + floor((n - 1) / 3); for n = 10 that gives 2131362293 + 27 + 3 = 2131362323, which
     * matches id_tag_10.
     */
    public static final int id_tag_1 = 2131362293;
    public static final int id_tag_10 = 2131362323;
    public static final int id_tag_10_delete = 2131362325;
    public static final int id_tag_10_text = 2131362324;
    public static final int id_tag_11 = 2131362326;
    public static final int id_tag_11_delete = 2131362328;
    public static final int id_tag_11_text = 2131362327;
    public static final int id_tag_12 = 2131362329;
    public static final int id_tag_12_delete = 2131362331;
    public static final int id_tag_12_text = 2131362330;
    public static final int id_tag_1_delete = 2131362295;
    public static final int id_tag_1_text = 2131362294;
    public static final int id_tag_2 = 2131362296;
    public static final int id_tag_2_delete = 2131362298;
    public static final int id_tag_2_text = 2131362297;
    public static final int id_tag_3 = 2131362299;
    public static final int id_tag_3_delete = 2131362301;
    public static final int id_tag_3_text = 2131362300;
    public static final int id_tag_4 = 2131362303;
    public static final int id_tag_4_delete = 2131362305;
    public static final int id_tag_4_text = 2131362304;
    public static final int id_tag_5 = 2131362306;
    public static final int id_tag_5_delete = 2131362308;
    public static final int id_tag_5_text = 2131362307;
    public static final int id_tag_6 = 2131362309;
    public static final int id_tag_6_delete = 2131362311;
    public static final int id_tag_6_text = 2131362310;
    public static final int id_tag_7 = 2131362313;
    public static final int id_tag_7_delete = 2131362315;
    public static final int id_tag_7_text = 2131362314;
    public static final int id_tag_8 = 2131362316;
    public static final int id_tag_8_delete = 2131362318;
    public static final int id_tag_8_text = 2131362317;
    public static final int id_tag_9 = 2131362319;
    public static final int id_tag_9_delete = 2131362321;
    public static final int id_tag_9_text = 2131362320;
    public static final int id_tag_divider_line = 2131362332;
    public static final int id_tag_line_1 = 2131362292;
    public static final int id_tag_line_2 = 2131362302;
    public static final int id_tag_line_3 = 2131362312;
    public static final int id_tag_line_4 = 2131362322;
    public static final int id_tag_scroll_view = 2131361814;
    public static final int id_tags_layout = 2131361815;
    public static final int id_take_photo = 2131362285;
    public static final int id_title = 2131361813;
    public static final int id_title_bar = 2131361831;
    public static final int id_top_img = 2131362132;
    public static final int id_triangle_left = 2131362137;
    public static final int id_triangle_right = 2131362139;
    public static final int id_unfollow_btn = 2131361829;
    public static final int id_video_des = 2131362062;
    public static final int id_video_duration = 2131362061;
    public static final int id_video_img = 2131362060;
    public static final int id_video_see = 2131362063;
    public static final int id_video_title = 2131362040;
    public static final int id_viewpager = 2131362090;
    public static final int id_voice_duration = 2131362011;
    public static final int id_voice_pao = 2131362008;
    public static final int id_voice_pao_anim = 2131362010;
    public static final int id_voice_pao_button = 2131362009;
    public static final int identify_code = 2131362172;
    public static final int imageIcon = 2131361974;
    public static final int image_contaier = 2131362059;
    public static final int image_cursor_left = 2131362447;
    public static final int image_cursor_right = 2131362448;
    public static final int img = 2131362128;
    public static final int img1 = 2131361812;
    public static final int info_empty_view = 2131362095;
    public static final int info_header_view = 2131362092;
    public static final int info_list_view = 2131362093;
    public static final int info_top = 2131362094;
    public static final int item_iv_face = 2131362098;
    public static final int iv_image = 2131362052;
    public static final int jump_view = 2131362130;
    public static final int layout_about = 2131362425;
    public static final int layout_album_menu_pop = 2131361825;
    public static final int layout_bottom = 2131361826;
    public static final int layout_clean_cache = 2131362417;
    public static final int layout_disclaimer = 2131362426;
    public static final int layout_idea_feedback = 2131362422;
    public static final int layout_share_pop = 2131362428;
    public static final int left_layout = 2131362346;
    public static final int letv_login_protocol = 2131362169;
    /**
     * A blank final inside the sorted list. It is assigned 2131362249 in the static block, between
     * back_iv (2131362248) and webview_title_url (2131362250), so unlike its inline neighbours it
     * cannot serve as a case label.
     */
    public static final int letv_webview_title;
    public static final int like_layout = 2131362121;
    public static final int line_1 = 2131362039;
    public static final int line_activation = 2131362383;
    public static final int line_bottom = 2131361978;
    public static final int line_pswd = 2131362377;
    public static final int list = 2131362455;
    public static final int live_chat_view_full = 2131362462;
    public static final int live_et_body_full = 2131362461;
    public static final int live_layout = 2131362041;
    public static final int live_like = 2131362122;
    public static final int live_like_number = 2131362123;
    public static final int ll_facechoose = 2131362050;
    public static final int ll_top = 2131362170;
    public static final int loading_img = 2131362458;
    public static final int loading_logo = 2131362129;
    public static final int loading_view = 2131362459;
    public static final int login_account_view = 2131362145;
    public static final int login_btn = 2131362152;
    public static final int login_logo = 2131362174;
    public static final int login_pswd_view = 2131362150;
    public static final int login_vc_layout = 2131362146;
    /**
     * login_with_wx, login_with_wb and login_with_qq (2131362141 to 2131362143) are inline
     * constants. wx_login, qq_login and sina_login (2131362175 to 2131362177) are blank finals.
     * The two sets never share a value, and only the first set can be used in a switch.
     */
    public static final int login_with_qq = 2131362143;
    public static final int login_with_wb = 2131362142;
    public static final int login_with_wx = 2131362141;
    public static final int main_page_header_container = 2131362265;
    public static final int messageFragment = 2131362202;
    public static final int mobileFragment = 2131362200;
    public static final int msgFindPass = 2131362159;
    public static final int msgFindPassButton = 2131362154;
    public static final int name_list_view = 2131362356;
    public static final int notification_icon = 2131362335;
    /**
     * id_definition_radio_group (2131362357) is followed by p1080, super, high and standard
     * definition buttons at 2131362358 to 2131362361. That value order differs from their sorted
     * declaration order.
     */
    public static final int p1080_definition_button = 2131362358;
    public static final int playlist_item = 2131362341;
    public static final int pop_comments = 2131362351;
    public static final int pop_comments_num = 2131362352;
    public static final int pop_playlist = 2131362353;
    public static final int pop_share = 2131362354;
    public static final int preloading = 2131362363;
    public static final int preloading_view = 2131362362;
    public static final int product_desc = 2131362367;
    public static final int product_img = 2131362364;
    public static final int product_play_num = 2131362368;
    /**
     * progressBar (2131362119) and progressbar (2131361823) differ only in the case of one letter,
     * and Java treats them as unrelated fields. progress (2131361945) and proBar (2131361975) are
     * two more distinct values.
     */
    public static final int progressBar = 2131362119;
    public static final int progressbar = 2131361823;
    public static final int ptr_frame_layout_container = 2131362053;
    public static final int ptr_frame_layout_top = 2131362055;
    public static final int publish_time = 2131362000;
    public static final int reforPass = 2131362187;
    public static final int regist_agreeCheckBtn = 2131362167;
    /**
     * regist_bodyPhone and the regist_*_layout and regist_*_txt fields are inline constants, yet
     * their values interleave with static-block fields. For example, regist_mail_layout is
     * 2131362204, between regist_bodyMail (2131362203) and regist_mail_edit (2131362206), which
     * are both assigned in the static block. Whether a field is a compile-time constant depends
     * only on how it is declared, never on its value.
     */
    public static final int regist_bodyPhone = 2131362220;
    public static final int regist_checknum_layout = 2131362234;
    public static final int regist_mail_layout = 2131362204;
    public static final int regist_mail_password_layout = 2131362208;
    public static final int regist_mail_password_txt = 2131362209;
    public static final int regist_mail_txt = 2131362205;
    public static final int regist_password_layout = 2131362230;
    public static final int regist_password_txt = 2131362231;
    public static final int regist_phone_layout = 2131362226;
    public static final int regist_phone_txt = 2131362227;
    /**
     * register_phone_edit (2131362374) and regist_phone_edit (2131362228) are two fields, as are
     * register_getAuthCode (2131362382) and regist_getAuthCode (2131362235). The register_* run
     * goes from register_phone_edit up to line_activation at 2131362383.
     */
    public static final int register_btn = 2131362144;
    public static final int register_checknum_layout = 2131362380;
    public static final int register_getAuthCode = 2131362382;
    public static final int register_phoneCheckNum_edit = 2131362381;
    public static final int register_phone_edit = 2131362374;
    public static final int register_pswd_layout = 2131362375;
    public static final int register_pswd_view = 2131362376;
    public static final int register_send_msg_now;
    public static final int register_tab_item_text = 2131362241;
    public static final int register_vc_layout = 2131362378;
    public static final int rl = 2131362125;
    public static final int rl_input = 2131362046;
    public static final int sb_auto_in_wifi = 2131362420;
    public static final int sb_new_message_remind = 2131362421;
    public static final int sb_only_wifi = 2131362419;
    public static final int send_btn = 2131362160;
    public static final int sign_up_include_supertv_copy = 2131362219;
    public static final int standard_definition_button = 2131362361;
    public static final int start_text = 2131361865;
    public static final int super_definition_button = 2131362359;
    /**
     * text_1, text_2 and text_5 are blank finals assigned 2131362221, 2131362222 and 2131362225.
     * text_4 carries 2131362223 inline, and register_send_msg_now (a blank final, 2131362224)
     * fills the remaining gap. So text_4 is the only one of these four that works as a case label.
     */
    public static final int text_1;
    public static final int text_2;
    public static final int text_4 = 2131362223;
    public static final int text_5;
    public static final int text_cache_size = 2131362418;
    public static final int text_cancel = 2131361827;
    public static final int text_get_main_list = 2131362439;
    public static final int text_save = 2131361828;
    public static final int text_version = 2131362394;
    public static final int text_version_number = 2131362424;
    public static final int texture_view = 2131362456;
    public static final int textview = 2131362441;
    public static final int timepicker = 2131361973;
    public static final int toastRL = 2131362440;
    public static final int topbar_tab = 2131362446;
    public static final int topbar_tab_left = 2131362449;
    public static final int topbar_tab_right = 2131362450;
    /**
     * tvContent and tvParent sort before tvmessage because uppercase letters precede lowercase
     * ones in character order. By value, tvParent (2131362466) comes before tvContent
     * (2131362467).
     */
    public static final int tvContent = 2131362467;
    public static final int tvParent = 2131362466;
    public static final int tvmessage = 2131362373;
    public static final int url_text_view = 2131362355;
    public static final int user_container = 2131361897;
    public static final int user_content = 2131362126;
    public static final int user_dot = 2131362096;
    public static final int video = 2131362024;
    public static final int video_container = 2131362023;
    public static final int video_image = 2131362025;
    public static final int video_pic = 2131362342;
    public static final int video_play = 2131362026;
    public static final int video_title_sub = 2131362349;
    public static final int video_view = 2131361804;
    public static final int view1 = 2131362404;
    public static final int viewGroup = 2131362465;
    public static final int voice_container = 2131362097;
    public static final int vp = 2131362464;
    public static final int vp_contains = 2131362051;
    public static final int with_long_press_list_image = 2131362468;
    /**
     * yanzhengmatxt (2131362147) is an inline constant. The similarly spelled yazhengmatxt is a
     * separate blank final set to 2131362173 in the static block. Both compile, so check the
     * spelling when referring to either.
     */
    public static final int yanzhengmatxt = 2131362147;

    static {
        // back gets 2131361822 and back_iv gets 2131362248, a difference of 426, so despite the
        // shared prefix they belong to different value runs.
        back = 2131361822;
        back_iv = 2131362248;
        content = 2131362193;
        error = 2131362194;
        errorTxt = 2131362196;
        forward = 2131362247;
        go_download = 2131362198;
        includ_vf = 2131362183;
        includ_vf_line = 2131362184;
        letv_account = 2131362179;
        letv_account_forgetpass_btn = 2131362189;
        letv_account_password = 2131362181;
        letv_account_registe_btn = 2131362188;
        letv_login_btn = 2131362186;
        letv_webview_title = 2131362249;
        line_email = 2131362207;
        line_mobile = 2131362229;
        line_pwd = 2131362211;
        line_verify = 2131362233;
        loading = 2131361922;
        loading_progress = 2131362252;
        mail_txt = 2131362192;
        net_error_flag = 2131362195;
        password_line = 2131362182;
        password_vf_line = 2131362185;
        // wx_login, qq_login and sina_login receive 2131362175 to 2131362177, directly after
        // login_logo (2131362174) and before bottom1 (2131362178). Because they are set here,
        // reading any of them initializes the class.
        qq_login = 2131362176;
        refresh = 2131362149;
        reg_success_back = 2131362218;
        // These regist_* assignments, together with line_email, line_pwd, line_mobile,
        // line_verify, vf_line and the to_email_* fields, fill most of 2131362203 to 2131362239.
        // Other values in that range, such as 2131362204, 2131362205, 2131362208 and 2131362209,
        // belong to inline constants declared above, so the two styles share one numeric run.
        regist_agreeCheckBtn2 = 2131362212;
        regist_bodyMail = 2131362203;
        regist_btnLogin_email = 2131362214;
        regist_btnLogin_phone = 2131362239;
        regist_getAuthCode = 2131362235;
        regist_mail_edit = 2131362206;
        regist_mail_password_edit = 2131362210;
        regist_password_edit = 2131362232;
        regist_phoneCheckNum_edit = 2131362236;
        regist_phone_edit = 2131362228;
        regist_protocol_txt_email = 2131362213;
        regist_protocol_txt_mobile = 2131362238;
        regist_protocol_txt_phone = 2131362168;
        regist_success_by_email = 2131362215;
        register_send_msg_now = 2131362224;
        sina_login = 2131362177;
        tab_host = 2131362199;
        tab_text = 2131362240;
        text_1 = 2131362221;
        text_2 = 2131362222;
        text_5 = 2131362225;
        // title_left_btn, title_left_img, title_txt, title_right_btn and title_right_img take
        // 2131362242 to 2131362246. forward, back_iv, letv_webview_title, webview_title_url,
        // webView and loading_progress continue the same gap-free run up to 2131362252.
        title_left_btn = 2131362242;
        title_left_img = 2131362243;
        title_right_btn = 2131362245;
        title_right_img = 2131362246;
        title_txt = 2131362244;
        title_view = 2131362157;
        to_email_active = 2131362217;
        to_email_text = 2131362216;
        // content, error, net_error_flag, errorTxt, try_agin and go_download run from 2131362193
        // to 2131362198. net_error_flag sits between error and errorTxt by value, so the
        // alphabetical order of these assignments is not their value order.
        try_agin = 2131362197;
        tv_callreg = 2131362171;
        username_line = 2131362180;
        vc_image = 2131362148;
        vf_line = 2131362237;
        viewpager = 2131361847;
        wb_state = 2131362162;
        webView = 2131362251;
        webview_title_url = 2131362250;
        wx_login = 2131362175;
        // yazhengmatxt gets 2131362173, between identify_code (2131362172) and login_logo
        // (2131362174). Once this final assignment runs, class initialization can complete and the
        // blank finals above are readable with their values.
        yazhengmatxt = 2131362173;
    }
}
