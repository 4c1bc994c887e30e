/*
 * Shows a searchable, paged list of tribes with pull-to-refresh, and sends each item action to a
 * chat screen, an edit screen, a confirmation dialog or the view model. onCreateView wires up the
 * adapter, the search watcher, the scroll listener and the observers. onResume, onRefresh, search
 * changes and the delete-success dialog each restart at page 1, while scrolling to the end asks
 * for the next page. The fields page, isLoading and isLast are shared by the scroll listener and
 * the list observer: the listener asks for a page only when neither flag is set, and the observer
 * clears isLoading and decides isLast. Page 1 results go to updateData and later pages to
 * updateDataNew.
 */
package com.app.meetsy.views.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.FragmentTribeBinding
import com.app.meetsy.repository.models.tribe.TribeList
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.viewmodels.TribeViewModel
import com.app.meetsy.views.activities.EditTribeActivity
import com.app.meetsy.views.activities.MyTribeActivity
import com.app.meetsy.views.activities.NewTribeChatActivity
import com.app.meetsy.views.activities.UpgradePremiumActivity
import com.app.meetsy.views.adapters.TribeListAdapter
import com.app.meetsy.views.interfaces.OnMeestyTribeClickListener
import com.app.meetsy.views.utils.NetworkUtils

class TribeFragment : Fragment(), OnMeestyTribeClickListener, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    private var mJoinedTribePosition = 0
    /**
     * Set when a page comes back empty or when the adapter's item count reaches the response
     * count; reset only by onResume and onRefresh.
     */
    private var isLast = false
    /**
     * Set by the scroll listener just before a request and cleared only when a non-empty page
     * arrives, so the listener sends one request at a time.
     */
    private var isLoading = false
    private var page = 1

    /**
     * Assigned in onCreateView and read with !! everywhere, so any access before the view is
     * created throws.
     */
    private var binding: FragmentTribeBinding? = null
    /**
     * Lazy, so the adapter is built on first use in onCreateView, with this fragment as its click
     * listener.
     */
    private val mTribeAdapter by lazy {
        TribeListAdapter(this)
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so every method here shares one
     * TribeViewModel instance.
     */
    private val mTribeViewModel by lazy {
        ViewModelProvider(this)[TribeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root view itself and the
        // framework attaches it.
        binding = FragmentTribeBinding.inflate(inflater, container, false)

        observerProperties()
        binding!!.rvTribe.adapter = mTribeAdapter
        setTextChangeListener(binding!!.etSearch)
        addonScrollListener(binding!!.rvTribe)

        // The shared empty-state layout is reused here with a tribe-specific title and no
        // subtitle.
        binding!!.noDataLayout.tvTitle.text = getString(R.string.no_tribe_found)
        binding!!.noDataLayout.tvSubTitle.visibility = View.GONE

        binding!!.srlTribe.setOnRefreshListener(this)
        binding!!.ivCreate.setOnClickListener(this)
        binding!!.tvMyTribes.setOnClickListener(this)
        binding!!.ivClear.setOnClickListener(this)
        return binding!!.root
    }

    private fun addonScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast expects a LinearLayoutManager on the list; any other layout manager
                // throws ClassCastException here.
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Runs on every scroll event. For example, with 20 items the last fully visible
                // index 19 gives 19 + 1 >= 20, so a load starts, and isLoading blocks repeats
                // until data returns.
                if (manager.findLastCompletelyVisibleItemPosition() + 1 >= manager.itemCount && !isLoading) {
                    if (!isLast) {
                        isLoading = true
                        page += 1
                        // Sends the current search text so the next page stays within the same
                        // filter.
                        mTribeViewModel.getTribeList(page, binding!!.etSearch.text.toString().trim())
                    }
                }
            }
        })
    }

    /** Reloads the list shortly after each search text change and toggles the clear icon */
    private fun setTextChangeListener(etSearch: EditText) {
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {

                // Each change posts its own request 500 ms later, and earlier posts are not
                // cancelled. Typing three characters therefore sends three page-1 requests, each
                // reading the Editable's text at the moment it runs.
                Handler(Looper.getMainLooper()).postDelayed({
                    page = 1
                    mTribeViewModel.getTribeList(page, p0.toString().trim())
                }, 500)

                if (p0.toString().isNotEmpty()) {
                    binding!!.ivClear.visibility = View.VISIBLE
                } else {
                    binding!!.ivClear.visibility = View.GONE
                }
            }
        })
    }

    private fun observerProperties() {

        // Page 1 and later pages are handled apart: a first page decides between the list and the
        // empty state, while later pages only append or end paging.
        mTribeViewModel.onGetTribeListSuccess().observe(viewLifecycleOwner) { data ->
            if (page == 1) {
                // An empty first page hides the list, shows the empty state and sets isLast so
                // scrolling asks for nothing more.
                if (data.data.data.isNullOrEmpty()) {
                    isLast = true
                    binding!!.rvTribe.visibility = View.GONE
                    binding!!.noDataLayout.root.visibility = View.VISIBLE
                } else {
                    isLast = false
                    isLoading = false
                    binding!!.rvTribe.visibility = View.VISIBLE
                    binding!!.noDataLayout.root.visibility = View.GONE
                    mTribeAdapter.updateData(data.data.data)
                    // For example, if the response count is 45 and the adapter holds 20 items,
                    // paging goes on; once the adapter holds 45, isLast stops it.
                    if (data.data.count == mTribeAdapter.itemCount) {
                        isLast = true
                    }
                }
            } else {
                // An empty later page ends paging and leaves isLoading set, which also keeps the
                // scroll listener idle.
                if (data.data.data.isNullOrEmpty()) {
                    isLast = true
                } else {
                    isLoading = false
                    mTribeAdapter.updateDataNew(data.data.data)

                    if (data.data.count == mTribeAdapter.itemCount) {
                        isLast = true
                    }
                }
            }
        }

        // A non-null delete result opens a dialog that cannot be cancelled; its button reloads
        // page 1 with the current search text, so the deleted tribe leaves the list.
        mTribeViewModel.onDeleteTribeSuccess().observe(viewLifecycleOwner) {
            if (it != null) {
                val dialog = Dialog(requireContext())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.fragment_success_tribe_delete_dialog)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val btnContinue: Button = dialog.findViewById(R.id.btnContinue)

                btnContinue.setOnClickListener {
                    page = 1
                    mTribeViewModel.getTribeList(page, binding!!.etSearch.text.toString().trim())
                    dialog.dismiss()
                }
                dialog.show()
            }
        }

        // Only a confirmation dialog is shown here; the list itself is not reloaded.
        mTribeViewModel.onJoinTribeSuccess().observe(viewLifecycleOwner) {
            if (it != null) {
                DialogUtils.showSuccessDialog(requireContext(), getString(R.string.you_have_joined_this_tribe_successfully))
            }
        }

        // The view model's loader state drives the pull-to-refresh spinner; a null value throws at
        // the !!.
        mTribeViewModel.isShowLoader_2().observe(viewLifecycleOwner) { isShow ->
            binding!!.srlTribe.isRefreshing = isShow!!
        }

        mTribeViewModel.onGetMessage().observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reloads from page 1 each time the fragment resumes, for example on return from the edit or
     * create screen. With no network, the error dialog is shown and the current list stays.
     */
    override fun onResume() {
        super.onResume()
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            page = 1
            isLast = false
            mTribeViewModel.getTribeList(page, binding!!.etSearch.text.toString().trim())
        } else {
            DialogUtils.showErrorDialog(
                requireContext(),
                getString(R.string.connection_error),
                getString(R.string.please_check_your_connection)
            )
        }
    }

    /**
     * Members go straight to the chat with the tribe and author ids; anyone else gets a join
     * prompt first.
     */
    override fun onItemClick(id: String, author: String, isJoined: Boolean, position: Int) {
        if (isJoined) {
            startActivity(
                Intent(requireContext(), NewTribeChatActivity::class.java)
                    .putExtra("tribeId", id)
                    .putExtra("tribeAuthorId", author)
            )
            startWithAnimation()
        } else {
            showAlertDialog(id, position)
        }
    }

    private fun showAlertDialog(id: String, position: Int) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_error_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnContinue: Button = dialog.findViewById(R.id.btnContinue)
        val tvSubTitle: TextView = dialog.findViewById(R.id.tvSubTitle)
        val tvSubTitle2: TextView = dialog.findViewById(R.id.tvSubTitle2)
        val ivCross: ImageView = dialog.findViewById(R.id.ivClose)

        tvSubTitle.text = "You are not a member of this tribe."
        tvSubTitle2.text = "Please join tribe to explore!"
        btnContinue.text = getString(R.string.join)

        // Only the first subtitle gets the medium font; the second keeps its layout font.
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium)
        tvSubTitle.typeface = typeface

        // The row is marked "Joined" and redrawn before the join request is sent, so it changes at
        // once. The cast expects the adapter entry at this position to be a TribeList.
        btnContinue.setOnClickListener {
            dialog.dismiss()
            (mTribeAdapter.mTribeList[position] as TribeList).join_status ="Joined"
            mTribeAdapter.notifyItemChanged(position)

            mTribeViewModel.joinTribe(id)
        }

        ivCross.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Deletion runs only after the user confirms; the result reaches the onDeleteTribeSuccess
     * observer.
     */
    override fun onDeleteClick(id: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.fragment_delete_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnContinue: Button = dialog.findViewById(R.id.btnDelete)
        val btnCancel: Button = dialog.findViewById(R.id.btnCancel)

        btnContinue.setOnClickListener {
            dialog.dismiss()
            mTribeViewModel.deleteTribe(id)
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Opens the edit screen with isFrom "Edit" and the tribe id, while ivCreate opens the same
     * activity with no extras.
     */
    override fun onEditClick(id: String) {
        startActivity(
            Intent(requireContext(), EditTribeActivity::class.java).putExtra(
                "isFrom",
                "Edit"
            ).putExtra("tribeId", id)
        )
        startWithAnimation()
    }

    /**
     * Joins with no prompt; the success dialog comes from the onJoinTribeSuccess observer.
     */
    override fun onJoinClick(id: String, position: Int) {
        mJoinedTribePosition = position
        mTribeViewModel.joinTribe(id)
    }

    private fun showJoinRequestDialog(id: String, position: Int) {
        mJoinedTribePosition = position

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.fragment_joine_request_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val ivCross: ImageView = dialog.findViewById(R.id.ivCross)
        val etRequest: EditText = dialog.findViewById(R.id.etRequest)
        val btnRequest: Button = dialog.findViewById(R.id.btnRequest)

        ivCross.setOnClickListener {
            dialog.dismiss()
        }

        btnRequest.setOnClickListener {
            if (etRequest.text.toString().trim().isEmpty())
                showToast("Please type")
            else {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ivCreate -> {
                startActivity(Intent(requireContext(), EditTribeActivity::class.java))
                startWithAnimation()
            }

            R.id.tvMyTribes -> {
                startActivity(Intent(requireContext(), MyTribeActivity::class.java))
                startWithAnimation()
            }

            R.id.ivClear -> {
                // Clearing the text also fires the search watcher, which reloads page 1 with an
                // empty query after its delay.
                binding!!.etSearch.setText("")
                binding!!.ivClear.visibility = View.GONE
            }
        }
    }

    private fun showMembershipDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_error_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvSubTitle: TextView = dialog.findViewById(R.id.tvSubTitle)
        val btnContinue: Button = dialog.findViewById(R.id.btnContinue)

        tvSubTitle.text = getString(R.string.you_are_not_a_premium_user)
        btnContinue.text = getString(R.string.upgrade)

        btnContinue.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(requireContext(), UpgradePremiumActivity::class.java))
            startWithAnimation()
        }
        dialog.show()
    }


    /**
     * Applies the slide transition to the activity started just before, so it must follow
     * startActivity. The cast expects the host activity to be a BaseActivity.
     */
    private fun startWithAnimation() {
        (activity as BaseActivity).overridePendingTransition(
            R.anim.slide_left,
            R.anim.slide_nothing
        )
    }

    private fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Same reset as onResume but with no network check, so a failed request is reported only
     * through the view model's message toast.
     */
    override fun onRefresh() {
        page = 1
        isLast = false
        mTribeViewModel.getTribeList(page, binding!!.etSearch.text.toString().trim())
    }

}
