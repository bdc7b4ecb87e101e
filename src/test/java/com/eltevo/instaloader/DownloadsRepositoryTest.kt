/*
 * Tests DownloadsRepositoryImpl against real files: listing, deleting and migrating downloads,
 * both in the default save folder and in a folder picked as a document tree. SaveFolder writes
 * named files into the default folder. PickedFolder is a minimal documents provider backed by a
 * cache directory and registered with Robolectric under its own authority. Once its tree URI is
 * saved in settings, the repository reaches it through DocumentsContract calls. The repository's
 * flows are collected synchronously, and each must emit exactly one UiState.
 */
package com.eltevo.instaloader

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.webkit.MimeTypeMap
import androidx.core.os.BundleCompat
import com.eltevo.instaloader.SaveFolder.put
import com.eltevo.instaloader.common.model.UiState
import com.eltevo.instaloader.screens.downloads.data.DownloadsRepositoryImpl
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.enums.MediaType
import com.eltevo.instaloader.screens.settings.data.SettingsLocalDataSourceImpl
import com.eltevo.instaloader.screens.settings.data.SettingsRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Helper for the default save folder, which is created on every access. Each written file's text
 * is its own name, so a test can tell where a moved file came from.
 */
object SaveFolder {
    /** The default save folder, as a fresh install makes it. */
    val dir get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "IgSaver")
        .apply { mkdirs() }

    /**
     * Writes the name as the file's text and returns the File; dir defaults to the save folder.
     */
    fun put(name: String, dir: File = this.dir) = File(dir, name).apply { writeText(name) }
}

/** A folder picked through OpenDocumentTree: a documents provider over a plain directory. */
class PickedFolder : ContentProvider() {
    companion object {
        const val AUTHORITY = "picked.documents"
        /**
         * Tree URI whose document id is "root", which type() reports as a directory.
         */
        val tree: Uri = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root")
        /**
         * Backing directory; document ids are plain file names inside it.
         */
        val dir get() = File(AppDriver.app.cacheDir, "picked").apply { mkdirs() }
        /**
         * Must run before anything resolves this authority, so tests call it before saving the
         * tree or using document URIs.
         */
        fun register(): PickedFolder = Robolectric.setupContentProvider(PickedFolder::class.java, AUTHORITY)
        fun document(name: String): Uri = DocumentsContract.buildDocumentUriUsingTree(tree, name)
    }

