package androidx.coordinatorlayout;

public final class R$styleable {
  
  public static final int[] CoordinatorLayout = {
    2130969377, 2130969973
  };
  
  /**
   * Own index space: positions here don't line up with CoordinatorLayout's array.
   */
  public static final int[] CoordinatorLayout_Layout = {
    16842931, 2130969389, 2130969390, 2130969391, 2130969443, 2130969454, 2130969455
  };
}
