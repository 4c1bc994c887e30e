/*
 * Declares an empty class with no properties, methods or body.
 */
package com.app.meetsy.repository.models.terms

class ContactUsResponse
