/*
 * Registers the single route in group "jump", binding a path to the web page activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import mo.gov.marine.basiclib.widget.activity.WebActivity;

public class ARouter$$Group$$jump implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps a capital V, while the path stored in the RouteMeta is all lowercase.
    atlas.put("/jump/webView", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/jump/webview", "jump", null, -1, -2147483648));
  }
}