    /**
     * The root is a directory. Any other id gets a MIME type from its file extension, falling back
     * to application/octet-stream when the map knows none.
     */
    private fun type(id: String) = if (id == "root") Document.MIME_TYPE_DIR
        else MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(id).extension) ?: "application/octet-stream"

    /**
     * Answers two kinds of query. A URI ending in "children" lists every file in the backing
     * directory, sorted by name; any other URI describes only its own document. Each row puts
     * type() in the MIME-type column and the id in every other requested column.
     */
    override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
        // With no projection, only the id and MIME-type columns are returned.
        val cursor = MatrixCursor(projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE))
        val ids = if (uri.lastPathSegment == "children") dir.list()!!.sorted() else listOf(DocumentsContract.getDocumentId(uri))
        ids.forEach { id ->
            cursor.addRow(cursor.columnNames.map { if (it == Document.COLUMN_MIME_TYPE) type(id) else id })
        }
        return cursor
    }

    /**
     * DocumentsContract.deleteDocument reaches the provider through call(), with the document URI
     * in the extras under "uri". check throws IllegalStateException("Failed to delete <id>") for
     * any other method and when the file is already gone; the tests read that text back as the
     * error message.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        val id = DocumentsContract.getDocumentId(BundleCompat.getParcelable(extras!!, "uri", Uri::class.java)!!)
        check(method == "android:deleteDocument" && File(dir, id).delete()) { "Failed to delete $id" }
        return null
    }

    /**
     * Opens the backing file read-only, whatever mode is requested.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * The remaining provider operations do nothing and return true, null or 0.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class DownloadsRepositoryTest {
    /**
     * The repository and the settings repository share one local data source, so a tree URI saved
     * through it changes the folder the repository reads.
     */
    private val local = SettingsLocalDataSourceImpl(AppDriver.app)
    private val repository = DownloadsRepositoryImpl(SettingsRepositoryImpl(local), local, AppDriver.app)

    /**
     * Collects a flow synchronously; single() fails unless exactly one UiState is emitted.
     */
    private fun <T> Flow<UiState<T>>.result() = runBlocking { single() }

    /**
     * Compared as a set, because the listing order is not asserted.
     */
    private fun listed() = (repository.getDownloadedFiles().result() as UiState.Success).data.toSet()

    @Test
    fun listHoldsOnlyImagesAndVideosOfTheSaveFolder() {
        // Only images and videos count. A .txt file, a file with no extension and a directory
        // named f.jpg are left out, so three of the six entries are listed.
        val jpg = put("a.jpg"); val png = put("b.png"); val mp4 = put("c.mp4")
        put("d.txt"); put("e"); File(SaveFolder.dir, "f.jpg").mkdir()
        assertEquals(setOf(DownloadsModel(MediaType.IMAGE, Uri.fromFile(jpg)),
            DownloadsModel(MediaType.IMAGE, Uri.fromFile(png)), DownloadsModel(MediaType.VIDEO, Uri.fromFile(mp4))),
            listed())

        // Once a tree URI is saved, listing switches to the picked folder. The default folder's
        // three files drop out, and of g.mp4 and h.pdf only the video is listed, as a document
        // URI.
        PickedFolder.register()
        local.saveDocumentTreeUri(PickedFolder.tree)
        put("g.mp4", PickedFolder.dir); put("h.pdf", PickedFolder.dir)
        assertEquals(setOf(DownloadsModel(MediaType.VIDEO, PickedFolder.document("g.mp4"))), listed())
    }

    @Test
    fun deleteRemovesFilesAndDocumentsAndReportsDocumentFailures() {
        val file = put("a.jpg")
        // Deleting a file URI succeeds, and deleting it again after it is gone still reports
        // Success.
        assertTrue(repository.deleteFile(Uri.fromFile(file)).result() is UiState.Success)
        assertFalse(file.exists())
        assertTrue(repository.deleteFile(Uri.fromFile(file)).result() is UiState.Success)

        PickedFolder.register()
        val document = put("b.mp4", PickedFolder.dir)
        val uri = PickedFolder.document("b.mp4")
        // A document URI is deleted through the provider. A second delete makes the provider's
        // check fail, and its message reaches UiState.Error unchanged.
        assertTrue(repository.deleteFile(uri).result() is UiState.Success)
        assertFalse(document.exists())
        val error = repository.deleteFile(uri).result() as UiState.Error
        assertEquals("Failed to delete b.mp4", error.message)
    }

    @Test
    fun migrationMovesOldFilesOverExistingOnesAndDropsTheOldFolder() {
        val old = File(AppDriver.app.filesDir, "downloads")
        // With no old folder at all, migration succeeds as a no-op.
        assertTrue(repository.migrateFiles().result() is UiState.Success)

        put("a.jpg")
        // a.jpg exists in both places; the old copy is rewritten to "old a", so the later check
        // shows that it replaced the new one.
        put("a.jpg", old.apply { mkdirs() }).writeText("old a")
        put("b.mp4", old)
        // A file in a subfolder of the old folder is not carried over, neither flattened into the
        // save folder nor as a subfolder.
        put("c.jpg", File(old, "sub").apply { mkdirs() })
        assertTrue(repository.migrateFiles().result() is UiState.Success)
        assertEquals("old a", File(SaveFolder.dir, "a.jpg").readText())
        assertEquals("b.mp4", File(SaveFolder.dir, "b.mp4").readText())
        assertFalse(File(SaveFolder.dir, "c.jpg").exists() || File(SaveFolder.dir, "sub").exists())
        assertFalse(old.exists())

        // Once the old path is a plain file, migration reports Error and leaves the file where it
        // is.
        old.writeText("not a folder")
        assertTrue(repository.migrateFiles().result() is UiState.Error)
        assertTrue(old.isFile)
    }
}
