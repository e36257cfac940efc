/*
 * Drives one sign-up step that builds a GroupSetup from a group form and hands it on. There are
 * two modes, chosen by comparing code with SignUp.GROUP.code: one shows name, amount and a
 * two-item type grid, the other shows interval and start date. The photo picker, type grid,
 * currency and interval spinners and date dialog all write into the shared groupSetup as the user
 * acts. initViews must create groupSetup before the spinners read it, and may replace it with a
 * GroupSetup found in previousData. isValid checks the active mode, and getData then copies name
 * and amount in and returns the object.
 */
package com.ixvetia.ui.group

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.ixvetia.R
import com.ixvetia.adapter.ItemAdapter
import com.ixvetia.data.interfaces.OnItemClick
import com.ixvetia.data.interfaces.SignUp
import com.ixvetia.data.models.GroupSetup
import com.ixvetia.data.models.HomeItem
import com.ixvetia.data.models.auth.Interval
import com.ixvetia.databinding.FragmentGroupSetupBinding
import com.ixvetia.utils.Constants
import com.ixvetia.utils.GridSpacingItemDecoration
import com.ixvetia.utils.ImagePickerHelper
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.SelectItem
import com.ixvetia.utils.SpinnerInterface
import com.ixvetia.utils.amount
import com.ixvetia.utils.cleanAmount
import com.ixvetia.utils.cleanText
import com.ixvetia.utils.hide
import com.ixvetia.utils.show
import com.ixvetia.utils.showError
import com.ixvetia.utils.showWarning
import java.util.Calendar

