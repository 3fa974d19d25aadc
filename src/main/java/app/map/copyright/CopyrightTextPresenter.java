package app.map.copyright;

import android.widget.TextView;

import io.reactivex.disposables.Disposable;

public final class CopyrightTextPresenter {

   public Disposable subscription;
   public final TextView copyrightTextView;

   /**
    * Construct a new instance.
    *
    * @param copyrightTextView text view for showing different active copyrights.
    * @pre copyrightTextView != null
    */
   public CopyrightTextPresenter(TextView copyrightTextView) {
      super();

      if (copyrightTextView == null)
         throw new IllegalArgumentException("Argument 'copyrightTextView' cannot be null");

      this.copyrightTextView = copyrightTextView;
   }

}
