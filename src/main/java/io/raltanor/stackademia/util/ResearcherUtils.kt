/*
 * Static helpers: a null-or-empty list check, a pass-through to UIJobScheduler.submitJob, and a
 * fire-and-forget coroutine launcher.
 */
package io.raltanor.stackademia.util

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.UIJobScheduler

object ResearcherUtils {

    @JvmStatic
    fun isArrayEmpty(list: List<Any>?): Boolean {
        return list == null || list.isEmpty()
    }

    @JvmStatic
    fun submitJob(unit: () -> Unit){
        UIJobScheduler.submitJob(unit)
    }

    @JvmStatic
    fun runAsync(unit :  () -> Unit){
        // Launches on GlobalScope with its default dispatcher, so the block is tied to no caller's
        // lifecycle and nothing waits for it.
        GlobalScope.launch { unit() }
    }

}
