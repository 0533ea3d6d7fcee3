/*
 * Shows a list of contacts to add, backed by a ContactsViewModel scoped to this fragment. onCreate
 * registers two lifecycle observers. onCreateView inflates and binds the layout and stores the
 * binding. onViewCreated then uses that binding to style the list and attach a ContactsAdapter,
 * and builds a loading dialog that cannot be cancelled. It also observes four LiveData streams for
 * the view's lifetime and starts two coroutines: one in the fragment's lifecycle scope and a
 * ContactsLoader in the view model's own scope. onDestroyView dismisses the dialog that
 * onViewCreated created, so the two calls stay paired.
 */
package com.norvara.app.ui.contacts.add;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.norvara.app.R;
import com.norvara.app.ui.MainActivity2;

import app.ui.binding.RecyclerBindingBase;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import app.contacts.sync.AddContactsObserver;
import app.contacts.sync.ContactsAdapter;
import app.contacts.sync.ContactsLoader;
import app.contacts.sync.ContactsViewModel;
import app.contacts.sync.LoadContactsCoroutine;
import kotlinx.coroutines.BuildersKt;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import factory.ActionCallback;
import app.factory.ComponentFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import observers.EventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.ui.handlers.LifecycleViewBinder;
import app.ui.handlers.PreferencesStoreSupplier;
import kotlin.jvm.JvmClassMappingKt;
import app.ui.handlers.StoreInitializer;
import contacts.AddContactsFragmentObserver;
import text.SearchTextWatcher;

public final class AddContactsFragment extends Fragment {

    /**
     * Nothing is built until the first getValue call, through the store, extras and factory
     * producers given in the constructor; after that getViewModel returns the same instance each
     * time.
     */
    public final ViewModelLazy viewModel;
    public ContactsAdapter adapter;
    public RecyclerBindingBase binding;
    public TextView titleView;
    public Runnable pendingRunnable;
    /**
     * Main-looper handler, assigned in onViewCreated and null before it runs.
     */
    public Handler handler;
    /**
     * Assigned in onViewCreated and dismissed in onDestroyView, so onDestroyView needs
     * onViewCreated to have run first.
     */
    public Dialog progressDialog;

