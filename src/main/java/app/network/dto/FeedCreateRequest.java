/*
 * Feed creation payload with an id, a description, an optional followers flag and an optional team
 * id.
 */
package app.network.dto;

public class FeedCreateRequest {

    public long id;

    public String description;

    public Boolean availableForFollowers;

    public Long teamId;

    public FeedCreateRequest(long id, String description) {
        this(id, description, null, null);
    }

    public FeedCreateRequest(long id, String description,
                             Boolean availableForFollowers, Long teamId) {
        this.id = id;
        this.description = description;
        this.availableForFollowers = availableForFollowers;
        // A team id of 0 becomes null, so 0 and null both mean no team; any other value, including
        // a negative one, passes through unchanged.
        this.teamId = teamId != null && teamId == 0 ? null : teamId;
    }
}
