// Stand-in for Hyphenate's message (com.hyphenate.chat.EMMessage): a text message of the
// in-process chat.
package com.hyphenate.chat;

public class EMMessage {

    public enum Status {CREATE, SUCCESS, FAIL}

    private final String text;
    private final String to;
    private String from;
    private long msgTime;
    private Status status = Status.CREATE;

    private EMMessage(String text, String to) {
        this.text = text;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String toChatUsername) {
        return new EMMessage(content, toChatUsername);
    }

    public String getText() {
        return text;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Status status() {
        return status;
    }

    void sent(String from, long time) {
        this.from = from;
        this.msgTime = time;
        this.status = Status.SUCCESS;
    }

    void failed() {
        this.status = Status.FAIL;
    }
}
