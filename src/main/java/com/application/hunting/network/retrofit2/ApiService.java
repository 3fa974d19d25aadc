/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method's annotation names the
 * verb and a path relative to the client's base URL: @Path values fill the braces, @Query values
 * become URL parameters, and @Body or @Part objects that are not already RequestBody or
 * MultipartBody.Part go through the configured converter. Calling a method only builds a
 * retrofit2.Call, and nothing is sent until the caller executes or enqueues it. The Callable
 * wrappers in this package return that unsent Call. Paged lists take either a start offset or a
 * current-id parameter together with pageSize.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.dao.EHHuntType;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.dao.EHUser;
import com.application.hunting.network.model.ActivityResponse;
import com.application.hunting.network.model.DogOwnerRequest;
import com.application.hunting.network.model.CylaVelRequest;
import com.application.hunting.network.model.ItemRequest;
import com.application.hunting.network.model.LoginRequest;
import com.application.hunting.network.model.LoginSession;
import com.application.hunting.network.model.MapListResponse;
import com.application.hunting.network.model.PositionPayload;
import com.application.hunting.network.model.SecretsResponse;
import com.application.hunting.network.model.ShootObservedNotification;
import com.application.hunting.network.model.SwitchTeamResponse;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.network.model.brilario.GarminDevice;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.network.model.map.MapSettings;
import com.application.hunting.network.model.temp_guests.UseGuestCodeResponse;
import com.application.hunting.ui.HunterProfile;
import com.google.gson.JsonObject;

import app.devices.BarkIndicatorInfo;
import app.devices.CodeLabelPair;
import app.devices.DeviceIdName;
import app.devices.DeviceStatusInfo;
import app.devices.DeviceSummary;
import app.devices.TeamDogSelection;
import app.devices.TrackColorInfo;
import app.quaterel.OwnDogInfo;
import app.messaging.AuthToken;
import app.messaging.MessagingInfo;
import app.network.dto.CommentBody;
import app.network.dto.EmailRole;
import app.network.dto.FeedCreateRequest;
import app.network.dto.FeedDto;
import app.network.dto.ImageFileInfo;
import app.network.dto.SupportedLocales;
import app.report.VelvoDexForm;
import app.report.HuntingReportItemForm;
import app.report.MainTeamInfo;
import app.user.UserInfo;
import gamecamera.GameCameraImage;
import gamecamera.GameCameraInfo;
import app.calendar.model.IdHolder;
import calendar.CalendarInvitationRequest;
import app.sms.SmsMessageRequest;
import app.sms.SmsMessageResponse;
import account.PasswordChangeRequestData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Retrofit builds the implementation at runtime from these annotations. Every method returns
 * Call<T>, where T is the type the response converter must produce. When T is Void the body is
 * discarded, so success can only be read from the HTTP status.
 */
public interface ApiService {

    @DELETE("mcalendar-events/delete/{eventId}")
    Call<Void> deleteCalendarEvent(@Path("eventId") long eventId);

    /**
     * Both bounds go out as query parameters in whatever units the server expects. For example,
     * start=100 and end=200 produce mcalendar-events/list?start=100&end=200.
     */
    @GET("mcalendar-events/list")
    Call<List<EHCalendarEvent>> getCalendarEvents(@Query("start") long start, @Query("end") long end);

    @GET("mcalendar-events/{eventId}")
    Call<EHCalendarEvent> getCalendarEvent(@Path("eventId") long eventId);

    /**
     * Creation answers with an IdHolder carrying the new event's id. updateCalendarEvent below
     * sends the whole event and returns no body.
     */
    @POST("mcalendar-events/create")
    Call<IdHolder> createCalendarEvent(@Body EHCalendarEvent eHCalendarEvent);

    @PUT("mcalendar-events/update")
    Call<Void> updateCalendarEvent(@Body EHCalendarEvent eHCalendarEvent);

    @PUT("mcalendar-events/invitation")
    Call<EHCalendarInvitation> updateCalendarInvitation(@Body CalendarInvitationRequest calendarInvitationRequest);

    /**
     * Returns the single feed entry tied to one event. getHuntFeedEntry does the same for a hunt
     * report.
     */
    @GET("mcalendar-events/{eventId}/feed")
    Call<FeedEntry> getCalendarEventFeed(@Path("eventId") long eventId);

    @POST("mcalendar-events/sms-message")
    Call<SmsMessageResponse> sendSmsMessage(@Body SmsMessageRequest smsMessageRequest);

