// Stand-in for ucrop's start(Context, androidx Fragment, Int) (ucrop 2.2.0, the served version, lacks it).
package com.yalantis.ucrop

import android.content.Context
import androidx.fragment.app.Fragment

fun UCrop.start(context: Context, fragment: Fragment, requestCode: Int) {
    @Suppress("DEPRECATION")
    fragment.startActivityForResult(getIntent(context), requestCode)
}
