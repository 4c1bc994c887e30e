/*
 * Hosts the login flow: it supplies the activity_main layout, reports no navigation host and a
 * non-transparent status bar, and on init places a LoginFragment in the flMainFragment container.
 */
package com.app.meetsy.views.activities

import androidx.navigation.fragment.NavHostFragment
import com.app.meetsy.R
import com.app.meetsy.base.BaseAppCompactActivity
import com.app.meetsy.base.doFragmentTransaction
import com.app.meetsy.views.fragments.LoginFragment

class MainActivity : BaseAppCompactActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getNavHostFragment(): NavHostFragment? {
        return null
    }

    override fun isMakeStatusBarTransparent(): Boolean {
        return false
    }

    override fun init() {
        // The login fragment is pushed onto the back stack, and nothing already in the container
        // is removed.
        doFragmentTransaction(
            containerViewId = R.id.flMainFragment,
            fragment = LoginFragment(),
            isAddToBackStack = true,
            isRemovePrevious = false
        )
    }
}
