/*
 * One Function1 shared by ContactsFragment's observers and view-model callbacks, with action
 * choosing what a call does. Actions 0, 2, 3 and any value above 5 unbox a Boolean argument, then
 * call refresh, which branches again on the same action. Action 1 shows or hides the empty view
 * from paging load states. Action 4 opens a bottom sheet to choose a contact's sound mode. Action
 * 5 updates the subtitle and the select-all checkbox from the selected count. A call that does not
 * throw returns Unit.
 */
package app.contacts;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvara.app.R;
import com.norvara.app.model.Contact;
import com.norvara.app.model.SoundMode;
import com.norvara.app.ui.MainActivity2;
import app.ui.binding.ExpandableBindingBase;
import com.norvara.app.ui.contacts.ContactsFragment;

import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;


public final class ContactsFragmentLambda extends Lambda implements Function1 {
    /**
     * Read by both invoke and refresh, so one value fixes both the argument type and the refresh
     * behavior.
     */
    public final int action;
    public final ContactsFragment fragment;

    public ContactsFragmentLambda(ContactsFragment contactsFragment, int action) {
        // Arity 1 matches the single argument of invoke.
        super(1);
        this.action = action;
        this.fragment = contactsFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.action) {
            case 0:
                ((Boolean) value).booleanValue();
                // The Boolean is unboxed only as a type check; a null or non-Boolean argument
                // throws before refresh runs.
                refresh();
                break;
            case 1:
                CombinedLoadStates loadState = (CombinedLoadStates) value;
                runtime.Checks.checkParameterNotNull("loadState", loadState);
                // Only the source's refresh state is checked, while the end of pagination is read
                // from the combined append state.
                boolean notLoading = loadState.getSource().getRefresh() instanceof LoadState.NotLoading;
                ContactsFragment contactsFragment = this.fragment;
                // The empty view shows only when the source's refresh is done, the end is reached and the adapter holds
                // no items. Every other case falls through to hide it.
                if (notLoading && loadState.getAppend().getEndOfPaginationReached()) {
                    ContactAdapter contactsAdapter = contactsFragment.adapter;
                    if (contactsAdapter == null) {
                        runtime.Checks.throwUninitialized("adapter");
                        throw null;
                    } else if (contactsAdapter.getItemCount() < 1) {
                        ExpandableBindingBase expandableBindingBase = contactsFragment.binding;
                        if (expandableBindingBase != null) {
                            expandableBindingBase.emptyView.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            runtime.Checks.throwUninitialized("binding");
                            throw null;
                        }
                    }
                }
                ExpandableBindingBase expandableBindingBase2 = contactsFragment.binding;
                if (expandableBindingBase2 != null) {
                    expandableBindingBase2.emptyView.setVisibility(View.GONE);
                    break;
                } else {
                    runtime.Checks.throwUninitialized("binding");
                    throw null;
                }
            case 2:
                ((Boolean) value).booleanValue();
                refresh();
                break;
            case 3:
                ((Boolean) value).booleanValue();
                refresh();
                break;
            case 4:
                Contact contact = (Contact) value;
                runtime.Checks.checkParameterNotNull("it", contact);
                ContactsFragment contactsFragment2 = this.fragment;
                // Inflated without a parent because setContentView below attaches it to the
                // dialog.
                View sheetView = LayoutInflater.from(contactsFragment2.requireActivity()).inflate(R.layout.dialog_setting_sound, null, false);
                Context context = contactsFragment2.requireContext();
                TypedValue typedValue = new TypedValue();
                // Uses the theme's bottomSheetDialogTheme when that attribute resolves, otherwise
                // the design library's light bottom-sheet style.
                int theme = context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, typedValue, true)
                        ? typedValue.resourceId : R.style.Theme_Design_Light_BottomSheetDialog;
                BottomSheetDialog dialog = new BottomSheetDialog(context, theme);
                ((TextView) sheetView.findViewById(R.id.txtTitle)).setText(contact.getName());
                TextView soundOption = (TextView) sheetView.findViewById(R.id.txtSound);
                TextView vibrateOption = (TextView) sheetView.findViewById(R.id.txtVibrate);
                TextView muteOption = (TextView) sheetView.findViewById(R.id.txtMute);
                dialog.setContentView(sheetView);
                // Marks the contact's current mode; with a null mode no option is highlighted.
                SoundMode soundMode = contact.getSoundMode();
                if (soundMode == SoundMode.SOUND) {
                    runtime.Checks.checkExpressionNotNull("txtSound", soundOption);
                    contactsFragment2.highlightChecked(soundOption);
                } else if (soundMode == SoundMode.VIBRATE) {
                    runtime.Checks.checkExpressionNotNull("txtVibrate", vibrateOption);
                    contactsFragment2.highlightChecked(vibrateOption);
                } else if (soundMode == SoundMode.MUTE) {
                    runtime.Checks.checkExpressionNotNull("txtMute", muteOption);
                    contactsFragment2.highlightChecked(muteOption);
                }
                // Option clicks are wired only once the dialog is shown, through
                // SoundDialogShowListener, which captures this dialog and contact.
                dialog.setOnShowListener(new SoundDialogShowListener(soundOption, vibrateOption, muteOption, dialog, contactsFragment2, contact));
                dialog.show();
                break;
            case 5:
                Integer count = (Integer) value;
                ContactsFragment contactsFragment3 = this.fragment;
                runtime.Checks.checkExpressionNotNull("it", count);
                int selectedCount = count.intValue();
                // Counts that arrive outside selection mode change nothing.
                if (contactsFragment3.getViewModel().selectionMode) {
                    Log.d("ab7896305", "count: " + selectedCount);
                    // The host activity must be MainActivity2, or this cast throws
                    // ClassCastException.
                    MainActivity2 mainActivity2 = (MainActivity2) contactsFragment3.requireActivity();
                    // The count is inserted as text into the placeholder string, so a count of 3
                    // fills the template with "3".
                    String string = contactsFragment3.getResources().getString(R.string.contacts_count_placeholder, new Object[]{String.valueOf(selectedCount)});
                    runtime.Checks.checkExpressionNotNull("getString(R.string.conta\u2026holder, count.toString())", string);
                    mainActivity2.setSubtitle(string);
                    ContactAdapter pagingAdapter = contactsFragment3.adapter;
                    if (pagingAdapter == null) {
                        runtime.Checks.throwUninitialized("adapter");
                        throw null;
                    }
                    // number of items currently held by the paging adapter
                    int loadedCount = pagingAdapter.snapshot().size();
                    // Compares against items loaded so far, not the whole source: 20 selected of
                    // 20 loaded shows checked and sets tag 1, so the next select-all tap in
                    // ContactsFragmentClickListener deselects; 19 of 20 shows unchecked with tag
                    // 0.
                    if (selectedCount == loadedCount) {
                        ExpandableBindingBase expandableBindingBase3 = contactsFragment3.binding;
                        if (expandableBindingBase3 == null) {
                            runtime.Checks.throwUninitialized("binding");
                            throw null;
                        }
                        expandableBindingBase3.selectAllText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(contactsFragment3.requireContext(), R.drawable.checked), null, null, null);
                        ExpandableBindingBase expandableBindingBase4 = contactsFragment3.binding;
                        if (expandableBindingBase4 != null) {
                            expandableBindingBase4.selectAllText.setTag(1);
                        } else {
                            runtime.Checks.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        ExpandableBindingBase expandableBindingBase5 = contactsFragment3.binding;
                        if (expandableBindingBase5 == null) {
                            runtime.Checks.throwUninitialized("binding");
                            throw null;
                        }
                        expandableBindingBase5.selectAllText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(contactsFragment3.requireContext(), R.drawable.unchecked), null, null, null);
                        ExpandableBindingBase expandableBindingBase6 = contactsFragment3.binding;
                        if (expandableBindingBase6 != null) {
                            expandableBindingBase6.selectAllText.setTag(0);
                        } else {
                            runtime.Checks.throwUninitialized("binding");
                            throw null;
                        }
                    }
                    break;
                }
                break;
            default:
                ((Boolean) value).booleanValue();
                refresh();
                break;
        }
        // Kotlin callers of Function1 expect Unit, whatever the action did.
        return Unit.INSTANCE;
    }

    /**
     * Follows the same action. 0 tells the adapter everything changed, 2 leaves selection mode and
     * 3 presses back on the host activity. Any other value first collapses the expandable layout,
     * then notifies the adapter.
     */
    public final void refresh() {
        FragmentActivity activity = null;
        ContactsFragment contactsFragment = this.fragment;
        switch (this.action) {
            case 0: {
                // A missing adapter throws before anything is notified.
                ContactAdapter adapter = contactsFragment.adapter;
                if (adapter == null) {
                    runtime.Checks.throwUninitialized("adapter");
                    throw null;
                }
                // tells the adapter's observers that the whole data set changed
                adapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                // Leaves selection mode, the counterpart of ContactsFragmentClickListener action
                // 1.
                contactsFragment.setSelectionMode(false);
                return;
            }
            case 3: {
                // back press on the hosting activity, if the fragment is attached
                FragmentActivity host = contactsFragment.getActivity();
                if (host != null) {
                    activity = host;
                }
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default: {
                ExpandableBindingBase expandableBindingBase = contactsFragment.binding;
                if (expandableBindingBase == null) {
                    runtime.Checks.throwUninitialized("binding");
                    throw null;
                }
                // Only actions other than 0, 2 and 3 reach this branch, which collapses the layout
                // before notifying the adapter.
                expandableBindingBase.expandableLayout.setExpanded(false, false);
                ContactAdapter adapter = contactsFragment.adapter;
                if (adapter == null) {
                    runtime.Checks.throwUninitialized("adapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
