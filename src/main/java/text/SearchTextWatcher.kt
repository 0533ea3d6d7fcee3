package text

/** The main screen's name for the search watcher. */
typealias SearchTextWatcher = widget.SwitchAction
