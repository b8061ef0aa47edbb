// Stand-in for com.wellenix.ides.Document of the ID-scan SDK (its native document engine is not
// in the tree and no registry serves it): the result of processing one document image, filled by
// the engine field by field.
package com.wellenix.ides

import android.graphics.Bitmap

class Document() {

    /** The engine's id of the recognised document template; null until recognised. */
    var id: String? = null

    /** The document category (passport, identity card, driving licence ...); empty when unknown. */
    var category: String = ""

    /** The recognised document type; null when not recognised. */
    var type: String? = null

    /** Whether the engine recognised the document in the image. */
    var isRecognised: Boolean = false

    /** The cropped document image. */
    var documentImage: Bitmap? = null

    /** The fields read from the document, by field name ("FirstName", "BirthDate" ...). */
    var extractedFields: HashMap<String, DocumentField> = HashMap()

    /** The image quality checks run on the image, by check id ("BlurCheck", "GlareCheck" ...). */
    var imageQualityChecks: HashMap<String, ImageQualityCheck> = HashMap()

    override fun toString() =
        "Document(id=$id, category=$category, type=$type, isRecognised=$isRecognised, " +
            "fields=${extractedFields.keys}, checks=${imageQualityChecks.keys})"
}

/** One field read from a document. */
class DocumentField(
    var name: String = "",
    var value: String? = null
) {
    override fun toString() = "DocumentField(name=$name)"
}
