/*
 * Base activity for screens hosted by a navigation graph. onCreate can make the status bar
 * transparent and draw edge to edge, then sets the layout, then calls init. Up navigation goes to
 * the host's NavController and falls back to the default only when there is no host fragment.
 */
package com.app.meetsy.base

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.NavHostFragment

abstract class BaseAppCompactActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun getNavHostFragment(): NavHostFragment?

    abstract fun init()

    abstract fun isMakeStatusBarTransparent(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isMakeStatusBarTransparent()) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
        }
        setContentView(getLayoutId())
        init()
    }

    override fun onSupportNavigateUp(): Boolean =
        getNavHostFragment()?.navController?.navigateUp() ?: super.onSupportNavigateUp()
}
