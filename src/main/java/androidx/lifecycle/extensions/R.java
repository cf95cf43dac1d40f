package androidx.lifecycle.extensions;

public final class R
{
    public static final class anim
    {

        public static int fragment_fast_out_extra_slow_in;

        static 
        {
            fragment_fast_out_extra_slow_in = 0x7f010024;
        }

        private anim()
        {
        }
    }

    public static final class attr
    {

        public static int alpha;
        public static int font;
        public static int fontProviderAuthority;
        public static int fontProviderCerts;
        public static int fontProviderFetchStrategy;
        public static int fontProviderFetchTimeout;
        public static int fontProviderPackage;
        public static int fontProviderQuery;
        public static int fontStyle;
        public static int fontVariationSettings;
        public static int fontWeight;
        public static int ttcIndex;

        static 
        {
            alpha = 0x7f04002a;
            font = 0x7f040169;
            fontProviderAuthority = 0x7f04016b;
            fontProviderCerts = 0x7f04016c;
            fontProviderFetchStrategy = 0x7f04016d;
            fontProviderFetchTimeout = 0x7f04016e;
            fontProviderPackage = 0x7f04016f;
            fontProviderQuery = 0x7f040170;
            fontStyle = 0x7f040172;
            fontVariationSettings = 0x7f040173;
            fontWeight = 0x7f040174;
            ttcIndex = 0x7f040368;
        }

        private attr()
        {
        }
    }

    public static final class color
    {

        public static int notification_action_color_filter;
        public static int notification_icon_bg_color;
        public static int ripple_material_light;
        public static int secondary_text_default_material_light;

        static 
        {
            notification_action_color_filter = 0x7f0600c1;
            notification_icon_bg_color = 0x7f0600c2;
            ripple_material_light = 0x7f0600d7;
            secondary_text_default_material_light = 0x7f0600d9;
        }

        private color()
        {
        }
    }

    public static final class dimen
    {

        public static int compat_button_inset_horizontal_material;
        public static int compat_button_inset_vertical_material;
        public static int compat_button_padding_horizontal_material;
        public static int compat_button_padding_vertical_material;
        public static int compat_control_corner_material;
        public static int compat_notification_large_icon_max_height;
        public static int compat_notification_large_icon_max_width;
        public static int notification_action_icon_size;
        public static int notification_action_text_size;
        public static int notification_big_circle_margin;
        public static int notification_content_margin_start;
        public static int notification_large_icon_height;
        public static int notification_large_icon_width;
        public static int notification_main_column_padding_top;
        public static int notification_media_narrow_margin;
        public static int notification_right_icon_size;
        public static int notification_right_side_padding_top;
        public static int notification_small_icon_background_padding;
        public static int notification_small_icon_size_as_large;
        public static int notification_subtext_size;
        public static int notification_top_pad;
        public static int notification_top_pad_large_text;

        static 
        {
            compat_button_inset_horizontal_material = 0x7f070059;
            compat_button_inset_vertical_material = 0x7f07005a;
            compat_button_padding_horizontal_material = 0x7f07005b;
            compat_button_padding_vertical_material = 0x7f07005c;
            compat_control_corner_material = 0x7f07005d;
            compat_notification_large_icon_max_height = 0x7f07005e;
            compat_notification_large_icon_max_width = 0x7f07005f;
            notification_action_icon_size = 0x7f070173;
            notification_action_text_size = 0x7f070174;
            notification_big_circle_margin = 0x7f070175;
            notification_content_margin_start = 0x7f070176;
            notification_large_icon_height = 0x7f070177;
            notification_large_icon_width = 0x7f070178;
            notification_main_column_padding_top = 0x7f070179;
            notification_media_narrow_margin = 0x7f07017a;
            notification_right_icon_size = 0x7f07017b;
            notification_right_side_padding_top = 0x7f07017c;
            notification_small_icon_background_padding = 0x7f07017d;
            notification_small_icon_size_as_large = 0x7f07017e;
            notification_subtext_size = 0x7f07017f;
            notification_top_pad = 0x7f070180;
            notification_top_pad_large_text = 0x7f070181;
        }

