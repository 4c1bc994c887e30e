/*
 * Lets the user record a voice greeting, replay it locally, upload it, and play or delete the
 * greeting already stored on their profile. Tapping record asks for RECORD_AUDIO, then
 * WaveRecorder writes to one cache file; stopping shows replay, send and cancel controls, and
 * sending uploads that file through ImageViewModel. A successful upload or delete triggers
 * getProfile, and its observer decides whether the saved greeting's play and delete controls
 * appear. Local replay and remote playback share the mediaPlayer field, so each path resets or
 * replaces it, while isRecordingAudio tells onDestroy whether the recorder still needs stopping.
 */
package com.app.meetsy.views.activities

import android.Manifest
import android.media.MediaPlayer
import android.os.SystemClock
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityAudioGreetingBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.github.squti.androidwaverecorder.WaveRecorder
import java.io.File
import java.io.IOException

class AudioGreetingActivity : BaseActivity(), View.OnClickListener {

    private lateinit var waveRecorder: WaveRecorder
    private var isRecordingAudio = false
    /**
     * Set once in init; every recording overwrites this same path, which both replay and upload
     * read back.
     */
    private var outputFile: String? = null
    private var binding: ActivityAudioGreetingBinding? = null
    private val mImageViewModel: ImageViewModel by lazy {
        ViewModelProvider(this)[ImageViewModel::class.java]
    }
    private val mLoginRegisterViewModel by lazy { ViewModelProvider(this)[LoginRegisterViewModel::class.java] }
    /**
     * Stays empty until a profile with a greeting arrives; playback is skipped while it is empty
     * or "0".
     */
    private var audioUrl = ""
    /**
     * Sent to deleteImages; falls back to an empty string when the profile has no pi_id.
     */
    private var blimpsAudioId = ""


    override fun getContentId(): Int = R.layout.activity_audio_greeting
    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityAudioGreetingBinding.inflate(layoutInflater)
        // Binding must exist before any other step, since later code dereferences it with !!.
        setContentView(binding!!.root)

        binding?.header?.tvTitle?.text = getString(R.string.show_magic_voice)
        outputFile = externalCacheDir?.absolutePath + "/audioFile.mp3"
        waveRecorder = WaveRecorder(outputFile!!)

        // First profile fetch; its observer fills audioUrl and blimpsAudioId and sets the
        // saved-greeting controls.
        mLoginRegisterViewModel.getProfile()

        mediaPlayer = MediaPlayer()

