package fenvarel.livewallpaper3d01free;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fenvarel.livewallpaper3d01free";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20017;
  public static final String VERSION_NAME = "2.0017";
}