    @GET("mhunts/types")
    Call<List<EHHuntType>> getHuntTypes();

    @PUT("mhunts/update")
    Call<Void> updateHunt(@Body VelvoDexForm velvoDexForm);

    @POST("mhunts/create")
    Call<VelvoDexForm.ReportIdHolder> createHunt(@Body VelvoDexForm velvoDexForm);

    /**
     * Unlike most list calls here, this one declares a concrete ArrayList, so the response
     * converter must produce that type.
     */
    @GET("mhunts/today")
    Call<ArrayList<EHHuntingReport>> getTodayHunts();

    /**
     * Returns the raw ResponseBody rather than a typed list, so the caller parses the JSON itself
     * and must close the body. start and pageSize are sent as query parameters.
     */
    @GET("mhunts")
    Call<okhttp3.ResponseBody> getHunts(@Query("start") long start, @Query("pageSize") long pageSize);

    @DELETE("mhunts/delete/{reportId}")
    Call<Void> deleteHunt(@Path("reportId") long reportId);

    /**
     * This call also returns the untyped body, which the caller must parse and close.
     */
    @GET("mhunts/{reportId}")
    Call<okhttp3.ResponseBody> getVelvoDex(@Path("reportId") long reportId);

    @GET("mhunts/animals")
    Call<List<EHAnimal>> getAnimals();

    /**
     * The activity payload is a prebuilt RequestBody, so no converter runs and the caller sets its
     * content type. Create and update share this shape and the same ReportItemPhoto response type.
     */
    @POST("mhunts/{reportId}/activity/create")
    Call<HuntingReportItemForm.ReportItemPhoto> createHuntActivity(@Path("reportId") long reportId, @Body RequestBody description);

    @PUT("mhunts/{reportId}/activity/update")
    Call<HuntingReportItemForm.ReportItemPhoto> updateHuntActivity(@Path("reportId") long reportId, @Body RequestBody description);

    /**
     * Both ids are path segments, so the item is addressed inside its report.
     */
    @GET("mhunts/{reportId}/activity/{reportItemId}")
    Call<EHHuntingReportItem> getHuntActivity(@Path("reportId") long reportId, @Path("reportItemId") long reportItemId);

    @DELETE("mhunts/{reportId}/activity/delete/{reportItemId}")
    Call<Void> deleteHuntActivity(@Path("reportId") long reportId, @Path("reportItemId") long reportItemId);

    @GET("mhunts/{reportId}/feed")
    Call<FeedEntry> getHuntFeedEntry(@Path("reportId") long reportId);

    @GET("mfeed/profile")
    Call<EHFeedUser> getOwnFeedProfile();

    @GET("mfeed/profile/{userId}")
    Call<EHFeedUser> getFeedProfile(@Path("userId") long userId);

    /**
     * All data for these POSTs is in the path, and the empty JsonObject parameter supplies the
     * request body. The same pattern recurs in unfollowUser, allowFollower, blockFollower,
     * likeFeed, logout, deleteUserImage, unsubscribeEmail, updateLanguage and the etrack restart,
     * interval and visibility calls.
     */
    @POST("mfeed/following/follow/{userId}")
    Call<EHFeedUser> followUser(@Path("userId") long userId, @Body JsonObject empty);

    @POST("mfeed/following/unfollow/{userId}")
    Call<EHFeedUser> unfollowUser(@Path("userId") long userId, @Body JsonObject empty);

    /**
     * This DELETE takes no arguments and its path alone selects the action. clearBlocked below is
     * the follower-side counterpart.
     */
    @DELETE("mfeed/following/clear-unfollowed")
    Call<Void> clearUnfollowed();

    @POST("mfeed/followers/allow/{userId}")
    Call<Void> allowFollower(@Path("userId") long userId, @Body JsonObject empty);

    @POST("mfeed/followers/block/{userId}")
    Call<Void> blockFollower(@Path("userId") long userId, @Body JsonObject empty);

    @DELETE("mfeed/followers/clear-blocked")
    Call<Void> clearBlocked();

    /**
     * The new-followers, followers and following lists all take the same currentFeedId query
     * parameter.
     */
    @GET("mfeed/followers/new")
    Call<List<EHFeedUser>> getNewFollowers(@Query("currentFeedId") long currentFeedId);

    @GET("mfeed/followers")
    Call<List<EHFeedUser>> getFollowers(@Query("currentFeedId") long currentFeedId);

