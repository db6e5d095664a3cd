/*
 * Holds the current live event and current media as app-wide observable state. Each property reads
 * the latest value from its LiveData and writes through postValue, so observers are notified on
 * the main thread.
 */
package io.raltanor.stackademia.util.observers

import androidx.lifecycle.MutableLiveData

object SingletonObjects {
    // These single objects presents states of the media and live event as LiveData
    val currentLiveEventLiveData = MutableLiveData<MinimisedLiveEvent?>()
    val currentMediaLiveData = MutableLiveData<MinimisedMedia?>()
    var currentLiveEvent: MinimisedLiveEvent?
        get() = currentLiveEventLiveData.value
        set(value){
            // postValue only schedules the update on the main thread, so reading currentLiveEvent
            // right after assigning it may still return the previous value. The same applies to
            // currentMedia.
            currentLiveEventLiveData.postValue(value)
        }
    var currentMedia: MinimisedMedia?
        get() = currentMediaLiveData.value
        set(value){
            currentMediaLiveData.postValue(value)
        }

    /**
     * show is the only required field; the nullable details default to null when only visibility
     * is being signalled.
     */
    data class MinimisedLiveEvent(
        val show: Boolean,
        val paperId: Int? = null,
        val paperTitle: String? = null,
        val journalImage: String? = null
    )
    data class MinimisedMedia(
        val show: Boolean,
        val paperId: Int? = null,
        val paperTitle: String? = null,
        val journalImage: String? = null
    )
}
