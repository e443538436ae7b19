/*
 * Defines the activity-scoped Dagger component type that the app's screens share. The abstract
 * class has no body. It implements each screen's injector or component interface along with Hilt's
 * ActivityComponent, and so declares every inject method the generated component must provide. One
 * component therefore serves all the listed activities.
 * DefaultViewModelFactories.ActivityEntryPoint exposes the default ViewModel factories for these
 * activities. FragmentComponentBuilderEntryPoint lets fragments hosted in them build their own
 * component from this one. GeneratedComponent marks the type as a Hilt component.
 */
package com.braberio.watermelon;

import com.braberio.watermelon.control.PriviLioActivityInjector;
import com.braberio.watermelon.control.ui.activity.KeyboardEditActivityInjector;
import com.braberio.watermelon.control.ui.activity.KeyboardSelectActivityInjector;
import com.braberio.watermelon.control.ui.activity.MoreKeysConfigActivityInjector;
import com.braberio.watermelon.detail.GameDetailInjector;
import com.braberio.watermelon.login.ui.BindInputCodeInjector;
import com.braberio.watermelon.login.ui.BindPhoneInjector;
import com.braberio.watermelon.login.ui.InputCodeInjector;
import com.braberio.watermelon.login.ui.LoginInjector;
import com.braberio.watermelon.login.ui.WxLoginInjector;
import com.braberio.watermelon.main.MainActivityInjector;
import com.braberio.watermelon.main.ui.TestActivityInjector;
import com.braberio.watermelon.main.ui.activity.BindChannelActivityInjector;
import com.braberio.watermelon.main.ui.activity.RedemptionCodeActivityInjector;
import com.braberio.watermelon.main.ui.activity.SearchActivityInjector;
import com.braberio.watermelon.main.ui.activity.message.MessageCenterActivityInjector;
import com.braberio.watermelon.main.ui.activity.message.MessageDetailActivityInjector;
import com.braberio.watermelon.main.ui.checkin.CheckInInjector;
import com.braberio.watermelon.main.ui.feedback.FeedbackInjector;
import com.braberio.watermelon.main.ui.setting.CustomerServiceActivityComponent;
import com.braberio.watermelon.main.ui.setting.DeleteUserActivityComponent;
import com.braberio.watermelon.main.ui.setting.SystemSettingActivityComponent;
import com.braberio.watermelon.main.ui.setting.about.AboutUsActivityInjector;
import com.braberio.watermelon.main.ui.setting.authentication.AuthenticationActivityInjector;
import com.braberio.watermelon.main.ui.setting.authentication.AuthenticationPhoneActivityInjector;
import com.braberio.watermelon.main.ui.setting.logout.AccountCancelActivityInjector;
import com.braberio.watermelon.main.ui.setting.logout.AccountCancelResultActivityInjector;
import com.braberio.watermelon.main.ui.setting.personalized.PersonalizedContentRecommendationActivityInjector;
import com.braberio.watermelon.main.ui.videoshare.VideoShareActivityInjector;
import com.braberio.watermelon.main.ui.videoshare.VideoShareRecordActivityInjector;
import com.braberio.watermelon.main.ui.web.WebActivityInjector;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * An activity whose injector interface is not listed here cannot be injected through this
 * component: casting the component to that interface fails with a ClassCastException at runtime.
 * The order of the interfaces has no effect, and adding one only adds the methods it declares.
 */
public abstract class BaseActivity2 implements PriviLioActivityInjector, KeyboardEditActivityInjector, KeyboardSelectActivityInjector, MoreKeysConfigActivityInjector, GameDetailInjector, BindInputCodeInjector, BindPhoneInjector, InputCodeInjector, LoginInjector, WxLoginInjector, MainActivityInjector, TestActivityInjector, BindChannelActivityInjector, RedemptionCodeActivityInjector, SearchActivityInjector, MessageCenterActivityInjector, MessageDetailActivityInjector, CheckInInjector, FeedbackInjector, CustomerServiceActivityComponent, DeleteUserActivityComponent, SystemSettingActivityComponent, AboutUsActivityInjector, AuthenticationActivityInjector, AuthenticationPhoneActivityInjector, AccountCancelActivityInjector, AccountCancelResultActivityInjector, PersonalizedContentRecommendationActivityInjector, VideoShareActivityInjector, VideoShareRecordActivityInjector, WebActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
