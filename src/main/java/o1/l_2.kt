package o1

/** The saved-contacts screen's name for the plain LiveData observer. */
typealias l_2 = observers.IndexedObserver
