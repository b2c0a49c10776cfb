/*
 * Defines named integer constants, grouped by kind into nested classes: animations, arrays,
 * attributes, colors, dimensions, two drawable groups, view ids, one integer, layouts, strings and
 * styles. A Styleable class then bundles attribute values into arrays, each with index constants.
 * Every identifier constant shares the high byte 0x7f. The next byte is fixed within a nested
 * class and differs between classes, and the low 16 bits number the entries inside that class. The
 * Styleable arrays repeat Attr values as literals, and each Styleable index constant names one
 * slot, so Attr and Styleable must change together. There are no methods; callers only read the
 * fields.
 */
package com.torrorex.photo.cleanmaster;

/**
 * Every member is a static nested holder of static final int or int[] fields, so nothing here
 * needs an instance. Each static final int set from a literal is a compile-time constant, which
 * Java copies into the compiled code of every class that reads it. After a value changes, every
 * reader must be recompiled or it keeps the old number. The int[] fields in Styleable are not
 * compile-time constants and are read at run time.
 */
public final class CleanmasterResources {

    /**
     * Animation identifiers use the 0x7f05 prefix. The ten entries run from 0x0000 to 0x0009 and
     * ascend in the same order as the names are listed. That match between listing order and value
     * order does not hold in every group below, for example Drawable, Id, String and Style.
     */
    public static final class Anim {
        /**
         * activity_in and activity_out are the first two entries, 0x7f050000 and 0x7f050001.
         * bounce_in and bounce_out follow directly at 0x0002 and 0x0003.
         */
        public static final int activity_in = 0x7f050000;
        public static final int activity_out = 0x7f050001;
        public static final int bounce_in = 0x7f050002;
        public static final int bounce_out = 0x7f050003;
        public static final int circle = 0x7f050004;
        /**
         * The four dialog_push entries are consecutive, 0x7f050005 through 0x7f050008, with the
         * bottom pair before the top pair and in before out within each pair.
         */
        public static final int dialog_push_bottom_in = 0x7f050005;
        public static final int dialog_push_bottom_out = 0x7f050006;
        public static final int dialog_push_top_in = 0x7f050007;
        public static final int dialog_push_top_out = 0x7f050008;
        public static final int umeng_fb_audio_play_anim = 0x7f050009;
    }

    /**
     * Array identifiers use the 0x7f08 prefix and hold three entries, 0x0000 to 0x0002, in name
     * order. The prefix differs from every other group, so an Array value can never equal a String
     * or Color value even though all are plain ints.
     */
    public static final class Array {
        public static final int rate_msg = 0x7f080000;
        /**
         * The two umeng_fb_contact arrays sit at adjacent entries 0x0001 and 0x0002. The
         * umeng_fb_contact_key_* names in String are separate 0x7f06 values, not members of these
         * constants.
         */
        public static final int umeng_fb_contact_key_array = 0x7f080001;
        public static final int umeng_fb_contact_type_array = 0x7f080002;
    }

    /**
     * Attribute identifiers use the 0x7f01 prefix and number six entries, 0x0000 to 0x0005. They
     * are listed by name, but their values are not in that order: speed is the lowest at
     * 0x7f010000. Styleable.ListBuddiesOptions and Styleable.SelectorOptions contain these same
     * six values typed out as literals, not as references to these fields, so a value changed here
     * is not picked up there.
     */
    public static final class Attr {
        /**
         * autoScrollFaster, 0x7f010003, is the fourth element of Styleable.ListBuddiesOptions.
         * That is why Styleable.ListBuddiesOptions_autoScrollFaster is 3, even though this field
         * is listed first here.
         */
        public static final int autoScrollFaster = 0x7f010003;
        public static final int listsDivider = 0x7f010001;
        public static final int listsDividerHeight = 0x7f010002;
        public static final int scrollFaster = 0x7f010004;
        /**
         * selectorColor, 0x7f010005, is the one attribute not in ListBuddiesOptions. It forms the
         * whole of Styleable.SelectorOptions, at index 0.
         */
        public static final int selectorColor = 0x7f010005;
        /**
         * speed is the smallest Attr value, so it occupies slot 0 of the ascending
         * ListBuddiesOptions array.
         */
        public static final int speed = 0x7f010000;
    }

    /**
     * Color identifiers use the 0x7f09 prefix; the 49 entries run from 0x0000 (bg_1) to 0x0030
     * (white) and ascend with the listed names. Several names also appear in Drawable or Drawable2
     * with different values, so the enclosing class, not the simple name, decides which identifier
     * a reference gets.
     */
    public static final class Color {
        /**
         * Color.bg_1 is 0x7f090000, while Drawable2.bg_1 is 0x7f030001. The same holds for bg_2
         * and bg_3: their entry numbers differ by one between the two groups, as well as by
         * prefix.
         */
        public static final int bg_1 = 0x7f090000;
        public static final int bg_2 = 0x7f090001;
        public static final int bg_3 = 0x7f090002;
        public static final int bg_dialog = 0x7f090003;
        public static final int bg_red = 0x7f090004;
        public static final int blue_gray = 0x7f090005;
        /**
         * btn_white_round and btn_white_round_press also exist in Drawable as 0x7f020007 and
         * 0x7f020008. Color's pair is 0x7f090006 and 0x7f090007.
         */
        public static final int btn_white_round = 0x7f090006;
        public static final int btn_white_round_press = 0x7f090007;
        public static final int color_divider = 0x7f090008;
        public static final int color_setting_text = 0x7f090009;
        public static final int color_title = 0x7f09000a;
        public static final int design_color_white = 0x7f09000b;
        public static final int design_color_white_press = 0x7f09000c;
        public static final int disabledBgColor = 0x7f09000d;
        public static final int error = 0x7f09000e;
        public static final int half_transparent = 0x7f09000f;
        public static final int lock_bg_white = 0x7f090010;
        public static final int main_white_bg = 0x7f090011;
        /**
         * The md_black_0 to md_black_3 and md_white_0 to md_white_3 entries are consecutive from
         * 0x7f090012 to 0x7f09001a. However, md_white_1_1 at 0x7f090018 sits between md_white_1
         * and md_white_2, so md_white_2 is md_white_0 plus 3, not plus 2.
         */
        public static final int md_black_0 = 0x7f090012;
        public static final int md_black_1 = 0x7f090013;
        public static final int md_black_2 = 0x7f090014;
        public static final int md_black_3 = 0x7f090015;
        public static final int md_white_0 = 0x7f090016;
        public static final int md_white_1 = 0x7f090017;
        public static final int md_white_1_1 = 0x7f090018;
        public static final int md_white_2 = 0x7f090019;
        public static final int md_white_3 = 0x7f09001a;
        public static final int paopao = 0x7f09001b;
        public static final int placeholder = 0x7f09001c;
        public static final int preview_option_sel_color = 0x7f09001d;
        public static final int reboot_tips_bg = 0x7f09001e;
        public static final int ripple_water = 0x7f09001f;
        public static final int screenshot_select_bg = 0x7f090020;
        /**
         * small_photo_select_bg and, further down, thumb_photo_select_bg share their names with
         * Drawable entries 0x7f020043 and 0x7f020044, which are different identifiers.
         */
        public static final int small_photo_select_bg = 0x7f090021;
        /**
         * space_free, space_other and space_photo are adjacent entries 0x0022 to 0x0024.
         */
        public static final int space_free = 0x7f090022;
        public static final int space_other = 0x7f090023;
        public static final int space_photo = 0x7f090024;
        public static final int text_password_wrong = 0x7f090025;
        public static final int theme_bg_blue = 0x7f090026;
        public static final int theme_bg_white = 0x7f090027;
        public static final int thumb_photo_select_bg = 0x7f090028;
        public static final int transparent = 0x7f090029;
        public static final int umeng_fb_audo_dialog_bg = 0x7f09002a;
        public static final int umeng_fb_gray = 0x7f09002b;
        public static final int umeng_fb_lightblue = 0x7f09002c;
        public static final int umeng_fb_line = 0x7f09002d;
        public static final int umeng_fb_secondary_text_light = 0x7f09002e;
        public static final int umeng_fb_white = 0x7f09002f;
        public static final int white = 0x7f090030;
    }

