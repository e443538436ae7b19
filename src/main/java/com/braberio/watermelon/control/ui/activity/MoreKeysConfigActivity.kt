/*
 * Lets the user pick, create, edit or delete the keyboard-and-mouse and gamepad key layouts for
 * the running game, and returns the choice to the caller as an activity result. Two two-column
 * grids are filled by buildGamepadItems and buildKeyboardItems. These read the game bean on
 * PriviLioGameController, the custom configs held in the view model, and the in-use state kept in
 * currentKeyKind, the two edited flags and selectedGamepadIndex. Picking an entry that is not in
 * use sets result_key_kind, result_keyboard_config and result_gamepad_index and finishes. Saving
 * in the editor or deleting a custom entry also sets a result, but leaves the screen open and
 * rebuilds both grids.
 */
package com.braberio.watermelon.control.ui.activity

import com.braberio.watermelon.core.base.ui.activity.BaseBindingActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.bar.PriviLioGameController
import app.bar.SystemBarUtils
import app.zennorio.adapter.ConfigListAdapter
import app.zennorio.model.KeyConfigItem
import app.grid.GridSpacingItemDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.privilio.keyboard.sa.edit.OnKeyboardEditListener
import com.braberio.watermelon.control.databinding.ActivityMoreKeysConfigBinding
import com.braberio.watermelon.control.viewmodel.MoreKeysConfigViewModel
import com.hjq.toast.Toaster
import com.media.atkit.beans.VirtualOperateType
import com.blankj.utilcode.util.LogUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/control/more_keys_config")
class MoreKeysConfigActivity : Hilt_MoreKeysConfigActivity<ActivityMoreKeysConfigBinding>() {

    private lateinit var keyboardAdapter: ConfigListAdapter
    private lateinit var gamepadAdapter: ConfigListAdapter

    private val viewModel: MoreKeysConfigViewModel by viewModels()
    /**
     * Set after a save in the keyboard editor and cleared by any gamepad save or any delete; while
     * either edited flag is set, no entry is marked in use from the key kind, only the edited
     * custom entry.
     */
    private var keyboardEdited = false
    private var gamepadEdited = false
    /**
     * Null until a delete; once set it overrides the current_key_kind intent extra in
     * getCurrentKeyKind.
     */
    private var currentKeyKind: Int? = null
    /**
     * Which gamepad entry of kind 3 is in use: 1 for the cloud entry, 1 or 2 for the custom one
     * depending on whether a cloud entry exists; -1 when the intent gives none, and 0 after a
     * gamepad delete.
     */
    private var selectedGamepadIndex: Int   = -1
    override fun initView(savedInstanceState: Bundle?) {
        applyWindowFlags()
        selectedGamepadIndex = intent?.getIntExtra("selected_gamepad_index", -1) ?: -1
        binding.btnClose.setOnClickListener { finish() }

        // The delete handlers and the observeLiveData callbacks call submitList on the lateinit
        // adapters, so both setup calls must run before them.
        setupGamepadList()
        setupKeyboardList()
        observeLiveData()
        viewModel.fetchCustomConfigs()/// 获取自定义配置
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the system bars again each time the window regains focus, not only at start.
        if (hasFocus) applyWindowFlags()
    }

    private fun applyWindowFlags() {
        SystemBarUtils.setStatusBarVisible(this,false)
        SystemBarUtils.setNavigationBarVisible(this,false)
    }

