/*
 * One list entry: a value paired with the view type that renders it.
 */
package app.velvodex.adapters;

public final class ReportListRow {
	public final Object value;
	public final int viewType;

	public ReportListRow(Object value, int viewType) {
		this.value = value;
		this.viewType = viewType;
	}
}
