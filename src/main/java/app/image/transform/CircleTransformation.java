/*
 * Picasso transformation that crops a bitmap to its centred square and paints that square as a
 * circle onto a new bitmap with the same side length.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.squareup.picasso.Transformation;

public final class CircleTransformation implements Transformation {
   @Override
   public final String key() {
      // Picasso uses this key to tell transformed results apart in its cache.
      return "circle";
   }

   @Override
   public final Bitmap transform(Bitmap bitmap) {
      int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
      // Example: a 300 by 200 input gives side 200 and a crop starting at x 50, y 0.
      Bitmap squared = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
      // createBitmap can return the input itself, so the input is recycled only when a separate
      // bitmap was made.
      if (squared != bitmap) {
         bitmap.recycle();
      }

      if (size < 0) {
         size = EasyhuntApp.instance.getResources().getDimensionPixelSize(R.dimen.sm_profile_image_size);
      }

      Bitmap result = Bitmap.createBitmap(size, size, squared.getConfig());
      Canvas canvas = new Canvas(result);
      Paint paint = new Paint();
      Shader.TileMode mode = Shader.TileMode.CLAMP;
      paint.setShader(new BitmapShader(squared, mode, mode));
      paint.setAntiAlias(true);
      float radius = size / 2.0F;
      // The radius is half the side, so the circle touches all four edges of the square.
      canvas.drawCircle(radius, radius, radius, paint);
      squared.recycle();
      return result;
   }
}