    /**
     * Dimension identifiers use the 0x7f0a prefix; the 35 entries run from 0x0000 to 0x0022 and
     * ascend in listed order.
     */
    public static final class Dimen {
        public static final int activity_horizontal_margin = 0x7f0a0000;
        public static final int activity_vertical_margin = 0x7f0a0001;
        public static final int btn_height = 0x7f0a0002;
        public static final int default_margin_between_lists = 0x7f0a0003;
        public static final int desktop_corners = 0x7f0a0004;
        public static final int desktop_margin_b = 0x7f0a0005;
        public static final int desktop_margin_l = 0x7f0a0006;
        public static final int desktop_margin_r = 0x7f0a0007;
        public static final int desktop_margin_t = 0x7f0a0008;
        public static final int gap = 0x7f0a0009;
        public static final int header_height = 0x7f0a000a;
        public static final int header_right_size = 0x7f0a000b;
        public static final int header_title_size = 0x7f0a000c;
        public static final int item_setting_name_size = 0x7f0a000d;
        public static final int md_divider_size = 0x7f0a000e;
        public static final int md_text_size_1 = 0x7f0a000f;
        public static final int md_text_size_2 = 0x7f0a0010;
        public static final int menu_item_icon_padding = 0x7f0a0011;
        public static final int menu_item_size = 0x7f0a0012;
        public static final int menu_item_text_left = 0x7f0a0013;
        public static final int round_btn_radius = 0x7f0a0014;
        /**
         * text_size_h1 through text_size_h7 are consecutive, so text_size_hN equals 0x7f0a0014 +
         * N. For N = 4 that gives 0x7f0a0018, matching the field. The relation holds only while no
         * entry falls inside the run.
         */
        public static final int text_size_h1 = 0x7f0a0015;
        public static final int text_size_h2 = 0x7f0a0016;
        public static final int text_size_h3 = 0x7f0a0017;
        public static final int text_size_h4 = 0x7f0a0018;
        public static final int text_size_h5 = 0x7f0a0019;
        public static final int text_size_h6 = 0x7f0a001a;
        public static final int text_size_h7 = 0x7f0a001b;
        public static final int title_height = 0x7f0a001c;
        public static final int umeng_fb_item_content_size = 0x7f0a001d;
        public static final int umeng_fb_item_height = 0x7f0a001e;
        public static final int umeng_fb_item_line_height = 0x7f0a001f;
        public static final int umeng_fb_item_time_size = 0x7f0a0020;
        public static final int umeng_fb_record_btn_text_size = 0x7f0a0021;
        public static final int umeng_fb_spinner_padding_left = 0x7f0a0022;
    }

