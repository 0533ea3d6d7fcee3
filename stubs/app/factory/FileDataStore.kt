// Stand-in for DataStore's single-process store (DataStore is no dependency here): a store kept in one file, at most one active per file.
package app.factory

import java.io.File

interface FileDataStore {
    fun produceFile(): File

    companion object {
        val activeFilesLock = Any()
        val activeFiles = mutableSetOf<String>()
    }
}
