/*
 * Runs the app's main screen. It binds the layout, wires the toolbar, search, drawer and status
 * views to numbered listener objects, and hosts navigation. On each resume it walks a chain of
 * setup steps: Do Not Disturb access, the default-app role, contacts and phone-state permissions,
 * then an optional notification prompt. Each missing step appears in one shared dialog whose
 * progress bar advances, and only when nothing is missing does it move on to the tutorial or an
 * interstitial ad. A launch count in the "config" preferences sets how often the notification
 * prompt comes back.
 */
package com.norvara.app.ui

import android.Manifest
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.ui.binding.MainLayoutBindingBase
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.norvara.app.R
import app.factory.ComponentFactory
import androidx.lifecycle.ViewModelProvider
import interstitial.FullScreenAd
import app.ui.handlers.AdLoadCallback
import app.ui.handlers.AppBarOffsetListener
import app.ui.handlers.ContactDaoImpl
import app.ui.handlers.DelayedTapTargetRunnable
import app.ui.handlers.DestinationChangedListener
import app.ui.handlers.DialogShowListener
import app.ui.handlers.DismissClickListener
import app.ui.handlers.MainClickListener
import app.ui.handlers.TapTargetListener
import app.ui.handlers.WrappedClickListener
import com.norvara.app.model.SoundMode
import observers.CountObserver
import roles.RoleHelper
import settings.SettingsHelper
import taptarget.TapTargetBuilder
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import text.SearchTextWatcher
import kotlin.math.abs

class MainActivity2 : AppCompatActivity() {
    companion object {
        // Flag bits: 0x10 sets the accept label, 0x20 the cancel label,
        // 0x40 closes the activity on cancel, 0x80 drops the click listener.
        @JvmStatic
        fun showPermissionPrompt(
            activity: MainActivity2,
            title: String,
            description: String,
            iconRes: Int,
            progress: Int,
            clickListener: View.OnClickListener?,
            flags: Int,
        ) {
            // Worked flags: 112 is 0x70, which gives accept and cancel labels, closes the activity
            // on cancel and keeps the listener; 240 is 0xF0, which adds 0x80, so the listener
            // becomes null.
            activity.showDialog(
                iconRes,
                progress,
                if ((flags and 0x10) != 0) R.string.accept else 0,
                if ((flags and 0x20) != 0) R.string.cancel else 0,
                if ((flags and 0x80) != 0) null else clickListener,
                title,
                description,
                (flags and 0x40) != 0,
            )
        }
    }

    /**
     * showAdOrTutorial requests a new interstitial only while this is null.
     */
    @JvmField
    var interstitialAd: FullScreenAd? = null
    /**
     * Once set, showAdOrTutorial stops posting the tutorial and goes to the ad path instead.
     */
    @JvmField
    var tutorialPrompt: MaterialTapTargetPrompt? = null
    /**
     * The single setup dialog, null until showDialog first runs. While it is non-null and all
     * checks pass, checkPermissions shows the final 100% step instead of returning true.
     */
    @JvmField
    var permissionDialog: AlertDialog? = null

    /**
     * These three launchers are assigned in onStart, so any use before the first onStart throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var notificationLauncher: ActivityResultLauncher<String>
    lateinit var startForResult: ActivityResultLauncher<Intent>

    /**
     * onBackPressed dismisses this when it is showing.
     */
    @JvmField
    var popupMenu: PopupWindow? = null
    /**
     * Inflated in onCreate with no parent, so layout params from the XML root are not applied.
     */
    @JvmField
    var popupMenuView: View? = null

    /**
     * Assigned in onCreate; toggleKeyboard and hideSearchBar need it set.
     */
    lateinit var imm: InputMethodManager
    lateinit var navController: NavController
    lateinit var binding: MainLayoutBindingBase
    /**
     * Built through defaultViewModelProviderFactory below; its count LiveData is observed in
     * onCreate.
     */
    val viewModel: ContactDaoImpl by viewModels()

