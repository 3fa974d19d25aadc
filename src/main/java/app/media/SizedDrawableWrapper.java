/*
 * Wraps another drawable and forwards drawing, alpha, color filter, state and tint calls to it. It
 * reports the wrapped drawable's current bounds as its intrinsic size. The constructor fixes those
 * bounds to the given width and height, so layouts size the wrapper to that box instead of the
 * inner drawable's own intrinsic size. Later setBounds calls move both the wrapper and the inner
 * drawable.
 */
package app.media;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class SizedDrawableWrapper extends Drawable {
	   public final Drawable wrapped;
	   
	   /**
	    * Null is rejected up front because every method dereferences wrapped.
	    */
	   public SizedDrawableWrapper(Drawable drawable, int maxWidth, int maxHeight) {
	      if (drawable == null) {
	         throw new IllegalArgumentException("Argument 'drawable' cannot be null");
	      } else {
	         this.wrapped = drawable;
	         drawable.setBounds(0, 0, maxWidth, maxHeight);
	      }
	   }

	   @Override
	   public final void draw(Canvas canvas) {
	      this.wrapped.draw(canvas);
	   }

	   @Override
	   public final int getAlpha() {
	      return this.wrapped.getAlpha();
	   }

	   @Override
	   public final ColorFilter getColorFilter() {
	      return this.wrapped.getColorFilter();
	   }

	   @Override
	   public final ConstantState getConstantState() {
	      // A drawable made from this constant state is the inner drawable alone, without the
	      // wrapper's sizing.
	      return this.wrapped.getConstantState();
	   }

	   @Override
	   public final int getIntrinsicHeight() {
	      // Height comes from the bounds, not from the inner intrinsic height. For example, after
	      // construction with 48 by 32 this returns 32 until setBounds changes it.
	      return this.wrapped.getBounds().height();
	   }

	   @Override
	   public final int getIntrinsicWidth() {
	      return this.wrapped.getBounds().width();
	   }

	   @Override
	   public final int getOpacity() {
	      return this.wrapped.getOpacity();
	   }

	   @Override
	   public final int[] getState() {
	      return this.wrapped.getState();
	   }

	   @Override
	   public final boolean isStateful() {
	      return this.wrapped.isStateful();
	   }

	   @Override
	   public final void jumpToCurrentState() {
	      // Both the wrapper and the inner drawable finish any state animation.
	      super.jumpToCurrentState();
	      this.wrapped.jumpToCurrentState();
	   }

	   @Override
	   public final void setAlpha(int alpha) {
	      this.wrapped.setAlpha(alpha);
	   }

	   @Override
	   public final void setBounds(int left, int top, int right, int bottom) {
	      // Both bounds are updated so the inner drawing lands where the wrapper is placed; the
	      // intrinsic size follows the new bounds.
	      super.setBounds(left, top, right, bottom);
	      this.wrapped.setBounds(left, top, right, bottom);
	   }

	   @Override
	   public final void setColorFilter(ColorFilter colorFilter) {
	      this.wrapped.setColorFilter(colorFilter);
	   }

	   @Override
	   public final boolean setState(int[] stateSet) {
	      // The wrapper's own state is kept in step, but the return value reports only whether the
	      // wrapped drawable changed.
	      super.setState(stateSet);
	      return this.wrapped.setState(stateSet);
	   }

	   @Override
	   public final void setTint(int tintColor) {
	      // The tint is stored on the wrapper and also applied to the inner drawable that actually
	      // draws.
	      super.setTint(tintColor);
	      this.wrapped.setTint(tintColor);
	   }

	   @Override
	   public final void setTintList(ColorStateList tint) {
	      super.setTintList(tint);
	      this.wrapped.setTintList(tint);
	   }

	   @Override
	   public final void setTintMode(PorterDuff.Mode tintMode) {
	      super.setTintMode(tintMode);
	      this.wrapped.setTintMode(tintMode);
	   }
}
