// Stand-in for Firebase analytics (ktx): the analytics instance on Firebase.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

/** The app's analytics instance. */
val Firebase.analytics: FirebaseAnalytics
    get() = instance
