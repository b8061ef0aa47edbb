package B4

import app.entry.model.Metadata
import okhttp3.MultipartBody

/** The metadata entries as the parts of a multipart request, under the keys of their JSON form (Name, Value, Step, Type). */
object DocumentMapper {

    // GUESS: indexed part names after the entries' JSON keys.
    fun map(entries: List<Metadata>): Set<MultipartBody.Part?> =
        entries.flatMapIndexed { i, m ->
            listOf(
                MultipartBody.Part.createFormData("Metadata[$i].Name", m.name),
                MultipartBody.Part.createFormData("Metadata[$i].Value", m.value),
                MultipartBody.Part.createFormData("Metadata[$i].Step", m.step.value),
                MultipartBody.Part.createFormData("Metadata[$i].Type", m.type.value)
            )
        }.toSet()
}
