package com.torrorex.photo.cleaner;

/**
 * Every int field here is a static final primitive with a constant initializer, so the Java
 * compiler copies its value into each class that reads it. Changing a value here has no effect on
 * already compiled callers until they are recompiled too.
 */
public final class Resources2 {
  public static final class Animations {
    public static final int bounce_in = 2131034114;
    public static final int bounce_out = 2131034115;
    public static final int circle = 2131034116;
    public static final int dialog_push_bottom_in = 2131034117;
    public static final int dialog_push_bottom_out = 2131034118;
    public static final int dialog_push_top_in = 2131034119;
    public static final int dialog_push_top_out = 2131034120;
  }

  /**
   * Speed holds the lowest value and the rest follow in the same order as the
   * Styleables.ListBuddiesOptions array, which repeats these numbers literally rather than
   * referring to these fields. Editing one value here means editing the matching array element as
   * well.
   */
  public static final class Attrs {
    public static final int autoScrollFaster = 2130771971;
    public static final int listsDivider = 2130771969;
    public static final int listsDividerHeight = 2130771970;
    public static final int scrollFaster = 2130771972;
    public static final int selectorColor = 2130771973;
    public static final int speed = 2130771968;
  }

  public static final class Colors {
    public static final int bg_dialog = 2131296259;
    public static final int blue_gray = 2131296261;
    public static final int btn_white_round = 2131296262;
    public static final int btn_white_round_press = 2131296263;
    public static final int color_divider = 2131296264;
    public static final int color_title = 2131296266;
    public static final int error = 2131296270;
    public static final int half_transparent = 2131296271;
    public static final int main_white_bg = 2131296273;
    public static final int paopao = 2131296283;
    public static final int placeholder = 2131296284;
    public static final int preview_option_sel_color = 2131296285;
    public static final int screenshot_select_bg = 2131296288;
    public static final int small_photo_select_bg = 2131296289;
    public static final int thumb_photo_select_bg = 2131296296;
    public static final int transparent = 2131296297;
    public static final int white = 2131296304;
  }

  public static final class Dimens {
    public static final int activity_horizontal_margin = 2131361792;
    public static final int activity_vertical_margin = 2131361793;
    public static final int btn_height = 2131361794;
    public static final int default_margin_between_lists = 2131361795;
    public static final int gap = 2131361801;
    public static final int header_height = 2131361802;
    public static final int header_right_size = 2131361803;
    public static final int header_title_size = 2131361804;
    public static final int round_btn_radius = 2131361812;
  }

