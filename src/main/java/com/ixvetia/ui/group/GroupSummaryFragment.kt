/*
 * Shows a read-only summary of a group being set up, taken from the GroupSetup value found in the
 * data passed in from earlier sign-up steps. onCreateView inflates the binding and calls
 * initViews, which builds the member list and then calls setData once for each GroupSetup it
 * finds. For any group type other than savings, members can be dragged into a new order, and that
 * order is written back into the shared groupSetup. getData hands that same object back to the
 * base flow.
 */
package com.ixvetia.ui.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.intuit.sdp.R
import com.ixvetia.adapter.GroupMemberAdapter
import com.ixvetia.data.interfaces.SignUp
import com.ixvetia.data.models.GroupSetup
import com.ixvetia.data.models.Member
import com.ixvetia.databinding.FragmentGroupSummaryBinding
import com.ixvetia.utils.MemberDragHelper
import com.ixvetia.utils.VerticalSpaceItemDecoration
import com.ixvetia.utils.amount
import com.ixvetia.utils.hide
import com.ixvetia.utils.show
import com.ixvetia.utils.toPrettyDate

class GroupSummaryFragment : BaseSignUpFragment() {

    private var _binding: FragmentGroupSummaryBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var groupSetup: GroupSetup
    private lateinit var adapter: GroupMemberAdapter

    companion object {
        @JvmStatic
        fun newInstance(signUp: SignUp, previousData: Map<SignUp, Any?> = emptyMap()) =
            GroupSummaryFragment().apply {
                arguments = createBundleForNextFragment(signUp, previousData)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGroupSummaryBinding.inflate(inflater, container, false)
        initViews(binding)
        return binding.root
    }

    private fun initViews(binding: FragmentGroupSummaryBinding) {

        adapter = GroupMemberAdapter(object : GroupMemberAdapter.OnMemberClickListener {
            override fun onMemberClick(member: Member) {

            }
        }, isEdit = false)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            addItemDecoration(VerticalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen._10sdp)))
        }

        // If several GroupSetup values are present, setData runs for each one and the last one
        // wins.
        previousData.forEach { (_, value) ->
            if (value is GroupSetup) {
                groupSetup = value
                setData(binding)
            }
        }
    }

    private fun setData(binding: FragmentGroupSummaryBinding) {

        adapter.setData(groupSetup.members)
        // Cash round means any type whose text differs from the savings string resource; a savings
        // group instead hides the cashRound view.
        adapter.isCashRound(groupSetup.type != getString(com.ixvetia.R.string.savings))

        // Enable drag-to-reorder for cash round groups
        if (adapter.isCashRound) {
            binding.recyclerView.apply {
                // Each drop stores a mutable copy of the new order in groupSetup, so getData
                // returns the reordered members.
                MemberDragHelper.attach(this, this@GroupSummaryFragment.adapter, groupSetup.members) { updated ->
                    groupSetup.members = updated.toMutableList()
                    this@GroupSummaryFragment.adapter.setData(updated)
                }
            }
        } else {
            binding.cashRound.hide()
        }

        binding.groupName.text = groupSetup.name
        binding.contributionAmount.text =
            "${groupSetup.currency} ${groupSetup.contributionAmount.amount()}"
        binding.groupType.text = groupSetup.type
        binding.interval.text = groupSetup.interval
        binding.startDate.text = groupSetup.startDate.toPrettyDate()
        // The photo view starts hidden and is shown only when a photoUri exists.
        binding.groupPhoto.hide()

        if (groupSetup.photoUri != null) {
            binding.groupPhoto.show()
            binding.groupPhoto.setImageURI(groupSetup.photoUri)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views.
        _binding = null
    }

    /**
     * Throws if no GroupSetup was found, because groupSetup is lateinit.
     */
    override fun getData(): Any = groupSetup
}
