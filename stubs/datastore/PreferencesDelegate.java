// Stand-in for DataStore's preferences delegate (DataStore is no dependency here): the name a preferences store keeps its file under.
package datastore;

public final class PreferencesDelegate {
    public final String name;

    public PreferencesDelegate(String name) {
        this.name = name;
    }
}