    @GET("mfeed/following")
    Call<List<EHFeedUser>> getFollowing(@Query("currentFeedId") long currentFeedId);

    @GET("mfeed/follows/search")
    Call<List<EHFeedUser>> searchFollows(@Query("startWith") int startWith, @Query("pageSize") int pageSize,
                                         @Query("text") String text, @Query("searchType") String searchType);

    /**
     * This is a POST because the user ids to exclude travel as a list in the body. An empty list
     * still produces a body.
     */
    @POST("mfeed/follows/suggested")
    Call<List<EHFeedUser>> getSuggestedFollows(@Body List<Long> exludeUserIds);

    @POST("mfeed/report/feed")
    Call<Void> reportFeed(@Body CylaVelRequest reportRequest);

    @POST("mfeed/report/user")
    Call<Void> reportUser(@Body CylaVelRequest reportRequest);

    @POST("mfeed/like/{feedId}")
    Call<Void> likeFeed(@Path("feedId") long feedId, @Body JsonObject empty);

    /**
     * getFeedList and getLatestFeed hit the same path, but the latest variant omits currentFeedId
     * and sends only pageSize. The personal feed, personal images and conversation list pairs
     * below follow the same with-and-without-position pattern.
     */
    @GET("mfeed/list")
    Call<List<FeedEntry>> getFeedList(@Query("currentFeedId") long currentFeedId, @Query("pageSize") long pageSize);

    @GET("mfeed/list")
    Call<List<FeedEntry>> getLatestFeed(@Query("pageSize") long pageSize);

    @GET("mfeed/personallist/{feedProfileId}")
    Call<List<FeedEntry>> getPersonalFeed(@Path("feedProfileId") long feedProfileId, @Query("pageSize") long pageSize);

    @GET("mfeed/personallist/{feedProfileId}")
    Call<List<FeedEntry>> getPersonalFeedFrom(@Path("feedProfileId") long feedProfileId, @Query("currentFeedId") long currentFeedId, @Query("pageSize") long pageSize);

    @GET("mfeed/listbyteam")
    Call<List<FeedEntry>> getTeamFeed(@Query("currentFeedId") long currentFeedId, @Query("pageSize") long pageSize);

    @GET("mfeed/{feedId}")
    Call<FeedEntry> getFeed(@Path("feedId") long feedId);

    /**
     * The feed part is a ready RequestBody added under the form name feed. createFeedWithImage
     * also adds an unnamed MultipartBody.Part. Retrofit requires that type to carry its form name
     * and filename in its own headers rather than in the annotation.
     */
    @Multipart
    @POST("mfeed/create")
    Call<FeedEntry> createFeed(
            @Part("feed") okhttp3.RequestBody feedRequest
    );

    @Multipart
    @POST("mfeed/create")
    Call<FeedEntry> createFeedWithImage(
            @Part("feed") okhttp3.RequestBody feedRequest,
            @Part MultipartBody.Part image
    );

    @PUT("mfeed/update")
    Call<FeedEntry> updateFeed(@Body FeedCreateRequest feedRequest);

    @DELETE("mfeed/delete/{feedId}")
    Call<Void> deleteFeed(@Path("feedId") long feedId);

    @GET("mfeed/personalimages/{feedProfileId}")
    Call<List<ImageFileInfo>> getPersonalImages(@Path("feedProfileId") long feedProfileId, @Query("pageSize") long pageSize);

    @GET("mfeed/personalimages/{feedProfileId}")
    Call<List<ImageFileInfo>> getPersonalImagesFrom(@Path("feedProfileId") long feedProfileId, @Query("currentFeedId") long currentFeedId, @Query("pageSize") long pageSize);

    @POST("mfeed/comment/create")
    Call<FeedDto> createFeedComment(@Body FeedDto.FeedUpdate feedUpdate);

    @PUT("mfeed/comment/update")
    Call<FeedDto> updateFeedComment(@Body CommentBody commentBody);

    @DELETE("mfeed/comment/delete/{commentId}")
    Call<Void> deleteFeedComment(@Path("commentId") long commentId);

    @GET("mmap/list")
    Call<MapListResponse> getMapList();

    @GET("mmap/settings")
    Call<MapSettings> getMapSettings();

    @GET("mmap/game-camera-images/{gameCameraId}")
    Call<List<GameCameraImage>> getGameCameraImages(@Path("gameCameraId") long gameCameraId,
            @Query("currentImageId") long currentImageId, @Query("pageSize") int pageSize);

