package mo.gov.marine.basiclib;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int basiclib_bottom_in = 2130771980;
        public static int basiclib_bottom_out = 2130771981;
        public static int basiclib_dialog_fade_in = 2130771982;
        public static int basiclib_dialog_fade_out = 2130771983;
        public static int basiclib_dialog_scale_in = 2130771984;
        public static int basiclib_dialog_scale_out = 2130771985;
        public static int basiclib_right_in = 2130771986;
        public static int basiclib_right_out = 2130771987;
    }

    public static final class array {
        private array() {
        }

        public static int setting_break_off_time = 2130903040;
        public static int setting_flight_update_time = 2130903041;
        public static int setting_language = 2130903042;
    }

    public static final class attr {
        private attr() {
        }

        public static int refreshColor = 2130969241;
        public static int refreshColors = 2130969242;
        public static int refreshType = 2130969243;
        public static int wheelview_dividerColor = 2130969464;
        public static int wheelview_dividerWidth = 2130969465;
        public static int wheelview_gravity = 2130969466;
        public static int wheelview_lineSpacingMultiplier = 2130969467;
        public static int wheelview_textColorCenter = 2130969468;
        public static int wheelview_textColorOut = 2130969469;
        public static int wheelview_textSize = 2130969470;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int basiclib_line_width = 2131165267;
        public static int basiclib_toolbar_minHeight = 2131165268;
    }

    public static final class id {
        private id() {
        }

        public static int basiclib_tab_layout = 2131296341;
        public static int basiclib_view_pager = 2131296342;
        public static int btn_warning_cancel = 2131296352;
        public static int btn_warning_confirm = 2131296353;
        public static int circles = 2131296372;
        public static int dp_content = 2131296411;
        public static int holder_id = 2131296455;
        public static int img_back = 2131296467;
        public static int iv_banner = 2131296474;
        public static int iv_bg = 2131296475;
        public static int iv_maintenance = 2131296481;
        public static int iv_pic = 2131296482;
        public static int iv_right_img = 2131296483;
        public static int iv_title_icon = 2131296485;
        public static int ll_back = 2131296501;
        public static int ll_external = 2131296505;
        public static int ll_menu = 2131296512;
        public static int material = 2131296526;
        public static int mwv_web = 2131296582;
        public static int pb_web_view = 2131296604;
        public static int ring = 2131296625;
        public static int smartisan = 2131296665;
        public static int toolbar = 2131296739;
        public static int tr_btn = 2131296743;
        public static int tv_cancel = 2131296754;
        public static int tv_determine = 2131296758;
        public static int tv_maintenance = 2131296768;
        public static int tv_title = 2131296791;
        public static int tv_toolbar_right_content = 2131296792;
        public static int tv_toolbar_title = 2131296793;
        public static int tv_warning_msg = 2131296794;
        public static int tv_warning_title = 2131296795;
        public static int v_interval = 2131296806;
        public static int v_line = 2131296807;
        public static int water_drop = 2131296816;
        public static int wv_content = 2131296822;
    }

    public static final class layout {
        private layout() {
        }

        public static int basiclib_activity_webview = 2131492909;
        public static int basiclib_dialog_data_picker = 2131492910;
        public static int basiclib_dialog_loading = 2131492911;
        public static int basiclib_dialog_selection_roller = 2131492912;
        public static int basiclib_dialog_warning = 2131492913;
        public static int basiclib_include_toolbar = 2131492914;
        public static int basiclib_item_banner = 2131492915;
        public static int basiclib_tab_view_pager = 2131492916;
        public static int residemenu_custom = 2131493010;
    }

    public static final class string {
        private string() {
        }

        public static int aggreed_to = 2131755036;
        public static int app_name = 2131755037;
        public static int app_tip = 2131755038;
        public static int cancel = 2131755042;
        public static int check_agency_details = 2131755046;
        public static int check_no_data = 2131755047;
        public static int company = 2131755068;
        public static int company_institutions = 2131755069;
        public static int company_phone = 2131755070;
        public static int company_website = 2131755071;
        public static int default_notification_channel_id = 2131755072;
        public static int default_notification_channel_name = 2131755073;
        public static int departure_flight = 2131755075;
        public static int determine = 2131755076;
        public static int disclaimer = 2131755077;
        public static int disclaimer_msg = 2131755078;
        public static int email_missing = 2131755079;
        public static int email_post_title = 2131755080;
        public static int end_place = 2131755081;
        public static int end_port = 2131755082;
        public static int fish_happly = 2131755089;
        public static int flight = 2131755090;
        public static int flight_arrival = 2131755091;
        public static int flight_departure = 2131755092;
        public static int flight_pe = 2131755093;
        public static int flight_pi = 2131755094;
        public static int flight_reference = 2131755095;
        public static int flight_title = 2131755096;
        public static int flight_tp = 2131755097;
        public static int http_error = 2131755104;
        public static int inquire = 2131755106;
        public static int inquire_result = 2131755107;
        public static int introduct = 2131755108;
        public static int law_no_data = 2131755110;
        public static int main_title = 2131755111;
        public static int maintenance = 2131755112;
        public static int menu = 2131755128;
        public static int menu_beach_situation = 2131755129;
        public static int menu_complaints_and_suggestions = 2131755130;
        public static int menu_dangerousgoods = 2131755131;
        public static int menu_fishing_vessels = 2131755132;
        public static int menu_flight_table_query = 2131755133;
        public static int menu_foreign_yachts = 2131755134;
        public static int menu_local_regulations = 2131755135;
        public static int menu_macaocruise = 2131755136;
        public static int menu_marine_waterway = 2131755137;
        public static int menu_maritime_activities_and_projects = 2131755138;
        public static int menu_maritime_communication_methods = 2131755139;
        public static int menu_notices_mariners = 2131755140;
        public static int menu_real_time_flight = 2131755141;
        public static int menu_sea_transportation = 2131755142;
        public static int menu_statistics = 2131755143;
        public static int menu_terminal_stores_services = 2131755144;
        public static int menu_tidal_figure = 2131755145;
        public static int menu_tourist_information = 2131755146;
        public static int menu_yacht_berthing_information = 2131755147;
        public static int network_error = 2131755183;
        public static int new_message = 2131755184;
        public static int no_data = 2131755185;
        public static int notice_no_data = 2131755186;
        public static int now_version = 2131755187;
        public static int parse_error = 2131755188;
        public static int place_choose = 2131755194;
        public static int reset_search = 2131755196;
        public static int ring_island = 2131755197;
        public static int route = 2131755198;
        public static int setting_about = 2131755200;
        public static int setting_being_push = 2131755201;
        public static int setting_being_push_failed = 2131755202;
        public static int setting_break_off_time = 2131755203;
        public static int setting_disclaimer = 2131755204;
        public static int setting_feedback = 2131755205;
        public static int setting_flight_update_time = 2131755206;
        public static int setting_home_setting = 2131755207;
        public static int setting_language = 2131755208;
        public static int setting_title = 2131755209;
        public static int ship_company = 2131755210;
        public static int ship_company_all = 2131755211;
        public static int shipping_company = 2131755212;
        public static int shop_chnaddr = 2131755213;
        public static int shop_chnintroduction = 2131755214;
        public static int shop_chnservicetype = 2131755215;
        public static int shop_hint = 2131755216;
        public static int shop_no_dates = 2131755217;
        public static int shop_portname = 2131755218;
        public static int shop_res = 2131755219;
        public static int shop_res_tip = 2131755220;
        public static int shop_search = 2131755221;
        public static int shop_servicetime = 2131755222;
        public static int shop_shopname = 2131755223;
        public static int shop_shoppic = 2131755224;
        public static int shop_tel = 2131755225;
        public static int shop_website = 2131755226;
        public static int ssl_error = 2131755227;
        public static int start_place = 2131755228;
        public static int start_port = 2131755229;
        public static int statement = 2131755230;
        public static int statement_msg = 2131755231;
        public static int status = 2131755232;
        public static int status_arrival = 2131755233;
        public static int status_cancel = 2131755235;
        public static int status_delay = 2131755236;
        public static int status_estimate = 2131755237;
        public static int status_sailed = 2131755238;
        public static int status_saileds = 2131755239;
        public static int status_waittosailing = 2131755240;
        public static int sure_want_quit = 2131755242;
        public static int tidal_actual_height = 2131755243;
        public static int tidal_predicted_actual = 2131755244;
        public static int tidal_predicted_download = 2131755245;
        public static int tidal_predicted_height = 2131755246;
        public static int tidal_search = 2131755247;
        public static int tidal_select_time = 2131755248;
        public static int tidal_select_time_tip = 2131755249;
        public static int tidal_time_tip = 2131755250;
        public static int tidal_tip = 2131755251;
        public static int timeout_content = 2131755252;
        public static int tips_tidamin = 2131755253;
        public static int tips_tide = 2131755254;
        public static int tips_tip_1 = 2131755255;
        public static int tips_tip_2 = 2131755256;
        public static int tips_tip_3 = 2131755257;
        public static int tips_tip_4 = 2131755258;
        public static int un_aggreed = 2131755259;
        public static int wait_moment = 2131755260;
    }

    public static final class style {
        private style() {
        }

        public static int basiclib_app_theme = 2131821264;
        public static int basiclib_club_toolbar = 2131821265;
        public static int basiclib_dialog_anim_bottom = 2131821266;
        public static int basiclib_dialog_animation = 2131821267;
        public static int basiclib_dialog_fade = 2131821268;
        public static int basiclib_dialog_theme = 2131821269;
        public static int basiclib_loading_theme = 2131821270;
        public static int basiclib_tab_view_appearance = 2131821271;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] pickerview = {2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470};
        public static int pickerview_wheelview_dividerColor = 0;
        public static int pickerview_wheelview_dividerWidth = 1;
        public static int pickerview_wheelview_gravity = 2;
        public static int pickerview_wheelview_lineSpacingMultiplier = 3;
        public static int pickerview_wheelview_textColorCenter = 4;
        public static int pickerview_wheelview_textColorOut = 5;
        public static int pickerview_wheelview_textSize = 6;
        public static int[] refresh_PullRefreshLayout = {2130969241, 2130969242, 2130969243};
        public static int refresh_PullRefreshLayout_refreshColor = 0;
        public static int refresh_PullRefreshLayout_refreshColors = 1;
        public static int refresh_PullRefreshLayout_refreshType = 2;
    }
}
