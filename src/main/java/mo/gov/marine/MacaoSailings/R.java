package mo.gov.marine.MacaoSailings;

public final class R
{
    public static final class color
    {

        public static int colorAccent;
        public static int colorPrimary;
        public static int colorPrimaryDark;
        public static int skin_reading_color;

        static 
        {
            colorPrimary = 0x7f06002f;
            colorPrimaryDark = 0x7f060030;
            colorAccent = 0x7f06002e;
            skin_reading_color = 0x7f0600eb;
        }

        private color()
        {
        }
    }

    public static final class drawable
    {

        public static int skin_bg_menu;

        static 
        {
            skin_bg_menu = 0x7f0800a7;
        }

        private drawable()
        {
        }
    }

    public static final class mipmap
    {

        public static int skin_def_picture;
        public static int skin_icon_menu;
        public static int skin_icon_menu_beach_situation;
        public static int skin_icon_menu_complaints_and_suggestions;
        public static int skin_icon_menu_dangerousgoods;
        public static int skin_icon_menu_fishing_vessels_berthing_notification;
        public static int skin_icon_menu_flight_table_query;
        public static int skin_icon_menu_macaocruise;
        public static int skin_icon_menu_maritime_activities_and_projects;
        public static int skin_icon_menu_maritime_communication_methods;
        public static int skin_icon_menu_notices_mariners;
        public static int skin_icon_menu_sea_transportation;
        public static int skin_icon_menu_tidal_figure;
        public static int skin_icon_real_time_flight;
        public static int skin_icon_setting;

        static 
        {
            skin_def_picture = 0x7f0d0006;
            skin_icon_menu = 0x7f0d000b;
            skin_icon_menu_beach_situation = 0x7f0d000c;
            skin_icon_menu_complaints_and_suggestions = 0x7f0d000d;
            skin_icon_menu_dangerousgoods = 0x7f0d000e;
            skin_icon_menu_fishing_vessels_berthing_notification = 0x7f0d000f;
            skin_icon_menu_flight_table_query = 0x7f0d0010;
            skin_icon_menu_macaocruise = 0x7f0d0011;
            skin_icon_menu_maritime_activities_and_projects = 0x7f0d0012;
            skin_icon_menu_maritime_communication_methods = 0x7f0d0013;
            skin_icon_menu_notices_mariners = 0x7f0d0014;
            skin_icon_menu_sea_transportation = 0x7f0d0015;
            skin_icon_menu_tidal_figure = 0x7f0d0016;
            skin_icon_real_time_flight = 0x7f0d0018;
            skin_icon_setting = 0x7f0d001e;
        }

        private mipmap()
        {
        }
    }

    public static final class id
    {

