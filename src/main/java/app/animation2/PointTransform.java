/*
 * Shifts a point in place by a fixed offset, a scaled term and a rotation-dependent term, from a
 * normalised input position and a view size; inputX and inputY map to -1..1, so 0.75 becomes 0.5.
 */
package app.animation2;

public final class PointTransform {
    public float offsetX;
    public float offsetY;
    public float scaleX;
    public float scaleY;
    public float angle;
    public float rotation;

    public final void transformPoint(float inputX, float inputY, int width, int height, float[] coordinates) {
        float x = coordinates[0];
        float y = coordinates[1];
        float offX = (inputX - 0.5f) * 2f;
        float offY = (inputY - 0.5f) * 2f;

        x += this.offsetX;
        y += this.offsetY;
        x += this.scaleX * offX;
        y += this.scaleY * offY;

        float rotRad = (float) Math.toRadians(this.rotation);
        float angRad = (float) Math.toRadians(this.angle);

        // Both rotated terms grow with width and height and are then multiplied by angle in
        // radians, so an angle of 0 cancels them.
        float rotatedX = (float) (-width * offX * Math.sin(rotRad) - height * offY * Math.cos(rotRad));
        float rotatedY = (float) (width * offX * Math.cos(rotRad) - height * offY * Math.sin(rotRad));

        x += rotatedX * angRad;
        y += rotatedY * angRad;
        coordinates[0] = x;
        coordinates[1] = y;
    }

}
