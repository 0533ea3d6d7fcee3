package g1

/** The saved-contacts screen's name for the one-shot event observer. */
typealias o_2 = fragment.FunctionObserver
