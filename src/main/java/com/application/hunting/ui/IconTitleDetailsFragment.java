/*
 * Shows one item's header icon, title, a grid of fields and an optional description block. The
 * item's presenter is built by reflection from the fragment arguments and attached to the view
 * lifecycle in onViewCreated. bindItem fills the views from an ItemBundle and hands the header to
 * bindHeaderImage, which loads the image through Picasso into an IconImageTarget. Arguments also
 * control whether the icon is drawn round.
 */
package com.application.hunting.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import app.map.BaseMapFragment;

import app.image.transform.BitmapConverter;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.utils.RoundIconTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.fieldview.FieldViewBuilder;

import app.ui.handlers.DogDetailsPresenterContract;
import app.ui.handlers.DogDetailsView;
import app.ui.handlers.IconImageTarget;
import app.ui.handlers.IconTitleHolder;
import app.ui.handlers.ItemBundle;

import app.image.transform.FieldSpec;
import app.image.transform.Label;

import app.injection.AppComponent;

import java.lang.reflect.Constructor;

import app.presenter.LifecyclePresenter;

import app.strings.TranslationManager;

public class IconTitleDetailsFragment<P extends DogDetailsPresenterContract> extends BaseMapFragment implements DogDetailsView {
    @BindView(R.id.icon_image_view)
    public ImageView iconImageView;
    @BindView(R.id.name_text_view)
    public TextView titleTextView;
    @BindView(R.id.details_grid_layout)
    public GridLayout detailsGridLayout;
    @BindView(R.id.description_plain_text_view)
    public TextView descriptionPlainTextView;
    @BindView(R.id.description_text_view)
    public TextView descriptionTextView;
    /**
     * The constructor sets this and imageSizeCopy to the same pixel size, and they are used as the
     * resize width and height.
     */
    public final int imageSize;
    public final int imageSizeCopy;
    public Unbinder unbinder;
    public BitmapConverter presenter;
    public DogDetailsPresenterContract itemPresenter;

    public IconTitleDetailsFragment() {
        final AppComponent component = AppComponent.getInstance();
        // The size is read through AppComponent's context, because getContext() is null until the
        // fragment is attached.
        final Resources resources = component.getContext()
                .getResources();
        this.imageSize = this.imageSizeCopy = resources
                .getDimensionPixelSize(R.dimen.l_profile_image_size);
    }

