package io.raltanor.stackademia.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value that is cleared when its owner is destroyed. This handles the use case where Fragments create the view
 * at onCreateView(). During onDestroyView() their view is destroyed and later recreated in onCreateView()
 * as they get back to the stack. Retaining values locally across that cycle means occasionally
 * running into leaked views.
 *
 * This delegate avoids that by setting the value to null when the owner's lifecycle reaches ON_DESTROY.
 * For Fragments the view lifecycle is observed, for AppCompatActivity its own lifecycle.
 */
class AutoClearedValue<T : Any?, in V : Any> : ReadWriteProperty<V, T>, LifecycleObserver {
    /**
     * Null until set and again after ON_DESTROY; reading then returns null cast to T.
     */
    private var _value: T? = null

    /**
     * Reading before a set or after destroy yields null even for a non-null T, failing at the
     * caller's use.
     */
    override fun getValue(thisRef: V, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return _value as T
    }

    override fun setValue(thisRef: V, property: KProperty<*>, value: T) {
        // For a Fragment, viewLifecycleOwner is only available while its view exists, so setting
        // must happen between onCreateView and onDestroyView.
        when (thisRef) {
            is Fragment -> {
                // Removing before adding keeps a single registration on each set; for a Fragment a
                // new view lifecycle gets its own.
                thisRef.viewLifecycleOwner.lifecycle.removeObserver(this)
                _value = value
                thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
            }
            is AppCompatActivity -> {
                thisRef.lifecycle.removeObserver(this)
                _value = value
                thisRef.lifecycle.addObserver(this)
            }
            else -> throw IllegalStateException("AutoClearedValue only works with AppCompatActivity and Fragment classes")
        }

    }

    /**
     * Runs on the view's destroy for Fragments and the activity's destroy for AppCompatActivity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        _value = null
    }
}
