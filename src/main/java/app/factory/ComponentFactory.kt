/*
 * A zero-argument callable whose integer type picks one action to apply to the single captured
 * scope object. The actions build objects: a registered data file, a saved-state view model, a
 * navigation inflater or a fully wired host controller, a SQLite statement or open helper,
 * view-model factories and paging sources. Some only trigger an effect: cancelling a job, emitting
 * on a shared flow, or posting a layout request. Types 10 to 17 and 5, 6 and 9 go through helper
 * methods that switch on type again. FileDataStore.activeFiles is the only state shared across
 * instances, and it is guarded by its lock.
 */
package app.factory

import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import com.norvara.app.R
import com.norvara.app.ui.MainActivity2
import com.norvara.app.ui.contacts.ContactsFragment
import com.norvara.app.ui.contacts.add.AddContactsFragment
import com.norvara.app.ui.introslider.IntroSliderActivity
import com.norvara.app.ui.setting.SettingFragment
import com.norvara.app.ui.splash.SplashActivity
import app.contacts.ContactsViewModel
import database.ContactsPagingSource
import database.DeviceContactsPagingSource
import app.contacts.sync.ContactsViewModel as AddContactsViewModel
import java.io.File
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.paging.PagingDataEvent
import androidx.paging.PagingSource
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Both fields are fixed at construction. Each branch casts scope to the class it expects, so a
 * mismatched type and scope pair fails with ClassCastException only when invoked.
 */
