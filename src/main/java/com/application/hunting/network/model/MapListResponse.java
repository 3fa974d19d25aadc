/*
 * Carries a map's content as public lists, one per kind of map object such as stands, cameras,
 * shapes, labels, images and layers, plus a map type string and its MapSettings. There is no
 * constructor logic and no method, so any list the source did not fill stays null and readers must
 * check before iterating.
 */
package com.application.hunting.network.model;

import com.application.hunting.dao.EHArea;
import com.application.hunting.dao.EHArrow;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHCircle;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.dao.EHGameCamera;
import com.application.hunting.dao.EHImage;
import com.application.hunting.dao.EHLabel;
import com.application.hunting.dao.EHLine;
import com.application.hunting.dao.EHMapLayer;
import com.application.hunting.dao.EHRectangle;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHSymbol;

import java.util.ArrayList;

public class MapListResponse {

    public String mapType;
    public ArrayList<EHGameCamera> gameCameras;
    public ArrayList<EHStand> stands;
    public ArrayList<EHGameArea> gameAreas;
    public ArrayList<EHSymbol> symbols;
    public ArrayList<EHBorder> borders;
    public ArrayList<EHLine> lines;
    public ArrayList<EHArrow> arrows;
    public ArrayList<EHRectangle> rectangles;
    public ArrayList<EHCircle> circles;
    public ArrayList<EHArea> areas;
    public ArrayList<EHLabel> labels;
    public ArrayList<EHImage> images;
    public ArrayList<EHMapLayer> mapLayers;

    /**
     * Map-wide options such as the stand label style and an access token.
     */
    public MapSettings mapSettings;


}
