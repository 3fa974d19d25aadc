package app.map.copyright;

import com.application.hunting.network.model.map.MapSettings;

import io.reactivex.functions.Function;

public final class TimestampExtractor implements Function {
   @Override
   public final Object apply(Object o) {
      return ((MapSettings) o).getHereCopyrightsUpdateTime();
   }
}