    /**
     * Drawable identifiers use the 0x7f02 prefix and span 72 entries, 0x0000 to 0x0047. Names are
     * listed alphabetically, but bar and bg_night_drawable hold the two highest values even though
     * they appear near the top. Value order and listing order therefore differ, and no entry can
     * be inferred from its neighbour's value.
     */
    public static final class Drawable {
        public static final int back_btn_selector = 0x7f020000;
        /**
         * bar is 0x7f020046: one below bg_night_drawable and one above umeng_fb_audio_play_bg, the
         * last line of the class.
         */
        public static final int bar = 0x7f020046;
        public static final int bg_corner_all = 0x7f020001;
        public static final int bg_corner_bottom = 0x7f020002;
        public static final int bg_night_drawable = 0x7f020047;
        public static final int bg_umbrella = 0x7f020003;
        public static final int btn_round = 0x7f020004;
        public static final int btn_scan_selector = 0x7f020005;
        public static final int btn_welcome_selector = 0x7f020006;
        public static final int btn_white_round = 0x7f020007;
        public static final int btn_white_round_press = 0x7f020008;
        public static final int btn_white_round_selector = 0x7f020009;
        public static final int chat_left_bg = 0x7f02000a;
        public static final int chat_right_bg = 0x7f02000b;
        public static final int design_color_white_selector = 0x7f02000c;
        public static final int divider_style = 0x7f02000d;
        public static final int help_btn_selector = 0x7f02000e;
        public static final int icon = 0x7f02000f;
        /**
         * The 46 loading2 frames, loading2_00000 to loading2_00045, occupy one unbroken run
         * starting at 0x7f020010, so frame N has value 0x7f020010 + N. Frame 20 gives 0x7f020024
         * and frame 45 gives 0x7f02003d. loading2_main follows directly at 0x7f02003e and is not
         * part of the numbered run.
         */
        public static final int loading2_00000 = 0x7f020010;
        public static final int loading2_00001 = 0x7f020011;
        public static final int loading2_00002 = 0x7f020012;
        public static final int loading2_00003 = 0x7f020013;
        public static final int loading2_00004 = 0x7f020014;
        public static final int loading2_00005 = 0x7f020015;
        public static final int loading2_00006 = 0x7f020016;
        public static final int loading2_00007 = 0x7f020017;
        public static final int loading2_00008 = 0x7f020018;
        public static final int loading2_00009 = 0x7f020019;
        public static final int loading2_00010 = 0x7f02001a;
        public static final int loading2_00011 = 0x7f02001b;
        public static final int loading2_00012 = 0x7f02001c;
        public static final int loading2_00013 = 0x7f02001d;
        public static final int loading2_00014 = 0x7f02001e;
        public static final int loading2_00015 = 0x7f02001f;
        public static final int loading2_00016 = 0x7f020020;
        public static final int loading2_00017 = 0x7f020021;
        public static final int loading2_00018 = 0x7f020022;
        public static final int loading2_00019 = 0x7f020023;
        public static final int loading2_00020 = 0x7f020024;
        public static final int loading2_00021 = 0x7f020025;
        public static final int loading2_00022 = 0x7f020026;
        public static final int loading2_00023 = 0x7f020027;
        public static final int loading2_00024 = 0x7f020028;
        public static final int loading2_00025 = 0x7f020029;
        public static final int loading2_00026 = 0x7f02002a;
        public static final int loading2_00027 = 0x7f02002b;
        public static final int loading2_00028 = 0x7f02002c;
        public static final int loading2_00029 = 0x7f02002d;
        public static final int loading2_00030 = 0x7f02002e;
        public static final int loading2_00031 = 0x7f02002f;
        public static final int loading2_00032 = 0x7f020030;
        public static final int loading2_00033 = 0x7f020031;
        public static final int loading2_00034 = 0x7f020032;
        public static final int loading2_00035 = 0x7f020033;
        public static final int loading2_00036 = 0x7f020034;
        public static final int loading2_00037 = 0x7f020035;
        public static final int loading2_00038 = 0x7f020036;
        public static final int loading2_00039 = 0x7f020037;
        public static final int loading2_00040 = 0x7f020038;
        public static final int loading2_00041 = 0x7f020039;
        public static final int loading2_00042 = 0x7f02003a;
        public static final int loading2_00043 = 0x7f02003b;
        public static final int loading2_00044 = 0x7f02003c;
        public static final int loading2_00045 = 0x7f02003d;
        public static final int loading2_main = 0x7f02003e;
        public static final int main_pop_bg = 0x7f02003f;
        public static final int perview_option_btn_bg = 0x7f020040;
        public static final int screenshot_photo_select_bg = 0x7f020041;
        public static final int scroll_thumb = 0x7f020042;
        public static final int small_photo_select_bg = 0x7f020043;
        public static final int thumb_photo_select_bg = 0x7f020044;
        /**
         * umeng_fb_audio_play_bg, 0x7f020045, is the highest value among the entries that follow
         * name order; only bar and bg_night_drawable exceed it.
         */
        public static final int umeng_fb_audio_play_bg = 0x7f020045;
    }

    /**
     * A second drawable group with its own prefix, 0x7f03, so its values never coincide with
     * Drawable's 0x7f02 values even where the names look alike. Its 65 entries run from 0x0000
     * (afterveiw) to 0x0040 (warning) in listed order.
     */
    public static final class Drawable2 {
        public static final int afterveiw = 0x7f030000;
        public static final int bg_1 = 0x7f030001;
        public static final int bg_2 = 0x7f030002;
        public static final int bg_3 = 0x7f030003;
        /**
         * Pairs such as btn_back/btn_backclick, btn_help/btn_helpclick, btn_scan_d/btn_scan_u and
         * btn_welcome_d/btn_welcome_u sit on adjacent entries. Drawable holds separately numbered
         * entries with related names, such as btn_scan_selector at 0x7f020005.
         */
        public static final int btn_back = 0x7f030004;
        public static final int btn_backclick = 0x7f030005;
        public static final int btn_help = 0x7f030006;
        public static final int btn_helpclick = 0x7f030007;
        public static final int btn_menu = 0x7f030008;
        public static final int btn_right = 0x7f030009;
        public static final int btn_scan_d = 0x7f03000a;
        public static final int btn_scan_u = 0x7f03000b;
        public static final int btn_welcome_d = 0x7f03000c;
        public static final int btn_welcome_u = 0x7f03000d;
        public static final int chat_send = 0x7f03000e;
        public static final int chevron_right = 0x7f03000f;
        public static final int handle = 0x7f030010;
        public static final int help_after = 0x7f030011;
        public static final int help_before = 0x7f030012;
        public static final int help_cover = 0x7f030013;
        public static final int ic_big = 0x7f030014;
        public static final int ic_launcher = 0x7f030015;
        public static final int ic_off = 0x7f030016;
        public static final int ic_on = 0x7f030017;
        public static final int ic_similar = 0x7f030018;
        public static final int icon_compress = 0x7f030019;
        public static final int icon_main_app = 0x7f03001a;
        public static final int icon_main_per = 0x7f03001b;
        public static final int icon_same = 0x7f03001c;
        public static final int icon_useless = 0x7f03001d;
        public static final int index_bg = 0x7f03001e;
        public static final int index_logo_cn = 0x7f03001f;
        public static final int index_logo_en = 0x7f030020;
        public static final int index_progress_bg = 0x7f030021;
        public static final int inputbox = 0x7f030022;
        public static final int loading_img = 0x7f030023;
        /**
         * loading_img (0x7f030023) and loadingnew (0x7f030024) are Drawable2 values and do not
         * belong to the loading2 run in Drawable.
         */
        public static final int loadingnew = 0x7f030024;
        public static final int picselect = 0x7f030025;
        public static final int select = 0x7f030026;
        public static final int selected = 0x7f030027;
        public static final int setting = 0x7f030028;
        public static final int shadow_r = 0x7f030029;
        public static final int shadow_tl = 0x7f03002a;
        public static final int slide_app = 0x7f03002b;
        public static final int slide_feedback = 0x7f03002c;
        public static final int slide_record = 0x7f03002d;
        public static final int slide_share = 0x7f03002e;
        public static final int slide_version = 0x7f03002f;
        public static final int smallrotationbg = 0x7f030030;
        public static final int umbrella_bg = 0x7f030031;
        public static final int umbrella_close = 0x7f030032;
        public static final int umbrella_open = 0x7f030033;
        public static final int umbrella_out = 0x7f030034;
        public static final int umeng_fb_arrow_right = 0x7f030035;
        public static final int umeng_fb_audio_dialog_content = 0x7f030036;
        /**
         * umeng_fb_audio_play_01 to _03 are consecutive, 0x7f030037 to 0x7f030039, so the N-th is
         * 0x7f030036 + N. They are distinct from Anim.umeng_fb_audio_play_anim and
         * Drawable.umeng_fb_audio_play_bg.
         */
        public static final int umeng_fb_audio_play_01 = 0x7f030037;
        public static final int umeng_fb_audio_play_02 = 0x7f030038;
        public static final int umeng_fb_audio_play_03 = 0x7f030039;
        public static final int umeng_fb_keyboard = 0x7f03003a;
        public static final int umeng_fb_record = 0x7f03003b;
        public static final int useless_photo_btn_checked = 0x7f03003c;
        public static final int useless_photo_btn_nor = 0x7f03003d;
        public static final int useless_photo_down_white = 0x7f03003e;
        public static final int useless_photo_right_white = 0x7f03003f;
        public static final int warning = 0x7f030040;
    }

