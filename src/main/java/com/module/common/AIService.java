/*
 * Declares an AI question-and-answer component: addView embeds its view into a container,
 * sendMessage submits text, and Callback reports problems, answers and visibility changes.
 */
package com.module.common;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

public interface AIService {
    void addView(Context context, ViewGroup viewContainer, Callback callback);
    void sendMessage(String content);

    List<String> getAiQaQuestions();

    List<String> getAiQaGreeting();

    interface Callback {
        void problemCall(String content);

        void answerCall(String content);

        void visibleCall(boolean visible, int aiQaType);
    }
}
