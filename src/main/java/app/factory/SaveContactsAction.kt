package app.factory

/**
 * Nothing runs until the returned lambda is invoked with an api.
 */
fun saveContacts(list: List<Any?>): suspend (InitializerApi) -> Unit = { api ->
    p7.d_2.e(Initializers.runner, list, api)
}
