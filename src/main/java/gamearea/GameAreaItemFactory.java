package gamearea;

import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;

import recycler.ItemConverter;

/**
 * Turns a game area into a row of the offline hunting grounds list.
 */
public final class GameAreaItemFactory implements ItemConverter<EHGameArea> {

    /**
     * Each call builds a fresh item from the given game area; nothing is cached.
     */
    @Override
    public Item convert(EHGameArea gameArea) {
        return new HuntingGroundItem(gameArea);
    }
}
