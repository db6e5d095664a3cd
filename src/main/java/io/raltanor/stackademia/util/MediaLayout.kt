package io.raltanor.stackademia.util

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.AudioLayoutBinding
import io.raltanor.stackademia.databinding.MediaLayoutBinding
import io.raltanor.stackademia.databinding.MediaLayoutBindingImpl
import io.raltanor.stackademia.databinding.VideoLayoutBinding
import io.raltanor.stackademia.ui.listeners.MediaLayoutListener
import java.util.Locale

/**
 * Milliseconds in a second.
 */
const val SECOND = 1000

/**
 * The player controls (media_layout) of a paper's audio (mediaType 0) or video (mediaType 1),
 * placed in the screen's audio or video container: play/pause, a seek bar with the elapsed and
 * total time and, for video, the picture, which switches full screen when tapped. The play button
 * shows "playing" as selected. The screen that owns the player hears of every change through the
 * listener, so its inline and full-screen layouts stay in step.
 */
class MediaLayout(
    private val context: Context,
    audioBinding: AudioLayoutBinding,
    videoBinding: VideoLayoutBinding,
    private var mediaPlayer: MediaPlayer,
    mediaType: Int,
    private val mediaUrl: String,
    private val listener: MediaLayoutListener,
    private val isFullScreen: Boolean
) {
    private val isVideo = mediaType == 1
    private val controls: MediaLayoutBinding =
        controlsIn(if (isVideo) videoBinding.videoLayout else audioBinding.audioLayout)

    private val handler = Handler(Looper.getMainLooper())
    private var prepared = false

    /** Moves the seek bar and the elapsed time once a second while the player plays. */
    private val progressTask = object : Runnable {
        override fun run() {
            showProgress()
            handler.postDelayed(this, SECOND.toLong())
        }
    }

    /** The video is drawn on the VideoView's surface by this layout's own player. */
    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            mediaPlayer.setDisplay(holder)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            mediaPlayer.setDisplay(null)
        }
    }

    /**
     * The controls already placed in the container, or new ones. media_layout has no entry in the
     * binding mapper, so its binding is made directly.
     */
    private fun controlsIn(container: ViewGroup): MediaLayoutBinding {
        for (i in 0 until container.childCount) {
            DataBindingUtil.getBinding<MediaLayoutBinding>(container.getChildAt(i))?.let { return it }
        }
        val view = LayoutInflater.from(context).inflate(R.layout.media_layout, container, false)
        container.addView(view)
        return MediaLayoutBindingImpl(null, view)
    }

    /**
     * Binds the controls to the player and prepares the media, unless the player is already
     * playing it (handed over from the minimised player or the other layout).
     */
    fun setupMediaPlayer() {
        controls.playButton.setOnClickListener { if (mediaPlayer.isPlaying) pausePlayer() else startPlayer() }
        controls.videoView.visibility = if (isVideo) View.VISIBLE else View.GONE
        if (isVideo) {
            controls.videoView.holder.addCallback(surfaceCallback)
            controls.videoView.setOnClickListener { listener.onFullScreen(!isFullScreen, isFullScreen) }
        }
        controls.videoSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) controls.textProgress.text = formatTime(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {
                if (prepared) mediaPlayer.seekTo(bar.progress * SECOND)
            }
        })
        setPlayerListeners()

        if (mediaPlayer.isPlaying) {
            prepared = true
            showPrepared()
            resumeTask()
        } else {
            prepared = false
            controls.progressBar.visibility = View.VISIBLE
            try {
                mediaPlayer.reset()
                mediaPlayer.setDataSource(mediaUrl)
                mediaPlayer.prepareAsync()
            } catch (e: Exception) {
                showError(e.message)
            }
        }
    }

    private fun setPlayerListeners() {
        mediaPlayer.setOnPreparedListener {
            prepared = true
            showPrepared()
        }
        mediaPlayer.setOnCompletionListener { listener.mediaCompleted() }
        mediaPlayer.setOnErrorListener { _, what, extra ->
            showError("$what/$extra")
            true
        }
    }

    private fun startPlayer() {
        if (!prepared) return
        listener.closeLiveEvent()
        mediaPlayer.start()
        controls.playButton.isSelected = true
        resumeTask()
        listener.updateLayout()
        listener.onPlayChanged(true)
    }

    fun pausePlayer() {
        if (mediaPlayer.isPlaying) mediaPlayer.pause()
        controls.playButton.isSelected = false
        stopTask()
        listener.onPlayChanged(false)
    }

    /** Shows the other layout's play state; the player itself is not touched. */
    fun playChanged(isPlaying: Boolean) {
        controls.playButton.isSelected = isPlaying
        if (isPlaying) resumeTask() else stopTask()
    }

    /** Turns the sound of the player on or off. */
    fun volumeChanged(isVolumeOn: Boolean) {
        val volume = if (isVolumeOn) 1f else 0f
        mediaPlayer.setVolume(volume, volume)
    }

    /**
     * Back at the start with the play button shown. While the screen is in front, the player is
     * wound back too, ready to play again.
     */
    fun onMediaCompleted(hasWindowFocus: Boolean) {
        controls.playButton.isSelected = false
        controls.videoSeekBar.progress = 0
        controls.textProgress.text = formatTime(0)
        stopTask()
        if (hasWindowFocus && prepared) mediaPlayer.seekTo(0)
    }

    /** Shows the player in this layout again after the full-screen layout closed. */
    fun reloadViewHolder(wasFullScreen: Boolean) {
        if (wasFullScreen && isVideo && controls.videoView.holder.surface.isValid) {
            mediaPlayer.setDisplay(controls.videoView.holder)
        }
        setPlayerListeners()
        if (prepared) showPrepared()
        playChanged(mediaPlayer.isPlaying)
    }

    /** Takes over a new player and shows its video on this layout's surface. */
    fun resetSurfaceHolderForVideo(mediaPlayer: MediaPlayer) {
        this.mediaPlayer = mediaPlayer
        prepared = false
        if (isVideo && controls.videoView.holder.surface.isValid) {
            mediaPlayer.setDisplay(controls.videoView.holder)
        }
    }

    fun resumeTask() {
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    fun stopTask() {
        handler.removeCallbacks(progressTask)
    }

    /** Detaches the player from this layout's video surface, which is going away. */
    fun stopVideoTask() {
        if (isVideo) {
            controls.videoView.holder.removeCallback(surfaceCallback)
            mediaPlayer.setDisplay(null)
        }
    }

    private fun showPrepared() {
        controls.progressBar.visibility = View.GONE
        val duration = mediaPlayer.duration / SECOND
        controls.videoSeekBar.max = duration
        controls.textTotalTime.text = formatTime(duration)
        controls.playButton.isSelected = mediaPlayer.isPlaying
        showProgress()
    }

    private fun showProgress() {
        if (!prepared) return
        val position = mediaPlayer.currentPosition / SECOND
        controls.videoSeekBar.progress = position
        controls.textProgress.text = formatTime(position)
    }

    private fun showError(reason: String?) {
        controls.progressBar.visibility = View.GONE
        SimpleLogger.logError("MediaLayout", "Unable to play $mediaUrl: $reason")
        Toast.makeText(context, "Unable to play this media", Toast.LENGTH_SHORT).show()
    }

    private fun formatTime(seconds: Int): String =
        String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
}
