/*
 * Pairs a name with a mutable selection flag that starts false.
 */
package com.app.meetsy.repository.models

class PojoLoveLife  (val name: String, var isSelected: Boolean = false)
