/*
 * Shows the support screen. newInstance sets SHOW_HEADER_ARG to false. onViewCreated reads that
 * flag to show or hide the child header fragment, then connects the support button to
 * ConnectSupportClickListener.
 */
package app.quaterel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.map.BaseMapFragment;

import com.application.hunting.R;
import com.google.android.gms.internal.measurement.FragmentUtils;

public class SupportFragment extends BaseMapFragment {

    public static SupportFragment newInstance() {
        SupportFragment fragment = new SupportFragment();
        Bundle arguments = new Bundle();
        // Instances made here hide the header. A fragment given its own arguments without this key
        // shows the header, because the read below defaults to true.
        arguments.putBoolean("SHOW_HEADER_ARG", false);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_support, viewGroup, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = this.getArguments();
        Fragment header = this.getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        // Both checks let the fragment run without arguments or without a header in its layout; in
        // that case the header stays as the layout left it.
        if (arguments != null && header != null) {
            boolean showHeader = requireArguments().getBoolean("SHOW_HEADER_ARG", true);
            FragmentUtils.setShown(getChildFragmentManager(), header, showHeader);
        }

        final SupportFragment fragment = this;
        // getView returns the view built in onCreateView, which is the same view passed in here.
        View view2 = this.getView();
        Button button = (Button) view2.findViewById(R.id.connect_support_button);
        ConnectSupportClickListener listener = new ConnectSupportClickListener(fragment);
        button.setOnClickListener(listener);
    }
}
