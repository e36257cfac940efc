/*
 * Hosts the app's main screen, with four pages in a ViewPager2 kept in step with a bottom menu,
 * and a navigation drawer for logout, help and settings. onCreate sets the binding first, starts
 * AppUpdater, registers back handling, then wires the views and the pager; setupViews and
 * setupViewPager both read binding, so they must follow its assignment. An admin flag, read once
 * from PrefManager, decides whether the contribute entry points are hidden and which fragment
 * fills the fourth page. Results from ContributeActivity return through contributeLauncher and may
 * show a success message.
 */
package com.ixvetia.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.ixvetia.R
import com.ixvetia.adapter.ViewPagerAdapter
import com.ixvetia.databinding.ActivityMainBinding
import com.ixvetia.ui.auth.SignInActivity
import com.ixvetia.ui.contributions.ContributeActivity
import com.ixvetia.ui.contributions.ContributionsFragment
import com.ixvetia.ui.dashboard.DataFragment
import com.ixvetia.ui.dashboard.HomeFragment
import com.ixvetia.ui.group.GroupDetailFragment
import com.ixvetia.ui.profile.ProfileFragment
import com.ixvetia.ui.profile.SettingsActivity
import com.ixvetia.utils.AppUpdater
import com.ixvetia.utils.Constants
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.SessionManager
import com.ixvetia.utils.loggedUserFullName
import com.ixvetia.utils.showConfirmDialog
import com.ixvetia.utils.showSuccess

class MainActivity : AppCompatActivity() {

    /**
     * Lazy, so PrefManager is read on first use and the value stays fixed for the life of this
     * activity instance.
     */
    private val adminFlag by lazy { PrefManager.isAdmin() }

    private lateinit var binding: ActivityMainBinding
    /**
     * Time of the last back press on the first page; 0 means none has happened yet.
     */
    private var backPressedTime = 0L


    private fun isAdmin(): Boolean {
        return adminFlag
    }

    /**
     * Registered in a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires. A message shows only on RESULT_OK with a true "success"
     * extra; missing extras fall back to false and an empty message.
     */
    private val contributeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val success = result.data?.getBooleanExtra("success", false) ?: false
                val msg = result.data?.getStringExtra("message") ?: ""
                if (success) showSuccess(msg)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        AppUpdater.start(this)

        initBackPressHandler()
        setupViews()
        setupViewPager(binding)
    }

    private fun initBackPressHandler() {
        // On any page after the first, back selects Home in the menu, and the menu listener then
        // moves the pager. On the first page, two presses under 1000 ms apart finish the activity:
        // a press at 5000 shows the toast and stores 5000, and a press at 5800 gives 800 and
        // exits. A press at 6200 would give 1200, so the toast shows again and the time resets.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.viewPager.currentItem > 0) {
                binding.menu.selectedItemId = R.id.home
            } else {
                if (System.currentTimeMillis() - backPressedTime < 1000) {
                    finish()
                } else {
                    Toast.makeText(
                        this@MainActivity,
                        getString(R.string.press_once_again_to_exit),
                        Toast.LENGTH_SHORT
                    ).show()
                    backPressedTime = System.currentTimeMillis()
                }
            }
        }
    }

    private fun setupViews() = binding.apply {
        // Any failure in the package lookup falls back to "N/A" for the drawer's version label.
        val version = try {
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            pInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            "N/A"
        }
        // For non-admins both the floating button and the bottom menu item are hidden.
        if (!isAdmin()) {
            contributeBtn.hide()
            menu.menu.findItem(R.id.contribute).isVisible = false
        }
        navView.menu.findItem(R.id.app_version).title = getString(R.string.app_version, version)
        contributeBtn.setOnClickListener {
            contributeLauncher.launch(
                Intent(this@MainActivity, ContributeActivity::class.java)
            )
        }
        menuDrawer.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.START)
        }
        setupNavHeader()
        setupNavMenu()
    }

    /**
     * Fills the first drawer header view only when a user is stored. The photo loads only when its
     * name is non-empty, appended to the upload base path.
     */
    private fun setupNavHeader() = binding.navView.getHeaderView(0).apply {
        PrefManager.getUser()?.let { user ->
            findViewById<TextView>(R.id.tvName).text = this@MainActivity.loggedUserFullName()
            findViewById<TextView>(R.id.tvPhone).text = user.phone
            findViewById<TextView>(R.id.tvTitle).text = user.roleName

            if (user.photo.isNotEmpty()) {
                Glide
                    .with(this@MainActivity)
                    .load("https://files.example/uploads/" + user.photo)
                    .into(findViewById<ImageView>(R.id.profile))
            }
        }
    }

    /**
     * Every item first closes the drawer. The listener always returns true, so each item counts as
     * handled.
     */
    private fun setupNavMenu() = binding.navView.setNavigationItemSelectedListener {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (it.itemId) {
            R.id.logout -> this@MainActivity.showConfirmDialog(
                this@MainActivity.getString(R.string.logout),
                this@MainActivity.getString(R.string.logout_desc)
            ) { confirmed ->
                if (confirmed) {
                    SessionManager.logout()

                    // CLEAR_TASK with NEW_TASK drops the current task, so back from sign-in cannot
                    // return to this screen.
                    Intent(this@MainActivity, SignInActivity::class.java)
                        .also { intent ->
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        }
                }
            }

            R.id.help -> Constants.openWhatsAppChat(this@MainActivity)
            R.id.settings -> startActivity(Intent(this, SettingsActivity::class.java))
        }
        true
    }

    private fun setupViewPager(binding: ActivityMainBinding) {
        // Each pair keeps a fragment beside its menu id, so page i matches menuIds[i]. The fourth
        // slot uses R.id.profile for either fragment.
        val fragmentsWithIds = mutableListOf<Pair<Fragment, Int>>(
            HomeFragment.newInstance() to R.id.home,
            ContributionsFragment.newInstance() to R.id.savings,
            DataFragment.newInstance(getString(R.string.history)) to R.id.transactions,
            if (isAdmin()) GroupDetailFragment.newInstance() to R.id.profile
            else ProfileFragment.newInstance() to R.id.profile
        )

        val fragments = fragmentsWithIds.map { it.first }
        val menuIds = fragmentsWithIds.map { it.second }

        binding.viewPager.apply {
            // With the limit at the page count, all four fragments stay alive while off screen.
            offscreenPageLimit = fragments.size
            adapter = ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)
            // Pager-to-menu sync; the listener below does menu-to-pager. For example, swiping to
            // position 2 selects R.id.transactions, which maps back to index 2.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.menu.selectedItemId = menuIds[position]
                }
            })
        }
        binding.menu.setOnItemSelectedListener { item ->
            val index = menuIds.indexOf(item.itemId)
            // An id with no page, such as R.id.contribute, returns false, so the menu selection
            // does not change.
            if (index == -1) return@setOnItemSelectedListener false
            binding.viewPager.setCurrentItem(index)
            true
        }
    }
}