class GroupSetupFragment : BaseSignUpFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentGroupSetupBinding? = null
    private val binding get() = _binding!!

    private lateinit var imagePicker: ImagePickerHelper

    private lateinit var groupSetup: GroupSetup

    companion object {

        /**
         * Packs signUp and previousData into the fragment arguments through
         * createBundleForNextFragment.
         */
        @JvmStatic
        fun newInstance(
            signUp: SignUp,
            previousData: Map<SignUp, Any?> = mapOf()
        ) = GroupSetupFragment().apply {
            arguments = createBundleForNextFragment(signUp, previousData)
        }

        /**
         * Read from PrefManager once, when the companion object is first used, so later changes to
         * the stored list are not seen here.
         */
        private val GROUP_INTERVALS =
            PrefManager.getList<Interval>(PrefManager.KEY_INTERVAL, object : TypeToken<List<Interval>>() {}.type)

        private val CURRENCY_ITEMS = listOf(
            SelectItem("UGX", "Uganda Shillings (UGX)"),
            SelectItem("KES", "Kenya Shillings (KES)"),
            SelectItem("RWF", "Rwandan Franc (RWF)"),
            SelectItem("TZS", "Tanzanian Shilling (TZS)")
        )

        private val GROUP_ITEMS = listOf(
            HomeItem(R.drawable.ic_savings, "Savings"),
            HomeItem(R.drawable.ic_cash_round, "Cash Round"),
        )
    }

    /**
     * Built when the fragment is constructed, but the callback reads groupSetup only on click,
     * after initViews has set it.
     */
    private val adapter = ItemAdapter(
        GROUP_ITEMS,
        object : OnItemClick {
            override fun onItemClicked(item: HomeItem) {
                // Whitespace is stripped, so "Cash Round" is stored as "CashRound".
                groupSetup.type = item.label.replace("\\s+".toRegex(), "")
            }
        })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGroupSetupBinding.inflate(inflater, container, false)

        initViews(binding)

        return binding.root
    }

    private fun initViews(binding: FragmentGroupSetupBinding) {
        // Must exist before setupRecyclerView, which passes groupSetup.currency to the currency
        // spinner as its preset.
        groupSetup = GroupSetup("", null, "", "", 0, 0, "", "UGX", "")

        setupRecyclerView()

        setupDatePicker()

        imagePicker = ImagePickerHelper(this, requireContext()) { uri ->
            binding.groupPhoto.setImageURI(uri)
            groupSetup.photoUri = uri
        }
        binding.photo.setOnClickListener {
            imagePicker.pickImage()
        }

        if (code == SignUp.GROUP.code) {
            binding.group.show()
            binding.groupKind.hide()
        } else {
            binding.group.hide()
            binding.groupKind.show()
        }

        // Every GroupSetup in previousData is applied in turn, so if there are several, the last
        // one wins.
        previousData.entries.forEach { (_, data) ->
            if (data is GroupSetup) {
                groupSetup = data
                data.photoUri?.let { uri -> binding.groupPhoto.setImageURI(uri) }
                binding.groupName.setText(data.name)
                binding.amount.setText(data.contributionAmount.toString())
                // The stored type has no spaces, so "CashRound" is what the label text receives.
                binding.groupTypeLabel.text = getString(R.string.intervals, data.type)
                binding.dateInput.setText(data.startDate)
                binding.startDate.text = getString(R.string.when_did_it_start, data.type)
                // Preselects the stored interval id in the interval spinner.
                setupSpinner(data.roundIntervalId)

                // The stored type is the label without whitespace, so labels are compared the same way.
                val selectedPosition = GROUP_ITEMS.indexOfFirst { it.label.replace("\\s+".toRegex(), "") == data.type }
                // indexOfFirst gives -1 when no label matches, for example when the type is blank.
                adapter.setSelected(selectedPosition)

                try {
                    // An unknown id falls back to the first interval. If the list is empty,
                    // first() throws NoSuchElementException and the catch below skips the labels.
                    val interval =
                        GROUP_INTERVALS.find { it.id == data.roundIntervalId }
                            ?: GROUP_INTERVALS.first()
                    binding.interval.setText(interval.name)
                    binding.description.setText(interval.description)
                } catch (e: Exception) {
                    // No stored intervals to show
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        // The layout manager and the spacing decoration must use the same span count of two.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        val spanCount = 2
        val spacing =
            binding.recyclerView.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp)
        val includeEdge = false
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                spacing,
                includeEdge
            )
        )

        Constants.setupSpinner(
            requireActivity(),
            binding.currency,
            CURRENCY_ITEMS,
            object : SpinnerInterface {
                override fun selection(position: Int, id: String, label: String) {
                    // Stores the item id, such as "KES", not the display label.
                    groupSetup.currency = id
                }
            },
            getString(R.string.choose_, getString(R.string.currency)),
            groupSetup.currency
        )
    }

    private fun setupSpinner(selectedId: Int = 0) {
        Constants.setupSpinner(
            requireActivity(),
            binding.roundInterval,
            GROUP_INTERVALS.map { SelectItem(it.id.toString(), it.name) },
            object : SpinnerInterface {
                override fun selection(position: Int, id: String, label: String) {
                    // Spinner ids were built from it.id.toString(), so parsing them back gives the
                    // interval id.
                    groupSetup.roundIntervalId = id.toInt()
                    groupSetup.interval = label
                    binding.interval.setText(label)
                    // This assumes position indexes GROUP_INTERVALS in the order the items were
                    // mapped.
                    binding.description.setText(GROUP_INTERVALS[position].description)
                }
            },
            getString(R.string.choose_, getString(R.string.interval)),
            selectedId.toString()
        )
    }

    private fun setupDatePicker() {
        val dateInput = binding.dateInput
        dateInput.setOnClickListener {
            // The dialog opens on today's date each time, not on a date chosen earlier.
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _, year, month, day ->
                    val selectedDate =
                        getString(
                            R.string.selected_dob,
                            year,
                            Constants.attachZero(month + 1L),
                            Constants.attachZero(day.toLong())
                        )
                    dateInput.setText(selectedDate)
                    // The same formatted string is shown and stored.
                    groupSetup.startDate = selectedDate
                },
                year, month, day
            )

            datePickerDialog.show()
        }
    }

    /**
     * The checks run in order, and the first failing one returns the result of its showError or
     * showWarning call.
     */
    override fun isValid(): Boolean = binding.run {
            if (code == SignUp.GROUP.code) {
                when {
                    groupName.cleanText().isBlank() -> showError(R.string.error_empty_group_name)
                    amount.cleanAmount().toDoubleOrNull() == null -> showError(R.string.error_empty_amount)
                    amount.cleanAmount().toDouble() < 5000.0 -> showWarning(getString(R.string.error_invalid_amount, 5000.0.amount()))
                    groupSetup.type.isBlank() -> showError(R.string.error_empty_group_type)
                    else -> true
                }
            } else when {
                // An id of 0 means no interval has been chosen.
                groupSetup.roundIntervalId == 0 -> showError(R.string.error_empty_interval)
                groupSetup.startDate.isBlank() -> showError(R.string.error_empty_start_date)
                else -> true
            }
        }

    override fun getData(): Any {
        groupSetup.name = binding.groupName.text.toString()
        // The amount is kept as a whole number; a fractional part is dropped.
        groupSetup.contributionAmount = binding.amount.cleanAmount().toDouble().toInt()
        return groupSetup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; any later access through binding throws.
        _binding = null
    }

}