        public static int btn_inquire;
        public static int btn_reset_search;
        public static int bv_banner;
        public static int cl_banner;
        public static int cl_tip;
        public static int csv_shop_search;
        public static int ev_category;
        public static int ic_item_flight;
        public static int iv_group;
        public static int iv_icon;
        public static int iv_item_bg;
        public static int iv_logo;
        public static int iv_main_bg;
        public static int iv_tidal_tip;
        public static int iv_weather_icon;
        public static int ll_body;
        public static int ll_break_off_time;
        public static int ll_cam;
        public static int ll_flight_update_time;
        public static int ll_home_setting;
        public static int ll_item_flight;
        public static int ll_item_notice;
        public static int ll_language;
        public static int ll_law;
        public static int ll_menu;
        public static int ll_menu_item;
        public static int ll_new_msg;
        public static int ll_no_data;
        public static int ll_schedule_warning;
        public static int ll_shop_search;
        public static int ll_time_select;
        public static int ll_weather;
        public static int loading_main;
        public static int loading_progress_bar;
        public static int lv_menu;
        public static int middle;
        public static int mwv_web;
        public static int pb_web_view;
        public static int rb_port_pe;
        public static int rb_port_pi;
        public static int rb_port_tp;
        public static int rg_port;
        public static int rv_flight;
        public static int rv_law;
        public static int rv_main_menu;
        public static int rv_notices;
        public static int rv_schedule;
        public static int sp_break_off_time;
        public static int sp_flight_update_time;
        public static int sp_home_setting;
        public static int sp_language;
        public static int srl_main;
        public static int srl_notices;
        public static int switch_break_being_push;
        public static int tab_layout;
        public static int tv_about;
        public static int tv_banner_title;
        public static int tv_company_institutions;
        public static int tv_departure_flight;
        public static int tv_destination;
        public static int tv_disclaimer;
        public static int tv_download;
        public static int tv_end_place;
        public static int tv_end_port_flight;
        public static int tv_exceptions_famous;
        public static int tv_feedback;
        public static int tv_flight;
        public static int tv_group;
        public static int tv_introduct;
        public static int tv_menu_name;
        public static int tv_name;
        public static int tv_new_msg;
        public static int tv_no_data;
        public static int tv_notice_time;
        public static int tv_notice_title;
        public static int tv_predicted_height;
        public static int tv_predicted_height_value;
        public static int tv_route;
        public static int tv_search_tip;
        public static int tv_ship_company;
        public static int tv_shipping_company;
        public static int tv_shop_search;
        public static int tv_source;
        public static int tv_start_place;
        public static int tv_start_port;
        public static int tv_status;
        public static int tv_tidal_actual;
        public static int tv_tidal_actual_value;
        public static int tv_tidal_time_tip;
        public static int tv_tidal_tip;
        public static int tv_time;
        public static int tv_weather_humidity;
        public static int tv_weather_no;
        public static int tv_weather_speed;
        public static int tv_weather_temperature;
        public static int tvp_flight;
        public static int view_pager;
        public static int iv_right_img;
        public static int iv_title_icon;
        public static int ll_back;
        public static int tv_toolbar_title;

        static 
        {
            tab_layout = 0x7f0901bc;
            view_pager = 0x7f09022a;
            csv_shop_search = 0x7f090084;
            ll_shop_search = 0x7f090105;
            ev_category = 0x7f0900ad;
            mwv_web = 0x7f090146;
            pb_web_view = 0x7f09015c;
            iv_main_bg = 0x7f0900e0;
            ll_item_notice = 0x7f0900fd;
            tv_notice_title = 0x7f090206;
            tv_notice_time = 0x7f090205;
            tv_introduct = 0x7f0901ff;
            tv_disclaimer = 0x7f0901f7;
            tv_company_institutions = 0x7f0901f3;
            tv_exceptions_famous = 0x7f0901fb;
            ll_item_flight = 0x7f0900fc;
            iv_logo = 0x7f0900df;
            tv_group = 0x7f0901fe;
            tv_start_place = 0x7f09020f;
            tv_end_place = 0x7f0901f9;
            tv_time = 0x7f090216;
            ll_break_off_time = 0x7f0900f7;
            sp_break_off_time = 0x7f09019e;
            ll_flight_update_time = 0x7f0900fa;
            sp_flight_update_time = 0x7f09019f;
            ll_home_setting = 0x7f0900fb;
            sp_home_setting = 0x7f0901a0;
            ll_language = 0x7f0900fe;
            sp_language = 0x7f0901a1;
            rv_flight = 0x7f090175;
            tv_shop_search = 0x7f09020d;
            switch_break_being_push = 0x7f0901ba;
            ll_law = 0x7f0900ff;
            rv_law = 0x7f090176;
            tv_status = 0x7f090211;
            tv_new_msg = 0x7f090203;
            ll_new_msg = 0x7f090102;
            ll_menu = 0x7f090100;
            tv_download = 0x7f0901f8;
            tv_feedback = 0x7f0901fc;
            tv_about = 0x7f0901f0;
            tv_source = 0x7f09020e;
            ll_menu_item = 0x7f090101;
            loading_main = 0x7f090109;
            loading_progress_bar = 0x7f09010a;
            iv_icon = 0x7f0900dd;
            tv_name = 0x7f090202;
            lv_menu = 0x7f09010c;
            tv_menu_name = 0x7f090201;
            ll_body = 0x7f0900f6;
            tv_search_tip = 0x7f09020a;
            btn_reset_search = 0x7f09005f;
            btn_inquire = 0x7f09005e;
            cl_banner = 0x7f090075;
            bv_banner = 0x7f090063;
            iv_group = 0x7f0900dc;
            tv_ship_company = 0x7f09020b;
            tv_destination = 0x7f0901f5;
            ic_item_flight = 0x7f0900cb;
            tv_route = 0x7f090209;
            tv_departure_flight = 0x7f0901f4;
            tv_end_port_flight = 0x7f0901fa;
            ll_cam = 0x7f0900f8;
            tv_shipping_company = 0x7f09020c;
            ll_schedule_warning = 0x7f090104;
            tv_flight = 0x7f0901fd;
            tv_start_port = 0x7f090210;
            ll_time_select = 0x7f090106;
            iv_weather_icon = 0x7f0900e6;
            tv_weather_no = 0x7f09021d;
            ll_weather = 0x7f090107;
            tv_weather_speed = 0x7f09021e;
            tv_weather_temperature = 0x7f09021f;
            tv_weather_humidity = 0x7f09021c;
            cl_tip = 0x7f090076;
            ll_no_data = 0x7f090103;
            tv_tidal_tip = 0x7f090215;
            tv_tidal_time_tip = 0x7f090214;
            rv_schedule = 0x7f090179;
            tv_banner_title = 0x7f0901f1;
            tv_predicted_height_value = 0x7f090208;
            tv_tidal_actual_value = 0x7f090213;
            tv_predicted_height = 0x7f090207;
            tv_tidal_actual = 0x7f090212;
            iv_tidal_tip = 0x7f0900e4;
            rb_port_pe = 0x7f090167;
            rb_port_tp = 0x7f090169;
            rb_port_pi = 0x7f090168;
            rg_port = 0x7f09016c;
            tvp_flight = 0x7f090220;
            rv_notices = 0x7f090178;
            srl_notices = 0x7f0901ad;
            rv_main_menu = 0x7f090177;
            srl_main = 0x7f0901ac;
            iv_item_bg = 0x7f0900de;
            middle = 0x7f090125;
            tv_no_data = 0x7f090204;
            iv_right_img = 0x7f0900e3;
            iv_title_icon = 0x7f0900e5;
            ll_back = 0x7f0900f5;
            tv_toolbar_title = 0x7f090219;
        }

