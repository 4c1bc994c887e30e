/*
 * Links a chat thread id to its chat link, both strings.
 */
package com.app.meetsy.repository.models

data class ThreadData(
    val thread_id: String,
    val chat_link: String
)
