package resources;

// View ids of the screens that import this holder (holder: public static, not final, as the app's other holders).
public final class ViewIds {
  private ViewIds() {}
  public static int appBar = com.ixlelia.lhgroupapp.R.id.appBar;
  public static int toolbar = com.ixlelia.lhgroupapp.R.id.toolbar;
  public static int composeContent = com.ixlelia.lhgroupapp.R.id.composeContent;
}
