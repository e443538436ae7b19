/*
 * Wires the app's object graph as nested scopes: a root component, an activity-retained component,
 * and per-activity, per-fragment and per-view-model components. The root holds one shared instance
 * each of storage, database, dispatch and network objects. Callers start at builder(), supply an
 * ApplicationContextModule and build the root; each lower scope is reached only through its
 * parent's builder method and keeps references to all of its ancestors. Every scope resolves its
 * bindings through its own SwitchingProvider, which maps an integer id to one construction
 * expression. Scoped objects are cached by DoubleCheck, while view models and repositories are
 * constructed anew on each request from those cached singletons.
 */
package com.braberio.watermelon;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.braberio.watermelon.control.PriviLioActivity;
import com.braberio.watermelon.control.ui.activity.KeyboardEditActivity;
import com.braberio.watermelon.control.ui.activity.KeyboardSelectActivity;
import com.braberio.watermelon.control.ui.activity.MoreKeysConfigActivity;
import com.braberio.watermelon.control.ui.fragment.OffMachineSettlementFragment;
import com.braberio.watermelon.control.ui.fragment.OperationSettingsDialogFragment;
import com.braberio.watermelon.control.ui.fragment.OperationSettingsForZennoRioFragment;
import com.braberio.watermelon.control.ui.fragment.SaveKeyboardConfigFragment;
import com.braberio.watermelon.control.ui.fragment.OperationSettingsFragment;
import com.braberio.watermelon.control.ui.fragment.hmcp.HmcpFragment;
import com.braberio.watermelon.control.ui.fragment.privilio.PriviLioFragment;
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel;
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModelMapKey;
import com.braberio.watermelon.control.viewmodel.KaoPuYunFragmentViewModel;
import com.braberio.watermelon.control.viewmodel.KaoPuYunFragmentViewModelMapKey;
import com.braberio.watermelon.control.viewmodel.KeyboardSelectViewModel;
import com.braberio.watermelon.control.viewmodel.KeyboardSelectViewModelMapKey;
import com.braberio.watermelon.control.viewmodel.MoreKeysConfigViewModel;
import com.braberio.watermelon.control.viewmodel.MoreKeysConfigViewModelMapKey;
import com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel;
import com.braberio.watermelon.control.viewmodel.OperationSettingsViewModelMapKey;
import com.braberio.watermelon.control.viewmodel.SaveKeyboardConfigViewModel;
import com.braberio.watermelon.control.viewmodel.SaveKeyboardConfigViewModelMapKey;
import com.braberio.watermelon.core.data.repository.HomeRepositoryImpl;
import com.braberio.watermelon.core.data.repository.FeedbackRepositoryImpl;
import com.braberio.watermelon.core.data.repository.UserRepositoryIml;
import com.braberio.watermelon.core.data.repository.GameDetailRepositoryImpl;
import com.braberio.watermelon.core.data.repository.LoginRepositoryIml;
import com.braberio.watermelon.core.data.repository.ActivityRepositoryImpl;
import com.braberio.watermelon.core.data.repository.control.ControlRepositoryImpl;
import com.braberio.watermelon.core.data.repository.control.RemoteRepositoryImpl;
import com.braberio.watermelon.core.data.repository.main.MineRepositoryImpl;
import com.braberio.watermelon.core.database.LePlayDatabase;
import com.braberio.watermelon.core.network.interceptor.HeaderInterceptor;
import com.braberio.watermelon.core.network.interceptor.LoggingInterceptor;
import com.braberio.watermelon.core.network.interceptor.TokenInterceptor;
import com.braberio.watermelon.core.network.interceptor.TraceIdInterceptor;
import com.braberio.watermelon.detail.GameDetailActivity;
import com.braberio.watermelon.detail.GameDetailBridge;
import com.braberio.watermelon.detail.GameDetailViewModel;
import com.braberio.watermelon.game.detail.ui.dialog.InsufficientBalanceViewModel;
import com.braberio.watermelon.login.ui.BindInputCodeActivity;
import com.braberio.watermelon.login.ui.BindPhoneActivity;
import com.braberio.watermelon.login.ui.InputCodeActivity;
import com.braberio.watermelon.login.ui.LoginActivity;
import com.braberio.watermelon.login.ui.LoginViewModel;
import com.braberio.watermelon.login.ui.LoginViewModelClassKey;
import com.braberio.watermelon.login.ui.WxLoginActivity;
import com.braberio.watermelon.main.MainActivity;
import com.braberio.watermelon.main.ui.TestActivity;
import com.braberio.watermelon.main.ui.activity.BindChannelActivity;
import com.braberio.watermelon.main.ui.activity.BindChannelViewModel;
import com.braberio.watermelon.main.ui.activity.BindChannelViewModelKeyModule;
import com.braberio.watermelon.main.ui.activity.RedemptionCodeActivity;
import com.braberio.watermelon.main.ui.activity.RedemptionCodeViewModel;
import com.braberio.watermelon.main.ui.activity.RedemptionCodeViewModelKeyModule;
import com.braberio.watermelon.main.ui.activity.SearchActivity;
import com.braberio.watermelon.main.ui.activity.message.FeedbackFragment;
import com.braberio.watermelon.main.ui.activity.message.MessageCenterActivity;
import com.braberio.watermelon.main.ui.activity.message.MessageCenterViewModel;
import com.braberio.watermelon.main.ui.activity.message.MessageCenterViewModelKey;
import com.braberio.watermelon.main.ui.activity.message.MessageDetailActivity;
import com.braberio.watermelon.main.ui.activity.message.SystemMessageFragment;
import com.braberio.watermelon.main.ui.activity_tab.ActivityTabFragment;
import com.braberio.watermelon.main.ui.activity_tab.ActivityTabViewModel;
import com.braberio.watermelon.main.ui.activity_tab.ActivityTabViewModelKey;
import com.braberio.watermelon.main.ui.checkin.CheckInActivity;
import com.braberio.watermelon.main.ui.checkin.CheckInViewModel;
import com.braberio.watermelon.main.ui.checkin.CheckInViewModelKeyProvider;
import com.braberio.watermelon.main.ui.feedback.FeedbackActivity;
import com.braberio.watermelon.main.ui.feedback.FeedbackViewModel;
import com.braberio.watermelon.main.ui.feedback.FeedbackViewModelKeyProvider;
import com.braberio.watermelon.main.ui.home.GameLibraryFragment;
import com.braberio.watermelon.main.ui.home.HomeFragment;
import com.braberio.watermelon.main.ui.home.HomeGameFragment;
import com.braberio.watermelon.main.ui.home.PlayedGamesFragment;
import com.braberio.watermelon.main.ui.home.viewmodel.HomeGameViewModel;
import com.braberio.watermelon.main.ui.home.viewmodel.HomeGameViewModelKey;
import com.braberio.watermelon.main.ui.home.viewmodel.HomeViewModel;
import com.braberio.watermelon.main.ui.home.viewmodel.HomeViewModelKey;
import com.braberio.watermelon.main.ui.mine.MineFragment;
import com.braberio.watermelon.main.ui.mine.viewmodel.MineFragmentViewModel;
import com.braberio.watermelon.main.ui.queue.QueueDialog2;
import com.braberio.watermelon.main.ui.queue.QueueViewModel;
import com.braberio.watermelon.main.ui.queue.QueueViewModelKey;
import com.braberio.watermelon.main.ui.setting.AccountCancelViewModel;
import com.braberio.watermelon.main.ui.setting.AccountCancelViewModelKey;
import com.braberio.watermelon.main.ui.setting.CustomerServiceActivity;
import com.braberio.watermelon.main.ui.setting.DeleteUserActivity;
import com.braberio.watermelon.main.ui.setting.DeleteUserViewModel;
import com.braberio.watermelon.main.ui.setting.DeleteUserViewModelKey;
import com.braberio.watermelon.main.ui.setting.SystemSettingActivity;
import com.braberio.watermelon.main.ui.setting.about.AboutUsActivity;
import com.braberio.watermelon.main.ui.setting.authentication.AuthenticationActivity;
import com.braberio.watermelon.main.ui.setting.authentication.AuthenticationPhoneActivity;
import com.braberio.watermelon.main.ui.setting.authentication.AuthenticationViewModel;
import com.braberio.watermelon.main.ui.setting.authentication.AuthenticationViewModelKey;
import com.braberio.watermelon.main.ui.setting.logout.AccountCancelActivity;
import com.braberio.watermelon.main.ui.setting.logout.AccountCancelResultActivity;
import com.braberio.watermelon.main.ui.setting.personalized.PersonalizedContentRecommendationActivity;
import com.braberio.watermelon.main.ui.videoshare.VideoShareActivity;
import com.braberio.watermelon.main.ui.videoshare.VideoShareRecordActivity;
import com.braberio.watermelon.main.ui.videoshare.VideoShareRecordViewModel;
import com.braberio.watermelon.main.ui.videoshare.VideoShareRecordViewModelKeyProvider;
import com.braberio.watermelon.main.ui.videoshare.VideoShareViewModel;
import com.braberio.watermelon.main.ui.videoshare.VideoShareViewModelKeyProvider;
import com.braberio.watermelon.main.ui.web.WebActivity;
import com.braberio.watermelon.main.ui.web.WebFragment;
import com.braberio.watermelon.main.ui.web.WebViewModel;
import com.braberio.watermelon.main.ui.web.WebViewModelKeyProvider;
import com.braberio.watermelon.main.viewmodel.AboutUsViewModel;
import com.braberio.watermelon.main.viewmodel.GameLibraryViewModel;
import com.braberio.watermelon.main.viewmodel.MainViewModel;
import com.braberio.watermelon.main.viewmodel.SearchViewModel;

