/*
 * Turns a menu or notification type string into a screen and reports each use to a statistics
 * server. skipToActivity first starts a background report, then on the calling thread picks an
 * ARouter destination. It checks the type against fixed names, then web addresses, then a JSON
 * map, and finally uses the type itself as a route path. The report goes through
 * addClientStatisticalRecords, which maps the type to a module name and POSTs it as JSON with
 * device details and the FCM token. Both the map-page branch and the report read
 * ChangeLanguageHelper.LANG, and every web destination goes through skipToWebActivity.
 */
package mo.gov.marine.basiclib.route;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import mo.gov.marine.basiclib.R;
import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.widget.activity.WebActivity;

import org.json.JSONObject;

/**
 * Description: 路由跳转类
 */

public class RouteSkipHelper {

    /**
     * 根据不同标识跳转各自的页面
     *
     * @param type
     * @param context
     */
    public static void skipToActivity(String type, Context context,String versionCode) {
        // A null or empty type returns before any report is sent or any screen is opened.
        if (TextUtils.isEmpty(type))
            return;
        // This copy exists because the inner classes can only capture an effectively final
        // variable, and type itself is reassigned in the map-page branch below.
        String finalType = type;
        // Navigation below does not wait for this thread, so the report and the screen change run
        // independently and either may finish first.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getToken returns at once and the listener runs later, so this catch only covers
                // exceptions thrown while starting the request; in that case the report is sent
                // with an empty token.
                try {
                    // 获取FCM注册令牌
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(new OnCompleteListener<String>() {
                                @Override
                                public void onComplete(Task<String> task) {
                                    // Either branch sends exactly one report from the listener,
                                    // and a failed task sends an empty device ID.
                                    if (task.isSuccessful()) {
                                        String token = task.getResult();

                                        addClientStatisticalRecords(finalType, context,versionCode,token);
                                    } else {
                                        addClientStatisticalRecords(finalType, context,versionCode, "");
                                 }
                                }
                            });
                } catch (Exception e) {
                    addClientStatisticalRecords(finalType, context,versionCode, "");
                    Log.e("我是測試", "发生未知异常: " + e.getMessage());
                }
            }
        }).start(); // 启动线程

        // Any exception from routing or parsing below is logged and goes no further, so a bad type
        // simply opens nothing.
        try {
            // Matching is exact and case sensitive, and only values that fall through every named
            // case reach the default branch.
            switch (type) {
                case "Setting":
                    ARouter.getInstance().build(RoutePath.SETTING).navigation();
                    break;
                case "TouristInFormation":
                    ARouter.getInstance().build(RoutePath.TOURISTIN_FORMATION).navigation();
                    break;
                case "FlightSchedule":
                    ARouter.getInstance().build(RoutePath.FLIGHT_SCHEDULE).navigation();
                    break;
                case "RealTimeFlight":
                    ARouter.getInstance().build(RoutePath.REAL_TIME_FLIGHT).navigation();
                    break;
                case "Tidal":
                    ARouter.getInstance().build(RoutePath.TIDAL).navigation();
                    break;

                case "ShopCategory":
                    ARouter.getInstance().build(RoutePath.SHOP_CATEGORY).navigation();
                    break;

                // Every type listed here opens the same notices screen, with the type itself
                // passed under KEY_TYPE.
                case "MaritimeContact"://海事資訊
                case "MacaoCruise"://本澳游船活动
                case "TransportDangerousGoods"://海上運輸危險貨物
                case "Statistics"://数据统计
                case "BeachSituation"://沙滩监测
                case "CAndS"://航道助航标志
                case "LocalRegulations"://本地法规
                case "NoticesMariners":// 航行通告
                case "NauticalChart":// 水道图
                case "ActivityProject":// 活动及项目
                case "YachtPark": //澳门泊船渚
                    ARouter.getInstance().build(RoutePath.NOTICES).withString("KEY_TYPE", type).navigation();
                    break;
                // Only the bare address matches this case; the same address with any query string
                // goes to the default branch and opens unchanged.
                case "https://www.marine.gov.mo/mobile/subpage.aspx"://“电子海图”，
                    // 按当前语言拼接页面参数
                    int language = ChangeLanguageHelper.LANG;
                    // The query appended depends on the current language, and an unrecognised
                    // language value gets the traditional Chinese query. For example, ENGLISH
                    // yields the address followed by the query ending in lang=en.
                    switch (language) {
                        case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                            type = type + "?a_id=1651569114&myheader=0&lang=tc";

                            break;
                        case ChangeLanguageHelper.ENGLISH:
                            type = type + "?a_id=1651569114&myheader=0&lang=en";

                            break;
                        case ChangeLanguageHelper.PORTUGUESE:

                            type = type + "?a_id=1651569114&myheader=0&lang=pt";

                            break;
                        case ChangeLanguageHelper.SIMPLIFIED_CHINESE:

                            type = type + "?a_id=1651569114&myheader=0&lang=sc";
                            break;
                        default:
                            type = type + "?a_id=1651569114&myheader=0&lang=tc";
                            break;

                    }
                    // The title comes from a string resource, so it follows the app's current
                    // locale, and the page opens with its title bar shown.
                    String title = context.getString(R.string.menu_sea_transportation);
                    Log.d("1111111111111", title);
                    skipToWebActivity(type, title, true);

                    break;
                default:
                    // Any type beginning with http, https included, opens as a web page with an
                    // empty title and the title bar shown.
                    if (type.startsWith("http")) {
                        skipToWebActivity(type, "", true);

                        return;
                    }
                    // A type containing the URL key is read as a flat JSON object of strings
                    // holding the URL, title and title flag. Only the exact string true shows the
                    // title bar, and a missing URL makes skipToWebActivity open nothing.
                    if (type.contains(WebActivity.KEY_WEB_URL)) {
                        Type map = new TypeToken<HashMap<String, String>>() {
                        }.getType();
                        // If the text contains the key but is not valid JSON, fromJson throws and
                        // the exception is only logged by the outer catch.
                        Map<String, String> dataMap = new Gson().fromJson(type, map);
                        skipToWebActivity(dataMap.get(WebActivity.KEY_WEB_URL), dataMap.get(WebActivity.KEY_TITLE), "true".equals(dataMap.get(WebActivity.KEY_IS_TITLE)));

                        return;
                    }

                    // Anything not matched above is passed straight to ARouter as a route path.
                    ARouter.getInstance().build(type)
                            .navigation();
                    break;
            }
        } catch (Exception exception) {
            Log.e("RouteSkipHelper", type, exception);
        }
    }


    /**
     * 统计
     *
     * @param type
     * @param context
     */
    public static void addClientStatisticalRecords(String type, Context context,String versionCode ,String token) {
        // 创建一个新线程来执行请求
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any failure while building the body, connecting or reading the reply is logged
                // and dropped here, so reporting never reaches the caller or affects navigation.
                try {
                    Log.d("==================", "11111111111111111111" + ChangeLanguageHelper.LANG);
                    // 转换为服务端使用的语言编号
                    int language = ChangeLanguageHelper.LANG;
                    // The app's language constant is mapped to the server's numbering: traditional
                    // Chinese becomes 2, English 3, Portuguese 4, and anything else becomes 1,
                    // simplified Chinese included.
                    switch (language) {
                        case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                            language = 2;
                            break;
                        case ChangeLanguageHelper.ENGLISH:
                            language = 3;
                            break;
                        case ChangeLanguageHelper.PORTUGUESE:
                            language = 4;
                            break;
                        default:
                            language = 1;
                            break;

                    }
                    Log.d("==================", "11111111111111111111" + ChangeLanguageHelper.LANG);
                    Log.d("==================", "Unexpected language value: " + language);

                    // 构建请求URL
                   URL url = new URL(ServerRepository.ADD_STATISTICALRECORD_URL);


                    // 打开连接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // setDoOutput must be set before getOutputStream, otherwise HttpURLConnection
                    // will not allow a request body.
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");


                    // 过滤type名称
                    String moduleName = type;
                    // Three known web addresses are sent under short module names instead. A
                    // Setting type returns here, so opening settings is never reported.
                    if ("https://eservice.marine.gov.mo/YachtEntry/login.aspx".equals(moduleName)) {
                        moduleName = "ForeignYachts";
                    } else if ("https://eservice.marine.gov.mo/FishingBoatNotification/Main.aspx".equals(moduleName)) {
                        moduleName = "FishingVessls";
                    } else if ("https://www.marine.gov.mo/mobile/subpage.aspx".equals(moduleName)) {
                        moduleName = "ESeaView";
                    } else if ("Setting".equals(moduleName)) {
                        return;
                    }

                    JSONObject jsonObject = new JSONObject();
                   jsonObject.put("moduleName", moduleName); // 模块名称
                    // The device ID field carries the FCM token, which is empty when fetching it
                    // failed.
                    jsonObject.put("deviceID", token); // 设备 ID
                    jsonObject.put("client_Name", Build.MODEL); // 客户端名称
                    jsonObject.put("client_Type", "android"); // 客户端类型
                    jsonObject.put("client_Version", Build.VERSION.RELEASE); // 客户端版本
                    jsonObject.put("language", language); // 语言
                    // org.json drops a key whose value is put as null, so a null versionCode
                    // leaves app_Version out of the body.
                    jsonObject.put("app_Version", versionCode); // 应用版本
                    jsonObject.put("client_Brand", Build.BRAND); // 客户端品牌
                    Log.d("==================", "===============versionCode: " + versionCode);

                    // 将JSON对象转换为字符串
                    String jsonString = jsonObject.toString();
                    Log.d("==================", type + "          " + context);

                    // 打开输出流并发送JSON字符串
                    OutputStream outputStream = conn.getOutputStream();
                    // The body is sent as UTF-8 bytes of the JSON text, and the stream is closed
                    // before the response is read.
                    byte[] input = jsonString.getBytes("utf-8");
                    outputStream.write(input, 0, input.length);
                    outputStream.close();

                    // 获取响应代码
                    int responseCode = conn.getResponseCode();
                    Log.d("==================", "" + responseCode);

                    // 打印响应内容
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(conn.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream));
                    StringBuilder stringBuilder = new StringBuilder();
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    Log.d("==================", stringBuilder.toString());
                } catch (Exception e) {
                    Log.d("==================", "" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start(); // 启动线程
    }


    /**
     * 根据不同的标识
     * 到达指定的H5页面
     *
     * @param url string值：网址
     *            string值：标题
     */
    public static void skipToWebActivity(String url, String title, boolean isNeedTitle) {
        // A null or empty URL opens nothing. The title may be null or empty and is passed on as
        // is.
        if (TextUtils.isEmpty(url))
            return;
        Log.d("1111111111111", "" + title);

        // The web screen receives the URL, the title and whether to show its title bar as extras
        // under WebActivity's keys.
        ARouter.getInstance().build(RoutePath.JUMP_WEB)
                .withString(WebActivity.KEY_WEB_URL, url)
                .withString(WebActivity.KEY_TITLE, title)
                .withBoolean(WebActivity.KEY_IS_TITLE, isNeedTitle)
                .navigation();

    }


}