    /**
     * View identifiers use the 0x7f0c prefix and span 180 entries, 0x0000 to 0x00b3. Unlike most
     * groups, the values are scattered relative to the alphabetical listing. left and right are
     * the two lowest, 0x7f0c0000 and 0x7f0c0001, while appCount, listed first, is 0x7f0c0019.
     * Names that differ only in spelling or case are separate identifiers.
     */
    public static final class Id {
        public static final int appCount = 0x7f0c0019;
        public static final int appslistview = 0x7f0c0003;
        public static final int appswebview = 0x7f0c0005;
        public static final int bottom_layout = 0x7f0c0047;
        public static final int btn_Remind = 0x7f0c001f;
        public static final int btn_del_all = 0x7f0c003f;
        public static final int btn_menu = 0x7f0c000c;
        public static final int btn_more = 0x7f0c000f;
        public static final int btn_slim_all = 0x7f0c0076;
        public static final int btn_state = 0x7f0c0035;
        public static final int del_pic_btn = 0x7f0c0049;
        public static final int divider = 0x7f0c0058;
        public static final int drawer_layout = 0x7f0c0006;
        public static final int drawer_logo = 0x7f0c0010;
        public static final int fb_input_layout = 0x7f0c0093;
        public static final int fb_reply_item = 0x7f0c0084;
        public static final int fb_reply_item_view_line = 0x7f0c00a9;
        public static final int fb_reply_item_view_tag = 0x7f0c00a8;
        public static final int fb_reply_list = 0x7f0c0097;
        public static final int fb_reply_refresh = 0x7f0c0096;
        public static final int fb_send_btn = 0x7f0c0094;
        public static final int fb_send_content = 0x7f0c0095;
        public static final int gridView = 0x7f0c0074;
        public static final int header_tv = 0x7f0c0059;
        public static final int header_tv_del = 0x7f0c005a;
        public static final int ignore_select_pic = 0x7f0c0048;
        /**
         * image_2, image_3 and image_4 count downward: 0x7f0c0013, 0x7f0c0012 and 0x7f0c0011. The
         * number in the name runs opposite to the value, and num_1 to num_3 below do the same.
         */
        public static final int image_2 = 0x7f0c0013;
        public static final int image_3 = 0x7f0c0012;
        public static final int image_4 = 0x7f0c0011;
        /**
         * image_bg1 and image_bg2 (0x7f0c0009, 0x7f0c000a) sit directly after img_bg (0x7f0c0008),
         * which is listed two lines later.
         */
        public static final int image_bg1 = 0x7f0c0009;
        public static final int image_bg2 = 0x7f0c000a;
        public static final int img_bg = 0x7f0c0008;
        public static final int item_good = 0x7f0c0062;
        public static final int item_iv_pic = 0x7f0c0061;
        public static final int item_iv_select = 0x7f0c0064;
        public static final int item_iv_state = 0x7f0c0063;
        /**
         * item_space1 to item_space3 are consecutive, 0x7f0c0023 to 0x7f0c0025, directly after
         * layout_item_space at 0x7f0c0022. Layout.item_space and String.item_space are unrelated
         * values in other groups.
         */
        public static final int item_space1 = 0x7f0c0023;
        public static final int item_space2 = 0x7f0c0024;
        public static final int item_space3 = 0x7f0c0025;
        public static final int item_tv_size = 0x7f0c0066;
        public static final int item_white = 0x7f0c0065;
        public static final int iv_afterview = 0x7f0c007f;
        public static final int iv_blurbg = 0x7f0c0033;
        public static final int iv_goto = 0x7f0c007c;
        public static final int iv_handle = 0x7f0c0081;
        public static final int iv_help = 0x7f0c0040;
        public static final int iv_help_after = 0x7f0c0051;
        public static final int iv_help_before = 0x7f0c004e;
        public static final int iv_help_loading = 0x7f0c0052;
        public static final int iv_icon = 0x7f0c008d;
        public static final int iv_left = 0x7f0c006f;
        public static final int iv_media = 0x7f0c004a;
        public static final int iv_right = 0x7f0c0071;
        public static final int iv_thumb = 0x7f0c0057;
        public static final int iv_title = 0x7f0c000d;
        public static final int iv_version = 0x7f0c0087;
        public static final int layout_anim = 0x7f0c0020;
        public static final int layout_big = 0x7f0c0030;
        public static final int layout_body = 0x7f0c008e;
        public static final int layout_bottom = 0x7f0c006a;
        public static final int layout_center = 0x7f0c0034;
        public static final int layout_del = 0x7f0c003d;
        public static final int layout_footer = 0x7f0c0038;
        public static final int layout_gridview = 0x7f0c0073;
        public static final int layout_header = 0x7f0c003b;
        public static final int layout_item_space = 0x7f0c0022;
        public static final int layout_listView = 0x7f0c001e;
        public static final int layout_main = 0x7f0c0007;
        public static final int layout_menu = 0x7f0c002d;
        public static final int layout_none = 0x7f0c0077;
        public static final int layout_num = 0x7f0c007b;
        public static final int layout_pic = 0x7f0c0060;
        public static final int layout_right = 0x7f0c0070;
        public static final int layout_root = 0x7f0c0032;
        public static final int layout_scan = 0x7f0c007a;
        public static final int layout_setting = 0x7f0c0002;
        public static final int layout_share = 0x7f0c007d;
        public static final int layout_similar = 0x7f0c0031;
        public static final int layout_size = 0x7f0c001b;
        public static final int layout_slim = 0x7f0c0080;
        public static final int layout_slim_all = 0x7f0c0075;
        public static final int layout_title = 0x7f0c000b;
        public static final int layout_warn = 0x7f0c0036;
        public static final int left = 0x7f0c0000;
        /**
         * listBuddiesLayout (0x7f0c0079) and list_buddies_Layout (0x7f0c0041) are two different
         * identifiers despite the near-identical names. Swapping one for the other refers to a
         * different view id.
         */
        public static final int listBuddiesLayout = 0x7f0c0079;
        public static final int list_buddies_Layout = 0x7f0c0041;
        public static final int list_left = 0x7f0c0067;
        public static final int list_middle = 0x7f0c0068;
        public static final int list_right = 0x7f0c0069;
        public static final int load_content_iv = 0x7f0c0055;
        public static final int local_view = 0x7f0c0004;
        public static final int menu_app = 0x7f0c008c;
        public static final int menu_bg = 0x7f0c002c;
        public static final int menu_feedback = 0x7f0c008a;
        public static final int menu_setting = 0x7f0c0085;
        public static final int menu_shadow = 0x7f0c002e;
        public static final int menu_share = 0x7f0c0089;
        public static final int menu_update = 0x7f0c0086;
        /**
         * mode_1, mode_2 and mode_3 step by two: 0x7f0c0027, 0x7f0c0029 and 0x7f0c002b. This is
         * because view_divider_1 and view_divider_2 fill 0x7f0c0028 and 0x7f0c002a in between.
         */
        public static final int mode_1 = 0x7f0c0027;
        public static final int mode_2 = 0x7f0c0029;
        public static final int mode_3 = 0x7f0c002b;
        public static final int mode_count = 0x7f0c0090;
        /**
         * num_1, num_2 and num_3 are 0x7f0c0018, 0x7f0c0017 and 0x7f0c0016, descending. num_click
         * at 0x7f0c0015 and num_layout at 0x7f0c0014 lie directly below them.
         */
        public static final int num_1 = 0x7f0c0018;
        public static final int num_2 = 0x7f0c0017;
        public static final int num_3 = 0x7f0c0016;
        public static final int num_click = 0x7f0c0015;
        public static final int num_layout = 0x7f0c0014;
        public static final int photoView = 0x7f0c005e;
        public static final int pieChart = 0x7f0c001a;
        public static final int right = 0x7f0c0001;
        public static final int scaleImageView = 0x7f0c005f;
        public static final int side_fragment = 0x7f0c002f;
        public static final int small_photo_count = 0x7f0c005c;
        public static final int small_photo_select_all_checkbox = 0x7f0c005d;
        public static final int small_photo_select_layout = 0x7f0c005b;
        public static final int stickyGridHeadersGridView = 0x7f0c003c;
        public static final int title_layout = 0x7f0c0042;
        public static final int tv_after = 0x7f0c006e;
        public static final int tv_after_tip = 0x7f0c006d;
        public static final int tv_before = 0x7f0c006c;
        public static final int tv_before_tip = 0x7f0c006b;
        public static final int tv_cancle = 0x7f0c004c;
        public static final int tv_del = 0x7f0c004d;
        public static final int tv_detail = 0x7f0c008f;
        public static final int tv_free_size = 0x7f0c0026;
        public static final int tv_good = 0x7f0c0078;
        public static final int tv_help_after = 0x7f0c0054;
        public static final int tv_help_before = 0x7f0c0050;
        public static final int tv_info = 0x7f0c004b;
        public static final int tv_lili = 0x7f0c003a;
        public static final int tv_media = 0x7f0c0039;
        public static final int tv_num = 0x7f0c0043;
        public static final int tv_ok = 0x7f0c0021;
        public static final int tv_photo_per = 0x7f0c001c;
        public static final int tv_photo_size = 0x7f0c001d;
        public static final int tv_process = 0x7f0c0056;
        public static final int tv_progress = 0x7f0c0083;
        public static final int tv_right = 0x7f0c0072;
        public static final int tv_search = 0x7f0c0045;
        public static final int tv_size = 0x7f0c0092;
        public static final int tv_slim_size = 0x7f0c007e;
        public static final int tv_slimsize = 0x7f0c0082;
        public static final int tv_state = 0x7f0c003e;
        public static final int tv_tip = 0x7f0c0046;
        public static final int tv_title = 0x7f0c000e;
        public static final int tv_unit = 0x7f0c0044;
        public static final int tv_version = 0x7f0c0088;
        public static final int txt_reply = 0x7f0c008b;
        public static final int txt_slim_after = 0x7f0c0053;
        public static final int txt_slim_before = 0x7f0c004f;
        /**
         * The umeng_fb_ ids fall between 0x7f0c0098 and 0x7f0c00b3, and the fb_ ids between
         * 0x7f0c0084 and 0x7f0c00a9. Pairs with matching tails are different ids, for example
         * fb_reply_item_view_line (0x7f0c00a9) and umeng_fb_reply_item_view_line (0x7f0c00a3).
         */
        public static final int umeng_fb_action_collapse = 0x7f0c009d;
        public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f0c009b;
        public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f0c0099;
        public static final int umeng_fb_audio_dialog_count_tv = 0x7f0c009a;
        public static final int umeng_fb_audio_dialog_layout = 0x7f0c0098;
        /**
         * umeng_fb_contact_spinner here is 0x7f0c00a4. Layout has a field of the same name,
         * 0x7f040028, so the enclosing class decides which one a reference means.
         */
        public static final int umeng_fb_contact_spinner = 0x7f0c00a4;
        public static final int umeng_fb_contact_title = 0x7f0c009c;
        public static final int umeng_fb_keyboard_tag_btn = 0x7f0c00aa;
        public static final int umeng_fb_record_btn = 0x7f0c00ab;
        public static final int umeng_fb_record_tag_btn = 0x7f0c00a7;
        public static final int umeng_fb_reply_audio_duration = 0x7f0c00af;
        public static final int umeng_fb_reply_audio_layout = 0x7f0c00ad;
        public static final int umeng_fb_reply_audio_play_anim = 0x7f0c00ae;
        public static final int umeng_fb_reply_content = 0x7f0c00b2;
        public static final int umeng_fb_reply_content_layout = 0x7f0c00ac;
        public static final int umeng_fb_reply_date = 0x7f0c00b0;
        public static final int umeng_fb_reply_item_view_line = 0x7f0c00a3;
        public static final int umeng_fb_reply_item_view_tag = 0x7f0c00a2;
        public static final int umeng_fb_reply_list = 0x7f0c00a1;
        public static final int umeng_fb_resend = 0x7f0c00b1;
        public static final int umeng_fb_send_btn = 0x7f0c00a5;
        public static final int umeng_fb_send_content = 0x7f0c00a6;
        public static final int umeng_fb_send_layout = 0x7f0c009f;
        public static final int umeng_fb_spinnerTarget = 0x7f0c009e;
        public static final int umeng_fb_swipe_container = 0x7f0c00a0;
        public static final int umeng_fb_welcome_info = 0x7f0c00b3;
        public static final int view_color = 0x7f0c0091;
        public static final int view_divider_1 = 0x7f0c0028;
        public static final int view_divider_2 = 0x7f0c002a;
        /**
         * viewpager, 0x7f0c0037, is the last line but not the highest Id value; that is
         * umeng_fb_welcome_info at 0x7f0c00b3.
         */
        public static final int viewpager = 0x7f0c0037;
    }

