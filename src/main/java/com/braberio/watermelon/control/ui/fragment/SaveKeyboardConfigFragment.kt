/*
 * Saves a keyboard configuration string from the fragment arguments as a file under the app's
 * internal customKeyboard folder, named by what the user types, and can also upload it to a
 * category picked from a popup. Setup wires the buttons and lists the existing config files newest
 * first. It then collects the view model's save-status flow, followed by its category flow, in one
 * coroutine; together they fill categories and categoryNames and reveal the upload group. Saving
 * and uploading share the same name check, the gamepad suffix and saveConfig, and an upload starts
 * only after the local write succeeds. Completion is reported through the optional
 * KeyboardSaveListener.
 */
package com.braberio.watermelon.control.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import app.res.StringRes
import app.viewholder.ItemViewHolder
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PathUtils
import com.braberio.watermelon.control.LayoutIds
import com.braberio.watermelon.control.ViewIds
import com.braberio.watermelon.control.databinding.DialogSaveKeyboardDialogBinding
import com.braberio.watermelon.control.ui.dialog.SaveKeyboardConfigDialog.KeyboardSaveListener
import com.braberio.watermelon.control.viewmodel.SaveKeyboardConfigViewModel
import com.braberio.watermelon.core.model.game.KeyboardCategory
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

/**
 * 保存键盘配置 & 上传键盘配置到分类
 */
class SaveKeyboardConfigFragment : Hilt_SaveKeyboardConfigFragment<DialogSaveKeyboardDialogBinding>() {

    /**
     * Scoped to this fragment, so the save-status flow, the category flow and the upload call all
     * go through the same view model instance.
     */
    private val viewModel by viewModels<SaveKeyboardConfigViewModel>()

    // 分类数据列表
    private val categories = mutableListOf<KeyboardCategory>()

    // 分类名称数组，从categories中提取名称用于UI展示
    private var categoryNames: Array<String> = arrayOf()

    // 当前选中的分类索引，初始值为0
    private var selectedIndex = 0

    // 键盘类型，为2时表示手柄键盘
    private var keyboardType: Int = 1369890

    /**
     * 获取键盘配置文件的保存目录
     * @return 返回customKeyboard文件夹路径
     */
    private val keyboardDir: String get() = "${PathUtils.getInternalAppFilesPath()}/customKeyboard/"

    /**
     * 保存键盘配置到文件
     * @param config 配置内容
     * @param configName 配置名称，同时用作文件名
     * @return Boolean 保存成功返回true，失败或参数无效返回false
     */
    private fun saveConfig(config: String, configName: String): Boolean {
        // 参数校验：配置内容和配置名称都不能为空
        if (config.isNotEmpty() && configName.isNotEmpty()) {
            // 处理同名旧文件
            FileUtils.delete(keyboardDir + configName)
            // 写入新的配置文件
            return FileIOUtils.writeFileFromString(keyboardDir + configName, config)
        }
        // If either value is empty, this returns false without touching disk, so an empty
        // extra_config argument makes both Save and Upload fail. With valid input, any file of the
        // same name is deleted first, so "abc" replaces ".../customKeyboard/abc", and the result
        // is whatever the write returns.
        return false
    }

