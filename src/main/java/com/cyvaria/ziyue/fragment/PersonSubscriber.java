/*
 * Receives a person lookup result. A non-null Person makes the conversation fragment reload its
 * conversations, passing false. A null result does nothing.
 */
package com.cyvaria.ziyue.fragment;

import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.Person;

class PersonSubscriber extends ApiSubscriber {
    final ChatConversationFragment fragment;

    PersonSubscriber(ChatConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object model) {
        // Any non-Person value makes this cast throw.
        onPersonLoaded((Person) model);
    }

    public void onPersonLoaded(Person model) {
        if (model != null) {
            fragment.reloadConversations(false);
        }
    }
}
