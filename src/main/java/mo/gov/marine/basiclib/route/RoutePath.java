package mo.gov.marine.basiclib.route;

/**
 * Description: 所有Activity 路由地址
 */
public interface RoutePath {
    /**
     * Path strings handed to ARouter build(); skipToActivity maps its type keys onto these
     * constants.
     */
    String TOURISTIN_FORMATION = "/ms/flight/touristIn_formation";// 离岛旅客须知
    String FLIGHT_SCHEDULE = "/ms/flight/flight_schedule"; //航班时间表
    String REAL_TIME_FLIGHT = "/ms/flight/real_time_flight"; //实时航班状态
    String SETTING = "/ms/route/setting"; //设置

    String TIDAL = "/ms/tidal"; //潮汐
    String NOTICES = "/ms/notice/notices"; //告示
    String SHOP_CATEGORY = "/ms/shop/shop_category"; //商店
    String CAM = "/ms/cam/cam";// 实时影像


    /**
     * Opened by skipToWebActivity, which passes the URL, the title and the title flag as extras.
     */
    String JUMP_WEB = "/jump/webView";// 加载webview


}
