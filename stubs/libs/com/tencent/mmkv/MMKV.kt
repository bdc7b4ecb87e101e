// Stand-in for MMKV (com.tencent.mmkv): its native library can't load on the JVM. Each store id keeps
// its values in context.filesDir/mmkv/<id> as java.util.Properties, written on every encode.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

class MMKV private constructor(private val file: File) {
    private val values = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    fun encode(key: String, value: String) = put(key, value)
    fun encode(key: String, value: Boolean) = put(key, value.toString())
    fun encode(key: String, value: Int) = put(key, value.toString())

    fun decodeString(key: String, defaultValue: String? = null): String? = values.getProperty(key, defaultValue)
    fun decodeBool(key: String, defaultValue: Boolean) = values.getProperty(key)?.toBoolean() ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int) = values.getProperty(key)?.toInt() ?: defaultValue

    @Synchronized
    private fun put(key: String, value: String) {
        values.setProperty(key, value)
        file.outputStream().use { values.store(it, null) }
    }

    companion object {
        const val MULTI_PROCESS_MODE = 2
        private lateinit var rootDir: File
        private val instances = HashMap<String, MMKV>()

        @JvmStatic
        fun initialize(context: Context) {
            rootDir = File(context.filesDir, "mmkv").apply { mkdirs() }
        }

        // One instance per store file, so every holder of a store id sees the same values.
        @JvmStatic
        @Synchronized
        fun mmkvWithID(mmapID: String, mode: Int): MMKV {
            val file = File(rootDir, mmapID)
            return instances.getOrPut(file.path) { MMKV(file) }
        }
    }
}
