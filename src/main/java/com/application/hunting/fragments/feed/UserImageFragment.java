/*
 * Reads the name and image URL once, in onCreate. It then shows the name as the activity message
 * whenever this is the visible fragment: from onViewCreated and from each later
 * setUserVisibleHint(true). The image is loaded with Picasso, scaled to fit inside the ImageView.
 * The avatar drawable is both the error image and the image set directly when there is no URL.
 * Bindings are released in onDestroyView.
 */
package com.application.hunting.fragments.feed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.map.BaseMapFragment;

/**
 * Shows a user's image; the arguments carry the user's full name and image URL.
 */
public class UserImageFragment extends BaseMapFragment {

    @BindView(R.id.user_image_view)
    ImageView userImageView;

    public Unbinder unbinder;

    public static final String ARG_USER_FULL_NAME = "ARG_USER_FULL_NAME";
    public static final String ARG_USER_IMAGE_URL = "ARG_USER_IMAGE_URL";

    /**
     * Both stay null when the fragment has no arguments.
     */
    public String userFullName;
    public String userImageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            userFullName = getArguments().getString(ARG_USER_FULL_NAME);
            userImageUrl = getArguments().getString(ARG_USER_IMAGE_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (getUserVisibleHint()) {
            setNavigationVisible(true);
            showActivityMessage(userFullName);
        }

        // TextUtils.isEmpty is true for both null and "", so either case skips the network load.
        if (!TextUtils.isEmpty(userImageUrl)) {
            RequestCreator creator = Picasso.get().load(userImageUrl);
            // fit() resizes to the ImageView's measured size, and centerInside keeps the whole
            // image within it.
            creator.fit();
            creator.centerInside();
            creator.error(R.drawable.avatar_icon);
            creator.into(userImageView);
        } else {
            userImageView.setImageResource(R.drawable.avatar_icon);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            setNavigationVisible(true);
            showActivityMessage(userFullName);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here, not in onDestroy, drops the view reference as soon as the view is
        // destroyed.
        unbinder.unbind();
    }

}
