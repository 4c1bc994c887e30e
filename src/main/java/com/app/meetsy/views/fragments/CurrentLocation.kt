package com.app.meetsy.views.fragments

/** The device's last known position (degrees), kept by the discover feed; 0.0 until a location is known. */
var currentLat = 0.0
/**
 * Set together with currentLat. Both at 0.0 is read as "no location yet".
 */
var currentLong = 0.0
