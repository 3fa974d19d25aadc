package app.ui.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Прямоугольная фигура с треугольной вкладкой на одной из сторон, со скруглёнными углами или без них.
 */
public final class TicketShapeDrawable extends Drawable {

    /**
     * This class initialises none of these fields. bounds, fillPath and fillPaint must be assigned
     * before drawing or building a path. strokePath and strokePaint are needed only when
     * strokeWidth is positive.
     */
    public RectF bounds;
    public Path    fillPath;
    public Path    strokePath;

    /**
     * draw strokes only when this is above 0. The path builders take their inset as a separate
     * argument rather than reading this field.
     */
    public float strokeWidth;
    public float cornerRadius;

    public float tabWidth;
    public float tabHeight;
    /**
     * For top and bottom tabs this is the x of the tab's near base, measured from rect.left. For
     * left and right tabs it is used directly as a y coordinate, without adding rect.top.
     */
    public float tabOffset; // Option for customizing tab position

    public Paint fillPaint;
    public Paint strokePaint;

    /**
     * Добавляет в путь контур фигуры с прямыми углами и вкладкой в нижней части.
     *
     * @param rect      Границы фигуры
     * @param path      Путь, в который добавляется контур
     * @param strokeOff Отступ для рисования обводки
     */
    public final void addBottomTabPath(final RectF rect,
                                       final Path path,
                                       final float strokeOff) {
        // Example with bounds (0,0,100,60), tabWidth 20, tabHeight 10, tabOffset 30 and strokeOff
        // 2: the body runs from y 2 to 48, the tab base from x 31 to 49, and the tip is at
        // (40,56).
        float left = rect.left + strokeOff;
        float right = rect.right - strokeOff;
        float top = rect.top + strokeOff;

        path.moveTo(left, top);
        path.lineTo(right, top);
        path.lineTo(right, rect.bottom - tabHeight - strokeOff);

        // Добавлено дополнительное смещение к положению x вкладки
        path.lineTo(rect.left + tabWidth + tabOffset - strokeOff / 2, rect.bottom - tabHeight - strokeOff);
        // The tip sits 2 × strokeOff inside rect.bottom, while the base ends are pulled in by only
        // strokeOff / 2.
        path.lineTo(rect.left + tabOffset + tabWidth / 2, rect.bottom - strokeOff - strokeOff);
        path.lineTo(rect.left + tabOffset + strokeOff / 2, rect.bottom - tabHeight - strokeOff);
        path.lineTo(rect.left + tabOffset + strokeOff, rect.bottom - tabHeight - strokeOff);

        path.lineTo(rect.left + strokeOff, rect.bottom - tabHeight - strokeOff);
        path.lineTo(rect.left + strokeOff, rect.top + strokeOff);
        path.close();
    }

    /**
     * Добавляет в путь контур фигуры с прямыми углами и вкладкой в левой части.
     *
     * @param rect      Границы фигуры
     * @param path      Путь, в который добавляется контур
     * @param strokeOff Отступ для рисования обводки
     */
    public final void addLeftTabPath(final RectF rect,
                                     final Path path, final float strokeOff) {
        // Example with bounds (0,0,100,60), tabWidth 10, tabHeight 20, tabOffset 15 and strokeOff
        // 2: the body's left edge is at x 12, the tab spans y 16 to 34, and the tip is at (4,25).
        path.moveTo(rect.left + tabWidth + strokeOff, rect.top + strokeOff);
        path.lineTo(rect.width() - strokeOff, rect.top + strokeOff);
        path.lineTo(rect.right - strokeOff, rect.bottom - strokeOff);
        path.lineTo(rect.left + tabWidth + strokeOff, rect.bottom - strokeOff);

        // Вкладка слева
        path.lineTo(rect.left + tabWidth + strokeOff, tabHeight + tabOffset - strokeOff / 2);
        path.lineTo(rect.left + strokeOff + strokeOff, tabHeight / 2 + tabOffset);
        path.lineTo(rect.left + tabWidth + strokeOff, tabOffset + strokeOff / 2);
        path.lineTo(rect.left + tabWidth + strokeOff, rect.top + strokeOff);

        path.close();
    }

