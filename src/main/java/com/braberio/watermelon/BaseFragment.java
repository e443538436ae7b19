/*
 * Defines the fragment-scoped Dagger component type. The abstract class has no body. It implements
 * the injector or component interface of each fragment and dialog fragment, including the one from
 * app.dialog, together with Hilt's FragmentComponent. The generated component must therefore
 * supply every listed inject method, and one component can inject all of those fragments.
 * DefaultViewModelFactories.FragmentEntryPoint exposes the default ViewModel factories for these
 * fragments.
 */
package com.braberio.watermelon;

import com.braberio.watermelon.control.ui.fragment.OffMachineSettlementFragmentInjector;
import com.braberio.watermelon.control.ui.fragment.OperationSettingsDialogFragmentInjector;
import com.braberio.watermelon.control.ui.fragment.OperationSettingsForZennoRioFragmentInjector;
import com.braberio.watermelon.control.ui.fragment.OperationSettingsFragmentInjector;
import com.braberio.watermelon.control.ui.fragment.SaveKeyboardConfigFragmentInjector;
import com.braberio.watermelon.control.ui.fragment.hmcp.HmcpComponent;
import com.braberio.watermelon.control.ui.fragment.privilio.HiltFragmentInjector;
import com.braberio.watermelon.control.ui.fragment.privilio.PriviLioComponent;
import com.braberio.watermelon.main.ui.activity.message.MessageFragmentInjector;
import com.braberio.watermelon.main.ui.activity.message.FeedbackFragmentInjector;
import com.braberio.watermelon.main.ui.activity_tab.ActivityTabInjector;
import com.braberio.watermelon.main.ui.home.HiltHomeChildFragmentInjector;
import com.braberio.watermelon.main.ui.home.HiltHomeFragmentInjector;
import com.braberio.watermelon.main.ui.home.HiltHomeSubFragmentInjector;
import com.braberio.watermelon.main.ui.home.HiltHomeTabFragmentInjector;
import com.braberio.watermelon.main.ui.mine.MineFragmentComponent;
import com.braberio.watermelon.main.ui.queue.QueueFragmentComponent;
import com.braberio.watermelon.main.ui.web.WebFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dialog.FragmentInjector;

/**
 * A fragment added without listing its injector interface here cannot be injected: casting the
 * component to the missing interface fails at runtime. Listing order does not matter.
 */
public abstract class BaseFragment implements OffMachineSettlementFragmentInjector, OperationSettingsForZennoRioFragmentInjector, SaveKeyboardConfigFragmentInjector, OperationSettingsDialogFragmentInjector, OperationSettingsFragmentInjector, HiltFragmentInjector, PriviLioComponent, HmcpComponent, FragmentInjector, MessageFragmentInjector, FeedbackFragmentInjector, ActivityTabInjector, HiltHomeTabFragmentInjector, HiltHomeChildFragmentInjector, HiltHomeFragmentInjector, HiltHomeSubFragmentInjector, MineFragmentComponent, QueueFragmentComponent, WebFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
