/*
 * Holds what `GuestCodeDetailsPresenter` renders: field rows, sorted joined members, and whether
 * delete is shown and enabled.
 */
package app.team.guestcodes;

import com.application.hunting.team.guest_codes.adapters.GuestCodeJoinedItem;

import app.image.transform.FieldSpec;

import java.util.ArrayList;
import java.util.List;

public class GuestCodeDetailsModel {

    public ArrayList<FieldSpec> items;

    public List<GuestCodeJoinedItem> members;

    public boolean canDelete;

    public boolean deleteEnabled;
}
