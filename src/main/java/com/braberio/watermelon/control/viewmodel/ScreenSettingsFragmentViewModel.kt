/*
 * Supplies the fixed set of definition options for the screen settings page. The list is built
 * fresh on each call, and the ViewModel holds no state.
 */
package com.braberio.watermelon.control.viewmodel

import androidx.lifecycle.ViewModel
import definition.DefinitionOption

class ScreenSettingsFragmentViewModel : ViewModel() {

    fun getDefinitionOptions(): List<DefinitionOption> {
        // A new mutable list is built on every call, so a caller can change the result without
        // affecting later calls. The entries run in order of rising bitrate: 500, 1500, 3000 and
        // 8000. Every entry passes applyForAllUsers = 1.
        val definitionList = mutableListOf<DefinitionOption>()
        definitionList.add(
            element = DefinitionOption(
                name = "标清",
                bitrate = 500,
                applyForAllUsers = 1
            )
        )
        definitionList.add(
            element = DefinitionOption(
                name = "高清",
                bitrate = 1500,
                applyForAllUsers = 1
            )
        )
        definitionList.add(
            element = DefinitionOption(
                name = "超清",
                bitrate = 3000,
                applyForAllUsers = 1
            )
        )
        definitionList.add(
            element = DefinitionOption(
                name = "蓝光",
                bitrate = 8000,
                applyForAllUsers = 1
            )
        )
        return  definitionList
    }
}
