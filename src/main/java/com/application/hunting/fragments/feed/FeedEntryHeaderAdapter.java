/*
 * Section adapter that fills the header row of each feed entry: a styled name line, the elapsed
 * time and the creator's avatar. bindViewHolder delegates to bindHeader, which reads entries from
 * the shared FeedAdapter model and sets holder.entry for click handling in FeedEntryHeaderHolder.
 * The context and translation manager come from AppComponent providers, and the all-followers
 * label is translated once in the constructor.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import app.feed.handlers.FeedAdapter;
import app.feed.handlers.FeedEventListener;
import holders.SectionViewHolder;
import app.injection.AppComponent;
import app.map.events.LayoutUtils;
import sections.SectionAdapter;
import app.strings.TranslationManager;
import view.ElapsedTimeFormatter;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.network.model.feed.FeedEntry.EntryType;
import com.application.hunting.utils.LanguageUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class FeedEntryHeaderAdapter extends SectionAdapter {

	public final Context context;
	public final TranslationManager resourceCache;

	public final FeedEventListener presenter;
	public final FeedAdapter feedModel;
	public final String allFollowersLabel;

	@SuppressWarnings("checkstyle:magicnumber")
	public FeedEntryHeaderAdapter(FeedAdapter model, FeedEventListener presenter) {
		// Checked before anything else, so a null presenter leaves no fields assigned.
		if (presenter == null) {
			throw new IllegalArgumentException("Argument 'presenter' cannot be null");
		}
		int id = EasyhuntApp.timeoutMillis;
		AppComponent component = AppComponent.getInstance();
		
		context = (Context) component.contextProvider.get();
		resourceCache = (TranslationManager) component.translationManagerProvider.get();
		feedModel = model;
		this.presenter = presenter;
		
		LanguageUtils.getCurrentLanguage();
		// Translated once, so a language change needs a new adapter before this label updates.
		allFollowersLabel = resourceCache.translateResource(R.string.feed_all_followers);
	}

	@Override
	public final void bindViewHolder(SectionViewHolder holder, int i) {
		bindHeader((FeedEntryHeaderHolder) holder, i);
	}

	@Override
	public final int getCount() {
		return feedModel.computeMaxIndex();
	}

	@Override
	public final SectionViewHolder createViewHolder(ViewGroup parent) {
		int id = R.layout.feed_entry_header;
		View layout = LayoutUtils.inflateLayout(parent, id, parent, false);
		FeedEntryHeaderHolder feedEntryHeaderHolder = new FeedEntryHeaderHolder(this, layout);
		return feedEntryHeaderHolder;
	}

	@SuppressWarnings("checkstyle:magicnumber")
	public final void bindHeader(FeedEntryHeaderHolder holder, int position) {
		FeedAdapter dataModel = feedModel;
		FeedEntry entry = dataModel.getEntry(position);
		// A missing entry leaves the holder showing whatever it was last bound to.
		if (entry == null) {
			return;
		}

		holder.entry = entry;
		TextView nameText = holder.nameText;
		nameText.setTypeface(null, Typeface.NORMAL);
		String header;
		int nameLength = 0;
		int teamNameLength = 0;
		// Index 0 holds the creator-name length and index 1 the length of the team or
		// all-followers part; index 1 stays 0 when neither is added.
		int[] nameLengths = new int[] { nameLength, teamNameLength, nameLength };

		// Set the user full name and team name (if any).
		{
			if (entry.getEntryType() == EntryType.GAME_CAMERA) {
				// Game-camera entries have no creator name, so their header starts directly with
				// the team name without the " > " separator.
				header = "";
			} else {
				header = entry.creator.fullName();
			}
			nameLength = header.length();
			nameLengths[0] = nameLength;
			if (entry.teamName != null) {
				if (entry.getEntryType() != EntryType.GAME_CAMERA) {
					header = header.concat(" > ");
				}
				header = new StringBuilder().append(header).append(entry.teamName).toString();
				teamNameLength = entry.teamName.length();
				nameLengths[1] = teamNameLength;

				// The report or gallery suffix is added only with a team name and never for
				// calendar events, and a report name takes precedence over a gallery name.
				if (entry.getEntryType() != EntryType.CALENDAR_EVENT) {
					// Set the hunt report/gallery name, if set.
					if (entry.velvoDexName != null) {
						String delimiter = " : ";
						header = new StringBuilder(header).append(delimiter).append(entry.velvoDexName).toString();
					} else if (entry.galleryName != null) {
						String delimiter = " : ";
						header = new StringBuilder(header).append(delimiter).append(entry.galleryName).toString();
					}
				}
			} else if (entry.availableForFollowers) {
				header = new StringBuilder(header).append(" > ").append(allFollowersLabel).toString();
				teamNameLength = allFollowersLabel.length();
				nameLengths[1] = teamNameLength;
			}
		}
		{
			SpannableStringBuilder builder = new SpannableStringBuilder(header);
			// With no team part only the name is bolded. Otherwise 3 is the length of " > ": for
			// creator "Ann Lee" (7) and team "Bears" (5), 0 to 15 is bold and 10 to 15 is orange,
			// while the " : " suffix stays plain.
			if (nameLengths[1] == 0) {
				builder.setSpan(new StyleSpan(Typeface.BOLD), 0, nameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				// For game cameras nameLength is 0, so a team "Cam" is bold and orange from 0 to
				// 3.
				int orangeStart = entry.getEntryType() == EntryType.GAME_CAMERA ? nameLength : nameLength + 3;
				int orangeEnd;
				if (entry.getEntryType() == EntryType.GAME_CAMERA) {
					orangeEnd = nameLength + teamNameLength;
				} else {
					orangeEnd = nameLength + 3 + teamNameLength;
				}
				builder.setSpan(new StyleSpan(Typeface.BOLD), 0, orangeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.orange)), orangeStart, orangeEnd,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			nameText.setText(builder);
			nameText.setMovementMethod(LinkMovementMethod.getInstance());
		}

		// Set the time text.
		{
			String timeText = ElapsedTimeFormatter.getInstance().formatElapsedTime(entry.created);
			TextView timeTextView = holder.timeText;
			timeTextView.setText(timeText);
		}

		// Set the profile image and frame.
		{
			ImageView profileImageView = holder.profileImage;
			// The placeholder is set first, so a recycled row never shows the previous entry's
			// avatar while a new one loads.
			profileImageView.setImageDrawable(dataModel.avatarImage);

			// INVISIBLE hides the frame but keeps its layout space, and game cameras get a fixed
			// drawable instead of a loaded image.
			int frameVisibility = entry.getEntryType() == EntryType.GAME_CAMERA ? View.INVISIBLE : View.VISIBLE;
			holder.profileFrame.setVisibility(frameVisibility);

			if (entry.getEntryType() == EntryType.GAME_CAMERA) {
				Drawable image = context.getResources().getDrawable(R.drawable.game_camera);
				profileImageView.setImageDrawable(image);
			} else if (entry.creator.hasProfileImage()) {
				// Loaded square at the model's avatarSize with center crop, and shown by
				// FeedHeaderImageTarget.
				String imageUrl = entry.creator.getProfileImageUrl();
				RequestCreator creator = Picasso.get().load(imageUrl);

				int avatarSize = dataModel.avatarSize;
				creator.resize(avatarSize, avatarSize);
				creator.centerCrop();
				creator.into(new FeedHeaderImageTarget(holder));
			}
		}
	}

}
