package swipelist;

import com.marshalchen.ultimaterecyclerview.swipelistview.SwipeListView;

/**
 * Points at one row of a swipe list: the list and the row's position in it.
 */
public class SwipeViewHolder {

    public SwipeListView listView;
    public int position;
}
