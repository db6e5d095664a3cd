/*
 * Gathers app-wide static helpers, exposed to Java through @JvmStatic, for styling snackbars,
 * dialogs and text with FontManager fonts, validating and formatting strings, numbers and dates,
 * scheduling and cancelling notification alarms that fire NotificationReceiver broadcasts, loading
 * images through PicassoHandler, and queuing stored campaign events for AdEventWorker through
 * WorkManager. The object holds a little mutable state: a cached tablet flag and cached screen
 * width and height, each filled on the first call that needs it and never cleared in this code.
 * Many helpers read UserPrefs.getInstance() for the user id, notification dates and notification
 * settings. The Realm helpers open the default instance and close it before returning. Alarms are
 * cancelled by rebuilding the same Intent and request code used to set them.
 */
package io.raltanor.stackademia.util

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Insets
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Patterns
import android.util.TypedValue
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Callback

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceUIElement
import io.raltanor.stackademia.databinding.DialogProgessLostBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.CampaignProgressRequest
import io.raltanor.stackademia.ui.activities.ResearcherActivity
import io.raltanor.stackademia.ui.listeners.DialogListener
import io.raltanor.stackademia.ui.services.NotificationReceiver
import io.raltanor.stackademia.util.guidance.AdEventWorker
import io.realm.Realm

import java.text.NumberFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.apache.commons.lang.StringEscapeUtils

import unnamed.UIJobScheduler

@Suppress("UNCHECKED_CAST")
object Utils {
    /**
     * Selector values for setSpan's zSPANT_TYPE: 0 adds bold, 1 a foreground colour, 2 a relative
     * size; any other value makes setSpan add nothing.
     */
    const val SPAN_BOLD = 0
    const val SPAN_TEXTCOLOR = 1
    const val SPAN_TEXTSIZE = 2
    /**
     * Whole seconds since the epoch, truncated by integer division, so 12_999 ms gives 12.
     */
    @JvmStatic
    val currentTimestamp: Long get() = System.currentTimeMillis() / 1000
    /**
     * Cached answer of isTablet; null until the first call computes it, then returned unchanged
     * for the life of the process.
     */
    private var tablet: Boolean? = null
    /**
     * Caches shared by getScreenWidth(Context) and getScreenHeight; 0 means not yet measured, so a
     * display that really reports 0 is measured again on every call.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    private const val UTILS_TAG = "Utils"

    /**
     * One shared Gson with default settings, used by the JSON list helpers below, so lists are
     * written and read as plain JSON arrays.
     */
    @JvmStatic
    val gson: Gson = GsonBuilder().create()

    /**
     * Builds the styled snackbar and shows it; a null context or view yields no snackbar and
     * nothing is shown, and any exception while building or showing is logged and swallowed.
     */
    @JvmStatic
    fun showUserMessage(context: Context?, rootView: View?, userMessage: String? = null) {
        try {
            val snackbar = getSnackBarView(context, rootView, userMessage)
            snackbar?.show()
        } catch (e: Exception) {
            SimpleLogger.logError("Mira", "Unable to show snackBar " + (e.message ?: ""))
        }
    }

    /**
     * Returns null without a context or root view; otherwise a short snackbar that is not yet
     * shown, whose text falls back to the no-internet string when userMessage is null. The caller
     * must call show() itself.
     */
    @JvmStatic
    fun getSnackBarView(context: Context?, rootView: View?, userMessage: String? = null, hasActionButton: Boolean = false): Snackbar? {
        if (context == null || rootView == null) {
            return null
        }
        val message = userMessage ?: context.resources.getString(R.string.no_internet_connection_error)
        val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT)
        val snackbarView: View = snackbar.view

        snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        // Only styles the action button slot with a rounded background, 24 px side padding and the
        // light font; no action is attached here, so a caller passing true adds its own with
        // setAction.
        if (hasActionButton) {
            val action: Button = snackbarView.findViewById(R.id.snackbar_action)
            action.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.rounded_corners_tooltip)
            action.setPadding(24, 0, 24, 0)
            action.typeface = FontManager.getFontManager().lightFont
        }

        // Message text is centred and set to 14 sp, since the float textSize setter takes scaled
        // pixels.
        val text: TextView = snackbarView.findViewById(R.id.snackbar_text)
        text.textAlignment = View.TEXT_ALIGNMENT_CENTER
        text.textSize = 14F
        text.typeface = FontManager.getFontManager().lightFont


        // Moves the snackbar to the top of its parent. Only FrameLayout and CoordinatorLayout
        // params expose gravity here; any other parent type keeps the default bottom placement.
        // Reassigning layoutParams makes the view apply the change.
        try {

            if (snackbarView.layoutParams is FrameLayout.LayoutParams) {
                val params: FrameLayout.LayoutParams = snackbarView.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP
                snackbarView.layoutParams = params
            } else if (snackbarView.layoutParams is CoordinatorLayout.LayoutParams) {
                // CoordinatorLayout.LayoutParams
                val params: CoordinatorLayout.LayoutParams = snackbarView.layoutParams as CoordinatorLayout.LayoutParams
                params.gravity = Gravity.TOP
                snackbarView.layoutParams = params
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return snackbar
    }

    /**
     * Material alert with one positive button whose click calls onPositiveButtonClicked, after
     * which the dialog closes as AlertDialog buttons do. It is non-cancelable unless asked, so the
     * button is then the only way out. The window gravity is set to the top before show().
     */
    @JvmStatic
    fun showDialog(context: Context, message: String, positiveButtonText: String, listener: DialogListener, cancelable: Boolean = false) {
        val alertDialog: AlertDialog = MaterialAlertDialogBuilder(context,
                R.style.AlertDialogTheme).setMessage(message).setCancelable(cancelable).setPositiveButton(positiveButtonText,
                { dialog, _ ->
                    listener.onPositiveButtonClicked()
                })
                .create()
        val window: Window? = alertDialog.window
        window?.setGravity(Gravity.TOP)
        alertDialog.show()
    }

    /**
     * Uses a custom layout as the dialog body. The cast means layout must be the one that
     * generates DialogProgessLostBinding, with okButton, cancelButton and closeButton, or a
     * ClassCastException is thrown. Only OK reports to the listener; cancel, close and a touch
     * outside just dismiss.
     */
    @JvmStatic
    fun showWarning(context: Context, layoutInflater: LayoutInflater, layout: Int, listener: DialogListener) {
        val mBuilder = AlertDialog.Builder(context)
        val dialog = mBuilder.create()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layout, null, false) as DialogProgessLostBinding
        dialog.setView(binding.root)
        binding.okButton.setOnClickListener{
            dialog.dismiss()
            listener.onOkButtonClicked()
        }
        binding.cancelButton.setOnClickListener{
            dialog.dismiss()
        }
        binding.closeButton.setOnClickListener{
            dialog.dismiss()
        }

        dialog.setCanceledOnTouchOutside(true)

        dialog.show()
        // Fonts are changed after show(), once the dialog's views are in place.
        changeFontForAlertDialog(dialog)

    }
    /**
     * Restyles the standard alert parts found in the dialog window and returns the same dialog for
     * chaining. The message gets a 1.4x line-spacing multiplier; title and buttons first get the
     * light font in bold, so applyFont then sees isBold and swaps in the bold font. Parts whose
     * lookup returns null are skipped. Callers in this object use it after show().
     */
    @JvmStatic
    fun changeFontForAlertDialog(alertDialog: AlertDialog): AlertDialog {
        if(alertDialog.window !=null){
            val messageView = alertDialog.window!!.findViewById(android.R.id.message) as TextView?
            val titleView = alertDialog.window!!.findViewById(R.id.alertTitle) as TextView?
            val positiveBtn = alertDialog.window!!.findViewById(android.R.id.button1) as Button?
            val negativeBtn = alertDialog.window!!.findViewById(android.R.id.button2) as Button?
            if(messageView!=null) {
                messageView.setLineSpacing(1f, 1.4f)
                applyFont(messageView as View)
            }
            if(titleView!=null) {
                titleView.setTypeface(FontManager.getFontManager().lightFont, Typeface.BOLD)
                applyFont(titleView as View)
            }
            if(positiveBtn!=null) {
                positiveBtn.setTypeface(FontManager.getFontManager().lightFont, Typeface.BOLD)
                applyFont(positiveBtn as View)
            }
            if(negativeBtn!=null) {
                negativeBtn.setTypeface(FontManager.getFontManager().lightFont, Typeface.BOLD)
                applyFont(negativeBtn as View)
            }
        }

        return alertDialog
    }

    /**
     * Wraps title and message in SpannableStrings that carry the light typeface over their full
     * length and passes them to ProgressDialog.show, which creates and shows the dialog. A null
     * title is passed as null, giving no title; the one span instance is attached to both strings.
     */
    @JvmStatic
    fun showProgressDialogWithCustomFont(context: Context?, title: String?, message: String,
                                         indeterminate: Boolean, cancelable: Boolean): ProgressDialog {

        val typefaceSpan = CustomTypefaceSpan("", FontManager.getFontManager().lightFont)

        val s1: SpannableString?
        if (title != null)  {
            s1 = SpannableString(title)
            s1.setSpan(typefaceSpan, 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            s1 = null
        }

        val s = SpannableString(message)
        s.setSpan(typefaceSpan, 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        return ProgressDialog.show(context, s1, s, indeterminate, cancelable)
    }

    /**
     * Copies the text into a SpannableString with the light typeface across all of it; null in
     * gives null out, and an empty input gets an empty span range.
     */
    @JvmStatic
    fun setCharSequenceFont(charSequence: CharSequence?) : CharSequence? {
        val typefaceSpan = CustomTypefaceSpan("", FontManager.getFontManager().lightFont)

        val s: SpannableString?
        if (charSequence != null)  {
            s = SpannableString(charSequence)
            s.setSpan(typefaceSpan, 0, charSequence.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            s = null
        }

        return s
    }
    /**
     * Same steps as setCharSequenceFont: the light typeface spans the whole copy and null stays
     * null.
     */
    @JvmStatic
    fun setCharSequenceFontBold(charSequence: CharSequence?) : CharSequence? {
        val typefaceSpan = CustomTypefaceSpan("", FontManager.getFontManager().lightFont)

        val s: SpannableString?
        if (charSequence != null)  {
            s = SpannableString(charSequence)
            s.setSpan(typefaceSpan, 0, charSequence.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            s = null
        }

        return s
    }
    /**
     * Removes every WebView cookie asynchronously (no callback) and then flushes the cookie store
     * to disk. Any exception is printed and ignored.
     */
    @JvmStatic
    fun clearCookies(context: Context?) {
        try {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Appends REP to the opening and closing ul, ol and li tags, so Html.fromHtml sees tag names
     * it doesn't know. Example: <ul><li>a</li></ul> becomes <ulREP><liREP>a</liREP></ulREP>.
     * Matching is case-sensitive, so <UL> is left alone.
     */
    @JvmStatic
    fun customizeListTags(html: String): String {
        return html.replace("<ul", "<ulREP", false)
                .replace("</ul>", "</ulREP>", false)
                .replace("<ol", "<olREP", false)
                .replace("</ol>", "</olREP>", false)
                .replace("<li", "<liREP", false)
                .replace("</li>", "</liREP>", false)
    }

    /**
     * Puts the separator only between elements: [a, b, c] with ", " gives "a, b, c". The first
     * pass appends the empty string and later passes the separator. Null elements or a null
     * separator are appended as the text "null"; an empty iterable gives "".
     */
    @JvmStatic
    fun appendToString(strings: Iterable<String?>, separator: String?): String {
        var app: String? = ""
        val stringBuilder = StringBuilder()
        for (element: String? in strings) {
            stringBuilder.append(app).append(element)
            app = separator
        }
        return stringBuilder.toString()
    }

    /**
     * Splits users by the parity of the stored user id: even ids, 0 included, are in the group,
     * odd ids are not.
     */
    @JvmStatic
    val isUserABTesting: Boolean
        get() {
            val userId = UserPrefs.getInstance().userID
            return userId % 2 == 0L
        }


    /**
     * Negative, zero or positive as a is below, equal to or above b.
     */
    @JvmStatic
    fun compareTo(a: Int, b: Int): Int {
        return a.compareTo(b)
    }

    /**
     * Divides by the system display density, e.g. 300 px at density 3.0 gives 100 dp; it reads
     * Resources.getSystem(), not an activity's resources.
     */
    @JvmStatic
    fun convertPxToDp(px: Float): Float {
        return px / Resources.getSystem().displayMetrics.density
    }

    /**
     * Turns an epoch-millisecond instant into a phrase relative to now. The elapsed time is split
     * into whole days, then leftover hours and minutes, and the coarsest non-zero unit wins;
     * months are days / 30 and only used above 30 days. Examples: 2 days 5 hours gives "2 days
     * ago", 90 seconds "1 min ago", 45 days "1 month ago", exactly 30 days "30 days ago". A future
     * instant makes every part zero or negative and gives "Just now".
     */
    @JvmStatic
    fun getDurationAsTime(zMilli: Long): String {
        val miliDiff = System.currentTimeMillis() - zMilli
        // 24 * 60 * 60 * 1000 = 86_400_000 ms in a day.
        val diffDays = (miliDiff / (24 * 60 * 60 * 1000)).toInt()
        val diffHours = (miliDiff - diffDays * (24 * 60 * 60 * 1000)).toInt() / (60 * 60 * 1000)
        val diffMinutes = ((miliDiff - diffDays * (24 * 60 * 60 * 1000) - diffHours * (60 * 60 * 1000)).toInt()
                / (60 * 1000))
        return when {
            diffDays > 30 -> {
                val diffMonths = (diffDays / 30)
                diffMonths.toString() + if (diffMonths == 1) " month ago" else " months ago"
            }
            diffDays > 0 -> {
                if (diffDays == 1) "A day ago" else "$diffDays days ago"
            }
            diffHours > 0 -> {
                diffHours.toString() + if (diffHours == 1) " hr ago" else " hrs ago"
            }
            diffMinutes < 1 -> "Just now"
            else -> {
                diffMinutes.toString() + if (diffMinutes == 1) " min ago" else " mins ago"
            }
        }
    }

    /**
     * Styles only the first occurrence of zText within zFullText; zSpan must hold the same text as
     * zFullText for the offsets to line up. If zText is absent it logs and adds nothing, and an
     * empty zText gives a zero-length span at 0. zColor is read only for SPAN_TEXTCOLOR and zSize
     * only for SPAN_TEXTSIZE, where 1.5f draws the match at 150% of the surrounding size.
     */
    @JvmStatic
    fun setSpan(zSpan: SpannableString, zFullText: String, zText: String, zSPANT_TYPE: Int, zColor: Int, zSize: Float) {
        val start = zFullText.indexOf(zText)
        val length = zText.length
        if (start == -1) {
            SimpleLogger.log("ERROR not found setSpan:" + zFullText + " search:" + zText)
            return
        }
        if (zSPANT_TYPE == Utils.SPAN_BOLD) {
            zSpan.setSpan(StyleSpan(Typeface.BOLD), start, start + length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (zSPANT_TYPE == Utils.SPAN_TEXTCOLOR) {
            zSpan.setSpan(ForegroundColorSpan(zColor), start, start + length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (zSPANT_TYPE == Utils.SPAN_TEXTSIZE) {
            zSpan.setSpan(RelativeSizeSpan(zSize), start, start + length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * True for null, "" and whitespace-only strings, so "  " counts as empty while " a " does not.
     */
    @JvmStatic
    fun isStringNullOrEmpty(value: String?): Boolean {
        return value == null || value.isEmpty() || value.trim().isEmpty() || value == ""
    }

    /**
     * Rejects null and blank input, then requires the whole string to match the platform
     * EMAIL_ADDRESS pattern; leading or trailing spaces make matches() fail.
     */
    @JvmStatic
    fun isValidEmail(value: String?): Boolean {
        return if (value == null) false else !isStringNullOrEmpty(value) && Patterns.EMAIL_ADDRESS.matcher(value).matches()
    }

    /**
     * Checks length only: the text must not be blank and must have at least 7 characters, spaces
     * counted, so "abc def" passes and "abcdef" does not.
     */
    @JvmStatic
    fun isValidPassword(value: Editable?): Boolean {
        return value != null && !isStringNullOrEmpty(value.toString()) && value.toString().length >= 7
    }

    /**
     * Hides the soft keyboard using the window token of the focused view; with no focused view
     * nothing happens.
     */
    @JvmStatic
    fun closeKeyboard(activity: Activity?) {
        if (activity == null) {
            return
        }
        try {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            if (activity.currentFocus != null) {
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        } catch (e: NullPointerException) {
            SimpleLogger.logError(UTILS_TAG, e.toString())
        }
    }

    /**
     * Uses the older NetworkInfo API and counts a network that is still connecting as online, so
     * true doesn't promise that a request will get through. A null context, no active network or
     * any exception, such as a missing network-state permission, gives false.
     */
    @JvmStatic
    fun hasInternetConnection(context: Context?): Boolean {
        if (context == null)
            return false
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }


    /**
     * Shows a cancelable alert naming featureName, with an OK button that only closes it, then
     * restyles its fonts. A null context throws at context!!; that or any other failure while
     * showing is recorded to Crashlytics and null is returned.
     */
    @JvmStatic
    fun displayNoInternetPopup(context: Context?, featureName: String): AlertDialog? {
        try {
            val alertDialog: AlertDialog = AlertDialog.Builder(context!!)
                    .setTitle("No internet available")
                    .setMessage("Could not connect to " + featureName + ". Please check your internet connection and try again")
                    .setCancelable(true)
                    .setPositiveButton("OK") { dialog, which -> }
                    .show()
            return changeFontForAlertDialog(alertDialog)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(CustomCrashlyticsException("Display no internet popup ", hashMapOf("error" to e.message)))
        }
        return null
    }

    /**
     * Start of the same calendar day in the default time zone: an instant at 15:42:10.500 becomes
     * 00:00:00.000 of that day.
     */
    @JvmStatic
    fun getZeroTimeDate(date: Date): Date {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }


    /**
     * Maps a flag to a notification title and trigger time and passes both to setAlarm. 100 and
     * 300 use dates stored in UserPrefs as they are, 200 fires 3 days after the stored primary
     * lapsed date at 09:45, and 400 fires 14 days from now at 08:00. Any other flag, or a null
     * argument, schedules nothing. The flag is also the request code, so setting the same flag
     * again replaces the earlier alarm.
     */
    @JvmStatic
    fun scheduleAlarms(context: Context?, flag: Int?) {
        if (context == null || flag == null) {
            return
        }

        if (flag == 300) {
            setAlarm(context, "Tailor Researcher to your needs", 300, UserPrefs.getInstance().addFilterNotificationDate)
        } else if (flag == 100) {
            setAlarm(context, "Keep up to date", 100, UserPrefs.getInstance().primaryLapsedNotificationDate)
        } else if (flag == 200) {
            setAlarm(context, "Have you seen the latest articles?", 200, createDateInTheFuture(Date(UserPrefs.getInstance().primaryLapsedNotificationDate), 3, false))

        } else if (flag == 400) {
            setAlarm(context, "We haven\u2019t seen you recently", 400, createDateInTheFuture(Date(), 14, true))
        }
    }

    private fun setAlarm(context: Context?, title: String, flag: Int, date: Long) {
        if (context == null)
            return

        var am: AlarmManager? = null
        // am stays null when the service isn't an AlarmManager, and then no alarm is set.
        if (context.getSystemService(Context.ALARM_SERVICE) != null && context.getSystemService(Context.ALARM_SERVICE) is AlarmManager) {
            am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        }
        val androidDate = Date(date)
        var cal: Calendar = Calendar.getInstance()
        cal.time = androidDate
        SimpleLogger.logDebug("Researcher", "Set alarm " + cal)
        val intent1 = Intent(context, NotificationReceiver::class.java)
        intent1.addCategory(Intent.CATEGORY_DEFAULT)
        intent1.putExtra("title", title)
        intent1.data = Uri.parse("custom://$flag")
        intent1.action = flag.toString()
        val sender: PendingIntent = PendingIntent.getBroadcast(context, flag, intent1,
            if (Build.VERSION.SDK_INT >= 31) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        // RTC_WAKEUP fires at wall-clock time and wakes the device; set() is inexact from API 19,
        // so the system may deliver it somewhat later.
        am?.set(AlarmManager.RTC_WAKEUP, cal.timeInMillis, sender)
    }

    /**
     * Rebuilds the same Intent as setAlarm, with category, data URI and action from flag and the
     * same request code, so getBroadcast returns the matching PendingIntent; the title extra plays
     * no part in intent matching. It cancels the alarm and the PendingIntent, then removes the
     * posted notification with the given id. Exceptions are printed and ignored.
     */
    @JvmStatic
    fun cancelAlarm(context: Context?, title: String?, id: Int, flag: Int) {
        if (context == null) {
            SimpleLogger.logError("CancelAlarm", "Context cannot be null")
            return
        }
        try {
            var am: AlarmManager? = null
            if (context.getSystemService(Context.ALARM_SERVICE) != null && context.getSystemService(Context.ALARM_SERVICE) is AlarmManager) {
                am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            }
            val intent1 = Intent(context, NotificationReceiver::class.java)
            intent1.addCategory(Intent.CATEGORY_DEFAULT)
            intent1.putExtra("title", title)
            intent1.data = Uri.parse("custom://$flag")
            intent1.action = flag.toString()
            val sender: PendingIntent? = PendingIntent.getBroadcast(context, flag, intent1,
                if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            am?.cancel(sender)
            sender?.cancel()
            val nMgr: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nMgr.cancel(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds days in the default time zone, rolling into the next month or year as needed, then sets
     * the time of day: 08:00:00 when isChurned, 09:45:00 otherwise. The millisecond field is kept
     * from date. Example: 3 days from a Monday at 17:20 gives Thursday at 09:45 when not churned.
     */
    @JvmStatic
    fun createDateInTheFuture(date: Date, days: Int, isChurned: Boolean): Long {
        var calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_MONTH, days)
        if (isChurned) {
            calendar[Calendar.HOUR_OF_DAY] = 8
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
        } else {
            calendar[Calendar.HOUR_OF_DAY] = 9
            calendar[Calendar.MINUTE] = 45
            calendar[Calendar.SECOND] = 0
        }
        return calendar.timeInMillis
    }

    /**
     * Rejects blank names and the reserved names "open access" and "all", compared after
     * lower-casing in the default locale and trimming spaces and control characters, so " ALL " is
     * invalid while "all papers" is valid.
     */
    @JvmStatic
    fun isValidFilterName(filterName: String): Boolean {
        return when {
            isStringNullOrEmpty(filterName) -> false
            filterName.toLowerCase(Locale.getDefault()).trim { it <= ' ' } == "open access" -> false
            filterName.toLowerCase(Locale.getDefault()).trim { it <= ' ' } == "all" -> false
            else -> true
        }
    }

    /**
     * null when the whole string parses as a number, so "12345" yields null and "cell 5" comes
     * back unchanged.
     */
    @JvmStatic
    fun getSearchTerm(search: String): String? {
        return if (isNumeric(search)) {
            null
        } else search
    }

    /**
     * Parses with the default locale's NumberFormat and counts the string as numeric only if
     * parsing consumed every character. In an English locale "1,234.5" is numeric, while "12a"
     * stops at index 2 and is not. Blank input returns false.
     */
    @JvmStatic
    fun isNumeric(str: String): Boolean {
        if (isStringNullOrEmpty(str)) {
            return false
        }
        val formatter = NumberFormat.getInstance()
        val pos = ParsePosition(0)
        formatter.parse(str, pos)
        return str.length == pos.index
    }

    /**
     * Short author line built by parseAuthors in discrete mode; a paper with no author list gives
     * "".
     */
    @JvmStatic
    fun generateAuthorString(paper: Paper): CharSequence {
        val authors = paper.authors
        var parsedAuthors: CharSequence? = null
        if (authors != null) {
            parsedAuthors = parseAuthors(authors, true)
        }

        return parsedAuthors ?: ""
    }


    /** Helper method used for generating the paper authors string
     *  [discrete] true returns the first two and the last author names, false returns the whole list of author names
     * */
    private fun parseAuthors(names: List<String>, discrete: Boolean): CharSequence {
        val string = StringBuilder()
        val authorsListLength = names.size

        // Worked cases: [A] gives "A", [A, B] gives "A and B", [A, B, C] gives "A, B and C", and
        // five names give "A, B, ... E" in discrete mode or "A, B, C, D, E" in full mode.
        when (authorsListLength) {
            0 -> string.append("")
            1 -> string.append(names[0])
            2 -> string.append(names[0]).append(" and ").append(names[1])
            3 -> string.append(names[0]).append(", ").append(names[1]).append(" and ").append(names[2])
            else -> {
                if (discrete) {
                    string.append(names[0]).append(", ").append(names[1]).append(", ... ").append(names[names.size - 1])
                } else {
                    val runningCounter = names.size
                    var i = 0
                    for (el in names) {
                        if (i == runningCounter - 1) {
                            string.append(el)
                        } else {
                            string.append(el).append(", ")
                        }
                        i++


                    }
                }
            }
        }


        val spanned = string.toString()
        // HTML entities in names are decoded after joining, so "&amp;" in a name shows as "&".
        return decodeHtmlSpecialChars(spanned)
    }
    /**
     * With more than two authors and discrete set, shows the first and last names around " [...] "
     * and colours the three dots with error_red. Otherwise it returns the full list from
     * parseAuthors in non-discrete mode, so two names give "A and B". A null paper or author list
     * gives the fixed text "No authors available".
     */
    @JvmStatic
    fun generateFullAuthorString(context: Context, paper: Paper?, discrete: Boolean): CharSequence {
        val authors = paper?.authors ?: return "No authors available"

        val stringBuilder = StringBuilder()
        val authorsListLength = authors.size

        // more than 2 authors
        return if (authorsListLength > 2 && discrete) {
            stringBuilder.append(decodeHtmlSpecialChars(authors[0]!!)).append(" [...] ").append(decodeHtmlSpecialChars(authors[authors.size - 1]!!))
            val paperAllAuthorDisplayName = stringBuilder.toString()
            val startIndex = paperAllAuthorDisplayName.indexOf("...")
            val endIndex = startIndex + 3
            val str: Spannable = SpannableString(paperAllAuthorDisplayName)
            if (startIndex > -1) {
                str.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.error_red)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            str

        } else {
            parseAuthors(authors, false)
        }
    }


    /**
     * Next id for a new GuidanceUIElement row: 5 when the highest stored id is 4.
     */
    @JvmStatic
    fun getNextKey(): Int {
        var key = 0
        try {
            // Next primary key is max id + 1; an empty table gives null from max, and so 0. This
            // Realm instance is closed once the query returns.
            key = Realm.getDefaultInstance().use { realm ->
                realm.where(GuidanceUIElement::class.java)
                    .max("id")
                    ?.let { it.toInt() + 1 } ?: 0
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            // 0 by default
        }

        return key
    }

    /**
     * Decodes in two passes: StringEscapeUtils unescapes entities, then Html.fromHtml parses the
     * result as HTML and toString keeps only the plain text. "Smith &amp; Jones" becomes "Smith &
     * Jones", and a double-escaped "&amp;lt;" becomes "&lt;" after the first pass and "<" after
     * the second. Blank input is returned unchanged.
     */
    @JvmStatic
    fun decodeHtmlSpecialChars(input: String): String {
        return if (!isStringNullOrEmpty(input)) {
            val s = StringEscapeUtils.unescapeHtml(input)
            Html.fromHtml(s).toString()
        } else {
            input
        }
    }

    @JvmStatic
    @JvmOverloads
    fun logCustomRealmTransactionEvent(actionType: String?, parameterName: String, parameterValue: String?, extras: MutableMap<String, String>? = null) {
        val userId = UserPrefs.getInstance().userID

        val realmParams = HashMap<String, String?>()
        realmParams[parameterName] = parameterValue
        realmParams["user_id"] = userId.toString()
        realmParams["action_type"] = actionType
        realmParams[parameterName] = parameterValue
        extras?.keys?.forEach {
            realmParams[it] = extras[it]
        }
        FirebaseCrashlytics.getInstance().recordException(CustomCrashlyticsException("realm_transaction_failed", realmParams))
    }

    /**
     * Reads only the app-wide default set through AppCompatDelegate; MODE_NIGHT_FOLLOW_SYSTEM and
     * the other modes return false even when the system theme is dark.
     */
    @JvmStatic
    fun isNightMode(): Boolean {

        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            return true
        }
        return false
    }

    /**
     * Does nothing without an ImageView. Both branches run through UIJobScheduler.submitJob; a
     * blank URL just shows ic_placeholder. Otherwise it loads through the shared Picasso instance
     * with no fade and RGB_565 (2 bytes per pixel), and hides the view on a failed load when
     * hideOnFailure is set. The placeholder is ic_type_5_placeholder only when productPlaceholder
     * is true, else ic_placeholder.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageFromURL(url: String?, imageView: ImageView?, hideOnFailure: Boolean = false, isContentTypeImage: Boolean = false, productPlaceholder: Boolean? = null, adjustViewBounds: Boolean = false) {
        if (imageView == null) {
            return
        }
        if (isStringNullOrEmpty(url)) {
            UIJobScheduler.submitJob {
                imageView.setImageResource(R.drawable.ic_placeholder)
                return@submitJob
            }

        } else {
            UIJobScheduler.submitJob {
                val placeholderDrawable = AppCompatResources.getDrawable(imageView.context, R.drawable.ic_placeholder)
                val productPlacehlderDrawable = AppCompatResources.getDrawable(imageView.context, R.drawable.ic_type_5_placeholder)
                var finalDrawable = placeholderDrawable?.let { DrawableCompat.wrap(it) }
                if (productPlaceholder != null && productPlaceholder && productPlacehlderDrawable != null) {
                    finalDrawable = DrawableCompat.wrap(productPlacehlderDrawable)
                }
                imageView.adjustViewBounds = adjustViewBounds

                // centerInside() is used instead of fitCenter()
                val creator = PicassoHandler.getSharedInstance(imageView.context).load(url)
                // RequestCreator methods change the creator they are called on, so fit,
                // centerInside and the placeholder apply to the into() call below although the
                // returned value is only kept in temp. Content-type images skip this and keep
                // their own size and scaling.
                if (!isContentTypeImage && finalDrawable != null) {
                    val temp = creator.fit().centerInside()
                                    .placeholder(finalDrawable)
                }

                creator.noFade()
                        .config(Bitmap.Config.RGB_565)
                        .into(imageView, object : Callback {
                            override fun onSuccess() {

                            }
                            override fun onError(e: Exception) {
                                if(hideOnFailure) {
                                    imageView.visibility = View.GONE
                                }
                            }
                        })
                if (finalDrawable != null) {
                    val temp1 = creator.noFade().error(finalDrawable!!)
                }
            }
        }
    }
    /**
     * Dice similarity over bigram lists. Each bigram of the first list that matches a still unused
     * bigram of the second adds 2, and the match is removed from a copy so duplicates count once
     * each. The result is matches * 2 / total bigrams, from 0.0 to 1.0. Example: "night" and
     * "nacht" give ni, ig, gh, ht and na, ac, ch, ht; only ht matches, so 2 / 8 = 0.25. Two empty
     * lists give 0.0 / 0 = NaN.
     */
    @JvmStatic
    fun stringSimilarityScore(bigram1: List<CharArray>, bigram2: List<CharArray>): Double {
        var similarScore = 0
        val bigram2Array = ArrayList(bigram2)
        for (b in bigram1) {
            var iter = bigram2Array.size
            // Searches the copy from the last element down; the first match found is removed and
            // the inner search stops. Comparison is case-sensitive.
            while (--iter >= 0) {
                if (b[0] != bigram2Array[iter][0] || b[1] != bigram2Array[iter][1])
                    continue
                bigram2Array.removeAt(iter)
                similarScore += 2
                break
            }
        }
        return similarScore.toDouble() / (bigram1.size + bigram2.size)

    }

    /**
     * Adjacent character pairs in order: "abc" gives [ab, bc]. Strings shorter than two characters
     * give an empty list, and no case folding or trimming is done.
     */
    @JvmStatic
    fun bigram(input: String): List<CharArray> {
        val bigram = ArrayList<CharArray>()
        val iterator = input.length - 1
        for (c in 0 until iterator) {
            bigram.add(charArrayOf(input[c], input[c + 1]))
        }
        return bigram
    }
    /**
     * Measures the default display once and keeps it in screenHeight; later calls return that
     * value whatever context or orientation they come with. Display.getSize can leave out some
     * system decoration, so the value may be below the physical pixel height.
     */
    @JvmStatic
    fun getScreenHeight(c: Context): Int {
        if (screenHeight == 0) {
            val windowManager = c.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val screenHeight1 = size.y
            screenHeight = screenHeight1
        }
        return screenHeight
    }

    /**
     * Same caching as getScreenHeight, through screenWidth. The overload taking a
     * ResearcherActivity further down measures again on every call instead.
     */
    @JvmStatic
    fun getScreenWidth(c: Context): Int {
        if (screenWidth == 0) {
            val windowManager = c.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val screenWidth1 = size.x
            screenWidth = screenWidth1
        }
        return screenWidth
    }

    /**
     * Empty input is returned as is. Otherwise double quotes are removed, commas become spaces,
     * the ends are trimmed, the text is upper-cased in the default locale, and runs of whitespace
     * collapse. Example: ' "cell, biology" ' becomes 'cell  biology' after trimming and then "CELL
     * BIOLOGY".
     */
    @JvmStatic
    fun convertToValidFilterTerm(input: CharSequence): String {
        return if (input.isEmpty()) {
            input.toString()
        } else {
            stripMultipleWhitespace((((input.toString().replace("\"", "")))
                    .replace(',',' ')
                    .trim())
                    .toUpperCase(Locale.getDefault()))
        }
    }

    /**
     * Any run of two or more whitespace characters, tabs and newlines included, becomes one space;
     * a single tab stays a tab.
     */
    @JvmStatic
    fun stripMultipleWhitespace(input: String): String {
        return input.replace(Regex("\\s{2,}"), " ")
    }

    /**
     * Case-insensitive and bounded by word edges, so "Cats or dogs" matches while "orbit" and
     * "sandwich" don't.
     */
    @JvmStatic
    fun containsInvalidFilterLogic(input: String): Boolean {
        // For the detection of any logical operator (either AND or OR surrounded by white space)
        // will also match any AND / OR in the filter term even is part of the term e.g INVENTOR AND GAMMA
        val regex = Regex("\\band\\b|\\s\\band\\b\\s|\\bor\\b|\\s\\bor\\b\\s",
            setOf(RegexOption.IGNORE_CASE))
        return regex.containsMatchIn(input)
    }

    /**
     * Null counts as empty.
     */
    @JvmStatic
    fun isArrayEmpty(list: List<*>?): Boolean {
        return list == null || list.isEmpty()
    }

    /**
     * Tests only the vertical position, against the cached screen height, which is in screen
     * pixels like getLocationOnScreen. A top edge at y = 1900 on a 1920-pixel screen returns true,
     * and a negative y for a view scrolled above the screen also passes.
     */
    @JvmStatic
    fun isViewVisible(view: View?, context: Context): Boolean {
        if (view == null) {
            return false
        }

        val array = IntArray(2)
        view.getLocationOnScreen(array)
        val r = Rect(0, 0, getScreenWidth(context), getScreenHeight(context))

        // True when the view's top edge is above the bottom of the screen.
        return array[1] < r.height()
    }

    /**
     * Loads directly on the calling thread with no placeholder while loading; ic_placeholder is
     * shown at once for a blank URL and through error() when the load fails.
     */
    @JvmStatic
    fun loadImageFromURLNoPlaceholders(url: String?, imageView: ImageView) {
        if (isStringNullOrEmpty(url)) {
            imageView.setImageResource(R.drawable.ic_placeholder)
            return
        } else {
            PicassoHandler.getSharedInstance(imageView.context).load(url).error(R.drawable.ic_placeholder).into(imageView)
        }
    }

    /**
     * fetch() downloads into Picasso's caches with no target, so a later load of the same URL can
     * come from cache. A blank URL is logged and skipped.
     */
    @JvmStatic
    fun preloadImage(url: String?, context: Context?) {
        if (isStringNullOrEmpty(url)) {
            SimpleLogger.logError("PreloadImage", "Cannot preload an image which has a null or empty url")
            return
        }
        val picasso = PicassoHandler.getSharedInstance(context)
        picasso.load(url).error(R.drawable.ic_placeholder).fetch()
    }

    /**
     * Works out the physical diagonal in inches from pixels over dpi on each axis and caches
     * whether it is at least 7. Example: 1200 x 1920 px at 213 dpi gives about 5.63 by 9.01 in, a
     * diagonal of about 10.6, so tablet. The context must be an Activity because of the cast, and
     * once cached, later contexts aren't read.
     */
    @JvmStatic
    fun isTablet(context: Context?): Boolean {
        if (tablet != null) {
            return tablet!!
        }
        val display: Display = (context as Activity).windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels / displayMetrics.xdpi
        val screenHeight = displayMetrics.heightPixels / displayMetrics.ydpi
        val diagonal = Math.sqrt(Math.pow(screenWidth.toDouble(), 2.0) + Math.pow(screenHeight.toDouble(), 2.0))

        tablet = diagonal >= 7.0

        return tablet!!
    }

    /**
     * Reads the current configuration orientation; a null context, portrait or an undefined
     * orientation all give false.
     */
    @JvmStatic
    fun isLandscape(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * For a single TextView, chooses a face by its current style: bold text gets avenirHeavyFont,
     * italic text avenirBookFont in italic, anything else avenirBookFont. Children of a ViewGroup
     * are passed to applyFont. Errors are logged with the view and swallowed.
     */
    @JvmStatic
    fun applyFontForPaper(root: View?) {
        try {
            if (root is ViewGroup) {
                val vg = root
                for (i in 0 until vg.childCount) {
                    applyFont(vg.getChildAt(i))
                }
            } else if (root is TextView) {
                if (root.typeface.isBold) {
                    root.setTypeface(FontManager.getFontManager().avenirHeavyFont, Typeface.BOLD)
                } else if (root.typeface.isItalic) {
                    root.setTypeface(FontManager.getFontManager().avenirBookFont, Typeface.ITALIC)
                } else if (root.typeface.isItalic && root.typeface.isBold) {
                    root.setTypeface(FontManager.getFontManager().avenirHeavyFont, Typeface.BOLD_ITALIC)
                } else {
                    root.setTypeface(FontManager.getFontManager().avenirBookFont)
                }
            }
        } catch (e: Exception) {
            SimpleLogger.logError(UTILS_TAG, String.format("Error occurred when trying to apply font for %s View", root))
            e.printStackTrace()
        }
    }

    /**
     * Walks a view tree and restyles each TextView, which includes Buttons and EditTexts: boldFont
     * when its current typeface is bold, italicFont when italic, lightFont otherwise. Other leaf
     * views are left alone. Each recursive call has its own try, so an exception in one child's
     * subtree doesn't stop its siblings.
     */
    @JvmStatic
    fun applyFont(root: View?) {
        try {
            if (root is ViewGroup) {
                val vg = root
                for (i in 0 until vg.childCount) {
                    applyFont(vg.getChildAt(i))
                }
            } else if (root is TextView) {
                if (root.typeface.isBold) {
                    root.setTypeface(FontManager.getFontManager().boldFont, Typeface.BOLD)
                } else if (root.typeface.isItalic) {
                    root.setTypeface(FontManager.getFontManager().italicFont, Typeface.ITALIC)
                } else if (root.typeface.isItalic && root.typeface.isBold) {
                    root.setTypeface(FontManager.getFontManager().boldFont, Typeface.BOLD_ITALIC)
                } else {
                    root.setTypeface(FontManager.getFontManager().lightFont)
                }
            }
        } catch (ex: Exception) {
            SimpleLogger.logError(UTILS_TAG, String.format("Error occurred when trying to apply font for %s View", root))
            ex.printStackTrace()
        }
    }

    /**
     * Same result as setCharSequenceFont: a copy with the light typeface over its whole length, or
     * null for null.
     */
    @JvmStatic
    fun applyFontToString(input: CharSequence?): CharSequence? {
        val typefaceSpan = CustomTypefaceSpan("", FontManager.getFontManager().lightFont)

        val s: SpannableString?
        if (input != null) {
            s = SpannableString(input)
            s.setSpan(typefaceSpan, 0, input.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            s = null
        }
        return s
    }

    /**
     * Parses a JSON array such as "[1,2,3]" into an ArrayList<Long>; the TypeToken carries the
     * element type so Gson builds Longs rather than Doubles.
     */
    @JvmStatic
    fun getArrayLongFromString(string: String?): java.util.ArrayList<Long> {
        val type = object : TypeToken<java.util.ArrayList<Long>>() {}.type
        return gson.fromJson<java.util.ArrayList<Long>>(string, type)
    }
    /**
     * Same as getArrayLongFromString for string elements: "[\"a\",\"b\"]" gives [a, b].
     */
    @JvmStatic
    fun getArrayStringFromString(string: String?): java.util.ArrayList<String> {
        val type = object : TypeToken<java.util.ArrayList<String>>() {}.type
        return gson.fromJson<java.util.ArrayList<String>>(string, type)
    }

    /**
     * Writes the list as a JSON array with the shared Gson; a null list becomes the text "null".
     */
    @JvmStatic
    fun <T> getStringFromArray(list: ArrayList<T>?): String {
        return gson.toJson(list)
    }


    /**
     * Both the system notification switch for this app and the in-app appNotifications preference
     * must be on. A null context throws at context!!.
     */
    @JvmStatic
    fun areAppNotificationsEnabled(context: Context?): Boolean {
        return (NotificationManagerCompat.from(context!!).areNotificationsEnabled()
                && UserPrefs.getInstance().appNotifications)
    }



    /**
     * Removes one journal or filter id from the stored notification settings, writes the updated
     * JSON back to UserPrefs, then calls setIdsListForNotificationsPrefs with false and ignores
     * its result. Only the two preference types below change local storage; any other type still
     * makes the server call. An emptied journal list is stored as "[]", an emptied filter list as
     * "".
     */
    @JvmStatic
    fun removeIDFromNotificationsPreferences(id: Long?, preferenceType: String?) {
        val tempPreferenceObject = ResearcherAPI.getPreferenceObjectFromUserPrefs(preferenceType!!)
        val tempPreferenceObjectSettings = tempPreferenceObject!!.settings
        val tempList = ArrayList<Long>()

        if (preferenceType == "notifications.journal_papers") {

            var idsList = tempPreferenceObjectSettings?.journal_ids
            idsList = idsList ?: ArrayList()


            // remove the clicked id (from the subscribed journal list)
            if (idsList.size > 0) {
                idsList.remove(id)
            }

            val ids = getStringFromArray(idsList)
            UserPrefs.getInstance().notificationsJournalPapers = ids


        } else if (preferenceType == "notifications.filter_papers") {

            var idsList = tempPreferenceObjectSettings?.filter_ids
            idsList = idsList ?: ArrayList()


            // remove the clicked id (from the subscribed filter list)
            if (idsList.size > 0) {
                idsList.remove(id)
            }

            val ids = if (idsList.size > 0) {
                getStringFromArray(idsList)
            } else {
                ""
            }
            UserPrefs.getInstance().notificationsFilterPapers = ids
        }
        ResearcherAPI.setIdsListForNotificationsPrefs(false, id, preferenceType) { error, response -> }

    }

    /**
     * Builds baseUrl + "/avatar" with the name as a query parameter that Uri.Builder encodes, so
     * "a b" is sent as name=a%20b.
     */
    @JvmStatic
    fun getAvatar(name: String?): String {
        return Uri.parse(ResearcherAPI.baseUrl + "/avatar").buildUpon()
                .appendQueryParameter("name", name).build().toString()
    }

    /** The stored user photo, or an avatar made from the stored email when the sign-in gave none. */
    @JvmStatic
    fun checkUserAvatar(): String {
        val prefs = UserPrefs.getInstance()
        // An empty stored photo string counts as missing, the same as null.
        return prefs.userPhoto?.takeIf { it.isNotEmpty() } ?: getAvatar(prefs.userEmail)
    }

    /**
     * Formats a seconds timestamp as 24-hour HH:mm in the device time zone; 3600 shows 01:00 in
     * UTC. Multiplying by 1000L widens the Int to Long before the product, so large second counts
     * don't overflow.
     */
    @JvmStatic
    fun getTime(updatedDate: Int): String {
        val date = Date(updatedDate * 1000L) // *1000 is to convert seconds to milliseconds
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault()) // the format of your date
        sdf.timeZone = TimeZone.getDefault() // give a timezone reference for formatting
        return sdf.format(date)
    }

    /**
     * Current epoch seconds shifted by the default zone's offset at this moment, so local
     * wall-clock time is counted as if it were UTC: at UTC+2 it is 7200 above currentTimestamp.
     * The offset includes daylight saving time when it is in effect.
     */
    @JvmStatic
    val unixDate: Long
        get() {
            val tz: TimeZone = Calendar.getInstance().timeZone

            val cal = Calendar.getInstance(TimeZone.getDefault())
            val currentLocalTime: Long = cal.time.time

            return (currentLocalTime + tz.getOffset(currentLocalTime)).div(1000L)
        }

    /**
     * Two-digit day and full month name for a seconds timestamp, in the default time zone;
     * Locale.ROOT keeps the output independent of the device language.
     */
    fun dateFromUnixDate(unix: Long): String {
        val dateFormat = "dd MMMM"
        val date = Date(unix * 1000L) // *1000 is to convert seconds to milliseconds
        val sdf = SimpleDateFormat(dateFormat, Locale.ROOT) // the format of your date
        return sdf.format(date)
    }

    /**
     * Formats the current instant with any SimpleDateFormat pattern in the default time zone; an
     * invalid pattern throws IllegalArgumentException.
     */
    fun getCurrentDate(format: String): String {
        return SimpleDateFormat(format, Locale.ROOT).format(Date())
    }


    /**
     * Keeps the set's iteration order: a LinkedHashSet of 3 then 1 gives ["3", "1"].
     */
    @JvmStatic
    fun intListToStringList(oldList: MutableSet<Int>): List<String> {
        val newList = ArrayList<String>(oldList.size)
        for (item in oldList) {
            newList.add(item.toString())
        }
        return newList
    }

    /**
     * Uses the system display metrics and truncates toward zero: 26 dp at density 2.625 is 68.25
     * px, returned as 68.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()
    }

    /**
     * Divides by densityDpi over the 160 dpi baseline: 300 px at 480 dpi gives 100 dp, the same as
     * convertPxToDp when the context and the system metrics agree.
     */
    @JvmStatic
    fun pxToDp(px: Float, context: Context): Float {
        val displayMetrics = context.resources.displayMetrics
        val dp = px / (displayMetrics.densityDpi / 160.toFloat())
        return dp
    }

    /**
     * Indents only the first line of each paragraph by 26 dp; wrapped lines start at the normal
     * margin because the rest margin is 0.
     */
    @JvmStatic
    fun getIndentedText(title: CharSequence?): SpannableString {
        val indent: Int = dpToPx(26f)
        val leadingMarginSpan = LeadingMarginSpan.Standard(indent, 0)
        val indentedTitle = SpannableString(title)
        indentedTitle.setSpan(leadingMarginSpan, 0, indentedTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return indentedTitle
    }

    /**
     * Sends every stored CampaignEvent, or with viewsOnly only those whose event_type_id isn't 2,
     * to AdEventWorker as one JSON CampaignProgressRequest. The work runs only with a connected
     * network. Pending ad_worker jobs are cancelled before enqueueing, so only this latest batch
     * stays queued, and nothing is enqueued when no events match. WorkManager caps Data at 10 KB,
     * so a very large event list makes build() throw.
     */
    @JvmStatic
    fun sendCampaignEvents(context: Context, viewsOnly: Boolean = false) {
        val realm = Realm.getDefaultInstance()
        // copyFromRealm detaches the results into plain objects, so they stay usable after
        // realm.close() below.
        var campaigns = realm.copyFromRealm(realm.where(CampaignEvent::class.java).findAll())

        if (viewsOnly) {
            campaigns = realm.copyFromRealm(realm.where(CampaignEvent::class.java).notEqualTo("event_type_id", 2).findAll())
        }
        realm.close()
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val dataBuilder = Data.Builder()
        if (campaigns.isNotEmpty()) {
            // The exclusion drops every field named id at any depth of the request, not only on
            // events.
            dataBuilder.putString("request", GsonBuilder().addSerializationExclusionStrategy(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes?): Boolean {
                    return (f?.name == "id")
                }
                override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                    return false
                }
            }).create().toJson(CampaignProgressRequest(campaigns)))
            dataBuilder.putBoolean("VIEWS_ONLY", viewsOnly)

            val adWorker: OneTimeWorkRequest = OneTimeWorkRequest.Builder(AdEventWorker::class.java)
                    .addTag("ad_worker")
                    .setConstraints(constraints)
                    .setInputData(dataBuilder.build())
                    .build()

            WorkManager.getInstance(context).cancelAllWorkByTag("ad_worker")
            WorkManager.getInstance(context).enqueue(adWorker)
        }
    }

    /**
     * Inflates layoutId without a parent, so the root's XML layout params are not applied at
     * inflation; a given elevation overrides the root's own. Fonts are applied before the view is
     * attached, and the sheet is returned without being shown.
     */
    @JvmStatic
    fun createBottomSheet(context: Context, layoutId: Int, layoutInflater: LayoutInflater, elevation: Float? = null) : BottomSheetDialog {
        val bottomSheet = BottomSheetDialog(context)
        val view = layoutInflater.inflate(layoutId, null)
        if (elevation != null) {
            view.elevation = elevation
        }
        applyFont(view)
        bottomSheet.setContentView(view)
        return bottomSheet
    }

    /**
     * Returns the int versionCode from PackageInfo; a NameNotFoundException is reported to
     * Crashlytics and 0 is returned.
     */
    @JvmStatic
    fun getVersionCode(context: Context): Int {
        var version = 0
        try {
            version = context.packageManager.getPackageInfo(context.packageName,  0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(CustomCrashlyticsException("get)package_manager_failed", hashMapOf("error" to e.message)))
        }
        return version
    }

    fun getScreenWidth(activity: ResearcherActivity): Int {
        val width: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = activity.windowManager.currentWindowMetrics
            val insets: Insets = windowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            width = windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
        }
        return width
    }

    /**
     * Records a non-fatal Crashlytics exception with the description, the UserPrefs user id and,
     * when a user row exists, its Realm user id and number of journal ids. The exception title is
     * the same for every call. If building the report fails, a second report with no details is
     * sent instead.
     */
    @JvmStatic
    fun logFirebaseException(description: String) {
        try {
            val hashMap = HashMap<String, String>()

            UserQueries.getUser()?.let { user ->
                user.user_id?.let { hashMap["user_id_realm"] = it.toString() }
                user.journal_ids?.let { hashMap["journals_count_realm"] = it.size.toString() }
            }

            hashMap["description"] = description
            hashMap["user_id"] = UserPrefs.getInstance().userID.toString()

            FirebaseCrashlytics.getInstance().recordException(CustomCrashlyticsException("Mendeley linking failure", hashMap))
        } catch (e: Exception) {
            SimpleLogger.logError("Utils", "Unable to send Firebase error")
            FirebaseCrashlytics.getInstance().recordException(CustomCrashlyticsException("Unable to send Firebase error", hashMapOf()))
        }
    }

    /**
     * Display position for a research area id: ids 1 to 10 map to a fixed ordering of 1 to 10, so
     * id 3 comes first, id 2 second and id 1 third, and any other id sorts last at 11.
     */
    @JvmStatic
    fun getResearchAreaOrder(researchAreaId: Int): Int {
        return when(researchAreaId) {
            1 -> {
                3
            }
            2 -> {
                2
            }
            3 -> {
                1
            }
            4 -> {
                6
            }
            5 -> {
                4
            }
            6 -> {
                5
            }
            7 -> {
                7
            }
            8 -> {
                10
            }
            9 -> {
                9
            }
            10 -> {
                8
            }
            else -> {
                11
            }
        }
    }

    /**
     * Icon for research area ids 1 to 10, the same range getResearchAreaOrder orders, using the
     * _selected variant when selected is true; unknown ids get ic_placeholder whatever selected
     * is.
     */
    @JvmStatic
    fun getResearchAreaResource(id: Long, selected: Boolean) : Int {
        return when (id) {
            1L -> {
                if (selected) {
                    R.drawable.ic_chemistry_selected

                } else {
                    R.drawable.ic_chemistry
                }

            }
            2L -> {
                if (selected) {
                    R.drawable.ic_life_sciences_selected
                } else {
                    R.drawable.ic_life_sciences
                }

            }
            3L -> {
                if (selected) {
                    R.drawable.ic_medical_selected
                } else {
                    R.drawable.ic_medical
                }
            }
            4L -> {
                if (selected) {
                    R.drawable.ic_earth_sciences_selected
                } else {
                    R.drawable.ic_earth_sciences
                }
            }
            5L -> {
                if (selected) {
                    R.drawable.ic_computer_science_selected
                } else {
                    R.drawable.ic_computer_science
                }
            }
            6L -> {
                if (selected) {
                    R.drawable.ic_social_sciences_selected
                } else {
                    R.drawable.ic_social_sciences
                }
            }
            7L -> {
                if (selected) {
                    R.drawable.ic_physics_selected
                } else {
                    R.drawable.ic_physics
                }
            }
            8L -> {
                if (selected) {
                    R.drawable.ic_finance_selected
                } else {
                    R.drawable.ic_finance
                }
            }
            9L -> {
                if (selected) {
                    R.drawable.ic_arts_selected
                } else {
                    R.drawable.ic_arts
                }
            }
            10L -> {
                if (selected) {
                    R.drawable.ic_business_selected
                } else {
                    R.drawable.ic_business
                }
            }
            else -> {
                R.drawable.ic_placeholder
            }
        }
    }

}
