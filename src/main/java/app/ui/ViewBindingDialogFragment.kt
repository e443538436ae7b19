package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import app.res.StyleRes

/**
 * 提供通用的抽象类，用于封装 ViewBinding 的创建和管理。
 * 子类可以继承此类并实现 [onSetupView] 方法来初始化界面。
 *
 * @param VB ViewBinding 的具体类型
 */
abstract class ViewBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    // FragmentBindingDelegate，用于创建和持有 ViewBinding
    private val bindingDelegate = FragmentBindingDelegate<VB>()

    // 抽象方法，强制子类实现 UI 初始化
    abstract fun onSetupView(view: View, savedInstanceState: Bundle?)

    // 扩展方法，用于在绑定完成后执行可选的处理逻辑，若子类不需要，可不重写
    open fun onBindingReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置对话框的样式
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.ConfirmDialogStyle)
        super.onCreate(savedInstanceState)
    }

    /**
     * 在 Fragment 创建 View 时初始化 ViewBinding 并返回根视图。
     *
     * @param inflater 布局填充器
     * @param container 父容器
     * @param savedInstanceState 状态保存
     * @return 返回绑定后的根视图
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflateBinding(inflater, container)

        // If dialog is null, as when the fragment is embedded instead of shown as a dialog, the
        // background is left unchanged.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置透明背景

        return view
    }

    /**
     * 在 View 创建完成后调用，用于初始化 ViewBinding 和执行绑定完成后的逻辑。
     *
     * @param view 根视图
     * @param savedInstanceState 状态保存
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Same order as ViewBindingFragment: UI setup first, then onBindingReady, so the hook sees
        // views already configured.
        super.onViewCreated(view, savedInstanceState)
        onSetupView(view, savedInstanceState)  // 调用子类实现的 UI 初始化方法
        onBindingReady()  // 执行扩展方法，用于绑定完成后自定义逻辑
    }

    /**
     * 使用 FragmentBindingDelegate 进行 ViewBinding 创建和绑定。
     *
     * @param inflater 布局填充器
     * @param container 父容器
     * @return 返回绑定后的根视图
     */
    open fun Fragment.inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View =
        with(bindingDelegate) { this@inflateBinding.createViewWithBinding(inflater, container) }

    /**
     * 获取当前作用域的 ViewBinding 实例。
     *
     * @return 绑定后的 VB 类型实例
     */
    open val binding: VB
        get() = bindingDelegate.binding
}
