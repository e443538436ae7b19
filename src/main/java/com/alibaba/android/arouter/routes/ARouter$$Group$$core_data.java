/*
 * Registers the core_data group's two provider routes into the router's atlas when the group is
 * first needed. Each key equals its path, and the path's first segment names the group. PROVIDER
 * marks a service fetched through the router rather than a page, and the trailing arguments give
 * no parameter types, priority -1 and no extra flags.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.braberio.watermelon.core.data.service.DispatchService;
import com.braberio.watermelon.core.data.service.ServerRoomService;

import java.util.Map;

/**
 * Route table for group "core_data". The dispatch and server-room services.
 */
public class ARouter$$Group$$core_data implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/core_data/service/dispatch", RouteMeta.build(RouteType.PROVIDER, DispatchService.class, "/core_data/service/dispatch", "core_data", null, -1, Integer.MIN_VALUE));
    atlas.put("/core_data/service/server_room", RouteMeta.build(RouteType.PROVIDER, ServerRoomService.class, "/core_data/service/server_room", "core_data", null, -1, Integer.MIN_VALUE));
  }
}
