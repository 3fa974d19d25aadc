package com.application.hunting.dao;

import java.util.List;

/**
 * Image placed on the map. Its EHImagePosition rows give where it is placed.
 */
public class EHImage {

    private Long id;
    private String imageFilename;

    /** Filled from JSON; written by insertCascadeWithPositions. */
    private List<EHImagePosition> positions;

    public EHImage() {
    }

    public EHImage(Long id) {
        this.id = id;
    }

    public EHImage(Long id, String imageFilename) {
        this.id = id;
        this.imageFilename = imageFilename;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    /** Writes the image and then each of its positions, linked by the image's id. */
    public void insertCascadeWithPositions(EHImageDao imageDao, EHImagePositionDao imagePositionDao) {
        imageDao.insertOrReplace(this);
        if (positions != null) {
            for (EHImagePosition position : positions) {
                position.setEhImageId(id);
                imagePositionDao.insertOrReplace(position);
            }
        }
    }
}