    @GET("mmap/game-camera-info/{gameCameraId}")
    Call<GameCameraInfo> getGameCameraInfo(@Path("gameCameraId") long gameCameraId);

    /**
     * The symbol part is a plain object, so the request converter turns it into a part named
     * symbol. The photo part is added as given, and Retrofit skips it when it is null.
     */
    @Multipart
    @POST("mmap/huntsymbol/create")
    Call<EHSymbol> createHuntSymbol(@Part("symbol")EHSymbol.Request huntSymbol,
                                    @Part MultipartBody.Part photoFile);
    /**
     * Update sends the same parts as creation, with the target id in the path and PUT as the verb.
     * The stand pair below mirrors this create/update shape.
     */
    @Multipart
    @PUT("mmap/huntsymbol/update/{id}")
    Call<EHSymbol> updateHuntSymbol(@Path("id") long id, @Part("symbol")EHSymbol.Request huntSymbol,
                                    @Part MultipartBody.Part photoFile);

    @DELETE("mmap/huntsymbol/delete/{id}")
    Call<Void> deleteHuntSymbol(@Path("id") long id);


    @Multipart
    @POST("mmap/huntstand/create")
    Call<EHStand> createHuntStand(@Part("stand")EHStand.Request huntStand,
                                    @Part MultipartBody.Part photoFile);
    @Multipart
    @PUT("mmap/huntstand/update/{id}")
    Call<EHStand> updateHuntStand(@Path("id") long id, @Part("stand")EHStand.Request huntStand,
                                    @Part MultipartBody.Part photoFile);
    @DELETE("mmap/huntstand/delete/{id}")
    Call<Void> deleteHuntStand(@Path("id") long id);

    @GET("activity")
    Call<ActivityResponse> getActivity();

    @GET("msettings")
    Call<SupportedLocales> getSettings();

    @POST("msignup")
    Call<Void> signup(@Body ItemRequest entity);

    /**
     * The guest code goes in the path and the new user's details in the body. The reply uses the
     * same response type as login.
     */
    @POST("msignup/temp-guest/{code}")
    Call<UsernameAndPasswordLogin$Response> signupTempGuest(@Path("code") String tempGuestCode, @Body UserInfo entity);

    @POST("mlogin")
    Call<UsernameAndPasswordLogin$Response> login(@Body LoginRequest entity);

    /**
     * The session token is passed explicitly in the X-Auth-Token header. Retrofit omits a header
     * whose value is null.
     */
    @POST("mlogout")
    Call<Void> logout(@Header("X-Auth-Token") String token, @Body JsonObject empty);

    @POST("musers/invitation/send")
    Call<Void> sendInvitation(@Body EmailRole roleRequest);

    /**
     * Like the hunt activity calls, this takes a raw RequestBody, so the caller builds and types
     * the payload.
     */
    @POST("mconversation/create")
    Call<EHSyledorConversation> createConversation(@Body RequestBody conversationRequest);

    @GET("mconversation")
    Call<List<EHSyledorConversation>> getConversations(@Query("pageSize") long pageSize);

    @GET("mconversation")
    Call<List<EHSyledorConversation>> getConversationsFrom(@Query("currentId") long currentConversationId, @Query("pageSize") long pageSize);

    @POST("mconversation/reply")
    Call<EHSyledorConversationItem> replyToConversation(@Body EHSyledorConversationItem.PostRequest postRequest);

    @PUT("mconversation/update-post")
    Call<EHSyledorConversationItem> updateConversationPost(@Body EHSyledorConversationItem.UpdateRequest updateRequest);

    @GET("mconversation/{conversationId}")
    Call<List<EHSyledorConversationItem>> getConversationItems(@Path("conversationId") long conversationId);

    /**
     * Returns only the ids of unread conversations, not their contents.
     */
    @GET("mconversation/unread-ids")
    Call<List<Long>> getUnreadConversationIds();

    /**
     * This POST reads data: the contact filter travels in the body, and the reply is a concrete
     * ArrayList of user summaries.
     */
    @POST("mconversation/contacts")
    Call<ArrayList<EHSyledorConversation.UserResponse>> getConversationContacts(@Body EHSyledorConversation.UserRequest userRequest);

    @DELETE("mconversation/delete-post/{postId}")
    Call<Void> deleteConversationPost(@Path("postId") long postId);

