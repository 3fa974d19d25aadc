/*
 * Static map marker for a game camera: it reads its coordinates from the camera's position on each
 * call and always uses the "game_camera" icon.
 */
package app.map.markers;

import com.application.hunting.dao.EHGameCamera;

public final class GameCameraMapItem extends MapItem {

    public EHGameCamera gameCamera;

    @Override
    public String markerId() {
        return gameCamera.getId().toString();
    }

    @Override
    public Double latitude() {
        return gameCamera.getPosition().getLatitude();
    }

    @Override
    public Double longitude() {
        return gameCamera.getPosition().getLongitude();
    }

    @Override
    public String title() {
        return gameCamera.getName();
    }

    @Override
    public String iconImageName() {
        return "game_camera";
    }

}