    public AddContactsFragment() {
        ComponentFactory factoryProducer = new ComponentFactory(13, this);
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(ContactsViewModel.class), new StoreInitializer(this, 1), new PreferencesStoreSupplier(null, 1, this), (Function0) factoryProducer);
    }

    public final ContactsViewModel getViewModel() {
        return (ContactsViewModel) viewModel.getValue();
    }

    /** The add button, under the name AddContactsObserver reads (the same as titleView). */
    public final TextView getTitleText() {
        return titleView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Lifecycle observers are notified in the order they are added, so this one gets each
        // event before the LifecycleViewBinder added below.
        getLifecycle().addObserver(new AddContactsFragmentObserver(this));

        // The cast means this fragment must be hosted by MainActivity2; any other host throws
        // ClassCastException here.
        MainActivity2 activity = (MainActivity2) requireActivity();
        Lifecycle lifecycle = getLifecycle();
        SearchTextWatcher searchTextWatcher = new SearchTextWatcher(3, this);
        lifecycle.addObserver(new LifecycleViewBinder(activity, searchTextWatcher, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates to the two-argument overload, which ignores the saved state.
        return onCreateView(inflater, container);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.add_contacts_fragment, container, false);
        RecyclerBindingBase bind = DataBindingUtil.bind(view);
        // Forces the lazy view model to be created before binding; the result is not kept.
        this.getViewModel();
        // Binding to the view's lifecycle rather than the fragment's stops bound LiveData updates
        // once the view is destroyed, even while the fragment instance lives on.
        bind.setLifecycleOwner(this.getViewLifecycleOwner());
        // Kept for onViewCreated, which reads binding.recyclerView.
        this.binding = bind;
        View root = bind.root;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    public final void onViewCreated(View view) {

        this.handler = new Handler(Looper.getMainLooper());
        MainActivity2 activity = (MainActivity2) requireActivity();
        String subTitle = this.getString(R.string.loading);
        // Sets the host activity's subtitle to the loading text.
        activity.setSubtitle(subTitle);

        MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL);
        int space = getResources().getDimensionPixelSize(R.dimen.contact_item_margin);
        itemDecoration.setDividerInsetEnd(space);
        // The start inset is two item margins plus one toolbar icon size. For example, a 16px
        // margin and a 24px icon give 16*2+24 = 56px, while the end inset is just 16px.
        itemDecoration.setDividerInsetStart(space * 2 + getResources().getDimensionPixelSize(R.dimen.toolbar_icon_size));

        Context context = requireContext();
        int color = ContextCompat.getColor(context, R.color.light_black_3e);
        itemDecoration.setDividerColor(color);
        itemDecoration.setDividerThickness(getResources().getDimensionPixelSize(R.dimen.contact_divider_height));

        binding.recyclerView.addItemDecoration(itemDecoration);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full layout pass on updates.
        binding.recyclerView.setHasFixedSize(true);
        // The adapter is built on the same view model instance that the observers below use.
        adapter = new ContactsAdapter(getViewModel());
        binding.recyclerView.setAdapter(adapter);

        LifecycleOwner owner = getViewLifecycleOwner();
        LiveData showLoading = getViewModel().showLoading;

        Dialog progressDialog = new Dialog(requireActivity(), R.style.PauseDialog);
        this.progressDialog = progressDialog;
        // The loading dialog cannot be closed by back press or an outside touch, only by the
        // showLoading observer, and by onDestroyView when this view goes.
        progressDialog.setCancelable(false);
        // getWindow can return null, so each call is checked. requestFeature must run before
        // setContentView, which is why it comes ahead of the content being set below.
        Window window1 = progressDialog.getWindow();
        if (window1 != null) {
            window1.requestFeature(Window.FEATURE_NO_TITLE);
        }

        Window window2 = progressDialog.getWindow();
        if (window2 != null) {
            // A transparent window background leaves only the inflated layout visible.
            window2.setBackgroundDrawableResource(android.R.color.transparent);
        }

        FragmentActivity hostActivity;
        FragmentActivity viewPathUnit = getActivity();
        // Both branches leave hostActivity equal to getActivity().
        if (viewPathUnit == null) {
            hostActivity = null;
        } else {
            hostActivity = viewPathUnit;
        }

        LayoutInflater from = LayoutInflater.from(hostActivity);
        // Inflated with no parent, because setContentView attaches it to the dialog's window.
        View viewDialog = from.inflate(R.layout.dialog_loading_layout, null, false);
        progressDialog.setContentView(viewDialog);

        // Shows or hides the loading dialog as the flag changes
        showLoading.observe(owner, new EventObserver(new ActionCallback(12, progressDialog)));
        ContactsViewModel contactsViewModel = this.getViewModel();
        owner = this.getViewLifecycleOwner();
        // AddContactsObserver is built with 0, 1 and 2 for the three streams. All three observe
        // with the view's lifecycle owner, so they stop once the view is destroyed and are added
        // again on the next onViewCreated.
        contactsViewModel.loadProgress.observe(owner, new EventObserver(new AddContactsObserver(this, 0)));
        contactsViewModel = this.getViewModel();
        owner = this.getViewLifecycleOwner();
        contactsViewModel.addProgress.observe(owner, new EventObserver(new AddContactsObserver(this, 1)));
        contactsViewModel = this.getViewModel();
        owner = this.getViewLifecycleOwner();
        contactsViewModel.message.observe(owner, new EventObserver(new AddContactsObserver(this, 2)));
        // Launched in the fragment's lifecycle scope, so it is cancelled when the fragment itself
        // is destroyed, not just its view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadContactsCoroutine(this));
        contactsViewModel = this.getViewModel();
        Context context1 = this.requireContext();
        ContactsLoader loader = new ContactsLoader(contactsViewModel, context1, null);
        // Runs in the scope held by the view model rather than in the fragment's lifecycle scope.
        BuildersKt.launch(contactsViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loader);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog's window from outliving the view that created it.
        progressDialog.dismiss();
    }
}
