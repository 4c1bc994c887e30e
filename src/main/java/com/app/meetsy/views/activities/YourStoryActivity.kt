/*
 * Collects the user's free-text story during profile setup, checks it, and sends it to the
 * complete-profile view model. It then moves to MadeOfActivity once that model reports success.
 * init builds the view binding, fills all eight header progress dividers, and wires the character
 * counter and click handlers. observeProperties subscribes to the model's success, loader and
 * message streams. A Continue tap runs validationDetails and, only if it passes, posts the trimmed
 * story through updateProfile; the result comes back through the success observer.
 */
package com.app.meetsy.views.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityYourStoryBinding
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.LinkedHashMap

class YourStoryActivity : BaseActivity(), View.OnClickListener {
    /**
     * Nullable and set only in init. Every later binding!! access assumes init has already run, so
     * touching it earlier throws.
     */
    private var binding: ActivityYourStoryBinding? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Created on first access and scoped to this activity by ViewModelProvider, so the
     * updateProfile call and all three observers share one instance.
     */
    private val mCompleteProfileViewModel: CompleteProfileViewModel by lazy {
        ViewModelProvider(this).get(CompleteProfileViewModel::class.java)
    }
    /**
     * Matches an optional plus and 1–3 digit country code, then a 3-digit area code in optional
     * parentheses, then 3 and 4 digits with an optional dash, dot or space between groups. For
     * example, "(555) 123-4567", "555.123.4567" and "+15551234567" all match.
     */
    val phoneNumberPattern: String = ("^(\\+?\\d{1,3})?\\(?\\d{3}\\)?[-.\\s]?\\d{3}[-.\\s]?\\d{4}$")


    override fun getContentId(): Int {
        return R.layout.activity_your_story
    }

    /**
     * Returns null, so the base class is handed no view model. This screen reaches its model
     * through mCompleteProfileViewModel instead.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun init() {
        binding = ActivityYourStoryBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        binding!!.header.tvTitle.text = getString(R.string.your_story)
        binding!!.header.llProgress.visibility = View.VISIBLE
        binding!!.header.divider.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider2.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider3.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider4.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider5.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider6.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider7.setBackgroundResource(R.drawable.drawable_solid_color_progress)
        binding!!.header.divider8.setBackgroundResource(R.drawable.drawable_solid_color_progress)

        binding!!.etDescribe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the raw character count, spaces included, against 300; for example, "hi "
            // reads 3/300. This count is not trimmed the way the submitted text is.
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString()
                binding!!.tvNumber.text = "${length.length}/300"
            }

        })

        binding!!.btnContinue.setOnClickListener(this)
        binding!!.header.ivBack.setOnClickListener(this)
    }

    override fun observeProperties() {
        // A non-null response means the update succeeded. The event is logged and MadeOfActivity
        // opens with a slide-left entry; finish is not called, so this screen stays on the back
        // stack.
        mCompleteProfileViewModel.onCompleteProfileSuccess()
            .observe(this, Observer { response ->
                if (response != null) {
                    logFirebaseEvent("user_story", "Successfully Added")
                    startActivity(Intent(this, MadeOfActivity::class.java))
                    overridePendingTransition(
                        R.anim.slide_left,
                        R.anim.slide_nothing
                    )
                }
            })

        mCompleteProfileViewModel.isShowLoader_2()
            .observe(this, Observer {
                // Shows or hides the included progress view as the model's second loader flag
                // changes.
                binding!!.pbStory.root.visibility =
                    if (it) View.VISIBLE else View.GONE
            })

        mCompleteProfileViewModel.onGetMessage()
            .observe(this, Observer {
                // Null messages are ignored, and any other text appears as a short snackbar over
                // the root view.
                it?.let {
                    Snackbar.make(binding!!.root, it, Snackbar.LENGTH_SHORT)
                        .show()
                }
            })
    }

    private fun logFirebaseEvent(eventName: String, action: String) {
        val bundle = Bundle()
        bundle.putString("action", action)
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnContinue -> {
                if (validationDetails()) {
                    // LinkedHashMap keeps the two keys in insertion order. The story is trimmed,
                    // so leading and trailing whitespace is not sent.
                    val data: HashMap<String, String> = LinkedHashMap<String, String>()
                    data["user_steps"] = "12"
                    data["user_story"] = binding!!.etDescribe.text.toString().trim()
                    mCompleteProfileViewModel.updateProfile(data)
                }
            }

            R.id.ivBack -> onBackPressed()
        }
    }

    // The story must not be empty and must not consist of a phone number.
    private fun validationDetails(): Boolean {
        // The checks run in order and stop at the first failure, so an empty story shows only the
        // empty-bio message.
        var valueReturn = false
        when {
            binding!!.etDescribe.text.toString().trim().isEmpty() -> {
                showSuccessToast(getString(R.string.empty_bio))
            }

            // matches needs the whole trimmed text to be a phone number: "555-123-4567" is
            // rejected, while "call 555-123-4567" passes.
            binding!!.etDescribe.text.toString().trim().matches(Regex(phoneNumberPattern)) -> {
                showSuccessToast("Phone numbers are not allowed in this field.")
            }

            else -> valueReturn = true
        }
        return valueReturn
    }
}
