/*
 * Maps the group name "jump" to the class that holds its routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$basiclib implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // This name must equal the group argument of the route in ARouter$$Group$$jump.
    routes.put("jump", ARouter$$Group$$jump.class);
  }
}
