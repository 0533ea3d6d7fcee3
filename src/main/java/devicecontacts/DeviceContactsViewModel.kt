package devicecontacts

/** The factory's name for the add-contacts view model. */
typealias DeviceContactsViewModel = app.contacts.sync.ContactsViewModel
