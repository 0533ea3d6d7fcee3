package app.contacts.sync;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.h0_2;

import java.util.ArrayList;

import app.factory.ComponentFactory;

import db.ContactDao;

import p1.a3_2;
import p1.b3_2;
import p1.w1_2;

import q9.i0_2;

import t9.w0;

import y8.k_2;

/**
 * Holds the loaded saved contacts and the counts the contacts screen observes. Each public holder
 * is the same object as its mutable twin.
 */
public final class ContactsViewModel extends d1_2 {
    public final v9.e_2 scope;

    /**
     * ContactsLoader clears and refills this, and ContactsAdapter scans it on every bind.
     */
    public final ArrayList<x8.e_2> contacts;

    public final h0_2 mutableTotal;

    public final h0_2 total;

    public final h0_2 mutableDeviceCount;

    public final h0_2 deviceCount;

    public final h0_2 mutableSelected;

    public final w0 pagingData;

    public final h0_2 mutableProgress;

    public final h0_2 progress;

    public final ContactDao database;

    public String filter;

    public final h0_2 selected;

    /**
     * Set by ContactsLoader to the number of saved contacts.
     */
    public int contactCount;

    public ContactsViewModel(ContactDao database)
    {
        super();
        k_2.l("database", database);
        this.database = database;
        scope = k_2.c(k_2.O(i0_2.b, b9.d_2.a()));
        mutableTotal = new h0_2();
        total = mutableTotal;
        mutableDeviceCount = new h0_2();
        deviceCount = mutableDeviceCount;
        mutableSelected = new h0_2();
        selected = mutableSelected;
        mutableProgress = new h0_2();
        progress = mutableProgress;
        contacts = new ArrayList<>();

        b3_2 pagingConfig = new b3_2();
        // The factory gets this view model, so the pager can reach its state.
        ComponentFactory factory = new ComponentFactory(14, this);
        w1_2 pager = new w1_2(new a3_2(factory, null), null, pagingConfig);
        pagingData = p6.b_2.b(pager.f, k_2.z(this));
    }
}
