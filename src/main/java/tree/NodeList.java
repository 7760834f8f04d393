package tree;

import org.jsoup.helper.Validate;

import org.jsoup.internal.StringUtil;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class NodeList
  extends ArrayList<Element>
{
  public NodeList() { super(); }
  public NodeList(int capacity) { super(capacity); }
  public String toString() { return this.toText(); }

  /**
   * Removes one element at a time through the iterator instead of using ArrayList's batch removal.
   */
  public boolean retainAll(Collection<?> c) {
    boolean modified=false; Iterator<Element> it=this.iterator();
    while(it.hasNext()){ if(!c.contains(it.next())){ it.remove(); modified=true; } }
    return modified;
  }

  /**
   * Goes through set, so each replacement is checked by Validate.notNull and the old node gets replaceWith with its
   * replacement.
   */
  public void replaceAll(UnaryOperator<Element> operator) {
    for (int i = 0; i < this.size(); i++) {
      this.set(i, operator.apply(this.get(i)));
    }
  }

  public boolean removeIf(Predicate<? super Element> filter) {
    boolean modified=false; Iterator<Element> it=this.iterator();
    while(it.hasNext()){ if(filter.test(it.next())){ it.remove(); modified=true; } }
    return modified;
  }

  /**
   * Removes only the first match for each entry in c. For example, [a, a] minus [a] leaves [a].
   */
  public boolean removeAll(Collection<?> c) {
    boolean modified=false; for(Object o:c){ modified |= this.remove(o); } return modified;
  }

  /**
   * Calls remove() on every node but leaves all of them in the list.
   */
  public NodeList detachAll(){ for(Element m:this){ m.remove(); } return this; }
  public String toText(){ return this.stream().map(Node::outerHtml).collect(StringUtil.joining("\n")); }

  public boolean remove(Object o){
    int i=super.indexOf(o);
    if(i==-1) return false;
    this.remove(i);
    return true;
  }

  public Element remove(int i){
    // Every removal by index ends in remove() on the removed node, including removal by object.
    final Element removed = super.remove(i);
    removed.remove();
    return removed;
  }

  public Element set(int index, Element n) {
    // Checked before the list changes, so a failing check leaves the old node in place.
    Validate.notNull(n);
    final Element prev=super.set(index, n);
    prev.replaceWith(n);
    return prev;
  }

  public void clear() {
    detachAll(); super.clear();
  }

  /**
   * Deep copy: each node is cloned, so the copy shares no nodes with this list.
   */
  public NodeList clone() {
    final NodeList n = new NodeList(size());
    for(Element c:this) n.add(c.clone());
    return n;
  }
}
