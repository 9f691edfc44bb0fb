/* Stand-in for the classroom SDK's answer-tool record (SDK not served): who answered, what, and when. */
package com.classroomsdk.bean;

public class AnswerDetailsBean {
    private final String nickname, answer, time;

    public AnswerDetailsBean(String nickname, String answer, String time) {
        this.nickname = nickname;
        this.answer = answer;
        this.time = time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTime() {
        return time;
    }
}
