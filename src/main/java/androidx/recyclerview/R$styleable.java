package androidx.recyclerview;

public final class R$styleable {
  
  /**
   * Ascending; each entry's position is the index its value is read from.
   */
  public static final int[] RecyclerView = {
    16842948, 16842987, 16842993, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969388, 2130969808, 2130969940, 2130969957
  };
}