    private fun setupKeyboardList() {
        keyboardAdapter = ConfigListAdapter(1)

        // Only an entry not already in use reacts; the official entry returns kind 0 and the
        // custom one kind 2, each with its JSON and the default gamepad index -1.
        keyboardAdapter.setOnItemClick { item, _ ->
            if (!item.isInUse) {
                if (item.isOfficial) {
                    setResultAndFinish(0, item.keyboardConfig)
                } else {
                    setResultAndFinish(2, item.keyboardConfig)
                }
            }
        }

        keyboardAdapter.setOnAddClick {
            openKeyboardEditor(null)
        }

        keyboardAdapter.setOnEditClick { item, _ ->
            openKeyboardEditor(item.keyboardConfig)
        }

        // Unlike picking, deleting sets a result without finishing: the caller is told to fall
        // back to the official keyboard (kind 0 with the game's keyboard JSON, or empty when the
        // game bean has none), and the edited flags are cleared so that fallback shows as in use.
        keyboardAdapter.setOnDeleteClick { _, _ ->
            viewModel.deleteCustomKeyboardConfig()
            keyboardEdited = false
            gamepadEdited = false
            currentKeyKind = 0
            val cfg = PriviLioGameController.gameBean?.keyboard.orEmpty()
            setResult(RESULT_OK, Intent().apply {
                putExtra("result_key_kind", 0)
                putExtra("result_keyboard_config", cfg)
            })
            // Both grids are rebuilt because the in-use marks in each depend on the key kind and
            // flags shared with the other.
            gamepadAdapter.submitList(buildGamepadItems())
            keyboardAdapter.submitList(buildKeyboardItems())
        }

        // Converts 6dp to pixels, rounded to nearest: density 2.75 gives 16.5 + 0.5 = 17 px,
        // density 3 gives 18.5, truncated to 18.
        val spacingPx = (6 * resources.displayMetrics.density + 0.5f).toInt()
        binding.keyboardConfigList.layoutManager = GridLayoutManager(this, 2)
        binding.keyboardConfigList.addItemDecoration(GridSpacingItemDecoration(2, spacingPx, false))
        binding.keyboardConfigList.setHasFixedSize(true)
        binding.keyboardConfigList.adapter = keyboardAdapter
        keyboardAdapter.submitList(buildKeyboardItems())
    }

    private fun setupGamepadList() {
        gamepadAdapter = ConfigListAdapter(0)

        // The adapter position is passed on as the gamepad index and lines up with the indices
        // buildGamepadItems checks: official at 0, cloud at 1 when present, custom at 1 or 2. The
        // official entry returns kind 1 with an empty config, the others kind 3.
        gamepadAdapter.setOnItemClick { item, pos ->
            if (!item.isInUse) {
                if (item.isOfficial) {
                    setResultAndFinish(1, "", pos)
                } else {
                    setResultAndFinish(3, item.keyboardConfig, pos)
                }
            }
        }

        gamepadAdapter.setOnAddClick {
            openGamepadEditor(null)
        }

        gamepadAdapter.setOnEditClick { item, _ ->
            openGamepadEditor(item.keyboardConfig)
        }

        // Falls back to the official gamepad: kind 1, empty config and index 0, which is the
        // official entry's position.
        gamepadAdapter.setOnDeleteClick { _, _ ->
            viewModel.deleteCustomGamepadConfig()
            gamepadEdited = false
            keyboardEdited = false
            currentKeyKind = 1
            selectedGamepadIndex = 0
            val cfg = ""
            setResult(RESULT_OK, Intent().apply {
                putExtra("result_key_kind", 1)
                putExtra("result_keyboard_config", cfg)
                putExtra("result_gamepad_index", 0)
            })
            gamepadAdapter.submitList(buildGamepadItems())
            keyboardAdapter.submitList(buildKeyboardItems())
        }

        val spacingPx = (6 * resources.displayMetrics.density + 0.5f).toInt()
        binding.gamepadConfigList.layoutManager = GridLayoutManager(this, 2)
        binding.gamepadConfigList.addItemDecoration(GridSpacingItemDecoration(2, spacingPx, false))
        binding.gamepadConfigList.setHasFixedSize(true)
        binding.gamepadConfigList.adapter = gamepadAdapter
        gamepadAdapter.submitList(buildGamepadItems())
    }