    /** View models of this screen come from the app's factory, which hands them the DAO. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ComponentFactory(10, this).invoke() as ViewModelProvider.Factory

    /**
     * Epoch milliseconds. onResume acts on it only when it is under 1000 ms old, and clears it
     * when it does.
     */
    @JvmField
    var pendingSettingsTime: Long? = null
    /**
     * Single-top navigation that pops back to the contacts fragment but keeps it on the stack,
     * with vertical slide animations on both push and pop.
     */
    @JvmField
    val navOptions: NavOptions =
        NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(
                R.id.contactsFragment,
                inclusive = false,
                saveState = false,
            )
            .setEnterAnim(R.anim.slide_in_bottom)
            .setExitAnim(R.anim.slide_out_top)
            .setPopEnterAnim(R.anim.slide_in_top)
            .setPopExitAnim(R.anim.slide_out_bottom)
            .build()

    /**
     * Back closes one layer at a time: the open drawer first, then a showing popup, then a visible
     * search bar, and only then the default behaviour.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        } else if (popupMenu != null && popupMenu!!.isShowing) {
            popupMenu?.dismiss()
        } else {
            if (binding.searchLayout.visibility == View.VISIBLE) hideSearchBar() else super.onBackPressed()
        }
    }

    /**
     * The layout must be bound before any listener or observer below touches binding, and
     * navController is assigned last from the nav host in that layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main2)
        val firebaseAnalytics = Firebase.analytics
        val bundle = Bundle()
        // The START_DATE parameter carries the current epoch milliseconds as text.
        bundle.putString(FirebaseAnalytics.Param.START_DATE, System.currentTimeMillis().toString())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle)
        // The launch count rises by one each time onCreate runs; checkPermissions reads it to pace
        // the notification prompt.
        val sharedPreferences = applicationContext.getSharedPreferences("config", MODE_PRIVATE)
        var launchCount = sharedPreferences.getInt("launchCount", 0)
        launchCount += 1
        sharedPreferences.edit().putInt("launchCount", launchCount).apply()
        popupMenuView = LayoutInflater.from(this).inflate(R.layout.popup_menu_layout, null)
        imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        binding.imgNav.setOnClickListener(MainClickListener(1, this))
        binding.menuIcon.setOnClickListener(MainClickListener(2, this))
        binding.txtVersion.text = getString(R.string.version_placeholder, "1.0.1")
        binding.imgCloseSearch.setOnClickListener(
            MainClickListener(
                3,
                this
            )
        )
        binding.edtSearch.addTextChangedListener(SearchTextWatcher(2, this))
        binding.imgMicSearch.setOnClickListener(
            MainClickListener(
                4,
                this
            )
        )
        binding.imgStatus.setOnClickListener(
            MainClickListener(
                5,
                this
            )
        )
        binding.toolbarLayout.animate().duration = 250
        val actionBarHeight = resources.getDimensionPixelSize(R.dimen.actionbar_size)
        animateFabs(true)
        // The listener gets the action bar height in pixels so it can compare it with app bar
        // offsets.
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(actionBarHeight, this))
        viewModel.count.observe(this, CountObserver(this))
        // Sets the status icon once at creation; it must be called again whenever the sound mode
        // changes.
        updateSoundModeIcon()
        val navController = findNavController(R.id.nav_host_fragment)
        this.navController = navController
        val destinationChangedListener = DestinationChangedListener(this)
        navController.addOnDestinationChangedListener(destinationChangedListener)
        // One listener with index 0 serves all four drawer actions.
        val mainClickListener = MainClickListener(0, this)
        binding.actionPrivacyPolicy.setOnClickListener(mainClickListener)
        binding.actionContactUs.setOnClickListener(mainClickListener)
        binding.actionGooglePlay.setOnClickListener(mainClickListener)
        binding.actionWebsite.setOnClickListener(mainClickListener)
    }

    /**
     * A settings timestamp set less than a second ago sends the user to the default-apps settings
     * and skips the checks for this resume. Otherwise the tutorial or ad runs only when every
     * setup step passes.
     */
    override fun onResume() {
        super.onResume()
        pendingSettingsTime?.takeIf { (System.currentTimeMillis() - it) < 1000 }?.let {
            pendingSettingsTime = null
            val intent = Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startForResult.launch(intent)
            return
        }
        // checkPermissions shows the needed dialog itself when it returns false.
        if (checkPermissions()) showAdOrTutorial()
    }

