/*
 * Item in the explore list that reports its ExploreListItemType kind.
 */
package com.calnonia.model.explore;

public interface ExploreListItem {
    ExploreListItemType getType();
}
