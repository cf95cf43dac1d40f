/*
 * Fills the router's table for group "ms" with eight activity routes, each keyed by its path.
 * Every route has no parameter types and the same two trailing int values. ARouter$$Root$$app
 * names this class under "ms", so the router can load these routes by group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import mo.gov.marine.MacaoSailings.activity.cam.CamActivity;
import mo.gov.marine.MacaoSailings.activity.flight.FlightScheduleActivity;
import mo.gov.marine.MacaoSailings.activity.flight.RealTimeFlightActivity;
import mo.gov.marine.MacaoSailings.activity.flight.TouristInformationActivity;
import mo.gov.marine.MacaoSailings.activity.notice.NoticesActivity;
import mo.gov.marine.MacaoSailings.activity.setting.SettingActivity;
import mo.gov.marine.MacaoSailings.activity.shop.ShopCategoryActivity;
import mo.gov.marine.MacaoSailings.activity.tidal.TidalActivity;

public class ARouter$$Group$$ms implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each route's group argument is "ms", matching the key in ARouter$$Root$$app, and each path
    // starts with "/ms/".
    atlas.put("/ms/cam/cam", RouteMeta.build(RouteType.ACTIVITY, CamActivity.class, "/ms/cam/cam", "ms", null, -1, -2147483648));
    atlas.put("/ms/flight/flight_schedule", RouteMeta.build(RouteType.ACTIVITY, FlightScheduleActivity.class, "/ms/flight/flight_schedule", "ms", null, -1, -2147483648));
    atlas.put("/ms/flight/real_time_flight", RouteMeta.build(RouteType.ACTIVITY, RealTimeFlightActivity.class, "/ms/flight/real_time_flight", "ms", null, -1, -2147483648));
    // The key spells touristIn_formation with a capital I, while the stored path is lowercase, so
    // the two strings differ.
    atlas.put("/ms/flight/touristIn_formation", RouteMeta.build(RouteType.ACTIVITY, TouristInformationActivity.class, "/ms/flight/touristin_formation", "ms", null, -1, -2147483648));
    atlas.put("/ms/notice/notices", RouteMeta.build(RouteType.ACTIVITY, NoticesActivity.class, "/ms/notice/notices", "ms", null, -1, -2147483648));
    // The path segment is route, while the class sits in a setting package.
    atlas.put("/ms/route/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/ms/route/setting", "ms", null, -1, -2147483648));
    atlas.put("/ms/shop/shop_category", RouteMeta.build(RouteType.ACTIVITY, ShopCategoryActivity.class, "/ms/shop/shop_category", "ms", null, -1, -2147483648));
    // This is the shortest path here, made of the group plus a single segment.
    atlas.put("/ms/tidal", RouteMeta.build(RouteType.ACTIVITY, TidalActivity.class, "/ms/tidal", "ms", null, -1, -2147483648));
  }
}
