/*
 * Mutable holder that ties a map item and its bubble view to a map point, plus visibility,
 * selection, opacity and text, which stay null until assigned.
 */
package app.map.bubble;

import app.map.markers.MapItem;

import com.application.hunting.ui.bubble.BubbleLayout;
import com.mapbox.geojson.Point;

/**
 * Bubble container class
 */
public final class MarkerBubble {

  public final MapItem marker;
  public final BubbleLayout bubbleView;

  public Point point;
  public Boolean visible;
  public Boolean selected;
  public Float opacity;
  public String text;

  public MarkerBubble(MapItem marker, Point p, BubbleLayout bubbleView) {
    // Only marker and point are required; bubbleView is stored as given, null included.
    if (marker == null || p == null) {
      throw new IllegalArgumentException("Arguments 'marker', 'latLng' and 'view' cannot be null");
    }
    this.marker = marker;
    this.point = p;
    this.bubbleView = bubbleView;
  }
}
