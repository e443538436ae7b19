/*
 * Registers the single route of the remote_control group, keyed by the same path it carries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.braberio.watermelon.control.service.ControlService;

import java.util.Map;

/**
 * Route table for group "remote_control". The service that opens the play screens.
 */
public class ARouter$$Group$$remote_control implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A PROVIDER route: navigating to this path yields a ControlService instance.
    atlas.put("/remote_control/service/control", RouteMeta.build(RouteType.PROVIDER, ControlService.class, "/remote_control/service/control", "remote_control", null, -1, Integer.MIN_VALUE));
  }
}
