/*
 * Shows a full-screen pager of images that opens at a given position, with a close button.
 * newInstance packs the list and the start position into the fragment arguments, and onCreateView
 * reads them back. onCreateView then builds a pager adapter that creates one ImageFragment per
 * item and links the dot indicator, which is shown only for more than one image. The binding lives
 * only between onCreateView and onDestroyView.
 */
package com.app.meetsy.views.dialgofragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.meetsy.databinding.DialogfragmentImagePreviewBinding
import com.app.meetsy.repository.models.ImagePreview
import com.app.meetsy.views.fragments.ImageFragment

class ImagePreviewDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the !! accesses hold only while the view
     * exists.
     */
    private var binding: DialogfragmentImagePreviewBinding? = null
    private var mImageList: ArrayList<ImagePreview> = arrayListOf()
    private var mPosition = 0

    companion object {
        const val ARG_IMAGES = "images"
        const val ARG_POSITION = "position"

        /**
         * Arguments survive fragment recreation, so the images and position are read back from
         * them instead of being passed through fields.
         */
        fun newInstance(images: ArrayList<ImagePreview>, position: Int): ImagePreviewDialogFragment {
            val fragment = ImagePreviewDialogFragment()
            fragment.arguments = Bundle().apply {
                putParcelableArrayList(ARG_IMAGES, images)
                putInt(ARG_POSITION, position)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogfragmentImagePreviewBinding.inflate(inflater, container, false)
        arguments?.let {
            @Suppress("DEPRECATION")
            mImageList = it.getParcelableArrayList(ARG_IMAGES) ?: arrayListOf()
            mPosition = it.getInt(ARG_POSITION)
        }

        @Suppress("DEPRECATION")
        binding!!.viewPager.adapter = object :
            FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = mImageList.size
            override fun getItem(position: Int): Fragment = ImageFragment.newInstance(mImageList[position])
        }
        binding!!.circlePagerIndicator.setViewPager(binding!!.viewPager)
        // Clamps the start page to a valid index. Position 5 with 3 images becomes 2. With no
        // images the upper bound is maxOf(-1, 0) = 0.
        binding!!.viewPager.currentItem = mPosition.coerceIn(0, maxOf(mImageList.size - 1, 0))
        binding!!.circlePagerIndicator.visibility = if (mImageList.size > 1) View.VISIBLE else View.GONE

        binding!!.ivClose.setOnClickListener { dismiss() }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
