package androidx.cardview;

public final class R$styleable {
  
  /**
   * Sorted ascending; an ID's position here is its index in TypedArray.
   */
  public static final int[] CardView = {
    16843071, 16843072, 2130968803, 2130968804, 2130968805, 2130968807, 2130968808, 2130968809, 2130969019, 2130969020, 2130969022, 2130969023, 2130969025
  };
}
