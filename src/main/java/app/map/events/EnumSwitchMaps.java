/*
 * Empty holder type whose private constructor blocks outside instantiation.
 */
package app.map.events;

public abstract class EnumSwitchMaps {

	private EnumSwitchMaps() {}
}
