package mo.gov.marine.skinlib;

/**
 * General resources
 * 默认皮肤资源包的资源 id
 */

public final class R {
    private R() {
    }

    public static final class mipmap {
        private mipmap() {
        }

        /**
         * 应用图标
         */
        public static int skin_app_icon = 0x7f0d0000;

        /**
         * 公司图标
         */
        public static int skin_company_logo = 0x7f0d0004;

        /**
         * 主界面默认加载图
         */
        public static int skin_main_loading = 0x7f0d0026;

        /**
         * 默认加载图
         */
        public static int skin_def_loading = 0x7f0d0005;

        /**
         * 默认图片
         */
        public static int skin_def_picture = 0x7f0d0006;

        /**
         * list 无数据图片
         */
        public static int skin_list_no_data = 0x7f0d0025;

        /**
         * 潮汐时间图标
         */
        public static int skin_icon_tidal_time = 0x7f0d001f;

        /**
         * 维护图标
         */
        public static int skin_icon_maintenance = 0x7f0d000a;

        /**
         * 温度图标
         */
        public static int skin_icon_weather_temperature = 0x7f0d0023;

        /**
         * 湿度图标
         */
        public static int skin_icon_weather_humidity = 0x7f0d0021;

        /**
         * 风速图标
         */
        public static int skin_icon_weather_wind_speed = 0x7f0d0024;

        /**
         * 通知列表无数据图标
         */
        public static int skin_bg_notices_no_data = 0x7f0d0001;

        /**
         * 阴影
         */
        public static int skin_bg_shadow = 0x7f0d0003;

        /**
         * 搜索框左侧
         */
        public static int skin_icon_search_ash = 0x7f0d001b;

        /**
         * 开关
         */
        public static int skin_schedule_switch = 0x7f0d0027;

        /**
         * 搜索框右侧
         */
        public static int skin_icon_search_right = 0x7f0d001d;

        /**
         * menu 澳门邮轮
         */
        public static int skin_icon_menu_macaocruise = 0x7f0d0011;

        /**
         * menu 航海通告
         */
        public static int skin_icon_menu_notices_mariners = 0x7f0d0014;

        /**
         * menu 投诉与建议
         */
        public static int skin_icon_menu_complaints_and_suggestions = 0x7f0d000d;

        /**
         * menu 游艇停泊信息
         */
        public static int skin_icon_menu_yacht_berthing_information = 0x7f0d0017;

        /**
         * menu 渔船停泊通知
         */
        public static int skin_icon_menu_fishing_vessels_berthing_notification = 0x7f0d000f;

        /**
         * menu 潮汐图
         */
        public static int skin_icon_menu_tidal_figure = 0x7f0d0016;

        /**
         * menu 海事活动及工程
         */
        public static int skin_icon_menu_maritime_activities_and_projects = 0x7f0d0012;

        /**
         * menu 沙滩情况
         */
        public static int skin_icon_menu_beach_situation = 0x7f0d000c;

        /**
         * menu 航班表查询
         */
        public static int skin_icon_menu_flight_table_query = 0x7f0d0010;

        /**
         * menu 海事联络方式
         */
        public static int skin_icon_menu_maritime_communication_methods = 0x7f0d0013;

        /**
         * menu 海上运输
         */
        public static int skin_icon_menu_sea_transportation = 0x7f0d0015;

        /**
         * menu 危险品
         */
        public static int skin_icon_menu_dangerousgoods = 0x7f0d000e;

        /**
         * 菜单
         */
        public static int skin_icon_menu = 0x7f0d000b;

        /**
         * 设置
         */
        public static int skin_icon_setting = 0x7f0d001e;

        /**
         * 后退
         */
        public static int skin_icon_back = 0x7f0d0007;

        /**
         * 列表条目右侧
         */
        public static int skin_icon_item_right = 0x7f0d0008;

        /**
         * 搜索按钮
         */
        public static int skin_icon_search_buttom = 0x7f0d001c;

        /**
         * tidal tip
         */
        public static int skin_icon_tidal_tip = 0x7f0d0020;

        /**
         * schedule warning
         */
        public static int skin_icon_schedule_warning = 0x7f0d001a;

        /**
         * refresh
         */
        public static int skin_icon_refresh = 0x7f0d0019;

        /**
         * real time flight
         */
        public static int skin_icon_real_time_flight = 0x7f0d0018;

        /**
         * main title
         */
        public static int skin_icon_main_title = 0x7f0d0009;

        /**
         * 水平线
         */
        public static int skin_bg_schedule_line = 0x7f0d0002;

        /**
         * 无天气图标
         */
        public static int skin_icon_weather_no = 0x7f0d0022;
    }

    public static final class drawable {
        private drawable() {
        }

        /**
         * 波纹资源
         */
        public static int skin_ripple_foreground = 0x7f0800b9;

        /**
         * 波纹背景
         */
        public static int skin_ripple_bg = 0x7f0800b8;

        /**
         * tab 标签指示器背景
         */
        public static int skin_bg_tab_indicator = 0x7f0800b1;

        /**
         * 流水背景
         */
        public static int skin_bg_flow = 0x7f0800a5;

        /**
         * 维护提示背景
         */
        public static int skin_bg_banner_maintenance = 0x7f0800a1;

        /**
         * 网页加载进度条
         */
        public static int skin_progress_bar_web_view = 0x7f0800b7;

        /**
         * 开关
         */
        public static int skin_switch_thumb_off = 0x7f0800ba;

        /**
         * 开关
         */
        public static int skin_switch_track_off = 0x7f0800bd;

        /**
         * 开关
         */
        public static int skin_switch_thumb_selector = 0x7f0800bc;

