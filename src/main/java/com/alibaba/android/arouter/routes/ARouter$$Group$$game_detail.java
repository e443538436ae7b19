/*
 * Registers the two routes of the game_detail group into the path table that ARouter fills when a
 * path in this group is first requested. Each key equals the path passed to RouteMeta, and the
 * group name matches the first path segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.braberio.watermelon.detail.GameDetailActivity;
import com.braberio.watermelon.detail.service.GameDetailService;

import java.util.Map;

/**
 * Route table for group "game_detail". The game detail screen and its service.
 */
public class ARouter$$Group$$game_detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // An ACTIVITY route: navigating to this path starts GameDetailActivity.
    atlas.put("/game_detail/activity/home", RouteMeta.build(RouteType.ACTIVITY, GameDetailActivity.class, "/game_detail/activity/home", "game_detail", null, -1, Integer.MIN_VALUE));
    // A PROVIDER route, so navigating here yields a GameDetailService instance instead of starting
    // a screen.
    atlas.put("/game_detail/service/home", RouteMeta.build(RouteType.PROVIDER, GameDetailService.class, "/game_detail/service/home", "game_detail", null, -1, Integer.MIN_VALUE));
  }
}
