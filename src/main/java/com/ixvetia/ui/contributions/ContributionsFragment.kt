/*
 * Builds the contributions screen around a pager that always holds a savings page and a loans
 * page. The tab strip stays hidden unless the stored summary says the group is a savings group
 * with loans enabled. The header title joins the stored group type with the localized word. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.ixvetia.ui.contributions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvetia.R
import com.ixvetia.adapter.ViewPagerAdapter
import com.ixvetia.databinding.FragmentContributionsBinding
import com.ixvetia.ui.dashboard.DataFragment
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.hide
import com.ixvetia.utils.show

class ContributionsFragment : Fragment() {

    private var _binding: FragmentContributionsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {

        _binding = FragmentContributionsBinding.inflate(inflater, container, false)

        initViews()
        // Hidden by default; setupTabLayout is the only place that shows it again.
        binding.tabLayout.hide()
        binding.viewPager.adapter = ViewPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,

            listOf(
                DataFragment.newInstance(getString(R.string.savings)),
                DataFragment.newInstance(getString(R.string.loans)),
            )
        )
        val summary = PrefManager.getSummary()
        // Both conditions must hold. For example, type "Savings" with isLoan "no" keeps the tabs
        // hidden while the pager still holds both pages.
        if (summary?.group?.type == "Savings" && summary.group.isLoan == "yes") setupTabLayout()

        return binding.root
    }

    private fun initViews() {
        // Throws if no group is stored.
        binding.header.title.text = PrefManager.getGroup()!!.type + " " + getString(R.string.contributions)
    }

    private fun setupTabLayout() {
        binding.tabLayout.show()
        // Labels follow the page order given to ViewPagerAdapter; any position past 1 gets no
        // text.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.savings)
                1 -> getString(R.string.loans)
                else -> null
            }
        }.attach()

        binding.tabLayout.getTabAt(0)?.select()
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            ContributionsFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed.
        _binding = null
    }
}
