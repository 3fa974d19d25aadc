package com.application.hunting.network.model;

/**
 * Body of a position report that carries no position. It is sent as an empty JSON object when the
 * position service has no reason to keep running, so the server still hears from the app.
 */
public class PositionPayload {
}
