package com.app.meetsy.views.fragments

import android.location.Geocoder
import com.app.meetsy.repository.models.completeProfile.PojoCompleteProfileResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale

// The profile has coordinates but no place name yet: name the place and save it, as EnableLocationActivity does.
internal suspend fun syncLocationCoroutine(fragment: HomeFragment, response: PojoCompleteProfileResponse) {
    // Geocoding blocks, so it runs on the IO dispatcher. Unparsable coordinates, any error or no
    // result end here without saving.
    val address = withContext(Dispatchers.IO) {
        try {
            Geocoder(fragment.requireContext(), Locale.getDefault())
                .getFromLocation(response.data.user_lat.toDouble(), response.data.user_lng.toDouble(), 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        }
    } ?: return
    val mutableMap = HashMap<String, Any>()
    // Prefers the full address line, then the locality, then an empty string.
    mutableMap["user_location"] = address.getAddressLine(0) ?: address.locality ?: ""
    mutableMap["user_country_name"] = address.countryName ?: ""
    mutableMap["user_country_code"] = address.countryCode ?: ""
    mutableMap["user_sync"] = "0"
    fragment.mCompleteProfileViewModel.updateProfile(mutableMap)
}

// "receive_date": a lucky draw has started; the trophy opens it.
internal fun updateDrawBySocketCoroutine(fragment: HomeFragment, data: JSONObject) {
    // optString gives "" when date_id is missing, which replaces any earlier id.
    fragment.activeDrawId = data.optString("date_id")
}