  /**
   * Several names here also appear in Colors with a different value, for example btn_white_round
   * (2131296262 there, 2130837511 here). The enclosing class decides which value a reference gets,
   * so an unqualified or statically imported name can pick the wrong one.
   */
  public static final class DrawableResources {
    public static final int back_btn_selector = 2130837504;
    public static final int bar = 2130837574;
    public static final int bg_corner_all = 2130837505;
    public static final int bg_corner_bottom = 2130837506;
    public static final int bg_night_drawable = 2130837575;
    public static final int btn_round = 2130837508;
    public static final int btn_white_round = 2130837511;
    public static final int btn_white_round_press = 2130837512;
    public static final int btn_white_round_selector = 2130837513;
    public static final int help_btn_selector = 2130837518;
    /**
     * The 46 frames from 00000 to 00045 have consecutive values from 2130837520 to 2130837565,
     * each one above the previous. loading2_main takes the next value, 2130837566. Any code that
     * derives a frame from the first value plus an offset depends on this run staying unbroken.
     */
    public static final int loading2_00000 = 2130837520;
    public static final int loading2_00001 = 2130837521;
    public static final int loading2_00002 = 2130837522;
    public static final int loading2_00003 = 2130837523;
    public static final int loading2_00004 = 2130837524;
    public static final int loading2_00005 = 2130837525;
    public static final int loading2_00006 = 2130837526;
    public static final int loading2_00007 = 2130837527;
    public static final int loading2_00008 = 2130837528;
    public static final int loading2_00009 = 2130837529;
    public static final int loading2_00010 = 2130837530;
    public static final int loading2_00011 = 2130837531;
    public static final int loading2_00012 = 2130837532;
    public static final int loading2_00013 = 2130837533;
    public static final int loading2_00014 = 2130837534;
    public static final int loading2_00015 = 2130837535;
    public static final int loading2_00016 = 2130837536;
    public static final int loading2_00017 = 2130837537;
    public static final int loading2_00018 = 2130837538;
    public static final int loading2_00019 = 2130837539;
    public static final int loading2_00020 = 2130837540;
    public static final int loading2_00021 = 2130837541;
    public static final int loading2_00022 = 2130837542;
    public static final int loading2_00023 = 2130837543;
    public static final int loading2_00024 = 2130837544;
    public static final int loading2_00025 = 2130837545;
    public static final int loading2_00026 = 2130837546;
    public static final int loading2_00027 = 2130837547;
    public static final int loading2_00028 = 2130837548;
    public static final int loading2_00029 = 2130837549;
    public static final int loading2_00030 = 2130837550;
    public static final int loading2_00031 = 2130837551;
    public static final int loading2_00032 = 2130837552;
    public static final int loading2_00033 = 2130837553;
    public static final int loading2_00034 = 2130837554;
    public static final int loading2_00035 = 2130837555;
    public static final int loading2_00036 = 2130837556;
    public static final int loading2_00037 = 2130837557;
    public static final int loading2_00038 = 2130837558;
    public static final int loading2_00039 = 2130837559;
    public static final int loading2_00040 = 2130837560;
    public static final int loading2_00041 = 2130837561;
    public static final int loading2_00042 = 2130837562;
    public static final int loading2_00043 = 2130837563;
    public static final int loading2_00044 = 2130837564;
    public static final int loading2_00045 = 2130837565;
    public static final int loading2_main = 2130837566;
    public static final int perview_option_btn_bg = 2130837568;
    public static final int screenshot_photo_select_bg = 2130837569;
    public static final int small_photo_select_bg = 2130837571;
    public static final int thumb_photo_select_bg = 2130837572;
  }

  /**
   * These values are separate from DrawableResources even where the names look alike. Both
   * small_photo_select_bg and thumb_photo_select_bg exist in DrawableResources and Colors, but not
   * here.
   */
  public static final class Drawables {
    public static final int afterveiw = 2130903040;
    public static final int btn_back = 2130903044;
    public static final int btn_backclick = 2130903045;
    public static final int btn_help = 2130903046;
    public static final int btn_helpclick = 2130903047;
    public static final int btn_right = 2130903049;
    public static final int handle = 2130903056;
    public static final int help_after = 2130903057;
    public static final int help_before = 2130903058;
    public static final int help_cover = 2130903059;
    public static final int loading_img = 2130903075;
    public static final int loadingnew = 2130903076;
    public static final int picselect = 2130903077;
    public static final int select = 2130903078;
    public static final int selected = 2130903079;
    public static final int smallrotationbg = 2130903088;
    public static final int useless_photo_btn_checked = 2130903100;
    public static final int useless_photo_btn_nor = 2130903101;
    public static final int useless_photo_down_white = 2130903102;
    public static final int useless_photo_right_white = 2130903103;
    public static final int warning = 2130903104;
  }