    private fun observeLiveData() {
        // A change to either custom config rebuilds only its own grid, since each build reads that
        // value for the custom entry or the add placeholder.
        viewModel.keyboardConfig.observe(this) {
            keyboardAdapter.submitList(buildKeyboardItems())
        }
        viewModel.gamepadConfig.observe(this) {
            gamepadAdapter.submitList(buildGamepadItems())
        }
    }

    private fun buildGamepadItems(): List<KeyConfigItem> {
        val items = mutableListOf<KeyConfigItem>()
        val name = PriviLioGameController.gameBean?.name ?: "游戏"
        // Shared precondition for the marks taken from the key kind: no save since the last delete
        // and a gamepad kind current. Example: kind 3 with index 2 and a cloud entry present marks
        // the custom entry, not the cloud one.
        val isInUse = !gamepadEdited && !keyboardEdited && (getCurrentKeyKind() == 1 || getCurrentKeyKind() == 3)

        items.add(
            KeyConfigItem(
                name = "${name}手柄按键",
                isOfficial = true,
                authorName = "官方分享",
                isInUse = isInUse && getCurrentKeyKind() == 1,
                keyboardConfig = "xbox",
                type = 0,
                isEditable = false
            )
        )

        val xbox = PriviLioGameController.gameBean?.xbox
        if (!xbox.isNullOrEmpty()) {
            items.add(
                KeyConfigItem(
                    name = "${name}手柄按键",
                    isOfficial = false,
                    authorName = "推荐云端配置",
                    isInUse = isInUse && getCurrentKeyKind() == 3 && selectedGamepadIndex ==1,
                    keyboardConfig = xbox,
                    type = 0,
                    isEditable = false
                )
            )
        }
        val customConfig = viewModel.gamepadConfig.value
        if (!customConfig.isNullOrEmpty()) {
            // The custom entry's position: 1 without a cloud entry, 2 with one, matching the index
            // written on save.
            val idx = if (xbox.isNullOrEmpty()) 1 else 2
            items.add(
                KeyConfigItem(
                    name = "自定义手柄配置",
                    isOfficial = false,
                    authorName = "自定义",
                    isInUse = gamepadEdited || (isInUse && getCurrentKeyKind() == 3 && selectedGamepadIndex == idx),
                    keyboardConfig = customConfig,
                    type = 0,
                    isEditable = true
                )
            )
        } else {
            // With no custom config, the last cell is an add placeholder, which opens the editor
            // with a null config.
            items.add(KeyConfigItem(isAddPlaceholder = true, type = 0))
        }

        return items
    }

    /** 读取宿主 Activity intent 中的 current_key_kind 参数 */
    private fun getCurrentKeyKind(): Int {
        // Resolution order: the value set by a delete, then the intent extra, else -1, which
        // matches no kind, so nothing is marked in use.
        return currentKeyKind ?: intent?.getIntExtra("current_key_kind", -1) ?: -1
    }

    private fun buildKeyboardItems(): List<KeyConfigItem> {
        val items = mutableListOf<KeyConfigItem>()
        val name = PriviLioGameController.gameBean?.name ?: "游戏"

        val isInUse =
                 !gamepadEdited &&
                 !keyboardEdited &&
                 (getCurrentKeyKind() == 0 || getCurrentKeyKind() == 2)

        // Always present, even when the game has no keyboard JSON; in that case its config is
        // empty.
        items.add(
            KeyConfigItem(
                name = "${name}键鼠按键",
                isOfficial = true,
                authorName = "推荐云端配置",
                isInUse = isInUse && getCurrentKeyKind() == 0,
                keyboardConfig = PriviLioGameController.gameBean?.keyboard.orEmpty(),
                type = 1,
                isEditable = false
            )
        )

        val customConfig = viewModel.keyboardConfig.value
        if (!customConfig.isNullOrEmpty()) {
            items.add(
                KeyConfigItem(
                    name = "自定义键鼠配置",
                    isOfficial = false,
                    authorName = "自定义",
                    isInUse = keyboardEdited ||  (isInUse && getCurrentKeyKind() == 2),
                    keyboardConfig = customConfig,
                    type = 1,
                    isEditable = true
                )
            )
        } else {
            items.add(KeyConfigItem(isAddPlaceholder = true, type = 1))
        }

        return items
    }

