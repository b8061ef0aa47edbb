package app.res;

/**
 * The dialog styles (res/values/styles_start_frame.xml) that the dialog base classes read.
 */
public final class Styles {
  /** Theme of a dialog that fills the screen (BaseDialogFragment's full-screen dialogs). */
  public static int ProAlertTheme_FullScreen = R.style.ProAlertTheme_FullScreen;

  /** Theme of the framework AlertDialog that BaseAlertDialogFragment builds. */
  public static int alertDialogTheme = R.style.alertDialogTheme;

  public static int dialogTitleTextAppearance = R.style.dialogTitleTextAppearance;

  public static int dialogMessageTextAppearance = R.style.dialogMessageTextAppearance;
}