  /**
   * Several names here repeat names in Strings with different values, for example btn_del_all,
   * small_photo_count, txt_slim_after and txt_slim_before. Pass the constant from the class that
   * matches the lookup being made.
   */
  public static final class Ids {
    public static final int bottom_layout = 2131492935;
    public static final int btn_del_all = 2131492927;
    public static final int btn_slim_all = 2131492982;
    public static final int btn_state = 2131492917;
    public static final int del_pic_btn = 2131492937;
    public static final int divider = 2131492952;
    public static final int gridView = 2131492980;
    public static final int header_tv = 2131492953;
    public static final int header_tv_del = 2131492954;
    public static final int ignore_select_pic = 2131492936;
    public static final int item_good = 2131492962;
    public static final int item_iv_pic = 2131492961;
    public static final int item_iv_select = 2131492964;
    public static final int item_iv_state = 2131492963;
    public static final int item_tv_size = 2131492966;
    public static final int item_white = 2131492965;
    public static final int iv_afterview = 2131492991;
    public static final int iv_blurbg = 2131492915;
    public static final int iv_goto = 2131492988;
    public static final int iv_handle = 2131492993;
    public static final int iv_help = 2131492928;
    public static final int iv_help_after = 2131492945;
    public static final int iv_help_before = 2131492942;
    public static final int iv_help_loading = 2131492946;
    public static final int iv_left = 2131492975;
    public static final int iv_media = 2131492938;
    public static final int iv_right = 2131492977;
    public static final int iv_thumb = 2131492951;
    public static final int layout_bottom = 2131492970;
    public static final int layout_center = 2131492916;
    public static final int layout_del = 2131492925;
    public static final int layout_footer = 2131492920;
    public static final int layout_gridview = 2131492979;
    public static final int layout_header = 2131492923;
    public static final int layout_none = 2131492983;
    public static final int layout_num = 2131492987;
    public static final int layout_pic = 2131492960;
    public static final int layout_right = 2131492976;
    public static final int layout_root = 2131492914;
    public static final int layout_scan = 2131492986;
    public static final int layout_share = 2131492989;
    public static final int layout_slim = 2131492992;
    public static final int layout_slim_all = 2131492981;
    public static final int layout_warn = 2131492918;
    /**
     * Left and right hold adjacent values (2131492864 and 2131492865) and are the lowest values in
     * this class.
     */
    public static final int left = 2131492864;
    public static final int listBuddiesLayout = 2131492985;
    public static final int list_buddies_Layout = 2131492929;
    public static final int list_left = 2131492967;
    public static final int list_middle = 2131492968;
    public static final int list_right = 2131492969;
    public static final int load_content_iv = 2131492949;
    public static final int photoView = 2131492958;
    public static final int right = 2131492865;
    public static final int scaleImageView = 2131492959;
    public static final int small_photo_count = 2131492956;
    public static final int small_photo_select_all_checkbox = 2131492957;
    public static final int small_photo_select_layout = 2131492955;
    public static final int stickyGridHeadersGridView = 2131492924;
    public static final int title_layout = 2131492930;
    public static final int tv_after = 2131492974;
    public static final int tv_after_tip = 2131492973;
    public static final int tv_before = 2131492972;
    public static final int tv_before_tip = 2131492971;
    public static final int tv_cancle = 2131492940;
    public static final int tv_del = 2131492941;
    public static final int tv_good = 2131492984;
    public static final int tv_help_after = 2131492948;
    public static final int tv_help_before = 2131492944;
    public static final int tv_info = 2131492939;
    public static final int tv_lili = 2131492922;
    public static final int tv_media = 2131492921;
    public static final int tv_num = 2131492931;
    public static final int tv_ok = 2131492897;
    public static final int tv_process = 2131492950;
    public static final int tv_progress = 2131492995;
    public static final int tv_right = 2131492978;
    public static final int tv_search = 2131492933;
    public static final int tv_slim_size = 2131492990;
    public static final int tv_slimsize = 2131492994;
    public static final int tv_state = 2131492926;
    public static final int tv_tip = 2131492934;
    public static final int tv_title = 2131492878;
    public static final int tv_unit = 2131492932;
    public static final int txt_slim_after = 2131492947;
    public static final int txt_slim_before = 2131492943;
    public static final int viewpager = 2131492919;
  }

  /**
   * This class holds a single constant and is distinct from Attrs.speed and from
   * Styleables.ListBuddiesOptions_speed, which is the array index 0.
   */
  public static final class Integers {
    public static final int listbuddies_speed = 2131427328;
  }