import api.ApiClient;
import api.WmApiService;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import app.connect.dao.DispatchStateStore;
import di.ApiServiceModule;
import di.ConfigModule;
import di.ConverterModule;
import di.DispatcherModule;
import di.NetworkModule;
import di.OkHttpModule;
import di.RetrofitModule;
import di.TokenModule;
import app.dialog.InsufficientBalanceDialog;
import app.dialog.InsufficientBalanceViewModelKeyProvider;
import dispatch.center.DispatchCenterManager;
import app.factory.BaseFactory;
import app.factory.CombinedFactory;
import app.factory.DefaultFactory;
import app.factory.MappedFactory;
import javax.inject.Provider;
import key.EventContext;
import key.GameLibraryViewModelKey;
import key.SearchViewModelKey;
import key.Unit;
import app.mine.viewmodel.MineFragmentViewModelKeyProvider;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import app.di2.DatabaseModule2;
import app.di2.RepositoryModule;
import app.room.RoomManager;
import app.storage.TokenStore;
import app.storage.UserManager;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Unchecked and raw-type warnings are silenced because every SwitchingProvider casts what it
 * builds to T, and the view model map stores typed providers through raw Provider casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent {
  // Entry point for the root graph; the returned Builder must receive appModule before build()
  // succeeds.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single module the root needs; its private constructor means instances come only
  // from builder().
  public static final class Builder {
    /**
     * Null until appModule() is called; build() checks it, so a built graph always holds a
     * non-null module.
     */
    private ApplicationContextModule appModule;

    private Builder() {
    }

    /**
     * Null is rejected here with a NullPointerException rather than later at build(); calling this
     * twice keeps only the last module given.
     */
    public Builder appModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException when appModule was never set. Each call creates a new
     * AppComponentImpl, so two build() calls give two graphs, each with its own cached TokenStore,
     * database and network stack.
     */
    public BaseViewHolder build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  // Builds a ViewModelCImpl for a view model request. It holds the root and retained components
  // passed in by ActivityCImpl.getHiltInternalFactoryFactory, so every view model component made
  // through it reads repositories from the same root graph.
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * SavedStateHandle for the next build; it stays null until savedStateHandle() is called, and
     * build() refuses to run without it.
     */
    private SavedStateHandle definitionMode;

    /**
     * Only ActivityCImpl.getHiltInternalFactoryFactory creates this builder, supplying both
     * ancestor components up front.
     */
    private ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A later call replaces the stored handle; null throws NullPointerException immediately
     * instead of at build().
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle definitionMode) {
      this.definitionMode = Preconditions.checkNotNull(definitionMode);
      return this;
    }

    @Override
    public ViewModelCImpl build() {
      // A ViewModelCImpl can only be created once savedStateHandle has been called on this
      // builder.
      Preconditions.checkBuilderRequirement(definitionMode, SavedStateHandle.class);
      return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, definitionMode);
    }
  }

  // Creates the per-activity component. It is handed out by
  // ActivityRetainedCImpl.activityComponentBuilder, so every activity built from one retained
  // component shares that component's cached ActivityRetainedLifecycle.
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Activity for the component being built; null until activity() is called.
     */
    private Activity activity;

    private ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Returns this builder so activity(...).build() can be chained; a null activity throws
     * NullPointerException here.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseActivity2 build() {
      // activity(activity) must be called before build.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, activity);
    }
  }

  // Creates a fragment component bound to the ActivityCImpl whose fragmentComponentBuilder()
  // produced this builder, so the fragment sees that activity's view model factory.
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required before build(); set only through fragment(), which rejects null.
     */
    private Fragment fragment;

    private FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseFragment build() {
      // fragment(fragment) must be called before build. The fragment component reuses the
      // activity component it was created from.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Needs no seed values, so build() can be called at once; each call yields a new retained
  // component sharing the same root singletons.
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Each call gives a fresh ActivityRetainedCImpl with its own lazily cached
     * ActivityRetainedLifecycle.
     */
    @Override
    public ActivityRetainedCImpl build() {
      return new ActivityRetainedCImpl(appComponentImpl);
    }
  }

  // View-model scope; one instance exists per ViewModelCBuilder.build(). It holds one provider per
  // view model, none wrapped in DoubleCheck, so every get() on a provider constructs a new view
  // model with new repository objects.
  private static final class ViewModelCImpl extends BaseDialog {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed into each SwitchingProvider so the providers can reach this component.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field below is filled in initialize() with a SwitchingProvider whose id
     * selects the matching case in SwitchingProvider.get().
     */
    private Provider<AboutUsViewModel> aboutUsViewModelProvider;

    private Provider<AccountCancelViewModel> accountCancelViewModelProvider;

    private Provider<ActivityTabViewModel> activityTabViewModelProvider;

    private Provider<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider<BindChannelViewModel> bindChannelViewModelProvider;

    private Provider<CheckInViewModel> checkInViewModelProvider;

    private Provider<DeleteUserViewModel> deleteUserViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<GameLibraryViewModel> gameLibraryViewModelProvider;

    private Provider<HomeGameViewModel> homeGameViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InsufficientBalanceViewModel> insufficientBalanceViewModelProvider;

    private Provider<KaoPuYunFragmentViewModel> kaoPuYunFragmentViewModelProvider;

    private Provider<KaoPuYunActivityViewModel> kaoPuYunActivityViewModelProvider;

    private Provider<KeyboardSelectViewModel> keyboardSelectViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MessageCenterViewModel> messageCenterViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MineFragmentViewModel> mineFragmentViewModelProvider;

    private Provider<SaveKeyboardConfigViewModel> saveKeyboardConfigViewModelProvider;

    private Provider<OperationSettingsViewModel> operationSettingsViewModelProvider;

    private Provider<MoreKeysConfigViewModel> moreKeysConfigViewModelProvider;

    private Provider<QueueViewModel> queueViewModelProvider;

    private Provider<RedemptionCodeViewModel> redemptionCodeViewModelProvider;

    private Provider<VideoShareRecordViewModel> videoShareRecordViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<VideoShareViewModel> videoShareViewModelProvider;

    private Provider<WebViewModel> webViewModelProvider;

    /**
     * initialize() runs inside the constructor, so all 28 provider fields are set before
     * getHiltViewModelMap() can read them.
     */
    private ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle definitionModeParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(definitionModeParam);
    }

    /**
     * Ids 0 to 27 follow the same order as the cases in get(). The id alone decides which class a
     * provider builds; because the cast to T is unchecked, a wrong number here would only surface
     * as a ClassCastException where the caller uses the returned object.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle definitionModeParam) {
      this.aboutUsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountCancelViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.activityTabViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.authenticationViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.bindChannelViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.checkInViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.deleteUserViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.feedbackViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.gameLibraryViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.homeGameViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.homeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.insufficientBalanceViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.kaoPuYunActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.kaoPuYunFragmentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.keyboardSelectViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.loginViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.mainViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.messageCenterViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.mineFragmentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.moreKeysConfigViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.operationSettingsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.queueViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.redemptionCodeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.saveKeyboardConfigViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.searchViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.videoShareRecordViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.videoShareViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.webViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 27);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw casts are needed because Java generics are invariant: a
      // Provider<AboutUsViewModel> is not a Provider<ViewModel>. The keys are
      // fully qualified class names written as string literals, so renaming or moving a view model
      // class does not update them. The capacity of 28 equals the number of put calls, and adding
      // a view model means updating the field, the id, the case and this map together.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(28).put("com.braberio.watermelon.main.viewmodel.AboutUsViewModel", (Provider) aboutUsViewModelProvider).put("com.braberio.watermelon.main.ui.setting.AccountCancelViewModel", (Provider) accountCancelViewModelProvider).put("com.braberio.watermelon.main.ui.activity_tab.ActivityTabViewModel", (Provider) activityTabViewModelProvider).put("com.braberio.watermelon.main.ui.setting.authentication.AuthenticationViewModel", (Provider) authenticationViewModelProvider).put("com.braberio.watermelon.main.ui.activity.BindChannelViewModel", (Provider) bindChannelViewModelProvider).put("com.braberio.watermelon.main.ui.checkin.CheckInViewModel", (Provider) checkInViewModelProvider).put("com.braberio.watermelon.main.ui.setting.DeleteUserViewModel", (Provider) deleteUserViewModelProvider).put("com.braberio.watermelon.main.ui.feedback.FeedbackViewModel", (Provider) feedbackViewModelProvider).put("com.braberio.watermelon.main.viewmodel.GameLibraryViewModel", (Provider) gameLibraryViewModelProvider).put("com.braberio.watermelon.main.ui.home.viewmodel.HomeGameViewModel", (Provider) homeGameViewModelProvider).put("com.braberio.watermelon.main.ui.home.viewmodel.HomeViewModel", (Provider) homeViewModelProvider).put("com.braberio.watermelon.game.detail.ui.dialog.InsufficientBalanceViewModel", (Provider) insufficientBalanceViewModelProvider).put("com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel", (Provider) kaoPuYunActivityViewModelProvider).put("com.braberio.watermelon.control.viewmodel.KaoPuYunFragmentViewModel", (Provider) kaoPuYunFragmentViewModelProvider).put("com.braberio.watermelon.control.viewmodel.KeyboardSelectViewModel", (Provider) keyboardSelectViewModelProvider).put("com.braberio.watermelon.login.ui.LoginViewModel", (Provider) loginViewModelProvider).put("com.braberio.watermelon.main.viewmodel.MainViewModel", (Provider) mainViewModelProvider).put("com.braberio.watermelon.main.ui.activity.message.MessageCenterViewModel", (Provider) messageCenterViewModelProvider).put("com.braberio.watermelon.main.ui.mine.viewmodel.MineFragmentViewModel", (Provider) mineFragmentViewModelProvider).put("com.braberio.watermelon.control.viewmodel.MoreKeysConfigViewModel", (Provider) moreKeysConfigViewModelProvider).put("com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel", (Provider) operationSettingsViewModelProvider).put("com.braberio.watermelon.main.ui.queue.QueueViewModel", (Provider) queueViewModelProvider).put("com.braberio.watermelon.main.ui.activity.RedemptionCodeViewModel", (Provider) redemptionCodeViewModelProvider).put("com.braberio.watermelon.control.viewmodel.SaveKeyboardConfigViewModel", (Provider) saveKeyboardConfigViewModelProvider).put("com.braberio.watermelon.main.viewmodel.SearchViewModel", (Provider) searchViewModelProvider).put("com.braberio.watermelon.main.ui.videoshare.VideoShareRecordViewModel", (Provider) videoShareRecordViewModelProvider).put("com.braberio.watermelon.main.ui.videoshare.VideoShareViewModel", (Provider) videoShareViewModelProvider).put("com.braberio.watermelon.main.ui.web.WebViewModel", (Provider) webViewModelProvider).build();
    }

    /**
     * Resolves one view model by id. Every case takes its constructor arguments from
     * appComponentImpl repository methods, so view models depend only on root-scoped objects.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and used to pick the case in get(); an id outside 0 to 27 fails with
       * AssertionError on the first get(), not when the provider is created.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
          int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.braberio.watermelon.main.viewmodel.AboutUsViewModel 
          return (T) new AboutUsViewModel(appComponentImpl.provideDeviceRepository());

          case 1: // com.braberio.watermelon.main.ui.setting.AccountCancelViewModel 
          // Takes two repositories; the keyboard one also reads the cached DispatchStateStore, so
          // building this view model creates the database through DatabaseModule2 if it does not
          // exist yet.
          return (T) new AccountCancelViewModel(appComponentImpl.provideDeviceRepository(), appComponentImpl.provideKeyboardRepository());

          case 2: // com.braberio.watermelon.main.ui.activity_tab.ActivityTabViewModel 
          return (T) new ActivityTabViewModel(appComponentImpl.provideUserRepository());

          case 3: // com.braberio.watermelon.main.ui.setting.authentication.AuthenticationViewModel 
          // Uses provideOperationRepository, which only this case and the LoginViewModel case
          // call.
          return (T) new AuthenticationViewModel(appComponentImpl.provideDeviceRepository(), appComponentImpl.provideOperationRepository());

          case 4: // com.braberio.watermelon.main.ui.activity.BindChannelViewModel 
          return (T) new BindChannelViewModel(appComponentImpl.provideDeviceRepository());

          case 5: // com.braberio.watermelon.main.ui.checkin.CheckInViewModel 
          return (T) new CheckInViewModel(appComponentImpl.provideUserRepository());

          case 6: // com.braberio.watermelon.main.ui.setting.DeleteUserViewModel 
          return (T) new DeleteUserViewModel(appComponentImpl.provideDeviceRepository());

          case 7: // com.braberio.watermelon.main.ui.feedback.FeedbackViewModel 
          // Only case that calls provideDefaultRepository.
          return (T) new FeedbackViewModel(appComponentImpl.provideDefaultRepository());

          case 8: // com.braberio.watermelon.main.viewmodel.GameLibraryViewModel 
          // The game repository also pulls in DispatchStateStore and RoomManager, so this case can
          // build the database, UserManager and RoomManager on a cold graph.
          return (T) new GameLibraryViewModel(appComponentImpl.provideGameRepository());

          case 9: // com.braberio.watermelon.main.ui.home.viewmodel.HomeGameViewModel 
          return (T) new HomeGameViewModel(appComponentImpl.provideAccountRepository());

          case 10: // com.braberio.watermelon.main.ui.home.viewmodel.HomeViewModel 
          return (T) new HomeViewModel(appComponentImpl.provideAccountRepository(), appComponentImpl.provideDeviceRepository());

          case 11: // com.braberio.watermelon.game.detail.ui.dialog.InsufficientBalanceViewModel 
          return (T) new InsufficientBalanceViewModel(appComponentImpl.provideDeviceRepository());

          case 12: // com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel 
          // Takes three repositories; the control and game repositories both receive the cached
          // DispatchStateStore and RoomManager, and the keyboard one receives the same
          // DispatchStateStore, so all three see the same stores.
          return (T) new KaoPuYunActivityViewModel(appComponentImpl.provideControlRepository(), appComponentImpl.provideGameRepository(), appComponentImpl.provideKeyboardRepository());

          case 13: // com.braberio.watermelon.control.viewmodel.KaoPuYunFragmentViewModel 
          return (T) new KaoPuYunFragmentViewModel(appComponentImpl.provideControlRepository(), appComponentImpl.provideKeyboardRepository());

          case 14: // com.braberio.watermelon.control.viewmodel.KeyboardSelectViewModel 
          return (T) new KeyboardSelectViewModel(appComponentImpl.provideKeyboardRepository());

          case 15: // com.braberio.watermelon.login.ui.LoginViewModel 
          return (T) new LoginViewModel(appComponentImpl.provideOperationRepository(), appComponentImpl.provideDeviceRepository());

          case 16: // com.braberio.watermelon.main.viewmodel.MainViewModel 
          return (T) new MainViewModel(appComponentImpl.provideAccountRepository());

          case 17: // com.braberio.watermelon.main.ui.activity.message.MessageCenterViewModel 
          return (T) new MessageCenterViewModel(appComponentImpl.provideDeviceRepository());

          case 18: // com.braberio.watermelon.main.ui.mine.viewmodel.MineFragmentViewModel 
          // Only case that calls provideMainRepository.
          return (T) new MineFragmentViewModel(appComponentImpl.provideMainRepository(), appComponentImpl.provideDeviceRepository());

          case 19: // com.braberio.watermelon.control.viewmodel.MoreKeysConfigViewModel 
          return (T) new MoreKeysConfigViewModel(appComponentImpl.provideKeyboardRepository());

          case 20: // com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel 
          // Argument order is keyboard repository first, control repository second; a constructor
          // change must keep these two in step.
          return (T) new OperationSettingsViewModel(appComponentImpl.provideKeyboardRepository(), appComponentImpl.provideControlRepository());

          case 21: // com.braberio.watermelon.main.ui.queue.QueueViewModel 
          return (T) new QueueViewModel(appComponentImpl.provideDeviceRepository());

          case 22: // com.braberio.watermelon.main.ui.activity.RedemptionCodeViewModel 
          return (T) new RedemptionCodeViewModel(appComponentImpl.provideDeviceRepository());

          case 23: // com.braberio.watermelon.control.viewmodel.SaveKeyboardConfigViewModel 
          return (T) new SaveKeyboardConfigViewModel(appComponentImpl.provideKeyboardRepository());

          case 24: // com.braberio.watermelon.main.viewmodel.SearchViewModel 
          // Shares its constructor dependency with GameLibraryViewModel, but each gets its own
          // game repository object.
          return (T) new SearchViewModel(appComponentImpl.provideGameRepository());

          case 25: // com.braberio.watermelon.main.ui.videoshare.VideoShareRecordViewModel 
          return (T) new VideoShareRecordViewModel(appComponentImpl.provideUserRepository());

          case 26: // com.braberio.watermelon.main.ui.videoshare.VideoShareViewModel 
          return (T) new VideoShareViewModel(appComponentImpl.provideUserRepository());

          case 27: // com.braberio.watermelon.main.ui.web.WebViewModel 
          return (T) new WebViewModel(appComponentImpl.provideDeviceRepository());

          // Reached only for an id no case covers; initialize() uses exactly 0 to 27.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity scope. It owns one cached GameDetailViewModel.ViewModelFactory, hands out fragment
  // builders bound to itself, and supplies the view model factory inputs: the application, the key
  // set and a new ViewModelCBuilder.
  private static final class ActivityCImpl extends BaseActivity2 {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize(), so each ActivityCImpl holds at most one factory
     * object, however many times injectGameDetail runs on it.
     */
    private Provider<GameDetailViewModel.ViewModelFactory> viewModelFactory;

    private ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // The factory is wrapped in DoubleCheck.provider and is only reached through
      // injectGameDetailActivity, so nothing here is built until a GameDetailActivity is injected.
      this.viewModelFactory = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, activityCImpl, 0
          ));
    }

    /**
     * Empty, as is every inject method in this class except injectGameDetail, so the call leaves
     * the activity's fields untouched.
     */
    @Override
    public void injectBindPhoneActivity(BindPhoneActivity arg0) {
    }

    /**
     * A new builder per call, each bound to this activity component, so every fragment of this
     * activity forwards view model lookups here.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builds a new factory object on every call, reading the application from appModule and the
     * 28-key set from getViewModelKeys(). The fresh ViewModelCBuilder carries the root and
     * retained components, so view models created through it reach the same root repositories as
     * this activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule), getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
    }

    @Override
    public void injectLoginActivity(LoginActivity arg0) {
    }

    @Override
    public void injectWxLoginActivity(WxLoginActivity arg0) {
    }

    /**
     * Delegates to injectGameDetailActivity, which fetches the cached factory and passes it with
     * the activity to GameDetailBridge.attachCallback.
     */
    @Override
    public void injectGameDetail(GameDetailActivity arg0) {
      injectGameDetailActivity(arg0);
    }

    @Override
    public void injectSearchActivity(SearchActivity arg0) {
    }

    @Override
    public void inject(KeyboardSelectActivity arg0) {
    }

    @Override
    public void injectVideoShareActivity(VideoShareActivity arg0) {
    }

    @Override
    public void injectVideoShareRecordActivity(VideoShareRecordActivity arg0) {
    }

    @Override
    public void injectAuthenticationActivity(AuthenticationActivity arg0) {
    }

    @Override
    public void injectBindChannelActivity(BindChannelActivity arg0) {
    }

    @Override
    public void injectAuthenticationPhoneActivity(AuthenticationPhoneActivity arg0) {
    }

    @Override
    public void injectBindInputCodeActivity(BindInputCodeActivity arg0) {
    }

    @Override
    public void inject(MoreKeysConfigActivity arg0) {
    }

    @Override
    public void injectWebActivity(WebActivity arg0) {
    }

    @Override
    public void inject(SystemSettingActivity arg0) {
    }

    @Override
    public void inject(CustomerServiceActivity arg0) {
    }

    @Override
    public void inject(DeleteUserActivity arg0) {
    }

    @Override
    public void injectPersonalizedContentRecommendationActivity(PersonalizedContentRecommendationActivity arg0) {
    }

    @Override
    public void injectAboutUsActivity(AboutUsActivity arg0) {
    }

    @Override
    public void inject(KeyboardEditActivity arg0) {
    }

    @Override
    public void injectAccountCancelActivity(AccountCancelActivity arg0) {
    }

    @Override
    public void injectAccountCancelResultActivity(AccountCancelResultActivity arg0) {
    }

    @Override
    public void injectDetailActivity(MessageDetailActivity arg0) {
    }

    @Override
    public void injectActivity(MessageCenterActivity arg0) {
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity arg0) {
    }

    @Override
    public void injectCheckInActivity(CheckInActivity arg0) {
    }

    @Override
    public void injectRedemptionCodeActivity(RedemptionCodeActivity arg0) {
    }

    @Override
    public void injectTestActivity(TestActivity arg0) {
    }

    @Override
    public void injectActivity(PriviLioActivity arg0) {
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
    }

    @Override
    public void injectInputCodeActivity(InputCodeActivity arg0) {
    }

    public Set<String> getViewModelKeys() {
      // This set also has 28 entries, and it is what DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance receives with the
      // builder. Apart from two entries, the key helpers appear in the same order as the map in
      // getViewModelMap, so keep the two lists in step when adding or removing a view model.
      return SetBuilder.<String>newSetBuilder(28).add(Unit.getKey()).add(AccountCancelViewModelKey.getKey()).add(ActivityTabViewModelKey.getViewModelKey()).add(AuthenticationViewModelKey.getKey()).add(BindChannelViewModelKeyModule.provide()).add(CheckInViewModelKeyProvider.viewModelKey()).add(DeleteUserViewModelKey.getKey()).add(FeedbackViewModelKeyProvider.viewModelKey()).add(GameLibraryViewModelKey.getKey()).add(HomeGameViewModelKey.getKey()).add(HomeViewModelKey.getKey()).add(InsufficientBalanceViewModelKeyProvider.getViewModelKey()).add(KaoPuYunActivityViewModelMapKey.getKey()).add(KaoPuYunFragmentViewModelMapKey.getKey()).add(KeyboardSelectViewModelMapKey.getKey()).add(LoginViewModelClassKey.getClassKey()).add(EventContext.getKey()).add(MessageCenterViewModelKey.getViewModelKey()).add(MineFragmentViewModelKeyProvider.getViewModelKey()).add(MoreKeysConfigViewModelMapKey.getKey()).add(OperationSettingsViewModelMapKey.getKey()).add(QueueViewModelKey.getKey()).add(RedemptionCodeViewModelKeyModule.provide()).add(SaveKeyboardConfigViewModelMapKey.getKey()).add(SearchViewModelKey.getKey()).add(VideoShareRecordViewModelKeyProvider.getKey()).add(VideoShareViewModelKeyProvider.getKey()).add(WebViewModelKeyProvider.getKey()).build();
    }

    /**
     * Returns the instance it received. The first call creates the factory through
     * SwitchingProvider id 0; later calls on the same component get that same factory back.
     */
    private GameDetailActivity injectGameDetailActivity(GameDetailActivity instance) {
      GameDetailBridge.attachCallback(instance, viewModelFactory.get());
      return instance;
    }

    /**
     * Resolves activity-scoped bindings by id; only id 0 is used, by viewModelFactory.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.braberio.watermelon.detail.GameDetailViewModel.ViewModelFactory 
          // Returns an anonymous factory rather than a view model: each create2 call constructs a
          // new GameDetailViewModel from fresh game and device repositories plus the caller's
          // gameId, so one factory serves any number of game ids.
          return (T) new GameDetailViewModel.ViewModelFactory() {
            @Override
            public GameDetailViewModel create2( String gameId) {
              return new GameDetailViewModel(appComponentImpl.provideGameRepository(), appComponentImpl.provideDeviceRepository(), gameId);
            }
          };

          // Reached only for an id other than 0; initialize() passes 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Fragment scope. It holds references to the root, retained and activity components, defines no
  // providers of its own, and forwards view model lookups to its parent activity component.
  private static final class FragmentCImpl extends BaseFragment {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * This and every other inject method in this class have empty bodies, so injecting a fragment
     * changes none of its fields.
     */
    @Override
    public void injectHomeChildFragment(HomeFragment arg0) {
    }

    @Override
    public void injectHomeTabFragment(GameLibraryFragment arg0) {
    }

    @Override
    public void injectHomeSubFragment(PlayedGamesFragment arg0) {
    }

    @Override
    public void injectHomeFragment(HomeGameFragment arg0) {
    }

    /**
     * Forwarding means a fragment and its activity resolve view models through the same key set
     * and the same retained component; each call still gets a new factory object from the
     * activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(MineFragment arg0) {
    }

    @Override
    public void injectWebFragment(WebFragment arg0) {
    }

    @Override
    public void injectFeedbackFragment(FeedbackFragment arg0) {
    }

    @Override
    public void injectFragment(SystemMessageFragment arg0) {
    }

    @Override
    public void injectActivityTab(ActivityTabFragment arg0) {
    }

    @Override
    public void injectFragment(PriviLioFragment arg0) {
    }

    @Override
    public void inject(PriviLioFragment arg0) {
    }

    @Override
    public void inject(HmcpFragment arg0) {
    }

    @Override
    public void inject(OperationSettingsFragment arg0) {
    }

    @Override
    public void inject(OperationSettingsDialogFragment arg0) {
    }

    @Override
    public void inject(OffMachineSettlementFragment arg0) {
    }

    @Override
    public void inject(OperationSettingsForZennoRioFragment arg0) {
    }

    @Override
    public void inject(SaveKeyboardConfigFragment arg0) {
    }

    @Override
    public void inject(QueueDialog2 arg0) {
    }

    @Override
    public void injectInsufficientBalanceDialog(InsufficientBalanceDialog arg0) {
    }
  }

  // Activity-retained scope, created by ActivityRetainedCBuilder. It caches one
  // ActivityRetainedLifecycle and hands out activity builders that all point back to this
  // instance.
  private static final class ActivityRetainedCImpl extends BaseService {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck so getActivityRetainedLifecycle() returns the same object on every
     * call for this component.
     */
    private Provider<ActivityRetainedLifecycle> componentFactoryProvider;

    private ActivityRetainedCImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.componentFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, 0));
    }

    /**
     * New builder per call; every activity component built from it shares this retained component
     * and its lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through SwitchingProvider id 0; every later call
      // returns the cached one.
      return componentFactoryProvider.get();
    }

    /**
     * Only id 0 is used; it creates the lifecycle via
     * ActivityRetainedComponentManager_Lifecycle_Factory.newInstance().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // This is the root graph. Every provider field is wrapped in DoubleCheck.provider and built lazily on
  // its first get(), which the constructor never triggers.
  private static final class AppComponentImpl extends BaseViewHolder {
    /**
     * Root-scoped providers, one cached object each per AppComponentImpl. Each wraps a
     * SwitchingProvider id, and the ids follow the cases in SwitchingProvider.get(), not the order
     * of these fields.
     */
    private final Provider<TokenStore> tokenStoreProvider;

    private final Provider<LePlayDatabase> databaseProvider;

    private final Provider<DispatchStateStore> dispatchStateStoreProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<DispatchCenterManager> dispatchCenterManagerProvider;

    private final Provider<RoomManager> roomManagerProvider;

    private final Provider<TraceIdInterceptor> traceIdInterceptorProvider;

    private final Provider<HeaderInterceptor> headerInterceptorProvider;

    private final Provider<LoggingInterceptor> loggingInterceptorProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<WmApiService> wmApiServiceProvider;

    private final Provider<ApiClient> apiClientProvider;

    /**
     * Source of the Application used for the database and for the view model factory; it comes
     * from the builder and is never null, because build() checks it.
     */
    private final ApplicationContextModule appModule;

    private final AppComponentImpl appComponentImpl = this;

    private Provider<TokenInterceptor> tokenInterceptorProvider;

    /**
     * Assignment order differs from both id order and dependency order without harm:
     * SwitchingProvider reads sibling fields only inside get(). Example: apiClientProvider is
     * assigned last, yet once asked it pulls wmApiServiceProvider, then retrofit, okHttpClient and
     * the four interceptors, all already assigned.
     */
    private AppComponentImpl(ApplicationContextModule appModuleParam) {
      this.appModule = appModuleParam;

      tokenStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
      databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
      dispatchStateStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
      userManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
      roomManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
      dispatchCenterManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
      traceIdInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
      headerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));
      tokenInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
      loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
      okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
      retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
      wmApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
      apiClientProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
    }

    /**
     * New builder per call; every retained component made from it shares this root's singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    /**
     * Returns an empty set, so no binding contributes a value to this multibinding.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Returns the cached DispatchCenterManager. The first call also builds TokenStore,
     * DispatchStateStore with its database, and RoomManager with UserManager if they do not exist
     * yet.
     */
    @Override
    public DispatchCenterManager getRoomProvider() {
      return dispatchCenterManagerProvider.get();
    }

    /**
     * Same RoomManager instance that DispatchCenterManager and the game and control repositories
     * receive.
     */
    @Override
    public RoomManager getRoomManager() {
      return roomManagerProvider.get();
    }

    /**
     * Empty body, so injecting the application object sets nothing on it.
     */
    @Override
    public void inject(LePlayApp arg0) {
    }

    /**
     * The repository methods below are unscoped: each call builds a new repository around the
     * shared ApiClient and a value from DispatcherModule.provide(), so no two view models share a
     * repository object.
     */
    private FeedbackRepositoryImpl provideDefaultRepository() {
      return new FeedbackRepositoryImpl(apiClientProvider.get(), DispatcherModule.provide());
    }

    private ActivityRepositoryImpl provideUserRepository() {
      return new ActivityRepositoryImpl(apiClientProvider.get(), DispatcherModule.provide());
    }

    /**
     * Besides ApiClient, takes the cached DispatchStateStore and RoomManager, so calling it forces
     * the database to exist.
     */
    private GameDetailRepositoryImpl provideGameRepository() {
      return new GameDetailRepositoryImpl(apiClientProvider.get(), dispatchStateStoreProvider.get(), roomManagerProvider.get(), DispatcherModule.provide());
    }

    private HomeRepositoryImpl provideAccountRepository() {
      return new HomeRepositoryImpl(apiClientProvider.get(), DispatcherModule.provide());
    }

    private MineRepositoryImpl provideMainRepository() {
      return new MineRepositoryImpl(apiClientProvider.get(), DispatcherModule.provide());
    }

    /**
     * Uses the same three shared objects as provideGameRepository, in a different argument order:
     * stores first, ApiClient third.
     */
    private ControlRepositoryImpl provideControlRepository(
        ) {
      return new ControlRepositoryImpl(dispatchStateStoreProvider.get(), roomManagerProvider.get(), apiClientProvider.get(), DispatcherModule.provide());
    }

    /**
     * Needs DispatchStateStore but not RoomManager, so it can create the database without building
     * UserManager.
     */
    private RemoteRepositoryImpl provideKeyboardRepository() {
      return new RemoteRepositoryImpl(apiClientProvider.get(), dispatchStateStoreProvider.get(), DispatcherModule.provide());
    }

    private LoginRepositoryIml provideOperationRepository() {
      return new LoginRepositoryIml(apiClientProvider.get(), DispatcherModule.provide());
    }

    /**
     * The most-used repository method: 13 of the 28 view model cases call it, as does every
     * GameDetailViewModel the activity factory creates.
     */
    private UserRepositoryIml provideDeviceRepository() {
      return new UserRepositoryIml(apiClientProvider.get(), DispatcherModule.provide());
    }

    /**
     * Root bindings by id 0 to 13. Each case reads its dependencies through their cached
     * providers, so a shared dependency such as TokenStore, used by DispatchCenterManager,
     * RoomManager and HeaderInterceptor, is built once.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dispatch.center.DispatchCenterManager 
          // Needs three root singletons; on a cold graph resolving it can build up to six objects:
          // TokenStore, the database, DispatchStateStore, UserManager, RoomManager and this
          // manager.
          return (T) CombinedFactory.create(appComponentImpl.tokenStoreProvider.get(), appComponentImpl.dispatchStateStoreProvider.get(), appComponentImpl.roomManagerProvider.get());

          case 1: // app.storage.TokenStore 
          return (T) BaseFactory.create();

          case 2: // app.connect.dao.DispatchStateStore 
          // Depends on the database, so the first request for DispatchStateStore from any
          // repository or manager also triggers case 3.
          return (T) RepositoryModule.createRepository(appComponentImpl.databaseProvider.get());

          case 3: // com.braberio.watermelon.core.database.LePlayDatabase 
          // The only root binding that needs the Application; DoubleCheck limits it to a single
          // run per graph.
          return (T) DatabaseModule2.createDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule));

          case 4: // app.room.RoomManager 
          // Shares the same TokenStore and DispatchStateStore as DispatchCenterManager, because
          // both read the cached providers.
          return (T) MappedFactory.create(appComponentImpl.tokenStoreProvider.get(), appComponentImpl.userManagerProvider.get(), appComponentImpl.dispatchStateStoreProvider.get());

          case 5: // app.storage.UserManager 
          return (T) DefaultFactory.create();

          case 6: // api.ApiClient 
          // Head of the network chain: resolving ApiClient walks down through WmApiService,
          // Retrofit and OkHttpClient to the four interceptors, so the first repository request
          // can build eight network objects plus TokenStore.
          return (T) ApiServiceModule.provide(appComponentImpl.wmApiServiceProvider.get());

          case 7: // api.WmApiService 
          return (T) RetrofitModule.provide(appComponentImpl.retrofitProvider.get());

          case 8: // retrofit2.Retrofit 
          return (T) OkHttpModule.provide(appComponentImpl.okHttpClientProvider.get());

          case 9: // okhttp3.OkHttpClient 
          // Passes the four interceptor singletons in this argument order; a change to
          // NetworkModule.provide's parameters must be mirrored here.
          return (T) NetworkModule.provide(appComponentImpl.traceIdInterceptorProvider.get(), appComponentImpl.headerInterceptorProvider.get(), appComponentImpl.tokenInterceptorProvider.get(), appComponentImpl.loggingInterceptorProvider.get());

          case 10: // com.braberio.watermelon.core.network.interceptor.TraceIdInterceptor 
          return (T) ConverterModule.provide();

          case 11: // com.braberio.watermelon.core.network.interceptor.HeaderInterceptor 
          // The only interceptor that depends on another root binding, the TokenStore, which it
          // shares with DispatchCenterManager and RoomManager.
          return (T) TokenModule.provide(appComponentImpl.tokenStoreProvider.get());

          case 12: // com.braberio.watermelon.core.network.interceptor.TokenInterceptor 
          // Constructed directly, with no arguments and no module method.
          return (T) new TokenInterceptor();

          case 13: // com.braberio.watermelon.core.network.interceptor.LoggingInterceptor 
          return (T) ConfigModule.provide();

          // Reached only for an id outside 0 to 13; the constructor uses exactly those fourteen.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
