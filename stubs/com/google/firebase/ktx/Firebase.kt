// Stand-in for Firebase (ktx): the object the Firebase extensions hang on.
package com.google.firebase.ktx

/** Entry point of the Firebase extensions. */
object Firebase