  public static final class Layouts {
    public static final int cleaner_activity_big_detail = 2130968579;
    public static final int cleaner_activity_big_photo = 2130968580;
    public static final int cleaner_activity_preview = 2130968581;
    public static final int cleaner_activity_similar_detail = 2130968582;
    public static final int cleaner_activity_similar_photo = 2130968583;
    public static final int cleaner_activity_useless_photo = 2130968584;
    public static final int cleaner_activity_useless_photo_result = 2130968585;
    public static final int cleaner_dialog_confirm = 2130968586;
    public static final int cleaner_dialog_help = 2130968587;
    public static final int cleaner_dialog_process = 2130968588;
    public static final int cleaner_item_buddy = 2130968589;
    public static final int cleaner_item_header = 2130968590;
    public static final int cleaner_item_header_useless = 2130968591;
    public static final int cleaner_item_pager_pic = 2130968592;
    public static final int cleaner_item_similar = 2130968593;
    public static final int cleaner_item_slim = 2130968594;
    public static final int cleaner_item_useless = 2130968595;
    public static final int cleaner_listbuddies = 2130968596;
    public static final int cleaner_public_bottom = 2130968597;
    public static final int cleaner_public_divider = 2130968598;
    public static final int cleaner_public_header = 2130968599;
    public static final int cleaner_view_big_detail = 2130968600;
    public static final int cleaner_view_big_none = 2130968601;
    public static final int cleaner_view_big_scan = 2130968602;
    public static final int cleaner_view_big_share = 2130968603;
    public static final int cleaner_view_big_slim = 2130968604;
    public static final int cleaner_view_similar_none = 2130968605;
    public static final int cleaner_view_similar_scan = 2130968606;
  }

  /**
   * Values here are not in name order; btn_sina, dialog_title_ignore, free_size and some others
   * sit well above their neighbours. Code should not assume alphabetical names map to ascending
   * numbers.
   */
  public static final class Strings {
    public static final int all_useless_photo_deleted = 2131099648;
    public static final int btn_bottom_share = 2131099649;
    public static final int btn_cancel = 2131099650;
    public static final int btn_del_all = 2131099651;
    public static final int btn_del_num = 2131099652;
    public static final int btn_delete = 2131099653;
    public static final int btn_fb = 2131099654;
    public static final int btn_good = 2131099655;
    public static final int btn_ignore = 2131099656;
    public static final int btn_ignore_group = 2131099657;
    public static final int btn_qq = 2131099658;
    public static final int btn_qzone = 2131099659;
    public static final int btn_sina = 2131099713;
    public static final int btn_slim = 2131099660;
    public static final int btn_slim_all = 2131099661;
    public static final int btn_slim_num = 2131099662;
    public static final int btn_stop = 2131099663;
    public static final int btn_txt_similar = 2131099664;
    public static final int btn_wx = 2131099665;
    public static final int clean_uesless_photo = 2131099666;
    public static final int dialog_title_del = 2131099667;
    public static final int dialog_title_ignore = 2131099719;
    public static final int empty_similar_pic = 2131099668;
    public static final int free_size = 2131099724;
    public static final int ignore_photo_complete = 2131099669;
    public static final int key_internal_uri_extsdcard_input = 2131099804;
    public static final int key_internal_uri_extsdcard_photos = 2131099805;
    public static final int no_useless_photo = 2131099670;
    public static final int screenshot_photo_count = 2131099671;
    public static final int share_content = 2131099745;
    public static final int slim_help_cover = 2131099672;
    public static final int slim_help_fail = 2131099673;
    public static final int slim_help_tip = 2131099674;
    public static final int slim_help_title = 2131099675;
    public static final int small_photo_count = 2131099676;
    public static final int text_please = 2131099677;
    public static final int thumb_photo_count = 2131099749;
    public static final int tip_noextsdw = 2131099678;
    public static final int tip_noextsdw_5 = 2131099679;
    public static final int tip_noinstall = 2131099680;
    public static final int tip_select_one = 2131099681;
    public static final int tip_share = 2131099682;
    public static final int txt_deal = 2131099683;
    public static final int txt_deal_num = 2131099684;
    public static final int txt_delete = 2131099753;
    public static final int txt_ignore = 2131099754;
    public static final int txt_image_del = 2131099685;
    public static final int txt_operation_failure = 2131099686;
    public static final int txt_over = 2131099687;
    public static final int txt_scan = 2131099688;
    public static final int txt_scan_complete = 2131099689;
    public static final int txt_scan_finish = 2131099690;
    public static final int txt_scan_good = 2131099691;
    public static final int txt_scan_none = 2131099692;
    public static final int txt_scan_num = 2131099693;
    public static final int txt_select_all = 2131099694;
    public static final int txt_share_ex = 2131099695;
    public static final int txt_similar_none = 2131099696;
    public static final int txt_similar_over = 2131099697;
    public static final int txt_similar_unit = 2131099698;
    public static final int txt_slim_after = 2131099699;
    public static final int txt_slim_before = 2131099700;
    public static final int txt_slim_ex = 2131099701;
    public static final int txt_slim_know = 2131099702;
    public static final int txt_slim_warn = 2131099703;
    public static final int txt_slimmed = 2131099704;
    public static final int txt_sure_del = 2131099758;
    public static final int txt_toslim = 2131099705;
    public static final int txt_unit = 2131099706;
    public static final int useless_photo = 2131099707;
    public static final int useless_photo_empty = 2131099708;
  }

