/*
 * Holds the endpoint constants that the API classes build their requests from. Three base
 * addresses are read from system properties once, when the interface is first initialized, and
 * fall back to built-in defaults. The relative display-info paths are compile-time constants, so
 * Retrofit annotations such as @GET can use them. The entries joined to DOMAIN or PUSH_SERVER_IP
 * are full addresses built at run time.
 */
package mo.gov.marine.basiclib.api;

public interface ServerRepository {

    /**
     * This is read at class initialization, so setting the property later changes neither this
     * value nor the constants built from it.
     */
    String DOMAIN = System.getProperty("marine.domain", "https://m.marine.gov.mo");

    String WEATHER_DOMAIN = System.getProperty("marine.weather", "https://xml.smg.gov.mo");

    String PUSH_SERVER_IP = System.getProperty("marine.push", "https://m2.marine.gov.mo:8080");

    /**
     * It has two %s slots to fill with String.format. Because it concatenates a run-time value, it
     * is not a compile-time constant and cannot appear in an annotation.
     */
    String CAM_PIC_URL = DOMAIN + "/cam/%s/%s";
    String LOGO_URL = DOMAIN + "/displayinfo/logo/";

    // push server api
    String SAVE_CLIENT_URL = "/service/client/saveClient";
    /**
     * This is absolute, unlike SAVE_CLIENT_URL above, which carries no base host.
     */
    String ADD_STATISTICALRECORD_URL = PUSH_SERVER_IP + "/client/addStatisticalRecord";
    String APP_UPDATE_URL = PUSH_SERVER_IP + "/version/get_newly_info";

    // get xml api
    String DISPLAY_INFO_URL = "/displayinfo";

    /**
     * From here on the values are constant expressions relative to whatever base URL a service is
     * built with; CamApi and FlightApi both use DOMAIN.
     */
    String DATA_WEB_LINK_URL = DISPLAY_INFO_URL + "/dataWebLink.aspx";
    String C_ACTUAL_BRIEF_URL = "/c_actual_brief.xml";
    String DATA_LAW_URL = DISPLAY_INFO_URL + "/dataLawCategories.aspx";
    String DATA_NOTICES_URL = DISPLAY_INFO_URL + "/dataNotices.aspx";
    String DATA_APP_BANNER_URL = DISPLAY_INFO_URL + "/dataAppBanner.aspx";
    String DATA_TIDE_XML_URL = DISPLAY_INFO_URL + "/dataTideXML.aspx";
    /**
     * This is the same path as DATA_WEB_LINK_URL, with the title already fixed in the query
     * string.
     */
    String DATA_TIDE_DOWNLOAD_XML_URL = DISPLAY_INFO_URL + "/dataWebLink.aspx?title=TideTables";
    String SEARCH_SHOP_XML_URL = DISPLAY_INFO_URL + "/searchShopXML.aspx";
    String DATA_SHOP_CATEGORY_XML_URL = DISPLAY_INFO_URL + "/dataShopCategoryXML.aspx";
    String DATA_PORT_XML_URL = DISPLAY_INFO_URL + "/dataPortXML.aspx";

    /**
     * global setting
     */
    String GLOBAL_SETTING_XML_URL = DISPLAY_INFO_URL + "/globalSettingXML.aspx";

    /**
     * shop
     */
    String DATA_SHOP_XML_URL = DISPLAY_INFO_URL + "/dataShopXML.aspx";

    /**
     * flight
     */
    String DATA_DEPARTURE_XML_URL = DISPLAY_INFO_URL + "/dataDepartureXML.aspx";
    String DATA_ARRIVAL_XML_URL = DISPLAY_INFO_URL + "/dataArrivalXML.aspx";

    String DATA_COMPANY_XML_URL = DISPLAY_INFO_URL + "/dataCompanyXML.aspx";
    String DATA_ROUTE_XML_URL = DISPLAY_INFO_URL + "/dataRouteXML.aspx";
    String DATA_SCHEDULE_XML_URL = DISPLAY_INFO_URL + "/dataScheduleXML.aspx";
    String DATA_TOUR_SCHEDULE_XML_URL = DISPLAY_INFO_URL + "/dataTourScheduleXML.aspx";
    /**
     * This is the same path as DATA_WEB_LINK_URL; FlightServer supplies the title as a query
     * parameter instead of fixing it here.
     */
    String DATA_TOUR_SCHEDULE_WEB_XML_URL = DISPLAY_INFO_URL + "/dataWebLink.aspx";
    String DATA_FISHER_SCHEDULE_XML_URL = DISPLAY_INFO_URL + "/dataFisherScheduleXML.aspx";

    /**
     * camera
     */
    String DATA_CAM_XML_URL = DISPLAY_INFO_URL + "/dataCam.aspx";
    String DATA_CAM_LINK_XML_URL = DISPLAY_INFO_URL + "/dataCamLinkXML.aspx";

}
