/*
 * Holds a single description string that stays public and mutable after construction.
 */
package app.network.dto;

public class FeedDescription {

    public String description;

    public FeedDescription(String description) {
        this.description = description;
    }

}
