package app.devices;

/**
 * Holds a team id, a dog id and a selection value kept as a string, all set once through the
 * constructor.
 */
public class TeamDogSelection {
    private Long teamId;
    private Long dogId;
    private String selected;

    public TeamDogSelection(Long teamId, Long dogId, String selected) {
        this.teamId = teamId;
        this.dogId = dogId;
        this.selected = selected;
    }
}
