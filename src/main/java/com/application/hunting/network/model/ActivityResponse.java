/*
 * Holds the lists that one activity response carries: hunts as EHMapVelvoDex entries, chat
 * messages, user positions and dog positions. No setter or constructor fills them, so they stay
 * null unless a reflective mapper sets them, and the getters return raw List.
 */
package com.application.hunting.network.model;

import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHMapVelvoDex;
import com.application.hunting.dao.EHUserPosition;

import java.util.List;

public class ActivityResponse {

    private List<EHMapVelvoDex> hunts;
    private List<EHChatMessage> chatmessages;

    private List<EHUserPosition> positions;

    private List<EHDogPosition> dogPositions;

    public final List getChatmessages() {
        return this.chatmessages;
    }

    public final List getDogPositions() {
        return this.dogPositions;
    }

    public final List getHunts() {
        return this.hunts;
    }

    public final List getPositions() {
        return this.positions;
    }

    public ActivityResponse() {
    }
}
