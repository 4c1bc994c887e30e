/*
 * Carries one tribe's author id, description, id, image and title as non-null strings; because it
 * is a data class, equals, hashCode and copy cover all five.
 */
package com.app.meetsy.repository.models.tribe

data class AddTribeResponse(val tribe_author_id: String
                            , val tribe_description: String
                            , val tribe_id: String
                            , val tribe_image: String
                            , val tribe_title: String
)
