package tree;

import Uj.t_2;

/**
 * A lambda supplies only onVisit; onLeave does nothing unless overridden.
 */
@FunctionalInterface
public interface TreeVisitor {
  void onVisit(t_2 node, int depth);
  default void onLeave(t_2 node, int depth) { }
}
