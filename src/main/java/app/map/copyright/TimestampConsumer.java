package app.map.copyright;

import com.application.hunting.network.model.map.MapSettings;
import com.application.hunting.utils.DateFormatUtils;

import io.reactivex.functions.Consumer;

public final class TimestampConsumer implements Consumer {
   public final CopyrightAttributionProvider owner;

   public TimestampConsumer(CopyrightAttributionProvider owner) {
      this.owner = owner;
   }

   @Override
   public final void accept(Object o) {
      MapSettings settings = (MapSettings) o;
      // Throws NullPointerException when owner is null.
      this.owner.getClass();
      Long updateTime = settings.getHereCopyrightsUpdateTime();
      // A null time is skipped. Otherwise seconds become millis, e.g. 60 becomes 60000.
      if (updateTime != null) {
         // The update time is given in seconds
         DateFormatUtils.formatDateFromMillis(updateTime * 1000L);
      }
   }
}
