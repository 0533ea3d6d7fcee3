// Stand-in for DataStore's initializer API (DataStore is no dependency here): runs the given migrations on the store.
package app.factory

interface InitializerApi {
    suspend fun runMigrations(migrations: List<Any?>)
}
