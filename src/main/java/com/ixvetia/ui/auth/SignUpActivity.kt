/*
 * Runs a sign-up wizard in which each SignUp entry, in declaration order, is shown as a fragment
 * in one container. On Next, the current fragment must pass validation, and its data is then
 * stored per step in a shared map that is handed to every fragment created later. At the last
 * step, the summary's GroupSetup is taken and any group photo and member avatar URIs are uploaded
 * first. The returned file names are written back into the setup, and only then is a registration
 * request built and sent. Three LiveData observers drive the loader, error display and the final
 * switch to the sign-in screen.
 */
package com.ixvetia.ui.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ixvetia.R
import com.ixvetia.data.interfaces.FragmentResultListener
import com.ixvetia.data.interfaces.FragmentWithResult
import com.ixvetia.data.interfaces.SignUp
import com.ixvetia.data.models.GroupSetup
import com.ixvetia.data.models.auth.RegisterMember
import com.ixvetia.data.models.auth.RegisterRequest
import com.ixvetia.data.viewmodel.AuthViewModel
import com.ixvetia.data.viewmodel.DataViewModel
import com.ixvetia.databinding.ActivitySignUpBinding
import com.ixvetia.ui.group.GroupSetupFragment
import com.ixvetia.ui.group.GroupSummaryFragment
import com.ixvetia.ui.member.MemberSetupFragment
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.ResultState
import com.ixvetia.utils.dismissLoader
import com.ixvetia.utils.hide
import com.ixvetia.utils.showError
import com.ixvetia.utils.showLoader
import java.io.File

