/*
 * Carries a single mutable user_id string.
 */
package com.app.meetsy.repository.models

class PostThread   (var user_id  : String )
