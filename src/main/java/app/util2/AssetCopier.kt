package app.util2

import android.content.Context
import android.content.res.AssetManager
import java.io.File
import java.io.FileOutputStream

object AssetCopier {

    @JvmStatic
    fun copyAsset(assetManager: AssetManager, source: String, dist: String) {
        assetManager.open(source).use { inp ->
            // Opening the output truncates any existing file at dist, and its parent directory must
            // already exist.
            FileOutputStream(dist).use { out ->
                // Copies in 1024-byte chunks until the asset stream is exhausted.
                inp.copyTo(out, 1024)
                out.flush()
            }
        }
    }

    @JvmStatic
    fun copyAssetDirectory(assetManager: AssetManager, from: String, to: String) {
        // Created before the loop so every copied file has a parent; the recursive call creates
        // nested directories.
        File(to).mkdirs()
        for (asset in assetManager.list(from) ?: emptyArray()) {
            val fromPath = "$from/$asset"
            val toPath = "$to/$asset"
            // A path that lists no children is copied as a file; anything else is treated as a
            // directory and recursed into.
            if (assetManager.list(fromPath).isNullOrEmpty()) {
                assetManager.open(fromPath).use { inp ->
                    FileOutputStream(toPath).use { out ->
                        inp.copyTo(out, 1024)
                        out.flush()
                    }
                }
            } else {
                copyAssetDirectory(assetManager, fromPath, toPath)
            }
        }
    }

    @JvmStatic
    private fun File.recursiveDelete(): Boolean {
        // Recursively delete contents and then self. The result only tells whether self was deleted.
        listFiles()?.forEach { file -> file.recursiveDelete() }
        return delete()
    }

    /* @return true if path was completely deleted, false otherwise
     * note: path is left in undefined state if method returns false
     */
    @JvmStatic
    fun clearResourceDirectory(resourceRoot: String): Boolean {
        val rootFile = File(resourceRoot)
        // listFiles() is null when the root is missing or not a directory, so an absent path or a
        // plain file takes this branch.
        return if (rootFile.listFiles() == null || rootFile.listFiles().isEmpty()) {
            if (rootFile.exists()) rootFile.delete() else true
        } else {
            // delete all subdirectory contents and then root file
            rootFile.listFiles().forEach { file -> file.recursiveDelete() }
            // The children are already gone, so this removes the now-empty root, and the result
            // reflects only the root.
            rootFile.recursiveDelete()
        }
    }

    @JvmStatic
    fun getIdesDirectory(context: Context): File {
        return File(context.filesDir, "IDES")
    }

    /**
     * By default returns directory from external storage
     * @return IDES directory in external storage or an IDES directory inside getIdesDirectory() in case if external storage is not available
    */
    @JvmStatic
    fun getExternalIdesDirectory(context: Context): File {
        val externalFileDir = context.getExternalFilesDir(null)
        // Without external storage the result nests inside the internal directory, as
        // filesDir/IDES/IDES.
        return externalFileDir?.let { File(externalFileDir.path, "IDES") } ?: run { File(getIdesDirectory(context), "IDES") }
    }
}
