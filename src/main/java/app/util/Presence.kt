package app.util

import java.io.File

/** True when the file is given and exists on disk. */
fun isPresent(file: File?): Boolean = file?.exists() == true
