package app.ui.handlers;

import android.support.v4.media.b_2;

import androidx.lifecycle.d1_2;

import com.google.android.gms.internal.measurement.m4_2;

import database.ContactDatabase;

import java.util.Locale;
import java.util.TreeMap;

import persistence.InvalidationTracker;
import persistence.ObservedQuery;
import persistence.SqlDatabase;
import persistence.SqlQuery;

import querypool.QueryFactory;

import runtime.Checks;

import tasks.QueryCallable;

/**
 * Holds a count of the rows in Contacts as an observed query bound to the Contacts table through
 * the database's invalidation tracker.
 */
public final class ContactDaoImpl extends d1_2 {
    public final ObservedQuery countFlow;

    public ContactDaoImpl(ContactDatabase database) {
        super();
        Checks.checkParameterNotNull("database", database);
        b_2 roomDatabase = (b_2) database;
        TreeMap queryPool = SqlQuery.POOL;
        SqlQuery statement = QueryFactory.acquire("SELECT COUNT(id) FROM Contacts", 0);
        InvalidationTracker invalidationTracker = ((SqlDatabase) roomDatabase.a).invalidationTracker;
        String[] tableNames = new String[]{"Contacts"};

        QueryCallable countQuery = new QueryCallable(roomDatabase, statement, 10);
        invalidationTracker.getClass();
        // Each resolved name is checked before the query is built. An unknown table therefore
        // throws IllegalArgumentException at construction, not later.
        String[] resolvedTableNames = invalidationTracker.resolveTableNames(tableNames);
        String[] tables = resolvedTableNames;
        int index = 0;

        int count;
        for(count = resolvedTableNames.length; index < count; ++index) {
            String tableName = tables[index];
            // Locale.US keeps lower-casing independent of the device locale. Under Turkish rules,
            // for example, "I" would not become "i".
            Locale locale = Locale.US;
            String expression = "US";
            Checks.checkExpressionNotNull(expression, locale);
            String lowerName = tableName.toLowerCase(locale);
            expression = "this as java.lang.String).toLowerCase(locale)";
            Checks.checkExpressionNotNull(expression, lowerName);
            if (!invalidationTracker.tableIds.containsKey(lowerName)) {
                String str2 = "There is no table with name ".concat(tableName);
                throw new IllegalArgumentException(str2.toString());
            }
        }

        m4_2 container = invalidationTracker.observerContainer;
        container.getClass();
        // The observed query receives the resolved names that passed the check above.
        this.countFlow = new ObservedQuery((SqlDatabase) container.x, container, countQuery, resolvedTableNames);
    }
}
