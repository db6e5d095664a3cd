/*
 * Bound, zero-argument mutable property reference to a BookmarkFragment's binding. The held
 * receiver is cast back to the fragment on each get and set, which then reads or writes its
 * binding.
 */
package io.raltanor.stackademia.ui.fragments

import io.raltanor.stackademia.databinding.FragmentBookmarkBinding
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to the fragment's binding property
internal class BookmarkBindingSetUserVisibleHint(receiver: BookmarkFragment) : MutablePropertyReference0Impl(receiver, BookmarkFragment::class.java, "binding", "getBinding()Lio/raltanor/stackademia/databinding/FragmentBookmarkBinding;", 0) {
    override fun get() = (receiver as BookmarkFragment).binding
    /**
     * Assigning anything other than a non-null FragmentBookmarkBinding fails at the cast.
     */
    override fun set(value: Any?) { (receiver as BookmarkFragment).binding = value as FragmentBookmarkBinding }
}