    /**
     * The post id is a path segment and the file name a query parameter. Retrofit URL-encodes the
     * query value, so a name with spaces or ampersands arrives as one value.
     */
    @DELETE("mconversation/delete-file/{postId}")
    Call<Void> deleteConversationFile(@Path("postId") long postId, @Query("filename") String filename);

    @DELETE("mconversation/disable/{conversationId}")
    Call<Void> disableConversation(@Path("conversationId") long conversationId);

    @POST("mchatmessages")
    Call<Void> sendChatMessage(@Body ShootObservedNotification chatMessageRequest);

    @DELETE("mchatmessages/delete/{id}")
    Call<Void> deleteChatMessage(@Path("id") long id);

    @GET("musers")
    Call<List<EHUser>> getUsers();

    @DELETE("musers/{feedProfileId}")
    Call<Void> deleteUser(@Path("feedProfileId") long feedProfileId);

    /**
     * Profile changes use POST with a body rather than PUT. The image, password, email and
     * hunter-description updates that follow do the same.
     */
    @POST("musers/update")
    Call<Void> updateUser(@Body HunterProfile hunterProfile);

    @Multipart
    @POST("musers/update-image")
    Call<Void> updateUserImage(@Part MultipartBody.Part photoFile);

    @POST("musers/delete-image")
    Call<Void> deleteUserImage(@Body JsonObject empty);

    @POST("musers/update-password")
    Call<Void> updatePassword(@Body PasswordChangeRequestData entity);

    @POST("musers/update-email")
    Call<Void> updateEmail(@Body HunterProfile.Email entity);

    @POST("musers/unsubscribe-email/{unsubscribeEmailType}")
    Call<Void> unsubscribeEmail(@Path("unsubscribeEmailType") String unsubscribeEmailType, @Body JsonObject empty);

    @POST("musers/update-hunter-description")
    Call<Void> updateHunterDescription(@Body EHFeedUser.UpdateHunterDescriptionRequest updateHunterDescriptionRequest);

    /**
     * Creating a guest code is a GET, with the start date as a query parameter. The reply is the
     * created EHGuestCode.
     */
    @GET("musers/invitation/temp-guest/code/create")
    Call<EHGuestCode> createGuestCode(@Query("startDate") long startDate);

    @GET("musers/invitation/temp-guest/code/list")
    Call<List<EHGuestCode>> getGuestCodes();

    @DELETE("musers/invitation/temp-guest/code/delete/{id}")
    Call<Void> deleteGuestCode(@Path("id") long id);

    /**
     * No body parameter is declared, so Retrofit sends an empty body for this POST.
     */
    @POST("musers/invitation/temp-guest/code/use/{code}")
    Call<UseGuestCodeResponse> useGuestCode(@Path("code") String code);

    @POST("musers/messagingcounter/decrease")
    Call<Void> decreaseMessagingCounter(@Body MessagingInfo messagingInfo);

    @POST("musers/messagingtoken/save")
    Call<Void> saveMessagingToken(@Body AuthToken authToken);

    /**
     * ZalvoTor serves as both request and response for tracker create and update. The template
     * call returns one from the separate template-for-creation path.
     */
    @GET("mtrackers")
    Call<List<ZalvoTor>> getTrackers();

    @GET("mtrackers/list-by-handheld/{handheldId}")
    Call<List<ZalvoTor>> listTrackersByHandheld(@Path("handheldId") long handheldId);

    @POST("mtrackers")
    Call<ZalvoTor> createTracker(@Body ZalvoTor eTrack);

    @PUT("mtrackers")
    Call<ZalvoTor> updateTracker(@Body ZalvoTor eTrack);

    @GET("mtrackers/template-for-creation")
    Call<ZalvoTor> getTrackerTemplate();

    /**
     * The tracker is selected by the id in the path, and the TeamDogSelection travels as the body.
     */
    @POST("mtrackers/visibility/{trackerId}")
    Call<Void> setTrackerVisibility(@Path("trackerId") long trackerId, @Body TeamDogSelection selection);

    @DELETE("mtrackers/delete/{id}")
    Call<Void> deleteTracker(@Path("id") long id);

    /**
     * The device id is a string path value. Retrofit URL-encodes it, including any slash, so it
     * stays one path segment.
     */
    @GET("mtrackers/device-number-by-device-id/{deviceId}")
    Call<DeviceStatusInfo> getDeviceNumber(@Path("deviceId") String deviceId);

