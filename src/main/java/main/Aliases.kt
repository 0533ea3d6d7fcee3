package main

/** The main screen's names for its count view model and its activity-view binder. */
typealias ContactCountViewModel = app.ui.handlers.ContactDaoImpl
typealias MainLifecycleObserver = app.ui.handlers.LifecycleViewBinder
