/*
 * Declares server operations that all return void, so any outcome reaches the caller only through
 * the ResponseCallback passed with it. syncPendingUploads, fetchServerConfig and logout take no
 * callback, so their callers get no answer through this interface.
 */
package network;

import android.net.Uri;

import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.firebase.messaging.CloudMessageData$Category;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.model.ShootObservedNotification;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The server requests a presenter can start. Each one reports through its ResponseCallback; the
 * client that implements this interface is the app's ApiClient.
 */
public interface RequestQueue {

    /**
     * The callbacks are typed ResponseCallback<?>, so the declarations do not tie a callback's
     * result type to the request. A callback written for any result type compiles against any
     * method here, and only the implementation decides what it actually delivers.
     */
    void sendShootObserved(ShootObservedNotification notification, ResponseCallback<?> listener);

    void selectTeam(int position, ResponseCallback<?> listener);

    void createConversation(String subject, String text, List<Long> contacts, ArrayList<Uri> fileUris,
                            ResponseCallback<?> listener);

    /**
     * items is a raw-element ArrayList<?>, so the compiler checks nothing about what the list
     * holds when a caller passes it.
     */
    void saveHuntingReport(EHHuntingReport report, ArrayList<?> items, boolean isForCreating,
                           ResponseCallback<?> listener);

    void saveHuntingReportItem(Long reportId, EHHuntingReportItem item, Uri uri, boolean isForCreating,
                               ResponseCallback<?> listener);

    void updateCategory(CloudMessageData$Category category, int id, ResponseCallback<?> listener);

    void sync(ResponseCallback<?> listener);

    void fetchFollowers(long id, ResponseCallback<?> listener);

    void fetchETrackers(ResponseCallback<?> listener);

    void syncPendingUploads();

    void fetchFeedRange(long id, long subId, ResponseCallback<?> listener);

    void loadFiltered(long firstId, long secondId, ResponseCallback<?> listener);

    void fetchServerConfig();

    void requestAccessToken(String query, ResponseCallback<?> listener);

    void fetchFeedById(long id, ResponseCallback<?> listener);

    void loadTeamMembers(ResponseCallback<?> listener);

    void getAllTeams(ResponseCallback<?> listener);

    void loadCurrentUserProfile(ResponseCallback<?> listener);

    void fetchMemberDetails(long id, ResponseCallback<?> listener);

    void logout(boolean notifyServer, EHAPIErrorType errorType);

    void postComment(String text, long feedId, ResponseCallback<?> listener);

    void postFeed(String text, File file, ResponseCallback<?> listener);
}
