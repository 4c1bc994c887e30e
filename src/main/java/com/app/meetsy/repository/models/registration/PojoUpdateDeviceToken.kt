/*
 * Carries one device token string; as a plain class, two instances are equal only if they are the
 * same object.
 */
package com.app.meetsy.repository.models.registration

class PojoUpdateDeviceToken(val user_device_token: String)
