/*
 * Supplies ViewPager pages from a list of PojoWelcome items: each page is a freshly inflated row
 * layout showing the item's title, subtitle and text, and its continue button passes the page
 * position, as a string, to the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.app.meetsy.databinding.RowViewPagerBinding
import com.app.meetsy.repository.models.PojoWelcome
import com.app.meetsy.views.interfaces.OnWelcomeClickListener

class WelcomeAdapter(
    private val list: ArrayList<PojoWelcome>,
    private val listener: OnWelcomeClickListener
) : PagerAdapter() {

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated unattached and added below, so the root view itself is the page key that
        // isViewFromObject compares by identity.
        val binding = RowViewPagerBinding.inflate(LayoutInflater.from(container.context), container, false)
        val data = list[position]
        binding.tvTitle.text = data.title
        binding.tvSubTitle.text = data.subTitle
        binding.tvJourney.text = data.text
        binding.btnContinue.setOnClickListener { listener.onButtonClick(position.toString()) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
