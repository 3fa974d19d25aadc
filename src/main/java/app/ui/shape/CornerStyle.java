package app.ui.shape;

/**
 * Сторона, с которой у фигуры находится вкладка: 0 — слева, 1 — справа, 2 — сверху, 3 — снизу.
 */
public final class CornerStyle {

    /** Сторона вкладки. */
    public final int type;

    public CornerStyle(final int type) {
        super();
        // Values outside 0–3 are stored as given, and buildCornerPath then adds nothing for them.
        this.type = type;
    }

}