    override fun onStart() {
        super.onStart()
        // Registered on the first start only, so a restart adds none and their keys stay those
        // that a recreated activity registers.
        if (!::startForResult.isInitialized) {
            startForResult = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { }
            permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                TapTargetListener(0, this),
            )
            notificationLauncher = registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                TapTargetListener(1, this),
            )
        }
    }

    fun setSubtitle(subtitle: String) {
        // A screen restored with this activity makes its view while the layout still inflates.
        if (!::binding.isInitialized) return
        binding.txtSubTitle.text = subtitle
    }

    /**
     * Checks steps in a fixed order and stops at the first one missing, showing its dialog and
     * returning false. The progress values trace the route: with the notification step due they
     * run 25, 50, 75, 100, and without it 33, 66, 100. It returns true only when nothing is
     * missing and no setup dialog was shown.
     */
    fun checkPermissions(): Boolean {
        var showNotificationPopup = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (!granted) {
                val sharedPreferences = applicationContext.getSharedPreferences(
                    "config", Context.MODE_PRIVATE
                )
                // Defaults to 5, so a missing count makes the prompt due at once.
                val launchCount = sharedPreferences.getInt("launchCount", 5)
                showNotificationPopup = launchCount >= 5
            }
        }
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (!notificationManager.isNotificationPolicyAccessGranted) {
            showPermissionPrompt(
                this,
                title = getString(R.string.do_not_disturb),
                description = getString(R.string.do_not_disturb_desc),
                iconRes = R.drawable.ic_disturb,
                progress = 0,
                clickListener = MainClickListener(6, this),
                flags = 112,
            )
            // Do Not Disturb access comes first and blocks every later step, including the role
            // check.
            return false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = getSystemService(Context.ROLE_SERVICE) as RoleManager
            // Only on Android Q and later; older versions skip straight to the runtime
            // permissions.
            if (!RoleHelper.isRoleHeld(roleManager)) {
                showPermissionPrompt(
                    this,
                    title = getString(R.string.default_app),
                    description = getString(R.string.default_app_des),
                    iconRes = R.drawable.ic_phone,
                    progress = if (showNotificationPopup) 25 else 33,
                    clickListener = WrappedClickListener(this, roleManager, 0),
                    flags = 112,
                )
                return false
            }
        }
        val hasContactPermission = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
        val hasPhoneStatePermission = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_PHONE_STATE,
        ) == PackageManager.PERMISSION_GRANTED
        // With both permissions held, the only possible steps left are the notification prompt and
        // the closing 100% step.
        if (hasContactPermission && hasPhoneStatePermission) {
            if (showNotificationPopup) {
                val sharedPreferences = applicationContext.getSharedPreferences(
                    "config",
                    Context.MODE_PRIVATE,
                )
                // Resetting to 0 means the prompt returns after five more runs of onCreate, since
                // each run adds one.
                sharedPreferences.edit().putInt("launchCount", 0).apply()
                showDialog(
                    iconRes = R.drawable.ic_notifications,
                    progress = 75,
                    acceptTextRes = R.string.yes,
                    cancelTextRes = R.string.not_now,
                    clickListener = MainClickListener(8, this),
                    title = getString(R.string.notification),
                    description = getString(R.string.notification_permission_des),
                    finishActivityOnCancel = false,
                )
                return false
            } else if (permissionDialog != null) {
                showPermissionPrompt(
                    this,
                    getString(R.string.now_can_use_app),
                    "",
                    R.drawable.ic_done_2,
                    100,
                    null,
                    240,
                )
                return false
            }
            return true
        } else {
            // granted is true when a permission is held or its rationale should be shown. When
            // phone state is also missing, its rationale result replaces the contacts one. A true
            // value picks the settings listener and icon; a false value requests the listed
            // permissions directly.
            val permissions = mutableListOf<String>()
            var granted = if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) true else {
                permissions.add(Manifest.permission.READ_CONTACTS)
                shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
            }
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.READ_PHONE_STATE,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.READ_PHONE_STATE)
                granted = shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)
            }
            val mainClickListener = if (granted) {
                MainClickListener(7, this)
            } else WrappedClickListener(this, permissions, 1)
            showPermissionPrompt(
                this,
                title = getString(R.string.permissions),
                description = if (granted) {
                    getString(R.string.contact_permission_des_2)
                } else getString(R.string.contact_permission_des),
                iconRes = if (granted) {
                    R.drawable.ic_app_setting
                } else R.drawable.ic_permission,
                progress = if (showNotificationPopup) 50 else 66,
                clickListener = mainClickListener,
                flags = 112,
            )
            return false
        }
    }

    /**
     * On show, the search field takes focus before the keyboard is asked for, so the keyboard
     * opens on that field.
     */
    fun toggleKeyboard(show: Boolean) {
        if (show) {
            binding.edtSearch.requestFocus()
            imm.showSoftInput(binding.edtSearch, 0)
        } else {
            imm.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
        }
    }

    /**
     * Moves and scales the toolbar layout. Example: scroll range 200 and toolbar height 56 give
     * translationY -128; collapsing width 1080 and layout width 300 give translationX 540-56-150 =
     * 334. Hiding animates every transform back to its rest value.
     */
    fun animateFabs(show: Boolean) {
        val animationDuration: Long = 250
        val transitionYOffset: Float
        binding.toolbarLayout.animate().duration = animationDuration
        if (show) {
            val totalScrollRange = binding.appBar.totalScrollRange
            val extraSpace = -(totalScrollRange / 2).toFloat() - (binding.toolbar.height / 2)
            binding.toolbarLayout.animate().translationY(extraSpace)

            val offset = (binding.collapsingToolbar.width / 2) - binding.toolbar.height
            binding.toolbarLayout.animate()
                .translationX(offset - (binding.toolbarLayout.width / 2).toFloat())

            if (binding.txtSubTitle.visibility == View.VISIBLE) {
                val titleWidth = binding.txtTitle.width
                val subtitleWidth = binding.txtSubTitle.width
                // Centres the narrower line under the wider one. Title 300 and subtitle 200 give
                // diff 100, so the subtitle shifts by 50. A diff of 0 leaves both translations as
                // they were.
                val diff = titleWidth - subtitleWidth
                when {
                    diff > 0 -> {
                        binding.txtTitle.translationX = 0.0f
                        binding.txtSubTitle.translationX = diff.toFloat() / 2
                    }

                    diff < 0 -> {
                        binding.txtSubTitle.translationX = 0.0f
                        binding.txtTitle.translationX = abs(diff.toFloat()) / 2
                    }
                }
                // The toolbar scales less with two lines than with one (1.6 against 1.8), keeping
                // the block within the space it has.
                transitionYOffset = 1.6f
            } else {
                binding.txtTitle.translationX = 0.0f
                transitionYOffset = 1.8f
            }

            binding.toolbarLayout.animate()
                .scaleY(transitionYOffset)
                .scaleX(transitionYOffset)
        } else {
            binding.toolbarLayout.animate()
                .translationY(0.0f)
                .translationX(0.0f)
                .scaleY(1.0f)
                .scaleX(1.0f)

            binding.txtTitle.translationX = 0.0f
            binding.txtSubTitle.translationX = 0.0f
        }
    }

    /**
     * Clearing the text fires the search watcher with empty input, and the keyboard is closed
     * against the search field's window token.
     */
    fun hideSearchBar() {
        val anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_top).apply {
            duration = 250
        }
        binding.searchLayout.startAnimation(anim)
        binding.toolbarLayout.visibility = View.VISIBLE
        binding.toolbar.visibility = View.VISIBLE
        binding.searchLayout.visibility = View.GONE
        binding.edtSearch.setText("")
        toggleKeyboard(false)
    }

    /**
     * valueOf throws IllegalArgumentException when the stored text matches no SoundMode constant.
     * The when lists every constant, so it needs no else branch.
     */
    fun updateSoundModeIcon() {
        val modeValue = SettingsHelper.getSoundMode(baseContext)
        val index = SoundMode.valueOf(modeValue)
        val modeIcon = when (index) {
            SoundMode.SOUND -> R.drawable.ic_sound
            SoundMode.VIBRATE -> R.drawable.ic_vibrate
            SoundMode.MUTE -> R.drawable.ic_mute
        }
        binding.imgStatus.setImageResource(modeIcon)
    }

    /**
     * The tutorial runs first: until the tapTargetPrompt1 flag is set or a prompt exists, a
     * tutorial runnable is posted after 400 ms. After that, an ad is loaded only while none is
     * held.
     */
    fun showAdOrTutorial() {
        if (tutorialPrompt != null
            || applicationContext.getSharedPreferences(
                "config",
                MODE_PRIVATE
            ).getBoolean("tapTargetPrompt1", false)
        ) {
            if (interstitialAd == null) {
                InterstitialAd.load(
                    this,
                    "ca-app-pub-0000000000000000/0000000000",
                    AdRequest.Builder().build(),
                    AdLoadCallback(this),
                )
            }
        } else binding.root.postDelayed(
            DelayedTapTargetRunnable(0, this),
            400,
        )
    }

    /**
     * Builds, but does not show, a prompt that highlights the given image view, with its text to
     * the end side, a white outer circle and an orange target circle. The caller shows it.
     */
    fun createTapTarget(
        view: ImageView,
        text: String,
        listener: TapTargetListener<*>
    ): TapTargetBuilder {
        return TapTargetBuilder(this, view)
            .outerCircle(true)
            .text(text)
            .gravity(Gravity.END)
            .setTextGravity(Gravity.END)
            .description(null)
            .titleTextSizeRes(R.dimen.prompt_text_size)
            .description("")
            .listener(listener)
            .cancelable(true)
            .tintTarget(true)
            .drawShadow(false)
            .transparentTarget(false)
            .targetCircleColor(
                ContextCompat.getColor(applicationContext, R.color.orange2)
            )
            .targetRadius(0)
            .outerCircleAlpha(-1.0f)
            .outerCircleColor(Color.WHITE)
    }

    /**
     * Reuses one dialog for the whole setup flow. The first call builds a non-cancelable dialog
     * and passes every value to the show listener. Later calls rewrite the open dialog through
     * updateDialog.
     */
    fun showDialog(
        iconRes: Int,
        progress: Int,
        acceptTextRes: Int,
        cancelTextRes: Int,
        clickListener: View.OnClickListener?,
        title: String,
        description: String,
        finishActivityOnCancel: Boolean,
    ) {
        if (permissionDialog == null) {
            val dialogBuilder = MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setView(R.layout.dialog_granting_permissions)
            permissionDialog = dialogBuilder.create()
            permissionDialog!!.setOnShowListener(
                DialogShowListener(
                    this,
                    title,
                    description,
                    iconRes,
                    acceptTextRes,
                    cancelTextRes,
                    finishActivityOnCancel,
                    progress,
                    clickListener
                )
            )
            permissionDialog!!.show()
        } else {
            updateDialog(
                iconRes,
                acceptTextRes,
                cancelTextRes,
                progress,
                clickListener,
                title,
                description,
                finishActivityOnCancel
            )
        }
    }

    /**
     * Does nothing while no dialog exists. findViewById with !! throws if the dialog's layout
     * lacks one of these views.
     */
    fun updateDialog(
        iconRes: Int,
        acceptTextRes: Int,
        cancelTextRes: Int,
        progress: Int,
        clickListener: View.OnClickListener?,
        title: String,
        description: String,
        finishActivityOnCancel: Boolean,
    ) {
        permissionDialog?.let { dialog ->
            dialog.findViewById<TextView>(R.id.txtTitle)!!.apply {
                text = title
                setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
            }
            dialog.findViewById<TextView>(R.id.txtDesc)!!.apply {
                // Progress 100 marks the closing step. Its description and cancel button are
                // hidden, and accept becomes a close button with its own listener, ignoring
                // clickListener.
                if (progress == 100) {
                    visibility = View.GONE
                } else {
                    text = description
                }
            }
            dialog.findViewById<ProgressBar>(R.id.progressBar)?.let {
                // The progress is set 400 ms later rather than at once, after the dialog has
                // appeared.
                it.postDelayed({ it.progress = progress }, 400)
            }
            dialog.findViewById<MaterialButton>(R.id.btnAccept)!!.apply {
                text = getString(acceptTextRes)
                if (progress == 100) {
                    text = getString(R.string.close)
                    setOnClickListener(
                        MainClickListener(10, this@MainActivity2)
                    )
                } else {
                    setOnClickListener(clickListener)
                }
            }
            dialog.findViewById<MaterialButton>(R.id.btnCancel)!!.apply {
                text = getString(cancelTextRes)
                if (progress == 100) {
                    visibility = View.GONE
                } else {
                    // Cancel gets a listener that closes the activity as well when
                    // finishActivityOnCancel is true.
                    setOnClickListener(DismissClickListener(finishActivityOnCancel, this@MainActivity2))
                }
            }
        }
    }
}