        private id()
        {
        }
    }

    public static final class layout
    {

        public static int activity_cam;
        public static int activity_details;
        public static int activity_flight_schedule;
        public static int activity_law;
        public static int activity_loading;
        public static int activity_main;
        public static int activity_notices;
        public static int activity_real_time_flight;
        public static int activity_schedule;
        public static int activity_setting;
        public static int activity_shop_category;
        public static int activity_shop_details;
        public static int activity_shop_search;
        public static int activity_tidal;
        public static int activity_touristin_formation;
        public static int fragment_shop_category;
        public static int fragment_tidal;
        public static int frament_arrival_flight;
        public static int frament_departure_flight;
        public static int frament_have_fisher;
        public static int frament_have_tour;
        public static int item_arrival_flight;
        public static int item_departure_flight;
        public static int item_have_fisher;
        public static int item_have_tour;
        public static int item_law;
        public static int item_main_menu;
        public static int item_menu;
        public static int item_notice;
        public static int item_schedule;
        public static int item_shop_category_one;
        public static int item_shop_category_second;
        public static int item_shop_search;
        public static int menu_main;

        static 
        {
            activity_cam = 0x7f0c001c;
            activity_details = 0x7f0c001d;
            activity_flight_schedule = 0x7f0c001e;
            activity_law = 0x7f0c0021;
            activity_loading = 0x7f0c0022;
            activity_main = 0x7f0c0023;
            activity_notices = 0x7f0c0024;
            activity_real_time_flight = 0x7f0c0025;
            activity_schedule = 0x7f0c0026;
            activity_setting = 0x7f0c0027;
            activity_shop_category = 0x7f0c0028;
            activity_shop_details = 0x7f0c0029;
            activity_shop_search = 0x7f0c002a;
            activity_tidal = 0x7f0c002b;
            activity_touristin_formation = 0x7f0c002c;
            fragment_shop_category = 0x7f0c0046;
            fragment_tidal = 0x7f0c0047;
            frament_arrival_flight = 0x7f0c0048;
            frament_departure_flight = 0x7f0c0049;
            frament_have_fisher = 0x7f0c004a;
            frament_have_tour = 0x7f0c004b;
            item_arrival_flight = 0x7f0c004c;
            item_departure_flight = 0x7f0c004d;
            item_have_fisher = 0x7f0c004e;
            item_have_tour = 0x7f0c004f;
            item_law = 0x7f0c0050;
            item_main_menu = 0x7f0c0051;
            item_menu = 0x7f0c0052;
            item_notice = 0x7f0c0053;
            item_schedule = 0x7f0c0054;
            item_shop_category_one = 0x7f0c0055;
            item_shop_category_second = 0x7f0c0056;
            item_shop_search = 0x7f0c0057;
            menu_main = 0x7f0c0066;
        }

