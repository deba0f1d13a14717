/*
 * Holds integer constants, one per named color entry, which other code reads by field name; the
 * class has no methods and no state beyond these fields. Each field is static final with a
 * constant initializer, so the Java compiler copies the number into every class that refers to it
 * instead of reading it at run time. Because of that, changing a value here does not reach callers
 * that are already compiled until they are rebuilt. Fields are listed in name order, not value
 * order, so the numbers do not rise steadily down the file.
 */
package com.letv.component.login;

/**
 * Declared final so it cannot be subclassed. Every field is a compile-time constant, so any of
 * them can appear in a switch case label or another constant expression, and reading one does not
 * force this class to be initialized.
 */
public final class ColorResources {
    /**
     * The main sequence starts here at 2131230720 and, reading down, mostly rises by one per
     * field: auto_tv_color is 2131230720, autotv_color 2131230721, background 2131230722.
     */
    public static final int auto_tv_color = 2131230720;
    public static final int autotv_color = 2131230721;
    public static final int background = 2131230722;
    public static final int bg_gray = 2131230723;
    public static final int black = 2131230724;
    public static final int blue = 2131230725;
    public static final int book_bg = 2131230726;
    public static final int book_menu_bg = 2131230727;
    public static final int book_menu_night_bg = 2131230728;
    public static final int book_night_bg = 2131230729;
    public static final int book_text = 2131230730;
    public static final int book_text_night = 2131230731;
    public static final int book_topbar_bg = 2131230732;
    public static final int book_topbar_night_bg = 2131230733;
    public static final int book_topbartext_night = 2131230734;
    public static final int bule_color = 2131230735;
    /**
     * After bule_color at 2131230735 the next value is 2131230738, so 2131230736 and 2131230737
     * are not assigned in this class. Code must not assume that every number between the first and
     * last field names a color here.
     */
    public static final int channel_dynamic_bg_color = 2131230738;
    public static final int channel_dynamic_img_num_color = 2131230739;
    public static final int channel_dynamic_num_color = 2131230740;
    public static final int channel_dynamic_text_color = 2131230741;
    public static final int channel_dynamic_voice_bg_color = 2131230742;
    public static final int channel_dynamic_voice_num_color = 2131230743;
    /**
     * Names of the color_xxxxxx form contain hex digits, but the stored number is an identifier,
     * not the color itself. For example, color_666666 holds 2131230744, not 0x666666 (6710886).
     * Taking a color from the name instead of resolving the field would give the wrong value.
     */
    public static final int color_666666 = 2131230744;
    public static final int color_99ffffff = 2131230745;
    public static final int color_bbbbbb = 2131230746;
    /**
     * color_bottom_menu sits by name between color_bbbbbb (2131230746) and color_cccccc
     * (2131230747) but holds 2131230973, from a second run of values that begins after white
     * (2131230971). That second run, 2131230973 through 2131230986, is spread through the file in
     * name order: color_dialog_btn_tv 2131230974, color_sign_title 2131230975,
     * definition_text_color_selector 2131230976, and on to tab_widget_text 2131230986.
     */
    public static final int color_bottom_menu = 2131230973;
    public static final int color_cccccc = 2131230747;
    public static final int color_df0000 = 2131230748;
    public static final int color_dialog_btn_tv = 2131230974;
    public static final int color_e0e0e0 = 2131230749;
    public static final int color_e3e3e3 = 2131230750;
    public static final int color_f6f6f6 = 2131230751;
    /**
     * color_fe4646 (2131230752) and text_color_fe4646 (2131230955) share a hex suffix but are
     * separate fields with separate values, so one cannot stand in for the other in a comparison.
     */
    public static final int color_fe4646 = 2131230752;
    public static final int color_sign_title = 2131230975;
    public static final int com_sina_weibo_sdk_blue = 2131230753;
    public static final int com_sina_weibo_sdk_loginview_text_color = 2131230754;
    public static final int comment_text_color = 2131230755;
    public static final int common_EditText_color = 2131230756;
    public static final int common_EditText_hint_color = 2131230757;
    public static final int content_bg_color = 2131230758;
    /**
     * The jump from content_bg_color at 2131230758 to cube_mints_f1f1f1 at 2131230777 leaves
     * eighteen numbers unused here. cube_mints_white then skips 2131230778, and
     * date_showtv_text_color skips 2131230780.
     */
    public static final int cube_mints_f1f1f1 = 2131230777;
    public static final int cube_mints_white = 2131230779;
    public static final int date_showtv_text_color = 2131230781;
    public static final int defaultDarkGray = 2131230782;
    /**
     * Part of the second run: 2131230976 lies well above its neighbours defaultDarkGray
     * (2131230782) and divider_line_color (2131230783). Sorting these fields by value would
     * therefore not keep them in name order.
     */
    public static final int definition_text_color_selector = 2131230976;
    public static final int divider_line_color = 2131230783;
    public static final int eight_alpha_black = 2131230784;
    public static final int eighty_percent_transparent = 2131230785;
    public static final int finc_top_text_color = 2131230977;
    public static final int first_list_item_content = 2131230786;
    public static final int five_alpha_black = 2131230787;
    public static final int forgetpass = 2131230978;
    public static final int gray = 2131230788;
    public static final int green = 2131230789;
    public static final int guid_line_color = 2131230790;
    public static final int halfblack = 2131230791;
    public static final int halfblack2 = 2131230792;
    public static final int halfblack_50 = 2131230793;
    public static final int halfblack_90 = 2131230794;
    public static final int halfewhite = 2131230795;
    public static final int halftransparent = 2131230796;
    public static final int head_bg_color = 2131230797;
    public static final int hint_color = 2131230798;
    public static final int history_bg_color = 2131230799;
    public static final int history_see_time_color = 2131230800;
    public static final int holo_blue_bright = 2131230801;
    public static final int home_list_detail = 2131230802;
    public static final int home_list_title = 2131230803;
    public static final int hot_ka_red = 2131230804;
    public static final int image_button_bg = 2131230805;
    public static final int info_bg_color = 2131230806;
    public static final int info_text_color = 2131230807;
    public static final int info_time_bg_color = 2131230808;
    public static final int input_text_color = 2131230809;
    public static final int insign_title = 2131230810;
    public static final int insign_title_selected = 2131230811;
    public static final int lepai_ff494949 = 2131230812;
    public static final int light_30_tran_white = 2131230813;
    /**
     * 2131230814 is skipped between light_30_tran_white (2131230813) and light_trans_gray
     * (2131230815).
     */
    public static final int light_trans_gray = 2131230815;
    public static final int light_trans_white = 2131230816;
    public static final int lighttransparent = 2131230817;
    public static final int line_middle_gray = 2131230818;
    public static final int linecolor = 2131230819;
    public static final int list_gray_bg_color = 2131230820;
    public static final int list_seleter_tv_color = 2131230979;
    /**
     * list_gray_bg_color is 2131230820 and the next main-sequence value is 2131230822, so
     * 2131230821 is unused. The list_seleter_tv_color entry between them comes from the second run
     * at 2131230979.
     */
    public static final int live_chat_user_name_color = 2131230822;
    public static final int live_full_title_color = 2131230823;
    public static final int live_tab_text_color_selector = 2131230980;
    /**
     * The login_color_ fields form one unbroken block from 2131230824 here to login_color_line at
     * 2131230913, which is 90 consecutive values. Each field in the block is exactly one above the
     * field before it.
     */
    public static final int login_color_00000000 = 2131230824;
    public static final int login_color_00f0f0f0 = 2131230825;
    public static final int login_color_00ffffff = 2131230826;
    public static final int login_color_33000000 = 2131230827;
    public static final int login_color_405c5c5c = 2131230828;
    /**
     * Letter case in these names varies (4D525252 here, 4Dffffff below, ffC2C2C2 later). Java
     * identifiers are case-sensitive, so a reference must match the exact spelling.
     */
    public static final int login_color_4D525252 = 2131230829;
    public static final int login_color_4Dffffff = 2131230830;
    public static final int login_color_4c000000 = 2131230831;
    public static final int login_color_55000000 = 2131230832;
    public static final int login_color_6600a0e9 = 2131230833;
    public static final int login_color_77067ac7 = 2131230834;
    public static final int login_color_773995d2 = 2131230835;
    public static final int login_color_77e14b4b = 2131230836;
    public static final int login_color_80000000 = 2131230837;
    public static final int login_color_8000a0e9 = 2131230838;
    public static final int login_color_80067ac7 = 2131230839;
    public static final int login_color_80dddddd = 2131230840;
    public static final int login_color_80ffffff = 2131230841;
    public static final int login_color_99000000 = 2131230842;
    public static final int login_color_9Affffff = 2131230843;
    public static final int login_color_b0000000 = 2131230844;
    public static final int login_color_b3000000 = 2131230845;
    public static final int login_color_cc3c3c3c = 2131230846;
    public static final int login_color_cc494949 = 2131230847;
    public static final int login_color_cd000000 = 2131230848;
    public static final int login_color_cd161616 = 2131230849;
    /**
     * login_color_ec8e1f (2131230850) and login_color_ffec8e1f (2131230904) are distinct fields
     * with distinct numbers. Swapping one name for the other changes which entry is referenced.
     */
    public static final int login_color_ec8e1f = 2131230850;
    /**
     * login_color_ff000000 holds 2131230851, not 0xff000000; the suffix is only part of the name,
     * and the int here is not an ARGB value.
     */
    public static final int login_color_ff000000 = 2131230851;
    public static final int login_color_ff00a0e9 = 2131230852;
    public static final int login_color_ff067ac7 = 2131230853;
    public static final int login_color_ff07c708 = 2131230854;
    public static final int login_color_ff08c809 = 2131230855;
    public static final int login_color_ff0eafa1 = 2131230856;
    public static final int login_color_ff0f93de = 2131230857;
    public static final int login_color_ff242424 = 2131230858;
    public static final int login_color_ff2c95d2 = 2131230859;
    public static final int login_color_ff333333 = 2131230860;
    public static final int login_color_ff393939 = 2131230861;
    public static final int login_color_ff3995d2 = 2131230862;
    public static final int login_color_ff3c3c3c = 2131230863;
    public static final int login_color_ff43b9ef = 2131230864;
    public static final int login_color_ff444444 = 2131230865;
    public static final int login_color_ff46474a = 2131230866;
    public static final int login_color_ff474747 = 2131230867;
    public static final int login_color_ff4a9cd2 = 2131230868;
    public static final int login_color_ff535353 = 2131230869;
    public static final int login_color_ff5c5c5c = 2131230870;
    public static final int login_color_ff5fbbf8 = 2131230871;
    public static final int login_color_ff606060 = 2131230872;
    public static final int login_color_ff616161 = 2131230873;
    public static final int login_color_ff623e00 = 2131230874;
    public static final int login_color_ff666666 = 2131230875;
    public static final int login_color_ff6e6e6e = 2131230876;
    public static final int login_color_ff808080 = 2131230877;
    public static final int login_color_ff8c8888 = 2131230878;
    public static final int login_color_ff969696 = 2131230879;
    public static final int login_color_ff999999 = 2131230880;
    public static final int login_color_ffC2C2C2 = 2131230881;
    public static final int login_color_ffa1a1a1 = 2131230882;
    public static final int login_color_ffa1d2f3 = 2131230883;
    public static final int login_color_ffa6a6a6 = 2131230884;
    public static final int login_color_ffa9cce4 = 2131230885;
    public static final int login_color_ffadadad = 2131230886;
    public static final int login_color_ffb4b4b4 = 2131230887;
    public static final int login_color_ffbababa = 2131230888;
    public static final int login_color_ffc8ebff = 2131230889;
    public static final int login_color_ffccecfb = 2131230890;
    public static final int login_color_ffd0d0d0 = 2131230891;
    public static final int login_color_ffd7d8dc = 2131230892;
    public static final int login_color_ffdadada = 2131230893;
    public static final int login_color_ffdbdbdb = 2131230894;
    public static final int login_color_ffdc0101 = 2131230895;
    public static final int login_color_ffdd7801 = 2131230896;
    public static final int login_color_ffdea5 = 2131230897;
    public static final int login_color_ffdfdfdf = 2131230898;
    public static final int login_color_ffe14b4b = 2131230899;
    public static final int login_color_ffe60012 = 2131230900;
    public static final int login_color_ffe6e6e6 = 2131230901;
    public static final int login_color_ffeaeaea = 2131230902;
    public static final int login_color_ffec7171 = 2131230903;
    public static final int login_color_ffec8e1f = 2131230904;
    public static final int login_color_ffececec = 2131230905;
    public static final int login_color_fff0f0f0 = 2131230906;
    public static final int login_color_fff1f1f1 = 2131230907;
    public static final int login_color_fff38305 = 2131230908;
    public static final int login_color_fff6f6f6 = 2131230909;
    public static final int login_color_fff9a038 = 2131230910;
    public static final int login_color_fffb9f38 = 2131230911;
    public static final int login_color_ffff0000 = 2131230912;
    /**
     * login_color_line closes the login block at 2131230913, and main_blue continues directly at
     * 2131230914.
     */
    public static final int login_color_line = 2131230913;
    public static final int main_blue = 2131230914;
    public static final int main_botton_text_color = 2131230981;
    public static final int main_darkgray = 2131230915;
    public static final int main_disable = 2131230916;
    public static final int main_gray = 2131230917;
    public static final int main_page_tab_red = 2131230918;
    public static final int main_page_view_hot_daka_red = 2131230919;
    public static final int main_white = 2131230920;
    public static final int mediacontroller_bg = 2131230921;
    public static final int mediacontroller_bg_pressed = 2131230922;
    public static final int menuBackgroud = 2131230923;
    public static final int menu_tv_normal = 2131230924;
    public static final int menu_tv_selected = 2131230925;
    public static final int my_acc_big_tv_color = 2131230926;
    public static final int my_acc_small_tv_color = 2131230927;
    public static final int navpage = 2131230928;
    /**
     * Second-run value 2131230982, set between navpage (2131230928) and notInputHintColor
     * (2131230929).
     */
    public static final int normal_gray_pressed_white = 2131230982;
    public static final int notInputHintColor = 2131230929;
    public static final int popup_window_bg = 2131230930;
    public static final int prod_red_tv_color = 2131230931;
    public static final int product_bg_color = 2131230932;
    public static final int product_item_tv_color = 2131230933;
    public static final int product_item_tv_hint_color = 2131230934;
    public static final int product_text_color = 2131230935;
    /**
     * radio_buton_select takes 2131230983 from the second run, while its neighbours
     * product_text_color (2131230935) and red (2131230936) stay in the main sequence.
     */
    public static final int radio_buton_select = 2131230983;
    public static final int red = 2131230936;
    public static final int segment_tv_color = 2131230984;
    public static final int service_info_red = 2131230937;
    public static final int setting_item_bg = 2131230938;
    public static final int setting_item_bg_p = 2131230939;
    public static final int share_cancel_color = 2131230940;
    public static final int share_platform_color = 2131230941;
    public static final int share_top_bg_color = 2131230942;
    public static final int share_white = 2131230943;
    public static final int sign_address_tv_color = 2131230944;
    public static final int sign_list_item_content_tvcolor = 2131230945;
    public static final int sign_list_item_date_textcolor = 2131230946;
    public static final int sina_share_cancelr_0eafa0 = 2131230947;
    public static final int sina_share_hint_d6d8dd = 2131230948;
    public static final int sina_share_line_dbdbdb = 2131230949;
    public static final int sina_share_text_444444 = 2131230950;
    public static final int six_alpha_black = 2131230951;
    public static final int step_focus = 2131230952;
    public static final int step_nofocus = 2131230953;
    /**
     * tab_text_color (2131230985) and tab_widget_text (2131230986) are the last two values of the
     * second run.
     */
    public static final int tab_text_color = 2131230985;
    public static final int tab_widget_text = 2131230986;
    public static final int tb_munion_item_force = 2131230954;
    public static final int text_color_fe4646 = 2131230955;
    public static final int text_color_light_grey = 2131230956;
    public static final int textchose = 2131230957;
    public static final int textcolor_prodContent_black = 2131230958;
    public static final int textcolor_prodContent_gray = 2131230959;
    public static final int textcolor_prodRate = 2131230960;
    public static final int textnotchose = 2131230961;
    public static final int top_bar_title_color_red = 2131230962;
    public static final int topbar_color = 2131230963;
    public static final int topbar_tv_color = 2131230964;
    public static final int translucence = 2131230965;
    /**
     * transparent (2131230966) and transparentx (2131230967) are different entries despite similar
     * names, as are translucence (2131230965) and the halftransparent and lighttransparent fields
     * earlier.
     */
    public static final int transparent = 2131230966;
    public static final int transparentx = 2131230967;
    public static final int tvColor_button = 2131230968;
    public static final int tv_blue_color = 2131230969;
    public static final int webview_bg_color = 2131230970;
    /**
     * white ends the main sequence at 2131230971. 2131230972 is unused in this class, and the
     * second run resumes at 2131230973.
     */
    public static final int white = 2131230971;
}
