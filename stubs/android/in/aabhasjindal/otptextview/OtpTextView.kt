// Stand-in for the OtpView library's OtpTextView (not served by any registry): only the members Meetsy calls.
package `in`.aabhasjindal.otptextview

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

/** A box that takes the numeric one-time code; the code is typed into one EditText. */
class OtpTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mEditText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(OTP_MAX_LENGTH))
        gravity = Gravity.CENTER
        letterSpacing = 0.5f
    }

    init {
        addView(mEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun getOTP(): String = mEditText.text.toString()

    fun requestFocusOTP() {
        if (mEditText.requestFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private companion object {
        const val OTP_MAX_LENGTH = 6
    }
}
