package com.app.meetsy.views.utils

import com.google.android.exoplayer2.ExoPlayer

/** The blimp video player currently playing, so a newly shown blimp can pause it. */
object BlimpPlayerManager {
    /**
     * Holds a single reference. Assigning a new player replaces the old one without pausing or
     * releasing it.
     */
    var activePlayer: ExoPlayer? = null
}