        private dimen()
        {
        }
    }

    public static final class drawable
    {

        public static int notification_action_background;
        public static int notification_bg;
        public static int notification_bg_low;
        public static int notification_bg_low_normal;
        public static int notification_bg_low_pressed;
        public static int notification_bg_normal;
        public static int notification_bg_normal_pressed;
        public static int notification_icon_background;
        public static int notification_template_icon_bg;
        public static int notification_template_icon_low_bg;
        public static int notification_tile_bg;
        public static int notify_panel_notification_icon_bg;

        static 
        {
            notification_action_background = 0x7f080095;
            notification_bg = 0x7f080096;
            notification_bg_low = 0x7f080097;
            notification_bg_low_normal = 0x7f080098;
            notification_bg_low_pressed = 0x7f080099;
            notification_bg_normal = 0x7f08009a;
            notification_bg_normal_pressed = 0x7f08009b;
            notification_icon_background = 0x7f08009c;
            notification_template_icon_bg = 0x7f08009d;
            notification_template_icon_low_bg = 0x7f08009e;
            notification_tile_bg = 0x7f08009f;
            notify_panel_notification_icon_bg = 0x7f0800a0;
        }

        private drawable()
        {
        }
    }

    public static final class id
    {

        public static int accessibility_action_clickable_span;
        public static int accessibility_custom_action_0;
        public static int accessibility_custom_action_1;
        public static int accessibility_custom_action_10;
        public static int accessibility_custom_action_11;
        public static int accessibility_custom_action_12;
        public static int accessibility_custom_action_13;
        public static int accessibility_custom_action_14;
        public static int accessibility_custom_action_15;
        public static int accessibility_custom_action_16;
        public static int accessibility_custom_action_17;
        public static int accessibility_custom_action_18;
        public static int accessibility_custom_action_19;
        public static int accessibility_custom_action_2;
        public static int accessibility_custom_action_20;
        public static int accessibility_custom_action_21;
        public static int accessibility_custom_action_22;
        public static int accessibility_custom_action_23;
        public static int accessibility_custom_action_24;
        public static int accessibility_custom_action_25;
        public static int accessibility_custom_action_26;
        public static int accessibility_custom_action_27;
        public static int accessibility_custom_action_28;
        public static int accessibility_custom_action_29;
        public static int accessibility_custom_action_3;
        public static int accessibility_custom_action_30;
        public static int accessibility_custom_action_31;
        public static int accessibility_custom_action_4;
        public static int accessibility_custom_action_5;
        public static int accessibility_custom_action_6;
        public static int accessibility_custom_action_7;
        public static int accessibility_custom_action_8;
        public static int accessibility_custom_action_9;
        public static int action_container;
        public static int action_divider;
        public static int action_image;
        public static int action_text;
        public static int actions;
        public static int async;
        public static int blocking;
        public static int chronometer;
        public static int dialog_button;
        public static int forever;
        public static int fragment_container_view_tag;
        public static int icon;
        public static int icon_group;
        public static int info;
        public static int italic;
        public static int line1;
        public static int line3;
        public static int normal;
        public static int notification_background;
        public static int notification_main_column;
        public static int notification_main_column_container;
        public static int right_icon;
        public static int right_side;
        public static int tag_accessibility_actions;
        public static int tag_accessibility_clickable_spans;
        public static int tag_accessibility_heading;
        public static int tag_accessibility_pane_title;
        public static int tag_screen_reader_focusable;
        public static int tag_transition_group;
        public static int tag_unhandled_key_event_manager;
        public static int tag_unhandled_key_listeners;
        public static int text;
        public static int text2;
        public static int time;
        public static int title;
        public static int visible_removing_fragment_view_tag;

