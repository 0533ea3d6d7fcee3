/*
 * Wraps a list in a suspend action that hands it to runMigrations.
 */
package app.factory

fun saveContacts(list: List<Any?>): suspend (InitializerApi) -> Unit = { api ->
    api.runMigrations(list)
}