    @POST("mtrackers/set-bark-indicator")
    Call<Void> setBarkIndicator(@Body BarkIndicatorInfo deviceId);

    @POST("mtrackers/set-track-color")
    Call<Void> setTrackColor(@Body TrackColorInfo trackColorInfo);

    @GET("mdogs")
    Call<List<EHDog>> getDogs();

    /**
     * Annotation order does not matter to Retrofit; this is a multipart POST. The OwnDogInfo is
     * converted into the dog part, and a null photo part is skipped.
     */
    @POST("mdogs")
    @Multipart
    Call<EHDog> createDog(@Part("dog") OwnDogInfo ownDogInfo,
                          @Part MultipartBody.Part photoFile);

    /**
     * teamId is an int here and in getSwitchTeam, while most other numeric ids in this interface
     * are long.
     */
    @GET("mdogs/{teamId}")
    Call<List<EHDog>> getTeamDogs(@Path("teamId") int teamId);

    @GET("mdogs/own")
    Call<List<EHDog>> getOwnDogs();

    @POST("mdogs/set-owner")
    Call<Void> setDogOwner(@Body DogOwnerRequest ownerRequest);

    @DELETE("mdogs/{dogId}")
    Call<Void> deleteDog(@Path("dogId") long dogId);

    /**
     * Update is a PUT on the same mdogs path, with no id in the URL.
     */
    @Multipart
    @PUT("mdogs")
    Call<EHDog> updateDog(@Part("dog") OwnDogInfo ownDogInfo,
                          @Part MultipartBody.Part photoFile);

    @GET("mgarmin/device-models")
    Call<List<CodeLabelPair>> getGarminDeviceModels();

    @GET("mgarmin/garmin-units")
    Call<List<GarminDevice>> getGarminUnits();

    @POST("mgarmin/garmin-units")
    Call<GarminDevice> createGarminUnit(@Body DeviceSummary deviceSummary);

    @PUT("mgarmin/garmin-units")
    Call<Void> updateGarminUnit(@Body DeviceIdName device);

    @DELETE("mgarmin/garmin-units/{id}")
    Call<Void> deleteGarminUnit(@Path("id") long id);

    /**
     * These msettings reads return EHTracker: a list here, and a single tracker by string device
     * id in getEtrack.
     */
    @GET("msettings/brilario")
    Call<List<EHTracker>> getBrilario();

    @GET("msettings/etrack/{deviceId}")
    Call<EHTracker> getEtrack(@Path("deviceId") String deviceId);

    @POST("msettings/etrack/shutdown/{deviceId}")
    Call<Void> shutdownEtrack(@Path("deviceId") String deviceId);

    @POST("msettings/etrack/restart/{deviceId}")
    Call<Void> restartEtrack(@Path("deviceId") String deviceId, @Body JsonObject empty);

    /**
     * Both values are path segments. For example, device abc with interval 30 becomes
     * msettings/etrack/transmission-interval/abc/30.
     */
    @POST("msettings/etrack/transmission-interval/{deviceId}/{interval}")
    Call<Void> setTransmissionInterval(@Path("deviceId") String deviceId,
                                       @Path("interval") int interval, @Body JsonObject empty);

    @POST("msettings/etrack/visible/{deviceId}/{teamId}")
    Call<Void> setEtrackVisible(@Path("deviceId") String deviceId, @Path("teamId") long teamId, @Body JsonObject empty);

    @POST("msettings/language/update/{language}")
    Call<Void> updateLanguage(@Path("language") String language, @Body JsonObject empty);

    @GET("msettings/secrets")
    Call<SecretsResponse> getSecrets();

    @GET("msettings/secrets/{secretId}")
    Call<SecretsResponse> getSecret(@Path("secretId") String secretId);

    @GET("mswitch-team/{teamId}")
    Call<SwitchTeamResponse> getSwitchTeam(@Path("teamId") int teamId);

    @GET("mteamunion/connection")
    Call<MainTeamInfo> getTeamUnionConnection();

    /**
     * addPosition and addPositionPayload post to the same positions path with different body
     * types, so the serialized shape depends on which one is called. addPositions sends a list of
     * samples to add-multiple in one request.
     */
    @POST("positions")
    Call<Void> addPosition(@Body LoginSession sample);

    @POST("positions")
    Call<Void> addPositionPayload(@Body PositionPayload payload);

    @POST("positions/add-multiple")
    Call<Void> addPositions(@Body List<LoginSession> samples);
}