  /**
   * Two kinds of member live here: plain int indexes, and int arrays whose elements come from
   * Attrs. Only the int indexes are inlined into callers.
   */
  public static final class Styleables {
    /**
     * These indexes cover 0 to 4 with no gaps and no repeats, matching the five elements of
     * ListBuddiesOptions. An index of 5 or more would be out of bounds for that array.
     */
    public static final int ListBuddiesOptions_autoScrollFaster = 3;
    public static final int ListBuddiesOptions_listsDivider = 1;
    public static final int ListBuddiesOptions_listsDividerHeight = 2;
    public static final int ListBuddiesOptions_scrollFaster = 4;
    public static final int ListBuddiesOptions_speed = 0;
    /**
     * Index 0 is the only valid position in SelectorOptions, which has one element, equal to
     * Attrs.selectorColor (2130771973).
     */
    public static final int SelectorOptions_selectorColor = 0;
    /**
     * Each index constant above gives a position in this array, and the element there equals the
     * Attrs field of the same suffix. For example, ListBuddiesOptions_speed is 0 and element 0 is
     * 2130771968, which is Attrs.speed; ListBuddiesOptions_scrollFaster is 4 and element 4 is
     * 2130771972, which is Attrs.scrollFaster. Reordering the array or renumbering an index
     * without the other breaks that pairing.
     */
    public static final int[] ListBuddiesOptions = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972 };
    /**
     * The array fields are final, which fixes only the reference. Their elements stay writable and
     * are shared by every reader, and unlike the int fields they are not inlined into callers.
     */
    public static final int[] SelectorOptions = { 2130771973 };
  }

  /**
   * Names with underscores, such as Theme_AppCompat_Light, stand for dotted names elsewhere,
   * because Java identifiers cannot contain dots.
   */
  public static final class Styles {
    public static final int AppBaseThemeLight = 2131165186;
    public static final int AppThemeLight = 2131165187;
    public static final int Base_Theme_AppCompat_Light = 2131165188;
    public static final int Base_V7_Theme_AppCompat_Light = 2131165189;
    public static final int DialogWithBounce = 2131165190;
    public static final int MyDialog = 2131165191;
    public static final int Platform_AppCompat_Light = 2131165192;
    public static final int Theme_AppCompat_Light = 2131165193;
    public static final int dialog_bounce = 2131165195;
  }
}
