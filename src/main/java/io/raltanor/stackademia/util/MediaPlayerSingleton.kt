/*
 * Holds one shared MediaPlayer that is created on first read; reading never returns null, and
 * setting null makes the next read create a new player.
 */
package io.raltanor.stackademia.util

import android.media.MediaPlayer

object MediaPlayerSingleton {
    var mediaPlayer: MediaPlayer? = null
        get() {
            if (field == null) {
                field = MediaPlayer()
            }
            return field ?: MediaPlayer()
        }
        set(value) {
            field = value
        }
}
