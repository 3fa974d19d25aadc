/*
 * Reply handler that reopens the given report-item create fragment in the map fragment whether the
 * request succeeded or failed. Neither the error nor the result is read.
 */
package app.map;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

import network.ResponseCallback;

public final class ReportCreateCallback implements ResponseCallback {

    public final HuntingMapFragment fragment;
    public final HuntingReportItemCreateFragment itemFragment;

    public ReportCreateCallback(HuntingMapFragment fragment, HuntingReportItemCreateFragment itemFragment) {
        this.fragment = fragment;
        this.itemFragment = itemFragment;
    }

    @Override
    public final void onError(EHAPIError error) {
        fragment.openReportCreateFragment(itemFragment);
    }

    @Override
    public final void onSuccess(Object result) {
        fragment.openReportCreateFragment(itemFragment);
    }
}
