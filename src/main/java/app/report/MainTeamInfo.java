/*
 * Holds a main team's id and name with Lombok getters; toString begins with a space, as in "
 * mainTeamId: 3, mainTeamName: North".
 */
package app.report;

import lombok.Getter;

@SuppressWarnings("unused")
@Getter
public class MainTeamInfo {
    private Long mainTeamId;
    private String mainTeamName;

    @Override
    public final String toString() {
        return " mainTeamId: " + mainTeamId + ", mainTeamName: " + mainTeamName;
    }
}
