/*
 * Converts each bean to a SelectTeamItem by casting it to a login response Team; any other type
 * throws ClassCastException, while null passes the cast and goes on to the SelectTeamItem
 * constructor.
 */
package app.login.team;

import androidx.annotation.NonNull;

import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.login.adapters.SelectTeamItem;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import recycler.ItemConverter;

/**
 * Преобразует команду ({@link UsernameAndPasswordLogin$Response.Team}) в элемент списка {@link SelectTeamItem}.
 */
public final class TeamToItemConverter implements ItemConverter {

    @NonNull
    @Override
    public Item convert(final Object bean) {
        return new SelectTeamItem((UsernameAndPasswordLogin$Response.Team) bean);
    }

}