class ComponentFactory(@JvmField val type: Int, @JvmField val scope: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Any type not listed returns scope unchanged. Each helper's else branch covers the leftover
     * type: 14 for paging, 17 for factories and 9 for actions.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // produceFile runs on every invoke, and its absolute path is the key, so two
                // instances that resolve to the same file collide.
                val it = (scope as FileDataStore).produceFile()
                val path = it.absolutePath
                // The lock makes the check and the add one step, so two concurrent invokes on one
                // path cannot both pass.
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    // For example, the first invoke for a path adds it, and any later invoke for
                    // the same path throws for as long as the path stays in the set.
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
                // The File itself is returned, not its path string.
                it
            }
            1 -> {
                val lifecycleOwner = scope as ViewModelStoreOwner
                // The fixed key names a slot in the owner's store, so repeated invokes on one
                // owner return the same instance; NewInstanceFactory builds it only when the slot
                // is empty.
                ViewModelProvider(
                    lifecycleOwner, ViewModelProvider.NewInstanceFactory()
                )
                    .get(
                        "androidx.lifecycle.internal.SavedStateHandlesVM",
                        Class.forName("androidx.lifecycle.SavedStateHandlesVM") as Class<ViewModel>
                    )
            }
            2 -> {
                val navController = scope as NavController
                // The inflater shares the controller's navigator provider, so inflated graphs use
                // the navigators registered there.
                NavInflater(navController.context, navController.navigatorProvider)
            }
            3 -> {
                val fragment = scope as NavHostFragment
                // This check runs before anything is built, so an unattached fragment gets no
                // controller.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the " +
                            "fragment is attached")
                val navController = NavHostController(context)
                // Move the lifecycle observer from the previous owner to this fragment
                navController.setLifecycleOwner(fragment)
                val viewModelStore = fragment.viewModelStore
                // The view model is replaced only when it differs from this fragment's store.
                // Replacing it once the back stack holds entries throws, so this must run before
                // the graph is set below.
                navController.setViewModelStore(viewModelStore)
                // Both navigators are added to the provider before any graph is set, because
                // setGraph looks up each destination's navigator there.
                val navigator = DialogFragmentNavigator(
                    fragment.requireContext(),
                    fragment.childFragmentManager
                )
                val provider = navController.navigatorProvider
                provider.addNavigator(navigator)
                val id = fragment.id
                // For example, an id of 0 or View.NO_ID (-1) falls back to
                // nav_host_fragment_container; any other id makes the fragment host its own child
                // fragments.
                val containerId =
                    if (id != 0 && id != View.NO_ID) id else R.id.nav_host_fragment_container
                provider.addNavigator(FragmentNavigator(fragment.requireContext(), fragment.childFragmentManager,
                    containerId))
                // Restore the controller state saved by a previous instance
                val savedState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    // The class loader is set so that parcelables in the bundle unmarshal with the
                    // app's classes.
                    savedState.classLoader = context.classLoader
                    navController.restoreState(savedState)
                    // restoreState restores all of this state; the lines below only read the same
                    // entries into locals.
                    val backStackStates = mutableMapOf<String, ArrayDeque<Parcelable>>()
                    backStackStates.clear()
                    // The two arrays are paired by position: dest ids [10, 20] with ids ["a", "b"]
                    // give {10→"a", 20→"b"}, and a repeated dest id keeps its last id.
                    val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    val backStackMap = mutableMapOf<Int, String?>()
                    if (destIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in destIds) {
                            backStackMap.put(destId, backStackIds[index])
                            index++
                        }
                    }
                    // Each state id has its own parcelable array under a suffixed key; ids with no
                    // array are skipped.
                    val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (stateId in stateIds) {
                            val parcelables = savedState.getParcelableArray(
                                "android-support-nav:controller:backStackStates:$stateId"
                            )
                            if (parcelables != null) {
                                val entries = ArrayDeque<Parcelable>(parcelables.size)
                                val iterator = parcelables.iterator()
                                while (iterator.hasNext()) {
                                    val parcelable = iterator.next()
                                    entries.add(parcelable)
                                }
                                backStackStates.put(stateId, entries)
                            }
                        }
                    }
                }
                // The provider is called on each save; a null result from saveState is stored as
                // an empty bundle.
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState") { navController.saveState() ?: Bundle.EMPTY }
                // Zero means no graph.
                var graphId = 0
                val graphState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                // Only a nonzero id is written, so a controller that never got a graph saves an
                // empty bundle.
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId") { if (graphId != 0) bundleOf("android-support-nav:fragment:graphId" to graphId) else Bundle.EMPTY }
                // A restored graph id takes precedence over the arguments and is set without start
                // arguments. If both ids are 0, the controller is returned with no graph.
                if (graphId != 0) {
                    navController.setGraph(navController.navInflater.inflate(graphId), null)
                } else {
                    val args = fragment.arguments
                    val argsGraphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argsGraphId != 0) {
                        navController.setGraph(navController.navInflater.inflate(argsGraphId), startArgs)
                    }
                }
                navController
            }
            4 -> {
                // An empty list, or a first element that is not a Refresh, gives null.
                val event = (scope as List<*>).firstOrNull()
                // Only a refresh insert event counts as the cached event
                if (event is PagingDataEvent.Refresh<*>) event else null
            }
            5, 6, 9 -> {
                runAction()
                Unit
            }
            7 -> {
                val statement = scope as SharedSQLiteStatement
                // The statement is acquired from the shared statement and returned as it stands.
                statement.acquire()
            }
            8 -> {
                val owner = scope as SupportSQLiteOpenHelper.Configuration
                // The database file goes under noBackupFilesDir only when the name is set and
                // useNoBackupDirectory is true. Otherwise the name is passed as it stands, and it
                // may be null.
                val openHelper: SupportSQLiteOpenHelper = if (owner.name != null && owner.useNoBackupDirectory) {
                    // For example, the name "contacts.db" with useNoBackupDirectory true becomes
                    // an absolute path inside noBackupFilesDir. Both branches rebuild the
                    // configuration with that flag set to false.
                    File(
                        owner.context.noBackupFilesDir, owner.name
                    )
                        .absolutePath
                        .let {
                            FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(
                                owner.context, it, owner.callback
                                , false, owner.allowDataLossOnRecovery)
                            )
                        }
                } else {
                    FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(
                        owner.context, owner.name, owner.callback
                        , false, owner.allowDataLossOnRecovery)
                    )
                }
                openHelper
            }
            // Several types share one factory lookup. Activities go through forActivity and
            // fragments through forFragment.
            10, 11, 13, 15, 16, 17 -> createViewModelFactory()
            // Types 12 and 14 both go to createPagingSource, which tells them apart.
            12 -> createPagingSource()
            14 -> createPagingSource()
            else -> scope
        }
    }

    /**
     * Type 12 pages every row of Contacts ordered by name. Any other type pages device_contacts,
     * filtered by the view model's search query.
     */
    fun createPagingSource(): PagingSource<Int, *> {
        return when (type) {
            12 -> {
                val dao = (scope as ContactsViewModel).dao as com.norvara.app.database.ContactDao_Impl
                // The query has no placeholders, so it is acquired with 0 arguments.
                val statement = RoomSQLiteQuery.acquire("SELECT * FROM Contacts ORDER by name ASC", 0)
                ContactsPagingSource(dao, statement, dao.db, "Contacts")
            }
            else -> {
                val scope2 = scope as AddContactsViewModel
                val dao = scope2.dao
                val query = scope2.searchQuery
                // For example, the query "ann" becomes "%ann%", while a null or empty query gives
                // null.
                val nameValue = if ((query != null && (query.length != 0))) {
                    "%${scope2.searchQuery}%"
                } else {
                    null
                }
                val daoImpl = dao as com.norvara.app.database.ContactDao_Impl
                // The same value is bound to both placeholders: the first feeds the IS NULL test
                // and the second feeds LIKE. A null value makes the condition true, so every row
                // matches.
                val statement = RoomSQLiteQuery.acquire(
                    "SELECT * FROM device_contacts WHERE " +
                            "(? IS NULL OR name LIKE ?) ORDER BY id",
                    2
                )
                if (nameValue == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, nameValue)
                }
                if (nameValue == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, nameValue)
                }
                // The table list names device_contacts, the one table this query reads.
                DeviceContactsPagingSource(
                    statement,
                    daoImpl.db,
                    arrayOf("device_contacts")
                )
            }
        }
    }

    /**
     * Types 10, 11, 13, 15 and 16 are matched directly; any other type, 17 included, casts scope
     * to SplashActivity.
     */
    fun createViewModelFactory(): ViewModelProvider.Factory {
        return when (type) {
            10 -> viewmodel.AppViewModelFactory.forActivity(scope as MainActivity2)
            11 -> viewmodel.AppViewModelFactory.forFragment(scope as ContactsFragment)
            13 -> viewmodel.AppViewModelFactory.forFragment(scope as AddContactsFragment)
            15 -> viewmodel.AppViewModelFactory.forActivity(scope as IntroSliderActivity)
            16 -> viewmodel.AppViewModelFactory.forFragment(scope as SettingFragment)
            else -> viewmodel.AppViewModelFactory.forActivity(scope as SplashActivity)
        }
    }

    fun runAction() {
        when (type) {
            // The job is cancelled with a null cause.
            5 -> (scope as Job).cancel(null)
            // The Boolean result of tryEmit is ignored, so an emission that could only go through
            // by suspending is dropped.
            6 -> (scope as MutableSharedFlow<Unit>).tryEmit(Unit)
            else -> {
                val view = scope as View
                // Posting queues requestLayout on the view's message queue, so it does not run
                // inside the current call.
                view.post(view::requestLayout)
            }
        }
    }
}
