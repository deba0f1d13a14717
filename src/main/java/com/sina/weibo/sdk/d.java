/*
 * Maps each dimension name to a fixed int id, so callers can refer to a dimension by field name
 * instead of by a bare number. The class holds nothing but public static final int fields: most
 * get their value inline, and six login-view fields get theirs in the static block at the end.
 * Nothing here reads or changes state after class initialization, and no method uses the fields.
 * Callers only read them, and every value is a distinct positive int. Declaration order doesn't
 * follow numeric order, so neither position nor arithmetic links one field to another.
 */
package com.sina.weibo.sdk;

/**
 * Dimension resource ids.
 */
public final class d {
	/**
	 * Fields with an inline literal are compile-time constants, so javac copies the number
	 * straight into any class that reads them. If one changes here, every class that reads it must
	 * be recompiled, or it keeps the old number. These constants can serve as case labels in a
	 * switch.
	 */
	public static final int Content_MargTop = 2131296256;
	public static final int acc_centerBar_height = 2131296257;
	/**
	 * This value is out of step with its neighbours: 2131296431 sits between 2131296256 above and
	 * 2131296258 below. Ids therefore can't be found by counting from a nearby field; each must be
	 * read by name.
	 */
	public static final int acc_center_menu_tv_color = 2131296431;
	public static final int activity_horizontal_margin = 2131296258;
	public static final int activity_vertical_margin = 2131296259;
	public static final int back_paddingleft = 2131296260;
	public static final int banner_height = 2131296261;
	public static final int bottom_height = 2131296262;
	public static final int bottom_menu_height = 2131296263;
	public static final int button = 2131296264;
	public static final int button_marginTop = 2131296265;
	public static final int button_width = 2131296266;	
	/**
	 * This is a blank final with no initializer, so it only gets its value in the static block
	 * below. It isn't a constant expression, so it can't be a case label. Each read is a real
	 * field access that first triggers initialization of this class.
	 */
	public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding;
	/**
	 * This field is a constant while its login-view siblings are not. Its value 2131296274 falls
	 * between the 2131296273 and 2131296275 that the static block gives to the compound-drawable
	 * and bottom-padding fields.
	 */
	public static final int com_sina_weibo_sdk_loginview_padding = 2131296274;
	public static final int com_sina_weibo_sdk_loginview_padding_bottom;
	public static final int com_sina_weibo_sdk_loginview_padding_left;
	public static final int com_sina_weibo_sdk_loginview_padding_right;
	public static final int com_sina_weibo_sdk_loginview_padding_top;
	public static final int com_sina_weibo_sdk_loginview_text_size;
	public static final int comm_EditText_height = 2131296280;
	public static final int comm_horizontal_item_margin = 2131296281;
	public static final int comm_item_height = 2131296282;
	public static final int content_padding = 2131296283;
	public static final int dec = 2131296286;
	public static final int decsize = 2131296287;
	public static final int dp_eight_zero = 2131296288;
	public static final int dp_five = 2131296289;
	public static final int dp_five_five = 2131296290;
	public static final int dp_five_zero = 2131296291;
	public static final int dp_four_eight = 2131296292;
	public static final int dp_four_five = 2131296293;
	public static final int dp_four_zero = 2131296294;
	/**
	 * Like every field here, this negative-named field holds a positive int. No field in this
	 * class carries a sign or a size, only an id.
	 */
	public static final int dp_negative_five = 2131296295;
	public static final int dp_negative_one = 2131296296;
	public static final int dp_negative_one_five = 2131296297;
	public static final int dp_negative_one_zero = 2131296298;
	public static final int dp_negative_three_five = 2131296299;
	public static final int dp_negative_three_one = 2131296300;
	public static final int dp_nine_zero = 2131296301;
	public static final int dp_one = 2131296302;
	public static final int dp_one_eight = 2131296303;
	public static final int dp_one_five = 2131296304;
	public static final int dp_one_five_zero = 2131296305;
	public static final int dp_one_half = 2131296306;
	public static final int dp_one_one_zero = 2131296307;
	public static final int dp_one_point_five = 2131296308;
	public static final int dp_one_seven_five = 2131296309;
	public static final int dp_one_seven_zero = 2131296310;
	public static final int dp_one_three = 2131296311;
	public static final int dp_one_two = 2131296312;
	public static final int dp_one_zero = 2131296313;
	public static final int dp_seven = 2131296314;
	public static final int dp_seven_five = 2131296315;
	public static final int dp_seven_zero = 2131296316;
	public static final int dp_six_five = 2131296317;
	public static final int dp_six_zero = 2131296318;
	public static final int dp_three = 2131296319;
	public static final int dp_three_eight = 2131296320;
	public static final int dp_three_five = 2131296321;
	public static final int dp_three_seven = 2131296322;
	public static final int dp_three_two = 2131296323;
	public static final int dp_three_zero = 2131296324;
	public static final int dp_two_five = 2131296325;
	public static final int dp_two_two = 2131296326;
	public static final int dp_two_zero = 2131296327;
	public static final int dp_two_zero_zero = 2131296328;
	public static final int dynamic_image_height = 2131296329;
	public static final int dynamic_user_face = 2131296330;
	public static final int dynamic_user_head = 2131296331;
	public static final int field_margin_right = 2131296332;
	public static final int field_textsize = 2131296333;
	public static final int guide_point_wh = 2131296334;
	public static final int head_height = 2131296335;
	public static final int head_right_btn_h = 2131296336;
	public static final int head_right_btn_w = 2131296337;
	public static final int height_row_weixin = 2131296338;
	public static final int height_top_bar = 2131296339;
	public static final int home_big_padding = 2131296340;
	public static final int image_height = 2131296341;
	public static final int image_thumbnail_size = 2131296342;
	public static final int image_thumbnail_spacing = 2131296343;
	public static final int image_width = 2131296344;
	public static final int left_item_image_wh = 2131296345;
	public static final int listView_item_ImageWH = 2131296346;
	public static final int listview_divider_height = 2131296347;
	public static final int live_full_user_face = 2131296348;
	public static final int live_user_face = 2131296349;
	/**
	 * The numbering jumps from 2131296349 on the previous line to 2131296373 here. Code that steps
	 * through a range of ids would land on values that no field in this class holds.
	 */
	public static final int main_video_height = 2131296373;
	public static final int marginEigh = 2131296374;
	public static final int marginFF = 2131296375;
	public static final int marginFf = 2131296376;
	public static final int marginFifty = 2131296377;
	public static final int marginFive = 2131296378;
	public static final int marginFor = 2131296379;
	public static final int marginOne = 2131296380;
	public static final int marginSix = 2131296381;
	public static final int marginTen = 2131296382;
	public static final int marginThree = 2131296383;
	public static final int marginThreeh = 2131296384;
	public static final int marginTwoF = 2131296385;
	public static final int marginTwot = 2131296386;
	public static final int margin_chat_activity = 2131296387;
	public static final int marginthree = 2131296388;
	public static final int menu_promt_one_four = 2131296389;
	public static final int menu_promt_one_seven = 2131296390;
	public static final int more_item_height = 2131296391;
	public static final int more_item_left_img_height = 2131296392;
	public static final int more_item_left_img_wdith = 2131296393;
	public static final int more_item_right_img_height = 2131296394;
	public static final int more_item_right_img_wdith = 2131296395;
	public static final int navdrawer_width = 2131296396;
	public static final int normal_textsize = 2131296397;
	public static final int padding_search_bar = 2131296398;
	public static final int play_bottom_menu_size = 2131296399;
	public static final int play_bottom_menu_size_h = 2131296400;
	public static final int product_title_height = 2131296401;
	public static final int segment_height = 2131296402;
	public static final int send_btn_height = 2131296403;
	public static final int send_btn_width = 2131296404;
	public static final int sidebar_text_size = 2131296405;
	public static final int six = 2131296406;
	public static final int size_avatar = 2131296407;
	public static final int textsize = 2131296408;
	public static final int textsize2 = 2131296409;
	public static final int textsize3 = 2131296410;
	public static final int textsize4 = 2131296411;
	public static final int textsize_default = 2131296412;
	public static final int textsize_default_2 = 2131296413;
	public static final int textsize_eight = 2131296414;
	public static final int textsize_list_iterm = 2131296415;
	public static final int textsize_one_one = 2131296416;
	public static final int textsize_one_three = 2131296417;
	public static final int textsize_one_two = 2131296418;
	public static final int textsize_one_zero = 2131296419;
	public static final int textsize_one_zero0 = 2131296420;
	public static final int title = 2131296421;
	public static final int title_button = 2131296422;
	public static final int ts_header_title = 2131296425;
	public static final int ts_title = 2131296426;
	public static final int two_h = 2131296427;
	public static final int two_one = 2131296428;
	public static final int virtuosity_top_view_height = 2131296429;
	public static final int zore_five = 2131296430;
	public static final int call_button_padding_left = 2131296269;
	public static final int call_button_padding_right = 2131296270;
	public static final int call_button_padding_vertical = 2131296271;
	/**
	 * From here on the fields follow no numeric order. For example, 2131296436 is followed by
	 * 2131296442 and then by 2131296445.
	 */
	public static final int login_logo_width = 2131296436;
	public static final int login_btn_height = 2131296442;
	public static final int textsize_one_eight = 2131296445;
	public static final int textsize_one_five = 2131296446;
	public static final int textsize_one_for = 2131296447;
	public static final int textsize_one_nine = 2131296448;
	public static final int textsize_one_seven = 2131296449;
	/**
	 * The value 2131296439 breaks the run of 2131296445 to 2131296450 that surrounds it in the
	 * textsize_one_* group. Adding a new textsize field must not assume that the next free number
	 * comes after its neighbour.
	 */
	public static final int textsize_one_six = 2131296439;
	public static final int textsize_two_one = 2131296450;
	public static final int channel_dynamic_comment_num_size = 2131296452;
	public static final int channel_dynamic_detail_indent = 2131296453;
	public static final int channel_dynamic_image_num = 2131296454;
	public static final int channel_dynamic_normal_text_size = 2131296455;
	public static final int channel_dynamic_num_size = 2131296456;
	public static final int channel_star_dynamic_text_size = 2131296457;
	public static final int channel_star_focus_text_size = 2131296458;
	public static final int channel_star_name_text_size = 2131296459;
	public static final int qr_inner_head_wh = 2131296437;
	public static final int prodHistoryHeight = 2131296443;
	public static final int login_logo_height = 2131296435;
	/**
	 * The value 2131296432 is lower than the 2131296451 on the next line. It is the first number
	 * after the 2131296431 given to acc_center_menu_tv_color, even though that field is declared
	 * near the top.
	 */
	public static final int dp_one_eight_zero = 2131296432;
	public static final int channel_dynamic_abnormal_text_size = 2131296451;
	public static final int dp_six = 2131296433;
	public static final int dp_four = 2131296460;
	public static final int dp_one_three_zero = 2131296461;
	public static final int dp_two = 2131296463;
	public static final int dp_one_zero_zero = 2131296462;
	public static final int dp_two_two_zero = 2131296464;
	public static final int history_content_text_size = 2131296465;
	public static final int history_image_height = 2131296466;
	public static final int history_image_width = 2131296467;
	public static final int hot_ka_text_size = 2131296468;
	public static final int info_name_size = 2131296469;
	public static final int info_text_size = 2131296470;
	public static final int info_time_size = 2131296471;
	/**
	 * The value 2131296487 is among the highest here, yet it sits before a block that climbs from
	 * 2131296472 to 2131296486. Only top_bar_text_size, at 2131296488, is higher.
	 */
	public static final int textsize_one_four = 2131296487;
	public static final int live_chat_title_num_size = 2131296472;
	public static final int live_chat_title_size = 2131296473;
	public static final int main_page_head_icon_size = 2131296474;
	public static final int main_page_set_top_height = 2131296475;
	public static final int main_page_tab_height = 2131296476;
	public static final int main_page_tab_width = 2131296477;
	public static final int main_page_text_size = 2131296478;
	public static final int main_page_time_text_size = 2131296479;
	public static final int menu_head_height = 2131296480;
	public static final int menu_head_icon_indent = 2131296481;
	public static final int menu_head_icon_size = 2131296482;
	public static final int menu_text_size = 2131296483;
	public static final int product_author_text_size = 2131296484;
	public static final int product_name_text_size = 2131296485;
	public static final int product_play_text_size = 2131296486;
	public static final int program_menu_time_height = 2131296444;
	public static final int top_bar_text_size = 2131296488;
	/**
	 * The last two fields hold 2131296441 and 2131296434, both below many values declared before
	 * them. New fields added after them must be checked against all existing values, not just the
	 * last one, to keep the values distinct.
	 */
	public static final int dp_two_three_zero = 2131296441;
	public static final int dp_two_five_zero = 2131296434;

	static {
		// Each blank final must be assigned exactly once in this block. Dropping a line here, or
		// assigning a field twice, is a compile error. The assignments run once, when the JVM
		// first initializes the class, before any code can read the fields.
		com_sina_weibo_sdk_loginview_compound_drawable_padding = 2131296273;
		com_sina_weibo_sdk_loginview_padding_bottom = 2131296275;
		com_sina_weibo_sdk_loginview_padding_left = 2131296276;
		com_sina_weibo_sdk_loginview_padding_right = 2131296277;
		com_sina_weibo_sdk_loginview_padding_top = 2131296278;
		// This is the last of the six assignments, and it completes the run from 2131296273 to
		// 2131296279 together with the inline 2131296274 above. Once this block ends, no field in
		// the class can change.
		com_sina_weibo_sdk_loginview_text_size = 2131296279;
	}

}
