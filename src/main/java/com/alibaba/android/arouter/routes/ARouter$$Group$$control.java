/*
 * Registers the control group's four activity routes by putting one RouteMeta per path into the
 * atlas map the caller passes to loadInto. Each key equals the path stored in its meta, and every
 * entry passes "control" as group, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.braberio.watermelon.control.PriviLioActivity;
import com.braberio.watermelon.control.ui.activity.KeyboardEditActivity;
import com.braberio.watermelon.control.ui.activity.KeyboardSelectActivity;
import com.braberio.watermelon.control.ui.activity.MoreKeysConfigActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$control implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/control/privilio", RouteMeta.build(RouteType.ACTIVITY, PriviLioActivity.class, "/control/privilio", "control", null, -1, Integer.MIN_VALUE));
    // The double-brace initializer builds an anonymous HashMap subclass that gives keyboard and
    // keyboard_name the same type code 8. That subclass keeps a reference to this group instance.
    atlas.put("/control/keyboard_edit", RouteMeta.build(RouteType.ACTIVITY, KeyboardEditActivity.class, "/control/keyboard_edit", "control", new HashMap<String, Integer>() {{put("keyboard", 8); put("keyboard_name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/control/keyboard_select", RouteMeta.build(RouteType.ACTIVITY, KeyboardSelectActivity.class, "/control/keyboard_select", "control", null, -1, Integer.MIN_VALUE));
    atlas.put("/control/more_keys_config", RouteMeta.build(RouteType.ACTIVITY, MoreKeysConfigActivity.class, "/control/more_keys_config", "control", null, -1, Integer.MIN_VALUE));
  }
}
