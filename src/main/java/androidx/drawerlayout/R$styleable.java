/*
 * Declares one styleable array, DrawerLayout, holding a single attribute id.
 */
package androidx.drawerlayout;

public final class R$styleable {
  
  public static final int[] DrawerLayout = {
    2130969162
  };
}
