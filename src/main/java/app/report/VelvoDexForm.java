/*
 * Builds a hunting report form from an EHHuntingReport entity and a list of intended animals.
 * Scalar fields are copied, the animals become their codes, and report dogs and hunters become
 * small id-and-name entries; a nested class holds a report id with a getter.
 */
package app.report;

import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportMember;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@SuppressWarnings("unused")
public class VelvoDexForm {

    private Long id;
    private String huntType;
    private String title;
    private String text;
    private Long startDate;
    private Long endDate;
    private Integer temperature;
    private Long airPressure;
    private Float windSpeed;
    private String weather;
    private String windDirection;
    private List<String> huntIntended;
    private List<VelvoDexDogForm> dogs;
    private List<VelvoDexMemberForm> hunters;
    private Boolean showInTeamUnion;

    public VelvoDexForm(EHHuntingReport entity, List<EHAnimal> huntIntended, Boolean isForCreating) {
        // Unboxed, so null throws; when true, id stays null for a new report.
        if (!isForCreating) {
            this.id = entity.getId();
        }
        this.huntType = entity.getHuntType();
        this.title = entity.getTitle();
        this.text = entity.getText();
        this.startDate = entity.getStartDate();
        this.endDate = entity.getEndDate();
        this.temperature = entity.getTemperature();
        this.airPressure = entity.getAirPressure();
        this.windSpeed = entity.getWindSpeed();
        this.weather = entity.getWeather();
        this.windDirection = entity.getWindDirection();
        // Always a list, empty when no animals are passed; a null list throws in the loop.
        this.huntIntended = new ArrayList<>();
        for (EHAnimal game : huntIntended) {
            this.huntIntended.add(game.getCode());
        }
        // Dogs and hunters stay null, not empty, when the entity has none; two report dogs give
        // two entries, each dog's name going into fullName.
        if (entity.getDogs().size() != 0) {
            this.dogs = new ArrayList<>();
            for (EHHuntingReportDog dog : entity.getDogs()) {
                this.dogs.add(new VelvoDexDogForm(dog.getId(), dog.getName()));
            }
        }
        if (entity.getHunters().size() != 0) {
            this.hunters = new ArrayList<>();
            for (EHHuntingReportMember hunter : entity.getHunters()) {
                // A member's full name goes into the field called name.
                this.hunters.add(new VelvoDexMemberForm(hunter.getId(), hunter.getFullName()));
            }
        }
        this.showInTeamUnion = entity.getShowInTeamUnion();
    }

    @Getter
    public static class ReportIdHolder {
        private Long id;
    }

    /**
     * The generated constructor takes id, then the name field, in declaration order.
     */
    @AllArgsConstructor
    public static class VelvoDexDogForm {
        private Long id;
        private String fullName;
    }

    @AllArgsConstructor
    public static class VelvoDexMemberForm {
        private Long id;
        private String name;
    }
}