    /**
     * Строит контур фигуры со вкладкой на стороне, заданной cornerStyleType, со скруглёнными
     * углами, если радиус положителен и не меньше отступа обводки.
     *
     * @param cornerStyleType Сторона вкладки
     * @param cornerPath      Путь, в который добавляется контур
     * @param strokeOff       Отступ для рисования обводки
     */
    public final void buildCornerPath(final CornerStyle cornerStyleType,
                                      final Path cornerPath, final float strokeOff) {
        // Every branch reads bounds, so it must be set before this is called. All outlines are
        // traced clockwise on screen.
        final float cornerRadius = this.cornerRadius;
        final RectF rect = bounds;
        final float offset    = tabOffset;
        final float tabWidth  = this.tabWidth;
        final float tabHeight = this.tabHeight;

        // Each case uses the square outline when cornerRadius <= 0 or strokeOff > cornerRadius.
        // Radius 4 with strokeOff 6 goes square, and radius 6 with strokeOff 6 stays rounded. The
        // rounded ovals are cornerRadius - strokeOff wide, so this rule keeps that width from
        // going negative. A type outside 0–3 adds nothing.
        switch (cornerStyleType.type) {
            case 0:
                // Вкладка слева
                if (cornerRadius <= 0) {
                    // Нет закругления угла; используйте квадратную угловую ветку с левой вкладкой.
                    addLeftTabPath(rect, cornerPath, strokeOff);
                } else if ((strokeOff > 0) && strokeOff > cornerRadius) {
                    // Используйте квадратную угловую ветку с левой вкладкой, когда обводка больше радиуса угла.
                    addLeftTabPath(rect, cornerPath, strokeOff);
                } else {
                    // Скруглённые углы.
                    cornerPath.moveTo(rect.left + tabWidth + cornerRadius + strokeOff, rect.top + strokeOff);
                    // arcTo without forceMoveTo first draws a line from the current point to the
                    // arc's start, and that line joins each straight edge to its corner. Angle 0
                    // is right, 90 bottom, 180 left and 270 top, and a sweep of 90 turns clockwise
                    // on screen.
                    cornerPath.lineTo(rect.width() - cornerRadius - strokeOff, rect.top + strokeOff);
                    // Правый верхний угол
                    cornerPath.arcTo(new RectF(rect.right - cornerRadius, rect.top + strokeOff, rect.right - strokeOff, rect.top + cornerRadius), 270, 90);

                    // With cornerRadius 8 and strokeOff 2, each corner oval is 6 × 6, which gives
                    // an arc of radius 3.
                    cornerPath.lineTo(rect.right - strokeOff, rect.bottom - cornerRadius - strokeOff);
                    // Правый нижний угол
                    cornerPath.arcTo(new RectF(rect.right - cornerRadius, rect.bottom - cornerRadius, rect.right - strokeOff, rect.bottom - strokeOff), 0, 90);

                    cornerPath.lineTo(rect.left + tabWidth + cornerRadius + strokeOff, rect.bottom - strokeOff);
                    // Левый нижний угол
                    cornerPath.arcTo(new RectF(rect.left + tabWidth + strokeOff, rect.bottom - cornerRadius, rect.left + cornerRadius + tabWidth, rect.bottom - strokeOff), 90, 90);

                    // Вкладка слева
                    cornerPath.lineTo(rect.left + tabWidth + strokeOff, tabHeight + offset - strokeOff / 2);
                    cornerPath.lineTo(rect.left + strokeOff + strokeOff, tabHeight / 2 + offset);
                    cornerPath.lineTo(rect.left + tabWidth + strokeOff, offset + strokeOff / 2);
                    cornerPath.lineTo(rect.left + tabWidth + strokeOff, rect.top + cornerRadius + strokeOff);

                    // Левый верхний угол.
                    cornerPath.arcTo(new RectF(rect.left + tabWidth + strokeOff, rect.top + strokeOff, rect.left + cornerRadius + tabWidth, rect.top + cornerRadius), 180, 90);
                    cornerPath.close();
                }
                break;
            case 1:
                // Вкладка справа
                if (cornerRadius <= 0) {
                    // Нет закругления угла; используйте квадратную угловую ветку с правой вкладкой.
                    addRightTabPath(rect, cornerPath, strokeOff);
                } else if ((strokeOff > 0) && strokeOff > cornerRadius) {
                    // Используйте квадратную угловую ветку с правой вкладкой, когда обводка больше радиуса угла.
                    addRightTabPath(rect, cornerPath, strokeOff);
                } else {
                    // Скруглённые углы.
                    cornerPath.moveTo(rect.left + cornerRadius + strokeOff, rect.top + strokeOff);
                    cornerPath.lineTo(rect.width() - cornerRadius - tabWidth - strokeOff, rect.top + strokeOff);
                    // Правый верхний угол
                    cornerPath.arcTo(new RectF(rect.right - cornerRadius - tabWidth, rect.top + strokeOff, rect.right - tabWidth - strokeOff, rect.top + cornerRadius), 270, 90);
                    // The tab's y values use offset directly, as in addRightTabPath.
                    cornerPath.lineTo(rect.right - tabWidth - strokeOff, offset + strokeOff / 2);
                    // Вкладка справа
                    cornerPath.lineTo(rect.right - strokeOff - strokeOff, tabHeight / 2 + offset);
                    cornerPath.lineTo(rect.right - tabWidth - strokeOff, offset + tabHeight - strokeOff / 2);

                    cornerPath.lineTo(rect.right - tabWidth - strokeOff, rect.bottom - cornerRadius - strokeOff);
                    // Правый нижний угол
                    cornerPath.arcTo(new RectF(rect.right - cornerRadius - tabWidth, rect.bottom - cornerRadius, rect.right - tabWidth - strokeOff, rect.bottom - strokeOff), 0, 90);

                    cornerPath.lineTo(rect.left + tabWidth + strokeOff, rect.bottom - strokeOff);
                    // Левый нижний угол
                    cornerPath.arcTo(new RectF(rect.left + strokeOff, rect.bottom - cornerRadius, rect.left + cornerRadius, rect.bottom - strokeOff), 90, 90);

                    // Левый верхний угол
                    cornerPath.arcTo(new RectF(rect.left + strokeOff, rect.top + strokeOff, rect.left + cornerRadius, rect.top + cornerRadius), 180, 90);

                    // No explicit left edge is drawn. arcTo's implied line from the bottom-left
                    // arc to the top-left arc supplies it.
                    cornerPath.close();
                }
                break;
            // The start x is left + min(offset, cornerRadius) + strokeOff. With offset 30, radius
            // 8 and strokeOff 2, the path starts at x 10 and runs to the tab base at 31. With
            // offset 4, it starts at 6 and steps back to the base at 5.
            case 2:
                // Вкладка вверху
                if (cornerRadius <= 0) {
                    // Нет закругления угла; используйте квадратную угловую ветку с верхней вкладкой.
                    addTopTabPath(rect, cornerPath, strokeOff);
                } else if ((strokeOff > 0) && strokeOff > cornerRadius) {
                    // Используйте квадратную угловую ветку с вкладкой сверху, когда обводка больше радиуса угла.
                    addTopTabPath(rect, cornerPath, strokeOff);
                } else {
                    // Скруглённые углы.
                    cornerPath.moveTo(rect.left + Math.min(offset, cornerRadius) + strokeOff, rect.top + tabHeight + strokeOff);
                    // верхняя вкладка
                    cornerPath.lineTo(rect.left + offset + strokeOff / 2, rect.top + tabHeight + strokeOff);
                    cornerPath.lineTo(rect.left + tabWidth / 2 + offset, rect.top + strokeOff + strokeOff);
                    cornerPath.lineTo(rect.left + tabWidth + offset - strokeOff / 2, rect.top + tabHeight + strokeOff);

                    // Every y on the body's top edge includes tabHeight, because the tab occupies
                    // the strip above the body.
                    cornerPath.lineTo(rect.right - cornerRadius - strokeOff, rect.top + tabHeight + strokeOff);
                    // правый верхний угол
                    cornerPath.arcTo(new RectF(rect.right - cornerRadius, rect.top + tabHeight + strokeOff, rect.right - strokeOff, rect.top + cornerRadius + tabHeight), 270, 90);
                    cornerPath.lineTo(rect.right - strokeOff, rect.bottom - cornerRadius - strokeOff);
                    // Правый нижний угол
                    cornerPath.arcTo(new RectF(rect.right - cornerRadius, rect.bottom - cornerRadius, rect.right - strokeOff, rect.bottom - strokeOff), 0, 90);
                    cornerPath.lineTo(rect.left + cornerRadius + strokeOff, rect.bottom - strokeOff);
                    // левый нижний угол
                    cornerPath.arcTo(new RectF(rect.left + strokeOff, rect.bottom - cornerRadius, rect.left + cornerRadius, rect.bottom - strokeOff), 90, 90);
                    // Левый верхний угол
                    cornerPath.lineTo(rect.left + strokeOff, rect.top + tabHeight + cornerRadius + strokeOff);
                    cornerPath.arcTo(new RectF(rect.left + strokeOff, rect.top + tabHeight + strokeOff, rect.left + cornerRadius, cornerRadius + rect.top + tabHeight), 180, 90);
                    cornerPath.close();
                }
                break;
            case 3:
                // Вкладка внизу
                if (cornerRadius <= 0) {
                    // Нет закругления угла; используйте квадратную угловую ветку с нижней вкладкой.
                    addBottomTabPath(rect, cornerPath, strokeOff);
                } else if ((strokeOff > 0) && strokeOff > cornerRadius) {
                    // Используйте квадратный угловой путь с нижней вкладкой, когда обводка больше радиуса угла.
                    addBottomTabPath(rect, cornerPath, strokeOff);
                } else {
                    // Скруглённые углы.
                    cornerPath.moveTo(rect.left + cornerRadius + strokeOff, rect.top + strokeOff);
                    cornerPath.lineTo(rect.width() - cornerRadius - strokeOff, rect.top + strokeOff);
                    // Правый верхний угол
                    cornerPath.arcTo(new RectF(rect.right - cornerRadius, rect.top + strokeOff, rect.right - strokeOff, rect.top + cornerRadius), 270, 90);
                    cornerPath.lineTo(rect.right - strokeOff, rect.bottom - tabHeight - cornerRadius - strokeOff);
                    // Правый нижний угол
                    cornerPath.arcTo(new RectF(rect.right - cornerRadius, rect.bottom - cornerRadius - tabHeight, rect.right - strokeOff, rect.bottom - tabHeight - strokeOff), 0, 90);
                    // Every y on the body's bottom edge subtracts tabHeight, so the tab hangs
                    // below the body.
                    cornerPath.lineTo(rect.left + tabWidth + offset - strokeOff / 2, rect.bottom - tabHeight - strokeOff);
                    // вкладка
                    cornerPath.lineTo(rect.left + tabOffset + tabWidth / 2, rect.bottom - strokeOff - strokeOff);
                    cornerPath.lineTo(rect.left + tabOffset + strokeOff / 2, rect.bottom - tabHeight - strokeOff);
                    // Левый нижний угол
                    cornerPath.lineTo(rect.left + Math.min(cornerRadius, offset) + strokeOff, rect.bottom - tabHeight - strokeOff);
                    // The bottom-left oval is raised by tabHeight so that it sits above the tab
                    // strip.
                    cornerPath.arcTo(new RectF(rect.left + strokeOff, rect.bottom - cornerRadius - tabHeight, rect.left + cornerRadius, rect.bottom - tabHeight - strokeOff), 90, 90);
                    // Левый верхний угол
                    cornerPath.lineTo(rect.left + strokeOff, rect.top + cornerRadius + strokeOff);
                    cornerPath.arcTo(new RectF(rect.left + strokeOff, rect.top + strokeOff, rect.left + cornerRadius, rect.top + cornerRadius), 180, 90);

                    cornerPath.close();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Добавляет в путь контур фигуры с прямыми углами и вкладкой сверху.
     *
     * @param rect  Границы фигуры
     * @param path  Путь, в который добавляется контур
     * @param inset Отступ для рисования обводки
     */
    public final void addTopTabPath(final RectF rect,
                                    final Path path,
                                    final float inset) {
        // Example with bounds (0,0,100,60), tabWidth 20, tabHeight 10, tabOffset 30 and inset 2:
        // the body's top is at y 12, the tab base runs from x 31 to 49, and the tip is at (40,4).
        float offset = tabOffset;
        float tabHeight = this.tabHeight;
        float tabWidth = this.tabWidth;
        path.moveTo(rect.left + offset + inset, rect.top + tabHeight + inset);
        // Вкладка
        path.lineTo(rect.left + offset + inset / 2, rect.top + tabHeight + inset);
        path.lineTo(rect.left + tabWidth / 2 + offset, rect.top + inset + inset);
        path.lineTo(rect.left + tabWidth + offset - inset / 2, rect.top + tabHeight + inset);
        path.lineTo(rect.right - inset, rect.top + tabHeight + inset);

        path.lineTo(rect.right - inset, rect.bottom - inset);
        path.lineTo(rect.left + inset, rect.bottom - inset);
        path.lineTo(rect.left + inset, rect.top + tabHeight + inset);
        // This returns exactly to the moveTo point, so the closing segment has zero length.
        path.lineTo(rect.left + offset + inset, rect.top + tabHeight + inset);
        path.close();
    }

    /**
     * Добавляет в путь контур фигуры с прямыми углами и вкладкой справа.
     *
     * @param rect  Границы фигуры
     * @param path  Путь, в который добавляется контур
     * @param inset Отступ для рисования обводки
     */
    public final void addRightTabPath(final RectF rect,
                                      final Path path, final float inset) {
        // Example with bounds (0,0,100,60), tabWidth 10, tabHeight 20, tabOffset 15 and inset 2:
        // the body's right edge is at x 88, the tab spans y 16 to 34, and the tip is at (96,25).
        path.moveTo(rect.left + inset, rect.top + inset);
        path.lineTo(rect.width() - tabWidth - inset, rect.top + inset);
        // Вкладка справа
        path.lineTo(rect.right - tabWidth - inset, tabOffset + inset / 2);
        path.lineTo(rect.right - inset - inset, tabHeight / 2 + tabOffset);
        path.lineTo(rect.right - tabWidth - inset, tabOffset + tabHeight - inset / 2);

        path.lineTo(rect.right - tabWidth - inset, rect.bottom - inset);
        path.lineTo(rect.left + inset, rect.bottom - inset);
        path.lineTo(rect.left + inset, rect.top + inset);
        path.close();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        // This only delegates. The bounds field and both paths are not rebuilt here, so they must
        // be updated separately when the size changes.
        super.onBoundsChange(rect);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The stroke is drawn first and the fill on top, so the fill hides the part of the stroke
        // inside fillPath.
        if (strokeWidth > 0) {
            // Нарисуем границу.
            canvas.drawPath(strokePath, strokePaint);
        }
        // Нарисуем фигуру.
        canvas.drawPath(fillPath, fillPaint);
    }

    @Override
    public void setAlpha(final int alpha) {
        // Alpha and the color filter reach only fillPaint; the stroke keeps its own.
        fillPaint.setAlpha(alpha);
    }


    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, because the tab, rounded corners and inset leave parts of the bounds
        // uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // Truncates toward zero, so a width of 99.7 reports 99. This reads the bounds field, not
        // getBounds().
        return (int) bounds.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) bounds.height();
    }

}
