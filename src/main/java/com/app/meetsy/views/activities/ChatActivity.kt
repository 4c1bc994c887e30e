package com.app.meetsy.views.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityChatBinding
import com.app.meetsy.repository.models.ImagePreview
import com.app.meetsy.repository.models.chat.ChatMessages
import com.app.meetsy.repository.models.tribe.TribeChatReact
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.ChatViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.views.adapters.ChatAdapter
import com.app.meetsy.views.dialgofragments.ImagePreviewDialogFragment
import com.app.meetsy.views.interfaces.OnChatClickListener
import com.app.meetsy.views.utils.SocketHandler
import com.bumptech.glide.Glide
import com.github.squti.androidwaverecorder.WaveRecorder
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONObject

class ChatActivity : BaseActivity(), View.OnClickListener, OnChatClickListener {

    private var binding: ActivityChatBinding? = null
    internal val mChatViewModel: ChatViewModel by lazy {
        ViewModelProvider(this)[ChatViewModel::class.java]
    }
    private val mImageViewModel: ImageViewModel by lazy {
        ViewModelProvider(this)[ImageViewModel::class.java]
    }
    private val mChatAdapter: ChatAdapter by lazy { ChatAdapter(this) }
    internal var mThreadId = ""
    internal var page = 1
    private var isLast = false
    private var mOtherUserId = ""
    private var mOtherUserName = ""
    private var mOtherUserImage = ""
    private var updateMsgPosition = 0
    private var fileType = ""
    private var outputFile: String? = null
    private lateinit var waveRecorder: WaveRecorder
    private var mediaPlayer: MediaPlayer? = null

    override fun getContentId(): Int = R.layout.activity_chat

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        mThreadId = intent.getStringExtra("threadId") ?: ""
        binding!!.rvChat.layoutManager = LinearLayoutManager(this)
        binding!!.rvChat.adapter = mChatAdapter
        mChatViewModel.getMessagesList(mThreadId, page)

        outputFile = externalCacheDir?.absolutePath + "/chatAudio.mp3"
        waveRecorder = WaveRecorder(outputFile!!)

        connectSocket()

