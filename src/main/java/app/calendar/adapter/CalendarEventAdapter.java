/*
 * Feeds a RecyclerView with calendar events, one row per entry in the public events list.
 * onCreateViewHolder inflates the row, caches its title, response-date and answer views in a
 * CalendarEventViewHolder and sends row clicks to that holder. onBindViewHolder then fills those
 * cached views from the event at the given position. The events list and translationManager are
 * set from outside, and a null list counts as empty.
 */
package app.calendar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.utils.AnswerColorUtils;
import com.application.hunting.utils.DateFormatUtils;

import app.map.events.LayoutUtils;
import app.strings.TranslationManager;

import java.util.List;

import org.joda.time.DateTime;

public final class CalendarEventAdapter extends RecyclerView.Adapter {
   /**
    * Supplies the translated prefix of the response-date text during binding, so it must be
    * non-null once any row is bound.
    */
   public TranslationManager translationManager;

   /**
    * All events to be used by any of the adapter.
    */
   public List<EHCalendarEvent> events;

   @Override
   public final int getItemCount() {
      List<EHCalendarEvent> events = this.events;
      return events != null ? events.size() : 0;
   }

   @Override
   public final long getItemId(int position) {
      List<EHCalendarEvent> events = this.events;
      if (events != null) {
         return ((EHCalendarEvent) events.get(position)).getId();
      }
      // With no list set, -1 serves as the id; the count is then 0, so RecyclerView has no
      // position to ask about.
      return -1L;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CalendarEventViewHolder viewHolder = (CalendarEventViewHolder) holder;
      // The list is read without a null check, relying on getItemCount having reported at least
      // position + 1 rows.
      EHCalendarEvent event = (EHCalendarEvent) events.get(position);
      DateTime time = new DateTime(event.getOsaDateAsLocal());
      // Looks up the answer of the profile from AppPreferences.getFeedProfileId; a null result
      // sends the row to the branch that clears the answer views.
      EHCalendarInvitation.InvitationAnswer answer = event.getAnswerByUserId(AppPreferences.getFeedProfileId());
      viewHolder.event = event;
      viewHolder.titleView.setText(event.getTitle());
      // The text is the translated respond_until string, one space, then the event's local osa
      // date as formatted by DateFormatUtils.
      String responseDate = translationManager.translateResource(R.string.respond_until) + " " + DateFormatUtils.formatDateTime(time);
      viewHolder.responseDateView.setText(responseDate);
      TextView answerTextView = viewHolder.answerTextView;
      ImageView answerImageView = viewHolder.answerImageView;
      if (answer != null) {
         int iconRes;
         // YES and NO get their own icons, and any other answer value falls back to the question
         // icon; the icon in this branch is always tinted by AnswerColorUtils.
         switch (answer) {
            case YES:
               iconRes = R.drawable.following_icon;
               break;
            case NO:
               iconRes = R.drawable.decline_icon;
               break;
            default:
               iconRes = R.drawable.question_icon;
               break;
         }
         answerImageView.setImageResource(iconRes);
         answerImageView.setColorFilter(AnswerColorUtils.getColor(answer));
         answerTextView.setText(answer.getLocalizedTitle());
      } else {
         // Holders are recycled, so both views are cleared here; otherwise the answer of a
         // previously bound event would stay visible.
         answerImageView.setImageDrawable(null);
         answerTextView.setText("");
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutUtils.inflateLayout(parent, R.layout.calendar_event_item, parent, false);
      CalendarEventViewHolder viewHolder = new CalendarEventViewHolder(view);
      ViewGroup itemLayout = (ViewGroup) view.findViewById(R.id.calendarEventItemLayout);
      viewHolder.titleView = (TextView) view.findViewById(R.id.eventTitleTextView);
      viewHolder.responseDateView = (TextView) view.findViewById(R.id.eventResponseDateTextView);
      viewHolder.answerImageView = (ImageView) view.findViewById(R.id.eventAnswerImageView);
      viewHolder.answerTextView = (TextView) view.findViewById(R.id.eventAnswerTextView);
      // Clicks on the item layout reach the holder, which posts the bound event on the app event
      // bus.
      itemLayout.setOnClickListener(viewHolder);
      return viewHolder;
   }
}
