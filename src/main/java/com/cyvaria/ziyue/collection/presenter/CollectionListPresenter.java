/*
 * List presenter fixed to one person and one collection type, both set at construction.
 * ListPresenter drives the paging and calls requestPage, which sends each page request through the
 * repository singleton.
 */
package com.cyvaria.ziyue.collection.presenter;

import com.cyvaria.ziyue.ListPresenter;
import com.cyvaria.ziyue.collection.http.CollectionRepository;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.model.CollectionModel;
import com.cyvaria.ziyue.model.CollectionType;

public class CollectionListPresenter extends ListPresenter<CollectionView, CollectionModel> {

    private final String personId;
    private final CollectionType product;

    public CollectionListPresenter(String personId, CollectionType product) {
        this.personId = personId;
        this.product = product;
    }

    @Override
    protected void requestPage(int pageNum, int spacePageSize, ApiSubscriber subscriber) {
        // pageNum and spacePageSize are passed unchanged as page and count, and results reach the
        // view only through the given subscriber.
        CollectionRepository.getInstance().fetchCollectionPage(subscriber, personId, product, pageNum, spacePageSize);
    }
}