    /**
     * Integer holds one value with prefix 0x7f0b. Inside CleanmasterResources, the simple name
     * Integer refers to this nested class rather than java.lang.Integer. Any code added within the
     * outer class that needs the boxed type must spell out java.lang.Integer.
     */
    public static final class Integer {
        /**
         * listbuddies_speed (0x7f0b0000) and Attr.speed (0x7f010000) share entry number 0 but
         * differ in prefix, so they are different identifiers.
         */
        public static final int listbuddies_speed = 0x7f0b0000;
    }

    /**
     * Layout identifiers use the 0x7f04 prefix; the 48 entries run from 0x0000 (activity_apps) to
     * 0x002f (umeng_fb_welcome_item) in listed order.
     */
    public static final class Layout {
        public static final int activity_apps = 0x7f040000;
        public static final int activity_main = 0x7f040001;
        public static final int activity_setting = 0x7f040002;
        /**
         * The 28 cleaner_ layouts are consecutive, 0x7f040003 to 0x7f04001e, because their shared
         * prefix keeps them together in name order and the values follow that order.
         */
        public static final int cleaner_activity_big_detail = 0x7f040003;
        public static final int cleaner_activity_big_photo = 0x7f040004;
        public static final int cleaner_activity_preview = 0x7f040005;
        public static final int cleaner_activity_similar_detail = 0x7f040006;
        public static final int cleaner_activity_similar_photo = 0x7f040007;
        public static final int cleaner_activity_useless_photo = 0x7f040008;
        public static final int cleaner_activity_useless_photo_result = 0x7f040009;
        public static final int cleaner_dialog_confirm = 0x7f04000a;
        public static final int cleaner_dialog_help = 0x7f04000b;
        public static final int cleaner_dialog_process = 0x7f04000c;
        public static final int cleaner_item_buddy = 0x7f04000d;
        public static final int cleaner_item_header = 0x7f04000e;
        public static final int cleaner_item_header_useless = 0x7f04000f;
        public static final int cleaner_item_pager_pic = 0x7f040010;
        public static final int cleaner_item_similar = 0x7f040011;
        public static final int cleaner_item_slim = 0x7f040012;
        public static final int cleaner_item_useless = 0x7f040013;
        public static final int cleaner_listbuddies = 0x7f040014;
        public static final int cleaner_public_bottom = 0x7f040015;
        public static final int cleaner_public_divider = 0x7f040016;
        public static final int cleaner_public_header = 0x7f040017;
        public static final int cleaner_view_big_detail = 0x7f040018;
        public static final int cleaner_view_big_none = 0x7f040019;
        public static final int cleaner_view_big_scan = 0x7f04001a;
        public static final int cleaner_view_big_share = 0x7f04001b;
        public static final int cleaner_view_big_slim = 0x7f04001c;
        public static final int cleaner_view_similar_none = 0x7f04001d;
        public static final int cleaner_view_similar_scan = 0x7f04001e;
        public static final int fb_custom_item = 0x7f04001f;
        public static final int fb_custom_replyitem = 0x7f040020;
        public static final int fragment_menu = 0x7f040021;
        public static final int item_func = 0x7f040022;
        public static final int item_space = 0x7f040023;
        public static final int public_setting_item = 0x7f040024;
        public static final int umeng_fb_activity_conversation = 0x7f040025;
        public static final int umeng_fb_audio_dialog = 0x7f040026;
        public static final int umeng_fb_contact = 0x7f040027;
        public static final int umeng_fb_contact_spinner = 0x7f040028;
        public static final int umeng_fb_fragment = 0x7f040029;
        public static final int umeng_fb_input_contact = 0x7f04002a;
        public static final int umeng_fb_input_conversation = 0x7f04002b;
        public static final int umeng_fb_input_conversation_audio = 0x7f04002c;
        public static final int umeng_fb_reply_item_audio = 0x7f04002d;
        public static final int umeng_fb_reply_item_text = 0x7f04002e;
        /**
         * umeng_fb_welcome_item, the last Layout entry at 0x7f04002f, is a different identifier
         * from Id.umeng_fb_welcome_info, 0x7f0c00b3, despite the similar name.
         */
        public static final int umeng_fb_welcome_item = 0x7f04002f;
    }

