/*
 * Base fragment that inflates the subclass layout, then runs init and observeProperties in
 * onViewCreated. It also watches the view model's session flag with the view lifecycle, so the
 * observer stops when the view is destroyed. A true flag runs the shared session-expiry handling
 * on the host activity. The context saved in onAttach backs showMessage's toasts.
 */
package com.app.meetsy.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.app.meetsy.viewmodels.BaseViewModel

abstract class BaseFragment : Fragment() {

    protected lateinit var activityContext: Context

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): BaseViewModel?

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun observeProperties()

    abstract fun getVisibility(): Boolean

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(savedInstanceState)
        observeProperties()
        getViewModel()?.isSessionExpiredLiveData?.observe(viewLifecycleOwner) {
            if (it) requireActivity().onSessionExpired()
        }
    }

    /** Shows [message], or the string [messageRes] when there is no message. */
    fun showMessage(messageRes: Int?, message: String?) {
        // message wins over messageRes. With both null the function returns and shows no toast.
        val text = message ?: messageRes?.let { getString(it) } ?: return
        Toast.makeText(activityContext, text, Toast.LENGTH_SHORT).show()
    }
}
