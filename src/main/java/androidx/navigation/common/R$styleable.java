/*
 * Declares five attribute-id arrays to be read with obtainStyledAttributes, one for each
 * navigation element kind. Each entry's position is its index in the returned TypedArray, so
 * reordering entries would shift every lookup.
 */
package androidx.navigation.common;

public final class R$styleable {
  
  public static final int[] NavAction = {
    16842960, 2130969106, 2130969179, 2130969189, 2130969384, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969806
  };
  
  public static final int[] NavArgument = {
    16842755, 16843245, 2130968687, 2130969687
  };
  
  public static final int[] NavDeepLink = {
    16844014, 2130968578, 2130969605, 2130970201
  };
  
  public static final int[] NavGraphNavigator = {
    2130969960
  };
  
  public static final int[] Navigator = {
    16842753, 16842960, 2130969828
  };
}
