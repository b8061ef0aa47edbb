/*
 * Holds view ids as public, non-final static ints in three groups: letter-named literal numbers,
 * the views of the camera layout read from app.scanner's R.id, and the camera frame's help view,
 * also read from R.id. The R.id fields are copied when ViewIds initializes, so they follow the
 * generated resources of the build; the literals do not. Since none is final, one reassignment
 * changes the value every later reader sees.
 */
package app.ids;

import app.scanner.R;

public final class ViewIds {
    /**
     * These are literal numbers, so if the views they refer to change, they must be edited by
     * hand, because nothing links them to R.id. Values rise with the letter suffix, from
     * viewIdLargeA to viewIdLargeX.
     */
    public static int viewIdLargeA = 2131362528;
    public static int viewIdLargeB = 2131362531;
    public static int viewIdLargeC = 2131362532;
    public static int viewIdLargeD = 2131362570;
    public static int viewIdLargeE = 2131362571;
    public static int viewIdLargeF = 2131362572;
    public static int viewIdLargeG = 2131362573;
    public static int viewIdLargeH = 2131362574;
    public static int viewIdLargeI = 2131362575;
    public static int viewIdLargeJ = 2131362576;
    public static int viewIdLargeK = 2131362600;
    public static int viewIdLargeL = 2131362607;
    public static int viewIdLargeM = 2131363030;
    public static int viewIdLargeN = 2131363031;
    public static int viewIdLargeO = 2131363036;
    public static int viewIdLargeP = 2131363092;
    public static int viewIdLargeQ = 2131363261;
    public static int viewIdLargeR = 2131363262;
    public static int viewIdLargeS = 2131363328;
    public static int viewIdLargeT = 2131363329;
    public static int viewIdLargeU = 2131363430;
    public static int viewIdLargeV = 2131363487;
    public static int viewIdLargeW = 2131363488;
    public static int viewIdLargeX = 2131363510;
    /**
     * This plain letter group also rises from viewIdA to viewIdZ, and its largest value stays
     * below viewIdLargeA, so the two literal groups do not overlap.
     */
    public static int viewIdA = 2131361975;
    public static int viewIdB = 2131362016;
    public static int viewIdC = 2131362032;
    public static int viewIdD = 2131362049;
    public static int viewIdE = 2131362050;
    public static int viewIdF = 2131362055;
    public static int viewIdG = 2131362117;
    public static int viewIdH = 2131362118;
    public static int viewIdI = 2131362119;
    public static int viewIdJ = 2131362120;
    public static int viewIdK = 2131362121;
    public static int viewIdL = 2131362122;
    public static int viewIdM = 2131362123;
    public static int viewIdN = 2131362124;
    public static int viewIdO = 2131362125;
    public static int viewIdP = 2131362128;
    public static int viewIdQ = 2131362172;
    public static int viewIdR = 2131362274;
    public static int viewIdS = 2131362275;
    public static int viewIdT = 2131362409;
    public static int viewIdU = 2131362441;
    public static int viewIdV = 2131362483;
    public static int viewIdW = 2131362484;
    public static int viewIdX = 2131362490;
    public static int viewIdY = 2131362500;
    public static int viewIdZ = 2131362501;

    /** The views of layout camera_fragment, by the names the camera fragment reads. */
    public static int idCaptureButton = R.id.idCaptureButton;
    /**
     * Each of these copies an R.id value at class initialization. An id missing from R.id fails
     * the build rather than the run, unlike the literals above.
     */
    public static int previewView = R.id.previewView;
    public static int captureButton = R.id.captureButton;
    public static int idCamera = R.id.idCamera;
    public static int idCameraFrame = R.id.idCameraFrame;
    public static int instructionText = R.id.instructionText;
    public static int defaultCameraLogoImageView = R.id.defaultCameraLogoImageView;
    public static int cancelButton = R.id.cancelButton;
    public static int infoButton = R.id.infoButton;
    public static int flashButton = R.id.flashButton;
    public static int idLogoImageView = R.id.idLogoImageView;
    public static int mainCameraLayout = R.id.mainCameraLayout;
    public static int frameCameraView = R.id.frameCameraView;
    public static int facingButton = R.id.facingButton;
    public static int popupContainerView = R.id.popupContainerView;
    public static int templateContainerView = R.id.templateContainerView;
    public static int popupText = R.id.popupText;
    public static int cameraViewTitle = R.id.cameraViewTitle;
    public static int cameraViewSubtitle = R.id.cameraViewSubtitle;
    public static int cameraViewTextGroup = R.id.cameraViewTextGroup;
    public static int backgroundView = R.id.backgroundView;
    public static int helpView = R.id.helpView;

    /** The camera frame's help view. */
    public static int firstButton = R.id.firstButton;
    /**
     * Same rule as the camera layout group: each mirrors R.id, so renaming a view in the help
     * layout means renaming the R.id reference here too.
     */
    public static int secondButton = R.id.secondButton;
    public static int thirdButton = R.id.thirdButton;
    public static int firstAnimation = R.id.firstAnimation;
    public static int secondAnimation = R.id.secondAnimation;
    public static int thirdAnimation = R.id.thirdAnimation;
    public static int helpTitleText = R.id.helpTitleText;
    public static int closeButtonText = R.id.closeButtonText;
    public static int helpManualCaptureSwitch = R.id.helpManualCaptureSwitch;
    public static int switchText = R.id.switchText;
    public static int switchDescriptionText = R.id.switchDescriptionText;
}