    /**
     * 监听ViewModel的状态
     * 状态为true时显示上传相关区域
     */
    private suspend fun observeUploadState() {
        // Only true shows the upload group, and false leaves visibility as it is. collect suspends
        // until this flow completes, so observeCategoryList in onSetupView starts only after that.
        viewModel.getSaveStatus().collect { result ->
            if (result) {
                // 显示上传相关UI组件
                binding.groupUpload.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 加载键盘分类列表
     * 获取分类信息并更新UI展示
     */
    private suspend fun observeCategoryList() {
        // 调用ViewModel获取分类数据
        viewModel.loadCategories().collect { list ->
            // 遍历分类列表，将分类名称添加到字符串数组中
            categoryNames = arrayOf()
            // Each emission rebuilds the names from scratch and resets the selection to the first
            // entry, so stale indexes from an earlier list are never reused.
            selectedIndex = 0
            list.forEach {
                // Names are appended in list order, so categoryNames[i] names categories[i]. For
                // example, three categories give a three-element array, and the label shows the
                // first name.
                categoryNames += it.name
            }
            // 清除之前的分类数据
            categories.clear()
            // 判断是否获取到有效的分类数据
            if (categoryNames.isNotEmpty()) {
                // 添加新获取的分类数据
                categories.addAll(list)
                // 显示分类选择相关UI组件
                binding.groupUpload.visibility = View.VISIBLE
                // 显示第一个分类名称
                binding.layoutEditCategoryName.text = categoryNames.first()
            } else {
                // 隐藏分类选择相关UI组件
                binding.groupUpload.visibility = View.GONE
            }
        }
    }

    /**
     * 设置RecyclerView用于展示本地保存的键盘配置文件列表
     */
    private fun setupRecyclerView() {
        // A long click removes the file from disk and its row from the list. A plain click copies
        // the file name into the name box, so saving again overwrites that file.
        val adapter = CategoryFileAdapter().apply {
            // 设置长按事件：删除文件
            setOnItemLongClickListener { itemAdapter, view, position -> onFileLongClick(itemAdapter, view, position) }
            // 设置单击事件：将文件名填入输入框
            setOnItemClickListener { itemAdapter, view, position -> onFileSelected(itemAdapter, view, position) }
        }
        // 添加列表项间距
        binding.recyclerViewKeyboard.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Runs for every row, giving each the same 16dp left, right and bottom margins,
            // converted to pixels through AutoSizeUtils on each call.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // 设置左右边距为16dp
                outRect.left = AutoSizeUtils.dp2px(requireContext(), 16f)
                outRect.right = AutoSizeUtils.dp2px(requireContext(), 16f)
                // 设置底部边距为16dp
                outRect.bottom = AutoSizeUtils.dp2px(requireContext(), 16f)
            }
        })
        // 设置RecyclerView的适配器
        binding.recyclerViewKeyboard.adapter = adapter
        // 设置适配器数据
        adapter.submitList(FileUtils.listFilesInDir(keyboardDir) { file1, file2 ->
            // 按照文件修改时间降序排列（最近修改的在前面）
            val modified1 = file1?.lastModified() ?: 0L
            // Null entries count as time 0, so they sort after every real file.
            val modified2 = file2?.lastModified() ?: 0L
            // The arguments are reversed to get newest first. With A modified at 200 and B at 100,
            // compare(A, B) is 100.compareTo(200) = -1, so A comes before B.
            modified2.compareTo(modified1)
        })
    }

    /**
     * 处理文件选择事件：将选中文件的名称设置到输入框中
     * @param adapter RecyclerView的Adapter
     * @param view 被点击的View
     * @param position 被点击项的位置
     */
    private fun onFileSelected(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // 将选中文件的名称设置到输入框中
        val fileName = (adapter.getItem(position) as File?)?.name
        // A null item or an empty name leaves the input unchanged.
        if (fileName?.isNotEmpty() == true) {
            binding.editKeyboardName.setText(fileName)
            // Moves the cursor after the last character so the user can keep typing at the end of
            // the name.
            binding.editKeyboardName.setSelection(fileName.length)
        }
    }

