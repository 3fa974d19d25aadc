/*
 * Adds a nullable team id to the description payload and stores it unchanged, so 0 stays 0.
 */
package app.network.dto;

public class TeamFeedDescription extends FeedDescription {
    public Long teamId;

    public TeamFeedDescription(String description, Long teamId) {
        super(description);
        this.teamId = teamId;
    }
}