        static 
        {
            accessibility_action_clickable_span = 0x7f09000f;
            accessibility_custom_action_0 = 0x7f090010;
            accessibility_custom_action_1 = 0x7f090011;
            accessibility_custom_action_10 = 0x7f090012;
            accessibility_custom_action_11 = 0x7f090013;
            accessibility_custom_action_12 = 0x7f090014;
            accessibility_custom_action_13 = 0x7f090015;
            accessibility_custom_action_14 = 0x7f090016;
            accessibility_custom_action_15 = 0x7f090017;
            accessibility_custom_action_16 = 0x7f090018;
            accessibility_custom_action_17 = 0x7f090019;
            accessibility_custom_action_18 = 0x7f09001a;
            accessibility_custom_action_19 = 0x7f09001b;
            accessibility_custom_action_2 = 0x7f09001c;
            accessibility_custom_action_20 = 0x7f09001d;
            accessibility_custom_action_21 = 0x7f09001e;
            accessibility_custom_action_22 = 0x7f09001f;
            accessibility_custom_action_23 = 0x7f090020;
            accessibility_custom_action_24 = 0x7f090021;
            accessibility_custom_action_25 = 0x7f090022;
            accessibility_custom_action_26 = 0x7f090023;
            accessibility_custom_action_27 = 0x7f090024;
            accessibility_custom_action_28 = 0x7f090025;
            accessibility_custom_action_29 = 0x7f090026;
            accessibility_custom_action_3 = 0x7f090027;
            accessibility_custom_action_30 = 0x7f090028;
            accessibility_custom_action_31 = 0x7f090029;
            accessibility_custom_action_4 = 0x7f09002a;
            accessibility_custom_action_5 = 0x7f09002b;
            accessibility_custom_action_6 = 0x7f09002c;
            accessibility_custom_action_7 = 0x7f09002d;
            accessibility_custom_action_8 = 0x7f09002e;
            accessibility_custom_action_9 = 0x7f09002f;
            action_container = 0x7f090038;
            action_divider = 0x7f09003a;
            action_image = 0x7f09003b;
            action_text = 0x7f090041;
            actions = 0x7f090042;
            async = 0x7f09004e;
            blocking = 0x7f09005a;
            chronometer = 0x7f090072;
            dialog_button = 0x7f090094;
            forever = 0x7f0900ba;
            fragment_container_view_tag = 0x7f0900bb;
            icon = 0x7f0900cc;
            icon_group = 0x7f0900cd;
            info = 0x7f0900d4;
            italic = 0x7f0900d7;
            line1 = 0x7f0900f0;
            line3 = 0x7f0900f1;
            normal = 0x7f09014b;
            notification_background = 0x7f09014c;
            notification_main_column = 0x7f09014d;
            notification_main_column_container = 0x7f09014e;
            right_icon = 0x7f09016f;
            right_side = 0x7f090170;
            tag_accessibility_actions = 0x7f0901bd;
            tag_accessibility_clickable_spans = 0x7f0901be;
            tag_accessibility_heading = 0x7f0901bf;
            tag_accessibility_pane_title = 0x7f0901c0;
            tag_screen_reader_focusable = 0x7f0901c4;
            tag_transition_group = 0x7f0901c6;
            tag_unhandled_key_event_manager = 0x7f0901c7;
            tag_unhandled_key_listeners = 0x7f0901c8;
            text = 0x7f0901ce;
            text2 = 0x7f0901cf;
            time = 0x7f0901de;
            title = 0x7f0901df;
            visible_removing_fragment_view_tag = 0x7f09022f;
        }

        private id()
        {
        }
    }

    public static final class integer
    {

        public static int status_bar_notification_info_maxnum;

        static 
        {
            status_bar_notification_info_maxnum = 0x7f0a0015;
        }

        private integer()
        {
        }
    }

    public static final class layout
    {

        public static int custom_dialog;
        public static int notification_action;
        public static int notification_action_tombstone;
        public static int notification_template_custom_big;
        public static int notification_template_icon_group;
        public static int notification_template_part_chronometer;
        public static int notification_template_part_time;

        static 
        {
            custom_dialog = 0x7f0c0035;
            notification_action = 0x7f0c0083;
            notification_action_tombstone = 0x7f0c0084;
            notification_template_custom_big = 0x7f0c008b;
            notification_template_icon_group = 0x7f0c008c;
            notification_template_part_chronometer = 0x7f0c0090;
            notification_template_part_time = 0x7f0c0091;
        }

