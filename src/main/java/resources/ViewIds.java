/*
 * Copies view ids from the app's R class into static int fields, so the screens that import this
 * holder refer to them under these names. Each value is read once, when the class is initialised.
 */
package resources;

// View ids of the screens that import this holder (holder: public static, not final, as the app's other holders).
public final class ViewIds {
  /**
   * Private constructor: the holder only carries static fields and is never instantiated.
   */
  private ViewIds() {}
  /**
   * Ids listed ahead of the feedback form's block and not part of it.
   */
  public static int appBar = com.ixlelia.lhgroupapp.R.id.appBar;
  public static int toolbar = com.ixlelia.lhgroupapp.R.id.toolbar;
  public static int composeContent = com.ixlelia.lhgroupapp.R.id.composeContent;
  public static int iconView = com.ixlelia.lhgroupapp.R.id.iconView;
  public static int titleView = com.ixlelia.lhgroupapp.R.id.titleView;
  public static int subtitleView = com.ixlelia.lhgroupapp.R.id.subtitleView;
  public static int composeBanner = com.ixlelia.lhgroupapp.R.id.composeBanner;
  public static int statusContentLayout = com.ixlelia.lhgroupapp.R.id.statusContentLayout;
  // The feedback form (app.ui.binding4.FlightFormBinding).
  public static int headerText = com.ixlelia.lhgroupapp.R.id.headerText;
  /**
   * One check box per weekday from Monday to Saturday, six in all, each a separate field rather
   * than an array.
   */
  public static int checkBoxMonday = com.ixlelia.lhgroupapp.R.id.checkBoxMonday;
  public static int checkBoxTuesday = com.ixlelia.lhgroupapp.R.id.checkBoxTuesday;
  public static int checkBoxWednesday = com.ixlelia.lhgroupapp.R.id.checkBoxWednesday;
  public static int checkBoxThursday = com.ixlelia.lhgroupapp.R.id.checkBoxThursday;
  public static int checkBoxFriday = com.ixlelia.lhgroupapp.R.id.checkBoxFriday;
  public static int checkBoxSaturday = com.ixlelia.lhgroupapp.R.id.checkBoxSaturday;
  public static int footer = com.ixlelia.lhgroupapp.R.id.footer;
  public static int flightNumberInput = com.ixlelia.lhgroupapp.R.id.flightNumberInput;
  public static int composeForm = com.ixlelia.lhgroupapp.R.id.composeForm;
  public static int detailsLayout = com.ixlelia.lhgroupapp.R.id.detailsLayout;
  public static int scrollView = com.ixlelia.lhgroupapp.R.id.scrollView;
  public static int progressFrame = com.ixlelia.lhgroupapp.R.id.progressFrame;
  public static int imageView = com.ixlelia.lhgroupapp.R.id.imageView;
  public static int ratingBar = com.ixlelia.lhgroupapp.R.id.ratingBar;
  public static int inputLayout = com.ixlelia.lhgroupapp.R.id.inputLayout;
  /**
   * A numbered run of label ids in which dateText and timeText take the places of four and eight,
   * so there is no labelFour or labelEight field.
   */
  public static int labelOne = com.ixlelia.lhgroupapp.R.id.labelOne;
  public static int labelTwo = com.ixlelia.lhgroupapp.R.id.labelTwo;
  public static int labelThree = com.ixlelia.lhgroupapp.R.id.labelThree;
  public static int dateText = com.ixlelia.lhgroupapp.R.id.dateText;
  public static int labelFive = com.ixlelia.lhgroupapp.R.id.labelFive;
  public static int labelSix = com.ixlelia.lhgroupapp.R.id.labelSix;
  public static int labelSeven = com.ixlelia.lhgroupapp.R.id.labelSeven;
  public static int timeText = com.ixlelia.lhgroupapp.R.id.timeText;
  public static int labelNine = com.ixlelia.lhgroupapp.R.id.labelNine;
}
