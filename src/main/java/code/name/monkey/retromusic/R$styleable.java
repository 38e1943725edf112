package code.name.monkey.retromusic;

/**
 * Each array is ascending, and an entry's position is its TypedArray index.
 */
public final class R$styleable {
  
  public static final int[] BaselineGridTextView = {
    16842804, 16843692, 2130969470, 2130969471, 2130969565
  };
  
  public static final int[] ColorIconsImageView = {
    2130968957, 2130969309, 2130969310
  };
  
  public static final int[] ListItemView = {
    2130969478, 2130969480, 2130969481
  };
  
  /**
   * Fifteen consecutive IDs, 2130969496 to 2130969510, read at indices 0 to 14.
   */
  public static final int[] LrcView = {
    2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510
  };
  
  public static final int[] PermissionItem = {
    2130969725, 2130969726, 2130969727, 2130969728, 2130969729
  };
  
  public static final int[] RetroShapeableImageView = {
    2130968905, 2130969807
  };
  
  public static final int[] SettingListItemView = {
    2130969859, 2130969860, 2130969861, 2130969862
  };
}
