/*
 * Exposes a BookmarkFragment's binding as a bound, zero-argument mutable property reference. Both
 * get and set cast the stored receiver back to BookmarkFragment and then read or assign its
 * binding property.
 */
package io.raltanor.stackademia.ui.fragments

import io.raltanor.stackademia.databinding.FragmentBookmarkBinding
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to the fragment's binding property
internal class BookmarkBindingLoadData(receiver: BookmarkFragment) : MutablePropertyReference0Impl(receiver, BookmarkFragment::class.java, "binding", "getBinding()Lio/raltanor/stackademia/databinding/FragmentBookmarkBinding;", 0) {
    override fun get() = (receiver as BookmarkFragment).binding
    /**
     * The value is cast to a non-null FragmentBookmarkBinding, so any other type or null fails
     * here.
     */
    override fun set(value: Any?) { (receiver as BookmarkFragment).binding = value as FragmentBookmarkBinding }
}
