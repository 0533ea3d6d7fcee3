/*
 * Turns an inflated layout root into its binding object for eight app layouts, and answers the
 * reverse lookups the data binding runtime asks for. A layout resource id is first mapped to a
 * small case number, the root view's tag is then checked against the expected "layout/<name>_0"
 * string, and only then is the binding built. For four layouts the binding is made from the root
 * view alone; for the other four, mapBindings collects child views into an array whose slots feed
 * the constructor, after which the binding is attached to the root and a first rebind is
 * requested.
 */
package com.norvara.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.ContactItemBinding;
import app.ui.binding.ContactsFragmentBinding;
import app.ui.binding.DeviceContactItemBinding;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.MainLayoutBinding;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.SettingFragmentBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingcore.LayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id handled here to a case number from 1 to 8 for the switch in
     * getDataBinder. SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not
     * one of these eight.
     */
    public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(8);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        // Case numbers must stay unique and above 0; adding a layout needs an entry here, a case
        // in the switch and a tag in InnerLayoutIdLookup.
        sparseIntArray.put(R.layout.activity_intro_slider, 1);
        sparseIntArray.put(R.layout.activity_main2, 2);
        sparseIntArray.put(R.layout.add_contacts_fragment, 3);
        sparseIntArray.put(R.layout.contact_item_layout, 4);
        sparseIntArray.put(R.layout.contact_item_layout2, 5);
        sparseIntArray.put(R.layout.contact_item_layout3, 6);
        sparseIntArray.put(R.layout.contacts_fragment, 7);
        sparseIntArray.put(R.layout.setting_fragment, 8);
    }

    /**
     * Returns a one-element list holding the base-adapters mapper, so the runtime can consult that
     * mapper alongside this one.
     */
    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Returns null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, throws RuntimeException when
     * the root has no tag, and throws IllegalArgumentException naming the received tag when it
     * differs from the one expected; component is not read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int tagId;
        tagId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (tagId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (tagId) {
                case 1:
                    // A root tagged "layout/contacts_fragment_0" passed with the
                    // activity_intro_slider id fails this test and reaches the throw below instead
                    // of being built as the wrong type.
                    if ("layout/activity_intro_slider_0".equals(tag)) {
                        return new OnboardingBinding(view);
                    }
                    String introSliderPrefix = "The tag for activity_intro_slider is invalid. Received: ";
                    String introSliderMessage = introSliderPrefix + tag;
                    throw new IllegalArgumentException(introSliderMessage);
                case 2:
                    if ("layout/activity_main2_0".equals(tag)) {
                        // mapBindings fills a 24-slot array with the views found in the hierarchy;
                        // slot 0 is cast to DrawerLayout, and slots 1, 2, 17 and 18 are not passed
                        // to the constructor.
                        Object[] mainViews = LayoutBinding.mapBindings(view, 24, MainLayoutBinding.sViewsWithIds);
                        MainLayoutBinding mainLayoutBinding = new MainLayoutBinding(view, (TextView) mainViews[22], (TextView) mainViews[21], (TextView) mainViews[19], (TextView) mainViews[20], (AppBarLayout) mainViews[3], (CollapsingToolbarLayout) mainViews[4], (DrawerLayout) mainViews[0], (EditText) mainViews[14], (FloatingActionButton) mainViews[16], (ImageView) mainViews[13], (ImageView) mainViews[7], (ImageView) mainViews[15], (ImageView) mainViews[6], (ImageView) mainViews[8], (LinearLayout) mainViews[12], (ConstraintLayout) mainViews[5], (LinearLayout) mainViews[9], (TextView) mainViews[11], (TextView) mainViews[10], (TextView) mainViews[23]);
                        // -1 sets every dirty bit while the binding is wired up; the synchronized
                        // block below narrows it to the single bit 1 before requestRebind, so the
                        // first pass starts from that flag.
                        mainLayoutBinding.mDirtyFlags = -1L;
                        // The tag was only needed for mapBindings to locate this view, so it is
                        // cleared once the binding holds the reference.
                        mainLayoutBinding.drawerLayout.setTag(null);
                        // Storing the binding under R.id.dataBinding lets it be fetched from the
                        // root view later; the root's layout tag stays in place.
                        view.setTag(R.id.dataBinding, mainLayoutBinding);
                        synchronized (mainLayoutBinding) {
                            mainLayoutBinding.mDirtyFlags = 1L;
                        }
                        mainLayoutBinding.requestRebind();
                        return mainLayoutBinding;
                    }
                    String mainPrefix = "The tag for activity_main2 is invalid. Received: ";
                    String mainMessage = mainPrefix + tag;
                    throw new IllegalArgumentException(mainMessage);
                case 3:
                    if ("layout/add_contacts_fragment_0".equals(tag)) {
                        return new RecyclerBinding(view);
                    }
                    String addContactsPrefix = "The tag for add_contacts_fragment is invalid. Received: ";
                    String addContactsMessage = addContactsPrefix + tag;
                    throw new IllegalArgumentException(addContactsMessage);
                case 4:
                    if ("layout/contact_item_layout_0".equals(tag)) {
                        // Four slots are mapped but only slot 0, the ConstraintLayout, and slot 1,
                        // the TextView, reach the constructor.
                        Object[] iconLabelViews = LayoutBinding.mapBindings(view, 4, IconLabelBinding.sViewsWithIds);
                        IconLabelBinding iconLabelBinding = new IconLabelBinding(view, (ConstraintLayout) iconLabelViews[0], (TextView) iconLabelViews[1]);
                        iconLabelBinding.mDirtyFlags = -1L;
                        iconLabelBinding.iconLayout.setTag(null);
                        iconLabelBinding.labelText.setTag(null);
                        view.setTag(R.id.dataBinding, iconLabelBinding);
                        synchronized (iconLabelBinding) {
                            iconLabelBinding.mDirtyFlags = 2L;
                        }
                        iconLabelBinding.requestRebind();
                        return iconLabelBinding;
                    }
                    String contactItemPrefix = "The tag for contact_item_layout is invalid. Received: ";
                    String contactItemMessage = contactItemPrefix + tag;
                    throw new IllegalArgumentException(contactItemMessage);
                case 5:
                    if ("layout/contact_item_layout2_0".equals(tag)) {
                        Object[] contactItemViews = LayoutBinding.mapBindings(view, 6, ContactItemBinding.sViewsWithIds);
                        // The constructor takes the six slots in a different order from their
                        // indexes (4, 5, 0, 3, 1, 2), so a change to the layout must keep both in
                        // step.
                        ContactItemBinding contactItemBinding = new ContactItemBinding(view, (ImageView) contactItemViews[4], (ImageView) contactItemViews[5], (ConstraintLayout) contactItemViews[0], (TextView) contactItemViews[3], (TextView) contactItemViews[1], (TextView) contactItemViews[2]);
                        contactItemBinding.mDirtyFlags = -1L;
                        contactItemBinding.avatarImage.setTag(null);
                        contactItemBinding.nameText.setTag(null);
                        contactItemBinding.numberText.setTag(null);
                        view.setTag(R.id.dataBinding, contactItemBinding);
                        synchronized (contactItemBinding) {
                            contactItemBinding.mDirtyFlags = 2L;
                        }
                        contactItemBinding.requestRebind();
                        return contactItemBinding;
                    }
                    String contactItem2Prefix = "The tag for contact_item_layout2 is invalid. Received: ";
                    String contactItem2Message = contactItem2Prefix + tag;
                    throw new IllegalArgumentException(contactItem2Message);
                case 6:
                    if ("layout/contact_item_layout3_0".equals(tag)) {
                        Object[] deviceContactItemViews = LayoutBinding.mapBindings(view, 6, DeviceContactItemBinding.sViewsWithIds);
                        // Slot 5 is passed as a plain View rather than a typed widget.
                        DeviceContactItemBinding deviceContactItemBinding = new DeviceContactItemBinding(view, (ImageView) deviceContactItemViews[4], (ConstraintLayout) deviceContactItemViews[0], (TextView) deviceContactItemViews[3], (TextView) deviceContactItemViews[1], (TextView) deviceContactItemViews[2], (View) deviceContactItemViews[5]);
                        deviceContactItemBinding.mDirtyFlags = -1L;
                        deviceContactItemBinding.nameText.setTag(null);
                        deviceContactItemBinding.numberText.setTag(null);
                        deviceContactItemBinding.typeText.setTag(null);
                        view.setTag(R.id.dataBinding, deviceContactItemBinding);
                        synchronized (deviceContactItemBinding) {
                            deviceContactItemBinding.mDirtyFlags = 2L;
                        }
                        deviceContactItemBinding.requestRebind();
                        return deviceContactItemBinding;
                    }
                    String contactItem3Prefix = "The tag for contact_item_layout3 is invalid. Received: ";
                    String contactItem3Message = contactItem3Prefix + tag;
                    throw new IllegalArgumentException(contactItem3Message);
                case 7:
                    if ("layout/contacts_fragment_0".equals(tag)) {
                        return new ContactsFragmentBinding(view);
                    }
                    String contactsPrefix = "The tag for contacts_fragment is invalid. Received: ";
                    String contactsMessage = contactsPrefix + tag;
                    throw new IllegalArgumentException(contactsMessage);
                case 8:
                    if ("layout/setting_fragment_0".equals(tag)) {
                        return new SettingFragmentBinding(view);
                    }
                    String settingPrefix = "The tag for setting_fragment is invalid. Received: ";
                    String settingMessage = settingPrefix + tag;
                    throw new IllegalArgumentException(settingMessage);
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Returns null for every input: for a non-empty array and a known layout it only checks that
     * views[0] has a tag, throwing RuntimeException if not, and an empty array skips even that
     * check.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int viewCount;
        ViewDataBinding obj;
        viewCount = views.length;
        obj = null;
        if (viewCount != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return obj;
    }

    /**
     * Maps a root tag to its R.layout id, with 0 for a null or unknown tag;
     * "layout/setting_fragment_0" gives R.layout.setting_fragment, while
     * "layout/setting_fragment_1" gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns "_all" for id 0 and null for any other id, since InnerBrLookup holds only that
     * entry.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /** The layout ids by their root tag, for DataBindingUtil.bind on a view of unknown layout. */
    private static class InnerLayoutIdLookup {
        /**
         * Keys must equal the strings compared in getDataBinder, otherwise getLayoutId and
         * getDataBinder disagree about the same root.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(8);

        static {
            sKeys.put("layout/activity_intro_slider_0", R.layout.activity_intro_slider);
            sKeys.put("layout/activity_main2_0", R.layout.activity_main2);
            sKeys.put("layout/add_contacts_fragment_0", R.layout.add_contacts_fragment);
            sKeys.put("layout/contact_item_layout_0", R.layout.contact_item_layout);
            sKeys.put("layout/contact_item_layout2_0", R.layout.contact_item_layout2);
            sKeys.put("layout/contact_item_layout3_0", R.layout.contact_item_layout3);
            sKeys.put("layout/contacts_fragment_0", R.layout.contacts_fragment);
            sKeys.put("layout/setting_fragment_0", R.layout.setting_fragment);
        }
    }

    /** The names of the binding variable ids. */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
