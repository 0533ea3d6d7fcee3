package roles

import android.app.role.RoleManager

/** Checks the app's call-screening role. */
object RoleHelper {
    fun isRoleHeld(roleManager: RoleManager): Boolean =
        roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
}
