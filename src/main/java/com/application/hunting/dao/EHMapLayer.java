package com.application.hunting.dao;

/**
 * Extra WMS map layer of a team. name is the WMS layer name used in the tile URL.
 */
public class EHMapLayer {

    private Long id;
    private String name;
    private String originalName;

    public EHMapLayer() {
    }

    public EHMapLayer(Long id) {
        this.id = id;
    }

    public EHMapLayer(Long id, String name, String originalName) {
        this.id = id;
        this.name = name;
        this.originalName = originalName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    /** Team layers carry no opacity of their own and are drawn fully opaque. */
    public Float getLayerOpacity() {
        return 1.0f;
    }
}
