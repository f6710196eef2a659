/*
 * Tracks which numbered server list is active, maps it to a data file name, and keeps custom list
 * names in a properties file that is loaded at first use and rewritten on every rename.
 */
package ixladex

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Properties

object ProfileManager {
    var currentProfileIndex = 1

    private val namesFile = File("better-serverlist-names.properties")
    private val names = Properties()

    init {
        if (namesFile.exists()) {
            FileInputStream(namesFile).use { names.load(it) }
        }
    }

    /**
     * Index 1 maps to servers.dat and index 3 maps to servers_3.dat.
     */
    val fileName: String
        get() = if (currentProfileIndex == 1) "servers.dat" else "servers_$currentProfileIndex.dat"

    var displayName: String
        get() = names.getProperty(currentProfileIndex.toString(), "List $currentProfileIndex")
        set(name) {
            names.setProperty(currentProfileIndex.toString(), name)
            FileOutputStream(namesFile).use { names.store(it, "Better Serverlist Custom Names") }
        }

    /**
     * True only when a name is stored for this index, ignoring the List N fallback.
     */
    fun hasCustomName() = names.getProperty(currentProfileIndex.toString()) != null
}
