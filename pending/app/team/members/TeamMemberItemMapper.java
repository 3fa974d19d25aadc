package app.team.members;

import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.team.members.adapters.TeamMemberItem;

import recycler.ItemMapper;

/**
 * Wraps each payload as a TeamMemberItem through TeamMemberItem.from.
 */
public final class TeamMemberItemMapper implements ItemMapper {
   @Override
   public final Item toItem(Object payload) {
      return TeamMemberItem.from(payload);
   }
}
