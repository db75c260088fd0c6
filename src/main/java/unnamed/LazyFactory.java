package unnamed;

public class LazyFactory {
  /**
   * The Custom Tabs browser package chosen by Utils.openUrlInCustomTab, kept for later calls.
   */
  public static String packageNameToUse;
}
