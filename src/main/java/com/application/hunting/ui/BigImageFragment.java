/*
 * Shows one image full size. newInstance packs a required URL and an optional title into the
 * arguments, and onCreate reads them back. onViewCreated binds the image view, gives a child
 * header fragment a translated title and a back listener, and loads the image with Picasso, tagged
 * with this fragment. On back navigation, loads under that tag and any imageRequest are cancelled.
 */
package com.application.hunting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.squareup.picasso.Picasso;

import app.map.BaseMapFragment;

import app.ui.handlers.AsyncCallback;
import app.ui.handlers.LoadingView;

public class BigImageFragment
        extends BaseMapFragment
        implements LoadingView {

    private static final String ARG_IMAGE_URL = "ARG_IMAGE_URL";
    private static final String ARG_IMAGE_TITLE = "ARG_IMAGE_TITLE";

    /**
     * Set in onViewCreated and used by onDestroyView to clear the bound view.
     */
    public Unbinder unbinder;
    public AsyncCallback imageRequest;
    @BindView(R.id.big_image_view)
    ImageView imageView;
    public String imageUrl, imageTitle;

    public static BigImageFragment newInstance(@NonNull String imageUrl, @Nullable String imageTitle) {
        // Fails early on a null or empty URL; for example, "" throws here instead of failing later
        // in Picasso.
        if (TextUtils.isEmpty(imageUrl)) {
            throw new IllegalArgumentException("Argument 'imageUrl' cannot be empty");
        }
        BigImageFragment fragment = new BigImageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, imageUrl);
        // A null title is stored as null, and onCreate reads null back.
        args.putString(ARG_IMAGE_TITLE, imageTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example after a direct constructor call instead of newInstance,
        // both fields stay null.
        if (getArguments() != null) {
            imageUrl = getArguments().getString(ARG_IMAGE_URL);
            imageTitle = getArguments().getString(ARG_IMAGE_TITLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_big_image, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        // The header is a nested fragment found by id; if it is absent, the title and back
        // handling are skipped.
        MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment)getChildFragmentManager().findFragmentById(R.id.header_fragment);
        if (headerFragment != null) {
            // The title passes through the base class's dialogHelper.translateText before it is
            // shown.
            headerFragment.setTitle(dialogHelper.translateText(imageTitle));
            headerFragment.backListener = new app.ui.handlers.BigImageDismissListener(this);
        }

        // Tagging with this fragment lets cancelImageLoad stop exactly the requests started here;
        // fit() holds the load until imageView has been measured.
        Picasso.get()
                .load(imageUrl)
                .tag(this)
                .fit()
                .centerInside()
                .into(imageView);
    }

    public final void cancelImageLoad() {
        Picasso.get().cancelTag(this);
        // Null-checked because nothing in this class assigns imageRequest.
        if (imageRequest != null) {
            imageRequest.cancel();
        }
    }

    @OnClick(R.id.fragment_big_image_root_layout)
    public void onButtonClick(View view) {
    }

    @Override
    public final void navigateBack() {
        // Cancelling on back keeps a pending download from finishing into a view that is being
        // left.
        cancelImageLoad();
    }
}
