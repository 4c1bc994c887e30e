/*
 * Holds three mutable strings: a title, a subTitle and a text.
 */
package com.app.meetsy.repository.models

class PojoWelcome(var title: String  , var subTitle: String , var text : String )
