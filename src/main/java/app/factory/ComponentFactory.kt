package app.factory

import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import androidx.lifecycle.l1_2
import androidx.lifecycle.w0
import androidx.lifecycle.z0_2
import androidx.navigation.fragment.NavHostFragment
import com.norvara.app.R
import com.norvara.app.ui.MainActivity2
import com.norvara.app.ui.contacts.ContactsFragment
import com.norvara.app.ui.contacts.add.AddContactsFragment
import com.norvara.app.ui.introslider.IntroSliderActivity
import com.norvara.app.ui.setting.SettingFragment
import com.norvara.app.ui.splash.SplashActivity
import contacts.ContactsViewModel
import database.ContactsPagingSource
import database.DeviceContactsPagingSource
import devicecontacts.DeviceContactsViewModel
import java.io.File
import kotlin.jvm.internal.Lambda
import p1.a1_2
import p1.h1_2
import p1.n3_2
import p1.y0_2
import q9.g1_2

/**
 * Dispatches on type; scope must be the class its branch casts to, or the cast throws
 * ClassCastException. An unknown type returns scope unchanged.
 */
class ComponentFactory(@JvmField val type: Int, @JvmField val scope: Any?) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val it = (scope as FileDataStore).produceFile()
                val path = it.absolutePath
                // The check and the add share one lock, so two threads producing the same path
                // cannot both pass. The path is never removed here, so a second store on that file
                // always throws.
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    if (path in activeFiles) {
                        val message = "There are multiple DataStores active for the same " +
                                "file: $it. You should either maintain your DataStore as a " +
                                "singleton or confirm that there is no two DataStore's " +
                                "active on the same file (by confirming that the scope " +
                                "is cancelled)."
                        throw IllegalStateException(message.toString())
                    }
                    activeFiles.add(path)
                }
                it
            }
            1 -> {
                val lifecycleOwner = scope as l1_2
                h.d_2(
                    lifecycleOwner, w0()
                )
                    .o(
                        z0_2::class.java,
                        "androidx.lifecycle.internal.SavedStateHandlesVM"
                    )
            }
            2 -> {
                val navController = scope as m1.u_2
                m1.g0_2(navController.a, navController.u)
            }
            3 -> {
                val fragment = scope as NavHostFragment
                val context = fragment.j()
                    ?: throw IllegalStateException("NavController cannot be created before the " +
                            "fragment is attached")
                val navController: m1.u_2 = m1.f0_2(context)
                // Move the lifecycle observer from the previous owner to this fragment
                if (fragment != navController.n) {
                    val previousOwner = navController.n
                    val observer = navController.r
                    if (previousOwner != null) {
                        previousOwner.h()?.b(observer)
                    }
                    navController.n = fragment
                    fragment.j0.a(observer)
                }
                val viewModelStore = fragment.f()
                val currentViewModel = navController.o
                val factory = m1.v_2.e
                // The view model is replaced only when it differs from this fragment's store.
                // Replacing it once g holds entries throws, so this must run before the graph is
                // set below.
                if (currentViewModel != h.d_2(viewModelStore, factory, 0).n(m1.v_2::class.java)) {
                    if (!navController.g.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    navController.o = h.d_2(viewModelStore, factory, 0).n(m1.v_2::class.java)
                }
                val navigator = o1.d_2(
                    fragment.M(),
                    fragment.i()
                )
                val provider = navController.u
                provider.a(navigator)
                val id = fragment.S
                val containerId =
                    if (id != 0 && id != View.NO_ID) id else R.id.nav_host_fragment_container
                provider.a(o1.m_2(fragment.M(), fragment.i(),
                    containerId))
                // Restore the controller state saved by a previous instance
                val savedState = fragment.n0.b.a("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    // Set before any parcelable is read, so the restored entries resolve with the
                    // app's classes.
                    savedState.classLoader = context.classLoader
                    navController.d = savedState.getBundle("android-support-nav:controller:navigatorState")
                    navController.e = savedState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.m
                    // Cleared first so states kept from an earlier restore do not mix with these.
                    backStackStates.clear()
                    val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Ids are paired by index. A backStackIds list shorter than destIds throws
                    // IndexOutOfBoundsException.
                    if (destIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in destIds) {
                            navController.l.put(destId, backStackIds[index])
                            index++
                        }
                    }
                    val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (stateId in stateIds) {
                            val parcelables = savedState.getParcelableArray(
                                "android-support-nav:controller:backStackStates:$stateId"
                            )
                            if (parcelables != null) {
                                val entries = ArrayDeque<m1.l_2>(parcelables.size)
                                val iterator = parcelables.iterator()
                                while (iterator.hasNext()) {
                                    val parcelable = iterator.next()
                                    // Each element is cast; any other parcelable type throws
                                    // ClassCastException.
                                    entries.add(parcelable as m1.l_2)
                                }
                                backStackStates.put(stateId, entries)
                            }
                        }
                    }
                    navController.f = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registered under the same key that was read above, so the next save writes state
                // where the next restore looks for it.
                fragment.n0.b.c("android-support-nav:fragment:navControllerState", c.f_2(3, navController))
                val graphState = fragment.n0.b.a("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    // A saved graph id wins over the one in the fragment arguments.
                    fragment.u0 = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.n0.b.c("android-support-nav:fragment:graphId", c.f_2(4, fragment))
                val graphId = fragment.u0
                // Zero means no graph, and no graph is set then. Start destination args are used
                // only when the graph id comes from the arguments.
                if (graphId != 0) {
                    navController.p(navController.B.value.b(graphId), null)
                } else {
                    val args = fragment.B
                    val argsGraphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argsGraphId != 0) {
                        navController.p(navController.B.value.b(argsGraphId), startArgs)
                    }
                }
                navController
            }
            4 -> {
                val event = y8.p_2.n0(((scope as a1_2).b.a_3 as p1.c0_2).a.b())
                // Only a refresh insert event counts as the cached event
                if (event is h1_2 && event.a == y0_2.REFRESH) event else null
            }
            5, 6, 9 -> {
                reloadCategories()
                Unit
            }
            7 -> {
                val statement = scope as k.d_2
                val sql = statement.m()
                (statement.a as y1.y_2).d(sql)
            }
            8 -> {
                val owner = scope as f2.g_2
                // The database file goes under noBackupFilesDir only when x is set and z is true.
                // Otherwise x is passed as it stands, and it may be null.
                val openHelper: SQLiteOpenHelper = if (owner.x != null && owner.z) {
                    File(
                        owner.w.noBackupFilesDir, owner.x
                    )
                        .absolutePath
                        .let {
                            f2.f_2(
                                owner.w, it, k.h_2(9, null), owner.y
                                , owner.A
                            )
                        }
                } else {
                    f2.f_2(
                        owner.w, owner.x, k.h_2(9, null), owner.y
                        , owner.A
                    )
                }
                // Applied to the helper after construction, following owner.C.
                openHelper.setWriteAheadLoggingEnabled(owner.C)
                openHelper
            }
            // Several types share one store lookup. Activities go through G and fragments through
            // H.
            10, 11, 13, 15, 16, 17 -> createViewModelStore()
            12 -> PagingSource()
            14 -> PagingSource()
            else -> scope
        }
    }

    fun PagingSource(): a2.c_2 {
        return when (type) {
            12 -> {
                val dao = (scope as ContactsViewModel).dao as android.support.v4.media.b_2
                val statement = q2.o_2.g("SELECT * FROM Contacts ORDER by name ASC", 0)
                ContactsPagingSource(dao, statement, dao.a as y1.y_2, "Contacts")
            }
            else -> {
                val scope2 = scope as DeviceContactsViewModel
                val dao = scope2.dao
                val query = scope2.searchQuery
                // A null or empty query yields null. Any other query is wrapped for a substring
                // match, so "ann" becomes "%ann%".
                val nameValue = if ((query != null && (query.length != 0))) {
                    "%${scope2.searchQuery}%"
                } else {
                    null
                }
                val daoImpl = dao as android.support.v4.media.b_2
                val statement = q2.o_2.g(
                    "SELECT * FROM device_contacts WHERE " +
                            "(? IS NULL OR name LIKE ?) ORDER BY id",
                    2
                )
                // Both placeholders take the same value. With NULL, "? IS NULL" is true and every
                // row matches. Otherwise LIKE filters by name.
                if (nameValue == null) {
                    statement.l(1)
                } else {
                    statement.u(nameValue, 1)
                }
                if (nameValue == null) {
                    statement.l(2)
                } else {
                    statement.u(nameValue, 2)
                }
                DeviceContactsPagingSource(
                    statement,
                    daoImpl.a as y1.y_2,
                    arrayOf("device_contacts")
                )
            }
        }
    }

    fun createViewModelStore(): androidx.lifecycle.h1_2 {
        return when (type) {
            10 -> p6.b_2.G(scope as MainActivity2)
            11 -> p6.b_2.H(scope as ContactsFragment)
            13 -> p6.b_2.H(scope as AddContactsFragment)
            15 -> p6.b_2.G(scope as IntroSliderActivity)
            16 -> p6.b_2.H(scope as SettingFragment)
            else -> p6.b_2.G(scope as SplashActivity)
        }
    }

    fun reloadCategories() {
        when (type) {
            5 -> ((scope as q9.p_2) as g1_2).b(null)
            6 -> (scope as n3_2).m.j(Unit)
            else -> {
                val view = scope as e8.d_2
                view.post(e8.a_2(view, 3))
            }
        }
    }
}
