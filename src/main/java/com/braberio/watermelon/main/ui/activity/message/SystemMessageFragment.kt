/*
 * Shows system announcements in a list and remembers which ones the user has opened. Read ids are
 * kept as a string set under one key in the default MMKV store, and readIds re-reads that set on
 * every access. onViewCreated builds the adapter from the current set. loadData then collects the
 * announcement flow from the activity-scoped view model, submitting each list and toggling the
 * empty label. A click calls markAsRead, which saves the enlarged set and passes it to the
 * adapter.
 */
package com.braberio.watermelon.main.ui.activity.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.braberio.watermelon.main.databinding.FragmentSystemMessageBinding
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class SystemMessageFragment : Hilt_MessageFragment() {
    companion object {
        fun newInstance() = SystemMessageFragment()
    }

    private val viewModel: MessageCenterViewModel by activityViewModels()
    private lateinit var adapter: AnnouncementAdapter
    private var binding: FragmentSystemMessageBinding? = null
    private val requireBinding get() = binding!!

    private val readIds: Set<String>
        get() = MMKV.defaultMMKV().decodeStringSet("read_announcement_ids", emptySet()) ?: emptySet()

    private fun markAsRead(id: Int) {
        // The copy is needed because the decoded set is read-only; re-adding a known id leaves it
        // unchanged but still rewrites storage.
        val ids = readIds.toMutableSet()
        ids.add(id.toString())
        MMKV.defaultMMKV().encode("read_announcement_ids", ids)
        adapter.updateReadIds(ids)
    }

    private fun loadData() {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed,
        // before requireBinding would fail on null.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAnnouncements().collect { list ->
                adapter.submitList(list)
                requireBinding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = AnnouncementAdapter(readIds) { markAsRead(it) }

        requireBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        requireBinding.recyclerView.adapter = adapter


        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSystemMessageBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not kept alive while the
        // fragment instance remains.
        binding = null
    }
}
