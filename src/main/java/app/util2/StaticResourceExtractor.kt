/*
 * Returns the path of a res_static folder inside the app files directory. The first time, when
 * that folder is missing or empty, it copies each asset listed under external-res into it.
 */
package app.util2

import android.content.Context
import java.io.File

object StaticResourceExtractor {

    fun getStaticResourceDirectory(context: Context): String {
        val resourceDirectory = "${context.filesDir?.path}/res_static"
        val resourceDirectoryFile = File(resourceDirectory)
        // copy resources if they are empty
        if (resourceDirectoryFile.exists()) {
            val array = resourceDirectoryFile.listFiles()
            if (array != null && array.isNotEmpty())
                return resourceDirectory
        }
        resourceDirectoryFile.mkdirs()
        val assets = context.assets
        assets?.let {
            val list = assets.list("external-res")
            list?.let {
                for(file in list)
                    // Each listed entry is copied into the folder under its own file name.
                    AssetCopier.copyAsset(assets, "external-res/$file", "$resourceDirectory/" + File(file).name)
            }
        }
        return resourceDirectory
    }
}
