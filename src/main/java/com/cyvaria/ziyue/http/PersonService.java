package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.model.RechargeOrder;
import com.cyvaria.ziyue.model.RechargeRecord;
import com.cyvaria.ziyue.utils.RetrofitClient;

import e.g_2;
import e.o;
import e.p;

import java.util.List;

/**
 * Singleton facade over PersonApi. Each call unwraps the HttpResult envelope and subscribes
 * through RetrofitClient.
 */
public class PersonService {

    private PersonApi api;

    private PersonService() {
        api = RetrofitClient.getRetrofit().create(PersonApi.class);
    }

    /**
     * The holder idiom gives lazy, thread-safe creation.
     */
    public static PersonService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public p fetchPerson(o<Person> subscriber, String personId) {
        g_2<Person> observable =
                api.getPerson(personId).a(new ResponseTransformer<Person>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Shares the PUT person/{personId} endpoint with updatePhone; only the form field differs.
     */
    public p updateName(o<Object> subscriber, String personId, String newName) {
        g_2<Object> observable =
                api.updateName(personId, newName).a(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * The old and new passwords go as form fields; no check is done here.
     */
    public p updatePassword(o<Object> subscriber, String personId, String old,
                            String newPwd) {
        g_2<Object> observable =
                api.updatePassword(personId, old, newPwd).a(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * integralId fills the childId path segment; buyNum is sent as given.
     */
    public p buyIntegral(o<RechargeOrder> subscriber, String personId,
                         String integralId, long buyNum) {
        g_2<RechargeOrder> observable =
                api.buyIntegral(personId, integralId, buyNum).a(new ResponseTransformer<RechargeOrder>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * chatNames become repeated chatNames[] query values; an empty array sends none.
     */
    public p fetchFriends(o<List<Person>> subscriber, String personId,
                          String[] chatNames) {
        g_2<List<Person>> observable =
                api.getFriends(personId, chatNames).a(new ResponseTransformer<List<Person>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * The part is passed to Retrofit's multipart request unchanged.
     */
    public p uploadAvatar(o<String> subscriber, String personId, c.af.b_2 avatar) {
        g_2<String> observable =
                api.uploadAvatar(personId, avatar).a(new ResponseTransformer<String>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public p fetchRechargeRecords(o<HttpListResult<RechargeRecord>> subscriber, String personId,
                                  int page, int perPage) {
        g_2<HttpListResult<RechargeRecord>> observable =
                api.getRechargeRecords(personId, page, perPage).a(new ResponseTransformer<HttpListResult<RechargeRecord>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Uses the same endpoint and parameter as searchFriends.
     */
    public p searchPersons(o<List<Person>> subscriber, String searchKey) {
        g_2<List<Person>> observable =
                api.searchPersons(searchKey).a(new ResponseTransformer<List<Person>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public p updatePhone(o<Object> subscriber, String personId, String newPhone) {
        g_2<Object> observable =
                api.updatePhone(personId, newPhone).a(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public p fetchIntegral(o<Integral> subscriber, String personId) {
        g_2<Integral> observable =
                api.getIntegral(personId).a(new ResponseTransformer<Integral>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Hits the same api/person search as searchPersons, so both return the same results.
     */
    public p searchFriends(o<List<Person>> subscriber, String keyword) {
        g_2<List<Person>> observable =
                api.searchFriends(keyword).a(new ResponseTransformer<List<Person>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    private static class SingletonHolder {
        private static final PersonService INSTANCE = new PersonService();
    }
}
