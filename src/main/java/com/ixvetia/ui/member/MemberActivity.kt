/*
 * Shows one member's profile and contribution history and lets the user start a contribution from
 * the screen. MemberViewUtils wires the views, list and observer. The observer writes the latest
 * balance into balanceDebt, and initMemberViews gets a lambda that reads the field's current value
 * instead of its initial zero. After a launched activity reports success, contributions are
 * fetched again, so the same observer refreshes the screen.
 */
package com.ixvetia.ui.member

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.ixvetia.data.models.Member
import com.ixvetia.data.repository.DataRepository
import com.ixvetia.data.viewmodel.DataViewModel
import com.ixvetia.databinding.FragmentProfileBinding
import com.ixvetia.utils.dismissLoader
import com.ixvetia.utils.showError
import com.ixvetia.utils.showLoader
import com.ixvetia.utils.showSuccess

class MemberActivity : AppCompatActivity() {

    private val binding by lazy { FragmentProfileBinding.inflate(layoutInflater) }
    private var balanceDebt = 0
    private val dataViewModel: DataViewModel by viewModels()
    private lateinit var member: Member
    /**
     * registerForActivityResult must run before the activity is started; this lazy value is first
     * touched in initViews during onCreate, which meets that rule.
     */
    private val contributeLauncher by lazy {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only a result carrying a true "success" extra shows the message and refetches;
                // cancelled or unflagged results change nothing.
                if (result.data?.getBooleanExtra("success", false) == true) {
                    showSuccess(result.data?.getStringExtra("message").toString())

                    dataViewModel.getContributions(
                        DataRepository.CONTRIBUTIONS.PER_MEMBER,
                        member.id
                    )

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.header.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The !! throws if the "member" extra is absent. member must be set here, before the
        // launcher callback reads member.id.
        member = intent.getParcelableExtra("member")!!
        MemberViewUtils.initMemberViews(
            this,
            member,
            binding.photo,
            binding.header.title,
            binding.name,
            binding.phone,
            binding.btnPay,
            contributeLauncher
        ) { balanceDebt }
        val memberAdapter = MemberViewUtils.setupRecyclerView(this, binding.recyclerView, contributeLauncher)
        MemberViewUtils.observeContributions(
            this, this, dataViewModel, memberAdapter, binding.collected, binding.balance, binding.btnPay,
            { balance -> balanceDebt = balance },
            { showLoader() },
            { dismissLoader() },
            { err -> showError(err) }
        )
        // The first fetch comes after the observer is registered, so its results reach the list
        // and balance views.
        dataViewModel.getContributions(DataRepository.CONTRIBUTIONS.PER_MEMBER, member.id)
    }

}
