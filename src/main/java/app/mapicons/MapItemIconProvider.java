/*
 * Turns map items into marker bitmaps. Dogs get a base icon chosen by idle state and battery, plus
 * an optional heading arrow and bark label. Hunt report sightings get an eye or crosshair icon,
 * plus an optional direction arrow. The two Object fields play different roles depending on which
 * method is used: buildIcon casts them to DogIconSet and HuntItemIconFactory, while
 * toggleSelection casts them to AnnotationFileLock and String. An instance must therefore be used
 * for only one of the two roles.
 */
package app.mapicons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.utils.IdleUtils$IdleState;

import app.injection.AppComponent;
import app.map.annotation.AnnotationFileLock;
import app.map.bubble.MarkerBubble;
import app.map.markers.DogMapItem;
import app.map.markers.VelvoDexMapItem;
import app.map.markers.MapItem;

import graphics.BitmapUtils;

public final class MapItemIconProvider {

    // Holds the dog icon set while building icons, or the selection owner while toggling selection.
    public Object dogIconsOrOwner;
    // Holds the hunt report icon factory while building icons, or the selected bubble id while toggling selection.
    public Object huntIconsOrSelectedId;

    public Bitmap buildIcon(MapItem item) {
        if (item instanceof DogMapItem) {
            DogMapItem dogItem = (DogMapItem) item;
            // The icon set is created on first use and kept for every later dog, so decoded
            // bitmaps are shared between calls.
            if ((DogIconSet) dogIconsOrOwner == null) {
                DogIconSet newIcons = new DogIconSet();
                int appState = EasyhuntApp.timeoutMillis;
                newIcons.context = (Context) AppComponent.getInstance().contextProvider.get();
                newIcons.scale = 1.515f;
                dogIconsOrOwner = newIcons;
            }
            // The base icon follows a fixed priority: an inactive dog shows the question mark; an
            // active dog shows the low battery badge when battery is known and below 25, and the
            // plain dog otherwise. A null battery counts as normal.
            DogIconSet dogIcons = (DogIconSet) dogIconsOrOwner;
            IdleUtils$IdleState state = dogItem.idleState();
            Integer battery = dogItem.dogPosition.getBattery();
            float heading = dogItem.rotation();
            Bitmap bitmap;
            // A rotation of exactly zero means no arrow is drawn; any other value wraps the chosen
            // base icon with an arrow.
            if (dogItem.rotation() != 0.0f) {
                Bitmap arrow = BitmapUtils.decodeScaled(dogIcons.context, R.drawable.dog_arrow, dogIcons.scale * 0.5f);
                Bitmap base;
                if (state == IdleUtils$IdleState.ACTIVE) {
                    base = battery != null && battery < 25 ? dogIcons.getLowBatteryBitmap() : dogIcons.getDogBitmap();
                } else {
                    base = dogIcons.getQuestionMarkBitmap();
                }
                // The arrow sits 1.5 dog widths to the right before rotation, and 270 degrees is
                // added to the heading before turning it around the canvas centre.
                bitmap = dogIcons.overlay(base, arrow, 1.5f, 0.0f, heading + 270.0f);
            } else if (state == IdleUtils$IdleState.ACTIVE) {
                if (battery != null && battery < 25) {
                    bitmap = dogIcons.getLowBatteryBitmap();
                } else {
                    bitmap = dogIcons.getDogBitmap();
                }
            } else {
                bitmap = dogIcons.getQuestionMarkBitmap();
            }
            // The bark label is added only for active dogs that have bark text, after any arrow
            // has been composed.
            if (dogItem.idleState() == IdleUtils$IdleState.ACTIVE && dogItem.barkText() != null) {
                String text = dogItem.barkText();
                if (dogIcons.label == null) {
                    BarkLabel newLabel = new BarkLabel();
                    int appState = EasyhuntApp.timeoutMillis;
                    newLabel.context = (Context) AppComponent.getInstance().contextProvider.get();
                    // The view is inflated once, with no parent, and its text view is looked up
                    // from the bark label layout.
                    synchronized (newLabel) {
                        newLabel.layoutRes = R.layout.layout_bark_label;
                        newLabel.view = ((LayoutInflater) newLabel.context.getSystemService("layout_inflater"))
                                .inflate(newLabel.layoutRes, null);
                        newLabel.textView = (TextView) newLabel.view.findViewById(R.id.text_view_1);
                    }
                    dogIcons.label = newLabel;
                }
                BarkLabel label = dogIcons.label;
                Bitmap labelBitmap;
                // One label view serves every dog, so the text update and the rendering to a
                // bitmap happen together under the label's lock.
                synchronized (label) {
                    if (label.view == null) {
                        throw new IllegalStateException("Icon layout not defined.");
                    }
                    TextView textView = label.textView;
                    if (textView != null) {
                        textView.setText(text);
                    }
                    labelBitmap = BitmapUtils.renderView(label.view, 0, 0);
                }
                // Offsets of -1, -1 move the label's centre half a dog width left and half a dog
                // height up. The canvas then grows by one dog size in each direction.
                bitmap = dogIcons.overlay(bitmap, labelBitmap, -1.0f, -1.0f, 0.0f);
            }
            return bitmap;
        }
        else if (item instanceof VelvoDexMapItem) {
            VelvoDexMapItem sightItem = (VelvoDexMapItem) item;
            // The hunt icon factory is created and cached lazily, like the dog icon set.
            if ((HuntItemIconFactory) huntIconsOrSelectedId == null) {
                HuntItemIconFactory newFactory = new HuntItemIconFactory();
                int appState = EasyhuntApp.timeoutMillis;
                newFactory.context = (Context) AppComponent.getInstance().contextProvider.get();
                newFactory.scale = 1.515f;
                huntIconsOrSelectedId = newFactory;
            }
            HuntItemIconFactory sightIcons = (HuntItemIconFactory) huntIconsOrSelectedId;
            // A direction of zero means no arrow. Any other value is passed with 270 degrees
            // added, and the arrow is decoded at 0.35 of the scale each time.
            int direction = sightItem.directionAngle();
            Bitmap icon;
            switch (sightItem.reportItem.getItemType()) {
                // Observed game uses the orange eye icon.
                case HUNT_ITEM_OBSERVED: {
                    float angle = direction;
                    Bitmap arrow = BitmapUtils.decodeScaled(sightIcons.context, R.drawable.dog_arrow, sightIcons.scale * 0.35f);
                    if (sightIcons.eyeOrangeBitmap == null) {
                        sightIcons.eyeOrangeBitmap = BitmapUtils.decodeScaled(sightIcons.context, R.drawable.eye_orange, sightIcons.scale);
                    }
                    icon = sightIcons.eyeOrangeBitmap;
                    if (angle != 0.0f) {
                        icon = HuntItemIconFactory.composeRotated(icon, arrow, angle + 270.0f);
                    }
                    break;
                }
                // A shot uses the orange crosshair icon.
                case HUNT_ITEM_SHOT: {
                    float angle = direction;
                    Bitmap arrow = BitmapUtils.decodeScaled(sightIcons.context, R.drawable.dog_arrow, sightIcons.scale * 0.35f);
                    if (sightIcons.crosshairOrangeBitmap == null) {
                        sightIcons.crosshairOrangeBitmap = BitmapUtils.decodeScaled(sightIcons.context, R.drawable.crosshair_orange, sightIcons.scale);
                    }
                    icon = sightIcons.crosshairOrangeBitmap;
                    if (angle != 0.0f) {
                        icon = HuntItemIconFactory.composeRotated(icon, arrow, angle + 270.0f);
                    }
                    break;
                }
                // Game shot but not found uses the red crosshair icon.
                case HUNT_ITEM_NOT_FOUND_GAME: {
                    float angle = direction;
                    Bitmap arrow = BitmapUtils.decodeScaled(sightIcons.context, R.drawable.dog_arrow, sightIcons.scale * 0.35f);
                    if (sightIcons.crosshairRedBitmap == null) {
                        sightIcons.crosshairRedBitmap = BitmapUtils.decodeScaled(sightIcons.context, R.drawable.crosshair_red, sightIcons.scale);
                    }
                    icon = sightIcons.crosshairRedBitmap;
                    if (angle != 0.0f) {
                        icon = HuntItemIconFactory.composeRotated(icon, arrow, angle + 270.0f);
                    }
                    break;
                }
                // Any other report type shows the orange crosshair and never gets an arrow, even
                // when a direction is set.
                default:
                    if (sightIcons.crosshairOrangeBitmap == null) {
                        sightIcons.crosshairOrangeBitmap = BitmapUtils.decodeScaled(sightIcons.context, R.drawable.crosshair_orange, sightIcons.scale);
                    }
                    icon = sightIcons.crosshairOrangeBitmap;
                    break;
            }
            return icon;
        }
        else if (item == null) {
            Bitmap base = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(base);
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(base, new Matrix(), null);
            return base;
        }
        else {
            // Item types other than dogs and hunt reports get no icon.
            return null;
        }
    }

    // Selecting the already selected bubble again clears the selection.
    public void toggleSelection(MarkerBubble marker) {
        // A null marker gives a null id, which never matches, so it takes the else branch and
        // clears the delegate.
        String markerId = (marker != null) ? marker.text : null;
        String selectionId = (String) huntIconsOrSelectedId;
        AnnotationFileLock selectionOwner = (AnnotationFileLock) dogIconsOrOwner;
        // Bubbles are matched by their text, not by identity.
        if (selectionId != null && selectionId.equals(markerId)) {
            // The delegate is changed before updateBubble is called, so the update sees the new
            // selection.
            selectionOwner.setDelegate(null);
            selectionOwner.updateBubble();
            huntIconsOrSelectedId = null;
        }
        else {
            selectionOwner.setDelegate(marker);
            selectionOwner.updateBubble();
            // The stored id is what the next call compares against to detect a repeated selection.
            huntIconsOrSelectedId = markerId;
        }
    }
}
