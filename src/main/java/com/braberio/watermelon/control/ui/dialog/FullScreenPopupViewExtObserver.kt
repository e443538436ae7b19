/*
 * On ON_DESTROY this clears its owner's ViewModelStore and then unregisters itself. The owner
 * field must be assigned before any event arrives, or the lateinit read throws.
 */
package com.braberio.watermelon.control.ui.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class FullScreenPopupViewExtObserver : LifecycleEventObserver {

    lateinit var owner: FullScreenPopupViewExt

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.viewModelStore.clear()
            owner.lifecycle.removeObserver(this)
        }
    }
}
