package com.app.meetsy.views.activities

import android.Manifest
import com.app.meetsy.R
import com.app.meetsy.databinding.ActivityVideoCallBinding
import com.app.meetsy.viewmodels.BaseViewModel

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
}
