/*
 * Holds the state the add-contacts screen and its loader share: the saved (number, name) pairs,
 * LiveData holders for counts and progress, and a paged flow of device contacts built from the DAO
 * and search text. Each public LiveData is the same object as its mutable counterpart, so posts
 * through one field reach observers of the other.
 */
package app.contacts.sync;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.factory.ComponentFactory;

import dao.ContactDao;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import androidx.lifecycle.ViewModelKt;

import com.norvara.app.model.DeviceContact;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;

import runtime.Checks;

public final class ContactsViewModel extends ViewModel {
    public final CoroutineScope scope;

    /**
     * Filled by ContactsLoader with (number, name) pairs and scanned by the adapter on every bind.
     */
    public final ArrayList<kotlin.Pair<String, String>> contacts;

    /** The same list as contacts, under the name the row click listener uses. */
    public final ArrayList<kotlin.Pair<String, String>> selectedContacts;

    /**
     * Posted by ContactsLoader with the number of distinct device rows.
     */
    public final MutableLiveData mutableTotal;

    public final MutableLiveData total;

    public final MutableLiveData mutableDeviceCount;

    public final MutableLiveData deviceCount;

    public final MutableLiveData mutableSelected;

    public final Flow<PagingData<DeviceContact>> pagingData;

    /**
     * Posted by ContactsLoader with the saved-contact count.
     */
    public final MutableLiveData mutableProgress;

    public final MutableLiveData progress;

    public final ContactDao database;

    /**
     * Null until set; getSearchQuery returns it unchanged.
     */
    public String filter;

    public final MutableLiveData selected;

    /**
     * The same holders under the names the add-contacts screen reads: showLoading is deviceCount,
     * loadProgress is selected, addProgress is progress and message is total.
     */
    public final MutableLiveData showLoading;
    public final MutableLiveData loadProgress;
    public final MutableLiveData addProgress;
    public final MutableLiveData message;

    /**
     * Saved-contact count written by ContactsLoader after it refills contacts.
     */
    public int contactCount;

    public ContactsViewModel(ContactDao database)
    {
        super();
        Checks.checkParameterNotNull("database", database);
        this.database = database;
        // IO dispatcher with a parentless Job, so work launched here is separate from
        // viewModelScope.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null)));
        mutableTotal = new MutableLiveData();
        total = mutableTotal;
        mutableDeviceCount = new MutableLiveData();
        deviceCount = mutableDeviceCount;
        mutableSelected = new MutableLiveData();
        selected = mutableSelected;
        mutableProgress = new MutableLiveData();
        progress = mutableProgress;
        showLoading = deviceCount;
        loadProgress = selected;
        addProgress = progress;
        message = total;
        contacts = new ArrayList<>();
        selectedContacts = contacts;

        // Pages hold 20 items.
        PagingConfig pagingConfig = new PagingConfig(20);
        ComponentFactory factory = new ComponentFactory(14, this);
        Pager pager = new Pager(pagingConfig, factory);
        // cachedIn keeps loaded pages in viewModelScope, so a new collector reuses them and the
        // cache ends when the view model is cleared.
        pagingData = CachedPagingDataKt.cachedIn(pager.getFlow(), ViewModelKt.getViewModelScope(this));
    }

    /** The DAO, under the name ComponentFactory reads (the same as database). */
    public ContactDao getDao() {
        return database;
    }

    /** The search text, under the name ComponentFactory reads (the same as filter). */
    public String getSearchQuery() {
        return filter;
    }
}
