/*
 * Functional interface for walking nodes together with their depth; only onVisit must be
 * implemented, and onLeave does nothing by default.
 */
package tree;

import org.jsoup.nodes.Node;

@FunctionalInterface
public interface TreeVisitor {
  void onVisit(Node node, int depth);
  default void onLeave(Node node, int depth) { }
}
