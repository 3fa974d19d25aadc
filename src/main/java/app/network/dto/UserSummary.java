/*
 * Flat record of ids, a user full name, a creation value and a feed id.
 */
package app.network.dto;

public class UserSummary {

    public long id;

    public long userId;

    public String fullName;

    public long created;

    public long feedId;

}
