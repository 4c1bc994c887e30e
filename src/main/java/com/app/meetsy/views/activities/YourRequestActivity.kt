package com.app.meetsy.views.activities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityYourRequestBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.NotificationViewModel
import com.app.meetsy.viewmodels.TribeViewModel
import com.app.meetsy.views.adapters.TribePendingRequestAdapter
import com.app.meetsy.views.adapters.YourRequestAdapter
import com.app.meetsy.views.interfaces.OnNotificationClickListener
import com.app.meetsy.views.interfaces.OnTribeRequestClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class YourRequestActivity : BaseActivity(), View.OnClickListener, OnNotificationClickListener,
    OnTribeRequestClickListener {

    private var binding: ActivityYourRequestBinding? = null

    private val mYourRequestAdapter by lazy { YourRequestAdapter(this) }
    private val mTribePendingRequestAdapter by lazy { TribePendingRequestAdapter(this) }

    private val mNotificationViewModel: NotificationViewModel by lazy {
        ViewModelProvider(this)[NotificationViewModel::class.java]
    }
    private val mTribeViewModel: TribeViewModel by lazy {
        ViewModelProvider(this)[TribeViewModel::class.java]
    }

    private var dialogProgressBar : ProgressBar? = null
    private var tvNoData: TextView? = null
    private var rvRequest: RecyclerView? = null
    private var requestDialog: BottomSheetDialog? = null
    private var requestTabType: String = "Pending"


    override fun getContentId() = R.layout.activity_your_request

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityYourRequestBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.header.tvTitle.text = getString(R.string.your_request)
        mNotificationViewModel.getTribeNotificationList()
        binding!!.rvRequest.adapter = mYourRequestAdapter
        binding!!.noDataLayout.tvTitle.text = getString(R.string.no_notification_found)
        binding!!.noDataLayout.tvSubTitle.visibility = View.GONE
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {
        mNotificationViewModel.onGetTribeNotificationListSuccess().observe(this) { response ->
            if (response.data?.isNotEmpty() == true) {
                binding!!.rvRequest.visibility = View.VISIBLE
                binding!!.noDataLayout.root.visibility = View.GONE
                mYourRequestAdapter.updateData(response.data)
            } else {
                binding!!.rvRequest.visibility = View.GONE
                binding!!.noDataLayout.root.visibility = View.VISIBLE
            }
        }

        mNotificationViewModel.onDeleteNotificationSuccess().observe(this) { response ->
            if (response != null) {
                mNotificationViewModel.getTribeNotificationList()
            }
        }

        mTribeViewModel.onGetTribePendingRequestSuccess().observe(this) { response ->
            if (response.data?.isNotEmpty() == true) {
                tvNoData!!.visibility = View.GONE
                rvRequest!!.visibility = View.VISIBLE
                mTribePendingRequestAdapter.updateData(response.data, requestTabType)
            } else {
                tvNoData!!.visibility = View.VISIBLE
                rvRequest!!.visibility = View.GONE
            }
        }

        mTribeViewModel.onTribeActionSuccess().observe(this) { response ->
            if (response != null) {
                requestDialog!!.dismiss()
                dialogProgressBar = null
                showSuccessDialog(action = response.data.action)
            }
        }

        mNotificationViewModel.isShowLoader_2().observe(this) {
            binding!!.pbNotification.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        mTribeViewModel.isShowLoader_2().observe(this) {
            if (dialogProgressBar != null) {
                dialogProgressBar!!.visibility = if (it) View.VISIBLE else View.GONE
            } else {
                binding!!.pbNotification.root.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    override fun onViewClick(id: String, notificationId: String, status: String, position: Int) {
        showJoinBottomSheet(id)
    }

    override fun onDeleteClick(id: String) {
        mNotificationViewModel.deleteNotification(id)
    }

    private fun showJoinBottomSheet(mTribeId: String) {
        requestDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val inflater = layoutInflater.inflate(R.layout.join_request_bottom_sheet, null)

        tvNoData = inflater.findViewById(R.id.tvNoData)
        val tvPending = inflater.findViewById<TextView>(R.id.tvPending)
        val tvApproved = inflater.findViewById<TextView>(R.id.tvApproved)
        val tvDeclined = inflater.findViewById<TextView>(R.id.tvDeclined)
        val tvJoined = inflater.findViewById<TextView>(R.id.tvJoined)
        dialogProgressBar = inflater.findViewById(R.id.pbRequest)
        rvRequest = inflater.findViewById(R.id.rvRequest)

        rvRequest!!.adapter = mTribePendingRequestAdapter
        mTribeViewModel.tribeRequest(mTribeId, "Pending")

        tvPending.setOnClickListener {
            requestTabType = "Pending"
            setBackgroundColor(selected = tvPending, other1 = tvApproved, other2 = tvDeclined, other3 = tvJoined)
            mTribeViewModel.tribeRequest(mTribeId, "Pending")
        }

        tvApproved.setOnClickListener {
            requestTabType = "Accepted"
            setBackgroundColor(selected = tvApproved, other1 = tvPending, other2 = tvDeclined, other3 = tvJoined)
            mTribeViewModel.tribeRequest(mTribeId, "Accepted")
        }

        tvDeclined.setOnClickListener {
            requestTabType = "Rejected"
            setBackgroundColor(selected = tvDeclined, other1 = tvPending, other2 = tvApproved, other3 = tvJoined)
            mTribeViewModel.tribeRequest(mTribeId, "Rejected")
        }

        // The joined tab shows accepted requests, rendered by the adapter as "Joined"
        tvJoined.setOnClickListener {
            requestTabType = "Joined"
            setBackgroundColor(selected = tvJoined, other1 = tvPending, other2 = tvApproved, other3 = tvDeclined)
            mTribeViewModel.tribeRequest(mTribeId, "Accepted")
        }

        requestDialog!!.setOnDismissListener {
            dialogProgressBar = null
        }
        requestDialog!!.setCancelable(true)
        requestDialog!!.setContentView(inflater)
        requestDialog!!.show()
    }

    private fun setBackgroundColor(selected: TextView, other1: TextView, other2: TextView, other3: TextView) {
        selected.setBackgroundResource(R.drawable.drawable_bottom_color_pink_divider_stroke)
        other1.background = null
        other2.background = null
        other3.background = null
    }

    private fun showSuccessDialog(action: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_success_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvSubTitle = dialog.findViewById<TextView>(R.id.tvSubTitle)
        val btnContinue = dialog.findViewById<Button>(R.id.btnContinue)

        tvSubTitle.text = when(action) {
            "Accepted" -> getString(R.string.request_accepted_successfully)
            "Rejected" -> getString(R.string.request_rejected_successfully)
            else -> getString(R.string.user_blocked_successfully)
        }
        btnContinue.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onAcceptClick(tid: String, tmId: String) {
        mTribeViewModel.tribeAction("Accepted", tid, tmId)
    }

    override fun onDeclineClick(tid: String, tmId: String) {
        mTribeViewModel.tribeAction("Rejected", tid, tmId)
    }

    override fun onBlockClick(tid: String, tmId: String) {
        mTribeViewModel.tribeAction("Blocked", tid, tmId)
    }
}