class SignUpActivity :
    AppCompatActivity(),
    FragmentResultListener {

    private var _binding: ActivitySignUpBinding? = null
    /**
     * Throws once onDestroy has cleared _binding, so it must only be read between onCreate and
     * onDestroy.
     */
    private val binding get() = _binding ?: throw IllegalStateException("Binding is null")

    private val dataViewModel: DataViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()

    /**
     * Keyed by step, and the same map instance is passed to each new fragment, so data from
     * earlier steps is visible to later ones; passing a step again overwrites its entry.
     */
    private val collectedData = mutableMapOf<SignUp, Any?>()
    /**
     * Index into signUps; it stays within 0 to signUps.size - 1 because navigateNext and
     * navigateBack only move it inside those bounds.
     */
    private var currentIndex = 0
    /**
     * Set only in handleAllData; while it is null, a finished upload does not trigger registration
     * and registerGroup sends nothing.
     */
    private var groupSetup: GroupSetup? = null
    private val signUps = SignUp.entries.toTypedArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After a rotation the wizard goes on at the saved step with the data collected so far.
        savedInstanceState?.let { state ->
            currentIndex = state.getInt("currentIndex")
            // Only values that were saved as GroupSetup come back; steps whose data was of another
            // type were written as null and are skipped here.
            signUps.forEach { step -> state.getParcelable<GroupSetup>(step.name)?.let { collectedData[step] = it } }
        }
        initViews()
        observeViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentIndex", currentIndex)
        // Data that is not a GroupSetup is stored as a null parcelable under the step's name.
        collectedData.forEach { (step, data) -> outState.putParcelable(step.name, data as? GroupSetup) }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * The header back control is hidden, so the Previous button and the system back callback are
     * the only ways back; all other setup runs in the also block.
     */
    private fun initViews() = binding.header.back.hide()
        .also {
            // navigation buttons
            binding.apply {
                btnNext.setOnClickListener { navigateNext() }
                btnPrevious.setOnClickListener { navigateBack() }
            }

            // Routes the system back press through navigateBack, so it steps back through the
            // wizard and only asks to exit at the first step.
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigateBack()
                    }
                },
            )

            // fetch all app data
            dataViewModel.allData()

            // Shows the step at currentIndex, which is 0 on a fresh start or the index restored
            // after rotation.
            showCurrentFragment()
        }

    private fun navigateBack() {
        if (currentIndex > 0) {
            currentIndex--
            showCurrentFragment()
        } else {
            // Reached only at step 0; choosing yes closes the wizard and drops all collected data.
            AlertDialog
                .Builder(this)
                .setTitle(R.string.exit)
                .setMessage(R.string.confirm_exit)
                .setPositiveButton(R.string.yes) { _, _ ->
                    finish()
                }.setNegativeButton(R.string.no, null)
                .show()
        }
    }

    private fun navigateNext() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // allow next only if fragment data is valid
        if (fragment is FragmentWithResult && fragment.isValid().not()) {
            return
        }

        val signUp = signUps[currentIndex]
        val data = (fragment as? FragmentWithResult)?.getData()
        collectedData[signUp] = data

        // With four entries, for example, indexes 0 to 2 advance to the next step, while index 3
        // calls handleAllData instead.
        if (currentIndex < signUps.size - 1) {
            currentIndex++
            showCurrentFragment()
        } else {
            handleAllData()
        }
    }

    // show fragment at current index
    private fun showCurrentFragment() {
        val signUp = signUps[currentIndex]

        // update titles and button labels based on current step
        binding.header.title.text = signUp.label
        // The Finish label appears exactly when navigateNext will take its handleAllData branch.
        binding.btnNext.text =
            getString(if (currentIndex == signUps.size - 1) R.string.finish else R.string.next)

        // use slide transition to switch between fragments
        supportFragmentManager.beginTransaction().setCustomAnimations(
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right,
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right,
        ).replace(R.id.fragmentContainer, createFragment(signUp)).commit()
    }

    // create fragment for a given signup step
    // if you add a new enum value in SignUp, you MUST update this function
    // to return the appropriate fragment. Otherwise the `when` statement
    // will no longer be exhaustive and fail to compile.
    private fun createFragment(signUp: SignUp): Fragment =
        when (signUp) {
            // GROUP and INTERVAL share one fragment type; the step itself is passed along with the
            // shared map.
            SignUp.GROUP, SignUp.INTERVAL -> GroupSetupFragment.newInstance(
                signUp,
                collectedData,
            )

            SignUp.MEMBERS -> MemberSetupFragment.newInstance(signUp, collectedData)
            SignUp.SUMMARY -> GroupSummaryFragment.newInstance(signUp, collectedData)
        }

    // callback method from fragment implementing FragmentResultListener using FragmentWithResult
    override fun onNext(data: Any?) {
        // Writes into the current step's slot, the same one navigateNext fills, so whichever write
        // comes later wins.
        collectedData[signUps[currentIndex]] = data
    }

    /**
     * Only the SUMMARY entry is read here; other steps' entries do not feed the request directly.
     */
    private fun handleAllData() {
        // check if fragment returned data as GroupSetup
        // show error if it did not
        (collectedData[SignUp.SUMMARY] as? GroupSetup)?.let { setup ->
            // assign setup collected to local groupSetup
            groupSetup = setup

            // proceed to upload photo and member avatars
            val uris = mutableListOf<Uri>()
            setup.photoUri?.let { uris.add(it) }
            uris.addAll(setup.members.mapNotNull { it.avatarUri })
            // If there is no group photo and no member avatar, registration starts at once;
            // otherwise it continues in the uploadState observer after the upload succeeds.
            if (uris.isEmpty()) {
                // if there are no images to upload, register group
                registerGroup()
            } else {
                // upload images
                dataViewModel.uploadImages(uris)
            }
        } ?: showError(R.string.error_invalid_summary_data)
    }

    private fun observeViewModel() {
        dataViewModel.dataState.observe(this) { result ->
            when (result) {
                is ResultState.Success -> {
                    // Caches the fetched intervals and roles in preferences, then resets the view
                    // model's states.
                    PrefManager.saveList(PrefManager.KEY_INTERVAL, result.data.intervals)
                    PrefManager.saveList(PrefManager.KEY_ROLES, result.data.roles)
                    dataViewModel.resetStates()
                }

                is ResultState.Error -> showError(result.message)
                else -> {}
            }
        }

        // The loader is shown or dismissed before the outcome is handled, so it is cleared on both
        // success and error.
        dataViewModel.uploadState.observe(this) { result ->
            when (result) {
                is ResultState.Loading -> showLoader(this)
                else -> dismissLoader(this)
            }
            when (result) {
                is ResultState.Success -> {
                    // registration will be performed after upload completes
                    groupSetup?.let { setup ->
                        result.data?.forEach { file ->
                            val originalName = file.originalname

                            // check if photo matches by comparing photoUri filename
                            if (setup.photoUri?.path?.let { File(it).name } == originalName) {
                                // Files are matched by name: the upload's originalname is compared
                                // with the last path segment of each local URI, and every member
                                // whose avatar name matches gets the same stored filename.
                                setup.photo = file.filename
                            }

                            // check for member avatars
                            setup.members
                                .filter { it.avatarUri?.path?.let { path -> File(path).name } == originalName }
                                .forEach { it.photo = file.filename }
                        }
                        // Runs after every returned file has been checked; fields whose URI
                        // matched no file keep their earlier value.
                        registerGroup()
                    }
                }

                is ResultState.Error -> showError(result.message)
                else -> {}
            }
        }
        // Next is disabled while registration is loading, which blocks a second Finish press from
        // sending another request.
        authViewModel.registerState.observe(this) { result ->
            binding.btnNext.isEnabled = result !is ResultState.Loading
            when (result) {
                is ResultState.Loading -> showLoader(this)
                else -> dismissLoader(this)
            }
            when (result) {
                is ResultState.Success -> {
                    // The identity is saved before SignInActivity starts, and finish removes the
                    // wizard from the back stack.
                    PrefManager.saveIdentity(result.data.identity.toString())
                    startActivity(Intent(this, SignInActivity::class.java))
                    finish()
                }

                is ResultState.Error -> showError(result.message)
                else -> {}
            }
        }
    }

    /**
     * Returns null without sending anything when groupSetup is unset; otherwise it copies each
     * member field by field into a RegisterMember.
     */
    private fun registerGroup() =
        groupSetup?.let { gs ->
            authViewModel.register(
                RegisterRequest(
                    contributionAmount = gs.contributionAmount,
                    groupName = gs.name,
                    members =
                        gs.members.map { member ->
                            RegisterMember(
                                dob = member.dob,
                                firstName = member.firstName,
                                gender = member.gender,
                                lastName = member.lastName,
                                nin = member.nin,
                                phone = member.phone,
                                photo = member.photo,
                                roleId = member.roleId,
                            )
                        },
                    photo = gs.photo,
                    currency = gs.currency,
                    roundIntervalId = gs.roundIntervalId,
                    startDate = gs.startDate,
                    type = gs.type,
                ),
            )
        }
}