        private layout()
        {
        }
    }

    public static final class string
    {

        public static int default_web_client_id;
        public static int firebase_database_url;
        public static int gcm_defaultSenderId;
        public static int google_api_key;
        public static int google_app_id;
        public static int google_crash_reporting_api_key;
        public static int google_storage_bucket;
        public static int project_id;
        public static int cancel;
        public static int default_notification_channel_id;
        public static int default_notification_channel_name;
        public static int determine;
        public static int introduct;
        public static int main_title;
        public static int menu_beach_situation;
        public static int menu_complaints_and_suggestions;
        public static int menu_dangerousgoods;
        public static int menu_fishing_vessels;
        public static int menu_flight_table_query;
        public static int menu_foreign_yachts;
        public static int menu_local_regulations;
        public static int menu_macaocruise;
        public static int menu_marine_waterway;
        public static int menu_maritime_activities_and_projects;
        public static int menu_maritime_communication_methods;
        public static int menu_notices_mariners;
        public static int menu_real_time_flight;
        public static int menu_sea_transportation;
        public static int menu_statistics;
        public static int menu_terminal_stores_services;
        public static int menu_tidal_figure;
        public static int menu_tourist_information;
        public static int menu_yacht_berthing_information;
        public static int no_data;
        public static int sure_want_quit;
        public static int tips_tide;

        static 
        {
            default_web_client_id = 0x7f100042;
            firebase_database_url = 0x7f100050;
            gcm_defaultSenderId = 0x7f10005a;
            google_api_key = 0x7f10005b;
            google_app_id = 0x7f10005c;
            google_crash_reporting_api_key = 0x7f10005d;
            google_storage_bucket = 0x7f10005e;
            project_id = 0x7f1000bb;
            cancel = 0x7f100022;
            default_notification_channel_id = 0x7f100040;
            default_notification_channel_name = 0x7f100041;
            determine = 0x7f100044;
            introduct = 0x7f100064;
            main_title = 0x7f100067;
            menu_beach_situation = 0x7f100079;
            menu_complaints_and_suggestions = 0x7f10007a;
            menu_dangerousgoods = 0x7f10007b;
            menu_fishing_vessels = 0x7f10007c;
            menu_flight_table_query = 0x7f10007d;
            menu_foreign_yachts = 0x7f10007e;
            menu_local_regulations = 0x7f10007f;
            menu_macaocruise = 0x7f100080;
            menu_marine_waterway = 0x7f100081;
            menu_maritime_activities_and_projects = 0x7f100082;
            menu_maritime_communication_methods = 0x7f100083;
            menu_notices_mariners = 0x7f100084;
            menu_real_time_flight = 0x7f100085;
            menu_sea_transportation = 0x7f100086;
            menu_statistics = 0x7f100087;
            menu_terminal_stores_services = 0x7f100088;
            menu_tidal_figure = 0x7f100089;
            menu_tourist_information = 0x7f10008a;
            menu_yacht_berthing_information = 0x7f10008b;
            no_data = 0x7f1000b1;
            sure_want_quit = 0x7f1000ea;
            tips_tide = 0x7f1000f6;
        }

        private string()
        {
        }
    }

    public static final class xml
    {

        public static int network_security_config;

        static 
        {
            network_security_config = 0x7f130000;
        }

        private xml()
        {
        }
    }


    private R()
    {
    }
}
