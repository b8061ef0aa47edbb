/*
 * Enumerates the face-check error kinds, each with a string value that ResponsePassiveLiveness
 * matches against an incoming error code.
 */
package liveness2

enum class FaceCheckError(val value: String) {
    FACE_TOO_CLOSE("FACE_TOO_CLOSE"),
    FACE_CLOSE_TO_BORDER("FACE_CLOSE_TO_BORDER"),
    FACE_NOT_FOUND("FACE_NOT_FOUND"),
    FACE_TOO_SMALL("FACE_TOO_SMALL"),
    FACE_ANGLE_TOO_LARGE("FACE_ANGLE_TOO_LARGE"),
    TOO_MANY_FACES("TOO_MANY_FACES"),
    FACE_CROPPED("FACE_CROPPED"),
    FACE_IS_OCCLUDED("FACE_IS_OCCLUDED"),
    UNKNOWN("UNKNOWN"),
    INTERNAL("INTERNAL")
}
