/*
 * A stored contact whose id defaults to 0, with a mutable display color and an optional sound
 * mode.
 */
package com.norvara.app.model

import androidx.annotation.Keep

@Keep
data class Contact(val id:Long=0
,val name:String
,val number:String
,var color:Int
,var soundMode: SoundMode?=null
)
