/*
 * Registers the main group into the caller's atlas in one loadInto pass: fifteen activity routes
 * and two PROVIDER routes for the dialog and home services. Each entry repeats its key as the meta
 * path and passes "main" as group, priority -1 and extra Integer.MIN_VALUE. Because Map.put
 * replaces by key, a second loadInto on the same map leaves the same seventeen entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.braberio.watermelon.main.MainActivity;
import com.braberio.watermelon.main.service.DialogService;
import com.braberio.watermelon.main.service.MainService;
import com.braberio.watermelon.main.ui.TestActivity;
import com.braberio.watermelon.main.ui.activity.BindChannelActivity;
import com.braberio.watermelon.main.ui.activity.RedemptionCodeActivity;
import com.braberio.watermelon.main.ui.activity.SearchActivity;
import com.braberio.watermelon.main.ui.activity.StoreRatingActivity;
import com.braberio.watermelon.main.ui.activity.message.MessageCenterActivity;
import com.braberio.watermelon.main.ui.activity.message.MessageDetailActivity;
import com.braberio.watermelon.main.ui.feedback.FeedbackActivity;
import com.braberio.watermelon.main.ui.setting.CustomerServiceActivity;
import com.braberio.watermelon.main.ui.setting.DeleteUserActivity;
import com.braberio.watermelon.main.ui.setting.SystemSettingActivity;
import com.braberio.watermelon.main.ui.videoshare.VideoShareActivity;
import com.braberio.watermelon.main.ui.videoshare.VideoShareRecordActivity;
import com.braberio.watermelon.main.ui.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Activity entries are listed in alphabetical key order, followed by the two service entries.
    // Each put stands alone and is keyed by its full path, so a new route needs only its own line.
    atlas.put("/main/activity/bind_channel", RouteMeta.build(RouteType.ACTIVITY, BindChannelActivity.class, "/main/activity/bind_channel", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/customer_service", RouteMeta.build(RouteType.ACTIVITY, CustomerServiceActivity.class, "/main/activity/customer_service", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/delete_user", RouteMeta.build(RouteType.ACTIVITY, DeleteUserActivity.class, "/main/activity/delete_user", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/main/activity/feedback", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/home", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/activity/home", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/message_center", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/main/activity/message_center", "main", null, -1, Integer.MIN_VALUE));
    // messageItem is the detail screen's only declared extra. Its type code 10 is the same one the
    // web route gives pay_entrance_app_data.
    atlas.put("/main/activity/message_detail", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/main/activity/message_detail", "main", new HashMap<String, Integer>() {{put("messageItem", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/redemption_code", RouteMeta.build(RouteType.ACTIVITY, RedemptionCodeActivity.class, "/main/activity/redemption_code", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/main/activity/search", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/store_rating", RouteMeta.build(RouteType.ACTIVITY, StoreRatingActivity.class, "/main/activity/store_rating", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/system_setting", RouteMeta.build(RouteType.ACTIVITY, SystemSettingActivity.class, "/main/activity/system_setting", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/test", RouteMeta.build(RouteType.ACTIVITY, TestActivity.class, "/main/activity/test", "main", null, -1, Integer.MIN_VALUE));
    // video_share and video_share_record are separate keys, because the map matches whole paths
    // and not prefixes.
    atlas.put("/main/activity/video_share", RouteMeta.build(RouteType.ACTIVITY, VideoShareActivity.class, "/main/activity/video_share", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity/video_share_record", RouteMeta.build(RouteType.ACTIVITY, VideoShareRecordActivity.class, "/main/activity/video_share_record", "main", null, -1, Integer.MIN_VALUE));
    // The web route declares six extras, more than any other route in this group: show_toolbar
    // with code 0, web_from with 3, pay_entrance_app_data with 10, and web_url, title and params
    // all with 8, so those three share one declared type. The anonymous map built here holds a
    // reference to this group instance.
    atlas.put("/main/activity/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/main/activity/web", "main", new HashMap<String, Integer>() {{put("show_toolbar", 0); put("pay_entrance_app_data", 10); put("web_from", 3); put("web_url", 8); put("title", 8); put("params", 8); }}, -1, Integer.MIN_VALUE));
    // Provider entries point at service classes rather than screens. They sit under the same main
    // group, so loading this group makes both services resolvable alongside the activities.
    atlas.put("/main/service/dialog", RouteMeta.build(RouteType.PROVIDER, DialogService.class, "/main/service/dialog", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/service/home", RouteMeta.build(RouteType.PROVIDER, MainService.class, "/main/service/home", "main", null, -1, Integer.MIN_VALUE));
  }
}
