/*
 * Base fragment that inflates a data-binding layout and, once the view exists, calls the subclass
 * hooks in a fixed order: setUp, initViews, setListeners, then setObservers. Subclasses also share
 * helpers: a fork-animation spinner found by R.id.progressBar, error handling passed up to
 * SeatedBaseActivity, and dialogs or bottom sheets shown on childFragmentManager, with show
 * failures sent to Crashlytics. A hidden tap target opens a numeric code dialog. A code matching
 * an AppAuthorizationCode value switches the AuthRepo environment and restarts the process, copies
 * the FCM token, or sets the new-install flag. The secure window flag is set from setSecure on
 * every resume and cleared on destroy.
 */
package com.vc.voco.core.base.views

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.bribenor.data.api.AppAuthorizationCode
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.repository.AuthRepo
import com.vc.voco.R
import com.vc.voco.core.extensions.setSecureFlag
import com.vc.voco.core.extensions.updateStatusBar
import com.vc.voco.core.utils.SeatedUtils
import org.koin.android.ext.android.inject
import kotlin.system.exitProcess

/**
 * DB is the generated binding class for the layout returned by getLayout.
 */
abstract class SeatedBaseFragment<DB : ViewDataBinding> : Fragment() {

    /**
     * Set only in onCreateView; reading binding before that, or after the fallback inflation path,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: DB
    val binding: DB get() = _binding
    /**
     * Null when the layout has no R.id.progressBar view, which makes showProgressBar and
     * hideProgressBar do nothing.
     */
    private var forkProgressBar: ImageView? = null
    /**
     * Koin resolves this lazily on first access, so it is usable once the fragment is attached.
     */
    val prefManager: SeatedPrefManager by inject()
    private val authRepo: AuthRepo by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return try {
            // Inflated with no parent, so container does not supply the root's layout params.
            _binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayout(), null, false)
            _binding.root
        } catch (npe: NullPointerException) {
            // Fallback inflation without data binding; _binding stays unset on this path.
            inflater.inflate(getLayout(), container, false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        forkProgressBar = view.findViewById(R.id.progressBar)
        // Runs before the subclass hooks, so a hook that changes the status bar overrides this.
        updateStatusBar()
        setUp(view, savedInstanceState)
        initViews(view)
        setListeners(view)
        setObservers(view)
    }


    abstract fun setUp(view: View, savedInstanceState: Bundle?)
    abstract fun initViews(view: View)
    abstract fun setListeners(view: View)
    abstract fun setObservers(view: View)
    open fun setSecure() = false

    @LayoutRes
    abstract fun getLayout(): Int
    open fun getViewModelObject(): androidx.lifecycle.ViewModel? = null

    @SuppressLint("ClickableViewAccessibility")
    fun setEnvironmentSelectionListener() {
        // count and lastTimeClicked are captured by the listener closure and persist across taps;
        // calling this method again installs a new listener with fresh counters.
        var count = 0
        var lastTimeClicked = 0L
        val singleClickWaitTime = 100
        val autoResetTimerInSeconds = 8
        view?.findViewById<View>(R.id.viewSecretEnvironmentSelectionButton)?.setOnClickListener { v: View? ->
            if (SystemClock.elapsedRealtime() - lastTimeClicked < singleClickWaitTime) {
                return@setOnClickListener
            }
            lastTimeClicked = SystemClock.elapsedRealtime()
            count++

            activity?.let {
                // The eighth accepted tap opens the code dialog, and the counter restarts from
                // zero.
                if (count == autoResetTimerInSeconds) {
                    showDialog(it)
                    count = 0
                }
            }
        }
    }

    private fun showDialog(text: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(text)
                .setPositiveButton("Close App") { _, _ ->
                    exitProcess(0)
                }
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Waits one second on the main looper so the toast can appear. It then relaunches the
     * package's launcher activity as the root of a cleared task and exits the process.
     */
    private fun restartApp() {
        // Only checks attachment at call time; inside the delayed block, context is read again and
        // may be null by then.
        context ?: return
        Handler(Looper.getMainLooper()).postDelayed({
            val packageManager: PackageManager? = context?.packageManager
            val packageName: String? = context?.packageName
            val intent: Intent? = packageName?.let { packageManager?.getLaunchIntentForPackage(it) }
            val componentName: ComponentName? = intent?.component
            val mainIntent: Intent = Intent.makeRestartActivityTask(componentName)
            context?.startActivity(mainIntent)
            Runtime.getRuntime().exit(0)
        }, 1000)
    }

    /**
     * Prompts for a numeric code, and the dialog can only be closed with OK or Cancel.
     */
    private fun showDialog(activity: FragmentActivity) {
        val context: Context = activity
        val builder = AlertDialog.Builder(context)

        builder.setTitle("Enter Code")

        val input = EditText(context)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        builder.setView(input)

        builder.setCancelable(false)
        builder.setPositiveButton("OK") { _: DialogInterface, _: Int ->
            val text = input.text.toString()
            // Blank or empty input skips every branch and goes straight to hiding the keyboard.
            if (text.isEmpty().not() && text.isBlank().not()) {
                /**
                 * using AppAuthorizationCode to check if the text matches the strings defined there.
                 */
                when (text) {
                    AppAuthorizationCode.stagingEnvCode.rawValue -> {
                        authRepo.setEnvironment("STAG")
                        Toast.makeText(activity, "Environment switched to Staging.\nRestarting app...", Toast.LENGTH_SHORT).show()
                        restartApp()
                    }
                    AppAuthorizationCode.productionEnvCode.rawValue -> {
                        authRepo.setEnvironment("PROD")
                        Toast.makeText(activity, "Environment switched to Production.\nRestarting app...", Toast.LENGTH_SHORT).show()
                        restartApp()
                    }
                    AppAuthorizationCode.uatEnvCode.rawValue -> {
                        authRepo.setEnvironment("UAT")
                        Toast.makeText(activity, "Environment switched to UAT.\nRestarting app...", Toast.LENGTH_SHORT).show()
                        restartApp()
                    }
                    AppAuthorizationCode.firebaseInstanceIdCopyActionCode.rawValue -> {
                        // Token retrieval is asynchronous. Because the listener is registered with
                        // the activity, it is removed when that activity stops, so a late result
                        // may never be copied.
                        FirebaseMessaging.getInstance().token.addOnCompleteListener(activity, OnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                // A failed token fetch ends here with no message to the user.
                                return@OnCompleteListener
                            }
                            // Copy the token to the clipboard
                            val clipboard: ClipboardManager = activity.baseContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // task.result is the FCM registration token string placed on the
                            // clipboard.
                            val clip = ClipData.newPlainText("text", task.result)
                            clipboard.setPrimaryClip(clip)
                            Toast.makeText(activity, "Firebase Instance ID copied: ", Toast.LENGTH_SHORT).show()
                        })

                    }
                    AppAuthorizationCode.resetNewInstallCode.rawValue -> {
                        // Passes true to setNewInstall, despite the toast wording.
                        authRepo.setNewInstall(true)
                        Toast.makeText(activity, "Successfully removed 'new_install' value", Toast.LENGTH_LONG).show()
                    }
                    else -> {
                        Toast.makeText(activity, "Error. Environment not found", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Runs after every branch, including blank input and unknown codes.
            hideKeyboard()
        }
        builder.setNegativeButton("Cancel") { dialog: DialogInterface, _: Int -> dialog.cancel() }
        builder.show()
    }

    fun hideKeyboard() {
        activity?.let { SeatedUtils.hideKeyboard(it) }
    }

    /**
     * Does nothing if the fragment is detached or its host activity is not a SeatedBaseActivity.
     */
    fun doOnError(error: SeatedNetworkErrorModel, listener: View.OnClickListener? = null) {
        activity?.let {
            (it as? SeatedBaseActivity)?.doOnError(error, listener)
        }
    }

    /**
     * show throws IllegalStateException if the fragment manager has already saved state. This
     * overload records a new Throwable that carries only the tag and message, not the original
     * stack.
     */
    fun openBottomSheet(bottomSheet: BottomSheetDialogFragment, TAG: String) {
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Failed to open bottom sheet with tag $TAG: $e"))
        }
    }

    /**
     * Catches any Exception and records the original exception.
     */
    fun <DB : ViewDataBinding> openBottomSheet(bottomSheet: SeatedBottomSheetDialogBindingFragment<DB>, TAG: String) {
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Both catch branches record the exception the same way, so any Exception is logged and
     * swallowed.
     */
    fun openBottomSheet(bottomSheet: SeatedBottomSheetDialogFragment, TAG: String) {
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun <DB : ViewDataBinding> openDialogSheet(dialog: SeatedDialogBindingFragment<DB>, TAG: String) {
        try {
            dialog.show(childFragmentManager, TAG)
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun openDialogSheet(dialog: SeatedBaseDialogFragment<*>, TAG: String) {
        try {
            dialog.show(childFragmentManager, TAG)
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Setting the background again each time creates a fresh AnimationDrawable, so the animation
     * restarts from its first frame.
     */
    fun showProgressBar() {
        forkProgressBar?.let {
            it.visibility = View.VISIBLE
            it.setBackgroundResource(R.drawable.fork_animation)
            val imageAnimation = it.background as AnimationDrawable?
            imageAnimation?.start()
        }
    }

    /**
     * Stops the current background animation, so a later showProgressBar call starts it again from
     * a new drawable.
     */
    fun hideProgressBar() {
        forkProgressBar?.let {
            it.visibility = View.GONE
            val imageAnimation = it.background as AnimationDrawable?
            imageAnimation?.stop()
        }
    }

    override fun onResume() {
        // Applied before super.onResume on every resume, because another fragment sharing the
        // window may have changed the flag since.
        setSecureFlag(setSecure())
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag belongs to the host window, so clearing it here also affects other fragments
        // still shown in the same activity.
        setSecureFlag(false)
    }
}
