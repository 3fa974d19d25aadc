// Stand-in for the app's REST server, in memory: the default UI translation set. The texts that
// the app shows only through its translations stand in strings.xml as "#string/name" keys; their
// English is here, with Swedish for some of them.
package server;

/** The English and Swedish texts that the stand-in serves from the start, one "name=text" a line. */
final class DefaultTranslations {

    private DefaultTranslations() {
    }

    static final String ENGLISH = """
            about_me_info_message_1=Tell the other hunters a little about yourself.
            about_me_info_message_2=The text is shown on your profile and can be seen by the members of your teams.
            about_user_max_characters=Maximum 500 characters
            action_is_not_revertible_text=This action cannot be undone.
            action_tracking_mode_none=Not set
            add_all_dogs=Add all dogs
            address_info_message=Your address is only visible to the members of your teams.
            all_contributed_hunting_team_data_text=All data you have contributed to the hunting team will be removed.
            authentication_progress_dialog_message=Signing in, please wait…
            authentication_progress_dialog_title=Signing in
            cit_info_message=Your city is shown on your profile.
            country_info_message=Your country is shown on your profile.
            crouton_login_ok=You are signed in.
            crouton_switch_team_ok=The team was switched.
            dialog_delete_tracker_message=Do you want to delete the tracker
            dialog_explanation_notification_permissions_message=Notifications tell you about messages and events in your team while the app runs in the background.
            dialog_explanation_notification_permissions_title=Why notifications?
            dialog_no_network_title=No network connection
            dialog_tracks_message=Do you want to erase all tracks on the map?
            dog_last_position=Last position
            dog_no_owner=No owner
            email_info_message_1=Your email address is used to sign in.
            email_info_message_2=It is only visible to the members of your teams.
            error_already_member_message=You are already a member of this team.
            error_app_killed_message=The app was closed by the system. Please try again.
            error_duplicate_account_message=An account with this email address already exists.
            error_http_request_error_title=Request failed
            error_invalid_credentials_message=The username or password is wrong.
            error_invalid_data_message=The data is not valid.
            error_kicked_out_message=You have been removed from the team.
            error_kicked_out_title=Removed from team
            error_local_db_message=The local data could not be read.
            error_login_failed_message=Signing in failed.
            error_login_failed_title=Sign in failed
            error_login_with_guest_code_existing_user=An account with this email address already exists. Sign in with your password instead.
            error_need_activation_message=Your account is not activated yet. Check your email.
            error_network_message=Check your network connection and try again.
            error_non_premium_user_message=This feature requires a premium team.
            error_non_premium_user_title=Premium required
            error_not_have_permission_message=You do not have permission to do this.
            error_server_unavailable_message=The server is not available right now. Please try again later.
            error_server_unavailable_title=Server unavailable
            error_set_team_message=The team could not be selected.
            error_social_account_not_connected_message=This social account is not connected to a user.
            error_unauthorized_message=Your session has expired. Please sign in again.
            error_unauthorized_title=Not signed in
            feed_all_followers=All followers
            feed_allow=Allow
            feed_denied_users=Denied users
            feed_follow_proposal_alert_message=Do you want to follow
            feed_likers_and=and
            feed_likers_others=others
            feed_no_followers_title=No followers yet
            feed_no_following_subtitle=Search for people to follow.
            feed_no_following_title=You are not following anyone
            feed_no_more_posts=There are no more posts.
            feed_no_one=No one
            feed_no_posts_news_subtitle=Posts from your teams and the people you follow are shown here.
            feed_no_posts_other_profile_subtitle=This user has not posted anything yet.
            feed_no_posts_title=No posts
            feed_rotate=Rotate
            feedback_action=Send feedback
            follow=Follow
            follower_requests=Follower requests
            gender_female=Female
            gender_male=Male
            guest_code_info_message=Guests can join the team %@ with the guest code %@.
            images_today=%d images today
            info_title=Information
            infobox_change_email_message=A confirmation will be sent to the new email address.
            infobox_email_was_changed_message=Your email address was changed.
            infobox_guest_code_message1=With a guest code you can join a team for a limited time without an account.
            infobox_guest_code_message2=Ask the team administrator for a guest code.
            infobox_guest_code_title1=Guest code
            infobox_guest_code_title2=How do I get a guest code?
            map_text_course=Course
            maybe_button=Maybe
            menu_privacy_policy=Privacy policy
            months=months
            move_object_alert=Do you want to move the object to the new position?
            new_report_will_be_created=A new report will be created.
            note_hours=hours
            note_minutes=minutes
            note_removed_after=Removed in
            note_removed_after_less_than_one_min=Removed in less than a minute
            notification_text_service_running=Your position is shared with your team.
            notification_text_service_started=Position sharing started.
            off_button=Off
            on_button=On
            pending_request=Request sent
            people_i_follow=People I follow
            people_i_stopped_following=People I stopped following
            primary_phone_number_info_message=Your phone number lets team members call you from the map.
            privacy_policy=privacy policy
            privacy_policy_message=Read the privacy policy
            profile_picture_info_message_1=Your profile picture is shown on the map and in the feed.
            profile_picture_info_message_2=Choose a picture where you can be recognised.
            readers_string=Read by %1$d of %2$d
            report_post=Report post
            report_post_reason_1=It is spam
            report_post_reason_2=It is offensive
            report_post_reason_3=It is inappropriate
            report_user=Report user
            report_user_reason_1=The user sends spam
            report_user_reason_2=The user is offensive
            report_user_reason_3=The profile is fake
            respond_until=Respond until
            signup_cannot_be_empty=This field cannot be empty.
            signup_confirmation_message_pt1=A confirmation was sent to
            signup_confirmation_message_pt2=Follow the link in the email to activate your account.
            signup_confirmation_message_pt3=Then sign in with your email address and password.
            signup_email_bad_characters=The email address contains characters that are not allowed.
            signup_email_error_text=Enter a valid email address.
            signup_password_error_text=The password must be at least 6 characters long.
            signup_progress_dialog_message=Creating your account, please wait…
            signup_progress_dialog_title=Sign up
            switching_team_message=Switching to the team
            terms_of_use=terms of use
            terms_of_use_message=Read the terms of use
            text_bark_indicator_all=Show all
            text_bark_indicator_hide=Hide
            text_bark_indicator_only_me=Only for me
            text_downloading=Downloading
            text_elapsed_time_hours=hours ago
            text_elapsed_time_just_now=Just now
            text_elapsed_time_last_30_days=EEE d MMM HH:mm
            text_elapsed_time_minutes=minutes ago
            text_elapsed_time_previous_years=d MMM yyyy
            text_elapsed_time_this_year=d MMM HH:mm
            text_hours_abbreviation=h
            text_latitude=latitude
            text_limit_exceeded=Limit exceeded
            text_load=Download
            text_loaded=Downloaded
            text_location_permission=Location permission
            text_longitude=longitude
            text_my_followers=My followers
            text_not_implemented_yet=Not available yet.
            text_paused=Paused
            text_share_background_location_disclosure_1=The app collects location data to share your position with your team even when the app is closed or not in use
            text_share_background_location_disclosure_2=Your position is only shared while hunting mode is on.
            text_share_background_location_disclosure_3=You can turn position sharing off at any time with %s.
            text_share_background_location_warning=Your position will be shared with your team while %s is on, also in the background.
            text_turn_off=Turn off
            text_turn_off_hunting_mode_warning=When %s is off, your position is no longer shared with your team.
            text_turn_on=Turn on
            text_turn_on_hunting_mode_after_login=Turn on %s after signing in
            text_turn_on_hunting_mode_now=Turn on %s
            total_images=%d images in total
            track_length=Track length
            warning_handheld_changing_color_general=The track color is also changed on the handheld.
            warning_handheld_changing_color_message=Change the track color on the Garmin handheld to match.
            warning_handheld_changing_color_message_for_lte_tracker=The track color of an LTE tracker is changed for all teams.
            warning_team_navigation_tab_access_denied_message=This is not available for the role %@.
            why_do_you_want_report_post=Why do you want to report this post?
            why_do_you_want_report_user=Why do you want to report this user?
            years=years
            """;

    static final String SWEDISH = """
            crouton_login_ok=Du är inloggad.
            dialog_no_network_title=Ingen nätverksanslutning
            dialog_tracks_message=Vill du radera alla spår på kartan?
            dog_last_position=Senaste position
            dog_no_owner=Ingen ägare
            feed_no_posts_title=Inga inlägg
            follow=Följ
            gender_female=Tik
            gender_male=Hane
            info_title=Information
            infobox_guest_code_title1=Gästkod
            maybe_button=Kanske
            months=månader
            move_object_alert=Vill du flytta objektet till den nya positionen?
            off_button=Av
            on_button=På
            text_downloading=Laddar ner
            text_load=Ladda ner
            text_loaded=Nedladdad
            text_turn_off=Stäng av
            text_turn_on=Slå på
            track_length=Spårlängd
            years=år
            """;

    static void addTo(Store store) {
        add(store, "en", ENGLISH);
        add(store, "sv", SWEDISH);
    }

    private static void add(Store store, String language, String texts) {
        for (String line : texts.split("\n")) {
            int equals = line.indexOf('=');
            store.addTranslation(language, line.substring(0, equals), line.substring(equals + 1));
        }
    }
}
