package com.app.meetsy.repository.models

data class RetrofitErrorMessage(
    val errorResId: Int? = null,
    val errorMessage: String? = null
)