    /**
     * A null config, coming from the add placeholder, starts the editor from the game's official
     * keyboard JSON; with no game view or no JSON to start from, a toast is shown and nothing
     * opens.
     */
    private fun openKeyboardEditor(configData: String?) {
        val videoView = PriviLioGameController.videoView
        if (videoView == null) {
            Toaster.show("游戏视图未初始化")
            return
        }
        val effectiveData = configData ?: PriviLioGameController.gameBean?.keyboard
        if (effectiveData.isNullOrEmpty()) {
            Toaster.show("当前游戏没有官方键鼠配置")
            return
        }
        videoView.openKeyboardEditor(effectiveData, 2, object : OnKeyboardEditListener {
            // On save the new layout is applied to the video view at once, flagged as the edited
            // one, persisted through the view model and reported as kind 2, while the screen stays
            // open.
            override fun onSaved(newJsonConfig: String, keyboardType: Int) {
                LogUtils.d("键鼠编辑保存成功")
                videoView.setVirtualDeviceType(VirtualOperateType.VIRTUAL_KEYBOARD, newJsonConfig)
                keyboardEdited = true
                gamepadEdited = false
                viewModel.saveCustomKeyboardConfig(newJsonConfig)

                setResult(RESULT_OK, Intent().apply {
                    putExtra("result_key_kind", 2)
                    putExtra("result_keyboard_config", newJsonConfig)
                })
                gamepadAdapter.submitList(buildGamepadItems())
                keyboardAdapter.submitList(buildKeyboardItems())
            }
        })
    }

    /**
     * Same flow as openKeyboardEditor, but a null config starts from the game's cloud gamepad
     * JSON, so adding a custom gamepad needs that JSON to exist.
     */
    private fun openGamepadEditor(configData: String?) {
        val videoView = PriviLioGameController.videoView
        if (videoView == null) {
            Toaster.show("游戏视图未初始化")
            return
        }
        val effectiveData = configData ?: PriviLioGameController.gameBean?.xbox
        if (effectiveData.isNullOrEmpty()) {
            Toaster.show("没有可用的手柄配置模板")
            return
        }

        videoView.openKeyboardEditor(effectiveData, 1, object : OnKeyboardEditListener {
            override fun onSaved(newJsonConfig: String, keyboardType: Int) {
                LogUtils.d("手柄编辑保存成功")
                videoView.setVirtualDeviceType(VirtualOperateType.VIRTUAL_STICK_XBOX, newJsonConfig)
                gamepadEdited = true
                keyboardEdited = false
                viewModel.saveCustomGamepadConfig(newJsonConfig)
                val idx =  if (!PriviLioGameController.gameBean?.xbox.isNullOrEmpty()) 2 else 1//自定义配置是第几条 1或2
                setResult(RESULT_OK, Intent().apply {
                    putExtra("result_key_kind", 3)
                    putExtra("result_keyboard_config", newJsonConfig)
                    putExtra("result_gamepad_index", idx)
                })
                // Rebuilds both grids so the new custom entry shows as in use and any keyboard
                // mark is cleared.
                gamepadAdapter.submitList(buildGamepadItems())
                keyboardAdapter.submitList(buildKeyboardItems())
            }
        })
    }

    /**
     * Picks always finish the screen; gamepadIndex stays -1 for the keyboard kinds.
     */
    private fun setResultAndFinish(keyKind: Int, keyboardConfig: String?, gamepadIndex: Int = -1) {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("result_key_kind", keyKind)
                putExtra("result_keyboard_config", keyboardConfig)
                putExtra("result_gamepad_index",gamepadIndex)
            }
        )
        finish()
    }

    companion object
}
