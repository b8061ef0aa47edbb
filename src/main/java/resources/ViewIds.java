package resources;

// View ids of the screens that import this holder (holder: public static, not final, as the app's other holders).
public final class ViewIds {
  private ViewIds() {}
  public static int appBar = com.ixlelia.lhgroupapp.R.id.appBar;
  public static int toolbar = com.ixlelia.lhgroupapp.R.id.toolbar;
  public static int composeContent = com.ixlelia.lhgroupapp.R.id.composeContent;
  public static int iconView = com.ixlelia.lhgroupapp.R.id.iconView;
  public static int titleView = com.ixlelia.lhgroupapp.R.id.titleView;
  public static int subtitleView = com.ixlelia.lhgroupapp.R.id.subtitleView;
  public static int composeBanner = com.ixlelia.lhgroupapp.R.id.composeBanner;
  public static int statusContentLayout = com.ixlelia.lhgroupapp.R.id.statusContentLayout;
}
