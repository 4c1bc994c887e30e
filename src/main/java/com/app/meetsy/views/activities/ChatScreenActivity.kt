/*
 * Holds the chat plumbing that subclasses share and fixes the order in which it must be used. A
 * subclass calls setUpChat during its setup, before any voice control is tapped, because that call
 * creates the recorder and output path the later handlers use. Files go out in two steps:
 * uploadChatFile remembers the message type and asks ImageViewModel to upload, and the observer
 * added in setUpChat sends the returned data through the subclass's sendMessage with that type.
 * Editing is also split: onEditMessageClick records the row position and calls updateMessage, and
 * the subclass applies the server's reply at that position.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.SystemClock
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.repository.models.ImagePreview
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.views.dialgofragments.ImagePreviewDialogFragment
import com.app.meetsy.views.interfaces.OnChatClickListener
import com.github.squti.androidwaverecorder.WaveRecorder
import java.io.File
import java.io.IOException

/** What the one-to-one and tribe chat screens share: the send box, the voice-note bar (record, play back, upload),
 *  the upload of a picked file, the image preview and the edit-message dialog. Both layouts name
 *  these views alike (etChat, ivSend, ivMicrophone, clAudio, ivStopAudio, tvListening, ivPlayAudio, ivSendAudio,
 *  ivCancelAudio, tvTimerAudio). */
abstract class ChatScreenActivity : BaseActivity(), OnChatClickListener {

    protected val mImageViewModel: ImageViewModel by lazy {
        ViewModelProvider(this)[ImageViewModel::class.java]
    }
    /**
     * Row of the message whose edit dialog was last opened. The subclass reads it when the update
     * succeeds.
     */
    protected var updateMsgPosition = 0
    /**
     * Type of the most recent upload request, read when the upload result arrives to choose the
     * message type.
     */
    private var fileType = ""
    private var outputFile: String? = null
    private lateinit var waveRecorder: WaveRecorder
    /**
     * True only between a granted start and a stop or cancel, so onDestroy can stop a recording
     * that is still running.
     */
    private var isRecordingAudio = false
    private var mediaPlayer: MediaPlayer? = null

    /** Sends [message] of [type] ("text", "image" or "audio") to the screen's conversation. */
    protected abstract fun sendMessage(message: String, type: String)

    protected abstract fun updateMessage(id: String, message: String)

    /** Wires the send box and the voice-note bar, recording to [audioFileName] in the external cache. */
    protected fun setUpChat(audioFileName: String) {
        // The recorder writes to this path and playRecording reads from the same path.
        outputFile = "${externalCacheDir?.absolutePath}/$audioFileName"
        waveRecorder = WaveRecorder(outputFile!!)
        val etChat = findViewById<EditText>(R.id.etChat)
        findViewById<View>(R.id.ivSend).setOnClickListener {
            // Blank or whitespace-only input sends nothing; otherwise the trimmed text is sent and
            // the box is cleared.
            val text = etChat.text.toString().trim()
            if (text.isNotEmpty()) {
                sendMessage(text, "text")
                etChat.setText("")
            }
        }
        findViewById<View>(R.id.ivMicrophone).setOnClickListener {
            // Recording starts only in the permission callback, so each tap asks for RECORD_AUDIO
            // first.
            audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
        findViewById<View>(R.id.ivStopAudio).setOnClickListener {
            // Stopping swaps the stop button and label for play and send, and keeps the recorded
            // file for review.
            waveRecorder.stopRecording()
            isRecordingAudio = false
            findViewById<Chronometer>(R.id.tvTimerAudio).stop()
            show(View.GONE, R.id.ivStopAudio, R.id.tvListening)
            show(View.VISIBLE, R.id.ivPlayAudio, R.id.ivSendAudio)
        }
        findViewById<View>(R.id.ivPlayAudio).setOnClickListener { playRecording() }
        findViewById<View>(R.id.ivSendAudio).setOnClickListener {
            // Hides the bar and uploads the recorded file. The message is sent as "audio" once the
            // upload returns.
            show(View.GONE, R.id.clAudio)
            uploadChatFile(File(outputFile!!), "audio")
        }
        findViewById<View>(R.id.ivCancelAudio).setOnClickListener {
            // Cancel stops the timer and recorder and hides the bar without uploading anything.
            findViewById<Chronometer>(R.id.tvTimerAudio).stop()
            waveRecorder.stopRecording()
            isRecordingAudio = false
            show(View.GONE, R.id.clAudio)
        }
        mImageViewModel.onUploadChatImageSuccess().observe(this) {
            // The upload result's data is sent as the message body, with the remembered fileType.
            it?.let { sendMessage(it.data, fileType) }
        }
    }

    /**
     * Applies one visibility to every listed view id.
     */
    private fun show(visibility: Int, vararg ids: Int) = ids.forEach { findViewById<View>(it).visibility = visibility }

    /** Uploads [file] and, once it has a URL, sends it as a message of [type]. */
    protected fun uploadChatFile(file: File, type: String) {
        fileType = type
        mImageViewModel.uploadChatImage(file, "message")
    }

    private val audioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                waveRecorder.startRecording()
                isRecordingAudio = true
                // After a grant, the bar shows stop and the listening label. Play and send are
                // INVISIBLE, so they keep their space, until stop is tapped.
                show(View.VISIBLE, R.id.clAudio, R.id.ivStopAudio, R.id.tvListening)
                show(View.INVISIBLE, R.id.ivPlayAudio, R.id.ivSendAudio)
                val timer = findViewById<Chronometer>(R.id.tvTimerAudio)
                // Setting the base to now makes the chronometer count from 00:00.
                timer.base = SystemClock.elapsedRealtime()
                timer.start()
            } else {
                showErrorToast("Audio recorder permission denied")
            }
        }

    private fun playRecording() {
        // Releases any earlier player before creating a new one, so repeated taps do not stack
        // players.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer!!.setDataSource(outputFile)
            mediaPlayer!!.prepare()
            mediaPlayer!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onChatImageClick(url: String) {
        ImagePreviewDialogFragment.newInstance(arrayListOf(ImagePreview(url)), 1)
            .show(supportFragmentManager, "1")
    }

    override fun onEditMessageClick(id: String, msg: String, position: Int) {
        updateMsgPosition = position
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so it closes only through the cross or a successful update.
        dialog.setCancelable(false)
        // Reuses the request dialog layout, relabelled with an edit title and an update button.
        dialog.setContentView(R.layout.fragment_joine_request_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.edit_your_message)
        val etRequest = dialog.findViewById<EditText>(R.id.etRequest)
        val btnRequest = dialog.findViewById<Button>(R.id.btnRequest)
        etRequest.setText(msg)
        btnRequest.text = getString(R.string.update)
        dialog.findViewById<ImageView>(R.id.ivCross).setOnClickListener { dialog.dismiss() }
        btnRequest.setOnClickListener {
            // Blank text is refused with a toast; otherwise the dialog closes and the trimmed text
            // goes to updateMessage.
            if (etRequest.text.toString().trim().isEmpty()) {
                showErrorToast(getString(R.string.please_enter_new_message))
            } else {
                dialog.dismiss()
                updateMessage(id, etRequest.text.toString().trim())
            }
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a recording that is still running when the screen is destroyed, then frees the
        // player.
        if (isRecordingAudio) {
            waveRecorder.stopRecording()
            isRecordingAudio = false
        }
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
