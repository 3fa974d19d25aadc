package app.database;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHArea;
import com.application.hunting.dao.EHAreaDao;
import com.application.hunting.dao.EHArrow;
import com.application.hunting.dao.EHArrowDao;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHCircle;
import com.application.hunting.dao.EHCircleDao;
import com.application.hunting.dao.EHCirclePositionDao;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.dao.EHGameAreaDao;
import com.application.hunting.dao.EHGameCamera;
import com.application.hunting.dao.EHGameCameraDao;
import com.application.hunting.dao.EHGameCameraPositionDao;
import com.application.hunting.dao.EHImage;
import com.application.hunting.dao.EHImageDao;
import com.application.hunting.dao.EHImagePositionDao;
import com.application.hunting.dao.EHLabel;
import com.application.hunting.dao.EHLabelDao;
import com.application.hunting.dao.EHLabelPositionDao;
import com.application.hunting.dao.EHLine;
import com.application.hunting.dao.EHLineDao;
import com.application.hunting.dao.EHMapLayer;
import com.application.hunting.dao.EHRectangle;
import com.application.hunting.dao.EHRectangleDao;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHStandDao;
import com.application.hunting.dao.EHStandPositionDao;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.dao.EHSymbolDao;
import com.application.hunting.events.map.MapEventSelector;
import com.application.hunting.network.model.MapListResponse;

import de.greenrobot.dao.AbstractDao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Replaces the current team's map data with a MapListResponse. For each type it checks or verifies
 * the incoming items, deletes the stored ones, then inserts the new ones. Returns a new
 * MapEventSelector.
 */
public final class SaveTeamMapDataTask implements Callable<MapEventSelector> {

    public final DaoSession  session;

    public final MapListResponse data;

    public SaveTeamMapDataTask(final DaoSession  session,
                               final MapListResponse data) {

        this.session = session;
        this.data    = data;
    }

