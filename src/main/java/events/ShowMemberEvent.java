package events;

/**
 * Posted when a member or guest row of the team list is clicked.
 */
public final class ShowMemberEvent {

    /**
     * Id of the clicked member.
     */
    public final Long memberId;

    public ShowMemberEvent(Long memberId) {
        this.memberId = memberId;
    }
}