        private layout()
        {
        }
    }

    public static final class string
    {

        public static int status_bar_notification_info_overflow;

        static 
        {
            status_bar_notification_info_overflow = 0x7f1000e2;
        }

        private string()
        {
        }
    }

    public static final class style
    {

        public static int TextAppearance_Compat_Notification;
        public static int TextAppearance_Compat_Notification_Info;
        public static int TextAppearance_Compat_Notification_Line2;
        public static int TextAppearance_Compat_Notification_Time;
        public static int TextAppearance_Compat_Notification_Title;
        public static int Widget_Compat_NotificationActionContainer;
        public static int Widget_Compat_NotificationActionText;

        static 
        {
            TextAppearance_Compat_Notification = 0x7f11015f;
            TextAppearance_Compat_Notification_Info = 0x7f110160;
            TextAppearance_Compat_Notification_Line2 = 0x7f110162;
            TextAppearance_Compat_Notification_Time = 0x7f110165;
            TextAppearance_Compat_Notification_Title = 0x7f110167;
            Widget_Compat_NotificationActionContainer = 0x7f110250;
            Widget_Compat_NotificationActionText = 0x7f110251;
        }

        private style()
        {
        }
    }

    public static final class styleable
    {

        public static int ColorStateListItem[];
        public static int ColorStateListItem_alpha;
        public static int ColorStateListItem_android_alpha;
        public static int ColorStateListItem_android_color;
        public static int FontFamily[];
        public static int FontFamilyFont[];
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle;
        public static int FontFamilyFont_android_fontVariationSettings;
        public static int FontFamilyFont_android_fontWeight;
        public static int FontFamilyFont_android_ttcIndex;
        public static int FontFamilyFont_font;
        public static int FontFamilyFont_fontStyle;
        public static int FontFamilyFont_fontVariationSettings;
        public static int FontFamilyFont_fontWeight;
        public static int FontFamilyFont_ttcIndex;
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts;
        public static int FontFamily_fontProviderFetchStrategy;
        public static int FontFamily_fontProviderFetchTimeout;
        public static int FontFamily_fontProviderPackage;
        public static int FontFamily_fontProviderQuery;
        public static int FontFamily_fontProviderSystemFontFamily;
        public static int FragmentContainerView[];
        public static int FragmentContainerView_android_name;
        public static int FragmentContainerView_android_tag;
        public static int Fragment[];
        public static int Fragment_android_id;
        public static int Fragment_android_name;
        public static int Fragment_android_tag;
        public static int GradientColor[];
        public static int GradientColorItem[];
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset;
        public static int GradientColor_android_centerColor;
        public static int GradientColor_android_centerX;
        public static int GradientColor_android_centerY;
        public static int GradientColor_android_endColor;
        public static int GradientColor_android_endX;
        public static int GradientColor_android_endY;
        public static int GradientColor_android_gradientRadius;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX;
        public static int GradientColor_android_startY;
        public static int GradientColor_android_tileMode;
        public static int GradientColor_android_type;

