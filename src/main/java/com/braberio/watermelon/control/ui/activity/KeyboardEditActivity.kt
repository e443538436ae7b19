/*
 * Hosts a keyboard editing screen. After ARouter fills keyboard and keyboardName from the launch
 * extras, it builds a column of four buttons and inserts a GameController view underneath it in
 * renderViewParent. Button clicks go through the companion functions. These toggle the editMode
 * and virtualKeyEnabled flags, open the save dialog for keyboardName, or finish the activity.
 * getResources adapts screen density to the current orientation on every main-thread call.
 */
package com.braberio.watermelon.control.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.privilio.keyboard.sa.GameController
import com.blankj.utilcode.util.ScreenUtils
import com.braberio.watermelon.control.databinding.ActivityKeyboardEditBinding
import com.braberio.watermelon.control.ui.dialog.SaveKeyboardConfigDialog
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.AutoSizeCompat

@AndroidEntryPoint
@Route(path = "/control/keyboard_edit")
class KeyboardEditActivity : Hilt_KeyboardEditActivity<ActivityKeyboardEditBinding>() {

    /**
     * Created in initButtons during initView, so it must not be read before then.
     */
    private lateinit var buttonList : LinearLayout

    /**
     * Gates setVirtualKeyEnabled: while this is false, the virtual-key button changes nothing.
     */
    private var editMode = false
    private var virtualKeyEnabled = false

    private var title = ""

    /**
     * Filled from the "keyboard" extra by the ARouter injection in initView; stays "" when the
     * extra is absent.
     */
    @JvmField
    @Autowired(name = "keyboard")
    var keyboard : String = ""

    @JvmField
    @Autowired(name = "keyboard_name")
    var keyboardName : String = ""

    override fun onComplete() {
    }

    override fun onTimedDeviceEvent(fps: String, rtt: String, rttVariance: Long) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before anything reads keyboard or keyboardName, since both hold their ""
        // defaults until injection copies the extras in.
        ARouter.getInstance().inject(this)

        initButtons()
        addGameController()

        initData()
    }

    private fun initData() {
    }

    private fun initButtons() {
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A single vertical column, so the four buttons stack in the order they are added below.
        buttonList = LinearLayout(this)
        buttonList.layoutParams = layoutParams
        buttonList.orientation = LinearLayout.VERTICAL

        // 添加按钮
        val button1 = Button(this)
        button1.text = "编辑虚拟按键"
        button1.setBackgroundColor(100)
        button1.layoutParams = layoutParams
        button1.setOnClickListener { onEditButtonClick(this@KeyboardEditActivity, it) }
        val button2 = Button(this)
        button2.text = "虚拟按键"
        button2.setBackgroundColor(100)
        button2.layoutParams = layoutParams
        button2.setOnClickListener { onVirtualKeyButtonClick(this@KeyboardEditActivity, it) }
        val button3 = Button(this)
        button3.text = "保存"
        button3.setBackgroundColor(100)
        button3.layoutParams = layoutParams
        button3.setOnClickListener { onSaveButtonClick(this@KeyboardEditActivity, it) }
        val button4 = Button(this)
        button4.text = "退出页面"
        button4.setBackgroundColor(100)
        button4.layoutParams = layoutParams
        button4.setOnClickListener { onExitButtonClick(this@KeyboardEditActivity, it) }

        buttonList.addView(button1)
        buttonList.addView(button2)
        buttonList.addView(button3)
        buttonList.addView(button4)

        // Added before the GameController, so it is child 0 only until addGameController inserts
        // at index 0.
        binding.renderViewParent.addView(buttonList)
    }

    private fun addGameController() {
        val gameController = GameController(this@KeyboardEditActivity).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
        // Index 0 puts this view ahead of buttonList in child order, so under default drawing the
        // buttons are drawn on top of it.
        binding.renderViewParent.addView(gameController, 0)
    }

    private fun setVirtualKeyEnabled(enable: Boolean) {
        // Example: with editMode false, tapping the virtual-key button leaves virtualKeyEnabled
        // false; after edit mode is toggled on, the same tap sets it to true.
        if(!editMode)
            return

        virtualKeyEnabled = enable
    }

    private fun setEditMode(enable: Boolean){
        editMode = enable
    }

    /**
     * Runs on every resource lookup, so the density conversion is reapplied each time, after any
     * rotation.
     */
    override fun getResources(): Resources {
        // 保证异步线程不会调用到该方法
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The base size passed depends on ScreenUtils.isLandscape(), and both calls convert based on
            // width.
            if (ScreenUtils.isLandscape()){
                // Passing true makes the conversion work from width, using 667 as the base in
                // landscape and 360 in portrait.
                AutoSizeCompat.autoConvertDensity(super.getResources(),
                    667f,true)
            }else{
                AutoSizeCompat.autoConvertDensity(super.getResources(),
                    360f,true)
            }
        }
        return super.getResources()
    }

    companion object {
        /**
         * Kept in the companion so the click lambdas pass the activity explicitly. Each handler
         * reads and changes state only through that parameter.
         */
        private fun onVirtualKeyButtonClick(activity: KeyboardEditActivity, button: View) {
            activity.setVirtualKeyEnabled(!activity.virtualKeyEnabled)
        }

        private fun onEditButtonClick(activity: KeyboardEditActivity, button: View) {
            activity.setEditMode(!activity.editMode)
        }

        private fun onSaveButtonClick(activity: KeyboardEditActivity, button: View) {
            // Uses keyboardName as it stands at the moment of the click, which may still be "" if
            // no extra was supplied.
            SaveKeyboardConfigDialog.show(activity, activity.keyboardName, "测试占用，请勿使用！！")
        }
        private fun onExitButtonClick(activity: KeyboardEditActivity, button: View) {
            activity.finish()
        }
    }
}