    @Override
    public final MapEventSelector call() {

        List<EHBorder> borders = this.data.borders;

        // All borders are checked before anything is deleted, so a border without teamId throws
        // while the database is still unchanged.
        for (EHBorder border : borders.toArray(new EHBorder[0])) {
            if (border.getTeamId() == null) {
                throw new IllegalArgumentException("The 'teamId' field for the EHBorder cannot be null.");
            }
        }

        /** Start. Insert cascade/update key elements for borders. */
        DaoSession session1 = this.session;
        // Deletion is scoped to the team id from AppPreferences, not to the teamId on the incoming
        // borders. Rows of other teams stay.
        List<EHBorder> currentBorders1;

        // Delete all current borders for this team from database.
        currentBorders1 = HuntingDb.findBordersByTeam(
                this.session,
                (long)AppPreferences.getTeamId()
        );

        if (currentBorders1.size()>0) {
            for (EHBorder currentBorder : currentBorders1) {
                currentBorder.deleteCascade();
            }
        }

        // Update (already deleted all)
        for (EHBorder border : borders) {
            // Inserts come after all deletes so items re-sent with the same keys do not meet the
            // old rows.
            border.insertCascade(session1);
        }
        /** End. Insert cascade/update key elements for borders. */

        /** Start. Insert cascade/update key elements for circles. */
        List<EHCircle> circles = this.data.circles;

        // Add verification.
        for (EHCircle circle : circles) {
            // Each section validates before it deletes, but earlier sections are already written.
            // A failure here leaves the borders replaced unless the whole call runs in one
            // transaction.
            circle.verify();
        }

        // Prepare structure to update cascade.
        EHCircleDao ehCircleDao = session.getEHCircleDao();
        EHCirclePositionDao ehCirclePositionDao = session.getEHCirclePositionDao();

        // Delete all circle for this team
        List<EHCircle> currentCircles;
        currentCircles = session.getEHCircleDao()
                .queryBuilder()
                .where(EHCircleDao.Properties.TeamId.eq((long)AppPreferences.getTeamId()))
                .list();
        for (EHCircle circle : currentCircles) {
            circle.deleteCascade();
        }

        // Update cascade for new circles.
        for (EHCircle circle : circles) {
            // Each circle is written together with its position through the two DAOs prepared
            // above.
            circle.insertCascadeWithPosition(ehCircleDao, ehCirclePositionDao);
        }
        /** End. Insert cascade/update key elements for circles. */

        /** Start. Insert cascade/update key elements for lines. */
        List<EHLine> lines = this.data.lines;

        // Add verification
        for (EHLine line : lines) {
            line.verify();
        }

        // Delete all lines for this team.
        List<EHLine> currentLines;
        currentLines = session.getEHLineDao()
                .queryBuilder()
                .where(EHLineDao.Properties.TeamId.eq((long)AppPreferences.getTeamId()))
                .list();
        for (EHLine line : currentLines) {
            line.deleteCascade();
        }

        // Update cascade for new lines.
        for (EHLine line : lines) {
            line.insertCascade(session);
        }
        /** End. Insert cascade/update key elements for lines. */

        /** Start. Insert cascade/update key elements for arrows. */
        List<EHArrow> arrows = this.data.arrows;

        // Add verification
        for (EHArrow arrow : arrows) {
            arrow.verify();
        }

        // Delete current arrows
        List<EHArrow> currentArrows = session.getEHArrowDao()
                .queryBuilder()
                .where(EHArrowDao.Properties.TeamId.eq((long)AppPreferences.getTeamId()))
                .list();
        for (EHArrow arrow : currentArrows) {
            arrow.deleteCascade();
        }

        // Update cascade for new arrows.
        for (EHArrow arrow : arrows) {
            arrow.insertCascade(session);
        }
        /** End. Insert cascade/update key elements for arrows. */

        /** Start. Insert cascade/update key elements for rectangles. */
        List<EHRectangle> rectangles = this.data.rectangles;
        // Add verification
        for (EHRectangle rectangle : rectangles) {
            rectangle.verify();
        }

        session.getEHRectangleDao();
        session.getEHRectangleNePositionDao();
        session.getEHRectangleSwPositionDao();

        // Delete all rectangles for this team.
        List<EHRectangle> currentRectangles = session.getEHRectangleDao()
                .queryBuilder()
                .where(EHRectangleDao.Properties.TeamId.eq((long)AppPreferences.getTeamId()))
                .list();
        // cascade delete (rectangle -> position sw -> position ne)
        for (EHRectangle rectangle : currentRectangles) {
            rectangle.deleteCascade();
        }

        // Update cascade.
        // cascade insert (rectangle -> position sw -> position ne)
        for (EHRectangle rectangle : rectangles) {
            rectangle.insertCascade(session);
        }
        /** End. Insert cascade/update key elements for rectangles. */

        /** Start. Insert cascade/update key elements for labels. */
        List<EHLabel> labels = this.data.labels;

        // Labels get the same teamId check as borders, before any stored label is removed.
        for (EHLabel label : labels.toArray(new EHLabel[0])) {
            if (label.getTeamId() == null) {
                throw new IllegalArgumentException("The 'teamId' field for the EHLabel cannot be null.");
            }
        }

        // Prepare DAOs for update operation.
        EHLabelDao ehLabelDao = session.getEHLabelDao();
        EHLabelPositionDao ehLabelPositionDao = session.getEHLabelPositionDao();

        // Delete current labels
        List<EHLabel> currentLabels = session.getEHLabelDao()
                .queryBuilder()
                .where(EHLabelDao.Properties.TeamId.eq((long)AppPreferences.getTeamId()))
                .list();
        if (currentLabels.size()>0) {
            for (EHLabel label : currentLabels) {
                label.deleteCascade();
            }
        }

        // Update all labels
        for (EHLabel label : labels) {
            label.insertCascadeWithPosition(ehLabelDao, ehLabelPositionDao);
        }
        /** End. Insert cascade/update key elements for labels. */

        /** Start. Insert cascade/update key elements for images. */
        List<EHImage> images = this.data.images;

        EHImageDao ehImageDao = session.getEHImageDao();
        EHImagePositionDao ehImagePositionDao = session.getEHImagePositionDao();

        // Delete all images and image positions.
        ehImageDao.deleteAll();
        // Positions are cleared separately because this section deletes tables wholesale rather
        // than by cascade.
        ehImagePositionDao.deleteAll();

        // Insert all images cascade.
        for (EHImage image : images) {
            image.insertCascadeWithPositions(ehImageDao, ehImagePositionDao);
        }
        /** End. Insert cascade/update key elements for images. */

        List<EHMapLayer> mapLayers = this.data.mapLayers;

        // save-update map layers
        AbstractDao<EHMapLayer, Long> ehMapLayerDao = session.getEHMapLayerDao();
        // Map layers are also replaced wholesale regardless of team. Incoming layers sharing a key
        // leave only the last one.
        ehMapLayerDao.deleteAll();
        for (EHMapLayer mapLayer : mapLayers) {
            ehMapLayerDao.insertOrReplace(mapLayer);
        }

        /** Start. Insert cascade/update key elements for areas. */
        List<EHArea> areas = this.data.areas;
        // Add verification
        for (EHArea area : areas) {
            area.verify();
        }

        // Delete current areas.
        List<EHArea> currentAreas = session.getEHAreaDao()
            .queryBuilder()
            .where(EHAreaDao.Properties.TeamId.eq((long)AppPreferences.getTeamId()))
            .list();
        for (EHArea area : currentAreas) {
            area.deleteCascade();
        }

        // Update areas.
        for (EHArea area : areas) {
            area.insertCascade(session);
        }
        /** End. Insert cascade/update key elements for areas. */

        List<EHGameArea> gameAreas = this.data.gameAreas;
        // Add verification
        for (EHGameArea gameArea : gameAreas) {
            gameArea.verify();
        }

        // delete-update game areas
        List<EHGameArea> ehGameAreas = session.getEHGameAreaDao().queryBuilder()
                .where(EHGameAreaDao.Properties.TeamId.eq((long)AppPreferences.getTeamId()))
                .list();
        if (ehGameAreas.size()>0) {
            // Game areas are deleted without cascade in one transaction. The new ones are then
            // upserted in one transaction, so duplicate keys in the list keep the last.
            session.getEHGameAreaDao().deleteInTx(ehGameAreas);
        }

        // Save game areas
        session.getEHGameAreaDao().insertOrReplaceInTx(gameAreas);

        List<EHStand> stands = this.data.stands;

        // Prepare validation.
        HuntingDb.validateStands(stands.toArray(new EHStand[0]));

        // Prepare cascading update.
        EHStandDao ehStandDao = this.session.getEHStandDao();
        EHStandPositionDao ehStandPositionDao = this.session.getEHStandPositionDao();

        // Delete current stands
        List<EHStand> currentStands;
        currentStands = session
                .getEHStandDao()
                .queryBuilder()
                .where(EHStandDao.Properties.TeamId.eq((long)AppPreferences.getTeamId()))
                .list();
        if (currentStands.size()>0) {
            for (EHStand currentStand : currentStands) {
                currentStand.deleteCascade();
            }
        }

        // Update stands
        for (EHStand stand : stands) {
            stand.insertCascadeWithPosition(ehStandDao, ehStandPositionDao);
        }

        // For all symbols
        List<EHSymbol> symbols = this.data.symbols;

        // Prepare validation.
        HuntingDb.validateSymbols(symbols.toArray(new EHSymbol[0]));

        AbstractDao<EHSymbol, Long> ehSymbolDao = session.getEHSymbolDao();

        // Delete current symbols
        List<EHSymbol> currentSymbols = session.getEHSymbolDao()
                .queryBuilder()
                .where(EHSymbolDao.Properties.TeamId.eq((long)AppPreferences.getTeamId()))
                .list();
        if (currentSymbols.size()>0) {
            // Symbols follow the game-area pattern: batch delete without cascade, then batch
            // upsert.
            session.getEHSymbolDao().deleteInTx(currentSymbols);
        }

        // Update symbols
        ehSymbolDao.insertOrReplaceInTx(symbols);

        // Prepare structures for cascading save/update.
        List<EHGameCamera> gameCameras = this.data.gameCameras;
        for (EHGameCamera gameCamera : gameCameras) {
            gameCamera.verify();
        }
        EHGameCameraDao ehGameCameraDao = session.getEHGameCameraDao();
        EHGameCameraPositionDao ehGameCameraPositionDao = session.getEHGameCameraPositionDao();

        // Delete current game cameras
        List<EHGameCamera> currentGameCameras = session.getEHGameCameraDao()
                .queryBuilder()
                .where(EHGameCameraDao.Properties.TeamId.eq((long)AppPreferences.getTeamId()))
                .list();
        // Cameras are cascade-deleted so their positions go with them before the new cameras and
        // positions are inserted.
        for (EHGameCamera gameCamera : currentGameCameras) {
            gameCamera.deleteCascade();
        }

        // Save game cameras
        for (EHGameCamera gameCamera : gameCameras) {
            gameCamera.insertCascadeWithPosition(ehGameCameraDao, ehGameCameraPositionDao);
        }
        // The returned selector is built without any data from this call.
        return new MapEventSelector();
    }

}
