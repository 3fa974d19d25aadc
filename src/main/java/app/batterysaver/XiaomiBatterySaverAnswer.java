package app.batterysaver;

/**
 * Registry entry for devices made by Xiaomi, whose own battery saver stops background work; the
 * dialog answered through BatterySaverAnswer opens its settings.
 */
public final class XiaomiBatterySaverAnswer {
}
