package com.app.meetsy.views.dialgofragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.meetsy.R
import com.app.meetsy.databinding.FilterLayoutBinding
import com.app.meetsy.viewmodels.LoginRegisterViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mohammedalaa.seekbar.DoubleValueSeekBarView
import com.mohammedalaa.seekbar.OnDoubleValueSeekBarChangeListener

class FilterBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var binding: FilterLayoutBinding? = null

    private var mSelectedGender = ""
    private var mMinAge = ""
    private var mMaxAge = ""
    private var mDistance = ""
    private var mCountryCode = ""
    private var mIsAll = "0"

    private val mLoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FilterLayoutBinding.inflate(inflater, container, false)

        binding!!.rangeSeekbar.setOnRangeSeekBarViewChangeListener(object : OnDoubleValueSeekBarChangeListener {
            override fun onValueChanged(
                seekBar: DoubleValueSeekBarView?, minThumbValue: Int, maxThumbValue: Int, fromUser: Boolean
            ) {
                mMinAge = minThumbValue.toString()
                mMaxAge = maxThumbValue.toString()
                binding!!.tvAge2.text = "$minThumbValue-$maxThumbValue"
            }

            override fun onStartTrackingTouch(seekBar: DoubleValueSeekBarView?, minThumbValue: Int, maxThumbValue: Int) {}

            override fun onStopTrackingTouch(seekBar: DoubleValueSeekBarView?, minThumbValue: Int, maxThumbValue: Int) {}
        })

        binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mDistance = progress.toString()
                binding!!.tvDistance2.text = "$progress Km"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding!!.llMale.setOnClickListener(this)
        binding!!.llFemale.setOnClickListener(this)
        binding!!.llOther.setOnClickListener(this)
        binding!!.tvNearby.setOnClickListener(this)
        binding!!.tvAll.setOnClickListener(this)
        binding!!.tvClear.setOnClickListener(this)
        binding!!.btnContinue.setOnClickListener(this)

        observer()
        mLoginRegisterViewModel.getProfile()
        return binding!!.root
    }

    private fun observer() {
        mLoginRegisterViewModel.onGetProfileSuccess().observe(viewLifecycleOwner) { response ->
            val data = response.data ?: return@observe
            mSelectedGender = data.user_selected_gender
            mMinAge = data.user_selected_min_age ?: ""
            mMaxAge = data.user_selected_max_age ?: ""
            mDistance = data.user_selected_distance ?: ""
            mCountryCode = data.user_selected_country_code.ifEmpty { data.user_country_code }
            mIsAll = if (data.user_is_all == "1") "1" else "0"

            setGender(mSelectedGender)
            setNearbyAll(mIsAll)
            binding!!.tvAge2.text = if (mMinAge.isNotEmpty() && mMaxAge.isNotEmpty()) "$mMinAge-$mMaxAge" else ""
            binding!!.tvDistance2.text = if (mDistance.isNotEmpty()) "$mDistance Km" else ""
            mDistance.toIntOrNull()?.let { binding!!.seekBar.progress = it }
            binding!!.tvSelectLocation.text = data.user_location.ifEmpty { mCountryCode }
        }

        mLoginRegisterViewModel.onSaveFilterSuccess().observe(viewLifecycleOwner) {
            if (it != null) {
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("filter"))
                dismiss()
            }
        }

        mLoginRegisterViewModel.isShowLoader_2().observe(viewLifecycleOwner) {
            binding!!.pbFilter.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.llMale -> setGender("Male")
            R.id.llFemale -> setGender("Female")
            R.id.llOther -> setGender("Other")
            R.id.tvNearby -> setNearbyAll("0")
            R.id.tvAll -> setNearbyAll("1")
            R.id.tvClear -> {
                mSelectedGender = ""
                mMinAge = ""
                mMaxAge = ""
                mDistance = ""
                mIsAll = "0"
                saveFilter()
            }
            R.id.btnContinue -> saveFilter()
        }
    }

    private fun saveFilter() {
        val map = LinkedHashMap<String, String>()
        map["user_selected_gender"] = mSelectedGender
        map["user_selected_min_age"] = mMinAge
        map["user_selected_max_age"] = mMaxAge
        map["user_selected_distance"] = mDistance
        map["user_selected_country_code"] = mCountryCode
        map["user_is_all"] = mIsAll
        mLoginRegisterViewModel.saveFilterData(map)
    }

    private fun setGender(gender: String) {
        mSelectedGender = gender
        binding!!.ivMale.setBackgroundResource(if (gender == "Male") R.drawable.ic_selected_gender_bg else R.drawable.ic_gender_bg)
        binding!!.ivFemale.setBackgroundResource(if (gender == "Female") R.drawable.ic_selected_gender_bg else R.drawable.ic_gender_bg)
        binding!!.ivOther.setBackgroundResource(if (gender == "Other") R.drawable.ic_selected_gender_bg else R.drawable.ic_gender_bg)
    }

    private fun setNearbyAll(isAll: String) {
        mIsAll = isAll
        val colorWhite = ContextCompat.getColor(requireContext(), R.color.colorWhite)
        val colorPrimary = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        val selected = if (isAll == "1") binding!!.tvAll else binding!!.tvNearby
        val other = if (isAll == "1") binding!!.tvNearby else binding!!.tvAll
        selected.setBackgroundColor(colorWhite)
        selected.setTextColor(colorPrimary)
        other.background = null
        other.setTextColor(colorWhite)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
