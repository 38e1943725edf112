/*
 * Declares two attribute-id arrays for use with obtainStyledAttributes: GridLayout with seven
 * entries and GridLayout_Layout with fourteen. An entry's position is its index in the returned
 * TypedArray.
 */
package androidx.gridlayout;

public final class R$styleable {
  
  public static final int[] GridLayout = {
    2130968667, 2130968989, 2130968990, 2130969699, 2130969829, 2130969830, 2130970204
  };
  
  public static final int[] GridLayout_Layout = {
    16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 2130969394, 2130969395, 2130969396, 2130969453, 2130969459, 2130969460, 2130969461
  };
}
