package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 基础 Fragment 类，封装 ViewBinding 的通用逻辑。
 *
 * 此类通过委托的方式管理 ViewBinding。
 *
 * @param VB ViewBinding 的类型。
 */
abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {

    /** FragmentBindingDelegate，用于创建和持有 ViewBinding */
    private val bindingDelegate = FragmentBindingDelegate<VB>()

    /**
     * 初始化 View 的子类方法，在这里进行 UI 初始化操作。
     *
     * @param savedInstanceState 保存的实例状态，可能为 null。
     */
    abstract fun onSetupView(view: View, savedInstanceState: Bundle?)

    /**
     * 自定义行为扩展方法，绑定完成后可选执行特定逻辑。
     */
    open fun onBindingReady() {}

    /**
     * Fragment 的 View 创建回调，初始化 View 并返回根布局。
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflateBinding(inflater, container)

    /**
     * 在视图创建完成后调用，用于初始化 UI 和绑定事件。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onSetupView runs before onBindingReady, so the hook can rely on views already configured
        // by onSetupView.
        super.onViewCreated(view, savedInstanceState)
        // 初始化 UI
        onSetupView(view, savedInstanceState)

        // 执行扩展方法
        onBindingReady()
    }

    /**
     * 使用 ViewBinding 的样式，绑定 FragmentBindingDelegate。
     */
    open fun Fragment.inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View =
        with(bindingDelegate) { this@inflateBinding.createViewWithBinding(inflater, container) }

    /**
     * 获取 ViewBinding 的实例。
     *
     * @return 当前的 ViewBinding 实例。
     */
    open val binding: VB
        get() = bindingDelegate.binding

    /**
     * 将 dp 转换为 px。
     *
     * @param dpValue 要转换的 dp 值。
     * @return 转换后的 px 值。
     */
    fun dpToPx(dpValue: Float): Int {
        // requireContext throws IllegalStateException if this is called while the fragment is not
        // attached to a context.
        return AutoSizeUtils.dp2px(requireContext(), dpValue)
    }

    /**
     * 注册返回事件的回调
     * @param owner 生命周期持有者（可以是 Fragment 或 Activity）
     * @param onBackPressed 点击返回时触发的回调，返回true表示自行处理返回操作，不再向下发送返回事件
     */
    protected fun addBackPressedCallback(
        owner: LifecycleOwner, onBackPressed: () -> Boolean
    ): OnBackPressedCallback {
        // The dispatcher removes the callback by itself when owner reaches DESTROYED; the returned
        // handle allows earlier removal or toggling isEnabled.
        val callback = BackPressedCallback(onBackPressed, this)
        requireActivity().onBackPressedDispatcher.addCallback(owner, callback)
        return callback
    }

    /**
     * 返回事件回调类，处理返回键按压事件
     * 该类主要用于在 Fragment 或 Activity 中捕获返回键事件，并允许执行自定义逻辑。
     *
     * @property onBackPressed 返回事件触发时的回调，可以自定义处理逻辑。
     * @property fragment 未自行处理时，通过该 Fragment 所在 Activity 继续分发返回事件。
     */
    class BackPressedCallback(
        private val onBackPressed: () -> Boolean,
        private val fragment: Fragment
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 如果 onBackPressed 回调返回 false，暂时禁用当前回调并交由 Activity 的返回调度器继续处理
            if (!onBackPressed.invoke()) {
                // Disabling first keeps the re-dispatch below from reaching this same callback and
                // recursing into it.
                isEnabled = false
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                // Re-enabled so that the next back press is offered to onBackPressed again.
                isEnabled = true
            }
        }
    }
}