        binding?.header?.ivBack?.setOnClickListener(this)
        binding?.btnRecord?.setOnClickListener(this)
        binding?.ivCancelAudio?.setOnClickListener(this)
        binding?.ivSendAudio?.setOnClickListener(this)
        binding?.ivDeleteAudio?.setOnClickListener(this)
        binding?.ivPlayAudio?.setOnClickListener(this)
        binding?.ivStopAudio?.setOnClickListener(this)
        binding?.ivPlayAudio1?.setOnClickListener(this)
    }


    /**
     * Created as a property initializer so the launcher is registered before the activity starts,
     * as the Activity Result API requires. Recording begins only when the result map holds true
     * for RECORD_AUDIO; a missing or false entry shows the toast instead.
     */
    private val audioRecorderPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions[Manifest.permission.RECORD_AUDIO] == true) {
                startRecording()
                // All required permissions are granted
            } else {
                Toast.makeText(
                    this,
                    "Audio recorder permission denied",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    override fun observeProperties() {

        // After an upload, the profile is fetched again so the new greeting's URL and id replace
        // the old ones.
        mImageViewModel.onUploadImageSuccess().observe(this) {
            it?.let {
                showSuccessToast("Audio Greeting Added Successfully")
                mLoginRegisterViewModel.getProfile()
            }
        }
        mLoginRegisterViewModel.onGetProfileSuccess().observe(this@AudioGreetingActivity) {
            // A non-null author_id counts as having a saved greeting; both branches set the same
            // subtitle.
            if (it.data!!.audioGreeting.author_id != null) {
                audioUrl = it.data!!.audioGreeting.image
                blimpsAudioId = it.data!!.audioGreeting.pi_id ?: ""
                binding!!.tvAudioGreeting.visibility = View.VISIBLE
                binding!!.ivPlayAudio.visibility = View.VISIBLE
                binding!!.ivDeleteAudio.visibility = View.VISIBLE
                binding!!.tvSubTitle.text =
                    getString(R.string.record_a_delightful_audio_greeting)
            } else {
                binding!!.tvAudioGreeting.visibility = View.GONE
                binding!!.ivPlayAudio.visibility = View.GONE
                binding!!.ivDeleteAudio.visibility = View.GONE
                binding!!.tvSubTitle.text =
                    getString(R.string.record_a_delightful_audio_greeting)
            }
        }
        // After a delete, refetching the profile hides the controls once author_id comes back
        // null.
        mImageViewModel.onDeleteImagesSuccess().observe(this@AudioGreetingActivity) {
            if (it != null) {
                mLoginRegisterViewModel.getProfile()


            }
        }
        // Both view models drive the same progress view, so whichever emits last decides its
        // visibility.
        mImageViewModel.isShowLoader_2().observe(this@AudioGreetingActivity) {
            binding!!.pbAudio.root.isVisible = it
        }
        mLoginRegisterViewModel.isShowLoader_2().observe(this@AudioGreetingActivity) {
            binding!!.pbAudio.root.isVisible = it
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.btnRecord -> {
                audioRecorderPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.RECORD_AUDIO
                    )
                )
            }

            // Cancel ends capture without uploading: the panel hides and the record button is
            // enabled again, while the cache file stays on disk.
            R.id.ivCancelAudio -> {
                binding!!.clAudio.visibility = View.GONE
                binding!!.btnRecord.alpha = 1.0f
                binding!!.btnRecord.isEnabled = true
                binding!!.tvTimerAudio.stop()
                waveRecorder.stopRecording()
                isRecordingAudio = false
            }

            R.id.ivStopAudio -> {
                // Unlike send and cancel, this keeps the panel open and the record button
                // disabled.
                stopRecording2()

            }

            R.id.ivPlayAudio1 -> {
                onPlayPauseClicked()
            }

            R.id.ivSendAudio -> {
                stopRecording()
            }

            R.id.ivPlayAudio -> {

                // A tap while playing stops and resets the player and returns, so the next tap
                // prepares the URL again from the start.
                mediaPlayer?.let { player ->
                    if (player.isPlaying) {
                        player.stop()
                        player.reset() // Resetting to avoid state errors
                        binding!!.ivPlayAudio.setImageResource(R.drawable.ic_play_audio_right)
                        return // Exit the function since we are just stopping
                    }
                }

                if (audioUrl.isNotEmpty() && audioUrl != "0") {
                    binding!!.ivPlayAudio.setImageResource(R.drawable.ic_pause_2)
                    playAudioFromUrl(audioUrl)
                }



            }

            R.id.ivDeleteAudio -> {
                mImageViewModel.deleteImages(blimpsAudioId)
            }
        }
    }

    /**
     * Ends capture but leaves clAudio visible, swapping the stop icon for replay, send and cancel
     * so the user can review the take.
     */
    private fun stopRecording2() {
        binding!!.ivPlayAudio1.visibility = View.VISIBLE
        binding!!.ivSendAudio.visibility = View.VISIBLE
        binding!!.ivStopAudio.visibility = View.GONE
        binding!!.ivCancelAudio.visibility = View.VISIBLE
        binding!!.tvListening.alpha = 0f
        binding!!.tvTimerAudio.alpha = 0.5f
        binding!!.tvListening.visibility = View.GONE
        binding!!.tvTimerAudio.stop()
        waveRecorder.stopRecording()
        isRecordingAudio = false
    }

    private var mediaPlayer: MediaPlayer? = null
    private var isPlaying = false

    /**
     * isPlaying tracks only local replay of outputFile; remote playback is not reflected in it.
     */
    private fun onPlayPauseClicked() {
        if (isPlaying) {
            // Pause if already playing
            mediaPlayer!!.pause()
            isPlaying = false
            binding!!.ivPlayAudio1.setImageResource(R.drawable.ic_play_audio_right)
        } else {
            // Play the recorded file from the beginning
            mediaPlayer = MediaPlayer()
            try {
                mediaPlayer!!.setDataSource(outputFile)
                mediaPlayer!!.prepare()
                mediaPlayer!!.setOnCompletionListener {
                    // Reset when playback finishes
                    isPlaying = false
                    binding!!.ivPlayAudio1.setImageResource(R.drawable.ic_play_audio_right)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Returning here skips start, leaving isPlaying false and the icon unchanged.
                return
            }
            mediaPlayer!!.start() // Start playing
            isPlaying = true
            binding!!.ivPlayAudio1.setImageResource(R.drawable.ic_pause_2)
        }
    }

    /**
     * Reuses the existing player after reset, or creates one when the field is null, such as after
     * onDestroy.
     */
    private fun playAudioFromUrl(audioUrl: String) {
        // Create a new MediaPlayer instance only if it's null or reset
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        } else {
            mediaPlayer?.reset() // Reset if it already exists to avoid state issues
        }

        try {
            // Set data source (URL)
            mediaPlayer?.setDataSource(audioUrl)
        } catch (e: IOException) {
            // A failed setDataSource does not stop the method; the following prepareAsync then
            // throws IllegalStateException, which is caught below.
            e.printStackTrace()
        }

        // Set the listener to start playback after it's prepared
        mediaPlayer?.apply {
            // Playback starts only in this callback because prepareAsync returns before buffering
            // finishes.
            setOnPreparedListener {
                it.start()  // Start playing audio when the MediaPlayer is ready
            }
            // After completion the player is stopped, so the next tap fails the isPlaying check
            // and playAudioFromUrl resets it.
            setOnCompletionListener {
                mediaPlayer?.stop()
                binding?.ivPlayAudio?.setImageResource(R.drawable.ic_play_audio_right)

            }

            // Prepare the player asynchronously to avoid blocking the main thread
            try {
                prepareAsync()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Reached only from the permission callback, after RECORD_AUDIO has been granted.
     */
    private fun startRecording() {

        waveRecorder.startRecording()
        isRecordingAudio = true
        binding!!.ivStopAudio.visibility = View.VISIBLE
        binding!!.ivPlayAudio1.visibility = View.INVISIBLE
        binding!!.ivSendAudio.visibility = View.INVISIBLE
        binding!!.ivCancelAudio.visibility = View.GONE
        // Setting base to the current elapsed time makes the chronometer count up from zero for
        // each take.
        binding!!.tvTimerAudio.base = SystemClock.elapsedRealtime()
        binding!!.tvTimerAudio.start()
        binding!!.btnRecord.isEnabled = false
        binding!!.btnRecord.alpha = 0.5f
        binding!!.clAudio.visibility = View.VISIBLE

        // Pulses the listening label between full and half opacity, 1.5 s each way, reversing
        // indefinitely.
        val fadeAnimation = AlphaAnimation(1.0f, 0.5f).apply {
            duration = 1500L
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }

        findViewById<TextView>(R.id.tvListening).startAnimation(fadeAnimation)
    }

    /**
     * Send path: closes the panel, ends capture and uploads the finished file tagged
     * "audio_greeting".
     */
    private fun stopRecording() {
        // Stop recording and upload the file
        binding!!.clAudio.visibility = View.GONE
        binding!!.btnRecord.alpha = 1.0f
        binding!!.btnRecord.isEnabled = true
        binding!!.tvTimerAudio.stop()
        waveRecorder.stopRecording()
        isRecordingAudio = false
        val file = File(outputFile!!)
        mImageViewModel.uploadProfileImage(file, "audio_greeting", "")

    }


    /**
     * Halts any playback when the screen leaves view but keeps the player for reuse; isPlaying can
     * throw IllegalStateException in some player states, which is caught.
     */
    override fun onStop() {
        super.onStop()
        mediaPlayer?.let {
            try {
                if (it.isPlaying) it.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stops a recording still in progress and releases the player; nulling the field prevents
     * later use of a released instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isRecordingAudio) {
            waveRecorder.stopRecording()
            isRecordingAudio = false
        }
        mediaPlayer?.release()
        mediaPlayer = null
    }

}
