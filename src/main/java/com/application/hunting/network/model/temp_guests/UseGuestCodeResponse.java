package com.application.hunting.network.model.temp_guests;

/**
 * Answer to using a guest code to join a team. The app only needs to know that the request
 * succeeded, so no field of the body is read.
 */
public class UseGuestCodeResponse {
}
