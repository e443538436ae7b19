// Stand-in for com.dylanc.viewbinding.base.FragmentBindingDelegate (ViewBindingKTX
// viewbinding-base, JitPack only, not on Maven Central): inflates the fragment's binding for its
// view and drops it when that view is destroyed, after the main thread's current work, so that the
// fragment's own onDestroyView (which runs after its view's lifecycle ends) still reaches it.
package com.dylanc.viewbinding.base

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentBindingDelegate<VB : ViewBinding> {

    private var _binding: VB? = null

    val binding: VB
        get() = requireNotNull(_binding) { "The binding is only there between onCreateView and onDestroyView." }

    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        val created: VB = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        _binding = created
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                Handler(Looper.getMainLooper()).post { if (_binding === created) _binding = null }
            }
        })
        return created.root
    }
}
