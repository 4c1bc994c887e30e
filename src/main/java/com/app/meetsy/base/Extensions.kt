/*
 * Small helpers: one inflates a layout into a ViewGroup, the other runs a single add-or-replace
 * fragment transaction.
 */
package com.app.meetsy.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/** Adds or replaces [fragment] in [containerViewId]; callers name the back-stack flag either way. */
fun AppCompatActivity.doFragmentTransaction(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    isAddFragment: Boolean = false,
    isAddToBackStack: Boolean = false,
    addToBackStack: Boolean = isAddToBackStack,
    isRemovePrevious: Boolean = false
) {
    if (isRemovePrevious) {
        // With isRemovePrevious, every back-stack entry is popped first, so the new fragment
        // starts a fresh stack.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    supportFragmentManager.beginTransaction().apply {
        if (isAddFragment) add(containerViewId, fragment) else replace(containerViewId, fragment)
        // The entry is named by the fragment's simple class name. addToBackStack takes the value
        // of isAddToBackStack unless it is passed itself.
        if (addToBackStack) addToBackStack(fragment.javaClass.simpleName)
    }.commit()
}
