/*
 * Wraps a single shared FirebaseAnalytics instance and forwards user id, user properties, events
 * and screen names to it. setup must run first: until then the instance is null and every call
 * silently does nothing. Every forwarding method also returns early when ResearcherAPI reports a
 * staging build, so staging activity never reaches analytics.
 */
package io.raltanor.stackademia.data.firebase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics

import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.util.SimpleLogger

@SuppressLint("LongLogTag")

object FirebaseManager {

    /**
     * Null until setup runs. Each use goes through a safe call, so calls made before setup are
     * ignored rather than throwing.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null

    @JvmStatic
    fun setup(context: Context)
    {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics?.setAnalyticsCollectionEnabled(true)
    }

    @JvmStatic
    fun setValueForUserID()
    {
        if (ResearcherAPI.isStaging()) return
        val userId = UserPrefs.getInstance().userID
        // A non-positive stored id is treated as no user, and no user id is sent.
        if(userId > 0)
        {
            firebaseAnalytics?.setUserId(userId.toString())
        }
    }

    /**
     * Sets a user property on Firebase Analytics
     */
    @JvmStatic
    fun setValueForUserProperty(prop: String, value: String?)
    {
        if(firebaseAnalytics == null || ResearcherAPI.isStaging()) return
        SimpleLogger.log(">>>>> UserProperty $prop = $value")
        // Any exception from setUserProperty is logged and swallowed, so a failed property never
        // reaches the calling screen.
        try {
            firebaseAnalytics?.setUserProperty(prop, value)
        }
        catch (e: Exception)
        {
            SimpleLogger.log("setValueForUserProperty -> firebaseAnalytics.setUserProperty(prop,val) exception: $e")
        }
    }

    /**
     * Logs a certain event to Firebase Analytics
     */
    @JvmStatic
    fun logFirebaseEvent(eventName: String, bundle: Bundle?)
    {
        if (ResearcherAPI.isStaging()) return
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun logScreen(activity: Activity, activityName: String? = null)
    {
        if (ResearcherAPI.isStaging()) return
        // Without an explicit name, the activity's simple class name is used as the screen name.
        val screenName = activityName ?: activity.javaClass.simpleName
        firebaseAnalytics?.setCurrentScreen(activity, screenName, null)
    }

    @JvmStatic
    fun logScreen(fragment: Fragment?)
    {
        if (ResearcherAPI.isStaging()) return
        if(fragment == null || fragment.activity == null || fragment.activity == null)
            return
        firebaseAnalytics?.setCurrentScreen(fragment.requireActivity(), fragment.javaClass.simpleName, null)
    }

}
