package app.messaging;

/**
 * Pairs a messaging type with a boxed count, both set only by the constructor.
 */
public class MessagingInfo {
    private String messagingType;
    private Integer count;

    public MessagingInfo(String messagingType, Integer count) {
        this.messagingType = messagingType;
        this.count = count;

    }
}
