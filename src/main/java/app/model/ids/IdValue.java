/*
 * IdEvent subtype that passes its Long id straight to IdEvent's constructor.
 */
package app.model.ids;

import events.IdEvent;

public final class IdValue extends IdEvent {
   public IdValue(Long id) {
      super(id);
   }
}
