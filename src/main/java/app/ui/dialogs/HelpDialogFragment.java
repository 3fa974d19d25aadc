/*
 * Builds a help dialog around a four-page ViewPager fed by HelpPagerAdapter, with a
 * LinePageIndicator tracking the pages. The title and the close button text both go through
 * dialogHelper's translation. The indicator's colors and line sizes come from resources. The close
 * button gets a CloseButtonClickListener built with this fragment and code 1.
 */
package app.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.application.hunting.R;
import com.viewpagerindicator.LinePageIndicator;

public class HelpDialogFragment extends BaseDialogFragment
{
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getDialog().setTitle(dialogHelper.translateResource(
                R.string.info_title));
        View rootView = inflater.inflate(R.layout.dialog_help, container, false);

        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        // The child fragment manager ties the page fragments to this dialog fragment's lifecycle
        // rather than the activity's.
        HelpPagerAdapter adapter = new HelpPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        LinePageIndicator pageIndictor = (LinePageIndicator) rootView.findViewById(R.id.pagerIndicator);
        // Binding to the pager is what makes the indicator follow page changes; the styling calls
        // below only affect how it draws.
        pageIndictor.setViewPager(viewPager);
        pageIndictor.setSelectedColor(getResources().getColor(R.color.very_dark_gray));
        pageIndictor.setUnselectedColor(getResources().getColor(R.color.gray));
        pageIndictor.setStrokeWidth(getResources().getDimension(R.dimen.line_page_indicator_line_height));
        pageIndictor.setLineWidth(getResources().getDimension(R.dimen.line_page_indicator_line_width));

		Button closeDialog = (Button) rootView.findViewById(R.id.close_button);
		dialogHelper.translateView(closeDialog);
			closeDialog.setOnClickListener(
					new com.google.android.material.textfield.CloseButtonClickListener(this, 1));
        return rootView;
    }


}
