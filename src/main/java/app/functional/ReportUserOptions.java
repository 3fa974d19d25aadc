/*
 * One object serving several roles, chosen by the interface the caller uses. As a Function it
 * returns its input unchanged. As an ObjectSupplier it calls sb_2.e.get() and returns ub_2.c.b()
 * cast to Double. As a ReportSummary it supplies the report-user dialog's title, subtitle and
 * three reasons, each passed through helper.translateText.
 */
package app.functional;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.google.android.gms.internal.measurement.sb_2;
import com.google.android.gms.internal.measurement.ub_2;

import app.cylavel.ReportSummary;

import io.reactivex.functions.Function;
import flags.ListConstants;
import flags.ObjectSupplier;

import java.util.ArrayList;
import java.util.List;

public final class ReportUserOptions implements Function, ObjectSupplier, ReportSummary {
    public final int kind;

    public ReportUserOptions(int kind) {this.kind = kind;}

    /**
     * A null layout manager also throws, since instanceof is false for null. Otherwise the result
     * is LinearLayoutManager.VERTICAL or HORIZONTAL.
     */
    public static int getOrientation(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a " +
                    "LinearLayoutManager.");
        }

        return ((LinearLayoutManager) layoutManager).getOrientation();
    }

    @Override
    public Object apply(Object t) {
        return t;
    }

    @Override
    public ArrayList getItems() {
        // Builds a new list on each call with reasons 1, 2 and 3 in that order. It reads strings
        // through EasyhuntApp.appContext, which must already be set.
        ArrayList conditions = new ArrayList();
        conditions.add(helper.translateText(EasyhuntApp.appContext.getString(R.string.report_user_reason_1)));
        conditions.add(helper.translateText(EasyhuntApp.appContext.getString(R.string.report_user_reason_2)));
        conditions.add(helper.translateText(EasyhuntApp.appContext.getString(R.string.report_user_reason_3)));
        return conditions;
    }

    @Override
    public String getTitle() {
        return helper.translateText(EasyhuntApp.appContext.getString(R.string.report_user));
    }

    @Override
    public String getSubtitle() {
        return helper.translateText(EasyhuntApp.appContext.getString(R.string.why_do_you_want_report_user));
    }


    @Override
    public String toString() {
        // Any kind other than 0 falls back to Object's identity-based string.
        switch (kind) {
            case 0:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    @Override
    public Object get() {
        // Loads the shared list before the value is read
        List entries = ListConstants.ENTRIES;
        sb_2.e.get();
        return (Double) ub_2.c.b();
    }
}