    /**
     * String identifiers use the 0x7f06 prefix and span 158 entries, 0x0000 to 0x009d. Inside
     * CleanmasterResources the simple name String means this nested class, not java.lang.String,
     * so code added to the outer class that handles text must write java.lang.String. Values do
     * not follow listing order: all_useless_photo_deleted is 0x7f060000, the next line is
     * 0x7f06003d, and the line after that drops back to 0x7f060001.
     */
    public static final class String {
        public static final int all_useless_photo_deleted = 0x7f060000;
        public static final int analyse_photo = 0x7f06003d;
        public static final int app_name = 0x7f06003e;
        public static final int btn_bottom_share = 0x7f060001;
        public static final int btn_cancel = 0x7f060002;
        public static final int btn_del_all = 0x7f060003;
        public static final int btn_del_num = 0x7f060004;
        public static final int btn_delete = 0x7f060005;
        public static final int btn_fb = 0x7f060006;
        public static final int btn_feedback_2 = 0x7f06003f;
        public static final int btn_good = 0x7f060007;
        public static final int btn_ignore = 0x7f060008;
        public static final int btn_ignore_group = 0x7f060009;
        public static final int btn_qq = 0x7f06000a;
        public static final int btn_qzone = 0x7f06000b;
        public static final int btn_rate = 0x7f060040;
        public static final int btn_sina = 0x7f060041;
        public static final int btn_slim = 0x7f06000c;
        public static final int btn_slim_all = 0x7f06000d;
        public static final int btn_slim_num = 0x7f06000e;
        public static final int btn_stop = 0x7f06000f;
        public static final int btn_txt_similar = 0x7f060010;
        public static final int btn_wx = 0x7f060011;
        public static final int clean_uesless_photo = 0x7f060012;
        /**
         * date_month, date_today, date_week and date_yesterday are consecutive, 0x7f060042 to
         * 0x7f060045, in alphabetical rather than any other order.
         */
        public static final int date_month = 0x7f060042;
        public static final int date_today = 0x7f060043;
        public static final int date_week = 0x7f060044;
        public static final int date_yesterday = 0x7f060045;
        public static final int default_reply = 0x7f060046;
        public static final int dialog_title_del = 0x7f060013;
        public static final int dialog_title_ignore = 0x7f060047;
        public static final int downloadtips = 0x7f060048;
        public static final int duplicates_finder = 0x7f060049;
        public static final int duplicates_finder_tip = 0x7f06004a;
        public static final int empty_similar_pic = 0x7f060014;
        public static final int exit_hint = 0x7f06004b;
        public static final int free_size = 0x7f06004c;
        public static final int ge = 0x7f06004d;
        public static final int ignore_photo_complete = 0x7f060015;
        public static final int in_your_photo = 0x7f06004e;
        public static final int item_space = 0x7f06004f;
        public static final int item_space_album = 0x7f060050;
        public static final int item_space_free = 0x7f060051;
        public static final int item_space_other = 0x7f060052;
        public static final int junk_photo = 0x7f060053;
        public static final int junk_photo_tip = 0x7f060054;
        /**
         * key_internal_uri_extsdcard_input and key_internal_uri_extsdcard_photos hold the two
         * highest String values, 0x7f06009c and 0x7f06009d, although they are listed in the middle
         * of the class.
         */
        public static final int key_internal_uri_extsdcard_input = 0x7f06009c;
        public static final int key_internal_uri_extsdcard_photos = 0x7f06009d;
        public static final int no_useless_photo = 0x7f060016;
        public static final int photo_compressor = 0x7f060055;
        public static final int photo_compressor_tip = 0x7f060056;
        public static final int photo_size = 0x7f060057;
        public static final int pwdsetting_aboutour_apps_title = 0x7f060058;
        public static final int pwdsetting_aboutour_feedback_title = 0x7f060059;
        public static final int pwdsetting_aboutour_version_title = 0x7f06005a;
        public static final int pwdsetting_share_title = 0x7f06005b;
        public static final int rate_title = 0x7f06005c;
        public static final int received_replies = 0x7f06005d;
        public static final int screenshot_photo_count = 0x7f060017;
        public static final int setting_similar = 0x7f06005e;
        public static final int setting_slim = 0x7f06005f;
        public static final int setting_toast = 0x7f060060;
        public static final int share_content = 0x7f060061;
        public static final int slim_help_cover = 0x7f060018;
        public static final int slim_help_fail = 0x7f060019;
        public static final int slim_help_tip = 0x7f06001a;
        public static final int slim_help_title = 0x7f06001b;
        public static final int small_photo_count = 0x7f06001c;
        public static final int soft_update_again = 0x7f060062;
        public static final int soft_update_no = 0x7f060063;
        public static final int soft_updating = 0x7f060064;
        public static final int text_please = 0x7f06001d;
        public static final int thumb_photo_count = 0x7f060065;
        public static final int tip_noextsdw = 0x7f06001e;
        public static final int tip_noextsdw_5 = 0x7f06001f;
        public static final int tip_noinstall = 0x7f060020;
        public static final int tip_select_one = 0x7f060021;
        public static final int tip_share = 0x7f060022;
        /**
         * Each notify text and title pair is adjacent, with text before title: auto at
         * 0x7f060066/0x7f060067, long at 0x7f06006b/0x7f06006c, and update at
         * 0x7f06006f/0x7f060070.
         */
        public static final int txt_auto_notify_text = 0x7f060066;
        public static final int txt_auto_notify_title = 0x7f060067;
        public static final int txt_click_installationed_gprs = 0x7f060068;
        public static final int txt_deal = 0x7f060023;
        public static final int txt_deal_num = 0x7f060024;
        public static final int txt_delete = 0x7f060069;
        public static final int txt_ignore = 0x7f06006a;
        public static final int txt_image_del = 0x7f060025;
        public static final int txt_long_notify_text = 0x7f06006b;
        public static final int txt_long_notify_title = 0x7f06006c;
        public static final int txt_operation_failure = 0x7f060026;
        public static final int txt_over = 0x7f060027;
        public static final int txt_scan = 0x7f060028;
        public static final int txt_scan_complete = 0x7f060029;
        public static final int txt_scan_finish = 0x7f06002a;
        public static final int txt_scan_good = 0x7f06002b;
        public static final int txt_scan_none = 0x7f06002c;
        public static final int txt_scan_num = 0x7f06002d;
        public static final int txt_select_all = 0x7f06002e;
        public static final int txt_setting = 0x7f06006d;
        public static final int txt_share_ex = 0x7f06002f;
        public static final int txt_similar_none = 0x7f060030;
        public static final int txt_similar_over = 0x7f060031;
        public static final int txt_similar_unit = 0x7f060032;
        public static final int txt_slim_after = 0x7f060033;
        public static final int txt_slim_before = 0x7f060034;
        public static final int txt_slim_ex = 0x7f060035;
        public static final int txt_slim_know = 0x7f060036;
        public static final int txt_slim_warn = 0x7f060037;
        public static final int txt_slimmed = 0x7f060038;
        public static final int txt_sure_del = 0x7f06006e;
        public static final int txt_toslim = 0x7f060039;
        public static final int txt_unit = 0x7f06003a;
        public static final int txt_update_notify_text = 0x7f06006f;
        public static final int txt_update_notify_title = 0x7f060070;
        public static final int umeng_fb_back = 0x7f060071;
        public static final int umeng_fb_change_contact_title = 0x7f060072;
        public static final int umeng_fb_contact_email = 0x7f060073;
        public static final int umeng_fb_contact_info = 0x7f060074;
        public static final int umeng_fb_contact_info_hint = 0x7f060075;
        public static final int umeng_fb_contact_key_email = 0x7f060076;
        public static final int umeng_fb_contact_key_other = 0x7f060077;
        public static final int umeng_fb_contact_key_phone = 0x7f060078;
        public static final int umeng_fb_contact_key_qq = 0x7f060079;
        public static final int umeng_fb_contact_other = 0x7f06007a;
        public static final int umeng_fb_contact_phone = 0x7f06007b;
        public static final int umeng_fb_contact_qq = 0x7f06007c;
        public static final int umeng_fb_contact_save = 0x7f06007d;
        public static final int umeng_fb_count_down = 0x7f06007e;
        public static final int umeng_fb_feedback = 0x7f06007f;
        public static final int umeng_fb_no_record_permission = 0x7f060080;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f060081;
        public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f060082;
        public static final int umeng_fb_notification_ticker_text = 0x7f060083;
        public static final int umeng_fb_press_speech = 0x7f060084;
        public static final int umeng_fb_record_fail = 0x7f060085;
        public static final int umeng_fb_record_time_short = 0x7f060086;
        public static final int umeng_fb_release_cancel = 0x7f060087;
        public static final int umeng_fb_release_send = 0x7f060088;
        public static final int umeng_fb_reply_content_default = 0x7f060089;
        public static final int umeng_fb_send = 0x7f06008a;
        public static final int umeng_fb_send_fail = 0x7f06008b;
        public static final int umeng_fb_sending = 0x7f06008c;
        public static final int umeng_fb_slide_up_cancel = 0x7f06008d;
        public static final int umeng_fb_time_minutes_ago = 0x7f06008e;
        public static final int umeng_fb_time_pre_year_format = 0x7f06008f;
        public static final int umeng_fb_time_right_now = 0x7f060090;
        public static final int umeng_fb_time_this_year_format = 0x7f060091;
        public static final int umeng_fb_title = 0x7f060092;
        public static final int umeng_fb_write_contact_title = 0x7f060093;
        public static final int up_desc = 0x7f060094;
        public static final int up_size = 0x7f060095;
        public static final int up_version = 0x7f060096;
        public static final int update_buttontext = 0x7f060097;
        public static final int update_title = 0x7f060098;
        public static final int useless_photo = 0x7f06003b;
        public static final int useless_photo_empty = 0x7f06003c;
        public static final int user_unlock_btn_cancel = 0x7f060099;
        public static final int version = 0x7f06009a;
        /**
         * you_have, 0x7f06009b, is the last line but only the third-highest String value, below
         * the two key_internal_uri entries.
         */
        public static final int you_have = 0x7f06009b;
    }

