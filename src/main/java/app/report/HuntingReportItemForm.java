/*
 * Copies a hunting report item entity into a form, field by field. The id is copied only when
 * editing, so a new item's form leaves it null, and weight is copied only for shot items.
 */
package app.report;

import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$ReportItemType;

import reporttext.ReportTextHelper;

import lombok.Getter;

@SuppressWarnings("unused")
public class HuntingReportItemForm {

    private Long reportId;
    private Long id;
    private String person;
    private String dog;
    private String stand;
    private String lon;
    private String lat;
    private Long num;
    private String animalCode;
    private String comment;
    private String image;
    private String time;
    private String type;
    private String weight;
    private String direction;
    private Long numTines;

    public HuntingReportItemForm(EHHuntingReportItem entity, Boolean isForCreating) {
        // isForCreating is unboxed here, so passing null throws NullPointerException.
        if (!isForCreating) {
            this.id = entity.getId();
        }
        this.person = entity.getPerson();
        this.dog = entity.getDog();
        this.stand = entity.getStand();
        this.lon = entity.getLon();
        this.lat = entity.getLat();
        this.num = entity.getNum();
        this.animalCode = entity.getAnimalCode();
        this.comment = entity.getComment();
        this.image = entity.getImage();
        this.time = entity.getTime();
        this.type = entity.getType();
        // Any other item type leaves weight null even when the entity holds one.
        if (entity.getItemType() == HuntingReportHelper$ReportItemType.HUNT_ITEM_SHOT)
            this.weight = entity.getWeight();
        this.direction = entity.getDirection();
        ReportTextHelper.getInstance().findAnimal(entity.getAnimalCode());
        this.numTines = entity.getNumTines();
    }

    /**
     * Lombok generates getters for id and image; nothing shown sets them.
     */
    @SuppressWarnings("unused")
    @Getter
    public static class ReportItemPhoto {
        private Long id;
        private String image;
    }
}
