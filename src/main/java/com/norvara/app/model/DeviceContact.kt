/*
 * A contact read from the device, with a mutable id and color and a fixed name and number.
 */
package com.norvara.app.model

import androidx.annotation.Keep

@Keep
data class DeviceContact(var id:Long,val name:String,val number:String,var color:Int){
}