    /**
     * Needs PRESENTER_CLASS_ARG and a non-zero ITEM_ID_ARG, and throws RuntimeException if there
     * are no arguments, the class is null or the id is 0. The class must have a public constructor
     * taking a boxed Long, otherwise IllegalArgumentException is thrown. Example: id 42 is boxed
     * into initargs and the class is instantiated with Long 42.
     */
    public DogDetailsPresenterContract createPresenter() {
        Bundle arguments = getArguments();
        Class<?> presenterClass;
        long itemId;
        if (arguments != null) {
            presenterClass =
                    (Class<?>) arguments.getSerializable("PRESENTER_CLASS_ARG");
            itemId = arguments.getLong("ITEM_ID_ARG", 0L);
        } else {
            throw new RuntimeException("Can't define presenter class and item id");
        }
        if (presenterClass == null || itemId == 0) {
            throw new RuntimeException("Wrong value of presenterClass or itemId argument");
        }
        DogDetailsPresenterContract loginPresenter;
        Object[] initargs = {itemId};
        Constructor<?> c;
        try {
            c = presenterClass.getConstructor(Long.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Incorrect argument presenterClass was supplied");
        }
        try {
            loginPresenter = (DogDetailsPresenterContract) c.newInstance(initargs);
        } catch (Exception e) {
            // Any failure inside the reflective constructor call, including one thrown by the
            // constructor itself, is rethrown as a RuntimeException.
            throw new RuntimeException(e);
        }
        return loginPresenter;
    }

    public final void bindItem(ItemBundle item) {
        // Same visibility handling as setUserVisibleHint, repeated here so the message appears
        // when the item arrives while the fragment is already visible.
        if (getUserVisibleHint()) {
            setNavigationVisible(true);
            showActivityMessage(getString(itemPresenter.getTitleResId()));
        }
        bindHeaderImage(item.header);
        titleTextView.setText(item.title);

        FieldViewBuilder fieldViewHelper =
                new FieldViewBuilder(detailsGridLayout, new IconTitleHolder(this));
        // Field views added to the grid default to right alignment.
        fieldViewHelper.defaultAlignment = GridLayout.RIGHT;
        fieldViewHelper.addFields(item.items);

        FieldSpec detailsFieldSpec = item.details;
        // When details is null, the description views keep whatever text they had before.
        if (detailsFieldSpec != null) {
            // columnIndex is used as a string resource id, and 0 means no title. A colon is
            // appended only to a non-empty title that lacks one: "Notes" becomes "Notes:", while
            // "Notes:" and "" are left as they are.
            int titleStringRes = detailsFieldSpec.columnIndex;
            String titleSTring;
            if (titleStringRes != 0) {
                titleSTring = TranslationManager.getInstance().translateResource(titleStringRes);
            } else {
                titleSTring = "";
            }
            String colon = !TextUtils.isEmpty(titleSTring) && !titleSTring.endsWith(":") ? ":" : "";
            descriptionPlainTextView.setText(
                    new StringBuilder().append(titleSTring)
                            .append(colon).toString());


            descriptionTextView.setText(detailsFieldSpec.label);
        }
    }

    private void bindHeaderImage(Label image) {
        // Any load still running for this view is cancelled and the old image cleared, so a
        // previous item's image cannot appear after rebinding. A null header leaves the icon
        // empty.
        Picasso.get().cancelRequest(iconImageView);
        iconImageView.setImageDrawable(null);
        if (image == null) {
            return;
        }

        // A non-empty text is loaded by Picasso. Otherwise the cursorStart resource is shown if it
        // is non-zero, and nothing is shown if it is 0.
        final String imageArg = image.text;
        if (!TextUtils.isEmpty(imageArg)) {
            RequestCreator creator = Picasso.get().load(imageArg);
            creator.centerCrop();
            // Width is imageSizeCopy and height is imageSize, both the same dimension, and
            // centerCrop fills that square.
            creator.resize(imageSizeCopy, imageSize);
            final int imageResource = image.cursorEnd;
            // A non-zero cursorEnd is shown immediately and also serves as Picasso's placeholder.
            if (imageResource != 0) {
                iconImageView.setImageResource(imageResource);
                creator.placeholder(image.cursorEnd);
            }
            boolean isRoundIcon = false;
            Bundle arguments = getArguments();
            if (arguments != null) {
                // Round drawing is off unless ROUND_ICON_ARG is true.
                isRoundIcon = arguments.getBoolean("ROUND_ICON_ARG", false);
            }
            if (isRoundIcon) {
                creator.transform(new RoundIconTransformation());
            }
            // The image goes to an IconImageTarget built with this fragment rather than straight
            // into iconImageView.
            creator.into(new IconImageTarget(this));
        } else if (image.cursorStart != 0) {
            iconImageView.setImageResource(image.cursorStart);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_icon_title_details, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is built only when arguments exist. It must also be a LifecyclePresenter
        // for the attach cast to succeed, and onAttach is called after it is attached.
        if (getArguments() != null) {
            itemPresenter = createPresenter();
            ((LifecyclePresenter) itemPresenter).attach(this, getLifecycle());
            itemPresenter.onAttach();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The message text comes from the item presenter's title resource id, resolved with
        // getString.
        if (getUserVisibleHint()) {
            setNavigationVisible(true);
            showActivityMessage(getString(itemPresenter.getTitleResId()));
        }
    }
}
