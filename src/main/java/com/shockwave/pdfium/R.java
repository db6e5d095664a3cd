package com.shockwave.pdfium;

public final class R {

    public static final class attr {
        public static final int font = 2130969069;
        public static final int fontProviderAuthority = 2130969071;
        public static final int fontProviderCerts = 2130969072;
        public static final int fontProviderFetchStrategy = 2130969073;
        public static final int fontProviderFetchTimeout = 2130969074;
        public static final int fontProviderPackage = 2130969075;
        public static final int fontProviderQuery = 2130969076;
        public static final int fontStyle = 2130969078;
        public static final int fontWeight = 2130969080;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100276;
        public static final int notification_icon_bg_color = 2131100277;
        public static final int notification_material_background_media_default_color = 2131100278;
        public static final int primary_text_default_material_dark = 2131100286;
        public static final int ripple_material_light = 2131100296;
        public static final int secondary_text_default_material_dark = 2131100299;
        public static final int secondary_text_default_material_light = 2131100300;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165299;
        public static final int compat_button_inset_vertical_material = 2131165300;
        public static final int compat_button_padding_horizontal_material = 2131165301;
        public static final int compat_button_padding_vertical_material = 2131165302;
        public static final int compat_control_corner_material = 2131165303;
        public static final int notification_action_icon_size = 2131165803;
        public static final int notification_action_text_size = 2131165804;
        public static final int notification_big_circle_margin = 2131165805;
        public static final int notification_content_margin_start = 2131165806;
        public static final int notification_large_icon_height = 2131165807;
        public static final int notification_large_icon_width = 2131165808;
        public static final int notification_main_column_padding_top = 2131165809;
        public static final int notification_media_narrow_margin = 2131165810;
        public static final int notification_right_icon_size = 2131165811;
        public static final int notification_right_side_padding_top = 2131165812;
        public static final int notification_small_icon_background_padding = 2131165813;
        public static final int notification_small_icon_size_as_large = 2131165814;
        public static final int notification_subtext_size = 2131165815;
        public static final int notification_top_pad = 2131165816;
        public static final int notification_top_pad_large_text = 2131165817;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231082;
        public static final int notification_bg = 2131231083;
        public static final int notification_bg_low = 2131231084;
        public static final int notification_bg_low_normal = 2131231085;
        public static final int notification_bg_low_pressed = 2131231086;
        public static final int notification_bg_normal = 2131231087;
        public static final int notification_bg_normal_pressed = 2131231088;
        public static final int notification_icon_background = 2131231089;
        public static final int notification_template_icon_bg = 2131231090;
        public static final int notification_template_icon_low_bg = 2131231091;
        public static final int notification_tile_bg = 2131231092;
        public static final int notify_panel_notification_icon_bg = 2131231093;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131361848;
        public static final int action_container = 2131361861;
        public static final int action_divider = 2131361863;
        public static final int action_image = 2131361864;
        public static final int action_text = 2131361870;
        public static final int actions = 2131361871;
        public static final int async = 2131361918;
        public static final int blocking = 2131361955;
        public static final int cancel_action = 2131361988;
        public static final int chronometer = 2131362011;
        public static final int end_padder = 2131362172;
        public static final int forever = 2131362227;
        public static final int icon = 2131362271;
        public static final int icon_group = 2131362275;
        public static final int info = 2131362288;
        public static final int italic = 2131362304;
        public static final int line1 = 2131362353;
        public static final int line3 = 2131362354;
        public static final int media_actions = 2131362422;
        public static final int normal = 2131362511;
        public static final int notification_background = 2131362516;
        public static final int notification_main_column = 2131362517;
        public static final int notification_main_column_container = 2131362518;
        public static final int right_icon = 2131362671;
        public static final int right_side = 2131362672;
        public static final int status_bar_latest_event_content = 2131362803;
        public static final int text = 2131362846;
        public static final int text2 = 2131362847;
        public static final int time = 2131362868;
        public static final int title = 2131362869;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427332;
        public static final int status_bar_notification_info_maxnum = 2131427388;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558665;
        public static final int notification_action_tombstone = 2131558666;
        public static final int notification_media_action = 2131558667;
        public static final int notification_media_cancel_action = 2131558668;
        public static final int notification_template_big_media = 2131558669;
        public static final int notification_template_big_media_custom = 2131558670;
        public static final int notification_template_big_media_narrow = 2131558671;
        public static final int notification_template_big_media_narrow_custom = 2131558672;
        public static final int notification_template_custom_big = 2131558673;
        public static final int notification_template_icon_group = 2131558674;
        public static final int notification_template_lines_media = 2131558675;
        public static final int notification_template_media = 2131558676;
        public static final int notification_template_media_custom = 2131558677;
        public static final int notification_template_part_chronometer = 2131558678;
        public static final int notification_template_part_time = 2131558679;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131886626;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131952083;
        public static final int TextAppearance_Compat_Notification_Info = 2131952084;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131952085;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952086;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952087;
        public static final int TextAppearance_Compat_Notification_Media = 2131952088;
        public static final int TextAppearance_Compat_Notification_Time = 2131952089;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131952090;
        public static final int TextAppearance_Compat_Notification_Title = 2131952091;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131952092;
        public static final int Widget_Compat_NotificationActionContainer = 2131952414;
        public static final int Widget_Compat_NotificationActionText = 2131952415;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamily = {2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969069, 2130969078, 2130969079, 2130969080, 2130969787};

        private styleable() {
        }
    }

    private R() {
    }
}