        /**
         * 开关
         */
        public static int skin_switch_track_selector = 0x7f0800bf;

        /**
         * 开关
         */
        public static int skin_switch_thumb_on = 0x7f0800bb;

        /**
         * 开关
         */
        public static int skin_switch_track_on = 0x7f0800be;

        /**
         * 顶部圆角
         */
        public static int skin_bg_top_round_white = 0x7f0800b2;

        /**
         * 菜单背景
         */
        public static int skin_bg_menu = 0x7f0800a7;

        /**
         * 主题色
         */
        public static int skin_btn_main = 0x7f0800b3;

        /**
         * 白色背景
         */
        public static int skin_bg_round_white = 0x7f0800af;

        /**
         * 灰色背景
         */
        public static int skin_bg_round_gray = 0x7f0800aa;

        /**
         * 左圆角效果消息
         */
        public static int skin_bg_round_msg_left = 0x7f0800ae;

        /**
         * 点击效果
         */
        public static int skin_btn_main_pressed = 0x7f0800b6;

        /**
         * 按钮不可用
         */
        public static int skin_btn_main_disable = 0x7f0800b4;

        /**
         * 白色线条
         */
        public static int skin_bg_round_white_line = 0x7f0800b0;

        /**
         * 按钮可用
         */
        public static int skin_btn_main_enable = 0x7f0800b5;

        /**
         * 底部圆角
         */
        public static int skin_bg_round_main_bottom = 0x7f0800ad;

        /**
         * 主标题背景
         */
        public static int skin_bg_main_title = 0x7f0800a6;

        /**
         * 滚动圆点
         */
        public static int skin_bg_circular_main = 0x7f0800a4;

        /**
         * 滚动圆点灰色
         */
        public static int skin_bg_circular_gray = 0x7f0800a3;

        /**
         * 滚动圆点选中
         */
        public static int skin_bg_circular_dot_sel = 0x7f0800a2;

        /**
         * 加载圆角背景
         */
        public static int skin_bg_round_loading = 0x7f0800ab;

        /**
         * 主题色粗边圆角
         */
        public static int skin_bg_round_edge_main_thick = 0x7f0800a9;

        /**
         * 底部圆角
         */
        public static int skin_bg_round_banner_bottom = 0x7f0800a8;

        /**
         * 主题色圆角背景
         */
        public static int skin_bg_round_main = 0x7f0800ac;

    }

    public static final class color {
        private color() {
        }

        /**
         * 消息背景颜色
         */
        public static int skin_msg_bg_color = 0x7f0600e9;

        /**
         * 主背景
         */
        public static int skin_bg_main_color = 0x7f0600df;

        /**
         * 浅灰背景
         */
        public static int skin_bg_light_gray_color = 0x7f0600de;

        /**
         * 正常状态
         */
        public static int skin_status_normal = 0x7f0600f4;

        /**
         * 取消
         */
        public static int skin_status_cancel = 0x7f0600f1;

        /**
         * 预计
         */
        public static int skin_status_estimate = 0x7f0600f3;

        /**
         * 延误
         */
        public static int skin_status_delay = 0x7f0600f2;

        /**
         * 等待起航
         */
        public static int skin_status_waittosailing = 0x7f0600f6;

        /**
         * 已抵达
         */
        public static int skin_status_arrival = 0x7f0600ee;

        /**
         * 已起航
         */
        public static int skin_status_sailed = 0x7f0600f5;

        /**
         * 标题起点颜色
         */
        public static int skin_main_start_color = 0x7f0600e7;

        /**
         * menu item 文字颜色
         */
        public static int skin_menu_item_color = 0x7f0600e8;

        /**
         * 潮汐实际
         */
        public static int skin_tidal_actual = 0x7f0600f7;

        /**
         * 潮汐预测
         */
        public static int skin_tidal_predict = 0x7f0600f8;

        /**
         * 灰色背景
         */
        public static int skin_bg_gray_color = 0x7f0600dd;

        /**
         * 白色背景
         */
        public static int skin_bg_white_color = 0x7f0600e1;

        /**
         * 波纹
         */
        public static int skin_ripple_color = 0x7f0600ed;

        /**
         * 灰色分割线
         */
        public static int skin_interval_gray_color = 0x7f0600e6;

        /**
         * 阅读文字
         */
        public static int skin_cue_reading_color = 0x7f0600e3;

        /**
         * 阅读文字
         */
        public static int skin_reading_color = 0x7f0600eb;

        /**
         * 显示阅读文字图标等
         */
        public static int skin_display_color = 0x7f0600e4;

        /**
         * 显示阅读文字图标等白色 白色背景图标
         */
        public static int skin_display_white_color = 0x7f0600e5;

        /**
         * 阅读文字白色 白色背景文字
         */
        public static int skin_reading_white_color = 0x7f0600ec;

        /**
         * 潮汐日期背景
         */
        public static int skin_bg_tide_date = 0x7f0600e0;

        /**
         * 主界面标题
         */
        public static int skin_banner_title_color = 0x7f0600dc;

        /**
         * 港口标题
         */
        public static int skin_port_title = 0x7f0600ea;

        /**
         * 状态栏颜色，起点
         */
        public static int skin_status_bar_start_color = 0x7f0600f0;

        /**
         * 状态栏颜色，终点
         */
        public static int skin_status_bar_end_color = 0x7f0600ef;

        /**
         * 按钮禁用颜色
         */
        public static int skin_btn_main_disable = 0x7f0600e2;
    }

    public static final class anim {
        private anim() {
        }

        /**
         * 提示动画
         */
        public static int skin_tip = 0x7f010028;
    }
}
