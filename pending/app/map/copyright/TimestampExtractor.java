package app.map.copyright;

import com.application.hunting.network.model.map.MapSettings;

import functions.Mapper;

public final class TimestampExtractor implements Mapper {
   @Override
   public final Object apply(Object o) {
      return ((MapSettings) o).getHereCopyrightsUpdateTime();
   }
}