        static 
        {
            int colorStateListItemAttrs[] = new int[3];
            colorStateListItemAttrs[0] = 0x10101a5;
            colorStateListItemAttrs[1] = 0x101031f;
            colorStateListItemAttrs[2] = 0x7f04002a;
            ColorStateListItem = colorStateListItemAttrs;
            ColorStateListItem_android_color = 0;
            ColorStateListItem_android_alpha = 1;
            ColorStateListItem_alpha = 2;
            int fontFamilyAttrs[] = new int[7];
            fontFamilyAttrs[0] = 0x7f04016b;
            fontFamilyAttrs[1] = 0x7f04016c;
            fontFamilyAttrs[2] = 0x7f04016d;
            fontFamilyAttrs[3] = 0x7f04016e;
            fontFamilyAttrs[4] = 0x7f04016f;
            fontFamilyAttrs[5] = 0x7f040170;
            fontFamilyAttrs[6] = 0x7f040171;
            FontFamily = fontFamilyAttrs;
            FontFamily_fontProviderAuthority = 0;
            FontFamily_fontProviderCerts = 1;
            FontFamily_fontProviderFetchStrategy = 2;
            FontFamily_fontProviderFetchTimeout = 3;
            FontFamily_fontProviderPackage = 4;
            FontFamily_fontProviderQuery = 5;
            FontFamily_fontProviderSystemFontFamily = 6;
            int fontFamilyFontAttrs[] = new int[10];
            fontFamilyFontAttrs[0] = 0x1010532;
            fontFamilyFontAttrs[1] = 0x1010533;
            fontFamilyFontAttrs[2] = 0x101053f;
            fontFamilyFontAttrs[3] = 0x101056f;
            fontFamilyFontAttrs[4] = 0x1010570;
            fontFamilyFontAttrs[5] = 0x7f040169;
            fontFamilyFontAttrs[6] = 0x7f040172;
            fontFamilyFontAttrs[7] = 0x7f040173;
            fontFamilyFontAttrs[8] = 0x7f040174;
            fontFamilyFontAttrs[9] = 0x7f040368;
            FontFamilyFont = fontFamilyFontAttrs;
            FontFamilyFont_android_font = 0;
            FontFamilyFont_android_fontWeight = 1;
            FontFamilyFont_android_fontStyle = 2;
            FontFamilyFont_android_ttcIndex = 3;
            FontFamilyFont_android_fontVariationSettings = 4;
            FontFamilyFont_font = 5;
            FontFamilyFont_fontStyle = 6;
            FontFamilyFont_fontVariationSettings = 7;
            FontFamilyFont_fontWeight = 8;
            FontFamilyFont_ttcIndex = 9;
            int fragmentAttrs[] = new int[3];
            fragmentAttrs[0] = 0x1010003;
            fragmentAttrs[1] = 0x10100d0;
            fragmentAttrs[2] = 0x10100d1;
            Fragment = fragmentAttrs;
            Fragment_android_name = 0;
            Fragment_android_id = 1;
            Fragment_android_tag = 2;
            int fragmentContainerViewAttrs[] = new int[2];
            fragmentContainerViewAttrs[0] = 0x1010003;
            fragmentContainerViewAttrs[1] = 0x10100d1;
            FragmentContainerView = fragmentContainerViewAttrs;
            FragmentContainerView_android_name = 0;
            FragmentContainerView_android_tag = 1;
            int gradientColorAttrs[] = new int[12];
            gradientColorAttrs[0] = 0x101019d;
            gradientColorAttrs[1] = 0x101019e;
            gradientColorAttrs[2] = 0x10101a1;
            gradientColorAttrs[3] = 0x10101a2;
            gradientColorAttrs[4] = 0x10101a3;
            gradientColorAttrs[5] = 0x10101a4;
            gradientColorAttrs[6] = 0x1010201;
            gradientColorAttrs[7] = 0x101020b;
            gradientColorAttrs[8] = 0x1010510;
            gradientColorAttrs[9] = 0x1010511;
            gradientColorAttrs[10] = 0x1010512;
            gradientColorAttrs[11] = 0x1010513;
            GradientColor = gradientColorAttrs;
            GradientColor_android_startColor = 0;
            GradientColor_android_endColor = 1;
            GradientColor_android_type = 2;
            GradientColor_android_centerX = 3;
            GradientColor_android_centerY = 4;
            GradientColor_android_gradientRadius = 5;
            GradientColor_android_tileMode = 6;
            GradientColor_android_centerColor = 7;
            GradientColor_android_startX = 8;
            GradientColor_android_startY = 9;
            GradientColor_android_endX = 10;
            GradientColor_android_endY = 11;
            int gradientColorItemAttrs[] = new int[2];
            gradientColorItemAttrs[0] = 0x10101a5;
            gradientColorItemAttrs[1] = 0x1010514;
            GradientColorItem = gradientColorItemAttrs;
            GradientColorItem_android_color = 0;
            GradientColorItem_android_offset = 1;
        }

        private styleable()
        {
        }
    }


    private R()
    {
    }
}
