package androidx.swiperefreshlayout;

public final class R$styleable {
  
  /**
   * Single entry, so its value always sits at index zero.
   */
  public static final int[] SwipeRefreshLayout = {
    2130969998
  };
}
