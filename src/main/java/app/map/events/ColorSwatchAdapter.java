/*
 * Spinner-style adapter that shows each color name in its list as an ImageView filled with the
 * color that ColorUtils resolves for that name. The collapsed view and the drop-down rows share
 * one bind path.
 */
package app.map.events;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.application.hunting.utils.ColorUtils;

import java.util.List;

public final class ColorSwatchAdapter extends ArrayAdapter<String> {

	/**
	 * Side length of new swatches; read only when a view is created, so set it before the first
	 * bind. At its default of 0 a swatch has zero size.
	 */
	public int swatchSize;

	public ColorSwatchAdapter(Context context, int layoutId, List<String> colors) {
		super(context, layoutId, colors);
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		return bindSwatchView(position, convertView);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return bindSwatchView(position, convertView);
	}

	/**
	 * Reuses any convertView it is given and recolors it on every bind.
	 */
	public final View bindSwatchView(int position, View view) {
		if (view == null) {
			view = new ImageView(getContext());
			view.setLayoutParams(new ViewGroup.LayoutParams(swatchSize, swatchSize));
		}
		String colorName = getItem(position);
		int color = ColorUtils.getColorByName(getContext(), colorName);
		view.setBackgroundColor(color);
		return view;
	}
}
