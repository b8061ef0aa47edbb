package camera

/**
 * The camera settings a capture was taken with, as capture metadata keeps them. Callers only hold
 * a reference to it.
 */
class CameraParamaters
