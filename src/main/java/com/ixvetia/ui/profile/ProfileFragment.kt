/*
 * Shows the signed-in user's own profile and contributions by reusing MemberViewUtils.
 * onCreateView runs initViews, which builds a Member from the stored user and binds the header. It
 * then sets up the list, attaches the contribution observer to the view lifecycle and, last,
 * requests that member's contributions. Both contribute launchers are null, so the pay button and
 * item clicks launch nothing here.
 */
package com.ixvetia.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixvetia.data.models.Member
import com.ixvetia.data.repository.DataRepository
import com.ixvetia.data.viewmodel.DataViewModel
import com.ixvetia.databinding.FragmentProfileBinding
import com.ixvetia.ui.member.MemberViewUtils
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.hide
import com.ixvetia.utils.showError

class ProfileFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = ProfileFragment()
    }

    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val dataViewModel: DataViewModel by viewModels()
    /**
     * Updated by each successful contributions result and read on each pay click.
     */
    private var balanceDebt: Int = 0
    private lateinit var member: Member

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        binding.header.back.hide()

        // Throws if no user is stored.
        val user = PrefManager.getUser()!!
        // The user's id fills both of the first two parameters, and the last one is null.
        member = Member(
            user.id,
            user.id,
            user.roleId,
            user.roleName,
            user.firstName,
            user.lastName,
            user.gender,
            user.dob,
            user.phone,
            user.nin,
            user.photo,
            null
        )

        MemberViewUtils.initMemberViews(
            context = requireContext(),
            member = member,
            photoView = binding.photo,
            titleView = binding.header.title,
            nameView = binding.name,
            phoneView = binding.phone,
            payButton = binding.btnPay,
            contributeLauncher = null,
            balanceDebt = { balanceDebt }
        )

        val adapter = MemberViewUtils.setupRecyclerView(
            context = requireContext(),
            recyclerView = binding.recyclerView,
            contributeLauncher = null
        )

        MemberViewUtils.observeContributions(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            dataViewModel = dataViewModel,
            adapter = adapter,
            collectedView = binding.collected,
            balanceView = binding.balance,
            payButton = binding.btnPay,
            updateBalanceDebt = { balanceDebt = it },
            showLoader = {},
            dismissLoader = {},
            showError = this::showError
        )

        // Sent after the observer is attached, from the view created in onCreateView.
        dataViewModel.getContributions(DataRepository.CONTRIBUTIONS.PER_MEMBER, member.id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment stops referring to the destroyed view hierarchy.
        _binding = null
    }

}
