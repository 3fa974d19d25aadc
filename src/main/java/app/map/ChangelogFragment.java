/*
 * Shows the changelog page by inflating a fixed layout; all lifecycle and listener handling comes
 * from BaseMapFragment.
 */
package app.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.hunting.R;

public class ChangelogFragment extends BaseMapFragment  {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.changelog_page, container, false);
    }
}
