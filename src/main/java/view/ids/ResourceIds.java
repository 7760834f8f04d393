/*
 * Holds a single int constant, viewId, for use elsewhere.
 */
package view.ids;

public final class ResourceIds {

  public static final int viewId = 2131363498;
}
