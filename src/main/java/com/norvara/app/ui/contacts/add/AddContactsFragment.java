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
import bindingcore.BindingUtil;
import compat.ColorCompat;
import compat.CompatState;
import app.contacts.sync.AddContactsObserver;
import app.contacts.sync.ContactsAdapter;
import app.contacts.sync.ContactsLoader;
import app.contacts.sync.ContactsViewModel;
import app.contacts.sync.LoadContactsCoroutine;
import coroutines.CoroutineBuilders;
import decoration.ContactItemDecoration;
import delegates.LazyValue;
import extensions.FragmentExtensions;
import factory.ActionCallback;
import app.factory.ComponentFactory;
import fragment.BaseFragment;
import fragment.FragmentHost;
import fragment.FragmentOwnerSupplier;
import fragment.FunctionObserver;
import fragment.HostActivity;
import fragment.ViewLifecycleOwner;
import graphics.DrawableTint;
import app.ui.handlers.LifecycleViewBinder;
import providers.OwnerInitializer;
import reflect.ClassRefs;
import viewmodel.CreationExtrasProducer;
import viewmodel.LifeCycleObserver;
import viewmodel.StoreOwnerProducer;
import widget.SwitchAction;

public final class AddContactsFragment extends BaseFragment {

    public static final int CLINIT = 0;

    public final ViewModelLazy viewModel;
    public ContactsAdapter adapter;
    public RecyclerBindingBase binding;
    public TextView titleView;
    public Runnable pendingRunnable;
    public Handler handler;

    public AddContactsFragment() {
        ComponentFactory factoryProducer = new ComponentFactory(13, this);
        FragmentOwnerSupplier ownerProducer = new FragmentOwnerSupplier(2, this);
        LazyValue owner = FragmentExtensions.lazy(new OwnerInitializer(ownerProducer, 2));
        // The view model is not built here; ViewModelLazy creates it on the first getValue call,
        // scoped through the lazily resolved owner.
        this.viewModel = FragmentExtensions.createViewModelLazy(this, ClassRefs.kotlinClass(ContactsViewModel.class), new StoreOwnerProducer(owner, 1), new CreationExtrasProducer(owner, 1), factoryProducer);
    }

    public final ContactsViewModel getViewModel() {
        return (ContactsViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.lifecycleRegistry.addObserver(new LifeCycleObserver(1, this));

        MainActivity2 activity = (MainActivity2) requireActivity();
        Lifecycle lifecycle = this.lifecycleRegistry;
        SwitchAction onEnterWhileLoading = new SwitchAction(3, this);
        lifecycle.addObserver(new LifecycleViewBinder(activity, onEnterWhileLoading, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.add_contacts_fragment, container, false);
        int sdkInt = RecyclerBindingBase.SDK_INT;
        // The layout id must match the layout inflated above, or the mapper cannot build the
        // binding.
        RecyclerBindingBase bind = (RecyclerBindingBase) BindingUtil.mapper.b(view, R.layout.add_contacts_fragment);
        // Touching the view model creates it before the binding receives a lifecycle owner.
        this.getViewModel();
        // Bound LiveData follows the view lifecycle, not the fragment's, so updates stop once the
        // view is destroyed.
        bind.setLifecycleOwner(this.getViewLifecycleOwner());
        this.binding = bind;
        View root = bind.root;
        return root;
    }

    @Override
    public final void onViewCreated(View view) {

        // Work posted here runs on the main thread, where views may be touched.
        this.handler = new Handler(Looper.getMainLooper());
        MainActivity2 activity = (MainActivity2) requireActivity();
        String subTitle = this.getString(R.string.loading);
        activity.setSubtitle(subTitle);

        ContactItemDecoration itemDecoration = new ContactItemDecoration(requireContext());
        int space = getResources().getDimensionPixelSize(R.dimen.contact_item_margin);
        itemDecoration.margin = space;
        // The inset covers two margins plus the icon width, so dividers start past the icon; with
        // a 16 px margin and a 24 px icon it is 16 * 2 + 24 = 56 px.
        itemDecoration.dividerInset = space * 2 + getResources().getDimensionPixelSize(R.dimen.toolbar_icon_size);

        Context context = requireContext();
        Object lock = CompatState.lock;
        // The same color is stored on the decoration and used to tint the divider drawable.
        int color = itemDecoration.dividerColor = ColorCompat.getColor(context, R.color.light_black_3e);
        DrawableTint.setTint(itemDecoration.divider = itemDecoration.divider, color);
        itemDecoration.dividerHeight = getResources().getDimensionPixelSize(R.dimen.contact_divider_height);

        binding.recyclerView.addItemDecoration(itemDecoration);
        // Item changes never resize the RecyclerView itself, so it can skip a full relayout.
        binding.recyclerView.setHasFixedSize(true);
        adapter = new ContactsAdapter(getViewModel());
        binding.recyclerView.setAdapter(adapter);

        ViewLifecycleOwner owner = getViewLifecycleOwner();
        LiveData showLoading = getViewModel().showLoading;

        Dialog progressDialog = new Dialog(requireActivity(), R.style.PauseDialog);
        // The loading dialog cannot be closed by back press or an outside touch, only by the
        // showLoading observer.
        progressDialog.setCancelable(false);
        Window window1 = progressDialog.getWindow();
        if (window1 != null) {
            // requestFeature has to come before setContentView, which is why the window is set up
            // before the layout is attached.
            window1.requestFeature(1);
        }

        Window window2 = progressDialog.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawableResource(17170445);
        }

        HostActivity hostActivity;
        FragmentHost viewPathUnit = this.host;
        if (viewPathUnit == null) {
            hostActivity = null;
        } else {
            hostActivity = (HostActivity) viewPathUnit.activity;
        }

        LayoutInflater from = LayoutInflater.from(hostActivity);
        // No parent is passed, because setContentView attaches the view to the dialog.
        View viewDialog = from.inflate(R.layout.dialog_loading_layout, null, false);
        progressDialog.setContentView(viewDialog);

        // Shows or hides the loading dialog as the flag changes
        showLoading.observe(owner, new FunctionObserver(new ActionCallback(12, progressDialog)));
        ContactsViewModel contactsViewModel = this.getViewModel();
        owner = this.getViewLifecycleOwner();
        // Each observer is tied to the current view lifecycle owner, so it is removed with the
        // view and added again when the view is recreated.
        contactsViewModel.loadProgress.observe(owner, new FunctionObserver(new AddContactsObserver(this, 0)));
        contactsViewModel = this.getViewModel();
        owner = this.getViewLifecycleOwner();
        contactsViewModel.addProgress.observe(owner, new FunctionObserver(new AddContactsObserver(this, 1)));
        contactsViewModel = this.getViewModel();
        owner = this.getViewLifecycleOwner();
        contactsViewModel.message.observe(owner, new FunctionObserver(new AddContactsObserver(this, 2)));
        // LoadContactsCoroutine runs in the fragment's lifecycleScope and is cancelled with the
        // fragment, while the loader below runs in the view model's scope.
        CoroutineBuilders.launch(FragmentExtensions.lifecycleScope(this), null, 0, new LoadContactsCoroutine(this, null), 3);
        contactsViewModel = this.getViewModel();
        Context context1 = this.requireContext();
        ContactsLoader loader = new ContactsLoader(contactsViewModel, context1, null);
        // This launches again each time the view is created, so every new view starts another load
        // through the same view model.
        CoroutineBuilders.launch(contactsViewModel.scope, null, 0, loader, 3);
    }
}
