package io.raltanor.stackademia.util.guidance

import io.raltanor.stackademia.data.realm.database.GuidanceContentQueries
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent

/**
 * The ads of one location, handed out one at a time, highest priority first. Each ad is handed out
 * once: reloading adds only the stored ads not handed out or queued yet.
 */
class AdQueue(private val location: String) {

    private val queue = ArrayDeque<GuidanceContent>()
    private val handedOut = HashSet<String?>()

    fun loadAllData() {
        val queued = queue.map { it.id }.toHashSet()
        GuidanceContentQueries.getGuidanceContent(location)
            .filter { it.id !in handedOut && it.id !in queued }
            .forEach { queue.addLast(it) }
    }

    fun hasNext(): Boolean = queue.isNotEmpty()

    fun next(): GuidanceContent? = queue.removeFirstOrNull()?.also { handedOut.add(it.id) }

    override fun toString(): String = "AdQueue($location, ${queue.size} queued, ${handedOut.size} handed out)"
}
