/*
 * Turns each PersonApi endpoint into a call that takes a Subscriber: the method builds the
 * request, composes a ResponseTransformer converting Observable<HttpResult<T>> to Observable<T>,
 * and passes it with the subscriber to RetrofitClient.subscribe, returning the Subscription for
 * cancelling. Endpoints whose payload is HttpResult<Object> surface as Subscriber<Object>, so only
 * completion or error matters. The shared proxy is built once in the private constructor, and
 * getInstance returns the single instance held by SingletonHolder.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.model.RechargeOrder;
import com.cyvaria.ziyue.model.RechargeRecord;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.util.List;

public class PersonService {

    private PersonApi api;

    private PersonService() {
        api = RetrofitClient.getRetrofit().create(PersonApi.class);
    }

    /**
     * The first call loads SingletonHolder, which constructs the instance; later calls return that
     * same object.
     */
    public static PersonService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Subscription fetchPerson(Subscriber<Person> subscriber, String personId) {
        Observable<Person> observable =
                api.getPerson(personId).compose(new ResponseTransformer<Person>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * The reply body is typed Object, so the subscriber learns only of success or failure.
     */
    public Subscription updateName(Subscriber<Object> subscriber, String personId, String newName) {
        Observable<Object> observable =
                api.updateName(personId, newName).compose(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Argument order is personId, old, newPwd, matching the api call; swapping old and newPwd
     * would put them in each other's form fields.
     */
    public Subscription updatePassword(Subscriber<Object> subscriber, String personId, String old,
                            String newPwd) {
        Observable<Object> observable =
                api.updatePassword(personId, old, newPwd).compose(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * integralId fills the childId path segment; the subscriber gets the RechargeOrder for buyNum
     * units.
     */
    public Subscription buyIntegral(Subscriber<RechargeOrder> subscriber, String personId,
                         String integralId, long buyNum) {
        Observable<RechargeOrder> observable =
                api.buyIntegral(personId, integralId, buyNum).compose(new ResponseTransformer<RechargeOrder>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * chatNames may hold any number of names; the api expands each into its own query value.
     */
    public Subscription fetchFriends(Subscriber<List<Person>> subscriber, String personId,
                          String[] chatNames) {
        Observable<List<Person>> observable =
                api.getFriends(personId, chatNames).compose(new ResponseTransformer<List<Person>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * avatar must already be a complete multipart part; the subscriber receives a String from the
     * server.
     */
    public Subscription uploadAvatar(Subscriber<String> subscriber, String personId, okhttp3.MultipartBody.Part avatar) {
        Observable<String> observable =
                api.uploadAvatar(personId, avatar).compose(new ResponseTransformer<String>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public Subscription fetchRechargeRecords(Subscriber<HttpListResult<RechargeRecord>> subscriber, String personId,
                                  int page, int perPage) {
        Observable<HttpListResult<RechargeRecord>> observable =
                api.getRechargeRecords(personId, page, perPage).compose(new ResponseTransformer<HttpListResult<RechargeRecord>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * searchPersons and searchFriends reach the same endpoint with the same parameter and have the
     * same result type.
     */
    public Subscription searchPersons(Subscriber<List<Person>> subscriber, String searchKey) {
        Observable<List<Person>> observable =
                api.searchPersons(searchKey).compose(new ResponseTransformer<List<Person>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public Subscription updatePhone(Subscriber<Object> subscriber, String personId, String newPhone) {
        Observable<Object> observable =
                api.updatePhone(personId, newPhone).compose(new ResponseTransformer<>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * Reads the Integral from person/{personId}/integral, whereas IntegralService uses
     * api/integral paths.
     */
    public Subscription fetchIntegral(Subscriber<Integral> subscriber, String personId) {
        Observable<Integral> observable =
                api.getIntegral(personId).compose(new ResponseTransformer<Integral>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    public Subscription searchFriends(Subscriber<List<Person>> subscriber, String keyword) {
        Observable<List<Person>> observable =
                api.searchFriends(keyword).compose(new ResponseTransformer<List<Person>>());
        return RetrofitClient.subscribe(observable, subscriber);
    }

    /**
     * INSTANCE is created when this class is first initialized, which happens on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static final PersonService INSTANCE = new PersonService();
    }
}
