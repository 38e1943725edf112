/*
 * Declares MediaRouteButton's five-entry attribute-id array, where each entry's position is its
 * TypedArray index.
 */
package androidx.mediarouter;

public final class R$styleable {
  
  public static final int[] MediaRouteButton = {
    16843071, 16843072, 2130969207, 2130969208, 2130969589
  };
}