    /**
     * Style identifiers use the 0x7f07 prefix with twelve entries, 0x0000 to 0x000b. AppTheme
     * holds the lowest value, 0x7f070000, though listed third, and AppBaseTheme and
     * AppBaseThemeLight follow it at 0x0001 and 0x0002. The listing order is therefore not the
     * value order.
     */
    public static final class Style {
        public static final int AppBaseTheme = 0x7f070001;
        public static final int AppBaseThemeLight = 0x7f070002;
        public static final int AppTheme = 0x7f070000;
        public static final int AppThemeLight = 0x7f070003;
        public static final int Base_Theme_AppCompat_Light = 0x7f070004;
        public static final int Base_V7_Theme_AppCompat_Light = 0x7f070005;
        /**
         * DialogWithBounce (0x7f070006) and dialog_bounce (0x7f07000b) are different identifiers
         * despite the similar names; MyDialog sits between them at 0x7f070007.
         */
        public static final int DialogWithBounce = 0x7f070006;
        public static final int MyDialog = 0x7f070007;
        public static final int Platform_AppCompat_Light = 0x7f070008;
        public static final int Theme_AppCompat_Light = 0x7f070009;
        public static final int UmengFBSpeechStyle = 0x7f07000a;
        /**
         * dialog_bounce, 0x7f07000b, is the highest Style value. It shares no value with
         * Anim.bounce_in or Anim.bounce_out, which belong to the 0x7f05 group.
         */
        public static final int dialog_bounce = 0x7f07000b;
    }

