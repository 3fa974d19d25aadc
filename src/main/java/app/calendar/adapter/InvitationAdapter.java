/*
 * Shows calendar invitations as RecyclerView rows, each with an avatar, a name, an editable
 * comment, an answer button and a save button. onCreateViewHolder inflates and translates a row,
 * wires both buttons to the InvitationViewHolder and copies a TextPaint from the first answer
 * button. onBindViewHolder fills a row from the invitation at that position: it picks icon and
 * colour from the answer and enables the buttons only when the device is online and the user may
 * reply. computeButtonWidth measures once, from that paint and the padding and icon fields, so the
 * buttons in every row share one width. context, viewBinder and saveLabel are read during create
 * and bind, so they must be set before the list is shown.
 */
package app.calendar.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.map.events.LayoutUtils;
import app.strings.TranslationManager;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

import app.login.NetworkLoginManager;

public final class InvitationAdapter extends RecyclerView.Adapter {
   public Context context;
   public TranslationManager viewBinder;
   /**
    * Horizontal button padding in pixels, applied to both buttons and also summed into the
    * computed button width.
    */
   public int leftPadding;
   public int rightPadding;
   /**
    * Gap between the answer text and its icon; only the answer button gets it, but it is still
    * counted in the shared width.
    */
   public int drawablePadding;
   /**
    * Icon edge length in pixels; the answer icon is drawn one pixel smaller, and the full value
    * enters the button width.
    */
   public int iconSize;
   /**
    * Zero means not measured yet; computeButtonWidth fills it once, and later calls return it
    * unchanged until it is reset to 0.
    */
   public int cachedButtonWidth;
   /**
    * Copied from the first inflated answer button so measured text widths match the button's font;
    * null until a holder has been created.
    */
   public TextPaint measurePaint;
   public String saveLabel;
   /**
    * Team and userId are passed to canUserReply to decide whether the current user may edit the
    * comment and answer.
    */
   public UsernameAndPasswordLogin$Response.Team team;
   public Long userId;
   public List<EHCalendarInvitation> invitations;

   @Override
   public final int getItemCount() {
      List<EHCalendarInvitation> invitations = this.invitations;
      return invitations != null ? invitations.size() : 0;
   }

