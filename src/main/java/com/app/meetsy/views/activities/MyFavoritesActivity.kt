/*
 * Shows the current user's favourite profiles in a list and switches to an empty-state layout when
 * there are none. The list is fetched again from HomeViewModel every time the screen resumes. init
 * inflates the binding and wires the adapter and clicks, and observeProperties subscribes to the
 * list, removal and loader streams. Removing an entry does not edit the list in place: the
 * adapter's onDeleteClick sends the id to addToFavorites, whose success observer fetches the whole
 * list again. Every observer dereferences binding with !!, so they rely on init having set it
 * first.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityYourLikeBinding
import com.app.meetsy.utils.DialogUtils
import com.app.meetsy.utils.HelperPreferences
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.HomeViewModel
import com.app.meetsy.views.adapters.YourFavouriteAdapter
import com.app.meetsy.views.interfaces.OnFavoritesClickListener

class MyFavoritesActivity : BaseActivity(), View.OnClickListener,
    OnFavoritesClickListener {

    override fun getViewModel(): BaseViewModel? = null

    private var binding: ActivityYourLikeBinding? = null
    /**
     * Created on first access and scoped to this activity, so every observer and call below shares
     * one HomeViewModel instance.
     */
    private val mHomeViewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }
    private val mFavouriteAdapter: YourFavouriteAdapter by lazy { YourFavouriteAdapter(this) }
    private var isFrom = ""

    /**
     * Read from preferences in onResume; onViewClick treats an empty value or "0" as no
     * membership.
     */
    private var userHasMembership = ""

    override fun getContentId(): Int {
        return R.layout.activity_your_like
    }

    override fun init() {
        binding = ActivityYourLikeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.header.tvTitle.text = getString(R.string.my_favorites)
        binding!!.rvLike.adapter = mFavouriteAdapter
        binding!!.noDataLayout.tvTitle.text = getString(R.string.no_favorite_found)
        binding!!.noDataLayout.tvSubTitle.text = getString(R.string.no_favorite_desc)
        binding!!.btnTap.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first start, so changes made on other screens show
        // when the user comes back.
        mHomeViewModel.getMyFavorites()
        userHasMembership = HelperPreferences.get(this).membership ?: ""
    }

    override fun observeProperties() {
        mHomeViewModel.onGetMyFavoriteSuccess().observe(this, Observer {
            // A null or empty list hides the RecyclerView without calling updateData, so any
            // earlier items stay in the adapter, only hidden.
            if (it.data.isNullOrEmpty()) {
                binding!!.rvLike.visibility = View.GONE
                binding!!.noDataLayout.root.visibility = View.VISIBLE
            } else {
                mFavouriteAdapter.updateData(it.data!!)
                binding!!.rvLike.visibility = View.VISIBLE
                binding!!.noDataLayout.root.visibility = View.GONE
            }
        })

        // A successful removal triggers a full reload instead of dropping the row locally; a null
        // result triggers no reload.
        mHomeViewModel.onAddToFavoriteSuccess().observe(this, Observer {
            if (it != null) {
                mHomeViewModel.getMyFavorites()
            }
        })

        mHomeViewModel.isShowLoader_2().observe(this, Observer {
            binding!!.pbNotification.root.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnTap -> {}

            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    override fun onViewClick(id: String) {
        // For example, a membership of "" or "0" shows the premium dialog, while "1" opens
        // ViewDetailActivity with the id as "otherUserId".
        if (userHasMembership.isEmpty() || userHasMembership == "0") {
            DialogUtils.showMembershipDialog(
                this,
                getString(R.string.take_membership_for_all_features),
                getString(R.string.feature_exclusive_for_premium)
            )
        } else {
            startActivity(
                Intent(this, ViewDetailActivity::class.java).putExtra("otherUserId", id)
            )
            overridePendingTransition(R.anim.slide_left, R.anim.slide_nothing)
        }
    }

    override fun onDeleteClick(id: String) {
        // Removal goes through addToFavorites with the same id, and its result arrives at the
        // onAddToFavoriteSuccess observer, which reloads the list.
        mHomeViewModel.addToFavorites(id)
    }
}
