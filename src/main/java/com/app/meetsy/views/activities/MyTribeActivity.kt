/*
 * Lists the current user's tribes and handles the row actions that MyTribeAdapter reports through
 * OnMyTribeClickListener: open the chat, edit, or delete. Deleting goes through a fixed order of
 * steps. First onDeleteClick asks for confirmation, then it calls deleteTribe. The
 * onDeleteTribeSuccess observer then shows a success dialog, and its Continue button reloads the
 * list so the removed tribe disappears. The list, empty state and loader are driven by LiveData
 * observed in observeProperties.
 */
package com.app.meetsy.views.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityMyTribeBinding
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.TribeViewModel
import com.app.meetsy.views.adapters.MyTribeAdapter
import com.app.meetsy.views.interfaces.OnMyTribeClickListener

class MyTribeActivity: BaseActivity(), View.OnClickListener, OnMyTribeClickListener {
    /**
     * Built with this activity, which implements OnMyTribeClickListener, so row taps come back to
     * onItemClick, onEditClick and onDeleteClick.
     */
    private val mMyTribeAdapter: MyTribeAdapter by lazy { MyTribeAdapter(this) }
    private val mTribeViewModel: TribeViewModel by lazy { ViewModelProvider(this)[TribeViewModel::class.java] }
    private var binding: ActivityMyTribeBinding? = null

    override fun getViewModel(): BaseViewModel? = null

    override fun getContentId(): Int = R.layout.activity_my_tribe

    override fun init() {
        binding = ActivityMyTribeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // First load of the list. The same call runs again after a successful delete.
        mTribeViewModel.getMyTribeList()
        binding!!.header.tvTitle.text = getString(R.string.my_tribe)
        binding!!.rvMyTribe.adapter = mMyTribeAdapter
        binding!!.noDataLayout.tvTitle.text = getString(R.string.no_tribe_added)
        binding!!.noDataLayout.tvSubTitle.text = getString(R.string.no_tribe_added_yet)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {
        // A null or empty list hides the RecyclerView and shows the empty layout, leaving the
        // adapter's old rows untouched.
        mTribeViewModel.onGetMyTribeSuccess().observe(this) { myTribe ->
            if (!myTribe.data.isNullOrEmpty()) {
                mMyTribeAdapter.updateData(myTribe.data)
                binding!!.rvMyTribe.visibility = View.VISIBLE
                binding!!.noDataLayout.root.visibility = View.GONE
            } else {
                binding!!.rvMyTribe.visibility = View.GONE
                binding!!.noDataLayout.root.visibility = View.VISIBLE
            }
        }

        // Runs for each non-null delete result; null emissions are skipped by let. The dialog
        // cannot be cancelled, so its Continue button is the only way to close it.
        mTribeViewModel.onDeleteTribeSuccess().observe(this) { tribe ->
            tribe?.let {
                val deleteDialog = Dialog(this)
                deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                deleteDialog.setCancelable(false)
                deleteDialog.setContentView(R.layout.fragment_success_tribe_delete_dialog)
                // The non-null assertion assumes the dialog has a window, which it does once it is
                // created with this activity.
                deleteDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val btnContinue = deleteDialog.findViewById<Button>(R.id.btnContinue)
                btnContinue.setOnClickListener {
                    // Reloads the list before dismissing, so the deleted tribe no longer appears.
                    mTribeViewModel.getMyTribeList()
                    deleteDialog.dismiss()
                }
                deleteDialog.show()
            }
        }

        // The loader overlay follows the view model's flag on every emission.
        mTribeViewModel.isShowLoader_2().observe(this) { flag ->
            binding!!.pbMyTribe.root.visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack ->{
                onBackPressed()
            }
        }
    }

    override fun onItemClick(id: String) {
        // Passes the stored user id as tribeAuthorId, or an empty string when none is stored,
        // together with the tapped tribe's id.
        startActivity(Intent(this, TribeChatActivity::class.java).putExtra("tribeAuthorId", HelperPreferences.get(this).userId?: "").putExtra("tribeId", id))
        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }

    /**
     * Confirmation step. Because the dialog is not cancelable, back presses and outside taps leave
     * it open; only Delete or Cancel close it.
     */
    override fun onDeleteClick(id: String) {
        val deleteDialog = Dialog(this)
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        deleteDialog.setCancelable(false)
        deleteDialog.setContentView(R.layout.fragment_delete_dialog)
        deleteDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnDelete = deleteDialog.findViewById<Button>(R.id.btnDelete)
        val btnCancel = deleteDialog.findViewById<Button>(R.id.btnCancel)
        btnDelete.setOnClickListener {
            deleteDialog.dismiss()
            // The dialog is dismissed before the request starts. The outcome is reported through
            // onDeleteTribeSuccess.
            mTribeViewModel.deleteTribe(id)
        }
        btnCancel.setOnClickListener {
            deleteDialog.dismiss()
        }
        deleteDialog.show()
    }

    override fun onEditClick(id: String) {
        // Opens the edit screen with isFrom set to "Edit" and the tribe id.
        startActivity(Intent(this, EditTribeActivity::class.java).putExtra("isFrom", "Edit").putExtra("tribeId", id))
        overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
    }
}
