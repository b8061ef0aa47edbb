package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

/** A state list kept across recreation (its elements must be storable in a Bundle). */
@Composable
fun <T : Any> rememberSavableMutableStateListOf(vararg elements: T): SnapshotStateList<T> =
    rememberSaveable(saver = listSaver(save = { it.toList() }, restore = { it.toMutableStateList() })) {
        elements.toList().toMutableStateList()
    }
