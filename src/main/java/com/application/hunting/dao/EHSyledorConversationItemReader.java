/*
 * Plain holder for one read receipt: the reader's user id and full name, and the message id in
 * postId. It is filled through the three-argument constructor or the setters, and none of the
 * fields is checked, so any of them may be null.
 */
package com.application.hunting.dao;

/**
 * User who has read a conversation message; postId is the message id.
 */
public class EHSyledorConversationItemReader {

    private Long userId;
    private String fullName;
    private Long postId;

    public EHSyledorConversationItemReader() {
    }

    public EHSyledorConversationItemReader(Long userId, String fullName, Long postId) {
        this.userId = userId;
        this.fullName = fullName;
        this.postId = postId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }
}
