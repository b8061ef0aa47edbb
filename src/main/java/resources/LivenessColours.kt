package resources

import com.ixlelia.lhgroupapp.R as AppR

/** Colour resources of the liveness face outline (LivenessFaceOutlineView). */
object LivenessColours {
    val background: Int = AppR.color.liveness_background
    val faceOutline: Int = AppR.color.liveness_face_outline
}
