/*
 * Shows a read-only summary of the saved group and its member list, with all data read from
 * PrefManager rather than from arguments. onCreateView inflates the binding, then initViews sets
 * up the list and calls setData to fill it. Tapping a member opens MemberActivity with that member
 * passed as the "member" extra. The binding exists only between onCreateView and onDestroyView.
 */
package com.ixvetia.ui.group

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.intuit.sdp.R
import com.ixvetia.adapter.GroupMemberAdapter
import com.ixvetia.data.models.Member
import com.ixvetia.databinding.FragmentGroupDetailBinding
import com.ixvetia.ui.member.MemberActivity
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.VerticalSpaceItemDecoration
import com.ixvetia.utils.hide
import com.ixvetia.utils.show
import com.ixvetia.utils.toPrettyDate
import com.ixvetia.utils.ugx

class GroupDetailFragment : Fragment() {

    private lateinit var adapter: GroupMemberAdapter

    private var _binding: FragmentGroupDetailBinding? = null

    /**
     * Throws if used outside the view's lifetime, because _binding is null then.
     */
    private val binding: FragmentGroupDetailBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGroupDetailBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        adapter = GroupMemberAdapter(object : GroupMemberAdapter.OnMemberClickListener {
            override fun onMemberClick(member: Member) {
                val intent = Intent(requireContext(), MemberActivity::class.java)
                intent.putExtra("member", member)
                startActivity(intent)
            }
        }, false, true)
        binding.summary.recyclerView.adapter = adapter
        binding.summary.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.summary.recyclerView.isNestedScrollingEnabled = false
        // The spacing dimension comes from the imported sdp R, which is why the app's own R is
        // fully qualified further down.
        binding.summary.recyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(
                binding.summary.recyclerView.resources.getDimensionPixelSize(
                    R.dimen._10sdp
                )
            )
        )
        setData()
    }

    private fun setData() {
        // Requires a group to have been saved before this fragment is shown; a missing group
        // throws here.
        val group = PrefManager.getGroup()!!
        val members = PrefManager.getList<Member>(PrefManager.KEY_MEMBERS, object : TypeToken<List<Member>>() {}.type)
        adapter.setData(members)
        // Every group type other than the localized savings string switches the adapter to
        // cash-round mode, so the stored type must match the current resource text exactly.
        adapter.isCashRound(group.type != getString(com.ixvetia.R.string.savings))
        // The cash-round view stays hidden whatever the group type is.
        binding.summary.cashRound.hide()
        binding.summary.groupName.text = group.name
        binding.summary.contributionAmount.text = group.contributionAmount.toDouble().ugx()
        binding.summary.groupType.text = group.type
        binding.summary.interval.text = group.interval
        binding.summary.startDate.text = group.startDate.toPrettyDate()
        // The photo starts hidden and is shown and loaded by Glide only when the group has a
        // non-empty photo file name, which is appended to the upload base path.
        binding.summary.groupPhoto.hide()
        if (group.photo.isNotEmpty()) {
            binding.summary.groupPhoto.show()
            Glide.with(requireContext())
                .load("https://media.example/uploads/${group.photo}")
                .into(binding.summary.groupPhoto)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not kept alive.
        _binding = null
    }

    companion object {
        /**
         * Takes no arguments because setData reads everything from PrefManager.
         */
        @JvmStatic
        fun newInstance() = GroupDetailFragment()
    }
}