    /**
     * Styleable pairs each attribute group with index constants: an int[] of Attr values in
     * ascending order, and one int per member giving that member's position in the array. The
     * index constants are positions, not identifiers, and are meaningful only for their own array.
     */
    public static final class Styleable {

        /**
         * The five values are Attr.speed, listsDivider, listsDividerHeight, autoScrollFaster and
         * scrollFaster, in ascending numeric order from 0x7f010000 to 0x7f010004. Each index
         * constant below is hard-coded, so inserting or reordering an element shifts positions and
         * makes those constants point at the wrong attribute.
         */
        public static final int[] ListBuddiesOptions = {
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004
        };

        /**
         * Index 3 of ListBuddiesOptions holds 0x7f010003, which is Attr.autoScrollFaster.
         */
        public static final int ListBuddiesOptions_autoScrollFaster = 3;

        /**
         * Index 1 holds 0x7f010001, which is Attr.listsDivider.
         */
        public static final int ListBuddiesOptions_listsDivider = 1;

        /**
         * Index 2 holds 0x7f010002, which is Attr.listsDividerHeight.
         */
        public static final int ListBuddiesOptions_listsDividerHeight = 2;

        /**
         * Index 4 is the last valid slot, since the array has five elements; it holds 0x7f010004,
         * which is Attr.scrollFaster.
         */
        public static final int ListBuddiesOptions_scrollFaster = 4;

        /**
         * Index 0 holds the lowest value, 0x7f010000, which is Attr.speed.
         */
        public static final int ListBuddiesOptions_speed = 0;

        /**
         * SelectorOptions has a single element, 0x7f010005, which is Attr.selectorColor, so its
         * only valid index is 0.
         */
        public static final int[] SelectorOptions = {0x7f010005};

        /**
         * Position 0 of SelectorOptions. It is the same number as ListBuddiesOptions_speed, but it
         * refers to a different array and a different attribute.
         */
        public static final int SelectorOptions_selectorColor = 0;

    }
}
