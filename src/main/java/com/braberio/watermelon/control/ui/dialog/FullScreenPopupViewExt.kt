/*
 * Gives a full-screen popup its own ViewModelStore so view models can be scoped to it, and
 * FullScreenPopupViewExtObserver can clear that store on destroy.
 */
package com.braberio.watermelon.control.ui.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.lxj.xpopup.impl.FullScreenPopupView

open class FullScreenPopupViewExt protected constructor() : FullScreenPopupView(null), ViewModelStoreOwner {

    private var store: ViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = store
}
