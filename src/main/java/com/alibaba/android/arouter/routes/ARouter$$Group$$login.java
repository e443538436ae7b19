/*
 * Fills the supplied atlas with the login group: three activity routes and one LoginService entry
 * marked RouteType.PROVIDER, so LoginService is resolved as a service object rather than launched
 * as a screen. No entry declares extra parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.braberio.watermelon.login.service.LoginService;
import com.braberio.watermelon.login.ui.InputCodeActivity;
import com.braberio.watermelon.login.ui.LoginActivity;
import com.braberio.watermelon.login.ui.WxLoginActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/activity/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/activity/login", "login", null, -1, Integer.MIN_VALUE));
    // The map key keeps the capital W while the path stored in the meta is all lower case, so key
    // lookups need the mixed-case form.
    atlas.put("/login/activity/loginWx", RouteMeta.build(RouteType.ACTIVITY, WxLoginActivity.class, "/login/activity/loginwx", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/activity/register", RouteMeta.build(RouteType.ACTIVITY, InputCodeActivity.class, "/login/activity/register", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/service/login", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/login/service/login", "login", null, -1, Integer.MIN_VALUE));
  }
}
