package com.app.meetsy.repository.models.blimps

//blimps_id,blimp_description,blimp_category_id,blimp_seen_by,blimp_age_limit_min,blimp_age_limit_max,blimp_view_type,blimp_is_published
class PojoUpdateBlimps (
    val blimps_id:String,
    val blimp_description:String,
    val blimp_category_id:String,
    val blimp_seen_by:String,
    val blimp_age_limit_min:String,
    val blimp_age_limit_max:String,
    val blimp_view_type:String,
    val blimp_is_published:String
)
