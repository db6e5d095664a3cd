package io.raltanor.stackademia.ui.listeners

/**
 * Events of the audio/video player shown on a paper.
 */
interface MediaLayoutListener {
    fun onFullScreen(wasFullScreen: Boolean, requiresReloadViewHolder: Boolean)
    fun onPlayChanged(isPlaying: Boolean)
    fun onVolumeChanged(isVolumeOn: Boolean)
    fun closeLiveEvent()
    fun updateLayout()
    fun mediaCompleted()
}
