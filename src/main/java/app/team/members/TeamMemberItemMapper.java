/*
 * ItemConverter that turns a payload into a recycler Item through TeamMemberItem.from; the payload
 * must be of whatever type that factory accepts.
 */
package app.team.members;

import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.team.members.adapters.TeamMemberItem;

import recycler.ItemConverter;

public final class TeamMemberItemMapper implements ItemConverter {
   @Override
   public final Item convert(Object payload) {
      return TeamMemberItem.from(payload);
   }
}
