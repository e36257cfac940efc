/*
 * Builds the member list for a group being set up, as one step of a sign-up flow. On view creation
 * it builds the list adapter, then takes the GroupSetup from the data handed over by earlier steps
 * and fills the list, turning on drag reordering unless the type equals the savings string. Adding
 * or tapping a member opens MemberRegisterActivity, and its result replaces or appends that member
 * in groupSetup.members before the list is refreshed. The base class reads that same groupSetup
 * through getData and checks it through isValid.
 */
package com.ixvetia.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvetia.R
import com.ixvetia.adapter.GroupMemberAdapter
import com.ixvetia.data.interfaces.SignUp
import com.ixvetia.data.models.GroupSetup
import com.ixvetia.data.models.Member
import com.ixvetia.databinding.FragmentMemberSetupBinding
import com.ixvetia.ui.group.BaseSignUpFragment
import com.ixvetia.utils.MemberDragHelper
import com.ixvetia.utils.VerticalSpaceItemDecoration
import com.ixvetia.utils.hide
import com.ixvetia.utils.showError

class MemberSetupFragment : BaseSignUpFragment() {

    private var _binding: FragmentMemberSetupBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so use it only between onCreateView and
     * onDestroyView.
     */
    private val binding: FragmentMemberSetupBinding get() = checkNotNull(_binding)
    private lateinit var adapter: GroupMemberAdapter
    private lateinit var groupSetup: GroupSetup
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMemberSetupBinding.inflate(inflater, container, false)
        initViews(binding)
        return binding.root
    }

    private fun initViews(binding: FragmentMemberSetupBinding) {
        // Must run before the loop below, which calls isCashRound and setData on the lateinit
        // adapter created here.
        memberListing(binding)
        // If no GroupSetup is found here, groupSetup stays uninitialised and the add button, the
        // result callback, getData and isValid all throw on first access.
        for ((_, data) in previousData) {
            if (data is GroupSetup) {
                groupSetup = data
                if (groupSetup.members.isNotEmpty()) {
                    // The same view is hidden again in the result callback once a member comes
                    // back.
                    binding.members.hide()
                }
                if (groupSetup.type == getString(R.string.savings)) {
                    binding.cashRound.hide()
                }
                // Disable drag-and-drop for Savings groups; enable it for CashRound groups.
                adapter.isCashRound(groupSetup.type != getString(R.string.savings))

                // If CashRound, attach drag-and-drop helper.
                if (adapter.isCashRound) {
                    // The callback gets the reordered list and copies it into a new mutable list,
                    // so later appends from the result callback go into the reordered list.
                    MemberDragHelper.attach(binding.recyclerView, adapter, groupSetup.members) { updated ->
                        // Persist the new order and update the adapter.
                        groupSetup.members = updated.toMutableList()
                        adapter.setData(updated)
                    }
                }

                adapter.setData(groupSetup.members)
            }
        }
        binding.btnAddMember.setOnClickListener {
            memberResultLauncher.launch(
                Intent(requireContext(), MemberRegisterActivity::class.java).apply {
                    // Sends the role ids of all current members, so members with roles 1, 2, 2
                    // send [1, 2, 2].
                    putExtra("roles", groupSetup.members.map { it.roleId }.toIntArray())
                }
            )
        }
    }

    private fun memberListing(binding: FragmentMemberSetupBinding) {
        adapter = GroupMemberAdapter(object : GroupMemberAdapter.OnMemberClickListener {
            override fun onMemberClick(member: Member) {
                memberResultLauncher.launch(
                    Intent(requireContext(), MemberRegisterActivity::class.java).apply {
                        // Drops every member sharing the tapped member's role, not just that
                        // member: with roles [1, 2, 2], tapping a role-2 member sends [1].
                        putExtra("roles", groupSetup.members.filter {
                            it.roleId != member.roleId
                        }.map { it.roleId }.toIntArray())
                        putExtra("member", member)
                    }
                )
            }
        })
        with(binding.recyclerView) {
            this.adapter = this@MemberSetupFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
        }
        val spaceInPixels = binding.recyclerView.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp)
        binding.recyclerView.addItemDecoration(VerticalSpaceItemDecoration(spaceInPixels))

    }

    /**
     * Registered in a property initializer so registration happens when the fragment is
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val memberResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // API Level-specific handling for retrieving Parcelable data
                val returnedMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed overload is used; older levels fall back to the
                    // untyped generic call.
                    result.data?.getParcelableExtra("selected_member", Member::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.getParcelableExtra<Member>("selected_member")
                }

                // Process the retrieved member object
                returnedMember?.let { member ->
                    binding.members.hide()
                    // Replace the existing member in groupSetup.members, or append it if new.
                    val index = groupSetup.members.indexOfFirst { it.memberId == member.memberId }
                    // Matching is by memberId only, so an edited member keeps its place in the
                    // list while an unknown id goes to the end.
                    if (index != -1) {
                        groupSetup.members[index] = member
                    } else {
                        groupSetup.members.add(member)
                    }
                    adapter.setData(groupSetup.members)
                    Log.d("Member", "Returned: ${member.firstName} ${member.lastName}")
                }
            }
        }


    /**
     * Hands back the live object, so changes made here after this call are visible to the caller.
     */
    override fun getData() = groupSetup

    override fun isValid(): Boolean {
        if (groupSetup.members.size < 3) {
            // Returns whatever showError returns, and the first failed rule stops the remaining
            // checks.
            return showError(requireContext().getString(R.string.error_empty_members, 3))
        }
        // Check if there's at least one chairperson.
        val chairperson = groupSetup.members.find { it.roleId == 1 }
        if (chairperson == null) {
            return showError(requireContext().getString(R.string.error_empty_chairperson))
        }
        // Check for duplicate phone numbers.
        val duplicatePhones = groupSetup.members
            .groupBy { it.phone }
            .filter { it.value.size > 1 }
            .keys
        if (duplicatePhones.isNotEmpty()) {
            return showError(requireContext().getString(R.string.error_duplicate_phone))
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(signUp: SignUp, previousData: Map<SignUp, Any?> = emptyMap()) =
            MemberSetupFragment().apply {
                // Packs the step and the earlier steps' data into arguments, which the base class
                // later exposes as previousData.
                arguments = createBundleForNextFragment(signUp, previousData)
            }
    }
}
