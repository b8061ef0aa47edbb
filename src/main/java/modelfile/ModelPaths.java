package modelfile;

import com.google.android.gms.common.internal.GmsLogger;

import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Helper for the storage locations of model files.
 */
public class ModelPaths {
  // Storage location prefixes, one per model type.
  static final String baseModelsPath =
    String.format("com.google.mlkit.%s.models", "base");

  /**
   * Each prefix differs only in the inserted model type, e.g. "custom" gives
   * "com.google.mlkit.custom.models".
   */
  public static final String customModelsPath =
    String.format("com.google.mlkit.%s.models", "custom");

  public static final String translateModelsPath =
    String.format("com.google.mlkit.%s.models", "translate");

  private static final GmsLogger logger = new GmsLogger("ModelFileHelper", "");

  private final MlKitContext fileStore;

  /**
   * The store is kept as given and never replaced.
   */
  public ModelPaths(MlKitContext fileStore) {
    this.fileStore = fileStore;
  }

}
