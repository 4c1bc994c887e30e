/*
 * Shows ice-breaker questions, pre-fills each one with the answer the user already gave, and saves
 * the edited answers. Loading runs as a chain: init requests the profile, the profile observer
 * stores existing answers and then requests the question list, and the question observer merges
 * those answers into userAnswer before handing the list to FunnyMeAnswersAdapter. Saving reads the
 * adapter's mIntoList, turns each entry into a PojoQuestionAnswer and sends the batch to
 * CompleteProfileViewModel. A non-null save result shows a toast and leaves the screen, and both
 * view models drive the same progress overlay.
 */
package com.app.meetsy.views.activities

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.app.meetsy.R
import com.app.meetsy.base.BaseActivity
import com.app.meetsy.databinding.ActivityFunnyMeBinding
import com.app.meetsy.repository.models.PojoQuestionAnswer
import com.app.meetsy.repository.models.home.Questions
import com.app.meetsy.viewmodels.BaseViewModel
import com.app.meetsy.viewmodels.CompleteProfileViewModel
import com.app.meetsy.viewmodels.ImageViewModel
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.app.meetsy.views.adapters.FunnyMeAnswersAdapter

class FunnyMeActivity : BaseActivity(), View.OnClickListener {
    companion object {
        const val REQUEST_IMAGE_CAPTURE = 500
        const val REQUEST_CODE_GALLERY_IMAGE_PERMISSION = 600
    }

    private lateinit var binding: ActivityFunnyMeBinding

    private val mFunnyMeAnswersAdapter: FunnyMeAnswersAdapter by lazy {
        FunnyMeAnswersAdapter(this)
    }
    private val mLoginRegisterViewModel: LoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }
    private val mCompleteProfileViewModel: CompleteProfileViewModel by lazy {
        ViewModelProvider(this)[CompleteProfileViewModel::class.java]
    }
    private val mImageViewModel: ImageViewModel by lazy {
        ViewModelProvider(this)[ImageViewModel::class.java]
    }
    /**
     * Rebuilt from scratch on every save press, so repeated presses never send duplicate answers.
     */
    private val mAnswersList: MutableList<PojoQuestionAnswer> = ArrayList()
    /**
     * Holds the answers from the profile, and is replaced only when the profile has at least one
     * question.
     */
    private val mAlreadyAnswersList: MutableList<Questions> = ArrayList()

    override fun getContentId(): Int = R.layout.activity_funny_me

    override fun getViewModel(): BaseViewModel? = null

    override fun init() {
        binding = ActivityFunnyMeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts the load chain; questions are fetched only after the profile arrives, so saved
        // answers are known before the list is shown.
        mLoginRegisterViewModel.getProfile()

        binding.run {
            tvTitle.text = getString(R.string.ice_breakers)
            rvQuestion.adapter = mFunnyMeAnswersAdapter

            btnSave.setOnClickListener(this@FunnyMeActivity)
            ivBack.setOnClickListener(this@FunnyMeActivity)
        }
    }

    override fun observeProperties() {
        mLoginRegisterViewModel.onGetProfileSuccess().observe(this) {
            if (it != null) {
                if (it.data?.question!!.isNotEmpty()) {
                    // Clearing before adding keeps a repeated profile emission from duplicating
                    // entries.
                    mAlreadyAnswersList.clear()
                    mAlreadyAnswersList.addAll(it.data?.question!!)
                }

                // Requested whether or not the profile had answers, so the list always loads after
                // a profile arrives.
                mCompleteProfileViewModel.getFunnyQuestionsList()
            }
        }

        mCompleteProfileViewModel.onGetFunnyQuestionsSuccess().observe(this) {
            if (it.data.isNullOrEmpty().not()) {

                // Add previous answers (if any) to the [userAnswer] field
                it.data?.forEach { ittt ->
                    mAlreadyAnswersList.forEach { i ->
                        if (ittt.question_id == i.question_id)
                            ittt.userAnswer = i.answer_text
                    }
                }

                // Reached only for a non-empty list, so a null or empty response leaves the rows
                // already shown.
                mFunnyMeAnswersAdapter.updateData(it.data)
            }
        }

        mLoginRegisterViewModel.isShowLoader_2().observe(this) {
            binding.pbEdit.root.isVisible = it
        }

        // Both loaders write to the same overlay, so whichever view model emitted last decides its
        // visibility.
        mCompleteProfileViewModel.isShowLoader_2().observe(this) {
            binding.pbEdit.root.isVisible = it
        }

        mCompleteProfileViewModel.onUpdateFunnyAnswersSuccess().observe(this) {
            if (it != null) {
                showSuccessToast(getString(R.string.submit_successfully))
                // Closes the screen only after the server accepted the answers.
                onBackPressed()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSave -> {
                mAnswersList.clear()
                // One entry per question in the adapter, in adapter order, and a null userAnswer
                // is replaced by the fallback text.
                mFunnyMeAnswersAdapter.mIntoList.forEach {
                    mAnswersList.add(
                        PojoQuestionAnswer(
                            question_id = it.question_id,
                            answer_text = it.userAnswer ?: ""
                        )
                    )
                }

                mCompleteProfileViewModel.updateFunnyMeAnswers(mAnswersList)
            }
            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }
}
