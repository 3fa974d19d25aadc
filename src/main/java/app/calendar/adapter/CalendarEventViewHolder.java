/*
 * Caches one calendar row's views and the event bound to it; on click it posts an EventWithId for
 * that event on EasyhuntApp.eventBus, and does nothing while no event has been bound yet.
 */
package app.calendar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHCalendarEvent;

import app.calendar.model.EventWithId;

public final class CalendarEventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public EHCalendarEvent event;
   public TextView titleView;
   public TextView responseDateView;
   public ImageView answerImageView;
   public TextView answerTextView;

   public CalendarEventViewHolder(View view) {
      super(view);
   }

   @Override
   public final void onClick(View view) {
      EHCalendarEvent event = this.event;
      if (event != null) {
         EasyhuntApp.eventBus.post(new EventWithId(event));
      }
   }
}