        binding!!.srlChat.setOnRefreshListener {
            if (!isLast) {
                page++
                mChatViewModel.getMessagesList(mThreadId, page)
            } else {
                binding!!.srlChat.isRefreshing = false
            }
        }
        binding!!.ivBack.setOnClickListener(this)
        binding!!.ivSend.setOnClickListener(this)
        binding!!.ivAttach.setOnClickListener(this)
        binding!!.ivMore.setOnClickListener(this)
        binding!!.ivMicrophone.setOnClickListener(this)
        binding!!.ivStopAudio.setOnClickListener(this)
        binding!!.ivPlayAudio.setOnClickListener(this)
        binding!!.ivSendAudio.setOnClickListener(this)
        binding!!.ivCancelAudio.setOnClickListener(this)
        binding!!.ivAudioCAll.setOnClickListener(this)
        binding!!.ivVideoCAll.setOnClickListener(this)
    }

    private fun connectSocket() {
        SocketHandler.setSocket(HelperPreferences.get(this).get_access_token() ?: "")
        SocketHandler.establishConnection()
        val mSocket = SocketHandler.getSocket()
        mSocket?.emit("join_room", mThreadId)
        mSocket?.on("receive_message") {
            runOnUiThread {
                val obj = it[0] as JSONObject
                if (obj.optString("message_thread_id") == mThreadId &&
                    mChatAdapter.mMessageList.none { m -> m.message_id == obj.optString("message_id") }
                ) {
                    mChatAdapter.updateDataNew(mutableListOf(messageFromJson(obj)))
                    binding!!.rvChat.scrollToPosition(mChatAdapter.itemCount - 1)
                }
            }
        }
        mSocket?.on("error") {
            runOnUiThread { showErrorToast(it[0].toString()) }
        }
    }

    private fun messageFromJson(obj: JSONObject) = ChatMessages(
        obj.optString("message"), obj.optString("message_author_id"), obj.optString("message_id"),
        obj.optString("message_status"), obj.optString("message_thread_id"), obj.optString("message_time"),
        obj.optString("message_type"), obj.optString("message_is_updated"), obj.optString("message_is_edited"),
        obj.optString("message_call_started_at"), obj.optString("message_call_ended_at"),
        obj.optString("message_call_picked_at"), obj.optString("message_call_creator_author_id"),
        obj.optString("message_call_receiver_author_id")
    )

    override fun observeProperties() {
        mChatViewModel.onGetMessagesListSuccess().observe(this) {
            binding!!.srlChat.isRefreshing = false
            it?.let {
                mOtherUserId = it.data.otherUser.user_id
                mOtherUserName = it.data.otherUser.user_name ?: ""
                mOtherUserImage = it.data.otherUser.user_profile_image
                binding!!.tvName.text = mOtherUserName
                Glide.with(this).load(mOtherUserImage).error(R.drawable.ic_dummy_user)
                    .into(binding!!.civProfile)
                if (page == 1) {
                    mChatAdapter.updateData(it.data.messages.toMutableList(), mOtherUserName, mOtherUserImage)
                    binding!!.rvChat.scrollToPosition(mChatAdapter.itemCount - 1)
                } else if (it.data.messages.isNotEmpty()) {
                    mChatAdapter.updateDataOld(it.data.messages.toMutableList())
                }
                isLast = it.data.messages.isEmpty()
            }
        }
        mChatViewModel.onUpdateMessageSuccess().observe(this) {
            it?.let {
                mChatAdapter.mMessageList[updateMsgPosition].message = it.data.message
                mChatAdapter.mMessageList[updateMsgPosition].message_is_edited = "1"
                mChatAdapter.notifyItemChanged(updateMsgPosition)
            }
        }
        mChatViewModel.onBlockUserSuccess().observe(this) {
            it?.let {
                showSuccessToast(getString(R.string.user_blocked_successfully))
                onBackPressed()
            }
        }
        mImageViewModel.onUploadChatImageSuccess().observe(this) {
            it?.let { mChatViewModel.sendMessage(mThreadId, it.data, fileType, clientId()) }
        }
        mChatViewModel.onGetMessage().observe(this) {
            it?.let { showErrorToast(it) }
        }
        mChatViewModel.onSendMessageSuccess().observe(this) {
            it?.let {
                page = 1
                lifecycleScope.launch(block = ChatActivityObservePropertiesClosure6x1(this))
            }
        }
        mImageViewModel.onGetMessage().observe(this) {
            it?.let { showErrorToast(it) }
        }
        mChatViewModel.isShowLoader_2().observe(this) {
            binding!!.pbChat.root.isVisible = it
        }
        mImageViewModel.isShowLoader_2().observe(this) {
            binding!!.pbChat.root.isVisible = it
        }
    }

    private fun clientId() = "${HelperPreferences.get(this).userId}_${System.currentTimeMillis()}"

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> onBackPressed()
            R.id.ivSend -> {
                val text = binding!!.etChat.text.toString().trim()
                if (text.isNotEmpty()) {
                    mChatViewModel.sendMessage(mThreadId, text, "text", clientId())
                    binding!!.etChat.setText("")
                }
            }
            R.id.ivAttach -> pickImage.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
            R.id.ivMore -> showBlockDialog()
            R.id.ivMicrophone -> audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            R.id.ivStopAudio -> {
                waveRecorder.stopRecording()
                binding!!.tvTimerAudio.stop()
                binding!!.ivStopAudio.visibility = View.GONE
                binding!!.tvListening.visibility = View.GONE
                binding!!.ivPlayAudio.visibility = View.VISIBLE
                binding!!.ivSendAudio.visibility = View.VISIBLE
            }
            R.id.ivPlayAudio -> playRecording()
            R.id.ivSendAudio -> {
                binding!!.clAudio.visibility = View.GONE
                fileType = "audio"
                mImageViewModel.uploadChatImage(File(outputFile!!), "message")
            }
            R.id.ivCancelAudio -> {
                binding!!.tvTimerAudio.stop()
                waveRecorder.stopRecording()
                binding!!.clAudio.visibility = View.GONE
            }
            R.id.ivAudioCAll -> onTapToCallClick("audiocall")
            R.id.ivVideoCAll -> onTapToCallClick("video")
        }
    }

    private val pickImage = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { uriToFile(it) }?.let {
            fileType = "image"
            mImageViewModel.uploadChatImage(it, "message")
        }
    }

    private val audioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                waveRecorder.startRecording()
                binding!!.clAudio.visibility = View.VISIBLE
                binding!!.ivStopAudio.visibility = View.VISIBLE
                binding!!.tvListening.visibility = View.VISIBLE
                binding!!.ivPlayAudio.visibility = View.INVISIBLE
                binding!!.ivSendAudio.visibility = View.INVISIBLE
                binding!!.tvTimerAudio.base = SystemClock.elapsedRealtime()
                binding!!.tvTimerAudio.start()
            } else {
                showErrorToast("Audio recorder permission denied")
            }
        }

    private fun uriToFile(uri: Uri): File? {
        return contentResolver.openInputStream(uri)?.use { input ->
            val file = File(cacheDir, "chat_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { input.copyTo(it) }
            file
        }
    }

    private fun playRecording() {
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

    private fun showBlockDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_confirmation_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.block_user)
        dialog.findViewById<TextView>(R.id.tvSubtitle).text = mOtherUserName
        val tvAction = dialog.findViewById<TextView>(R.id.tvAction)
        tvAction.text = getString(R.string.block)
        tvAction.setOnClickListener {
            dialog.dismiss()
            mChatViewModel.blockUser(mThreadId, mOtherUserId)
        }
        dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onChatImageClick(url: String) {
        ImagePreviewDialogFragment.newInstance(arrayListOf(ImagePreview(url)), 1)
            .show(supportFragmentManager, "1")
    }

    override fun onEditMessageClick(id: String, msg: String, position: Int) {
        updateMsgPosition = position
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.fragment_joine_request_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.edit_your_message)
        val etRequest = dialog.findViewById<EditText>(R.id.etRequest)
        val btnRequest = dialog.findViewById<Button>(R.id.btnRequest)
        etRequest.setText(msg)
        btnRequest.text = getString(R.string.update)
        dialog.findViewById<ImageView>(R.id.ivCross).setOnClickListener { dialog.dismiss() }
        btnRequest.setOnClickListener {
            if (etRequest.text.toString().trim().isEmpty()) {
                showErrorToast(getString(R.string.please_enter_new_message))
            } else {
                dialog.dismiss()
                mChatViewModel.updateMessage(id, etRequest.text.toString().trim(), "text")
            }
        }
        dialog.show()
    }

    override fun onTapToCallClick(type: String) {
        val target = if (type == "video") VideoCallActivity::class.java else AudioCallActivity::class.java
        startActivity(
            Intent(this, target)
                .putExtra("otherUserId", mOtherUserId)
                .putExtra("otherUserName", mOtherUserName)
                .putExtra("otherProfileImage", mOtherUserImage)
                .putExtra("threadId", mThreadId)
                .putExtra("callConnectType", "chat")
        )
        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }

    override fun onOtherChatReactClick(id: String, position: Int) {}

    override fun onOtherChatReply(id: String, uid: String, name: String, msg: String, type: String, position: Int) {}

    override fun onOtherChatStar(id: String, position: Int) {}

    override fun onShowReactionUserList(data: ArrayList<TribeChatReact>) {}

    override fun onDestroy() {
        super.onDestroy()
        SocketHandler.getSocket()?.off("receive_message")
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
