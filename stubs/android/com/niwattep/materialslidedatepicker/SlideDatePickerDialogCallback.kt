// Stand-in for the material-slide-date-picker library's callback (not served by any registry): only the members Meetsy calls.
package com.niwattep.materialslidedatepicker

import java.util.Calendar

interface SlideDatePickerDialogCallback {
    /** [month] is 1-based, as the library gives it. */
    fun onPositiveClick(day: Int, month: Int, year: Int, calendar: Calendar)
}