    /**
     * 处理文件长按事件：删除选中的键盘配置文件
     * @param adapter RecyclerView的Adapter
     * @param view 被长按的View
     * @param position 被长按项的位置
     * @return true 表示事件已被处理
     */
    private fun onFileLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ): Boolean {
        // 删除选中的文件
        FileUtils.delete(adapter.getItem(position) as File?)
        // 从列表中移除对应项
        adapter.removeAt(position)
        return true
    }

    /**
     * 处理分类选择器点击事件：通过悬浮层展示分类选择列表
     * @param view 被点击的分类选择View，用于确定悬浮层的位置
     */
    private fun onCategoryClick(view: View) {
        // The popup lists categoryNames as they are at the moment of the click, and the list is
        // empty until a category emission arrives.
        showCategoryPicker(view)
    }

    /**
     * 处理关闭按钮点击事件：通知监听器对话框操作完成
     * @param view 被点击的关闭按钮
     */
    private fun onCloseClick(view: View) {
        // Only notifies the listener. Nothing happens if none was set, or after onDestroyView has
        // cleared it.
        dialogListener?.onDone()
    }

    /**
     * 处理保存按钮点击事件：保存当前配置，保存成功后通知监听器对话框操作完成
     * @param view 被点击的保存按钮
     */
    private fun onSaveClick(view: View) {
        // Read exactly as typed, because this text becomes the file name directly under
        // keyboardDir.
        var keyboardName = binding.editKeyboardName.text.toString()

        // 检查键盘名称是否为空
        if (keyboardName.isEmpty()) {
            Toaster.show(StringRes.input_config_name)
            return
        }

        // 如果是手柄键盘，确保名称包含"(手柄)"标识
        if (keyboardType == 2 && !keyboardName.contains("(手柄)")) {
            // Appended only when keyboardType equals 2 and the marker is absent. "Race" becomes
            // "Race(手柄)", while "Race(手柄)" stays as it is, so repeated saves never stack the
            // suffix.
            keyboardName += "(手柄)"
        }

        // 获取传入的配置内容
        val config = arguments?.getString("extra_config", "") ?: ""

        // 尝试保存配置到本地文件
        if (saveConfig(config, keyboardName)) {
            ToastUtils.showShort(StringRes.save_success)
            // The listener is told only after a successful write. On failure the dialog stays open
            // with the entered name.
            dialogListener?.onDone()
        } else {
            ToastUtils.showShort(StringRes.save_failed)
        }
    }

    /**
     * 处理上传按钮点击事件：上传当前配置到选定的分类
     * @param view 被点击的上传按钮
     */
    private fun onUploadClick(view: View) {
        // Same name check and suffix as onSaveClick, so both buttons write the file under the same
        // final name.
        var keyboardName = binding.editKeyboardName.text.toString()

        // 检查键盘名称是否为空
        if (keyboardName.isEmpty()) {
            Toaster.show(StringRes.input_config_name)
            return
        }

        // 如果是手柄键盘，确保名称包含"(手柄)"标识
        if (keyboardType == 2 && !keyboardName.contains("(手柄)")) {
            keyboardName += "(手柄)"
        }

        // 获取传入的配置内容
        val config = arguments?.getString("extra_config", "") ?: ""

        // 尝试保存配置到本地文件，失败则返回
        if (!saveConfig(config, keyboardName)) {
            // A failed local write ends here, with no message and no upload request.
            return
        }

        // 获取选中分类的ID
        val categoryId = categories[selectedIndex].id

        // 启动协程执行上传操作
        lifecycleScope.launch {
            // Uploads the same config string and final name used for the local file. The category
            // comes from categories[selectedIndex], which onCategorySelected sets and each
            // category load resets to 0. The coroutine follows the fragment's lifecycle, not the
            // view's.
            viewModel.saveKeyboardConfig(categoryId, config, keyboardName).collect(
                UploadStateCollector()
            )
        }
    }

    /**
     * 收集上传结果：通知监听器，同时显示相应提示
     */
    private inner class UploadStateCollector : FlowCollector<Boolean> {
        /**
         * Runs once for every Boolean the upload flow emits, and each value shows a toast.
         */
        override suspend fun emit(state: Boolean) {
            if (state) {
                // 上传成功，通知监听器并显示成功提示
                dialogListener?.onDone()
                // onDone runs before the toast. If the view was destroyed meanwhile,
                // dialogListener is null and only the toast appears.
                Toaster.show(StringRes.upload_success)
            } else {
                // 上传失败，显示失败提示
                Toaster.show(StringRes.upload_failed)
            }
        }
    }

    /**
     * 处理分类选择事件：更新选中的分类索引，并在输入框中显示选中的分类名称
     * @param index 用户选择的分类索引
     * @param data 用户选择的分类名称
     */
    private fun onCategorySelected(index: Int, data: String) {
        // 更新选中的分类索引
        selectedIndex = index
        // 在输入框中显示选中的分类名称
        binding.layoutEditCategoryName.setText(data)
    }

    /**
     * 显示分类选择器悬浮层：展示可选的键盘分类列表供用户选择
     * @param view 触发分类选择操作的View，用于确定悬浮层的位置
     */
    private fun showCategoryPicker(view: View) {
        // A new popup is built on every click from the current categoryNames. The chosen index and
        // text go to onCategorySelected, which sets selectedIndex for the next upload.
        XPopup.Builder(requireContext())
            // 关闭后不销毁悬浮层
            .isDestroyOnDismiss(false)
            // 悬浮层出现在控件底部
            .popupPosition(PopupPosition.Bottom)
            // 点击外部时关闭悬浮层
            .dismissOnTouchOutside(true)
            // 显示半透明背景
            .hasShadowBg(true)
            // 不使用动画效果
            .popupAnimation(PopupAnimation.NoAnimation)
            // 可以通过返回键关闭
            .dismissOnBackPressed(true)
            // 在指定View附近显示
            .atView(view)
            // 设置要显示的分类列表
            .asAttachList(
                // 分类名称列表
                categoryNames,
                // 不显示图标
                intArrayOf(),
                // 设置分类选择事件
                { index, data -> onCategorySelected(index, data) },
                // 默认选中项的索引
                0,
                // 列表项的样式资源
                LayoutIds.item_upload_keyboard_category
            )
            // 显示悬浮层
            .show()
    }

    /**
     * 初始化视图：设置按钮点击事件、初始化数据、加载配置和设置UI
     * @param view 根视图
     * @param savedInstanceState 保存的实例状态
     */
    override fun onSetupView(view: View, savedInstanceState: Bundle?) {
        // 设置关闭按钮点击事件
        binding.ivCloseDialog.setOnClickListener { onCloseClick(it) }
        // 设置分类选择器点击事件
        binding.layoutEditCategory.setOnClickListener { onCategoryClick(it) }
        // 从参数中获取键盘名称
        val keyboardName = arguments?.getString("extra_config_name", "") ?: ""
        // 设置键盘名称
        binding.editKeyboardName.setText(keyboardName)
        // 设置保存按钮点击事件
        binding.tvDefine.setOnClickListener { onSaveClick(it) }
        // 设置上传按钮点击事件
        binding.tvUpload.setOnClickListener { onUploadClick(it) }
        // 设置RecyclerView用于展示本地保存的键盘配置文件列表
        setupRecyclerView()
        // 初始化数据
        lifecycleScope.launch {
            // 监听状态
            observeUploadState()
            // 加载键盘分类列表
            observeCategoryList()
        }
    }

    /**
     * Set from outside through setDialogListener and cleared in onDestroyView. Every use is a ?.
     * call, so without a listener, close, save and upload simply skip the callback.
     */
    private var dialogListener: KeyboardSaveListener? = null

    // 设置对话框监听器，用于处理对话框的完成事件
    fun setDialogListener(dialogListener: KeyboardSaveListener) {
        this.dialogListener = dialogListener
    }

    // 在视图销毁时清除RecyclerView适配器
    override fun onDestroyView() {
        // Detaching the adapter drops the RecyclerView's reference to it and to its click lambdas,
        // which call back into this fragment. This happens before super.onDestroyView().
        binding.recyclerViewKeyboard.adapter = null
        super.onDestroyView()
        // 清除dialogListener引用
        dialogListener = null
    }

    /**
     * 本地键盘配置文件适配器：用于展示本地保存的键盘配置文件列表
     */
    private class CategoryFileAdapter : BaseQuickAdapter<File, ItemViewHolder>() {
        /**
         * 创建列表项视图持有者
         * @param context 上下文
         * @param parent 父视图
         * @param viewType 视图类型
         * @return 视图持有者
         */
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): ItemViewHolder {
            // Each row inflates item_save_local_keyboard_name. The adapter holds the File objects
            // that setupRecyclerView submits.
            return ItemViewHolder(LayoutIds.item_save_local_keyboard_name, parent)
        }

        /**
         * 填充列表项数据
         * @param holder 视图持有者
         * @param position 项位置
         * @param item 文件数据
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: File?) {
            // Shows only the file name, which is also what onFileSelected copies into the input.
            holder.setText2(ViewIds.tv_keyboard_name, item?.name)
        }
    }

    // ==================== 伴生对象部分 ====================

    companion object {
        /**
         * 创建SaveKeyboardConfigFragment实例
         * @param KeyboardName 键盘名称
         * @param keyboardConfig 当前键盘配置
         * @return SaveKeyboardConfigFragment实例
         */
        fun newInstance(KeyboardName: String, keyboardConfig: String): SaveKeyboardConfigFragment {
            // Both keys must match those read in onSetupView and in onSaveClick/onUploadClick,
            // where a missing key reads as an empty string.
            val args = Bundle()
            args.putString("extra_config_name", KeyboardName)
            args.putString("extra_config", keyboardConfig)
            val fragment = SaveKeyboardConfigFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