   @Override
   public final long getItemId(int position) {
      List<EHCalendarInvitation> invitations = this.invitations;
      if (invitations != null) {
         return ((EHCalendarInvitation) invitations.get(position)).getId();
      }
      return -1L;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Binding without payloads is a full bind, so the comment field is reset from the
      // invitation.
      onBindViewHolder(holder, position, new ArrayList<>());
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
      InvitationViewHolder viewHolder = (InvitationViewHolder) holder;
      EHCalendarInvitation invitation = (EHCalendarInvitation) invitations.get(position);
      // A payload of 1 means only the answer changed, so the typed comment is kept
      boolean keepComment = payloads.contains(1);
      // A null entry leaves the row INVISIBLE, so it keeps its space in the list.
      if (invitation != null) {
         viewHolder.invitation = invitation;
         viewHolder.itemView.setVisibility(View.VISIBLE);
         // Answering needs both permission and a connection, while the comment field needs only
         // permission, so it stays editable offline even though the buttons do not.
         boolean canUserReply = invitation.canUserReply(team, userId);
         boolean buttonsEnabled;
         if (NetworkLoginManager.getInstance().isOnline() && canUserReply) {
            buttonsEnabled = true;
         } else {
            buttonsEnabled = false;
         }
         Picasso picasso = Picasso.get();
         ImageView avatarView = viewHolder.avatarView;
         // Cancelling the pending load first keeps a slow request for a previously bound
         // invitation from landing in this recycled view.
         picasso.cancelRequest(avatarView);
         avatarView.setImageDrawable(null);
         if (invitation.hasImage()) {
            // fit and centerCrop scale the image to the view; the avatar icon shows while the
            // image loads and when the load fails.
            RequestCreator request = Picasso.get().load(invitation.getImageUrl());
            request.fit();
            request.centerCrop();
            request.placeholder(R.drawable.avatar_icon);
            request.error(R.drawable.avatar_icon);
            request.into(avatarView);
         } else {
            Resources resources = context.getResources();
            avatarView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.avatar_icon, null));
         }
         viewHolder.fullNameView.setText(invitation.getFullName());
         EditText commentView = viewHolder.commentView;
         if (!keepComment) {
            commentView.setText(invitation.getComment());
         }
         commentView.setEnabled(canUserReply);
         EHCalendarInvitation.InvitationAnswer answer = EHCalendarInvitation.InvitationAnswer.fromString(invitation.getAnswer());
         int iconRes;
         int colorRes;
         // YES, NO and MAYBE each get their own colour and icon; any other value shows the
         // question icon on white.
         switch (answer) {
            case YES:
               colorRes = R.color.button_green_answer;
               iconRes = R.drawable.following_icon;
               break;
            case NO:
               colorRes = R.color.button_red_answer;
               iconRes = R.drawable.decline_icon;
               break;
            case MAYBE:
               colorRes = R.color.button_yellow_answer;
               iconRes = R.drawable.maybe_yellow;
               break;
            default:
               iconRes = R.drawable.question_icon;
               colorRes = R.color.caldroid_white;
               break;
         }
         // mutate gives this row its own drawable state, so the alpha change below does not affect
         // other users of the same resource.
         Drawable drawable = context.getDrawable(iconRes).mutate();
         // setCompoundDrawables draws with explicit bounds; with iconSize 48 the icon is drawn at
         // 47 by 47 pixels.
         int size = iconSize - 1;
         drawable.setBounds(0, 0, size, size);
         if (!buttonsEnabled) {
            // Alpha 127 of 255 dims the icon to about half opacity while the buttons are disabled.
            drawable.setAlpha(127);
         }
         String localizedTitle = answer.getLocalizedTitle();
         Button answerButton = viewHolder.answerButtonView;
         answerButton.setText(localizedTitle);
         answerButton.setBackgroundColor(EasyhuntApp.instance.getColor(colorRes));
         answerButton.setCompoundDrawables(null, null, drawable, null);
         // Both buttons get the same cached width, so their size does not depend on the answer
         // text currently shown.
         answerButton.setWidth(computeButtonWidth());
         answerButton.setEnabled(buttonsEnabled);
         String saveLabel = this.saveLabel;
         Button saveButton = viewHolder.saveButtonView;
         saveButton.setText(saveLabel);
         saveButton.setWidth(computeButtonWidth());
         saveButton.setEnabled(buttonsEnabled);
      } else {
         viewHolder.itemView.setVisibility(View.INVISIBLE);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutUtils.inflateLayout(parent, R.layout.calendar_invitation_item, parent, false);
      // Translation runs once for each inflated row, before its views are cached in the holder.
      this.viewBinder.translateViewTree(view);
      InvitationViewHolder viewHolder = new InvitationViewHolder(view);
      viewHolder.avatarView = (ImageView) view.findViewById(R.id.userProfileImageView);
      viewHolder.fullNameView = (TextView) view.findViewById(R.id.userFullNameTextView);
      viewHolder.commentView = (EditText) view.findViewById(R.id.commentEditText);
      Button answerButton = (Button) view.findViewById(R.id.answerButton);
      viewHolder.answerButtonView = answerButton;
      int leftPadding = this.leftPadding;
      int rightPadding = this.rightPadding;
      // Vertical padding is zero; the horizontal values match those summed in computeButtonWidth,
      // so text and icon fit the computed width.
      answerButton.setPadding(leftPadding, 0, rightPadding, 0);
      answerButton.setCompoundDrawablePadding(this.drawablePadding);
      answerButton.setOnClickListener(viewHolder);
      Button saveButton = (Button) view.findViewById(R.id.saveButton);
      viewHolder.saveButtonView = saveButton;
      saveButton.setPadding(leftPadding, 0, rightPadding, 0);
      saveButton.setOnClickListener(viewHolder);
      // Only the first holder created supplies the paint; computeButtonWidth depends on it and is
      // first called during bind, which follows create.
      if (this.measurePaint == null) {
         this.measurePaint = new TextPaint(answerButton.getPaint());
      }

      return viewHolder;
   }

   /**
    * Width that fits every answer title and the save label, so both buttons get the same size.
    */
   public final int computeButtonWidth() {
      // Example: left and right padding of 16 each, drawable padding 8, widest text 70.2 rounded
      // up to 71 and iconSize 24 give 16 + 16 + 8 + 71 + 24 = 135.
      if (this.cachedButtonWidth == 0) {
         EHCalendarInvitation.InvitationAnswer[] answers = EHCalendarInvitation.InvitationAnswer.values();
         int textWidth = 0;
         for (EHCalendarInvitation.InvitationAnswer answer : answers) {
            // UNEXPECTED is left out of the measurement, so only the other answer titles and the
            // save label set the width.
            if (answer != EHCalendarInvitation.InvitationAnswer.UNEXPECTED) {
               textWidth = Math.max(textWidth, (int) Math.ceil(this.measurePaint.measureText(answer.getLocalizedTitle())));
            }
         }

         int maxWidth = Math.max(textWidth, (int) Math.ceil(this.measurePaint.measureText(this.saveLabel)));
         this.cachedButtonWidth = this.leftPadding + this.rightPadding + this.drawablePadding + maxWidth + this.iconSize;
      }

      return this.cachedButtonWidth;
   }
}
