/*
 * Holds only an email; as a plain class it has no data-class equals, toString or copy.
 */
package com.app.meetsy.repository.models.registration

class PojoResendOtp(val user_email:String)
