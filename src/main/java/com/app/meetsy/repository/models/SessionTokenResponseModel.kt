/*
 * Carries a session value that stays null until something assigns it.
 */
package com.app.meetsy.repository.models

class SessionTokenResponseModel {
    var session: String? = null
}
