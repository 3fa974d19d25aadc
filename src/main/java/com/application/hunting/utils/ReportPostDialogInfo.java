/*
 * Supplies the report-post dialog's title, subtitle and three reason lines. Each is read from
 * string resources and passed through the shared translator in ReportSummary. It also serves as a
 * response callback that ignores both outcomes, and as a supplier whose get returns an int taken
 * from ub_2.d.b() after calling sb_2.e.get().
 */
package com.application.hunting.utils;

import network.ResponseCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.google.android.gms.internal.measurement.sb_2;
import com.google.android.gms.internal.measurement.ub_2;

import flags.ListConstants;
import flags.ObjectSupplier;

import java.util.ArrayList;
import java.util.List;

import app.cylavel.ReportSummary;

import app.strings.TranslationManager;

public final class ReportPostDialogInfo implements ResponseCallback, ObjectSupplier, ReportSummary
{
    @Override
    public Object get() {
        List list = ListConstants.ENTRIES;
        sb_2.e.get();
        // The Long is narrowed to int, so values outside the int range wrap: 2^32 + 5 becomes 5.
        // get returns it boxed as an Integer.
        return (int) ((Long) ub_2.d.b()).longValue();
    }

    @Override
    public String getTitle()
    {
        return ReportSummary.translator.translateText(EasyhuntApp.appContext.getString(R.string.report_post));
    }

    @Override
    public String getSubtitle()
    {
        return ReportSummary.translator.translateText(EasyhuntApp.appContext.getString(R.string.why_do_you_want_report_post));
    }

    @Override
    public ArrayList getItems()
    {
        // Reasons are added in the order 1, 2, 3, so list position n holds reason n + 1, and the
        // list is built anew on each call.
        ArrayList arraylist = new ArrayList();
        TranslationManager translator = ReportSummary.translator;
        arraylist.add(translator.translateText(EasyhuntApp.appContext.getString(R.string.report_post_reason_1)));
        arraylist.add(translator.translateText(EasyhuntApp.appContext.getString(R.string.report_post_reason_2)));
        arraylist.add(translator.translateText(EasyhuntApp.appContext.getString(R.string.report_post_reason_3)));
        return arraylist;
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void onError(EHAPIError error) {
    }
}
