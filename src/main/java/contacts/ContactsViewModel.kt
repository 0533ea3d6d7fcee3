package contacts

/** The factory's name for the saved-contacts view model. */
typealias ContactsViewModel = app.contacts.ContactsViewModel
