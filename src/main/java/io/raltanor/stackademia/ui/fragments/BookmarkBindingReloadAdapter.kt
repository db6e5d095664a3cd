/*
 * Wraps one BookmarkFragment as a bound, zero-argument mutable property reference to its binding.
 * Get and set cast the receiver back to the fragment and then read or assign that property on it.
 */
package io.raltanor.stackademia.ui.fragments

import io.raltanor.stackademia.databinding.FragmentBookmarkBinding
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to the fragment's binding property
internal class BookmarkBindingReloadAdapter(receiver: BookmarkFragment) : MutablePropertyReference0Impl(receiver, BookmarkFragment::class.java, "binding", "getBinding()Lio/raltanor/stackademia/databinding/FragmentBookmarkBinding;", 0) {
    override fun get() = (receiver as BookmarkFragment).binding
    /**
     * Assigning anything other than a non-null FragmentBookmarkBinding fails at the cast.
     */
    override fun set(value: Any?) { (receiver as BookmarkFragment).binding = value as FragmentBookmarkBinding }
}
