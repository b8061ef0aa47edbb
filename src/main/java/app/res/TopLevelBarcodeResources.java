package app.res;

// Style resource ids of rendered text pages (holder: public static, not final, as the app's other holders).
public final class TopLevelBarcodeResources {
  private TopLevelBarcodeResources() {}
  public static int linkStyle = com.ixlelia.lhgroupapp.R.style.linkStyle;
}
