package com.app.meetsy.views.activities

import android.Manifest
import android.view.SurfaceView
import android.widget.FrameLayout
import com.app.meetsy.R
import com.app.meetsy.databinding.ActivityVideoCallBinding
import com.app.meetsy.viewmodels.BaseViewModel
import io.agora.rtc2.video.VideoCanvas

class VideoCallActivity : CallActivity() {

    private var binding: ActivityVideoCallBinding? = null
    override val mCallType = "video"
    override val mPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    override fun getContentId(): Int = R.layout.activity_video_call

    override fun getViewModel(): BaseViewModel? = null

    override fun permissionDeniedMessage(): String = getString(R.string.camera_permission_denied)

    override fun init() {
        binding = ActivityVideoCallBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        with(binding!!) { setUpCall(layoutReceiveCall, llCall, timer, ivUser, tvName, ivMic, ivVolume, ivLeaveCall) }
        binding!!.tvCallerName.text = mOtherUserName
        binding!!.ivJoinVideo.setOnClickListener { mRtcEngine?.switchCamera() }
    }

    override fun setUpVideo() {
        mRtcEngine!!.enableVideo()
        mRtcEngine!!.setupLocalVideo(VideoCanvas(videoView(binding!!.localUser), VideoCanvas.RENDER_MODE_HIDDEN, 0))
    }

    override fun setUpRemoteVideo(uid: Int) {
        mRtcEngine!!.setupRemoteVideo(VideoCanvas(videoView(binding!!.remoteUser), VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    private fun videoView(frame: FrameLayout) = SurfaceView(this).also {
        frame.removeAllViews()
        frame.addView(it)
    }
}
